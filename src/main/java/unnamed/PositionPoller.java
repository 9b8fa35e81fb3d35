/*
 * Watches the player while it is in playback state 2 with play-when-ready set and no suppression,
 * and detects when its reported position stops changing. Each poll builds a snapshot of item uid,
 * window and period index, position and buffered amount. A changed snapshot is stored and message
 * 1 is rescheduled on the poll handler after intervalMs; a snapshot unchanged for at least
 * intervalMs sends a PollTask event with code 1003. Outside that state, pending polls are removed
 * and tracking resets.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionPoller implements PositionWatch {
    public final PollerComponents player;
    public final int intervalMs;
    public boolean started;
    public long lastUpdateTimeMs;
    public Object lastItem;
    public int lastWindowIndex;
    public int lastPeriodIndex;
    public long lastPositionMs;
    public long lastBufferedMs;

    public PositionPoller(final PollerComponents player, final int intervalMs) {
        this.player = player;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void poll() {
        final PollerComponents player = this.player;
        final PollHandler pollHandler = (PollHandler)player.handler;
        final PrefsWrapper prefsWrapper = (PrefsWrapper)player.player;
        if (prefsWrapper.getPlaybackState() == 2 && prefsWrapper.getPlayWhenReady() && prefsWrapper.getSuppressionReason() == 0) {
            final Timeline timeline = prefsWrapper.getTimeline();
            Object uid;
            if (timeline.isEmpty()) {
                uid = null;
            }
            else {
                uid = timeline.getUid(prefsWrapper.getCurrentIndex());
            }
            final int windowIndex = prefsWrapper.getWindowIndex();
            final int periodIndex = prefsWrapper.getPeriodIndex();
            final long position = prefsWrapper.getPosition();
            // Buffered amount is measured past the offset-adjusted position: position 5000, offset
            // 1000 and buffered position 6000 give max 4000 and max2 2000, and both are clamped at
            // zero.
            final long max = Math.max(0L, position - prefsWrapper.getOffset());
            final long max2 = Math.max(0L, prefsWrapper.getBufferedPosition() - max);
            long n = position;
            if (uid != null) {
                n = position;
                if (windowIndex == -1) {
                    // With a window index of -1 the position is made relative to the current
                    // period by subtracting that period's offset, converted from microseconds.
                    n = position - FutureTransforms.toMillis(timeline.getPeriod(uid, (PeriodInfo)player.period).offsetUs);
                }
            }
            ((Clock)player.clock).getClass();
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.started && Objects.equals(uid, this.lastItem) && windowIndex == this.lastWindowIndex && periodIndex == this.lastPeriodIndex && n == this.lastPositionMs && max2 == this.lastBufferedMs) {
                // lastUpdateTimeMs is kept from the first identical snapshot, so this fires on
                // every poll once the same values have lasted intervalMs.
                if (elapsedRealtime - this.lastUpdateTimeMs >= this.intervalMs) {
                    final ErrorForwarder eventSink = player.events;
                    final PlaybackStuckException pollTask = new PlaybackStuckException(1, this.intervalMs);
                    eventSink.target.reportError(new PlaybackFailure(2, pollTask, 1003));
                }
            }
            else {
                this.started = true;
                this.lastUpdateTimeMs = elapsedRealtime;
                this.lastItem = uid;
                this.lastWindowIndex = windowIndex;
                this.lastPeriodIndex = periodIndex;
                this.lastPositionMs = n;
                this.lastBufferedMs = max2;
                pollHandler.removeMessages(1);
                pollHandler.handler.sendEmptyMessageDelayed(1, (long)this.intervalMs);
            }
        }
        else {
            if (this.started) {
                pollHandler.removeMessages(1);
            }
            this.started = false;
        }
    }
}
