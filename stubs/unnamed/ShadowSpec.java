/*
 * Stand-in for the UI toolkit's stroke draw style: line width, miter limit, cap and join (kinds as
 * the toolkit numbers them); the trailing int is the default-argument mask of its constructor.
 */
package unnamed;

public final class ShadowSpec {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public ShadowSpec(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
