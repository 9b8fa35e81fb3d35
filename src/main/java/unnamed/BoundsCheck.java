/*
 * Action that reports, as a Boolean, whether the packed long held by a PackedLongState differs
 * from one fixed marker value.
 */
package unnamed;

public final class BoundsCheck implements Action {
    public final int kind;
    public final PackedLongState source;

    public BoundsCheck(PackedLongState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // True unless the packed value, sign bits masked off, equals the unspecified marker.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        PackedLongState src = this.source;
        switch (kind) {
            case 0:
                // The mask clears bit 63 and bit 31, the sign bit of each 32-bit half, so halves
                // that differ only in sign compare the same.
                return Boolean.valueOf((0x7fffffff7fffffffL & src.getPackedValue()) != 9205357640488583168L);
            default:
                return Boolean.valueOf((0x7fffffff7fffffffL & src.getPackedValue()) != 9205357640488583168L);
        }
    }
}
