/*
 * Stand-in for the UI toolkit's intrinsic measurable (see Composer): a child whose intrinsic sizes
 * a layout asks for. The stand-in measures nothing, so its intrinsic heights for a width are 0,
 * as LayoutAware's intrinsic sizes are.
 */
package unnamed;

public interface IntrinsicMeasurable {
    default int minIntrinsicHeight(int width) {
        return 0;
    }

    default int maxIntrinsicHeight(int width) {
        return 0;
    }
}
