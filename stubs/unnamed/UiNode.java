/*
 * Stand-in for the UI toolkit's layout node (UiNode) (see Composer): one emitted node of the tree that the
 * activity hosts. It keeps what the node setters give it (modifier, measure policy, locals, key
 * hash) and, read from its modifier's elements, what the screen shows and does: its text, content
 * description, click and key handlers, focusability and focus, and the semantics configuration
 * and id that they make. Layout and drawing do nothing here: every node's layout stage is idle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    /** The node class's companion, touched before a node is made. */
    public static final Object companion = new Object();

    /** A modifier element that gives its node text, handlers or focus. */
    public interface Semantics {
        void applyTo(UiNode node);
    }

    /** The node setter that emitting code passes to the node updater: the value's kind says what it sets. */
    public static final Object SET = new Object() {
        @Override
        public String toString() {
            return "UiNode.SET";
        }
    };

    /** Where a node is in a layout pass (the stand-in runs none: Idle). */
    public enum LayoutStage {
        Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
    }

    /** The node's layout state: its stage. */
    public static final class LayoutState {
        public LayoutStage stage = LayoutStage.Idle;
    }

    public final LayoutState layoutState = new LayoutState();
    /** The id of the node's semantics (its semantics node, TrackGroup, has the same). */
    public final int semanticsId = System.identityHashCode(this);
    /** The density where the node sits: LocalDensity in its locals (the display's until they are set). */
    public Density density = DisplayDensity.ofSystem();
    public Composer composer;
    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public Object modifier = Modifier.Companion;
    public Object measurePolicy;
    public Object locals;
    public int compositeKeyHash;
    public boolean attached = true;
    /** The node that had the focus when this one was made (FocusOwner.ensureFocus). */
    public UiNode opener;

    // What the modifier elements say.
    public String text;
    public String contentDescription;
    /** The state a semantics block describes (a progress bar's "0:12 / 3:20"). */
    public String stateDescription;
    public Object onClick;
    public Object onLongClick;
    public final ArrayList<Object> keyHandlers = new ArrayList<>();
    public final ArrayList<Object> previewKeyHandlers = new ArrayList<>();
    public final ArrayList<Object> focusListeners = new ArrayList<>();
    /** Focus-properties blocks (FocusSupport), run on FocusOptions when the focus looks at the node. */
    public final ArrayList<Object> focusPropertyBlocks = new ArrayList<>();
    public boolean focusable;
    public boolean enabled = true;
    public boolean selected;
    public Object focusRequester;
    /** The live nodes of the modifier's node elements, in chain order. */
    public final ArrayList<ModifierNode> modifierNodes = new ArrayList<>();
    private final ArrayList<Modifier> nodeElements = new ArrayList<>();

    /** Takes typed text (a String) when the node or one under it has the focus. */
    public Object onTextInput;

    /** Applies one node setter: the value's kind says what it sets. */
    public void set(Object setter, Object value) {
        if (value instanceof Modifier) {
            setModifier((Modifier) value);
        } else if (value instanceof PersistentMap) {
            locals = value;
            density = (Density) Composer.readLocal(value, DensityKey.localDensity);
        } else if (value instanceof Integer) {
            compositeKeyHash = (Integer) value;
        } else if (value != null) {
            measurePolicy = value;
        }
    }

    public void setModifier(Modifier m) {
        modifier = m;
        text = null;
        contentDescription = null;
        stateDescription = null;
        onClick = null;
        onLongClick = null;
        keyHandlers.clear();
        previewKeyHandlers.clear();
        focusListeners.clear();
        focusPropertyBlocks.clear();
        focusable = false;
        enabled = true;
        selected = false;
        focusRequester = null;
        onTextInput = null;
        ArrayList<ModifierNode> oldNodes = new ArrayList<>(modifierNodes);
        ArrayList<Modifier> oldElements = new ArrayList<>(nodeElements);
        modifierNodes.clear();
        nodeElements.clear();
        for (Modifier element : ModifierChain.elements(m)) {
            if (element instanceof ModifierNodeElement) {
                ModifierNodeElement e = (ModifierNodeElement) element;
                ModifierNode live = null;
                for (int i = 0; i < oldElements.size(); i++) {
                    if (oldElements.get(i).getClass() == e.getClass()) {
                        live = oldNodes.remove(i);
                        Modifier was = oldElements.remove(i);
                        if (!was.equals(e)) {
                            e.update(live);
                        }
                        break;
                    }
                }
                if (live == null) {
                    live = e.create();
                    if (live != null) {
                        live.attach(this);
                    }
                }
                if (live != null) {
                    modifierNodes.add(live);
                    nodeElements.add(e);
                    if (live instanceof Semantics) {
                        ((Semantics) live).applyTo(this);
                    }
                }
            }
            if (element instanceof Semantics) {
                ((Semantics) element).applyTo(this);
            }
        }
        for (ModifierNode gone : oldNodes) {
            gone.detach();
        }
    }

    public List<Modifier> modifierElements() {
        return ModifierChain.elements(modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion);
    }

    /** Rebuilds every node's children from the node groups of the slot table. */
    void syncChildren(Composer.Group root) {
        children.clear();
        collect(root, this);
    }

    private static void collect(Composer.Group g, UiNode into) {
        for (Composer.Group c : g.children) {
            if (c.node != null && c.node != into) {
                UiNode n = c.node;
                n.parent = into;
                n.attached = true;
                into.children.add(n);
                n.children.clear();
                collect(c, n);
            } else {
                collect(c, into);
            }
        }
    }

    void detach() {
        attached = false;
        for (ModifierNode n : modifierNodes) {
            if (n.isAttached) {
                n.detach();
            }
        }
        FocusOwner owner = FocusOwner.of(this);
        if (owner != null && owner.focused == this) {
            owner.focused = null;
        }
    }

    /** The z index (the stand-in draws nothing, so every node is at 0). */
    public float x() {
        return 0F;
    }

    /** The place order: the node's index among its parent's children. */
    public int v() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    public UiNode parentNode() {
        return parent;
    }

    /** The semantics configuration of what the node shows: its text, description, selection and state. */
    public TrackSource semanticsConfig() {
        TrackSource config = new TrackSource();
        if (text != null) {
            config.props.set(ActionTarget.TEXT, text);
        }
        if (contentDescription != null) {
            config.props.set(ActionTarget.CONTENT_DESCRIPTION, contentDescription);
        }
        if (selected) {
            config.props.set(ActionTarget.SELECTED, true);
        }
        if (!enabled) {
            config.props.set(ActionTarget.DISABLED, kotlin.Unit.INSTANCE);
        }
        return config;
    }

    public UiNode root() {
        UiNode n = this;
        while (n.parent != null) {
            n = n.parent;
        }
        return n;
    }

    public boolean isFocused() {
        FocusOwner owner = FocusOwner.of(this);
        return owner != null && owner.focused == this;
    }

    /** Every node under this one, depth first, in the order the screen lists them. */
    public void walk(List<UiNode> out) {
        out.add(this);
        for (UiNode c : children) {
            c.walk(out);
        }
    }
}
