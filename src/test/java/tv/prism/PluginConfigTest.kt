package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FrameClocks

/**
 * Jobs 9 and 3 from the start: a plugin's config page (its overview, LoginSettingsScreen; the fields' phone pairing,
 * QrPairingContent) from its row on the sources page; a phone asks for the account's playlists, refused before
 * the QR login and listed after it; before it the library tab's account card is the error card (AccountPlaylistErrorScreen),
 * whose settings chip opens the config page, and after it the card (ContentCard) lists them; OK opens one. The card's list
 * loads through the library's "cloud" sync (CloudPlaylistSyncAction) as the library shows.
 */
@RunWith(RobolectricTestRunner::class)
class PluginConfigTest {
    private fun AppHarness.focus(label: String) {
        repeat(40) { if (!screen().contains("> [$label") && !screen().contains("> [▶ $label")) key("DOWN") }
        assertTrue(screen(), screen().contains("> [$label") || screen().contains("> [▶ $label"))
    }

    /** What a phone's /action accountFeed answers for the sample plugin's playlists. */
    private fun AppHarness.accountPlaylists(): JSONObject {
        activity.audioSession.setEnabled(true)
        val id = activity.pluginManager.liveState.value.plugins.single().id
        return phone("accountFeed", JSONObject().put("id", id).put("kind", "userPlaylists"))
    }

