/*
 * Walks a linked chain of TreeNode from a start node up to and including an end node. As a
 * RemovalListener, it repairs both of its positions when nodes are removed during the walk.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterator extends RemovalListener implements Iterator {
    /**
     * 0 walks through next links, and any other value walks through previous links.
     */
    public final int direction;
    /**
     * End of the walk, returned last. Null means iteration stops after the current node.
     */
    public TreeNode nextNode;
    public TreeNode currentNode;

    public TreeNodeIterator(TreeNode treeNode, TreeNode treeNode2, int direction) {
        super();
        this.direction = direction;
        this.nextNode = treeNode2;
        this.currentNode = treeNode;
    }

    @Override
    public final void onRemoved(TreeNode treeNode) {
        // Removing the node that is both current and end clears both positions, so the later
        // checks see nulls and iteration ends.
        if (nextNode == treeNode && treeNode == currentNode) {
            nextNode = null;
            currentNode = null;
        }

        if (nextNode == treeNode) {
            // step the end marker back against the walking direction
            nextNode = direction == 0 ? nextNode.previous : nextNode.next;
        }

        // A removed current node is replaced by its neighbour in walking order, or iteration ends
        // if it was the end node.
        if (currentNode == treeNode) {
            if (currentNode == nextNode || nextNode == null) {
                currentNode = null;
            } else {
                currentNode = neighborOf(currentNode);
            }
        }
    }

    public final TreeNode neighborOf(TreeNode treeNode) {
        return direction == 0 ? treeNode.next : treeNode.previous;
    }

    @Override
    public final boolean hasNext() {
        return currentNode != null;
    }

    @Override
    public final Object next() {
        TreeNode treeNode = currentNode;
        if (currentNode == nextNode || nextNode == null) {
            currentNode = null;
        } else {
            currentNode = neighborOf(currentNode);
        }

        return treeNode;
    }
}
