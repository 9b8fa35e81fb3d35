/*
 * Robolectric tests that drive the running app through AppHarness. Before each test, a sample
 * plugin server is started and a bound PluginService is set up; plugins are then installed into
 * the activity's plugin manager, and assertions read the activity's observable state. Suspending
 * calls go through run, which launches them on Dispatchers.Main and polls with waitFor while the
 * harness lets the main looper and wall-clock time advance. Every wait fails with "timed out"
 * after 30 seconds. The probe plugin is installed from source text and gives fixed pages and an
 * oversized import list, so paging and the 5000-song cap can be checked by counts.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.prism.AppHarness
import tv.prism.MainActivity
import tv.prism.sources.PluginService

/**
 * Jobs 13 and 17 from the running app: a detail page pages its songs from a plugin, and a shared
 * link is imported into a new playlist, each source tried in turn, at most 5000 songs.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * Started fresh in setUp before the harness and stopped in tearDown, so each test has its own
     * server.
     */
    private lateinit var server: SamplePluginServer
    private lateinit var app: AppHarness
    /**
     * A getter, so each use reads the harness's activity at that moment rather than one captured
     * at construction.
     */
    private val activity: MainActivity get() = app.activity

    /** Pages of two songs until page 2; an import of 6200 songs. */
    private val probe = """
        module.exports = {
          platform: 'Probe', version: '1',
          getMusicSheetInfo: function (sheet, page) {
            var list = [];
            for (var i = 0; i < 2; i++) list.push({ id: 'm' + page + i, title: '曲' + page + i, artist: 'A', platform: 'Probe' });
            return { isEnd: page >= 2, musicList: list, sheetItem: { title: '分页歌单' } };
          },
          importMusicSheet: function (url) {
            var list = [];
            for (var i = 0; i < 6200; i++) list.push({ id: 'i' + i, title: 'T' + i, artist: 'A', platform: 'Probe' });
            return list;
          }
        };
    """.trimIndent()

    @Before
    fun setUp() {
        server = SamplePluginServer.start()
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(context, PluginService::class.java)
        // Robolectric does no real service binding, so the application shadow is told to answer a
        // bind for this intent with the binder of the service built above; the app's bind to
        // PluginService then reaches that instance.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(context, PluginService::class.java), service.onBind(intent))
        // Set to null before the app starts, so this test does not begin with a cache manager left
        // in that shared property by an earlier test.
        PluginManagers.cacheManager = null
        app = AppHarness.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the block on the activity's scope, letting the main looper and real time go on. */
    private fun <T> run(block: suspend () -> T): T {
        // Stays null until the block finishes; runCatching also captures a thrown exception, so a
        // failing block still ends the wait and getOrThrow rethrows it here.
        var outcome: Result<T>? = null
        // A new scope on Dispatchers.Main, so the block advances only while waitFor lets the
        // harness run the main looper.
        CoroutineScope(Dispatchers.Main).launch { outcome = runCatching { block() } }
        waitFor { outcome != null }
        return outcome!!.getOrThrow()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Polls in 10 ms steps through app.waitMs, which lets the app's own work go on between
        // checks.
        while (!condition() && System.currentTimeMillis() < deadline) app.waitMs(10)
        // Checks once more after the loop, so a condition met right at the deadline still passes.
        assertTrue("timed out", condition())
    }

    private fun installSample(): PluginInfo {
        // single() fails unless exactly one installed plugin carries the sample's display name.
        run { activity.pluginManager.importFromUrl(server.pluginUrl(), null) }
        return activity.pluginManager.liveState.value.plugins.single { it.displayName == "示例音源" }
    }

    private fun installProbe(): PluginInfo {
        run { activity.pluginManager.installPlugin(probe, "", "") }
        return activity.pluginManager.liveState.value.plugins.single { it.displayName == "Probe" }
    }

    @Test
    fun aPlaylistPageLoadsItsSongsAndTheNextPageAppends() {
        activity.openTrackSheet(installSample(), JSONObject().put("id", "p1"), "sheet")
        waitFor { activity.detailItems.value.size == 3 }
        assertEquals("清晨歌单", activity.detailTitle.value)
        assertEquals(listOf("晨光序曲", "海边的风", "山间小路"), activity.detailItems.value.map { it.data.getString("title") })
        assertFalse(activity.detailLoaded.value)
        assertFalse(activity.loadingState.value)
        // An artist page asks for the artist's works, which come under "data".
        activity.openTrackSheet(activity.pluginManager.liveState.value.plugins.single(), JSONObject().put("name", "周远"), "artist", "周远")
        waitFor { activity.detailItems.value.size == 3 }
        assertEquals(listOf("s3", "s4", "s6"), activity.detailItems.value.map { it.data.getString("id") })
        assertEquals("周远", activity.detailTitle.value)

        val plugin = installProbe()
        activity.openTrackSheet(plugin, JSONObject().put("id", "x"), "sheet")
        // The probe builds ids as 'm' + page + i, so page 1 gives m10 and m11; isEnd is 1 >= 2,
        // which is false, so detailLoaded turns true and another page may be fetched.
        waitFor { activity.detailItems.value.size == 2 }
        assertEquals("分页歌单", activity.detailTitle.value)
        assertTrue(activity.detailLoaded.value)
        // More: OK on the page's load-more row brings page 2 after the songs already shown, and it is the last.
        repeat(20) { if (app.screen().lines().none { it.startsWith("> ") && it.contains("加载更多") }) app.key("DOWN") }
        app.key("OK")
        waitFor { activity.detailItems.value.size == 4 && !activity.loadingState.value }
        assertEquals(listOf("m10", "m11", "m20", "m21"), activity.detailItems.value.map { it.data.getString("id") })
        // The count reaches 2 with the second page; that page's isEnd is 2 >= 2, so detailLoaded
        // turns false.
        assertEquals(2, activity.detailCount.intValue)
        assertFalse(activity.detailLoaded.value)
        // Gives the screen time to redraw the end-of-list text before it is read.
        app.waitMs(100)
        assertTrue(app.screen(), app.screen().contains("已加载全部"))
        // A page of a request that a newer open replaced is dropped.
        run { LoadSheetContentTask(activity, true, plugin, activity.requestCounter.intValue - 1, JSONObject().put("id", "x")).run() }
        assertEquals(4, activity.detailItems.value.size)
    }

    @Test
    fun anImportTriesEachSourceAndKeepsAtMost5000Songs() {
        val sources = listOf(installSample(), installProbe())
        val messages = ArrayList<Any?>()
        val callback = object : ValueCallback {
            override fun invoke(value: Any?): Any? = messages.add(value)
        }
        // The sample is tried first and does not import this link, so the probe is tried next and
        // returns 6200 songs; only the first 5000, i0 to i4999, are kept.
        val outcome = run { ImportPlaylistCoroutine.run(sources, activity, "https://share.example/playlist/none", "", null, callback) }
        assertEquals(listOf("正在用 示例音源 导入…", "正在用 Probe 导入…"), messages)
        assertEquals("已导入「Probe歌单」5000 首歌曲 · 我的 → 歌单（歌单共 6200 首，超出 5000 首上限的部分未导入）", outcome.message)
        waitFor { activity.libraryRepository.stateView.value.playlists.isNotEmpty() }
        val playlist = activity.libraryRepository.stateView.value.playlists.last()
        assertEquals(5000, playlist.songs.size)
        assertEquals("i0", playlist.songs.first().data.getString("id"))
        // notifyState holds the id of the playlist the import created.
        assertEquals(playlist.id, activity.notifyState.value)

        // With no source able to read the link, the first errors are shown and nothing is added.
        val failed = run { ImportPlaylistCoroutine.run(sources.take(1), activity, "https://share.example/playlist/none", "", null, callback) }
        assertNull(failed.value)
        assertTrue(failed.message, failed.message.startsWith("链接导入失败：示例音源："))
        assertEquals(1, activity.libraryRepository.stateView.value.playlists.size)
    }
}
