package tv.prism

import android.media.AudioManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PlayerStore
import unnamed.Song

/**
 * From the start: a song of the queue plays through PlaybackService's player, its address
 * asked from the sample plugin, and once it plays it is recorded among the recent plays.
 */
@RunWith(RobolectricTestRunner::class)
class PlaySongTest {
    @Test
    fun aQueuedSongPlaysThroughTheSessionAndCountsAsPlayed() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put("海").put(1).put("music"), plugin.id)
        } as JSONObject
        val song = Song(plugin.id, found.getJSONArray("data").getJSONObject(0), plugin.displayName, "")
        PlayerStore.replaceQueue(listOf(song))

        app.activity.startPlayback(0)
        var player = app.activity.getPlayer()
        for (i in 0 until 100) {
            player = app.activity.getPlayer()
            if (player != null && player.isPlaying && app.activity.libraryRepository.stateView.value.recent.isNotEmpty()) break
            app.waitMs(50)
        }
        assertTrue(player!!.isPlaying)
        assertEquals(song.id, player.currentItem().mediaId)
        assertEquals("正在播放：" + song.title, app.activity.statusMessage.value)
        assertEquals(song.key, app.activity.libraryRepository.stateView.value.recent.first().key)
    }

    /**
     * From the start while another app holds the audio focus: the platform puts the focus
     * request off (delayed), so the song picked waits without sound, and plays once focus is granted.
     */
    @Test
    fun aSongPickedWhileTheFocusIsPutOffPlaysOnceItIsGranted() {
        val app = AppHarness.start()
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED)
        app.key("RIGHT")
        app.key("OK")
        for (i in 0 until 60) if (!app.screen().contains("[晨光序曲]")) app.waitMs(50)
        repeat(8) { if (!app.screen().contains("> [搜索关键词")) app.key("DOWN") }
        repeat(20) { if (!app.screen().contains("> [晨光序曲]")) app.key("DOWN") }
        app.key("OK")
        for (i in 0 until 60) if (!app.screen().contains("> [晨光序曲 - ")) app.waitMs(50)
        app.key("OK")
        for (i in 0 until 100) if (audio.lastAudioFocusRequest == null || app.activity.getPlayer()?.playbackState != 3) app.waitMs(50)
        assertEquals(3, app.activity.getPlayer()!!.playbackState)
        assertFalse(app.activity.getPlayer()!!.isPlaying)
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        for (i in 0 until 100) if (app.activity.getPlayer()?.isPlaying != true) app.waitMs(50)
        assertTrue(app.activity.getPlayer()!!.isPlaying)
    }

    /**
     * The trial clip (PlaybackLoader): a source that gives a short clip of a long song is
     * noticed by the item's length, the song is found on another source (the sample; the
     * search, SuspendTask case 7) and plays from there, and that source is remembered for the song.
     */
    @Test
    fun aTrialClipIsNoticedAndTheNextSourcePlays() {
        val (app, sample, original, plugin) = withSecondSource("试听测试", "clip-test.js")
        try {
            val song = Song(plugin.id, JSONObject().put("id", "c1").put("title", original.getString("title"))
                .put("artist", original.getString("artist")).put("duration", 240), plugin.displayName, "")
            PlayerStore.replaceQueue(listOf(song))

            app.activity.startPlayback(0)
            for (i in 0 until 100) {
                if (app.activity.getPlayer()?.isPlaying == true && app.activity.statusMessage.value.startsWith("正在播放")) break
                app.waitMs(50)
            }
            assertTrue(app.activity.getPlayer()!!.isPlaying)
            assertTrue(app.activity.statusMessage.value, app.activity.statusMessage.value.startsWith("正在播放：" + song.title + " · 已由"))
            val plugins = app.activity.pluginManager.liveState.value.plugins
            assertEquals(sample.id, app.activity.pinnedSources.findReplacement(song, plugins)?.pluginId)
        } finally {
            HarnessSupport.onMain { app.activity.pluginManager.uninstallPlugin(plugin.id) }
        }
    }

    /**
     * The trial clip answered by a source whose song names no length: the short item is still a
     * clip of the long song asked, so it does not play as that song from the other source.
     */
    @Test
    fun aClipFromASourceWhoseSongHasNoLengthIsNotTakenAsTheSong() {
        val (app, _, original, plugin) = withSecondSource("试听测试", "clip-test.js")
        val base = app.pluginServer.baseUrl()
        val script = """
            module.exports = {
              platform: '无长音源', version: '1.0.0', author: 'Prism', srcUrl: '$base/no-length.js',
              supportedQualities: ['standard'],
              search: function (query, page, type) { return { isEnd: true, data: [{ id: 'n1', title: '无长曲', artist: '测试者' }] }; },
              getMediaSource: function (musicItem, quality) { return { url: '$base/song/${original.getString("id")}.wav' }; }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.importScript(script, "$base/no-length.js", "") }
        val other = app.activity.pluginManager.liveState.value.plugins.first { it.displayName == "无长音源" }
        try {
            val song = Song(plugin.id, JSONObject().put("id", "c1").put("title", "无长曲").put("artist", "测试者")
                .put("duration", 240), plugin.displayName, "")
            PlayerStore.replaceQueue(listOf(song))

            app.activity.startPlayback(0)
            for (i in 0 until 100) {
                if (app.activity.statusMessage.value.startsWith("正在播放")) break
                app.waitMs(50)
            }
            assertFalse(app.activity.statusMessage.value, app.activity.statusMessage.value.startsWith("正在播放"))
        } finally {
            HarnessSupport.onMain {
                app.activity.pluginManager.uninstallPlugin(other.id)
                app.activity.pluginManager.uninstallPlugin(plugin.id)
            }
        }
    }

    /**
     * From the start: MENU on the playing song's row opens its action sheet, "其他音源" lists
     * the song's matches on the other sources (the sample, by title and artist), and OK on one plays
     * it in the song's place in the queue and pins that source for the song.
     */
    @Test
    fun anotherSourceOfThePlayingSongSwapsInPlaceAndIsPinned() {
        val (app, sample, original, plugin) = withSecondSource("另一音源", "other-test.js")
        try {
            val song = Song(plugin.id, JSONObject().put("id", "c1").put("title", original.getString("title"))
                .put("artist", original.getString("artist")), plugin.displayName, "")
            app.activity.toggleFavorite(song) {}
            PlayerStore.replaceQueue(listOf(song))
            app.activity.startPlayback(0)
            for (i in 0 until 200) {
                if (app.activity.getPlayer()?.isPlaying == true) break
                app.waitMs(50)
            }
            repeat(2) { app.key("RIGHT") }
            app.key("OK")
            app.focusOn(song.title + " - " + song.artist)
            app.key("MENU")
            app.focusOn("其他音源")
            app.key("OK")
            // the matches come from the other sources' searches: under load they may take more than a second
            val match = song.title + " - " + song.artist + " · " + sample.displayName
            for (i in 0 until 200) {
                if (app.screen().contains(match)) break
                app.waitMs(50)
            }
            app.focusOn(match)
            app.key("OK")
            for (i in 0 until 300) {
                val playing = PlayerStore.queue().single()
                if (playing.pluginId == sample.id && app.activity.getPlayer()?.currentItem()?.mediaId == playing.id && app.activity.getPlayer()!!.isPlaying) break
                app.waitMs(50)
            }
            assertTrue(app.activity.getPlayer()!!.isPlaying)
            assertEquals(listOf(sample.id), PlayerStore.queue().map { it.pluginId })
            assertEquals(0, PlayerStore.currentIndex.intValue)
            val plugins = app.activity.pluginManager.liveState.value.plugins
            assertEquals(sample.id, app.activity.pinnedSources.findReplacement(song, plugins)?.pluginId)
        } finally {
            HarnessSupport.onMain { app.activity.pluginManager.uninstallPlugin(plugin.id) }
        }
    }

    /**
     * With the sample plugin installed twice, side by side: a song played from the
     * search tab lists the other copy's match under 其他音源, and OK on it plays it from that copy.
     */
    @Test
    fun theSideBySideCopyIsTheOtherSourceOfThePlayingSong() {
        val app = AppHarness.start()
        val manager = app.activity.pluginManager
        app.activity.showPluginImport(HarnessSupport.onMain { manager.importFromUrl(app.pluginServer.pluginUrl() + "?version=1.1.0", null) })
        app.focusOn("[并存安装]")
        app.key("OK")
        for (i in 0 until 200) if (manager.liveState.value.plugins.size < 2) app.waitMs(50)
        app.key("UP")
        app.key("RIGHT")
        app.key("OK")
        for (i in 0 until 200) if (!app.screen().contains("[海边的风]")) app.waitMs(50)
        app.focusOn("[海边的风]")
        app.key("OK")
        for (i in 0 until 200) if (!app.screen().contains("> [海边的风 - 林晓]")) app.waitMs(50)
        app.key("OK")
        for (i in 0 until 200) if (app.activity.getPlayer()?.isPlaying != true) app.waitMs(50)
        fun playing() = PlayerStore.queue()[PlayerStore.currentIndex.intValue]
        val song = playing()
        app.key("MENU")
        app.focusOn("其他音源")
        app.key("OK")
        // the first match takes the focus once listed
        val match = "> [海边的风 - 林晓 · 示例音源]"
        for (i in 0 until 200) if (!app.screen().contains(match)) app.waitMs(50)
        assertTrue(app.screen(), app.screen().contains(match))
        app.key("OK")
        for (i in 0 until 300) if (playing().pluginId == song.pluginId || app.activity.getPlayer()?.isPlaying != true) app.waitMs(50)
        val other = playing().pluginId
        assertTrue(other != song.pluginId && manager.liveState.value.plugins.any { it.id == other })
        assertTrue(app.activity.getPlayer()!!.isPlaying)
        // the pick is pinned once the swap is done
        for (i in 0 until 100) if (app.activity.pinnedSources.findReplacement(song, manager.liveState.value.plugins) == null) app.waitMs(50)
        assertEquals(other, app.activity.pinnedSources.findReplacement(song, manager.liveState.value.plugins)?.pluginId)
    }

    private fun AppHarness.focusOn(label: String) {
        for (direction in listOf("DOWN", "UP")) {
            repeat(20) {
                if (screen().lines().any { it.startsWith("> ") && it.contains(label) }) return
                key(direction)
            }
        }
        throw AssertionError("no $label: " + screen())
    }

    /**
     * Starts the app and installs a second plugin, name, whose every song streams the sample's first
     * song found for "海"; gives the app, the sample plugin, that song and the second plugin.
     */
    private fun withSecondSource(name: String, file: String): SecondSource {
        val app = AppHarness.start()
        val base = app.pluginServer.baseUrl()
        val sample = app.activity.pluginManager.liveState.value.plugins.single()
        val found = HarnessSupport.onMain {
            app.activity.pluginManager.runtime.callPlugin(sample.source, JSONObject(), "search",
                JSONArray().put("海").put(1).put("music"), sample.id)
        } as JSONObject
        val original = found.getJSONArray("data").getJSONObject(0)
        val script = """
            module.exports = {
              platform: '$name', version: '1.0.0', author: 'Prism', srcUrl: '$base/$file',
              supportedQualities: ['standard'],
              getMediaSource: function (musicItem, quality) { return { url: '$base/song/${original.getString("id")}.wav' }; }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.importScript(script, "$base/$file", "") }
        val plugin = app.activity.pluginManager.liveState.value.plugins.first { it.displayName == name }
        return SecondSource(app, sample, original, plugin)
    }

    private data class SecondSource(val app: AppHarness, val sample: unnamed.PluginInfo, val original: JSONObject, val plugin: unnamed.PluginInfo)
}
