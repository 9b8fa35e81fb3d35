/*
 * Fetches tracks for a plugin, text and song while holding a shared mutex, with a 5000 ms limit.
 * It then hands the tracks to the callback, or null on timeout or failure.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

class TimedFetchSuspend(
    private val mutex: MutexHandle,
    private val callback: CaseTask,
    private val manager: PluginManager,
    private val plugin: PluginInfo,
    private val text: String,
    private val song: Song
) {
    suspend operator fun invoke() {
        var result: List<MediaTrack?>? = null

        mutex.lock()
        try {
            result = withTimeoutOrNull(5000L) {
                manager.fetchTracks(plugin, text, song)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Any other failure is reported as a null result.
        } finally {
            mutex.unlock()
        }

        // The callback runs after the unlock, so it never runs while holding the mutex.
        callback.onResult(result)
    }
}
