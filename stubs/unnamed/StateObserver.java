/*
 * Stand-in for the UI toolkit's focus-properties hooks of the focus restorer node (LifecycleObserverNode,
 * made by FocusRestorerElement), see Composer: the node's two blocks (StateObserver) that the focus
 * properties take — kind 1 on exit saves the node that held the focus inside the group, kind 0 on
 * enter gives the requester that focuses it again, else the node's fallback requester (state).
 */
package unnamed;

public final class StateObserver implements kotlin.jvm.functions.Function1<Object, Object> {
    public final LifecycleObserverNode node;
    public final int kind;
    /** Kind 1: the node inside the group that had the focus when it left. */
    public UiNode saved;

    public StateObserver(LifecycleObserverNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object step) {
        FocusOwner owner = node.node == null ? null : FocusOwner.of(node.node);
        if (kind == 1) {
            node.onStopObserver.saved = owner == null ? null : owner.focused;
            return kotlin.Unit.INSTANCE;
        }
        UiNode child = node.onStopObserver.saved;
        if (owner != null && child != null && child.attached && owner.focusables().contains(child)) {
            Callback3 restore = new Callback3();
            restore.attach(() -> {
                owner.requestFocus(child);
                return true;
            });
            return restore;
        }
        return node.state != null && node.state.isValid() ? node.state : Callback3.NONE;
    }
}

/** The focus properties as a focus-properties node sets its blocks: register the exit, observe the enter. */
interface ObserverRegistry {
    void register(Object onExit);

    void observe(Object onEnter);
}

/** A node that sets focus properties: install gives them its blocks (as a focus-properties block of its UI node). */
interface LifecycleAware extends UiNode.Semantics {
    void install(ObserverRegistry registry);

    @Override
    default void applyTo(UiNode node) {
        node.focusPropertyBlocks.add((ValueCallback) options -> {
            install((ObserverRegistry) options);
            return kotlin.Unit.INSTANCE;
        });
    }
}

/** A node a focus requester can find (the restorer's group). */
interface NodeMarker {
}

/** A node the traversals of the node tree can find by its kind. */
interface TraversableNode {
}
