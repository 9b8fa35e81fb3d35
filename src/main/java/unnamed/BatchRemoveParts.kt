/*
 * What BatchRemoveAction's file names beside the library: the library tab's batch selection
 * (SelectionOptions, finishBatchAction) and the list pieces ScrollToAnchorEffect reads (the list's
 * host, item bounds, the key of an item, the pending and selected keys, the scroll it runs).
 */
package unnamed

import tv.prism.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The library tab's batch selection: the keys picked, and whether picking is on. */
class SelectionOptions {
    @JvmField
    val selected = StateHolder<Set<Any?>>(emptySet())

    @JvmField
    val selecting = StateHolder(false)
}

/** After a batch removal went through: the picks are dropped and the tab leaves picking. */
fun finishBatchAction(
    activity: MainActivity, state: PlayerUiState, repository: CoroutineScope, pending: CoroutineScope,
    options: SelectionOptions, settings: LibraryState,
) {
    options.selected.value = emptySet()
    options.selecting.value = false
}

/** The list that ScrollToAnchorEffect scrolls: what it resets when the list turns empty. */
fun interface ListHost {
    fun reset()
}

fun reset(host: ListHost) = host.reset()

/** Where an item (or a key's anchor) was placed: its top. */
class ItemBounds(@JvmField val top: Float)

fun positionOf(bounds: ItemBounds?): Float? = bounds?.top

/** The scroll request that brings an item into view. */
fun interface KeyResolver {
    fun resolve(item: Any?): Any?
}

/** A key held as a state (the pending and the selected key of ScrollToAnchorEffect). */
typealias KeyState = StateHolder<String?>

/** Runs the scroll of a request; true once it has run. */
suspend fun runScroll(request: ScrollRequest, scroll: suspend () -> Unit): Boolean {
    scroll()
    return true
}
