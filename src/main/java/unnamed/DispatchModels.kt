/*
 * The app's small types that DispatchTask's bodies hand on: what plays a song picked on the
 * player sheet, a playback status with its messages, the queue panel's selection, the task that
 * opens a plugin's charts on the discover page, and the activity and plugin lookups it reaches
 * them by.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tv.prism.MainActivity

/** Plays a song picked on the player sheet (PlayerUiState.controller). */
fun interface SongPlayer {
    fun play(song: Song, queue: Any?, focus: Any?): Any?
}

/** A playback failure's messages: the error, else the fallback text (DispatchTask kind 10). */
class PlayerStatus(@JvmField val errorMessage: String?, @JvmField val fallbackMessage: String?)

/** The queue panel's selection: a song with the list it was picked from. */
class TrackSelection(@JvmField val song: Song, @JvmField val tracks: List<*>)

class QueueState {
    @JvmField
    val selection: MutableState<TrackSelection?> = StateHolder(null)
}

/**
 * A plugin's discover task (DispatchTask kinds 21 and 28). Kind 5 loads the plugin's charts and
 * opens the first one; kind 1's body is not known from any caller (DispatchTask kind 21 has no
 * caller), so it does nothing.
 */
class PluginPageTask(
    private val activity: MainActivity,
    private val plugin: PluginInfo,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 5) return
        val discover = activity.getDiscoverModel()
        discover.loadTopLists(plugin, true)
        discover.getPages().firstOrNull()?.let { discover.selectTopList(plugin, it) }
    }
}

object LifecycleHelpers {
    /** The key a plugin's account is kept under (PlaybackActionHandler kind 10's). */
    @JvmStatic
    fun accountIdOf(plugin: PluginInfo): String = PluginUtils.buildCacheKey(plugin)

    @JvmStatic
    fun lifecycleScope(activity: MainActivity): CoroutineScope = activity.lifecycleScope
}
