/*
 * Stand-in (see Composer): a shape's corner size in pixels (the stand-in draws no shape).
 */
package unnamed;

public final class PixelCornerSize {
    public final float size;

    public PixelCornerSize(float size) {
        this.size = size;
    }
}
