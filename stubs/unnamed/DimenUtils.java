/*
 * Stand-in for the UI toolkit's size helpers: a size is two floats packed in a long, width in the
 * high half and height in the low half.
 */
package unnamed;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static float minDimension(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
