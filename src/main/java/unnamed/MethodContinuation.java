/*
 * Stores the resume result, sets the sign bit of label, and calls method.invoke with itself so the
 * handler resumes from this continuation's saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class MethodContinuation extends ContinuationImpl {
    public final PointerEventHandlerWrapper method;
    public Object result;
    public int label;

    public MethodContinuation(PointerEventHandlerWrapper handler, Continuation completion) {
        super(completion);
        this.method = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return method.invoke(null, this);
    }
}
