/*
 * Watches for playback that has reached the end of the current item while the player still reports
 * playing, and raises a PlaybackStuckException if that lasts for intervalMs. Each reportPosition
 * call takes position and duration from the timeline or the player. It then either queues message
 * 3 for when the remaining time should run out, or starts or checks a pending timer keyed by
 * period uid, window index and period index. The last* fields and pendingSinceMs only matter while
 * isReportPending is true.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionReporter implements PositionWatch {
    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastPeriodIndex;
    public final PollerComponents playerContext;
    public final int intervalMs;
    public boolean isReportPending;
    public long pendingSinceMs;

    public PositionReporter(PollerComponents context, int i) {
        this.playerContext = context;
        this.intervalMs = i;
    }

    @Override
    public final void reportPosition() {
        PollerComponents context = this.playerContext;
        PeriodInfo player = (PeriodInfo) context.period;
        PollHandler messageHandler = context.handler;
        PrefsWrapper playerImpl = context.player;
        Timeline timeline = playerImpl.getTimeline();
        Object obj = null;
        if (!timeline.isEmpty()) {
            obj = timeline.getUid(playerImpl.getCurrentIndex());
        }
        int windowIndex = playerImpl.getWindowIndex();
        int periodIndex = playerImpl.getPeriodIndex();
        long positionMs = playerImpl.getCurrentPosition();
        // Marks an unknown duration. It stays so when neither branch below assigns one, and then
        // no message is queued.
        long durationMs = -9223372036854775807L;
        // With a period uid but window index -1, position is made relative to the period by
        // subtracting its offset, and the period's own duration is used.
        if (obj == null || windowIndex != -1) {
            if (windowIndex != -1) {
                durationMs = playerImpl.getDuration();
            }
        } else {
            timeline.getPeriod(obj, player);
            positionMs -= FutureTransforms.toMillis(player.offsetUs);
            durationMs = FutureTransforms.toMillis(player.durationUs);
        }
        boolean playing = playerImpl.isPlaying();
        if (!playing || durationMs == -9223372036854775807L || positionMs < durationMs) {
            messageHandler.removeMessages(3);
            if (playing && durationMs != -9223372036854775807L) {
                // The delay is the remaining media time divided by speed and rounded up: duration
                // 10000, position 4000 and speed 2.0 give 3000 ms.
                int delayMs = (int) Math.ceil((durationMs - positionMs) / playerImpl.getSpeed());
                messageHandler.handler.sendEmptyMessageDelayed(3, delayMs);
            }
            // Clearing the flag makes a later end-of-item detection start a fresh timer.
            this.isReportPending = false;
            return;
        }
        // The position has reached the duration while still playing: report once the same state lasts for the interval
        ((Clock) context.clock).getClass();
        // Elapsed time comes straight from SystemClock; the clock above is only null-checked by
        // getClass.
        long nowMs = SystemClock.elapsedRealtime();
        if (this.isReportPending && Objects.equals(obj, this.lastPeriodUid) && windowIndex == this.lastWindowIndex && periodIndex == this.lastPeriodIndex) {
            // Before intervalMs has passed this returns without queuing anything, and the message
            // queued when the timer started still stands.
            if (nowMs - this.pendingSinceMs >= this.intervalMs) {
                ErrorForwarder errorForwarder = context.events;
                PlaybackStuckException exception = new PlaybackStuckException(3, this.intervalMs);
                errorForwarder.target.reportError(new PlaybackFailure(2, exception, 1003));
                return;
            }
            return;
        }
        // A new or changed state restarts the timer and queues a recheck after intervalMs.
        this.isReportPending = true;
        this.pendingSinceMs = nowMs;
        this.lastPeriodUid = obj;
        this.lastWindowIndex = windowIndex;
        this.lastPeriodIndex = periodIndex;
        messageHandler.removeMessages(3);
        messageHandler.handler.sendEmptyMessageDelayed(3, this.intervalMs);
    }
}
