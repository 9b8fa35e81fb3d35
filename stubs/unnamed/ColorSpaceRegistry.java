/*
 * Stand-in for the UI toolkit's table of known colour spaces. A packed colour's low 6 bits index
 * spacesById; sRGB has id 0. base and paired are the two spaces whose connectors are prebuilt
 * (sRGB and Oklab), sRgbOut is the space colours are mixed in, whitePoint the D50 white of the
 * connection space.
 */
package unnamed;

public final class ColorSpaceRegistry {
    public static final float[] whitePoint = {0.964212F, 1.0F, 0.825188F};
    public static final float[] primaries = {0.64F, 0.33F, 0.30F, 0.60F, 0.15F, 0.06F};
    public static final RgbColorSpace sRgb = new RgbColorSpace("sRGB IEC61966-2.1", 0, false, 0.0F, 1.0F);
    public static final RgbColorSpace linearSrgb = new RgbColorSpace("sRGB IEC61966-2.1 (Linear)", 1, true, 0.0F, 1.0F);
    public static final RgbColorSpace extendedSrgb = new RgbColorSpace("scRGB-nl IEC 61966-2-2:2003", 2, false, -0.799F, 2.399F);
    public static final LabColorSpace xyz = new LabColorSpace(14, 1, (3L << 32) | 1L, "Generic XYZ");
    public static final LabColorSpace lab = new LabColorSpace(15, 0, (3L << 32) | 2L, "Generic L*a*b*");
    public static final RgbColorSpace unspecifiedSpace = new RgbColorSpace("None", 16, false, 0.0F, 1.0F);
    public static final OklabColorSpace oklab = new OklabColorSpace(17);
    public static final ColorSpace2 base = sRgb;
    public static final ColorSpace2 paired = oklab;
    public static final ColorSpace2 sRgbOut = oklab;
    public static final ColorSpace2[] spacesById = new ColorSpace2[64];

    static {
        for (ColorSpace2 space : new ColorSpace2[] {sRgb, linearSrgb, extendedSrgb, xyz, lab, unspecifiedSpace, oklab}) {
            spacesById[space.id] = space;
        }
    }

    private ColorSpaceRegistry() {
    }
}
