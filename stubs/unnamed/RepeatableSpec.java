/*
 * Stand-in for the UI toolkit's repeated animation: runs animation iterations times (-1 for ever)
 * in repeatMode, the first run shifted by initialStartOffset.
 */
package unnamed;

public final class RepeatableSpec implements AnimationSpec {
    public final AnimationSpec animation;
    public final RepeatMode repeatMode;
    public final long initialStartOffset;
    public final int iterations;

    public RepeatableSpec(int iterations, AnimationSpec animation, RepeatMode repeatMode, long initialStartOffset) {
        this.iterations = iterations;
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.initialStartOffset = initialStartOffset;
    }

    @Override
    public long durationMillis() {
        return iterations < 0 ? -1L : iterations * animation.durationMillis();
    }
}
