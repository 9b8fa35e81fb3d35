/*
 * Fixed-size measure scope whose constructor packs width i and height i2 into one long measured
 * size. Kind only chooses a switch branch, and every branch does the same.
 */
package unnamed;

public final class TextSpanLayout extends Placeable {
    public final int kind;

    public TextSpanLayout(int i, int i2, int i3) {
        super();
        this.kind = i3;
        // Width goes in the high 32 bits, height in the low 32 bits
        switch (i3) {
            case 1:
                // For i = 100 and i2 = 50 this gives 100 * 4294967296 + 50 = 429496729650. The
                // mask stops a negative i2 from filling the high half with sign bits.
                setMeasuredSize((i2 & 0xffffffffL) | ((long) i << 32));
                return;
            case 2:
                setMeasuredSize((i2 & 0xffffffffL) | ((long) i << 32));
                return;
            default:
                setMeasuredSize((i2 & 0xffffffffL) | ((long) i << 32));
                return;
        }
    }

    private final void applyStroke(long j, float f, ValueCallback valueCallback) {
    }

    private final void applyShadow(long j, float f, ValueCallback valueCallback) {
    }

    private final void applyFill(long j, float f, ValueCallback valueCallback) {
    }

    @Override
    public final int getAlignmentPosition(AlignmentLine line) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void paintWithStyle(long j, float f, ValueCallback valueCallback) {
        int kind = this.kind;
    }
}
