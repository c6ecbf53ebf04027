package ro.obnevio.tvsimplu;

import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Carries a speed-test result to the UI thread, where it is shown.
 */
public final class SpeedTestRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final TextView firstLabel;
    public final double value;
    public final TextView secondLabel;
    public final long timestamp;

    public SpeedTestRunnable(AtomicBoolean flag, TextView firstLabel, double value, TextView secondLabel, long timestamp) {
        this.flag = flag;
        this.firstLabel = firstLabel;
        this.value = value;
        this.secondLabel = secondLabel;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MainActivity.showSpeedTestResult(flag, firstLabel, value, secondLabel, timestamp);
    }
}
