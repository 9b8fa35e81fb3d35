/*
 * Supplies a playback position to the MV screen's position polling (MvPlayerKt.MvScreen): kind 25
 * reads the position holder the screen last wrote, kind 26 asks the player for its current
 * position.
 */
package unnamed;

public final class PositionSupplier implements u11 {
    public final int kind;
    public final Object source;

    public PositionSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object a() {
        if (kind == 25) {
            return ((MutableLongValue) source).g();
        }
        return ((wt0) source).I0();
    }
}
