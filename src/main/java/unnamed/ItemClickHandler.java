/*
 * A click handler chosen by kind. Kind 1 is a choice field's current-value row
 * (ChoiceMenuContent): with options to choose from, it opens or closes the field's menu. Kind 2 is
 * a library section's row (ContentSectionRenderer), bound to run when the row takes the focus: the
 * section list scrolls to the row's section.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ItemClickHandler implements Action {
    public final Object first;
    public final Object second;
    public final int kind;

    public ItemClickHandler(List options, MutableState expanded, int kind) {
        this.first = options;
        this.second = expanded;
        this.kind = kind;
    }

    public ItemClickHandler(int section, java.util.ArrayList collection, SuspendFunction open, String title, int count,
            kotlinx.coroutines.CoroutineScope scope, Callback3 subject, int index, ListScrollState listState) {
        this.first = listState;
        this.second = section;
        this.kind = 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 1: {
                MutableState expanded = (MutableState) second;
                if (!((List) first).isEmpty()) {
                    expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((ListScrollState) first).scrollTo((Integer) second, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ItemClickHandler kind " + kind);
        }
    }
}
