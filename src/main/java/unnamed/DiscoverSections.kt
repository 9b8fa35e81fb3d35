/*
 * The discover page's bodies that MainScreenContent, DiscoverScreenContent, TabContentLambda and
 * SongListContent hand their values to: the key object the page's content checks, the
 * section titles, the seeds', artists' and albums' sections, the charts' placeholder, the chart
 * rows' keys, content types, cards and click actions, and the focus and key modifiers of a row's
 * cards. The toolkit stand-in moves the focus in tree order, so the directional key bindings of
 * the cards (rows, sheets) take no key: they let each key through to that order.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.prism.MainActivity

/** The app-wide object the main screen's content is keyed on besides its captures (MainScreenContent). */
class GlobalState private constructor() {
    companion object {
        @JvmField
        val instance = GlobalState()
    }
}

/** An entry of a discover section as a line: a sheet, artist or album by its title or name, a song as "title - artist". */
private fun entryLabel(entry: Any?): String = when (entry) {
    is Song -> if (entry.artist.isNullOrEmpty()) entry.title else entry.title + " - " + entry.artist
    is JSONObject -> entry.optString("title").ifBlank { entry.optString("name") }
    else -> entry.toString()
}

/** A section's entries, at most limit of them (no limit when it is not above 0), one line each. */
private fun entryLines(entries: List<*>, limit: Int) {
    Column {
        for (entry in if (limit > 0) entries.take(limit) else entries) Text(entryLabel(entry))
    }
}

/** The discover sections' titles (DiscoverScreenContent): seeds (a), artists (b), albums (c), charts (d). */
object DiscoverTitles {
    private fun title(key: Int, text: String) = ComposableLambda2(key, false, ComposableBodyFunction { _, _, _ -> Text(text); Unit })

    @JvmField
    val a = title(-1203471512, "相似推荐")

    @JvmField
    val b = title(-1203471513, "歌手")

    @JvmField
    val c = title(-1203471514, "专辑")

    @JvmField
    val d = title(-1203471515, "排行榜")
}

/** The seeds' section (DiscoverScreenContent): the first seedLimit seeds. */
class SeedsSectionContent(
    @JvmField val navigator: PlayerController2?, @JvmField val player: LibraryState, @JvmField val seedLimit: Int, @JvmField val seeds: List<*>,
    @JvmField val seedItems: ArrayList<*>?, @JvmField val artistStates: Map<*, *>?, @JvmField val albumStates: Map<*, *>?, @JvmField val artistList: List<*>?,
    @JvmField val playbackState: Callback3?, @JvmField val scope: CoroutineScope?, @JvmField val hasCharts: Boolean, @JvmField val recommendations: Modifier?,
    @JvmField val artistFilter: ItemContent?, @JvmField val seedState: MutableState<Any?>?, @JvmField val chartState: MutableState<Any?>?,
) : ComposableBodyFunction {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        entryLines(seeds, seedLimit)
        return Unit
    }
}

/** The artists' section (DiscoverScreenContent): the first artistLimit artists. */
class ArtistsSectionContent(
    @JvmField val navigator: PlayerController2?, @JvmField val player: LibraryState, @JvmField val artistLimit: Int, @JvmField val artistItems: List<*>,
    @JvmField val albumItems: ArrayList<*>?, @JvmField val artistStates: Map<*, *>?, @JvmField val albumStates: Map<*, *>?, @JvmField val seeds: List<*>?,
    @JvmField val artistList: List<*>?, @JvmField val playbackState: Callback3?, @JvmField val scope: CoroutineScope?, @JvmField val hasCharts: Boolean,
    @JvmField val recommendations: Modifier?, @JvmField val chartSource: PlayerUiState?, @JvmField val chartItems: List<*>?, @JvmField val activity: MainActivity,
    @JvmField val seedState: MutableState<Any?>?, @JvmField val chartState: MutableState<Any?>?,
) : ComposableBodyFunction {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        entryLines(artistItems, artistLimit)
        return Unit
    }
}

/** The albums' section body (TabContentLambda, under the player-controller local): the first index albums. */
class TabContentBody(
    @JvmField val session: LibraryState, @JvmField val index: Int, @JvmField val tabs: List<*>, @JvmField val pages: ArrayList<*>?, @JvmField val cache: Map<*, *>?,
    @JvmField val lookup: Map<*, *>?, @JvmField val sections: List<*>?, @JvmField val videos: List<*>?, @JvmField val rows: List<*>?, @JvmField val config: Callback3?,
    @JvmField val callbacks: CoroutineScope?, @JvmField val showHeader: Boolean, @JvmField val modifier: Modifier?, @JvmField val sink: PlayerUiState?,
    @JvmField val extras: List<*>?, @JvmField val activity: MainActivity, @JvmField val navigator: MutableState<Any?>?, @JvmField val navigatorOverride: MutableState<Any?>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        entryLines(tabs, index)
        return Unit
    }
}

