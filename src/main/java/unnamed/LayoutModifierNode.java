/*
 * Holds a weight, spec and owner for a node that delegates to one Wrapper, built in the
 * constructor around a new Store and a Callback that points back at this node. attach passes the
 * owner on to the given callback, and all four status queries always answer false.
 */
package unnamed;

public final class LayoutModifierNode extends AggregateNode implements PlayerController {
    public Sheet sheet;
    public float weight;
    public Spec spec;
    public Owner owner;
    public final Wrapper wrapper;

    public LayoutModifierNode(float weight, Spec spec, Owner owner) {
        this.weight = weight;
        this.spec = spec;
        this.owner = owner;
        Callback callback = new Callback(11, this);
        Wrapper wrapper = new Wrapper(new Store(), callback);
        addDelegate(wrapper);
        this.wrapper = wrapper;
    }

    @Override
    public final void attach(ActionCallback2 actionCallback2) {
        PlayerUtils.applyOwner(actionCallback2, owner);
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }
}
