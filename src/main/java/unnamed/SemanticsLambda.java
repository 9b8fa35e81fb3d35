/*
 * A semantics block (QrLoginContent's status box, kind 19): the box is a live region, so its
 * status lines are read out when they change.
 */
package unnamed;

import kotlin.Unit;

public final class SemanticsLambda implements ComposableFunction {
    public final int kind;

    public SemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((ActionCallback2) receiver).onAction(ActionTarget.LIVE_REGION, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
