/*
 * Receives a failure together with its execution context, and may throw in turn.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ErrorCallback extends CoroutineContext.Element {
    void handleFailure(CoroutineContext context, Throwable throwable) throws Throwable;
}
