/*
 * Drives the search tab through AppHarness key presses and reads the text screen, where the
 * focused line starts with "> " and each item is shown in brackets. The helpers build on each
 * other: searchTab opens the tab, search uses focus to reach the keyword field and the search
 * button, and waitFor polls until text appears. Results arrive asynchronously, so each test waits
 * for visible text before pressing the next key.
 */
package tv.prism

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search page actions from the start (SearchPageActions): the type row searches the
 * keyword again under its type, the source row switches a source off, the history searches a
 * keyword again and is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActionsTest {
    /**
     * Tries up to 30 DOWN presses, then up to 30 UP, so a label above the starting focus is still
     * reached; with exact false a prefix is enough, as the keyword field's label is followed by
     * the typed text.
     */
    private fun AppHarness.focus(label: String, exact: Boolean = true) {
        for (direction in listOf("DOWN", "UP")) {
            repeat(30) {
                if (screen().lines().any { it == "> [$label]" || !exact && it.startsWith("> [$label") }) return
                key(direction)
            }
        }
        throw AssertionError("no $label: " + screen())
    }

    /**
     * Polls up to 60 times at 50 ms, about three seconds, then fails with the screen in the
     * message.
     */
    private fun AppHarness.waitFor(text: String) {
        for (i in 0 until 60) {
            if (screen().contains(text)) return
            waitMs(50)
        }
        throw AssertionError("no $text: " + screen())
    }

    private fun AppHarness.search(keyword: String) {
        focus("搜索关键词：", false)
        text(keyword)
        focus("搜索")
        key("OK")
    }

    /**
     * RIGHT then OK picks the second tab; "[单曲·]" shows once the search page is up.
     */
    private fun searchTab(): AppHarness {
        val app = AppHarness.start()
        app.key("RIGHT")
        app.key("OK")
        app.waitFor("[单曲·]")
        return app
    }

    @Test
    fun theTypeRowSearchesTheKeywordUnderItsType() {
        val app = searchTab()
        app.search("晨光")
        app.waitFor("[晨光序曲 - 林晓]")
        app.focus("专辑")
        app.key("OK")
        app.waitFor("[晨光 · 示例音源]")
        assertTrue(app.screen(), app.screen().contains("[专辑·]") && !app.screen().contains("[晨光序曲 - 林晓]"))
        app.focus("单曲")
        app.key("OK")
        app.waitFor("[晨光序曲 - 林晓]")
        app.focus("歌单")
        app.key("OK")
        app.waitFor("[清晨歌单 · 示例音源]")
        app.focus("清晨歌单 · 示例音源")
        app.key("OK")
        // Waits up to three seconds for the opened sheet's detail title, so the song wait below
        // looks at the sheet and not the results.
        for (i in 0 until 60) {
            if (app.activity.detailTitle.value == "清晨歌单") break
            app.waitMs(50)
        }
        app.waitFor("[海边的风 - 林晓]")
    }

    @Test
    fun aSourceSwitchedOffIsNotSearched() {
        val app = searchTab()
        app.focus("示例音源：开")
        app.key("OK")
        app.waitFor("[示例音源：关]")
        app.search("晨光")
        // With the only source off, nothing is searched and the page shows its prompt instead of
        // results.
        app.waitFor("请选择插件并输入搜索内容")
        assertTrue(app.screen(), !app.screen().contains("[晨光序曲 - 林晓]"))
    }

    @Test
    fun theHistorySearchesAKeywordAgainAndClears() {
        val app = searchTab()
        app.search("晨光")
        app.waitFor("[晨光序曲 - 林晓]")
        app.search("夜行")
        app.waitFor("[夜行列车 - 周远]")
        val screen = app.screen()
        // The newest keyword is listed first under the history heading: 夜行 before 晨光.
        assertTrue(screen, screen.indexOf("搜索历史") < screen.indexOf("[夜行]") && screen.indexOf("[夜行]") < screen.indexOf("[晨光]"))
        app.focus("晨光")
        app.key("OK")
        app.waitFor("[晨光序曲 - 林晓]")
        assertTrue(app.screen(), app.screen().contains("[搜索关键词：晨光]") && !app.screen().contains("[夜行列车 - 周远]"))
        app.focus("清空搜索历史")
        app.key("OK")
        // Waits up to three seconds for the history heading to go before asserting it is gone.
        for (i in 0 until 60) {
            if (!app.screen().contains("搜索历史")) break
            app.waitMs(50)
        }
        assertTrue(app.screen(), !app.screen().contains("搜索历史") && !app.screen().contains("[晨光]"))
    }
}
