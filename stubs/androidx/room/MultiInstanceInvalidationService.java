/*
 * Stand-in for androidx.room.MultiInstanceInvalidationService (Room's cross-process invalidation
 * service; an AAR on Google's repository, not reachable): it keeps the registered clients' ids (o)
 * and their callbacks, and serves no binder of its own.
 */
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.InvalidationCallbackList;

public class MultiInstanceInvalidationService extends Service {
    /** Database name by client id. */
    public final Map<Integer, String> o = new LinkedHashMap<>();
    public final InvalidationCallbackList callbacks = new InvalidationCallbackList(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
