/*
 * Wraps a host as a coroutine session that both converts density units and acts as a continuation.
 * A caller parks itself with runAndAwait, which publishes a cancellable resume handle and a
 * dispatch mode for the host to resume later. runWithTimeout runs an action alongside a delayed
 * job launched in the host's scope. When the session itself is resumed, it leaves the host's
 * handler list and forwards the result to callback. All unit conversions delegate to the host's
 * density.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

class PlayerSession(val host: PlayerHost, val callback: CancellableWaiter) : DensityScope, Continuation<Any?> {
    val densityScope: PlayerHost
    val emptyContext: EmptyCoroutineContext
    var dispatchMode: PointerPass
    var pendingResume: CancellableWaiter? = null

    init {
        densityScope = host
        emptyContext = EmptyCoroutineContext
        dispatchMode = PointerPass.Main
    }

    /**
     * Suspends the caller by wrapping its intercepted continuation in a CancellableWaiter. The handle is
     * made cancellable before it is published as pendingResume, so whoever later resumes it gets a
     * ready handle. getResult returns the suspension marker unless a result has already arrived.
     */
    suspend fun runAndAwait(dispatchMode: PointerPass): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = CancellableWaiter(1, continuation.intercepted())
        cancellable.initCancellability()
        this.dispatchMode = dispatchMode
        this.pendingResume = cancellable
        cancellable.getResult()
    }

    // Half of the space by which the viewport size exceeds the host bounds, packed as two floats.
    fun centerOffset(): Long {
        val viewport = this.getViewport()
        val viewportWidth = CoroutineHelper.toSpFromSize(viewport.getSize(), this.host)
        val l = this.host.boundsSize
        // Example: a 300×200 viewport over 100×100 bounds gives (300-100)/2 = 100 and (200-100)/2
        // = 50. max clamps each axis to zero when the bounds exceed the viewport, so neither half
        // is ever negative. The bounds halves are read as ints, while the viewport halves are read
        // as float bits.
        val density = max(0.0f, Float.fromBits((viewportWidth shr 32).toInt()) - (l shr 32).toInt())
        val f = density / 2.0f
        val n = max(0.0f, Float.fromBits((viewportWidth and 4294967295L).toInt()) - (l and 4294967295L).toInt())
        val viewportHeight = n / 2.0f
        return (f.toRawBits().toLong() shl 32) or (viewportHeight.toRawBits().toLong() and 4294967295L)
    }

    override fun getDensity(): Float {
        return this.densityScope.getDensity()
    }

    override val context: CoroutineContext
        get() = this.emptyContext

    fun getViewport(): HostViewport {
        return CoroutineUtils.requireOwner(this.host).viewport
    }

    suspend fun runWithTimeout(timeMillis: Long, action: suspend PlayerSession.() -> Any?): Any? {
        // A non-positive timeout fails any waiter parked by runAndAwait with TimeoutError at once;
        // the action still runs afterwards.
        if (timeMillis <= 0L) {
            val pending = this.pendingResume
            if (pending != null) {
                pending.resumeWith(Result.failure(TimeoutError(timeMillis)))
            }
        }
        // The delayed job runs in the host's scope rather than the caller's, so it can fire while
        // action is suspended.
        val job = CoroutineUtils.launchJob(this.host.getCoroutineScope(), null, null, DelayedActionJob(timeMillis, this, null, 3), 3)
        try {
            return action.invoke(this)
        } finally {
            // Cancelling in finally stops the timer whether action returns or throws, so a
            // finished action is never timed out later.
            job.cancel(TimeoutJobCancel.cause)
        }
    }

    suspend fun tryRunWithTimeout(timeMillis: Long, action: suspend PlayerSession.() -> Any?): Any? {
        return try {
            runWithTimeout(timeMillis, action)
        } catch (error: TimeoutError) {
            null
        }
    }

    override fun resumeWith(value: Result<Any?>) {
        // The session is removed under the host's lock before the callback runs, so the host no
        // longer holds it once its result is delivered.
        synchronized(this.host.handlerLock) {
            this.host.handlers.remove(this)
        }
        callback.resumeWith(value)
    }

    override fun toSp(value: Float): Long {
        return this.densityScope.toSp(value)
    }

    override fun intToSp(value: Int): Float {
        return this.densityScope.intToSp(value)
    }

    override fun sizeToDp(value: Long): Long {
        return CoroutineHelper.sizeToDp(value, this.densityScope)
    }

    override fun getFontScale(): Float {
        return this.densityScope.getFontScale()
    }

    override fun pxToDp(value: Float): Float {
        // Example: with density 2, 10 px becomes 5 dp; toPx below is the inverse multiplication.
        return value / this.densityScope.getDensity()
    }

    override fun toPx(value: Float): Float {
        return this.densityScope.getDensity() * value
    }

    override fun toDp(value: Long): Float {
        return LayoutUtils.spToPx(value, this.densityScope)
    }

    override fun roundToPx(value: Float): Int {
        return CoroutineHelper.roundToPx(value, this.densityScope)
    }

    override fun toSpFromSize(value: Long): Long {
        return CoroutineHelper.toSpFromSize(value, this.densityScope)
    }

    override fun toDpFromSize(value: Long): Float {
        return CoroutineHelper.toDpFromSize(value, this.densityScope)
    }
}
