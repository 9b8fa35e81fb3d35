/*
 * Installs drag handling on a pointer input scope. Each invocation builds a fresh
 * DragGestureHandler over the same shared slider states, such as the dragging flag, the start,
 * offset, width, value, anchors, velocity, enabled and active states, and passes it with the scope
 * to NodeTraversal.detect.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SliderPointerHandler implements PointerInputEventHandler {
    public SliderPointerHandler(
            MutableState isDragging,
            MutableState dragStart,
            MutableState offset,
            MutableState trackWidth,
            MutableState value,
            MutableState anchors,
            MutableState velocity,
            MutableState enabledState,
            MutableState activeState,
            AnimatableValue onDrag) {
        this.isDragging = isDragging;
        this.dragStart = dragStart;
        this.offset = offset;
        this.trackWidth = trackWidth;
        this.value = value;
        this.anchors = anchors;
        this.velocity = velocity;
        this.enabledState = enabledState;
        this.activeState = activeState;
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        Object result =
                NodeTraversal.detect(
                        scope,
                        null,
                        new DragGestureHandler(
                                this.isDragging,
                                this.dragStart,
                                this.offset,
                                this.trackWidth,
                                this.value,
                                this.anchors,
                                this.velocity,
                                this.enabledState,
                                this.activeState,
                                this.onDrag),
                        continuation,
                        7);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public final MutableState isDragging;
    public final MutableState dragStart;
    public final MutableState offset;
    public final MutableState trackWidth;
    public final MutableState value;
    public final MutableState anchors;
    public final MutableState velocity;
    public final MutableState enabledState;
    public final MutableState activeState;
    public final AnimatableValue onDrag;
}
