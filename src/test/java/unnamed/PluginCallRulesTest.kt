/*
 * Checks two rules that plugin calls depend on, one per test. PluginScriptCacher stores a source
 * under a 64-character hash in the directory from Base64Utils.sourceDir. Caching the same text
 * again gives the same hash and no second file, Base64Utils.encode reads the text back, and an
 * oversized source is refused. PlaybackPermitGate gives a freed permit to a waiting PLAYBACK call
 * before a BACKGROUND call that queued earlier, and every permit is back once all calls finish.
 */
package unnamed

import android.app.Application
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules that plugin calls rest on: sources travel by hash, and playback goes first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginCallRulesTest {
    @Test
    fun aSourceIsStoredOnceByItsHashAndReadBackAndAnOversizedOneIsRefused() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val dir = Base64Utils.sourceDir(app)
        val source = "module.exports = { platform: 'A' };"
        val hash = PluginScriptCacher(source, dir, "test").cache()
        assertEquals(hash, PluginScriptCacher(source, dir, "test").cache())
        assertEquals(64, hash.length)
        assertEquals(source, Base64Utils.encode(app, hash))
        assertEquals(1, dir.listFiles()!!.count { it.name.endsWith(".js") })
        // 1_048_577 characters is one past 1 MiB (1_048_576); runCatching keeps the failure as a
        // value, so the test can check its message instead of failing.
        val failure = runCatching { PluginScriptCacher("x".repeat(1_048_577), dir, "test").cache() }.exceptionOrNull()
        assertEquals("插件文件过大", failure?.message)
    }

    @Test
    fun aPlaybackCallWaitingForAPermitGoesBeforeOthers() = runBlocking {
        val gate = PlaybackPermitGate(1)
        val order = mutableListOf<String>()
        val holding = CompletableDeferred<Unit>()
        val holder = launch { gate.withPermit(FetchDispatcher.BACKGROUND) { holding.await() } }
        // yield lets holder run first and take the only permit, so both later launches find none
        // free.
        yield()
        // UNDISPATCHED runs each body at once until it suspends in withPermit, so background is
        // queued strictly before playback.
        val background = launch(start = CoroutineStart.UNDISPATCHED) { gate.withPermit(FetchDispatcher.BACKGROUND) { order.add("background") } }
        val playback = launch(start = CoroutineStart.UNDISPATCHED) { gate.withPermit(FetchDispatcher.PLAYBACK) { order.add("playback") } }
        holding.complete(Unit)
        listOf(holder, background, playback).forEach { it.join() }
        // Playback ran first although it queued last.
        assertEquals(listOf("playback", "background"), order)
        assertTrue(gate.permits == 1)
    }
}
