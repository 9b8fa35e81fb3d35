/*
 * Stand-in for the toolkit's motion easings: enter is the emphasised decelerating curve that
 * content coming on screen takes.
 */
package unnamed;

public final class MotionEasings {
    public static final Easing enter = new BezierEasing(0.05F, 0.7F, 0.1F, 1.0F);

    private MotionEasings() {
    }
}
