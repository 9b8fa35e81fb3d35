/*
 * Stand-in for the UI toolkit's semantics node: the layout node it describes (node), its id, its
 * semantics configuration, its parent, and whether it is still attached. childrenOf gives the
 * semantics nodes of the layout node's children (mask bit 4: leave out merged-away children; the
 * stand-in keeps no merging, so it gives them all).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrackGroup {
    public final Object outerNode;
    public final boolean mergingEnabled;
    public final UiNode node;
    public final TrackSource config;
    public final int id;
    public TrackGroup parent;
    public boolean isAttached = true;

    public TrackGroup(Object outerNode, boolean mergingEnabled, Object layoutNode, TrackSource config) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.node = layoutNode instanceof UiNode ? (UiNode) layoutNode : null;
        this.config = config;
        this.id = node != null ? System.identityHashCode(node) : System.identityHashCode(this);
    }

    public boolean isDetached() {
        return !isAttached;
    }

    public static List<TrackGroup> childrenOf(int mask, TrackGroup group) {
        List<TrackGroup> out = new ArrayList<>();
        if (group.node != null) {
            for (UiNode child : group.node.children) {
                TrackGroup childGroup = new TrackGroup(null, group.mergingEnabled, child, new TrackSource());
                childGroup.parent = group;
                out.add(childGroup);
            }
        }
        return out;
    }
}
