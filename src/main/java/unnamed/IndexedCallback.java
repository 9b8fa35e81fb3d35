/*
 * A one-argument callback chosen by kind. Kind 0 is the card's default toggle handler: it takes
 * the value and does nothing with it. Kind 4 is a choice menu's row label (ChoiceMenuContent): an
 * option (a pair of key and label) gives its label.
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
            case 4:
                return ((InputMethodState) value).getSecond();
            default:
                throw new IllegalStateException("IndexedCallback kind " + this.kind);
        }
    }
}
