/*
 * Sends plugin calls through PluginServiceClient to a PluginService bound in Robolectric and
 * checks their replies and limits. The tests cover search, lyric and sheet calls to the sample
 * plugin, an error thrown by a plugin, a timeout that frees the worker, large and oversized
 * replies, the response cap of the http bridge, and cookies kept per plugin id. The sample source
 * is fetched from SamplePluginServer in each setUp, while probe is inline. The run helper launches
 * a call on Dispatchers.Main and pumps the main looper until it answers.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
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

/**
 * Plugin calls go from PluginServiceClient over the Messenger to PluginService, whose
 * worker page runs the plugin, and their replies come back; with the rules the job rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginServiceTest {
    private lateinit var server: SamplePluginServer
    private lateinit var client: PluginServiceClient
    private lateinit var sample: String

    /** A plugin made for these rules: it hangs, answers large text, fetches and reads cookies. */
    private val probe = """
        module.exports = {
          platform: 'Probe', version: '1',
          hang: function () { return new Promise(function () {}); },
          text: function (n) { return new Array(n + 1).join('x'); },
          fetch: function (url) { return http({ url: url }).then(function (r) { return r.body.length; }); },
          visit: function (url) { return http({ url: url }).then(function () { return cookies.get(url); }); },
          peek: function (url) { return cookies.get(url); },
          keep: function (url, domain) { cookies.set(url, { name: 'region', value: 'cn', domain: domain }); return cookies.get(url); }
        };
    """.trimIndent()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SamplePluginServer.start()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        client = PluginServiceClient(app)
        // A plain OkHttp read of the sample source, so each call passes the text itself to
        // callPlugin.
        sample = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.pluginUrl()).build())
            .execute().body!!.string()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs a call on the main thread, pumping the main looper (and, if asked, its clock). */
    private fun <T> run(clockStepMs: Long = 0, block: suspend () -> T): Result<T> {
        var outcome: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { outcome = runCatching { block() } }
        val deadline = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            // idleFor also moves the looper clock on by clockStepMs, so delays posted there, such
            // as a call's timeout, elapse without real waiting; idle only runs what is already
            // due.
            if (clockStepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs))
            else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Only when 30 s of wall time pass with no outcome.
        return outcome ?: error("no answer")
    }

    /**
     * Passes an empty JSONObject as the second argument and defaults the timeout to 35_000 ms;
     * clockStepMs goes on to run.
     */
    private fun call(source: String, method: String, args: JSONArray, pluginId: String, timeoutMs: Long = 35_000L, clockStepMs: Long = 0) =
        run(clockStepMs) { client.callPlugin(source, JSONObject(), method, args, pluginId, timeoutMs) }

    @Test
    fun aSearchGoesToTheServiceAndItsReplyComesBack() {
        // The sample returns a data array whose first entry has the matching title.
        val result = call(sample, "search", JSONArray().put("海").put(1).put("music"), "sample").getOrThrow() as JSONObject
        val song = result.getJSONArray("data").getJSONObject(0)
        assertEquals("海边的风", song.getString("title"))
        // The same worker answers the next call of the same plugin without loading it again.
        val lyric = call(sample, "getLyric", JSONArray().put(song), "sample").getOrThrow() as JSONObject
        assertTrue(lyric.getString("rawLrc").contains("[00:00.00]海边的风"))
        val sheet = call(sample, "getMusicSheetInfo", JSONArray().put(JSONObject().put("id", "p1")).put(1), "sample").getOrThrow() as JSONObject
        assertEquals("清晨歌单", sheet.getJSONObject("sheetItem").getString("title"))
        assertEquals(3, sheet.getJSONArray("musicList").length())
    }

    @Test
    fun aThrowingPluginEndsInItsMessage() {
        // The fail query leads the sample into an HTTP 500, and the plugin's own error message
        // reaches the caller unchanged.
        val failure = call(sample, "search", JSONArray().put("fail").put(1).put("music"), "sample").exceptionOrNull()
        assertEquals("示例音源请求失败：HTTP 500", failure?.message)
    }

    @Test
    fun aCallPastItsTimeoutFailsAndTheWorkerIsFreedForTheNext() {
        // hang never settles; with a 2_000 ms timeout and 500 ms clock steps, the timeout falls
        // due after about four loop turns.
        val failure = call(probe, "hang", JSONArray(), "probe", timeoutMs = 2_000L, clockStepMs = 500).exceptionOrNull()
        assertEquals("插件执行超时", failure?.message)
        // text(3) joins an array of 4 empty slots with x, giving xxx of length 3; its success
        // shows probe is served again after the timeout.
        assertEquals(3L, call(probe, "text", JSONArray().put(3), "probe").getOrThrow().toString().length.toLong())
    }

    @Test
    fun largeRepliesComeThroughAFileAndOversizedOnesAreRefused() {
        // 200_000 characters come back whole as a String.
        val large = call(probe, "text", JSONArray().put(200_000), "probe").getOrThrow() as String
        assertEquals(200_000, large.length)
        // 3_000_000 characters are refused with the size message instead of being returned.
        val failure = call(probe, "text", JSONArray().put(3_000_000), "probe").exceptionOrNull()
        assertEquals("插件返回数据过大", failure?.message)
    }

    @Test
    fun theBridgeRefusesAResponseOverItsCap() {
        // A second loopback server that answers with as many bytes of a as the size query asks
        // for.
        val big = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        big.createContext("/") { exchange ->
            val size = exchange.requestURI.query.substringAfter("size=").toInt()
            exchange.sendResponseHeaders(200, size.toLong())
            exchange.responseBody.use { out -> out.write(ByteArray(size) { 'a'.code.toByte() }) }
        }
        big.start()
        try {
            val base = "http://127.0.0.1:" + big.address.port + "/?size="
            // fetch returns the body length, so 4096 means the bridge passed the whole body.
            assertEquals(4096, (call(probe, "fetch", JSONArray().put(base + 4096), "probe").getOrThrow() as Number).toInt())
            // 5_000_000 bytes are over the bridge's cap, so the call fails.
            val failure = call(probe, "fetch", JSONArray().put(base + 5_000_000), "probe").exceptionOrNull()
            assertEquals("响应过大", failure?.message)
        } finally {
            big.stop(0)
        }
    }

    @Test
    fun cookiesAreKeptPerPlugin() {
        val url = server.baseUrl() + "/song/s1.wav"
        // visit fetches the URL and then returns its cookies as an object keyed by name, here the
        // s1 cookie the server set.
        val kept = call(probe, "visit", JSONArray().put(url), "first").getOrThrow() as JSONObject
        assertEquals("s1", kept.getJSONObject("sample_listen").getString("value"))
        // Another plugin id reads its own empty jar for the same URL.
        val other = call(probe, "peek", JSONArray().put(url), "second").getOrThrow() as JSONObject
        assertFalse(other.has("sample_listen"))
        val again = call(probe, "peek", JSONArray().put(url), "first").getOrThrow() as JSONObject
        assertTrue(again.has("sample_listen"))
    }

    @Test
    fun aCookieSetForADomainWithALeadingDotIsKeptForItsHosts() {
        val url = "https://music.example.com/login"
        val kept = call(probe, "keep", JSONArray().put(url).put(".example.com"), "first").getOrThrow() as JSONObject
        assertEquals("cn", kept.getJSONObject("region").getString("value"))
        // The stored domain drops the leading dot.
        assertEquals("example.com", kept.getJSONObject("region").getString("domain"))
    }
}
