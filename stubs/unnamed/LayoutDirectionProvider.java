/*
 * Stand-in for the UI toolkit's measure scope (see Composer): a density with a layout direction,
 * where a layout gives its size and placement. The stand-in runs no measure, so layout only
 * packs the size.
 */
package unnamed;

public interface LayoutDirectionProvider extends Density, IntrinsicScope {
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    default int roundToPx(float dp) {
        return Math.round(dpToPx(dp));
    }

    /** The measure result of a layout of width x height placed by placement. */
    default <T> T layout(int width, int height, Object alignmentLines, Object placement) {
        return null;
    }
}
