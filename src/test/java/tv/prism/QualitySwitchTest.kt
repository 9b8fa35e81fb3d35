package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.PlaybackActionHandler
import unnamed.PlayerStore
import unnamed.Song

/**
 * Job 22: the player's quality pick (PlaybackActionHandler kind 23) switches the playing stream
 * through QualitySwitchJob; a quality without an address falls back to the next lower one that
 * plays, with a message that says so, and is noted for the song.
 */
@RunWith(RobolectricTestRunner::class)
class QualitySwitchTest {
    @Test
    fun aPickedQualityWithoutAddressFallsBackWithAMessage() {
        val app = AppHarness.start()
        val base = app.pluginServer.baseUrl()
        val script = """
            module.exports = {
              platform: '切换测试', version: '1.0.0', author: 'Prism', srcUrl: '$base/switch-test.js',
              supportedQualities: ['low', 'standard', 'high'],
              getMediaSource: function (musicItem, quality) {
                return { url: quality === 'high' ? '' : '$base/song/' + musicItem.id + '.wav' };
              }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.importScript(script, "$base/switch-test.js", "") }
        val plugin = app.activity.pluginManager.liveState.value.plugins.first { it.displayName == "切换测试" }
        try {
            val song = Song(plugin.id, JSONObject().put("id", "s1").put("title", "切换曲"), plugin.displayName, "")
            PlayerStore.replaceQueue(listOf(song))
            app.activity.startPlayback(0)
            for (i in 0 until 100) {
                if (app.activity.getPlayer()?.isPlaying == true) break
                app.waitMs(50)
            }
            assertEquals("standard", app.activity.currentQuality.value)

            HarnessSupport.onMain { PlaybackActionHandler(app.activity, 23).invoke("high") }
            for (i in 0 until 100) {
                app.waitMs(50)
                if (app.activity.activeSession == null) break
            }
            assertNull(app.activity.activeSession)
            assertTrue(app.activity.getPlayer()!!.isPlaying)
            assertEquals("standard", app.activity.currentQuality.value)
            assertEquals("高品暂不可用，已回退至标准", ShadowToast.getTextOfLatestToast())
            assertEquals(setOf("high"), app.activity.failedQualities[song.id])
        } finally {
            HarnessSupport.onMain { app.activity.pluginManager.uninstallPlugin(plugin.id) }
        }
    }
}
