/*
 * The position callback of a category chevron's box (CategoryChevronComposable kind 3): it keeps
 * the box's insets (the room the open list is placed in) in the chevron's state when its layout
 * reports them. The stand-in lays nothing out, so the state keeps Insets.DEFAULT.
 */
package unnamed;

import kotlin.Unit;

public final class AnimatedContentItem implements ValueCallback {
    public final MutableState insets;
    public final int kind;

    public AnimatedContentItem(MutableState insets, int kind) {
        this.insets = insets;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layout) {
        if (layout instanceof Insets) {
            this.insets.setValue(layout);
        }
        return Unit.INSTANCE;
    }
}
