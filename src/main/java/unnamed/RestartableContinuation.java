/*
 * Stores the resume result, sets the sign bit of label, and calls
 * ScheduledJobController.releaseSession with itself so that call continues from this
 * continuation's saved state.
 */
package unnamed;

public final class RestartableContinuation extends ContinuationImpl {
    public final ScheduledJobController owner;
    public Object result;
    public int label;

    public RestartableContinuation(ScheduledJobController controller, ContinuationImpl completion) {
        super(completion);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ScheduledJobController.releaseSession(this.owner, this);
    }
}
