/*
 * The pieces ScreenLambda (the now-playing screen's state gathering, and the QR login panel's
 * buttons) remembers: the player's overlay states (the song's menu, the source switch, ...), the
 * handlers it hands the screen (artist and album, the song's MV, another source, the song's menu)
 * and the login panel's focus callbacks.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.prism.MainActivity

/**
 * The player's overlays over the now-playing screen, each open while its state holds a value: the
 * favourite result, the other sources of a song (suggestedSong), the hovered song, the song's
 * menu (menuSongDetail) and a folder path. While any is open, the screen takes no keys.
 */
class BaseStateHolder {
    @JvmField val favoriteResults: MutableState<Any?> = StateHolder(null)
    @JvmField val suggestedSong: MutableState<Any?> = StateHolder(null)
    @JvmField val hoveredSong: MutableState<Any?> = StateHolder(null)
    @JvmField val menuSongDetail: MutableState<Any?> = StateHolder(null)
    @JvmField val publicFolderPath: MutableState<Any?> = StateHolder(null)

    /** Closes every overlay. */
    fun clear() {
        favoriteResults.value = null
        suggestedSong.value = null
        hoveredSong.value = null
        menuSongDetail.value = null
        publicFolderPath.value = null
    }
}

/** Another source for the playing song (kind 25): the source switch opens over it with the sources that may play it. */
class StateHolderAction(
    private val overlays: BaseStateHolder,
    private val song: Song,
    private val sources: Collection<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Action {
    override fun invoke(): Any {
        overlays.suggestedSong.value = kotlin.Pair(song, sources.toList())
        return Unit
    }
}

/** The artist (kind 0) or album (kind 1) of the song: open is called with the song and "artist" or "album". */
class PlaylistAction(private val open: Any?, private val song: Song, private val kind: Int) : Action {
    override fun invoke(): Any {
        Invoke.call3(open, song, if (kind == 0) "artist" else "album", 0)
        return Unit
    }
}

/** The song's MV (kind 0): the MV controller loads and plays it. */
class QueueAction(private val controller: MvPlaybackController, private val song: Song?, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun invoke(): Any {
        controller.play(song, null)
        return Unit
    }
}

/** The song's menu: called with a song (directly, or as a suspend call), its action sheet opens over the screen (renderNowPlaying). */
class PlaybackAction(private val overlays: BaseStateHolder, @Suppress("UNUSED_PARAMETER") activity: MainActivity) :
    SuspendBlock(null), SuspendFunction, Function1<Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any = invoke(value)

    override fun invoke(p1: Any?): Any {
        overlays.menuSongDetail.value = TrackMenuTarget(p1 as Song, "player", "", null, 0)
        return Unit
    }
}

/**
 * The login panel's focus callbacks for its main (ValueToggle) and back (FlagCallback) buttons:
 * the stand-in moves focus through the panel in the order of its buttons, so they set no
 * neighbours of their own.
 */
class ValueToggle(
    @JvmField val flag: Boolean,
    @JvmField val confirmed: Boolean,
    @JvmField val extra: Callback3,
    @JvmField val back: Callback3,
) : ValueCallback {
    override fun invoke(value: Any?): Any = Unit
}

class FlagCallback(@JvmField val flag: Boolean, @JvmField val extra: Callback3, @JvmField val primary: Callback3, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ValueCallback {
    override fun invoke(value: Any?): Any = Unit
}
