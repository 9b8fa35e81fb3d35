package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MainActivityContent

/**
 * The party mode through MainActivityContent's phone branches: a guest's source filter toggles
 * an enabled source of its own window and refuses an unknown one, and a guest's search runs in
 * its window (not on the TV's search page) with the sources it picked.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSearchWindowTest {
    @Test
    fun aGuestsFilterAndSearchStayInItsWindow() {
        val app = AppHarness.start()
        val activity = app.activity
        activity.partyMode.value = true
        val plugin = activity.pluginManager.liveState.value.plugins.single()
        val window = activity.getSourceState("guest-1")

        assertNull(MainActivityContent(activity, 9).invoke("guest-1", "no-such-source"))
        assertEquals(emptySet<String>(), window.selectedSources.value)
        MainActivityContent(activity, 9).invoke("guest-1", plugin.id)
        assertEquals(setOf(plugin.id), window.selectedSources.value)

        MainActivityContent(activity, 8).invoke("guest-1", "晨光")
        for (i in 0 until 100) {
            if (window.results.value.isNotEmpty()) break
            app.waitMs(50)
        }
        assertTrue(window.message.value, window.results.value.isNotEmpty() && window.query.value == "晨光")
        assertEquals("", activity.searchText.value)
        assertEquals("home", activity.screenRoute)

        MainActivityContent(activity, 9).invoke("guest-1", plugin.id)
        assertEquals(emptySet<String>(), window.selectedSources.value)
    }
}
