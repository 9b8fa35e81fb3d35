/*
 * Stand-in for the UI toolkit's Dp comparison under its short name: the sign of a - b.
 */
package unnamed;

public final class dm0 {
    private dm0() {
    }

    public static int b(float a, float b) {
        return Float.compare(a, b);
    }
}
