/*
 * Picks how a loaded image appears. An ImageSuccess result not served from the memory cache fades
 * in over durationMillis, and any other result gets a CrossFadeTransition that takes no duration.
 */
package unnamed;

public final class DurationTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    public DurationTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Non-positive durations are logged and rejected; throw null raises a
        // NullPointerException.
        if (durationMillis <= 0) {
            Logger2.failCheck("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final ImageTransition transform(TransitionTarget target, ImageResult result) {
        boolean isImageSource = result instanceof ImageSuccess;
        if (isImageSource) {
            CacheStrategy source = ((ImageSuccess) result).source;
            if (source != CacheStrategy.MEMORY_CACHE) {
                return new FadeTransition(target, result, this.durationMillis);
            }
        }
        return new CrossFadeTransition(target, result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationTransitionFactory)) {
            return false;
        }
        int otherDuration = ((DurationTransitionFactory) obj).durationMillis;
        return this.durationMillis == otherDuration;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only the duration; for example, 300 gives 300 *
        // 31 + 1237 = 10537.
        return (this.durationMillis * 31) + 1237;
    }
}
