/*
 * The media session's callback type (SessionBuilder.callback): the session's owner implements it
 * with the requests it answers. MediaUtils answers each as the session does by default (its
 * owner's SessionControllerCallback takes those answers over). A rating (the session's Rating,
 * RatingInfo, which is out of the build) is passed as Object.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface SessionCallback2 {
    CommandSets getConnectionResult(ClientRequest session, Command controller);

    void onDisconnected(ClientRequest session, Command controller);

    ListenableFuture onPlayerCommand(ClientRequest session, Command controller);

    ListenableFuture onSetVolume(ClientRequest session, Command controller, Object rating);

    ListenableFuture onCustomCommand(ClientRequest session, Command controller, String mediaId, Object rating);

    ListenableFuture onConnect(ClientRequest session, Command controller, PlaybackEvent command, Bundle args);

    ListenableFuture validateMediaItems(ClientRequest session, Command controller, List mediaItems);

    ListenableFuture onSetMediaItemsDelayed(ClientRequest session, Command controller, List mediaItems, int startIndex, long startPositionMs);

    ListenableFuture onResumeRequested(ClientRequest session, Command controller);
}
