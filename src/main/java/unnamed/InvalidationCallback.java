/*
 * A remote client of Room's invalidation service: told which tables changed.
 */
package unnamed;

import android.os.IInterface;

public interface InvalidationCallback extends IInterface {
    void onInvalidation(String[] tables);
}
