/*
 * Stand-in for androidx.media3's MediaSessionService: a service that hosts media sessions. A
 * subclass makes its session in onCreate and gives it out in onGetSession. Binding returns a local
 * binder through which a controller of this process asks for the session; the session is also
 * registered in ClientRequest.SESSIONS, where PlaybackSession.connect finds it. The platform
 * notification and foreground handling of the real service are left out: nothing is shown.
 */
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.ClientRequest;
import unnamed.Command;

public abstract class MediaSessionService extends Service {
    /** The version of the session interface this service speaks. */
    public static final int v = 1;

    /** What a controller of this process gets when it binds. */
    public final class LocalBinder extends Binder {
        public ClientRequest getSession(Command controllerInfo) {
            return onGetSession(controllerInfo);
        }

        public MediaSessionService getService() {
            return MediaSessionService.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();

    /** The session for a controller, or null to refuse it. */
    public abstract ClientRequest onGetSession(Command controllerInfo);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
