/*
 * Stand-in for the UI toolkit's box child data element: where a child sits in its box, and whether
 * it takes the box's size. The stand-in lays nothing out, so the element only keeps them.
 */
package unnamed;

import java.util.Objects;

public final class AlignBox implements Modifier {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public AlignBox(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignBox && Objects.equals(((AlignBox) other).alignment, alignment) && ((AlignBox) other).matchParentSize == matchParentSize;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(alignment) * 31 + (matchParentSize ? 1 : 0);
    }
}
