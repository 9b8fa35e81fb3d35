/*
 * The search page's hot keywords, as HotSearchFetcher's mode 1 names them: HotSearchTask
 * asks every qualifying source for its hot searches (the plugin API's getHotSearch, the "hotSearch"
 * capability) in parallel and leaves the merged keywords under the query in the results state;
 * SearchSettings is what the task calls the sources with; HotSearchState holds the page's answers,
 * loading flag and cache for an activity. Mode 0's screen size source is the input-mode manager.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import java.util.Locale
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

typealias ScreenSizeSource = Channel

/** What the hot search asks the sources through: the plugin manager. */
class SearchSettings(@JvmField val manager: PluginManager)

/**
 * Asks each target plugin for its hot searches at once; each source's keywords go into result under
 * its id, and the keywords of all (first sources first, without repeats) into hotSearchResults under
 * the query. A source that fails or answers nothing adds nothing.
 */
class HotSearchTask(
    private val targets: List<*>,
    private val result: MutableMap<Any?, Any?>,
    private val query: String,
    private val settings: SearchSettings,
    private val hotSearchResults: MutableState<Map<String, List<*>?>>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), SuspendFunction {

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val answers = targets.map { target ->
            val plugin = target as PluginInfo
            scope.async { plugin.id to keywordsOf(plugin) }
        }.awaitAll()
        for ((id, words) in answers) result[id] = words
        val merged = answers.flatMap { it.second }.distinct()
        hotSearchResults.value = hotSearchResults.value + (query to merged)
    }

    private suspend fun keywordsOf(plugin: PluginInfo): List<String> = try {
        val answer = settings.manager.runtime.callPlugin(plugin.source, plugin.variables, "getHotSearch",
            JSONArray().put(query), plugin.id)
        val items = (answer as? JSONObject)?.optJSONArray("data") ?: answer as? JSONArray ?: JSONArray()
        (0 until items.length()).mapNotNull { i ->
            val item = items.opt(i)
            (if (item is JSONObject) item.optString("title") else item as? String)?.trim()?.takeIf { it.isNotEmpty() }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}

/** The search page's hot keywords of an activity: answers by query, the loading flag, the cache. */
class HotSearchState {
    @JvmField val results: MutableState<Map<String, List<*>?>> = StateHolder(emptyMap())
    @JvmField val loading: MutableState<Boolean> = StateHolder(false)
    @JvmField val cache: MutableMap<String, Pair<Long, List<*>>> = LinkedHashMap()

    /** Loads the hot keywords of the enabled sources (HotSearchFetcher mode 1), all sources allowed. */
    suspend fun load(activity: MainActivity, query: String) {
        val sources = activity.pluginManager.liveState.value.plugins.filter { it.enabled }
        HotSearchFetcher(query, Locale.getDefault().language, cache, true, sources, results, loading, emptySet<String>(),
            SearchSettings(activity.pluginManager), null).let { fetch -> coroutineScope { fetch.invokeSuspend(this) } }
    }
}

private val hotSearchStates = WeakHashMap<MainActivity, HotSearchState>()

val MainActivity.hotSearch: HotSearchState get() = synchronized(hotSearchStates) { hotSearchStates.getOrPut(this) { HotSearchState() } }
