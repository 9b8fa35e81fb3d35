/*
 * The pieces that AacUiUtil's composables and helpers hand around: the restart blocks that replay
 * each composable with its arguments (a function of composer and changed flags, as the toolkit's
 * restart scope runs it), the content, toggle, semantics and effect lambdas they remember, the
 * small markers and holders of its shared fields, and the helpers it calls unqualified (the
 * card's check indicator and minimum heights, URL sanitizing, MPEG-H escaped values, hash smearing,
 * a song's fields under the names the song row reads).
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.Dp

private fun again(changed: Int): Int = Composer.updateChangedFlags(changed or 1)

/** Replays AacUiUtil.itemCard. */
class ItemCardRestarter(
    private val title: String, private val coverSource: String, private val subtitle: String, private val modifier: Modifier,
    private val checked: Boolean?, private val compact: Boolean, private val secondaryAction: Action?, private val active: Boolean?,
    private val onToggle: ValueCallback?, private val badgeText: String?, private val onClick: Action,
    private val changed: Int, private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.itemCard(title, coverSource, subtitle, modifier, checked, compact, secondaryAction, active, onToggle, badgeText,
            onClick, first as Composer, again(changed), defaults)
        return Unit
    }
}

/** Replays AacUiUtil.sectionHeader. */
class SectionHeaderRestarter(
    private val title: String, private val count: Int?, private val actionLabel: String, private val onAction: Action,
    private val focusTarget: FocusTarget?, private val modifier: Modifier, private val secondaryLabel: String?,
    private val emphasized: Boolean, private val countSuffix: String, private val changed: Int, private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.sectionHeader(title, count, actionLabel, onAction, focusTarget, modifier, secondaryLabel, emphasized, countSuffix,
            first as Composer, again(changed), defaults)
        return Unit
    }
}

