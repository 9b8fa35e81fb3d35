package tv.prism

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import tv.prism.sources.PluginService
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AndroidKeyStoreStandIn
import unnamed.PlayerStore
import unnamed.PluginManagers
import unnamed.SamplePluginServer
import unnamed.Song

/** The plugin side of the start: the sample plugin's server, PluginService bound, the install. */
object HarnessSupport {
    private var server: SamplePluginServer? = null

    /**
     * Starts the sample plugin's server on 127.0.0.1 once for the run (so its address stays the
     * same across starts) and lets bindService reach PluginService.
     */
    @JvmStatic
    fun startPluginHost(): SamplePluginServer {
        AndroidKeyStoreStandIn.install()
        val server = server ?: SamplePluginServer.start().also { server = it }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        return server
    }

    /**
     * The app's release site, started once for the run by the start command or a test of
     * the job; other tests leave the release address unset, so that the check 10 s after their start
     * opens no update panel over what they drive.
     */
    @JvmStatic
    var releaseSite: SamplePluginServer? = null
        private set

    /**
     * Points the app_update settings' release_url at the sample site over HTTPS on 127.0.0.1 (started
     * once for the run), which offers release 1.1.0, newer than the app's 1.0; and sets the device
     * around it: the installed app's signer, and what the package parser reads from the downloaded
     * file (the site's package stands in for an APK of this app, version 1.1.0, same signer).
     */
    @JvmStatic
    fun startReleaseSite() {
        val site = releaseSite ?: SamplePluginServer.startHttps(localTls()).also { releaseSite = it }
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("release_url", site.baseUrl() + "/release/latest?version=1.1.0").commit()
        val signer = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0102"))) }
        val pm = shadowOf(app.packageManager)
        pm.getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "1.0"
            longVersionCode = 1
            signingInfo = signer
        }
        pm.setPackageArchiveInfo(File(app.cacheDir, "update.apk").path, PackageInfo().apply {
            packageName = app.packageName
            versionName = "1.1.0"
            longVersionCode = 2
            signingInfo = signer
        })
    }

    /**
     * The TLS of the sample site over HTTPS: its key and certificate (for 127.0.0.1) from the test
     * data, and that certificate trusted by this machine's HTTP clients, as a user would install it.
     */
    @JvmStatic
    fun localTls(): SSLContext {
        val file = File(HarnessSupport::class.java.getResource("/sample-site.p12")!!.toURI())
        val password = "prism-local".toCharArray()
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "prism-local")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
    }

    /**
     * Creates the services the app started (startService), as Android does: each once, then
     * onStartCommand with each start's intent. A session left by an earlier test's service goes first.
     */
    private val started = HashMap<String, org.robolectric.android.controller.ServiceController<*>>()

    @JvmStatic
    fun forgetServices() {
        started.clear()
        unnamed.ClientRequest.SESSIONS.clear()
        // A new process starts with no message on the screen and no plugin manager yet and no message on the screen (both are
        // process-wide; a manager kept from an earlier start would write to that start's files).
        unnamed.PlayerStore.statusMessage.value = ""
        PluginManagers.cacheManager = null
        unnamed.PlayerStore.statusMessage.value = ""
    }

    @JvmStatic
    fun runStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val controller = started.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, started.size)
        }
    }

    /** Installs the sample plugin by its address, as the install field does. */
    @JvmStatic
    fun installSamplePlugin(activity: MainActivity, server: SamplePluginServer): String =
        onMain { PluginManagers.get(activity).importFromUrl(server.pluginUrl(), null) }.message

    /** Runs a suspend block on the main thread, pumping the main looper until it ends. */
    fun <T> onMain(block: suspend () -> T): T {
        var outcome: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { outcome = runCatching { block() } }
        val deadline = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return (outcome ?: error("no answer in 30 s")).getOrThrow()
    }

    /** The songs a search of the sample plugin for keyword finds, through the app's plugin runtime. */
    fun sampleSongs(app: AppHarness, keyword: String = "林晓"): List<Song> {
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val found = onMain {
            app.activity.pluginManager.runtime.callPlugin(plugin.source, JSONObject(), "search",
                JSONArray().put(keyword).put(1).put("music"), plugin.id)
        } as JSONObject
        val data = found.getJSONArray("data")
        return (0 until data.length()).map { Song(plugin.id, data.getJSONObject(it), plugin.displayName, "") }
    }

    /**
     * From the start, by keys: OK on the search tab's hot keyword searches it, OK on the song found
     * plays it, and OK on home's hero card opens the player, until its play control has the focus.
     */
    fun playFromStart(app: AppHarness, keyword: String) {
        app.key("RIGHT")
        app.key("OK")
        for (i in 0 until 60) {
            if (app.screen().contains("[$keyword]")) break
            app.waitMs(50)
        }
        repeat(8) { if (!app.screen().contains("> [搜索关键词")) app.key("DOWN") }
        repeat(20) { if (!app.screen().contains("> [$keyword]")) app.key("DOWN") }
        app.key("OK")
        for (i in 0 until 60) {
            if (app.screen().contains("> [$keyword - ")) break
            app.waitMs(50)
        }
        app.key("OK")
        for (i in 0 until 100) {
            if (app.activity.isPlayingState()) break
            app.waitMs(50)
        }
        repeat(20) { if (!app.screen().contains("> [首页")) app.key("UP") }
        app.key("OK")
        repeat(8) { if (!app.screen().contains("> [$keyword ")) app.key("DOWN") }
        app.key("OK")
        for (i in 0 until 60) {
            if (Regex("(?m)^> \\[(pause|play)]").containsMatchIn(app.screen())) break
            app.waitMs(50)
        }
    }

    /** Searches the sample plugin for keyword, plays its first song from a one-song queue and waits until it plays, busy (the player screen open). */
    fun playSearchedSong(app: AppHarness, keyword: String): Song {
        val song = sampleSongs(app, keyword).first()
        PlayerStore.replaceQueue(listOf(song))
        app.activity.startPlayback(0)
        for (i in 0 until 100) {
            if (app.activity.getPlayer()?.isPlaying == true) break
            app.waitMs(50)
        }
        onMain { app.activity.setBusy(true) }
        app.waitMs(300)
        return song
    }
}

/** What a phone's /action of this type answers for this value (the remote server runs it off the main thread). */
fun AppHarness.phone(type: String, value: JSONObject): JSONObject {
    val server = activity.audioSession.sessionState.value as unnamed.RemoteInputServer
    val reply = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable {
        server.runAction("phone", JSONObject().put("type", type).put("value", value.toString()).toString()) as String
    })
    while (!reply.isDone) waitMs(20)
    return JSONObject(reply.get())
}
