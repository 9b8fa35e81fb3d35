/*
 * Part of the UI toolkit stand-in (see Composer): the modifier elements that give nodes what the
 * screen shows and does — click, focus, focus requesters, focus-changed and key handlers, semantics,
 * text input. The toolkit's modifier functions under their many names (clickable, focusable,
 * focusRequester, onFocusChanged, onKeyEvent, semantics ...) all come down to these.
 */
package unnamed;

public final class Elements {
    private Elements() {
    }

    /** Clicked by OK when focused; a clickable node can take the focus. */
    public static final class Click implements Modifier, UiNode.Semantics {
        public final Object onClick;
        public final Object onLongClick;
        public final boolean enabled;

        public Click(Object onClick, Object onLongClick, boolean enabled) {
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.enabled = enabled;
        }

        @Override
        public void applyTo(UiNode node) {
            node.onClick = onClick;
            node.onLongClick = onLongClick;
            node.focusable = true;
            node.enabled = enabled;
        }
    }

    public static final class Focusable implements Modifier, UiNode.Semantics {
        public final boolean enabled;

        public Focusable(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void applyTo(UiNode node) {
            node.focusable = enabled;
        }
    }

    /** Called with a Flag (focused, has focus) when the focus enters or leaves the node. */
    public static final class FocusChanged implements Modifier, UiNode.Semantics {
        public final Object handler;

        public FocusChanged(Object handler) {
            this.handler = handler;
        }

        @Override
        public void applyTo(UiNode node) {
            node.focusListeners.add(handler);
        }
    }

    /** Takes typed text (a String) while the node has the focus. */
    public static final class TextInput implements Modifier, UiNode.Semantics {
        public final Object onText;

        public TextInput(Object onText) {
            this.onText = onText;
        }

        @Override
        public void applyTo(UiNode node) {
            node.onTextInput = onText;
            node.focusable = true;
        }
    }

    /** The element that lets requester (a Callback3) focus this node. */
    public static final class FocusRequester extends ModifierNodeElement {
        public final Callback3 requester;

        public FocusRequester(Callback3 requester) {
            this.requester = requester;
        }

        @Override
        public ModifierNode create() {
            FocusRequesterNodeImpl n = new FocusRequesterNodeImpl();
            n.focusRequester = requester;
            return n;
        }

        @Override
        public void update(ModifierNode node) {
            FocusRequesterNodeImpl n = (FocusRequesterNodeImpl) node;
            n.detachRequester();
            n.focusRequester = requester;
            n.attachRequester();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FocusRequester && ((FocusRequester) o).requester == requester;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(requester);
        }
    }

    // ---- the modifier functions -----------------------------------------------------------------

    public static Modifier clickable(Modifier m, boolean enabled, Object onClick) {
        return m.then(new Click(onClick, null, enabled));
    }

    public static Modifier clickable(Modifier m, Object onClick) {
        return clickable(m, true, onClick);
    }

    public static Modifier combinedClickable(Modifier m, boolean enabled, Object onClick, Object onLongClick) {
        if (enabled && onClick instanceof Action && (onLongClick == null || onLongClick instanceof Action)) {
            return m.then(new ElementState(null, (Action) onClick, (Action) onLongClick, null, null));
        }
        return m.then(new Click(onClick, onLongClick, enabled));
    }

    public static Modifier focusable(Modifier m, boolean enabled) {
        return m.then(new Focusable(enabled));
    }

    public static Modifier focusRequester(Modifier m, Callback3 requester) {
        return m.then(new FocusRequester(requester));
    }

    public static Modifier onFocusChanged(Modifier m, Object handler) {
        return m.then(new FocusChanged(handler));
    }

    public static Modifier onKeyEvent(Modifier m, Object handler) {
        return m.then(new KeyElement(handler, false));
    }

    public static Modifier onPreviewKeyEvent(Modifier m, Object handler) {
        return m.then(new KeyElement(handler, true));
    }

    /** block is called with an ActionCallback2 (set content description, role ...). */
    public static Modifier semantics(Modifier m, Object block) {
        return m.then(new SemanticsElement(block));
    }

    public static Modifier textInput(Modifier m, Object onText) {
        return m.then(new TextInput(onText));
    }

    /** A node that shows text. */
    public static Modifier text(Modifier m, String text) {
        return m.then(new TextElement(text));
    }
}
