/*
 * Two suspendable actions are here. BatchRemoveAction first checks the filter value, then the
 * removeAll flag, then whether a playlist id is given, and makes one matching library call on the
 * selection. It then posts a status message with the selection size and calls finishBatchAction.
 * ScrollToAnchorEffect consumes a pending key. After one frame, it scrolls to the visible item
 * positioned nearest the key's anchor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import unnamed.FrameClocks.monotonicFrameClock as frameClock
import tv.prism.MainActivity

class BatchRemoveAction(
    private val activity: MainActivity,
    private val selection: Set<Any?>,
    private val removeAll: Boolean,
    private val playlistId: String?,
    private val state: PlayerUiState,
    private val filter: ReadOnlyState<*>,
    private val repository: CoroutineScope,
    private val pending: CoroutineScope,
    private val options: SelectionOptions,
    private val settings: LibraryState,
) {
    /**
     * The branch order decides the call: with filter "recent", the first branch runs even if
     * removeAll is true or playlistId is set.
     */
    suspend operator fun invoke() {
        val slot1 = activity.status
        try {
            try {
                val slot0 = activity.libraryRepository
                when {
                    filter.value == "recent" -> {
                        slot0.removeRecent(selection)
                        slot1.value = "已删除 ${selection.size} 条播放记录"
                    }
                    filter.value == "artists" || filter.value == "albums" -> {
                        slot0.removeSubjects(selection)
                        slot1.value = "已移除 ${selection.size} 个收藏"
                    }
                    removeAll -> {
                        slot0.deletePlaylists(selection)
                        slot1.value = "已删除 ${selection.size} 个歌单"
                    }
                    playlistId != null -> {
                        slot0.removePlaylistSongs(playlistId, selection)
                        slot1.value = "已从歌单移出 ${selection.size} 首"
                    }
                    else -> {
                        // Favorites lose every element of selection; an empty selection leaves
                        // them unchanged and the message reports 0.
                        slot0.updateFavorites { favorites -> favorites - selection }
                        slot1.value = "已取消收藏 ${selection.size} 首"
                    }
                }
                // Reached only when the chosen library call returns without throwing.
                finishBatchAction(activity, state, repository, pending, options, settings)
            } catch (e: CancellationException) {
                // Rethrown so cancellation is neither shown in the status nor treated as a
                // failure.
                throw e
            } catch (e: Exception) {
                slot1.value = e.message ?: "操作失败"
                state.setSearching(false)
            }
        } finally {
            // Clears the active flag after success, failure and cancellation alike.
            state.active.value = false
        }
    }
}

class ScrollToAnchorEffect(
    private val requireItems: Boolean,
    private val items: List<Any?>,
    private val host: ListHost,
    private val anchorBounds: Map<String, ItemBounds>,
    private val listState: ListScrollState,
    private val keyResolver: KeyResolver,
    private val pendingKey: KeyState,
    private val itemBounds: Map<Int, ItemBounds>,
    private val selectedKey: KeyState,
) {
    suspend operator fun invoke() {
        // With no key nothing happens; when items are required but empty, the key stays pending
        // for a later run.
        val key = pendingKey.value ?: return
        if (requireItems && items.isEmpty()) return
        // Wait one frame so the list has been laid out before it is measured
        frameClock(coroutineContext).awaitFrame { }
        // An empty list after the frame resets the host and drops the key without scrolling.
        if (items.isEmpty()) {
            reset(host)
            pendingKey.value = null
            return
        }
        val anchor: Float? = positionOf(anchorBounds[key])
        val layout = listState.layoutInfo()
        // Items of the list that are at least partly inside the viewport
        val visible = layout.visibleItems.filter { item ->
            item.index >= 0 && item.index < items.size &&
                item.offset < layout.viewportEnd && item.offset + item.size > layout.viewportStart
        }
        // Visible items without known bounds cannot be candidates.
        val candidates = visible.mapNotNull { item ->
            positionOf(itemBounds[item.index])?.let { Pair(item.index, it.toFloat()) }
        }
        // Visible item whose position is nearest to the anchor; the first one if there is no anchor
        val closest = candidates.minByOrNull { if (anchor == null) 0f else abs(it.second - anchor) }
        // For example, anchor 120 with candidates (3, 100) and (4, 130) gives distances 20 and 10,
        // so index 4; no candidates gives 0.
        val index = closest?.first ?: 0
        val request = keyResolver.resolve(items[index]) as ScrollRequest
        // The key becomes selected only if runScroll returns true; the pending key is cleared
        // either way.
        if (runScroll(request) { listState.scrollTo(index) }) {
            selectedKey.value = key
        }
        pendingKey.value = null
    }
}
