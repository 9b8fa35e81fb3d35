/*
 * Stand-in for the compat drawable base (vector drawable compat): a Drawable that, when it wraps a
 * platform drawable, hands drawing, bounds, alpha, colour filter and state to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class DrawableCompatBase extends Drawable {
    public Drawable wrapped;

    @Override
    public void draw(Canvas canvas) {
        // With nothing wrapped, this stub draws nothing, unlike the library's vector drawable
        // compat, which then draws its own vector paths.
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return wrapped != null && wrapped.setState(state);
    }
}
