/*
 * Checks shuffle mode through the activity: the mode is saved before playList, and getPlayOrder
 * then gives the shuffled queue indices. The first test advances with sendSeekCommand(1), the
 * second with the on-screen next button, and each expects PlayerStore.currentIndex to follow
 * order[1], then order[2].
 */
package tv.prism

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlayerStore

/**
 * The shuffle play mode from the start: the queue plays in a shuffled order (ItemOrder) that
 * starts at the song playing, and the session's next follows that order, as the player's [next] does.
 */
@RunWith(RobolectricTestRunner::class)
class ShufflePlayModeTest {
    @Test
    fun theShuffleModePlaysTheQueueInItsShuffledOrder() {
        val app = AppHarness.start()
        val songs = HarnessSupport.sampleSongs(app).take(3)
        app.activity.saveSetting("mode", "shuffle")
        app.activity.playList(songs, false)
        val order = app.activity.getPlayOrder()
        assertEquals(0, order[0])
        assertEquals(setOf(0, 1, 2), order.toSet())
        app.activity.sendSeekCommand(1)
        // With three songs the order is a permutation of 0..2 starting at 0, such as [0, 2, 1], so
        // one step should land on index 2; polls up to 100 times at 50 ms.
        for (i in 0 until 100) if (PlayerStore.currentIndex.intValue != order[1]) app.waitMs(50)
        assertEquals(order[1], PlayerStore.currentIndex.intValue)
        assertEquals(order, app.activity.getPlayOrder())
    }

    @Test
    fun thePlayersNextFollowsTheShuffledOrder() {
        val app = AppHarness.start()
        val songs = HarnessSupport.sampleSongs(app, "林晓") + HarnessSupport.sampleSongs(app, "周远")
        app.activity.saveSetting("mode", "shuffle")
        app.activity.playList(songs, false)
        for (i in 0 until 100) if (!app.activity.isPlayingState()) app.waitMs(50)
        HarnessSupport.onMain { app.activity.setBusy(true) }
        app.waitMs(300)
        val order = app.activity.getPlayOrder()
        // Presses RIGHT at most four times until the next button is focused; each OK then moves
        // one place along the order.
        repeat(4) { if (!app.screen().contains("> [next]")) app.key("RIGHT") }
        app.key("OK")
        assertEquals(order[1], PlayerStore.currentIndex.intValue)
        app.key("OK")
        assertEquals(order[2], PlayerStore.currentIndex.intValue)
    }
}
