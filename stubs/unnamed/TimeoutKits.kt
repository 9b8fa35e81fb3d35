/*
 * Stand-ins for the library internals that TimeoutSupport's copies reach (see unnamed/Composer.java
 * for the UI toolkit): kotlinx-coroutines' timeout coroutine (TimeoutJob: a child job of the
 * caller's that the timer cancels with a TimedOutException, its completion states and the caller's
 * Delay), the image library's image state, content and callbacks (the image node is
 * RemoteImage's: no image is loaded), the context menu's item collector and tree traversal, a text
 * layout's line and bidi directions, and a duration held as nanoseconds.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit

/** A two-argument function as the timeout helpers take their block (receiver, continuation). */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>

/** The failure of a timeout: coroutine is the TimeoutJob whose timer fired. */
class TimedOutException(message: String?, @JvmField val coroutine: Any?) :
    java.util.concurrent.CancellationException(message)

/** A completed-with-failure state. */
class FailedOutcome(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

/** The completion states of a job as the timeout helpers read them. */
object JobStates {
    /** The block is done but children of its scope still run: the caller is resumed later. */
    @JvmField
    val WAITING_CHILDREN = Any()

    @JvmStatic
    fun unboxState(state: Any?): Any? = state
}

/**
 * The coroutine a timeout block runs in: its scope's job is a child of the caller's job; run()
 * (the timer) cancels it with a TimedOutException; when the block ends after suspending, uCont is
 * resumed with the outcome.
 */
class TimeoutJob(@JvmField val time: Long, uCont: Continuation<Any?>?) : Runnable, CoroutineScope, Continuation<Any?> {
    @JvmField
    val uCont: Continuation<Any?> = uCont ?: Continuation(EmptyCoroutineContext) { }

    @JvmField
    val job: kotlinx.coroutines.CompletableJob = Job(this.uCont.context[Job])

    @JvmField
    val jobContext: CoroutineContext = this.uCont.context + job

    override val coroutineContext: CoroutineContext get() = jobContext

    override val context: CoroutineContext get() = jobContext

    override fun run() {
        job.cancel(TimedOutException("Timed out waiting for $time ms", this))
    }

    override fun resumeWith(result: Result<Any?>) {
        val state = makeCompletingOnce(result.fold({ it }, { FailedOutcome(it, false) }))
        if (state !== JobStates.WAITING_CHILDREN) resumeCaller(state)
    }

    private fun resumeCaller(state: Any?) {
        if (state is FailedOutcome) uCont.resumeWith(Result.failure(state.cause)) else uCont.resumeWith(Result.success(state))
    }

    /** The final state for the block's outcome; a fired timer makes it the timeout's failure. */
    @OptIn(InternalCoroutinesApi::class)
    fun makeCompletingOnce(outcome: Any?): Any? {
        val state = if (job.isCancelled && outcome !is FailedOutcome) FailedOutcome(job.getCancellationException(), false) else outcome
        if (job.children.any { it.isActive }) {
            job.complete()
            job.invokeOnCompletion { resumeCaller(state) }
            return JobStates.WAITING_CHILDREN
        }
        // As a scoped coroutine's, a failure goes back to the caller (the helpers rethrow it), not
        // to the parent job: the job ends cancelled rather than failed.
        if (state is FailedOutcome) job.cancel(java.util.concurrent.CancellationException("timeout block failed").apply { initCause(state.cause) }) else job.complete()
        return state
    }
}

/** A timer that runs a block after a delay unless its handle is disposed first. */
fun interface TimeoutScheduler {
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}

object DelayLookup {
    private val timer by lazy { Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "timeout").apply { isDaemon = true } } }

    /** The dispatcher's own Delay when it has one, else a timer thread of its own. */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun delayOf(context: CoroutineContext): TimeoutScheduler {
        val delay = context[ContinuationInterceptor] as? kotlinx.coroutines.Delay
        if (delay != null) return TimeoutScheduler { t, b, c -> delay.invokeOnTimeout(t, b, c) }
        return TimeoutScheduler { t, b, _ ->
            val future = timer.schedule(b, t, TimeUnit.MILLISECONDS)
            DisposableHandle { future.cancel(false) }
        }
    }
}

object CoreUtils {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun invokeOnCompletion(coroutine: TimeoutJob, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        coroutine.job.invokeOnCompletion(onCancelling, true, handler)
}

/** A completion handler: kind 0 disposes the handle it holds. */
class DisposeHandler(@JvmField val kind: Int, @JvmField val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}

object LambdaSupport {
    @JvmStatic
    fun checkArity(arity: Int, block: Any?) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity)
    }

    /** Runs a suspend block with its receiver in the caller's thread; it answers its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun startUndispatched(block: TwoArgFunction?, receiver: Any?, completion: Continuation<Any?>): Any? =
        block!!.invoke(receiver, completion)
}

/** Durations as nanoseconds. */
object DurationMath {
    @JvmStatic
    fun toMillis(duration: Long): Long = duration / 1_000_000L

    @JvmStatic
    fun plus(a: Long, b: Long): Long = a + b
}

object DurationUnits {
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Long = when (unit) {
        DurationUnit.NANOSECONDS -> value
        DurationUnit.MICROSECONDS -> value * 1_000L
        DurationUnit.MILLISECONDS -> value * 1_000_000L
        DurationUnit.SECONDS -> value * 1_000_000_000L
        DurationUnit.MINUTES -> value * 60_000_000_000L
        DurationUnit.HOURS -> value * 3_600_000_000_000L
        DurationUnit.DAYS -> value * 86_400_000_000_000L
    }
}

// The image library's remote image pieces.

/** A painter an image shows in place of one not yet loaded. */
typealias ImagePainter = Any