    /**
     * A phone's list of the account's playlists is of the login it was loaded under: once another
     * token is saved, opening a playlist of it answers session_changed.
     */
    @Test
    fun aPhonesAccountPlaylistsGoStaleWhenTheLoginChanges() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            val manager = app.activity.pluginManager
            val id = manager.liveState.value.plugins.single().id
            HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t1")) }
            val feed = app.accountPlaylists()
            assertTrue(feed.toString(), feed.getBoolean("ok") && feed.getJSONArray("items").length() > 0)
            HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t2")) }
            val opened = app.phone("accountFeedOpenSheet", JSONObject().put("token", feed.getString("token")).put("itemIndex", 0))
            assertEquals(opened.toString(), "session_changed", opened.optString("code"))
        } finally {
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
        }
    }

    /** A QR login by keys from the library's account card (its chip to the config page, 扫码登录, 完成), back on the library. */
    private fun loggedIn(): AppHarness {
        val app = AppHarness.start()
        repeat(2) { app.key("RIGHT") }
        app.key("OK")
        repeat(40) { if (!app.screen().contains("[去登录 / 检查配置]")) app.waitMs(50) }
        app.focus("去登录 / 检查配置")
        app.key("OK")
        repeat(40) { if (!app.screen().contains("> [扫码登录")) app.waitMs(50) }
        app.key("OK")
        app.focus("返回配置")
        repeat(200) { if (!app.screen().contains("> [完成")) app.waitMs(50) }
        app.key("OK")
        app.key("BACK")
        app.key("UP")
        app.key("OK") // 重试
        repeat(60) { if (!app.screen().contains("账号歌单\n") || app.screen().contains("加载中…")) app.waitMs(50) }
        return app
    }

    /** A held OK on an account playlist saves it as a discover sheet is saved (its release opens nothing); on a 私人雷达 song it opens its action sheet. */
    @Test
    fun aHeldOkSavesAnAccountPlaylistAndOpensARadarSongsSheet() {
        val app = loggedIn()
        app.focus("清晨歌单 3 首")
        app.hold("OK")
        repeat(40) { if (!app.screen().contains("收藏的专辑与歌手（1）")) app.waitMs(50) }
        assertTrue(app.screen(), app.screen().contains("收藏的专辑与歌手（1）") && app.screen().contains("已收藏") && app.screen().contains("> [清晨歌单 3 首"))
        app.focus("晨光序曲")
        app.hold("OK")
        assertTrue(app.screen(), app.screen().contains("[收藏歌曲") && app.screen().contains("[添加到播放队列") && app.screen().contains("[歌手详情"))
    }

    /** OK on 平台 opens its picker (SourcePicker) instead of ending the app, and a pick shows on the row; UP from the row below reaches each row. */
    @Test
    fun thePlatformRowOpensItsPickerAndThePickShows() {
        val app = openedFromTheRow("平台")
        // the picker takes the focus (its chosen entry) and holds it
        app.key("UP")
        assertTrue(app.screen(), app.screen().contains("[平台 · 自动识别]\n> [自动识别]"))
        app.key("DOWN")
        val pick = Regex("> \\[([^\\]]+)]").find(app.screen())!!.groupValues[1]
        app.key("OK")
        app.waitMs(300)
        assertTrue(app.screen(), app.screen().contains("[平台 · $pick]") && !app.screen().contains("[自动识别]"))
        // UP walks the overview back in the order it shows, through the bottom row (音源信息, 平台, 重置配置)
        app.focus("重置配置")
        for (label in listOf("平台", "音源信息", "手动填写")) {
            app.key("UP")
            assertTrue(app.screen(), app.screen().contains("> [$label"))
        }
    }

    /** BACK in the row's menu closes it alone, and BACK off the config page it opens, back on the row. */
    @Test
    fun backFromTheRowsMenuAndItsConfigPageGoesBackToTheRow() {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        for (label in listOf("音源", "示例音源 v1.0.0", "配置音源")) {
            app.focus(label)
            if (label != "配置音源") app.key("OK")
        }
        app.key("BACK")
        assertTrue(app.screen(), app.screen().contains("> [示例音源 v1.0.0") && !app.screen().contains("[配置音源]"))
        app.key("OK")
        app.focus("配置音源")
        app.key("OK")
        repeat(60) { if (!app.screen().contains("> [扫码登录")) app.waitMs(50) }
        app.key("BACK")
        repeat(60) { if (!app.screen().contains("> [示例音源 v1.0.0")) app.waitMs(50) }
        assertTrue(app.screen(), app.screen().contains("> [示例音源 v1.0.0") && !app.screen().contains("[扫码登录"))
    }

    /** From the start, by keys: 插件 → 音源 → the sample plugin's row → 配置音源 → item, each opened with OK. */
    private fun openedFromTheRow(item: String): AppHarness {
        val app = AppHarness.start()
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        for (label in listOf("音源", "示例音源 v1.0.0", "配置音源", item)) {
            app.focus(label)
            app.key("OK")
            app.waitMs(300)
        }
        return app
    }

    /** With one pool worker, a call waiting behind a running one while 手动填写 saves stops with 音源配置已更新 before it reaches the plugin; a call after the save runs. */
    @Test
    fun aCallQueuedAcrossASaveStopsAndOneAfterItRuns() {
        val app = openedFromTheRow("手动填写")
        app.text("t54")
        app.focus("保存")
        app.activity.getSharedPreferences("plugins", android.content.Context.MODE_PRIVATE).edit().putInt("workers", 1).commit()
        val server = app.pluginServer.apply { slowSearch = CompletableFuture(); searches.clear() }
        val plugin = app.activity.pluginManager.liveState.value.plugins.single()
        val calls = listOf("slow", "夜行").map { keyword ->
            CompletableFuture<Result<Any?>>().also { call ->
                CoroutineScope(Dispatchers.Main).launch {
                    call.complete(runCatching { app.activity.pluginManager.runtime.callPlugin(plugin.source, plugin.variables,
                        "search", JSONArray().put(keyword).put(1).put("music"), plugin.id) })
                }
            }
        }
        repeat(100) { if ("slow" !in server.searches) app.waitMs(50) }
        app.key("OK")
        repeat(100) { if (!app.screen().contains("配置已保存")) app.waitMs(50) }
        server.slowSearch.complete(null)
        repeat(200) { if (!calls.all { it.isDone }) app.waitMs(50) }
        assertEquals("音源配置已更新", calls[1].getNow(null)?.exceptionOrNull()?.message)
        assertTrue(server.searches.toString(), "夜行" !in server.searches)
        assertTrue(HarnessSupport.sampleSongs(app, "周远").isNotEmpty() && "周远" in server.searches)
    }

    @Test
    fun aTypedFieldIsSavedResetClearsItAPhoneAndAQrLoginFillIt() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            val refused = app.accountPlaylists()
            assertTrue(refused.toString(), !refused.optBoolean("ok") && refused.getString("error").contains("请先登录"))
            // the library's account card before the login: the error card (AccountPlaylistErrorScreen); its settings chip opens the config page
            repeat(2) { app.key("RIGHT") }
            app.key("OK")
            app.waitMs(1000)
            assertTrue(app.screen(), app.screen().contains("无法加载「示例音源」的账号歌单") && app.screen().contains("请先登录示例音源账号"))
            app.focus("去登录 / 检查配置")
            app.key("OK")
            app.waitMs(300)
            assertTrue(app.screen(), app.screen().contains("> [扫码登录"))
            app.key("BACK")
            val tab = Regex("> \\[(首页|搜索|我的|发现|插件)")
            repeat(30) { if (!tab.containsMatchIn(app.screen())) app.key("UP") }
            // BACK closed the page onto its chip in the library: from the tab bar, LEFT, then RIGHT on to the plugins tab
            app.key("LEFT")
            repeat(4) { if (!app.screen().contains("> [插件")) app.key("RIGHT") }
            app.key("OK")
            app.focus("音源")
            app.key("OK")
            app.focus("示例音源 v1.0.0")
            app.key("OK")
            app.focus("配置音源")
            app.key("OK")
            app.waitMs(300)
            // the overview (LoginSettingsScreen): its rows, the QR login first
            assertTrue(app.screen(), app.screen().contains("> [扫码登录") && app.screen().contains("1 项 · 已填 0"))
            // 音源信息: the plugin's info card (PlaylistComposables), closed again
            app.focus("音源信息")
            app.key("OK")
            // it takes the focus (its 关闭) as it opens
            assertTrue(app.screen(), app.screen().contains("版本：1.0.0") && app.screen().contains("能力：") && app.screen().contains("> [关闭]"))
            app.key("OK")
            assertTrue(app.screen(), !app.screen().contains("版本：1.0.0") && app.screen().contains("> [音源信息"))
            app.key("UP")
            app.focus("手动填写")
            app.key("OK")
            app.waitMs(300)
            assertTrue(app.screen(), app.screen().contains("手动配置 · 示例音源"))
            // the declared field (token, 访问令牌) has the focus and takes typed text
            app.text("abc123")
            assertTrue(app.screen(), app.screen().contains("1 项 · 已填 1"))
            app.focus("保存")
            app.key("OK")
            app.waitMs(500)
            val plugins = app.activity.pluginManager.liveState
            assertEquals("abc123", plugins.value.plugins.single().variables.optString("token"))
            assertTrue(app.screen(), app.screen().contains("配置已保存"))
            // the overview's 重置配置 clears it
            app.key("BACK")
            app.focus("重置配置")
            app.key("OK")
            app.waitMs(800)
            assertEquals(0, plugins.value.plugins.single().variables.length())
            assertTrue(app.screen(), app.screen().contains("配置已重置") && app.screen().contains("1 项 · 已填 0"))
            // the manual fields show the phone pairing (QrPairingContent) from the start: a phone fills the field through it
            repeat(6) { app.key("UP") }
            app.focus("手动填写")
            app.key("OK")
            app.waitMs(200)
            val form = app.activity.audioSession.formSession.value as unnamed.RemoteInputServer
            assertTrue(app.screen(), app.screen().contains("访问令牌：\n") && app.screen().contains("手机扫码快捷粘贴填写")
                && app.screen().contains("手机打开 " + form.url))
            form.defaultSupplier.invoke(mapOf("token" to "phone-1"))
            app.waitMs(200)
            assertTrue(app.screen(), app.screen().contains("访问令牌：phone-1") && app.screen().contains("已回填配置 · 请保存"))
            // QR login: the sample plugin confirms at its second poll and hands back a token
            app.key("BACK")
            repeat(6) { app.key("UP") }
            app.focus("扫码登录")
            app.key("OK")
            app.waitMs(300)
            assertTrue(app.screen(), app.screen().contains("扫码登录二维码"))
            app.focus("返回配置")
            app.waitMs(6000)
            // QrLoginContent (mode 1): the status line over the message
            // the confirmed login moves the focus from 返回配置, which goes, to its button (PluginRetryCoroutine)
            assertTrue(app.screen(), app.screen().contains("登录成功\n  登录信息已保存") && app.screen().contains("> [完成"))
            val token = plugins.value.plugins.single().variables.optString("token")
            assertTrue(token, token.startsWith("qr-s"))
            val feed = app.accountPlaylists()
            assertTrue(feed.toString(), feed.getBoolean("ok") && feed.getJSONArray("items").length() > 0)
            app.focus("完成")
            app.key("OK")
            assertTrue(app.activity.audioSession.formSession.value == null)
            app.focus("手动填写")
            app.key("OK")
            assertTrue(app.screen(), app.screen().contains("访问令牌：$token"))
            // the header's close card drops what was typed and not saved, back on the overview; BACK leaves it
            app.text("unsaved")
            app.key("UP")
            app.key("OK")
            app.waitMs(200)
            assertTrue(app.screen(), app.screen().contains("[手动填写") && !app.screen().contains("手动配置"))
            app.key("BACK")
            assertTrue(app.screen(), app.screen().contains("[示例音源 v1.0.0") && !app.screen().contains("[手动填写"))
            assertEquals(token, plugins.value.plugins.single().variables.optString("token"))
            repeat(30) { if (!tab.containsMatchIn(app.screen())) app.key("UP") }
            // steps count from the route shown (plugins): LEFT twice is the library
            repeat(4) { if (!app.screen().contains("> [我的")) app.key("LEFT") }
            app.key("OK")
            app.waitMs(1000)
            assertTrue(app.screen(), app.screen().contains("账号歌单\n") && app.screen().contains("2 个歌单") && app.screen().contains("[夜晚歌单 3 首 · 安静]"))
            app.focus("夜晚歌单 3 首")
            app.key("OK")
            app.waitMs(1000)
            assertTrue(app.screen(), app.screen().contains("夜晚歌单\n") && !app.screen().contains("账号歌单"))
        } finally {
            app.activity.audioSession.closeForm()
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
        }
    }

    /**
     * The frame wait of a compiled body (FrameClocks' machine form, as the manual fields' focus retry,
     * RetryLoopCoroutine, waits): a body whose job is cancelled while it waits ends, cancelled.
     */
    @Test
    fun aCompiledBodysFrameWaitEndsWhenItsJobIsCancelled() {
        val job = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { FrameClocks.Clock.withFrame({ _: Long -> Unit }, it) }
        }
        job.cancel()
        val ended = runBlocking { withTimeoutOrNull(2000) { job.join(); true } }
        assertTrue(ended == true && job.isCancelled)
    }
}
