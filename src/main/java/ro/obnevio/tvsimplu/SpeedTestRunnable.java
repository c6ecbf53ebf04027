package ro.obnevio.tvsimplu;

import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Captures arguments so the speed-test lambda body can run later, typically posted to the UI
 * thread.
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
        // Passes every captured field unchanged, in constructor order, to the static lambda body.
        MainActivity._lambda$runSpeedTest$74(flag, firstLabel, value, secondLabel, timestamp);
    }
}
