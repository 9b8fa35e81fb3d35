/*
 * Resumption step for a suspended call: invokeSuspend records the result, sets the sign bit of
 * flags, and hands itself back to machine.resume, returning whatever that call yields.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationRunner extends ContinuationImpl {
    public final ResumeMachine machine;
    public Object pending;
    public int flags;
    public Mutex handle;
    public Object result;

    public ContinuationRunner(ResumeMachine resumeMachine, ContinuationImpl play) {
        super(play);
        this.machine = resumeMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object resume = this.machine.resume(this);
        return resume;
    }
}
