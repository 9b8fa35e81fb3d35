/*
 * Stand-in for a settable future under its short name: k sets its value, l its failure; the
 * listeners added through a run once, when it is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class g04 implements du1 {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable error;

    public boolean k(Object v) {
        return complete(v, null, false);
    }

    public boolean l(Throwable e) {
        return complete(null, e, false);
    }

    private boolean complete(Object v, Throwable e, boolean cancel) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (done) return false;
            done = true;
            cancelled = cancel;
            value = v;
            error = e;
            run = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) throw new CancellationException();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
