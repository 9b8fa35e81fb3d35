/*
 * The playback the activity handed the player: the item's media id, and the handle of a load that
 * waits for the player's ready report (null when the load does not wait). The session's reports
 * about other media ids are not about it.
 */
package unnamed;

public final class QueuedPlayback {
    public final String mediaId;
    public final PlaybackHandle handle;

    public QueuedPlayback(String mediaId, PlaybackHandle handle) {
        this.mediaId = mediaId;
        this.handle = handle;
    }
}
