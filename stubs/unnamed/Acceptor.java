/*
 * Stand-in for a one-argument consumer: the event a listener set sends to each of its listeners.
 */
package unnamed;

public interface Acceptor {
    void accept(Object value);
}
