/*
 * Runnable that does nothing when run and that records an owner thread through
 * `AbstractOwnableSynchronizer`. Its text form is the text form of the wrapped `Task`.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerTrackingRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final Runnable task;

    public OwnerTrackingRunnable(Runnable task) {
        this.task = task;
    }

    public static void setOwner(OwnerTrackingRunnable runnable, Thread owner) {
        // Uses the protected setter of the synchronizer base class, which is reachable only from
        // inside this subclass.
        runnable.setExclusiveOwnerThread(owner);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
