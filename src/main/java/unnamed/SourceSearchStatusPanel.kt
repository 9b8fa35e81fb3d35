/*
 * The add-source panel's action row (ContentLambda label 1 lays it out in a flow under the address
 * field): its button imports the address the form holds (PluginManager.importFromUrl: one plugin
 * script; a subscription's .json address opens the add-subscription sheet), shows the progress and then the outcome in the
 * panel's status line (statusState), and hands the outcome on (onLoad: the activity's plugin-import
 * result). busyState keeps a second press out while an import runs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember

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
            if (url.endsWith(".json", ignoreCase = true)) {
                // A subscription's address goes on to the add-subscription sheet (j54), which imports it.
                controller.showDialog(false)
                controller.showSheet(true)
            } else if (url.isNotEmpty() && busyState.value != true) {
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

/**
 * The add pane (ContentLambda label 1) in a dialog while the plugin page's form says so
 * (ConfigState.showDialog: the 添加 button's AddSourceAction); its address field takes the focus,
 * and BACK closes it (AddSourceAction kind 0).
 */
fun addSourcePane(open: Boolean, controller: SubscriptionController, colors: PrismColors, status: MutableState<Any?>,
        uiState: MutableState<Any?>, busy: MutableState<Any?>, scope: CoroutineScope, pluginManager: PluginManager,
        onLoad: ValueCallback, extra: MutableState<Any?>, composer: Composer) {
    composer.startReplaceGroup(if (open) 0x5a1 else 0x5a0)
    if (open) {
        val field = remember { Callback3() }
        Effects.launched(composer, { _: Any?, _: Any? -> field.requestFocus(); Unit }, Unit)
        AuraUi.ModalPanel(AddSourceAction(controller, 0), false, { c: Any?, _: Any? ->
            ContentLambda(colors, false, controller.url.value, controller, field, Callback3.NONE, status, uiState,
                Callback3.NONE, busy, scope, pluginManager, onLoad, extra).invoke(Modifier.INSTANCE, c, 0)
        }, composer, 0, 0)
    }
    composer.endReplaceGroup()
}
