/*
 * A suspend lambda in its compiled form: a ContinuationImpl of a given arity whose invoke builds a
 * fresh copy through create and runs it. Given to kotlinx.coroutines (launch, async,
 * withContext ...) as a Function1/Function2 it runs there like any suspend lambda.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public SuspendLambda(int arity, Continuation<?> completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return arity;
    }
}
