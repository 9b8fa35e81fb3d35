/*
 * A one-argument callback chosen by kind. Kind 0 is the card's default toggle handler: it takes
 * the value and does nothing with it.
 */
package unnamed;

import kotlin.Unit;

public final class IndexedCallback implements ValueCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("IndexedCallback kind " + this.kind);
        }
    }
}
