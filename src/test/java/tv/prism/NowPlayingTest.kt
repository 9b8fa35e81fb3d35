package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import unnamed.LibraryRepository
import unnamed.PlayerStore
import unnamed.Song

/**
 * From the start: with a song playing, the now-playing screen opens over the tabs and shows
 * it with its audio-format badge (PlayerListener2, from the player's tracks); OK on its play button pauses and plays again, the heart makes the song a favourite, MENU
 * opens the details with the more menu (SettingsContent) and BACK closes them, then the screen; the menu's 观看 MV opens the MV; the immersive mode shows the lyrics
 * panel and BACK leaves it for the standard mode, and OK on [gallery] keeps the focus on it; on the seek bar LEFT and RIGHT seek; the queue
 * panel plays, moves and removes a song.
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
        // the elapsed time (above the play state) follows the playback position
        assertTrue(screen, screen.contains("\n  00:00\n  正在播放"))
        repeat(40) { if (!app.screen().contains("\n  00:01\n  正在播放")) app.waitMs(50) }
        assertTrue(app.screen(), app.screen().contains("\n  00:01\n  正在播放"))
        assertTrue(screen, screen.contains("PCM · 16-bit · 8 kHz · 单声道"))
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
        val menu = app.screen()
        // its quality row offers the song's qualities at the one playing
        assertTrue(menu, menu.contains("查看歌手") && menu.contains("播放模式") && menu.contains("音源档位  标准"))
        // the details: title, artist, album and format each in its own row (the sample names no composer or lyricist)
        assertTrue(menu, menu.contains("  海边的风\n  林晓\n  晨光\n") && menu.contains("\n  PCM · 16-bit · 8 kHz · 单声道\n"))
        assertFalse(menu, menu.contains("作曲") || menu.contains("作词") || menu.contains(song.pluginId))
        // its lyric page has the source row while an online provider is on (not opened here: it would ask that provider)
        app.activity.enabledLyricProviders.value = setOf("lrclib")
        repeat(10) { if (!app.screen().contains("> 歌词")) app.key("DOWN") }
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("[  歌词来源  自动"))
        // its text size reads as one of its steps (标准 at first), and OK steps it up
        repeat(6) { if (!app.screen().contains("> [> 字号")) app.key("DOWN") }
        assertTrue(app.screen(), app.screen().contains("> [> 字号  标准]"))
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("> [> 字号  大]"))
        app.activity.enabledLyricProviders.value = emptySet()
        app.key("BACK")
        app.key("BACK")
        app.waitMs(300)
        val afterBack = app.screen()
        assertFalse(afterBack, afterBack.contains("查看歌手"))
        assertTrue(afterBack.contains(song.title))
        app.key("BACK")
        assertFalse(app.activity.isPlayerOpen())
    }

    /** From the start: the more menu's 添加到歌单 / 更多 opens the song's action sheet over the player, whose pick adds it to a playlist; the player's keys work after it. */
    @Test
    fun theMoreMenusSongActionsAddThePlayingSongToAPlaylist() {
        val app = AppHarness.start()
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", emptyList(), "custom") } }
        HarnessSupport.playFromStart(app, "晨光序曲")
        app.key("MENU")
        repeat(8) { if (!app.screen().contains("> [> 添加到歌单 / 更多]")) app.key("DOWN") }
        app.key("OK")
        app.waitMs(300)
        // the sheet takes the focus as it opens; it and its picker hold it (UP on the first entry stays)
        assertTrue(app.screen(), app.screen().contains("> [收藏歌曲]"))
        repeat(8) { if (!app.screen().contains("> [添加到歌单]")) app.key("DOWN") }
        app.key("OK")
        app.key("UP")
        assertTrue(app.screen(), app.screen().contains("> [通勤]"))
        app.key("OK")
        app.waitMs(500)
        assertEquals(listOf("晨光序曲"), app.activity.libraryRepository.stateView.value.playlists.single().songs.map { it.title })
        app.key("MENU")
        assertTrue(app.screen(), app.screen().contains("查看歌手"))
    }

    /** From the start: OK on the player's [details] opens the song's details (title, artist, album, format); BACK closes them back to the player. */
    @Test
    fun theDetailsButtonOpensTheDetails() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "星空信笺")
        repeat(6) { if (!app.screen().contains("> [details]")) app.key("RIGHT") }
        app.key("OK")
        val details = app.screen()
        assertTrue(details, details.contains("  星空信笺\n  周远\n  夜行\n") && details.contains("\n  PCM · 16-bit · 8 kHz · 单声道\n"))
        app.key("BACK")
        app.waitMs(300)
        val player = app.screen()
        assertTrue(player, !player.contains("查看专辑") && player.contains("[details]") && app.activity.isPlayerOpen())
    }

    @Test
    fun theMoreMenusMvRowOpensTheMv() {
        val app = AppHarness.start()
        HarnessSupport.playSearchedSong(app, "星空")
        app.key("MENU")
        repeat(8) { if (!app.screen().contains("> 观看 MV")) app.key("DOWN") }
        assertTrue(app.screen(), app.screen().contains("> 观看 MV"))
        app.key("OK")
        for (i in 0 until 60) {
            if (app.activity.nowPlaying != null) break
            app.waitMs(50)
        }
        assertTrue(app.screen(), app.activity.nowPlaying != null)
        app.key("BACK")
        app.waitMs(300)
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
        // OK on [gallery] keeps the focus there (the screen's focus restore goes to that mode's button)
        app.key("RIGHT")
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("> [gallery]"))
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
        // the focus stays on the bar after a seek
        app.waitMs(300)
        app.key("RIGHT")
        assertEquals(app.activity.getPlayer()!!.duration, app.activity.getPlayer()!!.currentPosition)
    }

    /**
     * From the start: the player's queue button opens the queue panel (NowPlayingScreen); OK
     * on a row plays that song and closes the panel; MENU on a row opens the song's menu, whose
     * 下一首播放 moves it after the playing song and whose 移出播放队列 takes it off the queue; BACK
 * closes the panel, the focus on the queue button.
     */
    @Test
    fun theQueuePanelPlaysMovesAndRemovesASong() {
        val app = AppHarness.start()
        PlayerStore.replaceQueue(HarnessSupport.sampleSongs(app))
        app.activity.startPlayback(0)
        for (i in 0 until 100) {
            if (app.activity.getPlayer()?.isPlaying == true) break
            app.waitMs(50)
        }
        HarnessSupport.onMain { app.activity.setBusy(true) }
        app.waitMs(300)
        // The queue button sits right of the play controls; a song's start takes the focus back to one of them.
        val controls = Regex("(?m)^> \\[(heart|previous|pause|play|next|queue|details)]")
        fun openQueue() {
            for (i in 0 until 40) {
                if (controls.containsMatchIn(app.screen())) break
                app.waitMs(50)
            }
            for (i in 0 until 6) {
                if (app.screen().contains("> [queue]")) break
                app.key(if (app.screen().contains("> [details]")) "LEFT" else "RIGHT")
            }
            app.key("OK")
        }
        openQueue()
        val panel = app.screen()
        assertTrue(panel, panel.contains("接下来播放") && panel.contains("下一曲 · 海边的风"))
        app.key("DOWN")
        app.key("DOWN")
        app.key("OK")
        for (i in 0 until 100) {
            if (app.screen().contains("正在播放：海边的风")) break
            app.waitMs(50)
        }
        assertEquals(1, PlayerStore.currentIndex.intValue)
        val playing = app.screen()
        assertTrue(playing, playing.contains("正在播放：海边的风") && !playing.contains("接下来播放"))
        openQueue()
        app.key("DOWN")
        app.key("MENU")
        // the row's menu keeps the focus
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [下一首播放]"))
        app.key("OK")
        app.waitMs(200)
        assertEquals(listOf("海边的风", "晨光序曲", "山间小路"), PlayerStore.queue().map { it.title })
        openQueue()
        repeat(3) { app.key("DOWN") }
        app.key("MENU")
        repeat(6) { app.key("DOWN") }
        val menu = app.screen()
        assertTrue(menu, menu.contains("> [移出播放队列]"))
        app.key("OK")
        assertEquals(listOf("海边的风", "晨光序曲"), PlayerStore.queue().map { it.title })
        app.waitMs(200)
        openQueue()
        app.key("BACK")
        val closed = app.screen()
        assertTrue(closed, !closed.contains("接下来播放") && app.activity.isPlayerOpen())
        app.waitMs(500) // the focus stays on the queue button
        assertTrue(app.screen(), app.screen().contains("> [queue]"))
    }

    /** BACK off the player that came back from its 查看专辑 page focuses the hero card again, and OK on the current song's shelf row keeps the focus there. */
    @Test
    fun backOffThePlayersPagesFocusesTheHeroCard() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "星空信笺")
        app.key("MENU")
        repeat(10) { if (!Regex("(?m)^> .*查看专辑").containsMatchIn(app.screen())) app.key("DOWN") }
        app.key("OK")
        repeat(100) { if (!app.screen().contains("城市灯火 - 周远")) app.waitMs(50) }
        app.key("BACK")
        app.key("BACK")
        repeat(60) { if (!app.screen().contains("> [星空信笺 周远")) app.waitMs(50) }
        assertTrue(app.screen(), !app.activity.isPlayerOpen() && app.screen().contains("> [星空信笺 周远"))
        app.key("DOWN")
        assertTrue(app.screen(), app.screen().contains("> [星空信笺 - 周远]"))
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("> [星空信笺 - 周远]"))
    }

    /** 首页 chosen from the search tab that played 晨光序曲, then at once down to its 近四周常听 row and OK on it: the focus stays on the row. */
    @Test
    fun okOnTheShelfRowRightAfterChoosingHomeKeepsTheFocus() {
        val app = AppHarness.start()
        app.key("RIGHT")
        app.key("OK")
        repeat(60) { if (!app.screen().contains("[晨光序曲]")) app.waitMs(50) }
        repeat(20) { if (!app.screen().contains("> [晨光序曲]")) app.key("DOWN") }
        app.key("OK")
        repeat(60) { if (!app.screen().contains("> [晨光序曲 - ")) app.waitMs(50) }
        app.key("OK")
        repeat(100) { if (app.activity.getPlayer()?.isPlaying != true) app.waitMs(50) } // played, so 近四周常听 has its row
        repeat(20) { if (!app.screen().contains("> [首页")) app.key("UP") }
        app.key("OK")
        repeat(8) { if (!app.screen().contains("> [晨光序曲 - 林晓]")) app.key("DOWN") }
        // (not OK on the radio card below, which would leave the radio on for later tests)
        assertTrue(app.screen(), app.screen().contains("> [晨光序曲 - 林晓]"))
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("近四周常听\n> [晨光序曲 - 林晓]"))
    }
}
