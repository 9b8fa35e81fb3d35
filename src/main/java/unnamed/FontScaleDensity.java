/*
 * A fixed density and font scale, as MediaHelper.DEFAULT_SCALE holds them (1 and 1).
 */
package unnamed;

public final class FontScaleDensity implements Density {
    public final float density;
    public final float fontScale;

    public FontScaleDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
