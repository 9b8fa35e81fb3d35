/*
 * A callback on the add-source form's SubscriptionController, chosen by kind. Kind 0 is the address
 * field's change handler (the source panel of ContentLambda): the typed address becomes the form's url.
 */
package unnamed;

import kotlin.Unit;

public final class SubscriptionCallback implements ValueCallback {
    public final SubscriptionController controller;
    public final int kind;

    public SubscriptionCallback(SubscriptionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        controller.setUrl((String) value);
        return Unit.INSTANCE;
    }
}
