/*
 * Builds ButtonStyle values that use one corner size for all four corners, given either in pixels
 * or as a percent. DEFAULT, which is pixels(50), is created once at class load and returned by
 * defaultStyle.
 */
package unnamed;

public abstract class DpFactory {
    public static final ButtonStyle DEFAULT = pixels(50);
    
    public static final ButtonStyle pixels(int pixelSize) {
        PixelCornerSize cornerSize = new PixelCornerSize(pixelSize);
        return new ButtonStyle(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final ButtonStyle fromPercent(float percent) {
        PercentCornerSize percentSize = new PercentCornerSize(percent);
        return new ButtonStyle(percentSize, percentSize, percentSize, percentSize);
    }

    public static final ButtonStyle defaultStyle() {
        return DEFAULT;
    }
}
