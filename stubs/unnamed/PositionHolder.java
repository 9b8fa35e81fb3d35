/*
 * Stand-in for the media engine's position holder: an extractor that wants the input to seek
 * sets position (a byte offset) and returns the seek result.
 */
package unnamed;

public final class PositionHolder {
    public long position;
}
