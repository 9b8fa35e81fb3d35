/*
 * Layout modifier node that pads its child by the insets this node adds beyond those its ancestors
 * already consumed. consumedInsets holds the ancestors' share, insets holds this node's own, and
 * combinedInsets pairs the two. Attaching, detaching and init traverse nodes under the
 * ConsumedInsetsProvider key so that neighbouring nodes can update. measure uses the per-side
 * difference between the combined and consumed insets.
 */
package unnamed;

public final class ConsumedInsetsNode extends ModifierNode implements LayoutAware, InputNode {

    public hr4 insets;

    public hr4 consumedInsets;

    public hr4 combinedInsets;

    @Override
    public final void onAttach() {
        // Ancestors are visited before initConsumedInsets runs, so the combined value is built
        // from whatever the callback leaves in consumedInsets.
        TraversableNodes.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 1));
        initConsumedInsets();
    }

    @Override
    public final void onDetach() {
        // Falls back to the ancestors' insets alone before descendants are visited, so they no
        // longer see this node's share.
        this.combinedInsets = this.consumedInsets;
        TraversableNodes.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 0));
    }

    @Override
    public final void onReset() {
        // A reset node starts from the empty inset value until an ancestor supplies another.
        this.consumedInsets = NodeTraversal.emptyInsets;
    }

    // Combines the insets consumed by ancestors with this node's insets and notifies descendants.
    public final void initConsumedInsets() {
        hr4 consumed = this.consumedInsets;
        hr4 own = this.insets;
        this.combinedInsets = new InsetsPair(consumed, own);
        TraversableNodes.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 0));
        // Measurement is invalidated because the padding that measure derives from these fields
        // may have changed.
        LayoutInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        return LayoutUtils.defaultMaxIntrinsicWidth(this, intrinsicScope, measureContext, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        return LayoutUtils.defaultMaxIntrinsicHeight(this, intrinsicScope, measureContext, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        return LayoutUtils.defaultMinIntrinsicWidth(this, intrinsicScope, measureContext, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        return LayoutUtils.defaultMinIntrinsicHeight(this, intrinsicScope, measureContext, i);
    }

    @Override
    public final d12 measure(LayoutDirectionProvider layoutDirectionProvider, Measurable measureContext, long constraints) {
        // Left and right depend on layout direction; top and bottom do not. Example: combined left
        // 24 and consumed left 8 give 16; with right 16, horizontal is 32.
        int left = this.combinedInsets.d(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()) - this.consumedInsets.d(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection());
        int top = this.combinedInsets.b(layoutDirectionProvider) - this.consumedInsets.b(layoutDirectionProvider);
        int right = this.combinedInsets.c(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()) - this.consumedInsets.c(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection());
        int bottom = this.combinedInsets.a(layoutDirectionProvider) - this.consumedInsets.a(layoutDirectionProvider);
        int horizontal = right + left;
        int vertical = bottom + top;
        // Constraints shrink by the padding before the child is measured. A max width of 400
        // becomes 368 with horizontal 32.
        Placeable placeable = measureContext.measure(ConstraintsUtils.offset(-horizontal, -vertical, constraints));
        // The reported size adds the padding back, clamped to the incoming constraints, and the
        // child is placed offset by left and top.
        return layoutDirectionProvider.layout(ConstraintsUtils.constrainWidth(constraints, placeable.n + horizontal), ConstraintsUtils.constrainHeight(constraints, placeable.o + vertical), kq0.n, new InsetsPlacement(placeable, left, top, 0));
    }

    @Override
    public final Object getProviderName() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
