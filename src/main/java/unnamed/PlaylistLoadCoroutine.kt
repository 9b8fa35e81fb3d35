/*
 * Decides how a playlist list reacts to a change in activity, selected position or query. When
 * inactive, it clears all status state. Otherwise it records the new position and query and serves
 * a cached entry when neither changed. In every other case it hands off to
 * ComposeUtils.updateResults for a fresh, non-appending load.
 */
package unnamed

import kotlinx.coroutines.delay

import kotlinx.coroutines.CoroutineScope

private suspend fun PlaylistLoadCoroutine(
    active: Boolean,
    position: Int,
    query: String,
    store: PluginManager,
    source: PluginInfo,
    errorState: MutableState<ConfigResult?>,
    loadingState: MutableState<Boolean>,
    busyState: MutableState<Boolean>, statusState: MutableState<String>, messageState: MutableState<String>,
    selectionHolder: AttemptCounter,
    lastQueryState: MutableState<String?>,
    coroutineScope: CoroutineScope,
    pageHolder: AttemptCounter,
    resultsState: MutableState<Any?>,
    pagingState: MutableState<Any?>,
    items: List<Any?>) {
    if (!active) {
        errorState.value = null
        ComposeUtils.setLoading(loadingState, false); ComposeUtils.setBusy(busyState, false)
        statusState.value = ""
        messageState.value = ""
        return
    }
    val previous = selectionHolder.value
    val positionChanged = position != previous
    val previousQuery = lastQueryState.value
    val sameQuery = query == previousQuery
    // The new position and query are stored before any return, so the next call compares against
    // this one.
    selectionHolder.value = position
    lastQueryState.value = query
    // Example: moving from position 2 to 3 with the same query gives reset true, skips the cache,
    // and loads with showLoadingIcon true and syncError false.
    val reset = positionChanged || !sameQuery
    val cached = if (!reset) CollectionFactory.loadCachedEntry(store, source, PlaylistType.USER_PLAYLISTS) else null
    if (cached != null) {
        errorState.value = cached
        ComposeUtils.setLoading(loadingState, false)
        statusState.value = ""
        messageState.value = ""
        return
    }
    // Nothing changed and nothing cached: show loading briefly before reloading
    if (!reset) {
        ComposeUtils.setLoading(loadingState, true)
        delay(180L)
    }
    ComposeUtils.updateResults(
        active, coroutineScope, loadingState, busyState, pageHolder,
        errorState, resultsState, pagingState, statusState, messageState,
        store, source, items,
        append = false,
        showLoadingIcon = reset,
        syncError = !sameQuery,
    )
}
