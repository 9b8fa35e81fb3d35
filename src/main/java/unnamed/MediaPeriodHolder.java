/*
 * Tracks one media period by window index and sequence number, and keeps the period id only when
 * it is an ad. `isReusable` compares a `TimelineUpdate` against what is held and returns true when
 * the update refers to something later. `handleTimelineChange` re-maps `windowIndex` onto a new
 * timeline, using the holder's `window` and `period` objects as scratch space that each call
 * overwrites.
 */
package unnamed;

public final class MediaPeriodHolder {
    public final PlaybackQueue holder;
    public boolean hasEnded;
    public boolean isPrepared;
    public long positionUs;
    public final String id;
    public int windowIndex;
    public MediaPeriodId mediaPeriodId;

    public MediaPeriodHolder(final PlaybackQueue holder, final String id, final int windowIndex, final MediaPeriodId mediaPeriodId) {
        this.holder = holder;
        this.id = id;
        this.windowIndex = windowIndex;
        // `positionUs` stores the period's sequence number, or −1 when there is no id.
        this.positionUs = mediaPeriodId == null ? -1L : mediaPeriodId.sequenceNumber;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public final boolean isReusable(final TimelineUpdate timelineUpdate) {
        final MediaPeriodId mediaPeriodId = timelineUpdate.mediaPeriodId;
        final Timeline timeline = timelineUpdate.timeline;
        // Without a period id, only the window index decides: the same window gives false, and a
        // different one gives true.
        if (mediaPeriodId == null) {
            if (this.windowIndex == timelineUpdate.windowIndex) {
                return false;
            }
        } else {
            final long positionUs = this.positionUs;
            if (positionUs == -1L) {
                return false;
            }
            // An update whose sequence number is beyond the stored one falls through to true;
            // otherwise a stored ad id is needed before anything later can be recognised.
            if (mediaPeriodId.sequenceNumber <= positionUs) {
                final MediaPeriodId mediaPeriodId2 = this.mediaPeriodId;
                if (mediaPeriodId2 == null) {
                    return false;
                }
                final int adGroupIndex = mediaPeriodId2.adGroupIndex;
                final int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
                final int indexOfPeriod2 = timeline.getIndexOfPeriod(mediaPeriodId2.periodUid);
                // The update must not be earlier in sequence or in period index. A later period is
                // accepted outright; within the same period the ad position decides.
                if (mediaPeriodId.sequenceNumber >= mediaPeriodId2.sequenceNumber && indexOfPeriod >= indexOfPeriod2) {
                    if (indexOfPeriod > indexOfPeriod2) {
                        return true;
                    }
                    if (mediaPeriodId.isAd()) {
                        final int adGroupIndex2 = mediaPeriodId.adGroupIndex;
                        final int adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
                        // A later ad group, or a later ad in the same group, counts as later. For
                        // example, stored group 1 ad 0 against update group 1 ad 2 gives true.
                        if (adGroupIndex2 > adGroupIndex || (adGroupIndex2 == adGroupIndex && adIndexInAdGroup > mediaPeriodId2.adIndexInAdGroup)) {
                            return true;
                        }
                    } else {
                        final int nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
                        // Content counts as later when there is no next ad group (−1) or when its
                        // next group is beyond the stored ad's group.
                        if (nextAdGroupIndex == -1 || nextAdGroupIndex > adGroupIndex) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
        }
        return true;
    }

    public final boolean handleTimelineChange(final Timeline oldTimeline, final Timeline newTimeline) {
        final int windowIndex = this.windowIndex;
        int windowIndex2;
        // While the old window exists, the first of its periods that is still present in the new
        // timeline supplies the new window index. An index already past the old timeline is kept
        // only if it fits in the new one.
        if (windowIndex < oldTimeline.getWindowCount()) {
            oldTimeline.getWindow(windowIndex, holder.window);
            // Stays -1 unless one of the window's periods still exists in the new timeline.
            windowIndex2 = -1;
            int periodIndex = holder.window.firstPeriodIndex;
            while (true) {
                if (periodIndex > holder.window.lastPeriodIndex) {
                    break;
                }
                final int indexOfPeriod = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                if (indexOfPeriod != -1) {
                    windowIndex2 = newTimeline.getPeriod(indexOfPeriod, holder.period, false).windowIndex;
                    break;
                }
                ++periodIndex;
            }
        } else {
            if (windowIndex >= newTimeline.getWindowCount()) {
                windowIndex2 = -1;
            } else {
                windowIndex2 = windowIndex;
            }
        }
        this.windowIndex = windowIndex2;
        if (windowIndex2 != -1) {
            final MediaPeriodId mediaPeriodId = this.mediaPeriodId;
            // True means the window was resolved and any stored ad period still exists in the new
            // timeline.
            if (mediaPeriodId == null || newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }
}
