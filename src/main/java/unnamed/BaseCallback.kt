/*
 * Small shared helpers the callers reach through one name: clamping and negligible-distance tests
 * for drawing and scrolling, a copy of a list taken for a state, a lookup in an owner's service
 * registry, running a suspend block in its own coroutine scope (or as one step of a coroutine),
 * and merging what a detail page's answer tells of its collection into the item it was opened
 * from.
 */
package unnamed

import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object BaseCallback {
    /** A scroll or drag step shorter than half a pixel moves nothing. */
    @JvmStatic
    fun isNegligible(distance: Float): Boolean = Math.abs(distance) < 0.5f

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /** As clamp, but an empty range (min above max) is an error. */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        return clamp(value, min, max)
    }

    @JvmStatic
    fun copyOf(items: Collection<*>): List<Any?> = ArrayList(items)

    /** The entry an owner's registry (a map) keeps under key, or null. */
    @JvmStatic
    fun lookup(registry: Any?, key: Any?): Any? = (registry as? Map<*, *>)?.get(key)

    /**
     * Runs block, a suspend lambda over a CoroutineScope (compiled as a function of the scope and a
     * continuation), in a new scope that ends when it and its children end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun coroutineScope(block: Any): Any? = kotlinx.coroutines.coroutineScope {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            (block as (Any?, Continuation<Any?>) -> Any?).invoke(scope, cont)
        }
    }

    /** Starts a suspend lambda of no arguments with the caller's continuation (the suspend convention). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runSuspend(block: Any, continuation: Continuation<*>): Any? =
        (block as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)

    /**
     * The item a detail page stands for: the item it was opened with (params), overlaid with the
     * fields of the answer's own description of the collection ("artistItem", "albumItem" or
     * "sheetItem" by kind; "musicSheet" as an alternative), blank values left out.
     */
    @JvmStatic
    fun mergeInfo(kind: String?, params: JSONObject, body: JSONObject?): JSONObject {
        val merged = JSONObject(params.toString())
        val key = when (kind) {
            "artist" -> "artistItem"
            "album" -> "albumItem"
            else -> "sheetItem"
        }
        val own = body?.optJSONObject(key) ?: body?.optJSONObject("musicSheet")
        if (own != null) {
            val names = own.keys()
            while (names.hasNext()) {
                val name = names.next()
                val value = own.opt(name)
                if (value == null || value == JSONObject.NULL || (value is String && value.isBlank())) continue
                merged.put(name, value)
            }
        }
        return merged
    }
}
