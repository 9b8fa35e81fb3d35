package tv.prism

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PluginManagers

/**
 * Jobs 27, 30 and 8 from the start, on the settings screen of the plugins tab (its pages 外观, 推荐,
 * 音源, 播放, 关于 beside the chosen page's panel).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /** Opens the plugins tab and the given settings page. */
    private fun AppHarness.openPage(page: String) {
        repeat(4) { key("RIGHT") }
        key("OK")
        focus(page)
        key("OK")
    }

    /** Moves the focus down until the item that starts with label has it. */
    private fun AppHarness.focus(label: String) {
        repeat(40) { if (!screen().contains("> [$label") && !screen().contains("> [▶ $label")) key("DOWN") }
        assertTrue(screen(), screen().contains("> [$label") || screen().contains("> [▶ $label"))
    }

    @Test
    fun appearanceLyricsAndHomeSettingsAreWrittenAndReadBackAtTheNextStart() {
        val app = AppHarness.start()
        app.openPage("外观")
        app.focus("晨光白瓷")
        app.key("OK")
        app.focus("减弱动效")
        app.key("OK")
        app.waitMs(300)
        assertEquals("porcelain", app.activity.getThemeId())
        app.key("UP")
        repeat(8) { app.key("UP") }
        app.focus("播放")
        app.key("OK")
        app.focus("LRCLIB")
        app.key("OK")
        repeat(16) { app.key("UP") }
        app.focus("推荐")
        app.key("OK")
        app.focus("我的收藏")
        app.key("OK")
        app.waitMs(300)

        val next = AppHarness.start()
        assertEquals("porcelain", next.activity.getThemeId())
        assertTrue(next.activity.reduceMotion.value)
        assertEquals(setOf("lrclib"), next.activity.enabledLyricProviders.value)
        assertEquals(setOf("favorites"), next.activity.getHiddenHomeShelves())
    }

    @Test
    fun theAboutPageShowsTheCacheSizeAndClearsIt() {
        val app = AppHarness.start()
        val cached = File(app.activity.cacheDir, "stream-1.tmp")
        cached.writeBytes(ByteArray(3 * 1024 * 1024))
        app.openPage("关于")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("[清除缓存 3.0 MiB"))
        app.focus("清除缓存")
        app.key("OK")
        app.waitMs(1000)
        assertFalse(cached.exists())
        assertTrue(app.screen(), app.screen().contains("[清除缓存 0.0 MiB"))
    }

    @Test
    fun theSourcesPageTurnsAPluginOffAndUpdatesAll() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        app.openPage("音源")
        // the plugin's row opens its action sheet
        app.focus("示例音源 v1.0.0")
        app.key("OK")
        app.focus("停用音源")
        app.key("OK")
        app.waitMs(500)
        assertFalse(app.activity.pluginManager.liveState.value.plugins.single().enabled)
        repeat(12) { app.key("UP") }
        app.focus("全部更新")
        app.key("OK")
        app.waitMs(2000)
        assertTrue(app.screen(), app.screen().contains("更新成功 1/1"))
    }

    /** A row that was skipped in a recomposition still follows its states. */
    @Test
    fun theSourceInfoCardClosesAndTheRowFollowsItsPlugin() {
        val app = AppHarness.start()
        app.openPage("音源")
        app.focus("示例音源 v1.0.0")
        app.key("OK")
        app.focus("音源信息")
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("版本：1.0.0"))
        app.focus("关闭")
        app.key("OK")
        assertFalse(app.screen(), app.screen().contains("版本：1.0.0"))
        // OK on the row opens its sheet again, which stays open while its actions run
        app.focus("示例音源 v1.0.0")
        app.key("OK")
        for ((action, label) in listOf("停用音源" to "已停用", "启用音源" to "已启用", "更新插件" to "已启用")) {
            app.focus(action)
            app.key("OK")
            app.waitMs(1500)
            assertTrue(app.screen(), app.screen().contains("[示例音源 v1.0.0 · Prism $label]"))
        }
    }
}
