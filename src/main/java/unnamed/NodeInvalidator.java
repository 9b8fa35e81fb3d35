/*
 * Walks the layout tree to let delegates of nodes flagged with bit 0x20 visit, and queues a single
 * invalidation job on the owner. visitSubtree uses an explicit ObjectList stack for a depth-first
 * walk, with a second stack for branching delegate chains. A visitor can cut off the descent below
 * any node. scheduleInvalidate uses invalidationPending so repeated calls queue at most one job
 * while the flag stays set.
 */
package unnamed;

public final class NodeInvalidator {

    public final AndroidOwner owner;
    public boolean invalidationPending = false;

    public InvalidationQueue dirtyPrimary = null;
    public InvalidationQueue dirtySecondary = null;

    public InvalidationQueue dirtyTertiary = null;
    public InvalidationQueue dirtyQuaternary = null;

    public NodeInvalidator(AndroidOwner owner) {
        this.owner = owner;
    }

    public static void visitSubtree(LayoutNode node, NodeVisitor visitor) {
        // An unattached node is reported through Logger2, but the walk still runs.
        if (!node.nodes.isAttached) {
            Logger2.reportError("visitSubtreeIf called on an unattached node");
        }

        // The stack starts with 16 slots, and nodes are popped from its end, so deep trees are
        // walked without recursion in depth-first order.
        ObjectList stack = new ObjectList(new LayoutNode[16]);
        LayoutNode root = node.nodes;
        LayoutNode parent = root.parent;
        // With no parent the walk begins at root's children; otherwise it begins at the parent
        // itself.
        if (parent == null) {
            CoroutineLauncher.pushChildren(stack, root);
        } else {
            stack.add(parent);
        }

        outer:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }

            LayoutNode current = (LayoutNode) stack.removeAt(size - 1);
            // Only nodes whose childMask has bit 0x20 start a delegate search; other nodes just
            // have their children pushed.
            if ((current.childMask & 0x20) != 0) {
                // Climbs from current toward the root while nodes stay attached. For each ancestor
                // whose selfMask has bit 0x20, it follows that ancestor's delegate chain with
                // cursor.
                for (LayoutNode anchor = current; anchor != null && anchor.isAttached; anchor = anchor.parent) {
                    if ((anchor.selfMask & 0x20) != 0) {
                        ObjectList backStack = null;
                        LayoutNode cursor = anchor;
                        while (cursor != null) {
                            if (cursor instanceof DelegatingNode) {
                                // A visitor that returns true skips the children of this node.
                                if (((DelegatingNode) cursor).getDelegate().visit(visitor)) {
                                    continue outer;
                                }
                            } else if ((cursor.selfMask & 0x20) != 0 && (cursor instanceof AggregateNode)) {
                                AggregateNode aggregate = (AggregateNode) cursor;
                                LayoutNode child = aggregate.firstChild;
                                LayoutNode singleChild = null;
                                int markedCount = 0;
                                while (child != null) {
                                    if ((child.selfMask & 0x20) != 0) {
                                        markedCount++;
                                        if (markedCount == 1) {
                                            singleChild = child;
                                        } else {
                                            if (backStack == null) {
                                                backStack = new ObjectList(new LayoutNode[16]);
                                            }
                                            if (singleChild != null) {
                                                backStack.add(singleChild);
                                                singleChild = null;
                                            }
                                            backStack.add(child);
                                        }
                                    }
                                    child = child.parent;
                                }
                                if (markedCount == 1) {
                                    cursor = singleChild;
                                    continue;
                                }
                            }
                            // Takes the next pending delegate from backStack; the inner walk ends
                            // once cursor is null.
                            cursor = CoroutineLauncher.pop(backStack);
                        }
                    }
                }
            }
            // Reached only when no visitor asked to skip, so current's children join the stack for
            // later pops.
            CoroutineLauncher.pushChildren(stack, current);
        }
    }

    /**
     * Only a call made while invalidationPending is false does anything. It adds a Mapper built
     * from 24 and this invalidator to owner.invalidationQueue, unless the queue already contains
     * an equal job.
     */
    public final void scheduleInvalidate() {
        if (!invalidationPending) {
            invalidationPending = true;
            Mapper job = new Mapper(24, this);
            InvalidationQueue queue = owner.invalidationQueue;
            if (!queue.contains(job)) {
                queue.add(job);
            }
        }
    }
}
