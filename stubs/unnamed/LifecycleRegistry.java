/*
 * Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, served only as an AAR): a
 * Lifecycle whose state the owner moves with handleLifecycleEvent or setCurrentState. Observers
 * are brought to the current state when added and hear every event of a later move, in order of
 * addition going up and in reverse order going down.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a Lifecycle state that the owner moves with setCurrentState or handleLifecycleEvent; on
 * each move, every tracked observer is stepped one event at a time to the new state.
 */
public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> owner;
    private final LinkedHashMap<LifecycleObserver, Tracked> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    /**
     * This stub ignores enforceMainThread, unlike androidx, which then throws when a call comes
     * off the main thread.
     */
    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = new WeakReference<>(owner);
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this(owner, true);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Tracked tracked = new Tracked(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, tracked);
        tracked.moveTo(state, this.owner.get());
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private void moveTo(State next) {
        if (state == next) return;
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        List<Tracked> order = new ArrayList<>(observers.values());
        boolean down = !order.isEmpty() && order.get(0).state.compareTo(next) > 0;
        if (down) java.util.Collections.reverse(order);
        for (Tracked tracked : order) {
            if (observers.containsValue(tracked)) tracked.moveTo(state, this.owner.get());
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private static final class Tracked {
        final LifecycleEventObserver observer;
        State state;

        Tracked(LifecycleObserver observer, State state) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = state;
        }

        void moveTo(State target, LifecycleOwner owner) {
            while (state.compareTo(target) < 0) {
                Event up = Event.upFrom(state);
                state = up.getTargetState();
                observer.onStateChanged(owner, up);
            }
            while (state.compareTo(target) > 0) {
                Event down = Event.downFrom(state);
                state = down.getTargetState();
                observer.onStateChanged(owner, down);
            }
        }
    }
}
