/*
 * Coroutine body that only ever sets three shared boolean states to true. It marks the view
 * visible when show is set. It sets the result flag when the view is shown or already visible, and
 * is either ready or not meant to hide when idle. Clearing these flags is left to other code.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleStateCollector extends SuspendLambda implements Function2 {
    public final boolean show;
    public final boolean $hideWhenIdle;
    public final MutableState $visibleState;
    public final MutableState $readyState;
    public final MutableState $resultState;

    public ToggleStateCollector(boolean show, boolean hideWhenIdle, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.show = show;
        this.$hideWhenIdle = hideWhenIdle;
        this.$visibleState = mutableState;
        this.$readyState = mutableState2;
        this.$resultState = mutableState3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once with Unit.
        ToggleStateCollector toggleStateCollector = (ToggleStateCollector) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        toggleStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        return new ToggleStateCollector(this.show, this.$hideWhenIdle, this.$visibleState, this.$readyState, this.$resultState, continuation);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        KotlinRuntime.throwOnFailure(obj);
        if (this.show) {
            this.$visibleState.setValue(Boolean.TRUE);
            // For example, with ready false and hideWhenIdle true, visible becomes true but result
            // keeps its previous value.
            if (((Boolean) this.$readyState.getValue()).booleanValue() || !this.$hideWhenIdle) {
                this.$resultState.setValue(Boolean.TRUE);
            }
        } else if (((Boolean) this.$visibleState.getValue()).booleanValue() && (((Boolean) this.$readyState.getValue()).booleanValue() || !this.$hideWhenIdle)) {
            this.$resultState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
