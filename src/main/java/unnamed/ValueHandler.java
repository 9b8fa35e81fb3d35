/*
 * A one-argument handler chosen by kind. Kind 3 is a choice field's menu selection
 * (ChoiceMenuContent): the chosen option (a pair of its key and label) closes the menu and its key
 * goes to the field's onSelect (the setting's writer). The handlers of a home shelf's item
 * (CrashTraceListPage: its focus properties, its keys, its focus) are ValueHandlers of their own.
 */
package unnamed;

import kotlin.Unit;

public class ValueHandler implements ValueCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public ValueHandler(ValueCallback onSelect, MutableState expanded, int kind) {
        this.first = onSelect;
        this.second = expanded;
        this.kind = kind;
    }

    /** A handler of its own (CrashTraceListPage's): its class gives its invoke. */
    protected ValueHandler() {
        this(null, null, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
                ((MutableState) second).setValue(Boolean.FALSE);
                ((ValueCallback) first).invoke(((InputMethodState) value).getFirst());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ValueHandler kind " + kind);
        }
    }
}
