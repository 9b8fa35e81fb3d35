/*
 * The pieces that ConfigSaver's playlist, track-list and item-option composables hand around: the
 * restart blocks that replay each composable with its arguments (a function of composer and
 * changed flags, as the toolkit's restart scope runs it), the dialog body of a playlist row, the
 * chips of an item's page header and what they run (save or drop the item as a favourite, reload a
 * chart; LambdaWrapper kind 1 opens the item's page), the status-line state's setter and callback, the remembered page and
 * scroll states, and a titled link of the track list.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import tv.prism.MainActivity

private fun again(changed: Int): Int = Composer.updateChangedFlags(changed or 1)

/** Replays ConfigSaver.showPlaylistRow. */
class ShowPlaylistRowRestart(
    private val label: String, private val title: String?, private val onClick: Action,
    private val onDelete: ComposableLambda2?, private val leading: ComposableBodyFunction?, private val selecting: Boolean,
    private val onToggleSelect: ComposableLambda2?, private val changed: Int, private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.showPlaylistRow(label, title, onClick, onDelete, leading, selecting, onToggleSelect, first as Composer,
            again(changed), defaults)
        return Unit
    }
}

/**
 * The body of a playlist row's dialog: the header content (onDelete's slot), the scrolled body
 * (onToggleSelect's slot) and the leading actions, in that order. The requester, scroll and
 * fade sizes are what a drawn dialog would use for its edges.
 */
class BannerContent(
    private val selecting: Boolean, private val scrolled: Boolean, private val firstRequester: Callback3,
    private val scrollState: ItemState, private val scope: TaskScope, private val innerPx: Int, private val outerPx: Int,
    private val leading: ComposableBodyFunction?, private val header: ComposableLambda2?, private val palette: PrismColors,
    private val body: ComposableLambda2?
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        if (header != null) Invoke.call2(header, composer, 0)
        if (body != null) Emit.node(Elements.focusRequester(Modifier.INSTANCE, firstRequester)) { Invoke.call2(body, composer, 0) }
        if (leading != null) Invoke.call3(leading, null, composer, 0)
        return Unit
    }
}

/** Replays ConfigSaver.showPlaylistMenu. */
class ShowPlaylistMenuRestart(
    private val activity: MainActivity?, private val playlists: LibraryState?, private val homeState: PlayerUiState?,
    private val onViewChange: Callback2?, private val onSelectPlaylist: Callback2?, private val playlistNameInput: String?,
    private val onPlaylistNameChange: Playlist?, private val scope: TaskScope, private val onFavoritePlaylistId: Action,
    private val onFavoriteInputChange: ValueCallback, private val onDismiss: ValueCallback, private val onClearFeedback: Action,
    private val createPlaylist: Action, private val addFavorite: ValueCallback, private val addingFavorite: Action,
    private val deletePlaylist: Action, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.showPlaylistMenu(activity, playlists, homeState, onViewChange, onSelectPlaylist, playlistNameInput,
            onPlaylistNameChange, scope, onFavoritePlaylistId, onFavoriteInputChange, onDismiss, onClearFeedback, createPlaylist,
            addFavorite, addingFavorite, deletePlaylist, first as Composer, again(changed))
        return Unit
    }
}

/** One item of a lazy list: the item's content that the list scope registered for index. */
class RenderItemContent(private val index: Int, private val box: ListScope, private val key: Any?) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        (box as? ItemContentSource)?.itemContent(index)?.let { Invoke.call2(it, first, 0) }
        return Unit
    }
}

/** A list scope that can hand back the content of its index-th item. */
interface ItemContentSource {
    fun itemContent(index: Int): Any?
}

/** Replays ConfigSaver.renderItem. */
class RenderItemRestart(
    private val box: ListScope, private val holder: Any?, private val index: Int, private val key: Any?, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.renderItem(box, holder, index, key, first as Composer, again(changed))
        return Unit
    }
}

/** The page a paged view shows; attach sets the first page once, when the view first composes. */
class PageState {
    @JvmField
    val page = StateHolder(0)
    private var attached = false

    fun attach(initialPage: Int, composer: Composer) {
        if (!attached) {
            attached = true
            page.value = initialPage
        }
    }
}

