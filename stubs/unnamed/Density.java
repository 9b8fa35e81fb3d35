/*
 * Stand-in for the UI toolkit's density: pixels per dp (getDensity) and the user's font scale, and
 * the conversions the callers use: dpToPx, toPx (rounded to whole pixels; an infinite size stays
 * the largest int), toDp (pixels to dp), spToPx and spToDp (a packed text unit: its value is the
 * float in the low 32 bits).
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    default float dpToPx(float dp) {
        return dp * getDensity();
    }

    default int toPx(float dp) {
        float px = dpToPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** dp in whole pixels (toPx), under the name the QR pairing page calls it by. */
    default int roundToPx(float dp) {
        return toPx(dp);
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    default float spToDp(long sp) {
        return Float.intBitsToFloat((int) sp) * getFontScale();
    }

    default float spToPx(long sp) {
        return spToDp(sp) * getDensity();
    }

    /** A text size (a packed sp unit) in dp: its value times the font scale. */
    default float I(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xffffffffL)) * getFontScale();
    }
}
