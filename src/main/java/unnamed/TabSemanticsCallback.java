/*
 * The semantics of a settings tab (kind 27): its key as the content description, and whether it is
 * the selected tab.
 */
package unnamed;

import kotlin.Unit;

public final class TabSemanticsCallback implements ValueCallback {
    public final String key;
    public final int kind;
    public final String selected;

    public TabSemanticsCallback(String key, int kind, String selected) {
        this.key = key;
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionCallback2 properties = (ActionCallback2) receiver;
        properties.onAction(ActionTarget.CONTENT_DESCRIPTION, key);
        properties.onAction(ActionTarget.SELECTED, key.equals(selected));
        return Unit.INSTANCE;
    }
}
