/*
 * invoke casts its first two arguments and uses the third as the continuation of a fresh arity-3
 * instance. It then runs that instance's s with xl4.a, which passes throwIfFailure, and returns
 * xl4.a.
 */
package unnamed;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ContinuationInvoker extends SuspendLambda implements ComposableBodyFunction {

    public ContinuationInvoker(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public Object invokeSuspend(Object o) {
        KotlinRuntime.throwOnFailure(o);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        MutexDensity mutexDensity = (MutexDensity)arg1;
        long id = ((DurationHolder)arg2).value; // unused
        Continuation continuation = (Continuation)arg3;
        ContinuationInvoker continuationInvoker1 = new ContinuationInvoker(3, continuation);
        Unit unit = Unit.INSTANCE;
        continuationInvoker1.invokeSuspend(unit);
        return unit;
    }
}
