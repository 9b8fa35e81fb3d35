/*
 * Stand-in for the player's position watchdogs as their handler drives them: poll checks whether
 * a buffering player is stuck (message 1), reportPosition whether a playing player is stuck at the
 * end of its item (message 3).
 */
package unnamed;

public interface PositionWatch {
    default void poll() {
        throw new UnsupportedOperationException("poll");
    }

    default void reportPosition() {
        throw new UnsupportedOperationException("reportPosition");
    }
}
