/*
 * The search page's scroll and focus handles, made once per page and handed to its loaders and
 * key handlers: the result list's scroll state (retryGate: a new result set scrolls it back to
 * the top) and two focus requesters, primaryGate (asked first, and again when a wait gives up)
 * and secondaryGate (the place that takes the focus once the results are shown). flushPending
 * (PendingFlushJob) reads the result list as position.
 */
package unnamed

class AudioItem(
    @JvmField val retryGate: ListScrollState,
    @JvmField val primaryGate: Callback3,
    @JvmField val secondaryGate: Callback3,
) {
    val position: ListScrollState
        get() = retryGate
}
