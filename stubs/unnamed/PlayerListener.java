/*
 * Stand-in for the media controller's listener: what a controller (PlaybackSession) tells the app
 * about its session. onPlayerEvent brings a custom command the session sent (playback events,
 * directions) and answers it; onRelease says the session is gone; onUnsupportedRequest answers a
 * request the app has no handler for.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface PlayerListener {
    ListenableFuture onUnsupportedRequest(PlaybackSession controller, List remaining);

    void onClose();

    void onChanged();

    void onRelease(PlaybackSession controller);

    ListenableFuture onPlayerEvent(PlaybackSession controller, PlaybackEvent command, Bundle args);

    /** A session event for listeners that take one; nothing by default. */
    default void onSession(Object event) {
    }
}