/** An image to load: the model (request) the loader takes, compared by equality, and the loader. */
class ImageState(@JvmField val model: Any?, @JvmField val equality: ModelEquality, @JvmField val loader: ImageLoader?)

/** How two models count as the same image: DEFAULT compares them with equals. */
class ModelEquality private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ModelEquality()
    }
}

object ImageDefaults {
    /** The filter quality images draw with. */
    @JvmField
    val quality = 1
}

object ScaleDefaults {
    @JvmField
    val FIT = androidx.compose.ui.layout.ContentScale.Fit
}

/** The image loader a screen provides (none: the app's loader for the context is used). */
object LoaderLocals {
    @JvmField
    val current = CompositionLocal(null)
}

object Transforms {
    @JvmField
    val IDENTITY = ValueCallback { it }
}

/**
 * Lambdas of the image and menu helpers: kind 4 shows the placeholder in place of a state not
 * yet loaded; the visitor kind hands each visited node the item collector and the filter adder.
 */
class LambdaHolder private constructor(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val second: Any?) : ValueCallback {
    constructor(kind: Int, value: Any?) : this(kind, value, null)

    constructor(collect: ValueCallback, addFilter: ValueCallback) : this(-1, collect, addFilter)

    override fun invoke(arg: Any?): Any? = when (kind) {
        4 -> arg ?: value
        else -> {
            (arg as? TreeNode)?.provideMenuItems(value as ValueCallback, second as ValueCallback)
            true
        }
    }
}

/** The success and error callbacks of an image: told the state the image reaches. */
class StateCallbacks(@JvmField val onSuccess: ValueCallback?, @JvmField val onError: ValueCallback?, @JvmField val kind: Int) : ValueCallback {
    override fun invoke(state: Any?): Any? {
        if (state is Throwable) onError?.invoke(state) else onSuccess?.invoke(state)
        return Unit
    }
}

object ImageContent {
    @JvmStatic
    fun render(
        state: ImageState, contentDescription: String?, modifier: Modifier?, transform: ValueCallback, callbacks: ValueCallback?,
        alignment: Any?, scale: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        RemoteImage.render(state.model, contentDescription, modifier, transform, callbacks, scale, composer, changed, defaults)
    }
}

// The context menu's item collection.

/** A node of the menu tree: its traverse key, its children, and what it adds to a menu. */
interface TreeNode {
    val traverseKey: Any?
    val children: List<TreeNode>
    fun provideMenuItems(addItem: ValueCallback, addFilter: ValueCallback)
}

object MenuKeys {
    @JvmField
    val TRAVERSE_KEY = Any()
}

object TreeTraversal {
    /** Visits node's descendants with key, depth first, while the visitor answers true. */
    @JvmStatic
    fun visitWithKey(node: TreeNode?, key: Any?, visitor: ValueCallback): Boolean {
        for (child in node?.children.orEmpty()) {
            if (child.traverseKey == key && visitor.invoke(child) == false) return false
            if (!visitWithKey(child, key, visitor)) return false
        }
        return true
    }
}

open class MenuItem(@JvmField val label: String?)

object MenuItems {
    @JvmField
    val SEPARATOR = MenuItem(null)
}

/** A growable array (content holds size items); listView is its list view once made. */
class ItemBuffer {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    @JvmField
    var listView: List<Any?>? = null

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    fun isEmpty() = size == 0

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }
}

class ItemBufferView(@JvmField val kind: Int, @JvmField val buffer: ItemBuffer) : AbstractList<Any?>() {
    override val size: Int get() = buffer.size

    override fun get(index: Int): Any? = buffer.content[index]
}

/** The items the menu's nodes add and the filters they set. */
class MenuItemCollector {
    @JvmField
    val items = ItemBuffer()

    @JvmField
    val filters = ItemBuffer()

    fun addFilter(filter: ValueCallback) = filters.add(filter)
}

/** A method reference bound to its receiver: invoking it calls the named one-argument method. */
class MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, referenceFlags: Int, @JvmField val kind: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags, referenceFlags), ValueCallback {
    override fun invoke(arg: Any?): Any? =
        owner.methods.first { it.name == name && it.parameterCount == 1 }.invoke(receiver, arg)
}

/** Kind 29 adds a menu item to the collector. */
class CollectorLambda(@JvmField val kind: Int, @JvmField val collector: MenuItemCollector) : ValueCallback {
    override fun invoke(item: Any?): Any? {
        collector.items.add(item)
        return Unit
    }
}

class MenuItemList(@JvmField val items: List<Any?>)

// Layout parent data and text direction.

interface ParentData {
    fun parentData(): Any?
}

enum class TextDirectionKind { Ltr, Rtl }

/** Where a text's lines end (offsets after each line's last character). */
class TextParagraphs(@JvmField val text: String, @JvmField val lineEnds: IntArray) {
    fun lineForOffset(offset: Int): Int {
        for (i in lineEnds.indices) if (offset < lineEnds[i]) return i
        return (lineEnds.size - 1).coerceAtLeast(0)
    }
}

class TextLayoutInput(@JvmField val text: AnnotatedString)

/** A laid-out text: its input, its lines, and its bidi directions (java.text.Bidi). */
class TextLayout(@JvmField val layoutInput: TextLayoutInput, @JvmField val paragraphs: TextParagraphs) {
    private val bidi = java.text.Bidi(layoutInput.text.text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)

    fun bidiRunDirection(offset: Int): TextDirectionKind =
        if (bidi.getLevelAt(offset) % 2 == 1) TextDirectionKind.Rtl else TextDirectionKind.Ltr

    fun paragraphDirection(offset: Int): TextDirectionKind =
        if (bidi.baseIsLeftToRight()) TextDirectionKind.Ltr else TextDirectionKind.Rtl
}
