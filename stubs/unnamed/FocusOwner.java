/*
 * Part of the UI toolkit stand-in (see Composer): the focus of one hosted tree. Focusable nodes are
 * taken in the order the tree lists them; DOWN and RIGHT move to the next one, UP and LEFT to the
 * one before (UP to the focused node's focus-properties up requester when it names one), unless a group the
 * move leaves cancels it (its exit answers Callback3.BLOCKED: an open sheet holds the focus); a key first goes to the focused node's handlers, then to its ancestors'; OK (center,
 * enter) clicks the focused node on its release; held (its key-down repeated), it runs the node's long click instead, when it has one.
 */
package unnamed;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class FocusOwner {
    private static final WeakHashMap<UiNode, FocusOwner> OWNERS = new WeakHashMap<>();

    public final UiNode root;
    public UiNode focused;

    /**
     * Lock flags a screen sets when the tab it waited for never took the focus (HomeTabWaiter);
     * the stand-in keeps them and moves its focus by keys regardless.
     */
    public int lockFlags;

    public void setLocked(int flag, boolean locked) {
        lockFlags = locked ? lockFlags | flag : lockFlags & ~flag;
    }

    public FocusOwner(UiNode root) {
        this.root = root;
        OWNERS.put(root, this);
    }

    public static FocusOwner of(UiNode node) {
        return OWNERS.get(node.root());
    }

    public ArrayList<UiNode> focusables() {
        ArrayList<UiNode> all = new ArrayList<>();
        root.walk(all);
        ArrayList<UiNode> out = new ArrayList<>();
        for (UiNode n : all) {
            if (n.focusable && n.enabled && n.attached && canFocus(n)) {
                out.add(n);
            }
        }
        return out;
    }

    /** Whether node's focus properties let it take the focus. */
    private static boolean canFocus(UiNode node) {
        return node.focusPropertyBlocks.isEmpty() || FocusOptions.of(node).canFocus;
    }

    /**
     * The enter handler's answer when the focus moves from the focused node into target: the
     * outermost node around target (and not around the focused node) with an enter handler names
     * the requester to focus. Null when none answers (the move goes to target).
     */
    private Object enterTarget(UiNode target, int step) {
        Object answer = null;
        for (UiNode n = target; n != null; n = n.parent) {
            if (n.focusPropertyBlocks.isEmpty() || isAround(n, focused)) {
                continue;
            }
            Object handler = FocusOptions.of(n).enterHandler;
            if (handler != null) {
                Object r = Invoke.call1(handler, step);
                if (r instanceof Callback3 && r != Callback3.NONE) {
                    answer = r;
                }
            }
        }
        return answer;
    }

    private static boolean isAround(UiNode outer, UiNode inner) {
        for (UiNode n = inner; n != null; n = n.parent) {
            if (n == outer) {
                return true;
            }
        }
        return false;
    }

    /** Focuses node (null clears focus) and tells the focus listeners of both nodes. */
    public void requestFocus(UiNode node) {
        UiNode old = focused;
        if (old == node) {
            return;
        }
        exitGroups(old, node);
        focused = node;
        if (node != null) {
            // The focus stays within the innermost card (or page) it went into that node stands in, or leaves them; it
            // goes into one when node was made while old had the focus.
            UiNode opener = node.opener;
            int keep = 0;
            for (UiNode o = opener; o != null && keep == 0; o = o.opener) {
                keep = openers.lastIndexOf(o) + 1;
            }
            openers.subList(keep, openers.size()).clear();
            if (opener != null && opener == old && !openers.contains(old)) {
                openers.add(old);
            }
            last = node;
            history.remove(node);
            history.add(node);
        }
        ArrayList<UiNode> before = path(old);
        ArrayList<UiNode> after = path(node);
        for (UiNode n : before) {
            if (!after.contains(n)) {
                tell(n);
            }
        }
        for (UiNode n : after) {
            if (!before.contains(n) || n == old || n == node) {
                tell(n);
            }
        }
    }

    /** Runs the exit handlers of the groups around old that the focus leaves for node, innermost first. */
    private static void exitGroups(UiNode old, UiNode node) {
        for (UiNode n = old; n != null; n = n.parent) {
            if (!n.focusPropertyBlocks.isEmpty() && !isAround(n, node)) {
                Object exit = FocusOptions.of(n).exitHandler;
                if (exit != null) {
                    Invoke.call1(exit, 0);
                }
            }
        }
    }

    /** Whether a group around the focused node that a move to target leaves cancels it: its exit handler answers Callback3.BLOCKED. */
    private boolean exitBlocked(UiNode target) {
        for (UiNode n = focused; n != null; n = n.parent) {
            Object exit = n.focusPropertyBlocks.isEmpty() || isAround(n, target) ? null : FocusOptions.of(n).exitHandler;
            if (exit != null && Invoke.call1(exit, 0) == Callback3.BLOCKED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a request to focus target is cancelled: the focused node stands in a group that target is out of whose exit
     * answers BLOCKED (an open sheet), and target was made before the focus went into it (not a card opened over it).
     */
    boolean exitCancels(UiNode target) {
        for (UiNode n = focused; n != null && focused.attached; n = n.parent) {
            Object exit = n.focusPropertyBlocks.isEmpty() || isAround(n, target) || isAround(n, target.opener) ? null : FocusOptions.of(n).exitHandler;
            if (exit != null && Invoke.call1(exit, 0) == Callback3.BLOCKED) {
                return true;
            }
        }
        return false;
    }

    private static ArrayList<UiNode> path(UiNode node) {
        ArrayList<UiNode> out = new ArrayList<>();
        for (UiNode n = node; n != null; n = n.parent) {
            out.add(n);
        }
        return out;
    }

    /** Tells n's focus listeners its focus state (a Flag). */
    private void tell(UiNode n) {
        if (n.focusListeners.isEmpty()) {
            return;
        }
        boolean has = false;
        for (UiNode x = focused; x != null; x = x.parent) {
            if (x == n) {
                has = true;
                break;
            }
        }
        Flag state = new Flag(focused == n, has);
        for (Object l : new ArrayList<>(n.focusListeners)) {
            Invoke.call1(l, state);
        }
    }

    /** The node focused last (it may have left the tree since). */
    private UiNode last;
    /** The nodes that opened the cards the focus went into from them, the innermost last. */
    private final ArrayList<UiNode> openers = new ArrayList<>();
    /** The nodes focused, the latest last; a node that leaves the tree drops out. */
    private final ArrayList<UiNode> history = new ArrayList<>();

    /** The opener of a node made now: the focused node, or, when that just left, its opener (what replaces it stands in the same card). */
    UiNode openerOfNew() {
        return focused != null ? focused : last == null ? null : last.opener;
    }

    /**
     * Keeps the focus on a live focusable node. When the focused one left, a node composed anew in its place (carrying its
     * focus requester) takes it; else the node that opened the card or page it stood
     * in (one made while that node had the focus, which it then went into) takes it back, the innermost that still stands,
     * as a closed dialog's window gives the focus back to the window under it; when those left too (a deleted playlist's
     * page), the node focused last that still stands, unless nodes made in its place since stand (a page it opened, the
     * screen a page's BACK went back to): the focus left those cards. Content the focus went into otherwise (a tab's
     * content stepped into) gives it to none as it leaves: a page opening or closing leaves it to the screen's restore.
     * The first one when none was ever focused.
     */
    public void ensureFocus() {
        ArrayList<UiNode> list = focusables();
        if (focused == null || !list.contains(focused)) {
            history.removeIf(n -> !n.attached);
            UiNode back = last == null && !list.isEmpty() ? list.get(0) : remade(last, list);
            for (int i = openers.size() - 1; back == null && i >= 0; i--) {
                back = list.contains(openers.get(i)) ? openers.get(i) : null;
            }
            UiNode from = openerOfNew();
            if (back == null && list.stream().anyMatch(n -> n.opener == from && !shown.contains(n))) {
                openers.clear();
            }
            for (int i = history.size() - 1; back == null && !openers.isEmpty() && i >= 0; i--) {
                back = list.contains(history.get(i)) ? history.get(i) : null;
            }
            requestFocus(back);
        }
        shown = list;
    }

    /** A node made since the focus was last kept that carries a focus requester of left (a row composed anew), or null. */
    private UiNode remade(UiNode left, ArrayList<UiNode> list) {
        if (left == null || left.attached) {
            return null;
        }
        for (ModifierNode m : left.modifierNodes) {
            for (UiNode n : list) {
                if (m instanceof FocusRequesterNodeImpl && !shown.contains(n) && n.modifierNodes.stream().anyMatch(o -> o instanceof FocusRequesterNodeImpl
                        && ((FocusRequesterNodeImpl) o).focusRequester == ((FocusRequesterNodeImpl) m).focusRequester)) {
                    return n;
                }
            }
        }
        return null;
    }

    /** The focusable nodes when the focus was last kept (ensureFocus). */
    private ArrayList<UiNode> shown = new ArrayList<>();

    /** Moves the focus by one step: +1 next, -1 previous. Returns whether it moved. */
    public boolean moveFocus(int step) {
        ArrayList<UiNode> list = focusables();
        if (list.isEmpty()) {
            return false;
        }
        int at = focused == null ? -1 : list.indexOf(focused);
        int next = at < 0 ? 0 : at + step;
        if (next < 0 || next >= list.size()) {
            return false;
        }
        if (exitBlocked(list.get(next))) {
            return true;
        }
        Object entered = enterTarget(list.get(next), step);
        if (entered == Callback3.BLOCKED) {
            return true;
        }
        if (entered != null && ((Callback3) entered).requestFocus()) {
            return true;
        }
        requestFocus(list.get(next));
        return true;
    }

    /**
     * Moves the focus in a direction of the toolkit's focus directions (1 next, 2 previous, 3 left,
     * 4 right, 5 up, 6 down): forwards by one for next, right and down, back by one otherwise.
     */
    public boolean moveFocus(int direction, boolean force) {
        return moveFocus(direction == 1 || direction == 4 || direction == 6 ? 1 : -1);
    }

    /** Whether the OK held now ran a long click (its release then clicks nothing). */
    private boolean longClicked;

    /** Delivers a key: handlers of the focused node and its ancestors, then click and focus moves. */
    public boolean dispatchKey(KeyEvent event) {
        ensureFocus();
        longClicked &= event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() > 0;
        ArrayList<UiNode> path = new ArrayList<>();
        for (UiNode n = focused; n != null; n = n.parent) {
            path.add(0, n);
        }
        for (UiNode n : path) {
            for (Object h : new ArrayList<>(n.previewKeyHandlers)) {
                if (Boolean.TRUE.equals(Invoke.call1(h, new KeyEventHolder(event)))) {
                    return true;
                }
            }
        }
        for (int i = path.size() - 1; i >= 0; i--) {
            for (Object h : new ArrayList<>(path.get(i).keyHandlers)) {
                if (Boolean.TRUE.equals(Invoke.call1(h, new KeyEventHolder(event)))) {
                    return true;
                }
            }
        }
        int code = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (focused != null && focused.onClick != null) {
                // A held OK repeats its key-down: the first repeat runs the node's long click, and its release clicks nothing.
                if (!down && !longClicked) {
                    Invoke.call0(focused.onClick);
                } else if (down && event.getRepeatCount() > 0 && !longClicked && focused.onLongClick != null) {
                    longClicked = true;
                    Invoke.call0(focused.onLongClick);
                }
                return true;
            }
            return false;
        }
        if (!down) {
            return false;
        }
        if (focused != null && code != KeyEvent.KEYCODE_DPAD_UP) {
            FocusOptions options = FocusOptions.of(focused);
            Callback3 next = code == KeyEvent.KEYCODE_DPAD_DOWN ? options.down
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? options.left : code == KeyEvent.KEYCODE_DPAD_RIGHT ? options.right : null;
            if (next != null && next.requestFocus()) {
                return true;
            }
        }
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return moveFocus(1);
            case KeyEvent.KEYCODE_DPAD_UP:
                if (focused != null) {
                    Callback3 up = FocusOptions.of(focused).up;
                    if (up != null && up.requestFocus()) {
                        return true;
                    }
                }
                return moveFocus(-1);
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return moveFocus(-1);
            default:
                return false;
        }
    }
}
