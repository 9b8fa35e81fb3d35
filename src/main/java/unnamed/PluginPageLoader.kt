/*
 * Fetches pages through the suspend loader, merging each page's non-null fields into one JSON
 * object. It stops at the first page that has list items, has a true or missing isEnd flag, or is
 * the fifth attempt. The preloaded page, when given, stands in for the first fetch.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

class PluginPageLoader(
    private val startCount: Int,
    private val initialPage: JSONObject?,
    private val loader: suspend (Int) -> JSONObject,
    private val listField: String
) {
    suspend fun load(): PluginPage? {
        val result = JSONObject()
        var count = startCount

        repeat(5) { index ->
            // The first round uses the preloaded page when there is one
            val current = if (index == 0 && initialPage != null) initialPage else loader(count)
            for (key in current.keys()) {
                if (!current.isNull(key)) {
                    result.put(key, current[key])
                }
            }

            val data = current.optJSONArray(listField) ?: JSONArray()
            // A missing isEnd counts as true, so a page without the flag ends the loop after one
            // round.
            val isEnd = current.optBoolean("isEnd", true)
            result.put(listField, data)
            result.put("isEnd", isEnd)

            if (data.length() > 0 || isEnd || index == 4) {
                return PluginPage(count, result)
            }
            // count only advances past empty, unfinished pages, so the returned count is the page
            // that produced the result: startCount 3 with one empty page returns 4.
            count++
        }

        Logger2.l("无法读取插件分页")
        return null
    }
}
