/*
 * Stand-in for the UI toolkit's layout modifier node (see Composer): a node that measures its one
 * child under given constraints and gives the result (MeasureOutcome). The stand-in runs no layout;
 * the intrinsic helpers (LayoutUtils) ask it through measure.
 */
package unnamed;

public interface LayoutAware {
    MeasureOutcome measure(IntrinsicScope scope, Object measurable, long constraints);
}