/** A titled link of the track list. */
class LinkEntry(@JvmField val title: String, @JvmField val link: String)

/** Replays ConfigSaver.showTrackList. */
class ListSectionRestart(
    private val list: List<LinkEntry>, private val compact: Boolean, private val changed: Int, private val kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.showTrackList(list, compact, first as Composer, again(changed))
        return Unit
    }
}

/**
 * The keyed effect of rememberStringState (kind 12): while the key lasts the status line is live;
 * when the key changes or the place leaves the composition, the flag drops, so a result that
 * arrives later no longer reaches onShown.
 */
class StateSetter(private val live: MutableState<Any?>, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? = Action {
        live.setValue(false)
        Unit
    }
}

/** Shows a status text (kind 2): sets the line and, while the key is live, hands it to onShown. */
class StatusLineCallback(
    private val onShown: ValueCallback?, private val live: MutableState<Any?>, private val text: MutableState<Any?>,
    private val kind: Int
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        text.setValue(value as String)
        if (live.getValue() == true) onShown?.invoke(value)
        return Unit
    }
}

/** An item page's status line (kind 12): the text shows as the app's message. */
class FavoriteLoader(private val activity: MainActivity, private val kind: Int, private val item: FavoriteItem) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        activity.statusMessage.value = value as String
        return Unit
    }
}

/**
 * A page header's chip actions. Kind 1 saves the item as a favourite, or drops it (the saving
 * flag is up meanwhile and the result goes to the status line); kind 2 reloads a chart's songs
 * through its plugin after running onReload.
 */
class ItemAction(private val first: Any?, private val activity: MainActivity?, private val b: Any?, private val c: Any?, private val kind: Int) :
    Action, u11 {
    /** Kind 28, a choice menu's row (OptionListContent): onSelect is told of the row's option. */
    constructor(onSelect: ValueCallback, kind: Int, option: Any?) : this(onSelect, null, option, null, kind)

    override fun a(): Any? = invoke()

    override fun invoke(): Any? {
        if (kind == 28) {
            (first as ValueCallback).invoke(b)
        } else if (kind == 1) {
            val showResult = first as ValueCallback
            val item = b as FavoriteItem
            @Suppress("UNCHECKED_CAST")
            val saving = c as MutableState<Any?>
            if (saving.getValue() == true) return Unit
            saving.setValue(true)
            activity!!.lifecycleScope.launch {
                val message = try {
                    val wasSaved = activity.libraryRepository.stateView.value.subjects.any { it.key() == item.key() }
                    activity.libraryRepository.toggleSubject(item)
                    if (wasSaved) "已取消收藏" else "已收藏"
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.message ?: "保存失败"
                }
                saving.setValue(false)
                showResult.invoke(message)
            }
        } else {
            (first as Action).invoke()
            val item = c as FavoriteItem
            activity!!.openTrackSheet(b as PluginInfo, item.data, item.type, item.title())
        }
        return Unit
    }
}

/** Replays ConfigSaver.showItemOptions. */
class DetailsRestart(
    private val activity: MainActivity, private val options: FavoriteItem, private val library: LibraryData,
    private val plugins: List<PluginInfo>, private val onOpen: Action, private val onBack: Action, private val changed: Int,
    private val kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.showItemOptions(activity, options, library, plugins, onOpen, onBack, first as Composer, again(changed))
        return Unit
    }
}

/** Makes the remembered scroll state of a playlist panel (kind 16), scrolled to the top. */
class StateInitializer(private val kind: Int) : Action {
    override fun invoke(): Any? = ItemState(0)
}

/** The effects and the page header that ConfigSaver's composables call through Effects. */
object SheetEffects {
    /** A coroutine scope of this place of the composition (the caller remembers it). */
    @JvmStatic
    fun createScope(composer: Composer): TaskScope = Effects.newScope(composer)

    /** A disposable effect keyed on key. */
    @JvmStatic
    fun keyedEffect(key: Any?, effect: ValueCallback, composer: Composer) = Effects.disposableEffect(key, effect, composer)

