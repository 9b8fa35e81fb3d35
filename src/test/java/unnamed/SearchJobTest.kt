/*
 * Runs SearchController end to end. A local sample server supplies plugin code, and PluginService
 * runs in-process behind a Robolectric shadow binding. Each search goes through
 * PluginServiceClient to the service, and every event the controller emits is recorded in events.
 * The helper search() clears events, starts a search over plugins "a" and "b", and pumps the main
 * looper until the controller stops searching. It then returns the last summary message.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A search runs in every enabled source at once through the plugin service and merges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchJobTest {
    private lateinit var server: SamplePluginServer
    private lateinit var controller: SearchController
    private lateinit var sample: String
    private val events = ArrayList<Any?>()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SamplePluginServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The service is created by Robolectric, and its binder is registered for exactly this
        // intent. A bindService call with it, such as the one PluginServiceClient(app) may make,
        // then receives that binder directly.
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        // The plugin code is fetched once with a blocking call. Both PluginInfo objects carry the
        // same text, so "a" and "b" differ only by id.
        sample = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.pluginUrl()).build())
            .execute().body!!.string()
        val prefs = app.getSharedPreferences("search", Context.MODE_PRIVATE)
        // The controller runs on Dispatchers.Main, which is the main looper under Robolectric, so
        // its work only advances while the looper is idled.
        controller = SearchController(CoroutineScope(Dispatchers.Main), PluginServiceClient(app), prefs,
            ValueCallback { events.add(it); null })
    }

    @After
    fun tearDown() = server.stop()

    private fun plugin(id: String) = PluginInfo(id, "", sample, JSONObject(), JSONObject(), true, "")

    private fun search(query: String): String {
        events.clear()
        controller.search(query, "music", arrayListOf(plugin("a"), plugin("b")), false, true, SearchState(), Action { null })
        // The 30 s deadline keeps a search that never ends from hanging the test. In that case the
        // last() call below fails, or an older message is returned.
        val deadline = System.currentTimeMillis() + 30_000
        while (controller.isSearching && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the service's background work make progress between looper
            // passes.
            Thread.sleep(5)
        }
        // last() throws if no ShowMessageEvent was emitted.
        return (events.last { it is ShowMessageEvent } as ShowMessageEvent).message
    }

    @Test
    fun bothSourcesAnswerTheirSongsMergeAndTheirLatenciesAreKept() {
        // Each of the two sources answers the query, so the summary counts 2 and the songs come
        // from both ids.
        assertEquals("找到 2 条结果", search("海"))
        val state = (events.last { it is ShowResultsEvent } as ShowResultsEvent).state
        assertEquals(setOf("a", "b"), state.songs.map { it.pluginId }.toSet())
        // Latencies are stored under "latency" as one JSON object keyed by plugin id.
        val saved = JSONObject(controller.prefs.getString("latency", "{}")!!)
        assertTrue(saved.has("a") && saved.has("b"))
        // the same search again is answered from the cache without a job
        events.clear()
        // The looper is not idled here, so the message at index 1 must already be emitted inside
        // search() itself.
        controller.search("海", "music", arrayListOf(plugin("a"), plugin("b")), false, true, SearchState(), Action { null })
        assertEquals("找到 2 条结果", (events[1] as ShowMessageEvent).message)
    }

    @Test
    fun failingSourcesAreNamedInTheSummary() {
        // The query "fail" makes the sample source fail. The summary must then start with the
        // error prefix and include the source's failure text.
        val message = search("fail")
        assertTrue(message, message.startsWith("搜索异常：") && message.contains("示例音源请求失败"))
    }
}
