/*
 * Holds three fixed times and some mutable play state: currentTime, state, pending and lastTime.
 * UNSET sets every time to Long.MIN_VALUE + 1 and state to 0. lastTime always starts at that same
 * value.
 */
package unnamed;

public final class PlaybackTimes {
    public final long firstTime;
    public final long secondTime;
    public final long thirdTime;
    public final qr buffer = new qr(2, (byte) 0);
    public long currentTime;
    public int state;
    public boolean pending;
    public long lastTime;
    public static final PlaybackTimes UNSET = new PlaybackTimes(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);

    public PlaybackTimes(long firstTime, long secondTime, long thirdTime, long currentTime, int state) {
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.currentTime = currentTime;
        this.state = state;
        this.lastTime = -9223372036854775807L;
    }
}
