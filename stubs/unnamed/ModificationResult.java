/*
 * Stand-in for the immutable-collections library's trie update result: the new node and the size
 * change.
 */
package unnamed;

public final class ModificationResult {
    public final Object node;
    public final int sizeDelta;

    public ModificationResult(Object node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
