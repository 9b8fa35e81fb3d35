/*
 * Loads account info for the plugin; whether that succeeds or throws, clears loading and stamps
 * dataSource with the current time, but only while requestId is still the tracker's latest.
 */
package unnamed

import android.content.Context

private suspend fun refreshTimestamp(plugin: PluginManager, config: PluginInfo, context: Context, requestId: Int, tracker: AttemptCounter, loadingState: StateHolder<Boolean>, dataSource: DataSource) {
    try {
        val accountInfo = AacUiUtil.queryAccountInfo(plugin, config, context)

    } finally {
        if (tracker.getIntValue() == requestId) {
            loadingState.value = false

            dataSource.setTimestamp(System.currentTimeMillis())
        }
    }
}
