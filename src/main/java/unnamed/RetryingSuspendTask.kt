/*
 * Runs one guarded selection as a suspend lambda. When the attempt counter is non-negative and
 * dryRun is false, it checks config and session through evaluateSafely and, if that passes, calls
 * selectItemAt with the attempt number. However the run ends, by return, resume or exception, it
 * resets the counter to -1 and clears readyFlag, but only when the counter still holds this run's
 * attempt. invoke builds a fresh copy through create and starts it at label 0.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class RetryingSuspendTask(
    val dryRun: Boolean,
    val counter: AttemptCounter,
    val config: Config,
    val session: Helper,
    val tag: String,
    val items: List<Any?>,
    val reserved: List<Any?>,
    val policy: AudioItem,
    val resultFlag: MutableState<Boolean>,
    val readyFlag: MutableState<Boolean>,
    continuation: Continuation<*>
) : SuspendLambda(2, continuation), SuspendFunction {

    // Attempt number kept across the suspension point.
    var savedAttempts: Int = 0

    // Resume point: 0 = start, 1 = resumed after selectItemAt suspended.
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val attempts: Int
        when (label) {
            0 -> {
                KotlinRuntime.throwOnFailure(result)
                attempts = counter.get()
                // A negative count or dryRun ends the run at once, without releasing anything.
                if (attempts < 0 || dryRun) {
                    return Unit
                }
                try {
                    if (BitmapLoader.shouldAutoFocus(config, session)) {
                        // Both fields are written before the call because, if selectItemAt
                        // suspends, this object is resumed at label 1 and reads the attempt back
                        // from savedAttempts.
                        savedAttempts = attempts
                        label = 1
                        val outcome = ComposeUtils2.selectItemAt(tag, items, reserved, policy, resultFlag, attempts, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                } catch (e: Throwable) {
                    // Comparing first means a run whose attempt 3 has been replaced by 4 leaves
                    // the newer attempt and readyFlag untouched.
                    if (counter.get() == attempts) {
                        counter.set(-1)
                        readyFlag.value = false
                    }
                    throw e
                }
            }
            1 -> {
                attempts = savedAttempts
                try {
                    // A failure delivered when the suspended selectItemAt resumes is rethrown here
                    // after the same conditional release.
                    KotlinRuntime.throwOnFailure(result)
                } catch (e: Throwable) {
                    if (counter.get() == attempts) {
                        counter.set(-1)
                        readyFlag.value = false
                    }
                    throw e
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Release the attempt only if no newer attempt has taken over.
        if (counter.get() == attempts) {
            counter.set(-1)
            readyFlag.value = false
        }
        return Unit
    }

    override fun create(continuation: Continuation<*>, value: Any?): Continuation<*> {
        return RetryingSuspendTask(
            dryRun,
            counter,
            config,
            session,
            tag,
            items,
            reserved,
            policy,
            resultFlag,
            readyFlag,
            continuation
        )
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (create(continuation as Continuation<*>, coroutineScope) as RetryingSuspendTask).invokeSuspend(Unit)
    }
}
