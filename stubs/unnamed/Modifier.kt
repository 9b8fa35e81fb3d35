/*
 * Stand-in for the UI toolkit's Modifier (see Composer): an ordered chain of elements that a node
 * takes; `then` joins two chains, and the companion is the empty chain.
 */
package unnamed

interface Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Companion) this else if (this === Companion) other else ModifierChain(this, other)

    /** The same chain as then (the short name some callers use). */
    fun h(other: Modifier): Modifier = then(other)

    /** Folds operation over the elements, outer first (an element folds itself). */
    fun c(operation: unnamed.Callback2, initial: Any?): Any? =
        ModifierChain.elements(this).fold(initial) { acc, e -> operation.invoke(acc, e) }

    /** Whether predicate holds for any element. */
    fun i(predicate: unnamed.ValueCallback): Boolean =
        ModifierChain.elements(this).any { predicate.invoke(it) == true }

    companion object : BaseModifier {
        override infix fun then(other: Modifier): Modifier = other

        @JvmField
        val INSTANCE: Modifier = this

        override fun toString(): String = "Modifier"
    }
}

/** Two modifier chains joined: the outer one first. */
class ModifierChain(@JvmField val outer: Modifier, @JvmField val inner: Modifier) : Modifier {
    /** A chain joined to another is a chain (the same join as Modifier's). */
    override infix fun then(other: Modifier): ModifierChain =
        if (other === Modifier.Companion) this else ModifierChain(this, other)

    companion object {
        /** a then b. */
        @JvmStatic
        fun join(a: Modifier, b: Modifier): Modifier = a.then(b)

        /** The elements of a chain, outer first. */
        @JvmStatic
        fun elements(m: Modifier): MutableList<Modifier> {
            val out = ArrayList<Modifier>()
            fun add(x: Modifier) {
                when {
                    x === Modifier.Companion -> Unit
                    x is ModifierChain -> { add(x.outer); add(x.inner) }
                    else -> out.add(x)
                }
            }
            add(m)
            return out
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ModifierChain && other.outer == outer && other.inner == inner

    override fun hashCode(): Int = outer.hashCode() * 31 + inner.hashCode()
}
