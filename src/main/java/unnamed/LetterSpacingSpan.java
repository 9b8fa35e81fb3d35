/*
 * Applies a fixed letter spacing, given in the same units as the text size, to both drawing and
 * measuring so that layout matches rendering.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        float d = letterSpacing;
        float textSize = paint.getTextSize() * paint.getTextScaleX();
        if (textSize == 0.0f) {
            return;
        }
        // Paint letter spacing is in ems, so the value is divided by the effective size: 2 with
        // size 20 and scale 1 gives 0.1. A zero size is skipped to avoid dividing by zero.
        paint.setLetterSpacing(d / textSize);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        float d = letterSpacing;
        float textSize = paint.getTextSize() * paint.getTextScaleX();
        if (textSize == 0.0f) {
            return;
        }
        paint.setLetterSpacing(d / textSize);
    }
}
