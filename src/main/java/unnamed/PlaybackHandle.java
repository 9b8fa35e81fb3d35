/*
 * A load's handle on the item it handed the player: the session's report that the item is ready
 * (or ended) passes the item's length in ms to it (seekTo), and the load waits for that length
 * (ready) to tell a full song from a clip.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class PlaybackHandle {
    public final CompletableDeferred<Long> ready = CompletableDeferredKt.CompletableDeferred(null);

    public void seekTo(long durationMs) {
        ready.complete(durationMs);
    }
}
