package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore

/**
 * The personal radar from the start: a phone plays a logged-in account's radar (its first page), and when the
 * queue runs out the radio's continuation appends the radar's next page (PlaybackQueueRefresh).
 */
@RunWith(RobolectricTestRunner::class)
class RadarNextPageTest {
    @Test
    fun theRadarAppendsItsNextPage() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            val manager = app.activity.pluginManager
            val id = manager.liveState.value.plugins.single().id
            HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t1")) }
            app.activity.audioSession.setEnabled(true)
            val feed = app.phone("accountFeed", JSONObject().put("id", id).put("kind", "personalRadar"))
            assertEquals(feed.toString(), 4, feed.getJSONArray("items").length())
            app.phone("accountFeedPlay", JSONObject().put("token", feed.getString("token")).put("playAll", true))
            app.waitMs(200)
            assertEquals(4, PlayerStore.queue().size)
            // the last song of the page plays: the queue has run out
            HarnessSupport.onMain { app.activity.startPlayback(3) }
            for (i in 0 until 100) {
                if (PlayerStore.queue().size > 4) break
                HarnessSupport.onMain { app.activity.requestRadioContinuation(false) }
                app.waitMs(50)
            }
            assertEquals(listOf("晨光序曲", "海边的风", "夜行列车", "城市灯火", "山间小路", "星空信笺"), PlayerStore.queue().map { it.title })
            assertFalse(PlayerStore.radioRequest()!!.hasMore)
        } finally {
            PlayerStore.radioRequestState.value = null
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
        }
    }
}
