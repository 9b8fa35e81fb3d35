/*
 * Starts the app twice. The first run searches the sample plugin for 晨光, queues the first hit at
 * one second and saves that as the resume state, then empties the queue so the second start finds
 * nothing left in it. The second run polls until the player holds an item and the status message
 * reports the restored position.
 */
package tv.prism

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore
import unnamed.Song
import unnamed.WorkManagerHolder

/**
 * From the start: the deferred start (MainActivityJob kind 8) puts the restored song back in
 * the player, paused at its position with a message to press play, and schedules the plugins'
 * subscription updates.
 */
@RunWith(RobolectricTestRunner::class)
class DeferredStartTest {
    @Test
    fun theRestoredSongWaitsInThePlayerAtItsPosition() {
        val first = AppHarness.start()
        val plugin = first.activity.pluginManager.liveState.value.plugins.single()
        // The plugin call runs on the main thread; the first entry of its "data" array becomes the
        // saved song.
        val found = HarnessSupport.onMain {
            first.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("晨光").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))
        PlayerStore.currentIndex.intValue = 0
        first.activity.seekTarget = 1_000L
        // join waits for the save to finish before the second start reads it.
        runBlocking { first.activity.saveResumeState().join() }
        PlayerStore.replaceQueue(emptyList())
        PlayerStore.currentIndex.intValue = -1

        val app = AppHarness.start()
        // Polls at most 100 times, 50 ms apart, so about five seconds.
        for (i in 0 until 100) {
            if (app.activity.getPlayer()?.currentItem() != null && app.activity.statusMessage.value.startsWith("上次听到")) break
            app.waitMs(50)
        }
        val player = app.activity.getPlayer()!!
        assertEquals(song.id, player.currentItem().mediaId)
        assertFalse(player.isPlaying)
        assertEquals(1_000L, player.currentPosition)
        // 1_000 ms is shown as 0:01.
        assertEquals("上次听到 0:01，按播放继续", app.activity.statusMessage.value)
        assertTrue(WorkManagerHolder.getInstance(app.activity).uniqueWork.containsKey("plugin-subscriptions"))
    }
}
