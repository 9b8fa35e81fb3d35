/*
 * kotlinx.coroutines' dispatcher for work that keeps the processor busy, under the name the
 * program reads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherSet {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    private DispatcherSet() {
    }
}
