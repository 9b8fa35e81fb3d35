/*
 * Stand-in for the media session's implementation core under its short name: the handler of the
 * session's thread (l), the object its callbacks receive (t), whether it was released (m), the
 * check that a call comes on the session's thread (z), and the answer to a controller's
 * connection (p).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class MediaSessionImpl {
    public final Handler l;
    public Object t;
    private volatile boolean released;

    public MediaSessionImpl(Looper looper, Object target) {
        this.l = new Handler(looper);
        this.t = target;
    }

    public boolean m() {
        return released;
    }

    public void release() {
        released = true;
    }

    /** Checks that the caller runs on the session's thread. */
    public void z() {
        if (Looper.myLooper() != l.getLooper()) {
            throw new IllegalStateException("Not on the session's thread");
        }
    }

    /** Dispatches a controller's command with its parameters; the answer is the session object. */
    public Object d(Command command, pb0 params) {
        if (released) throw new IllegalStateException("session released");
        return t;
    }

    /** Accepts a controller's connection: the future answers the session object, or fails once released. */
    public ListenableFuture p(Command command) {
        SettableFuture result = SettableFuture.create();
        if (released) {
            result.setException(new IllegalStateException("session released"));
        } else {
            result.set(t);
        }
        return result;
    }

    /**
     * A controller's custom command with its arguments, answered by the session's callback (t is
     * the session, SessionCore): the future gives 0 when the callback took it, -6 (not supported)
     * when it did not.
     */
    public com.google.common.util.concurrent.ListenableFuture<Integer> q(Command controller, Object progress,
                                                                          PlaybackEvent command, android.os.Bundle args) {
        if (released) return com.google.common.util.concurrent.Futures.immediateFailedFuture(new IllegalStateException("session released"));
        Object callback = t instanceof SessionCore ? ((SessionCore) t).owner.callback : null;
        boolean taken = callback instanceof SessionCore.ControllerCommandHandler
                && ((SessionCore.ControllerCommandHandler) callback).onControllerCommand(controller, command, args);
        return com.google.common.util.concurrent.Futures.immediateFuture(taken ? 0 : -6);
    }
}
