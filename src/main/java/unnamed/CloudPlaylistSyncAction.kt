/*
 * Runs as a suspend lambda in one of two modes, chosen by which constructor builds it and stored
 * as caseId. Mode 0 waits on the cloud playlist load: it marks playlists loading, then connects
 * and checks readiness over a few frames. Mode 1 scrolls the playlist list to a target playlist
 * and then clears that target from the screen model's state. Both modes return early when the
 * cloud checks or the sync condition fail.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class CloudPlaylistSyncAction private constructor(
    private val caseId: Int,
    private val playlistId: String?,
    private val fromCloud: Boolean,
    private val model: PlaylistScreenModel,
    private val condition: SyncCondition,
    private val account: CloudAccount,
    private val config: CloudConfig,
    private val repository: PlaylistRepository,
    private val page: PlaylistPage?,
    private val screenState: StateHolder<PlaylistUiState>?,
    private val columnCount: StateHolder<Int>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 0 leaves page, screenState and columnCount null; only mode 1 reads them.
     */
    constructor(
        playlistId: String?,
        fromCloud: Boolean,
        model: PlaylistScreenModel,
        condition: SyncCondition,
        account: CloudAccount,
        config: CloudConfig,
        repository: PlaylistRepository,
    ) : this(0, playlistId, fromCloud, model, condition, account, config, repository, null, null, null)

    /**
     * Mode 1 supplies the page and state holders that the else branch dereferences with !!.
     */
    constructor(
        fromCloud: Boolean,
        page: PlaylistPage,
        account: CloudAccount,
        config: CloudConfig,
        condition: SyncCondition,
        repository: PlaylistRepository,
        model: PlaylistScreenModel,
        screenState: StateHolder<PlaylistUiState>,
        columnCount: StateHolder<Int>,
    ) : this(1, null, fromCloud, model, condition, account, config, repository, page, screenState, columnCount)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // This mode acts only for the "cloud" playlist and only when the request did not
                // come from the cloud.
                if (playlistId != "cloud" || fromCloud) {
                    return
                }
                model.setLoading("playlists", true)
                if (!CloudChecks.isReady(repository, config, account) || !condition.isMet()) {
                    return
                }
                CloudSession.ensureConnected(config, account)
                // Re-check on up to four frames while the playlists are still loading.
                for (attempt in 0 until 4) {
                    // Each attempt first waits for a frame from the context's frame clock. The
                    // loop ends early once the cloud is not ready, the condition fails, or the
                    // playlists loader reports done.
                    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                    if (!CloudChecks.isReady(repository, config, account)) {
                        break
                    }
                    if (!condition.isMet() || TaskUtils.checkDone(repository.loaders["playlists"])) {
                        break
                    }
                }
            }

            else -> {
                val targetId = screenState!!.value.targetPlaylistId
                if (targetId == null || !fromCloud) {
                    return
                }
                var columns = columnCount!!.value
                // Columns are clamped to at least 1, so the row division below cannot divide by
                // zero.
                if (columns < 1) {
                    columns = 1
                }
                // Index is -1 when the target is not on the page; in that case no scroll happens.
                val index = page!!.playlists.indexOfFirst { it.id == targetId }

                if (!CloudChecks.isReady(repository, config, account)) {
                    if (index >= 0) {
                        FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                        try {
                            // The row is index divided by columns; for example, index 7 in 3
                            // columns scrolls to row 2.
                            ScrollableList.scrollToRow(index / columns, repository.listState)
                        } catch (e: Throwable) {
                            if (e is CancellationException) throw e
                            // Failures while scrolling are ignored.
                        }
                    }
                } else {
                    CloudSession.ensureConnected(config, account)
                    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                    // The condition is checked again after the frame wait, and a failure here
                    // returns without clearing the target.
                    if (!condition.isMet()) {
                        return
                    }
                    if (CloudChecks.isReady(repository, config, account)) {
                        CloudSession.ensureConnected(config, account)
                        // The scroll task runs against the playlist's task entry; when the target
                        // is absent or the task reports false, the playlists loader is checked
                        // instead.
                        val shown = index >= 0 && TaskUtils.awaitWith(
                            repository.tasks.find("playlist:$targetId"),
                            ScrollToPlaylistTask(repository, index, columns, null),
                        )
                        if (!shown) {
                            TaskUtils.checkDone(repository.loaders["playlists"])
                        }
                    }
                }

                // Clear the target once it has been handled.
                val state = model.state
                // Compare-and-set retry loop: if another writer changes the state between read and
                // write, the read is repeated. The target is cleared only while it still equals
                // the handled id, so a newer target survives, and the notifier fires once the
                // write succeeds.
                while (true) {
                    val current = state.value
                    var updated = current
                    if (updated.targetPlaylistId == targetId) {
                        updated = updated.copy(targetPlaylistId = null)
                    }
                    if (state.compareAndSet(current, updated)) {
                        repository.changeNotifier.notifyChanged()
                        break
                    }
                }
            }
        }
    }
}
