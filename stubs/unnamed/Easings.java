/*
 * Stand-in for the UI toolkit's named easing curves: standard (the usual in-place motion),
 * DEFAULT (fast out, slow in), enter (content coming on screen decelerates) and linear.
 */
package unnamed;

public final class Easings {
    public static final Easing standard = new BezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
    public static final Easing DEFAULT = Easing.FAST_OUT_SLOW_IN;
    public static final Easing enter = new BezierEasing(0.05F, 0.7F, 0.1F, 1.0F);
    public static final Easing linear = Easing.LINEAR;

    /** The standard curve (the field's value) under the call form some screens use. */
    public static Easing standard() {
        return standard;
    }

    private Easings() {
    }
}
