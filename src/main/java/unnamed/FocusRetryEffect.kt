/*
 * The confirm card's focus effect (ManualConfigContent mode 2): while the card shows, the focus goes
 * to its requester, tried on each of up to four frames until it takes, unless the device is
 * touched. This is RetryLoopCoroutine's mode 1, which stays out of the build (its mode 0 runs
 * AppHelpers.runAttempt, which no file holds); the input mode is claimed for keys first
 * (FocusTrackerLocal.claim), as each try of that mode does.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class FocusRetryEffect(
    private val shown: Boolean,
    private val inputMode: Helper,
    private val profile: Config,
    private val requester: Callback3,
) : SuspendLambda(2), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!shown) return
        repeat(4) {
            withFrameNanos { }
            FocusTrackerLocal.claim(profile, inputMode)
            if (profile.enabled && inputMode.currentMode() == Helper.TOUCH) return
            if (runCatching { Callback3.attempt(requester) }.getOrDefault(false)) return
        }
    }
}
