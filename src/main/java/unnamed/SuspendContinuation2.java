/*
 * Resume frame for a suspending call: it stores the resumed result, sets the sign bit of
 * labelBits, and re-enters TimeoutSupport.withTimeoutOrNull with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public ContinuationOwner owner;

    public Object result;

    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return TimeoutSupport.withTimeoutOrNull(0L, null, this);
    }

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }
}
