/*
 * Runs one search over the items list and reports each stage through controller events: searching
 * on, interim results, a progress message, the parallel run, final results, saved latencies and a
 * summary. The run works on its own ContinuationOwner copied from owner, and fills a copy of the
 * cached result map. It publishes only while requestId still equals controller.searchId.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

private suspend fun runSearch(controller: SearchController, owner: ContinuationOwner, ids: LinkedHashSet<String>, isLocal: Boolean, query: String, requestId: Int, sourceTag: String, items: List<*>, config: SearchState) {
    controller.eventBus.invoke(SearchActiveEvent(true))
    val state = ContinuationOwner(0)
    state.value = owner.value
    val resultList = ArrayList<String>()
    val cache = (owner.value as SearchState).nextPageByPlugin
    val map = LinkedHashMap(cache)
    // Ids already handled count as queried, so the "N/M sources" progress starts at their number.
    val excluded = CollectionUtils.toMutableSet(ids)
    val counter = Counter()
    counter.value = excluded.size
    try {
        if (!isLocal) {
            val current = state.value as SearchState
            controller.eventBus.invoke(ShowResultsEvent(current))
        }

        val message =
            if (counter.value > 0) {
                "找到 ${searchCount(sourceTag, state)} 条 · ${buildStatusMessage(counter, items)}"
            } else {
                buildStatusMessage(counter, items)
            }

        controller.eventBus.invoke(ShowMessageEvent(message))

        val events = controller.eventBus
        val id = requestId
        val searchController = controller
        val local = isLocal
        val searchConfig = config
        val tag = sourceTag
        val text = query
        events.invoke(QueryChangedEvent(text))
        coroutineScope { runParallel(items as List<PluginInfo>, excluded, id, searchController, local, searchConfig, tag, map, state, counter, resultList, text) }

        // A newer search has replaced currentRequestId, so this run drops its results without
        // publishing.
        if (requestId != controller.searchId) return
        val updated = SearchState.copyOf(state.value as SearchState, MapUtilsKt.toMap(map))
        state.value = updated
        controller.eventBus.invoke(ShowResultsEvent(updated))
        val latencyJson = JSONObject()
        for ((key, value) in controller.latencies) {
            latencyJson.put(key as String, value)
        }
        controller.prefs.edit().putString("latency", latencyJson.toString()).apply()
        val errors = StringUtils.truncate(300, CollectionUtils.joinToString(resultList, "、", null, null, null, 62))
        // With zero results but some errors, only the errors are shown; otherwise the count comes
        // first and any errors follow.
        val summary = if (searchCount(sourceTag, state) == 0 && resultList.isNotEmpty()) "搜索异常：$errors" else "找到 ${searchCount(sourceTag, state)} 条结果${if (resultList.isEmpty()) "" else "；搜索失败：$errors"}"
        controller.eventBus.invoke(ShowMessageEvent(summary))
    } finally {
        // Only the current request clears the searching flag, so a late stale run cannot hide a
        // newer search's indicator.
        if (requestId == controller.searchId) {
            controller.eventBus.invoke(SearchActiveEvent(false))
        }
    }
}

internal fun searchCount(sourceTag: String, owner: ContinuationOwner): Int {
    val st = owner.value as SearchState
    return (if (ObjectUtils.areEqual(sourceTag, "music")) st.songs else st.items).size
}

internal fun buildStatusMessage(counter: Counter, list: List<*>): String = "已查询 ${counter.value}/${list.size} 个音源"

/** The search coroutine that SearchController launches: one run of runSearch with its inputs. */
internal class SearchJob(
    private val controller: SearchController,
    private val owner: ContinuationOwner,
    private val ids: LinkedHashSet<String>,
    private val isLocal: Boolean,
    private val query: String,
    private val requestId: Int,
    private val sourceTag: String,
    private val items: List<*>,
    private val config: SearchState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        runSearch(controller, owner, ids, isLocal, query, requestId, sourceTag, items, config)
}
