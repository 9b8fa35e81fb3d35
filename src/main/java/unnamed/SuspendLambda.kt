/*
 * A suspend lambda in its compiled form: a ContinuationImpl of a given arity whose invoke builds a
 * fresh copy through create and runs it. Given to kotlinx.coroutines (launch, async,
 * withContext ...) as the Function2 it implements it runs there like any suspend lambda. A subclass written with
 * a suspend invokeSuspend(scope) instead of a state machine is run by the default invoke.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class SuspendLambda(val arity: Int, completion: Continuation<*>?) : ContinuationImpl(completion) {

    constructor(arity: Int) : this(arity, null)

    /** The body of a subclass that is written as a plain suspend function of its scope. */
    open suspend fun invokeSuspend(scope: CoroutineScope) {
        throw UnsupportedOperationException("invokeSuspend(CoroutineScope) has not been overridden")
    }

    /** The compiled body; a subclass without one runs invokeSuspend(scope) through invoke. */
    @Throws(Exception::class)
    override fun invokeSuspend(result: Any?): Any? {
        throw UnsupportedOperationException("invokeSuspend(Object) has not been overridden")
    }

    /**
     * Runs invokeSuspend(scope) with the receiver as scope, reporting to the continuation (the
     * subclasses' FunctionN interfaces take it as their invoke).
     */
    @Suppress("UNCHECKED_CAST")
    open fun invoke(p1: Any?, p2: Any?): Any? {
        val body: suspend CoroutineScope.() -> Unit = { invokeSuspend(this) }
        return body.startCoroutineUninterceptedOrReturn(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }
}
