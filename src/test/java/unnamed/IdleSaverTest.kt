package unnamed

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 27's idle saver (playerIdleEnabled, playerIdleMinutes, playerIdleAction): after the set
 * minutes without playback the player changes to the chosen view; while something plays it does not.
 */
@RunWith(RobolectricTestRunner::class)
class IdleSaverTest {
    private fun idle(minutes: Int, action: String, playing: Boolean): StateHolder<ImmersionMode> {
        val mode = StateHolder(ImmersionMode.Standard)
        val saver = ModeSwitchCoroutine(minutes, true, true, false, false, false, false, action, Action4 { Unit },
            StateHolder(playing), StateHolder<Any?>(null), StateHolder(false), mode)
        CoroutineScope(Dispatchers.Main).launch { saver.invokeSuspend() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(minutes * 60L - 1))
        return mode
    }

    @Test
    fun theChosenViewComesAfterTheIdleMinutesUnlessSomethingPlays() {
        val gallery = idle(3, "gallery", playing = false)
        assertEquals(ImmersionMode.Standard, gallery.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ImmersionMode.Gallery, gallery.value)

        val playing = idle(3, "immersion", playing = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(ImmersionMode.Standard, playing.value)
    }
}
