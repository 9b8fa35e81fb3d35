/*
 * Builds the argument array of one page of a plugin call, by kind: the item the page shows and
 * the page number. Kind 28 is the detail page's, which for an artist's works adds the work type
 * ("music"); kind 1 is a music sheet's (SheetInfoFetcher). (ResultCallback.java, an interface nothing implements, is another thing and stays
 * out of the build.)
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

class ResultCallback(private val params: JSONObject, private val kind: Int, private val activity: MainActivity) : (Int) -> JSONArray {
    override fun invoke(page: Int): JSONArray {
        val args = JSONArray().put(params).put(page)
        return if (kind == 28 && activity.currentSongKey == "artist") args.put("music") else args
    }
}
