/*
 * A semantics block chosen by kind. Kind 18 is the phone-fill QR cards' (SourceCardContent kinds 0
 * and 1): the card counts as one image.
 */
package unnamed;

import kotlin.Unit;

public final class ArgumentHolder implements ValueCallback {
    public final int kind;

    public ArgumentHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 18) {
            throw new IllegalStateException("ArgumentHolder kind " + kind);
        }
        ((ActionCallback2) receiver).onAction(ActionTarget.ROLE, "Image");
        return Unit.INSTANCE;
    }
}
