/*
 * The bodies and effects of QrPairingContent. Variant 0 is the plugin config page's manual fields
 * with their phone pairing: QrSessionEffect opens the phone form for the fields while the panel is
 * shown (its address becomes the QR code; a phone that opens it counts as scanned, a submitted form
 * fills the fields and counts as confirmed) and closes it when the panel goes; QrPairingBody draws
 * ManualConfigContent's header, one text field per entry, the QR code with its status hint and the
 * form's address, 保存 and the status message. Variant 1 is a list screen that no file builds: its
 * effects and body do what their captures name and no more.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.prism.MainActivity

/** The (key, title) pairs of the config entries (a declaration and its key). */
private fun titled(entries: List<*>): List<InputMethodState> = entries.map {
    val pair = it as ValuePair<*, *>
    val json = pair.first as JSONObject
    InputMethodState(pair.second, json.optString("title").ifBlank { json.optString("name") }.ifBlank { pair.second as String })
}

class QrSessionEffect(
    private val scanned: MutableState<Any?>, private val confirmed: MutableState<Any?>, private val error: MutableState<Any?>,
    private val context: Context, private val entries: List<*>, private val values: CacheMap<String, String>,
    private val plugin: PluginInfo, private val theme: String, private val scope: CoroutineScope, private val channel: Channel?,
    private val coroutineScope: CoroutineScope, private val refocus: Action3, private val qr: MutableState<Any?>,
) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val session = (context as MainActivity).audioSession
        try {
            // DialogAction 0: the plugin config form; blank entries leave a field as it is.
            DialogAction(context, 0).invoke(entries.map { val p = it as ValuePair<*, *>; InputMethodState(p.first, p.second) },
                LinkedHashMap(values), Action { Unit }, ValueCallback { submitted ->
                    (submitted as? Map<*, *>)?.forEach { (key, value) ->
                        if (values.containsKey(key) && value != null && !StringUtils.isBlank(value.toString())) {
                            values[key as String] = value.toString().trim()
                        }
                    }
                    confirmed.value = true
                    refocus.invoke()
                    Unit
                })
            qr.value = (session.formSession.value as RemoteInputServer).url
        } catch (e: Exception) {
            error.value = e.message ?: e.javaClass.simpleName
        }
        val visits = scope.launch {
            while (true) {
                if (session.pageVisible.value == true) scanned.value = true
                delay(250)
            }
        }
        return Runnable { visits.cancel(); session.closeForm() }
    }
}

class QrPairingBody(
    private val entries: List<*>, private val status: LoginStatus, private val bitmap: Bitmap?, private val palette: PrismColors,
    private val error: MutableState<*>, private val dot: Any?, private val hint: String, private val values: CacheMap<String, String>,
    private val plugin: PluginInfo, private val running: MutableState<*>, private val open: MutableState<*>, private val message: MutableState<*>,
    private val closeFocus: Action3, private val closeTargets: List<*>, private val fieldFocus: Action3, private val compact: Boolean,
    private val controller: UiController?, private val account: AccountContext?, private val secondaryFlag: Boolean,
    private val animatable: AnimatableValue?, private val loading: MutableState<*>?, private val context: Context,
    private val scheme: PerformanceMode?, private val save: ComposableFunction, private val style: Any?,
) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any {
        val composer = first as Composer
        val fields = remember(entries) { titled(entries) }
        Column {
            ManualConfigContent(fields, values, plugin, palette, compact, running as MutableValue<*>, open as MutableValue<*>,
                message as MutableValue<*>, closeFocus as Callback3, closeTargets).invoke(composer, 0)
            for ((index, field) in fields.withIndex()) {
                val key = field.key as String
                var modifier = Elements.textInput(Elements.focusable(Modifier, true), { text: String -> values[key] = text })
                if (index == 0) modifier = Elements.focusRequester(modifier, fieldFocus as Callback3)
                Column(modifier) { Text(field.value.toString() + "：" + (values[key] ?: "")) }
            }
            // The phone pairing: the form's address as a QR code, its status, and the address as text.
            SourceCardContent(176f, bitmap, palette, 160f, remember { StateHolder("") }, 0).invoke(composer, 0)
            Text(hint)
            val form = (context as MainActivity).audioSession.formSession.value as RemoteInputServer?
            if (form != null) Text("手机打开 " + form.url + " 填写")
            Column(Elements.clickable(Modifier, { save.invoke(null) })) { Text(if (running.value == true) "处理中…" else "保存") }
            val status = message.value as String?
            if (!status.isNullOrEmpty()) Text(status)
        }
        return Unit
    }
}

/** Variant 1: while a handler (a selection) runs, the list's focus target takes the focus. */
class SelectionEffect(private val handler: Any?, private val scope: CoroutineScope?, private val channel: Channel?, private val focus: Action3?,
        private val state: MutableState<*>?, private val animatable: AnimatableValue?, private val items: List<*>?, private val entries: List<*>?,
        cont: Any?) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (handler != null) focus?.invoke()
    }
}

/** Variant 1: when the items change, the selected index is the one given. */
class ListSyncEffect(private val targets: List<*>?, private val handler: Any?, private val items: List<*>?, private val scope: CoroutineScope?,
        private val channel: Channel?, private val index: Int?, private val focus: Action3?, private val second: AnimatableValue?,
        private val selected: MutableState<Any?>, private val animatable: AnimatableValue?, private val entries: List<*>?, cont: Any?) :
    SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        selected.value = index
    }
}

/** Variant 1: with the window's focus back, the list's focus target takes it. */
class ListFocusEffect(private val windowFocused: Boolean, private val handler: Any?, private val channel: Channel?, private val scope: CoroutineScope?,
        private val items: List<*>?, private val entries: List<*>?, private val selected: MutableState<*>?, private val animatable: AnimatableValue?,
        private val index: Int?, private val focus: Action3?, cont: Any?) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (windowFocused) focus?.invoke()
    }
}

/** Variant 1: once laid out (the stand-in lays out at once), the selected index is the one given. */
class LayoutSyncEffect(private val scope: CoroutineScope?, private val channel: Channel?, private val items: List<*>?, private val animation: Any?,
        private val flag: Boolean, private val mode: Any?, private val selected: MutableState<Any?>, private val animatable: AnimatableValue?,
        private val index: Int?, private val focus: Action3?, private val entries: List<*>?, cont: Any?) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (selected.value == null) selected.value = index
    }
}

/** Variant 1's keys (kind 4): BACK ends a running handler (the callback gets it), else the other action runs. */
class ListKeyHandler(private val handler: Any?, private val action: Action4?, private val callback: ComposableFunction?, private val kind: Int) :
    ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val event = (arg as KeyEventHolder).nativeKeyEvent
        if (event.keyCode != android.view.KeyEvent.KEYCODE_BACK || event.action != android.view.KeyEvent.ACTION_UP) return false
        if (handler != null) callback?.invoke(handler) else action?.invoke()
        return true
    }
}

/** Variant 1's body: the two texts over the items. */
class ListContentBody(private val handler: Any?, private val animation: Any?, private val palette: PrismColors, private val mode: Any?,
        private val flag: Boolean, private val track: Song?, private val focus: Action3?, private val items: List<*>, private val entries: List<*>?,
        private val callback: ComposableFunction?, private val title: String?, private val subtitle: String?, private val animatable: AnimatableValue?,
        private val navigation: ItemState?, private val targets: List<*>?, private val state: MutableState<*>?) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any {
        Column {
            if (title != null) Text(title)
            if (subtitle != null) Text(subtitle)
            for (item in items) Text(item.toString())
        }
        return Unit
    }
}
