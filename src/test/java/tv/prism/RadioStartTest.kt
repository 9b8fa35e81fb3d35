package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore

/**
 * Jobs 10 and 20 from the start: OK on the home's radio card (AacUiUtil.DrawPanel) starts the radio
 * (StartupTask's radio start): the recommendation source's songs become the queue, the first plays,
 * the radio stays on for the refill and the card tells what it plays; the queue panel's last row says
 * that the radio continues the queue.
 */
@RunWith(RobolectricTestRunner::class)
class RadioStartTest {
    @Test
    fun theHomesRadioCardStartsTheRadio() {
        val app = AppHarness.start()
        // past the tabs and the home's shelves to the card below them
        repeat(20) { if (!app.screen().contains("> [极光电台")) app.key("DOWN") }
        assertTrue(app.screen(), app.screen().contains("> [极光电台 确定开启"))
        app.key("OK")
        for (i in 0 until 100) {
            if (!app.activity.controlsVisible.value && PlayerStore.hasQueue()) break
            app.waitMs(50)
        }
        try {
            assertTrue(PlayerStore.queue().isNotEmpty())
            assertTrue(PlayerStore.isRadioActive())
            assertEquals(0, PlayerStore.currentIndex.intValue)
            assertTrue(app.screen(), app.screen().contains("熟悉的旋律，穿插一些新发现") && app.screen().contains("继续收听"))
            // The queue panel, opened from now playing, ends with the radio's row (ComposeLambda2).
            HarnessSupport.onMain { app.activity.setBusy(true) }
            app.waitMs(300)
            app.key("RIGHT")
            app.key("RIGHT")
            app.key("OK")
            assertTrue(app.screen(), app.screen().contains("极光电台 · 临近队尾自动续曲"))
        } finally {
            PlayerStore.radioMode.value = null
            HarnessSupport.onMain { app.activity.resetPlayer() }
            PlayerStore.replaceQueue(emptyList())
            PlayerStore.currentIndex.intValue = -1
        }
    }
}
