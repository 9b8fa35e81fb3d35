/*
 * Stand-in for the scope that the UI toolkit's BoxWithConstraints gives its content, under its
 * short name: c is the largest width allowed, in dp. The stand-in lays nothing out, so it is the
 * width of a TV screen in dp (960).
 */
package unnamed;

public final class wr {
    public static final wr TV = new wr(960.0F);

    private final float maxWidth;

    public wr(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public float c() {
        return maxWidth;
    }

    /** The largest height allowed, in dp: a TV screen's (540) as the stand-in lays nothing out. */
    public float b() {
        return 540.0F;
    }
}
