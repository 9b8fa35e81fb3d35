/*
 * Stand-in for androidx.media3's MediaSessionService: a service that hosts media sessions. A
 * subclass makes its session in onCreate and gives it out in onGetSession. Binding returns a local
 * binder through which a controller of this process asks for the session; the session is also
 * registered in ClientRequest.SESSIONS, where PlaybackSession.connect finds it. A start of the
 * service (the app's start, a media button) shows the session: addSession has the notification
 * manager (e(), RequestDispatcher) watch it through MediaNotificationTask, and removeSession takes
 * it off. A media-button intent's key goes to the session.
 */
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;

import unnamed.ClientRequest;
import unnamed.Command;
import unnamed.FutureTransforms;
import unnamed.MediaNotificationTask;
import unnamed.RequestDispatcher;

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

    private RequestDispatcher notificationManager;

    /** The notification manager of this service. */
    public RequestDispatcher e() {
        if (notificationManager == null) notificationManager = new RequestDispatcher(this);
        return notificationManager;
    }

    /** Shows session: its notification follows it from now on (once per session). */
    public void addSession(ClientRequest session) {
        FutureTransforms.postOrRun(new Handler(Looper.getMainLooper()), new MediaNotificationTask(this, session, 0));
    }

    /** Stops showing session. */
    public void removeSession(ClientRequest session) {
        FutureTransforms.postOrRun(new Handler(Looper.getMainLooper()), new MediaNotificationTask(this, session, 1));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClientRequest session = onGetSession(new Command(getPackageName(), android.os.Process.myUid(), v, false, null));
        if (session != null) {
            addSession(session);
            KeyEvent key = intent == null ? null : (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (Intent.ACTION_MEDIA_BUTTON.equals(intent == null ? null : intent.getAction()) && key != null) {
                session.impl.onMediaButtonEvent(key);
            }
        }
        return START_STICKY;
    }
}
