/*
 * Stand-in for androidx.work.impl.foreground.SystemForegroundService (the work library's foreground
 * service; an AAR on Google's repository, not reachable): a plain service that long-running work
 * moves into the foreground (ForegroundStartRunnable).
 */
package androidx.work.impl.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
