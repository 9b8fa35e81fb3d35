/*
 * Stand-in for the UI toolkit's animation spec: how an animated value moves to its target
 * (TweenSpec, SpringSpec, RepeatableSpec). The stand-in's animations read only the duration a
 * spec gives: durationMillis is the time one run takes, -1 for a spec that never ends.
 */
package unnamed;

public interface AnimationSpec {
    long durationMillis();

    /** A fling's end for a packed position (x high): where the stand-in's fling stops at once. */
    default float project(long position) {
        return Float.intBitsToFloat((int) (position >> 32));
    }

    /** The value a fling settles on: the projected one. */
    default float resolve(float projected) {
        return projected;
    }
}
