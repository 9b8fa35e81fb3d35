/*
 * Stand-in for two toolkit helpers the callers name alike: a text segment finder over whitespace
 * (the four boundary queries SegmentFinderAdapter hands to the platform), and a two-axis velocity
 * tracker whose codec and helper fields hold the x and y axis trackers.
 */
package unnamed;

public abstract class MediaCodecWrapper {
    public Object codec;
    public Object helper;

    public abstract int nextNonWhitespace(int offset);

    public abstract int previousNonWhitespace(int offset);

    public abstract int skipWhitespaceForward(int offset);

    public abstract int skipWhitespaceBackward(int offset);
}
