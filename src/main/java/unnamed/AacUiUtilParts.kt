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
    private val onLinkClick: ValueCallback?, private val trailing: TwoArgFunction?, private val changed: Int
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
    private val title: String, private val content: TwoArgFunction?, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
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
class AacSearchCardRestart(private val kind: AacSearchKind, private val contentStyle: String, private val onClick: u11, private val modifier: Modifier,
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
    private val active: Boolean?, private val onToggle: ValueCallback?, private val activeState: ReadOnlyState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val focused = (p1 as? androidx.compose.ui.focus.FocusState)?.isFocused ?: (p1 == true)
        @Suppress("UNCHECKED_CAST")
        if (active == null) (activeState as MutableState<Any?>).value = focused
        onToggle?.invoke(focused)
        return Unit
    }
}

/** A chip's semantics: it is selected or not. */
class SelectionSemantics(@Suppress("UNUSED_PARAMETER") kind: Int, private val selected: Boolean) : ValueCallback {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A search suggestion card's data: its kind's cover, title, subtitle and label. */
class AacSearchKind(@JvmField val imageUrl: String, @JvmField val title: String, @JvmField val subtitle: String, @JvmField val label: String)

/** Shapes: the circle (a), rounded by a percent (a(percent)) or by a radius (b). */
object AacCornerShapes {
    @JvmField val a: Shape = CornerShapes.a
    @JvmStatic fun a(percent: Int): Shape = DpFactory.pixels(percent)
    @JvmStatic fun b(radius: Float): Shape = CornerShapes.b(radius)
}

/** The shape AacUiUtil's card background and badge overlay take: the card's rounded corners. */
class IndexedShape(@Suppress("UNUSED_PARAMETER") kind: Int) : Shape

/** The highlighted text of buildHighlightedText: the text and its styled ranges. */
class AacHighlightedText(@JvmField val text: String, @JvmField val spans: List<Any?>)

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
class AacRowCallback(private val state: Any?, private val kind: Int) : ValueCallback {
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
object AacCrossfade {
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


/** A text range built with its tag defaulted (mask 8 marks the tag as defaulted: it is ""). */
fun MutableRange(item: Any?, start: Int, end: Int, @Suppress("UNUSED_PARAMETER") mask: Int): MutableRange = MutableRange(item, start, end, "")

/** The font resolver pieces of a context: the loader and the user's font weight adjustment. */
class ContextPair(@JvmField val factory: PlatformSingletons, @JvmField val holder: IntHolder)

/** Reads on API 31 and above: the font weight adjustment of the configuration. */
class Api31Helper private constructor() {
    fun valueFor(context: Context): Int = context.resources.configuration.fontWeightAdjustment

