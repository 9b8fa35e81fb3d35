/*
 * Stand-in for the UI toolkit's colour models, packed as (component count << 32) | id: RGB
 * (3, 0), XYZ (3, 1), Lab (3, 2), CMYK (4, 3).
 */
package unnamed;

public final class ColorModels {
    public static final long RGB = (3L << 32) | 0L;
    public static final long XYZ = (3L << 32) | 1L;
    public static final long LAB = (3L << 32) | 2L;
    public static final long CMYK = (4L << 32) | 3L;

    private ColorModels() {
    }

    public static boolean modelEquals(long model, long other) {
        return model == other;
    }

    public static String modelName(long model) {
        if (model == RGB) return "Rgb";
        if (model == XYZ) return "Xyz";
        if (model == LAB) return "Lab";
        if (model == CMYK) return "Cmyk";
        return "Unknown";
    }
}
