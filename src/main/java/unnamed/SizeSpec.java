/*
 * The text sizes of the immersive lyrics panel for one size label (小, 标准, 大, 特大) and screen
 * class: the current line's size, its line height, and the size of the lines around it, in sp.
 */
package unnamed;

public final class SizeSpec {
    public final int lineSize;
    public final int lineHeight;
    public final int secondarySize;

    public SizeSpec(int lineSize, int lineHeight, int secondarySize) {
        this.lineSize = lineSize;
        this.lineHeight = lineHeight;
        this.secondarySize = secondarySize;
    }
}
