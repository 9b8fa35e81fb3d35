/*
 * Stand-in for androidx.work.impl.background.systemalarm.SystemAlarmService (the work library's
 * alarm-driven scheduler service; not reachable): the work manager stand-in schedules on its own
 * thread, so a command sent here (ConstraintProxy's constraint changes) only ends the service.
 */
package androidx.work.impl.background.systemalarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemAlarmService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
