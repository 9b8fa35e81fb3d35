/*
 * Stand-in for the colour appearance model's viewing conditions (CAM16): the values every
 * conversion derives from the white point, the adapting luminance, the background lightness and
 * the surround. standard is the usual one: D65 white, 200/pi * Y(L*50)/100 adapting luminance,
 * background L* 50, average surround.
 */
package unnamed;

/**
 * Derives the CAM16 viewing-condition values from a white point, an adapting luminance, a
 * background L* and a surround; standard is built from them once.
 */
public final class ViewConditions {
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};

    public static final ViewConditions standard = make(WHITE_POINT_D65, (float) (200.0 / Math.PI * yFromLstar(50.0F) / 100.0), 50.0F, 2.0F, false);

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float fLRoot;
    public final float z;

    private ViewConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float fLRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    /** Y (0..100) of a lightness L* (0..100). */
    static float yFromLstar(float lstar) {
        float ft = (lstar + 16.0F) / 116.0F;
        float ft3 = ft * ft * ft;
        return 100.0F * (ft3 > 216.0F / 24389.0F ? ft3 : (116.0F * ft - 16.0F) / (24389.0F / 27.0F));
    }

    static ViewConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] m = XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        float gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        float bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? 0.59F + (0.69F - 0.59F) * ((f - 0.9F) * 10.0F) : 0.525F + (0.59F - 0.525F) * ((f - 0.8F) * 10.0F);
        float d = discountingIlluminant ? 1.0F : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = Math.max(0.0F, Math.min(1.0F, d));
        float[] rgbD = {d * (100.0F / rW) + 1.0F - d, d * (100.0F / gW) + 1.0F - d, d * (100.0F / bW) + 1.0F - d};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // A background L* of 0 gives n = 0 here and so an infinite nbb; the colour utilities
        // library first raises backgroundLstar to at least 0.1, and this stub does not.
        float n = yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {(float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42), (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
            (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        float[] rgbA = {400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F), 400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
            400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
