/*
 * Stand-in for the UI toolkit's radial gradient brush: colours (a list of Color2, or ColorStop
 * stops) spread from center (two packed floats) out to radius. Its shader is the platform's radial
 * gradient; the toolkit stand-in draws nothing with it.
 */
package unnamed;

import java.util.List;

public final class RadialBrush extends Brush {
    public final Object colors;
    public final long center;
    public final float radius;

    public RadialBrush(Object colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public android.graphics.Shader createShader(long size) {
        int[] argb;
        float[] positions = null;
        if (colors instanceof ColorStop[]) {
            ColorStop[] stops = (ColorStop[]) colors;
            argb = new int[stops.length];
            positions = new float[stops.length];
            for (int i = 0; i < stops.length; i++) {
                argb[i] = ColorPacking.toArgb(stops[i].color.packedValue);
                positions[i] = stops[i].offset;
            }
        } else {
            List list = (List) colors;
            argb = new int[list.size()];
            for (int i = 0; i < argb.length; i++) {
                argb[i] = ColorPacking.toArgb(((Color2) list.get(i)).packedValue);
            }
        }
        if (argb.length < 2) {
            return null;
        }
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) center);
        return new android.graphics.RadialGradient(x, y, Math.max(radius, Float.MIN_VALUE), argb, positions,
                android.graphics.Shader.TileMode.CLAMP);
    }
}
