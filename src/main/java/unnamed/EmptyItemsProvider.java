/*
 * Reports no items and discards any set list; both methods throw NullPointerException on a null
 * holder.
 */
package unnamed;

import java.util.List;

public final class EmptyItemsProvider implements ItemsProvider {
    @Override
    public final List getCookies(HttpUrlHolder holder) {
        holder.getClass();
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final void saveCookies(HttpUrlHolder holder, List list) {
        holder.getClass();
    }
}
