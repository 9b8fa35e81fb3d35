/*
 * Checks PluginCookieStore, a cookie jar kept per plugin id. Cookies saved through one instance
 * are read by a new instance for the same id, and not by a different id. A cookie with a stored
 * name replaces the old one, an already expired cookie deletes its namesake, and clearCookies
 * empties what later instances read.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cookie jar of each plugin (the bridge and the logins rest on it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginCookieStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val url = UrlBuilder().parse(null, "http://127.0.0.1:8080/login").build()

    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    /**
     * Expires one hour (3_600_000 ms) after now unless given, so a saved cookie stays live for the
     * whole test.
     */
    private fun cookie(name: String, value: String, expiresAt: Long = System.currentTimeMillis() + 3_600_000L) =
        Cookie(name, value, expiresAt, "127.0.0.1", "/", false, false, true, true)

    /**
     * Flattens getCookies into name=value strings so that content and order compare in one assert.
     */
    private fun names(store: PluginCookieStore) = store.getCookies(url).map { (it as Cookie).name + "=" + it.value }

    @Test
    fun cookiesAreKeptPerPluginAndSurviveANewStore() {
        PluginCookieStore(app, "first").saveCookies(url, listOf(cookie("session", "abc")))
        assertEquals(listOf("session=abc"), names(PluginCookieStore(app, "first")))
        assertTrue(names(PluginCookieStore(app, "second")).isEmpty())
    }

    @Test
    fun aNamesakeReplacesTheOldCookieAndAnExpiredOneRemovesIt() {
        val store = PluginCookieStore(app, "first")
        store.saveCookies(url, listOf(cookie("session", "abc"), cookie("theme", "dark")))
        store.saveCookies(url, listOf(cookie("session", "xyz")))
        // The replaced session now comes after theme, so a namesake is stored as a new entry
        // behind the others.
        assertEquals(listOf("theme=dark", "session=xyz"), names(store))
        // An expiry of 1 ms after the epoch is long past, so saving it removes theme rather than
        // storing it.
        store.saveCookies(url, listOf(cookie("theme", "dark", expiresAt = 1L)))
        assertEquals(listOf("session=xyz"), names(PluginCookieStore(app, "first")))
        store.clearCookies()
        assertTrue(names(PluginCookieStore(app, "first")).isEmpty())
    }
}
