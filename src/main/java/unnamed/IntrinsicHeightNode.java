/*
 * Intrinsic-size node that fixes its child's height to the child's min or max intrinsic height,
 * while leaving width unbounded. intrinsicSize chooses the min height when it is gi1.Min and the
 * max height otherwise. Both intrinsic-height queries report the same chosen value.
 */
package unnamed;

public final class IntrinsicHeightNode extends IntrinsicNode {

    public gi1 intrinsicSize;

    public boolean enforceIncoming;

    @Override
    public final long measureIntrinsic(Measurable measureContext, long constraints) {
        // With a max width of 300 and a child min intrinsic height of 48, the result has width
        // 0..Integer.MAX_VALUE and height exactly 48. A negative height is clamped to 0.
        int height = this.intrinsicSize == gi1.Min ? measureContext.minIntrinsicHeight(ConstraintsHelper.getMaxWidth(constraints)) : measureContext.maxIntrinsicHeight(ConstraintsHelper.getMaxWidth(constraints));
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            ArgChecks.throwIllegalArgument("height must be >= 0");
        }
        return ConstraintsUtils.create(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean getEnforceIntrinsic() {
        return this.enforceIncoming;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        // The min and max queries ignore which one was asked and return the height chosen by
        // intrinsicSize.
        if (this.intrinsicSize == gi1.Min) {
            return measureContext.minIntrinsicHeight(i);
        }
        return measureContext.maxIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measureContext, int i) {
        if (this.intrinsicSize == gi1.Min) {
            return measureContext.minIntrinsicHeight(i);
        }
        return measureContext.maxIntrinsicHeight(i);
    }
}
