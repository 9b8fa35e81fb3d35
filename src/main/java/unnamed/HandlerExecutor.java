/*
 * An Executor that forwards each runnable either straight to an Android Handler (kind 0) or to the
 * Handler in field c of a Processor (any other kind).
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Handler handler = (Handler) obj;
                runnable.getClass();
                // Handler.post returns false when its looper is quitting, so the task is rejected
                // with an exception rather than dropped. The Processor branch does not check that
                // return value.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            default:
                Processor processor = (Processor) obj;
                processor.c.post(runnable);
                return;
        }
    }
}
