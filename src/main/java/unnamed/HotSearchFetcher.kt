/*
 * Runs as a two-argument suspend lambda whose job is picked by mode; both constructors pack their
 * arguments into the same shared fields, and invokeSuspend casts them back. Mode 0 calls
 * Channel.bind and waits one frame, then runs either the action at the current index or a
 * fallback. Mode 1 answers a query from the results state, then from the cache, and otherwise runs
 * HotSearchTask over qualifying sources. It sets the loading state around that task and caches
 * non-empty answers.
 */
package unnamed

import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one of two jobs, picked by [mode]:
 * 0 scrolls to the selected entry and runs its action,
 * 1 loads the hot search results for a query.
 */
@Suppress("UNCHECKED_CAST")
class HotSearchFetcher private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val callback: TwoArgFunction?,
    private val primary: Any?,
    private val secondary: Any?,
    private val collection: Any?,
    private val entries: List<*>,
    private val valueState: MutableState<*>,
    private val extraState: Any?,
    private val filter: Any?,
    private val handler: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion) {

    /**
     * Mode 0 field layout: actions fill entries, blockedState goes to valueState, indexState to
     * extraState, fallbackIndex to filter and fallbackAction to handler.
     */
    constructor(
        enabled: Boolean,
        callback: TwoArgFunction?,
        screenSize: ScreenSizeSource,
        listState: CoroutineScope,
        selectedIndices: ArrayList<Int>,
        actions: List<Action3?>,
        blockedState: MutableState<*>,
        indexState: IntCell,
        fallbackIndex: Int?,
        fallbackAction: Action3,
        completion: Continuation<*>?
    ) : this(
        0, enabled, callback, screenSize, listState, selectedIndices, actions,
        blockedState, indexState, fallbackIndex, fallbackAction, completion
    )

    /**
     * Mode 1 field layout: lang goes to secondary, cache to collection, sources to entries,
     * allowedHosts to filter, settings to handler and useDelay to flag; callback is always null
     * here.
     */
    constructor(
        query: String,
        lang: String,
        cache: MutableMap<String, Pair<Long, List<*>>>,
        useDelay: Boolean,
        sources: List<*>,
        hotSearchResults: MutableState<*>,
        loadingState: MutableState<*>,
        allowedHosts: Set<*>,
        settings: SearchSettings,
        completion: Continuation<*>?
    ) : this(
        1, useDelay, null, query, lang, cache, sources,
        hotSearchResults, loadingState, allowedHosts, settings, completion
    )

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val screenSize = primary as ScreenSizeSource
                val listState = secondary as CoroutineScope
                val indexState = extraState as IntCell

                // Nothing runs unless enabled is true, ComposeUtils.readFlag reports false for
                // valueState, and no callback was given.
                if (!flag || valueState.value == true || callback != null) return

                Channel.bind(listState, screenSize)
                FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))

                if (!listState.limited || (screenSize as ScreenSizeState).level() != 1) {
                    val selectedIndices = collection as ArrayList<Int>
                    // An index outside selectedIndices takes the fallback path. An index inside it
                    // runs entries at that index, which must then be a valid position holding an
                    // Action3.
                    if (!selectedIndices.contains(indexState.intValue)) {
                        val fallbackIndex = filter as Int?
                        var action = handler as Action3
                        try {
                            if (fallbackIndex != null) {
                                // A fallbackIndex out of range throws here and is caught, so no
                                // action runs at all, while a null entry keeps handler. For
                                // example, with three entries, 5 runs nothing and 1 runs
                                // entries[1] if it is non-null.
                                val candidate = entries[fallbackIndex] as Action3?
                                if (candidate != null) {
                                    action = candidate
                                }
                            }
                            Action3.run(action)
                        } catch (e: Throwable) {
                            // A failing action is ignored.
                        }
                    } else {
                        val action = entries[indexState.intValue] as Action3
                        ActionRunner.run(action, ActionStep(1, null, 4))
                    }
                }
            }
            else -> {
                val query = primary as String
                val cache = collection as MutableMap<String, Pair<Long, List<*>>>
                val hotSearchResults = valueState as MutableState<Map<String, List<*>?>>
                val loadingState = extraState as MutableState<Boolean>

                // Any existing key for the query counts as answered, even one mapped to null, so
                // no fetch happens.
                if (hotSearchResults.value.containsKey(query)) {
                    loadingState.value = false
                    return
                }

                // The key is built from both the language and the query.
                val cacheKey = LocaleUtils.join(secondary as String, ":", query)
                // Cached results stay valid for ten minutes.
                val cached = cache[cacheKey]?.takeIf {
                    val age = System.currentTimeMillis() - it.first
                    // The age must lie in [0, 600000) ms, and a negative age counts as stale. For
                    // example, an entry stored at 1,000,000 is used up to 1,599,999 and ignored
                    // from 1,600,000.
                    0L <= age && age < 600000L
                }
                if (cached != null) {
                    hotSearchResults.value = hotSearchResults.value + (query to cached.second)
                    loadingState.value = false
                    return
                }

                if (flag) {
                    // delay is cancellable, so a job cancelled during these 140 ms never filters
                    // or queries any source.
                    delay(140L)
                }

                val allowedHosts = filter as Set<*>
                val targets = entries.filter {
                    val source = it as PluginInfo
                    // optBoolean yields false when hotSearch is missing, and an empty allowedHosts
                    // admits every source id.
                    source.config.json.optBoolean("hotSearch") &&
                        (allowedHosts.isEmpty() || allowedHosts.contains(source.id))
                }

                // With no targets, loading stays false, yet the task below still runs.
                loadingState.value = targets.isNotEmpty()

                try {
                    val result = LinkedHashMap<Any?, Any?>()
                    BaseCallback.coroutineScope(
                        HotSearchTask(targets, result, query, handler as SearchSettings, hotSearchResults, null)
                    )

                    // Only what the task left in hotSearchResults under the query is read back,
                    // and a null entry counts as empty.
                    val collected = hotSearchResults.value[query] ?: emptyList<Any?>()
                    if (collected.isNotEmpty()) {
                        // Empty answers are not cached, so they are fetched again next time.
                        cache[cacheKey] = Pair(System.currentTimeMillis(), collected)
                    }
                    // Keep at most 16 entries, dropping the oldest first.
                    while (cache.size > 16) {
                        cache.remove(cache.keys.first())
                    }
                } catch (e: Throwable) {
                    // Any failure, cancellation included, clears loading before the exception
                    // propagates.
                    loadingState.value = false
                    throw e
                }
                loadingState.value = false
            }
        }
    }
}
