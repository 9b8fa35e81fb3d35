/*
 * Stand-in for the UI toolkit's delegating modifier node (see Composer): a node that hands parts of
 * its work to nodes it delegates to (addNode), kept as a chain from firstChild; they are attached
 * to its UI node and detached with it. aggregateFlags are the node kinds it takes on itself; a kind
 * update passes the other kinds on to its delegates (NodeKinds).
 */
package unnamed;

public abstract class AggregateNode extends ModifierNode {
    public ModifierNode firstChild;
    public int aggregateFlags;

    /** Delegates to node: it joins the chain and is attached while this node is. */
    public <T extends ModifierNode> T addNode(T node) {
        node.parent = this;
        if (firstChild == null) {
            firstChild = node;
        } else {
            ModifierNode last = firstChild;
            while (last.next != null) {
                last = last.next;
            }
            last.next = node;
        }
        if (isAttached && this.node != null) {
            node.attach(this.node);
        }
        return node;
    }

    @Override
    public void onAttach() {
        for (ModifierNode d = firstChild; d != null; d = d.next) {
            if (!d.isAttached) {
                d.attach(node);
            }
        }
    }

    @Override
    public void onDetach() {
        for (ModifierNode d = firstChild; d != null; d = d.next) {
            if (d.isAttached) {
                d.detach();
            }
        }
    }
}
