/*
 * A click handler chosen by kind. Kind 1 is a choice field's current-value row
 * (ChoiceMenuContent): with options to choose from, it opens or closes the field's menu. Kind 2 is
 * a library section's row (ContentSectionRenderer), bound to run when the row takes the focus: the
 * section list scrolls to the row's section. Kind 3 is a home shelf's item (CrashTraceListPage),
 * told of its focus changes: while it has the focus, its key and index are the shelf's saved
 * position (shelf id -> key and index), where HomeSectionsKt.focusSection looks first.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ItemClickHandler extends ValueHandler implements Action {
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

    public ItemClickHandler(java.util.Map savedPositions, Key2 section, String key, int index, ValueHandler scope, Callback3 item) {
        this.first = savedPositions;
        this.second = new Object[]{section, new InputMethodState(key, index)};
        this.kind = 3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object focus) {
        if (kind != 3) {
            return super.invoke(focus);
        }
        if (((Flag) focus).isFocused()) {
            Object[] place = (Object[]) second;
            ((java.util.Map) first).put(((Key2) place[0]).id, place[1]);
        }
        return Unit.INSTANCE;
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
