/*
 * Stand-in for the media engine's clock. The watchdogs only check that the player has one and
 * read SystemClock.elapsedRealtime() themselves, so this holds nothing: SYSTEM is the one clock.
 */
package unnamed;

public final class Clock {
    public static final Clock SYSTEM = new Clock();

    private Clock() {
    }
}
