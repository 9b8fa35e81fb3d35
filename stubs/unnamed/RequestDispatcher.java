/*
 * Stand-in for the media session service's notification manager. controllerMap holds, for each
 * session the service shows, the controller that watches it (MediaNotificationTask connects and
 * releases them). updateNotification shows the media notification of the session's current item:
 * its title and artist, previous, play or pause and next as media-button intents to the service,
 * and the session's activity on a tap. While the player plays, the service runs in the foreground
 * with it; when the session is no longer watched, is released or holds no item, the notification
 * goes away.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.session.MediaSessionService;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RequestDispatcher {
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "default_channel_id";

    public final MediaSessionService service;
    public final HashMap controllerMap = new HashMap();
    public final Executor mainExecutor;
    private final NotificationManager notifications;

    public RequestDispatcher(MediaSessionService service) {
        this.service = service;
        this.mainExecutor = new Handler(Looper.getMainLooper())::post;
        this.notifications = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public void updateNotification(ClientRequest session) {
        boolean shown = controllerMap.containsKey(session) && !session.impl.isReleased();
        Player player = session.getPlayer();
        ItemInfo item = shown ? player.currentItem() : null;
        if (item == null) {
            service.stopForeground(true);
            notifications.cancel(NOTIFICATION_ID);
            return;
        }
        boolean playing = player.getPlayWhenReady();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (notifications.getNotificationChannel(CHANNEL_ID) == null) {
                notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Now playing", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(item.title != null ? item.title : item.mediaId)
                .setContentText(item.artist)
                .setContentIntent(session.sessionActivity)
                .setOngoing(playing)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(action(android.R.drawable.ic_media_previous, "Previous", KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(playing ? action(android.R.drawable.ic_media_pause, "Pause", KeyEvent.KEYCODE_MEDIA_PAUSE)
                        : action(android.R.drawable.ic_media_play, "Play", KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(action(android.R.drawable.ic_media_next, "Next", KeyEvent.KEYCODE_MEDIA_NEXT))
                .setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2));
        Notification notification = builder.build();
        if (playing) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            service.stopForeground(false);
            notifications.notify(NOTIFICATION_ID, notification);
        }
    }

    /** A notification button that sends the media key to the service. */
    private Notification.Action action(int icon, String title, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(service, service.getClass()))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        PendingIntent pending = PendingIntent.getService(service, keyCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(icon, title, pending).build();
    }
}
