/*
 * The action sheet that a song or a playlist opens (SongActionSheet, SheetActions): a title and a
 * subtitle over one entry per action, the sheet's status line under them, and, when the caller
 * gives one, other content in place of the entries (the playlist picker). OK on an entry runs it.
 * PlaylistPickerSheet is that content for "add to playlist": the library's playlists, one entry
 * each; choosing one adds the song to it, or takes it out when it is there already.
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
 * The sheet: title and subtitle, then content (when given) or the entries, then the status line.
 * subject is what the sheet is about (the song); onDismiss and onContentDismiss close it or its content.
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
    Column {
        Text(title)
        if (subtitle.isNotEmpty()) Text(subtitle)
        if (content != null) {
            content()
        } else {
            for (item in items) {
                Column(Elements.clickable(Modifier, { Invoke.call0(item.onClick); Unit })) {
                    Text(if (item.detail.isNullOrEmpty()) item.label else item.label + " · " + item.detail)
                }
            }
        }
        if (status.isNotEmpty()) Text(status)
    }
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
    }
}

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
