/*
 * Stand-in for the composition local that hands a panel its scroll state (an ItemState), under its short
 * name.
 */
package unnamed;

public final class ms {
    public static final CompositionLocal a = new CompositionLocal(() -> null);

    private ms() {
    }
}
