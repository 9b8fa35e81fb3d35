/*
 * Node element that builds a NodeLayout around a NodeBinding produced by factory.create(key), and
 * on update swaps in a freshly created binding. Two elements compare equal when both key and
 * factory match.
 */
package unnamed;

final class LayoutNodeElement extends NodeElement {
    public final LoadDispatcher key;
    public final NodeFactory factory;

    public LayoutNodeElement(LoadDispatcher key, NodeFactory factory) {
        this.key = key;
        this.factory = factory;
    }


    @Override
    public final ModifierNode createNode() {
        // The binding is assigned to the node before attach is called, so the node already refers
        // to it while it attaches.
        NodeBinding binding = this.factory.create(this.key);
        NodeLayout node = new NodeLayout();
        node.binding = binding;
        node.attach(binding);
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayoutNodeElement)) return false;
        LayoutNodeElement other = (LayoutNodeElement) obj;
        if (!Objects2.areEqual(this.key, other.key)) return false;
        if (!Objects2.areEqual(this.factory, other.factory)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on both key and factory, so it throws if either is null, even
        // though equals compares them through Objects2.areEqual.
        int result = 31 * this.key.hashCode();
        return result + this.factory.hashCode();
    }

    @Override
    public final void updateNode(ModifierNode node) {
        NodeLayout layout = (NodeLayout) node;
        // A new binding is created on every update, even when key and factory are unchanged. The
        // old binding is detached before the field is replaced, so the layout never has two
        // attached at once.
        NodeBinding nextBinding = this.factory.create(this.key);
        layout.detach(layout.binding);
        layout.binding = nextBinding;
        layout.attach(nextBinding);
    }
}
