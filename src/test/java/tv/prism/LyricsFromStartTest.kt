package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LyricLine
import unnamed.LyricsLoaded
import unnamed.PlayerStore

/**
 * From the start: each song that plays loads its lyric from the sample plugin (getLyric),
 * and the lines shown follow the song that plays when the queue moves on.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsFromStartTest {
    @Test
    fun eachPlayingSongShowsItsOwnPluginLyric() {
        val app = AppHarness.start()
        val songs = HarnessSupport.sampleSongs(app).take(2)
        app.activity.playList(songs, false)

        fun shownLines(): List<LyricLine> = app.activity.lyricLines.value.filterIsInstance<LyricLine>()
        for (index in songs.indices) {
            for (i in 0 until 400) {
                if (app.activity.getPlayer()?.currentItem()?.mediaId == songs[index].id &&
                    app.activity.lyricsState.value == LyricsLoaded && shownLines().firstOrNull()?.text == songs[index].title) break
                app.waitMs(50)
            }
            assertEquals(index, PlayerStore.currentIndex.intValue)
            assertEquals(songs[index].id, app.activity.getPlayer()!!.currentItem().mediaId)
            assertEquals(LyricsLoaded, app.activity.lyricsState.value)
            // The sample's lyric: the title at 0 s, "artist - album" at 0.8 s, a note at 1.6 s.
            assertEquals(listOf(0L, 800L, 1600L), shownLines().map { it.time })
            assertEquals(listOf(songs[index].title, songs[index].artist + " - " + songs[index].album),
                shownLines().take(2).map { it.text })
            // The session's next (a media button, the notification) moves the queue on.
            if (index == 0) app.activity.sendSeekCommand(1)
        }
    }
}
