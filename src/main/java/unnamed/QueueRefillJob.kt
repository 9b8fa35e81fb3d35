/*
 * Waits briefly after the queue has emptied under repeat without shuffle, polling once per frame
 * until one of the given songs is active, then clears the busy and job flags. Guard checks run
 * before the loop and again after every frame, so it stops early when the player goes inactive,
 * shuffle turns on or the queue refills.
 */
package unnamed

import unnamed.FrameCallback as FrameTick
import kotlin.coroutines.coroutineContext

class QueueRefillJob(
    private val queue: List<*>,
    private val shuffleEnabled: Boolean,
    private val repeatEnabled: Boolean,
    private val busyFlow: Helper<Boolean>,
    private val finishedFlow: Helper<Boolean>,
    private val sheetUnit: Action,
    private val scopeHolder: Composer2,
    private val cacheHolder: IntHolder,
    private val playerState: PlayerState,
    private val trackA: Song,
    private val trackB: Song,
    private val forceRefill: Boolean,
    private val trackC: Song?,
    private val trackD: Song,
    private val jobFlow: Helper<Boolean>,
) {

    suspend fun run() {
        // Proceeds only while busyFlow is set and finishedFlow is not.
        if (!busyFlow.value || finishedFlow.value) return
        if (queue.isNotEmpty()) return
        if (shuffleEnabled || !repeatEnabled) return
        if (!ComposeUtils2.canContinue(sheetUnit, scopeHolder, cacheHolder)) {
            busyFlow.value = false
            return
        }

        // Checks once per frame, for at most six frames, whether one of the tracks became active.
        var attemptIndex = 0
        while (true) {
            if (attemptIndex >= 6) {
                busyFlow.value = false
                return
            }
            ComposeUtils2.frameClock(coroutineContext).awaitFrame(FrameTick(16))

            // Returning here leaves both busyFlow and jobFlow as they are.
            if (!playerState.isActive()) return
            if (!ComposeUtils2.canContinue(sheetUnit, scopeHolder, cacheHolder) || shuffleEnabled || queue.isNotEmpty()) {
                ComposeUtils2.updateBusy(busyFlow, false)
                return
            }

            FocusTrackerLocal.claim(scopeHolder, cacheHolder)
            if (Checks.isActive(trackA) || Checks.isActive(trackB)) break

            // trackC counts only when forceRefill is set, and a null trackC is skipped.
            if (forceRefill && trackC != null && Checks.isActive(trackC)) break

            if (Checks.isActive(trackD)) break

            attemptIndex++
        }

        // Reached only through a break, so jobFlow is cleared only once a track became active; the
        // six-attempt exit clears busyFlow alone.
        ComposeUtils2.updateBusy(busyFlow, false)
        ComposeUtils2.updateJob(jobFlow, false)
    }
}
