/*
 * Collects static helpers used by a music app's UI and media code, all on the companion object so
 * no instance is needed. The composable functions share one pattern: open a restart group, fold
 * each argument's change state into a dirty mask, skip all work when nothing changed, otherwise
 * emit layout nodes and read remembered values in a fixed slot order, then register a restart
 * lambda. SourceRow drives a source plugin's list row and reuses SourceBadge and IconGlyph, while
 * QrButton delegates to SizedCardContent, which also draws through IconGlyph. drawNamedIcon paints
 * vector icons from fractions of the drawing area, packing coordinates with packOffset. The
 * remaining helpers cover index checks, bitmap decoding, container sniffing, pointer and lifecycle
 * waits, and translation callbacks.
 */
package unnamed

import kotlin.coroutines.Continuation

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.platform.LocalContext
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Method
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.prism.MainActivity
// Names this file gives classes that stand elsewhere under their own names:
import kotlin.Any
import kotlin.Any as ResolvedValue
import unnamed.Color2
import unnamed.Color2 as ColorValue
import unnamed.EmptyContentLambda as SwitchLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.Callback3 as Requester
import unnamed.Elements.FocusRequester as RequesterElement
import unnamed.AccountLockStore as AccountStore
import unnamed.FlowStates as States
import unnamed.DataSpec as DataSpecRef
import unnamed.AnnotatedString as AnnotatedText
import unnamed.BundleMapper as Mapper
import kotlin.jvm.internal.ClassReference as KClassImpl

/**
 * Subclasses provide resolve and query; every other member is a static helper on the companion
 * object and needs no instance.
 */
abstract class MusicSourceUi {

    abstract fun resolve(): ResolvedValue

    abstract fun query(key: String, items: List<*>): List<*>

    // query under the name the cached-list action calls it by.
    fun resolve(key: String, items: List<*>): List<*> = query(key, items)

