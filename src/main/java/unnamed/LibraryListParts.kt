/*
 * The library list's pieces that ListContent hands its values to: the key of a row (ListLambda)
 * and a row's body (ListItemContent).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import tv.prism.MainActivity

/** A list's row key by index; kind 7: the key of the library entry (a song's key, a playlist's id). */
class ListLambda(private val kind: Int, private val entries: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = when (val entry = entries[index as Int]) {
        is Song -> entry.key
        is Playlist -> entry.id
        else -> entry
    }
}

/**
 * One row of a library list (job 15): a song of entries that OK plays with the rest of itemList
 * and MENU opens the song's sheet for; while enabled (a batch removal picks in this list, job 16)
 * OK picks or drops its key in state, the picked keys.
 */
class ListItemContent(
    private val entries: List<*>, private val itemList: ArrayList<*>, private val startIndex: Int, private val labels: List<*>?,
    private val extraLabels: List<*>?, private val libraryState: LibraryState?, private val modifier: ModifierChain?,
    private val playerUiState: PlayerUiState?, private val actions: List<*>?, private val activity: MainActivity,
    private val firstLookup: Map<*, *>?, private val secondLookup: Map<*, *>?, private val state: StateCell<Set<Any?>>,
    private val trailingItems: List<*>?, private val callback: Callback3?, private val coroutineScope: CoroutineScope?,
    private val enabled: Boolean,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val song = entries[index as Int] as Song
        if (enabled) pickRow(song.title, song.key, state) else songRow(activity, song, itemList as List<Song>)
        return Unit
    }
}

/** A row while its section is picked: OK picks it or drops the pick. */
fun pickRow(label: String, key: String, picks: StateCell<Set<Any?>>) {
    val picked = key in picks.value
    Column(Elements.clickable(Modifier, { picks.value = if (picked) picks.value - key else picks.value + key })) {
        Text((if (picked) "[x] " else "[ ] ") + label)
    }
}
