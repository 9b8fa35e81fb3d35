/*
 * The now-playing screen in the app's root content while it is open (MainActivity.playerOpenState):
 * ScreenLambda's player body (kind 1) over the activity's state — the current song, the plugins
 * that may play it in its place, the library (the heart), the player's overlays, the plugins that
 * load MVs, the MV controller, the lyric lines and the song's qualities (the details' quality choices,
 * which play the song again in the one picked) — and the artist and album links,
 * which open the collection by name.
 */
package unnamed

import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.LocalContext
import tv.prism.MainActivity

fun renderNowPlaying(activity: MainActivity, composer: Composer) {
    val overlays = remember { BaseStateHolder() }
    // The screen shows again when the player starts or stops playing, as the session reports it.
    activity.playingState.value
    val plugins = activity.pluginManager.liveState.value.plugins
    val mvSources = plugins.filter { it.enabled }.map { it.id }.toSet()
    val openCollection = remember { ComposableBodyFunction { song, type, _ -> openByName(activity, song as Song, type as String); Unit } }
    // The song's qualities (coverImage: the details' quality row, the phone's /state) from its plugin (MultiTask kind 8).
    val song = MainActivity.getCurrentSong()
    val songPlugin = plugins.firstOrNull { it.id == song?.pluginId }
    Effects.launched(composer, MultiTask(activity, song, songPlugin, null, 8), song?.key, songPlugin, activity.isPlayerOpen())
    ScreenLambda(
        activity, MainActivity.getCurrentSong(), plugins, activity.libraryRepository.stateView.value, overlays, mvSources,
        activity.mvController, activity.lyricLines.value, activity.coverImage.value, activity.isPlayerOpen(), openCollection,
    ).invoke(null, composer, 0)
    // The details' "其他音源" (the player's onSwitchSource: ScreenLambda's candidatesAction puts the song
    // and its sources in suggestedSong): the song's matches show over the player until one is picked or BACK.
    val others = remember { StateHolder<Pair<Song, List<*>?>?>(null) }
    val suggested = overlays.suggestedSong.value as Pair<*, *>?
    composer.startReplaceGroup(0x24)
    if (suggested != null && others.value?.first !== suggested.first) findOtherSources(activity, suggested.first as Song, others)
    val shown = others.value
    if (suggested != null && shown != null) {
        val back = ValueCallback { event ->
            val native = (event as KeyEventHolder).nativeKeyEvent
            if (native.keyCode == android.view.KeyEvent.KEYCODE_BACK && native.action == android.view.KeyEvent.ACTION_UP) overlays.suggestedSong.value = null
            native.keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
        Column(Elements.onKeyEvent(Modifier, back)) { renderOtherSources(activity, shown.first, shown.second) { overlays.suggestedSong.value = null } }
    }
    composer.endReplaceGroup()
    // The queue panel over the player while its queue button has opened it, and the song's
    // menu (the overlay ScreenLambda counts as open, so the screen leaves it the focus): the queue song
    // that its MENU (or a long press) manages, or the playing song from the more menu's 添加到歌单 / 更多.
    val queueMenu = overlays.menuSongDetail
    composer.startReplaceGroup(0x20)
    if (activity.immediateResults.value) renderQueuePanel(activity, queueMenu, composer)
    composer.endReplaceGroup()
    composer.startReplaceGroup(0x23)
    (queueMenu.value as TrackMenuTarget?)?.let { renderQueueMenu(activity, it, queueMenu, composer) }
    composer.endReplaceGroup()
}

/**
 * The queue panel (ComposableContent; MainActivityAction2 kind 10 opens it, kind 2 closes it):
 * the queue's rows from the current song on the list, OK plays a row (the player's startPlayback)
 * and closes the panel, MENU on a row opens its song menu (play next, take off the queue), BACK
 * closes the panel.
 */
private fun renderQueuePanel(activity: MainActivity, queueMenu: MutableState<Any?>, composer: Composer) {
    val songs = PlayerStore.queue()
    val current = PlayerStore.currentIndex.intValue
    val onClose = remember { MainActivityAction2(activity, 2) }
    val animation = remember { AnimationState<Any?, Any?>(0.0f) }
    val scope = remember { Effects.newScope(composer) }
    val listState = remember { ListScrollState() }
    val menuOpen = remember { StateHolder<Any?>(false) }
    val focusedRow = remember { StateHolder<Any?>(-1) }
    val attempts = remember { AttemptCounter(0) }
    val closeButton = remember { Callback3() }
    val currentRow = remember { Callback3() }
    val panel = remember { Callback3() }
    val manage = remember {
        ValueFunction { index ->
            PlayerStore.queue().getOrNull(index as Int)?.let { queueMenu.value = TrackMenuTarget(it, "queue", "", index, 0) }
            activity.setSearchVisible(false)
        }
    }
    val hold = remember { ComposableBodyFunction { _, index, _ -> manage.invoke(index) } }
    val play = remember { ValueFunction { index -> activity.startPlayback(index as Int); Unit } }
    val favorites = activity.libraryRepository.stateView.value.favorites.map { it.key }.toSet()
    val unavailable = activity.pluginManager.liveState.value.plugins.filter { !it.enabled }.map { it.id }.toSet()
    val content = ComposableContent(
        composer.consume(AuraTheme.b) as PrismColors, !activity.reduceMotion.value, animation, current, current,
        List(songs.size) { it }, scope, songs, manage, listState, onClose, menuOpen, focusedRow, attempts, closeButton,
        currentRow, panel, songs.getOrNull(current + 1), PlayerStore.personalRadar() != null,
        activity.prepareJob?.isActive == true, PlayerStore.isRadioActive(), activity.partyGuests, hold, favorites,
        unavailable, play, "播放队列",
    )
    val back = ValueCallback { event ->
        val native = (event as KeyEventHolder).nativeKeyEvent
        if (native.keyCode != android.view.KeyEvent.KEYCODE_BACK) return@ValueCallback false
        if (native.action == android.view.KeyEvent.ACTION_UP) onClose.invoke()
        true
    }
    Column(Elements.onKeyEvent(Modifier, back)) { Invoke.call2(content, composer, 0) }
}

/** The managed song's menu (ConfigSaver's SongActionSheet for the queue or the player): play it next, take it off the queue, add it to a playlist, the playing song's other sources, its artist and album. */
private fun renderQueueMenu(activity: MainActivity, target: TrackMenuTarget, queueMenu: MutableState<Any?>, composer: Composer) {
    val close = { queueMenu.value = null }
    // The focus goes into the menu once its nodes are there.
    val place = remember { Callback3() }
    val focus: suspend CoroutineScope.() -> Unit = {
        for (attempt in 0 until 10) {
            if (place.requestFocus()) break
            delay(16)
        }
    }
    Effects.launched(composer, focus, target)
    val back = ValueCallback { event ->
        val native = (event as KeyEventHolder).nativeKeyEvent
        if (native.keyCode != android.view.KeyEvent.KEYCODE_BACK) return@ValueCallback false
        if (native.action == android.view.KeyEvent.ACTION_UP) close()
        true
    }
    Column(Elements.focusRequester(Elements.onKeyEvent(holdsFocus(Modifier), back), place)) {
        // "其他音源" of the playing song: its matches on the other sources take the menu's place.
        val others = remember(target.song.key) { StateHolder<Pair<Song, List<*>?>?>(null) }
        val found = others.value
        val otherSources = if (target.song.key == MainActivity.getCurrentSong()?.key) { { findOtherSources(activity, target.song, others) } } else null
        if (found != null) renderOtherSources(activity, found.first, found.second) { close() }
        else SongActionSheet(activity, target, activity.libraryRepository.stateView.value, activity.pluginManager.liveState.value.plugins,
            { kind, _, menuTarget -> openByName(activity, menuTarget.song, kind) }, { _, _ -> }, otherSources, null) { close() }
    }
}

/** The song's artist or album ("artist", "album"): the player closes and it opens by name as from the song's sheet (its page, or a search for the name); back off its page, the player shows again. */
private fun openByName(activity: MainActivity, song: Song, type: String) {
    val name = if (type == "artist") song.artist else song.album
    if (name.isNullOrBlank()) return
    activity.setBusy(false)
    val plugin = activity.pluginManager.liveState.value.plugins.find { it.id == song.pluginId }
        ?: return SearchActions.searchInstead(activity, OpenRequest(), name, type, song, "")
    activity.lifecycleScope.launch {
        val depth = activity.navigationStack.value.size
        SearchAndPlayTask(activity, plugin, name, type, activity.currentTitle(), activity.currentShuffle(), activity.currentPlaylist(),
            if (type == "album") "专辑" else "歌手", song, "", OpenRequest(), false, ScreenRouteState(), type).run()
        if (activity.navigationStack.value.size > depth) activity.playerPageDepth = depth
    }
}

/**
 * The now-playing more menu (DisplayComponents.SettingsContent) in the details panel that MENU opens:
 * its rows take the player's actions (artist and album by name, the other sources, the MV, the song's
 * more action, the quality pick, the play mode step, the radio) and the lyric settings of PlaybackActionHandler
 * (text size, heading, translation, calibration); a row's action runs once the menu has closed, and
 * closing it closes the panel.
 */
fun renderMoreMenu(track: Song?, onArtist: Action?, onAlbum: Action?, onSources: Action?, onMv: Action?, onSongActions: Action?,
        onQuality: ValueCallback?, hasLyrics: Boolean, onDismiss: ValueCallback, composer: Composer) {
    val activity = composer.consume(LocalContext) as MainActivity
    val none = ValueCallback { Unit }
    val closed = ValueCallback { pending -> onDismiss.invoke("close"); (pending as? Action)?.invoke(); Unit }
    // The quality row: the song's qualities (coverImage) at the one playing; the lyric-source row: the online providers turned on, their states.
    val providers = activity.enabledLyricProviders.value
    DisplayComponents.SettingsContent(track, track?.artist, "", "", "", activity.currentQuality.value, null, activity.coverImage.value, emptyList<String>(), true, "",
        track?.sourceName, activity.getPlayMode(), PlayerStore.isRadioActive(), activity.prepareJob?.isActive == true,
        onArtist != null, onAlbum != null, activity.hideHeading.value, PlaybackActionHandler(activity, 25), activity.lyricFontLevel.value,
        activity.subLyrics.value, activity.bufferedMillis.value, hasLyrics, activity.selectedLyricsSource.value ?: "", "", "", "lrclib" in providers,
        "kugou" in providers, "netease" in providers,
        if (hasLyrics) LyricsLoaded else LyricsUnavailable(), activity.getLocalFiles(), Action { Unit }, PlaybackActionHandler(activity, 27), closed,
        onQuality ?: none, onSongActions, onArtist, onAlbum, onSources, onMv, PlaybackActionHandler(activity, 24),
        PlaybackActionHandler(activity, 26), PlaybackActionHandler(activity, 28), MainActivityAction2(activity, 9),
        PlaybackActionHandler(activity, 21), if (PlayerStore.isRadioActive()) Action { Unit } else MainActivityAction2(activity, 29), null, composer, 0)
}
