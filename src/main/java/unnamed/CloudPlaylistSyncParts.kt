/*
 * The library's account section (its "cloud" source) as CloudPlaylistSyncAction reads it:
 * the account (its source) and the card's list, the checks before a load, the load's start, the
 * section's load flags by list and the playlist its list is to bring into view.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The account whose playlists the section shows: its source. */
typealias CloudAccount = PluginInfo

/** A loaded page of the account's playlists. */
typealias PlaylistPage = AccountFeedPage

/** The card's list (its type) and the start of its load from the cache or the source (startAccountList). */
class CloudConfig(val type: PlaylistType, val connect: () -> Unit)

/** Whether the section still asks for the sync (the library still shows). */
fun interface SyncCondition {
    fun isMet(): Boolean
}

/** The section's state: the playlist its list is to bring into view, cleared once that is done. */
data class PlaylistUiState(val targetPlaylistId: String?)

/** The section's load flags by list ("playlists": the card's loading flag) and its state. */
class PlaylistScreenModel(private val flags: Map<String, MutableState<Any?>>) {
    val state = MutableStateFlow(PlaylistUiState(null))

    fun setLoading(key: String, loading: Boolean) {
        flags[key]?.value = loading
    }
}

object CloudChecks {
    /** The account's source is still enabled and still offers the card's list. */
    fun isReady(repository: PlaylistRepository, config: CloudConfig, account: CloudAccount): Boolean =
        account.enabled && account.toDescriptor().metadata.optBoolean(AccountFeedKind.entries[config.type.ordinal].key)
}

object CloudSession {
    /** Starts the load of the account's list (its login is the source's own: a refused load shows why). */
    fun ensureConnected(config: CloudConfig, account: CloudAccount) = config.connect()
}

object TaskUtils {
    /** A loader (a load's flag) that runs no load any more. */
    fun checkDone(loader: MutableState<*>?): Boolean = loader?.value != true

    /** Runs the task against the entry it names; false when there is none. */
    suspend fun awaitWith(entry: Callback3?, task: suspend (Callback3) -> Boolean): Boolean = entry != null && task(entry)
}

object ScrollableList {
    suspend fun scrollToRow(row: Int, state: ListScrollState) = state.scrollToItem(row)
}

/** Scrolls the section's list to the playlist's row and gives its card the focus. */
class ScrollToPlaylistTask(
    private val repository: PlaylistRepository,
    private val index: Int,
    private val columns: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Callback3) -> Boolean {
    override suspend fun invoke(entry: Callback3): Boolean {
        ScrollableList.scrollToRow(index / columns, repository.listState)
        return entry.requestFocus()
    }
}

/** An entry of the section's tasks by key ("playlist:" and its id: the card's focus). */
fun <V> Map<String, V>.find(key: String): V? = get(key)

/** The count of the section's state's changes: what reads it composes anew after one. */
class ChangeNotifier {
    val version = StateHolder(0)

    fun notifyChanged() {
        version.value = version.value + 1
    }
}
