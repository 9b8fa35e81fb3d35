/*
 * Part of the UI toolkit stand-in (see Composer): the subcomposition pieces that
 * SubcomposeStateHolder (compose ui's SubcomposeLayoutState) holds — the layout node's
 * subcompositions state it attaches to, and its three node callbacks (set root, set composition
 * context, set measure policy), bound to the holder by kind. The stand-in subcomposes nothing: no
 * SubcomposeLayout runs these callbacks, so they carry only their holder and kind.
 */
package unnamed;

/** A layout node's subcompositions state (DispatchHolder names its slot maps when it comes in). */
final class SessionManager {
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
