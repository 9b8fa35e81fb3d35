/*
 * Runs a semantics action on a SemanticsScope when the list at a given index contains a key, and
 * chooses which handlers to pass on. kind decides how key is cast: 0 casts it to FavoriteItem and
 * any other value to Playlist. Both branches otherwise take the same steps and return Unit.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class SemanticsAppendAction implements ValueCallback {
    /**
     * Picks the branch in apply. Any value other than 0 takes the Playlist branch.
     */
    public final int kind;

    public final List items;
    public final int index;
    public final Object key;
    /**
     * When this handler is not null it is used alone, and hasFallback, onRight and onDefault are
     * ignored.
     */
    public final Callback3 onNull;
    /**
     * Read only when onNull is null. True passes onRight and onDefault together, and false passes
     * onDefault alone.
     */
    public final boolean hasFallback;
    public final Callback3 onRight;
    public final Callback3 onDefault;

    public SemanticsAppendAction(List list, int i, Object obj,
                          Callback3 onNull, boolean hasFallback,
                          Callback3 onRight, Callback3 onDefault, int kind) {
        this.kind = kind;
        this.items = list;
        this.index = i;
        this.key = obj;
        this.onNull = onNull;
        this.hasFallback = hasFallback;
        this.onRight = onRight;
        this.onDefault = onDefault;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List items = this.items;
                int i = index;
                Object obj2 = this.key;
                Callback3 onNull = this.onNull;
                boolean hasFallback = this.hasFallback;
                Callback3 onRight = this.onRight;
                Callback3 onDefault = this.onDefault;
                Unit unit = Unit.INSTANCE;
                TargetScope semanticsScope = (TargetScope) obj;
                // Throws NullPointerException for a null scope before any list lookup.
                semanticsScope.getClass();
                // Nothing happens unless the element at index contains key. A key of the wrong
                // type for kind fails this cast with ClassCastException.
                if (CollectionUtils.elementAt(items, i).contains((FavoriteItem) obj2)) {
                    // Handler order is onNull if set, otherwise onRight with onDefault when
                    // hasFallback is true, otherwise onDefault. For example, onNull null and
                    // hasFallback false gives dismissFirstEnabled(scope, onDefault).
                    if (onNull != null) {
                        ComposeUtils2.dismissFirstEnabled(semanticsScope, onNull);
                    } else {
                        if (hasFallback) {
                            ComposeUtils2.dismissFirstEnabled(semanticsScope, onRight, onDefault);
                        } else {
                            ComposeUtils2.dismissFirstEnabled(semanticsScope, onDefault);
                        }
                    }
                }
                return unit;
            }
            default: {
                List items = this.items;
                int i = index;
                Object obj2 = this.key;
                Callback3 onNull = this.onNull;
                boolean hasFallback = this.hasFallback;
                Callback3 onRight = this.onRight;
                Callback3 onDefault = this.onDefault;
                Unit unit = Unit.INSTANCE;
                TargetScope semanticsScope = (TargetScope) obj;
                semanticsScope.getClass();
                // Same test as the kind 0 branch, with key cast to Playlist instead.
                if (CollectionUtils.elementAt(items, i).contains((Playlist) obj2)) {
                    if (onNull != null) {
                        ComposeUtils2.dismissFirstEnabled(semanticsScope, onNull);
                    } else {
                        if (hasFallback) {
                            ComposeUtils2.dismissFirstEnabled(semanticsScope, onRight, onDefault);
                        } else {
                            ComposeUtils2.dismissFirstEnabled(semanticsScope, onDefault);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
