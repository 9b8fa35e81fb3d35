/*
 * Stand-in for the UI toolkit's alignment (see Composer): a bias from -1 (start, top) to 1 (end,
 * bottom) on each axis; align gives the offset of a size inside a space. The one-axis alignments
 * (IconSpecKey horizontal, VerticalBias vertical) are alignments too.
 */
package unnamed;

public class Alignment implements VerticalAlign, HorizontalAlign, BoxAlign, RowAlignment, ColumnAlignment {
    public static final Alignment START = new Alignment(-1.0F, -1.0F);
    public static final Alignment TOP = START;
    public static final Alignment CENTER = new Alignment(0.0F, 0.0F);
    public static final Alignment END = new Alignment(1.0F, 1.0F);
    public static final Alignment BOTTOM = END;
    public static final Alignment INSTANCE = START;

    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The offset of content in a space of the given free size, along the horizontal axis. */
    public int align(int freeSpace, LayoutDirection direction) {
        float bias = direction == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        return Math.round(freeSpace / 2.0F * (1 + bias));
    }

    /** The horizontal offset of content of the given size inside a space. */
    public int align(int size, int space, LayoutDirection direction) {
        return align(space - size, direction);
    }

    public int alignVertically(int freeSpace) {
        return Math.round(freeSpace / 2.0F * (1 + verticalBias));
    }

    /** The packed offset (x high, y low) of content of a packed size inside a packed space. */
    public long provide(long size, long space, LayoutDirection direction) {
        int x = align((int) (space >> 32) - (int) (size >> 32), direction);
        int y = alignVertically((int) space - (int) size);
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
