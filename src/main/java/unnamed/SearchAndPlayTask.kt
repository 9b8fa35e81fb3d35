/*
 * Searches a source for query and opens the best-matching collection, or falls back to a plain
 * search. The result is dropped if the activity's title, shuffle flag or playlist no longer match
 * the ones captured at construction. Otherwise an exact normalized-title match is chosen, and for
 * albums a loose match or the first result. The match opens through the session when useCloud is
 * set, or through the activity otherwise.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

import org.json.JSONArray
import org.json.JSONObject

import tv.prism.MainActivity
import unnamed.OpenRequest as ConnectionState

public class SearchAndPlayTask(
    private val activity: MainActivity,
    private val config: PluginInfo,
    private val query: String,
    private val mediaType: String,
    private val title: String?,
    private val shuffle: Boolean,
    private val playlist: JSONObject?,
    private val name: String,
    private val callback: Song,
    private val tag: String,
    private val session: ConnectionState,
    private val useCloud: Boolean,
    private val resolver: ScreenRouteState,
    private val path: String
) {
    public suspend fun run() {
        val status = this.activity.statusMessage
        try {
            try {
                val api = this.activity.getPluginList().api
                // The arguments are the query, the number 1 and the media type, in that order.
                val arguments = JSONArray().put(this.query).put(1).put(this.mediaType)
                val result = api.callPlugin(this.config.source, this.config.variables, "search", arguments, this.config.id)
                // A non-object result becomes an exception, handled below by showing a failure
                // status and searching instead.
                val response = (if (result is JSONObject) result else null)
                    ?: throw IllegalStateException("音源未返回搜索结果")
                // A missing data array counts as empty, so nothing matches and the task searches
                // instead.
                var data = response.optJSONArray("data")
                if (data == null) {
                    data = JSONArray()
                }
                // Ignore the result when the current title, shuffle mode or playlist changed meanwhile
                if (this.title != this.activity.currentTitle() || this.shuffle != this.activity.currentShuffle()
                        || this.playlist !== this.activity.currentPlaylist()) {
                    // Returning skips the status update and the fallback; only the finally block
                    // still runs.
                    return
                }
                val items = ArrayList<JSONObject>()
                // At most the first 50 entries are examined, and non-object entries are skipped.
                val limit = Math.min(data.length(), 50)
                for (i in 0 until limit) {
                    val item = data.optJSONObject(i)
                    if (item != null) {
                        items.add(item)
                    }
                }
                val normalizedQuery = MainActivity.normalizeTitle(this.query)
                var match: JSONObject? = null
                for (item in items) {
                    // The first exact match wins, so the source's result order breaks ties.
                    if (MainActivity.normalizeTitle(ItemFields.title(item)) == normalizedQuery) {
                        match = item
                        break
                    }
                }
                if (match == null && this.mediaType == "album") {
                    // Albums also accept a partial title match, else the first result
                    for (item in items) {
                        val candidate = MainActivity.normalizeTitle(ItemFields.title(item))
                        // Containment is checked both ways: normalized query "blue" accepts
                        // candidate "blue sky", and query "blue sky" accepts candidate "blue".
                        // Blank candidates are excluded because a blank string would otherwise
                        // contain-match too loosely.
                        if (!candidate.isBlank() && (candidate.contains(normalizedQuery, false) || normalizedQuery.contains(candidate, false))) {
                            match = item
                            break
                        }
                    }
                    if (match == null) {
                        // So a non-empty album search never reaches the fallback.
                        match = items.firstOrNull()
                    }
                }
                if (match == null) {
                    status.setValue("没有找到「" + this.query + "」的" + this.name + "，已改为搜索")
                    SearchActions.searchInstead(this.activity, this.session, this.query, this.mediaType, this.callback, this.tag)
                } else {
                    // Clears any earlier status message before opening the match.
                    status.setValue("")
                    if (this.useCloud) {
                        SearchActions.showCollection(this.session, this.config, this.mediaType, match, this.resolver.resolve(this.path))
                    } else {
                        this.activity.openCollection(this.config, match, this.mediaType, this.path, this.tag)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation stops the coroutine instead of showing an error and
                // searching.
                throw e
            } catch (e: Exception) {
                // The same staleness check as on success: a failure for an outdated request is
                // dropped silently.
                if (this.title != this.activity.currentTitle() || this.shuffle != this.activity.currentShuffle()
                        || this.playlist !== this.activity.currentPlaylist()) {
                    return
                }
                var message = e.message
                if (message == null) {
                    message = "未知错误"
                }
                status.setValue("打开" + this.name + " 失败：" + message + "，已改为搜索")
                SearchActions.searchInstead(this.activity, this.session, this.query, this.mediaType, this.callback, this.tag)
            }
        } finally {
            // The progress message is cleared only while AnimationSpecs.isActive reports true for
            // this coroutine's context.
            if (AnimationSpecs.isActive(coroutineContext)) {
                this.session.progressMessage.setValue("")
            }
        }
    }
}
