/*
 * Part of the UI toolkit stand-in (see Composer): the saveable-state pieces that Codecs,
 * ResultMapper's saver kinds and RememberedStateHolder name — the saver scope, the halves of the
 * savers that no line shows (kept as their kinds), the text-annotation values the savers read,
 * the scatter table of the holder's registries, and the registry that holds values by key in
 * memory (the stand-in keeps no instance state across a process).
 */
package unnamed

/** The scope a saver saves in (whether a value can be saved). */
interface CodecContext : MapperScope

/** A saver whose value is never null. */
class NonNullScopeKey(save: Any?, restore: Any?) : ScopeKey(save, restore)

/** Save halves whose bodies no file holds (verbatim, url, paragraph, span, link styles, locale …): their kind only. */
class ExtraStateSaver(@JvmField val kind: Int)

/** Restore halves of Codecs' savers: their kind only (the stand-in restores no saved state). */
class StateRestorer(@JvmField val kind: Int)

class ExtraStateRestorer(@JvmField val kind: Int)

/** The colour saver's save half. */
object DefaultStateSaver

object SharedRestorers {
    /** The colour saver's restore half. */
    @JvmField val DEFAULT = StateRestorer(-1)
}

/** The restore half of RememberedStateHolder.SAVER (kind 0): a holder over the saved map. */
class ValueSaver(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any?): Any? = RememberedStateHolder(saved as MutableMap<Any?, Any?>)
}

object EmptyArrays {
    @JvmField val a = LongArray(0)
}

/** The annotation kinds of an annotated string's ranges, in the order the saver numbers them. */
enum class AnnotationKind { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

interface ParagraphItem

class VerbatimTtsItem(@JvmField val verbatim: String)

class UrlItem(@JvmField val url: String)

class LinkItem(@JvmField val url: String, @JvmField val styles: Any?)

class ClickableItem(@JvmField val tag: String, @JvmField val styles: Any?)

class StringItem(@JvmField val value: String)

/** Single-value text attributes: decoration flags, baseline shift, direction, hyphens, weight, font style. */
class DecorationValue(@JvmField val value: Int)

class ShiftValue(@JvmField val value: Float)

class DirectionValue(@JvmField val value: Int)

class HyphensValue(@JvmField val value: Int)

class WeightValue(@JvmField val value: Int)

class FontStyleValue(@JvmField val value: Int)

/** A geometric transform: horizontal scale and skew. */
class FloatPair(@JvmField val first: Float, @JvmField val second: Float)

/** A text indent: first-line and rest-line packed text units. */
class UnitPair(@JvmField val first: Long, @JvmField val second: Long)

/** A text unit's type, packed (sp 1 << 32, em 2 << 32). */
class UnitType(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun packedEquals(a: Long, b: Long): Boolean = a == b
    }
}

/** A text shadow: colour (packed), offset (packed) and blur radius. */
class TextShadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blur: Float)

/** An unreachable branch (a when over a sealed type). */
object Unreachable {
    @JvmStatic fun fail(): Nothing = throw IllegalStateException("unreachable")
}

/**
 * A scatter table: keys and values in slots, one metadata byte per slot (below 0x80 filled, 0x80
 * empty), 2^k - 1 slots in (slots + 15) / 8 words, as the readers of metadata walk it.
 */
open class ScatterTable {
    @JvmField var keys: Array<Any?> = arrayOfNulls(7)
    @JvmField var values: Array<Any?> = arrayOfNulls(7)
    @JvmField var metadata: LongArray = emptyMetadata(7)

    protected fun filled(slot: Int): Boolean = (metadata[slot shr 3] ushr ((slot and 7) shl 3) and 0xFFL) < 0x80L

    protected fun mark(slot: Int, byte: Long) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl shift).inv() or (byte shl shift)
    }

    companion object {
        @JvmStatic fun emptyMetadata(slots: Int): LongArray = LongArray((slots + 15) / 8) { -0x7F7F7F7F7F7F7F80L }
    }
}

/** RememberedStateHolder's registries by key. */
class StateMap : ScatterTable() {
    private fun find(key: Any?): Int = keys.indices.firstOrNull { filled(it) && keys[it] == key } ?: -1

    operator fun get(key: Any?): Any? = find(key).let { if (it < 0) null else values[it] }

    operator fun set(key: Any?, value: Any?) {
        var slot = find(key)
        if (slot < 0) slot = keys.indices.firstOrNull { !filled(it) } ?: grow()
        keys[slot] = key
        values[slot] = value
        mark(slot, 0L)
    }

    fun remove(key: Any?): Any? {
        val slot = find(key)
        if (slot < 0) return null
        val old = values[slot]
        keys[slot] = null
        values[slot] = null
        mark(slot, 0x80L)
        return old
    }

    private fun grow(): Int {
        val size = keys.size
        keys = keys.copyOf(size * 2 + 1)
        values = values.copyOf(size * 2 + 1)
        val old = metadata
        metadata = emptyMetadata(size * 2 + 1)
        for (slot in 0 until size) if ((old[slot shr 3] ushr ((slot and 7) shl 3) and 0xFFL) < 0x80L) mark(slot, 0L)
        return size
    }
}

/**
 * The saveable-state registry of one key: the values restored from the saved map (handed out once
 * by key), the providers registered by key, and what they give now (asMap), kept in memory.
 */
class MapSource(restored: Map<*, *>?, private val canBeSaved: LambdaWrapper) : FocusManager3 {
    private val restored = HashMap<String, MutableList<Any?>>().apply {
        restored?.forEach { (k, v) -> put(k as String, (v as List<*>).toMutableList()) }
    }
    private val providers = LinkedHashMap<String, MutableList<Action>>()

    override fun lookup(key: String, valueProvider: Action): FocusCallback {
        providers.getOrPut(key) { ArrayList() }.add(valueProvider)
        return object : FocusCallback {
            @Suppress("unused")
            fun unregister() {
                providers[key]?.let { it.remove(valueProvider); if (it.isEmpty()) providers.remove(key) }
            }
        }
    }

    override fun containsValue(value: Any?): Boolean = canBeSaved.b(value) as Boolean

    override fun asMap(): Map<Any?, Any?> {
        val saved = HashMap<Any?, Any?>(restored)
        for ((key, list) in providers) {
            val values = list.map { it.invoke() }
            if (values.any { it != null }) saved[key] = ArrayList(values) else saved.remove(key)
        }
        return saved
    }

    override fun getValue(key: String): Any? {
        val list = restored[key] ?: return null
        val value = list.removeAt(0)
        if (list.isEmpty()) restored.remove(key)
        return value
    }
}

/** The registry a RememberedStateHolder remembers for one key. */
class RememberedMap(source: MapSource) : FocusManager3 by source

/** A composition local of the saveable-state registry. */
class Holder : CompositionLocal(Action { null })

object FocusKey {
    @JvmField val a = Holder()
}

object RegistryLocal {
    @JvmField val a = Holder()
}

/** A holder that keeps the saveable state of the content it composes under each key. */
interface SaveableStateHolder {
    fun Content(target: Any?, content: ComposableLambda2, composer: Composer, level: Int)
}
