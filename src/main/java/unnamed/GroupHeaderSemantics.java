/*
 * The semantics of a subscription group's header (kind 14): whether it is unfolded, told as its
 * selected state.
 */
package unnamed;

import kotlin.Unit;

public final class GroupHeaderSemantics implements ValueCallback {
    public final int kind;
    public final boolean expanded;

    public GroupHeaderSemantics(int kind, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object receiver) {
        ((ActionCallback2) receiver).onAction(ActionTarget.SELECTED, expanded);
        return Unit.INSTANCE;
    }
}
