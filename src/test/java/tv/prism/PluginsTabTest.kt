package tv.prism

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OperationResult
import unnamed.PluginManagers
import unnamed.StateHolder
import unnamed.UpdateAllAction
import unnamed.r13
import unnamed.ValueCallback

/**
 * Job 8 from the start: the plugin page's update-all button downloads the sample plugin again and
 * reports; a group's disable-all turns its sources off and says so.
 */
@RunWith(RobolectricTestRunner::class)
class PluginsTabTest {
    private fun waitWhile(busy: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (busy() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun updateAllReinstallsTheSamplePluginAndShowsTheOutcome() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        val updating = StateHolder(false)
        val message = StateHolder("")
        val results = ArrayList<OperationResult>()
        val button = UpdateAllAction(CoroutineScope(Dispatchers.Main), updating, app.activity.pluginManager,
            ValueCallback { results.add(it as OperationResult) }, ValueCallback { }, message)
        button.a()
        waitWhile { updating.value }
        assertFalse(updating.value)
        assertEquals("更新成功 1/1", message.value)
        assertEquals(listOf("更新成功 1/1"), results.map { it.message })
    }

    @Test
    fun disablingAGroupTurnsItsSourcesOffAndSaysSo() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        val manager = app.activity.pluginManager
        val saving = StateHolder(false)
        val message = StateHolder("")
        r13(CoroutineScope(Dispatchers.Main), StateHolder(false), saving, message, manager,
            manager.liveState.value.plugins, true, ValueCallback { }).a()
        waitWhile { saving.value }
        assertEquals("已全部停用", message.value)
        assertFalse(manager.liveState.value.plugins.single().enabled)
    }
}
