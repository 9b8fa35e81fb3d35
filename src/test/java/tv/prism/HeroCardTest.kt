package tv.prism

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore
import unnamed.Song

/**
 * Job 10's hero card from the start (MusicInfoCard): the home shows the queue's song with
 * "继续播放"; OK on the card plays it on, and the card then says "正在播放".
 */
@RunWith(RobolectricTestRunner::class)
class HeroCardTest {
    @Test
    fun theHeroCardPlaysTheQueuedSongOn() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("星空").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))
        PlayerStore.currentIndex.intValue = 0
        try {
            repeat(8) { if (!app.screen().contains("> [星空信笺")) app.key("DOWN") }
            assertTrue(app.screen(), app.screen().contains("> [星空信笺") && app.screen().contains("继续播放"))
            app.key("OK")
            for (i in 0 until 100) {
                if (app.activity.isPlayingState()) break
                app.waitMs(50)
            }
            assertTrue(app.screen(), app.activity.isPlayingState() && app.screen().contains("正在播放"))
        } finally {
            HarnessSupport.onMain { app.activity.resetPlayer() }
            PlayerStore.replaceQueue(emptyList())
            PlayerStore.currentIndex.intValue = -1
        }
    }
}
