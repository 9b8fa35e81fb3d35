/*
 * Base for singly linked nodes keyed by a long, leaving linking and node creation to subclasses.
 */
package unnamed;

public abstract class LinkedNode {
    public LinkedNode next;
    public long key;

    public LinkedNode(long key) {
        this.key = key;
    }

    public abstract void linkTo(LinkedNode node);

    public abstract LinkedNode createNode(long key);
}
