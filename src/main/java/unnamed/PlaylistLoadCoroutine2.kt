/*
 * Loads the user's playlists and publishes the outcome into Compose state. A request id compared
 * with requestCounter lets only the latest request change state, so an older overlapping load
 * cannot overwrite newer data or clear its flags.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun playlistLoadCoroutine2(
        plugin: PluginManager,
        pluginInfo: PluginInfo,
        refresh: Boolean,
        allowExpired: Boolean,
        staleCached: ConfigResult?,
        requestId: Int,
        currentCategories: List<Any?>,
        clearOnError: Boolean,
        requestCounter: AttemptCounter,
        messageText: MutableState<String>,
        errorText: MutableState<String>,
        data: MutableState<ConfigResult?>,
        isErrorVisible: MutableState<Boolean>,
        isLoading: MutableState<Boolean>,
        isRefreshing: MutableState<Boolean>,
) {
    try {
        // The stale cache is passed only on refresh; an ordinary load passes null.
        val result = AccountLists.loadTracksWithDefaults(
                plugin,
                pluginInfo,
                PlaylistType.USER_PLAYLISTS,
                refresh,
                allowExpired,
                staleCached?.takeIf { refresh },
        )
        // A newer request has started; drop this result
        if (requestId != requestCounter.current()) return

        // Example: on refresh with cached timestamp 200 and result timestamp 150, the cached data
        // stays and only the message is set.
        if (refresh &&
                staleCached != null &&
                result.timestamp < staleCached.timestamp
        ) {
            messageText.value = "列表已过期，请刷新"
        } else {
            data.value = result
            errorText.value = ""
            messageText.value = ""
            setErrorVisible(isErrorVisible,false)
        }
    } catch (cancelled: CancellationException) {
        // Rethrown so cancellation stops the coroutine rather than being shown as a load failure.
        throw cancelled
    } catch (throwable: Exception) {
        if (requestId == requestCounter.current()) {
            val message = throwable.message?.takeUnless { it.isBlank() } ?: "加载失败"
            // Categories already on screen are kept after a failed refresh, with only a message
            // shown.
            if (refresh && currentCategories.isNotEmpty()) {
                messageText.value = message
            } else {
                if (clearOnError) {
                    data.value = null
                }
                errorText.value = message
            }
        }
    } finally {
        // Only the current request clears the flags, so a superseded load never ends a newer one's
        // spinner.
        if (requestId == requestCounter.current()) {
            setLoading(isLoading,false)
            setRefreshing(isRefreshing,false)
            setErrorVisible(isErrorVisible,false)
        }
    }
}
