/*
 * The marker that stands for "no size updater" among the candidates a combine picks from.
 */
package unnamed

object SizeUpdaters {
    @JvmField
    val NONE: Any = Any()
}
