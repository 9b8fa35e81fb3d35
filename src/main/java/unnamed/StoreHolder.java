/*
 * Holds one CompletableDeferred, created at construction, that a gate awaits and completes.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class StoreHolder {
    public final CompletableDeferred store = CompletableDeferredKt.CompletableDeferred((Job) null);
}
