package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import unnamed.LibraryRepository
import unnamed.Song

/**
 * Jobs 15, 11 and 12 from the start: the tabs (home, search, library, discover, plugins) switch by
 * keys, and the library tab lists a favourite, discover the sample plugin's tags and sheets, search
 * the songs the sample plugin finds, a typed keyword the saved subjects it names, an album found its
 * entity menu, a saved album its page.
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
    fun discoverShowsTheSamplePluginsTagsSheetsAndCharts() {
        val app = AppHarness.start()
        app.openTab(3)
        app.waitMs(1500)
        assertTrue(app.screen(), app.screen().contains("[轻松]") && app.screen().contains("排行榜"))
        // discover shown again within 15 minutes loads its tags and sheets no more (DiscoverLoadContinuation)
        val holder = app.activity.playbackStateHolder
        val loaded = listOf(holder.lastTagsLoadTime, holder.lastSheetsLoadTime)
        app.key("LEFT"); app.key("RIGHT"); app.waitMs(1000)
        assertTrue(app.screen() + loaded, null !in loaded && loaded == listOf(holder.lastTagsLoadTime, holder.lastSheetsLoadTime))
        // the first chart's songs come with the charts, the second's are loaded after them
        assertEquals(setOf("p1", "p2"), holder.topListDetails.keys)
        // the chart card after the two tags (past the plugins tab): OK opens it, its songs each a row
        repeat(4) { app.key("DOWN") }
        app.key("OK")
        app.waitMs(1000)
        assertTrue(app.screen(), app.screen().contains("[晨光序曲 - 林晓]"))
        // the chart's buttons: play all plays its songs, back closes it
        app.focusDown("播放全部")
        app.key("OK")
        app.waitMs(500)
        assertEquals("晨光序曲", MainActivity.getCurrentSong()?.title)
        app.focusDown("返回")
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("排行榜") && !app.screen().contains("播放全部"))
    }

    @Test
    fun aTagsSheetOpensAsADetailPageWithItsSongs() {
        val app = AppHarness.start()
        app.openTab(3)
        app.waitMs(1500)
        repeat(3) { app.key("DOWN") } // plugins tab, 轻松, 安静
        app.key("OK")
        app.waitMs(1000)
        // 安静's one sheet follows the tags as a playlist card (PlaylistItemContent)
        // its card's cover is loaded (the image painter, through the app's image loader)
        assertTrue(app.pluginServer.coverRequests.toString(), app.pluginServer.coverRequests.isNotEmpty())
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1000)
        val screen = app.screen()
        assertTrue(screen, screen.contains("夜晚歌单") && screen.contains("夜行列车 - 周远"))
        // its header's 播放全部 (PlaybackScreenLambda kind 1) plays its songs from the first
        app.focusDown("[播放全部]")
        app.key("OK")
        app.waitMs(300)
        assertEquals(app.activity.detailItems.value.first().title, MainActivity.getCurrentSong()?.title)
        // its heart (收藏) saves the sheet among the library's subjects
        app.focusDown("[收藏]")
        app.key("OK")
        app.waitMs(300)
        val saved = app.activity.libraryRepository.stateView.value.subjects
        assertTrue(app.screen(), app.screen().contains("[已收藏]") && saved.any { it.type == "sheet" && it.title() == "夜晚歌单" })
        // BACK closes the detail page (its song rows): discover shows again
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("推荐歌单") && !app.screen().contains("[夜行列车 - 周远]"))
    }

    /** A held OK runs the focused node's long click: discover's sheet card saves its sheet (a plain OK still opens it), a queue row opens the row's menu. */
    @Test
    fun aHeldOkSavesADiscoverSheetAndOpensAQueueRowsMenu() {
        val app = AppHarness.start()
        app.openTab(3)
        repeat(60) { if (!app.screen().contains("[安静]")) app.waitMs(50) }
        repeat(3) { app.key("DOWN") } // plugins tab, 轻松, 安静
        app.key("OK")
        repeat(60) { if (!app.screen().contains("[夜晚歌单 示例音源]")) app.waitMs(50) }
        app.focusDown("[夜晚歌单 示例音源]")
        app.hold("OK")
        repeat(40) { if (!app.screen().contains("已收藏")) app.waitMs(50) }
        val saved = app.activity.libraryRepository.stateView.value.subjects
        assertTrue(app.screen(), app.screen().contains("> [夜晚歌单 示例音源]") && saved.any { it.type == "sheet" && it.title() == "夜晚歌单" })
        app.key("OK")
        repeat(60) { if (!app.screen().contains("[播放全部]")) app.waitMs(50) }
        app.focusDown("[播放全部]")
        app.key("OK")
        repeat(60) { if (!app.screen().contains("正在播放：")) app.waitMs(50) }
        // the player, by its hero card on the home tab; its queue button, the panel's first row held
        repeat(20) { if (!app.screen().contains("> [首页")) app.key("UP") }
        app.key("OK")
        app.focusDown("周远 · 夜行")
        app.key("OK")
        repeat(60) { if (!app.screen().contains("> [pause]") && !app.screen().contains("> [play]")) app.waitMs(50) }
        repeat(6) { if (!app.screen().contains("> [queue]")) app.key("RIGHT") }
        app.key("OK")
        app.focusDown("周远 0:0")
        app.hold("OK")
        assertTrue(app.screen(), app.screen().contains("[歌手详情 · 周远]") && app.screen().contains("[移出播放队列]"))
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
        // the results take the focus at the first song found (the page's PollingLoopCoroutine), OK plays it
        assertTrue(screen, screen.lines().any { it.startsWith("> ") && it.contains("海边的风 - 林晓") })
        app.key("OK")
        app.waitMs(500)
        assertEquals("海边的风", MainActivity.getCurrentSong()?.title)
    }

    @Test
    fun aTypedKeywordSuggestsTheSavedSubjectsItNames() {
        val app = AppHarness.start()
        val album = unnamed.FavoriteItem("sample", "album", JSONObject().put("id", "a1").put("title", "海边"), "示例音源", "")
        runBlocking { app.activity.libraryRepository.updateLibrary { copy(subjects = listOf(album)) } }
        app.openTab(1)
        repeat(4) { app.key("DOWN") }
        app.text("海")
        assertTrue(app.screen(), app.screen().contains("[专辑：海边]"))
        // OK on the suggestion searches its title
        app.focusDown("专辑：海边")
        app.key("OK")
        app.waitMs(1500)
        assertTrue(app.screen(), app.activity.searchText.value == "海边" && app.screen().contains("海边的风 - 林晓"))
    }

    @Test
    fun aSharedLinkTypedInTheImportDialogImportsIntoANewPlaylist() {
        val app = AppHarness.start()
        app.openTab(2)
        // the library's import button opens the import dialog, its link field focused
        app.focusDown("导入歌单")
        app.key("OK")
        app.waitMs(200)
        app.text(app.pluginServer.pluginUrl().substringBeforeLast('/') + "/share/p2")
        // DOWN to the name field, DOWN to the start button
        app.key("DOWN")
        app.key("DOWN")
        app.key("DOWN") // the dialog holds the focus: DOWN on the start button stays there
        assertTrue(app.screen(), app.screen().lines().any { it.startsWith("> ") && it.contains("开始导入") })
        app.key("OK")
        app.waitMs(1500)
        val screen = app.screen()
        assertTrue(screen, screen.contains("我的歌单（1）") && screen.contains("示例音源歌单 3 首") && !screen.contains("开始导入"))
    }

    /** From the library, the import dialog's source list: UP from the link field to the source picker, OK opens it. */
    private fun AppHarness.openImportSources() {
        openTab(2)
        focusDown("导入歌单")
        key("OK")
        waitMs(200)
        key("UP")
        key("OK")
    }

    @Test
    fun aSourcePickedInTheImportDialogIsTriedAloneAndAFailureKeepsTheDialogOpen() {
        val app = AppHarness.start()
        app.openImportSources()
        // the list is focused on "auto"; the sample source follows
        assertTrue(app.screen(), app.screen().lines().any { it.startsWith("> ") && it.contains("自动 · 依次尝试全部") })
        app.key("DOWN")
        app.key("OK")
        var screen = app.screen()
        assertTrue(screen, screen.contains("导入音源：示例音源") && !screen.contains("自动 · 依次尝试全部"))
        // back on the picker: DOWN to the link field, a link the source can't import, then start
        app.key("DOWN")
        app.text(app.pluginServer.pluginUrl().substringBeforeLast('/') + "/share/none")
        app.key("DOWN")
        app.key("DOWN")
        app.key("OK")
        app.waitMs(1500)
        val message = app.activity.statusMessage.value
        assertTrue(message, message.startsWith("链接导入失败") && message.endsWith("可以换个音源再试"))
        screen = app.screen()
        assertTrue(screen, screen.contains("开始导入") && screen.contains("我的歌单（0）"))
    }

    /** In the import dialog's source list, the focused source's import hints (its manifest's) show, the first one too. */
    @Test
    fun theImportDialogsSourceListShowsTheSourcesImportHints() {
        val app = AppHarness.start()
        val script = """
            module.exports = {
              platform: '提示源', version: '1',
              hints: { importMusicSheet: ['复制歌单的分享链接', '粘贴到链接框'] },
              importMusicSheet: function (url) { return []; }
            };
        """.trimIndent()
        HarnessSupport.onMain { app.activity.pluginManager.installPlugin(script, "", "") }
        app.openImportSources()
        // the guide follows the focused row
        app.focusDown("[提示源]")
        assertTrue(app.screen(), app.screen().contains("复制歌单的分享链接") && app.screen().contains("粘贴到链接框"))
    }

    @Test
    fun aLinkFilledFromAPhoneIsImported() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            app.openTab(2)
            app.focusDown("导入歌单")
            app.key("OK")
            app.waitMs(200)
            // RIGHT from the link field to the phone icon: OK opens the phone form for the link
            app.key("RIGHT")
            app.key("OK")
            val form = app.activity.audioSession.formSession.value as unnamed.RemoteInputServer
            assertTrue(form.url.startsWith("http://127.0.0.1:"))
            // what the form's POST runs when the phone submits it
            val link = app.pluginServer.pluginUrl().substringBeforeLast('/') + "/share/p2"
            form.defaultSupplier.invoke(mapOf("link" to link))
            app.waitMs(200)
            assertTrue(app.screen(), app.screen().contains(link))
            // the focus is back on the link field: DOWN twice to start
            app.key("DOWN")
            app.key("DOWN")
            app.key("OK")
            app.waitMs(1500)
            assertTrue(app.screen(), app.screen().contains("示例音源歌单 3 首"))
        } finally {
            app.activity.audioSession.closeForm()
            System.clearProperty("prism.lanAddress")
        }
    }

    @Test
    fun anAlbumFoundOpensItsMenuOnMenuAndIsSavedFromIt() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            app.activity.audioSession.setEnabled(true)
            val server = app.activity.audioSession.sessionState.value as unnamed.RemoteInputServer
            // from a phone: search albums, then the keyword (what POST /action runs)
            for (action in listOf("""{"type":"searchType","value":"album"}""", """{"type":"search","value":"晨光"}""")) {
                val reply = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable { server.runAction("phone", action) })
                while (!reply.isDone) app.waitMs(20)
            }
            app.waitMs(1500)
            // MENU on the album found opens its entity menu; 收藏 saves it as a subject
            app.focusDown("晨光 · 示例音源")
            app.key("MENU")
            // the menu opens under the album: its page, 收藏, 关闭
            app.key("DOWN")
            app.key("DOWN")
            assertTrue(app.screen(), app.screen().contains("> [收藏]"))
            app.key("OK")
            app.waitMs(500)
            assertEquals(listOf("album:晨光"), app.activity.libraryRepository.stateView.value.subjects.map { it.type + ":" + it.title() })
            assertTrue(app.screen(), app.screen().contains("[取消收藏]"))
        } finally {
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
        }
    }

    /** From the library: OK on a saved album opens its page from its plugin (TrackUpdateTask); BACK off it focuses its card again. */
    @Test
    fun aSavedAlbumOpensItsPage() {
        val app = AppHarness.start()
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val album = unnamed.FavoriteItem(plugin.id, "album", JSONObject().put("id", "a1").put("title", "晨光"), "示例音源", "")
        runBlocking { app.activity.libraryRepository.updateLibrary { copy(subjects = listOf(album)) } }
        app.openTab(2)
        app.focusDown("[晨光 ")
        app.key("OK")
        app.waitMs(500)
        assertEquals("a1", app.activity.currentPlaylist()?.optString("id"))
        assertEquals("album", app.activity.currentSongKey)
        app.waitMs(1000)
        app.key("BACK")
        app.waitMs(800)
        assertTrue(app.screen(), app.screen().contains("> [晨光 "))
    }

    /** Moves the focus down (then up) until the focused line holds label. */
    private fun AppHarness.focusDown(label: String) {
        for (direction in listOf("DOWN", "UP")) {
            repeat(20) {
                if (screen().lines().any { it.startsWith("> ") && it.contains(label) }) return
                key(direction)
            }
        }
        throw AssertionError("no $label: " + screen())
    }

    @Test
    fun aPlaylistsSheetPlaysItAndDeletesItAfterTheConfirmation() {
        val app = AppHarness.start()
        val songs = listOf(
            Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", ""),
            Song("sample", JSONObject().put("id", "s3").put("title", "夜行列车").put("artist", "周远"), "示例音源", ""),
        )
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", songs, "custom") } }
        app.openTab(2)
        app.focusDown("通勤 2 首")
        app.key("OK")
        app.focusDown("播放全部")
        app.key("OK")
        app.waitMs(300)
        assertEquals("晨光序曲", MainActivity.getCurrentSong()?.title)
        // play all closed the sheet: open it again and delete the list
        app.focusDown("通勤 2 首")
        app.key("OK")
        app.focusDown("删除歌单")
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("删除本机歌单「通勤」？此操作无法撤销。"))
        app.focusDown("确认删除歌单")
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("我的歌单（0）") && !app.screen().contains("播放全部"))
    }

    @Test
    fun aBatchRemovalOfRecentPlaysRemovesOnlyThePlayRecords() {
        val app = AppHarness.start()
        val song = Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")
        val album = unnamed.FavoriteItem("sample", "album", JSONObject().put("id", "a1").put("title", "晨光"), "示例音源", "")
        runBlocking { app.activity.libraryRepository.updateLibrary { copy(favorites = listOf(song), recent = listOf(song), subjects = listOf(album)) } }
        app.openTab(2)
        app.focusDown("晨光序曲 - 林晓")
        app.key("DOWN")
        assertTrue(app.screen(), app.screen().contains("> [批量删除]"))
        app.key("OK")
        app.focusDown("[ ] 晨光序曲")
        app.key("OK")
        app.focusDown("删除所选（1）")
        app.key("OK")
        app.waitMs(500)
        val library = app.activity.libraryRepository.stateView.value
        assertTrue(app.screen(), app.screen().contains("已删除 1 条播放记录") && app.screen().contains("最近播放（0）"))
        assertEquals(listOf("晨光序曲"), library.favorites.map { it.title })
        // the saved album shows beside them, untouched
        assertTrue(app.screen(), app.screen().contains("收藏的专辑与歌手（1）") && app.screen().contains("[晨光 "))
        // an opened playlist's picked song leaves that playlist only
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", listOf(song), "custom") } }
        app.waitMs(500)
        app.focusDown("通勤 1 首")
        app.key("OK")
        // through the playlist's action bar (PlaylistActionBar): 管理, a pick, 删除所选 with the count
        app.focusDown("播放全部")
        repeat(12) { if (!app.screen().contains("> [管理]")) app.key("DOWN") }
        app.key("OK")
        app.focusDown("[ ] 晨光序曲")
        app.key("OK")
        app.focusDown("删除所选 1 项")
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("已从歌单移出 1 首") && app.screen().contains("通勤 0 首"))
        assertEquals(listOf("晨光序曲"), app.activity.libraryRepository.stateView.value.favorites.map { it.title })
    }

    @Test
    fun menuOnASongOpensItsActionSheetWhichAddsItToAPlaylist() {
        val app = AppHarness.start()
        val song = Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")
        app.activity.toggleFavorite(song) {}
        app.waitMs(500)
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", emptyList(), "custom") } }
        app.waitMs(500)
        app.openTab(2)
        app.focusDown("晨光序曲 - 林晓")
        app.key("MENU")
        assertTrue(app.screen(), app.screen().contains("下一首播放") || app.screen().contains("添加到播放队列") || app.screen().contains("收藏"))
        app.focusDown("添加到歌单")
        app.key("OK")
        app.focusDown("通勤")
        app.key("OK")
        app.waitMs(500)
        val playlist = app.activity.libraryRepository.stateView.value.playlists.single()
        assertEquals(listOf("晨光序曲"), playlist.songs.map { it.title })
        assertEquals("已添加到「通勤」", app.activity.statusMessage.value)
        assertTrue(app.screen(), app.screen().contains("通勤 1 首"))
    }

    /** MENU on a row of 最近播放 offers 删除记录, on a row of an opened playlist 移出歌单. */
    @Test
    fun menuOnARecentPlayOrAPlaylistsSongRemovesItFromThatList() {
        val app = AppHarness.start()
        val songs = listOf(
            Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", ""),
            Song("sample", JSONObject().put("id", "s3").put("title", "夜行列车").put("artist", "周远"), "示例音源", ""),
        )
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(copy(recent = songs), "通勤", songs, "custom") } }
        app.openTab(2)
        app.focusDown("晨光序曲 - 林晓")
        app.key("MENU")
        app.focusDown("删除记录")
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("最近播放（1）"))
        app.focusDown("通勤 2 首")
        app.key("OK")
        app.focusDown("晨光序曲")
        app.key("MENU")
        app.focusDown("移出歌单")
        app.key("OK")
        app.waitMs(500)
        assertTrue(app.screen(), app.screen().contains("通勤 1 首") && !app.screen().contains("晨光序曲"))
        assertEquals(listOf("夜行列车"), app.activity.libraryRepository.stateView.value.playlists.single().songs.map { it.title })
    }

    @Test
    fun removingASongFromAPlaylistsPageLeavesTheFocusOnTheRowTakingItsPlace() {
        val app = AppHarness.start()
        val songs = listOf(
            Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", ""),
            Song("sample", JSONObject().put("id", "s2").put("title", "海边的风").put("artist", "林晓"), "示例音源", ""),
        )
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(copy(recent = songs.toList()), "通勤", songs, "custom") } }
        app.openTab(2)
        app.focusDown("通勤 2 首")
        app.key("OK")
        app.focusDown("晨光序曲 - 林晓")
        app.key("MENU")
        app.focusDown("移出歌单")
        app.key("OK")
        // the playlist's row of 海边的风 (最近播放 lists it too, above the page) has the focus, and still 1.5 s later
        val onItsRow = { app.screen().substringAfter("本机 · 1 首").contains("> [海边的风 - 林晓]") }
        var n = 0
        while (!onItsRow() && n++ < 40) app.waitMs(50)
        app.waitMs(1500)
        assertTrue(app.screen(), onItsRow())
    }

    @Test
    fun aPlaylistIsRenamedOnItsRenameCard() {
        val app = AppHarness.start()
        val songs = listOf(Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", ""))
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", songs, "custom") } }
        app.openTab(2)
        app.focusDown("通勤 1 首")
        app.key("OK")
        app.focusDown("重命名歌单")
        app.key("OK")
        app.waitMs(100)
        // the first commit's rename card opens on its name field: a blank name is refused, a typed one saved on OK
        assertTrue(app.screen(), app.screen().lines().any { it == "> [通勤]" })
        app.text("  ")
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("歌单名称不能为空"))
        // the name filled from a phone (LambdaWrapper kind 3): the focus comes back to the name field, OK saves it
        System.setProperty("prism.lanAddress", "127.0.0.1")
        try {
            app.key("RIGHT")
            app.key("OK")
            (app.activity.audioSession.formSession.value as unnamed.RemoteInputServer).defaultSupplier.invoke(mapOf("name" to " 晚归 "))
            app.waitMs(200)
            app.key("OK")
            app.waitMs(500)
        } finally {
            app.activity.audioSession.closeForm()
            System.clearProperty("prism.lanAddress")
        }
        assertTrue(app.screen(), app.screen().contains("晚归 1 首") && !app.screen().contains("改好后按保存"))
        assertEquals("晚归", app.activity.libraryRepository.stateView.value.playlists.single().name)
    }

    @Test
    fun aNewPlaylistIsMadeOnItsCardUnderTheLibrarysBarAndFromASongsPicker() {
        val app = AppHarness.start()
        app.activity.toggleFavorite(Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")) {}
        app.waitMs(500)
        app.openTab(2)
        val made = { name: String -> app.activity.libraryRepository.stateView.value.playlists.find { it.name == name } }
        val until = { done: () -> Boolean -> var n = 0; while (!done() && n++ < 60) app.waitMs(50) }
        // 新建歌单 under the playlist bar opens the card on its name field: an empty name is refused
        app.focusDown("新建歌单")
        app.key("OK")
        until { app.screen().contains("> [歌单名称]") }
        app.key("OK")
        assertTrue(app.screen(), app.screen().contains("歌单名称不能为空"))
        // the name filled from a phone (LambdaWrapper kind 2, offering a free name) comes back to the field; OK makes an empty playlist
        System.setProperty("prism.lanAddress", "127.0.0.1")
        try {
            app.key("RIGHT")
            app.key("OK")
            val form = app.activity.audioSession.formSession.value as unnamed.RemoteInputServer
            assertEquals("歌单 1", form.prefill["name"])
            form.defaultSupplier.invoke(mapOf("name" to "晨跑"))
            app.waitMs(200)
        } finally {
            app.activity.audioSession.closeForm()
            System.clearProperty("prism.lanAddress")
        }
        until { app.screen().contains("> [晨跑]") }
        app.key("OK")
        until { made("晨跑") != null }
        assertTrue(app.screen(), app.screen().contains("晨跑 0 首"))
        // a song's 添加到歌单 offers 新建歌单: the playlist it makes holds the song
        app.focusDown("晨光序曲 - 林晓")
        app.key("MENU")
        app.focusDown("添加到歌单")
        app.key("OK")
        app.focusDown("新建歌单")
        app.key("OK")
        until { app.screen().contains("> [歌单名称]") }
        app.text("通勤")
        app.key("OK")
        until { made("通勤") != null }
        assertEquals(app.screen(), listOf("晨光序曲"), made("通勤")?.songs?.map { it.title })
        assertTrue(app.screen(), app.screen().contains("通勤 1 首"))
    }

    /**
     * Jobs 16, 17, 9 and 3 as the start is given (no prism.lanAddress): the new-playlist, import and rename cards'
     * phone buttons and a plugin's manual fields show their QR page with the start's address (127.0.0.1);
     * BACK closes it, the name or link field focused again; no button reads as an empty [].
     */
    @Test
    fun thePhoneFillButtonsShowTheirQrPageAtTheStartsAddress() {
        System.clearProperty("prism.lanAddress")
        var app = AppHarness.start()
        val page = "手机填写二维码\n  手机打开 http://127.0.0.1:"
        val phoneFill = { field: String, button: String ->
            app.key("RIGHT")
            app.key("OK")
            assertTrue(app.screen(), app.screen().contains("> [$button]\n  $page") && !app.screen().contains("[]"))
            app.key("BACK")
            assertTrue(app.screen(), app.screen().contains("> $field\n  [$button]") && !app.screen().contains("手机打开"))
        }
        app.openTab(2)
        app.focusDown("导入歌单")
        app.key("OK")
        app.waitMs(200)
        phoneFill("歌单、单曲链接或编号", "手机代填歌单链接")
        for (key in listOf("DOWN", "DOWN", "LEFT", "OK")) app.key(key) // 取消, left of 开始导入
        app.focusDown("新建歌单")
        app.key("OK")
        app.waitMs(100)
        phoneFill("[歌单名称]", "手机代填歌单名称")
        app.text("通勤")
        app.key("OK")
        app.waitMs(500)
        app.focusDown("通勤 0 首")
        app.key("OK")
        app.focusDown("重命名歌单")
        app.key("OK")
        app.waitMs(100)
        phoneFill("[通勤]", "手机代填歌单名称")
        app = AppHarness.start()
        app.openTab(4)
        for (label in listOf("音源", "示例音源 v1.0.0", "配置音源", "手动填写")) {
            app.focusDown(label)
            app.key("OK")
            app.waitMs(200)
        }
        assertTrue(app.screen(), app.screen().contains("手机打开 http://127.0.0.1:") && !app.screen().contains("[]"))
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("> [手动填写") && !app.screen().contains("手机打开"))
    }

    /** The shelves (ShellContentLambda's rows of CrashTraceListPage items); DOWN and UP move between the shelves; a playlist opened from home is focused on the way back. */
    @Test
    fun homeShowsTheMostPlayedShelfBeforeTheFavourites() {
        val app = AppHarness.start()
        val played = Song("sample", JSONObject().put("id", "s3").put("title", "夜行列车").put("artist", "周远"), "示例音源", "")
        val other = Song("sample", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")
        repeat(2) { app.activity.recordRecentPlay(played); app.activity.recordRecentPlay(other) }
        app.waitMs(500)
        val screen = app.screen()
        assertTrue(screen, screen.indexOf("近四周常听") in 0 until screen.indexOf("夜行列车 - 周远"))
        // past the five tabs and the hero card to the most-played shelf's first song; DOWN goes to the
        // next shelf (not to the row's second song), UP back to the song it left
        repeat(6) { app.key("DOWN") }
        val first = app.screen().lines().single { it.startsWith(">") }
        app.key("DOWN")
        val below = app.screen()
        assertTrue(below, below.indexOf("最近播放") in 0 until below.indexOf("\n>"))
        app.key("UP")
        assertTrue(app.screen(), app.screen().contains(first) && app.screen().indexOf("\n>") < app.screen().indexOf("最近播放"))
        // a playlist's card on the 我的歌单 shelf: OK opens it in the library, its songs shown
        val lights = Song("sample", JSONObject().put("id", "s4").put("title", "城市灯火").put("artist", "周远"), "示例音源", "")
        runBlocking { app.activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, "通勤", listOf(lights), "custom") } }
        app.waitMs(300)
        app.focusDown("通勤")
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.activity.screenRoute == "library" && app.screen().contains("城市灯火 - 周远"))
        // home again from the tab bar: the card of the playlist opened from home is scrolled into view and focused
        // (PlaylistReorderJob's step, PrefetchCoroutine)
        repeat(30) { if (!app.screen().contains("> [首页]")) app.key("UP") }
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.activity.screenRoute == "home" && app.screen().contains("> [通勤 1 首]"))
    }

    /** OK on a shelf's song that is the queue's current song leaves it the one song queued (no second copy after it). */
    @Test
    fun aShelfsSongThatIsTheCurrentOneIsNotQueuedTwice() {
        val app = AppHarness.start()
        val song = HarnessSupport.playSearchedSong(app, "晨光序曲")
        app.key("BACK")
        app.waitMs(300)
        app.focusDown("晨光序曲 - 林晓")
        app.key("OK")
        app.waitMs(300)
        assertEquals(listOf(song.key), unnamed.PlayerStore.queue().map { it.key })
    }

    /** OK on the shelf's row of the paused current song plays it on, still queued once. */
    @Test
    fun aShelfsPausedCurrentSongPlaysOnOk() {
        val app = AppHarness.start()
        HarnessSupport.playFromStart(app, "晨光序曲")
        assertTrue(app.screen(), app.screen().contains("> [pause]"))
        app.key("OK")
        for (i in 0 until 40) if (app.activity.isPlayingState()) app.waitMs(50)
        app.key("BACK")
        for (i in 0 until 40) if (!app.screen().contains("继续播放")) app.waitMs(50)
        assertTrue(app.screen(), app.screen().contains("继续播放"))
        app.focusDown("晨光序曲 - 林晓")
        app.key("OK")
        for (i in 0 until 60) if (!app.activity.isPlayingState() || !app.screen().contains("示例音源 正在播放]")) app.waitMs(50)
        assertTrue(app.screen(), app.activity.isPlayingState() && app.screen().contains("[晨光序曲 林晓 · 晨光 · 示例音源 正在播放]"))
        assertEquals(1, unnamed.PlayerStore.queue().count { it.title == "晨光序曲" })
    }
}
