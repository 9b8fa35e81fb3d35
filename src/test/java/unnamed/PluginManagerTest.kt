/*
 * Runs PluginManager against a PluginService bound in Robolectric and a SamplePluginServer on
 * loopback, with one path per test. Plugins are installed by URL, disabled and uninstalled.
 * checkForUpdate accepts a higher version and refuses a lower one. A name conflict waits as an
 * offer until replacePlugin resolves it. Play addresses are cached until clearAllData.
 * Subscriptions install the plugins they list, report progress and take them along when removed,
 * and they are refused before any install when outside their limits. The run helper sends every
 * suspend call through the main looper and returns its outcome as a Result.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * Jobs 7 and 8: plugins are installed from a URL through PluginManager, which describes them in
 * PluginService; a lower version is refused, a name conflict waits for the user's choice, and
 * installed plugins are disabled and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginManagerTest {
    private lateinit var server: SamplePluginServer
    private lateinit var manager: PluginManager

    @Before
    fun setUp() {
        server = SamplePluginServer.start()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        // A new manager for each test, talking to the bound service through its own
        // PluginServiceClient.
        manager = PluginManager(app, PluginServiceClient(app))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Launches block on Dispatchers.Main and idles the main looper every 5 ms for up to 30 s of
     * wall time; runCatching keeps a failure inside the Result, so tests read its message with
     * exceptionOrNull.
     */
    private fun <T> run(block: suspend () -> T): Result<T> {
        var outcome: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { outcome = runCatching { block() } }
        val deadline = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Reached only when the deadline passed with no outcome.
        return outcome ?: error("no answer")
    }

    /**
     * Read again on each use, so every assertion sees the manager's latest state.
     */
    private val plugins get() = manager.liveState.value.plugins

    @Test
    fun aPluginInstalledByUrlIsKeptDisabledAndRemoved() {
        val result = run { manager.importFromUrl(server.pluginUrl(), null) }.getOrThrow()
        assertEquals("已导入插件：示例音源", result.message)
        val installed = plugins.single()
        assertEquals(server.pluginUrl(), installed.url)
        // The stored metadata carries the sample's search flag as true.
        assertTrue(installed.metadata.getBoolean("search"))

        run { manager.setPluginsEnabled(listOf(installed.id), false) }.getOrThrow()
        assertFalse(plugins.single().enabled)

        run { manager.uninstallPlugin(installed.id) }.getOrThrow()
        assertTrue(plugins.isEmpty())
        // Installing again from the same address brings the old id back.
        run { manager.importFromUrl(server.pluginUrl(), null) }.getOrThrow()
        assertEquals(installed.id, plugins.single().id)
    }

    @Test
    fun anUpdateToAHigherVersionReplacesThePluginInPlace() {
        // The query makes the server report 0.9.0, below the version that the update check later
        // fetches.
        run { manager.importFromUrl(server.pluginUrl() + "?version=0.9.0", null) }.getOrThrow()
        val old = plugins.single()
        // The plugin's srcUrl serves version 1.0.0.
        assertEquals("已更新插件：示例音源", run { manager.checkForUpdate(old.id) }.getOrThrow().message)
        // The update keeps the plugin's id and changes only its content.
        assertEquals(old.id, plugins.single().id)
        assertEquals("1.0.0", plugins.single().metadata.getString("version"))
    }

    @Test
    fun anUpdateToALowerVersionIsRefused() {
        run { manager.importFromUrl(server.pluginUrl() + "?version=2.0.0", null) }.getOrThrow()
        // The plugin's srcUrl serves version 1.0.0.
        val failure = run { manager.checkForUpdate(plugins.single().id) }.exceptionOrNull()
        // The refusal names the kept version, and the stored metadata still says 2.0.0.
        assertEquals("插件版本低于已安装版本，已保留 2.0.0", failure?.message)
        assertEquals("2.0.0", plugins.single().metadata.getString("version"))
    }

    @Test
    fun aNameConflictWaitsForTheChoiceAndReplaces() {
        run { manager.importFromUrl(server.pluginUrl(), null) }.getOrThrow()
        val first = plugins.single()
        val offer = run { manager.importFromUrl(server.pluginUrl() + "?version=1.1.0", null) }.getOrThrow()
        assertEquals("发现同名音源「示例音源」，请选择覆盖或并存安装", offer.message)
        // The offer installs nothing, so the first plugin stays alone until a choice is made.
        assertEquals(1, plugins.size)
        // offer.items holds the pending plugin, and replacePlugin puts it in place of first under
        // first's id.
        val result = run { manager.replacePlugin(offer.items.single(), first.id) }.getOrThrow()
        assertEquals("已更新插件：示例音源", result.message)
        assertEquals(first.id, plugins.single().id)
        assertEquals("1.1.0", plugins.single().metadata.getString("version"))
    }

    @Test
    fun aPlayAddressComesFromThePluginThenFromItsCacheUntilCleared() {
        run { manager.importFromUrl(server.pluginUrl(), null) }.getOrThrow()
        val plugin = plugins.single()
        // A song of this plugin with id s1, for which the sample returns /song/s1.wav on the
        // server.
        val song = Song(plugin.id, org.json.JSONObject().put("id", "s1").put("title", "晨光序曲"), "示例音源", "")
        val first = run { manager.resolveMediaSource(plugin, song, "standard", false, FetchDispatcher.PLAYBACK) }.getOrThrow()
        assertEquals(server.baseUrl() + "/song/s1.wav", first.json!!.getString("url"))
        // The first resolution asks the plugin; the second returns the stored answer with cached
        // set.
        assertFalse(first.cached)
        val second = run { manager.resolveMediaSource(plugin, song, "standard", false, FetchDispatcher.PLAYBACK) }.getOrThrow()
        assertTrue(second.cached)
        // clearAllData returns an empty collection here, and the next resolution goes back to the
        // plugin.
        assertTrue(run { manager.clearAllData(plugin.id) }.getOrThrow().isEmpty())
        assertFalse(run { manager.resolveMediaSource(plugin, song, "standard", false, FetchDispatcher.PLAYBACK) }.getOrThrow().cached)
    }

    @Test
    fun aSubscriptionInstallsItsPluginsWithProgressIsCollectedLaterAndRemovedWithThem() {
        // Port 0 lets the system pick a free loopback port, which is read back from feed.address.
        val feed = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        val body = org.json.JSONObject().put("desc", "示例订阅")
            .put("plugins", org.json.JSONArray().put(org.json.JSONObject().put("url", server.pluginUrl()))).toString().toByteArray()
        feed.createContext("/sub.json") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        feed.start()
        try {
            val address = "http://127.0.0.1:" + feed.address.port + "/sub.json"
            val progress = mutableListOf<Pair<Int, Int>>()
            // The callback receives done and total; with one listed plugin it fires once, as 1 to
            // 1.
            val result = run { manager.importFromUrl(address) { done, total, _ -> progress.add(done to total) } }.getOrThrow()
            assertEquals("更新成功 1/1", result.message)
            assertEquals(listOf(1 to 1), progress)
            // origin records the subscription address that brought the plugin in.
            assertEquals(address, plugins.single().origin)
            assertEquals(listOf(address), manager.liveState.value.subscriptions)
            assertEquals("示例订阅", manager.resolveSourceName(address))
            // Checking the subscription again with its plugin already installed reports no errors.
            val again = run { manager.collectSubscriptionUpdates(null) }.getOrThrow()
            assertFalse(again.hasErrors)
            // Removing the subscription removes the plugins it brought.
            run { manager.removeSubscription(address) }.getOrThrow()
            assertTrue(plugins.isEmpty() && manager.liveState.value.subscriptions.isEmpty())
        } finally {
            feed.stop(0)
        }
    }

    @Test
    fun aSubscriptionOutsideItsLimitsIsRefusedBeforeAnyInstall() {
        val feed = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        val many = org.json.JSONArray()
        // 201 entries, one past the 200 allowed; the n query keeps each URL distinct.
        repeat(201) { many.put(org.json.JSONObject().put("url", server.pluginUrl() + "?n=" + it)) }
        val bodies = mapOf(
            "/empty.json" to org.json.JSONObject().put("plugins", org.json.JSONArray()).toString(),
            "/many.json" to org.json.JSONObject().put("plugins", many).toString(),
            "/large.json" to org.json.JSONObject().put("desc", "x".repeat(400_000)).toString(),
        )
        // One handler serves all three bodies by request path; getValue throws for any other path.
        feed.createContext("/") { exchange ->
            val body = bodies.getValue(exchange.requestURI.path).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        feed.start()
        try {
            val base = "http://127.0.0.1:" + feed.address.port
            fun refusal(path: String) = run { manager.importFromUrl(base + path, null) }.exceptionOrNull()?.message
            assertEquals("订阅应包含 1 至 200 个插件", refusal("/empty.json"))
            assertEquals("订阅应包含 1 至 200 个插件", refusal("/many.json"))
            assertEquals("订阅文件过大（上限 384 KiB）", refusal("/large.json"))
            // All three refusals leave no plugin and no subscription record behind.
            assertTrue(plugins.isEmpty() && manager.liveState.value.subscriptions.isEmpty())
        } finally {
            feed.stop(0)
        }
    }

    @Test
    fun aBadAddressEndsInItsMessage() {
        // An HTTP error status ends the import, with the status as its message.
        val failure = run { manager.importFromUrl(server.baseUrl() + "/missing.js", null) }.exceptionOrNull()
        assertEquals("HTTP 404", failure?.message)
    }
}
