/*
 * Stand-in for the UI toolkit's row measure policy under its short name (see Layouts).
 */
package unnamed;

public final class kq3 {
    private kq3() {
    }

    public static MeasurePolicy a(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
