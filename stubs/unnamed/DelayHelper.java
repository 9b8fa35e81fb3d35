/*
 * Part of the UI toolkit stand-in (see Composer): the base that AbstractPanel extends, with the
 * int state factory that the screens call through it (intStateOf: an observable int, the toolkit's int state AttemptCounter); and
 * memoize, the media engine's supplier that computes its value once (AudioFocusManager's AudioManager).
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
}