    companion object {
        @JvmField val instance = Api31Helper()
    }
}

/** A latch that one task opens and a thread waits on. */
class SignalLatch {
    private val latch = java.util.concurrent.CountDownLatch(1)
    fun open() = latch.countDown()
    fun block() = latch.await()
}

/** The background executor of short platform lookups. */
object BackgroundExecutors {
    private val executor: java.util.concurrent.ExecutorService by lazy { AacUiUtil.newExecutor(true) }
    @JvmStatic fun get(): java.util.concurrent.ExecutorService = executor
}

/** Worker threads of AacUiUtil.newExecutor; daemon threads when asked. */
class PoolThreadFactory(private val daemon: Boolean) : java.util.concurrent.ThreadFactory {
    private val count = java.util.concurrent.atomic.AtomicInteger()
    override fun newThread(r: Runnable): Thread = Thread(r, "aac-ui-" + count.incrementAndGet()).also { it.isDaemon = daemon }
}

/** A task on a context, by kind: 1 fetches the audio manager for AacUiUtil.getAudioManager and opens the latch. */
class ContextTask(private val context: Context, private val kind: Int, private val latch: SignalLatch) : Runnable {
    override fun run() {
        try {
            if (kind == 1) AacUiUtil.audioManager = context.getSystemService("audio") as android.media.AudioManager
        } finally {
            latch.open()
        }
    }
}

/** A lifecycle's coroutine scope (androidx's LifecycleCoroutineScope), made with its context. */
typealias LifecycleBoundScope = androidx.lifecycle.LifecycleCoroutineScope

fun LifecycleBoundScope(lifecycle: androidx.lifecycle.Lifecycle, context: kotlin.coroutines.CoroutineContext): androidx.lifecycle.LifecycleCoroutineScope =
    LifecycleScopes.create(lifecycle, context)

/** A lifecycle owner's lifecycle, read by name. */
fun androidx.lifecycle.LifecycleOwner.getLifecycle(): androidx.lifecycle.Lifecycle = lifecycle

/** The lifecycle's slot of its coroutine scope, and the reference in it. */
typealias AtomicRefBox = java.util.concurrent.atomic.AtomicReference<Any?>
val java.util.concurrent.atomic.AtomicReference<*>.ref: java.util.concurrent.atomic.AtomicReference<*> get() = this

/**
 * The registration of a lifecycle's coroutine scope (SourceFetchCoroutine's kind 3, which stays out
 * with its other kinds): the scope watches its lifecycle when the lifecycle is at least
 * initialized, and is cancelled otherwise (LifecycleCoroutineScopeImpl.register).
 */
class AacScopeRegistration(private val scope: androidx.lifecycle.LifecycleCoroutineScope, @Suppress("UNUSED_PARAMETER") completion: Any?,
        @Suppress("UNUSED_PARAMETER") kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        LifecycleScopes.register(scope)
        return Unit
    }
}

/**
 * Replays AacUiUtil.DrawLabeledItem (the restart block its line names ComposableLambda3, a shape
 * that ComposableLambda3.java's four kinds don't have).
 */
class AacLabeledItemRestart(
    private val label: String, private val task: Action, private val modifier: Modifier, private val fallbackLabel: String,
    private val loading: Boolean, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawLabeledItem(label, task, modifier, fallbackLabel, loading, first as Composer, again(changed))
        return Unit
    }
}

object Jobs {
    @JvmStatic fun supervisorJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
}

object ContextOps {
    @JvmStatic fun plus(a: kotlin.coroutines.CoroutineContext, b: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext = a + b
}

/** Replays AacUiUtil.DrawSlider. */
class ListContentRestartLambda(
    private val item: StateSnapshot, private val modifier: Modifier, private val spec: AnimationSpec?, private val contentKey: ValueCallback,
    private val content: ComposableLambda2, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.DrawSlider(item, modifier, spec, contentKey, content, first as Composer, again(changed))
        return Unit
    }
}

/** An animated float kept across passes (the shimmer's phase). */
class FloatStateHolder(initial: Float) {
    private val state = StateHolder<Any?>(initial)
    var value: Float
        get() = state.value as Float
        set(v) {
            state.value = v
        }
}

/**
 * The divider's shimmer effect: while the shimmer is on, the phase would move with the frames; the
 * stand-in has no frame clock for the screens, so the phase stays where it is.
 */
class MonitorEffect(
    private val useShimmer: Boolean, private val lifecycle: androidx.lifecycle.Lifecycle, private val phase: FloatStateHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? = Unit
}

/** The divider's drawing (a line, shimmering when on): the stand-in draws nothing. */
class DividerContent(
    private val useShimmer: Boolean, private val phase: FloatStateHolder, private val enabled: Boolean, private val colors: PrismColors
) : ValueCallback {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The entries of a cross-fade that are shown. */
class ObservableList<T> : java.util.ArrayList<T>()

/** A cross-fade's entries' contents by entry. */
class PersistentMapHolder<K, V> : java.util.LinkedHashMap<K, V>() {
    fun putEntry(key: K, value: V) {
        put(key, value)
    }
}

/** Identity and shared default callbacks. */
object DefaultCallbacks {
    @JvmField val identity: ValueCallback = ValueCallback { it }
}

object ListOps {
    @JvmStatic fun removeAll(list: MutableList<Any?>, predicate: ValueCallback): Boolean = list.removeAll { predicate.invoke(it) == true }
}

/** A cross-fade's filter, by kind (2: entries other than the transition's target). */
class ItemFilterLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val item: StateSnapshot) : ValueCallback {
    override fun invoke(p1: Any?): Any? = p1 != item.current.value
}

/** A cross-fade entry's content: the content for that entry (the stand-in shows it at once, no fade). */
class ItemContentLambda(
    private val item: StateSnapshot, private val spec: AnimationSpec?, private val entry: Any?, private val content: ComposableLambda2
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        if (entry == item.current.value) content.invoke(entry, first, 0)
        return Unit
    }
}

