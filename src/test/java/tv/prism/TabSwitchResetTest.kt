package tv.prism

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the home tabs' navigator (SectionNavigator) resets what a tab switch
 * leaves behind. Choosing discover again while one of its sheets is open brings discover back to
 * its root: the sheet's page closes and the tags show.
 */
@RunWith(RobolectricTestRunner::class)
class TabSwitchResetTest {
    @Test
    fun choosingDiscoverAgainClosesItsOpenSheet() {
        val app = AppHarness.start()
        repeat(3) { app.key("RIGHT") }
        app.key("OK")
        app.waitMs(1500)
        repeat(3) { app.key("DOWN") } // plugins tab, 轻松, 安静
        app.key("OK")
        app.waitMs(1000)
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1000)
        assertTrue(app.screen(), app.screen().contains("夜行列车 - 周远"))
        // up from the sheet's first song past its header (its buttons, 返回) to the plugins tab; a step
        // counts from the route shown (KeyNavigationHandler): LEFT shows library, RIGHT discover again, OK
        repeat(12) { if (!app.screen().contains("> [插件]")) app.key("UP") }
        app.key("LEFT")
        app.key("RIGHT")
        app.key("OK")
        app.waitMs(500)
        val screen = app.screen()
        assertTrue(screen, screen.contains("[发现·]") && screen.contains("推荐歌单") && !screen.contains("[夜行列车"))
    }
}
