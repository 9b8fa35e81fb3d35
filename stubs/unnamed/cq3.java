/*
 * Stand-in for the UI toolkit's corner shapes under their short names: the circle (a) and a shape
 * with four equal rounded corners (b); the stand-in keeps the corners and draws nothing.
 */
package unnamed;

public final class cq3 {
    public static final Shape a = new ButtonStyle(50, 50, 50, 50);

    private cq3() {
    }

    public static Shape b(float radius) {
        return new ButtonStyle(radius, radius, radius, radius);
    }
}
