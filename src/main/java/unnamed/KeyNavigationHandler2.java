/*
 * Handles back and forward key events for a list. Each press moves a selected index by one step
 * and hands the new index to FocusMover.select, together with the scope, states, list handle and
 * focus manager. The consumed state records that navigation has started. The first press counts
 * from startIndex, and every later press counts from the current value of onSelect.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

import java.util.List;

/********************************************************************
 * Moves the selection on key presses.
 ********************************************************************/
public final class KeyNavigationHandler2 implements ComposableFunction {
    public KeyNavigationHandler2(
            List items,
            int startIndex,
            MutableState consumed,
            AnimatableValue onSelect,
            CoroutineScope scope,
            MutableState focusedIndex,
            ListHandle listState,
            List options,
            ComposableFunction onChange,
            ListScrollState focusManager) {
        this.items = items;
        this.startIndex = startIndex;
        this.consumed = consumed;
        this.onSelect = onSelect;
        this.scope = scope;
        this.focusedIndex = focusedIndex;
        this.listState = listState;
        this.options = options;
        this.onChange = onChange;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object type) {
        KeyEvent event = ((KeyEventHolder) type).nativeKeyEvent;
        // Reacts only to events of type 2. Any other event, an empty item list or a different key
        // returns FALSE, so the event is not marked as handled.
        if (Objects2.eventType(event) == 2) {
            List items = this.items;
            if (!items.isEmpty()
                    && (Color3.matches(
                                    CoroutineLauncher.keyOf(event.getKeyCode()),
                                    Color3.KEY_BACK)
                            || Color3.matches(
                                    CoroutineLauncher.keyOf(event.getKeyCode()),
                                    Color3.KEY_FORWARD))) {
                MutableState consumed = this.consumed;
                int offset;
                // Before any press, the start is startIndex. After the first press, the start is
                // read from onSelect.
                if (((Boolean) consumed.getValue()).booleanValue()) {
                    offset = this.onSelect.getInt();
                } else {
                    offset = this.startIndex;
                }

                Boolean handled = Boolean.TRUE;
                // Marks navigation as started before moving, so every later press reads its
                // position from onSelect.
                consumed.setValue(handled);
                // Forward adds 1 and back subtracts 1, and the result is clamped between −1 and
                // size − 1. With 5 items: forward from 4 stays 4, and back from 0 gives −1, which
                // the clamp allows.
                offset =
                        RangeHelpers.clampInt(
                                offset
                                        + (Color3.matches(
                                                        CoroutineLauncher.keyOf(event.getKeyCode()),
                                                        Color3.KEY_FORWARD)
                                                ? 1
                                                : -1),
                                -1,
                                items.size() - 1);
                FocusMover.select(
                        this.scope,
                        this.focusedIndex,
                        this.onSelect,
                        this.listState,
                        this.items,
                        this.options,
                        this.onChange,
                        this.focusManager,
                        offset);
                return handled;
            }
        }

        return Boolean.FALSE;
    }

    public final List items;
    public final int startIndex;
    public final MutableState consumed;
    public final AnimatableValue onSelect;
    public final CoroutineScope scope;
    public final MutableState focusedIndex;
    public final ListHandle listState;
    public final List options;
    public final ComposableFunction onChange;
    public final ListScrollState focusManager;
}
