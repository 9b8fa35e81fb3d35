package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.robolectric.RobolectricTestRunner
import unnamed.OpenRequest
import unnamed.ScreenRouteState
import unnamed.SearchAndPlayTask
import unnamed.Song

/**
 * From the start: a song's album, opened from its action sheet by name, opens the album's
 * page through the song's plugin; a name the plugin doesn't find turns into a search for it.
 */
@RunWith(RobolectricTestRunner::class)
class OpenByNameTest {
    private fun AppHarness.focusDown(label: String) {
        for (direction in listOf("DOWN", "UP")) {
            repeat(20) {
                if (screen().lines().any { it.startsWith("> ") && it.contains(label) }) return
                key(direction)
            }
        }
        throw AssertionError("no $label: " + screen())
    }

    /** Waits, up to ten seconds, until the page or the search has come (a loaded machine is slow). */
    private fun AppHarness.waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; waitMs(100) }
    }

    private fun openAlbumOf(album: String, entry: String = "专辑详情"): AppHarness {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.first().id
        val song = Song(plugin, JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓").put("album", album), "示例音源", "")
        app.activity.toggleFavorite(song) {}
        app.waitMs(500)
        repeat(2) { app.key("RIGHT") }
        app.key("OK")
        app.focusDown("晨光序曲 - 林晓")
        app.key("MENU")
        app.focusDown(entry)
        app.key("OK")
        app.waitFor { app.activity.screenRoute == "search" || app.activity.detailTitle.value.isNotEmpty() && app.screen().contains("山间小路 - 林晓") }
        app.waitMs(300)
        return app
    }

    @Test
    fun anAlbumOpensByNameAsItsPage() {
        val app = openAlbumOf("晨光")
        assertEquals(app.activity.screenRoute + "\n" + app.screen(), "晨光", app.activity.detailTitle.value)
        assertTrue(app.screen(), app.screen().contains("海边的风 - 林晓") && app.screen().contains("山间小路 - 林晓"))
        // the songs' header counts them; the load-more row after them says the album is all loaded
        val screen = app.screen()
        assertTrue(screen, screen.contains("歌曲") && screen.contains("3 首") && screen.indexOf("山间小路 - 林晓") < screen.indexOf("已加载全部"))
    }

    /** The player's 查看专辑 (MENU's more menu) goes the same way: 星空信笺's album 夜行 opens as its page, the player closed; BACK goes back to the player. */
    @Test
    fun thePlayersAlbumOpensAsItsPage() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "星空信笺")
        app.key("MENU")
        app.focusDown("查看专辑")
        app.key("OK")
        app.waitFor { app.activity.detailTitle.value.isNotEmpty() && app.screen().contains("城市灯火 - 周远") }
        assertEquals("夜行", app.activity.detailTitle.value)
        assertTrue(app.screen(), !app.activity.isPlayerOpen() && app.screen().contains("城市灯火 - 周远"))
        app.key("BACK")
        assertTrue(app.screen(), app.activity.isPlayerOpen() && app.activity.navigationStack.value.isEmpty())
    }

    @Test
    fun anArtistsPagePlaysAllItsSongs() {
        val app = openAlbumOf("晨光", "歌手详情")
        assertTrue(app.screen(), app.screen().contains("热门歌曲") && app.screen().contains("山间小路 - 林晓"))
        app.focusDown("播放全部")
        app.key("OK")
        app.waitMs(500)
        assertEquals(listOf("晨光序曲", "海边的风", "山间小路"), unnamed.PlayerStore.queue().map { it.title })
    }

    @Test
    fun aResultForASongNoLongerPlayingIsDropped() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.first()
        val song = Song(plugin.id, JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓").put("album", "晨光"), "示例音源", "")
        // taken while another song played: the found album opens nothing, and no search follows
        app.activity.lifecycleScope.launch {
            SearchAndPlayTask(app.activity, plugin, "晨光", "album", "已切走的歌", app.activity.currentShuffle(), app.activity.currentPlaylist(),
                "专辑", song, "", OpenRequest(), false, ScreenRouteState(), "album").run()
        }
        app.waitMs(1500)
        assertTrue(app.activity.navigationStack.value.isEmpty())
        assertEquals("home", app.activity.screenRoute)
    }

    @Test
    fun anAlbumThePluginDoesNotFindTurnsIntoASearch() {
        val app = openAlbumOf("无此专辑")
        // no page opens: the search tab searches for the name (its own status follows the notice)
        assertTrue(app.activity.navigationStack.value.isEmpty())
        assertEquals("search", app.activity.screenRoute)
        assertEquals("无此专辑", app.activity.searchText.value)
    }
}
