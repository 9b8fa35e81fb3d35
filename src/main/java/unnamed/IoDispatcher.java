/*
 * kotlinx.coroutines' dispatcher for blocking input and output, under the name the program reads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
