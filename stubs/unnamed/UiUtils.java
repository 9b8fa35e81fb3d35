/*
 * Stand-in (see Composer): toolkit helpers under the name UiUtils: equality, padding, clip and the
 * remembered composable lambda, as their other names do (BoxLayout.padding, ComposableLambda.i0).
 */
package unnamed;

public final class UiUtils {
    private UiUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** value kept within min..max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Padding on the four sides; mask names the sides left at their default 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return BoxLayout.padding(modifier == null ? Modifier.Companion : modifier, start, top, end, bottom);
    }

    /** Clipping draws nothing in the stand-in: the chain stays. */
    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }

    public static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }
}
