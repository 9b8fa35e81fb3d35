/*
 * Executor that hands submitted commands to a delegate one at a time, in first-in first-out order.
 * A lock guards the queue and the active slot.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final ArrayDeque tasks;
    public final Executor delegate;
    public Runnable active;
    public final Object lock;

    public SerialExecutor(final Executor executor) {
        delegate = executor;
        tasks = new ArrayDeque();
        lock = new Object();
    }

    @Override
    public final void execute(final Runnable command) {
        synchronized (lock) {
            final ArrayDeque queue;
            // Each command is wrapped together with this executor before it is queued.
            final ObserverWrapper wrapper = new ObserverWrapper(SerialExecutor.this, 7, command);
            queue = tasks;
            queue.add(wrapper);
            // The delegate is started directly only when nothing is active; otherwise the task
            // waits in the queue.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public final boolean hasPending() {
        synchronized (lock) {
            final boolean pending;
            if (!tasks.isEmpty()) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Callers hold the lock. If the queue is empty, active becomes null, so the next execute call
     * starts the delegate again.
     */
    public final void scheduleNext() {
        final Runnable next = (Runnable) tasks.poll();
        active = next;
        if (next != null) {
            delegate.execute(next);
        }
    }
}
