/*
 * A load's handle on the item it handed the player: the session's report that the item is ready
 * (or ended) passes the item's length in ms to it (seekTo), and the load waits for that length
 * (ready) to tell a full song from a clip. A switch's try waits on signal, completed with true by
 * the same report.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class PlaybackHandle {
    public final CompletableDeferred<Long> ready;

    public PlaybackHandle() {
        this(CompletableDeferredKt.CompletableDeferred(null));
    }

    /** A handle whose ready report completes a load's own signal (PlaybackLoader's loadSignal). */
    public PlaybackHandle(CompletableDeferred<Long> ready) {
        this.ready = ready;
    }

    public volatile CompletableDeferred<Boolean> signal;

    public void seekTo(long durationMs) {
        ready.complete(durationMs);
        CompletableDeferred<Boolean> current = signal;
        if (current != null) current.complete(Boolean.TRUE);
    }
}
