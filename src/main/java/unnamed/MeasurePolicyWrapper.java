/*
 * Adapts a measure action to the intrinsic and layout interface. The four intrinsic queries go to
 * LayoutUtils list helpers with this wrapper, and createPeriod lays out at the largest size the
 * constraints allow.
 */
package unnamed;


import java.util.List;

public final class MeasurePolicyWrapper implements SampleReader {
    public final Action measurePolicy;

    public MeasurePolicyWrapper(Action action) {
        this.measurePolicy = action;
    }

    @Override
    public final int readSamples(IntrinsicScope intrinsicScope, List list, int i) {
        // readSamples gives the maximum intrinsic height and skipSamples the maximum width;
        // readBuffer and readChunk give the minimum height and width.
        return LayoutUtils.maxIntrinsicHeightList(this, intrinsicScope, list, i);
    }

    @Override
    public final int skipSamples(IntrinsicScope intrinsicScope, List list, int i) {
        return LayoutUtils.maxIntrinsicWidthList(this, intrinsicScope, list, i);
    }

    @Override
    public final MeasureResult createPeriod(LayoutDirectionProvider lookaheadScope, List list, long j) {
        // Layout uses the maximum width and height of the constraints, no alignment lines, and a
        // Lut4 block that holds the children list.
        int h = ConstraintPacking.maxWidth(j);
        int g = ConstraintPacking.maxHeight(j);
        Lut4 lut4 = new Lut4(list, 27, this);
        return lookaheadScope.layout(h, g, EmptyMap.INSTANCE, lut4);
    }

    @Override
    public final int readBuffer(IntrinsicScope intrinsicScope, List list, int i) {
        return LayoutUtils.minIntrinsicHeightList(this, intrinsicScope, list, i);
    }

    @Override
    public final int readChunk(IntrinsicScope intrinsicScope, List list, int i) {
        return LayoutUtils.minIntrinsicWidthList(this, intrinsicScope, list, i);
    }
}
