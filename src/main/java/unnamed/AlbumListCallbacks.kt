/*
 * The callbacks AlbumListItemContent remembers for its two kinds of row. An album card (mode 0,
 * an artist page's albums) tells its focus to the page's album state, opens the album's page on
 * OK and saves or drops the album in the library's subjects on a long press. A track row (mode 1)
 * plays its song on OK, opens the song's action sheet on a long press and, when it takes the
 * focus, becomes the list's remembered place; the first row's focus-properties block sends UP to
 * the open sheet's place. The album's plugin is the detail page's (MainActivity.currentSourceKey).
 * Each keeps what the caller hands its constructor; what a body does not read (the album list, the
 * album click content, the id) only keys the caller's remembered instance.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.prism.MainActivity

/** The plugin of the detail page opened last (the artist page the albums come from), if installed. */
private fun detailPlugin(activity: MainActivity): PluginInfo? =
    activity.pluginManager.liveState.value.plugins.firstOrNull { it.id == activity.currentSourceKey() }

/** An album card's focus: while it has the focus, state holds the card's index in the album row. */
class AlbumPlayAction(@JvmField val index: Int, @JvmField val state: MutableState<Any?>, @JvmField val id: String) :
    ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        if ((arg as Flag).isFocused) state.setValue(index)
        return Unit
    }
}

/**
 * A long press on an album card: the album is saved as a subject of the library, or dropped when
 * it is saved already; the message ("已收藏" / "已取消收藏", or the failure) shows as the app's status.
 */
class AlbumFavoriteAction(
    @JvmField val albums: List<*>, @JvmField val activity: MainActivity, @JvmField val onAlbumClick: ItemContent?,
    @JvmField val album: JSONObject, @JvmField val repository: LibraryState, @JvmField val id: String,
) : Action4 {
    override fun invoke(): Any? {
        val plugin = detailPlugin(activity) ?: return Unit
        val report = ValueCallback { message -> activity.showStatus(message as String?); Unit }
        activity.lifecycleScope.launch {
            saveFavorite(plugin.id, "album", album, plugin.getDisplayName(), activity, report, report)
        }
        return Unit
    }
}

/** OK on an album card (kind 3): the album's page opens over the artist page and loads its songs. */
class AlbumOpenAction(@JvmField val albums: List<*>, @JvmField val activity: MainActivity, @JvmField val album: JSONObject,
    @JvmField val kind: Int) : Action4 {
    override fun invoke(): Any? {
        val plugin = detailPlugin(activity) ?: return Unit
        activity.openTrackSheet(plugin, album, "album")
        return Unit
    }
}

/** OK on a track row (kind 1): the song plays now. */
class TrackClickCallback(@JvmField val activity: MainActivity, @JvmField val track: Song, @JvmField val kind: Int) : Action4 {
    override fun invoke(): Any? {
        activity.playNow(track)
        return Unit
    }
}

/** The first track row's focus properties (kind 2): UP goes to the open sheet's place. */
class Collector(@JvmField val kind: Int, @JvmField val repository: LibraryState) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        (arg as FocusOptions).setUp(repository.sheetFocus)
        return Unit
    }
}

/**
 * A track row took the focus (kind 0): its requester and index become the list's remembered
 * selection, which the route's focus restore scrolls to and focuses (ConfigSaver.resolveScreenContent).
 */
class MenuAction(@JvmField val repository: LibraryState?, @JvmField val step: Action3?, @JvmField val index: Int,
    @JvmField val kind: Int) : u11 {
    /** OK on a queue row (kind 1, QueueItemContent): the queue's play-at callback and the step run after it. */
    @JvmField var playAt: ComposableFunction? = null
    @JvmField var after: Action? = null

    constructor(after: Action, playAt: ComposableFunction, index: Int, kind: Int) : this(null, null, index, kind) {
        this.after = after
        this.playAt = playAt
    }

    override fun invoke(): Any? {
        if (kind == 1) {
            playAt?.invoke(index)
            after?.invoke()
            return Unit
        }
        repository!!.discoverSelection.setValue(kotlin.Pair(step as Callback3, index))
        return Unit
    }

    override fun a(): Any? = invoke()
}

/** A long press on a track row (kind 1): the song's action sheet opens over the screen. */
class TrackActionCallback(@JvmField val playerUi: PlayerUiState, @JvmField val track: Song, @JvmField val kind: Int) : Action4 {
    override fun invoke(): Any? {
        playerUi.selectedTarget.setValue(TrackMenuTarget(track, null, "", null, 14))
        return Unit
    }
}
