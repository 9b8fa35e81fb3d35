/*
 * Stand-in for the media engine's media source event dispatcher: the listeners of a media source
 * for one window and period, each with the handler its events are posted to.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final Object mediaPeriodId;
    public final Handler handler;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, Object mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public EventDispatcher withParameters(int windowIndex, Object mediaPeriodId) {
        return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
    }
}
