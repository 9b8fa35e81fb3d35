/*
 * Stand-in for the UI toolkit's boxed Offset under the name the icon drawing uses: an x, y pair
 * packed as float bits in one long (packed).
 */
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static PackedOffset box(long packed) {
        return new PackedOffset(packed);
    }
}
