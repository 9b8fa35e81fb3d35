/*
 * Stand-in for the UI toolkit's Size helpers under the name the icon drawing uses: the shorter side
 * of a packed size (width in the high 32 bits, height in the low, as float bits).
 */
package unnamed;

public final class SizeOps {
    private SizeOps() {
    }

    public static float minDimension(long packedSize) {
        return Math.min(Float.intBitsToFloat((int) (packedSize >>> 32)), Float.intBitsToFloat((int) packedSize));
    }
}
