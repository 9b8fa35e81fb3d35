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
 * The hero card from the start (MusicInfoCard): the home shows the queue's song with
 * "继续播放"; OK on the card plays it on, and the card then says "正在播放".
 * The player opened from it closes onto it; with nothing queued, its prompt opens discover.
 */
@RunWith(RobolectricTestRunner::class)
class HeroCardTest {
    /** The start with the sample plugin's 星空 song queued; the hero card shows it. */
    private fun startQueued(): AppHarness {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("星空").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))
        PlayerStore.currentIndex.intValue = 0
        return app
    }

    private fun AppHarness.stop() {
        HarnessSupport.onMain { activity.resetPlayer() }
        PlayerStore.replaceQueue(emptyList())
        PlayerStore.currentIndex.intValue = -1
    }

    private fun AppHarness.playFromTheCard() {
        repeat(8) { if (!screen().contains("> [星空信笺")) key("DOWN") }
        assertTrue(screen(), screen().contains("> [星空信笺") && screen().contains("继续播放"))
        key("OK")
        for (i in 0 until 100) {
            if (activity.isPlayingState() && screen().contains("正在播放")) break
            waitMs(50)
        }
        assertTrue(screen(), activity.isPlayingState() && screen().contains("正在播放"))
    }

    @Test
    fun theHeroCardPlaysTheQueuedSongOn() {
        val app = startQueued()
        try {
            app.playFromTheCard()
        } finally {
            app.stop()
        }
    }

    /** The player opened from the card (OK while it plays) closes with BACK, the focus back on the card. */
    @Test
    fun thePlayerOpenedFromTheCardClosesWithTheFocusOnIt() {
        val app = startQueued()
        try {
            app.playFromTheCard()
            app.key("OK")
            assertTrue(app.screen(), app.activity.isPlayerOpen())
            repeat(4) { if (app.activity.isPlayerOpen()) app.key("BACK") }
            for (i in 0 until 40) if (!app.screen().contains("> [星空信笺")) app.waitMs(50)
            assertTrue(app.screen(), !app.activity.isPlayerOpen() && app.screen().contains("> [星空信笺"))
        } finally {
            app.stop()
        }
    }

    /** With nothing queued the card's prompt (探索音乐) opens discover on OK. */
    @Test
    fun theEmptyCardsPromptOpensDiscover() {
        val app = AppHarness.start()
        repeat(8) { if (!app.screen().contains("> [让音乐，有光")) app.key("DOWN") }
        assertTrue(app.screen(), app.screen().contains("> [让音乐，有光") && app.screen().contains("探索音乐"))
        app.key("OK")
        assertTrue(app.screen(), app.activity.screenRoute == "discover" && app.screen().contains("[发现·]"))
    }
}
