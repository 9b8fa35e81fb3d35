/*
 * Stand-in for the UI toolkit's fade of an enter or exit transition: the alpha it starts from (or
 * ends at) and its animation spec.
 */
package unnamed;

import java.util.Objects;

public final class FadeData {
    public final float alpha;
    public final Object animationSpec;

    public FadeData(float alpha, Object animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FadeData && ((FadeData) other).alpha == alpha
                && Objects.equals(((FadeData) other).animationSpec, animationSpec);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alpha) * 31 + Objects.hashCode(animationSpec);
    }
}
