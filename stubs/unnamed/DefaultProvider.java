/*
 * Stand-in for the UI toolkit's box measure policy (see Composer): a box aligns its children by
 * alignment; with propagateMinConstraints its children get the box's minimum size too. Measured,
 * it takes its largest child's size (the constraints' minimum when it has none); the stand-in runs
 * no layout pass, so this is the whole of it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DefaultProvider implements SampleReader {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public DefaultProvider(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult createPeriod(LayoutDirectionProvider scope, List measurables, long constraints) {
        long childConstraints = propagateMinConstraints ? constraints
                : ConstraintPacking.pack(0, ConstraintPacking.maxWidth(constraints), 0, ConstraintPacking.maxHeight(constraints));
        int width = ConstraintPacking.minWidth(constraints);
        int height = ConstraintPacking.minHeight(constraints);
        ArrayList<MeasureScope> placeables = new ArrayList<>(measurables.size());
        for (Object m : measurables) {
            MeasureScope placeable = ((Measurable) m).measure(childConstraints);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
            placeables.add(placeable);
        }
        return scope.layout(width, height, EmptyMap.INSTANCE, new StackPlacer(1, placeables));
    }

    @Override
    public int readSamples(IntrinsicScope scope, List measurables, int width) {
        return 0;
    }

    @Override
    public int skipSamples(IntrinsicScope scope, List measurables, int height) {
        return 0;
    }

    @Override
    public int readBuffer(IntrinsicScope scope, List measurables, int width) {
        return 0;
    }

    @Override
    public int readChunk(IntrinsicScope scope, List measurables, int height) {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultProvider && ((DefaultProvider) o).alignment.equals(alignment)
                && ((DefaultProvider) o).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1231 : 1237);
    }
}
