/*
 * Stand-in for the UI toolkit's layout modifier node (see Composer): a node that measures its one
 * child (Measurable) under given constraints in a measure scope and gives the result
 * (MeasureOutcome), and answers its intrinsic sizes. The stand-in runs no layout; the intrinsic
 * helpers (LayoutUtils) ask it through measure.
 */
package unnamed;

public interface LayoutAware {
    MeasureOutcome measure(LayoutDirectionProvider scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return 0;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return 0;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return 0;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return 0;
    }
}