/** A state's value as a box. */
typealias ObservableValue = ReadOnlyState<Any?>

/** A hex digit pair of a byte (kind 17), or the placeholder rows' semantics (28: nothing to add). */
class IndexedLambda(private val kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? = if (kind == 17) String.format("%02x", p1 as Byte) else Unit
}

/** The composable content that AacUiUtil.composableContent holds: empty. */
class ContentLambdas(@Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? = Unit

    companion object {
        /** A box's content (PlayerContentLambda's): body runs with the box's scope, the screen's height in dp as its limit. */
        @JvmStatic
        fun create(key: Int, body: Any, composer: Composer): Any = ComposableLambda.composableLambda(key, { c: Any?, changed: Any? ->
            val metrics = android.content.res.Resources.getSystem().displayMetrics
            Invoke.call3(body, BoundsScope(metrics.heightPixels / metrics.density), c, changed)
        }, composer)
    }
}

/** Shared markers of AacUiUtil's fields that nothing reads further. */
class IndexedHandler(@JvmField val kind: Int)
class IndexedFactory(@JvmField val kind: Int)
class SharedHolder

/** An icon by name (music, history, search ...): one node without text. */
fun IconLabel(name: String, modifier: Modifier, color: Long) {
    Emit.node(modifier)
}

/** The playing indicator (moving bars): one node. */
fun PlayingIndicator(paused: Boolean, modifier: Modifier, size: Dp) {
    Emit.node(modifier)
}

/** An AV1 open bitstream unit: its type and a view of its payload in the buffer's own index space. */
class AacObuUnit(@JvmField val type: Int, @JvmField val data: java.nio.ByteBuffer)

/** AV1 bitstream units and LEB128 values, and a tracker's hover state (as AacUiUtil's card reads it). */
object AacStreamUtil {
    /** The units of buffer from its position to its limit; each data view keeps the buffer's indices. */
    @JvmStatic fun splitUnits(buffer: java.nio.ByteBuffer): List<AacObuUnit> {
        val units = ArrayList<AacObuUnit>()
        val data = buffer.duplicate()
        while (data.hasRemaining()) {
            val header = data.get().toInt()
            val type = (header shr 3) and 0xF
            if ((header and 0x4) != 0) data.get()
            val size = if ((header and 0x2) != 0) readLeb128(data) else data.remaining()
            val start = data.position()
            val view = buffer.duplicate()
            view.limit(start + size)
            view.position(start)
            units.add(AacObuUnit(type, view))
            data.position(start + size)
        }
        return units
    }

    /** An unsigned LEB128 value (at most 8 bytes). */
    @JvmStatic fun readLeb128(data: java.nio.ByteBuffer): Int {
        var value = 0L
        for (i in 0 until 8) {
            val b = data.get().toInt()
            value = value or ((b and 0x7F).toLong() shl (7 * i))
            if ((b and 0x80) == 0) break
        }
        return value.toInt()
    }

    /** Whether tracker has a hover going (a state; no pointer hovers on the stand-in). */
    @JvmStatic fun collectHoveredState(tracker: InteractionTracker?, composer: Composer): MutableValue<Any?> = ModifierKit.observeHover(tracker, composer)
}

/**
 * A link card's body: the cover (a remote image or the label's first letter), title, subtitle and
 * description, the label, the trailing content, and the card's click (the latest one it was given).
 */
