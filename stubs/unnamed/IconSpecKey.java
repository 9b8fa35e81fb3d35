/*
 * Stand-in for the UI toolkit's horizontal bias alignment (see Composer; VerticalBias is the
 * vertical one): a bias from -1 (start) to 1 (end), mirrored right to left.
 */
package unnamed;

public final class IconSpecKey extends Alignment {
    public final float bias;

    public IconSpecKey(float bias) {
        super(bias, 0.0F);
        this.bias = bias;
    }

    /** The offset of a child of width size in a space of width space. */
    public int alignIn(int size, int space, LayoutDirection direction) {
        float b = direction == LayoutDirection.Rtl ? -bias : bias;
        return Math.round((space - size) / 2.0F * (1.0F + b));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconSpecKey && Float.compare(bias, ((IconSpecKey) other).bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(bias);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + bias + ")";
    }
}
