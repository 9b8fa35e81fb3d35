/*
 * Stand-in for the media engine's forwarding timeline: a timeline that answers everything from the
 * timeline it wraps; subclasses (ClippedTimeline) change what they need.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    protected ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
