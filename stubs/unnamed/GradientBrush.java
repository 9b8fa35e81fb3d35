/*
 * Stand-in for the UI toolkit's linear gradient brush: colours (Color2), optional stops, and start
 * and end offsets packed as two floats (infinite coordinates reach the far edge of the painted
 * area). The three-argument form is the toolkit's shader brush built from an alpha, colour stops
 * and a style; it keeps them for the painter.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class GradientBrush extends Brush {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;
    public final float alpha;
    public final Object colorStops;
    public final Object style;

    public GradientBrush(List colors, List stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
        this.alpha = 1.0F;
        this.colorStops = null;
        this.style = null;
    }

    public GradientBrush(float alpha, Object colorStops, Object style) {
        this.colors = null;
        this.stops = null;
        this.start = 0L;
        this.end = INFINITE_OFFSET;
        this.alpha = alpha;
        this.colorStops = colorStops;
        this.style = style;
    }

    /** A linear gradient between start and end; infinite coordinates reach the area's far edge. */
    @Override
    public android.graphics.Shader createShader(long size) {
        if (colors == null || colors.size() < 2) {
            return null;
        }
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float x0 = resolve(Float.intBitsToFloat((int) (start >> 32)), width);
        float y0 = resolve(Float.intBitsToFloat((int) start), height);
        float x1 = resolve(Float.intBitsToFloat((int) (end >> 32)), width);
        float y1 = resolve(Float.intBitsToFloat((int) end), height);
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorPacking.toArgb(((Color2) colors.get(i)).packedValue);
        }
        float[] positions = null;
        if (stops != null && stops.size() == argb.length) {
            positions = new float[argb.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = ((Number) stops.get(i)).floatValue();
            }
        }
        return new android.graphics.LinearGradient(x0, y0, x1, y1, argb, positions, android.graphics.Shader.TileMode.CLAMP);
    }

    private static float resolve(float coordinate, float extent) {
        return Float.isInfinite(coordinate) ? extent : coordinate;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GradientBrush)) {
            return false;
        }
        GradientBrush that = (GradientBrush) other;
        return Objects.equals(colors, that.colors) && Objects.equals(stops, that.stops) && start == that.start && end == that.end
            && alpha == that.alpha && Objects.equals(colorStops, that.colorStops) && Objects.equals(style, that.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(colors, stops, start, end, alpha, colorStops, style);
    }
}
