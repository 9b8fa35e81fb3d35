/*
 * Measure policy that sizes a layout to its largest child in each dimension and publishes the
 * measured size to shared state. The four intrinsic methods each return the maximum of the
 * matching child intrinsic for the given extent, or 0 with no children. g measures every child
 * with the same constraints, reports the bounding size, and writes that size, packed into one
 * long, to measureBlock.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMaxPolicy implements MeasurePolicy {
    /**
     * Set once a measure pass has run with receiver.w() true; after that, passes with w() false no
     * longer overwrite the stored size.
     */
    public boolean hasMeasured;
    public final AnimatedScope measureBlock;

    public IntrinsicMaxPolicy(AnimatedScope measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override
    public final int a(ei1 receiver, List measurables, int height) {
        if (measurables.isEmpty()) {
            return 0;
        }
        // Starts from the first child and compares the rest, so a single child yields its own
        // value.
        int maxWidth = ((x02) measurables.get(0)).f(height);
        int last = measurables.size() - 1;
        if (1 <= last) {
            int i = 1;
            while (true) {
                int intrinsicWidth = ((x02) measurables.get(i)).f(height);
                if (intrinsicWidth > maxWidth) {
                    maxWidth = intrinsicWidth;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return maxWidth;
    }

    @Override
    public final int c(ei1 receiver, List measurables, int height) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxHeight = ((x02) measurables.get(0)).S(height);
        int last = measurables.size() - 1;
        if (1 <= last) {
            int i = 1;
            while (true) {
                int intrinsicHeight = ((x02) measurables.get(i)).S(height);
                if (intrinsicHeight > maxHeight) {
                    maxHeight = intrinsicHeight;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return maxHeight;
    }

    @Override
    public final d12 g(LayoutMeasureScope receiver, List measurables, long constraints) {
        MutableState rippleRadiusState = this.measureBlock.a;

        ArrayList placeables = new ArrayList(measurables.size());
        int maxWidth = 0;
        int maxHeight = 0;

        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            // Every child gets the caller's constraints unchanged, and width and height are
            // maximized independently: children of 80x40 and 60x50 give 80x50.
            Placeable measured = ((x02) measurables.get(i)).d(constraints);

            int width = measured.n;
            maxWidth = Math.max(maxWidth, width);

            int height = measured.o;
            maxHeight = Math.max(maxHeight, height);

            placeables.add(measured);
        }

        // When w() is true the size is always stored; otherwise it is stored only until the first
        // w()-true pass sets hasMeasured.
        if (receiver.w()) {
            this.hasMeasured = true;
            long packedSize = (long) maxWidth;
            // Width goes in the high 32 bits and height in the low 32, masked so a negative height
            // cannot spill into the width; 100 by 40 packs to 429496729640.
            rippleRadiusState.setValue(new vh1((packedSize << 32) | ((long) maxHeight & 0xFFFFFFFFL)));
        } else {
            if (!this.hasMeasured) {
                long packedSize = (long) maxWidth;
                vh1 newSize = new vh1((packedSize << 32) | ((long) maxHeight & 0xFFFFFFFFL));
                rippleRadiusState.setValue(newSize);
            }
        }

        // Placement receives the measured children in input order.
        af placementCallback = new af(0, placeables);
        return receiver.f0(maxWidth, maxHeight, kq0.n, placementCallback);
    }

    @Override
    public final int h(ei1 receiver, List measurables, int height) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWidth = ((x02) measurables.get(0)).U(height);
        int last = measurables.size() - 1;
        if (1 <= last) {
            int i = 1;
            while (true) {
                int intrinsicWidth = ((x02) measurables.get(i)).U(height);
                if (intrinsicWidth > maxWidth) {
                    maxWidth = intrinsicWidth;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return maxWidth;
    }

    /**
     * This method passes width to L and, despite the local name, also returns the largest child
     * value.
     */
    @Override
    public final int j(ei1 receiver, List measurables, int width) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int minHeight = ((x02) measurables.get(0)).L(width);
        int last = measurables.size() - 1;
        if (1 <= last) {
            int i = 1;
            while (true) {
                int intrinsicHeight = ((x02) measurables.get(i)).L(width);
                if (intrinsicHeight > minHeight) {
                    minHeight = intrinsicHeight;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return minHeight;
    }
}
