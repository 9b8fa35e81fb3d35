/*
 * Stand-ins for the outside code that MusicSourceUi's helpers call, beside the UI toolkit
 * stand-in (see Composer): the focus-properties and focus-requester elements under the names it
 * uses, the touch-target configuration local, a box with content, a canvas, an image with its
 * painter and fit, a graphics layer, the drag-and-drop modifier, a flow collected as state, layout
 * and pointer-input nodes (nothing is laid out or pointed at on the TV stand-in), the lifecycle
 * wait, a shaped layer, the streaming library's segment pieces (representation, ranged URI), list
 * bounds errors, an array copied by index, the image decoder's EXIF reading (over Android's
 * ExifInterface) and malformed-data error, the notification check, the network monitor of the
 * image loader (over ConnectivityManager), and the view-translation callbacks' types.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.InputStream
import java.nio.ByteOrder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/** A focus-properties block in the form the element takes. */
class ObserverCallback(private val block: Function1<Any?, Any?>) : ValueCallback {
    override fun invoke(value: Any?): Any? = block.invoke(value)
}

/** Gives its node a focus-properties block (see FocusSupport). */
class ObserverElement(@JvmField val block: ObserverCallback) : Modifier, UiNode.Semantics {
    override fun applyTo(node: UiNode) {
        node.focusPropertyBlocks.add(block)
    }
}

/** The touch-target configuration: the TV has no touch, so targets are not enlarged. */
class TouchConfig(@JvmField val enlargeTargets: Boolean)

object TouchConfigLocals {
    @JvmField
    val CURRENT = CompositionLocal(Action { TouchConfig(false) })
}

/** A box node with its content composed inside. */
object ComposeNodes {
    /** The layout node's constructor as the library's section rows (ContentSectionRenderer) name it. */
    @JvmField
    val NODE_FACTORY = ComposeConstants.CREATE_NODE

    @JvmStatic
    fun boxContent(modifier: Modifier, content: Any?, composer: Composer, changed: Int) = Emit.container(modifier, content, composer, changed)
}

/** The drag-and-drop modifier (no drag reaches the stand-in) and an image's painter (the resource id). */
object UiOps {
    @JvmStatic
    fun dragAndDrop(handler: Any?, key: Any?, onStart: Any?, onEnd: Any?, onCancel: Any?): Modifier = Modifier.INSTANCE

    @JvmStatic
    fun painterFor(resId: Int, composer: Composer): Any = resId
}

/** An image node (the stand-in draws no picture). */
object Widgets {
    @JvmStatic
    fun Image(painter: Any?, description: String?, modifier: Modifier, alignment: Any?, fit: Any?, alpha: Float, composer: Composer,
        changed: Int, defaults: Int) {
        Emit.node(if (description != null) Elements.text(modifier, description) else modifier)
    }
}

/** How an image fits its box. */
object FitModes {
    @JvmField
    val FIT: Any = "Fit"

    @JvmField
    val CROP: Any = "Crop"
}

/** A graphics layer (scale, alpha ...) over the modifier: the stand-in draws nothing, so it keeps the modifier. */
object GraphicsLayers {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Function1<Any?, Any?>): Modifier = modifier
}

/** A flow's value as a state that the composition reads; it follows the flow while composed (MusicSourceUi's States). */
object FlowStates {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): MutableState<T> {
        var held = composer.rememberedValue()
        if (held === EmptyMarker.marker) {
            held = StateHolder(flow.value, EqualityPolicy.DEFAULT)
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        val state = held as MutableState<T>
        val block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = { flow.collect { state.value = it } }
        Effects.launched(composer, block, flow)
        return state
    }
}

/** Whether a node is attached to a laid-out tree. */
class AttachState {
    @JvmField
    var isAttached = false
}

/** A node placed by a layout: its modifier node and size (integer width high, height low). */
interface LayoutElement {
    val modifierNode: AttachState
    val size: Long
}

/** A layout node's outer coordinator: where its content sits in the root. */
class Coordinator {
    @JvmField
    val tailNode = AttachState()

    fun localToRoot(offset: Long): Long = offset
}

class LayoutNodeChain {
    @JvmField
    val outer: Any = Coordinator()
}

class LayoutNodeRef {
    @JvmField
    val nodes = LayoutNodeChain()
}

object NodeUtils {
    /** The layout node of an element (the stand-in lays nothing out, so it is never attached). */
    @JvmStatic
    fun requireLayoutNode(element: LayoutElement): LayoutNodeRef = LayoutNodeRef()

    /** A node's semantics changed (ShapeElement): see Invalidation. */
    @JvmStatic
    fun invalidate(node: ModifierNode) = Invalidation.invalidate(node)

    @JvmField
    val defaultShape: Any = ShapeDefaults.RECTANGLE

    @JvmField
    val defaultAlpha: Float = 1.0F
}

/** A layer clipped to a shape with an elevation. */
class ShapedLayerElement(@JvmField val shape: Any?, @JvmField val elevation: Float) : Modifier

/** A pointer-input node: its handler runs in a pointer scope (no pointer reaches the stand-in). */
class PointerInputNodeImpl : PointerInputNode {
    suspend fun awaitPointerScope(block: PointerBlockWrapper): Any? = kotlinx.coroutines.awaitCancellation()
}

/** A pointer block with the coroutine context it was started in. */
class PointerBlockWrapper(@JvmField val context: CoroutineContext, @JvmField val block: Any?, @JvmField val continuation: Any?, @JvmField val kind: Int)

/** A lifecycle as the wait for STARTED reads it. */
class LifecycleRef(@JvmField val lifecycle: Lifecycle) {
    fun currentState(): Lifecycle.State = lifecycle.currentState

