/*
 * Reports no items and discards any set list; both methods throw NullPointerException on a null
 * holder.
 */
package unnamed;

import java.util.List;

public final class EmptyItemsProvider implements ItemsProvider {
    @Override
    public final List getItems(HttpUrlHolder holder) {
        holder.getClass();
        return EmptyList.EMPTY;
    }

    @Override
    public final void setItems(HttpUrlHolder holder, List list) {
        holder.getClass();
    }
}
