/*
 * Part of the UI toolkit stand-in (see Composer): states under the names some screens create them
 * by (see AnimateKt), and the motion duration scale of a coroutine context.
 */
package unnamed;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static StateHolder mutableStateOf(Object value) {
        return AnimateKt.mutableStateOf(value);
    }

    public static StateHolder mutableStateOf(Object value, EqualityPolicy policy) {
        return AnimateKt.mutableStateOf(value, policy);
    }

    public static StateHolder stateOf(Object value) {
        return AnimateKt.mutableStateOf(value);
    }

    public static StateHolder createState(Object value) {
        return AnimateKt.mutableStateOf(value);
    }

    public static ReadOnlyState derivedStateOf(Object calculation, EqualityPolicy policy) {
        return AnimateKt.derivedState(calculation, policy);
    }

    public static ReadOnlyState derivedStateOf(Object calculation) {
        return AnimateKt.derivedState(calculation);
    }

    /** The animation duration scale in context: 1 (no scale is set in the stand-in). */
    public static float frameOf(Object context) {
        return 1.0F;
    }
}
