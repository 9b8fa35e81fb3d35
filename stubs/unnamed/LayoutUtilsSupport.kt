/*
 * Part of the UI toolkit stand-in (see Composer): small runtime helpers that LayoutUtils calls —
 * the unit and value of a packed text unit, requirement and argument checks, entering and leaving
 * a snapshot for a read (the stand-in has the one global snapshot), and the exception of an
 * unknown state.
 */
package unnamed

/** A packed text unit: its unit type in bits 32-39 (sp 1, em 2), its value the float in the low 32 bits; boxed where a saver takes it. */
class TextUnit(@JvmField val packedValue: Long) {
    companion object {
        /** The unspecified unit: type 0, value NaN. */
        const val UNSET: Long = 0x7FC00000L

        @JvmStatic
        fun unitOf(packed: Long): Long = packed and 0xFF00000000L

        @JvmStatic
        fun getValue(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())

        @JvmStatic
        fun packedEquals(a: Long, b: Long): Boolean = a == b
    }
}

object TextUnitTypes {
    @JvmStatic
    fun matches(unit: Long, expected: Long): Boolean = unit == expected
}

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ArgumentChecks {
    /** A failed requirement. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun check(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** A size or offset that must not be negative. */
    @JvmStatic
    fun validate(value: Int) {
        require(value >= 0) { "negative value $value" }
    }
}

/** Makes a snapshot current for a read and puts the earlier one back. */
object ContextTracker {
    @JvmStatic
    fun current(): Snapshot? = SnapshotKt.currentSnapshot()

    /** Enters snapshot and gives the one that was current before. */
    @JvmStatic
    fun enter(snapshot: Snapshot?): Snapshot? = SnapshotKt.currentSnapshot()

    @JvmStatic
    fun restore(snapshot: Snapshot?, previous: Snapshot?, readObserver: Any?) {
    }
}

/** An unknown state reached: code says which. */
class UnknownStateException(@JvmField val code: Int) : IllegalStateException("Unknown state $code") {
    /** A state no branch knows, without a code. */
    constructor() : this(0)
}