class LinkCardContent(
    private val shape: Shape, private val colors: PrismColors, private val isRemote: Boolean, private val image: Any?,
    private val title: String, private val description: String?, private val label: String, private val onLinkClick: ValueCallback?,
    private val trailing: TwoArgFunction?, private val onClick: Action?, private val currentOnClick: MutableValue<Any?>,
    private val subtitle: String?, private val highlighted: Boolean
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val click = currentOnClick.value as Action?
        var card: Modifier = Elements.focusable(Modifier, true)
        if (click != null) card = Elements.clickable(card, click)
        Emit.node(card) {
            if (isRemote) Emit.node(Modifier) else TextComposable.text(label.take(1))
            TextComposable.text(title)
            if (!subtitle.isNullOrBlank()) TextComposable.text(subtitle)
            if (!description.isNullOrBlank()) TextComposable.text(description)
            if (onLinkClick != null) AuraUi.button(label, Action { onLinkClick.invoke(label) }, Modifier) else TextComposable.text(label)
            trailing?.invoke(composer, 0)
        }
        return Unit
    }
}

/** A titled section's body: its title, then its content. */
class IndexedContent(private val colors: PrismColors, private val title: String, private val content: TwoArgFunction?,
        @Suppress("UNUSED_PARAMETER") kind: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        TextComposable.text(title)
        content?.invoke(first, 0)
        return Unit
    }
}

/**
 * The hero card's body: the current song's title and artist, what it is doing (playing, loading),
 * and the card's click.
 */
class HeroCardContent(
    private val style: Any?, private val shape: Shape, private val colors: PrismColors, private val performance: PerformanceMode,
    private val item: Song?, private val isPlaying: Boolean, private val actions: Any?, private val onClick: Action?,
    private val washColor: ReadOnlyState<Any?>, private val showControls: Boolean, private val isLoading: Boolean
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        var card: Modifier = Elements.focusable(Modifier, true)
        if (onClick != null) card = Elements.clickable(card, onClick)
        Emit.node(card) {
            if (item != null) {
                TextComposable.text(item.title)
                TextComposable.text(item.artist)
            }
            if (isLoading) TextComposable.text("加载中") else if (isPlaying) TextComposable.text("正在播放")
        }
        return Unit
    }
}

/** Replays AacUiUtil.HeroCard. */
class HeroCardRestart(
    private val item: Song?, private val actions: Any?, private val style: Any?, private val modifier: Modifier?, private val isPlaying: Boolean,
    private val isLoading: Boolean, private val showControls: Boolean, private val onClick: Action?, private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        AacUiUtil.HeroCard(item, actions, style, modifier, isPlaying, isLoading, showControls, onClick, first as Composer, again(changed))
        return Unit
    }
}

/** A song's artwork, as the hero card keys its tint by it. */
fun Song.artworkKey(): Any? = artwork

/** A flow's value, read by name. */
fun kotlinx.coroutines.flow.StateFlow<*>.getValue(): Any? = value

/** A copy of map to store again (the key's count was updated beside it). */
object AacMapUtils {
    @JvmStatic fun updated(key: Any?, map: Map<*, *>): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(map)
}

/** An animation spec, or none (the cross-fade's default). */
typealias AacSpecOrNull = AnimationSpec?

/** A filter over list elements. */
fun interface AacElementFilter {
    fun apply(element: Any?): Boolean
}

/** The key of the set-progress semantics property. */
object SemanticsKeys {
    @JvmField val setProgress: Any = "SetProgress"
}

/** A semantics action's value: its label and the action. */
class AccessibilityActionValue(@JvmField val label: String?, @JvmField val action: Any?)

/** A platform accessibility action (id and label) added to a node's semantics. */
class AccessibilityAction(@JvmField val action: Any?, @JvmField val id: Int, @JvmField val label: String?, @JvmField val extra: Any?)

/** Adds action to the node's semantics: the stand-in reports no accessibility actions to the platform. */
fun ActionCallback2.addAction(action: AccessibilityAction) {}

/** Whether a semantics node is enabled: it is unless its configuration marks it disabled. */
object AacSemanticsChecks {
    @JvmStatic fun isEnabled(node: TrackGroup): Boolean = node.config.props.getOrNull("Disabled") == null
}

