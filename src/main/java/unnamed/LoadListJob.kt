/*
 * Loads a playlist of the given type into UI state holders, and only the request whose id still
 * matches tracker may write. Success replaces the list and clears both messages. Failure sets an
 * error message. finish always resets the refreshing, error and empty flags for the current
 * request.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun loadList(
    plugin: PluginManager,
    config: PluginInfo,
    type: PlaylistType,
    forceRefresh: Boolean,
    useCache: Boolean,
    cached: ConfigResult?,
    requestId: Int,
    fromCache: Boolean,
    clearOnError: Boolean,
    tracker: AttemptCounter,
    loadingState: StateHolder<String>,
    listState: StateHolder<ConfigResult?>,
    messageState: StateHolder<String>,
    emptyState: StateHolder<Boolean>,
    refreshingState: StateHolder<Boolean>,
    errorState: StateHolder<Boolean>
) {
    fun finish() {
        if (requestId == tracker.getIntValue()) {
            PlayerUtils.updateBoolState(refreshingState, false)
            PlayerUtils.updateBoolState(errorState, false)
            PlayerUtils.updateBoolState(emptyState, false)
        }
    }

    try {
        // The cached list goes to the loader only for a forced refresh; a normal load passes null.
        val g = if (forceRefresh) cached else null

        val result = AccountLists.loadTracksWithDefaults(plugin, config, type, forceRefresh, useCache, g)

        if (requestId != tracker.getIntValue()) {
            return
        }

        // A forced refresh that returns an older version than the cached one keeps the shown list
        // and only posts the outdated notice.
        if (forceRefresh && cached != null && result.timestamp < cached.timestamp) {
            loadingState.value = "列表已过期，请刷新"
        } else {
            listState.value = result
            messageState.value = ""
            loadingState.value = ""
            PlayerUtils.updateBoolState(emptyState, false)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        if (requestId == tracker.getIntValue()) {
            val message = exception.message?.takeIf { !StringUtils.isBlank(it) } ?: "加载失败"

            // A forced refresh from cache keeps the list and puts the error in loadingState;
            // otherwise the list is cleared when clearOnError is set.
            if (forceRefresh && fromCache) {
                loadingState.value = message
            } else {
                if (clearOnError) {
                    listState.value = null
                }
                messageState.value = message
            }
        }
    } finally {
        finish()
    }
}
