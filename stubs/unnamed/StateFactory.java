/*
 * Part of the UI toolkit stand-in (see Composer): states made by the screens under the names they
 * call — a mutable state of a value (StateHolder), and rememberSaveable, which remembers what init
 * makes while its inputs stay the same (the stand-in saves no instance state, so the saver is
 * kept only).
 */
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static StateHolder mutableStateOf(Object value) {
        return AnimateKt.mutableStateOf(value);
    }

    public static StateHolder newMutableState(Object value) {
        return mutableStateOf(value);
    }

    public static StateHolder createState(Object value) {
        return mutableStateOf(value);
    }

    public static StateHolder newState(Object value) {
        return mutableStateOf(value);
    }

    public static Object rememberSaveable(Object[] inputs, Object saver, Object init, Composer composer, int changed) {
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.EMPTY) {
            value = Invoke.call0(init);
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
