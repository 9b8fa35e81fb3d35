/*
 * Starts two child coroutines, one per target and value pair, and returns without waiting for
 * them. create copies the captured pairs into a new instance bound to the given continuation and
 * stores the scope in coroutineScope, where invokeSuspend reads it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ScrollTargetsSuspendLambda extends SuspendLambda implements SuspendFunction {

    public final AnimationState firstTarget;

    public final float firstValue;

    public final AnimationState secondTarget;

    public final float secondValue;

    public Object coroutineScope;

    public ScrollTargetsSuspendLambda(AnimationState firstTarget, float firstValue, AnimationState secondTarget, float secondValue, Continuation continuation) {
        super(2, continuation);
        this.firstTarget = firstTarget;
        this.firstValue = firstValue;
        this.secondTarget = secondTarget;
        this.secondValue = secondValue;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ScrollTargetsSuspendLambda copy = new ScrollTargetsSuspendLambda(this.firstTarget, this.firstValue, this.secondTarget, this.secondValue, continuation);
        copy.coroutineScope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope notJava
                = (CoroutineScope) obj;
        // Builds a fresh copy and runs its body at once with Unit. The body never suspends, so
        // invoke always returns Unit.
        ScrollTargetsSuspendLambda lambda = (ScrollTargetsSuspendLambda) create((Continuation) obj2, notJava);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        // Rethrows a failure carried by the resume value before any child is launched.
        KotlinRuntime.throwOnFailure(obj);
        float f = this.firstValue;
        AnimationState theme = this.firstTarget;
        // Both launches go into the same scope and run concurrently. Variants 0 and 1 of
        // ScrollTargetLambda receive the first and second pair.
        CoroutineLauncher.launch(coroutineScope, null, null, new ScrollTargetLambda(theme, f, (Continuation) null, 0), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ScrollTargetLambda(this.secondTarget, this.secondValue, (Continuation) null, 1), 3);
        return Unit.INSTANCE;
    }
}
