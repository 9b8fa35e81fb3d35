/*
 * Reports focus moves between composed nodes to the host's autofill manager. The constructor
 * resolves the view's autofill id once and fails at once when there is none. On each focus change
 * it first reports the previously focused node as exited, then the newly focused node as entered,
 * with an on-screen rectangle read from the layout cache's bounds array. Only nodes whose config
 * passes the autofillable check are reported.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillTracker extends AccessibilityBase implements FocusListener {
    public final AutofillHost host;
    public final AutofillSync viewModel;
    public final AndroidOwner virtualView;
    public final NodeIndex layoutCache;
    public final String name;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final TrackSet pending;
    public boolean attached;

    public AutofillTracker(final AutofillHost host, final AutofillSync viewModel, final AndroidOwner virtualView, final NodeIndex layoutCache, final String name) {
        super();
        this.host = host;
        this.viewModel = viewModel;
        this.virtualView = virtualView;
        this.layoutCache = layoutCache;
        this.name = name;
        this.bounds = new Rect();
        ViewSupport.prepareView(virtualView);
        final AutofillIdHolder idHolder = DelayHelper.getAutofillId(virtualView);
        AutofillId autofillId;
        if (idHolder != null) {
            autofillId = (AutofillId) idHolder.value;
        } else {
            autofillId = null;
        }
        // A null holder and a null value inside it end in the same state error, so a constructed
        // tracker always has a non-null autofillId.
        if (autofillId == null) {
            throw ComposerSupport.stateError("Required value was null.");
        }
        this.autofillId = autofillId;
        this.pending = new TrackSet();
    }

    @Override
    public final void onFocusChanged(final FocusNode previous, final FocusNode current) {

        final AndroidOwner virtualView = this.virtualView;
        final AutofillHost host = this.host;
        if (previous != null) {
            final UiNode exitedNode = CoroutineLauncher.nodeOf(previous);
            if (exitedNode != null) {
                final TrackSource exitedConfig = exitedNode.semanticsConfig();
                if (exitedConfig != null && NodeTraversal.isAutofillable(exitedConfig)) {
                    host.getManager().notifyViewExited(virtualView, exitedNode.semanticsId);
                }
            }
        }
        if (current != null) {
            final UiNode enteredNode = CoroutineLauncher.nodeOf(current);
            if (enteredNode != null) {
                final TrackSource enteredConfig = enteredNode.semanticsConfig();
                if (enteredConfig != null && NodeTraversal.isAutofillable(enteredConfig)) {
                    final int semanticsId = enteredNode.semanticsId;
                    final NodeIndex layoutCache = this.layoutCache;
                    final UiNode composeConstants = (UiNode)layoutCache.nodes.get(semanticsId);
                    // A focused node that is missing from the cache, or has status -4, gets no
                    // enter notification; the exit for the previous node has already been sent by
                    // then.
                    if (composeConstants == null) {
                        return;
                    }
                    if (composeConstants.status == -4) {
                        return;
                    }
                    final BoundsArray boundsArray = layoutCache.boundsArray;
                    // Each node owns two consecutive longs: the first packs left in the upper 32
                    // bits and top in the lower, the second packs right and bottom, so (10L << 32)
                    // | 20 and (110L << 32) | 60 give Rect(10, 20, 110, 60).
                    final int index = layoutCache.indexOf(composeConstants);
                    final long[] packed = (long[])boundsArray.values;
                    final long packedStart = packed[index];
                    final long packedEnd = packed[index + 1];
                    host.getManager().notifyViewEntered(virtualView, semanticsId, new Rect((int)(packedStart >> 32), (int)packedStart, (int)(packedEnd >> 32), (int)packedEnd));
                }
            }
        }
    }
}
