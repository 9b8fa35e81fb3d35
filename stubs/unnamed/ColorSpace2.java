/*
 * Stand-in for the UI toolkit's colour space: a named space with a colour model (component count in
 * the upper 32 bits), a registry id (-1 when unregistered, 0..63 otherwise, packed into colours) and
 * the three conversions a connector needs: packColor gives X and Y of the D50 connection space as two
 * float bit patterns in one long, toXyz gives Z, and fromXyz packs a colour of the target space.
 */
package unnamed;

public abstract class ColorSpace2 {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace2(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public boolean isSrgb() {
        return false;
    }

    public abstract float getMin(int component);

    public abstract float getMax(int component);

    public abstract long packColor(float first, float second, float third);

    public abstract float toXyz(float first, float second, float third);

    public abstract long fromXyz(float x, float y, float z, float alpha, ColorSpace2 target);

    /** Packs components of the target space as the toolkit's colours do (see Color2). */
    protected static long pack(float r, float g, float b, float alpha, ColorSpace2 space) {
        float a = alpha < 0 ? 0 : (alpha > 1 ? 1 : alpha);
        if (space.isSrgb()) {
            int ai = (int) (a * 255 + 0.5F), ri = (int) (clamp01(r) * 255 + 0.5F);
            int gi = (int) (clamp01(g) * 255 + 0.5F), bi = (int) (clamp01(b) * 255 + 0.5F);
            return ((long) ((ai << 24) | (ri << 16) | (gi << 8) | bi) & 0xffffffffL) << 32;
        }
        long rh = half(r) & 0xffffL, gh = half(g) & 0xffffL, bh = half(b) & 0xffffL;
        long ah = (long) (a * 1023 + 0.5F) & 0x3ffL;
        return rh << 48 | gh << 32 | bh << 16 | ah << 6 | (space.id & 0x3fL);
    }

    /** Unpacks red, green, blue and alpha of a packed colour (see Color2). */
    protected static float[] unpack(long value) {
        if ((value & 0x3fL) == 0L) {
            return new float[] {(value >>> 48 & 0xff) / 255.0F, (value >>> 40 & 0xff) / 255.0F, (value >>> 32 & 0xff) / 255.0F, (value >>> 56 & 0xff) / 255.0F};
        }
        return new float[] {android.util.Half.toFloat((short) (value >>> 48)), android.util.Half.toFloat((short) (value >>> 32)),
            android.util.Half.toFloat((short) (value >>> 16)), (value >>> 6 & 0x3ff) / 1023.0F};
    }

    private static float clamp01(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    private static short half(float value) {
        return android.util.Half.toHalf(value);
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }
}
