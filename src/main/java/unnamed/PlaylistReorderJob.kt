/*
 * After one frame, brings the library's playlists section and the given playlist into view, then
 * calls doneCallback. It either runs a PlaylistScrollStep on the playlist's item handle or scrolls
 * the tab and the list directly. If neither path handled it and the current song is not active,
 * the library anchor is reset.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import unnamed.Callback3 as ItemHandle
import unnamed.FrameCallback as FrameTick
import unnamed.Key2 as LibrarySection

class PlaylistReorderJob(
    val playlists: Playlist?,
    val playlistHolder: Config,
    val selection: InputModeSource,
    val sections: List<LibrarySection>,
    val libraryState: HomePageFocus,
    val trackLists: List<List<ItemHandle>>,
    val fallbackTrack: ItemHandle,
    val doneCallback: Action
) : Callback2 {
    /** The form HomeSectionsKt builds (its last argument, a continuation, is not kept) and runs as an effect. */
    constructor(playlists: Playlist?, config: Config, helper: InputModeSource, sections: List<LibrarySection>, focus: HomePageFocus,
        trackLists: List<List<ItemHandle>>, fallbackTrack: ItemHandle, doneCallback: Action, continuation: Continuation<*>?) :
        this(playlists, config, helper, sections, focus, trackLists, fallbackTrack, doneCallback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (PlaylistReorderJob::run as (PlaylistReorderJob, Continuation<Unit>) -> Any?)(this, continuation as Continuation<Unit>)

    suspend fun run() {
        val playlist = this.playlists ?: return
        // shouldAdd is false only when playlistHolder is enabled and selection holds 1.
        val shouldAdd = !(this.playlistHolder.enabled && this.selection.intValue() == 1)
        var handled = false
        val playlistIndex = this.sections.indexOfFirst { it.name == "playlists" }
        if (playlistIndex >= 0) {
            val items = this.sections[playlistIndex].items
            // This is -1 when the id is absent; getOrNull(-1) then yields null, so fallbackTrack
            // is used.
            val currentIndex = items.indexOf(playlist.id)
            val offsetMap = this.libraryState.scrollStates
            val listOffset = offsetMap.getOrPut("playlists") { ListScrollState(0, 3, 0) }
            val fallback = this.trackLists[playlistIndex].getOrNull(currentIndex) ?: this.fallbackTrack
            ComposeUtils2.frameClock(coroutineContext).awaitFrame(FrameTick(16))
            if (shouldAdd) {
                handled = Checks.runWithTarget(
                    fallback,
                    PlaylistScrollStep(this.libraryState, playlistIndex, currentIndex, listOffset, null)
                )
            } else {
                // The tab index is the section index plus one.
                Checks.scrollTo(this.libraryState.tabState, playlistIndex + 1, false)
                if (currentIndex >= 0) ListScrollState.scrollToIndex(currentIndex, listOffset)
                handled = true
            }
        }
        val token = this.libraryState.currentTrackState.current() as Song?
        if (!handled && shouldAdd && !Checks.isActive(token)) {
            ItemHandle.reset(this.libraryState.anchor)
        }
        this.doneCallback.invoke()
    }
}
