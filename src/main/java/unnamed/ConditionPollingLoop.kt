/*
 * Waits frame by frame while a loading state stays visible and then runs homeLoadJob once a
 * condition is met. It has two modes. One polls a callback for up to 8 frames and falls back to
 * the action. The other retries the action itself for up to 4 frames. Every frame it first checks
 * visibility and the abort conditions again. repository.value is the shared done flag: once it
 * holds true, later run() calls return at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.coroutineContext

class ConditionPollingLoop(
    @JvmField val enabled: Boolean,
    @JvmField val active: Boolean,
    @JvmField val repeatable: Boolean,
    @JvmField val channel: RenderChannel,
    @JvmField val scope: CoroutineScope,
    @JvmField val retryable: Boolean,
    @JvmField val loadingState: LazyTextStyleHolder,
    @JvmField val homeLoadJob: Action4,
    @JvmField val repository: StateValue<Any?>,
    @JvmField val retryJob: Action4,
    @JvmField val pendingFlag: StateValue<Any?>,
    @JvmField val action: Action3,
    @JvmField val callback: Callback3,
) {
    suspend fun run() {
        // A true repository flag, or either of enabled and active, means there is nothing to do.
        if ((repository.value as Boolean) || enabled || active) return
        if (!repeatable) return
        if (!PlayerUtils.shouldAnimate(retryJob, scope, channel)) return
        LifecycleTracker.track(scope, channel)
        var attempts = 0
        // This uses the callback-polling mode when pendingFlag is false or retryable is true;
        // otherwise control skips to the action-retry loop below.
        if (!(pendingFlag.value as Boolean) || retryable) {
            // Gives the callback up to 8 frames, then runs the action anyway
            while (attempts < 8) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                if (!loadingState.isVisible()) return
                // On abort, homeLoadJob still runs unless active is set, so the caller does not
                // stay in its loading path.
                if (enabled || active || !PlayerUtils.shouldAnimate(retryJob, scope, channel)) {
                    if (!active) homeLoadJob.run()
                    return
                }
                LifecycleTracker.track(scope, channel)
                if (CallbackRunner.tryRun(callback)) {
                    // The done flag is set before homeLoadJob runs, so a repeated run() stops at
                    // the first check.
                    repository.value = true
                    homeLoadJob.run()
                    return
                }
                attempts++
            }
            // State may have changed during the last awaited frame, so the fallback checks every
            // condition again before acting.
            if (loadingState.isVisible() && PlayerUtils.shouldAnimate(retryJob, scope, channel) && !enabled && !active) {
                LifecycleTracker.track(scope, channel)
                // A throwing action is ignored and the flag is still set, so the fallback never
                // repeats.
                try {
                    Action3.perform(action)
                } catch (_: Throwable) {
                }
                repository.value = true
                homeLoadJob.run()
            }
            return
        }
        // Retries the action once per frame, at most 4 times
        val maxAttempts = 4
        while (attempts < maxAttempts) {
            FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
            if (!loadingState.isVisible()) return
            if (enabled || active || !PlayerUtils.shouldAnimate(retryJob, scope, channel)) {
                if (!active) homeLoadJob.run()
                return
            }
            LifecycleTracker.track(scope, channel)
            // A thrown Throwable counts as a failed attempt. This path never sets repository, so
            // its success is not remembered.
            val result = try {
                Action3.perform(action)
            } catch (_: Throwable) {
                false
            }
            if (result as Boolean) {
                homeLoadJob.run()
                return
            }
            attempts++
        }
    }
}
