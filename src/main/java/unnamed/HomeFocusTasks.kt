/*
 * The home page's focus moves that wait for the rows to be there (HomeSectionsKt): each tries a
 * focus request frame after frame, for at most about half a second, while the home is shown and
 * animations run (HomeSectionsKt.isEnabledAndNotHidden). HomeFocusTask runs TimedSequence.kt's
 * HomePageFocus.runTimed.
 */
@file:JvmName("HomeFocusTasks")

package unnamed

import kotlinx.coroutines.delay

private const val FRAME_MS = 16L
private const val FRAMES = 30

private suspend fun retryFocus(hideFlag: Action?, enabledState: ReadOnlyState<*>?, request: () -> Boolean): Boolean {
    repeat(FRAMES) {
        if (hideFlag != null && enabledState != null && !HomeSectionsKt.isEnabledAndNotHidden(hideFlag, enabledState)) return false
        if (runCatching(request).getOrDefault(false)) return true
        delay(FRAME_MS)
    }
    return false
}

/** TimedSequence: the item index of section sectionIndex, its row scrolled there; then no section waits any more. */
suspend fun focusSectionItem(sectionIndex: Int, requesters: List<*>, index: Int, hideFlag: Action, enabledState: ReadOnlyState<*>,
        sectionState: ListScrollState, indexState: MutableState<Any?>) {
    try {
        sectionState.scrollTo(index, 0)
        retryFocus(hideFlag, enabledState) { Callback3.requestFocus(requesters[index] as Callback3) }
    } finally {
        if ((indexState.value as? Int) == sectionIndex) indexState.value = -1
    }
}

/** Asks the requester for the focus frame after frame until its node takes it (the nav bar once it is laid out). */
suspend fun Callback3.awaitSettled(mode: Int): Boolean = retryFocus(null, null) { Callback3.requestFocus(this) }

/** AsyncActionTask: the item whose key was selected gets focus in the shelf that holds it; then the selection is done. */
suspend fun focusSelectedKey(hideFlag: Action, sections: List<*>, focus: HomePageFocus, keyState: MutableState<Any?>,
        enabledState: ReadOnlyState<*>) {
    val key = keyState.value as? String ?: return
    val section = sections.firstOrNull { (it as Key2).itemKeys.contains(key) } as Key2? ?: return
    val requester = focus.card.get("home:" + section.id + ":" + key) as? Callback3 ?: return
    if (retryFocus(hideFlag, enabledState) { Callback3.requestFocus(requester) }) keyState.value = null
}

// PlaylistReorderJob's names for the home page's pieces (it brings the playlist opened last back
// into view): the device profile's touch navigation, the input mode, a shelf's id and item keys,
// the per-shelf scroll states (HomePageFocus.rows), the home list, the playing song and the body
// that takes the focus when nothing else could.
val Config.enabled: Boolean
    get() = touchNavigation

fun InputModeSource.intValue(): Int = currentMode()

val Key2.name: String
    get() = id

val Key2.items: List<String>
    get() = itemKeys

@Suppress("UNCHECKED_CAST")
val HomePageFocus.scrollStates: MutableMap<String, ListScrollState>
    get() = rows as MutableMap<String, ListScrollState>

val HomePageFocus.tabState: ListScrollState
    get() = list

val HomePageFocus.anchor: Callback3
    get() = body

// PlaylistReorderJob's step (its last argument, a continuation, is not kept) is PrefetchCoroutine:
// the home list (the page's list, pageFocus) to the playlists shelf, then the shelf's row to the card.
val HomePageFocus.pageFocus: ListScrollState
    get() = list

fun PlaylistScrollStep(focus: HomePageFocus, sectionIndex: Int, itemIndex: Int, rowState: ListScrollState, continuation: Any?): suspend () -> Unit =
    PrefetchCoroutine(focus, sectionIndex, itemIndex, rowState)

suspend fun scrollToIndex(list: ListScrollState, index: Int, animate: Boolean) = ComposeUtils2.scrollToItem(list, index, animate)

val HomePageFocus.currentTrackState: CurrentTrack
    get() = CurrentTrack

object CurrentTrack {
    fun current(): Song? = tv.prism.MainActivity.getCurrentSong()
}
