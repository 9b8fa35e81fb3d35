/*
 * Fills in the accessibility semantics of one settings row when invoked with the row's semantics
 * receiver: a role, a state description and a labelled action. The role and state text depend on
 * whether the entry is a toggle. The action receives a DeferredChild built from every stored field
 * except the entry, so the row's content pieces travel with the action unchanged.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ToggleStatusContent implements ValueCallback {
    public final SettingItem entry;
    public final int index;
    public final AttemptCounter owner;
    public final MutableTrackList acc;
    public final ValueCallback accessor;
    public final int nodeId;
    public final int slotId;
    public final List schema;

    public final ValueCallback createNode;
    public final ValueCallback leadingIcon;
    public final ValueCallback trailingIcon;
    public final boolean selectable;
    public final ValueCallback selectOption;
    public final boolean nameBlank;
    public final ValueCallback maxIntrinsicSize;
    public final boolean measurable;

    public ToggleStatusContent(SettingItem entry, int index, AttemptCounter owner, MutableTrackList acc, ValueCallback accessor, int nodeId, int slotId, List schema, ValueCallback createNode, ValueCallback leadingIcon, ValueCallback trailingIcon,
            boolean selectable, ValueCallback selectOption, boolean nameBlank, ValueCallback maxIntrinsicSize, boolean measurable) {
        this.entry = entry;
        this.index = index;
        this.owner = owner;
        this.acc = acc;
        this.accessor = accessor;
        this.nodeId = nodeId;
        this.slotId = slotId;
        this.schema = schema;
        this.createNode = createNode;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.selectable = selectable;
        this.selectOption = selectOption;
        this.nameBlank = nameBlank;
        this.maxIntrinsicSize = maxIntrinsicSize;
        this.measurable = measurable;
    }

    @Override
    public final Object invoke(Object input) {
        ActionCallback2 it = (ActionCallback2) input;
        SettingItem oldItem = this.entry;
        // Toggle entries get role 2, and every other type gets role 0.
        HeaderSemantics.setRole(it, oldItem.kind == SettingKind.Toggle ? 2 : 0);
        String state;
        if (oldItem.kind == SettingKind.Toggle) {
            // A toggle's state is one of two fixed labels, chosen by enabled.
            state = oldItem.checked ? "\u5DF2\u5F00\u542F" : "\u5DF2\u5173\u95ED";
        } else {
            // Other entries describe themselves by value and hint, with blank parts dropped. Value
            // High with a blank hint gives just High, and two blank parts give an empty join.
            Iterable parts = CollectionFactory.asListOrEmpty(new String[] { oldItem.value, oldItem.hint });
            ArrayList filtered = new ArrayList();
            for (Object element : parts) {
                if (!StringUtils.isBlank((String) element))
                    filtered.add(element);
            }
            // The remaining parts are joined with a fixed separator.
            state = CollectionUtils.joinToText(filtered, "\uFF0C", null, null, null, 62);
        }
        HeaderSemantics.setStateDescription(it, state);
        // The entry's title becomes the action's label.
        HeaderSemantics.setAction(it, oldItem.title, new DeferredChild(this.index, this.owner, this.acc, this.accessor, this.nodeId, this.slotId, this.schema, this.createNode, this.leadingIcon, this.trailingIcon, this.selectable, this.selectOption, this.nameBlank, this.maxIntrinsicSize, this.measurable));
        return Unit.INSTANCE;
    }
}
