/*
 * Holds a flag, two labels, a rate and a timestamp in final public fields and, when run, forwards
 * them unchanged to MainActivity.showSpeedTestResult.
 */
package ro.obnevio.tvsimplu;

import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Carries a speed-test result to the UI thread, where it is shown.
 */
public final class SpeedTestRunnable implements Runnable {
    /**
     * Stored by reference, so this flag object is shared with the code that built the runnable,
     * not copied.
     */
    public final AtomicBoolean running;
    public final TextView speedLabel;
    public final double mbps;
    public final TextView durationLabel;
    public final long timestamp;

    public SpeedTestRunnable(AtomicBoolean running, TextView speedLabel, double mbps, TextView durationLabel, long timestamp) {
        this.running = running;
        this.speedLabel = speedLabel;
        this.mbps = mbps;
        this.durationLabel = durationLabel;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Does no work of its own, so each run repeats the same call with the same values.
        MainActivity.showSpeedTestResult(running, speedLabel, mbps, durationLabel, timestamp);
    }
}
