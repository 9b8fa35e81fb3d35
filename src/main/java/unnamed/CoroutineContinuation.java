/*
 * Holds the suspended state of awaitDragRelease. Its fields keep that function's locals between
 * resumptions, and invokeSuspend stores the result, sets the sign bit of label and calls the
 * function again.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl {

    public CoroutineContinuation(ResumeCallback completion) {
        super(completion);
    }

    public PlayerSession session;
    public Settings2 deferredState;
    public StepState step;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointerGestureKt.awaitDragRelease(null, null, null, this);
    }
}
