/*
 * The value an event callback receives (DispatchingFunction kind 3 takes it and does nothing with
 * it): the event's name and its data.
 */
package unnamed;

public final class EventPayload {
    public final String name;
    public final Object data;

    public EventPayload(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
