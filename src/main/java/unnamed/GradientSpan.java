/*
 * Text span that paints with a shader taken from brush. sizeState starts from a packed size, and
 * shader is a derived state computed by a ShaderFactory given this span, so each draw reads the
 * current shader value.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final Brush brush;
    public final float strokeWidth;
    public final StateHolder sizeState;
    public final DerivedStateKey shader;

    public GradientSpan(Brush brush, float strokeWidth) {
        this.brush = brush;
        this.strokeWidth = strokeWidth;
        this.sizeState = new StateHolder(new PackedSize(9205357640488583168L));
        this.shader = new DerivedStateKey(new ShaderFactory(9, this));
    }

    public final void updateDrawState(TextPaint textPaint) {
        // The stroke width is applied first, then the derived shader replaces any shader the paint
        // already had.
        TextPaintUtil.apply(textPaint, strokeWidth);
        textPaint.setShader((Shader) shader.getValue());
    }
}
