/*
 * Sets a view's pointer icon from an icon kind. A ScrollState kind supplies its own icon type, and
 * any other kind gets the context's default icon.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public final void apply(View view, PointerIconKind icon) {
        PointerIcon pointerIcon;
        Context context = view.getContext();
        if (icon instanceof ScrollState) {
            pointerIcon = WindowUtils.createPointerIcon(((ScrollState) icon).iconType, context);
        } else {
            pointerIcon = WindowUtils.createDefaultIcon(context);
        }
        // The icon is set only when it differs from the one the view already has, so repeated
        // calls with the same kind change nothing.
        if (!Objects2.areEqual(WindowUtils.getCurrentIcon(view), pointerIcon)) {
            WindowUtils.setPointerIcon(view, pointerIcon);
        }
    }
}
