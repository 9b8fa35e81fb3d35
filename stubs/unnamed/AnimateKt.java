/*
 * Part of the UI toolkit stand-in (see Composer): states under the names the screens create them
 * by — mutable states, states remembered and updated each composition, derived states computed on
 * read (their reads of other states are recorded like any read) — and the modifiers of that file.
 */
package unnamed;

public final class AnimateKt {
    private AnimateKt() {
    }

    public static StateHolder mutableStateOf(Object value) {
        return new StateHolder(value, EqualityPolicy.DEFAULT);
    }

    public static StateHolder mutableStateOf(Object value, EqualityPolicy policy) {
        return new StateHolder(value, policy);
    }

    public static StateHolder stateOf(Object value) {
        return mutableStateOf(value);
    }

    public static StateHolder createState(Object value) {
        return mutableStateOf(value);
    }

    public static StateHolder mutableState(Object value) {
        return mutableStateOf(value);
    }

    public static StateHolder mutableOf(Object value) {
        return mutableStateOf(value);
    }

    /** A state remembered at this place that holds the latest value given. */
    /** A tween (AnimationSpecs'), under the player screens' name. */
    public static TweenSpec tween(int duration, int mask, Object easing) {
        return AnimationSpecs.tween(duration, mask, (Easing) easing);
    }

    public static StateHolder rememberUpdatedState(Object value, Composer composer) {
        composer.startReplaceGroup(-1058319986);
        Object slot = composer.rememberedValue();
        StateHolder state;
        if (slot == Composer.EMPTY) {
            state = mutableStateOf(value);
            composer.updateRememberedValue(state);
        } else {
            state = (StateHolder) slot;
            state.setValue(value);
        }
        composer.endReplaceGroup();
        return state;
    }

    public static StateHolder updatedStateOf(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    /** A state whose value is calculation's result, computed when read. */
    public static ReadOnlyState derivedState(Object calculation, EqualityPolicy policy) {
        ValueState<Object> state = () -> Invoke.call0(calculation);
        return state;
    }

    public static ReadOnlyState derivedState(Object calculation) {
        return derivedState(calculation, EqualityPolicy.DEFAULT);
    }

    /** The stand-in draws nothing: background and gradient modifiers leave the modifier as it is. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier;
    }

    public static Modifier backgroundGradient(Modifier modifier, Object brush, Object shape, int mask) {
        return modifier;
    }
}
