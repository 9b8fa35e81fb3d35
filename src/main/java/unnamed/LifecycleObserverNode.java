/*
 * Modifier node holding a callback and two observers built with kinds 0 and 1; install hands the
 * kind 1 observer to register and then the kind 0 observer to observe.
 */
package unnamed;

public final class LifecycleObserverNode extends ModifierNode implements NodeMarker, TraversableNode, LifecycleAware {
    public Callback3 state;
    public final StateObserver onStartObserver;
    public final StateObserver onStopObserver;

    public LifecycleObserverNode(Callback3 callback3) {
        this.state = callback3;
        this.onStartObserver = new StateObserver(this, 0);
        this.onStopObserver = new StateObserver(this, 1);
    }

    @Override
    public final void install(ObserverRegistry observerRegistry) {
        observerRegistry.register(this.onStopObserver);
        observerRegistry.observe(this.onStartObserver);
    }
}
