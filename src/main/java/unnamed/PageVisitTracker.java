/*
 * Two-argument callback that feeds remote-page events into a PageTracker for the session held in a
 * ContinuationOwner. Kind 0 records a visit per id for every event other than "page". It counts
 * distinct ids and reschedules a timeout at most once a minute. Any other kind marks the page
 * visible on a "page" event for the current form session. Both branches act only when the held
 * session is the tracker's current one, and both fail when the holder is empty.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;
import android.os.SystemClock;

import java.util.Map;

public final class PageVisitTracker implements SuspendFunction {
    public final int kind;
    public final PageTracker tracker;
    public final ContinuationOwner sessionHolder;

    public PageVisitTracker(PageTracker entityGraphActivity, ContinuationOwner continuationOwner, int i) {
        this.kind = i;
        this.tracker = entityGraphActivity;
        this.sessionHolder = continuationOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteIdleTask handleLoadResult;
        switch (this.kind) {
            case 0:
                String uuid = (String) obj;
                String str = (String) obj2;
                uuid.getClass();
                str.getClass();
                // Kind 0 ignores "page" events entirely, while the other kind reacts only to them.
                if (!str.equals("page")) {
                    RemoteInputServer remoteInputServer = (RemoteInputServer) this.sessionHolder.value;
                    if (remoteInputServer == null) {
                        // An empty session holder ends the call with an exception instead of
                        // returning Unit.
                        Objects2.fail("session");
                        throw null;
                    }
                    PageTracker pageTracker = this.tracker;
                    AttemptCounter pageCount = pageTracker.pageCount;
                    AttemptCounter trackCount = pageTracker.trackCount;
                    Map map = pageTracker.visited;
                    // Events from a session that is no longer the tracker's current one are
                    // dropped.
                    if (((RemoteInputServer) pageTracker.sessionState.getValue()) == remoteInputServer) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The timestamp is refreshed for every event, but pageCount grows only on
                        // an id's first sighting, while trackCount is the number of distinct ids.
                        // The ids A, A, B give trackCount 1, 1, 2 and raise pageCount by 1, 0, 1.
                        // The announcement is made only when hasRemote is false.
                        boolean z = !map.containsKey(uuid);
                        map.put(uuid, Long.valueOf(elapsedRealtime));
                        trackCount.set(map.size());
                        if (z) {
                            pageCount.set(pageCount.get() + 1);
                            if (!pageTracker.hasRemote()) {
                                pageTracker.announcer.announce("已有手机连入遥控（共 " + trackCount.get() + " 台）");
                            }
                        }
                        // Throttled to once per 60000 ms since lastPostTime. Any pending timeout
                        // is removed before the new one is posted 1800000 ms ahead, so at most one
                        // is ever queued.
                        if (elapsedRealtime - pageTracker.lastPostTime >= 60000) {
                            Handler handler = pageTracker.handler;
                            RemoteIdleTask handleLoadResult2 = pageTracker.timeoutTask;
                            if (handleLoadResult2 != null) {
                                handler.removeCallbacks(handleLoadResult2);
                            }
                            pageTracker.lastPostTime = SystemClock.elapsedRealtime();
                            handleLoadResult = new RemoteIdleTask(pageTracker, 0);
                            handler.postDelayed(handleLoadResult, 1800000L);
                            pageTracker.timeoutTask = handleLoadResult;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                str2.getClass();
                str3.getClass();
                // This branch compares against formSession rather than sessionState.
                RemoteInputServer remoteInputServer2 = (RemoteInputServer) this.tracker.formSession.getValue();
                RemoteInputServer remoteInputServer3 = (RemoteInputServer) this.sessionHolder.value;
                if (remoteInputServer3 == null) {
                    Objects2.fail("form");
                    throw null;
                } else if (remoteInputServer2 == remoteInputServer3 && str3.equals("page")) {
                    this.tracker.pageVisible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
