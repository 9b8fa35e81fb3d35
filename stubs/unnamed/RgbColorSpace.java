/*
 * Stand-in for the UI toolkit's RGB colour space: sRGB primaries against the D50 connection space,
 * with the sRGB transfer curve or a linear one. transfer decodes an encoded channel to linear light,
 * encode does the opposite; conversions clamp each channel to the space's range.
 */
package unnamed;

public final class RgbColorSpace extends ColorSpace2 {
    /** A transfer curve over one channel. */
    public interface Transfer {
        double apply(double value);
    }

    // sRGB primaries adapted to D50 (Bradford), and the inverse matrix.
    static final float[] TO_XYZ = {0.4360747F, 0.3850649F, 0.1430804F, 0.2225045F, 0.7168786F, 0.0606169F, 0.0139322F, 0.0971045F, 0.7141733F};
    static final float[] FROM_XYZ = {3.1338561F, -1.6168667F, -0.4906146F, -0.9787684F, 1.9161415F, 0.0334540F, 0.0719453F, -0.2289914F, 1.4052427F};

    public final boolean linear;
    public final float min;
    public final float max;
    public final Transfer transfer;
    public final Transfer encode;

    /**
     * Every instance uses the sRGB primaries and either the sRGB curve or a linear one, whatever
     * name and id it is given; this differs from the toolkit, where each named RGB space has its
     * own primaries, white point and transfer functions.
     */
    public RgbColorSpace(String name, int id, boolean linear, float min, float max) {
        super(name, 3L << 32, id);
        this.linear = linear;
        this.min = min;
        this.max = max;
        this.transfer = linear ? v -> v : RgbColorSpace::decodeSrgb;
        this.encode = linear ? v -> v : RgbColorSpace::encodeSrgb;
    }

    static double decodeSrgb(double v) {
        double a = Math.abs(v);
        double r = a <= 0.04045 ? a / 12.92 : Math.pow((a + 0.055) / 1.055, 2.4);
        return Math.copySign(r, v);
    }

    static double encodeSrgb(double v) {
        double a = Math.abs(v);
        double r = a <= 0.0031308 ? a * 12.92 : 1.055 * Math.pow(a, 1.0 / 2.4) - 0.055;
        return Math.copySign(r, v);
    }

    @Override
    public boolean isSrgb() {
        return id == 0;
    }

    @Override
    public float getMin(int component) {
        return min;
    }

    @Override
    public float getMax(int component) {
        return max;
    }

    private float clamp(float v) {
        return v < min ? min : (v > max ? max : v);
    }

    @Override
    public long packColor(float first, float second, float third) {
        float r = (float) transfer.apply(clamp(first));
        float g = (float) transfer.apply(clamp(second));
        float b = (float) transfer.apply(clamp(third));
        float x = TO_XYZ[0] * r + TO_XYZ[1] * g + TO_XYZ[2] * b;
        float y = TO_XYZ[3] * r + TO_XYZ[4] * g + TO_XYZ[5] * b;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public float toXyz(float first, float second, float third) {
        float r = (float) transfer.apply(clamp(first));
        float g = (float) transfer.apply(clamp(second));
        float b = (float) transfer.apply(clamp(third));
        return TO_XYZ[6] * r + TO_XYZ[7] * g + TO_XYZ[8] * b;
    }

    @Override
    public long fromXyz(float x, float y, float z, float alpha, ColorSpace2 target) {
        float r = (float) encode.apply(FROM_XYZ[0] * x + FROM_XYZ[1] * y + FROM_XYZ[2] * z);
        float g = (float) encode.apply(FROM_XYZ[3] * x + FROM_XYZ[4] * y + FROM_XYZ[5] * z);
        float b = (float) encode.apply(FROM_XYZ[6] * x + FROM_XYZ[7] * y + FROM_XYZ[8] * z);
        return pack(clamp(r), clamp(g), clamp(b), alpha, target);
    }
}