    fun addObserver(observer: StartedObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: StartedObserver) = lifecycle.removeObserver(observer)
}

/** Resumes its continuation once the lifecycle reaches STARTED (or cancels it when destroyed). */
class StartedObserver(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!continuation.isActive) return
        if (event == Lifecycle.Event.ON_START) {
            continuation.resume(Unit)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.cancel()
        }
    }
}

/** A segment's address: reference resolved against a base URL, start and length in bytes. */
class RangedUriRef(@JvmField val reference: String, @JvmField val start: Long, @JvmField val length: Long)

class BaseUrlRef(@JvmField val url: String)

/** A representation of a stream: its base URLs and its cache key (null: from the first base URL). */
class Representation(@JvmField val baseUrls: List<BaseUrlRef>, private val key: String?) {
    fun cacheKey(): String? = key
}

/** Range errors of the collections with their size in the message. */
object BoundsErrors {
    @JvmStatic
    fun outOfBounds(message: String, size: Int): Nothing = throw IndexOutOfBoundsException(message + size)
}

object TextJoin {
    @JvmStatic
    fun join(a: String, first: Int, b: String, second: Int, c: String): String = a + first + b + second + c

    @JvmStatic
    fun concat(a: String, value: Int, b: String): String = a + value + b
}

/** An array read and written by index, and an empty one of the same length. */
interface IndexedArray {
    fun createEmpty(): IndexedArray

    fun length(): Int

    fun valueAt(index: Int): Any?

    fun put(value: Any?, index: Int)
}

/** The image decoder's malformed-data error. */
object ParseFailures {
    @JvmStatic
    fun malformed(message: String, cause: Throwable?): java.io.IOException = java.io.IOException(message, cause)
}

/** One EXIF attribute as text, read as an integer. */
class ExifValue(private val text: String) {
    fun getIntValue(order: ByteOrder): Int = text.trim().toInt()
}

/** The EXIF attributes of an image (Android's ExifInterface reads them). */
class ExifReader(stream: InputStream) {
    private val exif = android.media.ExifInterface(stream)

    @JvmField
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    fun getAttribute(name: String): ExifValue? = exif.getAttribute(name)?.let { ExifValue(it) }
}

/** The notification manager of a context, and whether notifications are on. */
class NotificationChecker(context: Context) {
    @JvmField
    val manager: android.app.NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
}

object NotificationCompatRef {
    @JvmStatic
    fun areEnabled(manager: android.app.NotificationManager): Boolean = manager.areNotificationsEnabled()
}

/**
 * The image loader's network monitor: whether a network with internet is up, told to the listener
 * when that changes, until shut down.
 */
class MergedContext(private val manager: ConnectivityManager, private val listener: NetworkListener) : NetworkMonitor {
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = changed()

        override fun onLost(network: Network) = changed()
    }

    init {
        manager.registerNetworkCallback(android.net.NetworkRequest.Builder().build(), callback)
    }

    private fun changed() = listener.onConnectivityChange(isOnline)

    override fun isOnline(): Boolean {
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun shutdown() = manager.unregisterNetworkCallback(callback)
}

/** The semantics nodes a view-translation host shows, by id. */
interface TranslationHost {
    fun currentSemanticsNodes(): Map<Int, SemanticsNodeEntry>
}

class SemanticsNodeEntry(@JvmField val node: SemanticsNodeRef?)

class SemanticsNodeRef(@JvmField val config: SemanticsConfigRef)

class SemanticsConfigRef(@JvmField val props: Map<Any?, Any?>)

fun Map<Any?, Any?>.getOrNull(key: Any?): Any? = this[key]

/** A semantics action: its label and its callback. */
class ActionEntry(@JvmField val label: String?, @JvmField val action: Any?)

/** The text value of a view translation response. */
object TranslationCompat {
    @JvmStatic
    fun getTextValue(response: android.view.translation.ViewTranslationResponse): android.view.translation.TranslationResponseValue? =
        response.getValue("android:text")
}

/** Turns one value into another (the bundle converters' function). */
fun interface BundleMapper {
    fun apply(value: Any?): Any
}

/** An immutable list as the bundle converters build it. */
typealias ImmutableSeqImpl = com.google.common.collect.ImmutableList<Any>

object ImmutableSeq {
    @JvmStatic
    fun builder(): com.google.common.collect.ImmutableList.Builder<Any> = com.google.common.collect.ImmutableList.builder<Any>()
}

object ImmutableMaps {
    @JvmField
    val EMPTY: Map<String, String> = com.google.common.collect.ImmutableMap.of()
}

/** The items of a lazy list: how many, the key at an index, and the index of a key. */
interface LazyItemSource {
    fun itemCount(): Int

    fun keyAt(index: Int): Any?

    val keyIndexMap: KeyIndexMap
}

class KeyIndexMap(private val indices: Map<Any?, Int>) {
    /** The index of key, or -1. */
    fun indexOfKey(key: Any?): Int = indices[key] ?: -1
}

/** The centre of the drawing area, packed. */
fun DrawScope.center(): Long = getOffset()

/** The drawing context of a scope: its size, its canvas and the canvas transform. */
fun DrawScope.drawContext(): IconDrawContext = IconDrawContext(getSize())

class IconDrawContext(private val size: Long) {
    fun getSize(): Long = size

    fun canvas(): IconCanvas = IconCanvas()

    fun transform(): IconTransform = IconTransform()
}

/** The stand-in draws nothing: saving and transforming keep nothing. */
class IconCanvas {
    fun save() {}
}

class IconTransform {
    fun rotate(degrees: Float, pivot: Long) {}
}

/** A pointer handler's block, run in its pointer scope. */
typealias Block2 = suspend (PointerScope) -> Unit
