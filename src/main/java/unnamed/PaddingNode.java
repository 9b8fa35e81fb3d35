/*
 * Layout modifier node that takes its four padding amounts off the incoming constraints, measures
 * the wrapped content inside what remains, and reports the content size plus padding, fitted back
 * to the original constraints. Intrinsic size queries go to LayoutUtils box helpers. Placement is
 * handed to a DispatchLambda built from this node and the measured content.
 */
package unnamed;


public final class PaddingNode extends ModifierNode implements LayoutAware {

    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;
    public boolean reverse;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return LayoutUtils.minIntrinsicWidthBox(this, scope, measurable, height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return LayoutUtils.minIntrinsicHeightBox(this, scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return LayoutUtils.maxIntrinsicWidthBox(this, scope, measurable, height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return LayoutUtils.maxIntrinsicHeightBox(this, scope, measurable, width);
    }

    @Override
    public final MeasureResult measure(LayoutDirectionProvider scope, Measurable measurable, long constraints) {
        // Each side is rounded to pixels on its own, and the two results are then added.
        int w0 = scope.roundToPx(paddingStart);
        int w1 = scope.roundToPx(paddingEnd);
        int horizontal = w0 + w1;
        w0 = scope.roundToPx(paddingTop);
        w1 = scope.roundToPx(paddingBottom);
        int vertical = w0 + w1;
        // measure the content with the padding taken off, then size the node from the original constraints
        MeasureScope placeable = measurable.measure(ConstraintPacking.offsetConstraints(-horizontal, -vertical, constraints));
        // Adds the padding back onto the content's measured size, then fits the result to the
        // caller's constraints.
        int width = ConstraintPacking.constrainWidth(constraints, placeable.width + horizontal);
        int height = ConstraintPacking.constrainHeight(constraints, placeable.height + vertical);
        DispatchLambda block = new DispatchLambda(this, 2, placeable);
        return scope.layout(width, height, EmptyMap.INSTANCE, block);
    }
}
