/*
 * Builds the argument array of one page of a plugin call, by kind. Kind 28 is the detail page's:
 * the item the page shows and the page number, and for an artist's works also the work type
 * ("music"). (ResultCallback.java, an interface nothing implements, is another thing and stays
 * out of the build.)
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

class ResultCallback(private val params: JSONObject, private val kind: Int, private val activity: MainActivity) : (Int) -> JSONArray {
    override fun invoke(page: Int): JSONArray {
        val args = JSONArray().put(params).put(page)
        return if (activity.currentSongKey == "artist") args.put("music") else args
    }
}
