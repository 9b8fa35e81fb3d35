/*
 * Continuation for a suspending call on target. s saves the resumed value in input, sets the sign
 * bit of stateBits, re-enters target.a with itself and returns IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {

    public int stateBits;

    public Object input;

    public b74 parent;

    public ww0 job;

    public Job helper;

    public c74 callback;

    public Object result;
    public final b74 target;

    public ContinuationState(b74 target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // OR keeps the other bits of stateBits intact.
        this.stateBits |= Integer.MIN_VALUE;

        // Resumes the suspended call with this continuation.
        target.a(null, this);

        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

}
