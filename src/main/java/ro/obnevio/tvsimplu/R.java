package ro.obnevio.tvsimplu;

public final class R {
    private R() {}

    public static final class drawable {
        public static int app_icon = 2131034112;
        public static int launch_screen = 2131034194;
        public static int splash_logo = 2131034207;
        public static int tv_banner = 2131034208;

        private drawable() {}
    }

    public static final class style {
        public static int AppTheme = 2131492864;

        private style() {}
    }

    public static final class xml {
        public static int update_paths = 2131623936;

        private xml() {}
    }
}