    /**
     * An item page's header: its title, subtitle, one button per chip (SheetAction), the status
     * line and a close button that runs onClose (pt4.L, the action sheet's header).
     */
    @JvmStatic
    fun pageHeader(
        title: String, subtitle: String?, icon: Any?, actions: List<*>, onClose: Action, status: String?, header: Any?,
        footer: Any?, composer: Composer, changed: Int, defaults: Int
    ) = pt4.L(title, subtitle, icon, actions, u11 { onClose.invoke() }, status, header, footer, composer, changed, defaults)
}

/** A saved subject's id (the title when it has none), title and the line under it. */
fun FavoriteItem.getId(): String = optIdOrDefault(data, title())

fun FavoriteItem.getTitle(): String = title()

fun FavoriteItem.getSubtitle(): String = sourceName

// ── The account card's reads of PluginAccountInfo ─────────────────────────────────────────────

/** A colour with another alpha (a packed colour, as the palette holds it). */
fun Long.copy(alpha: Float): Long = Color2.copyWithAlpha(alpha, this)

val AccountProfile.name: String get() = nickname

val AccountProfile.userId: String get() = id

val AccountProfile.avatarUrl: String get() = avatar

/** The account's level (VIP tier and the like) shows as the card's tag. */
val PluginAccountInfo.tag: String? get() = level

/** The plugin's message about the account shows as the card's note. */
val PluginAccountInfo.note: String? get() = message

/** The entitlements show as the card's benefits. */
val PluginAccountInfo.benefits: List<Entitlement> get() = entitlements.filterIsInstance<Entitlement>()

/** The pill's text: the short label (the nickname or the status's short title). */
fun PluginAccountInfo.statusText(): String = shortLabel

val AuthState.label: String get() = title

val Entitlement.label: String get() = name

/** A benefit reads as enabled while it is active. */
val Entitlement.enabled: Boolean get() = status == EntitlementStatus.ACTIVE

/** When the account was last checked, relative to now ("刚刚检查", "3 分钟前检查" ...). */
fun formatCheckTime(checkedAt: Long, now: Long): String = AacUiUtil.formatCheckedTime(checkedAt, now)

/** An account's avatar image, labelled for accessibility. */
@Composable
fun AccountAvatar(label: String, url: String, modifier: Modifier, sizePx: Int) {
    coil3.compose.AsyncImage(model = AuraTheme.buildImageRequest(url, sizePx), contentDescription = label, modifier = modifier)
}

/** An icon drawn by name in a colour. */
@Composable
fun NamedIcon(name: String, modifier: Modifier, color: Long) {
    kt.c(name, modifier, color, Composer.current()!!, 0)
}

// ── Focus restore of the shell ────────────────────────────────────────────────────────────────

/**
 * The focus tracker's checks: it is on when the device moves the focus by keys (the profile's
 * enabled flag) and the input mode is not touch.
 */
fun isEnabledAndVisible(tracker: Config, focusManager: Helper): Boolean =
    tracker.enabled && focusManager.currentMode() != Helper.TOUCH

/** The device profile the screens read (the focus tracker), and how a routine claims the keys. */
object FocusTrackerLocal {
    @JvmField
    val local: CompositionLocal = HapticFeedbackKey.localConfig

    /** A routine that moves the focus puts the input mode to keys first, so the focus shows. */
    @JvmStatic
    fun claim(tracker: Config, focusManager: Helper) {
        if (tracker.enabled) focusManager.requestInputMode(Helper.KEYBOARD)
    }

    /** claim, under the name RetryLoopCoroutine's focus retries (mode 1) call before each try. */
    @JvmStatic
    fun update(tracker: Config?, focusManager: Helper?) = claim(tracker!!, focusManager!!)
}

/** Focus requests that restore a screen's focus. */
object FocusRestore {
    /** Asks target for the focus; a request that throws counts as refused. */
    @JvmStatic
    fun tryRequestFocus(target: Callback3?): Boolean = ConfigSaver.isSuccess(target)

    /**
     * While visible and active, the target gets the focus once per change of those (one frame
     * after it composed, so its node is attached); when it took it, onFocused runs.
     */
    @JvmStatic
    fun focusEffect(visible: Boolean, target: Callback3?, onFocused: u11, active: Boolean, composer: Composer, changed: Int) {
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            if (visible && active && target != null) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                if (tryRequestFocus(target)) onFocused.a()
            }
        }
        Effects.launched(composer, block, visible, target, active)
    }
}

