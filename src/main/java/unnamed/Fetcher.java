/*
 * Turns either a Source or a raw byte array into a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.CompletableDeferred;

public interface Fetcher {
    ListenableFuture fromSource(CompletableDeferred source);

    ListenableFuture fromBytes(byte[] bytes);
}
