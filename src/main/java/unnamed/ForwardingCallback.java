/*
 * A focus-properties block that points one direction at a captured focus requester. Kind 5 is a
 * discover tag chip's (TagRowContent): UP goes to the requester given, as NavigationLambda kind 15
 * does for the "推荐" chip beside it.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingCallback implements ValueCallback {
    public final int kind;
    public final Callback3 target;

    public ForwardingCallback(int kind, Callback3 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object properties) {
        ((FocusOptions) properties).setUp(target);
        return Unit.INSTANCE;
    }
}
