/*
 * Stand-in for the UI toolkit's text paint helpers: apply sets the paint's alpha from a 0..1
 * fraction (NaN leaves it as it is).
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintUtil {
    private TextPaintUtil() {
    }

    public static void apply(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            float a = alpha < 0 ? 0 : (alpha > 1 ? 1 : alpha);
            paint.setAlpha(Math.round(a * 255));
        }
    }
}
