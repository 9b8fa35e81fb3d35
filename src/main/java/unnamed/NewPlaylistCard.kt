/*
 * The TV's new-playlist card, in the manner of the first commit's rename card
 * (ComposeLambda3's variant 0): the title, the name field (typed on the TV, or filled from a phone
 * through LambdaWrapper kind 2, whose form offers a name that no playlist has yet), the hint or
 * status line, save and cancel. Saving (CreatePlaylistAction) trims the name; a blank one is
 * refused with the rename card's message; otherwise the library gets a new playlist of that name
 * holding the songs given (LibraryRepository.createPlaylist) and onMade runs, or the failure shows
 * as the card's status line. newPlaylistEntry is the 新建歌单 entry that opens it in its place: in a
 * song's playlist picker (the song goes in) and under the library's playlist bar (an empty one).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** 新建歌单: OK opens the card in the entry's place; as it closes (cancelled or done), the entry takes the focus back. */
fun newPlaylistEntry(activity: MainActivity, playlists: List<Playlist>, songs: List<Song>, key: String, onMade: () -> Unit) {
    val composer = Composer.current() ?: return
    val open = remember(key) { StateHolder(false) }
    val entry = remember(key) { Callback3() }
    val refocus = remember(key) { StateHolder(false) }
    composer.startReplaceGroup(if (open.value) 1 else 0)
    if (open.value) {
        NewPlaylistCard(activity, playlists, songs, { open.value = false; refocus.value = true }, { open.value = false; refocus.value = true; onMade() })
    } else {
        Column(Elements.focusRequester(Elements.clickable(Modifier, { open.value = true; Unit }), entry)) { Text("新建歌单") }
        val back: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            if (refocus.value) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                refocus.value = false
                entry.requestFocus()
            }
        }
        Effects.launched(composer, back, refocus.value)
    }
    composer.endReplaceGroup()
}

/** The card: its states live while it shows; it opens with the focus on its name field; BACK cancels it. */
fun NewPlaylistCard(activity: MainActivity, playlists: List<Playlist>, songs: List<Song>, onCancel: () -> Unit, onMade: () -> Unit) {
    val composer = Composer.current() ?: return
    NodeTraversal.register(true, Action { onCancel(); Unit }, composer, 0, 0)
    val name = remember { StateHolder<Any?>("") }
    val status = remember { StateHolder<Any?>("") }
    val saving = remember { StateHolder<Any?>(false) }
    val focused = remember { StateHolder<Any?>(false) }
    val inputFocus = remember { Callback3() }
    val scope = remember { Effects.newScope(composer) }
    val made = Action { onMade(); Unit }
    // The phone form's name when none is typed (LambdaWrapper kind 2 takes the list's last): 歌单 and the first free number.
    val suggested = generateSequence(playlists.size + 1) { it + 1 }.map { "歌单 $it" }.first { n -> playlists.none { it.name == n } }
    Column {
        Text("新建歌单")
        songs.firstOrNull()?.let { Text("加入：" + it.title) }
        Row {
            FocusInputs.TextInput(name.value as String, StateCallback(name, 26), "歌单名称", Elements.focusRequester(Modifier, inputFocus), false, 0,
                true, CreatePlaylistAction(name, activity, status, saving, songs, made, 0), null, StateCallback(focused, 27), composer, 0, 0)
            MusicSourceUi.QrIcon("手机代填歌单名称", LambdaWrapper(activity, name, listOf(suggested), scope, inputFocus, 2), null, composer, 6, 4)
        }
        PhoneFormQr(activity)
        val hint = if ((name.value as String).isBlank()) "确定键开始输入，右方向键可转到手机代填。" else "改好后按保存。"
        Text((status.value as String).ifBlank { hint })
        Row {
            AuraUi.button(if (saving.value == true) "保存中…" else "保存", CreatePlaylistAction(name, activity, status, saving, songs, made, 1),
                Modifier, true, false, null, "check", null, null, 0.0f, false, false, composer, 12585984, 0, 8048)
            AuraUi.button("取消", Action { onCancel(); Unit }, null, false, false, null, null, null, null, 0.0f, false, false, composer, 6, 0, 8188)
        }
    }
    val focusName: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
        inputFocus.requestFocus()
    }
    Effects.launched(composer, focusName, Unit)
}

/** Makes the card's playlist (mode 0: the field's OK, mode 1: the save chip), as RenameSaveAction saves a new name. */
class CreatePlaylistAction(
    private val nameState: MutableState<Any?>, private val activity: MainActivity, private val statusState: MutableState<Any?>,
    private val savingState: MutableState<Any?>, private val songs: List<Song>, private val onMade: Action, private val mode: Int,
) : Action {
    override fun invoke(): Any? {
        if (savingState.getValue() == true) return Unit
        val name = (nameState.getValue() as String).trim()
        if (name.isEmpty()) {
            statusState.setValue("歌单名称不能为空")
            return Unit
        }
        savingState.setValue(true)
        statusState.setValue("")
        activity.lifecycleScope.launch {
            try {
                activity.libraryRepository.createPlaylist(name, songs)
                savingState.setValue(false)
                if (songs.isNotEmpty()) activity.statusMessage.value = "已添加到「$name」"
                onMade.invoke()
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
