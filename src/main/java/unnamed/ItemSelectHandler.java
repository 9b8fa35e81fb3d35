/*
 * A choice menu row's focus handler (OptionListContent): the row's highlight follows its focus,
 * and the focused row's index is kept in the menu's counter.
 */
package unnamed;

import kotlin.Unit;

public final class ItemSelectHandler implements ValueCallback {
    public final int index;
    public final MutableState highlighted;
    public final AttemptCounter focusedIndex;

    public ItemSelectHandler(int index, MutableState highlighted, AttemptCounter focusedIndex) {
        this.index = index;
        this.highlighted = highlighted;
        this.focusedIndex = focusedIndex;
    }

    @Override
    public Object invoke(Object state) {
        boolean focused = ((Flag) state).isFocused();
        highlighted.setValue(focused);
        if (focused) {
            focusedIndex.set(index);
        }
        return Unit.INSTANCE;
    }
}
