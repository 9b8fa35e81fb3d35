/*
 * The add-source panel's action row (ContentLambda label 1 lays it out in a flow under the address
 * field): its button imports the address the form holds (PluginManager.importFromUrl: one plugin
 * script, or a subscription of 1-200 plugins), shows the progress and then the outcome in the
 * panel's status line (statusState), and hands the outcome on (onLoad: the activity's plugin-import
 * result). busyState keeps a second press out while an import runs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SourceSearchStatusPanel(
    @JvmField val controller: SubscriptionController,
    @JvmField val afterFocus: Callback3,
    @JvmField val fieldFocus: Callback3,
    @JvmField val busyState: MutableState<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val pluginManager: PluginManager,
    @JvmField val onLoad: ValueCallback,
    @JvmField val panelFocus: Callback3,
    @JvmField val statusState: MutableState<Any?>,
    @JvmField val formState: MutableState<Any?>,
    @JvmField val extraState: MutableState<Any?>,
) : ComposableBodyFunction {
    override fun invoke(scopeArg: Any?, composer: Any?, changed: Any?): Any {
        AuraUi.button("导入", u11 {
            val url = controller.url.value.trim()
            if (url.isNotEmpty() && busyState.value != true) {
                busyState.value = true
                scope.launch {
                    try {
                        val result = pluginManager.importFromUrl(url) { done, total, name ->
                            statusState.value = "正在导入 $done/$total：$name"
                        }
                        statusState.value = result.message
                        onLoad.invoke(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        statusState.value = e.message ?: "导入失败"
                    } finally {
                        busyState.value = false
                    }
                }
            }
            Unit
        }, Modifier.INSTANCE)
        return Unit
    }
}
