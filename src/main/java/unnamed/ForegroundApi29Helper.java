/*
 * Moves a service into the foreground with its foreground service type, as API 29 and later take
 * it (ForegroundStartRunnable).
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class ForegroundApi29Helper {
    private ForegroundApi29Helper() {
    }

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
