/*
 * Stand-in for the immutable-collections library's persistent ordered set: its first and last
 * keys (leftSlot, rightSlot; MediaHelper.MODE_SINGLE when empty) and a map from each key to the
 * ValuePair of its previous and next keys.
 */
package unnamed;

public final class HolderState {
    public final Object leftSlot;
    public final Object rightSlot;
    public final PersistentMap2 map;

    public HolderState(Object leftSlot, Object rightSlot, PersistentMap2 map) {
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.map = map;
    }
}
