/*
 * The activity's local player when no session plays: work given to it (submit) runs on the
 * main thread in the context of the scope it is given, in the order given.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ListAdapter {
    public void submit(Runnable task, CoroutineScope scope) {
        MainDispatcher.dispatcher.dispatch(scope.getCoroutineContext(), task);
    }
}
