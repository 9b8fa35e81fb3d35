/*
 * Stand-in (see Composer): the measure policy of a row or column — its arrangement and cross-axis
 * alignment, kept on the node (the stand-in runs no measure).
 */
package unnamed;

import java.util.Objects;

public final class RowLayoutResult implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    public RowLayoutResult(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RowLayoutResult && Objects.equals(((RowLayoutResult) o).arrangement, arrangement)
                && Objects.equals(((RowLayoutResult) o).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(arrangement, alignment);
    }
}
