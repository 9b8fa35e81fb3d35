/*
 * Stand-in for the UI toolkit's animatable value (Theme, and xe under its short name): a number
 * that screens snap and animate (scales, alphas, progress). The toolkit stand-in draws no frames,
 * so an animation moves the value straight to its target and returns; the spec is accepted and
 * not played. Reads and writes are reported to StateObservers so that compositions that read the
 * value recompose.
 */
package unnamed

import kotlin.coroutines.Continuation

open class Theme(initial: Any?) {
    @Volatile
    private var current: Any? = initial

    @Volatile
    var targetValue: Any? = initial
        private set

    @Volatile
    var isRunning: Boolean = false
        private set

    constructor(initial: Float) : this(initial as Any?)

    /** The current value (a Float for the screens that use it). */
    open fun getValue(): Any? {
        StateObservers.read(this)
        return current
    }

    fun currentValue(): Any? = getValue()

    fun getProgress(): Any? = getValue()

    suspend fun snapTo(target: Any?) {
        set(target)
    }

    suspend fun animateTo(target: Any?, spec: Any? = null, listener: Any? = null): Any? {
        isRunning = true
        try {
            set(target)
        } finally {
            isRunning = false
        }
        return kotlin.Unit
    }

    /** Stops a running animation where it is. */
    suspend fun stop() {
        isRunning = false
    }

    protected fun set(target: Any?) {
        targetValue = target
        current = target
        StateObservers.written(this)
    }

    companion object {
        /** animateTo for callers that pass the defaults mask and the continuation themselves. */
        @JvmStatic
        fun animateTo(theme: Theme, target: Any?, spec: Any?, listener: Any?, completion: Continuation<Any?>, mask: Int): Any? {
            theme.set(target)
            return kotlin.Unit
        }

        /** Ends an animation run: the value stays where it is and the animatable is idle. */
        @JvmStatic
        fun finish(theme: Theme) {
            theme.isRunning = false
        }
    }
}

/** The animatable under its short name: c animates, e and fadeTo snap, d reads the value. */
open class xe(initial: Any?, converter: Any?, threshold: Any?, mask: Int) : Theme(initial) {
    constructor(initial: Float) : this(initial, null, null, 0)

    fun d(): Any? = getValue()

    suspend fun c(target: Any?, spec: Any?): Any? = animateTo(target, spec, null)

    suspend fun e(target: Any?) = snapTo(target)

    suspend fun fadeTo(target: Any?) = snapTo(target)
}