/** The player-controller local's value for a screen's controller (TabContentLambda). */
object AppContextRegistry {
    fun providedValue(controller: PlayerController2?): ProvidedValue = LocalHolder.INSTANCE.provideFor(controller)
}

object CompositionHelpers {
    /** Composes content with value provided. */
    @JvmStatic
    fun provide(value: ProvidedValue, content: Any?, composer: Composer, changed: Int) = ComposeUtils.Provide(value, content, composer, changed)

    /** A list's modifier by its state and columns (the playlist sheet's): the stand-in lays nothing out, so the chain stays empty. */
    @JvmStatic
    fun stateModifier(state: MutableValue<*>?, columns: Int): Modifier = Modifier
}

/**
 * The charts' place while the source has none (DiscoverScreenContent): the chart store's status
 * line (loading, none, a failure).
 */
class ChartPlaceholderContent(
    @JvmField val activity: MainActivity, @JvmField val featured: PluginInfo?, @JvmField val artistList: List<*>?, @JvmField val player: LibraryState?,
    @JvmField val playbackState: Callback3?,
) : ComposableBodyFunction {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        val status = activity.T().message.value
        if (status.isNotEmpty()) Text(status)
        return Unit
    }
}

/** The content type of a chart row (DiscoverScreenContent, kind 1): every row is a row of chart cards. */
class vc(@JvmField val kind: Int, @JvmField val rows: List<*>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any = "chart-row"
}

/** A row's alignment spec (SongListContent): its cards centred across the row. */
class AlignSpec(@JvmField val flags: Int) : Alignment(0f, 0f)

