/*
 * Runs a loop that takes the next WaitNode under the shared WaitNode lock and wakes it once the
 * lock is released. The loop ends when the taken node is the head node, which is cleared first so
 * other lock holders can see the loop has stopped. Interrupts are swallowed and the loop
 * continues.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    public WorkerThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                WaitNode next = null;
                ReentrantLock lock = WaitNode.lock;
                lock.lock();
                try {
                    next = ComposeSlots.take();
                    // stop once the head node itself comes back
                    if (next == WaitNode.head) {
                        WaitNode.head = null;
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                // onWake runs after unlock, so the callback never holds the shared lock. A null
                // result simply starts another pass.
                if (next != null) {
                    next.onWake();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
