package tv.prism

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore
import unnamed.Song

/**
 * Job 19 from the start: a song of the queue plays through PlaybackService's player, its address
 * asked from the sample plugin, and once it plays it is recorded among the recent plays.
 */
@RunWith(RobolectricTestRunner::class)
class PlaySongTest {
    @Test
    fun aQueuedSongPlaysThroughTheSessionAndCountsAsPlayed() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("海").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))

        app.activity.startPlayback(0)
        var player = app.activity.getPlayer()
        for (i in 0 until 100) {
            player = app.activity.getPlayer()
            if (player != null && player.isPlaying && app.activity.libraryRepository.stateView.value.recent.isNotEmpty()) break
            app.waitMs(50)
        }
        assertTrue(player!!.isPlaying)
        assertEquals(song.id, player.currentItem().mediaId)
        assertEquals("正在播放：" + song.title, app.activity.statusMessage.value)
        assertEquals(song.key, app.activity.libraryRepository.stateView.value.recent.first().key)
    }
}
