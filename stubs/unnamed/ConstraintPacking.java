/*
 * Stand-in for the UI toolkit's constraints packing (see Composer): min and max width and height
 * in one long, 16 bits each (sizes the stand-in never lays out).
 */
package unnamed;

public final class ConstraintPacking {
    private ConstraintPacking() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) (minWidth & 0xffff) << 48) | ((long) (maxWidth & 0xffff) << 32)
                | ((long) (minHeight & 0xffff) << 16) | (maxHeight & 0xffff);
    }
}
