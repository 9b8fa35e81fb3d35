/*
 * Stand-in for the UI toolkit's draw scope: the area being drawn (getSize, packed floats, width
 * high; size as a value; getOffset its centre), the density (density(), toPx for dp), the canvas
 * context, and for a cached draw block draw/drawLayer, which hand back what is to be drawn. The
 * toolkit stand-in draws nothing, so a scope is only made where a caller needs one.
 */
package unnamed;

public abstract class DrawScope {
    /** A packed size as a value. */
    public static final class Size {
        private final long packed;

        public Size(long packed) {
            this.packed = packed;
        }

        public long getPackedValue() {
            return packed;
        }
    }

    public final Size size;
    public final float densityValue;
    public final ColorScheme3 canvas;
    /** The draw context (its size is the scope's): the scope itself. */
    public final DrawScope drawContext = this;

    protected DrawScope(long size, float density, ColorScheme3 canvas) {
        this.size = new Size(size);
        this.densityValue = density;
        this.canvas = canvas;
    }

    public long getSize() {
        return size.getPackedValue();
    }

    /** The packed size, as the QR scan border (ScanningBorderPainter) reads it. */
    public long packedSize() {
        return getSize();
    }

    /** The draw context: the scope itself. */
    public DrawScope getDrawContext() {
        return drawContext;
    }

    /** The packed size, as the draw blocks that call it size() read it. */
    public long size() {
        return getSize();
    }

    /** The packed centre. */
    public long center() {
        return getOffset();
    }

    public long getOffset() {
        long s = getSize();
        float cx = Float.intBitsToFloat((int) (s >> 32)) / 2.0F;
        float cy = Float.intBitsToFloat((int) s) / 2.0F;
        return ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 0xffffffffL);
    }

    public float density() {
        return densityValue;
    }

    public float toPx(float dp) {
        return dp * densityValue;
    }

    public ColorScheme3 getCanvas() {
        return canvas;
    }

    /** What a cached draw block draws behind the content. */
    public Object draw(Object painter) {
        return painter;
    }

    /** What a cached draw block draws on a layer. */
    public Object drawLayer(Object painter) {
        return painter;
    }
}
