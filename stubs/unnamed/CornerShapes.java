/*
 * Stand-in for the UI toolkit's corner shapes under their short names: the circle (a) and a shape
 * with four equal rounded corners (b); both are the shapes of DpFactory (ui-draw).
 */
package unnamed;

public final class CornerShapes {
    public static final Shape a = DpFactory.DEFAULT;

    private CornerShapes() {
    }

    /** A shape rounded by percent of its size (a pill at 50). */
    public static ButtonStyle a(int percent) {
        return DpFactory.fromPercent(percent);
    }

    public static Shape b(float radius) {
        return DpFactory.fromPercent(radius);
    }
}
