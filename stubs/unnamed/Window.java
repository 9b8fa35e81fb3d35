/*
 * Stand-in for the media engine's timeline window: what a timeline tells of one window (an item
 * as the player presents it): its duration, where it starts in its first period, whether it can
 * be sought, is live or may still change, and its presentation times (C.TIME_UNSET when unknown).
 */
package unnamed;

public class Window {
    public long durationUs = Player.TIME_UNSET;
    public long positionInFirstPeriodUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean isLive;
    public long presentationStartMs = Player.TIME_UNSET;
    public long windowStartTimeMs = Player.TIME_UNSET;
    public long defaultPositionUs = Player.TIME_UNSET;
}
