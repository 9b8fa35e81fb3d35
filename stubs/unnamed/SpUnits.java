/*
 * Stand-in for the UI toolkit's sp text unit (see TextUnits): i and h under their short names.
 */
package unnamed;

public final class SpUnits {
    private SpUnits() {
    }

    public static long i(int value) {
        return TextUnits.sp(value);
    }

    public static long h(double value) {
        return TextUnits.sp(value);
    }
}
