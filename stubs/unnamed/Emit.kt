/*
 * Part of the UI toolkit stand-in (see Composer): how the Kotlin stand-ins of toolkit composables
 * (Text, Box, Row ...) emit a node with a modifier into the composition that is running, and the
 * modifier element that gives a node its text.
 */
package unnamed

object Emit {
    /** Emits one node taking modifier, with content composed inside it. */
    @JvmStatic
    fun node(modifier: Modifier, content: (() -> Unit)? = null) {
        val c = Composer.current() ?: return
        c.startReusableNode()
        if (c.inserting) c.createNode(null) else c.useNode()
        c.currentNode().setModifier(modifier)
        content?.invoke()
        c.endNode()
    }

    /** A container composable (modifier, content): one node with content composed inside it. */
    @JvmStatic
    fun container(modifier: Modifier, content: Any?, composer: Composer, changed: Int) {
        node(modifier) { if (content != null) Invoke.call2(content, composer, 0) }
    }
}

/** Gives its node a text to show. */
class TextElement(@JvmField val text: String?) : Modifier, UiNode.Semantics {
    override fun applyTo(node: UiNode) {
        node.text = text
    }

    override fun equals(other: Any?): Boolean = other is TextElement && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