/** Whether a focus requester's node is in the tree. */
fun Callback3.isAttached(): Boolean = isValid()

/** The first item a list shows. */
fun ListScrollState.h(): Int = firstVisibleIndex

/** Scrolls a list to an item (the shell's ho1.l). */
object ListScrolls {
    @JvmStatic
    suspend fun l(index: Int, state: ListScrollState) = state.scrollToItem(index)
}

/** Waits for the next frame (the frame clock's a). */
suspend fun <R> FrameClocks.Clock.a(onFrame: (Long) -> R): R = awaitFrame(onFrame)

// ── The shell's focus handlers (ConfigSaver.drawScreen) ──────────────────────────────────────

/**
 * A launched effect's body written as a suspend function: invoke(scope, continuation) is the
 * compiled form the effect runner calls.
 */
abstract class SuspendEffect : Callback2 {
    abstract suspend fun run(scope: kotlinx.coroutines.CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { run(this) }
        return (block as Function2<Any?, Any?, Any?>).invoke(first, second)
    }
}

/** Waits one frame, so the nodes composed with the change are in the tree. */
private suspend fun nextFrame() {
    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
}

/** The window got the focus back while the tracker is on (kind 2): the keys move the focus again. */
class WindowFocusEffect(
    private val windowFocused: Boolean, private val focusManager: Helper, private val tracker: Config?, cont: Any?, private val kind: Int
) : SuspendEffect() {
    private var targets: List<*>? = null

    /** The phone-pairing panel's (QrPairingContent): with the window's focus back, its first target (the close card's neighbour) takes it. */
    constructor(windowFocused: Boolean, channel: Channel, scope: kotlinx.coroutines.CoroutineScope, targets: List<*>, cont: Any?) :
        this(windowFocused, channel, null, cont, 0) {
        this.targets = targets
    }

    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val targets = targets
        if (targets != null) {
            if (windowFocused) (targets.firstOrNull() as? Callback3)?.requestFocus()
        } else if (windowFocused && isEnabledAndVisible(tracker!!, focusManager)) FocusTrackerLocal.claim(tracker, focusManager)
    }
}

/** An overlay opened or closed (kind 10): the player panel holds the focus only while none is shown. */
class OverlayFocusEffect(private val activity: MainActivity, private val uiState: PlayerUiState, cont: Any?, private val kind: Int) :
    SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        uiState.setFocused(!activity.isOverlayActive())
    }
}

/** A page was opened over the tabs (kind 5): once it composed, the focus goes into it. */
class PageOpenedEffect(
    private val activity: MainActivity, private val focusManager: Helper, private val tracker: Config, private val uiState: PlayerUiState,
    cont: Any?, private val kind: Int
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (activity.pendingNavigation() == null || !isEnabledAndVisible(tracker, focusManager)) return
        nextFrame()
        FocusRestore.tryRequestFocus(uiState.route)
    }
}

/**
 * Resets on a new key: kind 5 (a new search keyword) ends the player panel's search mode, kind 6
 * (another source or category) drops the library's pending request.
 */
class KeyResetEffect(private val target: Any?, cont: Any?, private val kind: Int) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 5) (target as PlayerUiState).setSearching(false)
        else (target as LibraryState).setPendingRequest(null)
    }
}

/** The library was refreshed: the screen shown gets its remembered focus back when asked to. */
class RefreshFocusEffect(
    private val activity: MainActivity, private val uiState: PlayerUiState, private val restoreFocus: Boolean,
    private val libraryState: LibraryState, private val action: Action, cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (!restoreFocus || activity.isOverlayActive()) return
        nextFrame()
        libraryState.restoreFocus(activity.currentScreen())
    }
}

/**
 * A prompt, sheet, notice or dialog opened or closed: while one is shown the screen to come back
 * to is remembered; when the last one closed (and the window has the focus), that screen gets its
 * focus back once.
 */
