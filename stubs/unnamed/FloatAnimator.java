/*
 * Part of the UI toolkit stand-in (see Composer): the float animatable under a name the player
 * screens (DisplayComponents) declare it by; AnimationState, the stand-in's Animatable, is it.
 */
package unnamed;

public interface FloatAnimator extends FloatAnimatable {
    /** States that follow a target: the screens' animate-as-state calls land on the target at once. */
    static StateHolder animateDp(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(new Dp(target), composer);
    }

    static StateHolder animateFloat(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }

    static StateHolder animateAsState(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }
}
