package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ClientRequest
import unnamed.FlaggedNodeWrapper
import unnamed.PlayerStore

/**
 * From the start: through the media session the app's own queue moves on when a song ends,
 * and the session's previous (a media button, the notification) steps back in that queue; a searched
 * song's results, played by keys, each play on in turn, and in the play mode 列表循环 the
 * first again after the last.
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

    /** By keys from the start: the search tab, the keyword 晨光, OK on its first song (晨光序曲, of three). */
    private fun playSearched(app: AppHarness) {
        app.key("RIGHT")
        app.key("OK")
        repeat(4) { app.key("DOWN") }
        app.text("晨光")
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1500)
        app.key("OK")
    }

    @Test
    fun aSearchsResultsPlayOnOneAfterAnotherEachHeard() {
        val app = AppHarness.start()
        playSearched(app)
        // Each song that plays, with the first and the last position seen while it played.
        val heard = LinkedHashMap<String, LongArray>()
        for (i in 0 until 300) {
            val player = app.activity.getPlayer()
            val title = MainActivity.getCurrentSong()?.title
            if (title != null && player?.isPlaying == true) heard.getOrPut(title) { longArrayOf(player.currentPosition, 0L) }[1] = player.currentPosition
            if (heard["山间小路"]?.let { it[1] - it[0] >= 1000L } == true) break
            app.waitMs(50)
        }
        assertEquals(listOf("晨光序曲", "海边的风", "山间小路"), heard.keys.toList())
        assertTrue(heard.mapValues { it.value.toList() }.toString(), heard.values.all { it[1] - it[0] >= 1000L })
    }

    @Test
    fun inTheRepeatModeTheQueuePlaysAgainFromItsFirstSongAfterItsLast() {
        val app = AppHarness.start()
        playSearched(app)
        for (i in 0 until 100) {
            if (app.activity.isPlayingState()) break
            app.waitMs(50)
        }
        // the player from home's hero card; its more menu's 播放模式 steps from 顺序播放 to 列表循环
        repeat(20) { if (!app.screen().contains("> [首页")) app.key("UP") }
        app.key("OK")
        repeat(8) { if (!app.screen().contains("> [晨光序曲 林晓")) app.key("DOWN") }
        app.key("OK")
        app.waitMs(500) // the player takes the focus as it shows
        app.key("MENU")
        repeat(10) { if (!app.screen().contains("> [> 播放模式")) app.key("DOWN") }
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("> [> 播放模式  列表循环]"))
        app.key("BACK")
        val played = ArrayList<String>()
        for (i in 0 until 300) {
            val title = MainActivity.getCurrentSong()?.title
            if (title != null && app.activity.getPlayer()?.isPlaying == true && played.lastOrNull() != title) played.add(title)
            if (played.size == 4) break
            app.waitMs(50)
        }
        assertEquals(listOf("晨光序曲", "海边的风", "山间小路", "晨光序曲"), played)
        assertTrue(app.screen(), app.screen().contains("\n  01 / 3\n"))
    }
}
