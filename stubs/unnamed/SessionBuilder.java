/*
 * Stand-in for the media session's builder: the settings PlaybackService gives its session (id,
 * player, session activity, callback, bitmap loader, button layouts, extras); built marks it
 * used. SIZE_CACHE keeps the display-derived artwork limits across service instances.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.atomic.AtomicReference;

public class SessionBuilder {
    public static final AtomicReference SIZE_CACHE = new AtomicReference();

    public final Context context;
    public final PlaybackEngine player;
    public String id = "";
    public PendingIntent sessionActivity;
    public SessionCallback2 callback;
    public BitmapSource bitmapLoader;
    public ImmutableList layout = ImmutableList.of();
    public ImmutableList mediaButtons = ImmutableList.of();
    public ImmutableList commandButtons = ImmutableList.of();
    public Bundle extras = Bundle.EMPTY;
    public Bundle sessionExtras = Bundle.EMPTY;
    public boolean playIfSuppressed = true;
    public boolean periodicPositionUpdates = true;
    public boolean built;

    public SessionBuilder(Context context, PlaybackEngine player) {
        this.context = context;
        this.player = player;
    }
}
