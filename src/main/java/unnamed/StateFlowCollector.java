/*
 * Collector that forwards each emitted state to the painter's updateState. Equality and hashing go
 * through the reference descriptor from getFunctionDelegate(), so two collectors compare equal
 * when the descriptors getFunctionDelegate() builds for them are equal.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.coroutines.Continuation;

public final class StateFlowCollector implements FetchGroup, FunctionAdapter {

    public final AsyncPainterState painter;

    public StateFlowCollector(AsyncPainterState painter) {
        this.painter = painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FetchGroup) && (obj instanceof FunctionAdapter)) {
            // The other object must be both a FetchGroup and a FunctionAdapter; then their
            // getFunctionDelegate() descriptors are compared.
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return new BoundFunctionReference(2, 4, AsyncPainterState.class, this.painter, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value is cast to LayoutPolicyProvider; any other type throws
        // ClassCastException.
        LayoutPolicyProvider state = (LayoutPolicyProvider) obj;
        this.painter.updateState(state);
        return Unit.INSTANCE;
    }
}
