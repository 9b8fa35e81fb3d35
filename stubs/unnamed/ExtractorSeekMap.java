/*
 * Stand-in for the media engine's seek map: whether a stream can be sought, its duration in
 * microseconds (C.TIME_UNSET when unknown), and the points around a target time to seek to.
 */
package unnamed;

public interface ExtractorSeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    default boolean isLive() {
        return false;
    }
}
