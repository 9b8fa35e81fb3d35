/*
 * Stand-in (see Composer): a modifier node's link to the node that observes a value source for it
 * (DispatchingFunction kinds 11 and 12 refresh and release that link): whether it is attached, the
 * host node, the source it reads, and the ruler it is registered under.
 */
package unnamed;

public class ObservedNodeHolder {
    public HostNode node;
    public ObservedSource source;
    public i91 scope;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
