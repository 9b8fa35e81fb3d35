/*
 * The pieces PlaylistComposables' plugin info card and login section are built from. The info card
 * (PluginInfoCard: the sources page's 音源信息 and the config page's overview show it) is a sheet
 * (showPlaylistRow) with the plugin's name, its version, author and script size (AudioInfoContent),
 * its description, search hints, import examples, addresses and capabilities (PluginDetailsContent),
 * the clearing of its data unless the app is busy (PluginActionsContent) and 关闭. The login section
 * (LoginMethodsSection: the config page's 扫码登录) goes back on BACK (ThemedContainer) and shows
 * LoginQrContent: the QR code that QrLoginFlow asks for and polls, and QrLoginContent's status,
 * method chips and buttons; a confirmed login's values go to the login handler, and the focus goes to
 * its button (PluginRetryCoroutine).
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** One labelled line of the info card (an address, the subscription). */
data class InfoEntry(val label: String, val value: String)

/** What the plugin can import, as its hints show it (non-blank examples). */
fun getImportList(info: PluginInfo): List<String> {
    val hints = info.metadata.optJSONObject("hints") ?: return emptyList()
    val list = ArrayList<String>()
    for (key in listOf("importMusicSheet", "importMusicItem")) {
        val array = hints.optJSONArray(key) ?: continue
        (0 until array.length()).map { array.optString(it) }.filterTo(list) { !StringUtils.isBlank(it) }
    }
    return list
}

/** A sheet: its title and subtitle, header, content and actions, and 关闭, which takes the focus as it opens; the sheet holds it, and BACK closes it as 关闭 does. */
fun showPlaylistRow(title: String, subtitle: String, onDismiss: Action, header: () -> Unit, actions: () -> Unit, content: () -> Unit) {
    val close = remember { Callback3() }
    NodeTraversal.register(true, onDismiss, Composer.current(), 0, 0)
    Effects.launched(Composer.current(), { _: Any?, _: Any? -> close.requestFocus() }, close)
    Column(holdsFocus(Modifier)) {
        Text(title)
        Text(subtitle)
        header()
        content()
        actions()
        AuraUi.button("关闭", onDismiss, Elements.focusRequester(Modifier.INSTANCE, close))
    }
}

fun AudioInfoContent(version: String, author: String, fileSize: Double, info: PluginInfo, palette: Any?) {
    Text("版本：" + version)
    Text("作者：" + author)
    Text("大小：" + String.format("%.1f KB", fileSize))
}

fun PluginActionsContent(info: PluginInfo, onConfirm: Action, isActive: Boolean) {
    if (!isActive) AuraUi.button("清除数据", onConfirm, Modifier.INSTANCE)
}

fun PluginDetailsContent(description: String, searchHints: List<String>, importList: List<String>, infoList: List<*>, palette: Any?,
        info: PluginInfo) {
    if (!StringUtils.isBlank(description)) Text(description)
    if (searchHints.isNotEmpty()) Text("搜索示例：" + searchHints.joinToString(" · "))
    if (importList.isNotEmpty()) Text("导入示例：" + importList.joinToString(" · "))
    for (entry in infoList) (entry as InfoEntry).let { Text(it.label + "：" + it.value) }
    val capabilities = info.getCapabilities().featureLabels
    if (capabilities.isNotEmpty()) Text("能力：" + capabilities.joinToString(" · "))
}

/** What a confirmed login's values go through (the config page's save, ScanConfigCoroutine). */
typealias LoginHandler = SuspendFunction

object InputControllers {
    /** A focus requester remembered at this place. */
    @JvmStatic fun rememberController(): Callback3 = remember { Callback3() }
}

/** A section that BACK leaves through onBack. */
fun ThemedContainer(onBack: Action, content: () -> Unit) {
    NodeTraversal.register(true, onBack, Composer.current(), 0, 0)
    Column { content() }
}

fun LoginQrContent(
    status: MutableState<LoginStatus>, plugin: PluginInfo, isQrMode: MutableState<Boolean>, hasMultipleLoginMethods: Boolean,
    qrToken: MutableState<String?>, cachedCookie: MutableState<String>, loginSession: MutableState<Any?>, message: MutableState<String>,
    method: MutableState<String>, api: PluginServiceClient, loginHandler: LoginHandler, chipFocus: Callback3, backFocus: Callback3,
    refreshToken: MutableState<Int>, mainFocus: Callback3, onStateChanged: Action, palette: Any?, loginMethods: JSONArray,
    scope: CoroutineScope,
) {
    val composer = Composer.current()
    val bitmap = remember(plugin.id) { StateHolder<Bitmap?>(null) }
    val hint = remember(plugin.id) { StateHolder("") }
    @Suppress("UNCHECKED_CAST")
    val result = loginSession as MutableState<JSONObject?>
    Column {
        Text("扫码登录 · " + plugin.getDisplayName())
        SourceCardContent(200f, palette as PrismColors, bitmap, hint, 176f).invoke(composer, 0)
        QrLoginContent(hasMultipleLoginMethods, loginMethods, method, result, refreshToken, chipFocus, mainFocus, status, palette as PrismColors, result,
            message, Action4 { onStateChanged.invoke(); Unit }, scope, loginHandler, backFocus).invoke(Modifier, composer, 0)
    }
    val run: suspend CoroutineScope.() -> Unit = {
        isQrMode.value = true
        mainFocus.requestFocus()
        QrLoginFlow(plugin, bitmap, hint, status, result, message, method, api) { values ->
            suspendCoroutineUninterceptedOrReturn<Any?> { loginHandler.invoke(values, it) }
        }.run(this)
    }
    Composer2.launchedEffect(run, composer, refreshToken.value)
    // A confirmed login, or a save that failed, moves the focus to the main button (PluginRetryCoroutine).
    val retryPending = remember(plugin.id) { StateHolder(false) }
    val config = composer.consume(HapticFeedbackKey.localConfig) as Config
    val channel = composer.consume(CompositionLocals.LOCAL_CHANNEL) as Channel
    val focusButton: suspend CoroutineScope.() -> Unit = {
        pluginRetryCoroutineWithActions(config, channel, retryPending, status, isQrMode.value, mainFocus, backFocus)
    }
    Composer2.launchedEffect(focusButton, composer, status.value)
}
