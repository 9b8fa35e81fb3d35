/*
 * Declares lookups keyed by long timestamps, a position setter and a clear operation.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface SeekMap {
    ImmutableList getSeekPoints(long timeUs);

    long getAdjustedTime(long timeUs);

    boolean isPrefixEligible(TimedItem matroskaAudioTrack, long timeUs);

    void clear();

    long getPrecedingTime(long timeUs);

    void setPosition(long timeUs);
}
