/*
 * Part of the UI toolkit stand-in (see Composer): remembered composable lambdas (i0, composableLambda,
 * rememberLambda: one ComposableLambda2 per place, its body updated each composition), with the
 * checks and small helpers its callers name under the same class.
 */
package unnamed;

import java.util.Map;

public final class ComposableLambda {
    private ComposableLambda() {
    }

    /** The composable lambda of this place, keyed by key, running block. */
    public static ComposableLambda2 i0(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        ComposableLambda2 lambda;
        if (slot == Composer.EMPTY) {
            lambda = new ComposableLambda2(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambda2) slot;
            lambda.update(block);
        }
        composer.endReplaceGroup();
        return lambda;
    }

    public static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return i0(key, block, composer);
    }

    public static ComposableLambda2 rememberLambda(int key, Object block, Composer composer) {
        return i0(key, block, composer);
    }

    /** Argument check: IllegalArgumentException when false. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireMatch(boolean condition) {
        check(condition);
    }

    /** State check: IllegalStateException when false. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Null check: NullPointerException naming the parameter when null. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** The number under key as a Long, or null. */
    public static Long readLong(String key, Map map) {
        Object v = map == null ? null : map.get(key);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    /** The stand-in draws and lays out nothing: clip and wrap-content leave the modifier. */
    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }

    public static Modifier wrapContent(Modifier modifier) {
        return modifier;
    }

    /**
     * A radial gradient through colour stops (offset, colour) from center (two packed floats); bit
     * 8 of mask leaves the radius out, so the gradient reaches as far as the area (ThemeDrawer).
     */
    public static RadialBrush radialStops(ColorStop[] stops, long center, int mask) {
        return new RadialBrush(stops, center, Float.POSITIVE_INFINITY);
    }

    /** A vertical gradient through colors from startY to endY (ThemeDrawer's lower fade). */
    public static GradientBrush linearStops(java.util.List colors, float startY, float endY, int mask) {
        return Brush.verticalGradient(colors, startY, endY, mask);
    }

    /** A linear gradient through colors from the top left corner to the far (bottom right) one. */
    public static GradientBrush gradientFromColors(java.util.List colors) {
        return new GradientBrush(colors, null, 0L, Brush.INFINITE_OFFSET);
    }

    /** A packed int size (width high, height low) as a packed float size. */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
