package tv.prism

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LambdaWrapper
import unnamed.PluginManagers
import unnamed.Song
import unnamed.StateHolder

/**
 * Jobs 5, 7, 8 and 9 from the start: the sample plugin, installed by its address as the start
 * does, answers through PluginService; the app's plugin manager updates, disables, removes and
 * configures it; a bad address and a throwing plugin end in their messages.
 */
@RunWith(RobolectricTestRunner::class)
class PluginsFromStartTest {
    private fun start(): AppHarness {
        // The app's one manager outlives a test's application: start from an empty one.
        PluginManagers.cacheManager = null
        return AppHarness.start()
    }

    @Test
    fun theSamplePluginInstalledAtTheStartAnswersThroughPluginService() {
        val app = start()
        assertEquals("已导入插件：示例音源", app.installMessage)
        val manager = app.activity.pluginManager
        val plugin = manager.liveState.value.plugins.single()
        fun call(method: String, args: JSONArray) =
            HarnessSupport.onMain { manager.runtime.callPlugin(plugin.source, JSONObject(), method, args, plugin.id) } as JSONObject

        val song = call("search", JSONArray().put("海").put(1).put("music")).getJSONArray("data").getJSONObject(0)
        assertTrue(call("getLyric", JSONArray().put(song)).toString().contains("["))
        val sheet = call("getMusicSheetInfo", JSONArray().put(JSONObject().put("id", "p1")).put(1))
        assertTrue(sheet.getJSONArray("musicList").length() > 0)
        val stream = HarnessSupport.onMain { manager.getMediaSource(plugin, Song(plugin.id, song, "示例音源", ""), "standard") }
        assertEquals(app.pluginServer.baseUrl() + "/song/" + song.getString("id") + ".wav", stream!!.getString("url"))
        val failure = runCatching { call("search", JSONArray().put("fail").put(1).put("music")) }.exceptionOrNull()
        assertEquals("示例音源请求失败：HTTP 500", failure?.message)
    }

    @Test
    fun theInstalledPluginIsDisabledRemovedAndUpdatedAndABadAddressIsRefused() {
        val app = start()
        val manager = app.activity.pluginManager
        val plugin = manager.liveState.value.plugins.single()
        val failure = runCatching { HarnessSupport.onMain { manager.importFromUrl(app.pluginServer.baseUrl() + "/missing.js", null) } }
        assertEquals("HTTP 404", failure.exceptionOrNull()?.message)

        HarnessSupport.onMain { manager.setPluginsEnabled(listOf(plugin.id), false) }
        assertFalse(manager.liveState.value.plugins.single().enabled)
        HarnessSupport.onMain { manager.uninstallPlugin(plugin.id) }
        assertTrue(manager.liveState.value.plugins.isEmpty())
        // An older version installed again is brought up to the one its srcUrl serves (1.0.0).
        HarnessSupport.onMain { manager.importFromUrl(app.pluginServer.pluginUrl() + "?version=0.9.0", null) }
        val old = manager.liveState.value.plugins.single()
        // the plugin menu's update (LambdaWrapper kind 4) runs while its flag is up and says how it went
        val updating = StateHolder(false)
        LambdaWrapper(app.activity, old, StateHolder(true), StateHolder(true), updating, 4).a()
        repeat(600) { if (updating.value) app.waitMs(50) }
        assertEquals("已更新插件：示例音源", app.activity.statusMessage.value)
        assertEquals("1.0.0", manager.liveState.value.plugins.single().metadata.getString("version"))
    }

    @Test
    fun aConfigFieldSavedForThePluginReachesItsNextCallAndIsCleared() {
        val app = start()
        val manager = app.activity.pluginManager
        val id = manager.liveState.value.plugins.single().id
        val song = Song(id, JSONObject().put("id", "s1"), "示例音源", "")
        fun streamUrl() = HarnessSupport.onMain {
            manager.getMediaSource(manager.liveState.value.plugins.single(), song, "standard")
        }!!.getString("url")

        assertEquals("token", manager.liveState.value.plugins.single().metadata.getJSONArray("userVariables").getJSONObject(0).getString("key"))
        assertFalse(streamUrl().contains("token"))
        HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t1")) }
        assertTrue(streamUrl().endsWith(".wav?token=t1"))
        assertTrue(HarnessSupport.onMain { manager.clearAllData(id) }.isEmpty())
        assertFalse(streamUrl().contains("token"))
    }
}
