/*
 * Stand-in for the media engine's timeline period: one item's span in a timeline, its uid and id,
 * its duration and its offset in its window (both in microseconds; offset also in
 * milliseconds), and whether it is a placeholder until the item is known.
 */
package unnamed;

public class PeriodInfo {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = Player.TIME_UNSET;
    public long positionInWindowUs;
    public long offsetUs;
    public long duration = Player.TIME_UNSET;
    public long offset;
    public boolean isPlaceholder;

    public PeriodInfo set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.offsetUs = positionInWindowUs;
        this.duration = durationUs == Player.TIME_UNSET ? Player.TIME_UNSET : durationUs / 1000L;
        this.offset = positionInWindowUs / 1000L;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
