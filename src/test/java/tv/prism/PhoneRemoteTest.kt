package tv.prism

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RemoteInputServer
import unnamed.StateRequest
import unnamed.Song

/**
 * From the start: with the phone remote on (its server on 127.0.0.1), what a phone's /state
 * reaches answers the app state as JSON, an /action search runs the search on the TV, and in party
 * mode other actions are refused. The server's request-line parsing has its delimiters blanked in
 * the first commit (hidden strings, left as given), so the test calls what GET /state and POST
 * /action run (StateRequest on the main thread; runAction through SessionRequestTask) from a
 * connection thread, as the server does.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRemoteTest {
    private fun fromPhone(app: AppHarness, request: () -> Any?): JSONObject {
        val reply = Executors.newSingleThreadExecutor().submit(Callable { request() as String })
        while (!reply.isDone) app.waitMs(20)
        return JSONObject(reply.get())
    }

    @Test
    fun aPhoneReadsTheStateAndSearchesAndPartyModeRefusesTheRest() {
        System.setProperty("prism.lanAddress", "127.0.0.1")
        val app = AppHarness.start()
        try {
            app.activity.audioSession.setEnabled(true)
            val server = app.activity.audioSession.sessionState.value as RemoteInputServer
            assertTrue(server.url.startsWith("http://127.0.0.1:"))
            val state = { fromPhone(app) { server.runOnMainThread(StateRequest(server.valueSupplier, "phone", 0)) } }
            assertEquals(false, state().getBoolean("partyMode"))
            assertEquals(unnamed.PlayerStore.queue().size, state().getInt("queueSize"))

            assertTrue(fromPhone(app) { server.runAction("phone", """{"type":"search","value":" 海 "}""") }.getBoolean("ok"))
            for (i in 0 until 100) {
                if (app.activity.getSearchState().songs.isNotEmpty()) break
                app.waitMs(50)
            }
            assertEquals("search", app.activity.screenRoute)
            assertEquals("海", app.activity.getSearchState().query)
            assertTrue(app.activity.getSearchState().songs.isNotEmpty())
            assertEquals("海", state().getString("searchTerm"))

            // A playlist link from the phone is imported by the plugin that /state names as the target.
            assertEquals("示例音源", state().getString("importTarget"))
            val imported = fromPhone(app) { server.runAction("phone", """{"type":"importSheet","value":"{\"url\":\"https://share.example/playlist/p1\"}"}""") }
            assertTrue(imported.getString("message"), imported.getString("message").startsWith("已导入「"))
            assertEquals(false, state().getJSONObject("tasks").getJSONObject("import").getBoolean("running"))
            assertTrue(app.activity.libraryRepository.stateView.value.playlists.isNotEmpty())

            app.activity.partyMode.value = true
            val refused = fromPhone(app) { server.runAction("phone", """{"type":"next"}""") }
            assertEquals(false, refused.getBoolean("ok"))
            assertTrue(refused.getString("error").contains("聚会点歌模式"))
        } finally {
            app.activity.audioSession.setEnabled(false)
            System.clearProperty("prism.lanAddress")
        }
    }

    /**
     * The /state snapshot's rules: a secret plugin field (the sample plugin's token) tells the phone
     * that it is set but never its value; in party mode a guest gets the bare source list (no fields,
     * no subscriptions) and sees the queue entries it queued marked as its own.
     */
    @Test
    fun theStateHidesSecretsAndPartyModeShowsGuestsTheirOwnEntries() {
        val app = AppHarness.start()
        val manager = app.activity.pluginManager
        val id = manager.liveState.value.plugins.single().id
        HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t1")) }
        val state = { viewer: String -> JSONObject(app.activity.audioSession.remoteState.invoke(viewer) as String) }
        val field = state("tv").getJSONArray("sources").getJSONObject(0).getJSONArray("fields").getJSONObject(0)
        assertEquals("token", field.getString("key"))
        assertTrue(field.getBoolean("secret") && field.getBoolean("hasValue"))
        assertEquals("", field.getString("value"))

        app.activity.partyMode.value = true
        val song = Song(id, JSONObject().put("id", "g1").put("title", "点的歌"), "示例音源", "")
        app.activity.getSourceState("guest-1").results.value = listOf(song)
        app.activity.phoneControls.enqueueResult("guest-1", 0, song.key, false, false, "小王")
        app.waitMs(50)
        val entryFor = { party: JSONObject -> party.getJSONArray("queueSongs").let { songs -> (0 until songs.length()).map { songs.getJSONObject(it) } }.single { it.getString("key") == song.key } }
        val party = state("guest-1")
        assertFalse(party.getJSONArray("sources").getJSONObject(0).has("fields"))
        assertFalse(party.has("subscriptions"))
        assertEquals("小王", entryFor(party).getString("guest"))
        assertTrue(entryFor(party).getBoolean("mine"))
        assertFalse(entryFor(state("guest-2")).has("mine"))
    }
}
