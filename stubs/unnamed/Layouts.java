/*
 * Part of the UI toolkit stand-in (see Composer): the measure policies of rows and columns as the
 * Java screens ask for them (arrangement, cross-axis alignment, composer, changed flags). The
 * stand-in runs no measure: the policy keeps its arrangement and alignment on the node.
 */
package unnamed;

public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment,
            Composer composer, int changed) {
        return new RowLayoutResult(horizontalArrangement, verticalAlignment);
    }

    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment,
            Composer composer, int changed) {
        return new RowLayoutResult(verticalArrangement, horizontalAlignment);
    }
}
