/*
 * Stand-in for the media engine's pair of seek points around a target: the one at or before it and
 * the one after it (the same point when the target falls on one).
 */
package unnamed;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
