/*
 * Continuation for a suspending ContinuationOwner.convert call. Its fields keep that call's locals
 * and label across suspension. invokeSuspend stores the result, sets the sign bit of label to mark
 * a resumption, and re-enters convert with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public final ContinuationOwner ref;
    public Object currentValue;
    public StateHandle handle;
    public int operation;
    public int number;
    public Object result;
    public int label;

    public ResumableContinuation(ContinuationOwner resource, ContinuationImpl completion) {
        super(completion);
        this.ref = resource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContinuationOwner.convert(ref, null, null, this);
    }
}
