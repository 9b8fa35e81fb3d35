/*
 * Stand-in for the UI toolkit's Dp under its short name: a value n (an animated Dp holds one) and
 * the comparison b, the sign of a - b.
 */
package unnamed;

public final class dm0 implements Comparable<dm0> {
    public final float n;

    public dm0(float n) {
        this.n = n;
    }

    public static int b(float a, float b) {
        return Float.compare(a, b);
    }

    @Override
    public int compareTo(dm0 other) {
        return Float.compare(n, other.n);
    }
}
