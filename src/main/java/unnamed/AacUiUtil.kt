/*
 * Holds shared constants and three independent routines: two UI builders that emit layout nodes
 * through a Composer, and a buffer pass that edits metadata units in place. itemCard and
 * sectionHeader each open a restart group and fold per-argument change bits into a dirty mask.
 * They then either rebuild their node tree or skip to the group end, and finally register a
 * restarter that carries their arguments. During a rebuild, every startReusableNode and replace
 * group is closed by a matching endGroup in nesting order, and the rememberedValue calls come in a
 * fixed order on each pass. neutralizeMetadataUnits reads through read-only views and writes only
 * single bytes into the buffer it was given.
 *
 * Shared Compose building blocks for list rows and headers, plus a small colour conversion helper.
 * DrawDialog is a clickable suggestion row that tracks its own focus and adapts its height and
 * leading icon to whether an icon path and a status line are present. AlbumHeader draws a column
 * header row with fixed widths and weights. callbackModifier builds a modifier chain only when
 * both the caller and FeatureSupport allow it. All composables read their colours from
 * LocalPalette.
 *
 * Groups unrelated static helpers in one object: composables that emit a loading placeholder and a
 * badge and cache highlighted text in the Composer's remembered slots, small collection and byte
 * utilities, JSON parsing of account data, and access to a per-manager account cache. The
 * composables share one node-emission sequence. Each starts a reusable node, creates it or reuses
 * it depending on whether the composer is inserting, then sets measure policy, composition locals,
 * key hash and modifier, and closes the node with end(true) in reverse order. The cache helpers
 * all go through AccountCacheProvider.get. The lateinit fields must be assigned before any code
 * reads them.
 *
 * Gathers account lookup, audio service access, time formatting and two composable cards into one
 * singleton. queryAccountInfo asks a plugin host for account data, turns the loose JSON into a
 * PluginAccountInfo, and commits it to a per-plugin AccountLockStore only if no newer request for
 * the same plugin superseded it. formatCheckedTime turns that result's timestamp into a short
 * label. getAudioManager caches one AudioManager, shared through a synchronized field. The two
 * Draw functions emit nested layout nodes through a Composer, so their start, node and end calls
 * must stay paired in the order written.
 *
 * Holds shared helpers for an AAC audio parser and a Compose UI in a single companion object. The
 * Compose functions follow the compiler's restart-group protocol: they compute change flags, run
 * or skip the body, then register a restart lambda that re-invokes them with the original flags.
 * The colour helpers pack colours into Long values. An sRGB colour is stored as 32-bit ARGB in the
 * upper half; any other colour is stored as three half-float channels, a 10-bit alpha and a 6-bit
 * colour-space id. The AAC helper reads the sampling rate from a bit stream.
 *
 * Provides static helpers of four kinds: parsing an AAC AudioSpecificConfig bit stream into an AacAudioConfig
 * result, reading Boolean or string values from a JSONObject by trying several keys, filling a
 * byte array from a stream, and drawing UI blocks through a composer (Composer).
 * parseAudioSpecificConfig reads header fields strictly in stream order and looks up
 * channelCounts. The drawing routines follow one pattern: fold argument-change flags into a dirty
 * mask, build nested layout nodes only in one branch, then store an object carrying the original
 * arguments on the scope from composer.t. SourceSettingsScreen builds its page from DrawSpacer and
 * three DrawHeader cards.
 *
 *
 * Holds shared static tables and two drawing functions that build row-style layouts through a
 * composer. DrawCard builds one Song row: an index number or playing indicator, cover, a title
 * with an optional MV tag, a quality badge with subtitle, a heart, the duration and an optional
 * more button. SearchPlaceholder builds a result card from a ClosedMarker: an icon showing an
 * initial or an image, a title, a subtitle and a label tag. Both functions first fold their
 * arguments into a dirty bitmask and test it with composer.S. They then open nested nodes with f0,
 * give each node its policy, locals, key hash and modifier through ComposerNodeUtils.j, and close them in
 * reverse order. Each ends by handing the restart scope an object built from its own arguments.
 */
package unnamed


import kotlinx.coroutines.flow.MutableStateFlow


import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Joins (by import alias): the names this file's pieces give to classes that stand under other names
import unnamed.AuraTheme as AuraUi
import unnamed.AuraTheme as ThemeUi
import unnamed.AuraTheme as AppTheme
import unnamed.AuraTheme as ThemeLocals
import unnamed.AuraTheme as ScopeUpdate2
import unnamed.AuraTheme as LocalPalette
import unnamed.PrismColors as AppColors
import unnamed.Color2 as ColorValue
import unnamed.Action as NoArgCallback
import unnamed.Action as Action0
import unnamed.ValueCallback as OneArgCallback
import unnamed.ValueCallback as Action1
import unnamed.BinaryFunction as TwoArgCallback
import unnamed.PlatformSingletons as AccountStatusFactory
import unnamed.PlatformSingletons as LoginState
import unnamed.PlatformSingletons as EntitlementState
import unnamed.AuthState as AccountStatus
import unnamed.PluginAccountInfo as AccountInfoResult
import unnamed.PrismColors
import unnamed.AuraTheme
import unnamed.PerformanceMode
import unnamed.Color2
import unnamed.Action
import unnamed.ValueCallback
import unnamed.BinaryFunction
import unnamed.PlatformSingletons
import unnamed.AuthState
import unnamed.PluginAccountInfo
import unnamed.AacUiKit as UiKit
import unnamed.AacComposeNodeFactory as ComposeNode
import unnamed.AacNodeFactories as NodeFactories
import unnamed.AacModifierEffects as ModifierEffects
import unnamed.Action as DispatchTask
import unnamed.TwoArgFunction as ComposableContent
import unnamed.TwoArgFunction
import unnamed.AacScopeRegistration as SourceFetchCoroutine
import unnamed.AacLabeledItemRestart as ComposableLambda3
import unnamed.AacNodeChain as NodeChain
import unnamed.AacHighlightedText as ResultHolder
import unnamed.ClosedMarker as NamedSymbol
import unnamed.AacSearchKind as ClosedMarker
import unnamed.SpacedAlignedArrangement as Arrangement
import unnamed.AacTextStyle as SpanStyle
import unnamed.ActionCallback2 as SemanticsPropertyReceiver
import unnamed.AacSemanticsChecks as ConfigSaver
import unnamed.AacMapUtils as MapUtilsKt
import unnamed.AacErrorCode as ErrorCode
import unnamed.AacBaseModifier as BaseModifier
import unnamed.AacUiSupport as UiSupport
import unnamed.AacComposeKeys as ComposeKeys
import unnamed.AacProviderDefaults as ProviderDefaults
import unnamed.AacComposerNodeUtils as ComposerNodeUtils
import unnamed.AacFocusModNode as FocusNode
import unnamed.AacNodeStack as NodeStack
import unnamed.AacNodeTraversal as NodeTraversal
import unnamed.Song as MediaItem
import unnamed.AacElementFilter as ElementFilter
import unnamed.AacSpecOrNull as SliderState
import unnamed.Song
import unnamed.SpacedAlignedArrangement
import kotlin.Any as ActionSet
import kotlin.Any as HeroStyle
import kotlin.Any as SemanticsKey
import unnamed.AacAlignments as Alignments
import unnamed.AacArrangements as Arrangements
import unnamed.AacComposeUtils as ComposeUtils
import unnamed.AacLayouts as Layouts
import unnamed.AacLayouts as Animation
import unnamed.AacLayouts as CompositionUtils
import unnamed.AacComposeUtils2 as ComposeUtils2
import unnamed.AacCallbackElement as CallbackElement
import unnamed.AacLayoutNodes as LayoutNodes
import unnamed.MeasurePolicy as State
import unnamed.ComposableLambda2 as ComposableBlock
import unnamed.AacStreamUtil as StreamUtil
import unnamed.AacObuUnit as ByteUnit
import unnamed.MeasurePolicy
import unnamed.ComposableLambda2
import kotlin.Any as ApplierHolder
import kotlin.Any as Defaults
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerRef
import unnamed.Shape as ShapeSpec
import unnamed.AnimationSpec
import unnamed.AacTextStyle
import kotlin.Any
import unnamed.AacRj3 as rj3
import unnamed.AacEv0 as ev0
import unnamed.AacPt4 as pt4
import unnamed.AacQ7 as q7
import unnamed.AacTl2 as tl2
import unnamed.AacKt as kt
import unnamed.AacLi1 as li1
import unnamed.BitReader
import unnamed.InteractionTracker
import unnamed.Density
import unnamed.Shape
import unnamed.u11
import unnamed.TextAlignValue

/**
 * Acts only as a namespace: every member lives in the companion object and is reached statically
 * through JvmField or JvmStatic.
 */
/**
 * Abstract holder whose companion carries the shared tables and the two static drawing functions;
 * subclasses supply onStop and onDestroyView and may override isEnabled and onDetach.
 */
object AacUiUtil {
    /**
     * A song list's row (MediaItemRowContent): title and artist, marked "[x] " or "[ ] " while its
     * list picks (picked); OK runs onClick, MENU onLongPress; the row keeps its focus place by song.
     */
    @JvmStatic
    fun drawTrackItem(song: Song, position: Int, onClick: Action, modifier: Modifier, highlighted: Boolean, cover: Any?, enabled: Boolean,
        pinned: Boolean, badge: Any?, onLongPress: Action?, picked: Boolean?, compact: Boolean, subtitle: String?, composer: Composer, changed: Int, defaults: Int) {
        val label = (if (picked == null) "" else if (picked) "[x] " else "[ ] ") + if (song.artist.isNullOrEmpty()) song.title else song.title + " - " + song.artist
        val onMenu = { event: Any? ->
            val native = (event as KeyEventHolder).nativeKeyEvent
            val menu = native.keyCode == android.view.KeyEvent.KEYCODE_MENU && onLongPress != null
            if (menu && native.action == android.view.KeyEvent.ACTION_UP) onLongPress!!.invoke()
            menu
        }
        Column(keyed(Elements.onKeyEvent(Elements.clickable(modifier, onClick), onMenu), "song:" + song.id())) { Text(label) }
    }


    /**
     * Process-wide mutable slot that stays null until assigned, so any reader has to handle null.
     */
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Indexed by the 4-bit AAC sampling frequency index: index 0 gives 96000 and index 12
     * gives 7350, so valid indices are 0 to 12.
     */
    @JvmField
    val sampleRates: IntArray =
        intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    @JvmField
    val channelMap: IntArray = intArrayOf(
        0, 1, 2, 3, 4, 5, 6, 8,
        -1, -1, -1, 7, 8, -1, 8, -1
    )

    /**
     * Six-byte prefix that neutralizeMetadataUnits compares against a metadata payload when
     * keepMatching is set; the loop there compares exactly this many bytes.
     */
    @JvmField
    val headerBytes: ByteArray = byteArrayOf(-75, 0, 60, 0, 1, 4)

    @JvmField
    val composableContent: ComposableBlock = ComposableBlock(-912046510, false, ContentLambdas(6))

    @JvmField
    val removedTask: NamedSymbol = NamedSymbol("REMOVED_TASK", 6)

    @JvmField
    val closedEmpty: NamedSymbol = NamedSymbol("CLOSED_EMPTY", 6)

    @JvmField
    val indexedHandler: IndexedHandler = IndexedHandler(15)

    @JvmField
    val indexedFactory: IndexedFactory = IndexedFactory(24)

    /**
     * Shape used both for the card's tinted background and for the badge overlay drawn over the
     * cover.
     */
    @JvmField
    val backgroundShape: IndexedShape = IndexedShape(2)

    @JvmField
    val sharedHolder: SharedHolder = SharedHolder()

