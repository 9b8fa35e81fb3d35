/*
 * Continuation for a suspending receiveCatching call on a Channel: on resume it keeps the result,
 * re-enters receiveCatching, and either passes the suspended marker through or boxes the received
 * value in ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object lastInput;
    public int label;
    public final Channel owner;

    public SuspendingContinuation2(Channel channel, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // Setting the sign bit marks the re-entry as a resumption, so receiveCatching continues
        // from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object receiveCatching = this.owner.receiveCatching(null, 0, 0L, this);
        if (receiveCatching == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return receiveCatching;
        }
        return new ResultBox(receiveCatching);
    }
}
