/*
 * Scrolls a page to an index and then tries to move focus. It first tries source through
 * requestFocusAfter when source is among the marker's requesters. Failing that, it retries over up
 * to six frames.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RetryCoroutine2(
    private val scope: LibraryState,
    private val index: Int,
    private val nextIndex: Boolean,
    private val force: NoOpMarker,
    private val source: FocusRequester?,
    private val config: FocusRequester?,
    private val list: Map<String, Any?>,
    private val playNow: Float?,
    private val startTab: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scrollToIndex(scope.pageFocus, index, nextIndex)
        val sourceIndex = force.requesters.indexOf(source)
        if (sourceIndex >= 0 && source != null) {
            if (requestFocusAfter(source, FocusAtIndex(force, sourceIndex))) {
                return
            }
        }
        // Retry on the following frames; from the third attempt on, fall back to config
        for (attemptIndex in 0 until 6) {
            // Each attempt first waits one frame. After six failed attempts the method returns
            // without moving focus.
            withFrameNanos { }
            val target = pickFocusTarget(force, list, playNow, startTab)
                ?: if (attemptIndex >= 2) config else null
            if (target != null) {
                // An exception from requestFocus counts as a failed attempt.
                if (runCatching { target.requestFocus() }.getOrDefault(false)) {
                    return
                }
            }
        }
    }
}
