package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Song

/**
 * Jobs 15, 11 and 12 from the start: the tabs (home, search, library, discover, plugins) switch by
 * keys, and the library tab lists a favourite, discover the sample plugin's tags and sheets, search
 * the songs the sample plugin finds.
 */
@RunWith(RobolectricTestRunner::class)
class TabScreensTest {
    private fun AppHarness.openTab(steps: Int): String {
        repeat(steps) { key("RIGHT") }
        key("OK")
        return screen()
    }

    @Test
    fun theLibraryTabListsAFavourite() {
        val app = AppHarness.start()
        val song = Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")
        var message = ""
        app.activity.toggleFavorite(song) { message = it }
        app.waitMs(500)
        val screen = app.openTab(2)
        assertTrue(message + screen, screen.contains("我的收藏（1）") && screen.contains("晨光序曲 - 林晓"))
    }

    @Test
    fun discoverShowsTheSamplePluginsTagsAndSheets() {
        val app = AppHarness.start()
        app.openTab(3)
        app.waitMs(1500)
        val screen = app.screen()
        assertTrue(screen, screen.contains("轻松") && screen.contains("清晨歌单"))
    }

    @Test
    fun searchShowsWhatTheSamplePluginFinds() {
        val app = AppHarness.start()
        app.openTab(1)
        // past the tabs after search (library, discover, plugins) to the keyword field
        repeat(4) { app.key("DOWN") }
        app.text("海")
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1500)
        val screen = app.screen()
        assertTrue(screen, screen.contains("海边的风 - 林晓"))
    }
}
