/*
 * Receives the activity's player and play flags (MainActivityAction kind 12: the player, then
 * active, previous and next) each time they change, and tells the player's session which skips
 * the app takes over (SessionControllerCallback.FLAGS_COMMAND), so that next and previous from the
 * notification or a media button go to the app's own queue.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector
import tv.prism.MainActivity

class ActivityValueCollector(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activity: MainActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val values = value as? List<*> ?: return
        val player = values.getOrNull(0) as? PlaybackSession ?: return
        val flags = Bundle()
        flags.putBoolean("active", values.getOrNull(1) == true)
        flags.putBoolean("previous", values.getOrNull(2) == true)
        flags.putBoolean("next", values.getOrNull(3) == true)
        player.sendCustomCommand(SessionControllerCallback.FLAGS_COMMAND, flags)
    }
}
