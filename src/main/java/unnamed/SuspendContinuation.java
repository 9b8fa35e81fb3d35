/*
 * Continuation for SuspendActions.run that holds the resume label, an action and the last result.
 * invokeSuspend stores the result and re-enters run with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {

    public int label;

    public Action action;

    public Object result;

    public SuspendContinuation(c70 continuation) {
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
