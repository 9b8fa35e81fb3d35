/*
 * The actions of the plugin settings page's subscription groups that run on a coroutine: enable
 * or disable a whole group (r13), pull a group's subscription again (vh2), remove a subscription
 * with its sources once confirmed (eu3), and the row callback of a source that hands the focus on
 * (r54).
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "全部启用" / "全部停用": every source of the group takes the other state. */
class r13(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val pluginManager: PluginManager,
    private val sources: List<PluginInfo>,
    private val allEnabled: Boolean,
    private val onDone: ValueCallback,
) : u11 {
    override fun a(): Any {
        if (saving.value || busy.value) return Unit
        saving.value = true
        scope.launch {
            try {
                pluginManager.setPluginsEnabled(sources.map { it.id }, !allEnabled)
                message.value = if (allEnabled) "已全部停用" else "已全部启用"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.message ?: "保存失败"
            } finally {
                saving.value = false
            }
        }
        return Unit
    }
}

/** "更新分组": the group's subscription is downloaded and installed again, with its progress. */
class vh2(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val refreshing: MutableState<kotlin.Pair<String, String?>?>,
    private val groupUrl: String,
    private val pluginManager: PluginManager,
    private val onResult: ValueCallback,
    private val onDone: ValueCallback,
    private val message: MutableState<String>,
) : u11 {
    override fun a(): Any {
        if (refreshing.value != null || busy.value) return Unit
        refreshing.value = kotlin.Pair(groupUrl, null)
        scope.launch {
            try {
                val result = pluginManager.importFromUrl(groupUrl) { done, total, name ->
                    refreshing.value = kotlin.Pair(groupUrl, "正在更新 $done/$total：$name")
                }
                message.value = result.message
                onResult.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.message ?: "更新失败"
            } finally {
                refreshing.value = null
            }
        }
        return Unit
    }
}

/** "移除订阅" confirmed: the subscription and the sources it brought are removed. */
class eu3(
    private val scope: CoroutineScope,
    private val pendingRemoval: MutableState<String?>,
    private val data: SourceGroupData,
    private val pluginManager: PluginManager,
    private val url: String,
    private val onDone: ValueCallback,
    private val context: Context,
    private val uiScope: CoroutineScope,
    private val focusAfter: Callback3,
) : u11 {
    override fun a(): Any {
        pendingRemoval.value = null
        scope.launch {
            try {
                pluginManager.removeSubscription(url)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                android.widget.Toast.makeText(context, e.message ?: "移除失败", android.widget.Toast.LENGTH_SHORT).show()
            }
            focusAfter.requestFocus()
        }
        return Unit
    }
}

/** A source row's callback (kind 0 in a group, 1 on its own): the focus moves on to focusAfter. */
class r54(
    private val scope: CoroutineScope,
    private val focusAfter: Callback3,
    private val kind: Int,
) : ValueCallback {
    override fun invoke(value: Any?): Any {
        scope.launch { focusAfter.requestFocus() }
        return Unit
    }
}

/**
 * The add-subscription sheet: the address typed or sent from a phone (the form's url) and the
 * button that imports it (PluginManager.importFromUrl), with its progress in pendingStatus; the
 * outcome goes to onResult (the activity's showPluginImport) and the sheet closes. Its 导入 takes the
 * focus (importFocus).
 */
class j54(
    private val subscriptionId: String?,
    private val controller: SubscriptionController,
    private val scope: CoroutineScope,
    private val sheetFocus: Callback3,
    private val uiState: MutableState<*>,
    private val subscriptionName: String?,
    private val colors: PrismColors,
    private val importFocus: Callback3,
    private val column: wz,
    private val enabledState: MutableState<*>,
    private val busy: MutableState<Boolean>,
    private val store: CoroutineScope,
    private val pluginManager: PluginManager,
    private val onResult: ValueCallback,
    private val pendingStatus: MutableState<String?>,
) : Callback2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // After the page's own focus restore, which the closing add pane starts in the same pass.
        val focusImport: suspend CoroutineScope.() -> Unit = { kotlinx.coroutines.yield(); importFocus.requestFocus() }
        Effects.launched(composer as Composer, focusImport, Unit)
        TextComposable.text("添加订阅")
        val url = controller.url.value
        TextComposable.text(url.ifBlank { "订阅地址" })
        pendingStatus.value?.let { TextComposable.text(it) }
        AuraUi.button("导入", u11 {
            if (url.isNotBlank() && !busy.value) {
                busy.value = true
                store.launch {
                    try {
                        val result = pluginManager.importFromUrl(url) { done, total, name ->
                            pendingStatus.value = "正在导入 $done/$total：$name"
                        }
                        onResult.invoke(result)
                        controller.showSheet(false)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        pendingStatus.value = e.message ?: "导入失败"
                    } finally {
                        busy.value = false
                    }
                }
            }
            Unit
        }, FocusChecks.themed(Modifier.INSTANCE, importFocus))
        return Unit
    }
}
