/*
 * Runs tasks on one thread's message queue: the background-work pieces' task executor and the
 * queue NoisyAudioReceiver hands its work to, so it does none inside onReceive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    public final Handler handler;

    public TaskExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final void post(Runnable task) {
        handler.post(task);
    }
}
