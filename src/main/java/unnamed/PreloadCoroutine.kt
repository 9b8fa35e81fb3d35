/*
 * Runs one of three one-step suspend bodies, chosen by caseIndex. At state 0 each body checks the
 * start result, sets state 1 and calls a single suspending helper with repository and target. If
 * the helper suspends, the resume arrives at state 1, which only rethrows a failure before
 * returning Unit. Case 0 calls ListUtils.runGestureLoop with a MultiTask, case 1 calls
 * MusicSourceUi.detectGestures with a DispatchSuspend, and case 2 calls DragGestures.detectDrags
 * with start, end, cancel and delta handlers built on target.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import unnamed.Settings2 as PreloadTarget

/** Three coroutine bodies sharing one class, selected by caseIndex. */
class PreloadCoroutine(
    val repository: Repository,
    val target: PreloadTarget,
    completion: Continuation<*>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), BiValueCallback {
    /**
     * 0 before the first run and 1 once the helper has been called; any other value on resume is
     * illegal.
     */
    var state = 0

    /**
     * Creates a fresh instance bound to completion and starts it with Unit; the scope argument is
     * not stored.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as PreloadCoroutine).invokeSuspend(Unit)
    }

    /**
     * Copies repository, target and the same case index into a new instance, so each invocation
     * starts at state 0.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (caseIndex) {
            0 -> PreloadCoroutine(repository, target, completion, 0)
            1 -> PreloadCoroutine(repository, target, completion, 1)
            else -> PreloadCoroutine(repository, target, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                if (state != 0) {
                    if (state != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // State is set before the call so a suspended helper resumes into the state 1
                    // branch.
                    state = 1
                    val outcome = GestureLoops.runGestureLoop(MultiTask(repository, target, null, 4), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    state = 1
                    val outcome = MusicSourceUi.detectGestures(repository, GestureDispatch(target, null, 1), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (state != 0) {
                    if (state != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    state = 1
                    val onStart = DragStartHandler(target, 0)
                    // The end and cancel handlers are both DragEndHandler over target and differ
                    // only in their second argument.
                    val onEnd = DragEndHandler(target, 0)
                    val onCancel = DragEndHandler(target, 1)
                    val onDrag = DragDeltaHandler(13, target)
                    val outcome = DragGestures.detectDrags(repository, onStart, onEnd, onCancel, onDrag, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
