/*
 * Stand-in for the UI toolkit's brush: what a shape, border or text is painted with. The gradient
 * factories take a list of colours (Color2) and the start and end of the gradient along one axis;
 * bit 2 of mask means "start left out" (0), bit 4 "end left out" (infinity, the far edge).
 */
package unnamed;

import java.util.List;

public abstract class Brush {
    public static final long INFINITE_OFFSET = 0x7F8000007F800000L;

    /** The brush's own size as two packed floats; unspecified (NaN, NaN) when it fills any size. */
    public long intrinsicSize() {
        return 0x7FC000007FC00000L;
    }

    /** The platform shader this brush paints with over an area of the given packed size; null if none. */
    public android.graphics.Shader createShader(long size) {
        return null;
    }

    static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static GradientBrush verticalGradient(List colors, float startY, float endY, int mask) {
        float start = (mask & 2) != 0 ? 0.0F : startY;
        float end = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        return new GradientBrush(colors, null, offset(0.0F, start), offset(0.0F, end));
    }

    /** A vertical gradient through colour stops (offset, colour) over the whole height. */
    public static GradientBrush verticalGradient(ColorStop[] colorStops, long tileMode, int mask) {
        java.util.List colors = new java.util.ArrayList();
        java.util.List offsets = new java.util.ArrayList();
        for (ColorStop stop : colorStops) {
            colors.add(stop.color);
            offsets.add(stop.offset);
        }
        return new GradientBrush(colors, offsets, offset(0.0F, 0.0F), offset(0.0F, Float.POSITIVE_INFINITY));
    }

    public static GradientBrush horizontalGradient(List colors, float startX, float endX, int mask) {
        float start = (mask & 2) != 0 ? 0.0F : startX;
        float end = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endX;
        return new GradientBrush(colors, null, offset(start, 0.0F), offset(end, 0.0F));
    }
}
