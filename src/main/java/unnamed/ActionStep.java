/*
 * A step launched as a coroutine body (compiled form: invoke(scope, continuation)), chosen by
 * kind. Kind 5 runs the captured action (CaseTask: adding the subscription whose link was just
 * stored). Kind 4 is the step HotSearchFetcher hands to ActionRunner.run with the value 1; what it
 * does is not known from its callers, so it does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class ActionStep implements SuspendFunction {
    public final Object target;
    public final Object continuation;
    public final int kind;

    public ActionStep(Object target, Object continuation, int kind) {
        this.target = target;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 5) {
            return Invoke.call0(target);
        }
        return Unit.INSTANCE;
    }
}
