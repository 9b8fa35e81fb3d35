/*
 * Part of the UI toolkit stand-in (see Composer): a state an animation drives (the rename card's
 * offset); the stand-in's animations land at once, so any state (StateHolder) is one.
 */
package unnamed;

public interface AnimatedValueState<T> extends ReadOnlyState<T> {
}
