/*
 * Stand-in for the UI toolkit's gradient colour stop: a colour at a fraction (0 to 1) of the way
 * along a gradient.
 */
package unnamed;

public final class ColorStop {
    public final float offset;
    public final Color2 color;

    public ColorStop(float offset, Color2 color) {
        this.offset = offset;
        this.color = color;
    }
}
