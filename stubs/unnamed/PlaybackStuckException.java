/*
 * Stand-in for the media engine's stuck-player exception: which watchdog found the player stuck
 * (1 buffering, 3 playing past the end of its item) and for how long (timeoutMs).
 */
package unnamed;

public final class PlaybackStuckException extends IllegalStateException {
    public final int stuckType;
    public final int timeoutMs;

    public PlaybackStuckException(int stuckType, int timeoutMs) {
        super("Player stuck (type " + stuckType + ") for " + timeoutMs + " ms");
        this.stuckType = stuckType;
        this.timeoutMs = timeoutMs;
    }
}
