/*
 * Stand-in for the UI toolkit's column measure policy under its short name (see Layouts).
 */
package unnamed;

public final class uz {
    private uz() {
    }

    public static MeasurePolicy a(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
