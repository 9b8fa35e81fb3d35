/*
 * Tracks timed operations in a queue shared by all instances. h enters and i exits; the state e,
 * the link f and the static head l are only touched under the static lock h. e moves from 0 to 1
 * on enter and back to 0 on exit, and i reports true only when it finds e at 2. Calls to h and i
 * must alternate, or h throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class pj extends Timeout {
    public static final ReentrantLock h = new ReentrantLock();
    public static final Condition i;
    public static final long k;
    public static final long j;
    public static pj l;

    public int e;
    public long g;
    public pj f;

    public final void h() {
        long timeout = this.c;
        // a serves as a has-deadline flag, so a node with a zero timeout is still entered when it
        // has a deadline.
        boolean deadline = this.a;

        // Nothing to watch without a timeout or a deadline
        if (timeout != 0L || deadline) {
            ReentrantLock mutex = pj.h;
            mutex.lock();
            try {
                int s = e;
                if (s == 0) {
                    e = 1;
                    EmptyState.g(this, timeout, deadline);
                } else {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
            } finally {
                mutex.unlock();
            }
        }
    }


    public final boolean i() {
        ReentrantLock reentrantLock = pj.h;
        reentrantLock.lock();
        try {
            int currentState = e;
            // e is cleared before its old value is judged, so a later h can enter again.
            e = 0;
            if (currentState == 1) {
                // Unlink this node from the queue
                pj node = l;
                while (true) {
                    if (node == null) {
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    pj next = node.f;
                    if (next == this) {
                        node.f = this.f;
                        this.f = null;
                        return false;
                    }
                    node = next;
                }
            } else {
                return currentState == 2;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void j() {
    }

    static {
        // i waits on lock h; j is 60000 ms and k is the same span in nanoseconds.
        Condition condition = h.newCondition();
        i = condition;
        j = 60000L;
        k = TimeUnit.MILLISECONDS.toNanos(60000L);
    }
}
