/*
 * Adapts a collection into a one-argument callback whose result depends on mode. Modes 0 and 1
 * behave the same and test whether the argument is a member of the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements ComposableFunction {
    public final int mode;
    public final Collection collection;

    /** Mode 20: the platform picker's label of a source (LoginSettingsScreen), automatic detection for none. */
    public CollectionFilter(int mode) {
        this(mode, null);
    }

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Collection collection = this.collection;
        switch (i) {
            case 0:
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                return Boolean.valueOf(collection.contains(obj));
            case 20:
                return obj != null ? ((MusicSource) obj).displayName : "\u81EA\u52A8\u8BC6\u522B";
            default:
                // Any mode other than 0 or 1 mutates the passed list in place, keeping only the
                // elements also found in the collection. It returns true only if the list changed.
                return Boolean.valueOf(((List) obj).retainAll(collection));
        }
    }
}
