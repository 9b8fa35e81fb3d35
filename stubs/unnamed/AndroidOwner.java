/*
 * Stand-in for the UI toolkit's Android owner view (see Composer): the view that hosts a
 * composition and owns its node tree (ComposeHost is the one the activity shows) and its focus.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AndroidOwner extends FrameLayout {
    protected AndroidOwner(Context context) {
        super(context);
    }

    /** The focus of the node tree: which node has it, and moving it. */
    public abstract FocusOwner getFocusOwner();

    /** Whether layers must tell the owner when they are invalidated (older platforms only): no. */
    public static boolean needsLayerNotification() {
        return false;
    }
}
