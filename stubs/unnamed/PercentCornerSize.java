/*
 * Stand-in (see Composer): a shape's corner size in percent of its smaller side (nothing is drawn).
 */
package unnamed;

public final class PercentCornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }
}
