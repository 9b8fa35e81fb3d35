/*
 * A plugin task that a screen launches on its scope, chosen by kind: 15 saves what a QR login sent
 * back (saveLoginInfo: the plugin's fields from the JSON, the login status and its message; the QR
 * login card's "重试保存" through RefreshAction), 17 updates one plugin from its address
 * (PluginManager.checkForUpdate) while updating is set, and says how it went.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.prism.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MusicTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /** Kind 15: the login's JSON, the plugin's save, the status and the status message. */
    constructor(json: JSONObject, save: SuspendFunction, status: MutableState<*>, message: MutableState<*>,
                continuation: Continuation<*>?, kind: Int) : this(kind, json, save, status, message)

    /** Kind 17: the plugin to update and the flag that shows an update runs. */
    constructor(activity: MainActivity, plugin: PluginInfo, updating: MutableState<*>, continuation: Continuation<*>?,
                kind: Int) : this(kind, activity, plugin, updating, null)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? {
        when (kind) {
            15 -> {
                val save = second as suspend (Any?) -> Any?
                saveLoginInfo({ save(it) }, third as MutableState<LoginStatus>, fourth as MutableState<String>, first as JSONObject)
            }
            17 -> {
                val activity = first as MainActivity
                val plugin = second as PluginInfo
                val updating = third as MutableState<Boolean>
                try {
                    activity.statusMessage.value = activity.pluginManager.checkForUpdate(plugin.id).message
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    activity.statusMessage.value = e.message ?: "更新失败"
                } finally {
                    updating.value = false
                    activity.setSearchActive(false)
                }
            }
            else -> throw IllegalStateException("MusicTask kind $kind")
        }
        return Unit
    }
}
