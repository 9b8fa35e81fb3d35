/*
 * Folds or unfolds a subscription group when its header is chosen (kind 9).
 */
package unnamed;

import kotlin.Unit;

public final class ToggleGroupAction implements u11 {
    public final SubscriptionController controller;
    public final int kind;
    public final String groupUrl;

    public ToggleGroupAction(SubscriptionController controller, int kind, String groupUrl) {
        this.controller = controller;
        this.kind = kind;
        this.groupUrl = groupUrl;
    }

    @Override
    public Object a() {
        controller.toggleGroup(groupUrl);
        return Unit.INSTANCE;
    }
}
