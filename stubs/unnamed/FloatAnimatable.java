/*
 * Part of the UI toolkit stand-in (see Composer): the float animatable under a name the player
 * screens (DisplayComponents) declare it by; AnimationState, the stand-in's Animatable, is it.
 */
package unnamed;

public interface FloatAnimatable {
    /** The current value (AnimationState's). */
    default Object value() {
        return ((AnimationState) (Object) this).getValue();
    }
}
