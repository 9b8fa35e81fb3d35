/*
 * Stand-in (see Composer): a node that owns a graphics layer: whether it is attached, refresh
 * (redraws its layer; force redraws even when nothing changed), the layer, and the handler its
 * refresh failures go to (DispatchingFunction kind 28 and its default kind).
 */
package unnamed;

public class LayerOwnerNode {
    public NodeErrorHandler errorHandler;
    public LayerHandle layer;
    public boolean attached;
    public int refreshCount;

    public boolean isAttached() {
        return attached;
    }

    public void refresh(boolean force) {
        refreshCount++;
    }
}
