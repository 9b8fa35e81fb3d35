/*
 * Stand-in for the media-session library's queued media item, one entry of the timeline a session
 * builds from its queue (PlaylistTimeline): the item, its queue id, the uid that names its window
 * and period, and its duration in milliseconds (Player.TIME_UNSET when unknown).
 */
package unnamed;

import java.util.Objects;

public final class QueuedMediaItem {
    public final ItemInfo mediaItem;
    public final long id;
    public final String uid;
    public final long durationMs;

    public QueuedMediaItem(ItemInfo mediaItem, long id, String uid, long durationMs) {
        this.mediaItem = mediaItem;
        this.id = id;
        this.uid = uid;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueuedMediaItem)) {
            return false;
        }
        QueuedMediaItem other = (QueuedMediaItem) o;
        return id == other.id && durationMs == other.durationMs && Objects.equals(uid, other.uid)
                && Objects.equals(mediaItem, other.mediaItem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaItem, id, uid, durationMs);
    }
}
