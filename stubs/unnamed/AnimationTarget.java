/*
 * Stand-in for the state of an animated value (the toolkit's animation state): its converter (a
 * LambdaPair: first turns a value into its VectorValue, second back), the value as an observable
 * state, its velocity vector, the frame time it was last updated at, the time it finished, and
 * whether an animation runs it.
 */
package unnamed;

public final class AnimationTarget {
    public final LambdaPair converter;
    public final MutableState state;
    public VectorValue vector;
    public long timestamp;
    public long finishedTime;
    public boolean running;

    public AnimationTarget(LambdaPair converter, Object value, VectorValue vector, long timestamp, long finishedTime, boolean running) {
        this.converter = converter;
        this.state = new StateHolder(value);
        this.vector = vector != null ? vector : new VectorValue(1);
        this.timestamp = timestamp;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    public AnimationTarget(LambdaPair converter, Object value) {
        this(converter, value, null, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
