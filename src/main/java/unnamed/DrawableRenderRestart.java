/*
 * The restart block of PlatformSingletons.render: runs render again with the same drawable, forcing
 * the composer's change bit for the group.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableRenderRestart implements Callback2 {
    public final PlatformSingletons owner;
    public final Drawable drawable;
    public final int changed;
    public final int kind;

    public DrawableRenderRestart(PlatformSingletons owner, Drawable drawable, int changed, int kind) {
        this.owner = owner;
        this.drawable = drawable;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        owner.render(drawable, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
