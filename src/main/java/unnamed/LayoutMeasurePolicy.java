/*
 * Shared measure policies selected by type. createPeriod switches on the type to measure children
 * and produce a layout, while the four intrinsic methods defer to LayoutUtils list helpers,
 * passing this policy along. Each constant holds one type from 0 to 8, and type 8 or any unknown
 * value falls to the default branch. Every layout call passes an empty alignment map and a placer
 * object, which for the child-measuring types is built over the measured children.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements SampleReader {
    public static final LayoutMeasurePolicy rowPolicy = new LayoutMeasurePolicy(0);
    public static final LayoutMeasurePolicy boxPolicy = new LayoutMeasurePolicy(1);
    public static final LayoutMeasurePolicy columnPolicy = new LayoutMeasurePolicy(2);
    public static final LayoutMeasurePolicy spacerPolicy = new LayoutMeasurePolicy(3);
    public static final LayoutMeasurePolicy stackPolicy = new LayoutMeasurePolicy(4);
    public static final LayoutMeasurePolicy wrapPolicy = new LayoutMeasurePolicy(5);
    /**
     * This is a RetryPolicy, not a LayoutMeasurePolicy. Type 5 reuses this single instance as its
     * placer, whereas types 3, 4, 6 and the default build a fresh RetryPolicy(29) on each call.
     */
    public static final RetryPolicy emptyPolicy = new RetryPolicy(29);
    public static final LayoutMeasurePolicy flowPolicy = new LayoutMeasurePolicy(6);
    public static final LayoutMeasurePolicy gridPolicy = new LayoutMeasurePolicy(7);
    public static final LayoutMeasurePolicy fillPolicy = new LayoutMeasurePolicy(8);
    public final int type;

    public LayoutMeasurePolicy(int type) {
        this.type = type;
    }

    @Override
    public final int readSamples(IntrinsicScope intrinsicScope, List list, int dimension) {
        int type = this.type;
        // Max intrinsic height is computed by LayoutUtils from this policy, the children and the
        // given dimension.
        return LayoutUtils.maxIntrinsicHeightList(this, intrinsicScope, list, dimension);
    }

    @Override
    public final int skipSamples(IntrinsicScope intrinsicScope, List list, int dimension) {
        int type = this.type;
        return LayoutUtils.maxIntrinsicWidthList(this, intrinsicScope, list, dimension);
    }

    @Override
    public final MeasureResult createPeriod(LayoutDirectionProvider layoutDirectionProvider, List list, long constraints) {
        int type = this.type;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        switch (type) {
            // Every child is measured with the incoming constraints, and the node takes the
            // largest width and the largest height. For example, children of 40x10 and 20x30 give
            // 40x30.
            case 0: {
                ArrayList placeables = new ArrayList(list.size());
                int size = list.size();
                int width = 0;
                int height = 0;
                for (int k = 0; k < size; k++) {
                    MeasureScope measured = ((Measurable) list.get(k)).measure(constraints);
                    width = Math.max(width, measured.width);
                    height = Math.max(height, measured.height);
                    placeables.add(measured);
                }
                // With no children the max loop leaves 0 by 0, so the size falls back to the
                // minimum the constraints allow.
                if (list.isEmpty()) {
                    width = ConstraintPacking.minWidth(constraints);
                    height = ConstraintPacking.minHeight(constraints);
                }
                return layoutDirectionProvider.layout(width, height, emptyMap, new PlaceablesPlacer(0, placeables));
            }
            case 1: {
                int size2 = list.size();
                MeasureResult result;
                // Zero children give 0 by 0 with an empty placer, and one child sizes the node
                // exactly to itself. Two or more take the largest width and height, as type 0
                // does, but without the empty-list fallback.
                if (size2 != 0) {
                    if (size2 != 1) {
                        ArrayList placeables4 = new ArrayList(list.size());
                        int size5 = list.size();
                        int width3 = 0;
                        int height3 = 0;
                        for (int k = 0; k < size5; k++) {
                            MeasureScope measured3 = ((Measurable) list.get(k)).measure(constraints);
                            width3 = Math.max(width3, measured3.width);
                            height3 = Math.max(height3, measured3.height);
                            placeables4.add(measured3);
                        }
                        result = layoutDirectionProvider.layout(width3, height3, emptyMap, new StackPlacer(0, placeables4));
                    } else {
                        MeasureScope single = ((Measurable) list.get(0)).measure(constraints);
                        result = layoutDirectionProvider.layout(single.width, single.height, emptyMap,
                                new SinglePlacer(0, single));
                    }
                } else {
                    result = layoutDirectionProvider.layout(0, 0, emptyMap, EmptyPlacer.INSTANCE);
                }
                return result;
            }
            case 2: {
                ArrayList placeables2 = new ArrayList(list.size());
                int size3 = list.size();
                for (int k = 0; k < size3; k++) {
                    placeables2.add(((Measurable) list.get(k)).measure(constraints));
                }
                // Children are measured but do not affect the size; the node always takes the
                // maximum width and height of the constraints.
                return layoutDirectionProvider.layout(ConstraintPacking.maxWidth(constraints),
                        ConstraintPacking.maxHeight(constraints), emptyMap, new PlaceablesPlacer(1, placeables2));
            }
            case 3: {
                // Types 3, 4 and 6 measure no children and take the minimum size.
                return layoutDirectionProvider.layout(ConstraintPacking.minWidth(constraints),
                        ConstraintPacking.minHeight(constraints), emptyMap, new RetryPolicy(29));
            }
            case 4: {
                return layoutDirectionProvider.layout(ConstraintPacking.minWidth(constraints),
                        ConstraintPacking.minHeight(constraints), emptyMap, new RetryPolicy(29));
            }
            case 5: {
                // Type 5 measures no children, fills the maximum size and reuses the shared
                // emptyPolicy placer.
                return layoutDirectionProvider.layout(ConstraintPacking.maxWidth(constraints),
                        ConstraintPacking.maxHeight(constraints), emptyMap, emptyPolicy);
            }
            case 6: {
                return layoutDirectionProvider.layout(ConstraintPacking.minWidth(constraints),
                        ConstraintPacking.minHeight(constraints), emptyMap, new RetryPolicy(29));
            }
            case 7: {
                // Sizing matches type 0 except that no minimum fallback applies, so no children
                // gives 0 by 0.
                ArrayList placeables3 = new ArrayList(list.size());
                int size4 = list.size();
                int width2 = 0;
                int height2 = 0;
                for (int k = 0; k < size4; k++) {
                    MeasureScope measured2 = ((Measurable) list.get(k)).measure(constraints);
                    width2 = Math.max(width2, measured2.width);
                    height2 = Math.max(height2, measured2.height);
                    placeables3.add(measured2);
                }
                return layoutDirectionProvider.layout(width2, height2, emptyMap, new PlaceablesPlacer(3, placeables3));
            }
            default: {
                // Each axis takes its maximum when bounded and 0 when not, so an unbounded height
                // yields height 0 rather than the unbounded maximum.
                return layoutDirectionProvider.layout(
                        ConstraintPacking.hasBoundedWidth(constraints) ? ConstraintPacking.maxWidth(constraints) : 0,
                        ConstraintPacking.hasBoundedHeight(constraints) ? ConstraintPacking.maxHeight(constraints) : 0,
                        emptyMap, new RetryPolicy(29));
            }
        }
    }

    @Override
    public final int readBuffer(IntrinsicScope intrinsicScope, List list, int dimension) {
        int type = this.type;
        // The min intrinsic pair mirrors the max pair, using the matching LayoutUtils helpers with
        // the given dimension.
        return LayoutUtils.minIntrinsicHeightList(this, intrinsicScope, list, dimension);
    }

    @Override
    public final int readChunk(IntrinsicScope intrinsicScope, List list, int dimension) {
        int type = this.type;
        return LayoutUtils.minIntrinsicWidthList(this, intrinsicScope, list, dimension);
    }
}
