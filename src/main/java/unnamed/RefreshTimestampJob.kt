/*
 * Loads account info for the plugin; whether that succeeds or throws, clears loading and stamps
 * dataSource with the current time, but only while requestId is still the tracker's latest.
 * RefreshTimestampJob is that load as the block a caller launches (launchPluginLoad).
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun refreshTimestamp(plugin: PluginManager, config: PluginInfo, context: Context, requestId: Int, tracker: AttemptCounter, loadingState: MutableState<Boolean>, dataSource: DataSource?) {
    try {
        val accountInfo = AacUiUtil.queryAccountInfo(plugin, config, context)

    } finally {
        if (tracker.getIntValue() == requestId) {
            loadingState.value = false

            dataSource?.setTimestamp(System.currentTimeMillis())
        }
    }
}

class RefreshTimestampJob(
    private val plugin: PluginManager, private val config: PluginInfo, private val appContext: Context?, private val requestId: Int,
    private val tracker: AttemptCounter, private val loadingState: MutableState<Boolean>, private val dataSource: DataSource?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        refreshTimestamp(plugin, config, appContext!!, requestId, tracker, loadingState, dataSource)
    }
}
