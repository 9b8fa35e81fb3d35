/*
 * The base of the program's suspend state machines in their compiled form: a continuation that,
 * when resumed, runs invokeSuspend with the result (the value, or a kotlin.Result failure) and
 * hands the outcome to its completion once it no longer suspends. A resume that comes on another
 * thread than the context's dispatcher wants is dispatched there first, so a body always goes on
 * where it began. Chains of these continuations complete in a loop rather than by recursion.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class ContinuationImpl(
    completion: Continuation<*>?,
    private val ownContext: CoroutineContext?,
) : Continuation<Any?>, Serializable {

    /** The continuation that gets this body's outcome. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    constructor(completion: Continuation<*>?) : this(completion, null)

    override val context: CoroutineContext
        get() = ownContext ?: completion?.context ?: EmptyCoroutineContext

    /** The context, under the name some compiled bodies read it by (RetryJob, RepeatJob). */
    val o: CoroutineContext
        get() = context

    /** The context, as RetryLoopCoroutine reads it for its frame clock. */
    val callContext: CoroutineContext
        get() = context

    /** Runs the body from its saved label; returns the outcome or COROUTINE_SUSPENDED. */
    @Throws(Exception::class)
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh copy of this body for a new run (suspend lambdas). */
    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation, Object) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        val raw: Any? = result.exceptionOrNull()?.let { KotlinRuntime.failure(it) } ?: result.getOrNull()
        val ctx = context
        val dispatcher = ctx[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(ctx)) {
            dispatcher.dispatch(ctx, Runnable { resumeHere(raw) })
        } else {
            resumeHere(raw)
        }
    }

    private fun resumeHere(result: Any?) {
        var current: ContinuationImpl = this
        var param = result
        while (true) {
            val next = current.completion
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (e: Throwable) {
                KotlinRuntime.failure(e)
            }
            if (next is ContinuationImpl) {
                current = next
                param = outcome
            } else {
                val error = KotlinRuntime.exceptionOf(outcome)
                if (next != null) {
                    next.resumeWith(if (error != null) Result.failure(error) else Result.success(outcome))
                } else if (error != null) {
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
                }
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