object RowMeasures {
    /** A row's measure policy (the stand-in lays children out in order). */
    @JvmStatic
    fun measurePolicy(arrangement: SpacedAlignedArrangement?, alignment: Alignment?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object CollectionErrors {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object FocusBindings {
    /** The modifier with the card's focus requester. */
    @JvmStatic
    fun bind(modifier: Modifier, focus: Callback3): Modifier = Elements.focusRequester(modifier, focus)
}

object KeyModifiers {
    @JvmStatic
    fun onKey(modifier: Modifier, handler: ValueCallback): Modifier = Elements.onKeyEvent(modifier, handler)
}

object FocusEvents {
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, handler: ValueCallback): Modifier = Elements.onFocusChanged(modifier, handler)
}

/** The axis a chart card's key navigation moves along. */
object NavigationAxis

/** The two directions a chart card's key navigation handles. */
enum class KeyCode { TARGET_A, TARGET_B }

/** The result a row body returns. */
object UnitResult

object ChartModifiers {
    /** A row of charts: when one of its cards takes the focus, focusTarget holds the row's index. */
    @JvmStatic
    fun rowFocus(focusTarget: MutableState<Any?>?, rowIndex: Int): Modifier =
        Elements.onFocusChanged(Modifier, ValueCallback { state -> if ((state as Flag).hasFocus) focusTarget?.setValue(rowIndex); Unit })

    /**
     * A chart card: when it takes the focus, anchor holds its row's index (the row to come back
     * to) and the screen state keeps the card's key (its requester's) as the one focused last.
     */
    @JvmStatic
    fun chartFocus(config: Map<*, *>?, screenState: LibraryState?, settings: Map<*, *>?, anchor: MutableState<Any?>?, focus: Callback3?, rowIndex: Int): Modifier =
        Elements.onFocusChanged(Modifier, ValueCallback { state ->
            if ((state as Flag).focused) {
                anchor?.setValue(rowIndex)
                val key = screenState?.focusNodes?.entries?.firstOrNull { it.value === focus }?.key
                if (key != null && screenState != null) screenState.focusedKey.value = key
            }
            Unit
        })

    /** A chart card's move in one direction to the neighbouring row or section: the stand-in's tree order does it. */
    @JvmStatic
    fun keyNavigation(
        payload: List<*>?, screenState: LibraryState?, focusCallback: Callback3?, scope: CoroutineScope?, settings: Map<*, *>?, axis: NavigationAxis?,
        config: Map<*, *>?, enabled: Boolean, target: KeyCode?, rowKeys: List<*>?, position: Int,
    ): Modifier = Modifier

    /** A saved sheet card's key preview (SheetNavigation). */
    @JvmStatic
    fun onKeyPreview(modifier: Modifier, handler: ValueCallback): Modifier = Elements.onPreviewKeyEvent(modifier, handler)
}

/** A chart card's key binding to its place in its row (rowKeys at position): the stand-in's tree order moves the focus, so it takes no key. */
class RowIndexBinding(@JvmField val position: Int, @JvmField val rowKeys: List<*>) : ValueCallback {
    override fun invoke(event: Any?): Any = false
}

/**
 * A chart card's actions (SongListContent): kind 0 keeps the card's requester as the place the
 * focus comes back to (the player UI's selected route); kind 1 opens the chart: the chart store
 * selects it and loads its songs, and the page's onAction runs.
 */
class ChartClickAction private constructor(
    @JvmField val kind: Int, @JvmField val playerState: PlayerUiState?, @JvmField val focus: Callback3?, @JvmField val plugin: PluginInfo,
    @JvmField val onAction: Action?, @JvmField val activity: MainActivity?, @JvmField val chart: JSONObject,
) : Action {
    constructor(playerState: PlayerUiState, focus: Callback3, plugin: PluginInfo, chart: JSONObject) : this(0, playerState, focus, plugin, null, null, chart)
    constructor(plugin: PluginInfo, onAction: Action?, activity: MainActivity, chart: JSONObject) : this(1, null, null, plugin, onAction, activity, chart)

    override fun invoke(): Any {
        if (kind == 0) {
            playerState!!.setSelectedRoute(focus)
        } else {
            activity!!.T().selectTopList(plugin, chart)
            onAction?.invoke()
        }
        return Unit
    }
}

object Cards {
    /**
     * A chart's card: its title and the songs the store holds for it; OK keeps the card's place
     * (onClick) and opens the chart (onOpen).
     */
    @JvmStatic
    fun chartCard(title: String, cover: String?, tracks: List<*>, modifier: Modifier, onClick: Action, onOpen: Action, composer: Composer, changed: Int) {
        Column(Elements.clickable(modifier, { onClick.invoke(); onOpen.invoke() })) {
            Text(title)
            for (track in tracks.take(3)) Text(entryLabel(track))
        }
    }

    /** A saved sheet's card: the item card (AacUiUtil.itemCard). */
    @JvmStatic
    fun sheetCard(
        title: String, cover: String, description: String, modifier: Modifier, checked: Boolean?, compact: Boolean, secondaryAction: Action?, active: Boolean?,
        onToggle: ValueCallback?, badgeText: String?, onClick: Action, composer: Composer, changed: Int, defaults: Int,
    ) = AacUiUtil.itemCard(title, cover, description, modifier, checked, compact, secondaryAction, active, onToggle, badgeText, onClick, composer, changed, defaults)
}

object ActionExecutor6 {
    /** Closes a row body: its inner group, its node and its outer group. */
    @JvmStatic
    fun finishGroup(composer: Composer, inner: Boolean, node: Boolean, outer: Boolean) {
        composer.end(inner)
        composer.endNode()
        composer.end(outer)
    }
}

/** The saved sheets' layout settings a sheet row hands to its key navigation. */
class HoSettings

/** A saved sheet card's key preview towards the neighbouring rows: the stand-in's tree order moves the focus, so it takes no key. */
class SheetNavigation(
    @JvmField val targetRow: Int, @JvmField val rows: ArrayList<*>?, @JvmField val selector: StateValueSupplier?, @JvmField val label: String?,
    @JvmField val columnCount: Int, @JvmField val scope: CoroutineScope?, @JvmField val focusCallback: Callback3?, @JvmField val position: Int,
    @JvmField val settings: HoSettings?,
) : ValueCallback {
    override fun invoke(event: Any?): Any = false
}

/** A saved sheet card's key binding to the sheets above it: the stand-in's tree order moves the focus, so it takes no key. */
class SheetKeyAction(
    @JvmField val sheets: List<*>?, @JvmField val savedSheets: List<*>?, @JvmField val columns: Int, @JvmField val playlist: FavoriteItem,
    @JvmField val anchor: Callback3?, @JvmField val enabled: Boolean, @JvmField val state: Callback3?, @JvmField val owner: Callback3?,
) : ValueCallback {
    override fun invoke(event: Any?): Any = false
}

/** A saved sheet card's long click: the page's selector runs. */
class SheetSelectAction(@JvmField val onSelect: StateValueSupplier, @JvmField val playlist: FavoriteItem, @JvmField val focus: Callback3, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        onSelect.invoke()
        return Unit
    }
}

/** A saved sheet card's click: onOpen gets the sheet. */
class SheetOpenAction(@JvmField val onOpen: ValueCallback, @JvmField val playlist: FavoriteItem, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        onOpen.invoke(playlist)
        return Unit
    }
}
