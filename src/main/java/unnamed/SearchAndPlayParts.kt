/*
 * What an open-by-name search (SearchAndPlayTask) works with: the title of a plugin's
 * search result (an album's "title", an artist's "name"), the request it runs for (its progress
 * line, shown while the search runs and cleared when it ends, and the collection it opened for a
 * phone), the route a phone's path names, and the two ways out: a plain search for the name
 * instead, and a collection handed to the phone's request.
 */
package unnamed

import org.json.JSONObject
import tv.prism.MainActivity

/** The fields of a plugin's search result that an open-by-name search compares. */
object ItemFields {
    @JvmStatic
    fun title(item: JSONObject): String = item.optString("title").ifBlank { item.optString("name") }
}

/** One open-by-name request: its progress line and, for a phone's request, the collection found. */
class OpenRequest {
    @JvmField
    val progressMessage: MutableState<String> = StateHolder("")

    @JvmField
    val collection: MutableState<JSONObject?> = StateHolder(null)
}

/** The route a phone's path names: the path itself (the TV has one route per tab and page). */
class ScreenRouteState {
    fun resolve(path: String): String = path
}

/** The plugin runtime under the name the open-by-name search calls it. */
val PluginManager.api: PluginServiceClient
    get() = runtime

object SearchActions {
    /** The search tab with the name searched, for when no collection of that name is found. */
    @JvmStatic
    fun searchInstead(activity: MainActivity, request: OpenRequest, query: String, mediaType: String, song: Song, tag: String) {
        activity.searchText.value = query
        activity.screenRouteState.value = "search"
        activity.startSearch(query)
    }

    /** The collection found for a phone's request: kept on the request, with its kind, plugin and route. */
    @JvmStatic
    fun showCollection(request: OpenRequest, plugin: PluginInfo, mediaType: String, match: JSONObject, route: String) {
        request.collection.value = JSONObject(match.toString())
            .put("kind", mediaType).put("pluginId", plugin.id).put("route", route)
    }
}
