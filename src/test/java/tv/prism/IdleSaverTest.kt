package tv.prism

import java.util.concurrent.TimeUnit
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The idle saver from the start (playerIdleEnabled, playerIdleMinutes, playerIdleAction; the
 * player's ModeSwitchCoroutine): with the player paused, the chosen view (its lyric panel "[> ")
 * comes after the set minute and not before; BACK leaves it for the standard view. With 纯黑熄屏
 * (screen_off) the screen goes off (the window's brightness) after the minute, and a key turns it on.
 */
@RunWith(RobolectricTestRunner::class)
class IdleSaverTest {
    @Test
    fun theChosenViewComesAfterTheIdleMinutes() {
        val app = AppHarness.start()
        app.activity.updatePreference("playerIdleEnabled", "true")
        app.activity.updatePreference("playerIdleMinutes", "1")
        app.activity.updatePreference("playerIdleAction", "gallery")
        HarnessSupport.playSearchedSong(app, "海")
        app.key("OK")
        assertFalse(app.activity.isPlayingState())
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS)
        app.waitMs(100)
        assertFalse(app.screen(), app.screen().contains("[> "))
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        app.waitMs(100)
        assertTrue(app.screen(), app.screen().contains("[> "))
        app.key("BACK")
        assertFalse(app.screen(), app.screen().contains("[> "))
        assertTrue(app.activity.isPlayerOpen())
        app.activity.updatePreference("playerIdleAction", "screen_off")
        app.waitMs(100)
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS)
        app.waitMs(100)
        val off = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF
        assertEquals(off, app.activity.window.attributes.screenBrightness)
        app.key("LEFT")
        app.waitMs(100)
        assertNotEquals(off, app.activity.window.attributes.screenBrightness)
        assertFalse(app.activity.isPlayingState())
    }
}
