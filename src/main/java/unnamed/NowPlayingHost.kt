/*
 * The now-playing screen in the app's root content while it is open (MainActivity.playerOpenState):
 * ScreenLambda's player body (kind 1) over the activity's state — the current song, the plugins
 * that may play it in its place, the library (the heart), the player's overlays, the plugins that
 * load MVs, the MV controller, the lyric lines and the song's qualities (the details' quality choices,
 * which play the song again in the one picked) — and the artist and album links,
 * which search the name under that type.
 */
package unnamed

import androidx.compose.runtime.remember
import tv.prism.MainActivity

fun renderNowPlaying(activity: MainActivity, composer: Composer) {
    val overlays = remember { BaseStateHolder() }
    // The screen shows again when the player starts or stops playing, as the session reports it.
    activity.playingState.value
    val plugins = activity.pluginManager.liveState.value.plugins
    val mvSources = plugins.filter { it.enabled }.map { it.id }.toSet()
    val openCollection = remember { ComposableBodyFunction { song, type, _ -> openByName(activity, song as Song, type as String); Unit } }
    ScreenLambda(
        activity, MainActivity.getCurrentSong(), plugins, activity.libraryRepository.stateView.value, overlays, mvSources,
        activity.mvController, activity.lyricLines.value, activity.coverImage.value, activity.isPlayerOpen(), openCollection,
    ).invoke(null, composer, 0)
}

/** The song's artist or album ("artist", "album"): the player closes and the search shows the name under that type. */
private fun openByName(activity: MainActivity, song: Song, type: String) {
    val name = if (type == "artist") song.artist else song.album
    if (name.isNullOrBlank()) return
    activity.setBusy(false)
    activity.currentTag = type
    activity.screenRouteState.value = "search"
    activity.startSearch(name, false, true)
}
