/*
 * Stand-in for the companion of the UI toolkit's layout node (its node factory is LayoutNodes.g0);
 * the screens only touch it.
 */
package unnamed;

public final class j20 {
    public static final j20 c = new j20();

    private j20() {
    }
}
