/*
 * Suspend block that rethrows a failure carried in its resumed result and otherwise returns that
 * result unchanged.
 */
package unnamed;

public final class ResultUnwrapper extends SuspendBlock {
    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinRuntime.throwOnFailure(obj);
        return obj;
    }

    public ResultUnwrapper(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
