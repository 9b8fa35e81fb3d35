/*
 * Stand-in for the CAM16 colour appearance model's colour: hue (degrees), chroma, lightness J and
 * the CAM16-UCS coordinates J*, a*, b* that distances are measured in. fromArgb reads an sRGB
 * colour under the standard viewing conditions, fromJch builds one from lightness, chroma and
 * hue, and toArgb gives the sRGB colour it is seen as under the given conditions. linearized,
 * rgbToXyz and argbFromLstar are the model's sRGB helpers the colour state list parser uses.
 */
package unnamed;

public final class CamColor {
    static final float[][] SRGB_TO_XYZ = {{0.41233895F, 0.35762064F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.95034478F}};
    static final float[][] XYZ_TO_SRGB = {{3.2413774F, -1.5376652F, -0.49885367F}, {-0.96914525F, 1.8758854F, 0.041565856F}, {0.055620935F, -0.20395525F, 1.05718F}};

    /**
     * Only these six values are kept. The CAM16 model also defines brightness Q, colourfulness M
     * and saturation s, but this stub neither computes nor stores any of those three.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jstar;
    public final float astar;
    public final float bstar;

    CamColor(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /** The rows of the sRGB to XYZ matrix (row 1 gives Y, the luminance). */
    public static final float[][] rgbToXyz = SRGB_TO_XYZ;

    /** An sRGB channel (0..255) as linear light, 0..100. */
    public static float linearized(int channel) {
        return linear(channel);
    }

    /** The grey whose lightness is L* (0..100), as ARGB. */
    public static int argbFromLstar(float lstar) {
        int v = delinear(ViewConditions.yFromLstar(lstar));
        return 0xff000000 | v << 16 | v << 8 | v;
    }

    static float linear(int channel) {
        float v = channel / 255.0F;
        return 100.0F * (v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4F));
    }

    static int delinear(float linear) {
        float v = linear / 100.0F;
        float e = v <= 0.0031308F ? v * 12.92F : 1.055F * (float) Math.pow(v, 1.0F / 2.4F) - 0.055F;
        return Math.max(0, Math.min(255, Math.round(e * 255.0F)));
    }

    public static CamColor fromArgb(int argb) {
        ViewConditions vc = ViewConditions.standard;
        float r = linear((argb >> 16) & 0xff), g = linear((argb >> 8) & 0xff), b = linear(argb & 0xff);
        float[][] s = SRGB_TO_XYZ;
        float x = s[0][0] * r + s[0][1] * g + s[0][2] * b;
        float y = s[1][0] * r + s[1][1] * g + s[1][2] * b;
        float z = s[2][0] * r + s[2][1] * g + s[2][2] * b;
        float[][] m = ViewConditions.XYZ_TO_CAM16RGB;
        float rD = vc.rgbD[0] * (m[0][0] * x + m[0][1] * y + m[0][2] * z);
        float gD = vc.rgbD[1] * (m[1][0] * x + m[1][1] * y + m[1][2] * z);
        float bD = vc.rgbD[2] * (m[2][0] * x + m[2][1] * y + m[2][2] * z);
        float rA = adapt(rD, vc), gA = adapt(gD, vc), bA = adapt(bD, vc);
        float a = (11.0F * rA - 12.0F * gA + bA) / 11.0F;
        float bb = (rA + gA - 2.0F * bA) / 9.0F;
        float u = (20.0F * rA + 20.0F * gA + 21.0F * bA) / 20.0F;
        float p2 = (40.0F * rA + 20.0F * gA + bA) / 20.0F;
        float hue = (float) Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float ac = p2 * vc.nbb;
        float j = 100.0F * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14F ? hue + 360.0F : hue;
        float eHue = 0.25F * ((float) Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8F);
        float p1 = 50000.0F / 13.0F * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.hypot(a, bb) / (u + 0.305F);
        float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        return fromJchIn(j, chroma, hue, vc);
    }

    private static float adapt(float component, ViewConditions vc) {
        float f = (float) Math.pow(vc.fl * Math.abs(component) / 100.0, 0.42);
        return Math.signum(component) * 400.0F * f / (f + 27.13F);
    }

    public static CamColor fromJch(float j, float c, float h) {
        return fromJchIn(j, c, h, ViewConditions.standard);
    }

    private static CamColor fromJchIn(float j, float c, float h, ViewConditions vc) {
        float m = c * vc.fLRoot;
        float hueRad = (float) Math.toRadians(h);
        float jstar = (1.0F + 100.0F * 0.007F) * j / (1.0F + 0.007F * j);
        float mstar = 1.0F / 0.0228F * (float) Math.log1p(0.0228 * m);
        return new CamColor(h, c, j, jstar, mstar * (float) Math.cos(hueRad), mstar * (float) Math.sin(hueRad));
    }

    public int toArgb(ViewConditions vc) {
        float alpha = chroma == 0.0F || lightness == 0.0F ? 0.0F : chroma / (float) Math.sqrt(lightness / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        float hRad = (float) Math.toRadians(hue);
        float eHue = 0.25F * ((float) Math.cos(hRad + 2.0) + 3.8F);
        float ac = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0F / 13.0F) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad), hCos = (float) Math.cos(hRad);
        float gamma = 23.0F * (p2 + 0.305F) * t / (23.0F * p1 + 11.0F * t * hCos + 108.0F * t * hSin);
        float a = gamma * hCos, b = gamma * hSin;
        float rA = (460.0F * p2 + 451.0F * a + 288.0F * b) / 1403.0F;
        float gA = (460.0F * p2 - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (460.0F * p2 - 220.0F * a - 6300.0F * b) / 1403.0F;
        float rF = unadapt(rA, vc) / vc.rgbD[0], gF = unadapt(gA, vc) / vc.rgbD[1], bF = unadapt(bA, vc) / vc.rgbD[2];
        float[][] m = ViewConditions.CAM16RGB_TO_XYZ;
        float x = m[0][0] * rF + m[0][1] * gF + m[0][2] * bF;
        float y = m[1][0] * rF + m[1][1] * gF + m[1][2] * bF;
        float z = m[2][0] * rF + m[2][1] * gF + m[2][2] * bF;
        float[][] s = XYZ_TO_SRGB;
        int r = delinear(s[0][0] * x + s[0][1] * y + s[0][2] * z);
        int g = delinear(s[1][0] * x + s[1][1] * y + s[1][2] * z);
        int bl = delinear(s[2][0] * x + s[2][1] * y + s[2][2] * z);
        return 0xff000000 | r << 16 | g << 8 | bl;
    }

    private static float unadapt(float adapted, ViewConditions vc) {
        float base = (float) Math.max(0, 27.13 * Math.abs(adapted) / (400.0 - Math.abs(adapted)));
        return Math.signum(adapted) * (100.0F / vc.fl) * (float) Math.pow(base, 1.0 / 0.42);
    }
}
