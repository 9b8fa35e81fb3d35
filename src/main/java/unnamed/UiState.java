/*
 * A painter: something drawn into a given area (an image's bitmap or drawable, a crossfade
 * between two painters). draw applies the alpha and colour filter it is asked for, when they
 * change, then has onDraw draw; getIntrinsicSize is the painter's own size (packed as two
 * floats), or the unspecified size when it has none.
 */
package unnamed;

public abstract class UiState {
    public float alpha = 1.0f;
    public TintFilter colorFilter;

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawContext scope);

    public void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void applyColorFilter(TintFilter filter) {
        this.colorFilter = filter;
    }

    public final void draw(DrawContext scope, long size, float alpha, TintFilter filter) {
        if (alpha != this.alpha) {
            applyAlpha(alpha);
        }
        if (filter != this.colorFilter) {
            applyColorFilter(filter);
        }
        onDraw(scope);
    }
}
