/*
 * Checks, using a local HTTP server and a launched activity, that a double tap starts only one
 * download and that the labels show either a speed or a failure. pressTwice clears the speed
 * label, taps the button twice, and then polls until the posted result fills the label.
 */
package ro.obnevio.tvsimplu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String pressTwice(ViewGroup screen) throws Exception {
        TextView speed = (TextView) screen.getChildAt(1);
        speed.setText("");
        screen.getChildAt(0).performClick();
        screen.getChildAt(0).performClick();
        // Polls up to 500 times at 10 ms each, about 5 seconds. Idling the main looper runs the
        // result posted by runOnUiThread.
        for (int i = 0; i < 500 && speed.length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return speed.getText() + " " + ((TextView) screen.getChildAt(2)).getText();
    }

    @Test
    public void launchedScreenRunsOneSpeedTestAtATime() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back into the
        // speed_test_url extra.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] downloads = {0};
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // Each request counts itself and sends downloads << 20 bytes, so the first request
            // gets 1 << 20 = 1,048,576 bytes.
            exchange.getResponseBody().write(new byte[++downloads[0] << 20]);
            exchange.close();
        });
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("ro.obnevio.tvsimplu")
                .putExtra("speed_test_url", "http://127.0.0.1:" + server.getAddress().getPort())).setup().get();
        assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
        // The LinearLayout built in onCreate is the first child of the content view. Its children
        // are the button, the speed label and the duration label.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(pressTwice(screen).matches("\\d+\\.\\d\\d Mbps \\d+ ms"));
        server.stop(0);
        // With the server stopped, opening the URL throws, so the negative speed is shown as the
        // failure text.
        assertTrue(pressTwice(screen).startsWith("Speed test failed "));
        // Across four taps only one download reached the handler: the second tap of each pair was
        // ignored, and the attempt made after stop failed.
        assertEquals(1, downloads[0]);
    }
}
