/*
 * Stand-in for the UI toolkit's stroke draw style: a line of width pixels with a miter limit, a cap
 * (0 butt, 1 round, 2 square) and a join (0 miter, 1 round, 2 bevel). mask marks the arguments left
 * out: bit 2 the miter (4), bit 4 the cap (butt), bit 8 the join (miter), bit 16 the path effect.
 */
package unnamed;

public final class StrokeStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
