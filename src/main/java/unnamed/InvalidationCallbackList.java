/*
 * Extends `RemoteCallbackList` so that when a registered remote callback dies, its cookie is
 * removed from the service's `o` collection.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(final MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(final IInterface interface1, final Object o) {
        final InvalidationCallback callback = (InvalidationCallback) interface1;
        callback.getClass();
        // A null cookie throws here, before the removal; it is cast to `Integer`.
        o.getClass();
        service.o.remove((Integer) o);
    }
}
