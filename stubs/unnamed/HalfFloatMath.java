/*
 * Stand-in for the toolkit's half-float constants: a subnormal half decodes as the float built on
 * its mantissa bits with exponent 0x3F000000 less this base (the float with those bits, 0.5).
 */
package unnamed;

public final class HalfFloatMath {
    public static final float denormalBase = Float.intBitsToFloat(0x3F000000);

    private HalfFloatMath() {
    }
}
