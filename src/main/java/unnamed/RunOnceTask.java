package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Hands the event to the registry the first time it runs; later runs do nothing.
 */
public final class RunOnceTask implements Runnable {
    /**
     * This is set only after handleLifecycleEvent returns. If that call throws, done stays false
     * and a later run tries the event again.
     */
    public boolean done;
    public final LifecycleRegistry manager;
    public final Lifecycle.Event callback;

    public RunOnceTask(LifecycleRegistry manager, Lifecycle.Event callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!done) {
            manager.handleLifecycleEvent(callback);
            done = true;
        }
    }
}
