/*
 * Holds the suspended state of AnimationController.runAnimation; its fields keep that method's
 * locals across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCall extends ContinuationImpl {
    public ContinuationOwner collector;
    public AnimationStep lock;
    public AnimationController owner;
    public xt3 buffer;
    public ContinuationOwner flow;
    public Object value;
    public int state;

    public SuspendingCall(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of state marks a resumption, so runAnimation works from this frame
        // instead of its null arguments.
        this.state |= Integer.MIN_VALUE;
        return AnimationController.runAnimation(null, null, null, null, null, 0L, this);
    }
}
