/*
 * Throws the runtime's standard exceptions for the code paths that must not be reached: a when
 * with no matching branch, an unreachable state, an index outside its bounds, a bad argument or an
 * illegal state. Each call throws; none returns.
 */
package unnamed

object Errors {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException("unreachable")

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
