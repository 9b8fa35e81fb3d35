/*
 * Stand-in for the media session: one session per id, over one player, registered in SESSIONS
 * (under LOCK) while it lives; a newer session under the same id replaces an older one. impl
 * (also named session) is its implementation. Controllers in the app find a session here and
 * connect to it in-process (PlaybackSession.connect).
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public class ClientRequest {
    public static final Object LOCK = new Object();
    public static final HashMap<String, ClientRequest> SESSIONS = new HashMap<>();

    public final SessionCore impl;
    public final SessionCore session;
    public final PendingIntent sessionActivity;
    public final Object callback;
    public final Object bitmapLoader;
    public final Bundle extras;
    public final Bundle sessionExtras;
    /** The connection result built once for this session's controllers. */
    public CommandSets cache;

    public ClientRequest(Context context, String id, Player player, PendingIntent sessionActivity, Object layout,
                         Object mediaButtons, Object commandButtons, Object callback, Bundle extras, Bundle sessionExtras,
                         Object bitmapLoader, boolean playIfSuppressed, boolean periodicPositionUpdates) {
        ClientRequest stale;
        synchronized (LOCK) {
            // One session an id: a session left behind under the same id (its service gone without
            // onDestroy, as when a host is torn down) is released and replaced.
            stale = SESSIONS.get(id);
            this.impl = new SessionCore(this, context, id, player);
            this.session = impl;
            SESSIONS.put(id, this);
        }
        if (stale != null) stale.impl.release();
        this.sessionActivity = sessionActivity;
        this.callback = callback;
        this.bitmapLoader = bitmapLoader;
        this.extras = extras;
        this.sessionExtras = sessionExtras;
    }

    /**
     * True when a controller of this session must load artwork itself: the session was built
     * without a bitmap loader of its own.
     */
    public boolean hasLoaderSupport() {
        return bitmapLoader == null;
    }

    public Player getPlayer() {
        return impl.getPlayer();
    }

    /** The session registered under id, or the only one when id is null. */
    public static ClientRequest find(String id) {
        synchronized (LOCK) {
            if (id != null) return SESSIONS.get(id);
            return SESSIONS.size() == 1 ? SESSIONS.values().iterator().next() : null;
        }
    }

    public void release() {
        synchronized (LOCK) {
            SESSIONS.remove(impl.sessionId);
        }
        impl.release();
    }
}
