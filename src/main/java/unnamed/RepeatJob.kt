/*
 * Holds two suspending bodies chosen by kind, each started through j, which copies the instance
 * with q and runs s. Kind 0 checks a condition, waits for two frames and runs the target only if
 * the condition holds both before and after the wait. Kind 1 gets a strategy from the factory for
 * index and runs it with a Retry built from the item and count, finishing when that run completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope


import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class RepeatJob : SuspendLambda, Callback2 {
    val kind: Int
    var index: Int = 0
    var count: Int = 0
    var label: Int = 0
    /**
     * Holds an Action for kind 0 and a ValueCallback factory for kind 1; s casts it back according to kind.
     */
    val valueCallback: Function<*>
    val payload: Any?

    constructor(condition: Action, target: Action3, completion: Continuation<*>?) : super(2, completion) {
        this.kind = 0
        this.valueCallback = condition
        this.payload = target
    }

    constructor(factory: ValueCallback, index: Int, item: AudioItem, count: Int, completion: Continuation<*>?) : super(2, completion) {
        this.kind = 1
        this.valueCallback = factory
        this.index = index
        this.payload = item
        this.count = count
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = Unit
        val value = scope as CoroutineScope?
        val completion = continuation as Continuation<*>
        when (this.kind) {
            0 -> return (create(completion, value) as RepeatJob).invokeSuspend(unit)
            else -> return (create(completion, value) as RepeatJob).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (this.kind) {
            0 -> return RepeatJob(this.valueCallback as Action, this.payload as Action3, completion)
            else -> return RepeatJob(this.valueCallback as ValueCallback, this.index, this.payload as AudioItem, this.count, completion)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        var ret: Any? = Unit
        val COROUTINE_SUSPENDED = COROUTINE_SUSPENDED
        if (this.kind == 0) {
            val condition = this.valueCallback as Action
            // Kind 0 keeps its resume state in count and its loop limit in label, the reverse of
            // the other body, so any edit here must keep that swap.
            val coroMode = this.count
            val limit: Int
            var j: Int
            if (coroMode != 0) {
                if (coroMode != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val previous = this.index
                limit = this.label
                KotlinRuntime.throwOnFailure(p1)
                // A resume advances past the frame just waited for; after index 1, the loop sees j
                // = 2 and exits.
                j = previous + 1
            } else {
                KotlinRuntime.throwOnFailure(p1)
                if (!(condition.invoke() as Boolean)) {
                    return ret
                }
                limit = 2
                j = 0
            }

            // suspend twice, then run the target if the condition still holds
            while (true) {
                if (j >= limit) {
                    // The condition is checked again because it may have changed during the two
                    // frames; if it is false now, the target is skipped.
                    if (condition.invoke() as Boolean) {
                        Action3.invoke(this.payload as Action3)
                    }
                    break
                }
                val frame = DispatchingFunction(16)
                this.label = limit
                this.index = j
                // count = 1 marks the next entry into s as a resume.
                this.count = 1
                if (ComposeUtils.clockOf(this.o).withFrame(frame, this) === COROUTINE_SUSPENDED) {
                    ret = COROUTINE_SUSPENDED
                    break
                }
                j++
            }
            return ret
        }

        // Kind 1 uses label as its resume state, as the other classes do.
        val mode = this.label
        if (mode == 0) {
            KotlinRuntime.throwOnFailure(p1)
            val factory = this.valueCallback as ValueCallback
            val strategy = factory.invoke(this.index) as Action3
            val retry = Retry(this.payload as AudioItem, this.count, null, 1)
            this.label = 1
            // label is set to 1 first, so the resume after runWith only finishes.
            if (ComposeUtils2.runWith(strategy, retry, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (mode == 1) {
            KotlinRuntime.throwOnFailure(p1)
        } else {
            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return ret
    }
}
