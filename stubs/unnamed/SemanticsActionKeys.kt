/*
 * Stand-in for the UI toolkit's semantics action keys (see Composer, ActionTarget): the keys of the
 * actions a semantics block sets on its node.
 */
package unnamed

object SemanticsActionKeys {
    /** The action that replaces a node's text with its translation. */
    @JvmField
    val TEXT_SUBSTITUTION = ActionTarget("SetTextSubstitution")

    /** The suspend action that scrolls a node by a packed (x, y) offset and returns what it consumed. */
    @JvmField
    val scrollByOffset = ActionTarget("ScrollByOffset")
}
