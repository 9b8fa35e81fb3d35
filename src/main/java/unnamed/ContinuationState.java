/*
 * Continuation for a suspending call on target. s saves the resumed value in input, sets the sign
 * bit of stateBits, re-enters target.collect with itself and returns IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {

    public int stateBits;

    public Object input;

    public MutableStateFlow parent;

    public ww0 job;

    public Job helper;

    public c74 callback;

    public Object result;
    public final MutableStateFlow target;

    public ContinuationState(MutableStateFlow target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // OR keeps the other bits of stateBits intact.
        this.stateBits |= Integer.MIN_VALUE;

        // Resumes the suspended call with this continuation.
        target.collect(null, this);

        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

}
