/*
 * Builds the list of actions for one song in an action sheet, choosing entries from the list the
 * song was opened in, the player queue and the capabilities of the song's plugin, and wires each
 * entry to a callback. A JSON object is written to an AtomicFile, read back to confirm the bytes,
 * and the earlier contents are restored if that write or a following step throws. A login-save
 * routine reports progress and outcome through two mutable states, and small helpers gate action
 * visibility and clear array ranges.
 *
 * Restores content for the current screen route: resolveScreenContent picks a target action from
 * LibraryState for the route, tries any pending action recorded for that route, waits a few frames
 * for isSuccess, then scrolls the route's list to the remembered index, waits again and falls back
 * to a per-route fallback. applyDragOrientation builds a modifier chain for vertical or horizontal
 * dragging from a NavigationState. The remaining helpers are independent: describeObject formats
 * an identity string, isMissingKey checks a track group, and appendLegacySuffix and optIdOrDefault
 * build or read ids.
 *
 * Gathers standalone helpers that share no state: building a query key from JSON key fields,
 * SHA-256 hex hashing, JSON text rendering and lookups with empty defaults, HTTP header character
 * checks, cursor column lookup, recursive deletion through a file system object, caption parsing
 * from SEI payloads, color-space adaptation, and drawing of subscription and label chips.
 * parseSeiNalUnits hands each accepted message to consumeCaptionPayload. convertColorSpace relies
 * on isNearlyEqual and combineColorTransforms. The two lateinit fields throw
 * UninitializedPropertyAccessException if read before they are assigned.
 *
 * Builds the playlist action sheet, a bulleted text list, an item card and a footnote through the
 * composer object Composer, and derives state-description strings and text from a TrackGroup node's StateDescriptionKeys
 * configuration values. Each composable-style method follows one path: it merges each argument's
 * change flag into a dirty mask, asks composer.S whether to run the body, caches values in slots
 * with P and l0, and finally gives composer.t()'s scope a lambda rebuilt from the original
 * arguments. hasToggleState and describeState read the same StateDescriptionKeys with the same precedence, and
 * importHints reads hint arrays from a plugin manifest.
 *
 * Draws account-status UI in Compose and also holds two helpers that do not touch it: one reads a
 * trimmed string list from JSON, and one inverts a 3×3 float matrix. drawAccountCard works from a
 * nullable PluginAccountInfo, a loading flag and the current time. From these it builds a title, a
 * shortened ID and one metadata line, then lays out an avatar, a text column, a caller-supplied
 * trailing slot and an optional benefits strip. drawTitleBanner shows the same status as a compact
 * pill. Both draw colors from LocalConfigColors, so they need that composition local in scope. The
 * JSON and matrix helpers are pure functions with no shared state.
 *
 * Sets up focus and navigation handling for the main screen, and also provides a small in-place
 * matrix-vector product. drawScreen packs its arguments into three change bitmasks. When the check
 * on those masks passes, it runs a fixed sequence of handler objects: each is fetched through
 * composer.P() and rebuilt and handed to composer.l0 only when one of its key checks fires or the
 * EmptyMarker.marker marker comes back. Several holders made once by AacStates.q are shared between those handlers.
 * These are the restore flags, the initial-focus flag and the last tab, and each is created before
 * the handlers that take it. checkHomeAndNotify is a suspending routine that polls for up to
 * twelve rounds to put focus on the home screen's side or grid target, then falls back to the
 * header or menu.
 *
 * Static helpers for the app's screens: building a validated header list, reading an AtomicFile,
 * small modifier wrappers and several composable functions driven by a Composer. Each composable
 * opens a restart group and folds per-argument change flags into a dirty bitmask. It then either
 * runs its body or skips to the group end, and finally attaches a restart block that calls it
 * again with the original changed and defaults flags. Remembered values are read from the composer
 * in slot order and rebuilt when their inputs change or the slot holds EmptyMarker.marker, so
 * the order of rememberedValue calls in each body must stay the same between compositions.
 * showItemOptions depends on rememberStringState, and showPlaylistRow depends on
 * rememberPlaylistState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.util.AtomicFile
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tv.prism.MainActivity
import unnamed.AuthState as AccountState
import unnamed.ColorMatrices.multiply
import unnamed.ConfigSaver.invert3x3
import unnamed.ConfigSaver.transformVector
import unnamed.TextWeight
import okio.FileSystem
import okio.Path
import unnamed.ActionSheetSection as ActionGroup
import unnamed.ActionSheetSection
import unnamed.ComposableLambda2 as ComposableContent2
import unnamed.ComposableLambda2
import unnamed.Callback3 as Action3
import unnamed.AacRj3 as rj3
import unnamed.AacEv0 as ev0
import unnamed.SlotKey as HexFormatter
import unnamed.Playlist as LocalPlaylist
import unnamed.PluginInfo as SourceEntry
import unnamed.ScrollEdges as Flow
import unnamed.SubscriptionCardRestart as RecomposeCallback
import unnamed.LabelChipRestart as StringRecomposeCallback
import unnamed.SlotKey
import unnamed.AacTl2 as tl2
import unnamed.PrismColors as Palette
import unnamed.PluginInfo as MusicPlugin
import kotlin.Any
import unnamed.PrismColors
import unnamed.UiNode
import unnamed.Callback3
import unnamed.Playlist
import unnamed.PluginInfo
import unnamed.TrackGroup
import unnamed.TriState
import unnamed.ProgressBarRangeInfo
import unnamed.AnnotatedString
import unnamed.Callback3 as Requester
import unnamed.ColumnMeasure as ColumnLayout
import unnamed.ModifierOps as RuntimeUtils
import unnamed.TextUnits as DecoderFactory
import unnamed.AnimationSpecs as Backgrounds
import unnamed.SheetEffects as Effects
import unnamed.StatusLineCallback as StateCallback
import unnamed.AnyMutableValue as ValueHolder
import unnamed.LinkEntry as TrackInfo
import unnamed.ItemState as NavigationState
import unnamed.SheetAction as ChipItem
import unnamed.AuraTheme as LocalConfigColors
import unnamed.CommonUtils as Paddings

// Names the playlist menu, item options and shouldShow give types that stand under other names.
private typealias Candidates = LibraryData
private typealias InputState = Playlist
private typealias ViewConfig = Config
private typealias ScreenSize = Channel
private typealias FocusTracker = Config
private typealias ItemStore = PlayerStore
private typealias SourceRef = Any
private typealias AppContext = Any

// Song action sheet composition, verified JSON backups, saving login details, and clearing array ranges.

@Composable
fun SongActionSheet(
    activity: MainActivity,
    target: TrackMenuTarget,
    library: LibraryData,
    startupPlugins: List<PluginInfo>,
    onOpenDetail: (String, String, TrackMenuTarget) -> Unit,
    onSearch: (String, Int) -> Unit,
    onOtherSources: (() -> Unit)?,
    onWatchMv: ((Song) -> Unit)?,
    onDismiss: () -> Unit
) {
    val song = target.song
    val listKey = target.list
    val queueIndex = target.queueIndex
    // Queue actions are offered only for songs other than the one currently playing.
    val canQueue = listKey != "player" &&
        song.key != PlayerStore.queue().getOrNull(PlayerStore.currentIndex.intValue)?.key
    // Keyed on song.key, so the flag starts false again for a different song; while true the
    // picker content is passed to ActionSheet, whose last argument sets it back to false.
    val showPlaylistPicker = remember(song.key) { mutableStateOf(false) }
    val playlistPicker: (@Composable () -> Unit)? = if (showPlaylistPicker.value) {
        { PlaylistPickerSheet(activity, song, library, onDismiss) }
    } else {
        null
    }
    // True while toggleFavorite runs, which swaps the favorite label for the saving text until the
    // result callback clears it and shows the result as status.
    val saving = remember(song.key) { mutableStateOf(false) }
    val (statusText, showStatus) = rememberStringState(song.key) { text: String ->
        activity.favoriteStatus(song, text)
    }
    val isFavorite = library.favorites.any { it.key == song.key }
    val sourcePlugin = startupPlugins.find { it.id == song.pluginId }
    // MV playback needs a callback, an MV id on the song, and a plugin matching song.pluginId
    // whose config JSON has mvSource true; optBoolean gives false when the key is absent.
    val canWatchMv = onWatchMv != null && song.hasMvId() && sourcePlugin != null &&
        sourcePlugin.config.json.optBoolean("mvSource")
    val hasArtistPage = MainActivity.hasCapability(sourcePlugin, "artist")
    val hasAlbumPage = MainActivity.hasCapability(sourcePlugin, "album")
    // Used only when the song's own plugin lacks an album page: the album search then gets mode 1
    // if any startup plugin handles albums, else 0.
    val hasAlbumPlugins = startupPlugins.any { MainActivity.hasCapability(it, "album") }
    val title = song.title
    val artist = song.artist
    // Most actions call onDismiss before acting, while the favorite and playlist entries keep the
    // sheet open so the status text or the picker can appear in it.
    val items = buildList {
        if (canQueue) {
            add(ActionItem("下一首播放", "queueNext", false, null, false, null, {
                onDismiss()
                activity.playNext(song)
            }))
        }
        if (canWatchMv) {
            add(ActionItem("观看 MV", "mv", false, null, false, null, {
                onDismiss()
                onWatchMv?.invoke(song)
            }))
        }
        val favoriteLabel = when {
            saving.value -> "正在保存…"
            isFavorite -> "取消收藏"
            else -> "收藏歌曲"
        }
        val favoriteIcon = if (isFavorite) "heartFilled" else "heart"
        add(ActionItem(favoriteLabel, favoriteIcon, isFavorite, null, false, null, {
            saving.value = true
            activity.toggleFavorite(song) { result ->
                saving.value = false
                showStatus(result)
            }
        }))
        add(ActionItem("添加到歌单", "list", false, null, false, null, {
            showPlaylistPicker.value = true
        }))
        if (canQueue) {
            add(ActionItem("添加到播放队列", "queueAdd", false, null, false, null, {
                onDismiss()
                activity.addToQueue(song)
            }))
        }
        if (onOtherSources != null) {
            add(ActionItem("其他音源", "layers", false, null, false, ActionSheetSection.RELATED, {
                onOtherSources()
            }))
        }
        // The artist entry is skipped for a blank name and for the fixed unknown-artist text.
        if (!song.artist.isBlank() && song.artist != "未知歌手") {
            add(ActionItem(if (hasArtistPage) "歌手详情" else "搜歌手", "artist", false, song.artist, false, ActionSheetSection.RELATED, {
                onDismiss()
                if (hasArtistPage) onOpenDetail("artist", song.artist, target) else onSearch(song.artist, 0)
            }))
        }
        if (!song.album.isBlank()) {
            add(ActionItem(if (hasAlbumPage) "专辑详情" else "搜专辑", "album", false, song.album, false, ActionSheetSection.RELATED, {
                onDismiss()
                if (hasAlbumPage) {
                    onOpenDetail("album", song.album, target)
                } else {
                    onSearch(song.album, if (hasAlbumPlugins) 1 else 0)
                }
            }))
        }
        if (listKey != null && listKey.startsWith("playlist:")) {
            add(ActionItem("移出歌单", "trash", false, null, false, null, {
                onDismiss()
                activity.removeFromPlaylist(target, song)
            }))
        }
        if (listKey == "recent") {
            add(ActionItem("删除记录", "trash", false, null, false, null, {
                onDismiss()
                activity.removeRecent(song)
            }))
        }
        // For the queue, the index in target is kept only if the queue still holds this song
        // there; the player case also tries the current playback index; otherwise the first
        // matching key is used. Example: queueIndex 3 after the song moved to 2 gives 2, and a
        // song no longer queued gives -1, hiding the entry.
        val removeIndex = when {
            listKey == "queue" -> queueIndex
                ?.takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.queue().indexOfFirst { it.key == song.key }

            listKey == "player" -> queueIndex?.takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.currentIndex.intValue.takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.queue().indexOfFirst { it.key == song.key }
            else -> -1
        }
        if (removeIndex >= 0 && removeIndex < PlayerStore.queue().size) {
            add(ActionItem("移出播放队列", "trash", false, null, false, null, {
                onDismiss()
                activity.removeFromQueue(removeIndex, song)
            }))
        }
    }
    ActionSheet(
        title,
        artist,
        song,
        items,
        onDismiss,
        statusText,
        playlistPicker,
        { showPlaylistPicker.value = false }
    )
}

/**
 * Returns the receiver's result and, only when me.limited is true, also requires level() to differ
 * from 1; ctx is cast to ScreenSizeState just in that case, and the cast throws if it is another
 * type.
 */
fun (() -> Boolean).isActionVisible(me: CoroutineScope, ctx: ScreenSize): Boolean =
    this() && (!me.limited || (ctx as ScreenSizeState).level() != 1)

/**
 * Clears from inclusive to exclusive; nothing happens when from is not below to, and indices
 * outside the array throw.
 */
fun resetRange(array: Array<Any?>, from: Int, to: Int) {
    for (index in from until to) {
        array[index] = null
    }
}

val EMPTY_SLOT: SlotKey = SlotKey(0)

val ANY_KEY: SlotKey = SlotKey(17)

val EmptyPlaceholder: ComposableContent2 = ComposableContent2(641200809, false, BufferSize(12))

/**
 * A single zero-length array created when the file's top-level values are initialized.
 */
val stackTrace: Array<StackTraceElement> = emptyArray<StackTraceElement>()


/**
 * Stateless holder; every member works only on its arguments and the ambient color set.
 */
/**
 * Holds no mutable state of its own; the two fields are created once when the object is first
 * initialised.
 */
/**
 * Holds only companion members; being abstract, the class itself is never instantiated.
 */
object ConfigSaver {

