/*
 * Polls the video player every 200 ms while the scope is active and copies position, buffered
 * position, duration and readiness into Compose state. It also works as a watchdog. While media is
 * present and the picture is stalled or hidden, with no message and no error, a timer runs. Once
 * that timer passes 18 seconds, it shows a message, clears the stall flag and stops playback.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.longValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PlayerStatePollingCoroutine(
    private val player: VideoPlayer,
    private val positionState: MutableLongState,
    private val bufferState: MutableLongState,
    private val durationState: MutableLongState,
    private val readyState: MutableState<Boolean>,
    private val stalledState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val mediaState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val errorFlag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var lastTickTime = SystemClock.elapsedRealtime()
        while (scope.isActive) {
            // Negative values from the player are stored as 0.
            positionState.longValue = player.currentPosition().takeIf { it >= 0 } ?: 0L
            bufferState.longValue = player.bufferedPosition().takeIf { it >= 0 } ?: 0L
            durationState.longValue = player.getDuration().takeIf { it >= 0 } ?: 0L
            readyState.value = player.isPlaying() && player.isCommandAvailable(5)
            // Give up on the video after it has failed to show for 18 seconds
            if ((stalledState.value || !visibleState.value) && mediaState.value && messageState.value.isBlank() && !errorFlag.value) {
                if (SystemClock.elapsedRealtime() - lastTickTime > 18_000L) {
                    messageState.value = "MV 画面暂时无法加载，请检查连接后重试。"
                    stalledState.value = false
                    player.setPlayWhenReady(false)
                }
            } else {
                // Any tick that fails the condition restarts the timer, so the warning needs 18 s
                // of unbroken stall. After the warning fires, the message is no longer blank,
                // which keeps resetting the timer until the message is cleared.
                lastTickTime = SystemClock.elapsedRealtime()
            }
            delay(200L)
        }
    }
}
