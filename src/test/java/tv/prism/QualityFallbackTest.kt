package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.PlayerStore
import unnamed.Song

/**
 * The quality rule: the preferred quality is asked first; one that gives no address is noted
 * for the song and the next lower one plays, with a message that says so.
 */
@RunWith(RobolectricTestRunner::class)
class QualityFallbackTest {
    /** From the start: the sample's 海边的风 lacks the high quality; picking it on the player's quality row falls back to standard with the message, shown on the screen. */
    @Test
    fun theSongWithoutThePickedQualityFallsBackWithTheMessage() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "海边的风")
        app.key("MENU")
        app.key("OK")
        for (i in 0 until 100) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            app.waitMs(50)
        }
        assertEquals("高品暂不可用，已回退至标准", ShadowToast.getTextOfLatestToast())
        assertEquals("standard", app.activity.currentQuality.value)
        // the toast shows under the screen read next (the start's screen)
        val screen = app.screen()
        assertTrue(screen, screen.contains("8 kHz") && screen.endsWith("\n  (toast) 高品暂不可用，已回退至标准\n"))
    }

    @Test
    fun aQualityWithoutAddressFallsBackToTheNextLowerOne() {
        val app = AppHarness.start()
        val base = app.pluginServer.baseUrl()
        val script = """
            module.exports = {
              platform: '音质测试', version: '1.0.0', author: 'Prism', srcUrl: '$base/quality-test.js',
              supportedQualities: ['low', 'standard', 'high'],
              getMediaSource: function (musicItem, quality) {
                return { url: quality === 'high' ? '' : '$base/song/' + musicItem.id + '.wav' };
              }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.importScript(script, "$base/quality-test.js", "") }
        val plugin = app.activity.pluginManager.liveState.value.plugins.first { it.displayName == "音质测试" }
        try {
            val song = Song(plugin.id, JSONObject().put("id", "s1").put("title", "测试曲"), plugin.displayName, "")
            PlayerStore.replaceQueue(listOf(song))
            app.activity.preferredQuality.value = "high"

            app.activity.startPlayback(0)
            for (i in 0 until 100) {
                if (app.activity.getPlayer()?.isPlaying == true) break
                app.waitMs(50)
            }
            assertTrue(app.activity.getPlayer()!!.isPlaying)
            assertEquals("standard", app.activity.currentQuality.value)
            assertEquals("正在播放：测试曲 · 已回退至标准", app.activity.statusMessage.value)
            assertEquals(setOf("high"), app.activity.failedQualities[song.id])
            assertEquals(listOf("standard", "low", "super", "high"), app.activity.preferredQualities(song))
        } finally {
            // The plugin manager outlives the test in this process: the next start finds only the sample plugin.
            HarnessSupport.onMain { app.activity.pluginManager.uninstallPlugin(plugin.id) }
        }
    }
}
