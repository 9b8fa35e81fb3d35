/*
 * Stand-in for the UI toolkit's text units (see Composer): a size in sp or em packed into a long
 * as the toolkit keeps it, the unit in the upper half (1 sp, 2 em) and the float's bits below.
 */
package unnamed;

public final class TextUnits {
    private static final long SP = 0x1_0000_0000L;
    private static final long EM = 0x2_0000_0000L;

    private TextUnits() {
    }

    public static long sp(float value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return sp((float) value);
    }

    public static long sp(double value) {
        return sp((float) value);
    }

    public static long em(float value) {
        return EM | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long em(double value) {
        return em((float) value);
    }
}
