/*
 * Value type pairing a set of items with an optional MusicSourceUi label, where EMPTY holds an
 * empty set and no label. Equality compares the sets and the labels, with a null label allowed.
 * hashCode is (items hash + 1517) * 41 plus the label's hash or 0, so an empty set without a label
 * gives 1517 * 41 = 62197.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ItemGroup {
    public static final ItemGroup EMPTY = new ItemGroup(CollectionUtils.toSet(new ArrayList()), null);
    public final Set items;
    public final MusicSourceUi label;

    public ItemGroup(Set list, MusicSourceUi term) {
        this.items = list;
        this.label = term;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemGroup) {
            ItemGroup other = (ItemGroup) obj;
            return other.items.equals(this.items) && Objects2.areEqual(other.label, this.label);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.items.hashCode() + 1517) * 41;
        MusicSourceUi term = this.label;
        return hashCode + (term != null ? term.hashCode() : 0);
    }
}
