/*
 * Stand-in for the UI toolkit's graphics layer scope: what a layer block sets on a node's layer
 * (alpha, scale, translation, transform origin, compositing strategy), with the node's density and size (packed
 * floats) to read. The toolkit stand-in draws nothing, so the values are only kept.
 */
package unnamed;

public class StyleTarget {
    public Density density;
    public long size;
    public float alpha = 1.0F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public int compositingStrategy;
    /** The point scaling happens around, as packed fractions of the size (x high, y low). */
    public long transformOrigin;

    public StyleTarget(Density density, long size) {
        this.density = density;
        this.size = size;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setTransformOrigin(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }

    public void setCompositingStrategy(int compositingStrategy) {
        this.compositingStrategy = compositingStrategy;
    }
}
