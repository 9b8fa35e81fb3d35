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
 * The refill: with the radio on and two songs or fewer left after the current one, the
 * radio's continuation (MainActivityJob kind 2) appends the recommendation source's chart songs
 * after the queue, the playing song staying where it is.
 */
@RunWith(RobolectricTestRunner::class)
class RadioRefillTest {
    @Test
    fun aRunningOutRadioQueueIsRefilledFromTheRecommendations() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("晨光序曲").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))
        PlayerStore.currentIndex.intValue = 0
        PlayerStore.radioMode.value = "radio"
        try {
            val job = app.activity.requestRadioContinuation(false)!!
            for (i in 0 until 100) {
                if (job.isCompleted) break
                app.waitMs(50)
            }
            val queue = PlayerStore.queue()
            assertTrue(queue.size > 1)
            assertEquals(song, queue[0])
            assertEquals(0, PlayerStore.currentIndex.intValue)
            assertEquals(queue.size, queue.map { it.key }.toSet().size)
            assertEquals("熟悉的旋律，穿插一些新发现", app.activity.cacheKey.value)
        } finally {
            PlayerStore.radioMode.value = null
        }
    }
}
