/*
 * Stand-in for the UI toolkit's lazy-layout prefetch handle (see Composer): the handle that a
 * prefetch request returns, read for its layout direction and cancelled or released when the item
 * is no longer wanted. The stand-in prefetches nothing, so the defaults do nothing.
 */
package unnamed;

public interface LayoutDirectional {
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    default void cancel() {
    }

    default void release() {
    }
}
