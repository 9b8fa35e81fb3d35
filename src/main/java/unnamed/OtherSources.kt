/*
 * The "其他音源" of the song action sheet (ConfigSaver.SongActionSheet's onOtherSources), for
 * the playing song: its matches on the other sources that may hold it (ConfigSaver.filterMusicSources),
 * searched together by title and artist (SuspendTask case 7, TimedFetchSuspend each: CaseTask kind 20 collects them), listed in the sheet's place; OK on one
 * plays it in the song's place in the queue and pins it for the song (SuspendTask case 4).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** The song and its matches (null while the search runs) go into found. */
fun findOtherSources(activity: MainActivity, song: Song, found: MutableState<Pair<Song, List<*>?>?>) {
    found.value = Pair(song, null)
    activity.lifecycleScope.launch {
        val sources = ConfigSaver.filterMusicSources(song, activity.pluginManager.liveState.value.plugins)
        val matches = ArrayList<Any?>()
        coroutineScope {
            SuspendTask(null, song, sources, CaseTask(matches, null, null, null, 20), activity.pluginManager, 7).invoke(this)
        }
        found.value = Pair(song, synchronized(matches) { matches.toList() })
    }
}

/** The matches as rows ("title - artist · source"); OK on one closes the list and switches to it. */
fun renderOtherSources(activity: MainActivity, song: Song, matches: List<*>?, onClose: () -> Unit) {
    // The first match takes the focus once the search has listed it.
    val composer = Composer.current()!!
    composer.startReplaceGroup(0x17)
    val first = remember { Callback3() }
    Effects.launched(composer, { _: Any?, _: Any? -> first.requestFocus(); Unit }, matches?.size)
    Column {
        if (matches == null) Text("正在搜索其他音源…") else if (matches.isEmpty()) Text("其他音源中没有找到这首歌")
        for ((index, match) in matches.orEmpty().withIndex()) {
            match as Song
            val row = if (index == 0) Elements.focusRequester(Modifier, first) else Modifier
            Column(Elements.clickable(row, {
                onClose()
                val request = SwitchRequest(SwitchRequest.Target(match, true), song.key)
                activity.switchRequest = request
                activity.lifecycleScope.launch { SuspendTask(activity, request).invoke(null) }
            })) { Text(match.title + " - " + match.artist + " · " + match.sourceName) }
        }
    }
    composer.endReplaceGroup()
}
