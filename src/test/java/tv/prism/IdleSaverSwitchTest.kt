package tv.prism

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The protection section (外观 page): the idle saver's switch shows its wait and picture rows
 * while it is on; switching it off removes them and the focus stays on the switch
 * (BrightnessFadeCoroutine, the section's effect keyed on the switch).
 */
@RunWith(RobolectricTestRunner::class)
class IdleSaverSwitchTest {
    private fun AppHarness.focus(label: String) {
        repeat(40) { if (!screen().contains("> [$label") && !screen().contains("> [▶ $label")) key("DOWN") }
        assertTrue(screen(), screen().contains("> [$label") || screen().contains("> [▶ $label"))
    }

    @Test
    fun switchingTheSaverOffHidesItsRowsAndKeepsTheFocusOnTheSwitch() {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        app.focus("外观")
        app.key("OK")
        app.focus("减弱动效")
        app.focus("闲置时开启护屏")
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("闲置时长"))
        app.key("OK")
        app.waitMs(300)
        assertFalse(app.screen(), app.screen().contains("闲置时长"))
        assertTrue(app.screen(), app.screen().contains("> [闲置时开启护屏"))
    }
}