/** Replays AacUiUtil.drawVipBadge. */
class FocusedBlock(private val modifier: Modifier, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.drawVipBadge(modifier, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.DrawDivider. */
class ModifierToggleRestartLambda(
    private val modifier: Modifier, private val enabled: Boolean, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawDivider(modifier, enabled, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.ComposableContent. */
class ModifierCallbackRestartLambda(
    private val modifier: Modifier, private val content: ValueCallback, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.ComposableContent(modifier, content, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.LinkCard. */
class LinkCardRestart(
    private val title: String, private val subtitle: String?, private val description: String?, private val label: String,
    private val imageUrl: String, private val modifier: Modifier?, private val highlighted: Boolean, private val onClick: Action?,
    private val onLinkClick: ValueCallback?, private val trailing: ComposableContent?, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.LinkCard(title, subtitle, description, label, imageUrl, modifier, highlighted, onClick, onLinkClick, trailing,
            first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.SectionHeader. */
class SectionHeaderRestart(
    private val title: String, private val actionLabel: String?, private val onAction: Action?, private val modifier: Modifier?,
    private val large: Boolean, private val changed: Int, private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.SectionHeader(title, actionLabel, onAction, modifier, large, first as Composer, again(changed), defaults)
        return Unit
    }
}

/** Replays AacUiUtil.FilterChip. */
class FilterChipRestart(
    private val label: String, private val count: Int, private val selected: Boolean, private val onClick: Action,
    private val modifier: Modifier?, private val onLongClick: Action?, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.FilterChip(label, count, selected, onClick, modifier, onLongClick, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.TitledSection. */
class IndexedRestart(
    private val title: String, private val content: ComposableContent?, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.TitledSection(title, content, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.DrawSpacer. */
class AacDrawSpacerRestart(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawSpacer(again(changed), first as Composer)
        return Unit
    }
}

/** Replays AacUiUtil.DrawHeader. */
class AacDrawHeaderRestart(private val number: String?, private val title: String?, private val description: String?, private val changed: Int,
        @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawHeader(number, title, description, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.SearchPlaceholder. */
class AacSearchCardRestart(private val kind: ClosedMarker, private val contentStyle: String, private val onClick: u11, private val modifier: Modifier,
        private val changed: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.SearchPlaceholder(kind, contentStyle, onClick, modifier, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.DrawCard. */
class AacSongRowRestart(
    private val song: Song, private val index: Int, private val isNowPlaying: Boolean, private val modifier: Modifier,
    private val onClick: u11?, private val isSelected: Boolean, private val showKindTag: Boolean, private val contentStyle: String,
    private val onDelete: u11, private val changed: Int, private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawCard(song, index, isNowPlaying, modifier, onClick, isSelected, showKindTag, contentStyle, onDelete,
            first as Composer, again(changed), defaults)
        return Unit
    }
}

/**
 * The card's selection handler: it gets the card's focus changes; without an active flag from the
 * caller the card's own flag follows the focus, and onToggle hears each change.
 */
class SelectionToggle(
    private val active: Boolean?, private val onToggle: ValueCallback?, private val activeState: MutableValue<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val focused = (p1 as? androidx.compose.ui.focus.FocusState)?.isFocused ?: (p1 == true)
        if (active == null) activeState.value = focused
        onToggle?.invoke(focused)
        return Unit
    }
}

/** A chip's semantics: it is selected or not. */
class SelectionSemantics(@Suppress("UNUSED_PARAMETER") kind: Int, private val selected: Boolean) : ValueCallback {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A symbol that marks a state by its name (REMOVED_TASK, CLOSED_EMPTY). */
class NamedSymbol(@JvmField val symbol: String, @Suppress("UNUSED_PARAMETER") kind: Int) {
    override fun toString(): String = "<$symbol>"
}

/** The shape AacUiUtil's card background and badge overlay take: the card's rounded corners. */
class IndexedShape(@Suppress("UNUSED_PARAMETER") kind: Int) : Shape

/** The highlighted text of buildHighlightedText: the text and its styled ranges. */
class ResultHolder(@JvmField val text: String, @JvmField val spans: List<Any?>)

/** A minimum height that a card's text column keeps: two 18 sp title lines, the 3 gap and a 16 sp subtitle line. */
fun minRowHeight(composer: Composer): Float = 18.0f * 2 + 3.0f + 16.0f

/** The narrowest a placeholder column's bars get: no minimum on the stand-in, which measures nothing. */
fun getLayoutOffset(composer: Composer): Float = 0.0f

/** A card's check mark at its corner: one node, drawn as an icon (no text). */
fun checkIndicator(checked: Boolean, modifier: Modifier, size: Float, composer: Composer, changed: Int, defaults: Int) {
    Emit.node(modifier)
}

/** The row wash behind a focused row: drawing only. */
fun Modifier.rowWash(pressed: Boolean, cornerRadius: Dp): Modifier = this

/** A click that ignores a second click within half a second of the last one it took. */
fun Modifier.preventFastClick(onNormalClick: () -> Unit): Modifier {
    var last = 0L
    return Elements.clickable(this, Action {
        val now = android.os.SystemClock.uptimeMillis()
        if (last == 0L || now - last >= 500L) {
            last = now
            onNormalClick()
        }
        Unit
    })
}

/** An http(s) address as given, anything else as "". */
fun sanitizeHttpUrl(url: String): String {
    val trimmed = url.trim()
    return if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) trimmed else ""
}

/** An avatar address: an http(s) address, else "". */
fun sanitizeAvatar(url: String): String = sanitizeHttpUrl(url)

/** The float in the upper 32 bits of a packed value (AacUiUtil.unpackHighFloat). */
fun highFloatBits(packed: Long): Float = AacUiUtil.unpackHighFloat(packed)

/** An ARGB int as a packed colour. */
fun toColorLong(argb: Int): Long = ColorPacking.longToColorBits(argb.toLong() and 0xffffffffL)

/** MPEG-H's escaped value: bits1 bits, extended by bits2 and then bits3 bits while the read value is all ones. */
fun readVarBits(reader: BitReader, bits1: Int, bits2: Int, bits3: Int): Int {
    var value = reader.readBits(bits1)
    if (value == (1 shl bits1) - 1) {
        val second = reader.readBits(bits2)
        value += second
        if (second == (1 shl bits2) - 1) value += reader.readBits(bits3)
    }
    return value
}

/** Smears a hash code (AacUiUtil.mixHash). */
fun scrambleHash(hash: Int): Int = AacUiUtil.mixHash(hash)

/** A song's fields under the names AacUiUtil's song row reads. */
fun Song.title(): String = getTitle()
fun Song.hasMv(): Boolean = hasMvId()
fun Song.duration(): String = getDurationText()
fun Song.quality(): MusicSource? = getPlatform()

/** Replays AacUiUtil.DrawItem. */
class AacDrawItemRestart(
    private val targetState: Any?, private val modifier: Modifier?, private val spec: AnimationSpec?, private val label: String?,
    private val content: ComposableLambda2?, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawItem(targetState, modifier, spec, label, content, first as Composer, again(changed))
        return Unit
    }
}

/** Replays AacUiUtil.SourceSettingsScreen. */
class AacSourceSettingsRestart(
    private val hasInstalledSources: Boolean, private val primaryModifier: Modifier, private val secondaryModifier: Modifier,
    private val onPrimaryClick: u11, private val onSecondaryClick: u11?, private val showGuide: Boolean, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.SourceSettingsScreen(hasInstalledSources, primaryModifier, secondaryModifier, onPrimaryClick, onSecondaryClick,
            showGuide, first as Composer, again(changed))
        return Unit
    }
}

/**
 * The focus, image and semantics callbacks of AacUiUtil's song row and search card, by kind: 4 and
 * 5 keep the row's highlighted flag in step with its focus, 6 marks the cover image loaded, 7 marks
 * it failed (the initial stays), 9 gives the more button its click in the semantics.
 */
class AacX53(private val state: Any?, private val kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            4, 5 -> (state as MutableState<Any?>).value = (p1 as? androidx.compose.ui.focus.FocusState)?.isFocused ?: (p1 == true)
            6 -> (state as MutableState<Any?>).value = true
            7 -> (state as MutableState<Any?>).value = false
            9 -> (p1 as? ActionCallback2)?.let { ActionHelper.setLabel(it, "更多") }
        }
        return Unit
    }
}

/** The song row's semantics: its heart (1, "已收藏") and its more button (2, "更多"). */
class AacRowSemantics(private val kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        (p1 as? ActionCallback2)?.let { ActionHelper.setLabel(it, if (kind == 1) "已收藏" else "更多") }
        return Unit
    }
}

/** DrawSpacer's card painting (the palette's glow behind the slogan): the stand-in draws nothing. */
class AacSpacerPainter(private val colors: PrismColors, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The more button's click: runs the latest click the row was given. */
class AacLatestClick(private val clickState: ReadOnlyState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : u11 {
    override fun a(): Any? = (clickState.value as u11?)?.a()
}

/**
 * A transition between states (as DrawItem's cross-fade keeps it): the state it shows (key) and
 * the state it goes to (current). The stand-in has no frames, so it reaches its target at once.
 */
class StateSnapshot(initial: Any?) {
    @JvmField val current: MutableState<Any?> = StateHolder<Any?>(initial)
    fun key(): Any? = current.value
}

/** The transition of a cross-fade to targetState, remembered at this place. */
object AacSl3 {
    @JvmStatic fun p(targetState: Any?, label: String?, composer: Composer, changed: Int): StateSnapshot {
        var slot = composer.rememberedValue()
        if (slot === EmptyMarker.marker) {
            slot = StateSnapshot(targetState)
            composer.updateRememberedValue(slot)
        }
        val transition = slot as StateSnapshot
        if (transition.current.value != targetState) transition.current.value = targetState
        return transition
    }
}

/** A plugin's fields under the names AacUiUtil's account lookup reads. */
val PluginInfo.content: String get() = source
val PluginInfo.settings: org.json.JSONObject get() = variables
val PluginInfo.revision: String get() = metadata.optString("version")
fun PluginInfo.manifest(): PluginCapabilities = toDescriptor()
val PluginCapabilities.json: org.json.JSONObject get() = metadata

/** The plugin runtime that a manager calls plugins through (its PluginServiceClient). */
val PluginManager.host: PluginServiceClient get() = runtime

/** Calls method of a plugin script with its settings (PluginServiceClient.callPlugin). */
suspend fun PluginServiceClient.callMethod(
    source: String, settings: org.json.JSONObject, method: String, args: org.json.JSONArray, pluginId: String, timeoutMs: Long
): Any? = callPlugin(source, settings, method, args, pluginId, timeoutMs)

/**
 * A plugin manager's account cache: the checked account infos by key (state), how often each key
 * was counted (counts), and the lock that their updates take. It lives as long as its manager.
 */
class AccountCache {
    @JvmField val state: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(emptyMap<Any?, Any?>())
    @JvmField val lock = Any()
    @JvmField val counts = HashMap<Any?, Any?>()

    /** Nothing to load: the cache starts empty with its manager. */
    fun ensureLoaded(context: Context?) {}

    /** Keeps map as the cache's state. */
    fun save(map: Any?, context: Context?) {
        state.value = map
    }
}

object AccountCacheProvider {
    private val caches = java.util.WeakHashMap<PluginManager, AccountCache>()

    /** The account cache of manager. */
    @JvmStatic
    fun get(manager: PluginManager, context: Context?): AccountCache = synchronized(caches) { caches.getOrPut(manager) { AccountCache() } }
}

/**
 * A plugin manager's checked account infos by plugin id, and the number of the latest lookup of
 * each plugin: a lookup's answer is kept only if no newer lookup of that plugin started since.
 */
class AccountLockStore {
    @JvmField val lock = Any()
    @JvmField val requestIds = HashMap<String, Long>()
    @JvmField val accountInfos = kotlinx.coroutines.flow.MutableStateFlow<Map<String, PluginAccountInfo>>(emptyMap())

    /** Keeps status for info's plugin when requestId is still its latest lookup; false when a newer one started. */
    fun commitIfLatest(info: PluginInfo, requestId: Long, status: PluginAccountInfo, context: Context?, manager: PluginManager,
            fingerprint: String): Boolean = synchronized(lock) {
        if (requestIds[info.id] != requestId) return false
        accountInfos.value = accountInfos.value + (info.id to status)
        true
    }

    companion object {
        private val stores = java.util.WeakHashMap<PluginManager, AccountLockStore>()

        /** The store of manager. */
        @JvmStatic
        fun obtain(manager: PluginManager, context: Context?): AccountLockStore =
            synchronized(stores) { stores.getOrPut(manager) { AccountLockStore() } }
    }
}
