/*
 * Stand-in for the UI toolkit's spring: dampingRatio 1 means no bounce, stiffness how fast it pulls
 * (1500 medium); visibilityThreshold the distance at which it counts as settled. durationMillis
 * estimates the settling time of the damped spring (4 time constants).
 */
package unnamed;

import java.util.Objects;

public final class SpringSpec implements AnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public long durationMillis() {
        double omega = Math.sqrt(stiffness);
        double decay = Math.max(dampingRatio, 0.05) * omega;
        return (long) Math.ceil(4000.0 / decay);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpringSpec && ((SpringSpec) other).dampingRatio == dampingRatio && ((SpringSpec) other).stiffness == stiffness
            && Objects.equals(((SpringSpec) other).visibilityThreshold, visibilityThreshold);
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(dampingRatio) * 31 + Float.hashCode(stiffness)) * 31 + Objects.hashCode(visibilityThreshold);
    }
}
