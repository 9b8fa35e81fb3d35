/*
 * Single-method mapping from any value to a ListenableFuture result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ValueMapper2 {
   ListenableFuture apply(Object value);
}