class PendingRestoreEffect(
    private val hasPending: Boolean, private val activity: MainActivity, private val uiState: PlayerUiState,
    private val windowFocused: Boolean, private val focusManager: Helper, private val tracker: Config,
    private val libraryState: LibraryState, private val source: Any?, private val altSource: Any?, private val sourceId: String?,
    private val action: Action, private val restoreRequested: MutableState<Any?>, private val restoreKey: MutableState<Any?>,
    private val restoreTarget: MutableState<Any?>, private val restoreDone: MutableState<Any?>, cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (hasPending) {
            restoreRequested.setValue(true)
            restoreKey.setValue(activity.currentScreen())
            restoreDone.setValue(false)
            return
        }
        if (restoreRequested.getValue() != true || !windowFocused || !isEnabledAndVisible(tracker, focusManager)) return
        nextFrame()
        libraryState.restoreFocus(restoreKey.getValue() as String)
        restoreRequested.setValue(false)
        restoreDone.setValue(true)
    }
}

/** An overlay over the screens closed: the screen shown gets its focus back, once per overlay. */
class OverlayRestoreEffect(
    private val activity: MainActivity, private val libraryState: LibraryState, private val uiState: PlayerUiState,
    private val overlayHandled: MutableState<Any?>, private val tracker: Config, private val focusManager: Helper,
    private val source: Any?, private val query: String, private val altSource: Any?, private val sourceId: String?,
    private val category: String, cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (activity.isOverlayActive()) {
            overlayHandled.setValue(true)
            return
        }
        if (overlayHandled.getValue() != true || !isEnabledAndVisible(tracker, focusManager)) return
        nextFrame()
        libraryState.restoreFocus(activity.currentScreen())
        overlayHandled.setValue(false)
    }
}

/**
 * What runs when a restored target took the focus: kind 29 (the primary target) and kind 2 (the
 * home target) mark the library's pending tab done; kind 24 (the sidebar) and kind 0 (the drawer)
 * run the screen's action.
 */
class FocusTakenCallback private constructor(
    private val kind: Int, private val libraryState: LibraryState?, private val action: Action?
) : u11 {
    constructor(filter: Any?, kind: Int, libraryState: LibraryState) : this(kind, libraryState, null)
    constructor(activity: MainActivity, libraryState: LibraryState, action: Action, kind: Int) : this(kind, libraryState, action)
    constructor(action: Action, kind: Int, activity: MainActivity) : this(kind, null, action)
    constructor(libraryState: LibraryState, kind: Int) : this(kind, libraryState, null)

    override fun a(): Any? {
        if (action != null) action.invoke() else libraryState?.pendingTab?.setValue(null)
        return Unit
    }
}

/**
 * Home's focus check (AutoRefreshJob): the first form runs when the window focus or the lists'
 * emptiness changes (it waits while the library is edited), the second when the items or the
 * queue empty or fill (the resume form).
 */
class HomeFocusEffect private constructor(
    private val resume: Boolean, private val windowFocused: Boolean, private val activity: MainActivity,
    private val libraryState: LibraryState, private val uiState: PlayerUiState, private val hasPending: Boolean,
    private val focusDone: MutableState<Any?>, private val focusManager: Helper, private val tracker: Config,
    private val autoPlay: Boolean
) : SuspendEffect() {
    constructor(
        windowFocused: Boolean, activity: MainActivity, libraryState: LibraryState, uiState: PlayerUiState, hasPending: Boolean,
        focusDone: MutableState<Any?>, focusManager: Helper, tracker: Config, autoPlay: Boolean, cont: Any?
    ) : this(false, windowFocused, activity, libraryState, uiState, hasPending, focusDone, focusManager, tracker, autoPlay)

    constructor(
        activity: MainActivity, windowFocused: Boolean, uiState: PlayerUiState, hasPending: Boolean, focusManager: Helper,
        tracker: Config, libraryState: LibraryState, autoPlay: Boolean, focusDone: MutableState<Any?>, cont: Any?
    ) : this(true, windowFocused, activity, libraryState, uiState, hasPending, focusDone, focusManager, tracker, autoPlay)

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val flag = focusDone as StateHolder<Boolean>
        if (resume) {
            autoRefreshOnResume(windowFocused, activity, libraryState, uiState, focusManager, tracker, hasPending, autoPlay, flag)
        } else {
            autoRefreshOnVisible(windowFocused, activity, libraryState, uiState, focusManager, tracker, hasPending, autoPlay, flag)
        }
    }
}

