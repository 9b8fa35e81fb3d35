/*
 * Stand-in for the UI toolkit's placeable: the result of measuring a child, with its measured
 * width (n) and height (o), set from a packed size (width in the high 32 bits); subclasses report
 * alignment lines and are placed at a packed position with a z index and an optional layer block.
 */
package unnamed;

public abstract class Placeable {
    public int n;
    public int o;
    public long measuredSize;

    protected final void setMeasuredSize(long packedSize) {
        this.measuredSize = packedSize;
        this.n = (int) (packedSize >> 32);
        this.o = (int) packedSize;
    }

    public abstract int getAlignmentPosition(AlignmentLine line);

    public abstract void paintWithStyle(long position, float zIndex, ValueCallback layerBlock);

    /** Places placeable at a packed position in a placement scope (the stand-in places nothing). */
    public static void placeAt(Placeable scope, Placeable placeable, long position) {
    }
}
