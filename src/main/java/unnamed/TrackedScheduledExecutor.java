/*
 * Implements ScheduledExecutorService on top of a delegate. One-shot tasks are wrapped in a
 * ListenableTask, with a Runnable first converted to a Callable that returns null, and repeating
 * tasks are wrapped in a RepeatingTask. The wrapper, not the caller's task, is scheduled on the
 * delegate. The caller gets back a ScheduledTaskFuture that pairs the wrapper with the delegate's
 * future. All other executor calls go through DelegatingExecutorService, which is built on the
 * same delegate.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Scheduled executor that wraps each task before handing it to the delegate. */
public final class TrackedScheduledExecutor extends DelegatingExecutorService implements ScheduledExecutorService {

    public final ScheduledExecutorService delegate;

    public TrackedScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void close() {
        // Shutdown goes through ExecutorServices.close, which is given this wrapper rather than
        // the delegate.
        ExecutorServices.close(this);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        final ListenableTask task = new ListenableTask(Executors.callable(command, null));
        ScheduledFuture<?> sf = delegate.schedule(task, delay, unit);
        return new ScheduledTaskFuture(task, sf);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        final ListenableTask task = new ListenableTask(callable);
        ScheduledFuture sf = delegate.schedule(task, delay, unit);
        return new ScheduledTaskFuture(task, sf);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Fixed-rate and fixed-delay scheduling differ only in which delegate method they call;
        // the period or delay is passed on unchanged.
        final RepeatingTask task = new RepeatingTask(command);
        ScheduledFuture<?> sf = delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        return new ScheduledTaskFuture(task, sf);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        final RepeatingTask task = new RepeatingTask(command);
        ScheduledFuture<?> sf = delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new ScheduledTaskFuture(task, sf);
    }
}
