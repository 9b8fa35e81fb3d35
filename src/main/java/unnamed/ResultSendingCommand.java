/*
 * Forwards a Command to the owner's delegate with a target and extras. When a ResultReceiver is
 * present, it also attaches a listener that gets the receiver to the returned future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

public final class ResultSendingCommand implements CommandSink {
    public final CommandHolder owner;
    public final PlaybackEvent target;
    public final Bundle extras;
    public final ResultReceiver receiver;

    public ResultSendingCommand(CommandHolder owner, PlaybackEvent target, Bundle extras, ResultReceiver receiver) {
        this.owner = owner;
        this.target = target;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public final void dispatch(Command command) {
        MediaSessionImpl delegate = this.owner.delegate;
        // A null extras bundle is replaced with Bundle.EMPTY, so delegate.q always gets a non-null
        // bundle.
        Bundle bundle = this.extras;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        ListenableFuture future = delegate.q(command, null, this.target, bundle);
        ResultReceiver resultReceiver = this.receiver;
        // With no receiver, the future is not observed at all; otherwise the listener is added
        // with the direct executor as its executor.
        if (resultReceiver != null) {
            ListenableFuture futureList = (ListenableFuture) future;
            AsyncTaskFactoryCompat asyncTaskFactoryCompat = new AsyncTaskFactoryCompat(future, 29, resultReceiver);
            Executor directExecutor = MoreExecutors.directExecutor();
            futureList.addListener(asyncTaskFactoryCompat, directExecutor);
        }
    }
}
