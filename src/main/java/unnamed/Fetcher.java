/*
 * Turns either a Source or a raw byte array into a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Fetcher {
    ListenableFuture fromSource(Source source);

    ListenableFuture fromBytes(byte[] bytes);
}
