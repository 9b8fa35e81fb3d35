/*
 * Part of the UI toolkit stand-in (see Composer): the base that AbstractPanel extends, with the
 * int state factory that the screens call through it (intStateOf: an observable int, the toolkit's int state AttemptCounter); and
 * memoize, the media engine's supplier that computes its value once (AudioFocusManager's AudioManager);
 * moveBy and animateMoveBy, the scroll of a scroll state (ItemState) by a distance in pixels.
 */
package unnamed;

public abstract class DelayHelper {
    /** A value computed once, on first use (the media engine's memoizing supplier). */
    public static LazyValue memoize(Action supplier) {
        return new LazyValue(supplier);
    }

    /** A new observable int holding initial. */
    public static AttemptCounter intStateOf(int initial) {
        return new AttemptCounter(initial);
    }

    /** Scrolls state by delta pixels, kept within 0 and its largest offset; returns the distance moved. */
    public static float moveBy(ItemState state, float delta) {
        int offset = state.value.getValue();
        int target = (int) Math.max(0L, Math.min((long) state.maxValue, offset + (long) delta));
        state.value.setValue(target);
        return target - offset;
    }

    /** moveBy over spec: the stand-in has no frames to animate over, so the scroll lands at once. */
    public static float animateMoveBy(ItemState state, float delta, Object spec) {
        return moveBy(state, delta);
    }
}
