/*
 * Stand-in for the UI toolkit's background modifier (see Composer): the stand-in draws nothing, so
 * a background leaves the modifier as it is.
 */
package unnamed;

public final class AnimationKey {
    private AnimationKey() {
    }

    public static Modifier background(Modifier modifier, Object background) {
        return modifier;
    }
}
