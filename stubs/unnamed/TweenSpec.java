/*
 * Stand-in for the UI toolkit's tween: the value moves over durationMillis after delayMillis along
 * the easing curve.
 */
package unnamed;

import java.util.Objects;

/**
 * Animates nothing here, unlike the toolkit's tween; durationMillis() sums delay and duration (100
 * plus 300 gives 400).
 */
public final class TweenSpec implements AnimationSpec {
    public final int duration;
    public final int delay;
    public final Easing easing;

    public TweenSpec(int duration, int delay, Easing easing) {
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }

    @Override
    public long durationMillis() {
        return (long) delay + duration;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TweenSpec && ((TweenSpec) other).duration == duration && ((TweenSpec) other).delay == delay
            && Objects.equals(((TweenSpec) other).easing, easing);
    }

    @Override
    public int hashCode() {
        return (duration * 31 + delay) * 31 + Objects.hashCode(easing);
    }
}
