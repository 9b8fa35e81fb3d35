/*
 * Stand-in for the toolkit's target-based animation: from initialValue to targetValue over the
 * time its spec gives (-1 for a spec that never ends), valued through the spec's easing. Values
 * that are not numbers jump to the target at the start.
 */
package unnamed;

public final class TimedAnimation {
    public final AnimationSpec spec;
    public final LambdaPair converter;
    public final Object initialValue;
    public final Object targetValue;

    public TimedAnimation(AnimationSpec spec, LambdaPair converter, Object initialValue, Object targetValue) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }

    /** The run's length in nanoseconds, -1 when it never ends. */
    public long durationNanos() {
        long ms = spec.durationMillis();
        return ms < 0 ? -1L : ms * 1_000_000L;
    }

    public boolean isFinished(long playTimeNanos) {
        long duration = durationNanos();
        return duration >= 0 && playTimeNanos >= duration;
    }

    public Object valueAt(long playTimeNanos) {
        if (!(initialValue instanceof Number) || !(targetValue instanceof Number)) {
            return targetValue;
        }
        if (isFinished(playTimeNanos)) {
            return targetValue;
        }
        float from = ((Number) initialValue).floatValue();
        float to = ((Number) targetValue).floatValue();
        float f = AnimationState.fraction(spec, playTimeNanos / 1_000_000L);
        return from + (to - from) * f;
    }
}
