package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The choice fields from the start (SettingsPanelsKt.ChoiceField: ChoiceMenuContent, its menu
 * the first commit's OptionListContent): OK on 闲置时长 opens the options, the chosen one carries the
 * check mark; OK on another writes it and closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
class ChoiceFieldTest {
    private fun AppHarness.focus(label: String) {
        repeat(40) { if (!screen().contains("> [$label") && !screen().contains("> [▶ $label")) key("DOWN") }
        assertTrue(screen(), screen().contains("> [$label") || screen().contains("> [▶ $label"))
    }

    @Test
    fun pickingAnOptionWritesItAndClosesTheMenu() {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        app.focus("外观")
        app.key("OK")
        app.focus("闲置时开启护屏")
        app.key("OK")
        app.waitMs(300)
        app.focus("闲置时长")
        app.key("OK")
        // The card reads its menu's rows: the chosen one carries the check mark.
        assertTrue(app.screen(), app.screen().contains("[闲置时长 3 分钟 3 分钟 check 5 分钟 10 分钟]"))
        repeat(3) { app.key("DOWN") }
        app.key("OK")
        app.waitMs(300)
        assertEquals(10, app.activity.playerIdleMinutes.getIntValue())
        assertTrue(app.screen(), app.screen().contains("> [闲置时长 10 分钟]"))
    }
}
