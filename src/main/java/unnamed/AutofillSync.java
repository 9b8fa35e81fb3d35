/*
 * Pushes autofill changes for one semantics node to every AutofillTracker held in nodeList, by
 * comparing the node's previous TrackSource with its current semanticsConfig. For each tracker, it
 * reports visibility changes and new text, toggle or autofill values through the tracker's host.
 * It then keeps the tracker's pending set in step with the node's focused flag. newStructure
 * creates a new TrackGroup that shares this object's autofillManager and owner. Passing null as
 * previous makes every property present on the current side count as newly appeared.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillSync {
    public final UiNode owner;
    public final NoOpDrawModifier autofillManager;
    public final TrackPredicate viewTree;
    public final ViewList nodeList;

    /**
     * viewTree is accepted as a NodeTable but stored as a TrackPredicate; each instance gets its
     * own new ViewList.
     */
    public AutofillSync(UiNode owner, NoOpDrawModifier autofillManager, NodeTable viewTree) {
        this.owner = owner;
        this.autofillManager = autofillManager;
        this.viewTree = viewTree;
        nodeList = new ViewList(2);
    }

    /**
     * Each call builds a new TrackSource, so groups never share a config.
     */
    public final TrackGroup newStructure() {
        TrackSource config = new TrackSource();
        return new TrackGroup(autofillManager, false, owner, config);
    }

    /**
     * Only the first size slots of nodeList.items are visited; each slot must hold an
     * AutofillTracker or the cast throws.
     */
    public final void sendAutofillUpdates(UiNode node, TrackSource previous) {
        ViewList nodeList = this.nodeList;
        Object[] items = nodeList.items;
        int size = nodeList.size;
        for (int i = 0; i < size; i++) {
            AutofillTracker tracker = (AutofillTracker) items[i];
            // A null slot throws NullPointerException here.
            tracker.getClass();
            TrackSource current = node.semanticsConfig();
            int id = node.semanticsId;
            ReferenceCallback host = tracker.host;
            AndroidOwner view = tracker.virtualView;
            ga previousType;
            if (previous != null) {
                ActionTarget key = AutofillKeys.contentType;
                Object found = previous.props.getOrNull(key);
                if (found == null) {
                    found = null;
                }
                previousType = (ga) found;
            } else {
                previousType = null;
            }
            ga currentType;
            if (current != null) {
                ActionTarget key = AutofillKeys.contentType;
                Object found = current.props.getOrNull(key);
                if (found == null) {
                    found = null;
                }
                currentType = (ga) found;
            } else {
                currentType = null;
            }
            ga noneType = MediaHelper.noneType;
            // When the content type becomes none, notifyVisibility(false) is sent, and the text,
            // toggle and value comparisons are skipped; the focus update below still runs.
            boolean isNone = Objects2.areEqual(currentType, noneType);
            int isFocused = 1;
            if (isNone) {
                if (!Objects2.areEqual(previousType, noneType)) {
                    host.notifyVisibility(view, id, false);
                }
            } else {
                // Moving from none to any other type sends notifyVisibility(true) before the
                // property comparisons.
                if (Objects2.areEqual(previousType, noneType) && !Objects2.areEqual(currentType, noneType)) {
                    host.notifyVisibility(view, id, true);
                }
                String previousText;
                if (previous != null) {
                    ActionTarget key = AutofillKeys.editableText;
                    Object found = previous.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    AnnotatedString value = (AnnotatedString) found;
                    if (value != null) {
                        previousText = value.text;
                    } else {
                        previousText = null;
                    }
                } else {
                    previousText = null;
                }
                String currentText;
                if (current != null) {
                    ActionTarget key = AutofillKeys.editableText;
                    Object found = current.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    AnnotatedString value = (AnnotatedString) found;
                    if (value != null) {
                        currentText = value.text;
                    } else {
                        currentText = null;
                    }
                } else {
                    currentText = null;
                }
                // Strings are compared by value, so only changed text counts as changed and, for
                // textType, is sent again. A missing previous value
                // sends notifyVisibility(true) and a missing current value sends
                // notifyVisibility(false).
                if (!Objects2.areEqual(previousText, currentText)) {
                    if (previousText == null) {
                        host.notifyVisibility(view, id, true);
                    } else if (currentText == null) {
                        host.notifyVisibility(view, id, false);
                    } else if (Objects2.areEqual(currentType, MediaHelper.textType)) {
                        AutofillValue value = AutofillValue.forText(PlayerUtils.toText(currentText));
                        host.manager().notifyValueChanged(view, id, value);
                    }
                }
                TriState previousToggle;
                if (previous != null) {
                    ActionTarget key = AutofillKeys.toggleState;
                    Object found = previous.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    previousToggle = (TriState) found;
                } else {
                    previousToggle = null;
                }
                TriState currentToggle;
                if (current != null) {
                    ActionTarget key = AutofillKeys.toggleState;
                    Object found = current.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    currentToggle = (TriState) found;
                } else {
                    currentToggle = null;
                }
                // Toggle states are compared by identity; when both exist but the type is not
                // toggleType, nothing is sent.
                if (previousToggle != currentToggle) {
                    if (previousToggle == null) {
                        host.notifyVisibility(view, id, true);
                    } else if (currentToggle == null) {
                        host.notifyVisibility(view, id, false);
                    } else if (Objects2.areEqual(currentType, MediaHelper.toggleType)) {
                        // First state means on, second off; any other state has no toggle value
                        int ordinal = currentToggle.ordinal();
                        Boolean checked;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                checked = null;
                            } else {
                                checked = Boolean.FALSE;
                            }
                        } else {
                            checked = Boolean.TRUE;
                        }
                        if (checked != null) {
                            AutofillValue value = AutofillValue.forToggle(checked);
                            host.manager().notifyValueChanged(view, id, value);
                        }
                    }
                }
                AutofillEntry previousEntry;
                if (previous != null) {
                    ActionTarget key = AutofillKeys.autofillValue;
                    Object found = previous.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    previousEntry = (AutofillEntry) found;
                } else {
                    previousEntry = null;
                }
                AutofillEntry currentEntry;
                if (current != null) {
                    ActionTarget key = AutofillKeys.autofillValue;
                    Object found = current.props.getOrNull(key);
                    if (found == null) {
                        found = null;
                    }
                    currentEntry = (AutofillEntry) found;
                } else {
                    currentEntry = null;
                }
                // Unlike text and toggle, a changed entry sends its value whatever the content
                // type.
                if (!Objects2.areEqual(previousEntry, currentEntry)) {
                    if (previousEntry == null) {
                        host.notifyVisibility(view, id, true);
                    } else if (currentEntry == null) {
                        host.notifyVisibility(view, id, false);
                    } else {
                        AutofillValue value = currentEntry.value;
                        host.manager().notifyValueChanged(view, id, value);
                    }
                }
            }
            // Focus is held as 0 or 1: a previous config with the focused key and a current one
            // without it gives 1 and 0, so the id is removed from pending. A null current always
            // counts as unfocused.
            int wasFocused = previous != null && previous.props.contains(AutofillKeys.focused) ? 1 : 0;
            if (current == null || !current.props.contains(AutofillKeys.focused)) {
                isFocused = 0;
            }
            if (wasFocused != isFocused) {
                TrackSet pending = tracker.pending;
                if (isFocused != 0) {
                    pending.add(id);
                } else {
                    pending.remove(id);
                }
            }
        }
    }
}
