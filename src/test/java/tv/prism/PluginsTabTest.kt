/*
 * Drives the plugin page of a started AppHarness in two ways: by key presses whose effect is read
 * back from the rendered screen text, and by building the page's actions directly with StateHolder
 * flags and a message holder. Key-driven tests walk to the add pane, type an address and poll
 * until the expected text shows. Action-driven tests invoke the action and then wait on its flag
 * while running the main looper. Each test clears PluginManagers.cacheManager before starting, so
 * the list holds the sample plugin alone, which counts like "已启用 1 / 1" rely on.
 */
package tv.prism

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * From the start: the plugin page's update-all button downloads the sample plugin again and
 * reports; a group's disable-all turns its sources off and says so. [添加] opens
 * the add pane, whose typed address installs through PluginManager.
 */
@RunWith(RobolectricTestRunner::class)
class PluginsTabTest {
    /**
     * Returns when busy() is false or after 30 seconds, and never fails by itself, so callers
     * assert the flag afterwards.
     */
    private fun waitWhile(busy: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (busy() && System.currentTimeMillis() < deadline) {
            // idle() runs the main looper's queued tasks, which lets work on Dispatchers.Main
            // resume on this thread; the 5 ms sleep gives other threads time to post back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** 插件 → 音源 → [添加], by keys from the start; types address into the add pane and presses 导入. */
    private fun AppHarness.importByAddPane(address: String) {
        repeat(4) { key("RIGHT") }
        key("OK")
        for (label in listOf("[音源", "[添加]")) {
            // DOWN is pressed only while the label is not yet focused, so the loop stays on the
            // row once found. If the row is never found, OK goes to whatever is focused and the
            // pane check below fails.
            repeat(40) { if (!screen().contains("> $label")) key("DOWN") }
            key("OK")
        }
        // The screen is the assertion message, so a failure shows what was focused instead.
        assertTrue(screen(), screen().contains("插件 .js 或订阅 .json 地址"))
        text(address)
        key("DOWN")
        assertTrue(screen(), screen().contains("> [导入]"))
        key("OK")
    }

    /**
     * Polls for up to 300 × 50 ms = 15 s, then asserts so that a timeout fails with the screen
     * dump.
     */
    private fun AppHarness.waitFor(text: String) {
        repeat(300) { if (!screen().contains(text)) waitMs(50) }
        assertTrue(screen(), screen().contains(text))
    }

    @Test
    fun aTakenNameAsksAndKeepingBothListsTwoSources() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        // A second source with the same name makes the page ask what to do. The trailing "\n" in
        // the awaited text matches the end of that line.
        app.importByAddPane(app.pluginServer.pluginUrl() + "?version=1.1.0")
        app.waitFor("发现同名音源「示例音源」\n")
        // At most five DOWN presses reach [并存安装]. After OK both versions must be listed, the count
        // must read 2 / 2, and the choice row must be gone.
        repeat(5) { if (!app.screen().contains("> [并存安装]")) app.key("DOWN") }
        app.key("OK")
        app.waitFor("已启用 2 / 2")
        assertTrue(app.screen(), app.screen().contains("[示例音源 v1.0.0") && app.screen().contains("[示例音源 v1.1.0"))
        assertFalse(app.screen(), app.screen().contains("[并存安装]"))
    }

    @Test
    fun aBadAddressShowsTheErrorAndInstallsNothing() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        // The missing path makes the download fail with HTTP 404, and the count must stay at the
        // one sample plugin.
        app.importByAddPane(app.pluginServer.baseUrl() + "/missing.js")
        app.waitFor("HTTP 404")
        assertEquals(1, app.activity.pluginManager.liveState.value.plugins.size)
        assertTrue(app.screen(), app.screen().contains("已启用 1 / 1"))
    }

    @Test
    fun updateAllReinstallsTheSamplePluginAndShowsTheOutcome() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        val updating = StateHolder(false)
        val message = StateHolder("")
        val results = ArrayList<OperationResult>()
        // Results are collected through the first callback. Afterwards the flag must be down, and
        // both the message and the single result must read "更新成功 1/1".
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
        // Given the whole current list, here just the sample plugin, the single plugin must end
        // disabled and the message must read "已全部停用".
        r13(CoroutineScope(Dispatchers.Main), StateHolder(false), saving, message, manager,
            manager.liveState.value.plugins, true, ValueCallback { }).a()
        waitWhile { saving.value }
        assertEquals("已全部停用", message.value)
        assertFalse(manager.liveState.value.plugins.single().enabled)
    }
}
