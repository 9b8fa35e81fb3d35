/*
 * Places three layout items in the placement area passed to invoke: the first at (offset0, 0), the
 * second at (offset0, offset1), and the third on the second's row, shifted right by stride plus
 * length.
 */
package unnamed;

import kotlin.Unit;

public final class BufferCopyOp implements ComposableFunction {
    public final PlacedItem source0;
    public final int offset0;
    public final PlacedItem source1;
    public final int offset1;
    public final PlacedItem source2;
    public final int stride;
    public final int length;

    public BufferCopyOp(PlacedItem source0, int offset0, PlacedItem source1, int offset1, PlacedItem source2, int stride, int length) {
        this.source0 = source0;
        this.offset0 = offset0;
        this.source1 = source1;
        this.offset1 = offset1;
        this.source2 = source2;
        this.stride = stride;
        this.length = length;
    }

    @Override
    public final Object invoke(Object arg) {
        PlacementArea area = (PlacementArea)arg;
        area.getClass();
        PlacedItem first = this.source0;
        int x = this.offset0;
        PlacementArea.place(area, first, x, 0);
        PlacedItem second = this.source1;
        int y = this.offset1;
        PlacementArea.place(area, second, x, y);
        // With offset0 4, offset1 10, stride 2 and length 30, the third item lands at (36, 10).
        PlacementArea.place(area, this.source2, x + this.stride + this.length, y);
        return Unit.INSTANCE;
    }
}
