/*
 * Two tests play a song from a started AppHarness and change its quality. One uses key presses on
 * the player's menu row and reads the result off the screen text. The other installs a script
 * plugin whose high quality gives an empty url and asks for high through the remote server's
 * runAction. Each waits by polling waitMs for at most 100 rounds, then asserts. The second test
 * undoes what it set up in finally: the audio session, the prism.lanAddress property and the
 * installed plugin.
 */
package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.RemoteInputServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import unnamed.PlayerStore
import unnamed.Song

/**
 * A phone's quality pick (the remote's /action, as the player's pick) switches the playing
 * stream through QualitySwitchJob; a quality without an address falls back to the next lower one
 * that plays, with a message that says so, and is noted for the song.
 */
@RunWith(RobolectricTestRunner::class)
class QualitySwitchTest {
    /** From the start: OK on the player's quality row (MENU) switches the playing song to the sample's high quality, and the format badge follows. */
    @Test
    fun thePlayersQualityRowSwitchesThePlayingSong() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "晨光序曲")
        // The standard stream's badge reads 8 kHz. After the switch to high it must read 16 kHz.
        assertTrue(app.screen(), app.screen().contains("8 kHz"))
        app.key("MENU")
        assertTrue(app.screen(), app.screen().contains("> [> 音源档位  标准"))
        app.key("OK")
        // Polls for at most 100 × 50 ms for the new badge, then asserts the quality and the whole
        // badge row, so a timeout fails with the screen.
        for (i in 0 until 100) {
            if (app.screen().contains("16 kHz")) break
            app.waitMs(50)
        }
        assertEquals("high", app.activity.currentQuality.value)
        assertTrue(app.screen(), app.screen().contains("[晨光序曲 林晓 PCM · 16-bit · 16 kHz · 单声道]"))
    }

    @Test
    fun aPickedQualityWithoutAddressFallsBackWithAMessage() {
        // Set before the app starts and cleared in finally, so later tests in the process do not
        // see it.
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        val base = app.pluginServer.baseUrl()
        // getMediaSource returns an empty url only for 'high', so that quality never has an
        // address while low and standard play the local song file.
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
            // No preferred quality is set here, so the first stream must come as standard.
            app.activity.startPlayback(0)
            for (i in 0 until 100) {
                if (app.activity.getPlayer()?.isPlaying == true) break
                app.waitMs(50)
            }
            assertEquals("standard", app.activity.currentQuality.value)

            app.activity.audioSession.setEnabled(true)
            // The cast holds only once the session is enabled; otherwise it throws.
            val server = app.activity.audioSession.sessionState.value as RemoteInputServer
            // runAction runs on its own thread while this thread keeps pumping with waitMs. Any
            // main-thread work the action needs can therefore still run while the reply is
            // awaited.
            val reply = Executors.newSingleThreadExecutor().submit(Callable { server.runAction("phone", """{"type":"quality","value":"high"}""") })
            while (!reply.isDone) app.waitMs(20)
            assertTrue(JSONObject(reply.get() as String).getBoolean("ok"))
            // Waits first and then checks, so the switch has started before a null activeSession
            // is taken as its end.
            for (i in 0 until 100) {
                app.waitMs(50)
                if (app.activity.activeSession == null) break
            }
            assertNull(app.activity.activeSession)
            assertTrue(app.activity.getPlayer()!!.isPlaying)
            assertEquals("standard", app.activity.currentQuality.value)
            // The failed pick leaves standard playing, shows the fallback toast, and records high
            // under the song's id.
            assertEquals("高品暂不可用，已回退至标准", ShadowToast.getTextOfLatestToast())
            assertEquals(setOf("high"), app.activity.failedQualities[song.id])
        } finally {
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
            HarnessSupport.onMain { app.activity.pluginManager.uninstallPlugin(plugin.id) }
        }
    }
}
