/*
 * Watches a remote binder for death and relays events to a looper-bound RetryHandler. It also
 * rewrites the PlaybackSession state and schedules a delayed message on its own handler.
 * setHandler must install a RetryHandler before events can be delivered; until then, and after it
 * is cleared, sendMessage drops them silently.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {
    public RetryHandler retryHandler;
    public SessionListener listener;
    public final PlaybackSession sessionManager;
    public final PlaylistHeaderBuilder compileFn;
    public final Handler handler;

    public BinderDeathWatcher(PlaybackSession playbackSession, Looper looper) {
        this.sessionManager = playbackSession;
        this.compileFn = new PlaylistHeaderBuilder(this);
        this.handler = new Handler(looper, new SeekOverrideManager(2, this));
    }

    public final void applyState(SessionInfo sessionInfo) {
        PlaybackSession playbackSession = this.sessionManager;
        SessionState sessionState = playbackSession.sessionState;
        SessionInfo converted = PlaybackSession.convertInfo(sessionInfo);
        // Copies every slot of the old SessionState except the second, which is replaced by the
        // converted info.
        playbackSession.sessionState = new SessionState((MediaItemRef) sessionState.arg1, converted, (TitleText) sessionState.arg3, (List) sessionState.arg4, (CharSequence) sessionState.arg5, sessionState.arg6, sessionState.arg7, (Bundle) sessionState.arg8);
        scheduleRetry();
    }

    public final void sendMessage(int what, Object obj) {
        RetryHandler retryHandler = this.retryHandler;
        if (retryHandler != null) {
            retryHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // Death is reported only as message 8 through sendMessage, so it is lost while no
        // RetryHandler is installed.
        sendMessage(8, null);
    }

    public final void setHandler(Handler handler) {
        if (handler != null) {
            RetryHandler retryHandler = new RetryHandler(this, handler.getLooper());
            this.retryHandler = retryHandler;
            retryHandler.active = true;
        } else {
            // When null is passed, the old RetryHandler is deactivated and its pending callbacks
            // and messages are removed before it is dropped.
            RetryHandler retryHandler2 = this.retryHandler;
            if (retryHandler2 != null) {
                retryHandler2.active = false;
                retryHandler2.removeCallbacksAndMessages(null);
                this.retryHandler = null;
            }
        }
    }

    public final void scheduleRetry() {
        // At most one message 1 stays pending, so repeated applyState calls within the retry delay
        // collapse into a single message.
        if (this.handler.hasMessages(1)) {
            return;
        }
        this.handler.sendEmptyMessageDelayed(1, this.sessionManager.retryDelay);
    }
}