/** The screen, its tab or its source changed while the window has the focus: the keys drive the focus. */
class ScreenFocusEffect(
    private val libraryState: LibraryState, private val activity: MainActivity, private val windowFocused: Boolean,
    private val sourceId: String?, private val altSource: Any?, private val focusManager: Helper, private val tracker: Config,
    cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (windowFocused && !activity.isOverlayActive() && isEnabledAndVisible(tracker, focusManager)) {
            FocusTrackerLocal.claim(tracker, focusManager)
        }
    }
}

/**
 * The screen shown changed: the tab left is remembered (lastTab), and the screen arrived at gets
 * its remembered focus once its nodes composed, unless home's own check does it.
 */
class ScreenChangeEffect(
    private val activity: MainActivity, private val libraryState: LibraryState, private val windowFocused: Boolean,
    private val route: String, private val playlist: Playlist?, private val focusManager: Helper, private val tracker: Config,
    private val extraItems: List<*>, private val appContext: Any?, private val source: Any?, private val altSource: Any?,
    private val sourceId: String?, private val category: String, private val lastTab: MutableState<Any?>,
    private val uiState: PlayerUiState, private val autoPlay: Boolean, private val initialFocusDone: MutableState<Any?>,
    cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val screen = activity.currentScreen()
        if (lastTab.getValue() == screen) return
        lastTab.setValue(screen)
        if (screen == "home" || !windowFocused || activity.isOverlayActive() || !isEnabledAndVisible(tracker, focusManager)) return
        nextFrame()
        libraryState.restoreFocus(screen)
    }
}

/**
 * The screen, the selected song or the player's state changed: with nothing pending over it and
 * the window focused, the screen shown gets its remembered focus.
 */
class PlayerStateFocusEffect(
    private val activity: MainActivity, private val hasPending: Boolean, private val uiState: PlayerUiState,
    private val libraryState: LibraryState, private val windowFocused: Boolean, private val focusManager: Helper,
    private val tracker: Config, private val source: Any?, private val repository: LibraryRepository, private val query: String,
    private val extraItems: List<*>, private val appContext: Any?, private val altSource: Any?, private val filter: Playlist?,
    private val title: String, private val action: Action, private val sourceId: String?, private val category: String,
    private val config: PluginInfo?, private val startIndex: Int, private val pageIndex: Any?, private val columnIndex: Any?,
    private val subtitle: String?, private val rowIndex: Any?, cont: Any?
) : SuspendEffect() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        if (hasPending || !windowFocused || activity.isOverlayActive() || !isEnabledAndVisible(tracker, focusManager)) return
        nextFrame()
        libraryState.restoreFocus(activity.currentScreen())
    }
}

/** Replays ConfigSaver.drawScreen. */
class DrawScreenRestart(
    private val activity: MainActivity, private val libraryState: LibraryState, private val uiState: PlayerUiState,
    private val repository: LibraryRepository, private val items: List<*>, private val extraItems: List<*>,
    private val config: PluginInfo?, private val appContext: Any, private val query: String, private val filter: Playlist?,
    private val title: String, private val subtitle: String?, private val source: Any?, private val altSource: Any?,
    private val sourceId: String?, private val category: String, private val autoPlay: Boolean, private val restoreFocus: Boolean,
    private val startIndex: Int, private val rowIndex: Int, private val columnIndex: Int, private val pageIndex: Int,
    private val playlist: Playlist?, private val action: Action, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ConfigSaver.drawScreen(activity, libraryState, uiState, repository, items, extraItems, config, appContext, query, filter, title,
            subtitle, source, altSource, sourceId, category, autoPlay, restoreFocus, startIndex, rowIndex, columnIndex, pageIndex,
            playlist, action, first as Composer, again(changed))
        return Unit
    }
}

/** The library's items that the shell's focus checks read as keys: its favourites. */
val LibraryRepository.items: List<Song> get() = stateView.value.favorites

/** The play queue, read as the store's items. */
fun PlayerStore.items(): List<Song> = queue()
