/*
 * Runs one plugin's search for the current search round and folds its answer into the shared
 * search state. The class is a resumable step: s starts the plugin call with stage 0, may return
 * the suspension marker, and is entered again with stage 1 and the plugin's response. The response
 * goes through parsing, caching, per-plugin page tracking and merging into resultHolder, and then
 * the new state and a progress message are posted to controller.eventBus. Its page number is
 * compared with controller.searchId on entry and again after the response, so work from an
 * outdated round is dropped.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import org.json.JSONArray
import java.util.concurrent.CancellationException

/**
 * Every copy made by q receives the same pageCounts, loadedKeys, errors, counter and resultHolder
 * references, so all loaders built from these arguments write into shared collections.
 */
class SearchPageLoader(
    @JvmField val page: Int, @JvmField val controller: SearchController,
    @JvmField val useCache: Boolean, @JvmField val searchState: SearchState,
    @JvmField val query: PluginInfo, @JvmField val keyword: String,
    @JvmField val pageCounts: MutableMap<String, Int>,
    @JvmField val resultHolder: ContinuationOwner,
    @JvmField val loadedKeys: MutableSet<String>, @JvmField val counter: Counter,
    @JvmField val errors: MutableList<String>, @JvmField val sourceType: String,
    @JvmField val filters: List<*>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Callback2 {

    /**
     * 0 means the first entry, where the plugin request is started; 1 means the request suspended
     * and s is being entered again with its result; any other value is rejected.
     */
    @JvmField var stage: Int = 0
    /**
     * Carries the first entry's start time across a suspension, so the time recorded in the
     * finally block covers the whole wait for the plugin.
     */
    @JvmField var startTime: Long = 0L

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<*>, o) as SearchPageLoader).invokeSuspend(Unit)
    }

    /**
     * Makes a fresh copy with the same arguments and the given completion, so the copy begins
     * again at stage 0.
     */
    override fun create(c: Continuation<*>, o: Any?): Continuation<*> {
        return SearchPageLoader(
            page, controller, useCache, searchState, query, keyword, pageCounts,
            resultHolder, loadedKeys, counter, errors, sourceType, filters, c
        )
    }

    override fun invokeSuspend(o: Any?): Any? {
        val begin: Long
        if (stage == 0) {
            KotlinRuntime.throwOnFailure(o)
            // If controller.searchId no longer equals page, this round is out of date and
            // nothing is requested or recorded.
            if (page != controller.searchId) {
                return Unit
            }
            begin = System.currentTimeMillis()
        } else if (stage == 1) {
            begin = startTime
        } else {
            Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // 挂起时不记录耗时
        var suspended = false
        try {
            val response: Any?
            if (stage == 0) {
                // 解析 page
                val pageNum = if (useCache) {
                    (searchState.nextPageByPlugin.getValue(query.id) as Number).toInt()
                } else {
                    1
                }
                val runner = controller.resultSource
                val req = { p: Int -> org.json.JSONArray().put(sourceType).put(p).put(keyword) }
                // Both fields are set before runner.call so that, if it suspends, the next entry
                // of s takes the stage 1 branch and reuses this start time.
                startTime = begin
                stage = 1
                val call: suspend () -> Any? = { runner.executeCall(query, "search", pageNum, "data", 35000L, req) }
                response = call.startCoroutineUninterceptedOrReturn(this)
                // Setting suspended keeps the finally block from recording a latency for a call
                // that has not finished yet.
                if (response === COROUTINE_SUSPENDED) {
                    suspended = true
                    return response
                }
            } else {
                KotlinRuntime.throwOnFailure(o)
                response = o
            }
            val pageResp = response as PluginPage
            // The generation can change while the request is pending, so it is checked again
            // before any shared state is touched.
            if (page != controller.searchId) {
                return Unit
            }
            val events = controller.eventBus
            // 解析数据
            val body = pageResp.response
            val dataArray = body.optJSONArray("data")
                ?: JSONArray()
            // A missing isEnd flag counts as the last page. For example, page 2 with isEnd false
            // gives nextPage 3, while a missing flag gives null.
            val isEnd = body.optBoolean("isEnd", true)
            // 更新缓存
            val nextPage = if (!isEnd) pageResp.number + 1 else null
            val result = SearchController.parsePage(
                controller, query, keyword, dataArray, nextPage
            )
            val pluginId = query.id
            val cacheKey2 = SearchCacheKey(
                query.id,
                PluginUtils.buildCacheKey(query),
                sourceType,
                keyword
            )
            val cache = controller.resultCache
            // With useCache the new page is merged into whatever is already cached under the same
            // plugin, fingerprint, source type and keyword; without it the cache entry is
            // replaced.
            val merged = if (useCache) {
                SearchController.mergePages(
                    controller, cache.get(cacheKey2) as PageResult?, result
                )
            } else {
                result
            }
            cache.put(cacheKey2, merged)
            // 更新分页计数
            if (nextPage != null) {
                // Continuing the example, pageCounts[pluginId] becomes 3; on the last page the
                // entry is removed, so the plugin has no further page to load.
                pageCounts[pluginId] = nextPage
            } else {
                pageCounts.remove(pluginId)
            }
            // 汇总搜索结果
            val holderState = resultHolder.value as SearchState
            // The holder's state is rebuilt from this page's own result and then posted, so
            // listeners see every plugin's contribution as soon as it arrives.
            val newState = SearchController.mergeIntoState(
                holderState, pluginId, result
            )
            resultHolder.value = newState
            events.invoke(ShowResultsEvent(newState))
            loadedKeys.add(pluginId)
            // The shared counter goes up on success and on failure alike, so the progress text
            // counts finished plugins rather than only successful ones.
            counter.value++
            val songCount = searchCount(
                keyword, resultHolder
            )
            val msg = "找到 $songCount 条 · ${
                buildStatusMessage(
                    counter, filters
                )
            }"
            events.invoke(ShowMessageEvent(msg))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 仅当仍是当前这轮搜索时记录错误
            if (page == controller.searchId) {
                // The message goes through c84.r0; a null or empty result falls back to "未知错误",
                // and the entry is stored as the plugin's display name followed by the message in
                // full-width parentheses.
                val errMsg = e.message
                    ?.let { StringUtils.trim(it).toString() }
                    ?.takeIf { it.isNotEmpty() }
                    ?: "未知错误"
                val name = query.getDisplayName()
                errors.add("${name}（${errMsg}）")
                counter.value++
                val msg2 = buildStatusMessage(counter, filters)
                controller.eventBus.invoke(ShowMessageEvent(msg2))
            }
        } finally {
            // 记录耗时的加权平均
            if (!suspended && page == controller.searchId) {
                // Keeps a weighted average with the older value weighted twice: prev 300 and
                // elapsed 600 give (600 + 600) / 3 = 400; integer division drops any remainder,
                // and the first sample is stored unchanged.
                val elapsed = System.currentTimeMillis() - begin
                val latency = controller.latencies as MutableMap<String, Long>
                val prev = latency[query.id] as Long?
                val ewma = if (prev != null) (prev * 2L + elapsed) / 3L else elapsed
                latency[query.id] = ewma
            }
        }
        return Unit
    }
}
