/*
 * Drops every plugin whose id is in the excluded set. It then loads a search page for each
 * remaining plugin at the same time and returns the pages in the order of the filtered list.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun CoroutineScope.runParallel(items: List<PluginInfo>, excludedIds: MutableSet<String>, maxCount: Int, config: SearchController, enabled: Boolean, option: SearchState, name: String, params: MutableMap<String, Int>, holder: ContinuationOwner, factory: Counter, extras: MutableList<String>, label: String): List<Any?> {
    val filteredItems = items.filter { !excludedIds.contains(it.id) }
    return filteredItems
        .map {
            // Each async starts at once in this scope. awaitAll fails as soon as any load throws,
            // so one failing plugin fails the whole list.
            async {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    SearchPageLoader(
                        maxCount, config, enabled, option, it,
                        name, params, holder,
                        excludedIds, factory, extras, label,
                        items, null
                    ).invoke(scope, c)
                }
            }
        }
        .awaitAll()
}
