/*
 * The pieces that ConfigSaver.kt's first half hands around: the restart blocks that replay its
 * composables with their arguments (a function of composer and changed flags, as the toolkit's
 * restart scope runs it), the playlist sheet's actions (play all or shuffled, rename, delete with
 * its confirmation), the focus-restore steps its route restore calls (await a frame, ask a focus
 * requester, pick a route's fallback), the library state's restore targets under the names it reads
 * them by, and the small key and option holders of its shared fields.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.prism.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

private fun again(changed: Int): Int = Composer.updateChangedFlags(changed or 1)

/** A key of the file's shared slots: EMPTY_SLOT (0) and ANY_KEY (17). */
class SlotKey(@JvmField val bits: Int)

/** How a focus request moves: its kind and direction (7: entering the target). */
class ActionOptions(@JvmField val kind: Int, @JvmField val from: Any?, @JvmField val direction: Int)

/** Whether the scope still runs (a request is limited to a live scope). */
val CoroutineScope.limited: Boolean get() = isActive

/** The frame clock of this context. */
val CoroutineContext.frameClock: FrameClocks.Clock get() = FrameClocks.monotonicFrameClock(this)

/** Waits for the next frame and runs onFrame with its time. */
suspend fun awaitNextFrame(onFrame: (Long) -> Unit) = FrameClocks.Clock.awaitFrame(onFrame)

/** Asks the requester to take the focus the way options says; true when a node took it. */
fun performAction(requester: Callback3?, options: ActionOptions): Boolean = Callback3.requestFocus(requester)

/** Gives the focus to a route's fallback place; false when there is none or it can't take it. */
fun performFallback(requester: Callback3?): Boolean = Callback3.requestFocus(requester)

/** The fallback kept for key, or null. */
fun valueFor(key: String, fallbacks: Map<*, *>): Callback3? = fallbacks[key] as Callback3?

/**
 * The library state's focus-restore targets, as the route restore reads them: the pending focus
 * requester of each tab, the remembered (requester, index) selections, the lists they sit in, and
 * each route's fallback place (its navigation channel).
 */
@Suppress("UNCHECKED_CAST")
val LibraryState.homeAction: MutableState<Callback3?> get() = pendingTab as MutableState<Callback3?>

@Suppress("UNCHECKED_CAST")
val LibraryState.defaultAction: MutableState<Callback3?> get() = pendingLibrary as MutableState<Callback3?>

@Suppress("UNCHECKED_CAST")
val LibraryState.searchListState: MutableState<ListScrollState> get() = scrollOffset as MutableState<ListScrollState>

@Suppress("UNCHECKED_CAST")
val LibraryState.filterListState: MutableState<ListScrollState> get() = lastSize as MutableState<ListScrollState>

val LibraryState.discoverListState: ListScrollState get() = discoverList

fun LibraryState.getSettingsListState(): ListScrollState = detailList

fun LibraryState.getCloudListState(): ListScrollState = cloudList

fun LibraryState.getSourceListState(): ListScrollState = discoverDetailList

val LibraryState.homeFallback: Callback3 get() = homeChannel

val LibraryState.searchFallback: Callback3 get() = getNavigationChannel("search")

val LibraryState.libraryFallback: Callback3 get() = getNavigationChannel("library")

val LibraryState.discoverFallback: Callback3 get() = getNavigationChannel("discover")

val LibraryState.routeFallback: Callback3 get() = getNavigationChannel("plugins")

/** A source's or plugin's detail list falls back to the detail page's own channel. */
val LibraryState.sourceFallback: Callback3 get() = obtainTaskChannel("source")

/** Fallbacks kept per key (the plugins page's extra entries). */
val LibraryState.extraFallbacks: Map<*, *> get() = userChannels

/** Replays ConfigSaver.renderSubscriptionCard. */
class SubscriptionCardRestart(private val data: Entitlement, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.renderSubscriptionCard(data, first as Composer, again(changed))
        return Unit
    }
}

/** Replays ConfigSaver.renderLabel. */
class LabelChipRestart(private val changed: Int, private val label: String, @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.renderLabel(label, first as Composer, again(changed))
        return Unit
    }
}

/** Replays ConfigSaver.SheetActions. */
class PlaylistSheetRestart(
    private val activity: MainActivity, private val playlist: Playlist, private val onClose: u11, private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.SheetActions(activity, playlist, onClose, first as Composer, again(changed))
        return Unit
    }
}

/** Replays ConfigSaver.StringList. */
class StringListRestart(private val changed: Int, private val items: List<String>) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.StringList(items, first as Composer, again(changed))
        return Unit
    }
}

/** Replays ConfigSaver.ItemCard. */
class ItemCardRestart(
    private val title: String, private val subtitle: String, private val tag: String, private val tagColor: Long,
    private val leading: ComposableLambda2, private val changed: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.ItemCard(title, subtitle, tag, tagColor, leading, first as Composer, again(changed))
        return Unit
    }
}

