package tv.prism

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.ChangeTarget
import unnamed.CompositionRunner
import unnamed.DispatchTask
import unnamed.SlotStore

/**
 * The start through the root content (MainActivityContent kinds 2, 0, 1): the app's name alone until
 * the deferred start has run (it waits two frames), then home with its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class RootContentTest {
    @Test
    fun theAppsNameShowsUntilTheDeferredStartThenHome() {
        HarnessSupport.forgetServices()
        HarnessSupport.startPluginHost()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            HarnessSupport.runStartedServices()
            val before = activity.screenDump()
            assertTrue(before, "Prism" in before && "首页·" !in before && !activity.isLoading.value)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            HarnessSupport.runStartedServices()
            ShadowLooper.idleMainLooper()
            val after = activity.screenDump()
            assertTrue(after, activity.isLoading.value && "首页·" in after && "发现" in after)
        } finally {
            activity.host.composer.scheduler = null
            controller.pause().stop().destroy()
        }
    }

    /** The composition writer's swap (DispatchTask kind 5) runs its content with the given target and slots in, then puts the runner back. */
    @Test
    fun theWriterSwapRunsItsContentWithTheGivenTargetAndSlots() {
        val runner = CompositionRunner()
        val target = ChangeTarget()
        val slots = SlotStore()
        var seen: List<Any?>? = null
        val result = DispatchTask(runner, target, slots, Action { seen = listOf(runner.writer.target, runner.slots, runner.writer.enabled); "done" }).invoke()
        assertEquals(listOf(target, slots, false), seen)
        assertEquals("done", result)
        assertTrue(runner.writer.target == null && runner.slots == null && runner.writer.enabled)
    }
}
