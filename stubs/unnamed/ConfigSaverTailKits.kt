/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that ConfigSaver's playlist,
 * dialog and track-list composables call — the dialog frame (ThemeKit.showDialog: one node with
 * the title, its content inside, BACK dismisses), remembered focus requesters, a layout offset
 * element, the column measure policy, coroutine scope and keyed disposable effect, and the
 * state-holder and window-info short forms they read.
 */
package unnamed

/** The theme's palette local and the dialog frame the playlist rows open in. */
object ThemeKit {
    @JvmField
    val localPalette: CompositionLocal = AuraUi.paletteLocal

    /**
     * A dialog: a node titled by label with the title line and content composed inside; BACK runs
     * onDismiss. The focus requesters and the width are layout hints the stand-in does not draw.
     */
    @JvmStatic
    fun showDialog(
        label: String?, title: String?, onDismiss: Action?, initialFocus: Callback3?, width: Float,
        secondFocus: Callback3?, content: Any?, composer: Composer, changed: Int, defaults: Int
    ) {
        if (onDismiss != null) NodeTraversal.register(true, onDismiss, composer, 0, 0)
        Emit.node(Elements.text(Modifier.INSTANCE, label)) {
            if (!title.isNullOrBlank()) Emit.node(Elements.text(Modifier.INSTANCE, title))
            if (content != null) Invoke.call2(content, composer, 0)
        }
    }
}

/** Focus requesters remembered in the slot that is being read. */
object RequesterFactory {
    @JvmStatic
    fun create(composer: Composer): Callback3 {
        val requester = Callback3()
        composer.updateRememberedValue(requester)
        return requester
    }
}

/** Moves its node by (x, y); the stand-in lays nothing out, so it only rides in the chain. */
data class FloatOffset(@JvmField val x: Float, @JvmField val y: Float) : Modifier

/** The column measure policy (arrangement, horizontal alignment). */
object ColumnMeasure {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** A state of any value (the short type ConfigSaver's remembered states are read as). */
typealias AnyMutableValue = MutableValue<Any?>

/** The value of an int state. */
fun StateHolder<*>.getIntValue(): Int = (value as Number).toInt()

/** The window info's focused flag (qo1.b). */
fun Gate.b(): Boolean = isVisible()

/** A saveable-state provider's content: composed under key. */
fun StateHolder<*>.provide(key: Any?, content: Any?, composer: Composer, changed: Int) {
    composer.startMovableGroup(-1, key)
    Invoke.call2(content, composer, changed)
    composer.endMovableGroup()
}
