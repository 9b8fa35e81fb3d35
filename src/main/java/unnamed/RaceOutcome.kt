/*
 * How a race between a primary fetch and a later fallback ended: the value of the winner and
 * whether the primary won, or the two failed outcomes (the fallback's null when it never ran).
 */
package unnamed

sealed class RaceOutcome<out T>

class RaceWinner<out T>(@JvmField val value: T, @JvmField val primary: Boolean) : RaceOutcome<T>()

class RaceFailure(@JvmField val primary: Any?, @JvmField val secondary: Any?) : RaceOutcome<Nothing>()
