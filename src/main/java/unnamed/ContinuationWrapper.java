/*
 * Continuation frame for SessionTasks.execute: keeps the session scope, last result and state
 * label across suspension, and resumes by re-entering execute.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public PlayerSession scope;
    public Object result;
    public int label;

    public ContinuationWrapper(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, which execute can tell apart from
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SessionTasks.execute(null, this);
    }
}
