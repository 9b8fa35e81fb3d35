/*
 * Stand-in for the UI toolkit's Oklab colour space, the space colours are mixed in. It goes to the
 * D50 connection space through linear sRGB: Oklab to LMS to linear sRGB, then the sRGB matrix.
 */
package unnamed;

/**
 * Reaches XYZ by cubing the LMS values, then applying the linear-sRGB and sRGB-to-XYZ matrices.
 * packColor keeps x and y as float bits in one long, and toXyz gives z. fromXyz reverses these
 * steps with cube roots, then clamps L to 0..1 and a and b to ±0.5 before packing.
 */
public final class OklabColorSpace extends ColorSpace2 {
    public OklabColorSpace(int id) {
        super("Oklab", (3L << 32) | 2L, id);
    }

    @Override
    public float getMin(int component) {
        return component == 0 ? 0.0F : -0.5F;
    }

    @Override
    public float getMax(int component) {
        return component == 0 ? 1.0F : 0.5F;
    }

    private float[] toLinear(float l, float a, float b) {
        float l1 = l + 0.3963377774F * a + 0.2158037573F * b;
        float m1 = l - 0.1055613458F * a - 0.0638541728F * b;
        float s1 = l - 0.0894841775F * a - 1.2914855480F * b;
        l1 = l1 * l1 * l1;
        m1 = m1 * m1 * m1;
        s1 = s1 * s1 * s1;
        return new float[] {
            4.0767416621F * l1 - 3.3077115913F * m1 + 0.2309699292F * s1,
            -1.2684380046F * l1 + 2.6097574011F * m1 - 0.3413193965F * s1,
            -0.0041960863F * l1 - 0.7034186147F * m1 + 1.7076147010F * s1};
    }

    private float[] toXyzAll(float l, float a, float b) {
        float[] c = toLinear(l, a, b);
        float[] m = RgbColorSpace.TO_XYZ;
        return new float[] {m[0] * c[0] + m[1] * c[1] + m[2] * c[2], m[3] * c[0] + m[4] * c[1] + m[5] * c[2], m[6] * c[0] + m[7] * c[1] + m[8] * c[2]};
    }

    @Override
    public long packColor(float first, float second, float third) {
        float[] xyz = toXyzAll(first, second, third);
        return ((long) Float.floatToRawIntBits(xyz[0]) << 32) | (Float.floatToRawIntBits(xyz[1]) & 0xffffffffL);
    }

    @Override
    public float toXyz(float first, float second, float third) {
        return toXyzAll(first, second, third)[2];
    }

    @Override
    public long fromXyz(float x, float y, float z, float alpha, ColorSpace2 target) {
        float[] m = RgbColorSpace.FROM_XYZ;
        float r = m[0] * x + m[1] * y + m[2] * z;
        float g = m[3] * x + m[4] * y + m[5] * z;
        float b = m[6] * x + m[7] * y + m[8] * z;
        float l1 = (float) Math.cbrt(0.4122214708F * r + 0.5363325363F * g + 0.0514459929F * b);
        float m1 = (float) Math.cbrt(0.2119034982F * r + 0.6806995451F * g + 0.1073969566F * b);
        float s1 = (float) Math.cbrt(0.0883024619F * r + 0.2817188376F * g + 0.6299787005F * b);
        float l = 0.2104542553F * l1 + 0.7936177850F * m1 - 0.0040720468F * s1;
        float a = 1.9779984951F * l1 - 2.4285922050F * m1 + 0.4505937099F * s1;
        float bb = 0.0259040371F * l1 + 0.7827717662F * m1 - 0.8086757660F * s1;
        return pack(Math.max(0, Math.min(1, l)), Math.max(-0.5F, Math.min(0.5F, a)), Math.max(-0.5F, Math.min(0.5F, bb)), alpha, target);
    }
}
