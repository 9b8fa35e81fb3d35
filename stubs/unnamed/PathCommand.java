/*
 * Stand-in for the UI toolkit's vector path node, the base of MoveTo, HorizontalTo,
 * RelativeHorizontalTo, RelativeVerticalTo: whether the node is a curve and whether it is a
 * quadratic one. The int form is the toolkit's constructor with left-out arguments (bit 1 isCurve,
 * bit 2 isQuad), which then are false.
 */
package unnamed;

public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathCommand(boolean isCurve, boolean isQuad) {
        this.isCurve = isCurve;
        this.isQuad = isQuad;
    }

    public PathCommand(int defaults) {
        this(false, false);
    }
}
