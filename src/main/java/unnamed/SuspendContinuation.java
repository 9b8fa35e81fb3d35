/*
 * Continuation for SuspendActions.run that holds the resume label, an action and the last result.
 * invokeSuspend stores the result and re-enters run with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public int label;

    public Action action;

    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return SuspendActions.run(null, null, this);
    }
}
