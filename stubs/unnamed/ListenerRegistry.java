/*
 * Stand-in for the media engine's listener set: the listeners of a player, told of each event on
 * the player's thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface Event {
        void invoke(PlayerEventListener listener);
    }

    /** Adds a listener (the session code's name for it). */
    public void schedule(PlayerEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void send(Event event) {
        for (PlayerEventListener l : listeners) event.invoke(l);
    }
}
