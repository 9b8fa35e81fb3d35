/*
 * Dismisses the add-subscription sheet (kind 0).
 */
package unnamed;

import kotlin.Unit;

public final class DismissAddSubscriptionSheet implements u11 {
    public final SubscriptionController controller;
    /**
     * Kept with the action, but a() does not read it, so every kind closes the sheet the same way.
     */
    public final int kind;

    public DismissAddSubscriptionSheet(SubscriptionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Passing false asks the controller to hide the add-subscription sheet.
        controller.showSheet(false);
        return Unit.INSTANCE;
    }
}