/** Replays ConfigSaver.Footnote. */
class FootnoteRestart(
    private val text: String, private val content: ComposableLambda2, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.Footnote(text, content, first as Composer, again(changed))
        return Unit
    }
}

/** The playlist sheet's "play all" (kind 0) and "shuffle" (kind 1): the sheet closes and the list plays. */
class PlaylistPlayAction(
    private val onClose: u11, private val activity: MainActivity, private val playlist: Playlist, private val kind: Int,
) : u11 {
    override fun a(): Any? {
        onClose.a()
        activity.playList(playlist.songs, kind == 1)
        return Unit
    }
}

/** Sets a flag: kind 4 raises it (open the rename prompt), kind 5 lowers it (dismiss it). */
class FlagSetAction(private val flag: MutableState<Any?>, private val kind: Int) : u11 {
    override fun a(): Any? {
        flag.value = kind == 4
        return Unit
    }
}

/**
 * The delete entry (kind 0: clears the last error and opens the confirmation) and the
 * confirmation's cancel (kind 1: closes it unless a delete is running; first is then the
 * deleting flag).
 */
class PlaylistDeleteAction(private val first: MutableState<Any?>, private val dialog: MutableState<Any?>, private val kind: Int) : u11 {
    override fun a(): Any? {
        if (kind == 0) {
            first.value = ""
            dialog.value = true
        } else if (first.value != true) {
            dialog.value = false
        }
        return Unit
    }
}

/**
 * The confirmation's "delete": removes the playlist from the library; on success the dialog and
 * the sheet close, on failure the error shows under the question. A second press while one runs
 * does nothing.
 */
class PlaylistDeleteConfirm(
    private val activity: MainActivity, private val deleting: MutableState<Any?>, private val error: MutableState<Any?>,
    private val playlist: Playlist, private val onClose: u11, private val label: String,
) : u11 {
    override fun a(): Any? {
        if (deleting.value == true) return Unit
        deleting.value = true
        error.value = ""
        activity.lifecycleScope.launch {
            try {
                activity.libraryRepository.deletePlaylist(playlist.id)
                deleting.value = false
                onClose.a()
            } catch (e: CancellationException) {
                deleting.value = false
                throw e
            } catch (e: Exception) {
                deleting.value = false
                error.value = label + "失败：" + (e.message ?: e.javaClass.simpleName)
            }
        }
        return Unit
    }
}

/**
 * The rename prompt shown in the playlist sheet (kind 2): the first commit's rename card
 * (PlayerOverlayContent2 over ComposeLambda3's variant 0) for the playlist — its name field
 * (typed on the TV or filled from a phone), the hint or status line, save and cancel. Its states
 * are kept per playlist; it opens with the focus on the name field; saving or cancelling closes
 * the prompt.
 */
class PlaylistRenameContent(
    private val activity: MainActivity, private val playlist: Playlist, private val showRename: MutableState<Any?>,
    private val onClose: u11, @Suppress("UNUSED_PARAMETER") kind: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val key = playlist.id
        val name = androidx.compose.runtime.remember(key) { StateHolder<Any?>(playlist.name) }
        val status = androidx.compose.runtime.remember(key) { StateHolder<Any?>("") }
        val saving = androidx.compose.runtime.remember(key) { StateHolder<Any?>(false) }
        val focused = androidx.compose.runtime.remember(key) { StateHolder<Any?>(false) }
        val offset = androidx.compose.runtime.remember(key) { StateHolder<Any?>(0f) }
        val inputFocus = androidx.compose.runtime.remember(key) { Callback3() }
        val saveFocus = androidx.compose.runtime.remember(key) { Callback3() }
        val scope = androidx.compose.runtime.remember(key) { Effects.newScope(composer) }
        val close = Action {
            showRename.value = false
            Unit
        }
        val shape = ButtonStyle(16f, 16f, 16f, 16f)
        val palette = composer.consume(AuraUi.paletteLocal) as PrismColors
        val constraints = ConstraintsScope(composer.consume(Locals.density) as Density, 0L)
        PlayerOverlayContent2(shape, palette, offset, playlist.name, name, inputFocus, status, saving, activity, playlist.id, close,
            focused, scope, saveFocus, close).invoke(constraints, composer, 0)
        // The card opens with the focus on its name field (once its node is in the tree).
        val focusName: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
            inputFocus.requestFocus()
        }
        Effects.launched(composer, focusName, key)
        return Unit
    }
}

/** The detail page opened over discover, if any (its source list is restored then). */
fun MainActivity.getDiscoverSource(): Any? = currentPayload

/** The discover tab's charts: selected() is the leaderboard opened over it, if any. */
fun MainActivity.getDiscoverFilter(): DiscoveryRepository = playbackStateHolder

fun DiscoveryRepository.selected(): Any? = selectedList

/** A screen size that also tells its level (1: the compact one, where a limited request hides the action). */
interface ScreenSizeState : Channel {
    fun level(): Int
}
