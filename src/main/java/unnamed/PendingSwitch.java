/*
 * A quality or source switch that owns playback while it runs (the activity's activeSession): the
 * media id of the item it tries and the handle that waits for the player's ready report.
 */
package unnamed;

public final class PendingSwitch {
    public final String mediaId;
    public final PlaybackHandle handle;

    public PendingSwitch(String mediaId, PlaybackHandle handle) {
        this.mediaId = mediaId;
        this.handle = handle;
    }
}
