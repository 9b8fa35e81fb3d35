/*
 * Part of the UI toolkit stand-in (see Composer): the names ImportPlaylistScreen reaches the
 * toolkit by — the bounds a dialog is measured in, the node defaults, the key-hash setter, a lazy
 * list (its content declares items on a ListScope, which the list then composes one after another)
 * and a one-item list. The stand-in measures nothing: a height limit is what the scope was given.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The constraints a dialog is laid out in: its height limit in dp. */
final class BoundsScope {
    private final float maxHeight;

    BoundsScope(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    float heightLimit() {
        return maxHeight;
    }
}

/** The layout node's defaults (read for their side effect only). */
final class NodeDefaults {
    static final NodeDefaults instance = new NodeDefaults();
}

final class KeyHashUtils {
    private KeyHashUtils() {
    }

    /** Sets the composite key hash of the node being emitted. */
    static void applyKeyHash(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.setKeyHash(hash, composer, setter, composer);
    }
}

final class SheetContainer {
    private SheetContainer() {
    }

    /** A lazy column: content declares the items, and every item is composed, in order, inside one node. */
    static void list(Modifier modifier, ListScrollState state, Object padding, Object arrangement, Object alignment,
            Object fling, boolean userScroll, Object overscroll, ValueCallback content, Composer composer, int changed,
            int defaults) {
        LazyScopeBuilder items = new LazyScopeBuilder();
        content.invoke(items);
        Emit.node(modifier, () -> {
            items.composeItems(composer);
            return kotlin.Unit.INSTANCE;
        });
    }
}

final class ScrollingList {
    private ScrollingList() {
    }

    static <T> List<T> ofOne(T item) {
        return Collections.singletonList(item);
    }
}
