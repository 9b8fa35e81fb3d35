/*
 * The add button of the plugin settings page (kind 1): opens the add-source dialog of the form
 * that its SubscriptionController holds; kind 0 (the dialog's BACK) closes it.
 */
package unnamed;

import kotlin.Unit;

public final class AddSourceAction implements u11 {
    public final SubscriptionController controller;
    public final int kind;

    public AddSourceAction(SubscriptionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object a() {
        controller.showDialog(kind == 1);
        return Unit.INSTANCE;
    }
}
