/*
 * Drives an AnimationDrawable frame by frame with an ObjectAnimator on its currentIndex property,
 * forward or backward. A FrameInterpolator is given each frame's duration in playback order, so
 * animator time moves through the frames at their own lengths rather than evenly. The total of
 * those durations becomes the animator's duration. The lifecycle overrides only cancel, reverse or
 * start that one animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class AnimatedFrameDrawable extends AacUiUtil {
    public final boolean reversed;
    public final ObjectAnimator animator;

    public AnimatedFrameDrawable(AnimationDrawable drawable, boolean reverseFrames, boolean reversed) {
        int frameCount = drawable.getNumberOfFrames();
        // When reverseFrames is set, the index animates from the last frame down to 0.
        int start = reverseFrames ? frameCount - 1 : 0;
        int end = reverseFrames ? 0 : frameCount - 1;

        FrameInterpolator frameInterpolator = new FrameInterpolator();
        int frameCount1 = drawable.getNumberOfFrames();
        frameInterpolator.frameCount = frameCount1;
        int[] durations = frameInterpolator.frameDurations;
        // The durations array is reused unless it is missing or too short; a longer array keeps
        // stale tail entries, which frameCount excludes.
        if (durations == null || durations.length < frameCount1) {
            frameInterpolator.frameDurations = new int[frameCount1];
        }
        int[] durationArray = frameInterpolator.frameDurations;
        int totalDuration = 0;
        for (int i = 0; i < frameCount1; i++) {
            int index = reverseFrames ? frameCount1 - i - 1 : i;
            // Durations are stored in playback order: frames lasting 100 and 50 ms, reversed, give
            // [50, 100] with a total of 150.
            totalDuration += durationArray[i] = drawable.getDuration(index);
        }
        frameInterpolator.totalDuration = totalDuration;

        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", start, end);
        AnimatorHelper.setAutoCancel(animator, true);
        animator.setDuration(frameInterpolator.totalDuration);
        animator.setInterpolator(frameInterpolator);

        this.reversed = reversed;
        this.animator = animator;
    }

    @Override
    public final boolean isEnabled() {
        // Returns the separate reversed flag, not reverseFrames.
        return reversed;
    }

    @Override
    public final void onStop() {
        animator.cancel();
    }

    @Override
    public final void onDetach() {
        animator.reverse();
    }

    @Override
    public final void onDestroyView() {
        animator.start();
    }
}