    /**
     * Returns true when the pending action is performed or isSuccess passes within the frame
     * waits; otherwise it returns the fallback's result. It returns false outright only for a
     * route outside the five handled. For example, on "search" with a profile selection at index
     * 5, it waits three frames, scrolls to 5, waits up to four more frames, and then calls
     * performFallback(searchFallback).
     */
    suspend fun resolveScreenContent(
        activity: MainActivity,
        state: LibraryState,
        sourceKey: Callback2?,
        sourceName: String,
        altKey: Callback2?,
        playerUi: PlayerUiState,
        route: String?,
        extra: String,
    ): Boolean {
        val screenRoute = activity.screenRoute
        // Any route other than these five gives null content. On "library" the settings state wins
        // when sourceKey is set, the cloud state when sourceName is "cloud", and defaultAction
        // otherwise. Each of these except "search" falls back to defaultAction when its selection
        // is empty.
        val content: Action3? = when (screenRoute) {
            "home" -> state.homeAction.value
            "discover" -> state.discoverSelection.value?.first
                ?: state.discoverDefault.value?.first
            "library" -> if (sourceKey != null) {
                state.getSettingsState().value?.first ?: state.defaultAction.value
            } else if (sourceName == "cloud") {
                state.getCloudState().value?.first ?: state.defaultAction.value
            } else {
                state.defaultAction.value
            }
            "search" -> state.getUserProfile().value?.first
            "plugins" -> if (altKey != null) {
                state.getSettingsState().value?.first ?: state.defaultAction.value
            } else {
                state.defaultAction.value
            }
            else -> null
        }
        // A pending action only applies when it was recorded for the current screen.
        val pending = (playerUi.pendingTarget.value as Pair<*, *>?)
            ?.takeIf { it.first == activity.screenRoute }
            ?.second as Callback3?
        // A successful pending action ends the call. If performAction returns false, the frame
        // checks below still run.
        if (pending != null && performAction(pending, ActionOptions(1, null, 7))) {
            return true
        }
        // Because repeat is inline, the return leaves resolveScreenContent itself and not just the
        // lambda, so success after any of the three frames stops all later scrolling.
        repeat(3) {
            coroutineContext.frameClock.awaitFrame { }
            if (isSuccess(content)) return true
        }
        // The route is read again here after the suspensions, so the branch follows its current
        // value rather than screenRoute.
        when (activity.screenRoute) {
            "search" -> {
                // With no profile selection, the list scrolls to index 0.
                val index = state.getUserProfile().value?.second ?: 0
                // Scroll errors are swallowed so the frame checks and the fallback still run.
                try {
                    state.searchListState.value.scrollToItem(index)
                } catch (e: Throwable) {
                }
                repeat(4) {
                    awaitNextFrame { }
                    if (isSuccess(content)) return true
                }
                return performFallback(state.searchFallback)
            }
            "plugins" -> {
                if (altKey != null) {
                    val selection = state.getSettingsState().value
                    if (selection != null) {
                        try {
                            state.getSettingsListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.sourceFallback)
                }
                // Without altKey there is no scroll and no wait. A non-null route chooses
                // routeFallback; otherwise extra selects an entry from extraFallbacks through
                // valueFor.
                return if (route != null) {
                    performFallback(state.routeFallback)
                } else {
                    performFallback(valueFor(extra, state.extraFallbacks))
                }
            }
            "home" -> return performFallback(state.homeFallback)
            "library" -> {
                if (sourceKey != null) {
                    val selection = state.getSettingsState().value
                    if (selection != null) {
                        try {
                            state.getSettingsListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.sourceFallback)
                }
                // The cloud branch ends at libraryFallback, the same fallback as the plain library
                // case.
                if (sourceName == "cloud") {
                    val selection = state.getCloudState().value
                    if (selection != null) {
                        try {
                            state.getCloudListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.libraryFallback)
                }
                return performFallback(state.libraryFallback)
            }
            "discover" -> {
                val selection = state.discoverSelection.value ?: state.discoverDefault.value
                // The source list is used when a discover source is set, the filter list when a
                // filter is selected, and the discover list otherwise. The index comes from
                // discoverSelection, or from discoverDefault when that is empty.
                val listState = if (activity.getDiscoverSource() != null) {
                    state.getSourceListState()
                } else if (activity.getDiscoverFilter().selected() != null) {
                    state.filterListState.value
                } else {
                    state.discoverListState
                }
                if (selection != null) {
                    try {
                        listState.scrollToItem(selection.second)
                    } catch (e: Throwable) {
                    }
                }
                repeat(4) {
                    awaitNextFrame { }
                    if (isSuccess(content)) return true
                }
                return performFallback(state.discoverFallback)
            }
            else -> {}
        }
        return false
    }

    /**
     * The vertical flag sets both the orientation and the edge passed to Flow.withEdge, and
     * DragReset receives the same flag. The edge modifier, DragSettings and DragReset are chained
     * in that order, and DragSettings takes its source from nav.
     */
    @JvmStatic
    fun applyDragOrientation(
        modifier: Modifier,
        nav: NavigationState,
        vertical: Boolean,
    ): Modifier {
        val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
        val source = nav.source
        return modifier
            .then(
                if (orientation == Orientation.Vertical) {
                    Flow.withEdge(
                        Alignment.Default,
                        ComposeUtils.verticalEdge,
                    )
                } else {
                    Flow.withEdge(
                        Alignment.Default,
                        ComposeUtils.horizontalEdge,
                    )
                }
            )
            .then(
                DragSettings(
                    null,
                    null,
                    null,
                    source,
                    orientation,
                    nav,
                    true,
                    true,
                )
            )
            .then(DragReset(nav, vertical))
    }

    @JvmStatic
    fun applyVerticalOrientation(modifier: Modifier, nav: NavigationState): Modifier =
        applyDragOrientation(modifier, nav, vertical = true)

    /**
     * Delegates directly to shouldShow and adds no checks.
     */
    fun isCompatible(bh: Config, vg: Channel): Boolean = shouldShow(bh, vg)

    /**
     * An anonymous class has an empty simpleName, so its full name is used instead. The identity
     * hash is padded to seven hex digits: a class Foo with hash 0x1a2b gives "Foo@0001a2b".
     */
    fun describeObject(o: Any): String {
        val name =
            if (o.javaClass.isAnonymousClass) o.javaClass.name else o.javaClass.simpleName
        return StringUtils.concat(
            name,
            "@",
            String.format("%07x", System.identityHashCode(o)),
        )
    }

    /**
     * Returns true when TrackKeys.primaryKey is absent from the group's keyMap.
     */
    fun isMissingKey(jy: TrackGroup): Boolean = !jy.config.props.contains(TrackKeys.primaryKey)

    @JvmField
    val EMPTY_SLOT: HexFormatter = HexFormatter(0)

    @JvmField
    val ANY_KEY: HexFormatter = HexFormatter(17)

    lateinit var EmptyPlaceholder: ComposableContent2

    lateinit var stackTrace: Array<StackTraceElement>

    fun arrayToString(elementData: Array<Any?>, offset: Int, length: Int, collection: Any): String {
        // Sizes the builder for brackets plus about three characters per element, which is only a
        // starting capacity and grows as needed.
        val sb = StringBuilder(2 + 3 * length)
        sb.append('[')
        for (i in 0 until length) {
            if (i > 0) sb.append(", ")
            val element: Any? = elementData[offset + i]
            // An element that is the collection itself is printed as a marker, so a collection
            // that contains itself does not recurse forever. For example, length 2 with elements 1
            // and null gives "[1, null]".
            if (element === collection) {
                sb.append("(this Collection)")
            } else {
                sb.append(element)
            }
        }
        sb.append(']')
        return sb.toString()
    }

    fun resolveColor(state: AccountState, palette: PrismColors): Long {
        // The palette counts as light when GraphicsKit.i0 of palette.b is above 0.5, and only the first and
        // fourth cases depend on this.
        val light = GraphicsKit.i0(palette.b) > 0.5f
        // Colors are chosen by ordinal, so reordering the AccountState constants changes which
        // color each state gets. Any ordinal above 3 calls Logger2.unexpectedBranch() and falls back to 0.
        return when (state.ordinal) {
            0 -> if (light) GraphicsKit.g(4280973892L) else GraphicsKit.g(4285387910L)
            1 -> palette.d
            2 -> palette.i
            3 -> if (light) GraphicsKit.g(4288310044L) else palette.e
            else -> {
                Logger2.unexpectedBranch()
                0L
            }
        }
    }

    fun convertColorSpace(colorSpace: ColorSpace2): ColorSpace2 {
        val d = br2.l
        // Only color spaces that pass the BackgroundKit.v check on b are adapted, and the RgbSpace cast below
        // relies on that check.
        if (!BackgroundKit.v(colorSpace.b, 12884901888L)) {
            return colorSpace
        }
        val op = colorSpace as RgbSpace
        val dx = op.d
        // If op.d is already within tolerance of br2.l, the original instance is returned, and no
        // new RgbSpace is built.
        if (isNearlyEqual(dx, d)) {
            return colorSpace
        }
        val chromatic = multiply(combineColorTransforms(ChromaticAdaptation.c.b, dx.a(), d.a()), op.i)
        // The copy keeps every field of op except d, which becomes br2.l, and the fourth argument,
        // which becomes the matrix from combineColorTransforms composed with op.i through multiply.
        return RgbSpace(op.a, op.h, d, chromatic, op.k, op.n, op.e, op.f, op.g, -1)
    }

    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
        // identical instances are skipped first.
        if (throwable === exception) return
        val sdkInt = ApiLevel.a
        // Below API level 19 Throwable.addSuppressed is not available on Android, so the Method
        // held in SuppressedMethod.a is invoked reflectively. If it is null, nothing is recorded.
        if (sdkInt != null && sdkInt < 19) {
            val addSuppressed: Method? = SuppressedMethod.a
            addSuppressed?.invoke(throwable, exception)
        } else {
            throwable.addSuppressed(exception)
        }
    }

    @JvmStatic
    fun filterMusicSources(query: Song, sources: List<SourceEntry>): List<*> {
        // When SeekPolicy.f rejects the query, the list jq0.n is returned and no source is
        // examined.
        if (!SeekPolicy.f(query, query)) return emptyList<Any>()
        val filtered = sources.filter { source ->
            val supportedTypes = source.metadata.optJSONArray("supportedSearchType")
            val sourceId: String = source.id
            // A source with the same id as the query, a false f flag, or capabilities without both
            // search and media set to true is excluded.
            if (sourceId == query.pluginId) return@filter false
            if (!source.enabled || !source.capabilities.metadata.optBoolean("search")) return@filter false
            if (!source.capabilities.metadata.optBoolean("media")) return@filter false
            // A supportedSearchType array, when present, decides the result: the source is kept
            // only if some entry matches "music" through AacPaddings.y. A source without the array is
            // accepted.
            supportedTypes
                ?.let { supported ->
                    return@filter ListUtils.until(0, supported.length())
                        .any { index -> Objects2.areEqual(supported.optString(index), "music") }
                }
            true
        }
        // distinctBy keeps the first source for each id and drops later duplicates.
        return filtered.distinctBy { it.id }
    }

    /**
     * Three values are cached in order: the node, its update block and its effect. Each read from
     * composer.P() is replaced through composer.l0 when it equals the EmptyMarker.marker marker or when
     * composer.h reports a changed input. The order of reads must stay the same on every call, or
     * one cached value would be read back as another.
     */
    fun createNode(pf: InfiniteTransitionState, f: Float, f2: Float, mf: InfiniteSpec, label: String, composer: Composer): InfiniteValue {
        val empty = EmptyMarker.marker
        var cached: Any? = composer.P()
        if (cached === empty) {
            // The node is built only the first time, so later changes to f, f2 or mf reach it
            // through the update block, not by rebuilding it.
            cached = InfiniteValue(pf, f, f2, mf)
            composer.l0(cached)
        }
        val capturedApplier = cached as InfiniteValue
        val specChanged = composer.h(mf)
        var update: Any? = composer.P()
        if (specChanged || update === empty) {
            val sideEffect = InfiniteValueUpdate(f, capturedApplier, f2, mf, 4)
            composer.l0(sideEffect)
            update = sideEffect
        }
        pt4.O(update as u11, composer)
        val transitionChanged = composer.h(pf)
        var effect: Any? = composer.P()
        if (transitionChanged || effect === empty) {
            effect = InfiniteValueEffect(pf, 21, capturedApplier)
            composer.l0(effect)
        }
        pt4.n(capturedApplier, effect as ValueCallback, composer)
        return capturedApplier
    }

    fun checkHeaderName(name: String) {
        if (name.isEmpty()) {
            Logger2.failRequire("name is empty")
            return
        }
        // Only printable ASCII from '!' to '~' is allowed, so spaces and control characters fail.
        // Returning after the first report means only the first bad character is named. For
        // example, "X Y" fails at index 1 with code 0x20.
        name.forEachIndexed { index, c ->
            if (c !in '!'..'~') {
                Logger2.failRequire(HeaderUtil.h("Unexpected char %#04x at %d in header name: %s", c.code, index, name))
                return
            }
        }
    }

    fun checkHeaderValue(value: String, name: String) {
        // Values may also contain space and tab (code 9) besides printable ASCII, but no other
        // control characters or non-ASCII. Only the first offending character is reported.
        value.forEachIndexed { index, c ->
            if ((c.code !in 32..126 && c.code != 9)) {
                // sensitive header values are left out of the message
                Logger2.failRequire(HeaderUtil.h("Unexpected char %#04x at %d in %s value", c.code, index, name) + (if (HeaderUtil.p(name)) "" else ": $value"))
                return
            }
        }
    }

    fun combineColorTransforms(matrix: FloatArray, from: FloatArray, to: FloatArray): FloatArray {
        transformVector(matrix, from)
        transformVector(matrix, to)
        // These are per-channel ratios of to over from. For example, from (1, 1, 1) and to (2, 1,
        // 1) give d = (2, 1, 1).
        val d = floatArrayOf(to[0] / from[0], to[1] / from[1], to[2] / from[2])
        val normalize = invert3x3(matrix)
        // Reading matrix as row-major 3x3, each entry in column c is multiplied by d[c], so
        // entries 0, 3 and 6 use d[0]. The scaled array is then combined with invert3x3(matrix) through
        // multiply.
        return multiply(
            normalize,
            floatArrayOf(
                d[0] * matrix[0],
                d[1] * matrix[1],
                d[2] * matrix[2],
                d[0] * matrix[3],
                d[1] * matrix[4],
                d[2] * matrix[5],
                d[0] * matrix[6],
                d[1] * matrix[7],
                d[2] * matrix[8],
            ),
        )
    }

    /**
     * Compares each component within 0.001
     */
    fun isNearlyEqual(first: WhitePoint, second: WhitePoint): Boolean {
        if (first === second) return true
        // Only components a and b are compared, and the test is strict, so a difference of exactly
        // 0.001 counts as not equal.
        return Math.abs(first.a - second.a) < 0.001f && Math.abs(first.b - second.b) < 0.001f
    }

    @JvmStatic
    public fun parseSeiNalUnits(presentationTimeUs: Long, sampleStrippedBytes: ByteChunk, availableSubsamples: Array<ChunkSource>) {
        // Each pass reads one message. The loop stops when one byte or none remains.
        while (sampleStrippedBytes.a() > 1) {
            var payloadType = 0
            // The payload type is a sum of bytes in which each 0xFF means another byte follows.
            // For example, FF 05 gives 260. Running out of bytes marks the type as -1.
            while (true) {
                if (sampleStrippedBytes.a() == 0) {
                    payloadType = -1
                    break
                }
                val currentByte = sampleStrippedBytes.A()
                payloadType += currentByte
                if (currentByte != 0xFF) break
            }
            var payloadSize = 0
            while (true) {
                if (sampleStrippedBytes.a() == 0) {
                    payloadSize = -1
                    break
                }
                val currentByte = sampleStrippedBytes.A()
                payloadSize += currentByte
                if (currentByte != 0xFF) break
            }
            // The end of the payload is fixed before the payload is parsed, so the loop resumes
            // there however many bytes the caption reader consumes.
            var nextPayloadPosition = sampleStrippedBytes.b + payloadSize
            // A size of -1, or a size larger than the bytes left, counts as malformed.
            if (payloadSize != -1 && payloadSize <= sampleStrippedBytes.a()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = sampleStrippedBytes.A()
                    val providerCode = sampleStrippedBytes.H()
                    val userIdentifier = if (providerCode == 49) sampleStrippedBytes.m() else 0
                    val userDataTypeCode = sampleStrippedBytes.A()
                    if (providerCode == 47) {
                        // Only messages with provider code 47 have one extra byte here, which is
                        // skipped so the later reads line up.
                        sampleStrippedBytes.O(1)
                    }
                    var messageValid =
                        countryCode == 181 &&
                        (providerCode == 49 || providerCode == 47) &&
                        userDataTypeCode == 3
                    if (providerCode == 49) {
                        messageValid = messageValid and (userIdentifier == 0x47413934)
                    }
                    if (messageValid) {
                        consumeCaptionPayload(
                            presentationTimeUs,
                            sampleStrippedBytes,
                            availableSubsamples,
                        )
                    }
                }
            } else {
                AacLog.U("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                // Jumping to position c, the limit of the data, ends the outer loop, so nothing
                // after a malformed message is parsed.
                nextPayloadPosition = sampleStrippedBytes.c
            }
            sampleStrippedBytes.N(nextPayloadPosition)
        }
    }

    fun consumeCaptionPayload(presentationTimeUs: Long, sampleStrippedBytes: ByteChunk, availableSubsamples: Array<ChunkSource>) {
        val firstByte = sampleStrippedBytes.A()
        val captionDataFlag = 0x40
        // Without flag bit 0x40 the message is ignored. Otherwise the low five bits give the count
        // of three-byte entries; for example, 0x42 gives 2 entries and a 6-byte payload.
        if ((firstByte and captionDataFlag) != 0) {
            sampleStrippedBytes.O(1)
            val ccCount = firstByte and 0x1F
            val payloadSize = ccCount * 3
            val payloadStartPosition = sampleStrippedBytes.b
            availableSubsamples.forEach { subsampleTrackOutput ->
                sampleStrippedBytes.N(payloadStartPosition)
                subsampleTrackOutput.f(payloadSize, sampleStrippedBytes)
                br2.A(presentationTimeUs != -9223372036854775807L)
                subsampleTrackOutput.a(
                    presentationTimeUs,
                    1,
                    payloadSize,
                    0,
                    null,
                )
            }
        }
    }

    @JvmStatic
    fun copyWithValue(state: AnimationTarget, newValue: Float): AnimationTarget {
        return AnimationTarget(
            state.converter,
            newValue,
            VectorValue(state.vector.get(0)),
            state.timestamp,
            state.finishedTime,
            state.running,
        )
    }

    fun renderSubscriptionCard(data: Entitlement, composer: Composer, changed: Int) {
        composer.d0(1386664330)
        // Bit value 4 is used when composer.f(data) is true and 2 otherwise. The check below skips
        // the body through composer.V() when the low two bits of dirty equal 2 and composer.S
        // allows it.
        val dirty = changed or (if (composer.f(data)) 4 else 2)
        if (composer.S(dirty and 0x01, (dirty and 0x03) != 0x02)) {
            val p = composer.j(AuraUi.paletteLocal) as PrismColors

            val status = data.status

            val isActive = status == EntitlementStatus.ACTIVE

            val isExpired = status == EntitlementStatus.EXPIRED

            // Active and expired entitlements get tinted backgrounds, borders and accents from p.e
            // and p.i. Any other status uses the neutral colors p.c, p.g and p.d.
            val bg = when {
                isActive -> Color2.copyWithAlpha(0.11f, p.e)

                isExpired -> Color2.copyWithAlpha(0.1f, p.i)

                else -> Color2.copyWithAlpha(0.04f, p.c)
            }

            val border = when {
                isActive -> Color2.copyWithAlpha(0.3f, p.e)

                isExpired -> Color2.copyWithAlpha(0.28f, p.i)

                else -> Color2.copyWithAlpha(0.5f, p.g)
            }

            val accent = when {
                isActive -> p.e

                isExpired -> p.i

                else -> p.d
            }

            val period = data.formatExpiresAt()

            val shape = CornerShapes.b(8.0f)

            val cardMod = AacPaddings.h0(
                li1.e(
                    BackgroundKit.k(br2.B(Modifier.INSTANCE, shape), bg, GraphicsKit.j),
                    1.0f,
                    border,
                    CornerShapes.b(8.0f),
                ),
                10.0f,
                5.0f,
            )

            val verticalAlignment = q7.y
            val rowPolicy = kq3.a(SpacedAlignedArrangement(6.0f, Alignment.START), verticalAlignment, composer, 54)

            val compositeKey = composer.T
            // Folds the 64-bit composer.T into an Int by xoring its two halves. For example,
            // 0x1_00000002 becomes 3.
            val compositeKeyHash = (compositeKey xor (compositeKey ushr 32)).toInt()
            val localMap = composer.l()
            val modifier = rj3.C(composer, cardMod)
            composer.f0()

            if (composer.S) {
                composer.k(LayoutNodes.g0)

            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy)
            ComposerNodeUtils.j(UiNode.SET, composer, localMap)
            ComposerNodeUtils.j(UiNode.SET, composer, compositeKeyHash)
            ComposerNodeUtils.i(composer)
            ComposerNodeUtils.j(UiNode.SET, composer, modifier)
            qf4.b(
                data.name, null,
                if (!isActive && !isExpired) {
                    p.d
                } else {
                    p.c
                },
                AacTextUnits.i(12), TextWeight.r, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 199680, 3072, 122834
            )
            qf4.b(
                data.status.label, null, accent, AacTextUnits.i(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 3072, 3072, 122866
            )
            // The period line is added only when StringUtils.isBlank(period) does not hold. Each branch calls b0
            // with its own key, and the composer.p(false) after the branch pairs with either one.
            if (!StringUtils.isBlank(period)) {
                composer.b0(-828562957)
                qf4.b(
                    "\u00b7 $period", null, p.d, AacTextUnits.i(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composer, 3072, 3072, 122866
                )
            } else {
                composer.b0(-932221284)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            // The callback stores data and changed so the card can be drawn again with the same
            // arguments.
            endRestartGroup.d = RecomposeCallback(data, changed, 15)
        }
    }

    fun createInterpolator(from: ColorSpace2, to: ColorSpace2): ColorConnector {
        // The same instance maps to ColorConnector. Two spaces that both pass the BackgroundKit.v check get the RgbConnector
        // interpolator, which needs both as RgbSpace. Any other pair falls back to ColorConnector.
        if (from === to) {
            return ColorConnector(from, from, 1)
        } else if (BackgroundKit.v(from.b, 12884901888L) && BackgroundKit.v(to.b, 12884901888L)) {
            return RgbConnector(from as RgbSpace, to as RgbSpace)
        }
        return ColorConnector(from, to, 0)
    }

    fun createDefaultState(initialValue: Float, defaultsMask: Int): AnimationTarget {
        // Bit 2 of defaultsMask makes the velocity 0; otherwise it is initialValue. Both long
        // fields start at Long.MIN_VALUE.
        val velocity = if ((defaultsMask and 2) != 0) 0.0f else initialValue
        return AnimationTarget(
            VectorConverters.FLOAT,
            0.0f,
            VectorValue(velocity),
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            false,
        )
    }

    fun deleteRecursively(fileSystem: FileSystem, path: Path) {
        var firstException: IOException? = null
        val entries = try {
            fileSystem.g(path)
        } catch (exception: FileNotFoundException) {
            return
        }
        for (entry in entries) {
            try {
                val metadata = fileSystem.h(entry)
                // Subdirectories are emptied first so that fileSystem.d can then delete them. The
                // path itself is never deleted, only what is inside it.
                if (metadata.b) {
                    deleteRecursively(fileSystem, entry)
                }
                fileSystem.d(entry)
            } catch (exception: IOException) {
                // A failure does not stop the loop. Only the first IOException is kept and
                // rethrown after every entry has been tried, and later ones are dropped.
                if (firstException == null) firstException = exception
            }
        }
        if (firstException != null) throw firstException
    }

    @JvmStatic
    fun createBitmapHolder(loadedBitmap: BitmapImage, quality: Int): BitmapPainter {
        val bitmap: Bitmap = loadedBitmap.bitmap
        // width in the high 32 bits, height in the low 32 bits
        val packed: Long = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)

        val holder = BitmapPainter(loadedBitmap, packed)
        holder.t = quality
        return holder
    }

    public fun collectFromList(layoutNode: UiNode): ArrayList<Any?> {
        val node = layoutNode.u0()
        val useFirstVariant: Boolean = l0(node)
        val children = node.o() as ChildVector
        val nodeList = children.o as ChildList
        val destination: ArrayList<Any?> = ArrayList(nodeList.p)
        val size: Int = nodeList.p
        for (index in 0 until size) {
            val item = children.get(index) as UiNode
            // One choice from l0(node) applies to every child, so the list holds either all l()
            // values or all m() values, in child order.
            destination.add(if (useFirstVariant) item.l() else item.m())
        }
        return destination
    }

    fun renderLabel(label: String, composer: Composer, changed: Int) {
        composer.d0(-1753227215)
        // The flags passed to qf4.b below keep the label's bits (dirty and 0x0E) and set 0xC00.
        val dirty = changed or (if (composer.f(label)) 4 else 2)
        if (composer.S(dirty and 0x01, (dirty and 0x03) != 0x02)) {
            val p = composer.j(AuraUi.paletteLocal) as PrismColors

            val textColor = Color2.copyWithAlpha(0.86f, p.c)

            val fontSize = AacTextUnits.i(12)

            val shape = CornerShapes.b(7.0f)

            val mod = AacPaddings.h0(
                li1.e(
                    BackgroundKit.k(br2.B(Modifier.INSTANCE, shape), Color2.copyWithAlpha(0.07f, p.e), GraphicsKit.j),
                    1.0f,
                    Color2.copyWithAlpha(0.16f, p.e),
                    CornerShapes.b(7.0f),
                ),
                9.0f,
                5.0f,
            )

            qf4.b(
                label, mod, textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, dirty and 0x0E or 0xC00, 0, 131056
            )
        } else {
            composer.V()
        }
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            // The callback stores changed and label so the chip can be drawn again with the same
            // arguments.
            endRestartGroup.d = StringRecomposeCallback(changed, label, 1)
        }
    }

    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        var columnIndex = cursor.getColumnIndex(name)
        if (columnIndex < 0) {
            // If the plain name is not found, the backtick-quoted form is tried next.
            columnIndex = cursor.getColumnIndex("`$name`")
            if (columnIndex < 0) {
                columnIndex = -1
                // older SQLite versions may report columns prefixed with their table name
                if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                    val columnNames = cursor.columnNames
                    val dotSuffix = ".$name"
                    val quotedSuffix = ".$name`"
                    for ((index, columnName) in columnNames.withIndex()) {
                        if (columnName.length >= name.length + 2 &&
                            (StringChecks.endsWith(columnName, dotSuffix, false) ||
                                columnName[0] == '`' && StringChecks.endsWith(columnName, quotedSuffix, false))
                        ) {
                            columnIndex = index
                            break
                        }
                    }
                }
            }
        }
        if (columnIndex >= 0) {
            return columnIndex
        }
        val availableColumns = try {
            // If listing the column names itself throws, the error is logged and "unknown" is
            // used, so the IllegalArgumentException is still thrown.
            ArrayJoins.k0(63, cursor.columnNames)
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns)
    }

    // Playlist screen with play, shuffle, rename and delete actions plus the delete confirmation dialog.
    @JvmStatic
    fun SheetActions(
        activity: MainActivity,
        playlist: LocalPlaylist,
        onClose: u11,
        composer: Composer,
        changed: Int,
    ) {
        val songs = playlist.songs
        composer.d0(1684745119)
        // Each parameter adds one 3-bit group to changed: 4, 32 or 256 when composer.h reports it,
        // otherwise 2, 16 or 128. For example, if only onClose is reported, dirty gains 2 | 16 |
        // 256 = 274.
        val dirty = changed or (if (composer.h(activity)) 4 else 2) or (if (composer.h(playlist)) 32 else 16) or
            (if (composer.h(onClose)) 256 else 128)
        // 0x93 masks bit 0 and the low flag of each group. The second argument is false only when
        // every group holds its low flag and bit 0 is clear, that is when the masked value is 146.
        // When S returns false the body is bypassed and composer.V() runs instead.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // Four holders follow the same pattern. P reads the stored slot, and a new AacStates.q value
            // is created and stored with l0 when composer.f(playlist) is true or the slot still
            // holds the EmptyMarker.marker sentinel. As a result, a changed playlist resets the delete dialog,
            // the deleting flag, the rename flag and the error text.
            val deleteDialogChanged = composer.f(playlist)
            var deleteDialogSlot = composer.P()
            val empty = EmptyMarker.marker
            if (deleteDialogChanged || deleteDialogSlot === empty) {
                deleteDialogSlot = AacStates.q(false)
                composer.l0(deleteDialogSlot)
            }
            val showDeleteDialog = deleteDialogSlot as MutableState<Any?>
            val deletingChanged = composer.f(playlist)
            var deletingSlot = composer.P()
            if (deletingChanged || deletingSlot === empty) {
                deletingSlot = AacStates.q(false)
                composer.l0(deletingSlot)
            }
            val deleting = deletingSlot as MutableState<Any?>
            val renameChanged = composer.f(playlist)
            var renameSlot = composer.P()
            if (renameChanged || renameSlot === empty) {
                renameSlot = AacStates.q(false)
                composer.l0(renameSlot)
            }
            val showRename = renameSlot as MutableState<Any?>
            val errorChanged = composer.f(playlist)
            var errorSlot = composer.P()
            if (errorChanged || errorSlot === empty) {
                errorSlot = AacStates.q("")
                composer.l0(errorSlot)
            }
            val deleteError = errorSlot as MutableState<Any?>
            // The rename content lambda is built only while showRename holds true. Both branches
            // open a b0 group and close it with p(false), so the group calls match on either path.
            val renaming = showRename.value as Boolean
            var errorSuffix: String? = null
            val renameDialog: ComposableLambda2?
            if (renaming) {
                composer.b0(-745501076)
                renameDialog = br2.i0(2091669928, PlaylistRenameContent(activity, playlist, showRename, onClose, 2), composer)
                composer.p(false)
            } else {
                composer.b0(-745196130)
                composer.p(false)
                renameDialog = null
            }
            val title = playlist.name
            // The subtitle joins a fixed prefix, the song count and a suffix, so 12 songs put 12
            // between the two literals.
            val subtitle = "本机 · " + songs.size + " 首"
            composer.b0(-162577108)
            val builder = ListBuilders.J()
            // hasSongs and emptyHint come from the same songs list. An empty playlist passes false
            // as the fifth ActionItem argument together with the non-empty hint; a playlist with
            // songs gets an empty hint.
            val hasSongs = !songs.isEmpty()
            val emptyHint = if (songs.isEmpty()) "这个歌单还没有歌曲" else ""
            // closeBits isolates onClose's group. It equals 256 exactly when composer.h(onClose)
            // set the high flag and no other bit of the group is set, and that forces the play,
            // shuffle and confirm lambdas to be rebuilt.
            val closeBits = dirty and 0x380
            val playAllChanged = (closeBits == 256) or composer.h(activity) or composer.h(playlist)
            var playAllSlot = composer.P()
            if (playAllChanged || playAllSlot === empty) {
                // Play-all and shuffle share the PlaylistPlayAction constructor with the same captures and differ
                // only in the last argument, 0 versus 1.
                playAllSlot = PlaylistPlayAction(onClose, activity, playlist, 0)
                composer.l0(playAllSlot)
            }
            val playAll = playAllSlot as u11
            builder.add(ActionItem("播放全部", "play", false, emptyHint, hasSongs, null, playAll, 436))
            val canShuffle = !songs.isEmpty()
            val shuffleChanged = (closeBits == 256) or composer.h(activity) or composer.h(playlist)
            var shuffleSlot = composer.P()
            if (shuffleChanged || shuffleSlot === empty) {
                shuffleSlot = PlaylistPlayAction(onClose, activity, playlist, 1)
                composer.l0(shuffleSlot)
            }
            val shuffle = shuffleSlot as u11
            builder.add(ActionItem("随机播放", "shuffle", false, null, canShuffle, null, shuffle, 444))
            composer.b0(-133636891)
            // The rename action and the dismiss lambda are both FlagSetAction instances over showRename, told
            // apart by the argument 4 or 5. Each is recached only when composer.f(showRename) is
            // true or its slot is empty.
            val renameActionChanged = composer.f(showRename)
            var renameActionSlot = composer.P()
            if (renameActionChanged || renameActionSlot === empty) {
                renameActionSlot = FlagSetAction(showRename, 4)
                composer.l0(renameActionSlot)
            }
            val rename = renameActionSlot as u11
            builder.add(ActionItem("重命名歌单", "keyboard", false, null, false, ActionGroup.MANAGEMENT, rename, 108))
            composer.p(false)
            // The delete action is rebuilt when either deleteError or showDeleteDialog is reported
            // changed. PlaylistDeleteAction with argument 0 is used here, and PlaylistDeleteAction with argument 1 is used for the
            // dialog's cancel action.
            val deleteActionChanged = composer.f(deleteError) or composer.f(showDeleteDialog)
            var deleteActionSlot = composer.P()
            if (deleteActionChanged || deleteActionSlot === empty) {
                deleteActionSlot = PlaylistDeleteAction(deleteError, showDeleteDialog, 0)
                composer.l0(deleteActionSlot)
            }
            val delete = deleteActionSlot as u11
            builder.add(ActionItem("删除歌单", "trash", false, null, false, null, delete, 348))
            // The resulting actions keep insertion order: play all, shuffle, rename, delete.
            val actions = ListBuilders.D(builder)
            composer.p(false)
            val dismissRenameChanged = composer.f(showRename)
            var dismissRenameSlot = composer.P()
            if (dismissRenameChanged || dismissRenameSlot === empty) {
                dismissRenameSlot = FlagSetAction(showRename, 5)
                composer.l0(dismissRenameSlot)
            }
            // (dirty shl 6) and 0xe000 moves onClose's group from 0x380 to bits 13 to 15. That is
            // the group for the fifth argument, which is where onClose is passed.
            pt4.L(
                title,
                subtitle,
                null,
                actions,
                onClose,
                null,
                renameDialog,
                dismissRenameSlot as u11,
                composer,
                (dirty shl 6) and 0xe000,
                36,
            )
            // The delete dialog is emitted only while showDeleteDialog holds true. The else branch
            // still opens a b0 group, so the p(false) after the if always has a group to close.
            if (showDeleteDialog.value as Boolean) {
                composer.b0(-744118197)
                val header = ev0.A("删除本机歌单「", playlist.name, "」？此操作无法撤销。")
                var error: String? = deleteError.value as String
                // A stored error accepted by c84.U is dropped, leaving the header alone as the
                // message. Otherwise a newline and the error follow the header: an error "x"
                // yields header + "\nx".
                if (StringUtils.isBlank(error)) {
                    error = null
                }
                if (error != null) {
                    errorSuffix = "\n" + error
                }
                val message = header + (errorSuffix ?: "")
                // While deleting holds true the button shows the in-progress label; otherwise it
                // shows the confirm text joined with the action name.
                val confirmLabel = if (deleting.value as Boolean) "处理中…" else "确认" + "删除歌单"
                val cancelChanged = composer.f(deleting) or composer.f(showDeleteDialog)
                var cancelSlot = composer.P()
                if (cancelChanged || cancelSlot === empty) {
                    cancelSlot = PlaylistDeleteAction(deleting, showDeleteDialog, 1)
                    composer.l0(cancelSlot)
                }
                val cancel = cancelSlot as u11
                // The confirm lambda captures activity, both state holders, the playlist, onClose
                // and the label. It is rebuilt whenever any of them is reported changed or
                // closeBits equals 256.
                val confirmChanged = (closeBits == 256) or
                    (composer.f(deleting) or composer.f(deleteError) or composer.h(activity) or composer.h(playlist)) or
                    composer.f("删除歌单")
                var confirmSlot = composer.P()
                if (confirmChanged || confirmSlot === empty) {
                    val confirm = PlaylistDeleteConfirm(activity, deleting, deleteError, playlist, onClose, "删除歌单")
                    composer.l0(confirm)
                    confirmSlot = confirm
                }
                sg3.n("删除歌单", message, confirmLabel, cancel, confirmSlot as u11, "trash", true, composer, 1572864, 0)
            } else {
                composer.b0(-754217501)
            }
            composer.p(false)
        } else {
            composer.V()
        }
        // The scope lambda receives the original changed value rather than dirty, together with
        // the same three arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.d = PlaylistSheetRestart(activity, playlist, onClose, changed, 2)
        }
    }

    /**
     * Returns true under the same conditions that let describeState fill a hint from StateDescriptionKeys.K or
     * StateDescriptionKeys.J. That means any StateDescriptionKeys.K value at all, or a non-null StateDescriptionKeys.J value when StateDescriptionKeys.y is absent or
     * its a field is not 4.
     */
    @JvmStatic
    fun hasToggleState(item: TrackGroup): Boolean {
        val metadata = item.d.n.g(StateDescriptionKeys.K) as TriState?
        val direction = item.d.n.g(StateDescriptionKeys.y) as RoleRef?
        return when {
            metadata != null -> true
            item.d.n.g(StateDescriptionKeys.J) as Boolean? != null &&
                (direction == null || direction.a != 4) -> true
            else -> false
        }
    }

    // Packs the first float into the high 32 bits and the second into the low 32 bits.
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or

            (second.toRawBits().toLong() and 0xFFFFFFFFL)

    // Builds a state description from the node's toggle, selection, progress and empty-text state.
    @JvmStatic
    fun describeState(
        item: TrackGroup,
        resources: Resources,
    ): String? {
        // Hints are filled in precedence order. An explicit StateDescriptionKeys.b value wins, then StateDescriptionKeys.K, then
        // StateDescriptionKeys.J, then StateDescriptionKeys.c progress; each later stage writes only while explicitHint is still
        // null.
        val config = item.d.n
        var explicitHint: Any? = item.d.n.g(StateDescriptionKeys.b)
        var emptyHint: String? = null
        val metadata = config.g(StateDescriptionKeys.K) as TriState?
        val direction = config.g(StateDescriptionKeys.y) as RoleRef?

        if (metadata != null) {
            // Ordinals 0 and 1 add a hint only when StateDescriptionKeys.y's a field is 2. Ordinal 2 adds one
            // regardless of direction. Any other ordinal calls Logger2.unexpectedBranch() and ends the method with
            // null.
            when (metadata.ordinal) {
                0 ->
                    if (direction != null && direction.a == 2 && explicitHint == null) {
                        explicitHint = resources.getString(2131361850)
                    }

                1 ->
                    if (direction != null && direction.a == 2 && explicitHint == null) {
                        explicitHint = resources.getString(2131361849)
                    }

                2 ->
                    if (explicitHint == null) {
                        explicitHint = resources.getString(2131361835)
                    }

                else -> {
                    Logger2.unexpectedBranch()
                    return null
                }
            }
        }

        val shuffleSupported = config.g(StateDescriptionKeys.J) as Boolean?
        if (shuffleSupported != null) {
            // A direction whose a field is 4 suppresses this hint. A true or false StateDescriptionKeys.J value
            // each picks its own string resource.
            if ((direction == null || direction.a != 4) && explicitHint == null) {
                explicitHint =
                    if (shuffleSupported) {
                        resources.getString(2131361846)
                    } else {
                        resources.getString(2131361843)
                    }
            }
        }

        val playbackPosition = config.g(StateDescriptionKeys.c) as ProgressBarRangeInfo?
        if (playbackPosition != null) {
            // ProgressBarRangeInfo.c is compared by identity and gets its own resource; any other value is turned
            // into a percentage.
            if (playbackPosition !== ProgressBarRangeInfo.ZERO) {
                if (explicitHint == null) {
                    val end = playbackPosition.b.a
                    var fraction: Float
                    // A zero end yields a fraction of 0 instead of dividing. The result is then
                    // held within 0 to 1; for example, a of 30 over an end of 120 gives 0.25.
                    if (end - 0.0f == 0.0f) {
                        fraction = 0.0f
                    } else {
                        fraction = (playbackPosition.a - 0.0f) / (end - 0.0f)
                    }
                    if (fraction < 0.0f) {
                        fraction = 0.0f
                    }
                    if (fraction > 1.0f) {
                        fraction = 1.0f
                    }
                    // Exactly 0 and 1 map straight to 0 and 100. Other fractions are rounded and
                    // passed to xu4.T with bounds 1 and 99, so 0.25 gives Math.round(25.0f) = 25
                    // before that call.
                    val percent =
                        if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100 else ListUtils.coerceIn(Math.round(fraction * 100.0f), 1, 99)
                    explicitHint = resources.getString(2131361854, percent)
                }
            } else if (explicitHint == null) {
                explicitHint = resources.getString(2131361834)
            }
        }

        val editableKey = StateDescriptionKeys.F
        // When config.c reports StateDescriptionKeys.F, a TrackGroup copy with its second argument set to true is built
        // and its k().n is read. The empty-text resource is used only if StateDescriptionKeys.a, StateDescriptionKeys.B and StateDescriptionKeys.F
        // are all absent or empty there.
        if (config.c(editableKey)) {
            val renderingState = TrackGroup(item.a, true, item.c, item.d).k().n
            val labels = renderingState.g(StateDescriptionKeys.a) as Collection<*>?
            if (labels == null || labels.isEmpty()) {
                val texts = renderingState.g(StateDescriptionKeys.B) as Collection<*>?
                if (texts == null || texts.isEmpty()) {
                    val editable = renderingState.g(editableKey) as CharSequence?
                    if (editable == null || editable.length == 0) {
                        emptyHint = resources.getString(2131361848)
                    }
                }
            }
            // This assignment replaces any hint chosen above. With StateDescriptionKeys.F reported, the result is
            // either the empty-text string or null.
            explicitHint = emptyHint
        }

        return explicitHint as String?
    }

    // Bulleted list of text lines.
    @JvmStatic
    fun StringList(
        items: List<String>,
        composer: Composer,
        changed: Int,
    ) {
        // The four q7 setters are applied through ComposerNodeUtils.j to the column and to every row in the same
        // order: policy, locals, key hash, then ComposerNodeUtils.i, then modifier.
        val modifierSetter = UiNode.SET
        val keyHashSetter = UiNode.SET
        val localsSetter = UiNode.SET
        val policySetter = UiNode.SET
        composer.d0(-1923105339)
        // Only items contributes a group: 4 when composer.h reports it, else 2. (dirty and 3) != 2
        // is false only when the low flag alone is set and bit 0 is clear.
        val dirty = changed or (if (composer.h(items)) 4 else 2)
        if (composer.S(dirty and 1, (dirty and 3) != 2)) {
            val palette = composer.j(sg3.b) as Palette
            val base = Modifier.INSTANCE
            val columnModifier = SizeModifiers.d(base, 1.0f)
            val columnPolicy = uz.a(SpacedAlignedArrangement(7.0f, Alignment.START), q7.A, composer, 6)
            val columnHash = composer.T
            // The key is T xor T shifted right by 32, truncated to Int; every row and column below
            // derives its key the same way.
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnNode = rj3.C(composer, columnModifier)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = LayoutNodes.g0
            // composer.S selects between k(nodeFactory) and o0() before the setters run, and the
            // same check repeats for every row.
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(policySetter, composer, columnPolicy)
            ComposerNodeUtils.j(localsSetter, composer, columnLocals)
            ComposerNodeUtils.j(keyHashSetter, composer, columnKey)
            ComposerNodeUtils.i(composer)
            ComposerNodeUtils.j(modifierSetter, composer, columnNode)
            composer.b0(-1872451411)
            // An empty list emits the column with no rows. Each row holds an element built from
            // palette.accent with 0.7, a 9.0f spacer, and then the text with AacTextUnits.i(13) and
            // AacTextUnits.i(20); p(true) closes the row.
            for (item in items) {
                val rowModifier = SizeModifiers.d(base, 1.0f)
                val rowPolicy = kq3.a(pt4.a, q7.x, composer, 0)
                val rowHash = composer.T
                val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowNode = rj3.C(composer, rowModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(policySetter, composer, rowPolicy)
                ComposerNodeUtils.j(localsSetter, composer, rowLocals)
                ComposerNodeUtils.j(keyHashSetter, composer, rowKey)
                ComposerNodeUtils.i(composer)
                ComposerNodeUtils.j(modifierSetter, composer, rowNode)
                ir.a(
                    BackgroundKit.k(
                        br2.B(SizeModifiers.j(AacPaddings.k0(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 3.0f), CornerShapes.a),
                        Color2.copyWithAlpha(0.7f, palette.accent),
                        GraphicsKit.j,
                    ),
                    composer,
                    0,
                )
                AacSpacer.a(composer, SizeModifiers.m(base, 9.0f))
                qf4.b(
                    item, WeightModifier(1.0f, true), Color2.copyWithAlpha(0.88f, palette.foreground), AacTextUnits.i(13), null, null, 0L, null, AacTextUnits.i(20), 0,
                    false, 0, 0, null, null, composer, 3072, 6, 130032,
                )
                composer.p(true)
            }
            // p(false) closes the b0 group around the loop and p(true) closes the column,
            // mirroring the order in which they were opened.
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = StringListRestart(changed, items)
        }
    }

    @JvmStatic
    fun resolveText(item: TrackGroup): AnnotatedString? {
        // The StateDescriptionKeys.F value is preferred. The StateDescriptionKeys.B list is handed to xy.X0, but that result is
        // returned only when StateDescriptionKeys.F is absent, and the result is null when both are absent.
        val metadataValue =
            item.d.n.g(StateDescriptionKeys.F) as AnnotatedString?
        val metadataKeyMaybe =
            item.d.n.g(StateDescriptionKeys.B) as List<*>?
        val list = metadataKeyMaybe?.let {
            CollectionUtils.firstOrNull(it).let {
                it as AnnotatedString?
            }
        }

        return metadataValue ?: list
    }

    // Card with leading content, a title, a subtitle and an optional colored tag.
    @JvmStatic
    fun ItemCard(
        title: String,
        subtitle: String,
        tag: String,
        tagColor: Long,
        leading: ComposableLambda2,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(-39241982)
        // Four parameters add the groups 4/2, 32/16, 256/128 and 2048/1024, with composer.e used
        // for the Long tagColor. leading adds no flag here, so its 8192 bit comes only from
        // changed.
        val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
            (if (composer.f(tag)) 256 else 128) or (if (composer.e(tagColor)) 2048 else 1024)
        // 0x2493 masks bit 0 and each low flag, including 8192. The body is bypassed only when the
        // masked value equals 9362, meaning all five groups carry their low flag and bit 0 is
        // clear.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            val palette = composer.j(sg3.b) as Palette
            val base = Modifier.INSTANCE
            val fullWidth = SizeModifiers.d(base, 1.0f)
            val surface = palette.panel
            val shape = GraphicsKit.j
            val cardModifier = AacPaddings.h0(
                li1.e(
                    BackgroundKit.k(br2.B(BackgroundKit.k(fullWidth, surface, shape), CornerShapes.b(14.0f)), Color2.copyWithAlpha(0.04f, palette.foreground), shape),
                    1.0f,
                    Color2.copyWithAlpha(0.55f, palette.line),
                    CornerShapes.b(14.0f),
                ),
                14.0f,
                12.0f,
            )
            val centerY = q7.y
            val start = pt4.a
            val rowPolicy = kq3.a(start, centerY, composer, 48)
            val rowHash = composer.T
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowNode = rj3.C(composer, cardModifier)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = LayoutNodes.g0
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val policySetter = UiNode.SET
            ComposerNodeUtils.j(policySetter, composer, rowPolicy)
            val localsSetter = UiNode.SET
            ComposerNodeUtils.j(localsSetter, composer, rowLocals)
            val keyHashSetter = UiNode.SET
            ComposerNodeUtils.j(keyHashSetter, composer, rowKey)
            ComposerNodeUtils.i(composer)
            val modifierSetter = UiNode.SET
            ComposerNodeUtils.j(modifierSetter, composer, rowNode)
            // leading is invoked with 6 inside the row. It is followed by a 12.0f spacer and then
            // the text column built with tl2.u(1.0f).
            leading.j(composer, 6)
            AacSpacer.a(composer, SizeModifiers.m(base, 12.0f))
            val textColumnModifier = tl2.u(1.0f)
            val textColumnPolicy = uz.a(SpacedAlignedArrangement(5.0f, Alignment.START), q7.A, composer, 6)
            val textColumnHash = composer.T
            val textColumnKey = (textColumnHash xor (textColumnHash ushr 32)).toInt()
            val textColumnLocals = composer.l()
            val textColumnNode = rj3.C(composer, textColumnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(policySetter, composer, textColumnPolicy)
            ComposerNodeUtils.j(localsSetter, composer, textColumnLocals)
            ev0.D(textColumnKey, composer, keyHashSetter, composer)
            ComposerNodeUtils.j(modifierSetter, composer, textColumnNode)
            // (dirty and 0xe) forwards title's own flag group as the group of the first argument.
            qf4.b(
                title, null, palette.foreground, AacTextUnits.i(14), null, null, 0L, null, AacTextUnits.i(20), 2, false, 2, 0, null, null,
                composer, (dirty and 0xe) or 0xc00, 3126, 119794,
            )
            val subtitleRowModifier = SizeModifiers.d(base, 1.0f)
            val subtitleRowPolicy = kq3.a(start, centerY, composer, 48)
            val subtitleRowHash = composer.T
            val subtitleRowKey = (subtitleRowHash xor (subtitleRowHash ushr 32)).toInt()
            val subtitleRowLocals = composer.l()
            val subtitleRowNode = rj3.C(composer, subtitleRowModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(policySetter, composer, subtitleRowPolicy)
            ComposerNodeUtils.j(localsSetter, composer, subtitleRowLocals)
            ev0.D(subtitleRowKey, composer, keyHashSetter, composer)
            ComposerNodeUtils.j(modifierSetter, composer, subtitleRowNode)
            val subtitleModifier = tl2.u(1.0f)
            val subtitleColor = palette.muted
            val subtitleSize = AacTextUnits.i(12)
            val subtitleLineHeight = AacTextUnits.i(17)
            // Shifting right by 3 moves subtitle's 0x70 group to 0xe for the subtitle text. The
            // 0x380 part of the same shifted value carries tagColor's 0x1c00 group into the third
            // argument's slot for the tag text.
            val shiftedDirty = dirty shr 3
            qf4.b(
                subtitle, subtitleModifier, subtitleColor, subtitleSize, null, null, 0L, null, subtitleLineHeight, 2,
                false, 1, 0, null, null, composer, (shiftedDirty and 0xe) or 0xc00, 3126, 119792,
            )
            // The tag and its 12.0f gap are emitted only when c84.U rejects tag. Otherwise an
            // empty b0 group stands in, so the following p(false) always closes one group.
            if (!StringUtils.isBlank(tag)) {
                tl2.q(composer, -420036719, base, 12.0f, composer)
                val tagSize = AacTextUnits.i(11)
                // (dirty shr 6) and 0xe moves tag's 0x380 group down to the group of the first
                // argument.
                qf4.b(
                    tag,
                    AacPaddings.h0(BackgroundKit.k(br2.B(base, CornerShapes.b(6.0f)), Color2.copyWithAlpha(0.12f, tagColor), shape), 8.0f, 3.0f),
                    tagColor, tagSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                    ((dirty shr 6) and 0xe) or 0xc00 or (shiftedDirty and 0x380), 3072, 122864,
                )
            } else {
                composer.b0(-504496994)
            }
            composer.p(false)
            ev0.G(composer, true, true, true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ItemCardRestart(title, subtitle, tag, tagColor, leading, changed)
        }
    }

    /**
     * Returns TextWeight.r, the same value Footnote passes as the fifth qf4.b argument.
     */
    @JvmStatic
    fun footnoteWeight(): TextWeight =
        TextWeight.r

    // Small footnote text followed by extra content in the same column.
    @JvmStatic
    fun Footnote(
        text: String,
        content: ComposableLambda2,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(336169448)
        // Footnote adds no flags of its own: only changed is tested, and the body is bypassed when
        // its 0x13 bits equal 18.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val palette = composer.j(sg3.b) as Palette
            val columnModifier = AacPaddings.k0(SizeModifiers.d(Modifier.INSTANCE, 1.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13)
            val columnPolicy = uz.a(SpacedAlignedArrangement(8.0f, Alignment.START), q7.A, composer, 6)
            val columnHash = composer.T
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnNode = rj3.C(composer, columnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(LayoutNodes.g0)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(UiNode.SET, composer, columnPolicy)
            ComposerNodeUtils.j(UiNode.SET, composer, columnLocals)
            ComposerNodeUtils.j(UiNode.SET, composer, columnKey)
            ComposerNodeUtils.i(composer)
            ComposerNodeUtils.j(UiNode.SET, composer, columnNode)
            val color = Color2.copyWithAlpha(0.9f, palette.muted)
            val fontSize = AacTextUnits.i(11)
            val spacing = AacTextUnits.h(1.4)
            qf4.b(
                text, null, color, fontSize, TextWeight.r, null, spacing, null, 0L, 0, false, 0, 0, null, null, composer,
                12782598, 0, 130898,
            )
            // content is invoked inside the column after the text, receiving wz.a and 54.
            content.i(wz.a, composer, 54)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = FootnoteRestart(text, content, changed, 15)
        }
    }

    @JvmStatic
    fun importHints(item: MusicPlugin): List<String> {
        // optJSONObject returns null when hints is missing or is not a JSON object, and the method
        // then returns jq0.n.
        val hints: JSONObject =
            item.metadata.optJSONObject("hints")
                ?: return emptyList()
        val stylePlaylist =
            optTrimmedStrings(
                hints,
                "importPlaylist",
            )
        // importMusicSheet is read only when importPlaylist yields an empty list. importMusicItem
        // is always read, and both lists pass through xy.h1 and then xy.R0.
        return CollectionUtils.distinct(CollectionUtils.plus(stylePlaylist.ifEmpty { optTrimmedStrings(hints, "importMusicSheet") }, optTrimmedStrings(hints, "importMusicItem")))
    }

    // ── 账号状态卡 ────────────────────────────────────────────────────────────

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun drawAccountCard(
        info: PluginAccountInfo?,
        loading: Boolean,
        now: Long,
        trailing: @Composable () -> Unit,
        modifier: Modifier
    ) {
        val c = LocalConfigColors.current
        // With info present, the color comes from its status. Without info it is the accent color
        // while loading, and the secondary text color otherwise.
        val statusColor = info?.let { resolveColor(it.status, c) } ?: if (loading) c.accent else c.textSecondary
        val name = info?.profile?.name.orEmpty()
        val rawId = info?.profile?.userId.orEmpty().trim()
        // 过长的 ID 只保留前 6 位和后 4 位
        val maskedId = when {
            rawId.isBlank() -> ""
            // The ID is trimmed before its length is tested. A 20-character ID such as
            // ABCDEF1234567890WXYZ becomes ABCDEF…WXYZ, while an ID of exactly 16 characters is
            // shown whole.
            rawId.length > 16 -> rawId.take(6) + "…" + rawId.takeLast(4)
            else -> rawId
        }
        val avatarUrl = info?.profile?.avatarUrl.orEmpty()
        val tag = info?.tag.orEmpty()
        val note = info?.note.orEmpty()
        val benefits = info?.benefits.orEmpty()
        // The check-time text exists only when info is present; formatCheckTime receives now so
        // the caller controls the reference time.
        val checkedText = info?.let { formatCheckTime(it.checkedAt, now) }.orEmpty()
        // The first match wins: profile name, then status label, then a loading text, then a
        // not-yet-checked text. The title is therefore never empty.
        val title = when {
            name.isNotBlank() -> name
            info != null -> info.status.label
            loading -> "正在检查账号状态…"
            else -> "账号状态尚未检查"
        }
        // Holds at most two parts: the ID, plus one state hint. A refresh in progress outranks the
        // check time, which outranks the prompt to start a check. For example, info present and
        // loading gives "ID ABCDEF…WXYZ · 正在刷新…".
        val metaParts = buildList {
            if (maskedId.isNotBlank()) add("ID $maskedId")
            if (loading && info != null) add("正在刷新…")
            else if (checkedText.isNotBlank()) add(checkedText)
            else if (info == null && !loading) add("点击右侧按钮检查当前账号状态")
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(c.text.copy(alpha = 0.04f))
                .border(1.dp, c.outline.copy(alpha = 0.55f), RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-blank URL goes to AccountAvatar, labelled with the name or, if the name is
                // blank, the title. Otherwise a same-sized circle placeholder keeps the row layout
                // unchanged.
                if (avatarUrl.isNotBlank()) {
                    AccountAvatar(
                        if (name.isBlank()) title else name,
                        avatarUrl,
                        Modifier.size(46.dp).clip(CircleShape).border(1.dp, c.outline.copy(alpha = 0.6f), CircleShape),
                        128
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(c.text.copy(alpha = 0.06f))
                            .border(1.dp, c.outline.copy(alpha = 0.5f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        if (name.isNotBlank()) {
                            // 头像占位：名称首字符（按码点取）大写
                            val initial = String(Character.toChars(name.trim().codePointAt(0))).uppercase(Locale.ROOT)
                            Text(text = initial, color = c.text.copy(alpha = 0.84f), fontSize = 17.sp, fontWeight = FontWeight.Medium)
                        } else {
                            NamedIcon("artist", Modifier.size(20.dp), c.textSecondary)
                        }
                    }
                }
                // Weight 1 gives this column all width left after the avatar, which pushes the
                // trailing slot to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // fill = false lets the title shrink and ellipsize when the status pill
                        // and tag need room, without stretching a short title across the row.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f, fill = false),
                            color = c.text, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                        // The status pill appears only once info exists, so a loading card without
                        // data shows no pill.
                        if (info != null) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(999.dp))
                                    .background(statusColor.copy(alpha = 0.14f))
                                    .border(1.dp, statusColor.copy(alpha = 0.36f), RoundedCornerShape(999.dp))
                                    .padding(horizontal = 8.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(statusColor))
                                Text(
                                    text = info.status.label,
                                    color = statusColor, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1
                                )
                            }
                        }
                        if (tag.isNotBlank()) {
                            Text(
                                text = tag,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(c.text.copy(alpha = 0.07f))
                                    .border(1.dp, c.outline.copy(alpha = 0.55f), RoundedCornerShape(6.dp))
                                    .padding(horizontal = 7.dp, vertical = 3.dp),
                                color = c.text.copy(alpha = 0.86f), fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1
                            )
                        }
                    }
                    // Parts are joined with a middle dot and cut to one line, so a long ID and a
                    // long status hint cannot grow the card.
                    if (metaParts.isNotEmpty()) {
                        Text(
                            text = metaParts.joinToString(" · "),
                            color = c.textSecondary, fontSize = 12.sp, lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                    if (note.isNotBlank()) {
                        // Only Invalid uses the error color and only Member uses the status color.
                        // Every other status, and a missing info, falls back to secondary text.
                        val noteColor = when (info?.status) {
                            AccountState.UNKNOWN -> c.textSecondary
                            AccountState.EXPIRED -> c.error
                            AccountState.UNAUTHENTICATED -> c.textSecondary
                            AccountState.AUTHENTICATED -> statusColor
                            else -> c.textSecondary
                        }
                        Text(
                            text = note,
                            color = noteColor, fontSize = 12.sp, lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 2
                        )
                    }
                }
                // Called last inside the row, so its content sits right of the weighted column.
                // The empty-state hint in metaParts points the user at this slot.
                trailing()
            }
            // The divider and benefits block are skipped entirely when the list is empty,
            // including when info is null.
            if (benefits.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(c.text.copy(alpha = 0.06f)))
                Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "会员权益",
                        color = c.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.sp
                    )
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        benefits.forEach { item ->
                            val enabled = item.enabled
                            // A disabled benefit uses the secondary color and a fainter fill (0.08
                            // instead of 0.14 alpha), so it still appears but reads as inactive.
                            val itemColor = if (enabled) c.text else c.textSecondary
                            Surface(shape = RoundedCornerShape(999.dp), color = itemColor.copy(alpha = if (enabled) 0.14f else 0.08f)) {
                                Text(text = item.label, modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp), color = itemColor, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Medium)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 读取字符串数组：每项若是 String 则去掉首尾空白，丢弃空项；字段缺失时返回空列表
     */
    fun optTrimmedStrings(obj: JSONObject, key: String): List<String> {
        // optJSONArray yields null both when the key is missing and when the value is not an
        // array, and either case returns an empty list.
        val arr = obj.optJSONArray(key) ?: return emptyList()
        // Entries that are not strings, such as numbers or JSON null, fail the cast and are
        // dropped. Blank strings become empty after trim and are dropped too, so ["  a ", 3, "", "
        // "] gives ["a"].
        return (0 until arr.length()).mapNotNull { i ->
            (arr.opt(i) as? String)?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Unlike the card, this pill takes non-null info and shows statusText() rather than
     * status.label.
     */
    @Composable
    fun drawTitleBanner(info: PluginAccountInfo, modifier: Modifier = Modifier) {
        val c = LocalConfigColors.current
        val statusColor = resolveColor(info.status, c)
        val label = info.statusText()

        // Width is capped at 148dp and the text is ellipsized. The semantics content description
        // carries the full label, so accessibility services still get the complete text when it is
        // cut short.
        Row(
            modifier = modifier
                .widthIn(max = 148.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(statusColor.copy(alpha = 0.12f))
                .border(1.dp, statusColor.copy(alpha = 0.32f), RoundedCornerShape(999.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp)
                .semantics { contentDescription = label },
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(5.dp).clip(CircleShape).background(statusColor))
            Text(
                text = label,
                color = statusColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // ── 3×3 矩阵求逆 ──────────────────────────────────────────────────────────

    fun invert3x3(m: FloatArray): FloatArray {
        // Reads the first nine entries in row-major order, so m[0..2] is the first row.
        val a = m[0]; val b = m[1]; val cc = m[2]
        val d = m[3]; val e = m[4]; val f = m[5]
        val g = m[6]; val h = m[7]; val ii = m[8]
        // c0, c1 and c2 are the signed cofactors of the first column entries a, d and g. They also
        // form the first row of the adjugate.
        val c0 = e * ii - h * f
        val c1 = h * cc - b * ii
        val c2 = b * f - e * cc
        // This is cofactor expansion down the first column. A singular matrix gives det 0, and the
        // float divisions below then produce infinities or NaN instead of throwing.
        val det = g * c2 + (d * c1 + a * c0)
        // The output has the same length as the input; any entries past index 8 stay 0.
        val out = FloatArray(m.size)
        // Each entry is a cofactor of the transposed position divided by det. For diag(2,4,5): det
        // = 40, out[0] = 20/40 = 0.5, out[4] = 10/40 = 0.25 and out[8] = 8/40 = 0.2.
        out[0] = c0 / det
        out[1] = c1 / det
        out[2] = c2 / det
        out[3] = (g * f - d * ii) / det
        out[4] = (ii * a - g * cc) / det
        out[5] = (cc * d - f * a) / det
        out[6] = (d * h - g * e) / det
        out[7] = (g * b - h * a) / det
        out[8] = (a * e - d * b) / det
        return out
    }

    @JvmField
    val caseZeroLambda = DispatchingFunction(0)

    @JvmField
    val caseSeventeenLambda = DispatchingFunction(17)

    /**
     * The last two parameters are a composer and a changed bitmask. Handler setup runs only when
     * composer.S approves; otherwise composer.V is called. Every argument except the composer is
     * passed unchanged to DrawScreenRestart at the end. Adding or reordering a parameter therefore means
     * updating the three dirty masks, every slot test below and that DrawScreenRestart call together.
     */
    fun drawScreen(
        activity: MainActivity,
        libraryState: LibraryState,
        uiState: PlayerUiState,
        repository: LibraryRepository,
        items: List<*>,
        extraItems: List<*>,
        config: PluginInfo?,
        appContext: AppContext,
        query: String,
        filter: Playlist?,
        title: String,
        subtitle: String?,
        source: SourceRef?,
        altSource: SourceRef?,
        sourceId: String?,
        category: String,
        autoPlay: Boolean,
        restoreFocus: Boolean,
        startIndex: Int,
        rowIndex: Int,
        columnIndex: Int,
        pageIndex: Int,
        playlist: Playlist?,
        action: Action,
        composer: Composer,
        changed: Int
    ) {
        // The focus targets and the dialog flag are captured before composer.d0. Their values are
        // then read through getValue() at each use rather than cached here.
        val sideMenu = activity.sideMenu
        val drawerTarget = uiState.drawerFocusTarget
        val sidebarTarget = uiState.sidebarFocusTarget
        val primaryTarget = uiState.primaryFocusTarget
        val dialogVisible = uiState.dialogVisible
        composer.d0(-430128469)
        // Bit flags recording which arguments changed since the last composition
        var dirty = changed or (if (composer.h(activity)) 4 else 2) or (if (composer.f(libraryState)) 32 else 16)
        // Each argument takes a three-bit slot. It holds the lower value (2, 16, 128, ...) when
        // its check returns false and the next one up (4, 32, 256, ...) when true. Example:
        // uiState sits in bits 7 to 9, giving 128 or 256.
        dirty = dirty or (if (composer.f(uiState)) 256 else 128)
        dirty = dirty or (if (composer.h(repository)) 2048 else 1024)
        dirty = dirty or (if (composer.h(items)) 16384 else 8192)
        dirty = dirty or (if (composer.h(extraItems)) 131072 else 65536)
        dirty = dirty or (if (composer.h(config)) 1048576 else 524288)
        dirty = dirty or (if (composer.h(appContext)) 8388608 else 4194304)
        dirty = dirty or (if (composer.f(query)) 67108864 else 33554432)
        dirty = dirty or (if (composer.h(filter)) 536870912 else 268435456)
        // dirty1 and dirty2 restart the same three-bit layout at bit 1 for the remaining
        // arguments; only dirty folds in the incoming changed value.
        val dirty1 = (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
            (if (composer.f(source)) 256 else 128) or (if (composer.f(altSource)) 2048 else 1024) or
            (if (composer.f(sourceId)) 16384 else 8192) or (if (composer.f(category)) 131072 else 65536) or
            (if (composer.g(autoPlay)) 1048576 else 524288) or (if (composer.g(restoreFocus)) 8388608 else 4194304) or
            (if (composer.d(startIndex)) 67108864 else 33554432) or (if (composer.d(rowIndex)) 536870912 else 268435456)
        val dirty2 = (if (composer.d(columnIndex)) 4 else 2) or (if (composer.d(pageIndex)) 32 else 16) or
            (if (composer.f(playlist)) 256 else 128) or (if (composer.h(action)) 2048 else 1024)
        // The masks keep bit 0 and the lower bit of every slot. Masked dirty equals 306783378
        // (0x12492492) only when each slot has its lower bit set and bit 0 is clear. Example: if
        // every check took its lower value and changed is 0, dirty masks to exactly 306783378 and
        // that clause is false. One slot holding 4 instead of 2 makes it true. dirty2 uses 0x493
        // and 1170 for its four slots.
        if (composer.S(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170
            )
        ) {
            // tracker, focusManager and windowFocused appear in nearly every key check below, so a
            // change in any of them rebuilds most of the handlers.
            val tracker = composer.j(FocusTrackerLocal.local) as FocusTracker
            val focusManager = composer.j(l30.m) as Helper
            val windowFocused = (composer.j(l30.u) as Gate).b()
            // PlayerStateFocusEffect receives these AacStates.u wrappers rather than the raw ints, and stateChanged checks
            // the wrappers with composer.f.
            val rowIndexState = AacStates.u(rowIndex, composer)
            val columnIndexState = AacStates.u(columnIndex, composer)
            val pageIndexState = AacStates.u(pageIndex, composer)
            val trackerEnabled = tracker.enabled
            val trackerChanged = composer.g(windowFocused) or composer.h(focusManager) or composer.f(tracker)
            var focusEffect = composer.P()
            val empty = EmptyMarker.marker
            // This pattern repeats throughout. The value from composer.P() is kept unless a key
            // check fired or it is the EmptyMarker.marker marker; in that case a new object is built and passed
            // to composer.l0 before use.
            if (trackerChanged || focusEffect === empty) {
                focusEffect = WindowFocusEffect(windowFocused, focusManager, tracker, null, 2)
                composer.l0(focusEffect)
            }
            // windowFocused and trackerEnabled go to pt4.v as keys beside focusEffect. focusEffect
            // itself is rebuilt only on the tracker, focus manager or windowFocused checks.
            pt4.v(windowFocused, trackerEnabled, focusEffect as Callback2, composer)
            val overlayActive = activity.isOverlayActive()
            val activityChanged = composer.h(activity)
            // uiStateBits == 256 means uiState's slot holds its higher value; the same test is
            // reused as the uiState key for most later handlers.
            val uiStateBits = dirty and 0x380
            val overlayKeyChanged = (uiStateBits == 256) or activityChanged
            var overlayEffect = composer.P()
            if (overlayKeyChanged || overlayEffect === empty) {
                overlayEffect = OverlayFocusEffect(activity, uiState, null, 10)
                composer.l0(overlayEffect)
            }
            pt4.u(overlayEffect as Callback2, composer, overlayActive)
            // pendingNavigation() is passed to pt4.u as the key beside navigationEffect. It is
            // separate from the checks that decide whether PageOpenedEffect is rebuilt.
            val pendingNavigation = activity.pendingNavigation()
            val navigationChanged = composer.h(activity) or composer.h(focusManager) or composer.f(tracker) or
                (uiStateBits == 256)
            var navigationEffect = composer.P()
            if (navigationChanged || navigationEffect === empty) {
                navigationEffect = PageOpenedEffect(activity, focusManager, tracker, uiState, null, 5)
                composer.l0(navigationEffect)
            }
            pt4.u(navigationEffect as Callback2, composer, pendingNavigation)
            var queryEffect = composer.P()
            // queryEffect captures only uiState; query goes to pt4.u as a key instead, so a new
            // query string alone does not rebuild the KeyResetEffect object.
            if (uiStateBits == 256 || queryEffect === empty) {
                queryEffect = KeyResetEffect(uiState, null, 5)
                composer.l0(queryEffect)
            }
            pt4.u(queryEffect as Callback2, composer, query)
            // These four source values form the array key for pt4.x. sourceEffect itself is
            // rebuilt only when libraryState's slot (dirty and 0x70 equal to 32) changes.
            val sourceKeys = arrayOf<Any?>(sourceId, source, altSource, category)
            val libraryStateBits = dirty and 0x70
            var sourceEffect = composer.P()
            if (libraryStateBits == 32 || sourceEffect === empty) {
                sourceEffect = KeyResetEffect(libraryState, null, 6)
                composer.l0(sourceEffect)
            }
            pt4.x(sourceKeys, sourceEffect as Callback2, composer)
            // The counter value is cast to Number and then converted to Int, so any numeric type
            // is accepted and a fractional value is truncated. The result is the key passed with
            // refreshEffect.
            val refreshCount = (activity.refreshCounter.getValue() as Number).toInt()
            // (0x1c00000 and dirty1) == 8388608 is restoreFocus's slot, and actionBits == 2048 is
            // action's slot in dirty2. RefreshFocusEffect is therefore rebuilt when activity, uiState,
            // restoreFocus, libraryState or action changes.
            val refreshChanged = (uiStateBits == 256) or composer.h(activity) or ((0x1c00000 and dirty1) == 8388608) or
                (libraryStateBits == 32)
            val actionBits = dirty2 and 0x1c00
            val refreshKeyChanged = refreshChanged or (actionBits == 2048)
            var refreshEffect = composer.P()
            if (refreshKeyChanged || refreshEffect === empty) {
                refreshEffect = RefreshFocusEffect(activity, uiState, restoreFocus, libraryState, action, null)
                composer.l0(refreshEffect)
            }
            pt4.u(refreshEffect as Callback2, composer, refreshCount)
            // Four holders start as false, an empty string, null and false. They are created only
            // when composer.P() returns the marker and have no key check, so every rebuilt PendingRestoreEffect
            // receives the same four instances.
            var restoreRequestedState = composer.P()
            if (restoreRequestedState === empty) {
                restoreRequestedState = AacStates.q(false)
                composer.l0(restoreRequestedState)
            }
            val restoreRequested = restoreRequestedState as MutableState<Any?>
            var restoreKeyState = composer.P()
            if (restoreKeyState === empty) {
                restoreKeyState = AacStates.q("")
                composer.l0(restoreKeyState)
            }
            val restoreKey = restoreKeyState as MutableState<Any?>
            var restoreTargetState = composer.P()
            if (restoreTargetState === empty) {
                restoreTargetState = AacStates.q(null)
                composer.l0(restoreTargetState)
            }
            val restoreTarget = restoreTargetState as MutableState<Any?>
            var restoreDoneState = composer.P()
            if (restoreDoneState === empty) {
                restoreDoneState = AacStates.q(false)
                composer.l0(restoreDoneState)
            }
            val restoreDone = restoreDoneState as MutableState<Any?>
            // hasPending is true when pendingPrompt, pendingSheet or pendingNotice holds a value,
            // or when the dialog is visible. With all three null and the dialog hidden it is
            // false.
            val hasPending = !(uiState.pendingPrompt.getValue() == null && uiState.pendingSheet.getValue() == null &&
                uiState.pendingNotice.getValue() == null && !dialogVisible.getValue())
            val pendingChanged = composer.g(hasPending) or composer.h(activity) or (uiStateBits == 256) or
                (libraryStateBits == 32) or composer.g(windowFocused) or composer.f(tracker) or composer.h(focusManager)
            // Slot tests in dirty1: source sits at 0x380 (256), altSource at 0x1c00 (2048) and
            // sourceId at 0xe000 (16384). Each equals its higher value when that argument's check
            // returned true.
            val altSourceBits = dirty1 and 0x1c00
            val sourceIdBits = dirty1 and 0xe000
            val sourceBits = dirty1 and 0x380
            val pendingKeysChanged = pendingChanged or (sourceBits == 256) or (altSourceBits == 2048) or
                (sourceIdBits == 16384) or (actionBits == 2048)
            var pendingEffect = composer.P()
            if (pendingKeysChanged || pendingEffect === empty) {
                pendingEffect = PendingRestoreEffect(
                    hasPending, activity, uiState, windowFocused, focusManager, tracker, libraryState, source,
                    altSource, sourceId, action, restoreRequested, restoreKey, restoreTarget, restoreDone, null
                )
                composer.l0(pendingEffect)
            }
            pt4.v(hasPending, windowFocused, pendingEffect as Callback2, composer)
            // overlayHandled is created once as false and handed to OverlayRestoreEffect; because it has no key,
            // every rebuilt OverlayRestoreEffect holds the same instance.
            var overlayHandledState = composer.P()
            if (overlayHandledState === empty) {
                overlayHandledState = AacStates.q(false)
                composer.l0(overlayHandledState)
            }
            val overlayHandled = overlayHandledState as MutableState<Any?>
            val overlayActiveKey = activity.isOverlayActive()
            val overlayChanged = composer.h(activity) or (libraryStateBits == 32) or (uiStateBits == 256) or
                composer.f(tracker) or composer.h(focusManager)
            // queryBits tests query's slot in dirty (bits 25 to 27), and categoryBits tests
            // category's slot in dirty1 (bits 16 to 18).
            val queryBits = dirty and 0xe000000
            val categoryBits = dirty1 and 0x70000
            val overlayKeysChanged = overlayChanged or (sourceBits == 256) or (queryBits == 67108864) or
                (altSourceBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var overlayStateEffect = composer.P()
            if (overlayKeysChanged || overlayStateEffect === empty) {
                overlayStateEffect = OverlayRestoreEffect(
                    activity, libraryState, uiState, overlayHandled, tracker, focusManager, source, query, altSource,
                    sourceId, category, null
                )
                composer.l0(overlayStateEffect)
            }
            pt4.u(overlayStateEffect as Callback2, composer, overlayActiveKey)
            // FocusRestore.focusEffect receives the visibility, the target's o, the FocusTakenCallback callback
            // and a condition. The condition holds only when currentScreen() equals the target's n
            // with no overlay, no active side menu and no visible dialog. A null target gives a
            // null n, so the condition then needs currentScreen() to return null.
            val primaryVisible = uiState.isPrimaryVisible()
            val primaryValue = primaryTarget.getValue()
            val primaryFocus = primaryValue?.o
            val primaryCallbackChanged = composer.h(filter) or (libraryStateBits == 32)
            var primaryCallback = composer.P()
            if (primaryCallbackChanged || primaryCallback === empty) {
                primaryCallback = FocusTakenCallback(filter, 29, libraryState)
                composer.l0(primaryCallback)
            }
            val primaryScreen = activity.currentScreen()
            val primaryName = primaryTarget.getValue()
            FocusRestore.focusEffect(
                primaryVisible, primaryFocus, primaryCallback as u11,
                primaryScreen == primaryName?.n && !activity.isOverlayActive() && !sideMenu.isActive() &&
                    !dialogVisible.getValue(),
                composer, 0
            )
            // The sidebar condition checks only the screen match and the overlay, not the side
            // menu or dialog; FocusTakenCallback is rebuilt on activity, libraryState or action changes.
            val sidebarVisible = activity.isSidebarVisible()
            val sidebarValue = sidebarTarget.getValue()
            val sidebarFocus = sidebarValue?.o
            val sidebarCallbackChanged = composer.h(activity) or (libraryStateBits == 32) or (actionBits == 2048)
            var sidebarCallback = composer.P()
            if (sidebarCallbackChanged || sidebarCallback === empty) {
                sidebarCallback = FocusTakenCallback(activity, libraryState, action, 24)
                composer.l0(sidebarCallback)
            }
            val sidebarScreen = activity.currentScreen()
            val sidebarName = sidebarTarget.getValue()
            FocusRestore.focusEffect(
                sidebarVisible, sidebarFocus, sidebarCallback as u11,
                sidebarScreen == sidebarName?.n && !activity.isOverlayActive(), composer, 0
            )
            // drawerVisible requires the side menu to be both active and expanded; FocusTakenCallback is rebuilt
            // only on action or activity changes.
            val drawerVisible = sideMenu.isActive() && sideMenu.isExpanded()
            val drawerValue = drawerTarget.getValue()
            val drawerFocus = drawerValue?.o
            val drawerCallbackChanged = (actionBits == 2048) or composer.h(activity)
            var drawerCallback = composer.P()
            if (drawerCallbackChanged || drawerCallback === empty) {
                drawerCallback = FocusTakenCallback(action, 0, activity)
                composer.l0(drawerCallback)
            }
            val drawerScreen = activity.currentScreen()
            val drawerName = drawerTarget.getValue()
            val drawerFocused = drawerScreen == drawerName?.n && !activity.isOverlayActive() && !sideMenu.isActive()
            FocusRestore.focusEffect(drawerVisible, drawerFocus, drawerCallback as u11, drawerFocused, composer, 0)
            // The home target is uiState.homeTarget itself rather than a field of a value. Its
            // condition is the literal screen name "home" with no overlay, and FocusTakenCallback captures only
            // libraryState.
            val homeVisible = uiState.isHomeVisible()
            val homeFocus = uiState.homeTarget
            var homeCallback = composer.P()
            if (libraryStateBits == 32 || homeCallback === empty) {
                homeCallback = FocusTakenCallback(libraryState, 2)
                composer.l0(homeCallback)
            }
            val homeFocused = activity.currentScreen() == "home" && !activity.isOverlayActive()
            FocusRestore.focusEffect(homeVisible, homeFocus, homeCallback as u11, homeFocused, composer, 0)
            // initialFocusDone is created once as false and is passed to both HomeFocusEffect objects and to
            // ScreenChangeEffect, so all three hold the same instance.
            var initialFocusState = composer.P()
            if (initialFocusState === empty) {
                initialFocusState = AacStates.q(false)
                composer.l0(initialFocusState)
            }
            val initialFocusDone = initialFocusState as MutableState<Any?>
            val focusedKey: Boolean = windowFocused
            // Repository and items emptiness are keys for pt4.w beside windowFocused. Among
            // argument slots, only libraryState, uiState and autoPlay decide whether this HomeFocusEffect is
            // rebuilt.
            val repositoryEmpty = repository.items.isEmpty()
            val itemsEmpty = items.isEmpty()
            val initialChanged = composer.g(windowFocused) or composer.h(activity) or (libraryStateBits == 32) or
                (uiStateBits == 256) or composer.g(hasPending) or composer.f(tracker) or composer.h(focusManager)
            val autoPlayBits = dirty1 and 0x380000
            val initialKeysChanged = initialChanged or (autoPlayBits == 1048576)
            var initialEffect = composer.P()
            if (initialKeysChanged || initialEffect === empty) {
                initialEffect = HomeFocusEffect(
                    windowFocused, activity, libraryState, uiState, hasPending, initialFocusDone, focusManager,
                    tracker, autoPlay, null
                )
                composer.l0(initialEffect)
            }
            pt4.w(focusedKey, repositoryEmpty, itemsEmpty, initialEffect as Callback2, composer)
            val itemsEmptyKey = items.isEmpty()
            // Both the items argument and the global ItemStore.items() list are passed as
            // emptiness keys, so a change in either one reaches pt4.v.
            val storeEmpty = ItemStore.items().isEmpty()
            val emptyChanged = composer.h(activity) or composer.g(windowFocused) or (uiStateBits == 256) or
                composer.g(hasPending) or composer.f(tracker) or composer.h(focusManager) or
                (libraryStateBits == 32) or (autoPlayBits == 1048576)
            var emptyEffect = composer.P()
            if (emptyChanged || emptyEffect === empty) {
                emptyEffect = HomeFocusEffect(
                    activity, windowFocused, uiState, hasPending, focusManager, tracker, libraryState, autoPlay,
                    initialFocusDone, null
                )
                composer.l0(emptyEffect)
            }
            pt4.v(itemsEmptyKey, storeEmpty, emptyEffect as Callback2, composer)
            // The array key mixes screen, selected tab, sourceId, altSource, overlay state and
            // window focus. ScreenFocusEffect is rebuilt on the matching slot checks plus the shared tracker and
            // focus checks.
            val screenKeys = arrayOf<Any?>(
                activity.currentScreen(), libraryState.selectedTab(), sourceId, altSource,
                activity.isOverlayActive(), windowFocused
            )
            val screenChanged = (libraryStateBits == 32) or composer.h(activity) or composer.g(windowFocused) or
                (sourceIdBits == 16384) or (altSourceBits == 2048) or composer.f(tracker) or composer.h(focusManager)
            var screenEffect = composer.P()
            if (screenChanged || screenEffect === empty) {
                screenEffect = ScreenFocusEffect(libraryState, activity, windowFocused, sourceId, altSource, focusManager, tracker, null)
                composer.l0(screenEffect)
            }
            pt4.x(screenKeys, screenEffect as Callback2, composer)
            // The route is read from the navigator's current entry only on the first pass or when
            // composer.f reports a new currentScreen() value. Otherwise the stored String is
            // reused, and a non-String value would fail the cast.
            val routeChanged = composer.f(activity.currentScreen())
            var route = composer.P()
            if (routeChanged || route === empty) {
                route = activity.screenRoute
                composer.l0(route)
            }
            val currentRoute = route as String
            var lastTabState = composer.P()
            if (lastTabState === empty) {
                // lastTab starts as "home" if the first pass happens on the home screen and as an
                // empty string otherwise. It is never re-initialised here and is passed to ScreenChangeEffect.
                lastTabState = AacStates.q(if (activity.currentScreen() == "home") "home" else "")
                composer.l0(lastTabState)
            }
            val lastTab = lastTabState as MutableState<Any?>
            val screenName = activity.currentScreen()
            val screenFocusedKey: Boolean = windowFocused
            // (dirty2 and 0x380) == 256 is playlist's slot. extraItems and appContext are checked
            // directly with composer.h rather than through their dirty slots.
            val navChanged = (uiStateBits == 256) or
                (composer.h(activity) or (libraryStateBits == 32) or composer.g(windowFocused) or
                    composer.f(currentRoute) or ((dirty2 and 0x380) == 256) or composer.f(tracker) or
                    composer.h(focusManager)) or
                (autoPlayBits == 1048576) or composer.h(extraItems) or composer.h(appContext) or
                (sourceBits == 256) or (altSourceBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var navEffect = composer.P()
            if (navChanged || navEffect === empty) {
                navEffect = ScreenChangeEffect(
                    activity, libraryState, windowFocused, currentRoute, playlist, focusManager, tracker, extraItems,
                    appContext, source, altSource, sourceId, category, lastTab, uiState, autoPlay, initialFocusDone,
                    null
                )
                composer.l0(navEffect)
            }
            pt4.v(screenName, screenFocusedKey, navEffect as Callback2, composer)
            // The keys combine the current screen, whether an item is selected, player status,
            // playback session state and window focus.
            val stateKeys = arrayOf<Any?>(
                activity.currentScreen(), PlayerStore.currentItem.value != null, PlayerStore.status.value,
                activity.getPlayer(), windowFocused
            )
            // (dirty1 and 0xe) == 4 is title's slot, (dirty1 and 0x70) == 32 is subtitle's and
            // (dirty1 and 0xe000000) == 67108864 is startIndex's. The three index wrappers are
            // checked with composer.f because PlayerStateFocusEffect receives them rather than the raw ints.
            val stateChanged = ((dirty1 and 0xe) == 4) or
                ((sourceBits == 256) or
                    (composer.h(activity) or composer.g(hasPending) or (uiStateBits == 256) or
                        (libraryStateBits == 32) or composer.g(windowFocused) or composer.h(focusManager) or
                        composer.f(tracker) or composer.h(config) or ((dirty1 and 0xe000000) == 67108864) or
                        composer.f(pageIndexState)) or
                    composer.h(repository) or composer.f(columnIndexState) or (queryBits == 67108864) or
                    composer.h(extraItems) or ((dirty1 and 0x70) == 32) or composer.f(rowIndexState) or
                    composer.h(appContext) or (altSourceBits == 2048) or composer.h(filter)) or
                (actionBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var stateEffect = composer.P()
            if (stateChanged || stateEffect === empty) {
                stateEffect = PlayerStateFocusEffect(
                    activity, hasPending, uiState, libraryState, windowFocused, focusManager, tracker, source,
                    repository, query, extraItems, appContext, altSource, filter, title, action, sourceId, category,
                    config, startIndex, pageIndexState, columnIndexState, subtitle, rowIndexState, null
                )
                composer.l0(stateEffect)
            }
            pt4.x(stateKeys, stateEffect as Callback2, composer)
        } else {
            // On this path no handler is read or rebuilt; only composer.V runs.
            composer.V()
        }
        // When composer.t() returns non-null, its d receives a DrawScreenRestart built from every argument and
        // the original changed value, not the computed dirty masks.
        val scope = composer.t()
        if (scope != null) {
            scope.d = DrawScreenRestart(
                activity, libraryState, uiState, repository, items, extraItems, config, appContext, query, filter,
                title, subtitle, source, altSource, sourceId, category, autoPlay, restoreFocus, startIndex, rowIndex,
                columnIndex, pageIndex, playlist, action, changed
            )
        }
    }

    /**
     * Multiplies the 3x3 matrix, read column-major (column j is matrix[3j] to matrix[3j+2]), by
     * the vector. The result is written back into the vector's first three elements. Arrays
     * shorter than 9 or 3 are returned untouched, and extra elements are ignored.
     */
    fun transformVector(matrix: FloatArray, vector: FloatArray): FloatArray {
        if (matrix.size < 9 || vector.size < 3) {
            return vector
        }
        // The components are copied before any write, so each output uses the original x, y and z.
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        // Example: with matrix[0]=2, matrix[4]=3, matrix[8]=1 and all others 0, vector (1, 1, 1)
        // becomes (2, 3, 1). Also setting matrix[3]=1 adds y to the first component, giving (3, 3,
        // 1).
        val dx = matrix[0] * x + matrix[3] * y + matrix[6] * z
        val dy = matrix[1] * x + matrix[4] * y + matrix[7] * z
        val dz = matrix[2] * x + matrix[5] * y + matrix[8] * z

        vector[0] = dx
        vector[1] = dy
        vector[2] = dz

        // The returned array is the same instance as the argument, so any caller holding vector
        // sees the new values.
        return vector
    }

    /**
     * Does nothing unless enabled is true and isEnabledAndVisible passes. On success it sets
     * focusedFlag to true, and it never resets the flag to false.
     */
    suspend fun checkHomeAndNotify(
        enabled: Boolean,
        focusManager: Helper,
        tracker: FocusTracker,
        libraryState: LibraryState,
        activity: MainActivity,
        uiState: PlayerUiState,
        preferSide: Boolean,
        focusedFlag: MutableState<in Boolean>,
        allowWhileBusy: Boolean
    ) {
        if (!enabled || !isEnabledAndVisible(tracker, focusManager)) {
            return
        }
        // The claim happens only after the first check passes, before any waiting.
        FocusTrackerLocal.claim(tracker, focusManager)
        val gridTarget = libraryState.gridFocus
        val pager = libraryState.pagerState
        // When the grid target is not attached and pager.h() is positive, ListScrolls.l(0, pager) is
        // called. Any Throwable from it is discarded, so the polling loop still runs.
        if (!gridTarget.isAttached() && pager.h() > 0) {
            try {
                ListScrolls.l(0, pager)
            } catch (ignored: Throwable) {
            }
        }
        var attempt = 0
        // Waits up to 12 frames for one of the targets to take focus
        while (attempt < 12) {
            // Each round first suspends on pt4.i0(coroutineContext).a(FrameCallback(16)), so the checks
            // below see state after that wait.
            pt4.i0(coroutineContext).a(FrameCallback(16))
            // Stops without setting the flag if the tracker check fails, the library is busy, an
            // overlay is active, the home view is visible or the screen is no longer "home".
            // Because && binds tighter than ||, the busy state only stops it when allowWhileBusy
            // is false.
            if (!isEnabledAndVisible(tracker, focusManager) || !allowWhileBusy && libraryState.isBusy() ||
                activity.isOverlayActive() || uiState.isHomeVisible() || activity.currentScreen() != "home"
            ) {
                return
            }
            // sideFocus is chosen only when preferSide is true and it is attached; otherwise an
            // attached grid is used, and with neither the round passes without a request.
            val target = if (preferSide && libraryState.sideFocus.isAttached()) {
                libraryState.sideFocus
            } else if (libraryState.gridFocus.isAttached()) {
                libraryState.gridFocus
            } else {
                null
            }
            // A failed tryRequestFocus uses up a round just like a missing target.
            if (target != null && FocusRestore.tryRequestFocus(target)) {
                focusedFlag.setValue(true)
                return
            }
            attempt++
        }
        // After twelve failed rounds, the header is tried, and the menu only if the header request
        // fails. This fallback repeats only the tracker check, not the screen, overlay or busy
        // checks.
        if (isEnabledAndVisible(tracker, focusManager) &&
            (FocusRestore.tryRequestFocus(libraryState.headerFocus) || FocusRestore.tryRequestFocus(libraryState.menuFocus))
        ) {
            focusedFlag.setValue(true)
        }
    }

    /**
     * Expects alternating name, value, name, value entries. An odd count or any null entry is
     * reported through Logger.reportError and returns null instead of throwing. Every entry is
     * trimmed before each pair goes to checkHeaderName and checkHeaderValue, so (" Accept",
     * "json ") becomes ["Accept", "json"].
     */
    @JvmStatic
    fun buildHeaders(vararg inputs: String?): Headers? {
        if (inputs.size % 2 != 0) {
            Logger.reportError("Expected alternating header names and values")
            return null
        }

        // The spread copies the vararg array, so the trimming below never writes into the
        // caller's array.
        val normalized = arrayOf(*inputs)
        for (i in normalized.indices) {
            val name = normalized[i] ?: run {
                Logger.reportError("Headers cannot be null")
                return null
            }
            normalized[i] = StringUtils.trim(name).toString()
        }

        // By this point the loop has replaced every slot with a non-null trimmed string, which
        // is what makes this unchecked cast hold.
        @Suppress("UNCHECKED_CAST")
        val trimmed = normalized as Array<String>
        // Step 2 visits only pair starts, and the even-size check guarantees that i + 1 is in
        // range; size 4 visits i = 0 and i = 2.
        for (i in trimmed.indices step 2) {
            val name = trimmed[i]
            val value = trimmed[i + 1]
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }

        return Headers(trimmed)
    }

    /**
     * Returns false for null. Any Throwable from Requester.attempt, errors included, is caught
     * and wrapped in ErrorResult, which also maps to false. Otherwise the attempt's result is
     * returned as a Boolean.
     */
    @JvmStatic
    fun isSuccess(result: Requester?): Boolean {
        if (result == null) {
            return false
        }

        val outcome: Any =
            try {
                Requester.attempt(result)
            } catch (th: Throwable) {
                ErrorResult(th)
            }

        return (if (outcome is ErrorResult) false else outcome) as Boolean
    }

    /**
     * Chains a FloatOffset element after the existing modifier elements with then; the input
     * modifier itself is returned unchanged inside the chain.
     */
    @JvmStatic
    fun offset(
        modifier: Modifier,
        x: Float,
        y: Float
    ): Modifier {
        return modifier.then(FloatOffset(x, y))
    }

    /**
     * True whenever config is disabled; when it is enabled, true only if the channel, viewed
     * as a ScreenSize, reports a size other than 1. A channel that is not a ScreenSize makes
     * the cast throw ClassCastException.
     */
    @JvmStatic
    fun shouldShow(
        config: ViewConfig,
        channel: Channel
    ): Boolean {
        return (!config.enabled) || ((channel as ScreenSize).getSize() != 1)
    }

    // Bits of mask select the default 0 for x (bit 0) and y (bit 1).
    @JvmStatic
    fun offsetOrDefault(
        modifier: Modifier,
        x: Float,
        y: Float,
        mask: Int
    ): Modifier {
        // For example, mask 3 zeroes both coordinates and yields offset(0, 0), while mask 2
        // keeps x and zeroes only y.
        return offset(
            modifier,
            if ((mask and 1) != 0) 0.0f else x,
            if ((mask and 2) != 0) 0.0f else y
        )
    }

    /**
     * Renders through ThemeKit.showDialog, passing label, title, onClick, two remembered
     * Requester objects and a BannerContent lambda that captures the row's state. Bit 0x10 of
     * defaults means leadingContent was omitted, so it becomes null; bit 0x20 means
     * isSelecting was omitted, so it becomes false. The fourth argument to showDialog is the
     * second Requester while selecting and the first otherwise.
     */
    @JvmStatic
    fun showPlaylistRow(
        label: String,
        title: String?,
        onClick: Action,
        onDelete: ComposableContent2?,
        leadingContent: ComposableBodyFunction?,
        isSelecting: Boolean,
        onToggleSelect: ComposableContent2?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // These are local copies so that defaulted arguments can be replaced, and the resolved
        // values are what reach the restart block.
        var leading = leadingContent
        var selecting = isSelecting
        composer.startRestartGroup(2069125924)
        // Bit flags record which arguments changed since the last composition.
        var dirty: Int
        // Each parameter owns a 3-bit slot starting at bit 1: label uses 4/2, title 32/16,
        // onClick 256/128, and so on. A slot is only compared here when the caller's changed
        // value left both of its flag bits clear.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024)
        }
        val leadingDefault = defaults and 0x10
        // A defaulted leadingContent sets both bits of its slot (0x6000). That includes its
        // unchanged bit, 8192, so omitting the argument never forces the body to run by
        // itself.
        if (leadingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leadingContent)) 16384 else 8192)
        }
        val selectingDefault = defaults and 0x20
        if (selectingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isSelecting)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onToggleSelect)) 1048576 else 524288)
        }
        // The body runs when bit 0 is set or when any slot lacks its unchanged bit (2, 16,
        // 128, 1024, 8192, 65536, 524288). 0x92493 selects those bits plus bit 0, and 599186
        // is 0x92492, the state where everything is unchanged. If only title changed, bit 5
        // (32) is set instead of 16, the comparison fails and the body runs.
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // Defaults are applied only on the executing path; when the body is skipped, the
            // restart block still receives the resolved locals.
            if (leadingDefault != 0) {
                leading = null
            }
            if (selectingDefault != 0) {
                selecting = false
            }
            val palette = composer.consume(ThemeKit.localPalette) as PrismColors
            val scrollState = rememberPlaylistState(composer)
            // The slot order here is the playlist state's own slots, then the task scope, then
            // two Requester slots; reordering these reads would make each one pick up another
            // value's slot.
            var scopeValue = composer.rememberedValue()
            val empty = EmptyMarker.marker
            if (scopeValue === empty) {
                scopeValue = Effects.createScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val taskScope = scopeValue as TaskScope
            val firstCached = composer.rememberedValue()
            val firstRequester = (if (firstCached === empty) RequesterFactory.create(composer) else firstCached) as Requester
            val secondCached = composer.rememberedValue()
            val secondRequester = (if (secondCached === empty) RequesterFactory.create(composer) else secondCached) as Requester
            // scrolled is true once the playlist position passes 0, so position 3 yields true
            // and position 0 yields false.
            val scrolled = scrollState.position.getIntValue() > 0
            val densityKey = Locals.density
            // Both sizes are converted to pixels with the same Density local: 40 goes to
            // BannerContent as outerPx and 24 as innerPx.
            val outerPx = (composer.consume(densityKey) as Density).toPx(40.0f)
            val innerPx = (composer.consume(densityKey) as Density).toPx(24.0f)
            // The flags given to showDialog reuse this call's slots for label, title and
            // onClick (masks 0xe, 0x70 and 0x380), because those three go into the same
            // argument positions; the fixed 0x1b6000 covers the remaining arguments.
            ThemeKit.showDialog(
                label,
                title,
                onClick,
                if (selecting) secondRequester else firstRequester,
                560.0f,
                secondRequester,
                UiUtils.composableLambda(
                    -503792255,
                    BannerContent(
                        selecting,
                        scrolled,
                        firstRequester,
                        scrollState,
                        taskScope,
                        innerPx,
                        outerPx,
                        leading,
                        onDelete,
                        palette,
                        onToggleSelect
                    ),
                    composer
                ),
                composer,
                (dirty and 0xe) or 0x1b6000 or (dirty and 0x70) or (dirty and 0x380),
                0
            )
        } else {
            // Skipping keeps the previous output and evaluates none of the body, including the
            // remembered lookups.
            composer.skipToGroupEnd()
        }
        // When the composer returns a scope, the block re-invokes this function with the
        // resolved leading and selecting values plus the original changed and defaults, so
        // defaults are applied again on restart.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ShowPlaylistRowRestart(
                label,
                title,
                onClick,
                onDelete,
                leading,
                selecting,
                onToggleSelect,
                changed,
                defaults
            )
        }
    }

    /**
     * Chains a focus-changed element after the given modifier: onClick is told of each focus change.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: ValueCallback): Modifier {
        return Elements.onFocusChanged(modifier, onClick)
    }

    /** clickable for callers that hand a ComposableFunction. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: ComposableFunction): Modifier = Elements.onFocusChanged(modifier, onClick)

    /** clickable under the names other screens call it by (the focus-changed handler). */
    @JvmStatic
    fun withCallback(modifier: Modifier, onClick: Any?): Modifier = Elements.onFocusChanged(modifier, onClick)

    @JvmStatic
    fun withHandler(modifier: Modifier, onClick: Any?): Modifier = Elements.onFocusChanged(modifier, onClick)

    @JvmStatic
    fun onFocus(modifier: Modifier, onClick: Any?): Modifier = Elements.onFocusChanged(modifier, onClick)

    @JvmStatic
    fun v0(modifier: Modifier, onClick: Any?): Modifier = Elements.onFocusChanged(modifier, onClick)

    /** offsetOrDefault under the name ScrubPillContent calls it by (offset with a defaults mask). */
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = offsetOrDefault(modifier, x, y, mask)

    /** rememberPlaylistState under the name ImportPlaylistScreen calls it by. */
    @JvmStatic
    fun rememberScroll(composer: Composer): NavigationState = rememberPlaylistState(composer)

    /** applyDragOrientation under the names UpdatePageContent and ImportPlaylistScreen call it by. */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, nav: NavigationState, vertical: Boolean): Modifier =
        applyDragOrientation(modifier, nav, vertical)

    @JvmStatic
    fun scrollVertically(modifier: Modifier, nav: NavigationState, vertical: Boolean): Modifier =
        applyDragOrientation(modifier, nav, vertical)

    /** shouldShow under the name PluginRetryCoroutine calls it by. */
    @JvmStatic
    fun isReady(config: ViewConfig, channel: Channel): Boolean = shouldShow(config, channel)

    /** A saved subject's key with its legacy disambiguator (PlaybackScreenLambda's G). */
    @JvmStatic
    fun G(key: String, suffix: String): String = appendLegacySuffix(key, suffix)

    /** A JSON item's id, or fallback (PlaybackScreenLambda's H). */
    @JvmStatic
    fun H(obj: JSONObject, fallback: String): String = optIdOrDefault(obj, fallback)

    /**
     * Remembers a single BackPressHandler that captures all sixteen arguments and registers it
     * through NodeTraversal.register. The first ten parameters use 3-bit slots in dirtyA and
     * dirtyB, from playlists at bits 4-6 up to onFavoriteInputChange at bits 28-30. The last
     * six get their own slots from bit 1 in dirtyC. Unlike showPlaylistRow, every argument is
     * compared unconditionally.
     */
    @JvmStatic
    fun showPlaylistMenu(
        activity: MainActivity?,
        playlists: LibraryState?,
        homeState: PlayerUiState?,
        onViewChange: Callback2?,
        onSelectPlaylist: Callback2?,
        playlistNameInput: String?,
        onPlaylistNameChange: InputState?,
        scope: TaskScope,
        onFavoritePlaylistId: Action,
        onFavoriteInputChange: ValueCallback,
        onDismiss: ValueCallback,
        onClearFeedback: Action,
        createPlaylist: Action,
        addFavorite: ValueCallback,
        addingFavorite: Action,
        deletePlaylist: Action,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-515600369)
        val dirtyA = changed or
            (if (composer.changedInstance(activity)) 4 else 2) or
            (if (composer.changed(playlists)) 32 else 16) or
            (if (composer.changed(homeState)) 256 else 128) or
            (if (composer.changed(onViewChange)) 2048 else 1024) or
            (if (composer.changed(onSelectPlaylist)) 16384 else 8192)
        val dirtyB = dirtyA or
            (if (composer.changed(playlistNameInput)) 131072 else 65536) or
            (if (composer.changed(onPlaylistNameChange)) 1048576 else 524288) or
            (if (composer.changedInstance(scope)) 8388608 else 4194304) or
            (if (composer.changedInstance(onFavoritePlaylistId)) 67108864 else 33554432) or
            (if (composer.changedInstance(onFavoriteInputChange)) 536870912 else 268435456)
        // dirtyC does not include changed, so its slots reflect only these six comparisons.
        val dirtyC = (if (composer.changedInstance(onDismiss)) 4 else 2) or
            (if (composer.changedInstance(onClearFeedback)) 32 else 16) or
            (if (composer.changedInstance(createPlaylist)) 256 else 128) or
            (if (composer.changedInstance(addFavorite)) 2048 else 1024) or
            (if (composer.changedInstance(addingFavorite)) 16384 else 8192) or
            (if (composer.changedInstance(deletePlaylist)) 131072 else 65536)

        // 306783378 is 0x12492492 and 74898 is 0x12492, the patterns where every slot in
        // dirtyB or dirtyC holds its unchanged bit. The body runs if bit 0 of dirtyB is set or
        // if either mask departs from its pattern.
        if (composer.shouldExecute(
                dirtyB and 1,
                (dirtyB and 0x12492493) != 306783378 || (0x12493 and dirtyC) != 74898
            )
        ) {
            // Each term tests one slot for the changed value, which is 4 shifted into that
            // slot: (dirtyB and 0x70) == 32 means playlists changed, and (dirtyC and 0xe) == 4
            // means onDismiss changed. activity and scope are checked through changedInstance
            // instead.
            val invalid = ((dirtyB and 0x70000000) == 536870912) or
                (((dirtyC and 0x70000) == 131072) or
                    (composer.changedInstance(activity) or
                        ((dirtyB and 0x1c00) == 2048) or
                        ((dirtyC and 0xe) == 4) or
                        ((dirtyC and 0x70) == 32) or
                        ((dirtyC and 0x380) == 256) or
                        ((0x380000 and dirtyB) == 1048576) or
                        ((dirtyC and 0x1c00) == 2048) or
                        ((dirtyB and 0x380) == 256) or
                        ((dirtyC and 0xe000) == 16384) or
                        ((dirtyB and 0xe000) == 16384) or
                        ((dirtyB and 0x70000) == 131072)) or
                    ((dirtyB and 0x70) == 32) or
                    ((0xe000000 and dirtyB) == 67108864) or
                    composer.changedInstance(scope))
            // The handler keeps its identity across recompositions unless an argument it
            // captures changed or its slot is still empty, so it never holds stale arguments.
            var backPressHandler = composer.rememberedValue()
            if (invalid || backPressHandler === EmptyMarker.marker) {
                val backPressHandler2 =
                    BackPressHandler(
                        activity,
                        onViewChange,
                        onDismiss,
                        onClearFeedback,
                        createPlaylist,
                        onPlaylistNameChange,
                        addFavorite,
                        homeState,
                        addingFavorite,
                        onSelectPlaylist,
                        playlistNameInput,
                        deletePlaylist,
                        playlists,
                        onFavoritePlaylistId,
                        scope,
                        onFavoriteInputChange
                    )
                composer.updateRememberedValue(backPressHandler2)
                backPressHandler = backPressHandler2
            }

            // The remembered handler is registered rather than a fresh object, so the
            // registered action only changes when one of its captured arguments changes.
            NodeTraversal.register(
                false,
                backPressHandler as Action,
                composer,
                0,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) {
            return
        }
        // The restart block passes the original changed value; dirtyA, dirtyB and dirtyC are
        // recomputed on every call.
        endRestartGroup.block = ShowPlaylistMenuRestart(
            activity,
            playlists,
            homeState,
            onViewChange,
            onSelectPlaylist,
            playlistNameInput,
            onPlaylistNameChange,
            scope,
            onFavoritePlaylistId,
            onFavoriteInputChange,
            onDismiss,
            onClearFeedback,
            createPlaylist,
            addFavorite,
            addingFavorite,
            deletePlaylist,
            changed
        )
    }

    /**
     * Passes key and a RenderItemContent lambda, built from index, box and key, to
     * holder.provide; holder must be a StateHolder or the cast throws. 0x493 selects bit 0 and
     * the unchanged bits of the four slots, and 1170 (0x492) means all four arguments are
     * unchanged, which is the only case that skips.
     */
    @JvmStatic
    fun renderItem(
        box: ListScope,
        holder: Any?,
        index: Int,
        key: Any?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1439843069)
        val dirty = (if (composer.changed(box)) 4 else 2) or changed or
            (if (composer.changed(holder)) 32 else 16) or
            (if (composer.changedInt(index)) 256 else 128) or
            (if (composer.changed(key)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            (holder as StateHolder<Any?>).provide(
                key,
                UiUtils.composableLambda(980966366, RenderItemContent(index, box, key), composer),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RenderItemRestart(box, holder, index, key, changed)
        }
    }

    /**
     * Creates one PageState in the first composition and returns the same remembered instance
     * after that; attach(0, composer) runs on every call, recompositions included.
     */
    @JvmStatic
    fun rememberPageState(
        key: String?,
        composer: Composer
    ): PageState {
        var rememberedValue = composer.rememberedValue()

        if (rememberedValue === EmptyMarker.marker) {
            rememberedValue = PageState()
            composer.updateRememberedValue(rememberedValue)
        }

        val pageState = rememberedValue as PageState
        pageState.attach(0, composer)
        return pageState
    }

    /**
     * Emits a column with 8 spacing that holds one card column per TrackInfo, each showing the
     * track title and a link with break points inserted. Every node is built by hand in the
     * same order: start a reusable node, then create or reuse it, then set the measure policy,
     * locals, key hash and modifier, then emit children and close with end(true).
     */
    @JvmStatic
    fun showTrackList(
        list: List<TrackInfo>,
        compact: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val setModifier = NodeSetters.SET_MODIFIER
        val setKeyHash = NodeSetters.SET_KEY_HASH
        val setLocals = NodeSetters.SET_LOCALS
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        val start = Alignment.START
        composer.startRestartGroup(-1212406625)
        val dirty = changed or (if (composer.changedInstance(list)) 4 else 2)
        // The body is skipped only when the masked value equals 18 (0x12): bit 0 clear, list's
        // unchanged bit 2 set and bit 4 set from changed.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val palette = composer.consume(ThemeKit.localPalette) as PrismColors
            val base = Modifier.INSTANCE
            val fillWidth = BoxLayout.fillMaxWidth(base, 1.0f)
            val columnPolicy = ColumnLayout.measurePolicy(SpacedAlignedArrangement(8.0f, Alignment.START), start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = RuntimeUtils.materializeModifier(composer, fillWidth)
            composer.startReusableNode()
            val inserting = composer.inserting
            // Folds the 64-bit compound key into an Int by XORing its high and low halves;
            // 0x1_0000_0002 becomes 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val factory = LayoutNodes.factory
            // While inserting, this position has no node yet, so one is created from factory;
            // otherwise the existing node is reused and NodeUpdater writes only the properties
            // that changed.
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
            NodeUpdater.set(setLocals, composer, locals)
            NodeUpdater.set(setKeyHash, composer, hash)
            NodeUpdater.updateKey(composer)
            NodeUpdater.set(setModifier, composer, materialized)
            // A replace group wraps the loop so the number of cards can differ from one
            // composition to the next.
            composer.startReplaceGroup(3344653)
            for (track in list) {
                // Card styling is full width, clipped to a 12 rounded shape, filled with
                // foreground at 4% alpha, bordered with a 1-wide outline at 50% alpha, then
                // padded 14 and 11.
                val cardModifier = Paddings.padding(
                    Borders.border(
                        Backgrounds.background(
                            UiUtils.clip(BoxLayout.fillMaxWidth(base, 1.0f), Shapes.rounded(12.0f)),
                            Colors.withAlpha(0.04f, palette.foreground),
                            ShapeDefaults.RECTANGLE
                        ),
                        1.0f,
                        Colors.withAlpha(0.5f, palette.line),
                        Shapes.rounded(12.0f)
                    ),
                    14.0f,
                    11.0f
                )
                // Each card repeats the node sequence of the outer column, but with 5 spacing
                // and its own key hash, locals and modifier.
                val itemPolicy = ColumnLayout.measurePolicy(SpacedAlignedArrangement(5.0f, Alignment.START), start, composer, 6)
                val itemKeyHash = composer.compoundKeyHash
                val itemHash = (itemKeyHash xor (itemKeyHash ushr 32)).toInt()
                val itemLocals = composer.currentLocals()
                val itemModifier = RuntimeUtils.materializeModifier(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, itemPolicy)
                NodeUpdater.set(setLocals, composer, itemLocals)
                NodeUpdater.set(setKeyHash, composer, itemHash)
                NodeUpdater.updateKey(composer)
                NodeUpdater.set(setModifier, composer, itemModifier)
                TextComposable.text(
                    track.title,
                    null,
                    palette.accent,
                    DecoderFactory.sp(11),
                    null,
                    null,
                    DecoderFactory.em(1.2),
                    null,
                    DecoderFactory.sp(15),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    12585984,
                    6,
                    129906
                )

                // For example, "a/b?c=d" gets a zero-width space after the /, ? and =; the
                // extra 16 of capacity lets several insertions fit without the builder
                // regrowing.
                val link = track.link
                val builder = StringBuilder(link.length + 16)
                val length = link.length
                for (index in 0 until length) {
                    val ch = link[index]
                    builder.append(ch)
                    // A zero-width space after separators lets long links wrap.
                    if (ch == '&' || ch == '/' || ch == '=' || ch == '?') {
                        builder.append('\u200b')
                    }
                }
                val wrapped = builder.toString()
                val textColor = Colors.withAlpha(0.86f, palette.foreground)
                val fontSize = DecoderFactory.sp(12)
                val lineHeight = DecoderFactory.sp(18)
                // In compact mode the link may take 4 lines; otherwise it is limited to 2.
                val lineLimit = if (compact) 4 else 2
                TextComposable.text(
                    wrapped,
                    null,
                    textColor,
                    fontSize,
                    null,
                    TextWeight.MEDIUM,
                    0L,
                    null,
                    lineHeight,
                    2,
                    false,
                    lineLimit,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    54,
                    119730
                )
                // Closes this card's node before the next iteration starts its own.
                composer.end(true)
            }
            // The replace group closes first with end(false) and the outer column node second
            // with end(true), mirroring the order in which they were started.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ListSectionRestart(list, compact, changed, 1)
        }
    }

    /**
     * Keeps a text state and a loading flag, both recreated whenever key changes, so a new key
     * starts with empty text and loading set to true. A StateSetter on loading is run through
     * Effects.keyedEffect keyed on key. Returns the current text paired with a StateCallback
     * that captures onFocused, loading and text.
     */
    @JvmStatic
    fun rememberStringState(
        key: String?,
        onFocused: ValueCallback?,
        composer: Composer
    ): ValuePair<*, *> {
        val keyChanged = composer.changed(key)
        var textValue = composer.rememberedValue()
        val empty = EmptyMarker.marker

        if (keyChanged || textValue === empty) {
            textValue = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(textValue)
        }

        val text: ValueHolder = textValue as MutableValue<Any?>

        val loadingChanged = composer.changed(key)
        var loadingValue = composer.rememberedValue()

        if (loadingChanged || loadingValue === empty) {
            loadingValue = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingValue)
        }

        val loading = loadingValue as MutableValue<Any?>

        // The setter is rebuilt only when the loading state object itself is replaced, which
        // happens together with a key change.
        val resetChanged = composer.changed(loading)
        var reset = composer.rememberedValue()

        if (resetChanged || reset === empty) {
            reset = StateSetter(loading, 12)
            composer.updateRememberedValue(reset)
        }

        Effects.keyedEffect(key, reset as ValueCallback, composer)
        val value = text.getValue() as String

        // The callback is rebuilt whenever any object it captures is replaced, so it never
        // writes to a discarded state or calls an outdated onFocused.
        val callbackChanged =
            composer.changed(loading) or composer.changed(text) or composer.changed(onFocused)

        var callback = composer.rememberedValue()

        if (callbackChanged || callback === empty) {
            callback = StateCallback(onFocused, loading, text, 2)
            composer.updateRememberedValue(callback)
        }

        return ValuePair(value, callback as ValueCallback)
    }

    /**
     * Builds a page header for one item with up to three action chips. A details chip appears
     * when a PluginInfo with the same key exists; a favorite toggle appears for every type
     * except "chart"; a refresh chip appears only for "chart" items that have a match. Chips
     * collect in labelCache and are frozen with CollectionFactory.build before
     * Effects.pageHeader.
     */
    @JvmStatic
    fun showItemOptions(
        activity: MainActivity,
        options: FavoriteItem,
        playlistState: Candidates,
        favoritePlaylists: List<PluginInfo>,
        onAddFavorite: Action,
        onRemoveFavorite: Action,
        composer: Composer,
        changed: Int
    ) {
        val type = options.type
        composer.startRestartGroup(1853356200)
        // The slots are activity at bits 1-3, options 4-6, playlistState 7-9,
        // favoritePlaylists 10-12, onAddFavorite 13-15 and onRemoveFavorite 16-18. The last
        // two are always compared, ignoring what changed says.
        var i3 = (if (composer.changedInstance(activity)) 4 else 2) or changed or
            (if (composer.changedInstance(options)) 32 else 16)

        if ((changed and 0x180) == 0) {
            i3 = i3 or (if (composer.changedInstance(playlistState)) 256 else 128)
        }

        val dirty = (if ((changed and 0xc00) == 0) {
            i3 or (if (composer.changedInstance(favoritePlaylists)) 2048 else 1024)
        } else {
            i3
        }) or (if (composer.changedInstance(onAddFavorite)) 16384 else 8192) or
            (if (composer.changedInstance(onRemoveFavorite)) 131072 else 65536)

        // 0x12493 selects bit 0 and each slot's unchanged bit; 74898 (0x12492) means all six
        // arguments are unchanged, which is the only case that skips.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val idChanged = composer.changed(options.getId())
            var savingValue = composer.rememberedValue()
            val empty = EmptyMarker.marker

            // The saving flag is reset to false whenever the item id changes, so a saving
            // state does not carry over to a different item.
            if (idChanged || savingValue === empty) {
                savingValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(savingValue)
            }

            val saving: ValueHolder = savingValue as MutableValue<Any?>
            val id = options.getId()
            val loaderChanged = composer.changedInstance(activity) or composer.changedInstance(options)
            var loader = composer.rememberedValue()

            if (loaderChanged || loader === empty) {
                loader = FavoriteLoader(activity, 12, options)
                composer.updateRememberedValue(loader)
            }

            // Keying the text state on the item id resets the text and loading flag when the
            // item changes.
            val stringState = rememberStringState(id, loader as ValueCallback, composer)
            val currentName = stringState.first as String
            val toggleFavorite = stringState.second as ValueCallback

            // Favorite status compares ids, and each entry of favorites is cast to
            // FavoriteItem.
            val isFavorited =
                playlistState.subjects.any {
                    (it as FavoriteItem).key() == options.key()
                }

            // Matching uses key rather than id, and the first match wins if several share a
            // key.
            val matchingPlaylist =
                favoritePlaylists.firstOrNull {
                    it.id == options.pluginId
                }

            val headerTitle = options.getTitle()
            val headerSubtitle = if (type == "chart") "\u699c\u5355" else options.getSubtitle()

            // Each optional chip has its own replace group with a per-branch key, and every
            // path calls end(false), so the group structure stays balanced whichever chips
            // appear.
            composer.startReplaceGroup(-1336095638)
            val labelCache = CollectionFactory.createList()
            // Types other than artist, album and chart fall through to the else label and the
            // list icon.
            val pageLabel = when (type) {
                "artist" -> "\u6b4c\u624b\u8be6\u60c5"
                "album" -> "\u4e13\u8f91\u8be6\u60c5"
                "chart" -> "\u699c\u5355\u8be6\u60c5"
                else -> "\u6b4c\u5355\u8be6\u60c5"
            }
            val pageIcon = when (type) {
                "artist" -> "artist"
                "album" -> "album"
                else -> "list"
            }

            if (matchingPlaylist != null) {
                composer.startReplaceGroup(1287136922)
                // (dirty and 0xe000) == 16384 means onAddFavorite changed, and (dirty and
                // 0x70000) == 131072 means onRemoveFavorite changed.
                val openChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                    composer.changedInstance(options) or composer.changedInstance(activity) or
                    composer.changedInstance(matchingPlaylist)
                var openDetails = composer.rememberedValue()

                if (openChanged || openDetails === empty) {
                    openDetails =
                        LambdaWrapper(
                            onAddFavorite,
                            onRemoveFavorite,
                            options,
                            activity,
                            matchingPlaylist
                        )

                    composer.updateRememberedValue(openDetails)
                }

                labelCache.add(ChipItem(pageLabel, pageIcon, false, null, false, null, openDetails as u11, 492))
            } else {
                composer.startReplaceGroup(1239914437)
            }
            composer.end(false)

            if (type != "chart") {
                composer.startReplaceGroup(1287150632)
                // The label for the saving state takes precedence over favorite status while
                // saving is true.
                val favoriteLabel = if (saving.getValue() as Boolean) {
                    "\u6b63\u5728\u4fdd\u5b58\u2026"
                } else {
                    if (isFavorited) {
                        "\u53d6\u6d88\u6536\u85cf"
                    } else {
                        "\u6536\u85cf"
                    }
                }
                val favoriteIcon = if (isFavorited) {
                    "heartFilled"
                } else {
                    "heart"
                }
                val toggleChanged = composer.changed(saving) or composer.changed(toggleFavorite) or
                    composer.changedInstance(activity) or composer.changedInstance(options)
                var toggleAction = composer.rememberedValue()

                if (toggleChanged || toggleAction === empty) {
                    // The toggle captures saving as well as toggleFavorite, and is rebuilt
                    // whenever either of those objects is replaced.
                    toggleAction = ItemAction(toggleFavorite, activity, options, saving, 1)
                    composer.updateRememberedValue(toggleAction)
                }

                labelCache.add(
                    ChipItem(favoriteLabel, favoriteIcon, isFavorited, null, false, null, toggleAction as u11, 376)
                )
            } else {
                composer.startReplaceGroup(1239914437)
            }
            composer.end(false)

            // Refresh needs both the chart type and a matching entry, so a chart item without
            // a match gets no refresh chip.
            if (type == "chart" && matchingPlaylist != null) {
                composer.startReplaceGroup(1287170341)
                val refreshChanged = ((dirty and 0x70000) == 131072) or composer.changedInstance(activity) or
                    composer.changedInstance(matchingPlaylist) or composer.changedInstance(options)

                var refreshAction = composer.rememberedValue()

                if (refreshChanged || refreshAction === empty) {
                    refreshAction = ItemAction(onRemoveFavorite, activity, matchingPlaylist, options, 2)
                    composer.updateRememberedValue(refreshAction)
                }

                labelCache.add(
                    ChipItem(
                        "\u5237\u65b0\u66f2\u76ee",
                        "refresh",
                        false,
                        null,
                        false,
                        null,
                        refreshAction as u11,
                        508
                    )
                )
            } else {
                composer.startReplaceGroup(1239914437)
            }
            composer.end(false)

            val actions = CollectionFactory.build(labelCache)
            // This closes the outer replace group that holds the three chip groups, after the
            // list has been built.
            composer.end(false)
            // (dirty shr 3) and 0xe000 moves onRemoveFavorite's slot from bits 16-18 to bits
            // 13-15, its fifth-argument position in pageHeader; a changed flag of 131072
            // becomes 16384.
            Effects.pageHeader(
                headerTitle,
                headerSubtitle,
                null,
                actions,
                onRemoveFavorite,
                currentName,
                null,
                null,
                composer,
                (dirty shr 3) and 0xe000,
                196
            )
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup()

        if (endRestartGroup == null) {
            return
        }

        // The restart block repeats the original arguments and changed; dirty is recomputed
        // when it runs.
        endRestartGroup.block = DetailsRestart(
            activity,
            options,
            playlistState,
            favoritePlaylists,
            onAddFavorite,
            onRemoveFavorite,
            changed,
            1
        )
    }

    /**
     * Remembers a StateInitializer(16) and passes it, with NavigationState.saver and an empty
     * inputs array, to StateFactory.rememberSaveable. The returned NavigationState is then
     * stored through the saver and restored from it.
     */
    @JvmStatic
    fun rememberPlaylistState(composer: Composer): NavigationState {
        val inputs: Array<Any?> =
            arrayOfNulls<Any>(0)

        val invalid =
            composer.changedInt(0)

        var rememberedValue =
            composer.rememberedValue()

        if (invalid || rememberedValue === EmptyMarker.marker) {
            rememberedValue =
                StateInitializer(16)

            composer.updateRememberedValue(rememberedValue)
        }

        return StateFactory.rememberSaveable(
            inputs,
            NavigationState.saver,
            rememberedValue as Action,
            composer,
            0
        ) as NavigationState
    }
}
