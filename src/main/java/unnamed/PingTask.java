/*
 * When woken, calls closeLater(9) on the stream, then takes the StreamConnection's lock. If
 * sentCount is below receivedCount it returns early. Otherwise it raises receivedCount by one,
 * sets pingDeadline one second ahead in nanoseconds, and schedules a ConnectionTask named after
 * the connection with no delay.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends WaitNode {
    public final DataStream connection;

    public PingTask(DataStream connection) {
        this.connection = connection;
    }

    @Override
    public final void onWake() {
        DataStream conn = this.connection;
        conn.closeLater(9);
        StreamConnection owner = conn.connection;
        synchronized (owner) {
            long sentCount = owner.sentCount;
            long receivedCount = owner.receivedCount;
            if (sentCount < receivedCount) {
                return;
            }
            owner.receivedCount = receivedCount + 1L;
            owner.pingDeadline = System.nanoTime() + 1000000000L;
        }
        WorkQueue queue = owner.taskQueue;
        String prefix = ComposerSupport.buildString(new StringBuilder(), owner.name, " ping");
        queue.schedule(new ConnectionTask(0, owner, prefix), 0L);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (this.cancel()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
