/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit's border, shape, canvas, icon and
 * list-item helpers under the names the screens call them by (Borders, Shapes, UiKit, ThemeUi),
 * and the modifier element that carries a callback. The stand-in draws nothing and lays nothing
 * out: borders, indications and layout callbacks keep the chain as it is, a canvas or an icon is
 * an empty node, and a list item is a clickable node showing its label.
 */
package unnamed

/** A modifier element that carries a callback (a draw or placement callback); nothing calls it on the stand-in. */
class CallbackElement(@JvmField val callback: Function<*>) : Modifier {
    override fun equals(other: Any?): Boolean = other is CallbackElement && other.callback == callback

    override fun hashCode(): Int = callback.hashCode()
}

object Borders {
    /** A border of width and color in shape around the node: drawn by nobody on the stand-in. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Any?): Modifier = modifier

    /** The pressed/focused indication of a node: drawn by nobody on the stand-in. */
    @JvmStatic
    fun indication(modifier: Modifier, indication: Any?): Modifier = modifier
}

object Shapes {
    /** The rectangle. */
    @JvmField
    val RECTANGLE: Shape = ShapeDefaults.RECTANGLE

    /** The circle: every corner half the side. */
    @JvmField
    val CIRCLE: ButtonStyle = DpFactory.fromPercent(50f)

    @JvmStatic
    fun circle(): ButtonStyle = CIRCLE

    /** A rectangle whose corners are rounded by radius (dp). */
    @JvmStatic
    fun rounded(radius: Float): ButtonStyle = ButtonStyle(radius, radius, radius, radius)
}

object UiKit {
    /** A canvas the size of modifier on which onDraw paints: an empty node on the stand-in. */
    @JvmStatic
    fun drawCanvas(modifier: Modifier, onDraw: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        Emit.node(modifier)
    }

    /** The relative luminance of a packed colour, 0 (black) to 1 (white). */
    @JvmStatic
    fun luminance(color: Long): Float = ColorPacking.luminance(color)

    /** Calls block with the node's placement once laid out: the stand-in lays nothing out. */
    @JvmStatic
    fun layoutEffect(modifier: Modifier, block: ValueCallback): Modifier = modifier

    /** The icon of the given name in tint: an empty node on the stand-in. */
    @JvmStatic
    fun NamedIcon(name: String, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
        Emit.node(modifier)
    }

    /** NamedIcon under the name the sources panel (ComposeSlotRenderer) calls it by. */
    @JvmStatic
    fun IconLabel(name: String, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        NamedIcon(name, modifier, tint, composer, changed)

    /**
     * The focus properties a chip's plan gives it (EffectDispatcher's block), under the name the
     * sources panel (ComposeSlotRenderer) calls it by.
     */
    @JvmStatic
    fun applyClickHandler(modifier: Modifier, block: ValueCallback): Modifier = FocusSupport.focusProperties(modifier, block)
}

object ThemeUi {
    /**
     * A list item: its label, the leading content before it and, when checked, the trailing
     * icon; OK runs onClick, a long press onSecondary.
     */
    @JvmStatic
    fun ListItem(
        label: String, onClick: Any, modifier: Modifier, b1: Boolean, b2: Boolean, onSecondary: Any?, x: Any?,
        leading: Any?, trailingIcon: String?, f: Float, b3: Boolean, checked: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        Emit.node(Elements.combinedClickable(modifier, true, onClick, onSecondary) then TextElement(label)) {
            if (leading != null) Invoke.call2(leading, composer, 0)
        }
    }
}
