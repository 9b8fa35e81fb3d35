package tv.prism

import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Song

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

    /** On a TV (D-pad navigation; a touch screen moves no focus). */
    @Test
    @Config(qualifiers = "television")
    fun aRouteChangedAwayFromTheTabBarFocusesTheNewRoutesPlace() {
        val app = AppHarness.start()
        app.activity.toggleFavorite(Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")) {}
        app.waitMs(500)
        repeat(5) { app.key("DOWN") } // past the five tabs to the favourite on home
        assertTrue(app.screen(), app.screen().contains("> [晨光序曲 - 林晓]"))
        app.activity.screenRouteState.value = "search"
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [搜索关键词："))
    }
}
