/*
 * Stand-in for the composition local of the app's touch configuration (bh0) under its short name.
 */
package unnamed;

public final class ch0 {
    public static final CompositionLocal a = new CompositionLocal(() -> new bh0(false));

    private ch0() {
    }
}
