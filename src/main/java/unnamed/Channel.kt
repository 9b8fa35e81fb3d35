/*
 * The version chooser's sections (MultiTaskRunner kind 9: the same versions of a song, then the
 * similar ones): a header over a section when it has one, then a row per version (title, artist
 * and source), numbered on from startIndex so the second section follows the first. The list's
 * first row takes the chooser's focus requester, a version whose key is in markedKeys is marked,
 * and OK on a row hands its version to onSelect. The class ChannelKt is multifile: the toolkit's
 * functions that callers name ChannelKt (tween, background, isIdentity) may join it from their own file.
 */
@file:JvmName("ChannelKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

fun addSection(
    scope: ListScope,
    versions: List<*>,
    header: String?,
    startIndex: Int,
    firstRequester: Callback3,
    markedKeys: Set<*>,
    onSelect: ValueCallback,
) {
    if (header != null) {
        scope.item(null, null, ContentAdapter(1, { _: Any?, _: Any?, _: Any? -> Text(header) }))
    }
    scope.items(versions.size, null, null, { _: Any?, index: Any?, _: Any?, _: Any? ->
        val song = versions[index as Int] as Song
        val parts = listOf(song.title, song.artist, song.sourceName).filter { !it.isNullOrBlank() }
        val label = (if (song.key in markedKeys) "✓ " else "") + parts.joinToString(" · ")
        var modifier = Elements.clickable(Modifier, { onSelect.invoke(song) })
        if (startIndex + index == 0) modifier = Elements.focusRequester(modifier, firstRequester)
        Column(modifier) { Text(label) }
    })
}
