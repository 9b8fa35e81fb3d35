/*
 * Stand-in for the media session's step that gives a controller's validated media items their
 * start (MediaUtils.onSetMediaItemsDelayed): the items with the index and position the controller
 * asked to start from.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class RetryFunction implements AsyncFunction<List, RetryFunction.StartItems> {
    public final long startPositionMs;
    public final int startIndex;

    public RetryFunction(long startPositionMs, int startIndex) {
        this.startPositionMs = startPositionMs;
        this.startIndex = startIndex;
    }

    @Override
    public ListenableFuture<StartItems> apply(List items) {
        return Futures.immediateFuture(new StartItems(items, startIndex, startPositionMs));
    }

    /** Media items and where playback starts in them. */
    public static final class StartItems {
        public final List items;
        public final int startIndex;
        public final long startPositionMs;

        StartItems(List items, int startIndex, long startPositionMs) {
            this.items = items;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }
}
