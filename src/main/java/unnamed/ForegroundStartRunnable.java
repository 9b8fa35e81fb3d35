/*
 * Moves the given system foreground service into the foreground with the stored id, notification
 * and service type, picking the call the running Android version supports.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartRunnable(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.id = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdk = Build.VERSION.SDK_INT;
        int foregroundServiceType = this.foregroundServiceType;
        Service systemForegroundService = this.service;
        Notification notification = this.notification;
        int id = this.id;
        // On API 29 and above, version helpers receive the foreground service type. Below 29, the
        // two-argument Service.startForeground is called, so the type is not passed.
        if (sdk >= 31) {
            ForegroundApi31Helper.startForeground(systemForegroundService, id, notification, foregroundServiceType);
            return;
        }
        if (sdk >= 29) {
            ForegroundApi29Helper.startForeground(systemForegroundService, id, notification, foregroundServiceType);
            return;
        }
        systemForegroundService.startForeground(id, notification);
    }
}
