/*
 * Suspend helpers for screen transitions. One restores the activity's queue at its last index. The
 * others drive an AnimationState value with snapTo and animateTo, skipping the animation when animate is
 * false.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import tv.prism.MainActivity

class ActivityTransitionTask {
    suspend fun runRestore(activity: MainActivity, library: LibraryState, animate: Boolean) {
        val index = activity.queue.lastIndex
        ComposeUtils.restoreQueue(activity, library, animate, index)
    }

    suspend fun runAnimateAfterResume(owner: Lifecycle, animation: AnimationState<Float, Any?>, animate: Boolean) {
        if (animate) {
            // Nothing is scheduled when animate is false.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED, AnimationSequenceCoroutine3(animation, null, 9))
        }
    }

    suspend fun runLoginFade(status: LoginStatus, animation: AnimationState<Float, Any?>, animate: Boolean) {
        // When animation is off, or login status is anything but Waiting, the value jumps straight
        // to 1.
        if (!animate || status != LoginStatus.Waiting) {
            animation.snapTo(1f)
            return
        }

        // Resetting to 0 first means the animation toward 1 always starts from 0.
        animation.snapTo(0f)
        animation.animateTo(1f, nn.W(640, 2, Dispatchers2.default), null)
    }

    suspend fun runFadeOutThenAction(animation: AnimationState<Float, Any?>, action: Action, animate: Boolean) {
        if (animate) {
            animation.animateTo(0f, nn.W(180, 2, Dispatchers2.default), null)
        }
        // action.invoke() is called whether or not animate is set, and only after any fade-out
        // returns.
        action.invoke()
    }
}
