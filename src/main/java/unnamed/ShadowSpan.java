/*
 * Text span that draws its characters with a drop shadow; the offset, blur radius and color are
 * fixed when the span is built.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    public ShadowSpan(float dx, float dy, float radius, int color) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        // Applied each time the text is drawn, overriding any shadow already on the paint.
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
