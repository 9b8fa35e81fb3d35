/*
 * Pairs a tag with a holder for a media-metrics log session id, which starts as
 * LOG_SESSION_ID_NONE on API 31 and above. Below API 31 the holder is null, so getSessionId may
 * only be called on API 31 and above. PRELOAD is a shared instance tagged "preload".
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSession {
    public final String tag;
    public final LogSessionIdHolder sessionIdHolder;


    public LogSession(String tag) {
        this.tag = tag;
        LogSessionIdHolder holder = null;
        if (Build.VERSION.SDK_INT >= 31) {
            holder = new LogSessionIdHolder();
            holder.sessionId = LogSessionId.LOG_SESSION_ID_NONE;

        }

        this.sessionIdHolder = holder;

    }

    public final synchronized LogSessionId getSessionId() {
        LogSessionIdHolder holder = this.sessionIdHolder;
        return (LogSessionId) holder.sessionId;
    }

    public static final LogSession PRELOAD;

    static {
        new LogSession("");
        PRELOAD = new LogSession("preload");
    }
}
