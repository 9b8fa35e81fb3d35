/*
 * Holds a per-operation timeout in nanoseconds and an optional absolute deadline on the
 * System.nanoTime clock. The setters return this so calls can be chained, and throwIfReached
 * checks thread interruption first, then the deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A timeout for a single operation and an optional deadline, given as a {@link System#nanoTime()}
 * value, after which {@link #throwIfReached()} fails.
 */
public class Timeout {
    public static final NoTimeout NONE = new NoTimeout();
    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long getDeadlineNanoTime() {
        // Without a deadline this only warns and returns 0. Callers should test hasDeadlineSet
        // rather than treat 0 as a real time.
        if (!hasDeadline) {
            Logger2.warn("No deadline");
            return 0L;
        }

        return deadlineNanoTime;
    }

    public Timeout deadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public boolean hasDeadlineSet() {
        return hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long timeout, TimeUnit unit) {
        // Zero is accepted and matches what clearTimeout stores. A negative value is reported and
        // null is returned, with timeoutNanos left unchanged.
        if (timeout >= 0L) {
            this.timeoutNanos = unit.toNanos(timeout);
            return this;
        } else {
            Logger2.report(LayoutUtils.concatLongAndString(timeout, "timeout < 0: "));
            return null;
        }
    }
}
