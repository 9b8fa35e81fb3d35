/*
 * Moves focus to a target chosen from the current screen route, then replays a key event held in
 * the activity's currentTrack. It returns early when progressValue is zero, the activity reports
 * loading or readiness, or any panel, sheet, drawer, focus flag, hidden state or now-playing item
 * is present. On the search screen the artist flow is the target unless forceSearch is set or it
 * is unavailable; otherwise resolver.b picks one by route.
 */
package unnamed

import android.view.KeyEvent
import kotlin.coroutines.coroutineContext
import tv.prism.MainActivity

class SearchRetryLoop(
    private val mainActivity: MainActivity,
    private val viewModel: PlayerUiState,
    private val forceSearch: Boolean,
    private val stateHolder: LibraryState,
    private val resolver: ValueCallback,
) {
    suspend fun run() {
        val artistFlow = this.stateHolder.artistFlow
        val activity: MainActivity = this.mainActivity
        if (activity.progressValue.getValue().toInt() == 0 || activity.isPlayerOpen() || activity.isActivityReady()) {
            return
        }
        if (this.viewModel.panel.getValue() != null ||
            this.viewModel.sheet.getValue() != null ||
            this.viewModel.drawer.getValue() != null ||
            this.viewModel.focused.getValue() ||
            this.viewModel.isHidden() ||
            activity.nowPlaying != null
        ) {
            return
        }
        var resolved: Callback3? =
            if (activity.screenRoute != "search" || this.forceSearch || !artistFlow.isAvailable()) {
                this.resolver.invoke(activity.screenRoute) as Callback3?
            } else {
                artistFlow
            }
        // Up to six tries, each after a pt4.i0 step; a null target fails every try.
        var count = 6
        var index = 0
        var keyTarget: MainActivity = activity
        // retry on the following frames until the target takes focus
        while (index < count) {
            pt4.i0(coroutineContext).a { }
            if (resolved != null && isEnabledSafe(resolved)) {
                break
            }
            index++
        }
        // index reaches count only when no try succeeded, since success breaks early; the held
        // event is then dropped.
        if (index >= count) {
            activity.currentTrack.setValue(null)
            return
        }
        // replay the deferred key event once focus is in place
        val value = keyTarget.currentTrack.getValue() as KeyEvent?
        if (value != null) {
            keyTarget.currentTrack.setValue(null)
            // isPaused is set only for the replay, and finally clears it even if dispatch throws.
            keyTarget.isPaused = true
            try {
                keyTarget.dispatchKeyEvent(KeyEvent(value))
            } finally {
                keyTarget.isPaused = false
            }
        }
    }
}
