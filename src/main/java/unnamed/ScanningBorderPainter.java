/*
 * Per-frame draw callback for an animated scanning border. It reads the running flag, login
 * status, phase, pulse and fade-in values, then rotates a sweep gradient and strokes the same
 * rounded rectangle in three passes of rising opacity, with a glow drawn after the first pass.
 * When glowAnim lies strictly between 0 and 1 it also draws an expanding accent-colored glow. The
 * Paint, Matrix and shader are shared fields mutated on every call, so draws must not overlap.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

public final class ScanningBorderPainter implements ComposableFunction {

    // 0: Whether the scanning animation is running.
    public final StateValue isActive;
    // 1: Current login state (e.g., Scanned, Connected, Saving).
    public final StateValue statusState;
    // 2: Animated phase driving the pulse and the gradient rotation.
    public final ParcelableFloatState phase;

    // 3: State holder for the pulse value that raises the border alpha.
    public final ReadOnlyState pulseValue;
    // 4: When true, the border alpha is scaled down to 85%.
    public final boolean isCompact;
    // 5: Animated value that fades the border in while it is below 1.
    public final AnimValue sizeAnim;
    // 6: Must be positive for the border to be drawn.
    public final float boundsWidth;
    // 7: Must be positive for the border to be drawn.
    public final float boundsHeight;
    // 8: Width packed into the size of the first glow.
    public final float gapWidth;
    // 9: Height packed into the size of the first glow.
    public final float gapHeight;
    // 10: The Matrix instance used to dynamically rotate the SweepGradient shader.
    public final Matrix rotationMatrix;
    // 11: The SweepGradient shader used for the glowing border, rotated by rotationMatrix.
    public final SweepGradient gradient;
    // 12: Packed color of the first glow.
    public final long center;
    
    // 13: Packed on both axes and passed to the first glow.
    public final float radius;
    // 14: Packed on both axes and passed to the first glow.
    public final float fade;
    // 15: Progress of the expanding glow; it is drawn only strictly between 0 and 1.
    public final AnimValue glowAnim;
    // 16: Base extent of the expanding glow.
    public final float baseOffset;
    // 17: Subtracted from the extent at the start and added back as the glow expands.
    public final float basePadding;
    // 18: Theme colors; the accent tints the expanding glow.
    public final PrismColors colorSpec;
    // 19: Passed to the draw call of the expanding glow.
    public final ScanShape shape;

    // 20: The reused Canvas Paint object containing the shader and stroke width.
    public final Paint paint;
    // 21: Stroke width of the first border pass.
    public final float strokeSize;
    // 22: Rectangle of the stroked border.
    public final RectF bounds;
    // 23: Calculated RoundRect radius/corner used for the border path.
    public final float cornerRadius;
    // 24: Stroke width of the second border pass.
    public final float strokeSizeLow;
    // 25: Stroke width of the last, most opaque border pass.
    public final float strokeSizeHigh;

    public ScanningBorderPainter(StateValue isActive, StateValue statusState, ParcelableFloatState phase, ReadOnlyState pulseValue,
                                 boolean isCompact, AnimValue sizeAnim, float boundsWidth, float boundsHeight, float gapWidth,
                                 float gapHeight, Matrix rotationMatrix, SweepGradient gradient, long center, float radius, float fade, AnimValue glowAnim,
                                 float baseOffset, float basePadding, PrismColors colorSpec, ScanShape shape, Paint paint,
                                 float strokeSize, RectF bounds, float cornerRadius, float strokeSizeLow, float strokeSizeHigh) {
        this.isActive = isActive;
        this.statusState = statusState;
        this.phase = phase;
        this.pulseValue = pulseValue;
        this.isCompact = isCompact;
        this.sizeAnim = sizeAnim;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.gapWidth = gapWidth;
        this.gapHeight = gapHeight;
        this.rotationMatrix = rotationMatrix;
        this.gradient = gradient;
        this.center = center;
        this.radius = radius;
        this.fade = fade;
        this.glowAnim = glowAnim;
        this.baseOffset = baseOffset;
        this.basePadding = basePadding;
        this.colorSpec = colorSpec;
        this.shape = shape;
        this.paint = paint;
        this.strokeSize = strokeSize;
        this.bounds = bounds;
        this.cornerRadius = cornerRadius;
        this.strokeSizeLow = strokeSizeLow;
        this.strokeSizeHigh = strokeSizeHigh;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean active;
        LoginStatus s;
        float e;
        float pulse;
        float phase1;
        float startAngle;

        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();

        active = ((Boolean) this.isActive.getValue()).booleanValue();
        s = (LoginStatus) this.statusState.getValue();
        e = this.phase.getFloatValue();
        pulse = ((Number) this.pulseValue.getValue()).floatValue();
        // While active, phase1 swings between 0 and 1 with a sine of the phase. When inactive it
        // holds at 0.35.
        phase1 = active ? (0.5f + 0.5f * (float) Math.sin(e * 1.8479956f)) : 0.35f;

        float sizeScale;
        boolean fastScan;
        float sweepSpeed;
        float rotation;
        float screenOverlap;
        float alpha;
        float alpha2;
        float alpha3;
        long size1;
        long dSize1;
        float highlightRadius;
        long size2;
        long dSize2;

        sizeScale = this.isCompact ? 0.85f : 1.0f;
        // Scanned, Connected and Saving spin the gradient faster (175 per unit of phase instead of
        // 108).
        fastScan = StateSets.of(new LoginStatus[]{LoginStatus.Scanned, LoginStatus.Connected, LoginStatus.Saving}).contains(s);
        sweepSpeed = fastScan ? 175.0f : 108.0f;
        // Example: active with fast scan and e=2 gives (350+38) % 360 = 28 degrees. When inactive
        // the rotation is always 38.
        rotation = ((active ? e * sweepSpeed : 0.0f) + 38.0f) % 360.0f;
        screenOverlap = ((Number) this.sizeAnim.getValue()).floatValue();
        // Despite its name, this is an opacity factor. It rises from 0.35 at screenOverlap 0 to 1
        // at 1, so 0.5 gives 0.675, and it is exactly 1 from 1 upward.
        startAngle = screenOverlap < 1.0f ? (0.35f + screenOverlap * 0.65f) : 1.0f;

        // If any of the four extents is not positive, the border and the first glow are skipped,
        // but the expanding glow below can still draw.
        if (this.boundsWidth > 0.0f && this.boundsHeight > 0.0f && this.gapWidth > 0.0f && this.gapHeight > 0.0f) {
            // The rotation pivot is half of the pair of floats unpacked from drawScope.packedSize(),
            // with the high half as x and the low half as y.
            float cx = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) / 2.0f;
            float cy = Float.intBitsToFloat((int) (drawScope.packedSize() & 4294967295L)) / 2.0f;
            rotationMatrix.setRotate(rotation, cx, cy);
            gradient.setLocalMatrix(rotationMatrix);
            
            // Example with pulse 0, phase1 0.5, sizeScale 1 and factor 1: the values are 0.29, 0.5
            // and 0.94, giving paint alphas 73, 127 and 239 after int truncation.
            alpha = (0.14f * pulse) + ((0.1f * phase1) + 0.24f);
            alpha2 = (0.16f * pulse) + ((0.12f * phase1) + 0.44f);
            alpha3 = 0.94f + (pulse * 0.06f);
            
            // The clamps cap the three passes at 0.48, 0.72 and 1.0. The last pass is not reduced
            // by isCompact.
            alpha = BaseCallback.clamp(alpha * sizeScale * startAngle, 0.0f, 0.48f);
            alpha2 = BaseCallback.clamp(alpha2 * sizeScale * startAngle, 0.0f, 0.72f);
            alpha3 = BaseCallback.clamp(alpha3 * startAngle, 0.0f, 1.0f);
            
            DrawCanvas ambientCanvas = drawScope.getDrawContext().getCanvasHolder();
            // The shader and stroke width are set again on every pass because the Paint is shared
            // and mutated between passes.
            paint.setShader(gradient);
            paint.setStrokeWidth(this.strokeSize);
            paint.setAlpha((int) (alpha * 255.0f));
            CanvasAccess.canvasOf(ambientCanvas).drawRoundRect(this.bounds, cornerRadius, cornerRadius, paint);
            
            // Each pair is packed as a float-bit long with the first value high and the second
            // low, the same layout used to read packedSize.
            size1 = ((long) Float.floatToRawIntBits(gapWidth) << 32) | ((long) Float.floatToRawIntBits(gapHeight) & 4294967295L);
            dSize1 = ((long) Float.floatToRawIntBits(radius) << 32) | ((long) Float.floatToRawIntBits(radius) & 4294967295L);
            
            highlightRadius = this.fade;
            
            dSize2 = ((long) Float.floatToRawIntBits(highlightRadius) << 32) | ((long) Float.floatToRawIntBits(highlightRadius) & 4294967295L);
            
            // The first glow is drawn between the faint first stroke and the brighter later
            // strokes, so those strokes lie over it. The value 240 is passed through unchanged.
            ComposerSupport.drawGlow(drawScope, center, dSize1, size1, dSize2, null, 240);
            
            DrawCanvas midAlphaCanvas = drawScope.getDrawContext().getCanvasHolder();
            paint.setShader(gradient);
            paint.setStrokeWidth(this.strokeSizeLow);
            paint.setAlpha((int) (alpha2 * 255.0f));
            CanvasAccess.canvasOf(midAlphaCanvas).drawRoundRect(this.bounds, cornerRadius, cornerRadius, paint);
            
            // The third pass keeps the shader from the second and changes only width and alpha. It
            // draws through the PlatformCanvas cast, which throws ClassCastException if the holder
            // is another canvas type.
            paint.setStrokeWidth(this.strokeSizeHigh);
            paint.setAlpha((int) (alpha3 * 255.0f));
            ((PlatformCanvas) midAlphaCanvas).canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, paint);
        }

        float t = ((Number) this.glowAnim.getValue()).floatValue();
        // Both ends are excluded, so nothing is drawn when the glow is at rest or finished.
        if (t > 0.0f && t < 1.0f) {
            float insidePad = drawScope.toPx(8.0f) + this.basePadding;
            // Example with baseOffset 20, basePadding 4, toPx(8)=16 and t=0.5: insidePad is 20 and
            // padding is 16+10=26. The accent alpha is 0.5*0.5*0.62=0.155, so the glow fades out
            // as it grows.
            float padding = (this.baseOffset - this.basePadding) + (insidePad * t);
            float invert = 1.0f - t;
            long color = Color2.copyWithAlpha(invert * invert * 0.62f, this.colorSpec.accent);
            
            // The glow's first pair is the drawable size minus padding on each axis, and its
            // extent is a square of twice the padding.
            size2 = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - padding) << 32)
                  | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.packedSize() & 4294967295L)) - padding) & 4294967295L);
            
            dSize2 = ((long) Float.floatToRawIntBits(padding * 2.0f) << 32)
                   | ((long) Float.floatToRawIntBits(padding * 2.0f) & 4294967295L);
            
            // p1 grows from toPx(14) at t=0 toward toPx(22) as t approaches 1.
            float p1 = drawScope.toPx(14.0f) + (t * drawScope.toPx(8.0f));
            
            long dSize3 = ((long) Float.floatToRawIntBits(p1) << 32)
                        | ((long) Float.floatToRawIntBits(p1) & 4294967295L);
            
            ComposerSupport.drawGlow(drawScope, color, size2, dSize2, dSize3, this.shape, 224);
        }

        return Unit.INSTANCE;
    }
}