    /** Card with a cover box, an optional badge and check mark, a title and a subtitle. */
    @JvmStatic
    fun itemCard(
        title: String,
        coverSource: String,
        subtitle: String,
        modifier: Modifier,
        checked: Boolean?,
        compact: Boolean,
        secondaryAction: NoArgCallback?,
        active: Boolean?,
        onToggle: ValueCallback?,
        badgeText: String?,
        onClick: NoArgCallback,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The key identifies this restart group across passes; endRestartGroup near the end of the
        // method closes it.
        composer.startRestartGroup(-223008802)
        // Each argument owns a three-bit slot in dirty, starting at bit 1. The lower value (2, 16,
        // 128, ...) records an unchanged argument and the next bit (4, 32, 256, ...) a changed
        // one, ORed onto the caller's own bits. Example: an unchanged title and a changed
        // coverSource put 2 | 32 into the first two slots.
        var dirty = changed or (if (composer.changed(title)) 4 else 2) or
            (if (composer.changed(coverSource)) 32 else 16) or
            (if (composer.changed(subtitle)) 256 else 128) or
            (if (composer.changed(modifier)) 2048 else 1024)
        val checkedDefault = defaults and 0x10
        var checkedValue = checked
        // A defaulted argument sets both bits of its slot instead of asking the composer; here
        // 0x6000 covers 8192 and 16384.
        dirty = if (checkedDefault != 0) {
            dirty or 0x6000
        } else {
            dirty or (if (composer.changed(checked)) 16384 else 8192)
        }
        val compactDefault = defaults and 0x20
        var isCompact = compact
        if (compactDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedValue(compact)) 131072 else 65536)
        }
        val secondaryDefault = defaults and 0x40
        var secondary = secondaryAction
        dirty = if (secondaryDefault != 0) {
            dirty or 0x180000
        } else {
            dirty or (if (composer.changedInstance(secondaryAction)) 1048576 else 524288)
        }
        val activeDefault = defaults and 0x80
        var activeValue = active
        dirty = if (activeDefault != 0) {
            dirty or 0xc00000
        } else {
            dirty or (if (composer.changed(active)) 8388608 else 4194304)
        }
        val toggleDefault = defaults and 0x100
        dirty = if (toggleDefault != 0) {
            dirty or 0x6000000
        } else {
            dirty or (if (composer.changedInstance(onToggle)) 67108864 else 33554432)
        }
        val badgeDefault = defaults and 0x200
        dirty = if (badgeDefault != 0) {
            dirty or 0x30000000
        } else {
            dirty or (if (composer.changed(badgeText)) 536870912 else 268435456)
        }
        // onClick's change state goes into a separate mask because the ten slots starting at bit 1
        // already fill dirty up to bit 30.
        val clickDirty = if (composer.changedInstance(onClick)) 4 else 2
        // Masking with 0x12492493 keeps bit 0 and the unchanged bit of every slot. The result
        // equals 306783378 when bit 0 is clear and every argument is unchanged or defaulted, and
        // together with clickDirty of 2 this allows a skip. Example: if all arguments are
        // unchanged, dirty is 0x12492492 and the body is skipped; a changed title sets 4 instead
        // of 2 and breaks the match.
        var badge: String?
        var toggle: ValueCallback?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (clickDirty and 3) != 2)) {
            // The rebuild resolves defaults first by replacing each defaulted argument with its
            // fallback; these resolved values are what the restarter captures at the end.
            badge = null
            if (checkedDefault != 0) {
                checkedValue = null
            }
            if (compactDefault != 0) {
                isCompact = false
            }
            secondary = if (secondaryDefault != 0) null else secondary
            if (activeDefault != 0) {
                activeValue = null
            }
            val empty: EmptyMarker = EmptyMarker.marker
            // A defaulted onToggle becomes a callback kept in a remembered slot, so later passes
            // reuse the same instance.
            if (toggleDefault != 0) {
                var created = composer.rememberedValue()
                if (created === empty) {
                    created = IndexedCallback(0)
                    composer.updateRememberedValue(created)
                }
                toggle = created as ValueCallback
            } else {
                toggle = onToggle
            }
            if (badgeDefault == 0) {
                badge = badgeText
            }
            val colors = composer.consume(ThemeUi.localColors) as PrismColors
            val style = composer.consume(ThemeUi.localStyle) as PerformanceMode
            // The internal selection flag is created false on the first pass and kept in a
            // remembered slot. It only drives the card while active is null.
            var stateHolder = composer.rememberedValue()
            if (stateHolder === empty) {
                stateHolder = StateFactory.newMutableState(false)
                composer.updateRememberedValue(stateHolder)
            }
            val activeState: ObservableValue = stateHolder as MutableValue<Any?>
            val trackerHolder = composer.rememberedValue()
            // Reuses the remembered interaction tracker, or gets one from ComposeSupport on the
            // first pass; its hover state feeds the border choice below.
            val tracker = (if (trackerHolder === empty) ComposeSupport.newInteractionTracker(composer) else trackerHolder) as InteractionTracker
            val hovered: ObservableValue = StreamUtil.collectHoveredState(tracker, composer)
            // Example: active = true highlights the card whatever the internal flag says, while
            // active = null follows activeState.
            val highlighted = activeValue ?: (activeState.value as Boolean)
            val isActive = LayoutUtil.areEqual(activeValue, true)
            val lite = PerformanceMode.Lite
            val root: Modifier = Modifier
            val frame: Modifier
            // Active true, or a non-null active with checked true, gets the strong frame: a solid
            // 2.0 accent border in the Lite style, otherwise a 1.8 gradient. Otherwise, a hovered
            // card with non-null active gets a 45% accent outline, a checked card a 1.0 accent
            // outline, and the rest no border. Example: active false with checked true takes the
            // strong frame; active null with checked true gets the 1.0 outline.
            if (!isActive && (activeValue == null || !LayoutUtil.areEqual(checkedValue, true))) {
                if (activeValue != null && hovered.value as Boolean) {
                    frame = BorderUtil.border(
                        root,
                        if (style == lite) 2.0f else 1.8f,
                        ColorValue.withAlpha(0.45f, colors.accent),
                        ShapeUtil.roundedShape
                    )
                } else {
                    frame = if (LayoutUtil.areEqual(checkedValue, true)) {
                        BorderUtil.border(root, 1.0f, colors.accent, ShapeUtil.roundedShape)
                    } else {
                        root
                    }
                }
            } else if (style == lite) {
                frame = BorderUtil.border(root, 2.0f, colors.accent, ShapeUtil.roundedShape)
            } else {
                val accent = colors.accent
                // The gradient runs top to bottom. It starts with the accent mixed with neutral at
                // 0.26 at 96% alpha, passes plain accent at 88% at 0.55, and ends with accent at
                // 65%.
                val firstStop = ColorStop(0.0f, ColorValue(ColorValue.withAlpha(0.96f, ColorPacking.lerpColor(accent, ColorValue.neutral, 0.26f))))
                val secondStop = ColorStop(0.55f, ColorValue(ColorValue.withAlpha(0.88f, accent)))
                val thirdStop = ColorStop(1.0f, ColorValue(ColorValue.withAlpha(0.65f, accent)))
                val brush = UiMarker.verticalGradient(arrayOf(firstStop, secondStop, thirdStop), 0L, 14)
                val borderShape = ShapeUtil.roundedShape
                frame = GradientBorder(1.8f, brush, borderShape)
            }
            // The fixed width of 132 is applied to the caller's modifier before the placeholder or
            // hover layer.
            val sized = BoxLayout.width(modifier, 132.0f)
            val placeholder: Modifier
            // The two branches use distinct replace-group keys, so the placeholder effect's slots
            // stay apart from the hover branch when active switches between null and non-null.
            if (activeValue == null) {
                composer.startReplaceGroup(436956727)
                placeholder = ShapeUtil.placeholderEffect(root, ShapeUtil.roundedShape, 0.0f, null, composer, 54, 6)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(436958004)
                composer.endGroup(false)
                placeholder = HoverUtil.hoverable(root, tracker)
            }
            val combined = sized.then(placeholder)
            // The handler is rebuilt only when onToggle or active is marked changed (bit 26 alone
            // in the toggle slot, bit 23 alone in the active slot), or when nothing is remembered
            // yet. A defaulted onToggle masks to 0x6000000, not 67108864, so it counts as
            // unchanged.
            val toggleChanged = (if ((dirty and 0xe000000) == 67108864) 1 else 0) or
                (if ((dirty and 0x1c00000) == 8388608) 1 else 0)
            var handler = composer.rememberedValue()
            if (toggleChanged != 0 || handler === empty) {
                handler = SelectionToggle(activeValue, toggle, activeState, 21)
                composer.updateRememberedValue(handler)
            }
            // The handler receives the card's events, and the rounded clip, tinted background and
            // frame are layered over that.
            val clipped = ClipUtil.clip(EventUtil.onEvent(combined, handler as ValueCallback), ShapeUtil.roundedShape)
            // The tint is 12% accent when the card is highlighted or checked, and transparent
            // otherwise.
            val background = if (!highlighted && !LayoutUtil.areEqual(checkedValue, true)) {
                ColorValue.clear
            } else {
                ColorValue.withAlpha(0.12f, colors.accent)
            }
            val shape = backgroundShape
            val decorated = BackgroundUtil.background(clipped, background, shape).then(frame)
            // Shifting by 12 moves the checked slot (bits 13-15) to bits 1-3 and the
            // secondaryAction slot (bits 19-21) to bits 7-9. The clickable flags use the latter as
            // the third slot, with onClick's bits moved into the second slot by shl 3.
            val shifted = dirty shr 12
            val content = LayoutUtil.padding(
                ShapeUtil.clickable(
                    decorated, onClick, secondary, null, false, composer,
                    clickDirty shl 3 and 0x70 or (shifted and 0x380), 12
                ),
                6.0f
            )

            // Outer column
            val top: UiMarker = Arrangements.verticalTop
            val startAlign: Alignment = UiKeys.alignStart
            val columnPolicy = ColumnPolicies.measurePolicy(top, startAlign, composer, 0)
            val columnHash = composer.compoundKeyHash
            // Folds the compound hash with itself shifted right by 32 and narrows it to Int; this
            // key is later written to the node.
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Closeables.materialize(composer, content)
            // Nodes are emitted in this order: start a reusable node, create it when inserting or
            // reuse the existing one, then set measure policy, locals, key hash and modifier. The
            // box, cover, overlay and text nodes below repeat this pattern, and each is closed by
            // endGroup(true).
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNodeFactory
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = UiKeys.setMeasurePolicy
            NodeUpdater.update(setPolicy, composer, columnPolicy)
            val setLocals = UiKeys.setLocalMap
            NodeUpdater.update(setLocals, composer, columnLocals)
            val setKeyHash = UiKeys.setCompositeKeyHash
            NodeUpdater.update(setKeyHash, composer, columnKey)
            NodeUpdater.updateKey(composer)
            val setModifier = UiKeys.setModifier
            NodeUpdater.update(setModifier, composer, columnModifier)

            // Cover box
            val boxModifier = AspectUtil.square(BoxLayout.fillMaxWidth(root, 1.0f))
            // The box is full width and square. The cover inside it fills the box and is clipped
            // with the compact shape or a 10-unit rounded corner.
            val topStart = UiKeys.alignTopStart
            val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
            val boxHash = composer.compoundKeyHash
            val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = composer.currentLocalMap()
            val boxMaterialized = Closeables.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, boxPolicy)
            NodeUpdater.update(setLocals, composer, boxLocals)
            ComposeSupport.applyCompositeKeyHash(boxKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, boxMaterialized)
            val scope = StackScope.instance
            val coverModifier = ClipUtil.clip(
                scope.fillParent(),
                if (isCompact) DpFactory.fromPercent(8.0f) else DpFactory.fromPercent(10.0f)
            )
            val coverPolicy = BoxPolicies.measurePolicy(topStart, false)
            val coverHash = composer.compoundKeyHash
            val coverKey = (coverHash xor (coverHash ushr 32)).toInt()
            val coverLocals = composer.currentLocalMap()
            val coverMaterialized = Closeables.materialize(composer, coverModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, coverPolicy)
            NodeUpdater.update(setLocals, composer, coverLocals)
            ComposeSupport.applyCompositeKeyHash(coverKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, coverMaterialized)
            var rest: Modifier
            // Without a badge the cover image is drawn. With a badge, a 9% accent overlay centred
            // on the cover holds a 34-size badge instead of the image.
            if (badge == null) {
                composer.startReplaceGroup(-125956214)
                // Passes the change bits of title and coverSource in their own first two slots,
                // and sets both bits of the third slot, the same pattern defaulted slots use.
                ThemeUi.coverImage(title, coverSource, scope.fillParent(), 280, composer, dirty and 0xe or 0xc00 or (dirty and 0x70))
                composer.endGroup(false)
                rest = root
            } else {
                composer.startReplaceGroup(-125953017)
                val overlay = BackgroundUtil.background(scope.fillParent(), ColorValue.withAlpha(0.09f, colors.accent), shape)
                val overlayPolicy = BoxPolicies.measurePolicy(UiKeys.alignCenter, false)
                val overlayHash = composer.compoundKeyHash
                val overlayKey = (overlayHash xor (overlayHash ushr 32)).toInt()
                val overlayLocals = composer.currentLocalMap()
                val overlayMaterialized = Closeables.materialize(composer, overlay)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setPolicy, composer, overlayPolicy)
                NodeUpdater.update(setLocals, composer, overlayLocals)
                ComposeSupport.applyCompositeKeyHash(overlayKey, composer, setKeyHash, composer)
                NodeUpdater.update(setModifier, composer, overlayMaterialized)
                rest = root
                // Shifting by 27 brings the badge slot (bits 28-30) down to the first slot of
                // Badges.badge.
                Badges.badge(badge, BoxLayout.size(rest, 34.0f), colors.accent, composer, dirty shr 27 and 0xe or 0x30)
                // Closes the overlay node; the next call closes the replace group around it.
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // Closes the cover node, so the check indicator below becomes the box's second child,
            // aligned to its corner.
            composer.endGroup(true)
            if (checkedValue != null) {
                composer.startReplaceGroup(-1412028119)
                // Masking the shifted value with 0xe hands over checked's slot. When checked is
                // null, an empty group with a different key is emitted instead.
                checkIndicator(
                    checkedValue,
                    LayoutUtil.padding(scope.alignIn(UiKeys.alignCorner), 6.0f),
                    22.0f,
                    composer,
                    shifted and 0xe or 0x180,
                    0
                )
            } else {
                composer.startReplaceGroup(-838834104)
            }
            composer.endGroup(false)
            // Closes the square box; the spacer and the text column follow inside the outer
            // column.
            composer.endGroup(true)
            Spacers.spacer(composer, BoxLayout.height(rest, 8.0f))

            // Text column
            val minHeight = minRowHeight(composer)
            // Non-compact cards get at least minRowHeight; compact ones have no minimum.
            val textModifier = BoxLayout.heightIn(BoxLayout.fillMaxWidth(rest, 1.0f), if (isCompact) 0.0f else minHeight, 0.0f, 2)
            val textPolicy = ColumnPolicies.measurePolicy(SpacedAlignedArrangement(3.0f, Alignment.START), startAlign, composer, 6)
            val textHash = composer.compoundKeyHash
            val textKey = (textHash xor (textHash ushr 32)).toInt()
            val textLocals = composer.currentLocalMap()
            val textMaterialized = Closeables.materialize(composer, textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, textPolicy)
            NodeUpdater.update(setLocals, composer, textLocals)
            ComposeSupport.applyCompositeKeyHash(textKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, textMaterialized)
            val titleColor = colors.foreground
            // Compact cards use a 15 sp title with 20 sp line height on one line; regular cards
            // use 14 sp and 18 sp on up to two lines.
            val titleSize = if (isCompact) TextUnits.sp(15) else TextUnits.sp(14)
            val weight = TextWeight.EMPHASIS
            val lineHeight = TextUnits.sp(if (isCompact) 20 else 18)
            val maxLines = if (isCompact) 1 else 2
            // Only compact titles get the selection-aware modifier, and each case has its own
            // group key.
            if (isCompact) {
                composer.startReplaceGroup(-74697915)
                rest = ShapeUtil.selectionAware(rest, highlighted, composer)
            } else {
                composer.startReplaceGroup(-74696878)
            }
            composer.endGroup(false)
            TextUi.text(
                title, rest, titleColor, titleSize, weight, null, 0L, null, lineHeight, 2, false, maxLines, 0, null, null,
                composer, dirty and 0xe or 0x30000, 48, 119760
            )
            // Shifting by 6 moves the subtitle slot (bits 7-9) to the first slot of this text
            // call.
            TextUi.text(
                subtitle, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(16), 2, false, 1,
                0, null, null, composer, dirty shr 6 and 0xe or 0xc00, 3126, 119794
            )
            // Closes the text column, and the next call closes the outer column opened before the
            // cover box.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            // On a skipped pass nothing is emitted, and the caller's raw toggle and badge are kept
            // for the restarter.
            composer.skipToGroupEnd()
            toggle = onToggle
            badge = badgeText
        }
        // A non-null scope means the group can be rerun. The restarter replays this call with the
        // resolved arguments and the original changed and defaults masks.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = ItemCardRestarter(
                title, coverSource, subtitle, modifier, checkedValue, isCompact, secondary, activeValue, toggle, badge,
                onClick, changed, defaults
            )
        }
    }

    /** Row with a title, an optional count with its suffix and an action button when the label is not blank. */
    @JvmStatic
    fun sectionHeader(
        title: String,
        count: Int?,
        actionLabel: String,
        onAction: NoArgCallback,
        focusTarget: FocusTarget?,
        modifier: Modifier,
        secondaryLabel: String?,
        emphasized: Boolean,
        countSuffix: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-164586416)
        // Unlike in itemCard, the first four slots ask the composer only when the caller's mask
        // leaves that slot clear; otherwise the caller's bits are taken as they are.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(count)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(actionLabel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
        }
        val focusDefault = defaults and 0x10
        var focus = focusTarget
        // focusTarget and modifier are compared whenever they are not defaulted, whatever the
        // caller's bits say.
        dirty = if (focusDefault != 0) {
            dirty or 0x6000
        } else {
            dirty or (if (composer.changed(focusTarget)) 16384 else 8192)
        }
        val modifierDefault = defaults and 0x20
        var mod = modifier
        dirty = if (modifierDefault != 0) {
            dirty or 0x30000
        } else {
            dirty or (if (composer.changed(modifier)) 131072 else 65536)
        }
        val labelDefault = defaults and 0x40
        if (labelDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(secondaryLabel)) 1048576 else 524288)
        }
        val emphasisDefault = defaults and 0x80
        var isEmphasized = emphasized
        if (emphasisDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedValue(emphasized)) 8388608 else 4194304)
        }
        val suffixDefault = defaults and 0x100
        if (suffixDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changed(countSuffix)) 67108864 else 33554432)
        }
        var labelValue: String?
        val suffix: String
        // There are nine slots here. Masked with 0x2492493, the value equals 38347922 when bit 0
        // is clear and every argument is unchanged or defaulted, which allows a skip. Example: a
        // changed count sets 32 instead of 16, so the row is rebuilt.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            labelValue = null
            if (focusDefault != 0) {
                focus = null
            }
            val root: Modifier = Modifier
            if (modifierDefault != 0) {
                mod = root
            }
            if (labelDefault == 0) {
                labelValue = secondaryLabel
            }
            if (emphasisDefault != 0) {
                isEmphasized = false
            }
            // A defaulted countSuffix falls back to a fixed literal.
            suffix = if (suffixDefault != 0) "\u9996" else countSuffix
            val colors = composer.consume(ThemeUi.localColors) as PrismColors
            // A full-width, padded row whose children are start-arranged and centred vertically:
            // title, optional count, weighted spacer, then the action button.
            val rowModifier = LayoutUtil.paddingDefaults(BoxLayout.fillMaxWidth(root, 1.0f), 0.0f, 0.0f, 0.0f, 6.0f, 7)
            val centerVertically = UiKeys.alignCenterVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontalStart, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = Closeables.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(UiKeys.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.update(UiKeys.setLocalMap, composer, rowLocals)
            NodeUpdater.update(UiKeys.setCompositeKeyHash, composer, rowKey)
            NodeUpdater.updateKey(composer)
            NodeUpdater.update(UiKeys.setModifier, composer, rowMaterialized)
            TextUi.text(
                title, null, colors.foreground, TextUnits.sp(19), TextWeight.BOLD, null, 0L, null, 0L, 0, false, 1,
                0, null, null, composer, dirty and 0xe or 0x30c00, 3072, 122834
            )
            // The count is shown as "<count> <suffix>". A count of 0 is still shown; only null
            // hides it.
            if (count != null) {
                composer.startReplaceGroup(1515581465)
                Spacers.spacer(composer, BoxLayout.width(root, 8.0f))
                TextUi.text(
                    "$count $suffix", null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058
                )
            } else {
                composer.startReplaceGroup(1498372342)
            }
            composer.endGroup(false)
            // The weighted spacer takes the leftover width and pushes the action button to the
            // row's end.
            Spacers.spacer(composer, WeightModifier(1.0f, true))
            // A blank label emits an empty group in place of the button.
            if (!TextCheck.isBlank(actionLabel)) {
                composer.startReplaceGroup(1515955480)
                // When a focus target is given, its requester comes before the caller's modifier,
                // followed by padding. The flags move the actionLabel and onAction slots down to
                // the button's first two slots and the emphasized slot to its fourth.
                ThemeUi.actionButton(
                    actionLabel,
                    onAction,
                    LayoutUtil.paddingDefaults(
                        (if (focus != null) FocusUtil.focusRequester(root, focus) else root).then(mod),
                        0.0f, 0.0f, 6.0f, 0.0f, 11
                    ),
                    isEmphasized, false, null, labelValue, null, null, 0.0f, false, false, composer,
                    dirty shr 6 and 0x7e or (dirty shr 12 and 0x1c00) or (dirty shl 3 and 0x1c00000), 0, 8048
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1498372342)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            // A skipped pass keeps the caller's label and suffix, so the restarter replays the
            // call as it was received.
            composer.skipToGroupEnd()
            labelValue = secondaryLabel
            suffix = countSuffix
        }
        val restartScope = composer.endRestartGroup()
        // The restarter captures focus, modifier and emphasis after defaults are resolved,
        // together with the original masks.
        if (restartScope != null) {
            restartScope.updateScope = SectionHeaderRestarter(
                title, count, actionLabel, onAction, focus, mod, labelValue, isEmphasized, suffix, changed, defaults
            )
        }
    }

    /**
     * FilteredSet.clear's fallback when its list refuses set: everything before [to] is kept, the
     * range [to, from) is removed, the element at [from] is kept and the rest is removed where
     * [predicate] accepts it; removal goes from the end so fewer elements move.
     */
    @JvmStatic
    fun removeMatchingInRange(list: MutableList<Any?>, predicate: com.google.common.base.Predicate<Any?>, to: Int, from: Int) {
        for (n in list.size - 1 downTo from + 1) {
            if (predicate.apply(list[n])) list.removeAt(n)
        }
        for (n in from - 1 downTo to) list.removeAt(n)
    }

    /**
     * Overwrites the header byte of every unit of type 5 whose payload type is 4 with 31, except units
     * whose payload starts with [headerBytes] when [keepMatching] is set.
     */
    @JvmStatic
    fun neutralizeMetadataUnits(buffer: ByteBuffer, keepMatching: Boolean) {
        // Splitting works on a read-only view, so the caller's buffer position and limit are left
        // alone. Later edits use absolute puts, which also leave the position unchanged.
        val units = StreamUtil.splitUnits(buffer.asReadOnlyBuffer())
        val size = units.size
        var index = 0
        units@ while (index < size) {
            val item = units[index]
            index++
            val unit = item as ByteUnit
            val type = unit.type
            val data = unit.data
            // Only type 5 units are candidates; all other units pass through untouched.
            if (type != 5) {
                continue
            }
            val isMetadata = type == 5
            // The LEB128 value is read from a separate read-only view, so the unit's own data
            // position still marks where to write. Data that ends before the value is complete
            // throws BufferUnderflowException and the unit is left unchanged, as is any unit whose
            // value is not 4.
            val payload = try {
                ClipUtil.checkArgument(isMetadata)
                val readOnly = data.asReadOnlyBuffer()
                if (StreamUtil.readLeb128(readOnly) != 4) {
                    continue
                }
                readOnly
            } catch (e: BufferUnderflowException) {
                continue
            }
            // With keepMatching, a payload with at least six bytes after the value is compared
            // with headerBytes using absolute reads, and a full match keeps the unit by continuing
            // the outer loop. Shorter payloads are never compared, so they are always overwritten.
            // Example: a payload with five remaining bytes, or one that differs at offset 3,
            // reaches the write.
            if (keepMatching && payload.remaining() >= 6) {
                val position = payload.position()
                var offset = 0
                while (true) {
                    if (offset >= 6) {
                        continue@units
                    }
                    if (payload.get(position + offset) != headerBytes[offset]) {
                        break
                    }
                    offset++
                }
            }
            // Writes at data.position() in the caller's buffer, which relies on the split units'
            // data views sharing the caller's index space. The caller's buffer must be writable.
            buffer.put(data.position(), 31.toByte())
        }
    }

    @Composable
    fun DrawDialog(
        title: String,
        desc: String,
        action: () -> Unit,
        modifier: Modifier,
        icon: String,
        status: String
    ) {
        val p = LocalPalette.current
        // Despite its name, this holds focus state, set by onFocusChanged, and drives the wash,
        // icon tint and trailing hint.
        val isPressed = remember { mutableStateOf(false) }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(if (StringUtils.isNullOrEmpty(status) && StringUtils.isNullOrEmpty(icon)) 46.dp else 54.dp)
                .onFocusChanged {
                    isPressed.value = it.isFocused
                }
                .rowWash(pressed = isPressed.value, cornerRadius = 10.dp)
                .semantics {
                    // Screen readers hear title and desc joined by a space, for example "Song A
                    // 历史".
                    contentDescription = "$title $desc"
                }
                .preventFastClick(onNormalClick = action)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 图标：有封面用 Coil，否则用默认图标
            if (!StringUtils.isNullOrEmpty(icon)) {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(p.surface, defaultBrush)
                ) {
                    // The fallback icon is composed first so it sits beneath the cover image
                    // inside the clipped 38dp box.
                    IconLabel(
                        "music",
                        Modifier.align(Alignment.Center).size(17.dp),
                        p.textSecondary
                    )
                    val coverImageRequest = AuraUi.buildImageRequest(
                        imagePath = icon,
                        sizePx = 128,
                    )
                    // The image fills and crops to the box, so a loaded cover covers the fallback
                    // icon completely.
                    AsyncImage(
                        model = coverImageRequest,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            } else {
                // Without an icon, the glyph is "history" only when desc is exactly 历史; any other
                // desc gets "search".
                IconLabel(
                    if (desc == "历史") "history" else "search",
                    Modifier.size(15.dp),
                    if (isPressed.value) p.accent else p.textSecondary
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    title,
                    fontSize = 14.sp,
                    color = p.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The status line is added only when non-empty, matching the taller 54dp height
                // chosen above.
                if (!StringUtils.isNullOrEmpty(status)) {
                    Text(
                        status,
                        fontSize = 10.sp,
                        color = p.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Text(
                desc,
                fontSize = 10.sp,
                color = p.textSecondary
            )
            Spacer(Modifier.width(12.dp))
            // The hint keeps a fixed 52dp width even when empty, so focusing a row never shifts
            // the desc text.
            Text(
                if (isPressed.value) "确定搜索" else "",
                fontSize = 10.sp,
                color = p.accent,
                modifier = Modifier.width(52.dp),
                textAlign = TextAlign.End
            )
        }
    }

    /**
     * Returns the bare Modifier unless both enabled and FeatureSupport.isEnabled are true.
     */
    @JvmStatic
    fun callbackModifier(enabled: Boolean, withSpec: Boolean, callback: () -> Unit): Modifier {
        val base: Modifier = Modifier
        if (enabled && FeatureSupport.isEnabled) {
            // With withSpec, SpecElement(sharedSpec) comes before the callback element in the
            // chain; otherwise the callback element is appended to the bare Modifier.
            return (if (withSpec) SpecElement(sharedSpec) else base).then(CallbackElement(callback))
        }
        return base
    }

    @Composable
    fun AlbumHeader(modifier: Modifier = Modifier, hasCover: Boolean = false) {
        val p = LocalPalette.current

        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading 34dp slot holds a PlayingIndicator when hasCover is true, or a "#" label
            // otherwise, so the widths stay the same.
            if (hasCover) {
                Box(
                    modifier = Modifier.width(34.dp)
                ) {
                    PlayingIndicator(false, Modifier.align(Alignment.CenterStart), 16.dp)
                }
            } else {
                Text(
                    "#",
                    fontSize = 10.sp,
                    color = p.textSecondary,
                    modifier = Modifier.width(34.dp)
                )
            }
            // The weights 1.5 and 1 split the width left after the fixed slots in a 3:2 ratio; on
            // 500dp free, 标题 gets 300dp and 专辑 200dp.
            Spacer(Modifier.width(48.dp))
            // 标题（flex 1.5）
            Text(
                "标题",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.weight(1.5f)
            )
            // 专辑（flex 1）
            Text(
                "专辑",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.weight(1f),
                maxLines = 1
            )
            Spacer(Modifier.width(26.dp))
            Text(
                "来源",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.width(58.dp)
            )
            // The two trailing spacers reserve 74dp in total at the end of the row.
            Spacer(Modifier.width(46.dp))
            Spacer(Modifier.width(28.dp))
        }
    }

    // ==================== 工具方法 ====================

    /**
     * ARGB 颜色对象转 Int（带 alpha）
     */
    @JvmStatic
    fun colorToArgb(color: Color): Int {
        val colorSpace = ColorSpaces.Srgb
        // For an sRGB colour, the upper 32 bits of the packed value hold ARGB. Shifting right by
        // 32 and truncating gives that Int, which is negative whenever alpha is 0xFF.
        return color.convert(colorSpace).value.shr(32).toInt()
    }

    /**
     * These lateinit singletons must be assigned before their first read; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var defaultTextStyle: ComposableLambda2

    lateinit var applier: ApplierHolder

    /**
     * Passed as the brush argument of the badge background in drawVipBadge, so it must be set
     * before that composable runs.
     */
    lateinit var defaultBrush: Shape

    /** A chooser list's default layout (CategoryChevronComposable's categories): its items one under another. */
    @JvmField
    val DEFAULT_LAYOUT = ComposableLambda2(-1, false, { items: Any?, composer: Any?, _: Any? ->
        Column { (items as ComposableLambda2).invoke(composer, 0) }
        Unit
    })

    /**
     * Emits a full-width row of four placeholder columns. Each column holds a full-width bar, an
     * 8-high spacer and an inner column of three 14, 14 and 12 high bars, whose widths alternate
     * by column index.
     */
    @JvmStatic
    fun showShimmerRows(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1466186852)
        // When changed is 0 the second argument is false, so the composer may skip the body unless
        // something else forces it; any nonzero changed makes it true.
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            val minBarWidth: Float = getLayoutOffset(composer)
            val modifier = Modifier
            val paddedModifier: Modifier = Objects2.paddingSymmetric(BoxLayout.fillMaxWidth(modifier, 1.0f), 10.0f, 12.0f)
            // The semantics lambda is created only on first composition, while the slot still
            // holds EMPTY. The stored instance is reused afterwards, so the modifier gets the same
            // callback each time.
            var semanticsBlock: Any? = composer.rememberedValue()
            if (semanticsBlock == EmptyMarker.marker) {
                semanticsBlock = IndexedLambda(28)
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticModifier: Modifier = ComposeUtils2.semantics(paddedModifier, false, semanticsBlock as ValueCallback)
            // Row children are spaced by 10; the same AnimationSpecs constructor with 3.0f later
            // spaces the three bars.
            val rowPolicy: State = Animation.rowMeasurePolicy(SpacedAlignedArrangement(
                10.0f,
                QueueKind(5)
            ), Alignments.rowAlignment, composer, 6)
            val keyHash: Long = composer.compoundKeyHash.toLong()
            // Folds the 64-bit key hash into an int, like Long.hashCode()
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap()
            val materialized: Modifier = Closeables.materialize(composer, semanticModifier)
            // Node emission must keep this order: start the node, create it only while inserting
            // or else reuse the existing one, then set policy, locals, key hash and modifier. The
            // final end(true) closes it.
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory: ComposeKeys = ComposeNode.nodeFactory
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerNodeUtils.set(UiNode.SET, composer, rowPolicy)
            ComposerNodeUtils.set(UiNode.SET, composer, locals)
            ComposerSupport.setCompositeKeyHash(
                hash,
                composer,
                UiNode.SET,
                composer
            )
            ComposerNodeUtils.set(Alignments.ALIGN_TOP_START, composer, materialized)
            // The replace group wraps the loop so the four columns are matched as one unit. It is
            // closed by end(false) after the loop, before the row node's end(true).
            composer.startReplaceGroup(2075250478)
            var row = 0
            // Four columns, each 132 wide with padding 6, are emitted as sibling nodes inside the
            // row.
            while (row < 4) {
                val rowModifier: Modifier = Objects2.paddingAll(BoxLayout.width(modifier, 132.0f), 6.0f)
                val arrangement: Arrangement = ComposeUtils.verticalTop
                val alignment: Alignment = Alignments.columnAlignment
                val measurePolicy: MeasurePolicy = CompositionUtils.columnMeasurePolicy(
                    arrangement,
                    alignment,
                    composer,
                    0
                )
                val rowKeyHash: Long = composer.compoundKeyHash.toLong()
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized: Modifier = Closeables.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(UiNode.SET, composer, measurePolicy)
                ComposerNodeUtils.set(UiNode.SET, composer, rowLocals)
                ComposerSupport.setCompositeKeyHash(
                    rowHash,
                    composer,
                    UiNode.SET,
                    composer
                )
                ComposerNodeUtils.set(Alignments.ALIGN_TOP_START, composer, rowMaterialized)
                ScopeUpdate2.skeletonBar("", ModifierEffects.decorate(BoxLayout.fillMaxWidth(modifier, 1.0f)), composer, 54)
                Spacers.spacer(composer, BoxLayout.height(modifier, 8.0f))
                // minBarWidth from getLayoutOffset is the lower width bound of the inner column,
                // which still fills the column's width.
                val barsModifier: Modifier = BoxLayout.widthIn(BoxLayout.fillMaxWidth(modifier, 1.0f), minBarWidth, 0.0f, 2)
                val barsPolicy: MeasurePolicy = CompositionUtils.columnMeasurePolicy(
                    SpacedAlignedArrangement(3.0f, Alignment.START),
                    alignment,
                    composer,
                    6
                )
                val barsKeyHash: Long = composer.compoundKeyHash.toLong()
                val barsHash = (barsKeyHash xor (barsKeyHash ushr 32)).toInt()
                val barsLocals = composer.currentCompositionLocalMap()
                val barsMaterialized: Modifier = Closeables.materialize(composer, barsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(UiNode.SET, composer, barsPolicy)
                ComposerNodeUtils.set(UiNode.SET, composer, barsLocals)
                ComposerSupport.setCompositeKeyHash(
                    barsHash,
                    composer,
                    UiNode.SET,
                    composer
                )
                ComposerNodeUtils.set(Alignments.ALIGN_TOP_START, composer, barsMaterialized)
                // Alternates bar widths so neighbouring columns differ: columns 0 and 2 use
                // fractions 0.84 and 0.56, and columns 1 and 3 use 0.74 and 0.48. The third bar is
                // always 0.42 wide and 12 high.
                val parity = row % 2
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, if (parity == 0) 0.84f else 0.74f), 14.0f),
                    composer,
                    6
                )
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, if (parity == 0) 0.56f else 0.48f), 14.0f),
                    composer,
                    6
                )
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, 0.42f), 12.0f),
                    composer,
                    54
                )
                // The first end closes the inner bars column and the second closes the outer
                // column, so each loop pass leaves the group depth where it started.
                composer.end(true)
                composer.end(true)
                row++
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // Only a non-null scope gets an update block, which captures changed.
        if (scope != null) {
            scope.updateBlock = ResultMapper(changed, 1)
        }
    }

    /**
     * Returns a read-only list whose form depends on size. Size 0 gives the shared
     * the empty list and size 1 gives singletonList of the first element. Larger lists are
     * copied into a fresh ArrayList and wrapped unmodifiable, so later changes to the input never
     * show through; for [a, b] the result is a copied two-element list.
     */
    @JvmStatic
    fun toImmutableList(list: List<*>): List<*> {
        val size: Int = list.size
        return if (size == 0) {
            emptyList<Any?>()
        } else {
            if (size != 1) {
                Collections.unmodifiableList(ArrayList<Any?>(list))
            } else {
                Collections.singletonList(ListUtils2.firstOfList(list))
            }
        }
    }

    /**
     * Draws a VIP badge. It is clipped to rounded corners of 4, filled with the accent color at
     * 0.16 alpha, outlined 1 wide with the accent at 0.32 alpha and padded 4 and 1, and holds the
     * text in the accent color at 12 sp.
     */
    @JvmStatic
    fun drawVipBadge(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-28883533)
        // OR-ing 6 sets bits 1 and 2, so flags and 3 equals 2 exactly when bit 0 of changed is
        // clear. For example, changed 0 gives flags 6 and a false second argument, while changed 1
        // gives flags 7 and true.
        val flags = changed or 6
        val usedModifier: Modifier
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            // Colors come from the ScopeUpdate2.localColors composition local; the cast assumes it
            // holds PrismColors.
            val colors: PrismColors = composer.consume(ScopeUpdate2.localColors) as PrismColors
            val shape: ButtonStyle = DpFactory.fromPercent(4.0f)
            val base = Modifier
            val badgeModifier: Modifier = Objects2.paddingSymmetric(ComposeUtils3.border(BrushFactory.background(
                BoxLayout2.clip(base, shape),
                Color2.copyWithAlpha(0.16f, colors.accent),
                defaultBrush
            ), 1.0f, Color2.copyWithAlpha(0.32f, colors.accent), DpFactory.fromPercent(4.0f)), 4.0f, 1.0f)
            val measurePolicy: MeasurePolicy = ImageSupport.boxMeasurePolicy(Alignments.boxAlignment, false)
            val keyHash: Long = composer.compoundKeyHash.toLong()
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap()
            val materialized: Modifier = Closeables.materialize(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeNode.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerNodeUtils.set(UiNode.SET, composer, measurePolicy)
            ComposerNodeUtils.set(UiNode.SET, composer, locals)
            // Unlike showShimmerRows, the key hash is stored with a plain set call, and
            // finishUpdates runs before the modifier is set.
            ComposerNodeUtils.set(UiNode.SET, composer, hash)
            ComposerNodeUtils.finishUpdates(composer)
            ComposerNodeUtils.set(Alignments.ALIGN_TOP_START, composer, materialized)
            TextComposable.text(
                "VIP",
                null,
                colors.accent,
                TextUnits.sp(12),
                null,
                null,
                DimensionUnit.spDouble(0.6),
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                12585990,
                3072,
                122738
            )
            composer.end(true)
            // The restart block captures base when the body ran and the caller's modifier when the
            // body was skipped.
            usedModifier = base
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FocusedBlock(usedModifier, changed, 0)
        }
    }

    /**
     * Makes the same size-based choice as toImmutableList. Size 0 gives the empty map and size
     * 1 gives singletonMap of the only entry. Larger maps become an unmodifiable view of a
     * LinkedHashMap copy, which keeps the input's iteration order.
     */
    @JvmStatic
    fun toImmutableMap(map: Map<*, *>): Map<*, *> {
        val size: Int = map.size
        return if (size == 0) {
            emptyMap<Any?, Any?>()
        } else {
            if (size != 1) {
                Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
            } else {
                val entry = ListUtils2.firstOf(map.entries) as Map.Entry<*, *>
                Collections.singletonMap(entry.key, entry.value)
            }
        }
    }

    @JvmStatic
    fun newExecutor(flag: Boolean): ExecutorService {
        val threadFactory = PoolThreadFactory(flag)
        // Pool size is the processor count minus one, clamped to 2 through 4. One processor gives
        // min(0, 4) = 0 and so 2 threads, four give 3, and eight give min(7, 4) = 4.
        return Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            threadFactory
        )
    }

    /**
     * Returns str with the first occurrence of str2 styled in color, cached in the composer's
     * slot. The text is rebuilt only when a parameter is found changed or the slot is empty.
     */
    @JvmStatic
    fun buildHighlightedText(str: String, str2: String, color: Long, composer: Composer, changed: Int): ResultHolder {
        var index = 0
        // Every changed() call is made, in order, before the results are combined
        val textChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(str)) || (changed and 6) == 4
        // Each parameter owns a 3-bit slot of changed (0xe, 0x70, 0x380). For str, slot bits 0
        // give 6 xor 0 = 6 > 4, so composer.changed(str) decides. Slot bits 4 give 2, so no call
        // is made and (changed and 6) == 4 forces true. Slot bits 2 give 4, so no call is made and
        // the result is false.
        val queryChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changed(str2)) || (changed and 0x30) == 32
        val colorChanged = (((changed and 0x380) xor 0x180) > 256 && composer.changedLong(color)) || (changed and 0x180) == 256
        val invalid = colorChanged || textChanged || queryChanged
        var cached: Any? = composer.rememberedValue()
        if (invalid || cached == EmptyMarker.marker) {
            val sb = StringBuilder(16)
            ArrayList<Any?>()
            val ranges = ArrayList<MutableRange>()
            ArrayList<Any?>()
            sb.append(str)
            // A blank query produces no range, so the result is the plain text with an empty
            // annotation list.
            if (!StringUtils.isBlank(str2)) {
                // Only the first match searched from offset 0 is styled; later occurrences stay
                // plain.
                val start: Int = StringUtils.indexOf(str, str2, 0, true, 2)
                if (start >= 0) {
                    val style = SpanStyle(
                        color,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65534
                    )
                    // The end is start plus the query length; for str "Hello world" and a match of
                    // "wor" at 6, the range runs from 6 to 9.
                    val end = str2.length + start
                    ranges.add(MutableRange(style, start, end, 8))
                }
            }
            val string: String = sb.toString()
            val annotations = ArrayList<Any?>(ranges.size)
            val size: Int = ranges.size
            while (index < size) {
                // Each range is converted with the final text length as its argument before it is
                // stored in the result.
                annotations.add(ranges[index].toRange(sb.length))
                index++
            }
            cached = ResultHolder(string, annotations)
            // Stored so the next composition with unchanged parameters returns this same holder.
            composer.updateRememberedValue(cached)
        }
        return cached as ResultHolder
    }

    @JvmStatic
    fun parseAccountInfo(json: JSONObject): AccountInfoResult? {
        val optLong: Long = json.optLong("checkedAt", 0L)
        if (optLong <= 0L) {
            return null
        }
        val status: String? = optStringField(json, arrayOf("status"), 32)
        // A blank status becomes null before lookup, so an empty string and a missing key reach
        // accountStatusOf the same way.
        val statusOrNull: String? = if (StringUtils.isBlank(status)) null else status
        val accountStatus: AccountStatus = AccountStatusFactory.accountStatusOf(statusOrNull, null)
        val profileJson: JSONObject? = json.optJSONObject("profile")
        // Without a profile object every profile field becomes an empty string, and the avatar
        // string passes through sanitizeAvatar in both cases.
        val accountProfile = AccountProfile(
            (if (profileJson != null) optStringField(profileJson, arrayOf("nickname"), 80) else null) ?: "",
            (if (profileJson != null) optStringField(profileJson, arrayOf("id"), 64) else null) ?: "",
            sanitizeAvatar((if (profileJson != null) optStringField(profileJson, arrayOf("avatar"), 1024) else null) ?: "")
        )
        val entitlementsJson: JSONArray? = json.optJSONArray("entitlements")
        val entitlements: ItemList = CollectionFactory.newListBuilder()
        if (entitlementsJson != null) {
            // Only the first 12 items are examined, even when some of them are skipped. An array
            // of 20 with non-objects or blank names among its first 12 therefore yields fewer than
            // 12 entitlements.
            var length = entitlementsJson.length()
            if (length > 12) {
                length = 12
            }
            for (index in 0 until length) {
                val item: JSONObject? = entitlementsJson.optJSONObject(index)
                if (item != null) {
                    val name: String? = optStringField(item, arrayOf("name"), 48)
                    if (!StringUtils.isBlank(name)) {
                        var itemStatus: String? = optStringField(item, arrayOf("status"), 32)
                        if (StringUtils.isBlank(itemStatus)) {
                            itemStatus = null
                        }
                        val entitlementStatus: EntitlementStatus = AccountStatusFactory.entitlementStatusOf(itemStatus, null)
                        // A positive expiresAtMs wins and leaves expiresText empty. Otherwise
                        // expiresAt is null and the text falls back to the expiresAt string field,
                        // which may itself be null.
                        val expiresAtMs: Long = item.optLong("expiresAtMs", 0L)
                        val expiresAt: Long? = if (expiresAtMs > 0L) expiresAtMs else null
                        val expiresText: String? = if (expiresAt == null) {
                            optStringField(item, arrayOf("expiresAt"), 48)
                        } else {
                            ""
                        }
                        entitlements.add(Entitlement(
                            name,
                            entitlementStatus,
                            expiresAt,
                            expiresText
                        ))
                    }
                }
            }
        }
        val entitlementList: ItemList = CollectionFactory.build(entitlements)
        // The message, level and credentialsFingerprint values come straight from optStringField
        // and may be null.
        return AccountInfoResult(
            accountStatus,
            optStringField(json, arrayOf("message"), 160),
            accountProfile,
            entitlementList,
            optStringField(json, arrayOf("level"), 32),
            optLong,
            optStringField(json, arrayOf("credentialsFingerprint"), 64)
        )
    }

    // Writes the lowest count bytes of value, little-endian
    @JvmStatic
    @Throws(IOException::class)
    fun writeLongBytes(byteArrayOutputStream: ByteArrayOutputStream, value: Long, count: Int) {
        // For example, value 0x1234 with count 2 writes 0x34 and then 0x12, and a count of 0
        // writes an empty array.
        val bytes = ByteArray(count)
        for (index in 0 until count) {
            bytes[index] = ((value shr (index * 8)) and 0xffL).toByte()
        }
        byteArrayOutputStream.write(bytes)
    }

    /**
     * Hashes id, content.hashCode() and revision, joined by |, with SHA-256 in the default
     * charset. It keeps the first 8 digest bytes and joins them with no separator, each rendered
     * by the IndexedLambda passed in. The content enters only through its hashCode.
     */
    @JvmStatic
    fun computeFingerprint(info: PluginInfo): String {
        val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
        val bytes: ByteArray = (info.id + "|" + info.content.hashCode() + "|" + info.revision).toByteArray(TextCharsets.defaultCharset)
        val digest: ByteArray = instance.digest(bytes)
        return ListUtils2.joinToString(ArrayOps.takeFirst(8, digest), "", null, null, IndexedLambda(17), 30)
    }

    /**
     * Writes the low 16 bits little-endian: 513 becomes 0x01 then 0x02, and higher bits are
     * dropped, so 65536 writes two zero bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeUint16(byteArrayOutputStream: ByteArrayOutputStream, i: Int) {
        writeLongBytes(byteArrayOutputStream, i.toLong(), 2)
    }

    /**
     * Returns the state reference of this manager's account cache, the same one that
     * getCachedValue and incrementCounter read.
     */
    @JvmStatic
    fun getStateFlow(
        manager: PluginManager,
        context: Context
    ): MutableStateFlow<Any?> {
        return AccountCacheProvider.get(manager, context).state
    }

    /**
     * Adds the platform set-progress accessibility action, labelled from the node's setProgress
     * semantics value. This happens only when ConfigSaver reports the node enabled and the value
     * is present; otherwise the receiver is left unchanged.
     */
    @JvmStatic
    fun addProgressAction(
        receiver: SemanticsPropertyReceiver,
        node: TrackGroup
    ) {
        if (ConfigSaver.isEnabled(node)) {
            val config: TrackSource = node.config
            val key: SemanticsKey = SemanticsKeys.setProgress
            val value: Any? = config.props.getOrNull(key)
            val action = value as AccessibilityActionValue?
            if (action != null) {
                receiver.addAction(AccessibilityAction(null, android.R.id.accessibilityActionSetProgress, action.label, null))
            }
        }
    }

    /**
     * Looks up versionString in the current state map without a context and returns null when no
     * result is stored under that key. The cast assumes the state holds a map.
     */
    @JvmStatic
    fun getCachedValue(
        manager: PluginManager,
        versionString: String
    ): AccountInfoResult? {
        return (AccountCacheProvider.get(manager, null).state.getValue() as Map<*, *>)[versionString] as AccountInfoResult?
    }

    /**
     * Zero passes. For j = -3 and str "count" the message is "count (-3) must be >= 0".
     */
    @JvmStatic
    fun requireNonNegative(
        j: Long,
        str: String
    ) {
        if (j < 0) {
            throw IllegalArgumentException("$str ($j) must be >= 0")
        }
    }

    /**
     * Throws ArithmeticException when z is false and returns without effect when it is true.
     */
    @JvmStatic
    fun checkRoundingNecessary(z: Boolean) {
        if (!z) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

    /**
     * Increments the stored count for version, treating a missing count as 0, so the first call
     * stores 1, and then saves the state map. ensureLoaded runs before the lock is taken. The
     * count update, map update and save all happen inside accountCache.lock, so increments on one
     * cache do not interleave.
     */
    @JvmStatic
    fun incrementCounter(
        manager: PluginManager,
        version: String,
        context: Context
    ) {
        val accountCache: AccountCache = AccountCacheProvider.get(manager, context)
        accountCache.ensureLoaded(context)
        synchronized(accountCache.lock) {
            val counts = accountCache.counts
            val previous = counts.get(version) as Long?
            counts.put(version, (previous ?: 0L) + 1L)
            val map = MapUtilsKt.updated(version, accountCache.state.getValue() as Map<*, *>)
            val flow: MutableStateFlow<Any?> = accountCache.state as MutableStateFlow<Any?>
            flow.value = map
            accountCache.save(map, context)
        }
    }

    /**
     * Orders two packed values. A value for which isBit1Set is true sorts first; on a tie, the
     * sign of the highFloatBits difference decides. The exception is when neither float is
     * negative and the isBit2Set results differ: then the isBit2Set value sorts first. Example:
     * neither has bit 1, floats 0.5 and 0.2, and only value1 has bit 2, so the result is -1
     * although the floats alone give 1.
     */
    @JvmStatic
    fun compareColors(value1: Long, value2: Long): Int {
        val first: Boolean = isBit1Set(value1)
        val second: Boolean = isBit1Set(value2)
        if (first != second) {
            return if (first) -1 else 1
        }
        val signum: Int = Math.signum(highFloatBits(value1) - highFloatBits(value2)).toInt()
        // When either float is negative the float order is returned directly, and the bit 2 check
        // is skipped.
        if (Math.min(highFloatBits(value1), highFloatBits(value2)) < 0.0f) {
            return signum
        }
        val firstBit2: Boolean = isBit2Set(value1)
        val secondBit2: Boolean = isBit2Set(value2)
        if (firstBit2 == secondBit2) {
            return signum
        }
        return if (firstBit2) -1 else 1
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deflate(bArr: ByteArray): ByteArray {
        // Level 1 favours speed over ratio. The output keeps the zlib wrapper because nowrap is
        // left false.
        val deflater = Deflater(1)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Closing the stream through use finishes the deflater and flushes the final block
            // before toByteArray reads the buffer.
            DeflaterOutputStream(byteArrayOutputStream, deflater).use { deflaterOutputStream ->
                deflaterOutputStream.write(bArr)
            }
        } finally {
            // A stream built around its own Deflater does not end it on close, so end() here frees
            // the deflater's native memory even when writing throws.
            deflater.end()
        }
        return byteArrayOutputStream.toByteArray()
    }

    // Swaps the width and height bounds unless the orientation is horizontal
    @JvmStatic
    fun orientedConstraints(constraints: Long, orientation: Orientation): Long {
        val horizontal = Orientation.Horizontal
        return ConstraintsFactory.create(
            if (orientation == horizontal) ConstraintsOps.minWidth(constraints) else ConstraintsOps.minHeight(constraints),
            if (orientation == horizontal) ConstraintsOps.maxWidth(constraints) else ConstraintsOps.maxHeight(constraints),
            if (orientation == horizontal) ConstraintsOps.minHeight(constraints) else ConstraintsOps.minWidth(constraints),
            if (orientation == horizontal) ConstraintsOps.maxHeight(constraints) else ConstraintsOps.maxWidth(constraints)
        )
    }

    /**
     * Builds constraints with a minimum width of 0 and the original maximum width and height. The
     * minimum height is kept only when mask has bit 4 set: mask 4 keeps it, while mask 0 or 2 sets
     * it to 0.
     */
    @JvmStatic
    fun copyWithZeroMinWidth(constraints: Long, mask: Int): Long {
        return ConstraintsFactory.create(
            0,
            ConstraintsOps.maxWidth(constraints),
            if ((mask and 4) != 0) ConstraintsOps.minHeight(constraints) else 0,
            ConstraintsOps.maxHeight(constraints)
        )
    }

    /**
     * Pairs a new AccountStatusFactory(25) with an IntHolder. The holder's value comes from
     * Api31Helper on API level 31 and above and is 0 on older devices.
     */
    @JvmStatic
    fun createContextServices(context: Context): ContextPair {
        val factory = AccountStatusFactory(25)
        context.applicationContext
        val value = if (Build.VERSION.SDK_INT >= 31) Api31Helper.instance.valueFor(context) else 0
        val holder = IntHolder(value)
        return ContextPair(factory, holder)
    }

    /**
     * Indexed by the 4-bit sampling frequency index of an AAC AudioSpecificConfig, so index 0 is
     * 96000 Hz and index 12 is 7350 Hz; indexes 13 to 15 fall outside the array.
     */
    @JvmField
    val AAC_SAMPLING_FREQUENCIES = intArrayOf(
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    )

    /**
     * Maps a 4-bit channel configuration index to a channel count; -1 marks indexes with no count.
     */
    @JvmField
    val AAC_CHANNEL_COUNTS = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaults: Defaults

    lateinit var nodeFactory: NodeFactory

    /**
     * Suspends for the plugin call and the store commit, and always returns a status object
     * instead of throwing, except for coroutine cancellation.
     */
    @JvmStatic
    suspend fun queryAccountInfo(
        manager: PluginManager,
        info: PluginInfo,
        context: Context? = null,
        timeoutMs: Long = 15000L
    ): PluginAccountInfo {
        // Every returned status carries this fingerprint, including the early unsupported result.
        val t = computeFingerprint(info)

        // Returns before touching the store, so unsupported plugins never advance the request
        // counter.
        if (!info.manifest().json.optBoolean("accountInfo")) {
            return PluginAccountInfo("该音源不支持账号信息查询", System.currentTimeMillis(), t)
        }
        val store = AccountLockStore.obtain(manager, context)
        val pluginId = info.id
        // Each lookup gets a newer request number so that stale answers can be told apart
        val requestId = synchronized(store.lock) {
            // The first lookup for a plugin finds no entry and gets request number 1.
            val previous = store.requestIds[pluginId] as Long?
            val next = (previous ?: 0L) + 1L
            store.requestIds[pluginId] = next
            next
        }
        // runCatching also traps CancellationException, which is why it is pulled out and rethrown
        // just below so cancellation still reaches the caller.
        val result = runCatching {
            manager.host.callMethod(info.source, info.settings, "getAccountInfo", JSONArray(), info.id, timeoutMs)
        }
        val failure = result.exceptionOrNull()
        if (failure is CancellationException) {
            throw failure
        }
        val now = System.currentTimeMillis()

        val status: PluginAccountInfo
        if (failure == null) {
            val value = result.getOrNull()
            // A null, array or other non-object result gets the fixed no-data message rather than
            // an empty profile.
            if (value !is JSONObject) {
                status = PluginAccountInfo("插件未返回账号信息", now, t)
            } else {
                val statusText = optStringField(value, arrayOf("status"), 32)
                // Blank status text is passed on as null so LoginState.parse can fall back to the
                // boolean flags.
                val loginStatus = if (statusText.isBlank()) null else statusText
                val loggedIn = optBooleanField(value, "loggedIn", "isLoggedIn", "isLogin", "authenticated")
                val loginState = LoginState.parse(loginStatus, loggedIn)

                // Profile fields are read from a nested profile or user object first; each field
                // falls back to the top level separately when the nested value is blank.
                val profile = value.optJSONObject("profile") ?: value.optJSONObject("user")
                var nickname = profile?.let { optStringField(it, arrayOf("nickname", "name", "userName", "username"), 80) } ?: ""
                if (nickname.isBlank()) {
                    nickname = optStringField(value, arrayOf("nickname", "name", "userName", "username"), 80)
                }
                var userId = profile?.let { optStringField(it, arrayOf("id", "uid", "accountId", "userId"), 64) } ?: ""
                if (userId.isBlank()) {
                    userId = optStringField(value, arrayOf("id", "uid", "accountId", "userId"), 64)
                }
                val avatar = profile?.let { optStringField(it, arrayOf("avatar", "avatarUrl", "headImg", "photo"), 1024) } ?: ""
                // The avatar is sanitized only after the fallback is chosen, so both sources pass
                // through sanitizeHttpUrl.
                val avatarUrl = sanitizeHttpUrl(
                    if (avatar.isBlank()) optStringField(value, arrayOf("avatar", "avatarUrl", "headImg", "photo"), 1024) else avatar
                )

                val array = value.optJSONArray("entitlements") ?: value.optJSONArray("memberships")
                val entitlements = buildList {
                    if (array != null) {
                        // At most the first 12 array slots are examined; skipped non-object or
                        // nameless slots still count toward that limit.
                        val count = minOf(array.length(), 12)
                        for (i in 0 until count) {
                            val entry = array.optJSONObject(i) ?: continue
                            val name = optStringField(entry, arrayOf("name", "label", "title"), 48)
                            if (name.isBlank()) continue
                            val entryStatusText = optStringField(entry, arrayOf("status"), 32)
                            val entryStatus = if (entryStatusText.isBlank()) null else entryStatusText
                            val active = optBooleanField(entry, "active", "valid", "enabled")
                            val state = EntitlementState.resolve(entryStatus, active)
                            // expiresAt wins whenever the key exists, even when its value is JSON
                            // null, in which case expireAt is never consulted.
                            val expiresValue = entry.opt(if (entry.has("expiresAt")) "expiresAt" else "expireAt")
                            val expiry: Pair<Long?, String> = when {
                                expiresValue == null || expiresValue == JSONObject.NULL -> Pair(null, "")
                                expiresValue is Number -> {
                                    val d = expiresValue.toDouble()
                                    // This test rejects NaN and infinities, and the second test
                                    // rejects zero and negative values.
                                    if (Math.abs(d) <= Double.MAX_VALUE && d > 0.0) {
                                        var millis = d.toLong()
                                        // Values below this are taken as seconds
                                        if (millis < 10000000000L) {
                                            // For example 1700000000 becomes 1700000000000 ms,
                                            // while 1700000000000 is kept as is.
                                            millis *= 1000L
                                        }
                                        Pair(millis, "")
                                    } else {
                                        Pair(null, "")
                                    }
                                }
                                expiresValue is String -> {
                                    val text = expiresValue.trim().take(48)
                                    if (text.isBlank()) {
                                        Pair(null, "")
                                    } else {
                                        // Only digit strings of 9 to 13 characters are read as
                                        // timestamps; a 14-digit string, an 8-digit string, or
                                        // digits toLongOrNull cannot parse stay as display text
                                        // with no millisecond value.
                                        val parsed = if (text.all { it.isDigit() } && text.length in 9..13) text.toLongOrNull() else null
                                        if (parsed != null && parsed > 0L) {
                                            Pair(if (parsed < 10000000000L) parsed * 1000L else parsed, "")
                                        } else {
                                            Pair(null, text)
                                        }
                                    }
                                }
                                else -> Pair(null, "")
                            }
                            // Each entitlement keeps either a millisecond expiry or a free-text
                            // expiry, never both.
                            add(Entitlement(name, state, expiry.first, expiry.second))
                        }
                    }
                }

                var level = ""
                val levelValue = value.opt("level")
                if (levelValue != null && levelValue != JSONObject.NULL) {
                    if (levelValue is String) {
                        level = levelValue.trim().take(32)
                    } else if (levelValue is Number) {
                        val d = levelValue.toDouble()
                        if (Math.abs(d) <= Double.MAX_VALUE) {
                            // Fractional numbers keep their own text, so 2.5 gives "Lv.2.5", while
                            // 3 or 3.0 both give "Lv.3".
                            level = if (levelValue !is Int && levelValue !is Long && d != d.toLong().toDouble()) {
                                "Lv.$levelValue"
                            } else {
                                "Lv.${levelValue.toLong()}"
                            }
                        }
                    } else if (levelValue is JSONObject) {
                        // Any other level type, such as a boolean or array, leaves level empty.
                        level = optStringField(levelValue, arrayOf("label", "name", "title"), 32)
                    }
                }
                val message = optStringField(value, arrayOf("message"), 160)
                status = PluginAccountInfo(
                    loginState,
                    message,
                    AccountProfile(nickname, userId, avatarUrl),
                    entitlements,
                    level,
                    now,
                    t
                )
            }
        } else {
            // The failure message is trimmed to 120 characters; a blank or missing message uses
            // the generic failure text instead.
            val text = failure.message?.trim()?.take(120) ?: ""
            status = PluginAccountInfo(if (text.isBlank()) "检查账号状态失败" else text, now, t)
        }

        // The commit runs on the IO dispatcher and is gated on requestId, so an answer that
        // returns late cannot overwrite a newer lookup.
        val applied = withContext(Dispatchers.IO) {
            store.commitIfLatest(info, requestId, status, context, manager, t)
        }
        if (!applied) {
            // When this result was not applied, the caller gets whatever the store now holds for
            // the plugin, and only gets its own status if the store has no entry.
            val latest = store.accountInfos.value[info.id]
            if (latest != null) {
                return latest as PluginAccountInfo
            }
        }
        return status
    }

    /**
     * Zero or negative checkedAt means never checked and yields an empty label.
     */
    @JvmStatic
    fun formatCheckedTime(checkedAt: Long, now: Long): String {
        if (checkedAt <= 0L) {
            return ""
        }
        val elapsed = now - checkedAt
        // A checkedAt later than now gives a negative elapsed time and also lands here.
        if (elapsed < 60000L) {
            return "刚刚检查"
        }
        if (elapsed < 3600000L) {
            // Minutes are floored, so 150000 ms elapsed reads as 2 minutes.
            return "${elapsed / 60000L} 分钟前检查"
        }
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = now
        val checkedCalendar = Calendar.getInstance()
        checkedCalendar.timeInMillis = checkedAt
        // Year and day-of-year are compared in the default time zone, the same zone
        // SimpleDateFormat uses, so the same-day choice matches the printed time.
        val pattern = if (nowCalendar.get(Calendar.YEAR) == checkedCalendar.get(Calendar.YEAR) &&
            nowCalendar.get(Calendar.DAY_OF_YEAR) == checkedCalendar.get(Calendar.DAY_OF_YEAR)
        ) "HH:mm" else "MM-dd HH:mm"
        // Locale.ROOT keeps the digits and separators fixed whatever the device locale.
        return SimpleDateFormat(pattern, Locale.ROOT).format(Date(checkedAt)) + " 检查"
    }

    /**
     * The lock is held across the blocking wait below, so concurrent callers queue behind the
     * first lookup.
     */
    @Synchronized
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager {
        val applicationContext = context.applicationContext
        if (applicationContext != null) audioManager = null
        audioManager?.let { return it }

        val looper = Looper.myLooper()
        // On a looper thread other than the main one, the lookup is handed to a background
        // executor and this thread blocks until the latch opens; the main thread and threads
        // without a looper fetch the service directly.
        return if (looper != null && looper != Looper.getMainLooper()) {
            // Fetch the service on a background thread and wait for it
            val latch = SignalLatch()
            BackgroundExecutors.get().execute(ContextTask(applicationContext, 1, latch))
            latch.block()
            // The field is read only after the latch opens, so the task must have stored the
            // manager by then or this throws.
            audioManager!!
        } else {
            (applicationContext.getSystemService("audio") as AudioManager)
                .also { audioManager = it }
        }
    }

    /**
     * Draws a tappable row with an icon, a fixed title, and either a loading placeholder or the
     * label text.
     */
    @JvmStatic
    fun DrawLabeledItem(
        label: String,
        task: DispatchTask,
        modifier: Modifier,
        fallbackLabel: String,
        loading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1082945289)
        // Each parameter owns three bits of the flags, starting at bit 1: 2 means unchanged, 4
        // means changed, so the label uses 2 or 4, the task 16 or 32, and so on.
        val i1 = changed or
                (if (composer.changed(label)) 4 else 2) or
                (if (composer.changedInstance(task)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changed(fallbackLabel)) 2048 else 1024) or
                (if (composer.changed(loading)) 16384 else 8192)

        // The mask keeps bit 0 and each parameter's unchanged bit; the body is skipped only when
        // all five read unchanged (2+16+128+1024+8192 = 9362) and bit 0 is clear.
        if (composer.shouldExecute(i1 and 1, (i1 and 0x2493) != 9362)) {
            val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
            val scheme = composer.consume(AuraUi.performanceLocal) as PerformanceMode
            val c = ComposeUtils2.contentPadding
            val labelModifier = Objects2.padding(
                ComposeUtils2.pressable(
                    ComposeUtils2.focusLift(modifier, c, 0.0F, null, composer, 48 or ((i1 shr 6) and 14), 6)
                        .let { AuraUi.decorate(it, c, colors, scheme, null, composer, 48, 120) },
                    task,
                    null,
                    null,
                    false,
                    composer,
                    i1 and 0x70,
                    14
                ),
                14.0F,
                8.0F
            )
            val y = Alignments.SCALE_FIT_CENTER
            val mq = Layouts.Animate(SpacedAlignedArrangement(10.0F, Alignment.START), y, composer, 54)
            val keyHash = composer.compoundKeyHash
            val rowHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val labelClip = Closeables.materialize(composer, labelModifier)
            // Opens the row node; its measure policy, locals, key hash and modifier must be set
            // before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(UiNode.SET, composer, mq)
            ComposerNodeUtils.set(UiNode.SET, composer, localMap)
            ComposerNodeUtils.set(UiNode.SET, composer, rowHash)
            ComposerNodeUtils.finishKeyHash(composer)
            ComposerNodeUtils.set(UiNode.SET, composer, labelClip)

            val a = Modifier
            MusicSourceUi.IconLabel("trendUp", BoxLayout.size(a, 22.0F), colors.accent, composer, 54)

            val mm = WeightModifier(1.0F, true)
            val vz1 = Measurer.columnPolicy(SpacedAlignedArrangement(3.0F, Alignment.START), Alignments.ALIGN_START, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = composer.currentCompositionLocalMap
            val modifierClip = Closeables.materialize(composer, mm)
            // Opens the weighted column inside the row, which is closed by the end call after the
            // label branch.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(UiNode.SET, composer, vz1)
            ComposerNodeUtils.set(UiNode.SET, composer, columnLocalMap)
            NodeUpdates.setKeyHash(columnHash, composer, UiNode.SET, composer)
            ComposerNodeUtils.set(UiNode.SET, composer, modifierClip)

            TextComposable.text("平台热榜", null, colors.foreground, TextUnits.sp(14), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)

            // The placeholder appears only when loading and no label is known yet; a known label
            // shows even while loading.
            if (loading && label.isBlank()) {
                // Each branch has its own group key, so switching between placeholder and text
                // replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-596509115)
                AuraUi.ScrollingText(
                    "榜单加载中",
                    BoxLayout.height(BoxLayout.width(a, 104.0F), 13.0F),
                    composer,
                    54
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-596405792)
                // A blank label falls back to fallbackLabel.
                val str = label.ifBlank { fallbackLabel }
                TextComposable.text(str, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)
                composer.end(false)
            }
            // Closes the column; the later end call closes the row, so the chevron sits in the row
            // after the column.
            composer.end(true)

            MusicSourceUi.IconLabel("chevR", BoxLayout.size(a, 14.0F), colors.muted, composer, 54)

            composer.end(true)
        } else {
            // Reached when every input is unchanged; nothing is emitted.
            composer.fallbackToDestroy()
        }

        val updateScope = composer.endRestartGroup()
        // The restart block captures the same arguments so the composer can rerun this card alone
        // when state it read changes.
        updateScope?.block = ComposableLambda3(
            label,
            task,
            modifier,
            fallbackLabel,
            loading,
            changed
        )
    }

    /**
     * Takes bits 32 to 63 as IEEE float bits, so a high word of 0x3F800000 yields 1.0f; the low
     * word is ignored.
     */
    @JvmStatic
    fun unpackHighFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /**
     * Draws a card with a header row, a status or placeholder line, and a divider whose flag
     * depends on the two state inputs.
     */
    @JvmStatic
    fun DrawPanel(
        active: Boolean,
        ready: Boolean,
        subtitle: String,
        action: MainActivityAction2,
        modifier: Modifier,
        trailingAction: Action,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1549647932)
        // Six parameters occupy three-bit slots; trailingAction's slot begins at bit 16, hence
        // 65536 and 131072.
        val i2 = changed or
                (if (composer.changed(active)) 4 else 2) or
                (if (composer.changed(ready)) 32 else 16) or
                (if (composer.changed(subtitle)) 256 else 128) or
                (if (composer.changedInstance(action)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192) or
                (if (composer.changedInstance(trailingAction)) 131072 else 65536)

        // Same skip test as the labeled item, with 65536 added for the sixth parameter: 9362 +
        // 65536 = 74898.
        if (composer.shouldExecute(i2 and 1, (0x12493 and i2) != 74898)) {
            val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
            val scheme = composer.consume(AuraUi.performanceLocal) as PerformanceMode
            val c1 = ComposeUtils2.contentPadding
            val panelModifier = Objects2.padding(
                ComposeUtils2.pressable(
                    ComposeUtils2.focusLift(modifier, c1, 0.0F, null, composer, 48 or ((i2 shr 12) and 14), 6)
                        .let { AuraUi.decorate(it, c1, colors, scheme, null, composer, 48, 120) },
                    action,
                    trailingAction,
                    null,
                    false,
                    composer,
                    ((i2 shr 6) and 112) or ((i2 shr 9) and 896),
                    12
                ),
                14.0F,
                10.0F
            )
            val vz1 = Measurer.columnPolicy(ComposeUtils.TOP, Alignments.ALIGN_START, composer, 0)
            val keyHash = composer.compoundKeyHash
            val columnHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val panelClip = Closeables.materialize(composer, panelModifier)
            // Opens the outer column; the row below is nested inside it and closed first.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(UiNode.SET, composer, vz1)
            ComposerNodeUtils.set(UiNode.SET, composer, localMap)
            ComposerNodeUtils.set(UiNode.SET, composer, columnHash)
            ComposerNodeUtils.finishKeyHash(composer)
            ComposerNodeUtils.set(UiNode.SET, composer, panelClip)

            val a = Modifier
            val rb4 = BoxLayout.fillMaxWidth(a, 1.0F)
            val mq = Layouts.Animate(ComposeUtils.START, Alignments.SCALE_FIT_CENTER, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocalMap = composer.currentCompositionLocalMap
            val radioClip = Closeables.materialize(composer, rb4)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(UiNode.SET, composer, mq)
            ComposerNodeUtils.set(UiNode.SET, composer, rowLocalMap)
            NodeUpdates.setKeyHash(rowHash, composer, UiNode.SET, composer)
            ComposerNodeUtils.set(UiNode.SET, composer, radioClip)

            MusicSourceUi.IconLabel("radio", BoxLayout.size(a, 18.0F), colors.accent, composer, 54)

            UiHelpers.bindCompositionState(composer, BoxLayout.width(a, 7.0F))

            TextComposable.text("极光电台", WeightModifier(1.0F, true), colors.foreground, TextUnits.sp(14), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122832)

            // ready takes priority over active, so a ready panel shows the preparing text whatever
            // active is.
            TextComposable.text(
                if (ready) "准备中" else if (active) "继续收听" else "确定开启",
                null,
                colors.accent,
                TextUnits.sp(11),
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3072,
                122866
            )

            // Closes the header row; the following children belong to the outer column.
            composer.end(true)

            UiHelpers.bindCompositionState(composer, BoxLayout.height(a, 2.0F))

            // A ready panel shows the placeholder regardless of subtitle; otherwise a blank
            // subtitle uses the fixed default line.
            if (ready) {
                composer.startReplaceGroup(-1531594886)
                AuraUi.ScrollingText(
                    "电台准备中",
                    BoxLayout.height(BoxLayout.width(a, 140.0F), 15.0F),
                    composer,
                    54
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-234721631)
                val subText = subtitle.ifBlank { "熟悉的旋律，穿插一些新发现" }
                TextComposable.text(subText, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)
                composer.end(false)
            }

            UiHelpers.bindCompositionState(composer, WeightModifier(1.0F, true))

            // The divider's flag is true only when the panel is active and not ready.
            DrawDivider(
                BoxLayout.height(BoxLayout.fillMaxWidth(a, 1.0F), 18.0F),
                active && !ready,
                composer,
                6
            )
            // Closes the outer column opened above.
            composer.end(true)
        } else {
            composer.fallbackToDestroy()
        }

        val updateScope = composer.endRestartGroup()
        updateScope?.block = ComposableLambda3(
            active,
            ready,
            subtitle,
            action,
            modifier,
            trailingAction,
            changed
        )
    }

    /**
     * Checks only the first element: an empty collection returns s, and any other collection
     * returns its first element, which may itself be null.
     */
    @JvmStatic
    fun findInCollection(
        collection: AbstractCollection<*>,
        s: String
    ): Any? {
        val iterator = collection.iterator()
        return if (!iterator.hasNext()) s else iterator.next()
    }

    lateinit var contentHolder: ContentHolder

    @JvmField
    val defaultStyle: AacTextStyle

    lateinit var defaultOwner: ComposeSlots

    // Draws the content with a shimmer state that follows the theme settings and the lifecycle.
    @JvmStatic
    fun DrawDivider(
        modifier: Modifier,
        isEnabled: Boolean,
        composer: Composer,
        flags: Int
    ) {
        // The restart-group key is a fixed constant, so the slot table can recognise this call
        // site across recompositions.
        composer.startRestartGroup(-278227711)

        val resultFlags: Int = (if (composer.changed(isEnabled)) 32 else 16) or flags

        // When the masked flags equal 18, the second argument is false and the previous output
        // can be reused through skipToGroupEnd. Example: isEnabled unchanged (16) with caller
        // flags 2 gives 18.
        if (composer.shouldExecute(resultFlags and 1, (resultFlags and 0x13) != 18)) {
            val colors = composer.consume(ThemeLocals.localThemeColors) as PrismColors
            val scheme = composer.consume(ThemeLocals.localThemeVariant) as PerformanceMode
            // Animations are read only when isEnabled is true, and shimmer only when
            // animations are on. Each branch opens a replace group with its own key, so the
            // slot table can tell the two shapes apart when the branch flips.
            val animEnabled: Boolean
            if (isEnabled) {
                composer.startReplaceGroup(-1088851224)
                animEnabled = composer.consume(ThemeLocals.localAnimationsEnabled) as Boolean
                composer.end(false)
            } else {
                composer.startReplaceGroup(605351661)
                composer.end(false)
                animEnabled = false
            }
            val shimmerEnabled: Boolean
            if (animEnabled) {
                composer.startReplaceGroup(-1088850232)
                shimmerEnabled = composer.consume(ThemeLocals.localShimmerEnabled) as Boolean
                composer.end(false)
            } else {
                composer.startReplaceGroup(605382413)
                composer.end(false)
                shimmerEnabled = false
            }
            // Shimmer additionally requires a theme variant other than Lite. For example, with
            // shimmer enabled and variant Lite, useShimmer is false.
            val useShimmer: Boolean = shimmerEnabled && scheme != PerformanceMode.Lite
            val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwnerRef).getLifecycle()

            // The float holder is created once at 0f and then shared by the effect and the
            // drawing content, so both see the same animated value.
            var persistent = composer.rememberedValue()
            val empty = EmptyMarker.marker
            if (persistent === empty) {
                persistent = FloatStateHolder(0.0f)
                composer.updateRememberedValue(persistent)
            }

            val stateHolder = persistent as FloatStateHolder
            // The non-short-circuit or makes both changed calls run every time; each call
            // records its value in the slot table, and skipping one would misalign later
            // reads.
            val effectSame = composer.changed(useShimmer) or composer.changedInstance(lifecycle)
            var effect = composer.rememberedValue()

            // The effect object is rebuilt only when useShimmer or the lifecycle instance
            // changes, or on first composition.
            if (effectSame || effect === empty) {
                val newEffect = MonitorEffect(useShimmer, lifecycle, stateHolder, null, 0)
                composer.updateRememberedValue(newEffect)
                effect = newEffect
            }

            // The effect is keyed on the same two values that rebuild it, so a change cancels
            // the running effect and restarts it with the new object.
            Effects.launchedEffect(useShimmer, lifecycle, effect as TwoArgCallback, composer)

            val changedFlag = composer.changed(useShimmer) or
                    ((resultFlags and 0x70) == 32) or
                    composer.changedValue(colors)

            var widthVal = composer.rememberedValue()
            if (changedFlag || widthVal === empty) {
                widthVal = DividerContent(useShimmer, stateHolder, isEnabled, colors)
                composer.updateRememberedValue(widthVal)
            }

            // Passes flags 6 so that ComposableContent skips its own changed check on the
            // modifier.
            ComposableContent(modifier, widthVal as OneArgCallback, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }

        // The restart scope is null when nothing read during this pass can trigger
        // recomposition; otherwise the lambda replays the call with the caller's original
        // flags, not resultFlags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ModifierToggleRestartLambda(modifier, isEnabled, flags, 2)
        }
    }

    /**
     * For a List, returns the last element directly. For example, listOf(1, 2, 3) returns 3
     * without iterating.
     */
    @JvmStatic
    fun Iterable<*>.lastElement(): Any? {
        if (this is List<*>) {
            if (!isEmpty()) {
                return this[this.size - 1]
            }
            ErrorCode.unsupportedOperation()
            return null
        }
        // Any other Iterable is walked to the end and the last value returned by next is kept.
        val iter = this.iterator()
        var element: Any?
        do {
            element = iter.next()
        } while (iter.hasNext())
        return element
    }

    /**
     * Wraps the modifier with the content callback and emits a layout node that has no
     * children, so all drawing comes from the wrapped modifier.
     */
    @JvmStatic
    fun ComposableContent(
        modifier: Modifier,
        content: OneArgCallback,
        composer: Composer,
        flags: Int
    ) {
        composer.startRestartGroup(-932836462)

        // Bits 6 clear mean the caller did not report the modifier's state, so it is compared
        // here: 4 means changed and 2 means same.
        var resultFlags: Int = if ((flags and 6) == 0) {
            (if (composer.changedValue(modifier)) 4 else 2) or flags
        } else flags
        // The content callback is compared by instance into bits 0x30: 32 means changed and 16
        // means same.
        if ((flags and 0x30) == 0) {
            resultFlags = resultFlags or (if (composer.changedInstance(content)) 32 else 16)
        }

        // When both parameters are reported unchanged, the masked value is 18 and the body can
        // be skipped.
        if (composer.shouldExecute(resultFlags and 1, (resultFlags and 0x13) != 18)) {
            LayoutNodes.emptyLayout(
                composer,
                ModifierOps.wrap(modifier, content)
            )
        } else {
            composer.skipToGroupEnd()
        }

        // Registers a lambda that recomposes this function alone with the same arguments and
        // flags.
        val endRestart = composer.endRestartGroup()
        if (endRestart != null) {
            endRestart.block = ModifierCallbackRestartLambda(modifier, content, flags, 1)
        }
    }

    // Returns the coroutine scope stored on the owner's lifecycle, creating and registering it once.
    @JvmStatic
    fun getOrCreateScope(owner: LifecycleOwnerRef): LifecycleBoundScope {
        // The scope lives in an atomic reference owned by the lifecycle, so every caller
        // sharing that lifecycle gets the same instance.
        val lifecycle = owner.getLifecycle()
        val context = lifecycle.internalScopeRef as AtomicRefBox

        // The loop repeats until some scope is visible in the reference, whether this thread's
        // or another's.
        while (true) {
            val result = (context.ref as AtomicReference<*>).get() as LifecycleBoundScope?

            if (result != null) {
                return result
            }

            // A supervisor job keeps one failing child from cancelling its siblings, and the
            // immediate main dispatcher runs work without re-posting when already on the main
            // thread.
            val newScope = LifecycleBoundScope(
                lifecycle,
                ContextOps.plus(
                    Jobs.supervisorJob(),
                    MainDispatcher.dispatcher.immediate
                )
            )

            @Suppress("UNCHECKED_CAST")
            val ref = context.ref as AtomicReference<Any?>
            // Only the thread whose compareAndSet succeeds launches the registration coroutine
            // and returns its scope. A losing thread leaves the inner loop once the reference
            // is non-null, discards its own scope, and the outer loop then returns the
            // winner's.
            do {
                if (ref.compareAndSet(null, newScope)) {
                    CoroutineLauncher.launch(
                        newScope,
                        MainDispatcher.dispatcher.immediate,
                        null,
                        SourceFetchCoroutine(newScope, null, 3),
                        2
                    )
                    return newScope
                }
            } while (ref.get() == null)
        }
    }

    /**
     * Tests bit 0. In the non-sRGB layout that is the lowest bit of the colour-space id.
     */
    @JvmStatic
    fun isBit1Set(color: Long): Boolean {
        val range: Long = 1L
        return (color and range) != 0L
    }

    /**
     * Tests bit 1, which is the second bit of the colour-space id in the non-sRGB layout.
     */
    @JvmStatic
    fun isBit2Set(color: Long): Boolean {
        val range: Long = 2L
        val result = color and range
        return result != 0L
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseAacSamplingRate(bitArray: BitReader): Int {
        // Four bits select the rate. Example: index 3 returns 48000 from the table.
        val samplingFrequencyIndex = bitArray.readBits(4)
        // Index 15 means the rate follows explicitly as a 24-bit number, so at least 24 bits
        // must remain.
        if (samplingFrequencyIndex == 15) {
            if (bitArray.bitsLeft() < 24) {
                throw ParseException.createForMalformedHeader("AAC header insufficient data", null)
            }
            return bitArray.readBits(24)
        }

        // Indices 13 and 14 have no table entry and fall through to the malformed-header
        // error.
        if (samplingFrequencyIndex < 13) {
            return sampleRates[samplingFrequencyIndex]
        }

        throw ParseException.createForMalformedHeader("AAC header wrong Sampling Frequency Index", null)
    }

    // Keeps one remembered content lambda per key of the item's states and draws them in a single layout node.
    @JvmStatic
    fun DrawSlider(
        item: StateSnapshot,
        modifier: Modifier,
        sliderState: SliderState,
        contentKey: OneArgCallback,
        content: ComposableLambda2,
        composer: Composer,
        flags: Int
    ) {
        // The restart group wraps the whole body so the trailing lambda can recompose this
        // call alone.
        composer.startRestartGroup(-1877370462)

        // Item, modifier, slider state and content each get a changed or same bit pair: 4 or
        // 2, 32 or 16, 256 or 128, and 16384 or 8192.
        var resolvedFlags: Int = if ((flags and 6) == 0) {
            (if (composer.changedValue(item)) 4 else 2) or flags
        } else flags
        if ((flags and 0x30) == 0) {
            resolvedFlags = resolvedFlags or (if (composer.changedValue(modifier)) 32 else 16)
        }

        var finalFlags: Int = (if ((flags and 0x180) == 0) {
            resolvedFlags or (if (composer.changedInstance(sliderState)) 256 else 128)
        } else resolvedFlags) or 0xc00
        if ((flags and 0x6000) == 0) {
            finalFlags = finalFlags or (if (composer.changedInstance(content)) 16384 else 8192)
        }

        val wrappedKey: OneArgCallback
        // Skipping is allowed when the masked bits equal 9362, meaning every checked parameter
        // was reported unchanged.
        if (composer.shouldExecute(finalFlags and 1, (finalFlags and 0x2493) != 9362)) {
            val empty = EmptyMarker.marker
            var refBox = composer.rememberedValue()
            if (refBox === empty) {
                refBox = DefaultCallbacks.identity
                composer.updateRememberedValue(refBox)
            }

            // The key function is remembered once. It is used both to match entries and as
            // each movable group's key.
            wrappedKey = refBox as OneArgCallback

            // The registry of entries to draw is created once, seeded with the item's key on
            // first composition.
            var itemsList = composer.rememberedValue()
            if (itemsList === empty) {
                val newList = ObservableList<Any?>()
                itemsList = newList
                newList.add(item.key())
                composer.updateRememberedValue(itemsList)
            }

            @Suppress("UNCHECKED_CAST")
            val slotRegistry = itemsList as ObservableList<Any?>

            // Maps each entry to its remembered content composable. It is cleared and rebuilt
            // whenever the registry changes.
            var contentCache = composer.rememberedValue()
            if (contentCache === empty) {
                contentCache = PersistentMapHolder<Any?, Any?>()
                composer.updateRememberedValue(contentCache)
            }

            @Suppress("UNCHECKED_CAST")
            val refState = contentCache as PersistentMapHolder<Any?, Any?>
            val currentKey = item.key()
            val targetState = item.current

            // When the item's key equals its current target value, entries other than the
            // target are pruned.
            if (currentKey == targetState.value) {
                composer.startReplaceGroup(321145192)
                // If the registry already holds exactly the target, nothing is removed and the
                // cache stays.
                if (slotRegistry.size == 1 && slotRegistry[0] == targetState.value) {
                    composer.startReplaceGroup(321469824)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(321279546)

                    var removeFn = composer.rememberedValue()
                    // Bits 0xe equal to 4 mean the item changed, so the filter is rebuilt to
                    // capture the new item.
                    if ((finalFlags and 0xe) == 4 || removeFn === empty) {
                        removeFn = ItemFilterLambda(2, item)
                        composer.updateRememberedValue(removeFn)
                    }

                    ListOps.removeAll(slotRegistry, removeFn as OneArgCallback)
                    refState.clear()

                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(321475776)
                composer.end(false)
            }

            // A target value with no cached content triggers a rebuild of all entries.
            if (!refState.containsKey(targetState.value)) {
                composer.startReplaceGroup(321536443)

                // Searches for an entry whose key matches the target's key; foundIndex ends at
                // -1 when none does.
                val iterator = slotRegistry.listIterator()
                var foundIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        foundIndex = -1
                        break
                    }
                    if (wrappedKey.invoke(iterator.next()) == wrappedKey.invoke(targetState.value)) {
                        break
                    }
                    foundIndex++
                }

                // A matching entry is replaced in place, keeping its position; otherwise the
                // target is appended. Example: registry [A] and new target B gives [A, B].
                if (foundIndex == -1) {
                    slotRegistry.add(targetState.value)
                } else {
                    slotRegistry[foundIndex] = targetState.value
                }

                // Every entry's content is re-remembered, so the cache never holds a lambda
                // for a value that is no longer present.
                refState.clear()

                val sectionTotal = slotRegistry.size
                var i = 0
                while (i < sectionTotal) {
                    val entry = slotRegistry[i]
                    val macroComposable = ComposableLambdaFactory.rememberLambda(
                        -934471669,
                        ItemContentLambda(item, sliderState, entry, content),
                        composer
                    )

                    refState.putEntry(entry, macroComposable)
                    i++
                }

                composer.end(false)
            } else {
                composer.startReplaceGroup(322279296)
                composer.end(false)
            }

            // The node gets a default root measure policy plus the current locals and the
            // materialised modifier.
            val rootArchetype = ProviderDefaults.createDefaults(ComposeKeys.Root, false)
            val wrapperHash = composer.compoundKeyHash

            // Folds the 64-bit compound key hash to 32 bits. Example: 0x100000002 xor 0x1
            // gives 3.
            val compositeKey = (wrapperHash xor (wrapperHash ushr 32)).toInt()
            val contextMarker = composer.currentCompositionLocalMap()
            val appliedStyle = ModifierOps.materializeModifier(composer, modifier)

            // A new node is created on first insertion; on later passes the existing node is
            // reused.
            composer.startNode()

            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor)
            } else {
                composer.useNode()
            }

            ComposerNodeUtils.set(ComposeKeys.SetRoot, composer, rootArchetype)
            ComposerNodeUtils.set(ComposeKeys.SetLocals, composer, contextMarker)

            val setHash = ComposeKeys.SetHash
            // The hash is applied only while inserting, because it is fixed for the node's
            // life.
            if (composer.inserting) {
                composer.apply(setHash, compositeKey)
            }

            ComposerNodeUtils.init(composer)
            ComposerNodeUtils.set(ComposeKeys.SetModifier, composer, appliedStyle)
            composer.startReplaceGroup(-1312707512)

            // Each entry is drawn inside a movable group keyed by its key, so its state
            // follows it when the order changes.
            val layerCount = slotRegistry.size
            var renderPos = 0
            while (renderPos < layerCount) {
                val layerElement = slotRegistry[renderPos]

                // An entry without cached content opens an empty replace group, keeping the
                // group structure the same on every pass.
                composer.startMovableGroup(1171574969, wrappedKey.invoke(layerElement))
                val stored = refState.get(layerElement) as TwoArgCallback?

                if (stored == null) {
                    composer.startReplaceGroup(1959122128)
                } else {
                    composer.startReplaceGroup(1171576145)
                    stored.invoke(composer, 0)
                }

                composer.end(false)
                composer.end(false)
                renderPos++
            }

            composer.end(false)
            composer.end(true)
        } else {
            // On a skip, wrappedKey is set to the caller's contentKey so the restart lambda
            // can still be built.
            composer.skipToGroupEnd()
            wrappedKey = contentKey
        }

        // The restart lambda replays the call with the caller's original flags, not the
        // resolved ones.
        val trailing = composer.endRestartGroup()
        if (trailing != null) {
            trailing.block = ListContentRestartLambda(
                item, modifier, sliderState, wrappedKey, content, flags, 1
            )
        }
    }

    // Channel counts, indexed by the channel configuration; -1 marks an unsupported configuration.
    @JvmField
    val channelCounts = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    @JvmField
    val cardShape: Shape

    /**
     * Tries the keys in the given order and returns the first value that is present, not JSON
     * null and already a Boolean. A key holding any other type, such as the string "true" or
     * the number 1, is skipped rather than converted. No keys, or no Boolean match, gives
     * null.
     */
    @JvmStatic
    fun optBooleanField(obj: JSONObject, vararg keys: String): Boolean? {
        for (k in keys) {
            if (!obj.has(k)) continue
            if (obj.isNull(k)) continue
            val v = obj.opt(k)
            // Example: with {"a":"yes","b":false} and keys ("a","b"), "a" is skipped as a
            // String and false is returned from "b".
            if (v is Boolean) return v
        }
        return null
    }

    /**
     * Takes each argument's change state from `changed` or works it out through the composer.
     * It then either builds the content through DrawSlider or skips it, and in both cases
     * stores an AacDrawItemRestart holding the original arguments.
     */
    @JvmStatic
    fun DrawItem(
        targetState: Any?,
        modifier: Modifier?,
        config: AnimationSpec?,
        label: String?,
        content: ComposableLambda2?,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(-513216493)
        // Each argument has a three-bit slot in `changed`: targetState uses bits 1-2, modifier
        // 4-6, config 7-9, label 10-12 and content 13-15. If a slot is zero, the composer's
        // answer sets the slot's upper flag (4, 256, 2048, 16384) or its lower flag (2, 128,
        // 1024, 8192). The modifier slot is always set to 0x30 without a comparison, and bit 3
        // of `changed` picks between composer.f and composer.h for targetState.
        var dirty = (if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(config)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(label)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(content)) 16384 else 8192)
        }
        val finalModifier: Modifier?
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Keeps targetState's slot and moves label's slot from bits 10-12 down to 4-6,
            // matching label's position as second argument to AacCrossfade.p. For example, label's
            // 0x800 becomes 0x20.
            val state = AacCrossfade.p(targetState, label, composer, (dirty and 0xe) or ((dirty shr 6) and 0x70))
            val defaultModifier = Modifier.INSTANCE
            // 0xe3f0 passes on only the modifier, config and content slots. These line up with
            // DrawSlider's second, third and fifth parameters, and the targetState and label
            // slots are dropped. The argument `modifier` itself is not forwarded in this
            // branch; Modifier.INSTANCE is.
            DrawSlider(state, defaultModifier, config, DefaultCallbacks.identity, content!!, composer, dirty and 0xe3f0)
            finalModifier = defaultModifier
        } else {
            composer.V()
            // Only in this branch does the caller's modifier reach the stored AacDrawItemRestart.
            finalModifier = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            // Uses the untouched `changed`, not `dirty`, so the stored call starts from the
            // caller's original flags.
            scope.d = AacDrawItemRestart(targetState, finalModifier, config, label, content, changed, 0)
        }
    }

    @JvmStatic
    fun optStringField(obj: JSONObject, keys: Array<String>, limit: Int): String {
        for (key in keys) {
            // Starts from "" for each key, so an unusable value never carries text over into
            // the next key's check.
            var value = ""
            if (obj.has(key) && !obj.isNull(key)) {
                val raw = obj.opt(key)
                if (raw is String) {
                    value = StringUtils.trim(raw).toString()
                } else if (raw is Number) {
                    val doubleValue = raw.toDouble()
                    // Skips NaN and infinite values.
                    if (Math.abs(doubleValue) <= Double.MAX_VALUE) {
                        // Int and Long always go through toLong. Other numbers become integer
                        // text only when they have no fractional part and fit in a long.
                        // Examples: 3.0 gives "3" and 2.5 gives "2.5". 1e20 saturates toLong
                        // to Long.MAX_VALUE, fails the equality and stays "1.0E20".
                        value = if (raw !is Int && raw !is Long && doubleValue != doubleValue.toLong().toDouble()) {
                            raw.toString()
                        } else {
                            raw.toLong().toString()
                        }
                    }
                }
                if (!StringUtils.isBlank(value)) {
                    return StringUtils.take(limit, value)
                }
            }
        }
        return ""
    }

    @JvmStatic
    fun DrawSpacer(changed: Int, composer: Composer) {
        composer.d0(-1903842743)
        // SourceSettingsScreen calls this with changed = 0, which makes both arguments zero
        // and false.
        if (composer.S(changed and 1, changed != 0)) {
            val colors = composer.j(AuraTheme.b) as PrismColors
            val shape = AacCornerShapes.b(14.0f)
            val modifier = li1.e(
                AacBackgrounds.k(br2.B(AacSizes.k(Modifier.INSTANCE, 158.0f, 134.0f), shape), colors.b, cardShape),
                1.0f,
                ColorPacking.lerpColor(colors.g, colors.h, 0.18f),
                shape,
            )
            val measurePolicy = ir.d(q7.o, false)
            val keyHash = composer.T
            // Folds the 64-bit key hash into an int.
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = rj3.C(composer, modifier)
            // Opens a layout node that the later composer.p(true) closes. The measure policy,
            // locals map, composite key and materialized modifier are applied between those
            // two calls.
            composer.f0()
            if (composer.S) {
                composer.k(LayoutNodes.g0)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(UiNode.SET, composer, measurePolicy)
            ComposerNodeUtils.j(UiNode.SET, composer, localMap)
            ComposerNodeUtils.j(UiNode.SET, composer, compositeKey)
            ComposerNodeUtils.i(composer)
            ComposerNodeUtils.j(UiNode.SET, composer, materialized)
            val fillModifier = AacSizes.b(1.0f)
            val colorsChanged = composer.f(colors)
            // Reuses the value returned by composer.P unless colors reported a change or that
            // value is the EmptyMarker.marker marker. Otherwise it builds a new AacSpacerPainter from colors and hands
            // it to composer.l0.
            var painter = composer.P()
            if (colorsChanged || painter === EmptyMarker.marker) {
                painter = AacSpacerPainter(colors, 0)
                composer.l0(painter)
            }
            ComposableContent(fillModifier, painter as ValueCallback, composer, 6)
            val alignment = q7.s
            qf4.b("YOUR MUSIC, YOUR WAY", AacOffsetAndFocus.u0(AacBoxAlignment.a.a(alignment), 0.0f, 39.0f, 1), colors.e, AacTextUnits.i(8), null, null,
                    AacTextUnits.i(1), null, 0L, 0, false, 0, 0, null, null, composer, 12585990, 0, 130928)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = AacDrawSpacerRestart(changed, 2)
        }
    }

    @JvmStatic
    fun parseAudioSpecificConfig(bitArray: BitReader, forceReadToEnd: Boolean): AacAudioConfig {
        // The value 31 is an escape: a 6-bit extension follows, and the real type is that
        // value plus 32. For example, an extension of 4 gives type 36.
        var audioObjectType = bitArray.g(5)
        if (audioObjectType == 31) {
            audioObjectType = bitArray.g(6) + 32
        }
        var sampleRate = parseAacSamplingRate(bitArray)
        var channelConfiguration = bitArray.g(4)
        // Built from the first object type read, so for types 5 and 29 the codecs value still
        // reflects 5 or 29, not the underlying type read next.
        val codecs = AacNumberText.y(audioObjectType, "mp4a.40.")
        // Types 5 (SBR) and 29 (PS) signal an extension explicitly. The second sampling rate
        // read replaces the first, and the underlying object type follows with the same 31
        // escape.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = parseAacSamplingRate(bitArray)
            val extensionType = bitArray.g(5)
            audioObjectType = if (extensionType == 31) bitArray.g(6) + 32 else extensionType
            // Only an underlying type 22 carries its own channel configuration here, which
            // overrides the one read earlier.
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.g(4)
            }
        }
        // When false, parsing stops after the basic fields, and the trailing GA-specific data
        // is neither checked nor read.
        if (forceReadToEnd) {
            // Accepts types 1-4, 6, 7, 17 and 19-23; any other type is rejected with the
            // exception from AacParseErrors.d.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 &&
                audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17
            ) {
                when (audioObjectType) {
                    19, 20, 21, 22, 23 -> {
                    }
                    else -> throw AacParseErrors.d("Unsupported audio object type: $audioObjectType")
                }
            }
            // A set frameLengthFlag is only logged; parsing goes on.
            if (bitArray.f()) {
                AacLog.U("AacUtil", "Unexpected frameLengthFlag = 1")
            }
            // This flag is dependsOnCoreCoder; when it is set, a 14-bit core coder delay
            // follows and is skipped.
            if (bitArray.f()) {
                bitArray.o(14)
            }
            val extensionFlag = bitArray.f()
            // Configuration 0 defers the channel layout to a program config element, which
            // this code doesn't parse, so it throws.
            if (channelConfiguration == 0) {
                throw UnsupportedOperationException()
            }
            // Types 6 and 20 carry a 3-bit layer number here.
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitArray.o(3)
            }
            if (extensionFlag) {
                // For type 22 the extension carries 16 bits of sub-frame and layer-length
                // fields.
                if (audioObjectType == 22) {
                    bitArray.o(16)
                }
                // These error-resilient types carry three 1-bit resilience flags.
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitArray.o(3)
                }
                // The final 1-bit extension flag closes the extension block.
                bitArray.o(1)
            }
            // Error-resilient types end with a 2-bit epConfig; values 2 and 3 are rejected and
            // 0 or 1 pass.
            when (audioObjectType) {
                17, 19, 20, 21, 22, 23 -> {
                    val epConfig = bitArray.g(2)
                    if (epConfig == 2 || epConfig == 3) {
                        throw AacParseErrors.d("Unsupported epConfig: $epConfig")
                    }
                }
                else -> {
                }
            }
        }
        // channelCounts has 16 entries, so every 4-bit configuration maps without going out of
        // bounds. When forceReadToEnd is false, configuration 0 reaches this lookup and yields
        // a channel count of 0.
        val channelCount = channelCounts[channelConfiguration]
        // Configurations 8, 9, 10, 13 and 15 map to -1 and end in the exception from AacParseErrors.a.
        if (channelCount == -1) {
            throw AacParseErrors.a(null, null)
        }
        return AacAudioConfig(codecs, sampleRate, channelCount, 2)
    }

    @JvmStatic
    fun DrawHeader(number: String?, title: String?, description: String?, composer: Composer, changed: Int) {
        composer.d0(-1180927777)
        // 0x493 masks bit 0 plus the lower flags of the first three slots, which are 2, 16 and
        // 128, and 1024. Example: SourceSettingsScreen passes 3510, and 3510 and 0x493 is
        // 1170, so the second argument is false for those calls.
        if (composer.S(changed and 1, (changed and 0x493) != 1170)) {
            val colors = composer.j(AuraTheme.b) as PrismColors
            val cardModifier = AacPaddings.g0(
                li1.e(
                    AacBackgrounds.k(AacSizes.a(tl2.u(1.0f), 1.0f), colors.b, AacCornerShapes.b(12.0f)),
                    1.0f,
                    Color2.copyWithAlpha(0.75f, colors.g),
                    AacCornerShapes.b(12.0f),
                ),
                14.0f,
            )
            // Opens the outer row, the first of three nested nodes. The badge box closes after
            // the number text, then the text column and the row close in reverse order of
            // opening.
            val rowPolicy = kq3.a(SpacedAlignedArrangement(8.0f, Alignment.START), q7.x, composer, 6)
            val keyHash = composer.T
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = rj3.C(composer, cardModifier)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = LayoutNodes.g0
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = UiNode.SET
            ComposerNodeUtils.j(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = UiNode.SET
            ComposerNodeUtils.j(setLocalMap, composer, localMap)
            val setCompositeKey = UiNode.SET
            ComposerNodeUtils.j(setCompositeKey, composer, compositeKey)
            ComposerNodeUtils.i(composer)
            val setModifier = UiNode.SET
            ComposerNodeUtils.j(setModifier, composer, materialized)
            val base = Modifier.INSTANCE
            val badgeModifier = AacBackgrounds.k(AacSizes.j(base, 26.0f), ColorPacking.lerpColor(colors.b, colors.h, 0.16f), AacCornerShapes.b(8.0f))
            val badgePolicy = ir.d(q7.s, false)
            val badgeKeyHash = composer.T
            val badgeKey = (badgeKeyHash xor (badgeKeyHash ushr 32)).toInt()
            val badgeLocalMap = composer.l()
            val badgeMaterialized = rj3.C(composer, badgeModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, badgePolicy)
            ComposerNodeUtils.j(setLocalMap, composer, badgeLocalMap)
            ev0.D(badgeKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, badgeMaterialized)
            qf4.b(number, null, colors.e, AacTextUnits.i(12), AacFontWeights.s, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131026)
            composer.p(true)
            val textPolicy = uz.a(SpacedAlignedArrangement(4.0f, Alignment.START), q7.A, composer, 6)
            val textKeyHash = composer.T
            val textKey = (textKeyHash xor (textKeyHash ushr 32)).toInt()
            val textLocalMap = composer.l()
            val textMaterialized = rj3.C(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, textPolicy)
            ComposerNodeUtils.j(setLocalMap, composer, textLocalMap)
            ev0.D(textKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, textMaterialized)
            qf4.b(title, null, colors.c, AacTextUnits.i(15), AacFontWeights.r, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131026)
            qf4.b(description, null, colors.d, AacTextUnits.i(12), null, null, 0L, null, AacTextUnits.i(17), 0, false, 0, 0, null, null,
                    composer, 3078, 6, 130034)
            composer.p(true)
            // Closes the outer row; the line before closes the text column.
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Stores the three strings and the original `changed` in an AacDrawHeaderRestart for the scope.
            scope.d = AacDrawHeaderRestart(number, title, description, changed, 6)
        }
    }

    // Height of 52sp in pixels plus 3px.
    @JvmStatic
    fun rowHeightPx(composer: Composer): Float {
        return (composer.j(AacDensityLocal.h) as Density).I(AacTextUnits.i(52)) + 3.0f
    }

    @JvmStatic
    fun SourceSettingsScreen(
        hasInstalledSources: Boolean,
        primaryModifier: Modifier,
        secondaryModifier: Modifier,
        onPrimaryClick: DispatchTask,
        onSecondaryClick: u11?,
        showGuide: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(-1339433776)
        // Each of the six arguments sets the upper or lower flag of its slot, ORed onto
        // `changed`, without checking whether the caller already filled the slot. Booleans are
        // compared with composer.g, modifiers with composer.f and callbacks with composer.h.
        val dirty = changed or (if (composer.g(hasInstalledSources)) 4 else 2) or
            (if (composer.f(primaryModifier)) 32 else 16) or
            (if (composer.f(secondaryModifier)) 256 else 128) or
            (if (composer.h(onPrimaryClick)) 2048 else 1024) or
            (if (composer.h(onSecondaryClick)) 16384 else 8192) or
            (if (composer.g(showGuide)) 131072 else 65536)
        // 0x12493 masks bit 0 plus the lower flags 2, 16, 128, 1024, 8192 and 65536; their sum
        // without bit 0 is 74898.
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
            }
            composer.q()
            val colors = composer.j(AuraTheme.b) as PrismColors
            val heroShape = AacCornerShapes.b(18.0f)
            val outerSpacing = pt4.C0(10.0f)
            val columnAlignment = q7.A
            // Opens the outer column. The nodes inside it nest as: hero row, text column, then
            // the welcome row and button row inside the text column, followed by DrawSpacer as
            // the hero row's second child.
            val outerPolicy = uz.a(outerSpacing, columnAlignment, composer, 6)
            val keyHash = composer.T
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val base = Modifier.INSTANCE
            val outerMaterialized = rj3.C(composer, base)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = LayoutNodes.g0
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = UiNode.SET
            ComposerNodeUtils.j(setMeasurePolicy, composer, outerPolicy)
            val setLocalMap = UiNode.SET
            ComposerNodeUtils.j(setLocalMap, composer, localMap)
            val setCompositeKey = UiNode.SET
            ComposerNodeUtils.j(setCompositeKey, composer, compositeKey)
            ComposerNodeUtils.i(composer)
            val setModifier = UiNode.SET
            ComposerNodeUtils.j(setModifier, composer, outerMaterialized)
            val heroBase = AacSizes.d(base, 1.0f)
            val background = colors.b
            val border = colors.g
            val gradientStart = ColorPacking.lerpColor(background, colors.h, 0.06f)
            val startColor = Color2(gradientStart)
            val endBackground = colors.b
            val heroModifier = AacPaddings.h0(
                li1.e(
                    AacBackgrounds.j(heroBase, AacGradients.p(CollectionFactory.listOf(arrayOf(startColor, Color2(endBackground))), 0.0f, 0.0f, 14), heroShape, 4),
                    1.0f,
                    border,
                    heroShape,
                ),
                24.0f,
                16.0f,
            )
            val rowAlignment = q7.y
            val heroPolicy = kq3.a(pt4.a, rowAlignment, composer, 48)
            val heroKeyHash = composer.T
            val heroKey = (heroKeyHash xor (heroKeyHash ushr 32)).toInt()
            val heroLocalMap = composer.l()
            val heroMaterialized = rj3.C(composer, heroModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, heroPolicy)
            ComposerNodeUtils.j(setLocalMap, composer, heroLocalMap)
            ev0.D(heroKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, heroMaterialized)
            val textColumnModifier = tl2.u(1.0f)
            val textPolicy = uz.a(pt4.C0(5.0f), columnAlignment, composer, 6)
            val textKeyHash = composer.T
            val textKey = (textKeyHash xor (textKeyHash ushr 32)).toInt()
            val textLocalMap = composer.l()
            val textMaterialized = rj3.C(composer, textColumnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, textPolicy)
            ComposerNodeUtils.j(setLocalMap, composer, textLocalMap)
            ev0.D(textKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, textMaterialized)
            val welcomePolicy = kq3.a(pt4.C0(7.0f), rowAlignment, composer, 54)
            val welcomeKeyHash = composer.T
            val welcomeKey = (welcomeKeyHash xor (welcomeKeyHash ushr 32)).toInt()
            val welcomeLocalMap = composer.l()
            val welcomeMaterialized = rj3.C(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, welcomePolicy)
            ComposerNodeUtils.j(setLocalMap, composer, welcomeLocalMap)
            ev0.D(welcomeKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, welcomeMaterialized)
            AacSpacer.a(composer, AacBackgrounds.k(AacSizes.j(base, 5.0f), colors.e, AacCornerShapes.a))
            qf4.b("\u6b22\u8fce\u6765\u5230 PrismAura", null, colors.e, AacTextUnits.i(12), null, null, AacTextUnits.h(0.6), null, 0L, 0,
                    false, 0, 0, null, null, composer, 12585990, 0, 130930)
            composer.p(true)
            // The headline, body text and both button labels all switch on
            // hasInstalledSources.
            val headline = if (hasInstalledSources) {
                "\u542f\u7528\u97f3\u6e90\uff0c\u7ee7\u7eed\u542c\u6b4c"
            } else {
                "\u5148\u6dfb\u52a0\u97f3\u6e90\uff0c\u5f00\u59cb\u542c\u6b4c"
            }
            val headlineColor = colors.c
            val headlineSize = AacTextUnits.i(28)
            val headlineSpacing = AacTextUnits.h(-0.6)
            val bold = AacFontWeights.r
            qf4.b(headline, null, headlineColor, headlineSize, bold, null, headlineSpacing, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 130898)
            qf4.b(
                if (hasInstalledSources) {
                    "\u5df2\u5b89\u88c5\u7684\u97f3\u6e90\u5747\u5df2\u505c\u7528\uff0c\u53ef\u5728\u8bbe\u7f6e\u4e2d\u91cd\u65b0\u542f\u7528\u3002"
                } else {
                    "\u97f3\u6e90\u8fde\u63a5\u97f3\u4e50\u670d\u52a1\u3002\u6dfb\u52a0\u540e\uff0c\u5c31\u80fd\u63a2\u7d22\u5b83\u63d0\u4f9b\u7684\u6b4c\u66f2\u548c\u6b4c\u5355\u3002"
                },
                null, colors.d, AacTextUnits.i(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
            )
            AacSpacer.a(composer, AacSizes.f(base, 3.0f))
            val buttonSpacing = pt4.C0(12.0f)
            val buttonRowAlignment = q7.x
            val buttonPolicy = kq3.a(buttonSpacing, buttonRowAlignment, composer, 6)
            val buttonKeyHash = composer.T
            val buttonKey = (buttonKeyHash xor (buttonKeyHash ushr 32)).toInt()
            val buttonLocalMap = composer.l()
            val buttonMaterialized = rj3.C(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, buttonPolicy)
            ComposerNodeUtils.j(setLocalMap, composer, buttonLocalMap)
            ev0.D(buttonKey, composer, setCompositeKey, composer)
            ComposerNodeUtils.j(setModifier, composer, buttonMaterialized)
            // Moves onPrimaryClick's slot from bits 10-12 down to 4-6 and primaryModifier's
            // from 4-6 up to 7-9, matching their second and third positions in AuraTheme.l. 0xc00
            // marks the constant `true` in the fourth position.
            AuraTheme.l(if (hasInstalledSources) "\u7ba1\u7406\u97f3\u6e90" else "\u6dfb\u52a0\u97f3\u6e90", onPrimaryClick,
                    primaryModifier, true, false, null, null, null, null, 0.0f, false, false, composer,
                    ((dirty shr 6) and 0x70) or 0xc00 or ((dirty shl 3) and 0x380), 0, 8176)
            // onSecondaryClick's slot shifts from bits 13-15 down to 4-6, and
            // secondaryModifier's slot already sits at 0x380.
            AuraTheme.l(if (hasInstalledSources) "\u67e5\u770b\u4f7f\u7528\u6307\u5357" else "\u6211\u8fd8\u6ca1\u6709\u97f3\u6e90",
                    onSecondaryClick, secondaryModifier, false, false, null, null, null, null, 0.0f, false, false,
                    composer, ((dirty shr 9) and 0x70) or (dirty and 0x380), 0, 8184)
            // Closes the button row, and the next call closes the text column.
            composer.p(true)
            composer.p(true)
            DrawSpacer(0, composer)
            // Closes the hero row, whose children are the text column and the DrawSpacer card.
            composer.p(true)
            // Both branches open a group through composer.b0 with different keys. The shared
            // composer.p(false) after them closes whichever group was opened.
            if (!hasInstalledSources && showGuide) {
                composer.b0(-336591240)
                qf4.b("\u4e09\u6b65\u5f00\u59cb\u542c\u6b4c", null, colors.c, AacTextUnits.i(18), bold, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199686, 0, 131026)
                val stepsModifier = AacFocusGroup.S(AacSizes.d(base, 1.0f))
                val stepsPolicy = kq3.a(pt4.C0(10.0f), buttonRowAlignment, composer, 6)
                val stepsKeyHash = composer.T
                val stepsKey = (stepsKeyHash xor (stepsKeyHash ushr 32)).toInt()
                val stepsLocalMap = composer.l()
                val stepsMaterialized = rj3.C(composer, stepsModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, stepsPolicy)
                ComposerNodeUtils.j(setLocalMap, composer, stepsLocalMap)
                ev0.D(stepsKey, composer, setCompositeKey, composer)
                ComposerNodeUtils.j(setModifier, composer, stepsMaterialized)
                // Each card gets 3510, which makes DrawHeader's masked check come out false,
                // as traced there.
                DrawHeader("01", "\u627e\u5230\u53ef\u4fe1\u7684\u97f3\u6e90",
                        "\u5230\u53ef\u4fe1\u7684 MusicFree \u63d2\u4ef6\u4f5c\u8005\u4e3b\u9875\uff0c\u590d\u5236\u63d2\u4ef6\u6216\u8ba2\u9605\u5730\u5740\u3002",
                        composer, 3510)
                DrawHeader("02", "\u6dfb\u52a0\u5230\u7535\u89c6",
                        "\u8fdb\u5165\u8bbe\u7f6e \u2192 \u97f3\u6e90\u3002\u957f\u5730\u5740\u53ef\u4ee5\u7528\u624b\u673a\u626b\u7801\u4ee3\u586b\u3002",
                        composer, 3510)
                DrawHeader("03", "\u5f00\u59cb\u63a2\u7d22\u97f3\u4e50",
                        "\u6253\u5f00\u641c\u7d22\uff0c\u8f93\u5165\u6b4c\u540d\u6216\u6b4c\u624b\uff0c\u9009\u4e2d\u6b4c\u66f2\u6309\u786e\u5b9a\u64ad\u653e\u3002",
                        composer, 3510)
                composer.p(true)
                // A thin full-width divider tinted from the border colour at 0.65 and shaped
                // with cardShape separates the steps row from the explanation block.
                AacSpacer.a(composer, AacBackgrounds.k(AacSizes.f(AacSizes.d(base, 1.0f), 1.0f), Color2.copyWithAlpha(0.65f, border), cardShape))
                val guideModifier = AacPaddings.i0(base, 2.0f, 0.0f, 2)
                val guidePolicy = uz.a(pt4.C0(3.0f), columnAlignment, composer, 6)
                val guideKeyHash = composer.T
                val guideKey = (guideKeyHash xor (guideKeyHash ushr 32)).toInt()
                val guideLocalMap = composer.l()
                val guideMaterialized = rj3.C(composer, guideModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, guidePolicy)
                ComposerNodeUtils.j(setLocalMap, composer, guideLocalMap)
                ev0.D(guideKey, composer, setCompositeKey, composer)
                ComposerNodeUtils.j(setModifier, composer, guideMaterialized)
                qf4.b("\u97f3\u6e90\u662f\u4ec0\u4e48\uff1f", null, colors.e, AacTextUnits.i(16), AacFontWeights.s, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199686, 0, 131026)
                qf4.b("\u97f3\u6e90\u662f\u5e2e PrismAura \u4ece\u97f3\u4e50\u670d\u52a1\u91cc\u627e\u6b4c\u3001\u64ad\u653e\u6b4c\u66f2\u7684\u63d2\u4ef6\u3002\u6dfb\u52a0\u65f6\u8bf7\u7528\u63d2\u4ef6\u4f5c\u8005\u63d0\u4f9b\u7684\u5730\u5740\u3002",
                        null, colors.c, AacTextUnits.i(14), null, null, 0L, null, AacTextUnits.i(20), 0, false, 0, 0, null, null,
                        composer, 3078, 6, 130034)
                composer.p(true)
            } else {
                composer.b0(-391337860)
            }
            composer.p(false)
            // Closes the outer column opened at the top of the drawing branch.
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Stores every argument plus the original `changed` in an AacSourceSettingsRestart when composer.t
            // returns a scope.
            scope.d = AacSourceSettingsRestart(hasInstalledSources, primaryModifier, secondaryModifier, onPrimaryClick, onSecondaryClick,
                    showGuide, changed)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(stream: InputStream, length: Int): ByteArray? {
        val bytes = ByteArray(length)
        var offset = 0
        while (offset < length) {
            // InputStream.read may return fewer bytes than asked for, so the loop keeps asking
            // for the remaining length - offset until the array is full.
            val read = stream.read(bytes, offset, length - offset)
            // -1 marks end of stream, reached before `length` bytes arrived.
            if (read < 0) {
                Logger2.illegalState(AacNumberText.y(length, "Not enough bytes to read: "))
                return null
            }
            offset += read
        }
        return bytes
    }

    @JvmField
    val defaultShape: ShapeSpec

    @JvmStatic
    fun LinkCard(
        title: String,
        subtitle: String?,
        description: String?,
        label: String,
        imageUrl: String,
        modifier: Modifier?,
        highlighted: Boolean,
        onClick: Action0?,
        onLinkClick: Action1?,
        trailing: ComposableContent?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-652479611)
        // Change flags for the parameters that take part in skipping
        val dirty = changed or
            (if (composer.changed(title)) 4 else 2) or
            (if (composer.changed(subtitle)) 32 else 16) or
            (if (composer.changed(description)) 256 else 128) or
            (if (composer.changed(label)) 2048 else 1024) or
            (if (composer.changed(imageUrl)) 16384 else 8192) or
            (if (composer.changedBoolean(highlighted)) 1048576 else 524288) or
            (if (composer.changedInstance(onClick)) 8388608 else 4194304) or
            (if (composer.changedInstance(onLinkClick)) 67108864 else 33554432)
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            val colors = composer.consume(AppTheme.localColors) as AppColors
            val shape = ShapeFactory.roundedDp(20.0f)
            val isRemote = imageUrl.startsWith("http://", false) || imageUrl.startsWith("https://", false)
            val image = AppTheme.rememberRemoteImage(imageUrl, null, composer, ((dirty shr 12) and 0xe) or 0x30)
            val currentOnClick = StateHelpers.rememberUpdated(onClick, composer)
            UiKit.container(
                BoxLayout.fillWidth(modifier, 1.0f),
                null,
                ComposeHelpers.composableLambda(
                    1475689051,
                    LinkCardContent(
                        shape,
                        colors,
                        isRemote,
                        image,
                        title,
                        description,
                        label,
                        onLinkClick,
                        trailing,
                        onClick,
                        currentOnClick,
                        subtitle,
                        highlighted,
                    ),
                    composer,
                ),
                composer,
                3072,
                6,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LinkCardRestart(
                title,
                subtitle,
                description,
                label,
                imageUrl,
                modifier,
                highlighted,
                onClick,
                onLinkClick,
                trailing,
                changed,
            )
        }
    }

    @JvmStatic
    fun searchBeyondBounds(focusNode: FocusNode, direction: Int, block: Action1?): Any? {
        if (!focusNode.node.isAttached) {
            Failures.illegalState("visitAncestors called on an unattached node")
        }
        var current: ModNode? = focusNode.node.parent
        var layoutNode: LayoutNodeItem? = NodeTraversal.requireLayoutNode(focusNode)
        var found: ModNode? = null
        // Walk up the ancestors looking for the nearest focus node (kind 0x400)
        outer@ while (true) {
            if (layoutNode == null) {
                found = null
                break
            }
            if (((layoutNode.nodes.head as ModNode).aggregateChildKindSet and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        found = current
                        var stack: NodeStack? = null
                        while (found != null) {
                            if (found is FocusNode) {
                                break@outer
                            }
                            if ((found.kindSet and 0x400) != 0 && found is DelegatingModNode) {
                                var child: ModNode? = (found as DelegatingModNode).delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            found = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<ModNode>(16))
                                            }
                                            if (found != null) {
                                                stack.add(found)
                                                found = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            found = NodeTraversal.pop(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            if (layoutNode != null) {
                val chain: NodeChain? = layoutNode.nodes
                if (chain != null) {
                    current = chain.tail as TailNode
                    continue
                }
            }
            current = null
        }
        val target = found as FocusNode?
        if (target == null ||
            !UiKit.areEqual(NodeTraversal.beyondBoundsHandler(target), NodeTraversal.beyondBoundsHandler(focusNode))
        ) {
            val handler = NodeTraversal.beyondBoundsHandler(focusNode)
            if (handler != null) {
                // Focus directions 1 and 2 swap; the others map to themselves
                val layoutDirection = when (direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    1 -> 2
                    2 -> 1
                    else -> {
                        UiSupport.fail("Unsupported direction for beyond bounds layout")
                        return null
                    }
                }
                return handler.searchBeyond(layoutDirection, block)
            }
        }
        return null
    }

    @JvmStatic
    fun SectionHeader(
        title: String,
        actionLabel: String?,
        onAction: Action0?,
        modifier: Modifier?,
        large: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var isLarge = large
        composer.startRestartGroup(1003729728)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(actionLabel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        val largeDefaulted = defaults and 0x10
        if (largeDefaulted != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isLarge)) 16384 else 8192)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (largeDefaulted != 0) {
                isLarge = false
            }
            val colors = composer.consume(AppTheme.localColors) as AppColors
            val base = BaseModifier.empty
            val padded = if (isLarge) {
                UiKit.paddingEdges(BoxLayout.fillWidth(base, 1.0f), 0.0f, 84.0f, 0.0f, 0.0f, 13)
            } else {
                UiKit.paddingEdges(base, 6.0f, 4.0f, 0.0f, 0.0f, 12)
            }
            val horizontal = if (isLarge) ComposeUiConstants.centerAlignment else ComposeUiConstants.startAlignment
            val policy = ColumnPolicies.measurePolicy(Arrangements.top, horizontal, composer, 0)
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = Closeables.materialize(composer, padded)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeItem.constructorFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(NodeSetters.SET_MEASURE_POLICY, composer, policy)
            NodeUpdater.update(NodeSetters.SET_LOCALS, composer, localMap)
            NodeUpdater.update(NodeSetters.SET_KEY_HASH, composer, hash)
            NodeUpdater.updateKey(composer)
            NodeUpdater.update(NodeSetters.SET_MODIFIER, composer, materialized)
            val textColor = colors.foreground
            val fontSize = TextUnits.sp(if (isLarge) 15 else 12)
            val align = if (isLarge) 3 else 5
            TextLayouts.basicText(
                title, null, textColor, fontSize, null, null, 0L, TextAlignValue(align), 0L, 0, false, 0, 0,
                null, null, composer, dirty and 0xe, 0, 130546,
            )
            if (actionLabel != null && onAction != null) {
                composer.startReplaceGroup(-2049367301)
                Spacers.spacer(composer, BoxLayout.height(base, if (isLarge) 18.0f else 10.0f))
                AppTheme.actionButton(
                    actionLabel, onAction, modifier, isLarge, false, null, null, null, null, 0.0f, false, false,
                    composer, (dirty shr 3) and 0x1ffe, 0, 8176,
                )
            } else {
                composer.startReplaceGroup(-2068004904)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionHeaderRestart(title, actionLabel, onAction, modifier, isLarge, changed, defaults)
        }
    }

    @JvmStatic
    fun skipHeaderFlags(reader: BitReader) {
        reader.skipBits(3)
        reader.skipBits(8)
        val hasFirst = reader.readBit()
        val hasSecond = reader.readBit()
        if (hasFirst) {
            reader.skipBits(5)
        }
        if (hasSecond) {
            reader.skipBits(6)
        }
    }

    @JvmStatic
    fun HeroCard(
        item: MediaItem?,
        actions: ActionSet?,
        style: HeroStyle?,
        modifier: Modifier?,
        isPlaying: Boolean,
        isLoading: Boolean,
        showControls: Boolean,
        onClick: Action0?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(950020910)
        val dirty = changed or
            (if (composer.changedInstance(item)) 4 else 2) or
            (if (composer.changedInstance(actions)) 32 else 16) or
            (if (composer.changed(style)) 256 else 128) or
            (if (composer.changed(modifier)) 2048 else 1024) or
            (if (composer.changedBoolean(isPlaying)) 16384 else 8192) or
            (if (composer.changedBoolean(isLoading)) 131072 else 65536) or
            (if (composer.changedBoolean(showControls)) 1048576 else 524288) or
            (if (composer.changedInstance(onClick)) 8388608 else 4194304)
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val colors = composer.consume(AppTheme.localColors) as AppColors
            val performance = composer.consume(AppTheme.localPerformance) as PerformanceMode
            val animationsEnabled = composer.consume(AppTheme.localAnimations) as Boolean
            val shape = ShapeFactory.roundedDp(18.0f)
            val palette = AppTheme.rememberPalette(item, composer)
            val invalid = composer.changed(item?.artworkKey()) or composer.changed(palette)
            var cached = composer.rememberedValue()
            if (invalid || cached === EmptyMarker.marker) {
                // The first palette entry, if any, tints the card
                val first = if (item != null) CollectionHelpers.firstOrNull(palette) as Int? else null
                cached = if (first != null) ColorValue(toColorLong(first)) else null
                composer.updateRememberedValue(cached)
            }
            val accent = cached as ColorValue?
            val washColor = ColorAnimations.animate(
                if (accent != null) accent.value else ColorValue.transparent,
                UiFactories.tween(
                    if (performance != PerformanceMode.Lite && animationsEnabled) 650 else 0,
                    2,
                    Easings.standard,
                ),
                "hero wash",
                composer,
            )
            UiKit.container(
                BoxLayout.heightRange(BoxLayout.fillWidth(modifier, 1.0f), 172.0f, 0.0f, 2),
                null,
                ComposeHelpers.composableLambda(
                    -1969033468,
                    HeroCardContent(
                        style,
                        shape,
                        colors,
                        performance,
                        item,
                        isPlaying,
                        actions,
                        onClick,
                        washColor,
                        showControls,
                        isLoading,
                    ),
                    composer,
                ),
                composer,
                3072,
                6,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = HeroCardRestart(
                item,
                actions,
                style,
                modifier,
                isPlaying,
                isLoading,
                showControls,
                onClick,
                changed,
            )
        }
    }

    @JvmStatic
    fun skipBlockData(reader: BitReader) {
        val mode = reader.readBits(2)
        if (mode == 0) {
            reader.skipBits(6)
            return
        }
        val count = readVarBits(reader, 5, 8, 16) + 1
        if (mode == 1) {
            reader.skipBits(count * 7)
            return
        }
        if (mode == 2) {
            val fine = reader.readBit()
            val step = if (fine) 1 else 5
            val indexBits = if (fine) 7 else 5
            val angleBits = if (fine) 8 else 6
            var index = 0
            while (index < count) {
                var angle: Int
                if (reader.readBit()) {
                    reader.skipBits(7)
                    angle = 0
                } else {
                    if (reader.readBits(2) == 3 && reader.readBits(indexBits) * step != 0) {
                        reader.skipBit()
                    }
                    angle = reader.readBits(angleBits) * step
                    if (angle != 0 && angle != 180) {
                        reader.skipBit()
                    }
                    reader.skipBit()
                }
                // A flagged entry with an angle other than 0 or 180 also covers the next one
                if (angle != 0 && angle != 180 && reader.readBit()) {
                    index++
                }
                index++
            }
        }
    }

    @JvmStatic
    fun FilterChip(
        label: String,
        count: Int,
        selected: Boolean,
        onClick: Action0,
        modifier: Modifier?,
        onLongClick: Action0?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1337785504)
        val dirty = changed or
            (if (composer.changed(label)) 4 else 2) or
            (if (composer.changedInt(count)) 32 else 16) or
            (if (composer.changedBoolean(selected)) 256 else 128) or
            (if (composer.changedInstance(onClick)) 2048 else 1024) or
            (if (composer.changed(modifier)) 16384 else 8192) or
            (if (composer.changedInstance(onLongClick)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val colors = composer.consume(AppTheme.localColors) as AppColors
            val shape = ShapeFactory.roundedPercent(50)
            val background = UiFactories.background(
                ComposeHelpers.clip(
                    ModifierEffects.outlined(BoxLayout.height(modifier, 42.0f), shape, 1.0f, null, composer, 384, 4),
                    shape,
                ),
                if (selected) ColorValue.withAlpha(0.1f, colors.accent) else ColorValue.transparent,
                defaultShape,
            )
            val selectedChanged = (dirty and 0x380) == 256
            var semanticsBlock = composer.rememberedValue()
            if (selectedChanged || semanticsBlock === EmptyMarker.marker) {
                semanticsBlock = SelectionSemantics(5, selected)
                composer.updateRememberedValue(semanticsBlock)
            }
            val content = UiKit.paddingAxes(
                ModifierEffects.clickable(
                    SemanticsModifiers.semantics(background, false, semanticsBlock as Action1),
                    onClick,
                    onLongClick,
                    null,
                    false,
                    composer,
                    ((dirty shr 6) and 0x70) or ((dirty shr 9) and 0x380),
                    12,
                ),
                16.0f,
                0.0f,
                2,
            )
            val vertical = Alignment.CENTER
            val policy = RowPolicies.measurePolicy(SpacedAlignedArrangement(6.0f, Alignment.START), vertical, composer, 54)
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = Closeables.materialize(composer, content)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodeItem.constructorFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(NodeSetters.SET_MEASURE_POLICY, composer, policy)
            NodeUpdater.update(NodeSetters.SET_LOCALS, composer, localMap)
            NodeUpdater.update(NodeSetters.SET_KEY_HASH, composer, hash)
            NodeUpdater.updateKey(composer)
            NodeUpdater.update(NodeSetters.SET_MODIFIER, composer, materialized)
            TextLayouts.basicText(
                label, null, if (selected) colors.accent else colors.foreground, TextUnits.sp(15),
                if (selected) TextWeight.EMPHASIS else TextWeight.MEDIUM, null, 0L, null, 0L, 0, false, 1, 0,
                null, null, composer, (dirty and 0xe) or 0xc00, 3072, 122834,
            )
            if (count > 0) {
                composer.startReplaceGroup(-1572663279)
                TextLayouts.basicText(
                    count.toString(), null,
                    if (selected) colors.muted else ColorValue.withAlpha(0.7f, colors.foreground),
                    TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072,
                    122866,
                )
            } else {
                composer.startReplaceGroup(-1527671522)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FilterChipRestart(label, count, selected, onClick, modifier, onLongClick, changed)
        }
    }

    @JvmStatic
    fun pruneList(list: MutableList<Any?>, filter: ElementFilter, start: Int, end: Int) {
        // Drop filtered entries after end, then everything in [start, end)
        for (index in list.size - 1 downTo end + 1) {
            if (filter.apply(list[index])) {
                list.removeAt(index)
            }
        }
        for (index in end - 1 downTo start) {
            list.removeAt(index)
        }
    }

    @JvmStatic
    fun TitledSection(title: String, content: ComposableContent?, composer: Composer, changed: Int) {
        composer.startRestartGroup(2059963999)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val colors = composer.consume(AppTheme.localColors) as AppColors
            UiKit.container(
                UiKit.paddingEdges(BoxLayout.fillWidth(BaseModifier.empty, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7),
                null,
                ComposeHelpers.composableLambda(-79759543, IndexedContent(colors, title, content, 1), composer),
                composer,
                3078,
                6,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = IndexedRestart(title, content, changed, 5)
        }
    }

    @JvmStatic
    fun mixHash(value: Int): Int {
        return ((value * -862048943L).toInt().rotateLeft(15) * 461845907L).toInt()
    }

    @JvmField
    val metadataPrefix = byteArrayOf(-75, 0, 60, 0, 1, 4)

    /**
     * Of these static vals, only defaultBrush is read in this class, by SearchPlaceholder for
     * the icon and tag backgrounds.
     */
    @JvmField
    val defaultContent: ComposableLambda2

    @JvmField
    val firstSpec: AacTextStyle

    @JvmField
    val secondSpec: AacTextStyle

    @JvmField
    val sharedStyle: AacTextStyle

    @JvmField
    val nodeConstructor: NodeConstructor

    @JvmField
    val sharedConfig: Any

    /**
     * Draws one Song row; defaultsMask bit 0x10 marks onClick as defaulted and bit 0x40 marks
     * showKindTag as defaulted, and flags carries the caller's three-bit slot per parameter.
     */
    @JvmStatic
    fun DrawCard(
        playlist: Song,
        artColorScheme: Int,
        isNowPlaying: Boolean,
        modifier: Modifier,
        onClick: u11?,
        isSelected: Boolean,
        showKindTag: Boolean,
        contentStyle: String,
        onDelete: u11,
        composer: Composer,
        flags: Int,
        defaultsMask: Int
    ) {
        // Both are reassigned when defaults apply, and the restart object at the end receives
        // these values, not the raw parameters.
        var resolvedClick: u11? = onClick
        var showMvTag = showKindTag

        composer.d0(857494410)
        // Change-tracking bits for each parameter
        var dirty = if ((flags and 6) == 0) (if (composer.h(playlist)) 4 else 2) or flags else flags
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.d(artColorScheme)) 32 else 16)
        }
        if ((flags and 0x180) == 0) {
            dirty = dirty or (if (composer.g(isNowPlaying)) 256 else 128)
        }
        if ((flags and 0xC00) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        // A defaulted onClick skips its check and sets both bits of its slot (0x6000), so the
        // slot never reads as holding only its lower bit.
        val compilerEntry = (defaultsMask and 0x10) != 0
        if (compilerEntry) {
            dirty = dirty or 0x6000
        } else if ((flags and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(resolvedClick)) 16384 else 8192)
        }
        if ((flags and 0x30000) == 0) {
            dirty = dirty or (if (composer.g(isSelected)) 131072 else 65536)
        }
        val chainReference = (defaultsMask and 0x40) != 0
        if (chainReference) {
            dirty = dirty or 0x180000
        } else if ((flags and 0x180000) == 0) {
            dirty = dirty or (if (composer.g(showMvTag)) 1048576 else 524288)
        }
        if ((flags and 0xC00000) == 0) {
            dirty = dirty or (if (composer.f(contentStyle)) 8388608 else 4194304)
        }
        // The onDelete slot sits at bits 25-26, the last of the nine.
        val dirty4 = if ((flags and 0x6000000) == 0) dirty or (if (composer.h(onDelete)) 67108864 else 33554432) else dirty

        // The mask 0x2492493 keeps bit 0 and the lower bit of each slot, and 38347922 is that
        // mask minus bit 0. The second argument is therefore false only when bit 0 is clear
        // and all nine slots hold only their lower bit. An example is every check returning
        // false with flags 0.
        if (composer.S(dirty4 and 1, (dirty4 and 0x2492493) != 38347922)) {
            composer.X()
            // The defaults for onClick and showKindTag are applied only on the else path, that
            // is when flags bit 0 is clear or composer.B() returns true.
            if ((flags and 1) != 0 && !composer.B()) {
                composer.V()
            } else {
                if (compilerEntry) resolvedClick = null
                if (chainReference) showMvTag = false
            }
            composer.q()

            // Both casts throw ClassCastException if the values read for AuraTheme.b or ch0.a are of
            // another type.
            val colors = composer.j(AuraTheme.b) as PrismColors
            val alwaysShowMore = (composer.j(ch0.a) as bh0).b
            // The holder is built with AacStates.q(false) only when P() returns the EmptyMarker.marker sentinel,
            // and is then passed to l0. The same sentinel test guards every cached value
            // below.
            var highlightedHolder = composer.P()
            val empty = EmptyMarker.marker
            if (highlightedHolder === empty) {
                highlightedHolder = AacStates.q(false)
                composer.l0(highlightedHolder)
            }
            // highlighted is read again at the index text and at the title rather than through
            // isHighlighted, so those two reads are made where they occur.
            val highlighted = highlightedHolder as MutableState<Any?>
            val interactionHolder = composer.P()
            val interactionSource = (if (interactionHolder === empty) ev0.w(composer) else interactionHolder) as InteractionTracker
            val hovered = AacHoverState.m(interactionSource, composer)
            // The sized and padded modifier is chained with interactionSource, the same source
            // AacHoverState.m turned into hovered.
            val hoverModifier = AacHover.B(AacSizes.f(AacSizes.d(modifier, 1.0f), 52.0f), interactionSource)
            var highlightCallback = composer.P()
            if (highlightCallback === empty) {
                // AacRowCallback is reused throughout both functions with different integer second
                // arguments (4, 5, 6, 7, 9). Here it wraps the highlighted holder and is built
                // only once.
                highlightCallback = AacRowCallback(highlighted, 4)
                composer.l0(highlightCallback)
            }
            val trackedModifier = AacOffsetAndFocus.v0(hoverModifier, highlightCallback as ValueCallback)
            val isHighlighted = highlighted.value as Boolean
            // A row that is playing passes 0.48f to AacCardEffects.m; any other row passes 0.0f.
            val rowModifier = AacCardEffects.m(trackedModifier, isHighlighted, if (isNowPlaying) 0.48f else 0.0f, false, 8.0f, composer, 24576, 4)
            // Shifting by 21 moves the contentStyle slot (bits 22-23) to bits 1-2 and the
            // onDelete slot (bits 25-26) to bits 4-5. The masks 0xe and 0x70 then place them
            // in the first and second argument slots of the callee.
            val shiftedDirty = dirty4 shr 21
            val clickableModifier = AacPaddings.i0(
                AacCardEffects.w(rowModifier, onDelete, resolvedClick, null, false, composer, (shiftedDirty and 0x70) or ((dirty4 shr 6) and 0x380), 12),
                12.0f, 0.0f, 2
            )
            val centerVertically = q7.y
            val start = pt4.a

            // Outer row node
            val rowPolicy = kq3.a(start, centerVertically, composer, 48)
            val rowKey = composer.T
            // Folds the upper 32 bits of composer.T into the lower 32 before narrowing to Int;
            // every node below repeats this fold.
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = rj3.C(composer, clickableModifier)
            composer.f0()
            val inserting = composer.S
            val factory = LayoutNodes.g0
            // The factory LayoutNodes.g0 is passed to k only while composer.S is true; otherwise o0
            // runs. Every node opened later makes the same choice.
            if (inserting) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = UiNode.SET
            ComposerNodeUtils.j(setMeasurePolicy, composer, rowPolicy)
            val setLocals = UiNode.SET
            ComposerNodeUtils.j(setLocals, composer, rowLocals)
            val setCompositeKeyHash = UiNode.SET
            ComposerNodeUtils.j(setCompositeKeyHash, composer, rowHash)
            // Only the outermost node calls ComposerNodeUtils.i between the key hash and the modifier;
            // nested nodes instead hand their key hash to ev0.D.
            ComposerNodeUtils.i(composer)
            val setModifier = UiNode.SET
            ComposerNodeUtils.j(setModifier, composer, rowMaterialized)
            val base = Modifier.INSTANCE

            // Each branch opens with b0 under its own key and closes with p(false). A node
            // opened with f0 is closed with p(true), so moving a node means moving both of its
            // calls.
            if (isNowPlaying) {
                composer.b0(1324470077)
                val indicatorModifier = AacSizes.m(base, 28.0f)
                val indicatorPolicy = ir.d(q7.o, false)
                val indicatorKey = composer.T
                val indicatorHash = (indicatorKey xor (indicatorKey ushr 32)).toInt()
                val indicatorLocals = composer.l()
                val indicatorMaterialized = rj3.C(composer, indicatorModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, indicatorPolicy)
                ComposerNodeUtils.j(setLocals, composer, indicatorLocals)
                ev0.D(indicatorHash, composer, setCompositeKeyHash, composer)
                ComposerNodeUtils.j(setModifier, composer, indicatorMaterialized)
                AuraTheme.j(colors.accent, null, 0.0f, 0.0f, false, composer, 0, 30)
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(1324472394)
                // Shows artColorScheme + 1 zero-padded to two digits: 0 gives "01" and 11
                // gives "12", while 99 and above print three or more digits. The text colour
                // is accent while highlighted and secondary otherwise.
                qf4.b(
                    String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(artColorScheme + 1), 1)), AacSizes.m(base, 28.0f),
                    if (highlighted.value as Boolean) colors.accent else colors.muted, AacTextUnits.i(12), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, AacTextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3120, 1572864,
                    65520
                )
                composer.p(false)
            }

            // (dirty4 and 0xe) passes the playlist slot through unchanged as the
            // first-argument slot of AuraTheme.h.
            AuraTheme.h(playlist, AacSizes.j(base, 38.0f), 6.0f, 128, composer, (dirty4 and 0xe) or 0xdb0)
            AacSpacer.a(composer, AacSizes.m(base, 10.0f))

            // Column holding the title row and the subtitle row
            val columnModifier = tl2.u(1.0f)
            val columnPolicy = uz.a(pt4.b, q7.A, composer, 0)
            val columnKey = composer.T
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = rj3.C(composer, columnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, columnPolicy)
            ComposerNodeUtils.j(setLocals, composer, columnLocals)
            ev0.D(columnHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, columnMaterialized)

            val titleRowPolicy = kq3.a(start, centerVertically, composer, 48)
            val titleRowKey = composer.T
            val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
            val titleRowLocals = composer.l()
            val titleRowMaterialized = rj3.C(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, titleRowPolicy)
            ComposerNodeUtils.j(setLocals, composer, titleRowLocals)
            ev0.D(titleRowHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, titleRowMaterialized)
            val title = playlist.title()
            // Title colour follows isNowPlaying, while the title's AacCardEffects.g modifier follows the
            // highlighted holder.
            val titleColor = if (isNowPlaying) colors.accent else colors.foreground
            val titleSize = AacTextUnits.i(15)
            if (!(1.0f > 0.0)) {
                AacArgumentCheck.a("invalid weight; must be greater than zero")
            }
            qf4.b(
                title,
                AacCardEffects.g(WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), highlighted.value as Boolean, composer),
                titleColor, titleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816
            )
            // The tag appears only when showMvTag is true and the song reports hasMv(). A
            // defaulted showKindTag is false, so callers must pass true explicitly to get the
            // tag.
            if (showMvTag && playlist.hasMv()) {
                tl2.q(composer, 1557764968, base, 6.0f, composer)
                val tagModifier = AacPaddings.h0(li1.e(base, 1.0f, Color2.copyWithAlpha(0.45f, colors.accent), AacCornerShapes.b(3.0f)), 4.0f, 1.0f)
                val tagPolicy = kq3.a(start, centerVertically, composer, 48)
                val tagKey = composer.T
                val tagHash = (tagKey xor (tagKey ushr 32)).toInt()
                val tagLocals = composer.l()
                val tagMaterialized = rj3.C(composer, tagModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, tagPolicy)
                ComposerNodeUtils.j(setLocals, composer, tagLocals)
                ev0.D(tagHash, composer, setCompositeKeyHash, composer)
                ComposerNodeUtils.j(setModifier, composer, tagMaterialized)
                kt.c("mv", AacSizes.j(base, 10.0f), colors.accent, composer, 54)
                AacSpacer.a(composer, AacSizes.m(base, 2.0f))
                qf4.b("MV", null, colors.accent, AacTextUnits.i(10), null, null, AacTextUnits.h(0.3), null, 0L, 0, false, 0, 0, null, null, composer,
                    12585990, 0, 130930)
                composer.p(true)
            } else {
                composer.b0(1528462838)
            }
            // This p(false) closes whichever branch ran above; the p(true) after it closes the
            // title row.
            composer.p(false)
            composer.p(true)

            // Children of this row are spaced by SpacedAlignedArrangement(5.0f, Alignment.START); the column's weight gives
            // the text the space the fixed-size siblings leave.
            val subtitleRowPolicy = kq3.a(SpacedAlignedArrangement(5.0f, Alignment.START), centerVertically, composer, 54)
            val subtitleRowKey = composer.T
            val subtitleRowHash = (subtitleRowKey xor (subtitleRowKey ushr 32)).toInt()
            val subtitleRowLocals = composer.l()
            val subtitleRowMaterialized = rj3.C(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, subtitleRowPolicy)
            ComposerNodeUtils.j(setLocals, composer, subtitleRowLocals)
            ev0.D(subtitleRowHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, subtitleRowMaterialized)
            kt.j(playlist.quality(), AacSizes.j(base, 12.0f), composer, 48)
            // The contentStyle string is drawn here as the subtitle, at most one line. Its
            // dirty slot arrives through shiftedDirty and 0xe.
            qf4.b(contentStyle, tl2.u(1.0f), colors.muted, AacTextUnits.i(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                (shiftedDirty and 0xe) or 0xc00, 3120, 120816)
            composer.p(true)
            // Closes the column that holds the title and subtitle rows.
            composer.p(true)

            val likeModifier = AacSizes.m(base, 24.0f)
            val center = q7.s
            val likePolicy = ir.d(center, false)
            val likeKey = composer.T
            val likeHash = (likeKey xor (likeKey ushr 32)).toInt()
            val likeLocals = composer.l()
            val likeMaterialized = rj3.C(composer, likeModifier)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, likePolicy)
            ComposerNodeUtils.j(setLocals, composer, likeLocals)
            ev0.D(likeHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, likeMaterialized)
            // The fixed 24-wide box is always emitted so the layout does not shift; the filled
            // heart inside appears only when isSelected is true.
            if (isSelected) {
                composer.b0(1762240701)
                val heartModifier = AacSizes.j(base, 18.0f)
                var heartSemantics = composer.P()
                if (heartSemantics === empty) {
                    // AacRowSemantics objects are cached once each, with argument 1 here and 2 for the
                    // more button.
                    heartSemantics = AacRowSemantics(1)
                    composer.l0(heartSemantics)
                }
                kt.c("heartFilled", gy3.a(heartModifier, false, heartSemantics as ValueCallback), colors.accent, composer, 6)
            } else {
                composer.b0(-1235377950)
            }
            composer.p(false)
            composer.p(true)

            val duration = playlist.duration()
            val durationModifier = AacSizes.m(base, 40.0f)
            val durationColor = colors.muted
            val durationSize = AacTextUnits.i(11)
            qf4.b(duration, durationModifier, durationColor, durationSize, null, null, 0L, TextAlignValue(6), 0L, 0, false, 1, 0, null,
                AacTextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3120, 1575936, 56816)

            // The "more" button shows while hovered, or always when the setting asks for it
            if (resolvedClick != null && (alwaysShowMore || hovered.value as Boolean)) {
                composer.b0(-1889034328)
                // clickState wraps resolvedClick, and both callbacks below are rebuilt
                // whenever composer.f(clickState) returns true as well as on the sentinel.
                val clickState = AacStates.u(resolvedClick, composer)
                val moreModifier = AacSizes.j(AacPaddings.k0(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), 36.0f)
                var moreSemantics = composer.P()
                if (moreSemantics === empty) {
                    moreSemantics = AacRowSemantics(2)
                    composer.l0(moreSemantics)
                }
                val clippedModifier = br2.B(kt.B(moreModifier, moreSemantics as ValueCallback), AacCornerShapes.a)
                val pointerModifier = li1.I(clippedModifier, rj3.n)
                val semanticsChanged = composer.f(clickState)
                var semanticsCallback = composer.P()
                if (semanticsChanged || semanticsCallback === empty) {
                    semanticsCallback = AacRowCallback(clickState, 9)
                    composer.l0(semanticsCallback)
                }
                val semanticModifier = gy3.a(pointerModifier, true, semanticsCallback as ValueCallback)
                val clickChanged = composer.f(clickState)
                var clickCallback = composer.P()
                if (clickChanged || clickCallback === empty) {
                    clickCallback = AacLatestClick(clickState, 28)
                    composer.l0(clickCallback)
                }
                val moreButtonModifier = AacCardEffects.l(semanticModifier, null, null, clickCallback as u11, composer, 0, 3)
                val morePolicy = ir.d(center, false)
                val moreKey = composer.T
                val moreHash = (moreKey xor (moreKey ushr 32)).toInt()
                val moreLocals = composer.l()
                val moreMaterialized = rj3.C(composer, moreButtonModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, morePolicy)
                ComposerNodeUtils.j(setLocals, composer, moreLocals)
                ev0.D(moreHash, composer, setCompositeKeyHash, composer)
                ComposerNodeUtils.j(setModifier, composer, moreMaterialized)
                val iconModifier = AacSizes.j(base, 16.0f)
                val iconColor: Long
                val iconAlpha: Float
                // A hovered button draws primary at 0.85 alpha. When alwaysShowMore keeps the
                // button visible without hover, it draws secondary at 0.62.
                if (hovered.value as Boolean) {
                    iconColor = colors.accent
                    iconAlpha = 0.85f
                } else {
                    iconColor = colors.muted
                    iconAlpha = 0.62f
                }
                kt.c("more", iconModifier, Color2.copyWithAlpha(iconAlpha, iconColor), composer, 54)
                composer.p(true)
            } else {
                composer.b0(-1919668900)
            }
            composer.p(false)
            // Closes the outermost row node opened at the top of the drawing branch.
            composer.p(true)
        } else {
            composer.V()
        }

        // Restart the group with the same arguments on recomposition
        val scope = composer.t()
        if (scope != null) {
            // The restart object gets resolvedClick and showMvTag after defaults, together
            // with the original flags and defaultsMask.
            scope.d = AacSongRowRestart(playlist, artColorScheme, isNowPlaying, modifier, resolvedClick, isSelected, showMvTag, contentStyle, onDelete, flags, defaultsMask)
        }
    }

    /**
     * Passes 0 to scrambleHash for null, so null and any object whose hashCode is 0 give the
     * same result.
     */
    @JvmStatic
    fun hashOf(o: Any?): Int {
        return scrambleHash(o?.hashCode() ?: 0)
    }

    /**
     * Draws one search-result card for kind. contentStyle selects the icon's corner treatment
     * and the subtitle fallback, and onClick is attached to the whole card.
     */
    @JvmStatic
    fun SearchPlaceholder(
        kind: ClosedMarker,
        contentStyle: String,
        onClick: u11,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        // imageUrl drives both whether an image is requested and when the loaded flag is
        // recreated.
        val keyword = kind.imageUrl

        composer.d0(1741816999)
        // Unlike DrawCard, the caller's changed bits are always ORed in and all four checks
        // always run. The slots start at bits 1, 4, 7 and 10.
        val dirty = changed or (if (composer.h(kind)) 4 else 2) or (if (composer.f(contentStyle)) 32 else 16) or (if (composer.h(onClick)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)

        // Mask 0x493 keeps bit 0 and each slot's lower bit, and 1170 equals 0x492. The test is
        // false only when bit 0 is clear and all four slots hold only their lower bit.
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val JavaUtil = composer.j(AuraTheme.b) as PrismColors
            val KotlinInjector = composer.j(AuraTheme.a) as PerformanceMode
            // The value chosen here is passed to br2.B and li1.e, so the clipped icon and its
            // outline always agree. "artist" selects AacCornerShapes.a, and every other contentStyle
            // selects AacCornerShapes.b(10.0f).
            val WinterLeaves: Shape = if (contentStyle == "artist") AacCornerShapes.a else AacCornerShapes.b(10.0f)

            val flow = composer.f(keyword)
            var emitter = composer.P()
            val neveranyMore = EmptyMarker.marker

            // openState is recreated as false whenever composer.f(keyword) returns true, not
            // only on the sentinel. joinScope below is created only on the sentinel.
            if (flow || emitter === neveranyMore) {
                emitter = AacStates.q(false)
                composer.l0(emitter)
            }

            val openState = emitter as MutableState<Any?>
            var themeResolver = composer.P()
            if (themeResolver === neveranyMore) {
                themeResolver = AacStates.q(false)
                composer.l0(themeResolver)
            }
            val joinScope = themeResolver as MutableState<Any?>

            val sizedModifier = AacCardEffects.j(AacSizes.f(modifier, 84.0f))
            val enumCellMessage = AacCardEffects.c
            val scaledModifier = AacCardEffects.d(sizedModifier, enumCellMessage, 1.022f, null, composer, 0x1B0, 4)
            var envelope = composer.P()
            if (envelope === neveranyMore) {
                // Mirrors DrawCard's highlight: AacRowCallback wraps joinScope, AacOffsetAndFocus.v0 attaches it, and
                // AacCardEffects.g later reads the same holder for the title.
                envelope = AacRowCallback(joinScope, 5)
                composer.l0(envelope)
            }

            val trackedModifier = AacOffsetAndFocus.v0(scaledModifier, envelope as ValueCallback)
            val animatedThemeColor = joinScope
            val themedModifier = AuraTheme.C(trackedModifier, enumCellMessage, JavaUtil, KotlinInjector, null, composer, 48, 120)
            val surfaceSafe = JavaUtil.accent

            // (dirty shr 3) and 0x70 moves the onClick slot from bits 7-8 to bits 4-5, the
            // second-argument slot of AacCardEffects.w.
            val paddedModifier = AacPaddings.g0(AacCardEffects.w(themedModifier, onClick, null, null, false, composer, ((dirty shr 3) and 0x70), 14), 10f)
            val rootBridge = q7.y
            val androidCompose = kq3.a(SpacedAlignedArrangement(12f, Alignment.START), rootBridge, composer, 54)

            // Outer row node
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = rj3.C(composer, paddedModifier)
            composer.f0()
            val inserting = composer.S
            val factory = LayoutNodes.g0
            if (inserting) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = UiNode.SET
            ComposerNodeUtils.j(setMeasurePolicy, composer, androidCompose)
            val setLocals = UiNode.SET
            ComposerNodeUtils.j(setLocals, composer, rowLocals)
            val setCompositeKeyHash = UiNode.SET
            ComposerNodeUtils.j(setCompositeKeyHash, composer, rowHash)
            // The row's children are spaced by SpacedAlignedArrangement(12f, Alignment.START), wider than DrawCard's 5.0f
            // subtitle spacing.
            ComposerNodeUtils.i(composer)
            val setModifier = UiNode.SET
            ComposerNodeUtils.j(setModifier, composer, rowMaterialized)
            val base = Modifier.INSTANCE

            val clippedIcon = br2.B(AacSizes.j(base, 64f), WinterLeaves)
            val iconBackground = Color2.copyWithAlpha(0.12f, surfaceSafe)
            val brush = defaultBrush
            val jBadge = AacBackgrounds.k(clippedIcon, iconBackground, brush)
            val iconModifier = li1.e(jBadge, 0.5f, Color2.copyWithAlpha(0.18f, surfaceSafe), WinterLeaves)
            val energized = ir.d(q7.s, false)
            val iconKey = composer.T
            val iconHash = (iconKey xor (iconKey ushr 32)).toInt()
            val iconLocals = composer.l()
            val iconMaterialized = rj3.C(composer, iconModifier)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, energized)
            ComposerNodeUtils.j(setLocals, composer, iconLocals)
            ev0.D(iconHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, iconMaterialized)

            // The initial stays until the image has loaded
            val vowel = !(openState.value as Boolean)
            // The initial is StringUtils.take(1, kind.title) in accent colour at size 24; it is drawn
            // while openState is false.
            if (vowel) {
                composer.b0(1344754937)
                qf4.b(StringUtils.take(1, kind.title), null, JavaUtil.accent, AacTextUnits.i(24), AacFontWeights.r, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            } else {
                composer.b0(-1313518491)
            }

            composer.p(false)

            // An image is requested at 192 only when StringUtils.isBlank(keyword) is false. Otherwise
            // openState is never handed to anything that could change it, so the initial
            // remains.
            val hasContent = !StringUtils.isBlank(keyword)
            if (hasContent) {
                composer.b0(-1262125110)
                val painter = AuraTheme.v(keyword, 192, null, composer, 432, 8)
                val fillModifier = AacSizes.b(1.0f)
                val stateChanged = composer.f(openState)
                var onAlpha = composer.P()
                if (stateChanged || onAlpha === neveranyMore) {
                    // Both callbacks wrap openState and are rebuilt whenever
                    // composer.f(openState) returns true, keeping them tied to the current
                    // holder.
                    onAlpha = AacRowCallback(openState, 6)
                    composer.l0(onAlpha)
                }

                val translate = onAlpha as ValueCallback
                val therapyAi = composer.f(openState)
                var highlightSafe = composer.P()
                if (therapyAi || highlightSafe === neveranyMore) {
                    highlightSafe = AacRowCallback(openState, 7)
                    composer.l0(highlightSafe)
                }

                AacRemoteImage.a(painter, null, fillModifier, null, translate, highlightSafe as ValueCallback, composer, 432, 64120)
            } else {
                // This else branch uses the same b0 key as the else branch of the initial.
                composer.b0(-1313518491)
            }

            composer.p(false)
            // Closes the icon box; the column that follows takes weight 1.0 with fill true, so
            // it uses the rest of the row.
            composer.p(true)

            val weightModifier = WeightModifier(1.0f, true)
            val columnPolicy = uz.a(SpacedAlignedArrangement(3f, Alignment.START), q7.A, composer, 6)
            val columnKey = composer.T
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = rj3.C(composer, weightModifier)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, columnPolicy)
            ComposerNodeUtils.j(setLocals, composer, columnLocals)
            ev0.D(columnHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, columnModifier)
            val singleAnimator = kind.title

            val titleColor = JavaUtil.accent
            val titleSize = AacTextUnits.i(14)
            val fontWeight = AacFontWeights.r
            qf4.b(singleAnimator, AacCardEffects.g(base, animatedThemeColor.value as Boolean, composer), titleColor, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784)

            var subtitle = kind.subtitle
            // A blank subtitle falls back by contentStyle. For example "album" yields "搜索专辑",
            // while any value other than "artist" or "album" yields "搜索歌单".
            if (StringUtils.isBlank(subtitle)) {
                subtitle = when {
                    contentStyle == "artist" -> "搜索歌手作品"
                    contentStyle == "album" -> "搜索专辑"
                    else -> "搜索歌单"
                }
            }

            qf4.b(subtitle, null, JavaUtil.muted, AacTextUnits.i(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)

            // The label pill reuses defaultBrush with accent at 0.1 alpha, clipped by
            // AacCornerShapes.a(50).
            val thirdValue = AacBackgrounds.k(br2.B(base, AacCornerShapes.a(50)), Color2.copyWithAlpha(0.1f, surfaceSafe), brush)
            val semantic = AacPaddings.h0(thirdValue, 6f, 1.5f)

            val tagPolicy = ir.d(q7.o, false)
            val tagKey = composer.T
            val tagHash = (tagKey xor (tagKey ushr 32)).toInt()
            val tagLocals = composer.l()
            val tagMaterialized = rj3.C(composer, semantic)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, tagPolicy)
            ComposerNodeUtils.j(setLocals, composer, tagLocals)
            ev0.D(tagHash, composer, setCompositeKeyHash, composer)
            ComposerNodeUtils.j(setModifier, composer, tagMaterialized)
            qf4.b(kind.label, null, JavaUtil.accent, AacTextUnits.i(11), fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834)

            // The three true arguments to ev0.G close the tag box, the column and the outer
            // row, in that order.
            ev0.G(composer, true, true, true)
        } else {
            composer.V()
        }

        // Restart the group with the same arguments on recomposition
        val scope = composer.t()
        if (scope != null) {
            // The restart object receives the caller's changed value rather than the computed
            // dirty mask.
            scope.d = AacSearchCardRestart(kind, contentStyle, onClick, modifier, changed)
        }
    }

    init {
        // The shared fields the pieces declared without a value: the rectangle for the card and
        // badge backgrounds, the default text styles, an empty content, the layout-node factory.
        defaultBrush = ShapeDefaults.RECTANGLE
        cardShape = ShapeDefaults.RECTANGLE
        defaultShape = ShapeDefaults.RECTANGLE
        defaultStyle = AacTextStyle()
        firstSpec = AacTextStyle()
        secondSpec = AacTextStyle()
        sharedStyle = AacTextStyle()
        defaultContent = composableContent
        nodeConstructor = LayoutNodes.g0
        sharedConfig = PerformanceMode.Full
    }

    /** A packed colour between start and stop (DisplayComponents' name for ColorPacking.lerpColor). */
    @JvmStatic
    fun lerp(start: Long, stop: Long, fraction: Float): Long = ColorPacking.lerpColor(start, stop, fraction)

    /** The rectangle shape, as DisplayComponents passes it to a background. */
    @JvmField
    val RECTANGLE: Shape = ShapeDefaults.RECTANGLE

    /** A canvas of modifier drawn by draw: the stand-in draws nothing, so it is one node. */
    @JvmStatic
    fun canvas(modifier: Modifier, draw: ComposableFunction, composer: Composer, changed: Int) {
        Emit.node(modifier)
    }

    /** itemCard under the name its Java callers use (ChartItemsContent, ContentSectionRenderer, CrashTraceListPage). */
    @JvmStatic
    fun DrawPlayerControls(
        title: String, coverSource: String, subtitle: String, modifier: Modifier, checked: Boolean?, compact: Boolean,
        secondaryAction: NoArgCallback?, active: Boolean?, onToggle: ValueCallback?, badgeText: String?, onClick: NoArgCallback,
        composer: Composer, changed: Int, defaults: Int
    ) = itemCard(title, coverSource, subtitle, modifier, checked, compact, secondaryAction, active, onToggle, badgeText, onClick, composer, changed, defaults)

    /** sectionHeader under the names its Java callers use (MainActivityActionHandler: DrawTrackRow; PlayerContentLambda2: B). */
    @JvmStatic
    fun DrawTrackRow(
        title: String, count: Int?, actionLabel: String, onAction: NoArgCallback, focusTarget: FocusTarget?, modifier: Modifier,
        secondaryLabel: String?, emphasized: Boolean, countSuffix: String, composer: Composer, changed: Int, defaults: Int
    ) = sectionHeader(title, count, actionLabel, onAction, focusTarget, modifier, secondaryLabel, emphasized, countSuffix, composer, changed, defaults)

    /**
     * A lazy list of the content's items (MainScreenContent's discover page): content declares
     * them on a LazyScopeBuilder, and they are composed in order under one node.
     */
    @JvmStatic
    fun SheetContainer(
        modifier: Modifier, state: ListScrollState?, contentPadding: Padding?, arrangement: SpacedAlignedArrangement?, flingBehavior: Any?,
        alignment: Any?, reverse: Boolean, userScroll: Any?, content: ComposableFunction, composer: Composer, changed: Int, defaults: Int,
    ) {
        val items = LazyScopeBuilder()
        content.invoke(items)
        Emit.node(modifier) { items.composeItems(composer) }
    }

    /**
     * A home shelf's row (ShellContentLambda): content declares the row's items on a
     * LazyScopeBuilder, and they are composed in order under one node of modifier.
     */
    @JvmStatic
    fun DrawScreen(
        modifier: Modifier, state: ListScrollState?, contentPadding: Padding?, arrangement: SpacedAlignedArrangement?, flingBehavior: Any?,
        alignment: Any?, reverse: Boolean, userScroll: Any?, content: ValueCallback, composer: Composer, changed: Int, defaults: Int,
    ) = SheetContainer(modifier, state, contentPadding, arrangement, flingBehavior, alignment, reverse, userScroll, ComposableFunction { content.invoke(it) },
        composer, changed, defaults)

    /** A home shelf's song (CrashTraceListPage) as a song list's row: OK runs onClick, MENU onLongClick. */
    @JvmStatic
    fun TrackItem(song: Song, index: Int, onClick: NoArgCallback, modifier: Modifier, isCurrent: Boolean, onLongClick: NoArgCallback,
        composer: Composer, changed: Int) =
        drawTrackItem(song, index, onClick, modifier, isCurrent, null, true, false, null, onLongClick, null, false, null, composer, changed, 0)

    /** itemCard under the name the album and playlist cards call it by (AlbumListItemContent mode 0, PlaylistItemContent). */
    @JvmStatic
    fun DrawCard(
        title: String, coverSource: String, subtitle: String, modifier: Modifier, checked: Boolean?, compact: Boolean,
        secondaryAction: NoArgCallback?, active: Boolean?, onToggle: ValueCallback?, badgeText: String?, onClick: NoArgCallback,
        composer: Composer, changed: Int, defaults: Int
    ) = itemCard(title, coverSource, subtitle, modifier, checked, compact, secondaryAction, active, onToggle, badgeText, onClick, composer, changed, defaults)

    /**
     * A list's track row (AlbumListItemContent mode 1) as the song row DrawCard draws it: its
     * number (or the playing mark), the song, the quality label after the artist unless a subtitle
     * is given, the heart when it is a favourite; OK runs onClick, a long press or the more button
     * runs onLongClick, and onFocus runs when the row takes the focus. sourceEnabled, selected and
     * emphasized change nothing the stand-in shows.
     */
    @JvmStatic
    fun DrawTrackRow(
        song: Song, index: Int, onClick: NoArgCallback, modifier: Modifier, isCurrent: Boolean, qualityLabel: String?,
        sourceEnabled: Boolean, favorite: Boolean, onFocus: NoArgCallback?, onLongClick: NoArgCallback, selected: Boolean?,
        emphasized: Boolean, subtitle: String?, composer: Composer, changed: Int, defaults: Int
    ) {
        val focusAware = if (onFocus == null) modifier else
            Elements.onFocusChanged(modifier, ValueCallback { if ((it as Flag).isFocused) onFocus.invoke(); Unit })
        val line = subtitle ?: listOf(song.artist, qualityLabel).filter { !it.isNullOrBlank() }.joinToString(" · ")
        DrawCard(song, index, isCurrent, focusAware, u11 { onLongClick.invoke() }, favorite, true, line, u11 { onClick.invoke() },
            composer, 0, 0)
    }

    @JvmStatic
    fun B(
        title: String, count: Int?, actionLabel: String, onAction: NoArgCallback, focusTarget: FocusTarget?, modifier: Modifier,
        secondaryLabel: String?, emphasized: Boolean, countSuffix: String?, composer: Composer, changed: Int, defaults: Int
    ) = sectionHeader(title, count, actionLabel, onAction, focusTarget, modifier, secondaryLabel, emphasized, countSuffix ?: "", composer, changed, defaults)

    /** getOrCreateScope under the name CoroutineTask calls it by (the owner's lifecycle scope). */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwnerRef): LifecycleBoundScope = getOrCreateScope(owner)

    /** An arrangement that spaces children by space (ImportPlaylistScreen's name for it). */
    @JvmStatic
    fun spacing(space: Float): SpacedAlignedArrangement = SpacedAlignedArrangement(space, Alignment.START)

    /** Whether a flag state holds true (ImportPlaylistScreen's name for the read). */
    @JvmStatic
    fun isSet(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    /**
     * The import dialog's source picker (ImportPlaylistScreen): the source the link goes to (the
     * chosen one, or "auto" over sourceCount sources) and whether the list is open; OK runs toggle
     * (DispatchTask kind 16: opens the list when there are sources, closes it when open).
     */
    @JvmStatic
    fun sourcePicker(picking: Boolean, chosen: PluginInfo?, hasChoice: Boolean, sourceCount: Int, requester: Callback3,
        toggle: Action, composer: Composer, changed: Int) {
        val name = if (hasChoice && chosen != null) chosen.displayName else "自动（" + sourceCount + " 个音源）"
        Column(Elements.clickable(Elements.focusRequester(Modifier, requester), toggle)) {
            Text("导入音源：" + name + if (picking) " ▲" else " ▼")
        }
    }

    /**
     * An item's detail page (QrLoginContent mode 0): a back chip that leaves the page (onLeave), the
     * page's title, the item's label, title and subtitle, then content (the item's button row,
     * PlaybackScreenLambda kind 1). The cover (imageUrl, round for an artist) and onHeader's
     * header state are drawing only: the stand-in draws neither.
     */
    @JvmStatic
    fun DrawDetails(pageTitle: String?, imageUrl: String?, label: String?, title: String, subtitle: String, modifier: Modifier,
        isArtist: Boolean, onLeave: Action4, onHeader: ComposableFunction, content: ComposableLambda2, composer: Composer, changed: Int) {
        Column(modifier) {
            Column(Elements.clickable(Modifier, onLeave)) { Text("返回") }
            if (!pageTitle.isNullOrEmpty()) Text(pageTitle)
            if (!label.isNullOrEmpty()) Text(label)
            if (title.isNotEmpty()) Text(title)
            if (subtitle.isNotEmpty()) Text(subtitle)
            Invoke.call3(content, SizedModifierFactory.INSTANCE, composer, 0)
        }
    }
}
