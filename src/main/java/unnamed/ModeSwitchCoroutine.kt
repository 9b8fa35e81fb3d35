/*
 * Switches the screen mode after an idle delay of delayMinutes. It only starts if enabled, checked
 * and not active, and if nothing is playing, dimmed, screen-off, pending or downloading. After the
 * wait, the mode string sets Immersion, calls closer, or sets Gallery.
 */
package unnamed

import kotlinx.coroutines.delay

class ModeSwitchCoroutine(
    @JvmField val delayMinutes: Int,
    @JvmField val enabledFlag: Boolean,
    @JvmField val checkedFlag: Boolean,
    @JvmField val activeFlag: Boolean,
    @JvmField val playingFlag: Boolean,
    @JvmField val dimmedFlag: Boolean,
    @JvmField val screenOffFlag: Boolean,
    @JvmField val mode: String,
    @JvmField val closer: Action4,
    @JvmField val playingState: StateValue<Boolean>,
    @JvmField val pendingTask: StateValue<Any?>,
    @JvmField val downloadState: StateValue<Boolean>,
    @JvmField val modeState: StateValue<ImmersionMode>,
) {
    suspend fun invokeSuspend() {
        if (delayMinutes <= 0 || !enabledFlag || !checkedFlag || activeFlag) return
        if (playingState.value ||
            playingFlag ||
            dimmedFlag ||
            screenOffFlag ||
            pendingTask.value != null ||
            downloadState.value
        ) {
            return
        }
        // Example: 5 minutes gives 300000 ms. The conditions are not checked again after the wait.
        delay(delayMinutes * 60_000L)
        if (mode == "immersion") {
            modeState.value = ImmersionMode.Immersion
            return
        }
        if (mode == "screen_off") {
            closer.invoke()
            return
        }
        // Any mode other than "immersion" or "screen_off" falls through to Gallery.
        modeState.value = ImmersionMode.Gallery
    }
}
