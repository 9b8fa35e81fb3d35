/*
 * Drives the controller's value from track, visibility and login changes. The shared state
 * remembers the last track key, and the flag chooses animated changes over instant ones.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StateRefreshJob(
    val kind: Any?,
    val flag: Boolean,
    val secondary: Any?,
    val controller: AnimationState<Float, Any?>,
    val state: MutableState<Any?>
) {
    suspend fun refreshTrack(track: Song?, style: PerformanceMode) {
        val key = track?.getKey()
        // The same key, including null after null, returns early so a repeat doesn't restart the
        // fade.
        if (key == state.value) {
            return
        }
        state.value = key
        // Without the flag, or in Lite style, the value jumps straight to 1.
        if (!flag || style == PerformanceMode.Lite) {
            controller.snapTo(1.0f)
            return
        }
        // Start hidden, then fade in
        controller.snapTo(0.0f)
        val spec = nn.W(240, 2, kp0.a)
        controller.animateTo(1.0f, spec)
    }

    suspend fun refreshVisibility(primary: ValueCallback, secondary: MutableState<Any?>) {
        if (!(state.value as Boolean)) {
            return
        }
        if (flag) {
            val spec = nn.W(150, 6, null)
            controller.animateTo(0.0f, spec)
        }
        primary.invoke(secondary.value as u11)
    }

    suspend fun refreshLogin(kind: LoginStatus, holder: Lifecycle) {
        // Any status but Confirmed sets the value to 0 at once.
        if (kind != LoginStatus.Confirmed) {
            controller.snapTo(0.0f)
        } else {
            val tracker = BooleanRef(0)
            val fade = BrightnessFadeCoroutine(flag, controller, tracker, state, null, 7)
            holder.repeatOnLifecycle(Lifecycle.State.RESUMED, fade::invoke)
        }
    }
}
