/*
 * Draws one frame of a horizontal progress bar with a glowing head, using the passed object as the
 * `DrawScope`. The size is a packed long with the width in the high 32 bits and the height in the
 * low 32 bits, and every point passed to `ComposerSupport` is packed the same way, with x high and
 * y low. Layers are painted back to front: secondary-progress glow, track glow, gradient fill,
 * edge gradient, a clipped moving spark, then a pulse and a solid dot at the head. `phaseState`
 * drives both the pulse scaling and the spark position, so successive frames animate as it
 * changes.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class ProgressSparkDrawer implements ValueCallback {
    public final Action progress;
    public final Action secondaryProgress;
    public final PrismColors palette;
    public final boolean highlighted;
    public final Shape background;
    public final List leftPath;
    public final float edgeWidth;
    public final List rightPath;
    public final boolean sparkEnabled;
    public final boolean sparkCharged;
    public final List sparkPoints;
    public final ReadOnlyState sizeState;
    public final ReadOnlyState phaseState;
    public final List sparkPath;
    public final ReadOnlyState textSizeState;

    public ProgressSparkDrawer(final Action progress, final Action secondaryProgress,
                               final PrismColors palette, final boolean highlighted, final Shape background,
                               final List leftPath, final float edgeWidth, final List rightPath,
                               final boolean sparkEnabled, final boolean sparkCharged, final List sparkPoints,
                               final ReadOnlyState sizeState, final ReadOnlyState phaseState,
                               final List sparkPath, final ReadOnlyState textSizeState) {
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.palette = palette;
        this.highlighted = highlighted;
        this.background = background;
        this.leftPath = leftPath;
        this.edgeWidth = edgeWidth;
        this.rightPath = rightPath;
        this.sparkEnabled = sparkEnabled;
        this.sparkCharged = sparkCharged;
        this.sparkPoints = sparkPoints;
        this.sizeState = sizeState;
        this.phaseState = phaseState;
        this.sparkPath = sparkPath;
        this.textSizeState = textSizeState;
    }

    @Override
    public final Object invoke(final Object canvasBuilder) {
        final DrawScope drawScope = (DrawScope) canvasBuilder;
        // `width` is half the height, so it is the vertical centre line that every layer is drawn
        // on; `sizePx` is the full horizontal width.
        final float width = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / 2.0F, sizePx = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        // Progress is clamped to 0..1 and then scaled to pixels, so `progress` is the x of the
        // head; for example, 0.4 on a 500 px bar gives 200.
        final float progress = ListUtils.clamp(((Number) this.progress.invoke()).floatValue(), 0.0F, 1.0F) * sizePx;
        // `sizePx2` is the bar thickness in pixels and scales the glow, the spark clip height and
        // the spark threshold.
        final float sizePx2 = drawScope.toPx(((Dp) sizeState.getValue()).value);
        if (secondaryProgress != null) {
            final float secondaryProgress = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * ListUtils.clamp(((Number) this.secondaryProgress.invoke()).floatValue(), 0.0F, 1.0F);
            // Buffered glow is drawn only where the secondary value runs ahead of the head, from
            // `progress` to the secondary x, at a quarter of the foreground alpha.
            if (secondaryProgress > progress) {
                ComposerSupport.drawGlowShape(drawScope, Color2.copyWithAlpha(0.25F, palette.foreground),
                        (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(secondaryProgress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL,
                        sizePx2, null, 480);
            }
        }
        // Pulse factor oscillating between 0.84 and 1.16; phase is multiplied by 4π, so a phase
        // running 0..1 gives two full cycles, and phase 0.125 gives sin(π/2) = 1, that is 1.16.
        final float n4 = 1.0F + (float) Math.sin(((Number) phaseState.getValue()).floatValue() * 3.1415927F * 4.0F) * 0.16F;
        // Track glow covers the not-yet-played part, from the head to the right edge, and is
        // stronger when highlighted.
        ComposerSupport.drawGlowShape(drawScope, Color2.copyWithAlpha(highlighted ? 0.24F : 0.16F, palette.foreground),
                (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, sizePx2 * 0.8F, background, 448);
        // The filled part and the spark are skipped until the head is more than half a pixel in.
        if (progress > 0.5F) {
            // Keeps the fill gradient span at least 1 px wide even when the head is below 1 px.
            final float coerceAtLeast = progress < 1.0F ? 1.0F : progress;
            ComposerSupport.drawBrushBar(drawScope, ComposeSlots.gradient(leftPath, 0.0F, coerceAtLeast, 8),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, sizePx2, 0.0F, 480);
            // The `rightPath` gradient overlays only the last `edgeWidth` pixels before the head,
            // and only once the fill is longer than that.
            if (progress > edgeWidth) {
                ComposerSupport.drawBrushBar(drawScope, ComposeSlots.gradient(rightPath, progress - edgeWidth, progress, 8),
                        (long) Float.floatToRawIntBits(progress - edgeWidth) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, sizePx2, 0.0F, 480);
            }
            // The spark needs both flags and a fill longer than eight bar thicknesses.
            if (sparkEnabled && sparkCharged && progress > sizePx2 * 8.0F) {
                final float n11 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.07F;
                // The spark centre is (phase × 1.3 − 0.15) × progress, so over a 0..1 phase it
                // sweeps from −15% to 115% of the fill and enters and leaves off-screen; with
                // progress 200 it goes from −30 to 230. `n13`/`n14` bound a band 2.2 thicknesses
                // above and below the centre line.
                final float n12 = ((((Number) phaseState.getValue()).floatValue() * 1.3F) - 0.15F) * progress, n13 = width - sizePx2 * 2.2F, n14 = width + sizePx2 * 2.2F;
                final ColorScheme3 drawContext = drawScope.getCanvas();
                // The canvas state is saved before clipping and restored in `finally`, so the clip
                // cannot leak into the pulse and the dot drawn afterwards.
                final long saveState = drawContext.saveState();
                drawContext.getSurface().begin();
                try {
                    ((ColorScheme3) ((CanvasTransform) drawContext.transform).drawContext).getSurface().clipRect(0.0F, n13, progress, n14, 1);
                    ComposerSupport.drawBrushSpark(drawScope, ComposeSlots.gradient(sparkPath, n12 - n11, n12 + n11, 8),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(n13) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(sizePx2 * 4.4F) & 0xFFFFFFFFL, 0.0F, null, 120);
                } finally {
                    ComposerSupport.restore(drawContext, saveState);
                }
            }
        }
        // Pulse radius is 1.9× or 1.5× the text-size pixels, times the oscillating factor `n4`.
        final float n15 = (highlighted ? 1.9F : 1.5F) * drawScope.toPx(((Dp) textSizeState.getValue()).value) * n4;
        ComposerSupport.drawPulse(drawScope, new SparkPulse(sparkPoints,
                        (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, n15),
                n15, (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, null, 120);
        // A solid foreground dot with a diameter equal to the text size is drawn last, so it sits
        // above the pulse.
        ComposerSupport.drawCircle(drawScope, palette.foreground, drawScope.toPx(((Dp) textSizeState.getValue()).value) / 2.0F,
                (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(width) & 0xFFFFFFFFL, null, 120);
        return Unit.INSTANCE;
    }
}
