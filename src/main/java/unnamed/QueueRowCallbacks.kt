/*
 * The callbacks QueueItemContent remembers for a row of the play queue. DragHandler is the row's
 * focus handler: while the row has the focus, the panel's focus state holds its list position.
 * TooltipAction (kind 1) is the first row's focus-properties block: UP goes to the requester above
 * the list. Each keeps what the caller hands its constructor; what a body does not read only keys
 * the caller's remembered instance.
 */
package unnamed

/** A queue row's focus: while it has the focus, focusState holds the row's position in the list. */
class DragHandler(@JvmField val position: Int, @JvmField val focusState: MutableState<Any?>,
    @JvmField val other: MutableState<*>, @JvmField val itemState: AnimatableValue) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        if ((arg as Flag).isFocused) focusState.setValue(position)
        return Unit
    }
}

/** The first queue row's focus properties (kind 1): UP goes to the requester above the list. */
class TooltipAction(@JvmField val target: Callback3, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        (arg as FocusOptions).setUp(target)
        return Unit
    }
}
