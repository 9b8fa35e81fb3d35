/*
 * Collector that forwards each emitted state to the painter's updateState. Equality and hashing go
 * through the reference descriptor from a(), so two collectors compare equal when the descriptors
 * a() builds for them are equal.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Function;

import kotlin.coroutines.Continuation;

public final class StateFlowCollector implements FetchGroup, t21 {

    public final AsyncPainterState painter;

    public StateFlowCollector(AsyncPainterState painter) {
        this.painter = painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FetchGroup) && (obj instanceof t21)) {
            // The other object must be both a FetchGroup and a t21; then their a() descriptors are
            // compared.
            return a().equals(((t21) obj).a());
        }
        return false;
    }

    @Override
    public final Function a() {
        return new e7(2, 4, AsyncPainterState.class, this.painter, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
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
