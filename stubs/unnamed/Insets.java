/*
 * Stand-in for the UI toolkit's insets as the callers use them: four edges (left, top, right,
 * bottom; NaN for unspecified), as padding values, as window insets of a type, or as a platform
 * WindowInsets implementation (impl) answering getInsets(typeMask) for the system bars and the IME.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Insets implements ColorSet, SystemInsets {
    public static final Insets DEFAULT = new Insets(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    private final Map<Integer, Insets> byType = new HashMap<>();

    public Insets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Records the insets of one type (a WindowInsets type bit: 1 status bars, 2 navigation bars, 8 IME ...). */
    public final void setInsets(int typeMask, Insets insets) {
        byType.put(typeMask, insets);
    }

    /** The insets of the types in typeMask, edge by edge the largest; none gives DEFAULT. */
    public final Insets getInsets(int typeMask) {
        float l = 0, t = 0, r = 0, b = 0;
        for (Map.Entry<Integer, Insets> e : byType.entrySet()) {
            if ((e.getKey() & typeMask) != 0) {
                Insets i = e.getValue();
                l = Math.max(l, i.left);
                t = Math.max(t, i.top);
                r = Math.max(r, i.right);
                b = Math.max(b, i.bottom);
            }
        }
        return new Insets(l, t, r, b);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Insets)) {
            return false;
        }
        Insets that = (Insets) other;
        return Float.compare(left, that.left) == 0 && Float.compare(top, that.top) == 0 && Float.compare(right, that.right) == 0
            && Float.compare(bottom, that.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Insets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
