/*
 * Stand-in (see Composer): the node of a focus requester element. While attached to a UI node it
 * lets its requester (Callback3) focus that node: the node itself when focusable, else the first
 * focusable node under it; not while the focus is in a group whose exit cancels leaving it (FocusOwner).
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public class FocusRequesterNodeImpl extends ModifierNode {
    public Callback3 focusRequester;
    private final Function0<Boolean> takeFocus = this::takeFocus;

    private Boolean takeFocus() {
        if (node == null || !node.attached) {
            return false;
        }
        FocusOwner owner = FocusOwner.of(node);
        if (owner == null) {
            return false;
        }
        ArrayList<UiNode> under = new ArrayList<>();
        node.walk(under);
        for (UiNode n : under) {
            if (n.focusable && n.enabled) {
                // A request out of a group that holds the focus (an open sheet) is cancelled, as a move out of it is.
                if (owner.exitCancels(n)) {
                    return false;
                }
                owner.requestFocus(n);
                return true;
            }
        }
        return false;
    }

    public void attachRequester() {
        if (focusRequester != null) {
            focusRequester.attach(takeFocus);
        }
    }

    public void detachRequester() {
        if (focusRequester != null) {
            focusRequester.detach(takeFocus);
        }
    }

    @Override
    public void onAttach() {
        attachRequester();
    }

    @Override
    public void onDetach() {
        detachRequester();
    }
}