    /**
     * Every helper below is JvmStatic, so Java callers reach it as a static method of
     * MusicSourceUi as well as through the companion instance.
     */
    companion object {
        // Single zero-length array shared by all callers, so an empty result never needs a fresh
        // allocation.
        @JvmField
        val EMPTY_CONTINUATIONS: Array<Continuation<*>> = emptyArray()

        // Built once when the companion is initialized and shared by every caller; its key and
        // lambda argument are passed through unchanged.
        @JvmField
        val DEFAULT_STATE: ComposableLambda2 = ComposableLambda2(-1759434350, false, SwitchLambda(13))

        // Finds where an item with the given key sits now, using index as a hint. The hint is kept
        // when key is null, the source is empty, or the key still sits at index; otherwise
        // keyIndexMap is consulted and a miss (-1) falls back to the hint. Example: keys [a, b,
        // c], index 1, key c: keyAt(1) is b, so the map lookup returns 2. With index 5 and key a
        // on three items, the out-of-range hint also triggers the lookup and 0 comes back.
        @JvmStatic
        fun indexOfItem(index: Int, source: LazyItemSource, key: Any?): Int {
            if (key != null && source.itemCount() != 0 && (index >= source.itemCount() || key != source.keyAt(index))) {
                val found = source.keyIndexMap.indexOfKey(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        // Adds an ObserverElement after all elements already in modifier; the callback is wrapped
        // in ObserverCallback before it is stored in the element.
        @JvmStatic
        fun applyClickHandler(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
            return modifier.then(ObserverElement(ObserverCallback(callback)))
        }

        // Applies mapper to each element in index order. Every element must be a Bundle, otherwise
        // the cast throws ClassCastException before anything is returned; an empty list gives an
        // empty sequence.
        @JvmStatic
        fun fromBundleList(mapper: Mapper, list: List<*>): ImmutableSeqImpl {
            val builder = ImmutableSeq.builder()
            for (i in 0 until list.size) {
                val bundle = list[i] as Bundle
                builder.add(mapper.apply(bundle))
            }
            return builder.build()
        }

        // Returns the wrapper class for a primitive Java class, for example int gives Integer and
        // void gives Void; reference classes, and any primitive whose name is not listed, come
        // back unchanged.
        @JvmStatic
        fun boxedType(kClass: KClassImpl): Class<*> {
            val type: Class<*> = kClass.jClass
            if (type.isPrimitive) {
                when (type.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                    else -> {}
                }
            }
            return type
        }

        // Adds a RequesterElement for requester after the elements already in modifier.
        @JvmStatic
        fun withRequester(modifier: Modifier, requester: Requester): Modifier {
            return modifier.then(RequesterElement(requester))
        }

        /** A home shelf item's focus-properties block (CrashTraceListPage's GroupItemPlayer), as applyClickHandler adds one. */
        @JvmStatic
        fun withAction(modifier: Modifier, block: ValueHandler): Modifier = applyClickHandler(modifier, block)

        // Adds a CallbackElement for callback after the elements already in modifier.
        @JvmStatic
        fun withCallback(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
            return modifier.then(CallbackElement(callback))
        }

        // Keeps one or many values in a single slot: null becomes the item itself, a lone value
        // becomes a two-element list, and an existing ArrayList grows in place and is returned. A
        // current value that is already an ArrayList is always treated as the accumulator.
        // Example: null plus a gives a, a plus b gives [a, b], and [a, b] plus c gives the same
        // list object holding [a, b, c].
        @JvmStatic
        fun appendOrCreateList(current: Any?, item: Any?): Any? {
            if (current == null) {
                return item
            }
            if (current is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (current as ArrayList<Any?>).add(item)
                return current
            }
            // Capacity 4 leaves room for two more appends before the list has to grow.
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(item)
            return list
        }

        // Expects an 'ftyp' box with the 'heic' brand; when asked, then looks for an 'mpvd' box.
        @JvmStatic
        fun seekMoovAtom(input: ExtractorInput, findVideo: Boolean): Boolean {
            // Scans boxes from the current peek position using only peeks, so the caller's read
            // position is not consumed. The 16-byte buffer holds an 8-byte header plus the
            // optional 64-bit size that can follow it.
            val buffer = ByteChunk(16)
            var firstAtom = true
            while (true) {
                // Resetting to 8 before each header restarts reads at offset 0 with only the
                // normal header visible.
                buffer.reset(8)
                // A short or failed header peek ends the scan with false rather than throwing.
                if (!input.peekOptionally(buffer.data, 0, 8, true)) {
                    return false
                }
                var atomSize = buffer.readUnsignedInt()
                val atomType = buffer.readInt()
                val headerSize: Int
                // A 32-bit size of 1 means the true size is the 64-bit value after the type, which
                // makes the header 16 bytes; widening the limit to 16 lets that read see bytes 8
                // to 15.
                if (atomSize == 1L) {
                    if (!input.peekOptionally(buffer.data, 8, 8, true)) {
                        return false
                    }
                    buffer.setLimit(16)
                    atomSize = buffer.readUnsignedLongToLong()
                    headerSize = 16
                } else {
                    headerSize = 8
                }
                val header = headerSize.toLong()
                // A size below its own header length, a size of 0 included, cannot describe a box,
                // so the scan stops with false. Example: size 4 with an 8-byte header fails here.
                if (atomSize < header) {
                    return false
                }
                // Payload is what follows the header; a 24-byte box with an 8-byte header has a
                // payload of 16.
                var payloadSize = (atomSize - header).toInt()
                // The first box must carry the expected first type and at least 8 payload bytes
                // before its 4-byte brand is checked; anything else is rejected at once.
                if (firstAtom) {
                    if (atomType != 1718909296 || payloadSize < 8) {
                        return false
                    }
                    buffer.reset(4)
                    // Unlike the header peeks, this peek throws on short input instead of
                    // returning false.
                    input.peekFully(buffer.data, 0, 4)
                    if (buffer.readInt() != 1751476579) {
                        return false
                    }
                    // Without findVideo, a matching first box is enough and the method returns
                    // true. With it, the rest of the payload, less the 4 brand bytes already
                    // peeked, is skipped and scanning moves on to later boxes. Example: a payload
                    // of 16 skips 12 more bytes.
                    if (findVideo) {
                        payloadSize -= 4
                        input.advancePeek(payloadSize)
                        firstAtom = false
                        continue
                    }
                } else if (atomType != 1836086884) {
                    if (payloadSize != 0) {
                        input.advancePeek(payloadSize)
                    }
                    continue
                }
                return true
            }
        }

        // Converts each element with mapper in the collection's iteration order; a mapper result
        // that is not a Bundle throws ClassCastException. The list is presized to items.size.
        @JvmStatic
        fun mapToBundleList(items: Collection<*>, mapper: Mapper): ArrayList<Bundle> {
            val list = ArrayList<Bundle>(items.size)
            for (item in items) {
                list.add(mapper.apply(item) as Bundle)
            }
            return list
        }

        // Draws a circular, clickable icon button with a content description, switching to the
        // accent fill when selected. Defaults bit 0x10 means selected was omitted (false) and 0x20
        // means size was omitted (38). When the touch configuration asks for enlarged targets, the
        // hit box grows to at least 48 while the visible circle stays at size, and the second
        // branch below pads the circle inside the larger box. The glyph is drawn by IconGlyph at
        // 60% of the circle.
        @JvmStatic
        fun SizedCardContent(
            iconName: String,
            description: String,
            onClick: u11,
            modifier: Modifier,
            selected: Boolean,
            size: Float,
            touchSize: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Local copies, because the defaults block may replace them and the restart lambda
            // captures the resolved values.
            var isSelected = selected
            var iconSize = size
            var targetSize = touchSize
            val setModifier = UiNode.SET
            val setKeyHash = UiNode.SET
            val setLocalMap = UiNode.SET
            val setPolicy = UiNode.SET
            val rectangle = ShapeDefaults.RECTANGLE
            val center = Alignments.CENTER
            // Opens the restart group that endRestartGroup closes at the end; every path between
            // them must leave the groups balanced.
            composer.startRestartGroup(1084317316)
            // dirty gives each parameter a 3-bit slot starting at bit 1: 4 shifted into the slot
            // means changed, 2 means unchanged. A slot is compared only when the caller left it
            // empty in changed. Example: iconName uses mask 6, description 0x30 (32 or 16),
            // onClick 0x180 and modifier 0xc00.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(iconName)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(description)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // When selected was omitted its slot gets both bits (0x6000), so it is never compared
            // and counts as unchanged in the skip test below.
            val selectedDefault = defaults and 0x10
            if (selectedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isSelected)) 16384 else 8192)
            }
            // Same for size: bit 0x20 in defaults marks it omitted and fixes its slot at 0x30000.
            val sizeDefault = defaults and 0x20
            if (sizeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedFloat(iconSize)) 131072 else 65536)
            }
            // touchSize is never compared: its slot only gets the unchanged bit, and the defaults
            // block rebuilds it from size and the touch configuration.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or 0x80000
            }
            // Mask 0x92493 keeps bit 0 and the unchanged bit of each of the seven slots; the body
            // is skipped only when all seven read unchanged and bit 0 is clear. A changed slot has
            // its unchanged bit clear, which breaks the equality and forces the body to run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                composer.startDefaults()
                val flags: Int
                // When bit 0 of changed is set and the defaults are still valid, the passed values
                // are used as they are and no default is reapplied. Both paths clear the touchSize
                // slot from flags.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirty and 0x380000.inv()
                } else {
                    if (selectedDefault != 0) {
                        isSelected = false
                    }
                    if (sizeDefault != 0) {
                        // Default circle size when the caller omitted size.
                        iconSize = 38.0F
                    }
                    // Larger touch targets keep at least 48dp
                    targetSize = if ((composer.consume(TouchConfigLocals.CURRENT) as TouchConfig).enlargeTargets) {
                        // Example: size 38 with enlarged targets gives max(38, 48) = 48, while
                        // size 56 stays 56; without enlarged targets the target simply equals
                        // size.
                        val sizeDp = Dp(iconSize)
                        val minDp = Dp(48.0F)
                        (if (sizeDp.compareTo(minDp) < 0) minDp else sizeDp).value
                    } else {
                        iconSize
                    }
                    flags = dirty and 0x380000.inv()
                }
                composer.endDefaults()
                // Theme colors read from the composition local; the fill, outline and icon colors
                // below all come from it.
                val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
                val sizeDp = Dp(iconSize)
                val targetDp = Dp(targetSize)
                // boxSize is the larger of size and target. When it equals size (comparison <= 0)
                // the circle itself is the touch area; otherwise the outer box takes the target
                // size and the circle is padded inside it. Example: 38 and 48 take the second
                // branch with a box of 48.
                val boxSize = (if (sizeDp.compareTo(targetDp) < 0) targetDp else sizeDp).value
                val comparison = Dp.compareValues(boxSize, iconSize)
                val nodeFactory = LayoutNodes.CONSTRUCTOR
                val empty = EmptyMarker.marker
                val base = Modifier.INSTANCE
                var glowColor: ColorValue? = null
                if (comparison <= 0) {
                    // Each branch opens its own replace group under a different key, so switching
                    // between the sized and padded layouts replaces the content instead of reusing
                    // the other branch's slots.
                    composer.startReplaceGroup(448538275)
                    val sized = BoxLayout.size(modifier, iconSize)
                    val circle = DpFactory.DEFAULT
                    if (isSelected) {
                        // The outline color is set only for the selected state; unselected buttons
                        // pass null to shadowedBorder.
                        glowColor = ColorValue(colors.foreground)
                    }
                    // Order matters: size, border, clip to a circle, fill, then click handling, so
                    // the fill and the click area both cover the whole circle. The shifted flags
                    // move onClick's dirty slot into the slot clickableWith uses for it.
                    val clickable = t93.w(
                        AnimationSpecs.background(
                            br2.B(t93.d(sized, circle, 1.0F, glowColor, composer, 384, 0), circle),
                            if (isSelected) colors.accent else colors.panel,
                            rectangle
                        ),
                        onClick, null, null, false, composer, (flags shr 3) and 0x70, 14
                    )
                    // Slot value 32 in bits 4 to 6 means description changed, which forces a new
                    // DescriptionSetter; otherwise the remembered one is reused. Remembered values
                    // are read by position, so these reads must happen in the same order on every
                    // pass.
                    val descriptionChanged = (flags and 0x70) == 32
                    var setter = composer.rememberedValue()
                    if (descriptionChanged || setter === empty) {
                        setter = DescriptionSetter(description, 5)
                        composer.updateRememberedValue(setter)
                    }
                    val semantic = gy3.a(clickable, false, setter as Function1<Any?, Any?>)
                    val policy = BoxLayout.measurePolicy(center, false)
                    val hash = composer.compoundKeyHash
                    // Folds the 64-bit compound key hash to an Int by xor-ing its high and low
                    // halves.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, semantic)
                    // Emits one layout node, creating it while inserting and reusing the existing
                    // one otherwise. Measure policy, composition locals and key hash are set,
                    // pending updates applied, and the materialized modifier is set last.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerNodeUtils.set(setPolicy, composer, policy)
                    ComposerNodeUtils.set(setLocalMap, composer, localMap)
                    ComposerNodeUtils.set(setKeyHash, composer, keyHash)
                    ComposerNodeUtils.applyPending(composer)
                    ComposerNodeUtils.set(setModifier, composer, materialized)
                    // The glyph is 60% of the circle, so 38 gives 22.8. Selected uses the accent's
                    // foreground color and unselected uses onSurface at 82% alpha. flags and 0xe
                    // passes iconName's slot, which is also IconGlyph's first slot.
                    IconGlyph(
                        iconName, BoxLayout.size(base, iconSize * 0.6F),
                        if (isSelected) colors.onAccent else Color2.copyWithAlpha(0.82F, colors.foreground),
                        composer, flags and 0xe
                    )
                    // end(true) closes the layout node and end(false) the replace group opened for
                    // this branch.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(449018186)
                    // Padding centers the visible circle in the larger box: (48 - 38) / 2 = 5 on
                    // each side.
                    val padding = (boxSize - iconSize) / 2.0F
                    val sized = BoxLayout.size(modifier, boxSize)
                    val circle = DpFactory.DEFAULT
                    if (isSelected) {
                        glowColor = ColorValue(colors.foreground)
                    }
                    // Here the border, clip and click area use the full box size; the fill is
                    // applied only after the padding below, so the filled circle stays at size
                    // while the whole box still takes clicks.
                    val clickable = t93.w(
                        br2.B(t93.d(sized, circle, 1.0F, glowColor, composer, 384, 0), circle),
                        onClick, null, null, false, composer, (flags shr 3) and 0x70, 14
                    )
                    val descriptionChanged = (flags and 0x70) == 32
                    var setter = composer.rememberedValue()
                    if (descriptionChanged || setter === empty) {
                        // Same positional remember as in the other branch, but inside a different
                        // replace group, so the two setters never share a slot.
                        setter = DescriptionSetter(description, 6)
                        composer.updateRememberedValue(setter)
                    }
                    val inner = AnimationSpecs.background(
                        br2.B(BoxLayout.padding(gy3.a(clickable, false, setter as Function1<Any?, Any?>), padding), circle),
                        if (isSelected) colors.accent else colors.panel,
                        rectangle
                    )
                    val policy = BoxLayout.measurePolicy(center, false)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, inner)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerNodeUtils.set(setPolicy, composer, policy)
                    ComposerNodeUtils.set(setLocalMap, composer, localMap)
                    ComposerNodeUtils.set(setKeyHash, composer, keyHash)
                    ComposerNodeUtils.applyPending(composer)
                    ComposerNodeUtils.set(setModifier, composer, materialized)
                    IconGlyph(
                        iconName, BoxLayout.size(base, iconSize * 0.6F),
                        if (isSelected) colors.onAccent else Color2.copyWithAlpha(0.82F, colors.foreground),
                        composer, flags and 0xe
                    )
                    composer.end(true)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this call may need to rerun; the stored
            // lambda reruns it with the resolved selected, size and target values and the changed
            // and defaults it received.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SizedCardRestart(
                    iconName, description, onClick, modifier, isSelected, iconSize, targetSize, changed, defaults
                )
            }
        }

        // Wraps content in a box that supports drag-and-drop reordering while state is enabled;
        // when disabled, the content gets an empty modifier and no drag handling. The start, end
        // and cancel handlers all receive the same state object.
        @JvmStatic
        fun ReorderableContainer(state: ReorderState, content: ComposableLambda2, composer: Composer, changed: Int) {
            composer.startRestartGroup(1533506138)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // Mask 0x13 checks bit 0 and the unchanged bits of both slots; 18 means both arguments
            // are unchanged, so the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startReplaceGroup(-885604480)
                val modifier: Modifier
                if (!state.isEnabled()) {
                    modifier = Modifier.INSTANCE
                } else {
                    // The handlers are created anew on every pass that runs the body; they are not
                    // remembered.
                    val handler = ReorderHandler(state, null, 0)
                    modifier = UiOps.dragAndDrop(
                        ReorderHandlerWrapper(handler), state.inputKey, ReorderStartHandler(state, null, 1),
                        ReorderEndHandler(state, null, 0), ReorderCancelHandler(state, 2)
                    )
                }
                // dirty and 0x70 forwards content's slot, which is also boxContent's second slot.
                ComposeNodes.boxContent(modifier, content, composer, dirty and 0x70)
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ReorderableRestart(state, content, changed, 0)
            }
        }

        // Draws the named icon on a canvas with the given modifier and color. The drawer lambda is
        // remembered and rebuilt only when iconName or color changed; a change to modifier alone
        // reuses it, since the modifier goes to drawCanvas and not into the drawer.
        @JvmStatic
        fun IconGlyph(iconName: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-963119120)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(iconName)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Slot value 4 (iconName) or 256 (color) marks a changed argument and invalidates
                // the remembered drawer.
                val invalid = (dirty and 0xe) == 4 || (dirty and 0x380) == 256
                var drawer = composer.rememberedValue()
                if (invalid || drawer === EmptyMarker.marker) {
                    drawer = IconDrawer(1, color, iconName)
                    composer.updateRememberedValue(drawer)
                }
                // Shifting by 3 moves modifier's slot into the first slot, which drawCanvas uses
                // for its modifier.
                UiKit.drawCanvas(modifier, drawer as Function1<Any?, Any?>, composer, (dirty shr 3) and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = IconRestart(iconName, modifier, color, changed)
            }
        }

        // The named icon under the name the player screens call it by (IconGlyph).
        @JvmStatic
        fun glyph(icon: Any?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
            IconGlyph(icon as String, modifier, tint, composer, changed)
        }

        // The author screen of a ScreenModel (ComposeAction kind 0): its content composed in one
        // node; no file shows more of the screen, and nothing builds a ScreenModel.
        @JvmStatic
        fun AuthorScreen(model: ScreenModel?, content: Any?, composer: Composer, changed: Int) {
            Emit.container(Modifier.INSTANCE, content, composer, changed)
        }

        // The named icon under the name the settings and library rows call it by (IconGlyph).
        @JvmStatic
        fun IconLabel(iconName: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
            IconGlyph(iconName, modifier, color, composer, changed)
        }

        // The named icon under the other names its callers give it (IconGlyph).
        @JvmStatic
        fun icon(iconName: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
            IconGlyph(iconName, modifier, color, composer, changed)

        @JvmStatic
        fun c(iconName: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
            IconGlyph(iconName, modifier, color, composer, changed)

        // A source's badge under the name the placeholders call it by (SourceBadge).
        @JvmStatic
        fun sourceIcon(kind: MusicSource, modifier: Modifier, composer: Composer, changed: Int) =
            SourceBadge(kind, modifier, composer, changed)

        // A click callback as the buttons take it (an Action is a Function0).
        private fun clickOf(onClick: Any?): u11 = onClick as? u11 ?: u11 { (onClick as Function0<*>).invoke() ?: Unit }

        // The round icon button under the name the update page calls it by (SizedCardContent).
        @JvmStatic
        fun iconButton(
            iconName: String, description: String, onClick: Any?, modifier: Modifier, selected: Boolean, size: Float,
            touchSize: Float, composer: Composer, changed: Int, defaults: Int
        ) = SizedCardContent(iconName, description, clickOf(onClick), modifier, selected, size, touchSize, composer, changed, defaults)

        // The qr button under the name the playlist forms call it by (QrButton); a null modifier is the empty one.
        @JvmStatic
        fun QrIcon(description: String, onClick: Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
            QrButton(description, clickOf(onClick), modifier ?: Modifier.INSTANCE, composer, changed, defaults)

        // A labelled chip button (the toolkit's button with its label and action).
        @JvmStatic
        fun ActionChip(
            label: String, onClick: Any?, modifier: Modifier, b1: Boolean, b2: Boolean, x1: Any?, x2: Any?, x3: Any?, x4: Any?,
            f: Float, b3: Boolean, b4: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int
        ) = AuraUi.button(label, onClick, modifier, b1, b2, x1, x2, x3, x4, f, b3, b4, composer, changed, changed1, defaults)

        // Key handlers on modifier, under the names their callers give them.
        @JvmStatic
        fun onKeyEvent(modifier: Modifier, handler: Any?): Modifier = Elements.onKeyEvent(modifier, handler)

        @JvmStatic
        fun withKeys(modifier: Modifier, handler: Any?): Modifier = Elements.onKeyEvent(modifier, handler)

        @JvmStatic
        fun withKeyHandler(modifier: Modifier, handler: Any?): Modifier = Elements.onKeyEvent(modifier, handler)

        // A focus-properties block on modifier (its handlers take FocusOptions: PlaybackActionHandler
        // kind 1, SwitchLambda2 kind 5, ActionCallback kind 0).
        @JvmStatic
        fun B(modifier: Modifier, handler: Any?): Modifier = FocusSupport.focusProperties(modifier, handler as ValueCallback)

        // A pointer handler on modifier: no pointer reaches the TV stand-in, so the modifier stays
        // as it is (a caller that names no modifier gets the empty one).
        @JvmStatic
        fun withPointerHandler(modifier: Any?, handler: Any?): Modifier = modifier as? Modifier ?: Modifier.INSTANCE

        // Runs block for each gesture in the pointer scope; no pointer reaches the TV stand-in, so
        // the wait for a gesture's first event lasts until the handler is cancelled.
        @JvmStatic
        suspend fun awaitEachGesture(scope: Any?, block: Any?) {
            kotlinx.coroutines.awaitCancellation()
        }

        // The tap and press detector in its compiled form (called with its continuation): like
        // awaitEachGesture, it waits for gestures until cancelled.
        @JvmStatic
        fun detectGestures(scope: Any?, block: Any?, continuation: Continuation<Any?>): Any? {
            val wait: suspend () -> Any? = { kotlinx.coroutines.awaitCancellation() }
            return wait.startCoroutineUninterceptedOrReturn(continuation)
        }

        // A semantics block on modifier (the player screens' buttons).
        @JvmStatic
        fun withSemantics(modifier: Modifier, block: ValueCallback): Modifier = gy3.a(modifier, false, block)

        // Draws the icon with the given name, scaled to the smaller side of the drawing area.
        @JvmStatic
        fun drawNamedIcon(name: String, color: Long, scope: DrawScope) {
            // Fractions shared by the three-column icons, more and fader.
            val left = 0.24F
            val right = 0.76F
            val middle = 0.5F
            // Coordinates below are fractions of dim, the shorter side, measured from the top-left
            // corner, so icons are square and sit in the top-left dim by dim square of a
            // non-square area. Example: a 100 by 60 area gives dim 60, and 0.5 maps to 30.
            val dim = SizeOps.minDimension(scope.getSize())
            // Base stroke width of 1.5 converted to pixels by the scope; detail strokes below use
            // fixed fractions of it such as 0.8 or 0.85.
            val stroke = scope.toPx(1.5F)
            // Names listed together share one drawing; an unknown name draws nothing.
            when (name) {
                "queueNext" -> {
                    // Three left-aligned lines with the bottom one longer, plus a down arrow on
                    // the right: a shaft from 0.1 to 0.55 and two wings meeting at its foot. With
                    // dim 100 the shaft runs at x 76 from y 10 to 55 and the wings reach x 61 and
                    // 91 at y 40.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.12F, 0.23F), packOffset(dim, 0.55F, 0.23F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.12F, 0.55F), packOffset(dim, 0.55F, 0.55F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.12F, 0.8F), packOffset(dim, 0.82F, 0.8F), stroke, null, 480)
                    val path = PathFactory.create()
                    val x = dim * 0.76F
                    path.moveTo(x, dim * 0.1F)
                    val bottom = dim * 0.55F
                    path.lineTo(x, bottom)
                    val wing = dim * 0.4F
                    path.lineTo(0.61F * dim, wing)
                    path.moveTo(x, bottom)
                    path.lineTo(dim * 0.91F, wing)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "playOutline" -> {
                    // Stroked triangle through (0.34, 0.2), (0.8, 0.5) and (0.34, 0.8), closed;
                    // play below fills a slightly taller version.
                    val path = PathFactory.create()
                    val x = dim * 0.34F
                    path.moveTo(x, dim * 0.2F)
                    val far = dim * 0.8F
                    path.lineTo(far, dim * 0.5F)
                    path.lineTo(x, far)
                    path.close()
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "enabled", "check" -> {
                    // Check mark: down from (0.26, 0.53) to (0.43, 0.71), then up to (0.75, 0.29).
                    val path = PathFactory.create()
                    path.moveTo(dim * 0.26F, dim * 0.53F)
                    path.lineTo(0.43F * dim, 0.71F * dim)
                    path.lineTo(0.75F * dim, dim * 0.29F)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "artist" -> {
                    // Head circle of radius 0.14 at (0.5, 0.34) above a shoulder curve: two cubics
                    // from (0.22, 0.8) up to (0.5, 0.53) and back down to (0.78, 0.8).
                    ComposerSupport.drawCircle(scope, color, dim * 0.14F, packOffset(dim, 0.5F, 0.34F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    val path = PathFactory.create()
                    val bottom = dim * 0.8F
                    path.moveTo(0.22F * dim, bottom)
                    val shoulder = 0.58F * dim
                    val top = dim * 0.53F
                    path.cubicTo(dim * 0.24F, shoulder, dim * 0.38F, top, dim * 0.5F, top)
                    path.cubicTo(dim * 0.62F, top, 0.76F * dim, shoulder, dim * 0.78F, bottom)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 0, 26), 52)
                }
                "aspect" -> {
                    // Frame from (0.12, 0.24) with size 0.76 by 0.52, so it ends at x 0.88;
                    // inside, a thinner line at y 0.5 with arrowheads pointing outward at both
                    // ends, frameRight (0.76) being the right arrow's tip.
                    val frameRight = dim * 0.76F
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.12F, 0.24F), packOffset(dim, 0.76F, 0.52F),
                        packOffset(dim, 0.07F, 0.07F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    val thin = stroke * 0.85F
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.26F, 0.5F), packOffset(dim, 0.74F, 0.5F), thin, null, 480)
                    val path = PathFactory.create()
                    val arrowX = dim * 0.35F
                    val top = dim * 0.4F
                    path.moveTo(arrowX, top)
                    val centerY = dim * 0.5F
                    path.lineTo(dim * 0.24F, centerY)
                    val bottom = dim * 0.6F
                    path.lineTo(arrowX, bottom)
                    SharedUtils.path(scope, path, color, StrokeStyle(thin, 0.0F, 1, 1, 18), 52)
                    val second = PathFactory.create()
                    val secondX = dim * 0.65F
                    second.moveTo(secondX, top)
                    second.lineTo(frameRight, centerY)
                    second.lineTo(secondX, bottom)
                    SharedUtils.path(scope, second, color, StrokeStyle(thin, 0.0F, 1, 1, 18), 52)
                }
                "aurora" -> {
                    // Two parallel waves sharing their x control points, the lower one 0.18
                    // further down and drawn at 45% alpha so it reads as a fainter echo.
                    val upper = PathFactory.create()
                    val startX = dim * 0.08F
                    upper.moveTo(startX, dim * 0.6F)
                    val firstX = dim * 0.3F
                    val secondX = dim * 0.46F
                    val endX = dim * 0.92F
                    upper.cubicTo(firstX, dim * 0.16F, secondX, dim * 0.86F, endX, dim * 0.36F)
                    val lower = PathFactory.create()
                    lower.moveTo(startX, dim * 0.78F)
                    lower.cubicTo(firstX, dim * 0.34F, secondX, dim * 0.98F, endX, dim * 0.54F)
                    SharedUtils.path(scope, upper, color, StrokeStyle(stroke, 0.0F, 1, 0, 26), 52)
                    SharedUtils.path(scope, lower, Color2.copyWithAlpha(0.45F, color), StrokeStyle(stroke, 0.0F, 1, 0, 26), 52)
                }
                "expand" -> {
                    // Four corner brackets; the signed dx and dy make each arm point toward the
                    // center. Example: the top-right bracket starts at 0.82 and its horizontal arm
                    // runs left to 0.66.
                    drawCornerBracket(scope, color, stroke, dim, 0.18F, 0.18F, 0.16F, 0.16F)
                    drawCornerBracket(scope, color, stroke, dim, 0.82F, 0.18F, -0.16F, 0.16F)
                    drawCornerBracket(scope, color, stroke, dim, 0.18F, 0.82F, 0.16F, -0.16F)
                    drawCornerBracket(scope, color, stroke, dim, 0.82F, 0.82F, -0.16F, -0.16F)
                }
                "eyeOff" -> {
                    // Eye outline from two mirrored cubics between (0.14, 0.5) and (0.86, 0.5), a
                    // pupil of radius 0.085 at the center, and a slash from (0.18, 0.18) to (0.82,
                    // 0.82).
                    val path = PathFactory.create()
                    val startX = dim * 0.14F
                    val centerY = dim * 0.5F
                    path.moveTo(startX, centerY)
                    val nearX = dim * 0.28F
                    val topY = dim * 0.26F
                    val farX = dim * 0.72F
                    path.cubicTo(nearX, topY, farX, topY, dim * 0.86F, centerY)
                    val bottomY = dim * 0.74F
                    path.cubicTo(farX, bottomY, nearX, bottomY, startX, centerY)
                    path.close()
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 0, 1, 22), 52)
                    ComposerSupport.drawCircle(scope, color, dim * 0.085F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.18F, 0.18F), packOffset(dim, 0.82F, 0.82F), stroke, null, 480)
                }
                "import" -> {
                    // Down arrow (shaft 0.12 to 0.56, two barbs meeting at y 0.57) dropping into
                    // an open tray that runs from (0.2, 0.56) down to y 0.84 and back up at x 0.8.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.12F), packOffset(dim, 0.5F, 0.56F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.34F, 0.42F), packOffset(dim, 0.5F, 0.57F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.66F, 0.42F), packOffset(dim, 0.5F, 0.57F), stroke, null, 480)
                    val path = PathFactory.create()
                    val leftX = dim * 0.2F
                    val topY = dim * 0.56F
                    path.moveTo(leftX, topY)
                    val bottomY = dim * 0.84F
                    path.lineTo(leftX, bottomY)
                    val rightX = dim * 0.8F
                    path.lineTo(rightX, bottomY)
                    path.lineTo(rightX, topY)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "queueAdd" -> {
                    // Three list lines at y 0.23, 0.5 and 0.77, each from x 0.12 to 0.53, plus a
                    // plus sign centered at (0.79, 0.63).
                    for (y in listOf(0.23F, middle, 0.77F)) {
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.12F, y), packOffset(dim, 0.53F, y), stroke, null, 480)
                    }
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.64F, 0.63F), packOffset(dim, 0.94F, 0.63F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.79F, 0.48F), packOffset(dim, 0.79F, 0.78F), stroke, null, 480)
                }
                "layers" -> {
                    // Closed top diamond, then two open chevrons whose ends sit at y 0.52 and 0.68
                    // and whose tips reach 0.72 and 0.88, giving a stacked look.
                    val top = PathFactory.create()
                    val centerX = dim * 0.5F
                    val edge = dim * 0.14F
                    top.moveTo(centerX, edge)
                    val farX = dim * 0.86F
                    val sideY = dim * 0.34F
                    top.lineTo(farX, sideY)
                    top.lineTo(centerX, dim * 0.54F)
                    top.lineTo(edge, sideY)
                    top.close()
                    SharedUtils.path(scope, top, color, StrokeStyle(stroke, 0.0F, 0, 1, 22), 52)
                    val second = PathFactory.create()
                    val secondY = dim * 0.52F
                    second.moveTo(edge, secondY)
                    second.lineTo(centerX, dim * 0.72F)
                    second.lineTo(farX, secondY)
                    SharedUtils.path(scope, second, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                    val third = PathFactory.create()
                    val thirdY = dim * 0.68F
                    third.moveTo(edge, thirdY)
                    third.lineTo(centerX, dim * 0.88F)
                    third.lineTo(farX, thirdY)
                    SharedUtils.path(scope, third, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "trendUp" -> {
                    // The outline comes from ShapePath built with dim and 0; appendTo writes it
                    // into a fresh path that is then stroked.
                    val shape = ShapePath(dim, 0)
                    val path = PathFactory.create()
                    shape.appendTo(path)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "heart", "heartFilled" -> {
                    // Both names share the ShapePath outline built with dim and 2; heartFilled
                    // fills it and returns before the stroked version is drawn.
                    val shape = ShapePath(dim, 2)
                    val path = PathFactory.create()
                    shape.appendTo(path)
                    if (Objects2.areEqual(name, "heartFilled")) {
                        SharedUtils.path(scope, path, color, null, 60)
                        return
                    }
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "remote" -> {
                    // Tall outlined body 0.4 by 0.84 from (0.3, 0.08), an inner outlined panel 0.3
                    // by 0.5 with a thinner stroke, and a short line near the bottom at y 0.8.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.3F, 0.08F), packOffset(dim, 0.4F, 0.84F),
                        packOffset(dim, 0.09F, 0.09F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.35F, 0.2F), packOffset(dim, 0.3F, 0.5F),
                        packOffset(dim, 0.03F, 0.03F), StrokeStyle(stroke * 0.8F, 0.0F, 0, 0, 30), 224
                    )
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.44F, 0.8F), packOffset(dim, 0.56F, 0.8F), stroke, null, 480)
                }
                "repeat", "repeatOne" -> {
                    // Two arrows: the top one points right along y 0.32 with its head at (0.8,
                    // 0.32), the bottom one points left along y 0.68 with its head at (0.2, 0.68).
                    // repeatOne adds a small 1 between them.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.2F, 0.32F), packOffset(dim, 0.8F, 0.32F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.65F, 0.17F), packOffset(dim, 0.8F, 0.32F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.8F, 0.32F), packOffset(dim, 0.65F, 0.47F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.8F, 0.68F), packOffset(dim, 0.2F, 0.68F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.35F, 0.53F), packOffset(dim, 0.2F, 0.68F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.2F, 0.68F), packOffset(dim, 0.35F, 0.83F), stroke, null, 480)
                    // The 1 is a flag stroke up to (0.51, 0.4), a stem down to y 0.6 and a base
                    // from x 0.46 to 0.56.
                    if (Objects2.areEqual(name, "repeatOne")) {
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.46F, 0.44F), packOffset(dim, 0.51F, 0.4F), stroke, null, 480)
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.51F, 0.4F), packOffset(dim, 0.51F, 0.6F), stroke, null, 480)
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.46F, 0.6F), packOffset(dim, 0.56F, 0.6F), stroke, null, 480)
                    }
                }
                "rewind" -> {
                    // Two filled triangles pointing left; centerX (half of dim) is reused as the y
                    // of each tip. With dim 100 the first tip is (16, 50) and the second (50, 50).
                    val first = PathFactory.create()
                    val centerX = dim * 0.5F
                    val top = dim * 0.22F
                    first.moveTo(centerX, top)
                    first.lineTo(dim * 0.16F, centerX)
                    val bottom = dim * 0.78F
                    first.lineTo(centerX, bottom)
                    first.close()
                    SharedUtils.path(scope, first, color, null, 60)
                    val second = PathFactory.create()
                    val farX = dim * 0.84F
                    second.moveTo(farX, top)
                    second.lineTo(centerX, centerX)
                    second.lineTo(farX, bottom)
                    second.close()
                    SharedUtils.path(scope, second, color, null, 60)
                }
                "search" -> {
                    // Lens circle of radius 0.27 at (0.44, 0.44) with a handle on the diagonal
                    // from 0.64 to 0.84.
                    ComposerSupport.drawCircle(scope, color, dim * 0.27F, packOffset(dim, 0.44F, 0.44F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.64F, 0.64F), packOffset(dim, 0.84F, 0.84F), stroke, null, 480)
                }
                "palette" -> {
                    // Outlined circle of radius 0.4, three small filled dots and a stroked ring at
                    // (0.62, 0.63).
                    ComposerSupport.drawCircle(scope, color, dim * 0.4F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    val dots = listOf(
                        PackedOffset.box(packOffset(dim, 0.32F, 0.52F)),
                        PackedOffset.box(packOffset(dim, 0.41F, 0.33F)),
                        PackedOffset.box(packOffset(dim, 0.6F, 0.31F))
                    )
                    // Each dot is boxed into a PackedOffset for the list and unpacked through
                    // packed for drawing.
                    for (dot in dots) {
                        ComposerSupport.drawCircle(scope, color, dim * 0.05F, dot.packed, null, 120)
                    }
                    ComposerSupport.drawCircle(scope, color, dim * 0.07F, packOffset(dim, 0.62F, 0.63F), StrokeStyle(stroke * 0.8F, 0.0F, 0, 0, 30), 104)
                }
                "forward" -> {
                    // Mirror of rewind: two filled triangles pointing right, with tips at (0.5,
                    // 0.5) and (0.84, 0.5).
                    val first = PathFactory.create()
                    val startX = dim * 0.16F
                    val top = dim * 0.22F
                    first.moveTo(startX, top)
                    val centerX = dim * 0.5F
                    first.lineTo(centerX, centerX)
                    val bottom = dim * 0.78F
                    first.lineTo(startX, bottom)
                    first.close()
                    SharedUtils.path(scope, first, color, null, 60)
                    val second = PathFactory.create()
                    second.moveTo(centerX, top)
                    second.lineTo(dim * 0.84F, centerX)
                    second.lineTo(centerX, bottom)
                    second.close()
                    SharedUtils.path(scope, second, color, null, 60)
                }
                "gallery" -> {
                    // Outlined frame holding a clock face (circle at (0.35, 0.5) with two hands),
                    // a smaller square and a faint line at y 0.66, each detail at a lower alpha
                    // than the frame.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.12F, 0.2F), packOffset(dim, 0.76F, 0.6F),
                        packOffset(dim, 0.09F, 0.09F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    val detail = stroke * 0.85F
                    ComposerSupport.drawCircle(
                        scope, Color2.copyWithAlpha(0.85F, color), dim * 0.13F, packOffset(dim, 0.35F, 0.5F),
                        StrokeStyle(detail, 0.0F, 0, 0, 30), 104
                    )
                    val hand = stroke * 0.8F
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.35F, 0.5F), packOffset(dim, 0.35F, 0.42F), hand, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.35F, 0.5F), packOffset(dim, 0.41F, 0.53F), hand, null, 480)
                    SharedUtils.roundRect(
                        scope, Color2.copyWithAlpha(0.75F, color), packOffset(dim, 0.56F, 0.37F), packOffset(dim, 0.21F, 0.21F),
                        packOffset(dim, 0.03F, 0.03F), StrokeStyle(detail, 0.0F, 0, 0, 30), 224
                    )
                    ComposerSupport.drawLine(
                        scope, Color2.copyWithAlpha(0.5F, color), packOffset(dim, 0.56F, 0.66F), packOffset(dim, 0.77F, 0.66F),
                        stroke * 0.75F, null, 480
                    )
                }
                "mv" -> {
                    // Outlined screen 0.72 by 0.52 with a filled play triangle inside, running
                    // from x 0.42 to 0.66.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.14F, 0.24F), packOffset(dim, 0.72F, 0.52F),
                        packOffset(dim, 0.06F, 0.06F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    val path = PathFactory.create()
                    val startX = dim * 0.42F
                    path.moveTo(startX, dim * 0.38F)
                    path.lineTo(dim * 0.66F, dim * 0.5F)
                    path.lineTo(startX, dim * 0.62F)
                    path.close()
                    SharedUtils.path(scope, path, color, null, 60)
                }
                "qr" -> {
                    // Three outlined squares of side 0.26 at the top-left, top-right and
                    // bottom-left, then three filled 0.08 squares in the remaining corner, drawn
                    // with 0L as their corner radius.
                    val corners = listOf(
                        PackedOffset.box(packOffset(dim, 0.18F, 0.18F)),
                        PackedOffset.box(packOffset(dim, 0.56F, 0.18F)),
                        PackedOffset.box(packOffset(dim, 0.18F, 0.56F))
                    )
                    for (corner in corners) {
                        SharedUtils.roundRect(
                            scope, color, corner.packed, packOffset(dim, 0.26F, 0.26F), packOffset(dim, 0.04F, 0.04F),
                            StrokeStyle(stroke * 0.9F, 0.0F, 0, 0, 30), 224
                        )
                    }
                    val square = packOffset(dim, 0.08F, 0.08F)
                    SharedUtils.roundRect(scope, color, packOffset(dim, 0.62F, 0.62F), square, 0L, null, 248)
                    SharedUtils.roundRect(scope, color, packOffset(dim, 0.76F, 0.62F), square, 0L, null, 248)
                    SharedUtils.roundRect(scope, color, packOffset(dim, 0.62F, 0.76F), square, 0L, null, 248)
                }
                "add", "plus" -> {
                    // Plus sign: vertical and horizontal strokes from 0.2 to 0.8 crossing at the
                    // center.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.2F), packOffset(dim, 0.5F, 0.8F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.2F, 0.5F), packOffset(dim, 0.8F, 0.5F), stroke, null, 480)
                }
                "mic" -> {
                    // Capsule 0.23 wide and 0.36 tall whose corner radius 0.115 is half its width,
                    // a half-circle arc under it (start 0, sweep 180), a stand line and a base.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.385F, 0.12F), packOffset(dim, 0.23F, 0.36F),
                        packOffset(dim, 0.115F, 0.115F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    SharedUtils.arc(
                        scope, color, 0.0F, 180.0F, packOffset(dim, 0.3F, 0.3F), packOffset(dim, 0.4F, 0.34F),
                        StrokeStyle(stroke, 0.0F, 1, 0, 26), 832
                    )
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.64F), packOffset(dim, 0.5F, 0.8F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.34F, 0.82F), packOffset(dim, 0.66F, 0.82F), stroke, null, 480)
                }
                "back" -> {
                    // Open chevron pointing left with its tip at (0.38, 0.5); chev points down and
                    // chevR right with the same stroke.
                    val path = PathFactory.create()
                    val x = dim * 0.6F
                    path.moveTo(x, dim * 0.22F)
                    path.lineTo(dim * 0.38F, dim * 0.5F)
                    path.lineTo(x, dim * 0.78F)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "chev" -> {
                    val path = PathFactory.create()
                    val y = dim * 0.38F
                    path.moveTo(dim * 0.26F, y)
                    path.lineTo(dim * 0.5F, dim * 0.62F)
                    path.lineTo(dim * 0.74F, y)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "info" -> {
                    // Outlined circle of radius 0.42, a stem from 0.46 to 0.68 and a filled dot of
                    // radius 0.045 at y 0.32 above it.
                    ComposerSupport.drawCircle(scope, color, dim * 0.42F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.46F), packOffset(dim, 0.5F, 0.68F), stroke, null, 480)
                    ComposerSupport.drawCircle(scope, color, dim * 0.045F, packOffset(dim, 0.5F, 0.32F), null, 120)
                }
                "link" -> {
                    // Two overlapping rounded rectangles rotated -45 degrees about the scope's
                    // center. The canvas is saved first and restored in finally with the size read
                    // beforehand, so the rotation never reaches later drawing, even when a draw
                    // call throws.
                    val pivot = scope.center()
                    val context = scope.drawContext()
                    val previousSize = context.getSize()
                    context.canvas().save()
                    try {
                        context.transform().rotate(-45.0F, pivot)
                        val linkSize = packOffset(dim, 0.44F, 0.18F)
                        val corner = packOffset(dim, 0.09F, 0.09F)
                        SharedUtils.roundRect(
                            scope, color, packOffset(dim, 0.14F, 0.41F), linkSize, corner,
                            StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                        )
                        SharedUtils.roundRect(
                            scope, color, packOffset(dim, 0.44F, 0.41F), linkSize, corner,
                            StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                        )
                    } finally {
                        SharedUtils.restoreTransform(context, previousSize)
                    }
                }
                "list" -> {
                    // Three equal lines at y 0.28, 0.5 and 0.72.
                    for (y in listOf(0.28F, middle, 0.72F)) {
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.22F, y), packOffset(dim, 0.78F, y), stroke, null, 480)
                    }
                }
                "more" -> {
                    // Three filled dots of radius 0.075 at x 0.24, 0.5 and 0.76 on the middle
                    // line.
                    for (x in listOf(left, middle, right)) {
                        ComposerSupport.drawCircle(scope, color, dim * 0.075F, packOffset(dim, x, 0.5F), null, 120)
                    }
                }
                "next" -> {
                    // Filled bar on the right at x 0.71 and a filled triangle pointing at it from
                    // x 0.2 to 0.64; prev is the mirror image.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.71F, 0.2F), packOffset(dim, 0.07F, 0.6F),
                        packOffset(dim, 0.02F, 0.02F), null, 240
                    )
                    val path = PathFactory.create()
                    val start = dim * 0.2F
                    path.moveTo(start, start)
                    path.lineTo(dim * 0.64F, dim * 0.5F)
                    path.lineTo(start, dim * 0.8F)
                    path.close()
                    SharedUtils.path(scope, path, color, null, 60)
                }
                "play" -> {
                    // Filled version of playOutline, slightly taller, with y from 0.18 to 0.82.
                    val path = PathFactory.create()
                    val x = dim * 0.34F
                    path.moveTo(x, dim * 0.18F)
                    val far = dim * 0.82F
                    path.lineTo(far, dim * 0.5F)
                    path.lineTo(x, far)
                    path.close()
                    SharedUtils.path(scope, path, color, null, 60)
                }
                "prev" -> {
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.22F, 0.2F), packOffset(dim, 0.07F, 0.6F),
                        packOffset(dim, 0.02F, 0.02F), null, 240
                    )
                    val path = PathFactory.create()
                    val far = dim * 0.8F
                    path.moveTo(far, dim * 0.2F)
                    path.lineTo(dim * 0.36F, dim * 0.5F)
                    path.lineTo(far, far)
                    path.close()
                    SharedUtils.path(scope, path, color, null, 60)
                }
                "undo" -> {
                    // Arc starting at -90 degrees with a sweep of -300, then an arrowhead at its
                    // start point (0.5, 0.26).
                    SharedUtils.arc(
                        scope, color, -90.0F, -300.0F, packOffset(dim, 0.24F, 0.26F), packOffset(dim, 0.52F, 0.52F),
                        StrokeStyle(stroke, 0.0F, 1, 0, 26), 832
                    )
                    // The anchor is unpacked back into floats so both barb ends can be placed
                    // relative to it. With dim 100: anchor (50, 26), first end (63, 20), second
                    // end (61, 36).
                    val anchor = packOffset(dim, 0.5F, 0.26F)
                    val anchorX = Float.fromBits((anchor shr 32).toInt())
                    val anchorY = Float.fromBits((anchor and 0xffffffffL).toInt())
                    val firstEnd = ((dim * 0.13F + anchorX).toRawBits().toLong() shl 32) or
                        ((anchorY - dim * 0.06F).toRawBits().toLong() and 0xffffffffL)
                    ComposerSupport.drawLine(scope, color, anchor, firstEnd, stroke, null, 480)
                    val secondEnd = ((0.11F * dim + anchorX).toRawBits().toLong() shl 32) or
                        ((dim * 0.1F + anchorY).toRawBits().toLong() and 0xffffffffL)
                    ComposerSupport.drawLine(scope, color, anchor, secondEnd, stroke, null, 480)
                }
                "album" -> {
                    // Three concentric circles at the center: radius 0.3 outlined, 0.2 with a
                    // thinner stroke, 0.075 filled.
                    ComposerSupport.drawCircle(scope, color, dim * 0.3F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawCircle(scope, color, dim * 0.2F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke * 0.7F, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawCircle(scope, color, dim * 0.075F, packOffset(dim, 0.5F, 0.5F), null, 120)
                }
                "chevR" -> {
                    val path = PathFactory.create()
                    val x = dim * 0.38F
                    path.moveTo(x, dim * 0.26F)
                    path.lineTo(dim * 0.62F, dim * 0.5F)
                    path.lineTo(x, dim * 0.74F)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                }
                "close" -> {
                    // Cross made of two diagonals between 0.28 and 0.72.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.28F, 0.28F), packOffset(dim, 0.72F, 0.72F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.72F, 0.28F), packOffset(dim, 0.28F, 0.72F), stroke, null, 480)
                }
                "fader", "settings" -> {
                    // Three faint vertical tracks at x 0.24, 0.5 and 0.76, each with a filled knob
                    // centered on it at the height from knobPositions.
                    val knobPositions = listOf(0.6F, 0.3F, 0.47F)
                    listOf(left, middle, right).forEachIndexed { index, x ->
                        ComposerSupport.drawLine(
                            scope, Color2.copyWithAlpha(0.34F, color), packOffset(dim, x, 0.13F), packOffset(dim, x, 0.87F),
                            stroke * 0.55F, null, 480
                        )
                        // The knob starts 0.095 left of the track and 0.05 above the knob position
                        // and is 0.19 by 0.1, so it is centered both ways. Example with dim 100 on
                        // the first track: x 14.5 to 33.5 and y 55 to 65, centered on (24, 60).
                        val knobTop = (knobPositions[index] - 0.05F) * dim
                        val knobOrigin = (((x - 0.095F) * dim).toRawBits().toLong() shl 32) or
                            (knobTop.toRawBits().toLong() and 0xffffffffL)
                        SharedUtils.roundRect(
                            scope, color, knobOrigin, packOffset(dim, 0.19F, 0.1F), packOffset(dim, 0.05F, 0.05F), null, 240
                        )
                    }
                }
                "lyric" -> {
                    // Note head circle with stem and flag at the upper left, then two text lines
                    // at y 0.63 and 0.82.
                    ComposerSupport.drawCircle(scope, color, dim * 0.1F, packOffset(dim, 0.3F, 0.28F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.38F, 0.26F), packOffset(dim, 0.38F, 0.46F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.38F, 0.46F), packOffset(dim, 0.55F, 0.41F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.58F, 0.63F), packOffset(dim, 0.84F, 0.63F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.82F), packOffset(dim, 0.84F, 0.82F), stroke, null, 480)
                }
                "party" -> {
                    // Two beamed notes, stems at x 0.42 and 0.74 joined at the top and heads of
                    // radius 0.1, plus a small faint cross on the left.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.42F, 0.2F), packOffset(dim, 0.42F, 0.68F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.42F, 0.2F), packOffset(dim, 0.74F, 0.14F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.74F, 0.14F), packOffset(dim, 0.74F, 0.56F), stroke, null, 480)
                    val noteRadius = dim * 0.1F
                    ComposerSupport.drawCircle(scope, color, noteRadius, packOffset(dim, 0.32F, 0.7F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawCircle(scope, color, noteRadius, packOffset(dim, 0.64F, 0.58F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    val sparkle = stroke * 0.85F
                    ComposerSupport.drawLine(
                        scope, Color2.copyWithAlpha(0.7F, color), packOffset(dim, 0.16F, 0.32F), packOffset(dim, 0.28F, 0.32F),
                        sparkle, null, 480
                    )
                    ComposerSupport.drawLine(
                        scope, Color2.copyWithAlpha(0.7F, color), packOffset(dim, 0.22F, 0.26F), packOffset(dim, 0.22F, 0.38F),
                        sparkle, null, 480
                    )
                }
                "pause" -> {
                    // Two filled bars 0.11 by 0.6 starting at x 0.33 and 0.56.
                    val barSize = packOffset(dim, 0.11F, 0.6F)
                    val corner = packOffset(dim, 0.02F, 0.02F)
                    SharedUtils.roundRect(scope, color, packOffset(dim, 0.33F, 0.2F), barSize, corner, null, 240)
                    SharedUtils.roundRect(scope, color, packOffset(dim, 0.56F, 0.2F), barSize, corner, null, 240)
                }
                "radio" -> {
                    // Antenna line, outlined body, speaker circle and two short lines on the
                    // right.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.27F, 0.26F), packOffset(dim, 0.72F, 0.1F), stroke, null, 480)
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.15F, 0.3F), packOffset(dim, 0.7F, 0.53F),
                        packOffset(dim, 0.08F, 0.08F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    ComposerSupport.drawCircle(scope, color, dim * 0.12F, packOffset(dim, 0.36F, 0.57F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.6F, 0.49F), packOffset(dim, 0.73F, 0.49F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.6F, 0.65F), packOffset(dim, 0.73F, 0.65F), stroke, null, 480)
                }
                "trash" -> {
                    // Lid line and handle on top, then an open can whose first point uses top (0.3
                    // of dim) for both x and y and which narrows to x 0.34 and 0.66 at the bottom;
                    // two inner ribs use a thinner stroke.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.2F, 0.3F), packOffset(dim, 0.8F, 0.3F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.4F, 0.22F), packOffset(dim, 0.6F, 0.22F), stroke, null, 480)
                    val path = PathFactory.create()
                    val top = 0.3F * dim
                    path.moveTo(top, top)
                    val bottom = dim * 0.82F
                    path.lineTo(dim * 0.34F, bottom)
                    path.lineTo(dim * 0.66F, bottom)
                    path.lineTo(dim * 0.7F, top)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 1, 18), 52)
                    val inner = stroke * 0.8F
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.44F, 0.42F), packOffset(dim, 0.45F, 0.7F), inner, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.56F, 0.42F), packOffset(dim, 0.55F, 0.7F), inner, null, 480)
                }
                "bulbOff" -> {
                    // Bulb outline from ShapePath built with dim and 1, base lines at y 0.72 and
                    // 0.84, and a full diagonal slash.
                    val shape = ShapePath(dim, 1)
                    val path = PathFactory.create()
                    shape.appendTo(path)
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke, 0.0F, 1, 0, 26), 52)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.34F, 0.72F), packOffset(dim, 0.66F, 0.72F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.4F, 0.84F), packOffset(dim, 0.6F, 0.84F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.14F, 0.14F), packOffset(dim, 0.86F, 0.86F), stroke, null, 480)
                }
                "disabled" -> {
                    // Circle of radius 0.35 plus a horizontal bar from 0.34 to 0.66 at y 0.5.
                    ComposerSupport.drawCircle(scope, color, dim * 0.35F, 0L, StrokeStyle(stroke, 0.0F, 0, 0, 30), 108)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.34F, 0.5F), packOffset(dim, 0.66F, 0.5F), stroke, null, 480)
                }
                "fontSize" -> {
                    // Letter A: two strokes meeting at (0.5, 0.18) and a crossbar at y 0.56.
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.28F, 0.8F), packOffset(dim, 0.5F, 0.18F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.18F), packOffset(dim, 0.72F, 0.8F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.38F, 0.56F), packOffset(dim, 0.62F, 0.56F), stroke, null, 480)
                }
                "checklist" -> {
                    // Two rows at y 0.32 and 0.66, each a tick from (0.15, y) down to (0.25, y +
                    // 0.09) and up to (0.4, y - 0.08), followed by a line from x 0.54 to 0.86.
                    for (y in listOf(0.32F, 0.66F)) {
                        val tickStart = packOffset(dim, 0.15F, y)
                        val tickY = y + 0.09F
                        ComposerSupport.drawLine(scope, color, tickStart, packOffset(dim, 0.25F, tickY), stroke, null, 480)
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.25F, tickY), packOffset(dim, 0.4F, y - 0.08F), stroke, null, 480)
                        ComposerSupport.drawLine(scope, color, packOffset(dim, 0.54F, y), packOffset(dim, 0.86F, y), stroke, null, 480)
                    }
                }
                "keyboard" -> {
                    // Outlined body 0.84 by 0.52, a 4 by 2 grid of key dots at x 0.25, 0.42, 0.59,
                    // 0.76 and y 0.39, 0.53, and a space bar line at y 0.66.
                    SharedUtils.roundRect(
                        scope, color, packOffset(dim, 0.08F, 0.24F), packOffset(dim, 0.84F, 0.52F),
                        packOffset(dim, 0.05F, 0.05F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 224
                    )
                    for (x in listOf(0.25F, 0.42F, 0.59F, right)) {
                        for (y in listOf(0.39F, 0.53F)) {
                            ComposerSupport.drawCircle(scope, color, dim * 0.025F, packOffset(dim, x, y), null, 120)
                        }
                    }
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.34F, 0.66F), packOffset(dim, 0.66F, 0.66F), stroke, null, 480)
                }
                "history" -> {
                    // Clock face of radius 0.3 centered at (0.5, 0.52) with one hand straight up
                    // and one toward the lower right.
                    ComposerSupport.drawCircle(scope, color, dim * 0.3F, packOffset(dim, 0.5F, 0.52F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.52F), packOffset(dim, 0.5F, 0.34F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.5F, 0.52F), packOffset(dim, 0.66F, 0.6F), stroke, null, 480)
                }
                "compass" -> {
                    // Outlined circle with a closed needle through (0.66, 0.34), (0.57, 0.57),
                    // (0.34, 0.66) and (0.43, 0.43).
                    ComposerSupport.drawCircle(scope, color, dim * 0.42F, packOffset(dim, 0.5F, 0.5F), StrokeStyle(stroke, 0.0F, 0, 0, 30), 104)
                    val path = PathFactory.create()
                    val far = dim * 0.66F
                    val near = dim * 0.34F
                    path.moveTo(far, near)
                    val afterCenter = dim * 0.57F
                    path.lineTo(afterCenter, afterCenter)
                    path.lineTo(near, far)
                    val beforeCenter = dim * 0.43F
                    path.lineTo(beforeCenter, beforeCenter)
                    path.close()
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke * 0.9F, 0.0F, 0, 1, 22), 52)
                }
                "refresh" -> {
                    // Arc from -90 degrees sweeping -285, then a two-stroke arrowhead at (0.82,
                    // 0.41).
                    SharedUtils.arc(
                        scope, color, -90.0F, -285.0F, packOffset(dim, 0.18F, 0.18F), packOffset(dim, 0.64F, 0.64F),
                        StrokeStyle(stroke, 0.0F, 1, 0, 26), 832
                    )
                    // Barb ends are placed relative to the unpacked tip. With dim 100: tip (82,
                    // 41), barb 12, ends (69, 29) and (70, 53).
                    val tip = packOffset(dim, 0.82F, 0.41F)
                    val tipX = Float.fromBits((tip shr 32).toInt())
                    val tipY = Float.fromBits((tip and 0xffffffffL).toInt())
                    val barb = dim * 0.12F
                    val firstEnd = ((tipX - dim * 0.13F).toRawBits().toLong() shl 32) or
                        ((tipY - barb).toRawBits().toLong() and 0xffffffffL)
                    ComposerSupport.drawLine(scope, color, tip, firstEnd, stroke, null, 480)
                    val secondEnd = ((tipX - barb).toRawBits().toLong() shl 32) or
                        ((tipY + barb).toRawBits().toLong() and 0xffffffffL)
                    ComposerSupport.drawLine(scope, color, tip, secondEnd, stroke, null, 480)
                }
                "immersion" -> {
                    // A bold center line at 1.25 times the stroke between two shorter lines at 48%
                    // alpha, plus two faint 90-degree side arcs facing each other.
                    val side = stroke * 0.95F
                    ComposerSupport.drawLine(
                        scope, Color2.copyWithAlpha(0.48F, color), packOffset(dim, 0.32F, 0.24F), packOffset(dim, 0.68F, 0.24F),
                        side, null, 480
                    )
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.18F, 0.5F), packOffset(dim, 0.82F, 0.5F), 1.25F * stroke, null, 480)
                    ComposerSupport.drawLine(
                        scope, Color2.copyWithAlpha(0.48F, color), packOffset(dim, 0.35F, 0.76F), packOffset(dim, 0.65F, 0.76F),
                        side, null, 480
                    )
                    // Both arcs use a 0.2 by 0.56 box; the left one spans 135 to 225 degrees and
                    // the right one -45 to 45, so each bulges outward and opens toward the middle.
                    val arcSize = packOffset(dim, 0.2F, 0.56F)
                    val arcStroke = stroke * 0.85F
                    SharedUtils.arc(
                        scope, Color2.copyWithAlpha(0.42F, color), 135.0F, 90.0F, packOffset(dim, 0.06F, 0.22F), arcSize,
                        StrokeStyle(arcStroke, 0.0F, 1, 0, 26), 832
                    )
                    SharedUtils.arc(
                        scope, Color2.copyWithAlpha(0.42F, color), -45.0F, 90.0F, packOffset(dim, 0.74F, 0.22F), arcSize,
                        StrokeStyle(arcStroke, 0.0F, 1, 0, 26), 832
                    )
                }
                "diamond" -> {
                    // Closed diamond with corners at 0.1 and 0.9 along both axes, stroked at 0.8
                    // of the base width.
                    val path = PathFactory.create()
                    val centerPoint = dim * 0.5F
                    val near = dim * 0.1F
                    path.moveTo(centerPoint, near)
                    val far = dim * 0.9F
                    path.lineTo(far, centerPoint)
                    path.lineTo(centerPoint, far)
                    path.lineTo(near, centerPoint)
                    path.close()
                    SharedUtils.path(scope, path, color, StrokeStyle(stroke * 0.8F, 0.0F, 0, 1, 22), 52)
                }
                "shuffle" -> {
                    // Two crossing paths from left to right with arrowheads at (0.85, 0.3) and
                    // (0.85, 0.7).
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.15F, 0.3F), packOffset(dim, 0.32F, 0.3F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.32F, 0.3F), packOffset(dim, 0.68F, 0.7F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.68F, 0.7F), packOffset(dim, 0.85F, 0.7F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.15F, 0.7F), packOffset(dim, 0.32F, 0.7F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.32F, 0.7F), packOffset(dim, 0.68F, 0.3F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.68F, 0.3F), packOffset(dim, 0.85F, 0.3F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.74F, 0.2F), packOffset(dim, 0.85F, 0.3F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.85F, 0.3F), packOffset(dim, 0.74F, 0.4F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.74F, 0.6F), packOffset(dim, 0.85F, 0.7F), stroke, null, 480)
                    ComposerSupport.drawLine(scope, color, packOffset(dim, 0.85F, 0.7F), packOffset(dim, 0.74F, 0.8F), stroke, null, 480)
                }
                else -> return
            }
        }

        // Draws an L: one arm from (x, y) to (x + dx, y) and one to (x, y + dy), all as fractions
        // of dim. A negative dx or dy flips that arm, so x 0.82 with dx -0.16 ends at 0.66.
        @JvmStatic
        fun drawCornerBracket(
            scope: DrawScope,
            color: Long,
            width: Float,
            dim: Float,
            x: Float,
            y: Float,
            dx: Float,
            dy: Float
        ) {
            ComposerSupport.drawLine(scope, color, packOffset(dim, x, y), packOffset(dim, x + dx, y), width, null, 480)
            ComposerSupport.drawLine(scope, color, packOffset(dim, x, y), packOffset(dim, x, y + dy), width, null, 480)
        }

        // Packs (x * scale, y * scale) as two float bit patterns in one long.
        @JvmStatic
        fun packOffset(scale: Float, x: Float, y: Float): Long {
            // The low half is masked because toLong sign-extends, and a negative y would otherwise
            // fill the x bits with ones. Example: scale 100, x 0.5, y 0.25 puts 50f in the high 32
            // bits and 25f in the low 32.
            return ((x * scale).toRawBits().toLong() shl 32) or ((y * scale).toRawBits().toLong() and 0xffffffffL)
        }

        // Returns a network monitor only when a ConnectivityManager exists and the permission
        // result is 0; every other case, including a monitor constructor that throws, falls back
        // to NoopMonitor(12).
        @JvmStatic
        fun createNetworkMonitor(context: Context, listener: NetworkListener): NetworkMonitor {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                val sdk = Build.VERSION.SDK_INT
                val permissionResult: Int
                if (sdk < 33 && TextUtils.equals(
                        "android.permission.POST_NOTIFICATIONS",
                        "android.permission.ACCESS_NETWORK_STATE"
                    )
                ) {
                    val checker = NotificationChecker(context)
                    var enabled: Boolean
                    if (sdk >= 24) {
                        enabled = NotificationCompatRef.areEnabled(checker.manager)
                    } else {
                        val appOps = context.getSystemService("appops") as AppOpsManager?
                        val appInfo: ApplicationInfo = context.applicationInfo
                        val packageName = context.applicationContext.packageName
                        val uid = appInfo.uid
                        try {
                            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                            val method: Method = appOpsClass.getMethod(
                                "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
                            )
                            val op = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer::class.java) as Int
                            enabled = (method.invoke(appOps, op, uid, packageName) as Int) == 0
                        } catch (e: ReflectiveOperationException) {
                            enabled = true
                        } catch (e: RuntimeException) {
                            enabled = true
                        }
                    }
                    permissionResult = if (enabled) 0 else -1
                } else {
                    // Checks ACCESS_NETWORK_STATE for this process's own pid and uid; 0 means the
                    // permission is granted.
                    permissionResult = context.checkPermission(
                        "android.permission.ACCESS_NETWORK_STATE", Process.myPid(), Process.myUid()
                    )
                }
                if (permissionResult == 0) {
                    // Exceptions from building the monitor are caught, so callers always receive
                    // some monitor.
                    return try {
                        MergedContext(connectivityManager, listener)
                    } catch (e: Exception) {
                        NoopMonitor(12)
                    }
                }
            }
            return NoopMonitor(12)
        }

        // Circular button showing the qr icon at size 42, never selected, delegating all drawing
        // to SizedCardContent. Defaults bit 4 means modifier was omitted and the empty Modifier is used
        // instead.
        @JvmStatic
        fun QrButton(description: String, onClick: u11, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(1127211588)
            // description lands in slot 0 (4 or 2), onClick in slot 1 (32 or 16) and
            // modifier in slot 2 (256 or 128).
            val dirtyBase = (if ((changed and 6) == 0) (if (composer.changed(description)) 4 else 2) else 0) or
                (if (composer.changedInstance(onClick)) 32 else 16) or changed
            val modifierDefault = defaults and 4
            val dirty = if (modifierDefault != 0) {
                dirtyBase or 0x180
            } else {
                dirtyBase or (if (composer.changed(modifier)) 256 else 128)
            }
            val actualModifier: Modifier
            // 0x93 keeps bit 0 and the unchanged bits of slots 0 to 2; 146 means nothing to redo.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                actualModifier = if (modifierDefault != 0) Modifier.INSTANCE else modifier
                val shifted = dirty shl 3
                // Shifting dirty left by 3 moves description, onClick and modifier into slots 1 to
                // 3, where SizedCardContent keeps them, and 0x30006 fixes the iconName and size
                // slots. Defaults 80 sets bit 0x10, so selected counts as omitted, while 0x20
                // is clear and 42 is kept. Bit 0 is clear, so the defaults block runs and replaces
                // the 0.0 touch size with 42, or 48 with enlarged targets.
                SizedCardContent(
                    "qr", description, onClick, actualModifier, false, 42.0F, 0.0F, composer,
                    (shifted and 0x70) or (shifted and 0x380) or 0x30006 or (shifted and 0x1c00), 80
                )
            } else {
                composer.skipToGroupEnd()
                // When skipped, the restart lambda keeps the caller's modifier rather than the
                // resolved default.
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = QrButtonRestart(description, onClick, actualModifier, changed, defaults)
            }
        }

        // List entry for one source kind: label text, a leading lambda built from kind, and the
        // icon name check passed as the trailing icon when checked, null otherwise.
        @JvmStatic
        fun SourceMenuItem(
            kind: MusicSource,
            label: String,
            modifier: Modifier,
            checked: Boolean,
            onSecondary: u11,
            onClick: u11,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1946249358)
            // All six arguments are compared on every call, because their bits are or-ed in
            // regardless of what changed already carries; kind is compared by its ordinal.
            val dirty = changed or (if (composer.changedInt(kind.ordinal)) 4 else 2) or
                (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changedBoolean(checked)) 2048 else 1024) or
                (if (composer.changedInstance(onSecondary)) 16384 else 8192) or
                (if (composer.changedInstance(onClick)) 131072 else 65536)
            // 0x12493 keeps bit 0 and the unchanged bit of all six slots; 74898 means every
            // argument is unchanged.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val trailingIcon = if (checked) "check" else null
                // Leading content is a composable lambda wrapping KindLabel for this kind, created
                // under a fixed key.
                val leading = br2.i0(408057166, KindLabel(18, kind), composer)
                val shifted = dirty shr 3
                // The shifts move the dirty bits of label, onClick and modifier into ListItem's
                // first three slots.
                ThemeUi.ListItem(
                    label, onClick, modifier, false, false, onSecondary, null, leading, trailingIcon, 0.0F, false, checked,
                    composer,
                    (shifted and 0xe) or 0x6000000 or ((dirty shr 12) and 0x70) or (dirty and 0x380) or ((dirty shl 6) and 0x380000),
                    shifted and 0x380, 3256
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SourceMenuItemRestart(kind, label, modifier, checked, onSecondary, onClick, changed)
            }
        }

        // Rounded square badge for a source kind: a per-kind background and a thin border, then
        // either the kind's icon resource or a drawn fallback. kind.iconRes is read before the
        // group opens, and the layout node is emitted in the same order as in SizedCardContent.
        @JvmStatic
        fun SourceBadge(kind: MusicSource, modifier: Modifier, composer: Composer, changed: Int) {
            val iconRes = kind.iconRes
            composer.startRestartGroup(248441706)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInt(kind.ordinal)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
                // Corner radius is 24 percent of the badge size.
                val shape = DpFactory.pixels(24)
                // Per-kind background, icon scale and whether the icon fills the badge
                val style: BadgeStyle = when (kind.ordinal) {
                    // Ordinals not listed get a null color (theme surface), scale 1.04 and the
                    // filling image mode.
                    1 -> BadgeStyle(Color2.box(4292099123L), 0.7F, false)
                    3 -> BadgeStyle(Color2.box(BadgeStyle.NEUTRAL), 0.82F, false)
                    7 -> BadgeStyle(Color2.box(4278231510L), 0.7F, false)
                    8 -> BadgeStyle(Color2.box(4279046416L), 0.94F, false)
                    9 -> BadgeStyle(Color2.box(4279637528L), 0.96F, false)
                    11 -> BadgeStyle(Color2.box(4291955540L), 1.4F, true)
                    12 -> BadgeStyle(Color2.box(4285104617L), 1.14F, true)
                    15 -> BadgeStyle(Color2.box(BadgeStyle.NEUTRAL), 1.04F, true)
                    16 -> BadgeStyle(Color2.box(4294507002L), 0.82F, false)
                    18 -> BadgeStyle(Color2.box(BadgeStyle.NEUTRAL), 1.08F, true)
                    else -> BadgeStyle(null, 1.04F, true)
                }
                // The border stands out more on light themes: alpha 0.16 when the background's
                // luminance is above 0.5, else 0.1.
                val borderAlpha = if (UiKit.luminance(colors.background) > 0.5F) 0.16F else 0.1F
                val clipped = br2.B(modifier, shape)
                // A null style color falls back to the theme surface.
                val background = style.color
                val bordered = Borders.border(
                    AnimationSpecs.background(clipped, if (background != null) background.value else colors.panel, ShapeDefaults.RECTANGLE),
                    0.5F, Color2.copyWithAlpha(borderAlpha, colors.foreground), shape
                )
                // Slot value 4 means kind changed, so the remembered semantics action and, further
                // down, the fallback drawer are rebuilt for the new kind.
                val kindDirty = dirty and 0xe
                val kindChanged = kindDirty == 4
                val empty = EmptyMarker.marker
                var action = composer.rememberedValue()
                if (kindChanged || action === empty) {
                    action = IndexedAction(11, kind)
                    composer.updateRememberedValue(action)
                }
                val semantic = gy3.a(bordered, false, action as Function1<Any?, Any?>)
                val policy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                val hash = composer.compoundKeyHash
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, semantic)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(UiNode.SET, composer, policy)
                ComposerNodeUtils.set(UiNode.SET, composer, localMap)
                ComposerNodeUtils.set(UiNode.SET, composer, keyHash)
                ComposerNodeUtils.applyPending(composer)
                ComposerNodeUtils.set(UiNode.SET, composer, materialized)
                // Every conditional opens its own replace group, so the slot layout stays stable
                // when a kind gains or loses an icon.
                if (iconRes != null) {
                    composer.startReplaceGroup(-1159244368)
                    val tinted = style.tinted
                    val imageModifier: Modifier
                    // Filling badges: the image spans the full size, its layer lambda is rebuilt
                    // whenever style changes, and FIT scaling is used. The others take style.scale
                    // of the badge with CROP.
                    if (tinted) {
                        composer.startReplaceGroup(-1159208470)
                        val full = BoxLayout.fillFraction(1.0F)
                        val styleChanged = composer.changed(style)
                        var layer = composer.rememberedValue()
                        if (styleChanged || layer === empty) {
                            layer = IndexedAction(10, style)
                            composer.updateRememberedValue(layer)
                        }
                        imageModifier = GraphicsLayers.graphicsLayer(full, layer as Function1<Any?, Any?>)
                        composer.end(false)
                    } else {
                        // An empty group keeps the group structure parallel to the tinted branch.
                        composer.startReplaceGroup(-1159039086)
                        composer.end(false)
                        imageModifier = BoxLayout.fillFraction(style.scale)
                    }
                    Widgets.Image(
                        UiOps.painterFor(iconRes, composer), null, imageModifier, null,
                        if (tinted) FitModes.FIT else FitModes.CROP, 0.0F, composer, 56, 104
                    )
                    composer.end(false)
                } else {
                    // Kinds without an icon resource get a canvas at 62% of the badge, drawn by
                    // BadgeFallback and rebuilt when the theme colors or kind change.
                    composer.startReplaceGroup(1763738564)
                    val inner = BoxLayout.fillFraction(0.62F)
                    val invalid = composer.changed(colors) or (kindDirty == 4)
                    var drawer = composer.rememberedValue()
                    if (invalid || drawer === empty) {
                        drawer = BadgeFallback(kind, 12, colors)
                        composer.updateRememberedValue(drawer)
                    }
                    UiKit.drawCanvas(inner, drawer as Function1<Any?, Any?>, composer, 6)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BadgeRestart(kind, modifier, changed, 6)
            }
        }

        // List row for one installed source plugin: badge, title, version and author, account
        // chip, search note and status, plus the action sheet, remove confirmation and info dialog
        // it opens. Five boolean states (menu, info, remove, action pending, updating) are
        // remembered per plugin id, so a different id starts with everything closed. Dialog
        // visibility follows those states, and the remembered callbacks are built from them.
        @JvmStatic
        fun SourceRow(
            activity: MainActivity,
            plugin: PluginInfo,
            isBuiltIn: Boolean,
            onConfigure: u11,
            onRemoved: u11,
            sheetState: SheetState,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Manifest, enabled flag and id are read once before the group opens, so every use in
            // this pass sees the same values.
            val manifest: JSONObject = plugin.metadata
            val enabled = plugin.enabled
            val sourceId = plugin.id
            composer.startRestartGroup(378622907)
            // Seven slots: activity, plugin, isBuiltIn, onConfigure, onRemoved, sheetState and
            // modifier; the 0x92493 and 599186 test below is the same all-unchanged check as in
            // SizedCardContent.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(activity)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(plugin)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isBuiltIn)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfigure)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRemoved)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(sheetState)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
                val context = composer.consume(LocalContext) as Context
                // Accounts come from the plugin manager's account store, collected as state so a
                // new emission recomposes the row.
                val accounts = States.collectAsState(AccountStore.obtain(activity.pluginManager, context).accountsFlow, composer)
                // The account is looked up by plugin id only when the capabilities JSON has
                // accountInfo true; optBoolean gives false when the key is missing.
                val account: AccountInfo? = if (plugin.getCapabilities().metadata.optBoolean("accountInfo")) {
                    (accounts.value as Map<*, *>)[sourceId] as AccountInfo?
                } else {
                    null
                }
                val empty = EmptyMarker.marker
                // The same remember pattern repeats five times, each state starting as false and
                // being recreated when sourceId changes. Reordering these reads would hand each
                // one another state's slot.
                val menuChanged = composer.changed(sourceId)
                var menuValue = composer.rememberedValue()
                if (menuChanged || menuValue === empty) {
                    menuValue = ComposeHelper.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(menuValue)
                }
                val menuOpen = menuValue as MutableState<Any?>
                val infoChanged = composer.changed(sourceId)
                var infoValue = composer.rememberedValue()
                if (infoChanged || infoValue === empty) {
                    infoValue = ComposeHelper.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(infoValue)
                }
                val infoOpen = infoValue as MutableState<Any?>
                val removeChanged = composer.changed(sourceId)
                var removeValue = composer.rememberedValue()
                if (removeChanged || removeValue === empty) {
                    removeValue = ComposeHelper.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(removeValue)
                }
                val removeOpen = removeValue as MutableState<Any?>
                val pendingChanged = composer.changed(sourceId)
                var pendingValue = composer.rememberedValue()
                if (pendingChanged || pendingValue === empty) {
                    pendingValue = ComposeHelper.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(pendingValue)
                }
                val actionPending = pendingValue as MutableState<Any?>
                val updatingChanged = composer.changed(sourceId)
                var updatingValue = composer.rememberedValue()
                if (updatingChanged || updatingValue === empty) {
                    updatingValue = ComposeHelper.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(updatingValue)
                }
                val updating: MutableState<Any?> = updatingValue as MutableState<Any?>
                // The coroutine scope is remembered once and never rebuilt, so it survives id
                // changes.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                // anyOpen tells BackGuard whether a menu or dialog is showing; the guard also gets
                // the sheet state twice and whether no action is pending.
                val anyOpen = menuOpen.value as Boolean || infoOpen.value as Boolean || removeOpen.value as Boolean
                val sheetValue = sheetState.state
                t93.a(anyOpen, sheetValue, sheetValue, !(actionPending.value as Boolean), composer, 0, 0)
                // Full-width row that is a drag target for the sheet and focusable.
                val focused = Interactions.focusable(Interactions.dragTarget(BoxLayout.fillWidth(modifier, 1.0F), sheetState), composer, 0, 3)
                // Row clicks go through a remembered TripleAction over the pending, remove and
                // menu states; it is rebuilt when any of those state objects change.
                val openInvalid = composer.changed(actionPending) or composer.changed(removeOpen) or composer.changed(menuOpen)
                var openMenu = composer.rememberedValue()
                if (openInvalid || openMenu === empty) {
                    openMenu = TripleAction(actionPending, removeOpen, menuOpen, 20)
                    composer.updateRememberedValue(openMenu)
                }
                val rowModifier = BoxLayout.padding(
                    t93.w(focused, openMenu as u11, null, null, false, composer, 0, 14), 10.0F
                )
                // Row children are spaced 12 apart and centered vertically.
                val rowPolicy = kq3.a(SpacedAlignedArrangement(12.0F, Alignment.START), Alignments.centerVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                val nodeFactory = LayoutNodes.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNode.SET
                ComposerNodeUtils.set(setPolicy, composer, rowPolicy)
                val setLocalMap = UiNode.SET
                ComposerNodeUtils.set(setLocalMap, composer, rowLocals)
                val setKeyHash = UiNode.SET
                ComposerNodeUtils.set(setKeyHash, composer, rowKey)
                ComposerNodeUtils.applyPending(composer)
                val setModifier = UiNode.SET
                ComposerNodeUtils.set(setModifier, composer, rowMaterialized)
                val kind = plugin.resolveType()
                val base = Modifier.INSTANCE
                // The badge is 30 square; flags 48 fix its modifier slot, so only kind is
                // compared.
                SourceBadge(kind, BoxLayout.size(base, 30.0F), composer, 48)
                // The text column takes the width left between the badge and the trailing items.
                val weight = WeightModifier(1.0F, true)
                val columnPolicy = uz.a(pt4.b, Alignments.start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(setPolicy, composer, columnPolicy)
                ComposerNodeUtils.set(setLocalMap, composer, columnLocals)
                ComposerSupport.updateKeyHash(columnKey, composer, setKeyHash, composer)
                ComposerNodeUtils.set(setModifier, composer, columnMaterialized)
                // Title at 15 sp, muted when the plugin is disabled.
                TextComposable.text(
                    plugin.getDisplayName(), null, if (enabled) colors.foreground else colors.muted, TextUnits.sp(15), TextWeight.EMPHASIS,
                    null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786
                )
                // The subtitle joins v plus the version and the author, dropping whichever is
                // blank. Example: version 1.2 with a blank author gives v1.2; both blank give an
                // empty string and no subtitle.
                val rawVersion = manifest.optString("version")
                val version = if (StringUtils.isBlank(rawVersion)) null else rawVersion
                val versionLabel = if (version != null) "v" + version else null
                val author = manifest.optString("author")
                val subtitle = CollectionUtils.joinToString(
                    listOfNotNull(versionLabel, if (StringUtils.isBlank(author)) null else author),
                    " \u00b7 ", null, null, null, 62
                )
                if (!StringUtils.isBlank(subtitle)) {
                    composer.startReplaceGroup(-649472383)
                    TextComposable.text(
                        subtitle, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 3072, 3120, 120818
                    )
                } else {
                    composer.startReplaceGroup(-652739039)
                }
                composer.end(false)
                composer.end(true)
                // The account chip appears only when the lookup above found an account.
                if (account != null) {
                    composer.startReplaceGroup(-1497299881)
                    SourceDialogs.AccountChip(account, null, composer, 0)
                } else {
                    composer.startReplaceGroup(824936427)
                }
                composer.end(false)
                // A muted note appears when the capabilities lack search.
                if (!plugin.getCapabilities().metadata.optBoolean("search")) {
                    composer.startReplaceGroup(-1497297145)
                    TextComposable.text(
                        "\u4e0d\u652f\u6301\u641c\u7d22", null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 3078, 0, 131058
                    )
                } else {
                    composer.startReplaceGroup(824936427)
                }
                composer.end(false)
                // Status text: the updating label wins, otherwise the enabled or disabled label.
                // It is muted only when disabled and not updating; while updating it always uses
                // the accent.
                TextComposable.text(
                    if (updating.value as Boolean) "\u66f4\u65b0\u4e2d\u2026"
                    else if (enabled) "\u5df2\u542f\u7528" else "\u5df2\u505c\u7528",
                    null,
                    if (!(updating.value as Boolean) && !enabled) colors.muted else colors.accent,
                    TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                // Trailing chevron at 16, muted; flags 54 fix its first two slots.
                IconGlyph("chevR", BoxLayout.size(base, 16.0F), colors.muted, composer, 54)
                // Closes the row node; the sheet and dialogs below sit outside it.
                composer.end(true)
                // Sheet content is built only while the menu is open.
                if (menuOpen.value as Boolean) {
                    composer.startReplaceGroup(973770209)
                    val title = plugin.getDisplayName()
                    val rawSheetVersion = manifest.optString("version")
                    val sheetVersion = if (StringUtils.isBlank(rawSheetVersion)) null else rawSheetVersion
                    val sheetVersionLabel = if (sheetVersion != null) "v" + sheetVersion else null
                    val sheetAuthor = manifest.optString("author")
                    // The sheet description adds the account name to version and author; when all
                    // are blank a fixed fallback text is shown.
                    val details = CollectionUtils.joinToString(
                        listOfNotNull(
                            sheetVersionLabel,
                            if (StringUtils.isBlank(sheetAuthor)) null else sheetAuthor,
                            if (account != null) "\u8d26\u53f7\uff1a" + account.accountName() else null
                        ),
                        " \u00b7 ", null, null, null, 62
                    )
                    val description = if (StringUtils.isBlank(details)) "\u672a\u63d0\u4f9b\u7248\u672c\u4e0e\u4f5c\u8005" else details
                    composer.startReplaceGroup(-1215501656)
                    // Actions are collected in a fixed order: toggle, configure and info, then
                    // search, update and remove when they apply.
                    val actions = com.google.common.collect.ImmutableList.builder<Any>()
                    val toggleLabel = if (enabled) "\u505c\u7528\u97f3\u6e90" else "\u542f\u7528\u97f3\u6e90"
                    val toggleIcon = if (enabled) "disabled" else "enabled"
                    val toggleHint = if (enabled) "\u5f53\u524d\uff1a\u5df2\u542f\u7528" else "\u5f53\u524d\uff1a\u5df2\u505c\u7528"
                    // The toggle callback is rebuilt when the scope, activity or plugin instance
                    // changes; its label, icon and hint follow the enabled flag.
                    val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(activity) or
                        composer.changedInstance(plugin)
                    var toggle = composer.rememberedValue()
                    if (toggleInvalid || toggle === empty) {
                        toggle = TripleAction(coroutineScope, activity, plugin, 21)
                        composer.updateRememberedValue(toggle)
                    }
                    actions.add(SheetAction(toggleLabel, toggleIcon, false, toggleHint, false, null, toggle as u11, 372))
                    // Slot value 2048 for onConfigure means the caller passed a new lambda, which
                    // rebuilds this callback too.
                    val configureInvalid = composer.changed(actionPending) or composer.changed(menuOpen) or
                        ((dirty and 0x1c00) == 2048)
                    var configure = composer.rememberedValue()
                    if (configureInvalid || configure === empty) {
                        configure = TripleAction(onConfigure, actionPending, menuOpen, 22)
                        composer.updateRememberedValue(configure)
                    }
                    actions.add(SheetAction("\u914d\u7f6e\u97f3\u6e90", "settings", false, null, false, null, configure as u11, 492))
                    val infoInvalid = composer.changed(menuOpen) or composer.changed(infoOpen)
                    var showInfo = composer.rememberedValue()
                    if (infoInvalid || showInfo === empty) {
                        showInfo = PairAction(menuOpen, infoOpen, 12)
                        composer.updateRememberedValue(showInfo)
                    }
                    actions.add(SheetAction("\u97f3\u6e90\u4fe1\u606f", "info", false, null, false, null, showInfo as u11, 492))
                    // The search action exists only with the search capability; its flag is true
                    // when the plugin is enabled and the activity is not busy, and its callback
                    // captures the action list being built.
                    if (plugin.getCapabilities().metadata.optBoolean("search")) {
                        composer.startReplaceGroup(-1766488182)
                        val searchDisabled = enabled && !activity.isBusy()
                        val searchInvalid = composer.changed(actionPending) or composer.changed(menuOpen) or
                            composer.changedInstance(actions) or composer.changedInstance(activity) or composer.changedInstance(plugin)
                        var search = composer.rememberedValue()
                        if (searchInvalid || search === empty) {
                            search = PluginActionHandler(actions, actionPending, menuOpen, activity, plugin)
                            composer.updateRememberedValue(search)
                        }
                        actions.add(
                            SheetAction(
                                "\u4f7f\u7528\u6b64\u97f3\u6e90\u641c\u7d22", "search", false, null, searchDisabled, null,
                                search as u11, 428
                            )
                        )
                    } else {
                        composer.startReplaceGroup(1067773199)
                    }
                    composer.end(false)
                    // The update action needs a non-blank updateSource; its label switches while
                    // updating, and its flag is true only when the activity is not busy and no
                    // update is running.
                    if (!StringUtils.isBlank(plugin.updateSource())) {
                        composer.startReplaceGroup(-1766470635)
                        val updateLabel = if (updating.value as Boolean) "\u6b63\u5728\u66f4\u65b0\u2026" else "\u66f4\u65b0\u63d2\u4ef6"
                        val updateFlag = !activity.isBusy() && !(updating.value as Boolean)
                        val updateInvalid = composer.changed(menuOpen) or composer.changed(removeOpen) or
                            composer.changedInstance(activity) or composer.changed(updating) or composer.changedInstance(plugin)
                        var update = composer.rememberedValue()
                        if (updateInvalid || update === empty) {
                            val created = LambdaWrapper(activity, plugin, menuOpen, removeOpen, updating, 4)
                            composer.updateRememberedValue(created)
                            update = created
                        }
                        actions.add(SheetAction(updateLabel, "refresh", false, null, updateFlag, null, update as u11, 444))
                    } else {
                        composer.startReplaceGroup(1067773199)
                    }
                    composer.end(false)
                    // Built-in plugins get no remove action; for the others the flag is true when
                    // the activity is not busy and the callback is built from removeOpen.
                    if (!isBuiltIn) {
                        composer.startReplaceGroup(-1766437528)
                        val removeFlag = !activity.isBusy()
                        val removeStateChanged = composer.changed(removeOpen)
                        var openRemove = composer.rememberedValue()
                        if (removeStateChanged || openRemove === empty) {
                            openRemove = SingleAction(removeOpen, 20)
                            composer.updateRememberedValue(openRemove)
                        }
                        actions.add(SheetAction("\u79fb\u9664\u97f3\u6e90", "trash", false, null, removeFlag, null, openRemove as u11, 284))
                    } else {
                        composer.startReplaceGroup(1067773199)
                    }
                    composer.end(false)
                    // The builder is turned into the list handed to the sheet, and the surrounding
                    // replace group closes right after.
                    val builtActions = actions.build()
                    composer.end(false)
                    // Dismissal is a remembered PairAction over the menu and remove states.
                    val dismissInvalid = composer.changed(menuOpen) or composer.changed(removeOpen)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss === empty) {
                        dismiss = PairAction(menuOpen, removeOpen, 10)
                        composer.updateRememberedValue(dismiss)
                    }
                    pt4.L(title, description, null, builtActions, dismiss as u11, null, null, null, composer, 0, 228)
                    // The confirmation shows only while both the menu and remove states are true,
                    // since it is nested in the menu branch.
                    if (removeOpen.value as Boolean) {
                        composer.startReplaceGroup(977137243)
                        // The question is built from a prefix, the plugin title and a suffix.
                        val question = ComposerSupport.concat("\u79fb\u9664 ", plugin.getDisplayName(), "\uff1f")
                        val cancelChanged = composer.changed(removeOpen)
                        var cancel = composer.rememberedValue()
                        if (cancelChanged || cancel === empty) {
                            cancel = SingleAction(removeOpen, 21)
                            composer.updateRememberedValue(cancel)
                        }
                        val confirmInvalid = composer.changed(actionPending) or composer.changed(menuOpen) or
                            composer.changed(removeOpen) or composer.changedInstance(activity) or composer.changedInstance(plugin) or
                            // Slot value 16384 for onRemoved means a new lambda, which also
                            // rebuilds the confirm callback.
                            composer.changedInstance(context) or ((dirty and 0xe000) == 16384)
                        var confirm = composer.rememberedValue()
                        if (confirmInvalid || confirm === empty) {
                            val created = RemovePluginAction(activity, actionPending, menuOpen, removeOpen, plugin, context, onRemoved, 2)
                            composer.updateRememberedValue(created)
                            confirm = created
                        }
                        sg3.n(
                            question, "\u672c\u673a\u6b4c\u5355\u548c\u6536\u85cf\u4f1a\u4fdd\u7559", "\u79fb\u9664\u97f3\u6e90",
                            cancel as u11, confirm as u11, "trash", true, composer, 1769904, 0
                        )
                    } else {
                        composer.startReplaceGroup(969715719)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(969715719)
                }
                composer.end(false)
                // The info dialog depends only on infoOpen, so it can show after the menu closes;
                // busy is read fresh on each pass.
                if (infoOpen.value as Boolean) {
                    composer.startReplaceGroup(-1215388778)
                    val busy = activity.isBusy()
                    val actionInvalid = composer.changed(actionPending) or composer.changedInstance(activity) or
                        composer.changedInstance(plugin) or composer.changed(infoOpen)
                    var infoAction = composer.rememberedValue()
                    if (actionInvalid || infoAction === empty) {
                        infoAction = PluginActionHandler(activity, actionPending, plugin, infoOpen)
                        composer.updateRememberedValue(infoAction)
                    }
                    val closeInvalid = composer.changed(infoOpen) or composer.changed(menuOpen)
                    var close = composer.rememberedValue()
                    if (closeInvalid || close === empty) {
                        close = PairAction(infoOpen, menuOpen, 11)
                        composer.updateRememberedValue(close)
                    }
                    // Shifting dirty by 3 moves plugin's slot into the dialog's first slot.
                    SourceDialogs.SourceInfoDialog(plugin, busy, infoAction as u11, close as u11, composer, (dirty shr 3) and 0xe)
                } else {
                    composer.startReplaceGroup(969715719)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda reruns the row with the same arguments and the changed flags it
            // received.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SourceRowRestart(activity, plugin, isBuiltIn, onConfigure, onRemoved, sheetState, modifier, changed)
            }
        }

        // Scale that fits source inside target on both axes; each packed size holds width in the
        // high 32 bits and height in the low 32 as float bits. Example: source 200 by 100 and
        // target 100 by 100 give min(0.5, 1.0) = 0.5. A zero source side gives infinity or NaN
        // rather than an error.
        @JvmStatic
        fun minScaleRatio(source: Long, target: Long): Float {
            return Math.min(
                Float.fromBits((target shr 32).toInt()) / Float.fromBits((source shr 32).toInt()),
                Float.fromBits((target and 0xffffffffL).toInt()) / Float.fromBits((source and 0xffffffffL).toInt())
            )
        }

        // Tests whether a root-relative position lies inside the element's bounds, edges included.
        // Returns false unless both the element's node and the outer coordinator's tail node are
        // attached.
        @JvmStatic
        fun containsPoint(element: LayoutElement, position: Long): Boolean {
            if (element.modifierNode.isAttached) {
                val coordinator = NodeUtils.requireLayoutNode(element).nodes.outer as Coordinator
                if (coordinator.tailNode.isAttached) {
                    // Top-left of the element in root coordinates, unpacked from float bits.
                    val topLeft = coordinator.localToRoot(0L)
                    val left = Float.fromBits((topLeft shr 32).toInt())
                    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                    val size = element.size
                    // size holds integer width and height, not float bits, so its halves are read
                    // with toInt. Example: top-left (10, 20) and size 100 by 50 accept x from 10
                    // to 110 and y from 20 to 70.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Suspends until no pointer of the current event is pressed.
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: PointerScope, pass: PointerPass) {
            // Starts from the event that is already current, so it returns at once when nothing
            // there is pressed; an empty change list counts as all released.
            var changes: List<*> = scope.node.lastEvent.changes
            while (true) {
                var anyPressed = false
                for (i in 0 until changes.size) {
                    if ((changes[i] as PointerChange).pressed) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return
                }
                // Otherwise it suspends for the next event on the given pass and checks again.
                changes = scope.awaitEvent(pass).changes
            }
        }

        // Captures the caller's coroutine context into the wrapper, then hands the wrapper to the
        // node's pointer scope; node must be a PointerInputNodeImpl or the cast throws.
        @JvmStatic
        suspend fun runPointerBlock(node: PointerInputNode, block: Block2) {
            val context = coroutineContext
            val wrapper = PointerBlockWrapper(context, block, null, 0)
            (node as PointerInputNodeImpl).awaitPointerScope(wrapper)
        }

        @JvmStatic
        suspend fun awaitStarted(lifecycle: LifecycleRef) {
            // Already at STARTED or later: returns without suspending or registering anything.
            if (lifecycle.currentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                return
            }
            var observer: StartedObserver? = null
            try {
                // StartedObserver receives the continuation, and resuming it is left to that
                // observer. The observer is stored before it is added, so finally can find it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val created = StartedObserver(continuation)
                    observer = created
                    lifecycle.addObserver(created)
                }
            } finally {
                // Removal runs on resume, cancellation or failure alike, so the observer never
                // stays registered with the lifecycle.
                val added = observer
                if (added != null) {
                    lifecycle.removeObserver(added)
                }
            }
        }

        // Adds a ShapedLayerElement with the default shape and 30f after the elements already in
        // modifier.
        @JvmStatic
        fun withShapedLayer(modifier: Modifier): Modifier {
            val shape = NodeUtils.defaultShape
            val alpha = NodeUtils.defaultAlpha
            return modifier.then(ShapedLayerElement(shape, 30.0F))
        }

        // Builds a data spec for a segment: the URI is resolved against the base string, and start
        // and length come from the ranged URI.
        @JvmStatic
        fun buildDataSpec(representation: Representation, uriString: String, rangedUri: RangedUriRef, flags: Int): DataSpecRef {
            val headers = Collections.EMPTY_MAP
            val uri: Uri = UriUtils.resolve(uriString, rangedUri.reference)
            val start = rangedUri.start
            val length = rangedUri.length
            val cacheKey = representation.cacheKey()
            // The cache key falls back to the first base URL resolved with the same reference;
            // with no base URLs, get(0) throws.
            val key = cacheKey
                ?: UriUtils.resolve((representation.baseUrls.get(0) as BaseUrlRef).url, rangedUri.reference).toString()
            checkNotNull(uri) { "The uri must be set." }
            // The headers passed are the empty immutable map, and flags pass through unchanged.
            return DataSpecRef(uri, 1, null, ImmutableMaps.EMPTY, start, length, key, flags)
        }

        // Accepts 0 <= index < size, so size 3 accepts 0 to 2 and rejects 3; any failure goes to
        // indexOutOfBounds with index and size in the message.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            Errors.indexOutOfBounds(ComposerSupport.join("index: ", index, size, ", size: "))
        }

        // Like checkElementIndex, but index may equal size as for an insertion point, so size 3
        // accepts 3.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            Errors.indexOutOfBounds(ComposerSupport.join("index: ", index, size, ", size: "))
        }

        // Bounds come first: fromIndex below 0 or toIndex above size goes to outOfBounds, and only
        // inside the bounds is fromIndex > toIndex reported through illegalArgument. Examples with
        // size 5: (3, 7) is out of bounds even though 3 < 7, (2, 1) is an illegal argument, (2, 2)
        // passes.
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Errors.illegalArgument(ComposerSupport.join("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
                return
            }
            BoundsErrors.outOfBounds(TextJoin.join("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "), size)
        }

        // An IntArray is widened into a new LongArray, a LongArray is returned as the same
        // instance, and anything else, null included, gives null.
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        // Copies element by element into an empty array from source.createEmpty; the loop bound
        // comes from the copy's length, so createEmpty must give the source's length for the copy
        // to be complete.
        @JvmStatic
        fun cloneArray(source: IndexedArray): IndexedArray {
            val copy = source.createEmpty()
            val length = copy.length()
            for (i in 0 until length) {
                copy.put(source.valueAt(i), i)
            }
            return copy
        }

        // Decodes an image, optionally subsampled by powers of two so its longer side is at most
        // maxSize, then rotates it per its EXIF orientation. maxSize -1 decodes at full size, and
        // a null decode result throws.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeSampledBitmap(data: ByteArray, length: Int, maxSize: Int): Bitmap {
            var rotation = 0
            var orientation = 1
            val options: BitmapFactory.Options?
            if (maxSize != -1) {
                // The first pass reads only the dimensions; the sample size then doubles while the
                // halved side stays above maxSize. Example: 4000 px and maxSize 1000 give 2000,
                // then 1000, so inSampleSize ends at 4.
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var largest = Math.max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                while (largest > maxSize) {
                    options.inSampleSize *= 2
                    largest /= 2
                }
            } else {
                options = null
            }
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) {
                options.inSampleSize = 1
            }
            if (bitmap == null) {
                // Data that cannot be decoded is reported as malformed.
                throw ParseFailures.malformed("Could not decode image data", IllegalStateException())
            }
            // EXIF is read from the whole data array through a stream that use closes.
            val exif = ByteArrayInputStream(data).use { stream -> ExifReader(stream) }
            val attribute = exif.getAttribute("Orientation")
            if (attribute != null) {
                try {
                    // An unreadable orientation value keeps the default of 1, meaning no rotation.
                    orientation = attribute.getIntValue(exif.byteOrder)
                } catch (e: NumberFormatException) {
                    // keeps the default orientation
                }
            }
            // Standard EXIF orientation codes become clockwise rotations: 3 and 4 to 180, 6 and 7
            // to 90, 5 and 8 to 270. The mirrored codes 2, 4, 5 and 7 are only rotated; no flip is
            // applied.
            when (orientation) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
                else -> {}
            }
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // Rotation creates a new bitmap from the full source with filtering off.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        // Delivers translated text to the semantics nodes whose ids key the response array. For
        // each entry the chain runs response, text value, text, semantics node, then its
        // text-substitution action; a missing link skips that entry without error. Keys are
        // narrowed to Int for the node lookup.
        @JvmStatic
        fun applyTranslations(host: TranslationHost, responses: LongSparseArray<*>) {
            val size = responses.size()
            for (i in 0 until size) {
                val key = responses.keyAt(i)
                val response = responses.get(key) as ViewTranslationResponse?
                if (response != null) {
                    val value: TranslationResponseValue? = TranslationCompat.getTextValue(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            val entry = host.currentSemanticsNodes().get(key.toInt()) as SemanticsNodeEntry?
                            if (entry != null) {
                                val node = entry.node
                                if (node != null) {
                                    val config = node.config
                                    val actionKey = SemanticsActionKeys.TEXT_SUBSTITUTION
                                    val action = config.props.getOrNull(actionKey) as ActionEntry?
                                    if (action != null) {
                                        val callback = action.action as Function1<Any?, Any?>?
                                        if (callback != null) {
                                            // The action receives the translated text wrapped in
                                            // AnnotatedText, and its return value is ignored.
                                            callback.invoke(AnnotatedText(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// The restart lambdas of MusicSourceUi's composables: each composes its function again with the
// arguments it was given, its changed flags forced to "changed" (bit 0).
class SizedCardRestart(
    private val iconName: String, private val description: String, private val onClick: u11, private val modifier: Modifier,
    private val selected: Boolean, private val size: Float, private val touchSize: Float, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.SizedCardContent(iconName, description, onClick, modifier, selected, size, touchSize, composer as Composer,
            Composer.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

class ReorderableRestart(private val state: ReorderState, private val content: ComposableLambda2, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.ReorderableContainer(state, content, composer as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}

class IconRestart(private val iconName: String, private val modifier: Modifier, private val color: Long, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.IconGlyph(iconName, modifier, color, composer as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}

class QrButtonRestart(private val description: String, private val onClick: u11, private val modifier: Modifier, private val changed: Int, private val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.QrButton(description, onClick, modifier, composer as Composer, Composer.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

class SourceMenuItemRestart(
    private val kind: MusicSource, private val label: String, private val modifier: Modifier, private val checked: Boolean,
    private val onSecondary: u11, private val onClick: u11, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.SourceMenuItem(kind, label, modifier, checked, onSecondary, onClick, composer as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}

class BadgeRestart(private val kind: MusicSource, private val modifier: Modifier, private val changed: Int, private val mask: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.SourceBadge(kind, modifier, composer as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}

class SourceRowRestart(
    private val activity: MainActivity, private val plugin: PluginInfo, private val isBuiltIn: Boolean, private val onConfigure: u11,
    private val onRemoved: u11, private val sheetState: SheetState, private val modifier: Modifier, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        MusicSourceUi.SourceRow(activity, plugin, isBuiltIn, onConfigure, onRemoved, sheetState, modifier, composer as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}
