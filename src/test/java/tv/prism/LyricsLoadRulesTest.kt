package tv.prism

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.LyricLine
import unnamed.LyricsLoaded
import unnamed.LyricsLoading
import unnamed.LyricsUnavailable
import unnamed.PlaybackActionHandler
import unnamed.PlayerStore
import unnamed.Song
import unnamed.TrackLoaderCoroutine

/**
 * The rules of the lyric load (TrackLoaderCoroutine.loadLyrics): a load that a newer one has
 * overtaken drops its lyric; a lyric without a timed line leaves none shown; picking the lyric
 * source of the playing song loads its lyric again and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsLoadRulesTest {
    @Test
    fun anOlderLoadDropsItsResultAnUntimedLyricShowsNoneAndAPickReloads() {
        val app = AppHarness.start()
        val activity = app.activity
        val plugin = activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("林晓").put(1).put("music"), plugin.id)
        } as JSONObject
        val data = found.getJSONArray("data")
        val first = Song(plugin.id, data.getJSONObject(0), plugin.displayName, "")
        val second = Song(plugin.id, data.getJSONObject(1), plugin.displayName, "")

        fun await(vararg jobs: kotlinx.coroutines.Job) {
            for (i in 0 until 400) {
                if (jobs.all { it.isCompleted }) break
                app.waitMs(25)
            }
            assertTrue(jobs.all { it.isCompleted })
        }
        // A load that a newer one has overtaken (its number is no longer the newest) shows nothing.
        activity.lyricsRequestId += 2
        val newest = activity.lyricsRequestId
        await(activity.lifecycleScope.launch { TrackLoaderCoroutine(newest - 1).loadLyrics(activity, plugin, first) })
        assertEquals(LyricsLoading, activity.lyricsState.value)
        assertEquals(emptyList<Any?>(), activity.lyricLines.value)
        await(activity.lifecycleScope.launch { TrackLoaderCoroutine(newest).loadLyrics(activity, plugin, second) })
        assertEquals(LyricsLoaded, activity.lyricsState.value)
        assertEquals(second.title, (activity.lyricLines.value.first() as LyricLine).text)

        // The sample site answers an unknown song with a plain error text: no timed line in it.
        val unknown = Song(plugin.id, JSONObject(data.getJSONObject(0).toString()).put("id", "nope"), plugin.displayName, "")
        await(activity.loadLyrics(plugin, unknown))
        assertTrue(activity.lyricsState.value is LyricsUnavailable)
        assertEquals(emptyList<Any?>(), activity.lyricLines.value)

        // Picking the lyric source of the playing song (the player's picker) loads its lyric again.
        PlayerStore.replaceQueue(listOf(first))
        PlayerStore.currentIndex.intValue = 0
        PlaybackActionHandler(activity, 27).invoke("plugin")
        for (i in 0 until 400) {
            if (activity.lyricsState.value == LyricsLoaded) break
            app.waitMs(25)
        }
        assertEquals("plugin", activity.selectedLyricsSource.value)
        assertEquals(first.title, (activity.lyricLines.value.first() as LyricLine).text)
        // It leaves the player alone: no song of the queue is loaded into it.
        app.waitMs(500)
        assertEquals(null, activity.getPlayer()?.currentItem())
    }
}
