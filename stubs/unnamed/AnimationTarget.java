/*
 * Stand-in for the running state of an animated value (the toolkit's internal animation state):
 * the value as an observable state, its velocity vector, the frame time it was last updated at,
 * whether an animation is running, and its converter.
 */
package unnamed;

public final class AnimationTarget {
    public final VectorConverter converter;
    public final MutableState state;
    public VectorValue vector;
    public long timestamp = Long.MIN_VALUE;
    public boolean running;

    public AnimationTarget(VectorConverter converter, Object initialValue) {
        this.converter = converter;
        this.state = new StateHolder(initialValue, EqualityPolicy.DEFAULT);
        this.vector = new VectorValue(1);
    }
}
