/*
 * The second action of a settings tab (kind 15): with keys, moving onto a tab that is not the
 * selected one selects it, so the panel follows the focus.
 */
package unnamed;

import kotlin.Unit;

public final class TabSecondaryAction implements u11 {
    public final Helper inputMode;
    public final String selected;
    public final String key;
    public final ValueCallback onSelect;
    public final int kind;

    public TabSecondaryAction(Helper inputMode, String selected, String key, ValueCallback onSelect, int kind) {
        this.inputMode = inputMode;
        this.selected = selected;
        this.key = key;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (inputMode.currentMode() == Helper.KEYBOARD && !key.equals(selected)) {
            onSelect.invoke(key);
        }
        return Unit.INSTANCE;
    }
}
