/*
 * The action sheet that a song or a playlist opens (SongActionSheet, SheetActions), the first
 * commit's panel (PromptFieldContent): a title and a subtitle over one entry per action, the sheet's status line under them, and, when the caller
 * gives one, other content in place of the entries (the playlist picker). OK on an entry runs it.
 * PlaylistPickerSheet is that content for "add to playlist": the library's playlists, one entry
 * each; choosing one adds the song to it, or takes it out when it is there already; 新建歌单 makes
 * a new one holding it (NewPlaylistCard).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import tv.prism.MainActivity

/** Where an entry stands in the sheet: with the song's related pages, or with the list's management. */
enum class ActionSheetSection { RELATED, MANAGEMENT }

/**
 * One entry of an action sheet: its label and icon, whether it shows as on (a favourite's filled
 * heart), a detail line (the artist, the album, a hint), whether it is the sheet's main entry, its
 * section (null: the first group) and what OK on it runs.
 */
class ActionItem(
    @JvmField val label: String,
    @JvmField val icon: String?,
    @JvmField val active: Boolean,
    @JvmField val detail: String?,
    @JvmField val primary: Boolean,
    @JvmField val section: ActionSheetSection?,
    @JvmField val onClick: Any,
) {
    /** The form the compiled sheets call, with their default-argument mask. */
    constructor(label: String, icon: String?, active: Boolean, detail: String?, primary: Boolean,
                section: ActionSheetSection?, onClick: Any, mask: Int) :
        this(label, icon, active, detail, primary, section, onClick)
}

/**
 * The sheet, the first commit's panel (PromptFieldContent): the song's cover, title and subtitle
 * with a close box, the entries (PromptFieldSlots), the status line; content (when given) in its
 * place. subject is what the sheet is about (the song); onDismiss and onContentDismiss close it or its content.
 */
fun ActionSheet(
    title: String,
    subtitle: String,
    subject: Any?,
    items: List<ActionItem>,
    onDismiss: () -> Unit,
    status: String,
    content: (() -> Unit)?,
    onContentDismiss: () -> Unit,
) {
    val composer = Composer.current() ?: return
    val requesters = androidx.compose.runtime.remember(items.size) { ArrayList(List(items.size) { Callback3() }) }
    val closeBox = androidx.compose.runtime.remember { Callback3() }
    val focused = androidx.compose.runtime.remember { AttemptCounter(0) }
    val scroll = androidx.compose.runtime.remember { ItemState(0) }
    // The panel's entrance (shown at once: the stand-in does not animate).
    val shown = androidx.compose.runtime.remember { AnimationState<Any?, Any?>(1f) }
    // OK on an entry runs it; the close box hands no entry, which closes the sheet.
    val onSelect = ValueCallback { item -> if (item == null) onDismiss() else Invoke.call0((item as ActionItem).onClick); Unit }
    // The sheet opens with the focus on its first entry (the status line's keys: up and down pick one), its content (the picker) with the focus in it;
    // the content closed, the entry focused last (the one that opened it) has the focus again.
    val contentBox = androidx.compose.runtime.remember { Callback3() }
    val focusFirst: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { (if (content != null) contentBox else requesters.getOrNull(focused.get()) ?: requesters.firstOrNull())?.requestFocus() }
    Effects.launched(composer, focusFirst, subject, items.size, content != null)
    // BACK in the content (the picker) closes it alone, back to the entries.
    val contentBack = ValueCallback { event ->
        val native = (event as KeyEventHolder).nativeKeyEvent
        if (native.keyCode == android.view.KeyEvent.KEYCODE_BACK && native.action == android.view.KeyEvent.ACTION_UP) onContentDismiss()
        native.keyCode == android.view.KeyEvent.KEYCODE_BACK
    }
    val trailing = content?.let { Callback2 { _, _ -> Column(Elements.onKeyEvent(Elements.focusRequester(Modifier, contentBox), contentBack)) { it() }; Unit } }
    PromptFieldContent(trailing, shown, composer.consume(AuraUi.paletteLocal) as PrismColors,
        composer.consume(AuraUi.performanceLocal) as PerformanceMode, false, subject as? Song, closeBox, requesters, emptyList<Any>(),
        onSelect, title, subtitle, focused, scroll, items, StateHolder(status)).invoke(wr.TV, composer, 0)
}

/** "Add to playlist": the library's playlists; choosing one adds the song to it (or takes it out) and closes the sheet. */
fun PlaylistPickerSheet(activity: MainActivity, song: Song, library: LibraryData, onDismiss: () -> Unit) {
    Column {
        Text("添加到歌单")
        if (library.playlists.isEmpty()) Text("还没有歌单")
        // The playlist being saved to: set on choosing, cleared when the save ends (a second OK meanwhile does nothing).
        val saving = androidx.compose.runtime.remember(song.key) { StateHolder("") }
        for (playlist in library.playlists) {
            // CoroutineTask state 2 (MultiSourceToggler kind 0): a song already in the playlist
            // leaves it, another joins it; the status line tells which.
            val inPlaylist = playlist.songs.any { s -> s.key == song.key }
            Column(Elements.clickable(Modifier, {
                CoroutineTask(playlist, activity, saving, inPlaylist, song, activity.statusMessage).invoke()
                onDismiss()
                Unit
            })) { Text(playlist.name) }
        }
        // 新建歌单 after the list: the new-playlist card, in its place, makes one holding the song.
        newPlaylistEntry(activity, library.playlists, listOf(song), song.key, onDismiss)
    }
}

/** An open sheet, card or picker holds the focus: no D-pad move leaves it (its focus properties' exit cancels the move). */
fun holdsFocus(modifier: Modifier): Modifier =
    FocusSupport.focusProperties(modifier, ValueCallback { (it as FocusOptions).exitHandler = ValueCallback { Callback3.BLOCKED }; Unit })

/**
 * A status line kept per key (a new key starts it empty) and how to show one: showing sets the
 * line and hands the text to onShown (the song menu shows its favourite result this way).
 */
fun rememberStringState(key: String?, onShown: (String) -> Unit): Pair<String, (String) -> Unit> {
    val text = androidx.compose.runtime.remember(key) { StateHolder("") }
    return Pair(text.value, { value: String ->
        text.value = value
        onShown(value)
    })
}
