/*
 * Stand-in for the UI toolkit's size change of an enter or exit transition: the alignment it
 * expands from or shrinks to, the size function (full size to start size), whether it clips and
 * its animation spec.
 */
package unnamed;

import java.util.Objects;

public final class ChangeSizeData {
    public final Object alignment;
    public final Object size;
    public final Object animationSpec;
    public final boolean clip;

    public ChangeSizeData(Object alignment, Object size, Object animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChangeSizeData)) {
            return false;
        }
        ChangeSizeData that = (ChangeSizeData) other;
        return Objects.equals(that.alignment, alignment) && Objects.equals(that.size, size)
                && Objects.equals(that.animationSpec, animationSpec) && that.clip == clip;
    }

    @Override
    public int hashCode() {
        return Objects.hash(alignment, size, animationSpec, clip);
    }
}
