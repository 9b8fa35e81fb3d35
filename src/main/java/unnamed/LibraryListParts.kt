/*
 * The library list's pieces that ListContent hands its values to: the key of a row (ListLambda)
 * and a row's body (ListItemContent).
 */
package unnamed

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
 * One row of a library list: a song of entries that OK plays with the rest of itemList
 * and MENU opens the song's sheet for; while enabled (a batch removal picks in this list)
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
        // The row is the first commit's song row (MediaItemRowContent): OK plays the list from the song, or picks it while enabled; MENU opens its sheet.
        val queue = itemList as List<Song>
        val onClick = ValueCallback { song ->
            val key = (song as Song).key
            if (enabled) state.value = if (key in state.value) state.value - key else state.value + key
            else { PlayerStore.replaceQueue(queue); activity.startPlayback(queue.indexOf(song).coerceAtLeast(0)) }
            Unit
        }
        val places = libraryState ?: focusPlaces
        // In a list the song sheet takes songs off, a row's focus place is its place in the list: the row taking a removed
        // song's place has it (MainActivity.keepFocusIn).
        val list = listKey()
        val place = ValueCallback { key -> places?.focusNode(if (list != null) "$list#$index" else "song:$key") ?: Callback3() }
        return MediaItemRowContent(entries, callback ?: list?.let { place.invoke(null) as Callback3 } ?: Callback3(), place,
            SuspendFunction { _, _ -> Unit }, enabled, ValueCallback { song -> openSongMenu(song as Song, listKey()); Unit }, onClick, null, null, null,
            ValueCallback { Unit }, null, emptySet<Any>(), emptySet<Any>(), state.value, null).invoke(scope, index, composer, changed)
    }

    /** The library list the rows stand in (the song sheet's list key): "recent", "playlist:<id>", or none. */
    private fun listKey(): String? = activity.libraryRepository.stateView.value.let { library ->
        if (entries === library.recent) "recent" else library.playlists.find { it.songs === entries }?.let { "playlist:" + it.id }
    }
}
