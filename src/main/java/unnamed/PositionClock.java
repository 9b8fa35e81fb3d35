/*
 * Where playback stood at an instant (MainActivity.analytics): the position (ms) and the elapsed
 * realtime it was taken at, and the anchor a seek restarted the clock from. PlayerListener2 sets
 * all four when a seek lands.
 */
package unnamed;

public final class PositionClock {
    public long position;
    public long anchorPosition;
    public long updateTime;
    public long anchorTime;
}
