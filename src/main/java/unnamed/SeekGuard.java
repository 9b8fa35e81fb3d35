/*
 * A seek the player has yet to carry out (MainActivity.cacheManager): the position asked for, in
 * ms as a Long, or null with none. The player's position jump that lands near it (PlayerListener2)
 * and every item transition reset it; the playback watchdog waits while one is pending.
 */
package unnamed;

public final class SeekGuard {
    public Object pendingPosition;

    public void reset() {
        pendingPosition = null;
    }
}
