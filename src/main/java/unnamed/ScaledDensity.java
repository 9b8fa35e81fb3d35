/*
 * A density the root content raised for a large screen, with the user's font scale kept.
 */
package unnamed;

public final class ScaledDensity implements Density {
    public final float density;
    public final float fontScale;

    public ScaledDensity(float density, float fontScale) {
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
