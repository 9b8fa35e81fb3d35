package tv.prism

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PluginManagers

/**
 * Jobs 5 and 7 from the start: the sample plugin, installed by its address as the start does,
 * answers a search, a playlist and a lyric through PluginService.
 */
@RunWith(RobolectricTestRunner::class)
class PluginsFromStartTest {
    @Test
    fun theSamplePluginInstalledAtTheStartAnswersThroughPluginService() {
        val app = AppHarness.start()
        // installed now, or already by an earlier start of this run
        assertTrue(app.installMessage, app.installMessage.endsWith("：示例音源"))
        val plugin = PluginManagers.get(app.activity).liveState.value.plugins.single()
        val client = app.activity.pluginManager.runtime
        fun call(method: String, args: JSONArray) =
            HarnessSupport.onMain { client.callPlugin(plugin.source, JSONObject(), method, args, plugin.id) } as JSONObject

        val song = call("search", JSONArray().put("海").put(1).put("music")).getJSONArray("data").getJSONObject(0)
        assertTrue(call("getLyric", JSONArray().put(song)).toString().contains("["))
        val sheet = call("getMusicSheetInfo", JSONArray().put(JSONObject().put("id", "p1")).put(1))
        assertTrue(sheet.getJSONArray("musicList").length() > 0)
    }
}
