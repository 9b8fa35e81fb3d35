/*
 * Tests DiscoveryRepository against a local sample plugin server. It reaches the server through a
 * PluginService bound in Robolectric and a PluginInfo whose features turn on tags, sheets and
 * charts. run launches each load on the main dispatcher, then idles the main looper until the
 * load's finally block marks it done or 30 seconds pass. The chart tests read and rewrite the
 * "charts" entry in the "discovery" shared preferences to age the cache.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.prism.sources.PluginService

/** Recommended tags, sheets by tag, charts and their songs, and the 15-minute chart cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryTest {
    private lateinit var server: SamplePluginServer
    private lateinit var client: PluginServiceClient
    private lateinit var plugin: PluginInfo
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SamplePluginServer.start()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        // Routes binding for this intent to the binder of the service created above, so
        // PluginServiceClient gets that binder when it binds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        client = PluginServiceClient(app)
        // The plugin's script is downloaded once from the sample server and kept as the PluginInfo
        // source.
        val source = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.pluginUrl()).build())
            .execute().body!!.string()
        val features = JSONObject().put("recommendTags", true).put("recommendSheets", true).put("sheetInfo", true)
            .put("topLists", true).put("topDetail", true)
        plugin = PluginInfo("sample", "", source, features, JSONObject(), true, "")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call gives a new repository whose in-memory state starts empty, while the shared
     * preferences carry over between them.
     */
    private fun repository() = DiscoveryRepository(app, CoroutineScope(Dispatchers.Main), Action { client })

    private fun run(block: suspend () -> Unit) {
        var done = false
        // done is set in finally, so a load that throws also ends the wait; the assertion only
        // checks that the load ended.
        CoroutineScope(Dispatchers.Main).launch { try { block() } finally { done = true } }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) {
            // Idling the main looper is what lets main-dispatcher coroutines make progress in this
            // test.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("the load ended", done)
    }

    @Test
    fun tagsSheetsOfATagAndChartsWithTheirSongsLoad() {
        val repo = repository()
        repo.lastSourceKey = PluginUtils.buildCacheKey(plugin)
        run { repo.loadRecommendTags(plugin) }
        assertEquals(listOf("轻松", "安静"), repo.pinned.value.map { it.getString("title") })
        // pinned[1] is the second recommended tag; loading its sheets with these flags gives one
        // sheet and leaves no further page.
        run { repo.loadRecommendSheets(plugin, repo.pinned.value[1], false, true) }
        assertEquals(listOf("夜晚歌单"), repo.tags.map { it.getString("title") })
        assertFalse(repo.hasMore.value)

        run { repo.loadTopLists(plugin, true) }
        assertEquals(listOf("p1", "p2"), repo.topLists.map { it.getString("id") })
        assertEquals(3, repo.topListDetails.getValue("p1").size)
        // selectTopList starts loadJob; joining it inside run waits for the chosen chart's songs,
        // each of which must carry this plugin's id.
        repo.selectTopList(plugin, repo.topLists[1])
        run { repo.loadJob!!.join() }
        assertTrue(repo.selectedSongs.isNotEmpty() && repo.selectedSongs.all { it.pluginId == "sample" })
    }

    @Test
    fun chartsComeFromTheCacheForFifteenMinutesThenFromTheSource() {
        run { repository().loadTopLists(plugin, true) }
        // With the server stopped, any request to the source fails, so only the cache can supply
        // the lists.
        server.stop()
        // a fresh cache answers without the source (which is gone now)
        val cached = repository()
        run { cached.loadTopLists(plugin, false) }
        assertEquals(2, cached.topLists.size)
        assertEquals("", cached.message.value)

        // saved 16 minutes ago: the lists still show, but the source is asked again
        val prefs = app.getSharedPreferences("discovery", Context.MODE_PRIVATE)
        val cache = JSONObject(prefs.getString("charts", null)!!)
        // Moving the saved time 16 minutes back passes the 15-minute window: the cached lists
        // still show, but the source is asked again and its failure appears as the message.
        prefs.edit().putString("charts", cache.put("at", System.currentTimeMillis() - 16 * 60_000L).toString()).commit()
        val stale = repository()
        run { stale.loadTopLists(plugin, false) }
        assertEquals(2, stale.topLists.size)
        assertTrue(stale.message.value, stale.message.value.startsWith("榜单加载失败"))
    }

    @Test
    fun switchingToASourceWithoutChartsWhileChartsReloadEndsTheLoading() {
        val repo = repository()
        run { repo.loadTopLists(plugin, true) }
        val noCharts = PluginInfo("other", "", plugin.source, JSONObject().put("recommendTags", true), JSONObject(), true, "")
        // the charts are reloaded, and the source changes to one without charts before they come
        run {
            // coroutineScope waits for both launches. The second switches to a plugin without
            // topLists while the first is still reloading; afterwards the message must be the
            // no-charts one and loading must be over.
            coroutineScope {
                launch { repo.loadTopLists(plugin, true) }
                launch { repo.loadTopLists(noCharts, false) }
            }
        }
        assertEquals("该音源暂不支持榜单，可在设置中选择其它音源", repo.message.value)
        assertFalse(repo.isLoading())
    }
}
