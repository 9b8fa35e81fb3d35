/*
 * The config page of one plugin, shown on the settings screen in place of its pages while
 * MainActivity.configuringPlugin holds a plugin (its row's sheet on the sources page: 配置音源), or over the
 * library when the account card's settings chip opened it. It
 * opens on its overview, LoginSettingsScreen: 扫码登录 and 手动填写 open the QR login and the manual
 * fields below, 音源信息 the plugin's info card, 平台 the platform picker, and 重置配置 asks for the
 * reset that runs here; BACK goes back to the overview, and from there to where it was opened. The
 * fields are the plugin's declared userVariables (key and name), filled from its saved variables.
 * 手动填写 shows them through QrPairingContent (variant 0, see QrPairingParts): ManualConfigContent's
 * header (the title, the count of filled fields and the close card, whose click puts the saved values
 * back and goes back to the overview), a text field per entry, and the phone pairing: the phone form
 * for the fields is open while they show, its address as a QR code and as text, and what a phone
 * submits lands in the fields to be saved here. 保存 writes the fields as the
 * plugin's variables (a blank field drops its key); the overview's 重置配置 runs ConfigResetTask (the plugin's
 * config, login and caches cleared, the fields refilled, its account info loaded again).
 * 扫码登录 (a plugin that answers getLoginSession) shows the QR login (PlaylistComposables' LoginMethodsSection) in the
 * page's place: QrLoginFlow asks for a code and polls it, SourceCardContent shows the code, QrLoginContent (mode 1) its status and message, the
 * chips of a plugin's several login methods (TrackListContent) and, through ScreenLambda (kind 0), its buttons (刷新二维码 /
 * 重新获取 run the flow again, 重试保存 saves once more, 返回配置 and 完成 go back); what a confirmed
 * login hands back is applied by ScanConfigCoroutine (the plugin's variables and the fields).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun renderPluginConfigPage(activity: MainActivity, plugin: PluginInfo, composer: Composer) {
    val declared = plugin.metadata.optJSONArray("userVariables")
    val entries = remember(plugin.id) {
        (0 until (declared?.length() ?: 0)).mapNotNull { declared!!.optJSONObject(it) }
            .filter { !StringUtils.isBlank(it.optString("key")) }.map { ValuePair(it, it.optString("key")) }
    }
    val values = remember(plugin.id) {
        CacheMap<String, String>().apply { entries.forEach { put(it.second, plugin.variables.optString(it.second)) } }
    }
    val running = remember(plugin.id) { StateHolder(false) }
    val manualOpen = remember(plugin.id) { StateHolder(false) }
    val message = remember(plugin.id) { StateHolder<String?>("") }
    val loading = remember(plugin.id) { StateHolder(false) }
    val requests = remember(plugin.id) { AttemptCounter(0) }
    val loaded = remember(plugin.id) { DataSource() }
    val fieldFocus = remember(plugin.id) { Callback3() }
    val profile = composer.consume(HapticFeedbackKey.localConfig) as Config
    val inputMode = composer.consume(DensityKey.LOCAL_HELPER) as Helper
    // The overview's states: the QR login and its expiry, the info card, the platform picker, a reset asked for.
    val qrOpen = remember(plugin.id) { StateHolder(false) }
    val qrExpired = remember(plugin.id) { StateHolder(false) }
    val infoOpen = remember(plugin.id) { StateHolder(false) }
    val pickerOpen = remember(plugin.id) { StateHolder(false) }
    val resetAsked = remember(plugin.id) { StateHolder(false) }
    // BACK leaves the QR login or the manual fields for the overview, and the overview for the sources page.
    NodeTraversal.register(true, u11 {
        if (qrOpen.value == true) qrOpen.value = false else if (manualOpen.value == true) manualOpen.value = false
        else activity.configuringPlugin.value = null
        Unit
    }, composer, 0, 0)
    val resetRun: suspend CoroutineScope.() -> Unit = {
        if (resetAsked.value == true) {
            resetAsked.value = false
            @Suppress("UNCHECKED_CAST")
            val task = ConfigResetTask(activity.pluginManager, plugin, activity, Action { Unit }, values, true,
                ValueCallback { message.value = it as String; Unit }, profile, inputMode, activity.lifecycleScope, running,
                message as MutableState<String>, activity.lifecycleScope, requests, loading, loaded, loading, fieldFocus)
            activity.lifecycleScope.launch { task.run() }
        }
    }
    Composer2.launchedEffect(resetRun, composer, resetAsked.value)
    val save = remember(plugin.id) {
        u11 {
            if (running.value != true) {
                running.value = true
                message.value = "正在保存…"
                activity.lifecycleScope.launch {
                    try {
                        val current = activity.pluginManager.liveState.value.plugins.firstOrNull { it.id == plugin.id } ?: plugin
                        val variables = JSONObject(current.variables.toString())
                        for ((key, value) in values) {
                            if (StringUtils.isBlank(value)) variables.remove(key) else variables.put(key, value.trim())
                        }
                        activity.pluginManager.updateVariables(plugin.id, variables)
                        message.value = "配置已保存"
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        message.value = "保存失败：" + (e.message ?: e.javaClass.simpleName)
                    } finally {
                        running.value = false
                    }
                }
            }
            Unit
        }
    }
    val page = if (qrOpen.value == true) 1 else if (manualOpen.value == true) 2 else 0
    // The page shown before: back from the manual fields, the overview focuses 手动填写.
    val before = remember(plugin.id) { intArrayOf(0) }.let { val was = it[0]; it[0] = page; was }
    composer.startReplaceGroup(page)
    when (page) {
        1 -> renderQrLogin(activity, plugin, values, qrOpen, message, requests, loading, loaded, composer)
        2 -> {
            // The manual fields with their phone pairing (QrPairingContent, variant 0).
            val closeFocus = remember(plugin.id) { Callback3() }
            QrPairingContent(composer.consume(AuraUi.paletteLocal) as PrismColors, entries, plugin, values, activity.lifecycleScope,
                composer.consume(CompositionLocals.LOCAL_CHANNEL) as Channel, activity.lifecycleScope, fieldFocus, emptyList<Any>(), running,
                manualOpen, message, closeFocus, false, null, null, false, null, loading, activity,
                composer.consume(AuraUi.performanceLocal) as PerformanceMode, ComposableFunction { save.a(); Unit }).invoke(composer, 0)
            val focusFirst: suspend CoroutineScope.() -> Unit = { (if (entries.isEmpty()) closeFocus else fieldFocus).requestFocus() }
            Composer2.launchedEffect(focusFirst, composer, plugin.id)
        }
        else -> {
            // The overview (LoginSettingsScreen): 扫码登录, 手动填写, the account lists, 音源信息, 平台 and 重置配置.
            val palette = composer.consume(AuraUi.paletteLocal) as PrismColors
            val first = remember(plugin.id) { FocusHandle() }
            val rows = remember(plugin.id) { Array(9) { Callback3() } }
            // The rows' requesters: 扫码登录, 手动填写, 音源信息, the info card, 平台, 重置配置, and the compact mode's account box.
            // The bottom row (音源信息, 平台, 重置配置) names no up requester: shown one under another, UP takes the control before.
            val (qr, manual, info, card, platform) = rows
            val (reset, account, accountPress, content) = rows.drop(5)
            val keys = remember(entries) { entries.map { ObjectPair(it.first, it.second) } }
            LoginSettingsScreen(false, null, plugin.getCapabilities().metadata.optBoolean("loginQr"), entries.isNotEmpty(), qrOpen, qrExpired,
                qr, first, account, accountPress, manual, remember { StateHolder(false) }, keys, manual, info, values, plugin, manualOpen,
                ItemList(), palette, remember { StateHolder(false) }, palette, null, null, null, activity, content, emptyMap<Any, Any>(), manual,
                info, null, null, infoOpen, pickerOpen, null, null, card, platform, running, resetAsked, reset).invoke(composer, 0)
            // A pick (or a dismissal) closes the platform picker: the focus goes back to 平台.
            t93.a(pickerOpen.value == true, platform, null, false, composer, 0, 0)
            val status = message.value
            if (!status.isNullOrEmpty()) Text(status)
            // 音源信息: the plugin's info card (PlaylistComposables), with the clearing of its data; in a group of its own, so
            // the slots after it stay theirs as it opens (the overview's focus effect then keeps from moving the focus).
            composer.startReplaceGroup(if (infoOpen.value == true) 0x95 else 0x94)
            if (infoOpen.value == true) {
                @Suppress("UNCHECKED_CAST")
                val clear = remember(plugin.id) { PluginActionHandler(activity, loading as MutableState<Any?>, plugin, infoOpen as MutableState<Any?>) }
                PluginInfoCard(plugin, activity.isBusy(), clear, Action { infoOpen.value = false; info.requestFocus(); Unit })
            }
            composer.endReplaceGroup()
            val focusFirst: suspend CoroutineScope.() -> Unit = { (if (before == 2) manual else first).requestFocus() }
            Composer2.launchedEffect(focusFirst, composer, plugin.id)
        }
    }
    composer.endReplaceGroup()
}

private fun renderQrLogin(activity: MainActivity, plugin: PluginInfo, values: CacheMap<String, String>, qrOpen: MutableState<Boolean>,
        message: MutableState<String?>, requests: AttemptCounter, loading: MutableState<Boolean>, loaded: DataSource, composer: Composer) {
    val scan = remember(plugin.id) {
        ScanConfigCoroutine(activity.pluginManager, plugin, true, { message.value = it }, activity.lifecycleScope, requests,
            loading, activity, loaded, values)
    }
    val save = remember(plugin.id) { LoginSave(scan) }
    LoginMethodsSection(plugin, activity.pluginManager.runtime, Action4 { qrOpen.value = false; Unit }, save)
}

/** The save a confirmed QR login's variables go through (ScanConfigCoroutine), as a retry (MusicTask 15) calls it. */
private class LoginSave(private val scan: ScanConfigCoroutine) : SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (suspend { scan(value as JSONObject) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
