/*
 * Part of the UI toolkit stand-in (see Composer): the subcomposition pieces that
 * SubcomposeStateHolder (compose ui's SubcomposeLayoutState) holds — the layout node's
 * subcompositions state it attaches to, and its three node callbacks (set root, set composition
 * context, set measure policy), bound to the holder by kind. The stand-in subcomposes nothing: no
 * SubcomposeLayout runs these callbacks, so they carry only their holder and kind.
 */
package unnamed;

/**
 * A layout node's subcompositions state: the node of each slot id and the state of each node
 * (DispatchHolder, a precomposed slot's handle, finds its slot's state through both).
 */
final class SessionManager {
    final java.util.LinkedHashMap<Object, ComposeNode> sessionIdMap = new java.util.LinkedHashMap<>();
    final java.util.LinkedHashMap<ComposeNode, ContentState> sessions = new java.util.LinkedHashMap<>();

    /** Lets a precomposed slot go: its node and that node's state are dropped. */
    static void detach(SessionManager manager, Object slotId) {
        ComposeNode node = manager.sessionIdMap.remove(slotId);
        if (node != null) {
            manager.sessions.remove(node);
        }
    }
}

/** One of a SubcomposeStateHolder's node callbacks: kind 0, 1 or 2. */
final class SubcomposeSlotLambda {
    final SubcomposeStateHolder holder;
    final int kind;

    SubcomposeSlotLambda(SubcomposeStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
