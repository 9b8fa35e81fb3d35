package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Song

/**
 * Job 21 from the start: with a song playing, the now-playing screen opens over the tabs and shows
 * it; OK on its play button pauses and plays again, the heart makes the song a favourite, MENU
 * opens the details and BACK closes them, then the screen; the immersive mode shows the lyrics
 * panel and BACK leaves it for the standard mode; on the seek bar LEFT and RIGHT seek.
 */
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    private fun openPlayer(app: AppHarness): Song {
        return HarnessSupport.playSearchedSong(app, "海")
    }

    @Test
    fun thePlayerScreenShowsTheSongAndItsKeysPauseAndPlay() {
        val app = AppHarness.start()
        val song = openPlayer(app)
        val screen = app.screen()
        assertTrue(screen, screen.contains(song.title))
        app.key("OK")
        assertFalse(app.activity.isPlayingState())
        app.key("OK")
        assertTrue(app.activity.isPlayingState())
        app.key("LEFT")
        app.key("LEFT")
        app.key("OK")
        app.waitMs(200)
        assertEquals(listOf(song.key), app.activity.libraryRepository.stateView.value.favorites.map { it.key })
        app.key("MENU")
        assertTrue(app.screen().contains("[关闭]"))
        app.key("BACK")
        val afterBack = app.screen()
        assertFalse(afterBack.contains("[关闭]"))
        assertTrue(afterBack.contains(song.title))
        app.key("BACK")
        assertFalse(app.activity.isPlayerOpen())
    }

    @Test
    fun theImmersiveModeShowsTheLyricsPanelAndBackLeavesIt() {
        val app = AppHarness.start()
        openPlayer(app)
        repeat(6) { app.key("UP") }
        assertTrue(app.screen().contains("> [immersion]"))
        app.key("OK")
        assertTrue(app.screen().contains("[> "))
        app.key("BACK")
        val standard = app.screen()
        assertFalse(standard.contains("[> "))
        assertTrue(app.activity.isPlayerOpen())
    }

    /** LEFT and RIGHT on the seek bar seek (MediaKeyHandler): the press moves the target a step, the release seeks there. */
    @Test
    fun leftAndRightOnTheSeekBarSeek() {
        val app = AppHarness.start()
        openPlayer(app)
        app.key("OK")
        repeat(3) { app.key("UP") }
        assertTrue(app.activity.getPlayer()!!.currentPosition > 0L)
        app.key("LEFT")
        assertEquals(0L, app.activity.getPlayer()!!.currentPosition)
        app.key("RIGHT")
        assertEquals(app.activity.getPlayer()!!.duration, app.activity.getPlayer()!!.currentPosition)
    }
}
