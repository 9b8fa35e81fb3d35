/*
 * Guards a plugin call by source version. When autoRefresh is set and getCallCount for sourceName
 * no longer equals sourceVersion, it throws a CancellationException instead of calling. Otherwise
 * every argument is forwarded to invokeRemote and its result returned; callers hold the pool's permit.
 */
package unnamed

import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun PluginServiceClient.refreshSource(
    autoRefresh: Boolean,
    sourceName: String,
    sourceVersion: Long,
    scriptUrl: String,
    scriptConfig: JSONObject,
    requestId: String,
    supportedActions: JSONArray,
    timeoutMs: Long,
    workers: Int
): Any? = autoRefresh
    .takeIf { it && getCallCount(sourceName) != sourceVersion }
    ?.let { throw CancellationException("音源配置已更新") }
    ?: invokeRemote(
        scriptUrl,
        scriptConfig,
        requestId,
        supportedActions,
        sourceName,
        timeoutMs,
        workers
    )
