package analytics;

import android.os.Handler;
import android.os.Looper;

/** Retries registering the pending triggers after a delay (kind 0). */
public final class RetryTask implements Runnable {
    private final TriggerRegistrar registrar;
    private final MeasurementHost host;
    private final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(TriggerRegistrar registrar, MeasurementHost host, int kind) {
        this.registrar = registrar;
        this.host = host;
        this.kind = kind;
    }

    /** Runs the retry delayMillis from now, replacing one already scheduled. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        registrar.processNextTrigger();
    }
}
