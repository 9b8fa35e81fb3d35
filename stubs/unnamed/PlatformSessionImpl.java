/*
 * Stand-in for the media library's platform-session implementation: it makes the platform media
 * session (a; a subclass makes it its own way) and, once given the session's platform callback
 * (setCallback), hands the platform's transport commands (play, pause, next, previous, fast
 * forward, rewind, stop, seek, custom commands) with their sender (getCurrentControllerInfo) to
 * that callback on the given handler's thread. release lets the platform session go.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;

public class PlatformSessionImpl {
    public final MediaSession session;

    public PlatformSessionImpl(Context context, String tag, Bundle sessionInfo) {
        this.session = a(context, tag, sessionInfo);
    }

    public MediaSession a(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag);
    }

    public void setCallback(CommandHolder callback, Handler handler) {
        session.setCallback(new MediaSession.Callback() {
            private ControllerInfo sender() {
                // Before API 28 the platform names no sender: a legacy controller of unknown pid and uid.
                return android.os.Build.VERSION.SDK_INT >= 28 ? new ControllerInfo(session.getCurrentControllerInfo())
                        : new ControllerInfo(-1, "android.media.session.MediaController", -1);
            }

            @Override public void onPlay() { callback.onPlay(sender()); }
            @Override public void onPause() { callback.onPause(sender()); }
            @Override public void onSkipToNext() { callback.onSkipToNext(sender()); }
            @Override public void onSkipToPrevious() { callback.onSkipToPrevious(sender()); }
            @Override public void onFastForward() { callback.onFastForward(sender()); }
            @Override public void onRewind() { callback.onRewind(sender()); }
            @Override public void onStop() { callback.onStop(sender()); }
            @Override public void onSeekTo(long positionMs) { callback.onSeekTo(sender(), positionMs); }
            @Override public void onCommand(String command, Bundle args, android.os.ResultReceiver cb) { callback.onCommand(sender(), command, args, cb); }
        }, handler);
        session.setActive(true);
    }

    public void release() {
        session.release();
    }
}
