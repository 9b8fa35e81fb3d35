/*
 * Runs one Action for a RemoteInputServer session and hands the outcome back through holders
 * shared with the caller. The value goes into slot 0 of the result array and any Throwable into
 * the ContinuationOwner. The latch is counted down in every case, so a thread waiting on it always
 * wakes. When the action fails, result[0] is left untouched.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class SessionTask implements Runnable {
    public final Action action;
    public final ContinuationOwner errorHolder;
    public final CountDownLatch latch;
    public final Object[] result;
    public final RemoteInputServer session;

    public SessionTask(RemoteInputServer session, Object[] objArr, Action action, ContinuationOwner continuationOwner, CountDownLatch countDownLatch) {
        this.session = session;
        this.result = objArr;
        this.action = action;
        this.errorHolder = continuationOwner;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        RemoteInputServer remoteInputServer = this.session;
        Object[] objArr = this.result;
        Action action = this.action;
        ContinuationOwner continuationOwner = this.errorHolder;
        CountDownLatch countDownLatch = this.latch;
        try {
            // A closed server socket makes the task fail with an IllegalStateException instead of
            // running the action, and that error is stored like any other.
            if (remoteInputServer.serverSocket.isClosed()) {
                throw new IllegalStateException("会话已结束");
            }
            objArr[0] = action.invoke();
        } catch (Throwable error) {
            continuationOwner.value = error;
        } finally {
            // Counting down in finally means a waiter is released even when the action throws.
            countDownLatch.countDown();
        }
    }
}
