/*
 * Stand-in for two library helpers that share this short name. The toolkit part: i0 remembers a
 * composable lambda for a key in the current composition (updating its body when it recomposes),
 * B clips a modifier to a shape and C makes a surface modifier (the stand-in draws nothing, so
 * both leave the chain as it is), a makes an animatable float. The media library part: the
 * assertions A (state), p and o (argument), u (element index) and y (position range). The colour
 * part: l, the D50 white point (see ColorAdaptation).
 */
package unnamed;

public final class br2 {
    private br2() {}

    public static final WhitePoint l = WhitePoint.D50;

    public static ComposableLambda2 i0(int key, Object block, Composer composer) {
        Object v = composer.rememberedValue();
        if (v == EmptyMarker.marker) {
            v = new ComposableLambda2(key, true, block);
            composer.updateRememberedValue(v);
        } else {
            ((ComposableLambda2) v).update(block);
        }
        return (ComposableLambda2) v;
    }

    public static Modifier B(Modifier modifier, Object shape) {
        return modifier;
    }

    public static Modifier C(Modifier modifier) {
        return modifier;
    }

    public static AnimationState a(float initial) {
        return new AnimationState(initial);
    }

    public static void A(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void p(boolean argument) {
        if (!argument) throw new IllegalArgumentException();
    }

    public static void o(String message, boolean argument) {
        if (!argument) throw new IllegalArgumentException(message);
    }

    public static int u(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static void y(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
