/*
 * What the playlist rename card (ComposeLambda3's variant 0) runs: saving the typed name as the
 * playlist's new name (LambdaWrapper kind 3 fills it from a phone), and the import dialog's link
 * filled from a phone. Saving trims the name; a blank one is
 * refused with a message, an unchanged one just closes the card; otherwise the library's playlist
 * takes the new name (the saving flag is up meanwhile) and the card closes, or the failure shows
 * as the card's status line. PhoneFormQr is the QR page of an open phone form.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** Saves the rename card's name (mode 0: the field's OK, mode 1: the save chip). */
class RenameSaveAction(
    private val nameState: MutableState<Any?>, private val currentName: String, private val activity: MainActivity,
    private val statusState: MutableState<Any?>, private val savingState: MutableState<Any?>, private val playlistId: String,
    private val onSaved: Action, private val mode: Int
) : Action {
    override fun invoke(): Any? {
        if (savingState.getValue() == true) return Unit
        val name = (nameState.getValue() as String).trim()
        if (name.isEmpty()) {
            statusState.setValue("歌单名称不能为空")
            return Unit
        }
        if (name == currentName) {
            onSaved.invoke()
            return Unit
        }
        savingState.setValue(true)
        statusState.setValue("")
        activity.lifecycleScope.launch {
            try {
                activity.libraryRepository.updateLibrary {
                    copy(playlists = playlists.map { if (it.id == playlistId) it.copy(name = name) else it })
                }
                savingState.setValue(false)
                onSaved.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                savingState.setValue(false)
                statusState.setValue("保存失败：" + (e.message ?: e.javaClass.simpleName))
            }
        }
        return Unit
    }
}

/**
 * Fills the import dialog's link from a phone (kind 6, the form's linkInput): the form is
 * pre-filled with the typed link, what the phone submits becomes the link (trimmed), and when the
 * form closes the link field gets the focus back.
 */
class PhoneFillAction(
    private val activity: MainActivity, private val form: ColorScheme3, private val scope: CoroutineScope,
    private val inputFocus: Callback3, private val kind: Int
) : Action {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val link = form.linkInput as MutableState<Any?>
        activity.audioSession.requestInput(
            listOf(InputMethodState("link", "歌单、单曲链接或编号")),
            mapOf("link" to link.getValue() as String),
            "导入歌单", "提交后回到电视开始导入。",
            ScopedCallback(scope, inputFocus, kind),
            ValueCallback { values ->
                (values as? Map<*, *>)?.get("link")?.let { link.setValue(it.toString().trim()) }
                Unit
            },
        )
        return Unit
    }
}

/**
 * While a phone form is open (the rename, new-playlist, import and search-keyword phone fill), its QR page: the
 * form's address as a QR code and as text, and what the form says; BACK closes the form (its
 * onDone gives the name field the focus back).
 */
@Composable
fun PhoneFormQr(activity: MainActivity) {
    val composer = Composer.current() ?: return
    val form = activity.audioSession.formSession.value as RemoteInputServer?
    composer.startReplaceGroup(if (form != null) 1 else 0)
    if (form != null) {
        NodeTraversal.register(true, Action { activity.audioSession.closeForm(); Unit }, composer, 0, 0)
        val qr = remember(form.url) { QrCodes.create(1, form.url) }
        Composer2.provideBitmap(qr, "手机填写二维码", Modifier, composer, 0)
        Text("手机打开 " + form.url + " 填写，" + form.message)
    }
    composer.endReplaceGroup()
}
