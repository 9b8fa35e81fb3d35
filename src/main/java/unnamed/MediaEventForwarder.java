/*
 * Relays media load and DRM events from a child source to an EventDispatcher after translating
 * them into the holder's coordinates. Every callback first runs resolveMediaPeriod, which offsets
 * the window index by the holder's windowOffset and rewrites the period id with the holder's uid.
 * Events whose period the holder does not track are dropped. The rest are wrapped in a task and
 * posted to the dispatcher's handler, so delivery happens later rather than inside the callback.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventForwarder implements MediaEventListener, DrmEventListener {
    public final EventDispatcher eventDispatcher;
    /**
     * Read on every event, so the period list, uid and windowOffset in effect when an event
     * arrives decide its mapping.
     */
    public final SourceHolder mediaPeriodHolder;

    public MediaEventForwarder(EventDispatcher eventDispatcher, SourceHolder mediaPeriodHolder) {
        this.eventDispatcher = eventDispatcher;
        this.mediaPeriodHolder = mediaPeriodHolder;
    }

    /**
     * Started and completed loads share LoadEventTask and differ only in its last argument, 0 here
     * and 1 below.
     */
    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new LoadEventTask(this, resolved, loadInfo, loadData, 0));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new LoadEventTask(this, resolved, loadInfo, loadData, 1));
        }
    }

    /**
     * The error and the cancel flag are carried into the task unchanged.
     */
    @Override
    public final void onLoadError(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new LoadErrorTask(2, this, resolved, loadInfo, loadData, error, wasCanceled));
        }
    }

    /**
     * Shares PayloadTask with onDrmSessionError, which passes its Exception as the payload; the
     * last argument, 12 here and 13 there, tells the two apart.
     */
    @Override
    public final void onUpstreamFormatChanged(int windowIndex, MediaPeriodKey periodId, SpanOwner spanOwner) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new PayloadTask(this, resolved, spanOwner, 12));
        }
    }

    /**
     * Keys loaded and session released both use DrmEventTask, with 1 here and 0 for release.
     */
    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodKey periodId) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new DrmEventTask(this, resolved, 1));
        }
    }

    /**
     * retryCount is passed through as the task's first argument.
     */
    @Override
    public final void onLoadRetried(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, LoadData loadData, int retryCount) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new RetryTask(retryCount, this, resolved, loadInfo, loadData, 2));
        }
    }

    // Maps a child period id into the holder's id space; null when no matching period is known.
    public final Pair resolveMediaPeriod(int windowIndex, MediaPeriodKey periodId) {
        // A null periodId skips the search and forwards only the shifted window index with a null
        // id; for example, windowOffset 3 and windowIndex 1 give 4.
        SourceHolder holder = this.mediaPeriodHolder;
        MediaPeriodKey resolvedId = null;
        if (periodId != null) {
            int index = 0;
            while (true) {
                if (index >= holder.mediaPeriods.size()) {
                    break;
                }
                // Matches on windowSequenceNumber only, and the first matching period in the
                // holder's list wins.
                if (((MediaPeriodKey) holder.mediaPeriods.get(index)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    Object periodUid = periodId.periodUid;
                    Object holderUid = holder.uid;
                    int count = Counters.count;
                    // The new period uid is a Pair of the holder's uid and the child's uid, so
                    // equal child uids from holders with different uids map to different ids.
                    resolvedId = periodId.copyWithUid(Pair.create(holderUid, periodUid));
                    break;
                }
                index++;
            }
            // Returning null here, rather than the offset index alone, is what makes every
            // callback skip posting.
            if (resolvedId == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(holder.windowOffset + windowIndex), resolvedId);
    }

    @Override
    public final void onDrmSessionError(int windowIndex, MediaPeriodKey periodId, Exception error) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new PayloadTask(this, resolved, error, 13));
        }
    }

    /**
     * Upstream discard and downstream format change both use MediaFormatTask, with 1 here and 0
     * for the format change.
     */
    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodKey periodId, LoadData loadData) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new MediaFormatTask(this, resolved, loadData, 1));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey periodId, LoadData loadData) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new MediaFormatTask(this, resolved, loadData, 0));
        }
    }

    /**
     * The acquired session's state is forwarded as the task's third argument.
     */
    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodKey periodId, int state) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new DrmAcquiredTask(this, resolved, state, 4));
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodKey periodId) {
        Pair resolved = resolveMediaPeriod(windowIndex, periodId);
        if (resolved != null) {
            this.eventDispatcher.handler.post(new DrmEventTask(this, resolved, 0));
        }
    }
}
