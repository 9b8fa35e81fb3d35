/*
 * Robolectric tests of MediaRequestCache, which keeps play addresses by plugin, song and quality
 * in a folder under the app's cache directory. Each store is passed the count read from getCount
 * for the plugin. After clearSource, a store made with a count read before the clear is dropped,
 * while a freshly read count works again. Lookups compare an entry's expiry with the now they are
 * given, and an expiry of -1 never runs out.
 */
package unnamed

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The play-address cache that playing a song and clearing caches rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaRequestCacheTest {
    private val cache = MediaRequestCache(File(RuntimeEnvironment.getApplication().cacheDir, "media-sources"))
    private val plugin = PluginInfo("p1", "http://127.0.0.1/p.js", "module.exports = {}", JSONObject(), JSONObject(), true, "")
    private val song = Song("p1", JSONObject().put("id", "s1"), "示例音源", "")
    private fun address(url: String) = JSONObject().put("url", url)

    @Test
    fun anAddressIsKeptUntilItExpiresOrWithoutEnd() = runBlocking {
        // Expires at 2000: a lookup at 1000 hits, and one at exactly 2000 already misses.
        cache.store(plugin, song, "standard", address("http://127.0.0.1/1.wav"), cache.getCount("p1"), 2_000L)
        assertEquals("http://127.0.0.1/1.wav", cache.lookup(plugin, song, "standard", 1_000L)?.getString("url"))
        // The quality is part of the key, so "high" finds nothing stored under "standard".
        assertNull(cache.lookup(plugin, song, "high", 1_000L))
        assertNull(cache.lookup(plugin, song, "standard", 2_000L))
        cache.store(plugin, song, "standard", address("http://127.0.0.1/2.wav"), cache.getCount("p1"), -1L)
        assertNotNull(cache.lookup(plugin, song, "standard", Long.MAX_VALUE))
        cache.invalidate(plugin, song, "standard")
        assertNull(cache.lookup(plugin, song, "standard", 0L))
    }

    @Test
    fun aWriteStartedBeforeAClearIsDropped() = runBlocking {
        // Read before the clear, so it is the count a request already in flight would hold.
        val generation = cache.getCount("p1")
        cache.store(plugin, song, "standard", address("http://127.0.0.1/1.wav"), generation, -1L)
        cache.clearSource("p1")
        assertNull(cache.lookup(plugin, song, "standard", 0L))
        // Carries the count from before the clear, so it is dropped and the lookup stays empty.
        cache.store(plugin, song, "standard", address("http://127.0.0.1/2.wav"), generation, -1L)
        assertNull(cache.lookup(plugin, song, "standard", 0L))
        cache.store(plugin, song, "standard", address("http://127.0.0.1/3.wav"), cache.getCount("p1"), -1L)
        assertEquals("http://127.0.0.1/3.wav", cache.lookup(plugin, song, "standard", 0L)?.getString("url"))
    }
}
