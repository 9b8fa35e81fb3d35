/*
 * Stand-in for the listener of the controller that the media notification manager keeps on a
 * session: each playback event of the session brings the notification up to date; when the
 * session goes away the service takes it off (removeSession) and its notification goes.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ResponseHolder implements PlayerListener {
    public final RequestDispatcher dispatcher;
    public final MediaSessionService service;
    public final ClientRequest session;

    public ResponseHolder(RequestDispatcher dispatcher, MediaSessionService service, ClientRequest session) {
        this.dispatcher = dispatcher;
        this.service = service;
        this.session = session;
    }

    @Override
    public ListenableFuture onPlayerEvent(PlaybackSession controller, PlaybackEvent command, Bundle args) {
        if (command.equals(PlaybackEvent.PLAYBACK_COMMAND)) dispatcher.updateNotification(session);
        return Futures.immediateFuture(null);
    }

    @Override
    public void onRelease(PlaybackSession controller) {
        service.removeSession(session);
        dispatcher.updateNotification(session);
    }

    @Override
    public ListenableFuture onUnsupportedRequest(PlaybackSession controller, List remaining) {
        return Futures.immediateFuture(null);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onChanged() {
    }
}
