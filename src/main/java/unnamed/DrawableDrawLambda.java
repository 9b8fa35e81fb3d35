/*
 * The draw block of PlatformSingletons.render (kind 28): given a draw scope, it sizes the drawable
 * to the scope's size and draws it on the scope's canvas. The UI toolkit stand-in has no canvas, so
 * only the bounds are set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableDrawLambda implements ComposableFunction {
    public final int kind;
    public final Drawable drawable;

    public DrawableDrawLambda(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object scope) {
        long size = ((DrawScope) scope).getSize();
        drawable.setBounds(0, 0, Math.round(Float.intBitsToFloat((int) (size >> 32))), Math.round(Float.intBitsToFloat((int) size)));
        return kotlin.Unit.INSTANCE;
    }
}
