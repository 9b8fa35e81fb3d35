/*
 * Stand-in for the UI toolkit's layout-node companion that a layout touches before it opens its
 * node (ComposableLambda3 kind 3): boxClick is the node factory the node is created with.
 */
package unnamed;

public final class BoxLayoutKt {
    private BoxLayoutKt() {
    }

    public static final ComposeKeys boxClick = ComposeConstants.NODE_FACTORY;
}
