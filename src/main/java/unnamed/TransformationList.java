/*
 * The transformations applied to a decoded image, in order (ImageOptions.transformations); equal
 * when their items are.
 */
package unnamed;

import java.util.List;

public final class TransformationList {
    public final List items;

    public TransformationList(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformationList && items.equals(((TransformationList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
