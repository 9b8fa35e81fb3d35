/*
 * Stand-in for the media session library's listener that answers a platform controller's custom
 * command (kind 29): once the session's future is done, its result code goes to the controller's
 * ResultReceiver (a failed or cancelled future answers -1, an unknown error).
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTaskFactoryCompat implements Runnable {
    public final ListenableFuture future;
    public final int kind;
    public final ResultReceiver receiver;

    public AsyncTaskFactoryCompat(ListenableFuture future, int kind, ResultReceiver receiver) {
        this.future = future;
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        int code;
        try {
            code = (Integer) future.get();
        } catch (Exception e) {
            code = -1;
        }
        receiver.send(code, Bundle.EMPTY);
    }
}
