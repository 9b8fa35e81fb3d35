package tv.prism

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31 from the start: the focus goes back where it was after a change (ContentRouter). */
@RunWith(RobolectricTestRunner::class)
class FocusRestoreTest {
    private fun AppHarness.openDiscover() {
        repeat(3) { key("RIGHT") }
        key("OK")
        waitMs(1500)
    }

    @Test
    fun closingASheetGivesTheFocusBackToItsCard() {
        val app = AppHarness.start()
        app.openDiscover()
        repeat(3) { app.key("DOWN") } // plugins tab, 轻松, 安静
        app.key("OK")
        app.waitMs(1000)
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1000)
        // the sheet opened: the focus went into its songs
        assertTrue(app.screen(), app.screen().contains("> [夜行列车 - 周远]"))
        app.key("BACK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("> [夜晚歌单]"))
    }

    @Test
    fun aTabShownAgainFocusesWhatWasFocusedThere() {
        val app = AppHarness.start()
        app.openDiscover()
        repeat(4) { app.key("DOWN") } // plugins tab, 轻松, 安静, the first chart
        assertTrue(app.screen(), app.screen().contains("> [清晨歌单]"))
        app.key("BACK") // home
        app.openDiscover()
        assertTrue(app.screen(), app.screen().contains("> [清晨歌单]"))
    }
}
