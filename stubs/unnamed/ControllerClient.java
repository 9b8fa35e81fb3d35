/*
 * Stand-in for the media controller that the media notification manager builds on a session's
 * token: a controller of this process (PlaybackSession) whose controller info carries the
 * connection hints and is not the app's own (primary) one, so it connects beside the app's
 * controller. Its listener hears the session's events; loader, when given, loads its artwork.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.concurrent.Future;

public final class ControllerClient extends PlaybackSession {
    public final PlayerConfig token;
    public final ControllerFuture future;
    public final BitmapSource loader;

    public ControllerClient(Context context, PlayerConfig token, Bundle connectionHints, Object listener, Looper looper,
                            ControllerFuture future, BitmapSource loader) {
        super(context, token.impl, listener, looper,
                new Command(context.getPackageName(), android.os.Process.myUid(), MediaSessionService.v, false, connectionHints));
        this.token = token;
        this.future = future;
        this.loader = loader;
    }

    /** Releases the controller of a connection that completed, or cancels one still pending. */
    public static void releaseFuture(Future<ControllerClient> future) {
        if (future.cancel(false)) return;
        try {
            future.get().release();
        } catch (Exception ignored) {
            // A connection that failed has no controller to release.
        }
    }
}
