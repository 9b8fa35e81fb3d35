/*
 * Part of the UI toolkit stand-in (see Composer): the float animatable under a name the player
 * screens (DisplayComponents) declare it by; AnimationState, the stand-in's Animatable, is it.
 */
package unnamed;

public interface AnimatedFloat extends FloatAnimatable {
}
