package tv.prism

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hot keywords from the start: the search tab asks the enabled sources for their hot
 * searches (HotSearchFetcher mode 1, HotSearchTask) and lists them; OK on one searches it. The
 * keyword field says why no keyboard showed.
 */
@RunWith(RobolectricTestRunner::class)
class HotSearchTest {
    @Test
    fun theSearchTabListsHotKeywordsAndSearchesOne() {
        val app = AppHarness.start()
        app.key("RIGHT")
        app.key("OK")
        for (i in 0 until 60) {
            if (app.screen().contains("热门搜索")) break
            app.waitMs(50)
        }
        assertTrue(app.screen(), app.screen().contains("热门搜索") && app.screen().contains("[夜行列车]"))
        // the keyword field asks for the keyboard; this device has no input method, and the field says so (checkInputMethod)
        repeat(8) { if (!app.screen().contains("> [搜索关键词")) app.key("DOWN") }
        app.waitMs(1500)
        assertTrue(app.screen(), app.screen().contains("系统未启用输入法"))
        repeat(20) { if (!app.screen().contains("> [夜行列车]")) app.key("DOWN") }
        app.key("OK")
        app.waitMs(1500)
        assertTrue(app.screen(), app.screen().contains("搜索关键词：夜行列车") && app.screen().contains("夜行列车 - 周远"))
    }
}
