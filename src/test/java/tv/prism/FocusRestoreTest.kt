package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ContentRouter
import unnamed.Song
import unnamed.StateHolder

/** Job 31 from the start: the focus goes back where it was after a change (ContentRouter, ScreenRefreshCoroutine). */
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
        assertTrue(app.screen(), app.screen().contains("> [夜晚歌单 示例音源]")) // its playlist card: the title and the source
    }

    @Test
    fun aTabShownAgainFocusesWhatWasFocusedThere() {
        val app = AppHarness.start()
        app.openDiscover()
        repeat(4) { app.key("DOWN") } // plugins tab, 轻松, 安静, the first chart
        assertTrue(app.screen(), app.screen().contains("> [清晨歌单"))
        app.key("BACK") // home
        app.openDiscover()
        // a route the tab bar's steps chose leaves the focus on the bar until it leaves the bar (past the plugins tab)
        repeat(2) { app.key("DOWN") }
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [清晨歌单"))
    }

    @Test
    fun closingASongsMenuGivesTheFocusBackToTheSong() {
        val app = AppHarness.start()
        app.activity.toggleFavorite(Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")) {}
        app.waitMs(500)
        repeat(6) { app.key("DOWN") } // past the five tabs and the hero card to the favourite on home
        app.key("MENU")
        repeat(12) { if (!app.screen().contains("> [关闭]")) app.key("DOWN") } // the sheet opens with the focus on its first entry
        app.key("DOWN") // and holds it (issue 39, 2)
        assertTrue(app.screen(), app.screen().contains("> [关闭]"))
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [晨光序曲 - 林晓]") && !app.screen().contains("关闭"))
    }

    /** On a TV (D-pad navigation; a touch screen moves no focus). */
    @Test
    @Config(qualifiers = "television")
    fun aRouteChangedAwayFromTheTabBarFocusesTheNewRoutesPlace() {
        val app = AppHarness.start()
        app.activity.toggleFavorite(Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")) {}
        app.waitMs(500)
        repeat(6) { app.key("DOWN") } // past the five tabs and the hero card to the favourite on home
        assertTrue(app.screen(), app.screen().contains("> [晨光序曲 - 林晓]"))
        app.activity.screenRouteState.value = "search"
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [搜索关键词："))
    }

    /** A chart key names its chart by id (by title when it has none) and maps to its grid row below the rows above the charts. */
    @Test
    fun aChartKeyMapsToItsRowInTheChartGrid() {
        val app = AppHarness.start()
        app.activity.playbackStateHolder.topLists = listOf(
            JSONObject().put("id", "a"), JSONObject().put("title", "新歌榜"), JSONObject().put("id", "top:1"), JSONObject().put("id", "d"),
        )
        val row = { key: String, columns: Int -> ContentRouter.findChartIndex(key, app.activity, 2, StateHolder(columns)) }
        assertEquals(2, row("chart:top:1", 3))
        assertEquals(2, row("chart:新歌榜", 3))
        assertEquals(3, row("chart:d", 3))
        assertEquals(5, row("chart:d", 0))
        assertEquals(-1, row("chart:z", 3))
        assertEquals(-1, row("song:d", 3))
    }
}
