/*
 * The loads of the TV's account-playlist page (ContentCard): its reload, retry and
 * refresh buttons (ReloadAction, PlaylistMenuAction) start a load of the card's list through
 * LoadListJob's loadList, over the card's states: loading (a load runs), retrying (a retry or
 * refresh runs: the loader's refreshing flag), tracker (the request id: only the last load
 * writes), empty, ready (a load finished once), error, message (the error text, also the
 * refresh's notice) and list (the loaded page, a ConfigResult).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal fun loadAccountList(
    loading: MutableState<*>, retrying: MutableState<*>, scope: CoroutineScope, tracker: AttemptCounter, empty: MutableState<*>,
    ready: MutableState<*>, error: MutableState<*>, message: MutableState<*>, list: MutableState<*>, manager: PluginManager,
    plugin: PluginInfo, type: PlaylistType, force: Boolean,
) {
    if (loading.value == true) return
    startAccountList(loading, retrying, scope, tracker, empty, ready, error, message, list, manager, plugin, type, force)
}

/** The load itself, with no check for one that runs (the library's account section marks it loading first: CloudPlaylistSyncAction). */
@Suppress("UNCHECKED_CAST")
internal fun startAccountList(
    loading: MutableState<*>, retrying: MutableState<*>, scope: CoroutineScope, tracker: AttemptCounter, empty: MutableState<*>,
    ready: MutableState<*>, error: MutableState<*>, message: MutableState<*>, list: MutableState<*>, manager: PluginManager,
    plugin: PluginInfo, type: PlaylistType, force: Boolean,
) {
    (loading as MutableState<Any?>).value = true
    (retrying as MutableState<Any?>).value = force
    val requestId = tracker.g() + 1
    tracker.h(requestId)
    val cached = list.value as ConfigResult?
    scope.launch {
        try {
            loadList(manager, plugin, type, force, !force, cached, requestId, cached != null, cached == null, tracker, message as StateHolder<String>,
                list as StateHolder<ConfigResult?>, message, empty as StateHolder<Boolean>, retrying as StateHolder<Boolean>, error as StateHolder<Boolean>)
        } finally {
            if (requestId == tracker.g()) {
                loading.value = false
                (ready as MutableState<Any?>).value = true
            }
        }
    }
}

/** The card's reload (kind 0, the empty state's button) and retry (kind 1, the error card's): a load of the list from the cache or the plugin. */
class ReloadAction(
    private val loading: MutableState<*>, private val refreshing: MutableState<*>, private val scope: CoroutineScope,
    private val retrying: MutableState<*>, private val tracker: AttemptCounter, private val empty: MutableState<*>,
    private val ready: MutableState<*>, private val error: MutableState<*>, private val message: MutableState<*>,
    private val list: MutableState<*>, private val manager: PluginManager, private val plugin: PluginInfo,
    private val type: PlaylistType, private val hasList: Boolean, private val kind: Int,
) : u11 {
    override fun a(): Any? = loadAccountList(loading, retrying, scope, tracker, empty, ready, error, message, list, manager, plugin, type, false)
}

/** The card's refresh chip: the list loads anew from the plugin (a forced refresh; a failure keeps the list shown). */
class PlaylistMenuAction(
    private val loading: MutableState<*>, private val retrying: MutableState<*>, private val scope: CoroutineScope,
    private val tracker: AttemptCounter, private val empty: MutableState<*>, private val ready: MutableState<*>,
    private val error: MutableState<*>, private val message: MutableState<*>, private val list: MutableState<*>,
    private val manager: PluginManager, private val plugin: PluginInfo, private val type: PlaylistType, private val hasList: Boolean,
) : Action {
    override fun invoke(): Any? = loadAccountList(loading, retrying, scope, tracker, empty, ready, error, message, list, manager, plugin, type, true)
}

/** A list load's flags as playlistLoadCoroutine2 sets them: the error card, the spinner and the refresh. */
internal fun setErrorVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

internal fun setLoading(state: MutableState<Boolean>, loading: Boolean) { state.value = loading }

internal fun setRefreshing(state: MutableState<Boolean>, refreshing: Boolean) { state.value = refreshing }
