/*
 * Runs one animation on api and reports how it ended. The first run converts timeoutPolicy into
 * api's current vector, sets the target to selectPolicy's initial value and marks api running. It
 * then copies the current state into an AnimationTarget and passes it to AnimationLoop.animate
 * with budgetMs and a frame block that shares budgetReachedRef. On completion the reason is
 * BoundReached when that flag is set and Finished otherwise. AnimationState.finish runs on completion and
 * on every CancellationException.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import java.util.concurrent.CancellationException

class RetryFetchCoroutine(
    val api: AnimationState<Any?, Any?>,
    val timeoutPolicy: Any?,
    val selectPolicy: TimedAnimation,
    val budgetMs: Long,
    val uiStateHolder: ValueCallback,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion), ValueCallback {
    /**
     * Saved before animate so a resumed run can build its AnimationOutcome; lateinit, so these are
     * read only after the state 1 step has set them.
     */
    lateinit var fetchJob: AnimationTarget
    lateinit var budgetReachedRef: BooleanRef
    /**
     * Resume point: 0 before the start, 1 once animate has been called.
     */
    var coroutine = 0

    /**
     * Always builds a fresh instance, so each call starts at state 0.
     */
    override fun invoke(completion: Any?): Any? {
        return RetryFetchCoroutine(api, timeoutPolicy, selectPolicy, budgetMs, uiStateHolder, completion as Continuation<*>)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val selectPolicy = this.selectPolicy
        val api = this.api
        if (coroutine != 0) {
            if (coroutine != 1) {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // Only a CancellationException runs AnimationState.finish before rethrowing; other failures
                // propagate without it.
                KotlinRuntime.throwOnFailure(result)
            } catch (e: CancellationException) {
                AnimationState.finish(api)
                throw e
            }
        } else {
            KotlinRuntime.throwOnFailure(result)
            val outcome = try {
                api.current.vector = api.converter.first.invoke(timeoutPolicy) as VectorValue
                api.target.value = selectPolicy.initialValue
                api.isRunning.value = true
                val current = api.current
                val value = current.state.value
                val vector = current.vector.copy()
                val timestamp = current.timestamp
                val running = current.running
                val snapshot = AnimationTarget(current.converter, value, vector, timestamp, Long.MIN_VALUE, running)
                val budgetReached = BooleanRef()
                val frameBlock = CaseTask(api, snapshot, uiStateHolder, budgetReached, 1)
                fetchJob = snapshot
                budgetReachedRef = budgetReached
                coroutine = 1
                AnimationLoop.animate(snapshot, selectPolicy, budgetMs, frameBlock, this)
            } catch (e: CancellationException) {
                AnimationState.finish(api)
                throw e
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        try {
            // The flag shared with the frame block decides the reason, and api is finished before
            // the outcome is returned.
            val reason = if (budgetReachedRef.value) EndReason.BoundReached else EndReason.Finished
            AnimationState.finish(api)
            return AnimationOutcome(fetchJob, reason)
        } catch (e: CancellationException) {
            AnimationState.finish(api)
            throw e
        }
    }
}
