/*
 * Stand-in for the media engine's timeline: the player's queue as windows and periods (one of
 * each per item here). Subclasses answer the counts and fill a PeriodInfo; the queue timeline the
 * player stand-in makes is QueueTimeline below.
 */
package unnamed;

import java.util.List;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /** Fills window with what this timeline knows of window windowIndex, and returns it. */
    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public Object getUid(int index) {
        return getUidOfPeriod(index);
    }

    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** A timeline of queue items, one window and one period each; durations known only for some. */
    public static final class QueueTimeline extends Timeline {
        private final List<ItemInfo> items;
        private final long[] durationsUs;

        public QueueTimeline(List<ItemInfo> items, long[] durationsUs) {
            this.items = items;
            this.durationsUs = durationsUs;
        }

        @Override
        public int getWindowCount() { return items.size(); }

        @Override
        public int getPeriodCount() { return items.size(); }

        /** Each item is one window over its one period, seekable once its duration is known. */
        @Override
        public Window getWindow(int index, Window window, long defaultPositionProjectionUs) {
            items.get(index);
            window.durationUs = durationsUs[index];
            window.positionInFirstPeriodUs = 0L;
            window.isSeekable = durationsUs[index] != Player.TIME_UNSET;
            window.isDynamic = false;
            window.isLive = false;
            return window;
        }

        @Override
        public PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
            ItemInfo item = items.get(index);
            long d = durationsUs[index];
            return period.set(setIds ? item.mediaId : null, setIds ? uidOf(index) : null, index, d, 0L, d == Player.TIME_UNSET);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            for (int i = 0; i < items.size(); i++) if (uidOf(i).equals(uid)) return i;
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int index) { return uidOf(index); }

        private Object uidOf(int index) { return index + ":" + items.get(index).mediaId; }
    }
}
