package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ContentRouter
import unnamed.PlayerStore
import unnamed.Song
import unnamed.StateHolder

/** From the start: the focus goes back where it was after a change (ContentRouter, ScreenRefreshCoroutine). */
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

    /** Moves the focus down (then up) until the focused line starts with label. */
    private fun AppHarness.focus(label: String) {
        repeat(50) { if (!screen().contains("[$label")) waitMs(100) } // a list still loading on a slow machine
        for (direction in listOf("DOWN", "UP")) repeat(40) { if (!screen().contains("> [$label")) key(direction) }
        assertTrue(screen(), screen().contains("> [$label"))
    }

    private fun AppHarness.pressOn(label: String, ms: Long = 300) {
        focus(label)
        key("OK")
        waitMs(ms)
    }

    /** A card or picker closed gives the focus back to the control that opened it (a plugin's config page). */
    @Test
    fun aClosedCardOrPickerGivesTheFocusBackToItsControl() {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        for (label in listOf("音源", "示例音源 v1.0.0", "配置音源", "音源信息", "关闭")) app.pressOn(label)
        assertTrue(app.screen(), app.screen().contains("> [音源信息]") && !app.screen().contains("版本："))
        app.pressOn("平台")
        app.pressOn("JOOX")
        assertTrue(app.screen(), app.screen().contains("> [平台 · JOOX]"))
    }

    /** BACK on the 音源信息 card (from a plugin row's menu, from its config page), the 新建歌单 card or the import dialog closes it alone, onto what opened it. */
    @Test
    fun backClosesACardOntoWhatOpenedIt() {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        for (label in listOf("音源", "示例音源 v1.0.0", "音源信息")) app.pressOn(label)
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("> [示例音源 v1.0.0") && app.screen().contains("[插件·]"))
        for (label in listOf("示例音源 v1.0.0", "配置音源", "音源信息")) app.pressOn(label)
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("> [音源信息]") && !app.screen().contains("版本："))
        repeat(2) { app.key("BACK") }
        repeat(2) { app.key("RIGHT") }
        app.key("OK")
        app.pressOn("新建歌单")
        app.key("BACK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [新建歌单]") && app.screen().contains("[我的·]"))
        app.pressOn("导入歌单")
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("> [导入歌单]") && !app.screen().contains("[开始导入]"))
    }

    /** BACK from a chart, or from a config page opened from 我的, focuses the card or chip that opened it. */
    @Test
    fun aClosedPageGivesTheFocusBackToItsCard() {
        val app = AppHarness.start()
        app.openDiscover()
        repeat(5) { app.key("DOWN") } // plugins tab, 轻松, 安静, the first chart, the second
        app.key("OK")
        app.waitMs(1000)
        app.key("BACK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("> [夜晚歌单"))
        repeat(10) { if (!app.screen().contains("> [发现")) app.key("UP") }
        app.key("LEFT")
        app.pressOn("去登录 / 检查配置")
        app.key("BACK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [去登录 / 检查配置]") && app.screen().contains("[我的·]"))
    }

    /** The artist page opened from a chart song's menu takes the focus, and BACK off it focuses that song again. */
    @Test
    fun aPageOpenedOverAChartTakesTheFocusAndGivesItBack() {
        val app = AppHarness.start()
        app.openDiscover()
        app.pressOn("夜晚歌单 夜行列车", 1000)
        app.focus("城市灯火")
        app.key("MENU")
        app.pressOn("歌手详情", 1500)
        assertTrue(app.screen(), app.screen().contains("热门歌曲") && app.screen().contains("> [夜行列车 - 周远]"))
        app.key("BACK")
        app.waitMs(800)
        assertTrue(app.screen(), app.screen().contains("> [城市灯火 - 周远]") && !app.screen().contains("热门歌曲"))
    }

    /** A tag's playlist (discover) and an album page from a found song's menu take the focus as they load, and BACK gives it back; meanwhile no other tab has it. */
    @Test
    fun aPageOpenedFromATagOrASongsMenuLeavesNoOtherTabFocused() {
        val app = AppHarness.start()
        val noOtherTab = {
            assertTrue(app.screen(), !app.screen().contains("> [插件"))
            app.key("OK") // at once: it opens nothing
            assertTrue(app.screen(), !app.screen().contains("[插件·]"))
        }
        app.openDiscover()
        app.pressOn("安静", 1000) // through [插件]
        app.pressOn("夜晚歌单 示例音源", 0)
        noOtherTab()
        app.focus("夜行列车 - 周远")
        app.key("BACK")
        repeat(10) { if (!app.screen().contains("> [发现")) app.key("UP") }
        repeat(2) { app.key("LEFT") }
        app.focus("搜索关键词") // through [插件]
        app.text("星空")
        app.key("DOWN") // [搜索]
        app.key("OK")
        repeat(60) { if (!app.screen().contains("> [星空信笺 - 周远]")) app.waitMs(50) } // the song found takes the focus
        app.key("MENU")
        app.pressOn("专辑详情", 0)
        repeat(60) { if (!app.screen().contains("[返回]")) app.waitMs(50) } // the album page shows
        assertTrue(app.screen(), !app.screen().contains("> [插件"))
        app.focus("夜行列车 - 周远")
        app.key("BACK")
        noOtherTab()
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("> [星空信笺 - 周远]") && app.screen().contains("[搜索·]"))
    }

    /** 探索音乐 on home's empty hero lands in discover; while a chart opens or closes no other tab has the focus. */
    @Test
    fun noOtherTabHasTheFocusWhileAPageOpensOrCloses() {
        PlayerStore.replaceQueue(emptyList()) // nothing queued (an earlier test's queue gone): the hero card offers 探索音乐
        PlayerStore.currentIndex.intValue = -1
        val app = AppHarness.start()
        repeat(8) { if (!app.screen().contains("> [让音乐，有光")) app.key("DOWN") }
        app.key("OK")
        app.waitMs(1500)
        assertTrue(app.screen(), app.screen().contains("[发现·]") && app.screen().contains("> [轻松]"))
        repeat(2) { app.key("DOWN") } // 安静, the first chart
        app.key("OK")
        assertTrue(app.screen(), !app.screen().contains("> [插件"))
        app.waitMs(1000)
        app.key("BACK")
        app.key("OK") // at once: it opens nothing
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("[发现·]") && app.screen().contains("> [清晨歌单"))
    }

    /**
     * Issues 39 and 45: a retry of the account error card (我的) that fails again keeps the focus; its config page shows
     * the QR login's token, which 保存 keeps; a retry after it focuses the first playlist card; BACK from a playlist, its card.
     * The account's error card shows once, not once per list, and its retry loads each list again.
     */
    @Test
    fun aClosedAccountPlaylistGivesTheFocusBackToItsCard() {
        val app = AppHarness.start()
        val errorCards = { Regex("无法加载「示例音源」的账号歌单").findAll(app.screen()).count() }
        repeat(2) { app.key("RIGHT") }
        app.key("OK")
        app.waitMs(1000)
        assertEquals(app.screen(), 1, errorCards())
        app.pressOn("重试", 1000)
        assertTrue(app.screen(), app.screen().contains("请先登录示例音源账号\n> [重试]") && errorCards() == 1)
        app.pressOn("去登录 / 检查配置")
        app.pressOn("扫码登录", 6000)
        app.key("OK") // 完成
        assertTrue(app.screen(), app.screen().contains("[手动填写 1 项 · 已填 1]"))
        app.pressOn("手动填写")
        val token = { app.activity.pluginManager.liveState.value.plugins.single().variables.optString("token") }
        assertTrue(app.screen(), token().startsWith("qr-s") && app.screen().contains("访问令牌：" + token()))
        app.pressOn("保存", 500)
        assertTrue(token(), token().startsWith("qr-s"))
        app.key("BACK")
        app.key("BACK")
        app.key("UP") // 重试
        app.key("OK")
        app.waitMs(1500)
        assertTrue(app.screen(), app.screen().contains("> [清晨歌单 3 首")) // the first card took the error card's place and its focus
        assertEquals(app.screen(), 0, errorCards()) // the personal radar loaded again too
        app.pressOn("夜晚歌单 3 首", 1000)
        app.key("BACK")
        app.waitMs(1000)
        assertTrue(app.screen(), app.screen().contains("> [夜晚歌单 3 首"))
    }

    /** An action keeps the focus on its control, or gives it to the control that opened its sheet or card. */
    @Test
    fun anActionKeepsTheFocusOnItsControlOrGivesItBack() {
        val app = AppHarness.start()
        repeat(2) { app.key("RIGHT") }
        app.key("OK")
        app.pressOn("导入歌单", 200)
        app.text(app.pluginServer.pluginUrl().substringBeforeLast('/') + "/share/p2")
        app.pressOn("开始导入", 1500)
        assertTrue(app.screen(), app.screen().contains("> [导入歌单]") && app.screen().contains("[示例音源歌单 3 首"))
        app.pressOn("示例音源歌单 3 首")
        app.pressOn("随机播放")
        assertTrue(app.screen(), app.screen().contains("> [示例音源歌单 3 首") && !app.screen().contains("[重命名歌单]"))
        app.key("OK")
        app.pressOn("重命名歌单")
        app.text("通勤")
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [重命名歌单]") && app.screen().contains("[通勤 3 首"))
        app.pressOn("删除歌单")
        app.pressOn("确认删除歌单", 500)
        assertTrue(app.screen(), app.screen().contains("> [新建歌单]") && app.screen().contains("我的歌单（0）"))
        repeat(30) { if (!app.screen().contains("> [我的")) app.key("UP") }
        repeat(2) { app.key("RIGHT") }
        app.pressOn("关于")
        app.pressOn("清除缓存", 1000)
        assertTrue(app.screen(), app.screen().contains("> [清除缓存 0.0 MiB]"))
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
        // BACK on its playlist picker (添加到歌单) closes the picker alone, back onto the entry
        repeat(12) { if (!app.screen().contains("> [添加到歌单]")) app.key("DOWN") }
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [新建歌单]"))
        app.key("BACK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("> [添加到歌单]") && !app.screen().contains("新建歌单"))
        repeat(12) { if (!app.screen().contains("> [关闭]")) app.key("DOWN") } // the sheet opens with the focus on its first entry
        app.key("DOWN") // and holds it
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
