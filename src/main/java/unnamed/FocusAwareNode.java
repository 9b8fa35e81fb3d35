/*
 * Pointer-input node that hands all pointer handling to an inner PointerState child while
 * recording focus changes. The child is built with a handler wrapper that points back at this
 * node, and it is registered through addNode before the field is set. Pointer events,
 * cancellation, reset and removal all reach that child. Focus only updates a flag.
 */
package unnamed;

public final class FocusAwareNode extends AggregateNode implements FocusEventListener, RotaryInputNode, PointerInputNode {
    public final PointerState innerNode;
    public boolean isFocused;
    public Action callback;

    public FocusAwareNode(Action callback) {
        this.callback = callback;
        PointerEventHandlerWrapper handler = new PointerEventHandlerWrapper(3, this);
        PointerEventData pointerFactory = PointerModifiers.DEFAULT;
        PointerState state = new PointerState(null, null, null, handler);
        this.addNode(state);
        this.innerNode = state;
    }

    @Override
    public final void onPointerEvent(PointerEventData scope, PointerBounds bounds, long size) {
        this.innerNode.onPointerEvent(scope, bounds, size);
    }

    @Override
    public final void onFocusEvent(Flag flag) {
        // Holds the flag's state from the latest focus event; it is false until the first event
        // arrives.
        this.isFocused = flag.isSet();
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onReset() {
        this.cancelPointerInput();
    }

    @Override
    public final void cancelPointerInput() {
        this.innerNode.cancelPointerInput();
    }

    @Override
    public final void onAttachChanged() {}

    @Override
    public final long getInsets() {
        // The four values are converted to pixels with the density of the node's layout node on
        // each call, so the result follows the current density.
        CardShape cardShape = AacUiUtil.cardShape;
        Density density = CoroutineLauncher.requireLayoutNode(this).density;
        cardShape.getClass();
        int zeroValue = ZeroConstants.zeroInt;
        return PackedValues.pack(density.toPx(10.0f), density.toPx(40.0f), density.toPx(10.0f), density.toPx(40.0f));
    }

    @Override
    public final void onRemoved() {
        this.cancelPointerInput();
    }
}
