/*
 * Stand-in for the UI toolkit's constraints packing (see Composer): min and max width and height
 * in one long, 16 bits each (sizes the stand-in never lays out); a max of 0xffff is unbounded.
 * The readers give each part back, tell whether a max is bounded, and print the constraints;
 * offsetConstraints takes padding off and constrainWidth/Height keep a size within them.
 */
package unnamed;

public final class ConstraintPacking {
    private ConstraintPacking() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) (minWidth & 0xffff) << 48) | ((long) (maxWidth & 0xffff) << 32)
                | ((long) (minHeight & 0xffff) << 16) | (maxHeight & 0xffff);
    }

    /**
     * pack with defaults: mask bit 1 takes a min width of 0, bit 2 an unbounded max width, bit 4 a
     * min height of 0 and bit 8 an unbounded max height.
     */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return pack((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? 0xffff : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? 0xffff : maxHeight);
    }

    public static int minWidth(long constraints) {
        return (int) (constraints >>> 48) & 0xffff;
    }

    public static int maxWidth(long constraints) {
        int max = (int) (constraints >>> 32) & 0xffff;
        return max == 0xffff ? Integer.MAX_VALUE : max;
    }

    public static int minHeight(long constraints) {
        return (int) (constraints >>> 16) & 0xffff;
    }

    public static int maxHeight(long constraints) {
        int max = (int) constraints & 0xffff;
        return max == 0xffff ? Integer.MAX_VALUE : max;
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }

    /** The constraints less horizontal and vertical (never below 0; an unbounded max stays so). */
    public static long offsetConstraints(int horizontal, int vertical, long constraints) {
        int minW = Math.max(0, minWidth(constraints) + horizontal);
        int minH = Math.max(0, minHeight(constraints) + vertical);
        int maxW = hasBoundedWidth(constraints) ? Math.max(minW, maxWidth(constraints) + horizontal) : 0xffff;
        int maxH = hasBoundedHeight(constraints) ? Math.max(minH, maxHeight(constraints) + vertical) : 0xffff;
        return pack(minW, maxW, minH, maxH);
    }

    /** width kept within the constraints' width range. */
    public static int constrainWidth(long constraints, int width) {
        return Math.max(minWidth(constraints), Math.min(maxWidth(constraints), width));
    }

    public static int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(maxHeight(constraints), height));
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    public static String format(long constraints) {
        return "Constraints(minWidth = " + minWidth(constraints) + ", maxWidth = " + (hasBoundedWidth(constraints) ? maxWidth(constraints) : "Infinity")
            + ", minHeight = " + minHeight(constraints) + ", maxHeight = " + (hasBoundedHeight(constraints) ? maxHeight(constraints) : "Infinity") + ")";
    }
}
