/*
 * Measures a child at a fixed width-to-height ratio. The ratio is held in `scale`: width equals
 * height times scale, and height equals width divided by scale. `measure` tries to derive a size
 * from the max width, then the max height, then the min width, then the min height. It runs that
 * order first with the constraint check and then without it. The first non-zero result pins the
 * child's constraints to that exact size. If every attempt returns 0, the incoming constraints
 * pass to the child unchanged. The intrinsic queries apply the same ratio to whichever dimension
 * is bounded.
 */
package unnamed;

public final class ScaleModifier extends ModifierNode implements LayoutAware {
    /**
     * Width-to-height ratio. For example, a scale of 1.5 with a height of 200 gives a width of
     * 300, and a width of 300 gives a height of 200.
     */
    public float scale;

    // Each helper returns width in the high 32 bits and height in the low 32 bits, or 0 when no size fits.
    public final long sizeFromMaxHeight(long constraints, boolean strict) {
        int width;
        int height = ConstraintBits.maxHeight(constraints);
        // Integer.MAX_VALUE marks an unbounded height, so no width can be derived from it. A
        // rounded width of 0 or less is also rejected, which keeps 0 free as the "no size" marker.
        if (height == Integer.MAX_VALUE || (width = Math.round(height * this.scale)) <= 0) {
            return 0L;
        }
        // With strict set, a pair outside the constraints is dropped. The height is masked to 32
        // bits so that a negative value cannot sign-extend over the width bits.
        return (strict && !ListUtils.fitsConstraints(width, height, constraints)) ? 0L : ((long) width << 32 | height & 0xffffffffL);
    }

    public final long sizeFromMaxWidth(long constraints, boolean strict) {
        int height;
        int width = ConstraintBits.maxWidth(constraints);
        // Example: a max width of 300 with a scale of 1.5 rounds to a height of 200. An unbounded
        // max width yields 0.
        if (width == Integer.MAX_VALUE || (height = Math.round(width / this.scale)) <= 0) {
            return 0L;
        }
        return (strict && !ListUtils.fitsConstraints(width, height, constraints)) ? 0L : ((long) width << 32 | height & 0xffffffffL);
    }

    public final long sizeFromMinHeight(long constraints, boolean strict) {
        // Unlike the max helpers, this one has no unbounded check on the min height. Only the
        // rounded result is tested.
        int height = ConstraintBits.minHeight(constraints);
        int width = Math.round(height * this.scale);
        if (width <= 0) {
            return 0L;
        }
        return (strict && !ListUtils.fitsConstraints(width, height, constraints)) ? 0L : ((long) width << 32 | height & 0xffffffffL);
    }

    public final long sizeFromMinWidth(long constraints, boolean strict) {
        int width = ConstraintBits.minWidth(constraints);
        int height = Math.round(width / this.scale);
        if (height <= 0) {
            return 0L;
        }
        return (strict && !ListUtils.fitsConstraints(width, height, constraints)) ? 0L : ((long) width << 32 | height & 0xffffffffL);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, LayoutChild child, int height) {
        // A bounded height fixes the width through the ratio. An unbounded height defers to the
        // child's own intrinsic width.
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : child.minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, LayoutChild child, int width) {
        // Same rule as for width: a bounded width gives height = width / scale, otherwise the
        // child answers.
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : child.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, LayoutChild child, int width) {
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : child.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, LayoutChild child, int height) {
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : child.maxIntrinsicWidth(height);
    }

    @Override
    public final MeasureOutcome measure(LayoutDirectionProvider layoutDirectionProvider, LayoutChild child, long constraints) {
        // Try the strict fits first, then the same order without the constraint check.
        long size = sizeFromMaxWidth(constraints, true);
        // Every helper returns 0 for "no size", so each failed attempt falls through to the next
        // one in the order.
        if (PackedSize.areEqual(size, 0L)) {
            size = sizeFromMaxHeight(constraints, true);
            if (PackedSize.areEqual(size, 0L)) {
                size = sizeFromMinWidth(constraints, true);
                if (PackedSize.areEqual(size, 0L)) {
                    size = sizeFromMinHeight(constraints, true);
                    if (PackedSize.areEqual(size, 0L)) {
                        size = sizeFromMaxWidth(constraints, false);
                        if (PackedSize.areEqual(size, 0L)) {
                            size = sizeFromMaxHeight(constraints, false);
                            if (PackedSize.areEqual(size, 0L)) {
                                size = sizeFromMinWidth(constraints, false);
                                if (PackedSize.areEqual(size, 0L)) {
                                    size = sizeFromMinHeight(constraints, false);
                                    if (PackedSize.areEqual(size, 0L)) {
                                        size = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!PackedSize.areEqual(size, 0L)) {
            int width = (int) (size >> 32);
            int height = (int) (0xffffffffL & size);
            // Sanity check on the unpacked pair before building exact constraints.
            if (!(width >= 0 & height >= 0)) {
                ArgumentChecks.reportInvalid("width and height must be >= 0");
            }
            // Min and max are set equal in both dimensions, so the child is forced to exactly the
            // derived size.
            constraints = ConstraintFactory.create(width, width, height, height);
        }
        MeasuredLayout measuredLayout = child.measure(constraints);
        // The layout takes the child's measured size, with no alignment lines, and a placement
        // block wrapping the measured child.
        return layoutDirectionProvider.layout(measuredLayout.width, measuredLayout.height, LayoutDefaults.emptyLines, new PlacementBlock(measuredLayout, 1));
    }
}
