/*
 * Passes the song to the activity store's handler and swallows every Throwable.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import tv.prism.MainActivity

suspend fun CoroutineScope.runSuspended(context: MainActivity, song: Song) {
    try {
        context.store().handle(song)
    } catch (e: Throwable) {
        // any failure is ignored
    }
}
