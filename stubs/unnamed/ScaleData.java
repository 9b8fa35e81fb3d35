/*
 * Stand-in for the UI toolkit's scale of an enter or exit transition: the scale it starts from (or
 * ends at), the transform origin (two packed floats) and its animation spec.
 */
package unnamed;

import java.util.Objects;

public final class ScaleData {
    public final float scale;
    public final long transformOrigin;
    public final Object animationSpec;

    public ScaleData(float scale, long transformOrigin, Object animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScaleData && ((ScaleData) other).scale == scale
                && ((ScaleData) other).transformOrigin == transformOrigin
                && Objects.equals(((ScaleData) other).animationSpec, animationSpec);
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(scale) * 31 + Long.hashCode(transformOrigin)) * 31 + Objects.hashCode(animationSpec);
    }
}
