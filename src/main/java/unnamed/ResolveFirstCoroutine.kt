/*
 * Picks, from an array of size updaters, the first one that is not SizeUpdaters.NONE and emits it
 * through the given FetchGroup, suspending if the emit suspends.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

/** Emits the first candidate that differs from the empty marker, or the marker itself. */
class ResolveFirstCoroutine(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), ThreeArgFunction {

    @JvmField
    var label = 0

    @JvmField
    var scope: FetchGroup? = null

    @JvmField
    var candidates: Array<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FetchGroup?
        val values = p2 as Array<Any?>?
        val completion = p3 as Continuation<Any?>?
        val next = ResolveFirstCoroutine(3, completion)
        next.scope = collector
        next.candidates = values
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label == 0) {
            KotlinRuntime.throwOnFailure(result)
            val collector = this.scope
            val list = this.candidates as Array<SizeUpdater?>
            val skipMarker = SizeUpdaters.NONE
            // Example: [NONE, a, b] emits a; [NONE, NONE] or an empty array emits NONE.
            val chosen = list.firstOrNull { it != skipMarker } ?: skipMarker
            // label is set before emit so that a suspended emit resumes in the else branch, which
            // only rethrows a failure and finishes.
            this.label = 1
            val emitted = collector!!.emit(chosen, this)
            val suspended = COROUTINE_SUSPENDED
            if (emitted === suspended) {
                return suspended
            }
        } else {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        }
        return Unit
    }
}
