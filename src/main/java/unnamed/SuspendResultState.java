/*
 * Holds the resumable state for SuspendingFlow.collect. On resume it stores the result, sets the
 * top bit of label while keeping its lower bits, and calls collect again with itself.
 */
package unnamed;

public final class SuspendResultState extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingFlow owner;
    public SuspendingFlow collector;
    public ColorParser session;

    public SuspendResultState(SuspendingFlow suspendingFlow, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
