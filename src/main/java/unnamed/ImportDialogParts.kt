/*
 * The playlist import dialog's behaviour objects (ImportPlaylistScreen builds them): the link and
 * name fields' change handlers, the D-pad moves between the source picker, the link field, the
 * phone-fill icon, the name field and the buttons, the start action (the import through
 * ImportPlaylistCoroutine, with the chosen source or each import-capable source in turn) and the
 * source list's rows ("auto" first, then each source; OK picks it and closes the list).
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** Typed text becomes the form's link (kind 2) or playlist name (kind 0). */
class ImportFormInput(private val kind: Int, private val form: ColorScheme3) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        ((if (kind == 2) form.linkInput else form.nameInput) as MutableState<Any?>).setValue(value.toString())
        return Unit
    }
}

/** The pressed direction of a key-down event, or 0 for anything else. */
private fun pressed(event: Any?): Int {
    val native = (event as KeyEventHolder).nativeKeyEvent
    return if (native.action == KeyEvent.ACTION_DOWN) native.keyCode else 0
}

/**
 * The link row's keys. Kind 1 (the link field): UP to first (the source picker), DOWN to second
 * (the name field), RIGHT to third (the phone icon). Kind 0 (the phone icon): LEFT to first (the
 * link field), UP to second, DOWN to third.
 */
class FocusChecks2(private val first: Callback3, private val second: Callback3, private val third: Callback3, private val kind: Int) :
    ValueCallback {
    override fun invoke(value: Any?): Any? = when (pressed(value)) {
        KeyEvent.KEYCODE_DPAD_UP -> (if (kind == 1) first else second).requestFocus()
        KeyEvent.KEYCODE_DPAD_DOWN -> (if (kind == 1) second else third).requestFocus()
        KeyEvent.KEYCODE_DPAD_RIGHT -> kind == 1 && third.requestFocus()
        KeyEvent.KEYCODE_DPAD_LEFT -> kind == 0 && first.requestFocus()
        else -> false
    }
}

/** The name field's keys: UP to above (the link field), DOWN to below (the start button). */
class PairKeyHandler(private val above: Callback3, private val below: Callback3, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? = when (pressed(value)) {
        KeyEvent.KEYCODE_DPAD_UP -> above.requestFocus()
        KeyEvent.KEYCODE_DPAD_DOWN -> below.requestFocus()
        else -> false
    }
}

/** A button's keys (kind 7 cancel, 8 start): UP goes to above (the name field). */
class KeyFocusHandler(private val above: Callback3, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? = pressed(value) == KeyEvent.KEYCODE_DPAD_UP && above.requestFocus()
}

/** A field's IME action: the focus goes on to next (kind 1: link to name; kind 2: name to start). */
class ImeFocusAction(private val next: Callback3, private val kind: Int) : Action {
    override fun invoke(): Any? = next.requestFocus()
}

/**
 * The start button (kind 1): without a link it asks for one (askLink); otherwise, unless an
 * import runs, it imports the link into a new playlist (named as typed, or as the source names
 * it) through source, or each import-capable source in turn when none is chosen. Progress and
 * the outcome go to status; a success closes the dialog and runs onDone.
 */
class StartImportAction(
    private val form: ColorScheme3, private val close: Action, private val activity: MainActivity,
    private val source: PluginInfo?, private val askLink: Action, private val status: ValueCallback,
    private val onDone: Action, private val kind: Int,
) : Action {
    override fun invoke(): Any? {
        val link = ((form.linkInput as ReadOnlyState<*>).getValue() as String).trim()
        if (link.isEmpty()) return askLink.invoke()
        if (activity.isImporting()) return Unit
        val name = ((form.nameInput as ReadOnlyState<*>).getValue() as String).trim()
        activity.importing.value = true
        activity.lifecycleScope.launch {
            try {
                val sources = if (source != null) listOf(source) else activity.importSources()
                val outcome = ImportPlaylistCoroutine.run(sources, activity, link, name, source, status)
                status.invoke(outcome.message)
                if (outcome.value != null) {
                    close.invoke()
                    onDone.invoke()
                }
            } finally {
                activity.importing.value = false
            }
        }
        return Unit
    }
}

/**
 * The source list's rows: "auto" (index 0) and then each source. The focused row is the
 * selection the guide below the list follows; OK on a row makes it the import source (the
 * form's target), closes the list and hands the focus back to the picker.
 */
class SourceListContent(
    private val sources: List<PluginInfo>, private val chosen: PluginInfo?, private val firstRow: Callback3,
    private val form: ColorScheme3, private val listState: ListScrollState, private val scope: CoroutineScope,
    private val picker: Callback3, private val listOpen: MutableState<Any?>, private val selected: MutableState<Any?>,
    private val current: PluginInfo?,
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        (value as ListScope).items(sources.size + 1, null, null, { _: Any?, index: Any?, _: Any?, _: Any? ->
            val i = index as Int
            val source = if (i == 0) null else sources[i - 1]
            val label = (source?.displayName ?: "自动 · 依次尝试全部") + if (source?.id == chosen?.id) "（当前）" else ""
            val pick = Action {
                form.target = source
                listOpen.setValue(false)
                picker.requestFocus()
            }
            var row = Elements.onFocusChanged(Elements.clickable(Modifier, pick), ValueCallback { state ->
                if ((state as Flag).focused) selected.setValue(i)
                Unit
            })
            if (i == 0) row = Elements.focusRequester(row, firstRow)
            Column(row) { Text(label) }
            Unit
        })
        return Unit
    }
}

/** The import dialog's effect as it opens (kind 1, PlayerContentLambda): the link field takes the focus. */
class ComposeLambdaWrapper2(private val field: Callback3, continuation: kotlin.coroutines.Continuation<*>?, private val kind: Int) : SuspendFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        field.requestFocus()
        return Unit
    }
}

/** The import dialog's effect as its source list opens (PlayerContentLambda): the list's first row takes the focus. */
class ComposeEffect(private val listOpen: BooleanState<*>, private val firstRow: Callback3, continuation: kotlin.coroutines.Continuation<*>?) :
    SuspendFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        if (listOpen.getValue() == true) firstRow.requestFocus()
        return Unit
    }
}
