/*
 * The content type of a lazy list's entry, by its index, over the list the entries come from (as
 * the toolkit's items(list) gives it): the entries of the lists that use it are of one kind, so
 * each entry's type is null. kind names the list (16: a discover tag row).
 */
package unnamed;

import java.util.List;

public final class ItemsBlock implements ValueCallback {
    public final int kind;
    public final List items;

    public ItemsBlock(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get((Integer) index);
        return null;
    }
}
