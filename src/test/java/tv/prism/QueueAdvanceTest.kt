package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ClientRequest
import unnamed.FlaggedNodeWrapper
import unnamed.PlayerStore

/**
 * Job 4 from the start: through the media session the app's own queue moves on when a song ends,
 * and the session's previous (a media button, the notification) steps back in that queue.
 */
@RunWith(RobolectricTestRunner::class)
class QueueAdvanceTest {
    @Test
    fun theQueueMovesOnAtASongsEndAndTheSessionStepsBack() {
        val app = AppHarness.start()
        val songs = HarnessSupport.sampleSongs(app).take(2)
        app.activity.playList(songs, false)

        fun waitFor(index: Int) {
            for (i in 0 until 200) {
                if (PlayerStore.currentIndex.intValue == index && app.activity.getPlayer()?.isPlaying == true &&
                    app.activity.getPlayer()?.currentItem()?.extras?.getString("songKey") == songs[index].key) break
                app.waitMs(50)
            }
            assertEquals(index, PlayerStore.currentIndex.intValue)
            assertEquals(songs[index].key, app.activity.getPlayer()!!.currentItem().extras.getString("songKey"))
        }
        waitFor(0)
        // The sample's songs last two seconds: the second is appended to the player ahead
        // (MediaItemResolver, under a fresh media id) and plays on when the first ends.
        waitFor(1)
        app.waitMs(200)
        (ClientRequest.find(null)!!.getPlayer() as FlaggedNodeWrapper).seekToPrevious()
        waitFor(0)
    }
}
