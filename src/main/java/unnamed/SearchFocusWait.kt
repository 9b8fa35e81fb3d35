/*
 * The search page's wait for its results to take the focus (SearchPageActions.pollingTimer): a
 * search asked from the page starts it, and the page's polling loop (PollingLoopCoroutine) stops it
 * once the focus is on the first result, or back on the keyword field when none came. StateToken
 * is the input mode that loop checks (Helper: keys or touch).
 */
package unnamed

typealias StateToken = Helper

class SearchFocusWait {
    @JvmField
    val running: MutableState<Boolean> = StateHolder(false)

    fun start() {
        running.value = true
    }

    fun stop() {
        running.value = false
    }
}
