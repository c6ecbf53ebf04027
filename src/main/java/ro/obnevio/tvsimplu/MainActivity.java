/*
 * Runs a download speed test, one at a time, from a button tap. onCreate builds a vertical layout
 * holding the button and two labels. runSpeedTest downloads a URL on a background thread and
 * passes the result back through runOnUiThread. showSpeedTestResult writes both labels and clears
 * the shared running flag, which runSpeedTest sets at the start, so taps made while a test is
 * running are ignored.
 */
package ro.obnevio.tvsimplu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/** The app's start: a speed-test button and the two labels that show its result. */
public class MainActivity extends Activity {
    private static final String SPEED_TEST_URL = "https://speed.cloudflare.com/__down?bytes=10000000";

    private final AtomicBoolean running = new AtomicBoolean();
    private TextView speedLabel;
    private TextView durationLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(this);
        button.setText("Speed test");
        button.setOnClickListener(view -> runSpeedTest());
        screen.addView(button);
        screen.addView(speedLabel = new TextView(this));
        screen.addView(durationLabel = new TextView(this));
        setContentView(screen);
    }

    void runSpeedTest() {
        // Only the tap that changes running from false to true starts a download; any other tap
        // returns here until the flag is cleared.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        // The speed_test_url intent extra replaces the default address; when it is absent,
        // SPEED_TEST_URL is used.
        String url = getIntent().getStringExtra("speed_test_url");
        long timestamp = System.currentTimeMillis();
        new Thread(() -> {
            double mbps;
            try (InputStream in = new URL(url != null ? url : SPEED_TEST_URL).openStream()) {
                long bits = in.transferTo(OutputStream.nullOutputStream()) * 8;
                // Bits divided by 1000 and then by milliseconds gives Mbps: 10,000,000 bytes in
                // 2000 ms is 80,000,000 / 1000 / 2000 = 40 Mbps. The max keeps a 0 ms run from
                // dividing by zero.
                mbps = bits / 1000.0 / Math.max(1, System.currentTimeMillis() - timestamp);
            } catch (IOException e) {
                // -1 marks a failure, and showSpeedTestResult shows any negative value as the
                // failure text.
                mbps = -1;
            }
            runOnUiThread(new SpeedTestRunnable(running, speedLabel, mbps, durationLabel, timestamp));
        }).start();
    }

    /** Shows the speed (negative: failed) and the duration, and frees the flag. */
    static void showSpeedTestResult(AtomicBoolean running, TextView speedLabel, double mbps, TextView durationLabel, long timestamp) {
        speedLabel.setText(mbps < 0 ? "Speed test failed" : String.format("%.2f Mbps", mbps));
        // The time runs from the tap, so it includes starting the thread and the hand-off back to
        // the UI thread.
        durationLabel.setText((System.currentTimeMillis() - timestamp) + " ms");
        running.set(false);
    }
}
