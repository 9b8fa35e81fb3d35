/*
 * The list area of an action sheet's panel (PromptFieldContent): one entry per option (an
 * ActionItem: its label, and its detail line after a dot), each focusable through its requester
 * in requesters. OK on an entry hands it to onSelect; the entry taking the focus sets the sheet's
 * focused index. The scroll state, the rounding, the colours, the other requesters and the close
 * box's requester only place and paint the list, which the stand-in does not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PromptFieldSlots implements Callback2 {
    public final ItemState sheetState;
    public final List options;
    public final ArrayList requesters;
    public final boolean rounded;
    public final PrismColors colors;
    public final ValueCallback onSelect;
    public final List otherRequesters;
    public final AttemptCounter focusedIndex;
    public final Callback3 closeRequester;

    public PromptFieldSlots(ItemState sheetState, List options, ArrayList requesters, boolean rounded, PrismColors colors, ValueCallback onSelect,
            List otherRequesters, AttemptCounter focusedIndex, Callback3 closeRequester) {
        this.sheetState = sheetState;
        this.options = options;
        this.requesters = requesters;
        this.rounded = rounded;
        this.colors = colors;
        this.onSelect = onSelect;
        this.otherRequesters = otherRequesters;
        this.focusedIndex = focusedIndex;
        this.closeRequester = closeRequester;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (int i = 0; i < options.size(); i++) {
            ActionItem item = (ActionItem) options.get(i);
            int index = i;
            Modifier modifier = Elements.clickable(Modifier.INSTANCE, (Action) () -> onSelect.invoke(item));
            if (i < requesters.size()) {
                modifier = Elements.focusRequester(modifier, (Callback3) requesters.get(i));
            }
            modifier = Elements.onFocusChanged(modifier, (ValueCallback) state -> {
                if (((Flag) state).isFocused()) {
                    focusedIndex.set(index);
                }
                return Unit.INSTANCE;
            });
            String label = item.detail == null || item.detail.isEmpty() ? item.label : item.label + " \u00b7 " + item.detail;
            Emit.node(modifier, () -> {
                TextComposable.text(label);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
