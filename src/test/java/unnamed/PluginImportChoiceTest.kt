/*
 * Drives a name conflict through the activity from AppHarness. A plugin is installed from
 * SamplePluginServer, and then the same name is imported again at a new version. That second
 * import comes back as an offer, which showPluginImport queues in pendingImports.
 * ActivityCommandAction with choice 1 installs the offer beside the first plugin, choice 0 drops
 * it, and either way the queue empties. Manager calls run on Dispatchers.Main, so the test pumps
 * the Robolectric main looper until each answer arrives.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import tv.prism.AppHarness
import tv.prism.sources.PluginService

/**
 * A plugin whose name is already installed waits in the activity for the user's choice;
 * the source chooser's side-by-side button installs it beside the other, its cancel drops it.
 */
@RunWith(RobolectricTestRunner::class)
class PluginImportChoiceTest {
    private lateinit var server: SamplePluginServer

    @Before
    fun setUp() {
        // The app's one manager outlives a test's application: start from an empty one.
        PluginManagers.cacheManager = null
        // Each test gets a fresh server, which tearDown stops.
        server = SamplePluginServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Registers the created service so that binding PluginService from the app reaches this
        // instance's binder.
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Idles the main looper every 5 ms until done holds or 30 s of wall time pass; on timeout it
     * just returns, and the caller then fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun install(manager: PluginManager, url: String): OperationResult {
        var result: OperationResult? = null
        CoroutineScope(Dispatchers.Main).launch { result = manager.importFromUrl(url, null) }
        waitFor { result != null }
        // After a timeout result is still null, and !! throws here.
        return result!!
    }

    @Test
    fun aConflictInstalledSideBySideKeepsBothAndACancelledOneIsDropped() {
        val activity = AppHarness.start().activity
        val manager = activity.pluginManager
        install(manager, server.pluginUrl())
        // The version query gives a second plugin with the same name, which returns as an offer
        // instead of being installed.
        activity.showPluginImport(install(manager, server.pluginUrl() + "?version=1.1.0"))
        assertEquals("发现同名音源「示例音源」，请选择覆盖或并存安装", activity.statusMessage.value)

        ActivityCommandAction(activity, activity.pendingImports.value.single(), 1).invoke()
        // The side-by-side install finishes asynchronously, so the looper is pumped until the list
        // shows two plugins.
        waitFor { manager.liveState.value.plugins.size == 2 }
        assertEquals(2, manager.liveState.value.plugins.size)
        assertTrue(activity.pendingImports.value.isEmpty())

        activity.showPluginImport(install(manager, server.pluginUrl() + "?version=1.2.0"))
        ActivityCommandAction(activity, activity.pendingImports.value.single(), 0).invoke()
        // Cancelling clears the queue at once, with no looper pumping, and installs nothing.
        assertTrue(activity.pendingImports.value.isEmpty())
        assertEquals(2, manager.liveState.value.plugins.size)
    }
}
