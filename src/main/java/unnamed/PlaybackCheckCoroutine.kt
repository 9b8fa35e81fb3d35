/*
 * Detects a single tap on the player surface and forwards it to onPlayerTap together with the
 * captured state holders. It follows the first pointer from down to up in the Initial pass, so it
 * sees events before child handlers do. The gesture stops counting as a tap if a second pointer
 * appears, the pointer is consumed, or it moves beyond the touch slop. Each call of run handles
 * one gesture and then returns.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal class PlaybackCheckCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val playingState: MutableState<Boolean>,
    private val autoPlay: Boolean,
    private val titleState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val shuffleState: MutableState<*>,
    private val repeatState: MutableState<*>,
    private val playlist: MutableLongState,
    private val volumeState: MutableState<*>,
    private val settings: FocusRequester?,
    private val session: MutableIntState
) {
    suspend fun AwaitPointerEventScope.run() {
        val playback = awaitFirstDown(false, PointerEventPass.Initial)
        val playbackPositionMs = playback.position
        val startTokenMs = playback.uptimeMillis
        // This starts true when the down event was already consumed, which rules out a tap from
        // the outset.
        var signalPlaying = playback.isConsumed
        // This holds the touch slop distance, which is compared against how far the pointer has
        // moved from where it went down.
        val latestVisibleTokenMs = viewConfiguration.touchSlop
        val cutoffMs = viewConfiguration.longPressTimeoutMillis
        while (true) {
            val frame = awaitPointerEvent(PointerEventPass.Initial)
            if (frame.changes.size > 1) {
                signalPlaying = true
            }
            // If the tracked pointer is no longer in the event, the gesture ends without a tap.
            val token = frame.changes.firstOrNull { it.id == playback.id } ?: return
            if (token.isConsumed || (token.position - playbackPositionMs).getDistance() > latestVisibleTokenMs) {
                signalPlaying = true
            }
            if (token.pressed) {
                continue
            }
            // A short press that stayed within the touch slop counts as a tap
            val tokenAgeMs = token.uptimeMillis - startTokenMs
            // Example: a down at uptime 1000 and an up at 1300 count as a tap only if the
            // long-press timeout is greater than 300 ms.
            if (!signalPlaying && tokenAgeMs < cutoffMs) {
                val autoRecoveryScheduled =
                    loadingState.value && !playingState.value
                onPlayerTap(
                    autoPlay,
                    titleState,
                    errorState,
                    shuffleState,
                    repeatState,
                    playlist,
                    volumeState,
                    settings,
                    session,
                    autoRecoveryScheduled
                )
            }
            return
        }
    }
}
