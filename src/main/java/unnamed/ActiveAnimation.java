/*
 * Bundles one animation's spec, extra data, duration and completion callback. Its current value
 * and running flag are kept in observable state, so readers see them change.
 */
package unnamed;

/**
 * Holds the state of a running animation.
 */
public final class ActiveAnimation {
    public final LambdaPair spec;
    public final Object data;
    public final long duration;
    public final Action onFinished;
    public final MutableState valueState;
    public VectorValue interpolator;
    public long startTime;
    public long lastFrameTime;
    public final MutableState isRunning;

    public ActiveAnimation(Object initialValue, LambdaPair spec, VectorValue initialInterpolator, long startTime, Object data, long duration, Action onFinished) {
        this.spec = spec;
        this.data = data;
        this.duration = duration;
        this.onFinished = onFinished;

        this.valueState = new StateHolder(initialValue);
        // The interpolator is a copy of the initial one and stays mutable, as do the two time
        // fields.
        this.interpolator = initialInterpolator.copy();
        this.startTime = startTime;
        // Starts at Long.MIN_VALUE, below any real frame timestamp.
        this.lastFrameTime = Long.MIN_VALUE;
        this.isRunning = new StateHolder(Boolean.TRUE);
    }

    /**
     * Marks the animation as finished and triggers the onFinished callback.
     */
    public final void finish() {
        // isRunning is cleared before onFinished runs, so the callback already sees the animation
        // as stopped. Each call to finish runs onFinished again.
        isRunning.setValue(false);
        onFinished.invoke();
    }
}
