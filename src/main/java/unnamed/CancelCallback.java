/*
 * Cancellation listener whose action depends on kind. Kind 0 cancels a CancellableContinuation, and any
 * other kind ends a text session on a CancellableSession.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((kotlinx.coroutines.CancellableContinuation) this.target).cancel(null);
                return;
            default:
                // A null session is ignored.
                CancellableSession session = (CancellableSession) this.target;
                if (session != null) {
                    SessionHandle handle = session.handle;
                    if (handle != null) {
                        handle.start(TextRange.ZERO);
                    }
                    // handle is read again before finish, so a handle that start() cleared is
                    // skipped and one it replaced is finished.
                    SessionHandle handle2 = session.handle;
                    if (handle2 != null) {
                        handle2.finish(TextRange.ZERO);
                    }
                }
                return;
        }
    }
}
