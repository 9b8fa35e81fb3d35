package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MvPlayerKt
import unnamed.Song

/**
 * From the start: with a song that has an MV playing, the MV control of the now-playing
 * screen opens the MV screen at the plugin's best quality (the song pauses, the MV's remote is in
 * the activity); BACK closes it, the now-playing screen shows again and the song plays on.
 */
@RunWith(RobolectricTestRunner::class)
class MvFromStartTest {
    /** Plays the sample song that has an MV, opens the now-playing screen and focuses its MV control. */
    private fun openPlayerAtMv(app: AppHarness): Song {
        val song = HarnessSupport.playSearchedSong(app, "星空")
        focusMvControl(app)
        return song
    }

    private fun focusMvControl(app: AppHarness) {
        for (i in 0 until 10) {
            if (app.screen().contains("> [MV]")) break
            app.key("UP")
        }
    }

    private fun openMv(app: AppHarness) {
        app.key("OK")
        for (i in 0 until 60) {
            if (app.activity.nowPlaying != null) break
            app.waitMs(50)
        }
        app.waitMs(200)
    }

    @Test
    fun theMvControlOpensTheMvScreenAndBackReturnsToTheSongPlaying() {
        val app = AppHarness.start()
        val song = openPlayerAtMv(app)
        openMv(app)
        val mv = app.screen()
        assertTrue(mv, mv.contains("MV 1080p") && mv.contains(song.title) && !mv.contains("[MV]"))
        assertFalse(app.activity.getPlayer()!!.isPlaying)
        assertNotNull(app.activity.mvSessionState.value)

        app.key("BACK")
        app.waitMs(300)
        assertNull(app.activity.nowPlaying)
        assertNull(app.activity.mvSessionState.value)
        assertTrue(app.screen().contains("[MV]"))
        assertTrue(app.activity.getPlayer()!!.isPlaying)
    }

    /** The resume position: leaving an MV keeps where it was under the song's key, and the next open resumes there. */
    @Test
    fun anMvLeftPartWayResumesWhereItWas() {
        val app = AppHarness.start()
        val song = openPlayerAtMv(app)
        val progress = app.activity.getSharedPreferences("mv_progress", 0)
        openMv(app)
        assertFalse(progress.contains(song.key))
        // Real time, of which a busy machine advances less on the player's clock: well past 2 s, well before the end.
        app.waitMs(3000)
        app.key("BACK")
        app.waitMs(300)
        val kept = progress.getLong(song.key, 0L)
        assertTrue("$kept", kept >= 2000L)

        focusMvControl(app)
        openMv(app)
        assertTrue(app.screen().contains("从 ${MvPlayerKt.formatTime(kept)} 继续播放"))
        app.key("BACK")
        for (i in 0 until 40) {
            if (app.activity.nowPlaying == null) break
            app.waitMs(50)
        }
        assertNull(app.activity.nowPlaying)
        // The player's keys work after it: its MV control opens the MV again, and BACK closes it again.
        focusMvControl(app)
        openMv(app)
        assertNotNull(app.activity.nowPlaying)
        app.key("BACK")
        for (i in 0 until 40) {
            if (app.activity.nowPlaying == null) break
            app.waitMs(50)
        }
        assertNull(app.activity.nowPlaying)
    }

    /** While the MV plays its bar says 正在播放 and its play button 暂停, with no hold hint; OK on the button pauses it (已暂停, 播放) and resumes it (暂停). */
    @Test
    fun theBarFollowsTheMvsPlayState() {
        val app = AppHarness.start()
        openPlayerAtMv(app)
        openMv(app)
        for (i in 0 until 100) {
            if (app.screen().contains("MV 播放进度 0:01")) break
            app.waitMs(50)
        }
        assertTrue(app.screen(), app.screen().contains("MV 播放进度 0:01") && app.screen().contains("· 正在播放"))
        // No key held, no hold hint (松开即可跳转) as it plays on.
        for (i in 0 until 100) {
            if (app.screen().contains("MV 播放进度 0:04")) break
            app.waitMs(50)
        }
        assertFalse(app.screen(), app.screen().contains("松开即可跳转"))
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains(" 暂停 "))
        app.key("OK")
        for (i in 0 until 40) {
            if (app.screen().contains("· 已暂停")) break
            app.waitMs(50)
        }
        // The focused button's name follows the play state: 播放 paused, 暂停 again as OK resumes it.
        assertTrue(app.screen(), app.screen().contains(" 播放 ") && app.screen().contains("· 已暂停"))
        app.key("OK")
        for (i in 0 until 40) {
            if (app.screen().contains("· 正在播放")) break
            app.waitMs(50)
        }
        assertTrue(app.screen(), app.screen().contains(" 暂停 ") && app.screen().contains("· 正在播放"))
        app.key("BACK")
        app.waitMs(300)
    }

    /** The MV's settings menu takes the focus as it opens (ChangeCoroutine, RetryRunner: two frames on): RIGHT steps its first row. */
    @Test
    fun theSettingsMenuTakesTheFocusAsItOpens() {
        val app = AppHarness.start()
        openPlayerAtMv(app)
        openMv(app)
        // MENU opens it (OK plays and pauses on the MV screen).
        app.key("MENU")
        app.waitMs(200)
        assertTrue(app.screen(), app.screen().contains("关闭菜单") && app.screen().contains("标准 (0 dB)"))
        app.key("RIGHT")
        assertTrue(app.screen(), app.screen().contains("MV 音量 +2 dB"))
        // BACK closes it; the controls' 更多 button (DOWN off the seek bar, RIGHT along the row) opens it again.
        app.key("BACK")
        app.waitMs(300)
        app.key("DOWN")
        repeat(6) { if (!app.screen().contains(" 更多 ")) app.key("RIGHT") }
        assertFalse(app.screen(), app.screen().contains("关闭菜单"))
        app.key("OK")
        app.waitMs(200)
        assertTrue(app.screen(), app.screen().contains("关闭菜单"))
        // The MV screen leaves (its player stops) before the next start.
        HarnessSupport.onMain { app.activity.mvController.reset() }
        app.waitMs(300)
    }

    /** The MV seek: the focused seek bar reads its position and length; holding RIGHT shows the preview pill with the target time and the length. */
    @Test
    fun holdingRightOnTheMvScreenShowsTheSeekPreview() {
        val app = AppHarness.start()
        openPlayerAtMv(app)
        openMv(app)
        // The screen's first focus (FocusCoroutine, 16 ms after it shows) reaches the seek bar only if the MV is
        // playable by then, and the plugin may answer before the MV's file is open: let the player's poll see it
        // ready, then walk into the seek bar as a viewer would.
        app.waitMs(300)
        app.key("UP")
        app.key("DOWN")
        // The seek bar's semantics (MvPlaybackProgressBlock) read its position and length; the preview pill adds a second time.
        val before = app.screen()
        assertTrue(before, Regex("MV 播放进度 \\d+:\\d\\d / \\d+:\\d\\d").containsMatchIn(before))
        val preview = Regex("\\d+:\\d\\d / \\d+:\\d\\d")
        assertEquals(before, 1, preview.findAll(before).count())
        val right = AppHarness.keyCode("RIGHT")
        val now = android.os.SystemClock.uptimeMillis()
        app.activity.dispatchKeyEvent(android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, right, 0))
        val shown = app.screen()
        app.activity.dispatchKeyEvent(android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, right, 0))
        assertEquals(shown, 2, preview.findAll(shown).count())
        app.key("BACK")
        app.waitMs(300)
    }
}
