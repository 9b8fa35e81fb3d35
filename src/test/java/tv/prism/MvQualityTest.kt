package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputMethodState
import unnamed.Song

/**
 * The quality rules, through the MV controller the activity holds: the first MV plays at the
 * highest quality the source offers, a switch plays the chosen one, says so and remembers it, and
 * the next MV starts at the remembered quality; closing the MV clears it.
 */
@RunWith(RobolectricTestRunner::class)
class MvQualityTest {
    @Test
    fun aSwitchedMvQualityPlaysIsAnnouncedAndIsRememberedForTheNextMv() {
        val app = AppHarness.start()
        val base = app.pluginServer.baseUrl()
        val script = """
            module.exports = {
              platform: 'MV测试', version: '1.0.0', author: 'Prism', srcUrl: '$base/mv-test.js',
              supportedVideoQualities: ['720p', '1080p'],
              getMvSource: function (musicItem, quality) {
                return { url: '$base/mv/' + musicItem.id + '-' + quality + '.mp4', quality: quality };
              }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.importScript(script, "$base/mv-test.js", "") }
        val plugin = app.activity.pluginManager.liveState.value.plugins.first { it.displayName == "MV测试" }
        val controller = app.activity.mvController
        fun load(song: Song, quality: String?) {
            HarnessSupport.onMain { controller.play(song, quality) }
            for (i in 0 until 100) {
                if (controller.loadingState.value == false) break
                app.waitMs(50)
            }
        }
        try {
            val song = Song(plugin.id, JSONObject().put("id", "v1").put("title", "视频曲").put("mvId", "9"), plugin.displayName, "")
            load(song, null)
            assertEquals("$base/mv/v1-1080p.mp4", app.activity.nowPlaying!!.url)
            assertEquals(song, app.activity.videoUrl.value)

            load(song, "720p")
            assertEquals("$base/mv/v1-720p.mp4", app.activity.nowPlaying!!.url)
            assertEquals("已切换至 720p", (controller.errorState.value as InputMethodState).second)

            HarnessSupport.onMain { controller.reset() }
            assertNull(app.activity.nowPlaying)
            load(song, null)
            assertEquals("720p", app.activity.nowPlaying!!.quality)
        } finally {
            HarnessSupport.onMain {
                controller.reset()
                app.activity.getSharedPreferences("mv_progress", 0).edit().clear().commit()
                app.activity.pluginManager.uninstallPlugin(plugin.id)
            }
            // The MV screen leaves (its player stops) before the next start.
            app.waitMs(200)
        }
    }
}
