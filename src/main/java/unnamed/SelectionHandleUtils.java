/*
 * Holds the SelectionHandleInfo tag and a helper for offsets packed as two floats in one long.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final ActionTarget selectionHandleInfo = new ActionTarget("SelectionHandleInfo");

    // Moves a packed (x, y) float offset up by one pixel.
    public static final long decrementHeight(long offset) {
        float f2 = Float.intBitsToFloat((int) (offset >> 32));
        float f3 = Float.intBitsToFloat((int) (offset & 4294967295L));
        // x keeps its raw bits in the high half and y minus 1 goes in the low half, so (10f, 5f)
        // becomes (10f, 4f).
        return ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f3 - 1.0f) & 4294967295L);
    }
}
