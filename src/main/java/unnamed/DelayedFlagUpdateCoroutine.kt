/*
 * Turns episode preview mode on, then turns it off after delayMs, but only while video is playing
 * with no menu, dialog, URL text, player error, stream chooser or episode dialog present.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.PlayerFailure as PlayerError

suspend fun delayedFlagUpdateCoroutine(
    delayMs: Long,
    showEpisodePreviewMode: MutableState<Boolean>,
    videoPlaying: MutableState<Boolean>,
    menuOrDialogShowing: MutableState<Boolean>,
    customUiClosed: MutableState<Boolean>,
    urlExists: MutableState<String>,
    showPlayerError: MutableState<PlayerError?>,
    showStreamChooser: MutableState<Boolean>,
    showEpisodeDialog: MutableState<Boolean>
) {
    showEpisodePreviewMode.value = true
    // The conditions are checked only once, before the delay; if any one fails, the flag stays
    // true.
    if (videoPlaying.value && !menuOrDialogShowing.value && !customUiClosed.value &&
        urlExists.value.isBlank() && showPlayerError.value == null && !showStreamChooser.value &&
        !showEpisodeDialog.value
    ) {
        delay(delayMs)
        showEpisodePreviewMode.value = false
    }
}
