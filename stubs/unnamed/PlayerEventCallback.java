/*
 * Stand-in for the media engine's listener-set event: what a player sends to each of its listeners
 * (ListenerRegistry.send takes it as event::invoke).
 */
package unnamed;

public interface PlayerEventCallback {
    void invoke(Object listener);
}
