/*
 * Stand-in for the media engine's parts that its stuck-player watchdogs (PositionPoller,
 * PositionReporter) read: the player, the handler their recheck messages go through, a scratch
 * period to fill, the clock, and where a stuck player's failure is reported.
 */
package unnamed;

public final class PollerComponents {
    public final PrefsWrapper player;
    public final PollHandler handler;
    public final PeriodInfo period = new PeriodInfo();
    public final Clock clock = Clock.SYSTEM;
    public final ErrorForwarder events;

    public PollerComponents(PrefsWrapper player, ErrorForwarder events) {
        this.player = player;
        this.handler = new PollHandler(player.handler);
        this.events = events;
    }
}
