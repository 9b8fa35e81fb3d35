/*
 * Stand-in for the UI toolkit's easing curve: maps the fraction of an animation's time that has
 * passed (0..1) to the fraction of the way its value has moved.
 */
package unnamed;

public interface Easing extends EasingCurve, CubicEasing {
    Easing LINEAR = fraction -> fraction;
    Easing FAST_OUT_SLOW_IN = new BezierEasing(0.4F, 0.0F, 0.2F, 1.0F);

    float transform(float fraction);
}
