/*
 * Runs a two-argument block as a one-shot suspending step. The first resume calls the block with
 * the completion and this continuation. A second resume hands back the result it was given. label
 * records the step: 0 means not started, 1 means waiting on the block and 2 means finished, and
 * any later resume is an illegal state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {

    public int label;
    public final TwoArgFunction block;
    public final Continuation completion;

    public SuspendWrapper(Continuation context, Continuation completion, TwoArgFunction block) {
        super(context);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int labelValue = this.label;
        if (labelValue != 0) {
            if (labelValue == 1) {
                this.label = 2;
                // A failed result from the suspended block is rethrown here instead of being
                // returned as a value.
                KotlinRuntime.throwOnFailure(result);
                return result;
            }
            Logger2.illegalState("This coroutine had already completed");
            return null;
        }
        this.label = 1;
        KotlinRuntime.throwOnFailure(result);
        TwoArgFunction block = this.block;
        block.getClass();
        // Checks that the block takes exactly two arguments before calling it.
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(this.completion, this);
    }
}
