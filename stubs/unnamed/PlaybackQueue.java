/*
 * Stand-in for the media engine's playback session manager as its sessions see it: the window and
 * period that timeline look-ups fill in, shared scratch space (MediaPeriodHolder re-maps a session's
 * window onto a new timeline through them).
 */
package unnamed;

public class PlaybackQueue {
    public final Window window = new Window();
    public final PeriodInfo period = new PeriodInfo();
}