object AacErrorCode {
    @JvmStatic fun unsupportedOperation(): Nothing = throw UnsupportedOperationException("Empty collection can't be reduced.")
}

/** The base modifier (the empty one). */
object AacBaseModifier {
    @JvmField val empty: Modifier = Modifier
}

/** A failure of the toolkit's own rules. */
object AacUiSupport {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** Node keys and setters under AacUiUtil's names (its cross-fade node): Root is the root measure policy's key. */
open class AacComposeKeys(kind: Int) : ComposeKeys(kind) {
    companion object {
        @JvmField val Root: Any = "Root"
        @JvmField val SetRoot: Any = UiNode.SET
        @JvmField val SetLocals: Any = UiNode.SET
        @JvmField val SetHash: Any = UiNode.SET
        @JvmField val SetModifier: Any = UiNode.SET
    }
}

/** The layout-node factory as a key of those names. */
object AacComposeNodeFactory {
    @JvmField val nodeFactory = AacComposeKeys(0)
}

object AacProviderDefaults {
    /** The root's measure policy: a box at the top start. */
    @JvmStatic fun createDefaults(key: Any?, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayout.measurePolicy(Alignments.ALIGN_TOP_START, propagateMinConstraints)
}

object AacComposerNodeUtils {
    @JvmStatic fun set(setter: Any?, composer: Composer, value: Any?) = ComposerNodeUtils.set(setter, composer, value)
    @JvmStatic fun j(setter: Any?, composer: Composer, value: Any?) = ComposerNodeUtils.j(setter, composer, value)
    @JvmStatic fun i(composer: Composer) = ComposerNodeUtils.i(composer)
    @JvmStatic fun finishUpdates(composer: Composer) = ComposerNodeUtils.finishUpdates(composer)
    @JvmStatic fun finishKeyHash(composer: Composer) = ComposerNodeUtils.finishKeyHash(composer)
    @JvmStatic fun init(composer: Composer) = ComposerNodeUtils.initNode(composer)
}

/**
 * The modifier-node chain as searchBeyondBounds walks it: each node's kind set and its children's
 * aggregate, its neighbours in the chain, the layout node that holds the chain, and the handler of
 * a beyond-bounds search (none on the stand-in, whose lists lay out all their items).
 */
open class ModNode {
    @JvmField var isAttached: Boolean = false
    @JvmField var parent: ModNode? = null
    @JvmField var child: ModNode? = null
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var layoutNode: LayoutNodeItem? = null
    val node: ModNode get() = this
}

open class AacFocusModNode : ModNode()
open class DelegatingModNode : ModNode() {
    @JvmField var delegate: ModNode? = null
}
class TailNode : ModNode()

class AacNodeChain(@JvmField val head: ModNode, @JvmField val tail: ModNode)

open class LayoutNodeItem {
    @JvmField var nodes: AacNodeChain = AacNodeChain(TailNode(), TailNode())
    @JvmField var parent: LayoutNodeItem? = null
    fun parentNode(): LayoutNodeItem? = parent

    companion object {
        @JvmField val constructorFactory: NodeFactory = LayoutNodes.g0
    }
}

class AacNodeStack(private var items: Array<ModNode?>) {
    private var size = 0
    fun add(node: ModNode) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = node
    }
    fun pop(): ModNode? = if (size == 0) null else items[--size].also { items[size] = null }
}

/** A search for a focus target beyond a layout's bounds. */
fun interface BeyondBoundsHandler {
    fun searchBeyond(direction: Int, block: ValueCallback?): Any?
}

object AacNodeTraversal {
    @JvmStatic fun requireLayoutNode(node: ModNode): LayoutNodeItem = node.layoutNode ?: throw IllegalStateException("no layout node")
    @JvmStatic fun pop(stack: AacNodeStack?): ModNode? = stack?.pop()
    @JvmStatic fun beyondBoundsHandler(node: ModNode): BeyondBoundsHandler? = null
}

