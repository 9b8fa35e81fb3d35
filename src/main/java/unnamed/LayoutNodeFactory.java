/*
 * Action that creates a layout node for a host view from a context, modifier, density, direction
 * manager and layout id.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements Action {
    public final Context context;
    public final Density density;
    public final FocusManager3 layoutDirection;
    public final View hostView;
    public final int layoutId;
    public final ValueCallback modifier;

    public LayoutNodeFactory(Context context, ValueCallback modifier, Density density,
                             FocusManager3 layoutDirection, int layoutId, View hostView) {
        this.context = context;
        this.modifier = modifier;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.layoutId = layoutId;
        this.hostView = hostView;
    }

    @Override
    public final Object invoke() {
        // hostView must be non-null and an OwnerView. getClass throws on null and the cast throws
        // for any other type, both before a NodeBuilder is made. A new NodeBuilder is built on
        // every call.
        this.hostView.getClass();
        OwnerView ownerView = (OwnerView) this.hostView;
        NodeBuilder nodeBuilder = new NodeBuilder(this.context, this.modifier, this.density, this.layoutDirection, this.layoutId, ownerView);
        return nodeBuilder.getLayoutNode();
    }
}
