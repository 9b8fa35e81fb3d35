/*
 * Draws a bordered box into a drawing scope. It paints a base rectangle, then up to two optional
 * brush fills over the whole area, then an outline stroke. The outline uses `outlineBrush` when
 * one is given and the solid `color` otherwise. The outline's size is the scope size shrunk by
 * `cornerRadius` on each axis. Sizes and offsets are packed as two float bit patterns in one
 * `long`, with the first value in the high 32 bits.
 */
package unnamed;

import kotlin.Unit;

public final class BorderStrokeDrawer implements ValueCallback {
    public final long size;
    public final Brush brush;
    public final Brush borderBrush;
    public final float cornerRadius;
    public final Brush outlineBrush;
    public final float strokeWidth;
    public final float strokeOffset;
    public final long color;

    public BorderStrokeDrawer(long size, SolidBrush brush, GradientBrush borderBrush, float cornerRadius, GradientBrush outlineBrush, float strokeWidth, float strokeOffset, long color) {
        this.size = size;
        this.brush = brush;
        this.borderBrush = borderBrush;
        this.cornerRadius = cornerRadius;
        this.outlineBrush = outlineBrush;
        this.strokeWidth = strokeWidth;
        this.strokeOffset = strokeOffset;
        this.color = color;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        // The base rectangle is always drawn first, so the optional fills and the stroke layer on
        // top of it.
        ComposerSupport.drawRectangle(scope, this.size, 0L, 0L, 126);
        if (this.brush != null) {
            ComposerSupport.drawRectBrush(scope, this.brush, 0L, 0L, 0.0f, null, 126);
        }
        if (this.borderBrush != null) {
            ComposerSupport.drawRectBrush(scope, this.borderBrush, 0L, 0L, 0.0f, null, 126);
        }
        // The scope size packs width in the high 32 bits and height in the low 32 bits; each is
        // reduced by `cornerRadius` and clamped at zero. For example, a 100×40 scope with radius 4
        // gives 96×36, and radius 50 gives 50×0.
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - this.cornerRadius;
        float coerceAtLeast = width < 0.0f ? 0.0f : width;
        float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - this.cornerRadius;
        float coerceAtLeast2 = !(height < 0.0f) ? height : 0.0f;
        // The clamped values are repacked the same way, with width high and height low, as the
        // outline size.
        long innerSize = (Float.floatToRawIntBits(coerceAtLeast2) & 4294967295L) | ((long) Float.floatToRawIntBits(coerceAtLeast) << 32);
        if (this.outlineBrush != null) {
            float offset = this.strokeWidth;
            // The same `strokeWidth` fills both halves, giving a square pair; `strokeOffset` is
            // packed likewise on the next line.
            long strokeSize = ((long) Float.floatToRawIntBits(offset) << 32) | (Float.floatToRawIntBits(offset) & 4294967295L);
            long offset2 = ((long) Float.floatToRawIntBits(this.strokeOffset) << 32) | (Float.floatToRawIntBits(this.strokeOffset) & 4294967295L);
            // The stroke's first argument is `cornerRadius`, the same value used to shrink the
            // outline size above.
            StrokeStyle stroke = new StrokeStyle(this.cornerRadius, 0.0f, 0, 0, 30);
            ComposerSupport.drawOutlineBrush(scope, this.outlineBrush, strokeSize, innerSize, offset2, stroke, 208);
        } else {
            // This is the solid-color path: the packing and the stroke are built exactly as in the
            // brush path, and only the draw call differs.
            long strokeSize2 = ((long) Float.floatToRawIntBits(this.strokeWidth) << 32) | (Float.floatToRawIntBits(this.strokeWidth) & 4294967295L);
            long offset3 = ((long) Float.floatToRawIntBits(this.strokeOffset) << 32) | (Float.floatToRawIntBits(this.strokeOffset) & 4294967295L);
            StrokeStyle stroke2 = new StrokeStyle(this.cornerRadius, 0.0f, 0, 0, 30);
            ComposerSupport.drawOutlineColor(scope, this.color, strokeSize2, innerSize, offset3, stroke2, 224);
        }
        return Unit.INSTANCE;
    }
}
