/*
 * The callbacks PlaylistItemContent remembers for a playlist card of a row (the discover page's
 * recommended sheets). A card's focus-properties block sends UP to the row above; a card records
 * its bounds by index once laid out; the focused card becomes the row's selected index; a long
 * press hands the card's item and focus step on; OK opens the item, or, on the trailing card past
 * the items, loads the next page unless one is loading.
 */
package unnamed

import org.json.JSONObject

/** A card's focus properties (kind 23): UP goes to up. */
class ItemModifierAction(@JvmField val item: JSONObject?, @JvmField val kind: Int, @JvmField val up: Callback3) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        (arg as FocusOptions).setUp(up)
        return Unit
    }
}

/** A card's bounds after layout (kind 4), kept under its index in bounds. */
class MapEntryAction(@JvmField val bounds: MutableMap<Any?, Any?>, @JvmField val index: Int, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        bounds[index] = arg
        return Unit
    }
}

/** A long press on a card (kind 2): onLongPress gets the card's item and its focus step; the trailing card has none. */
class ItemClickCallback(@JvmField val item: JSONObject?, @JvmField val onLongPress: ComposableFunction3, @JvmField val step: Action3,
    @JvmField val kind: Int) : Action4 {
    override fun invoke(): Any? {
        if (item != null) onLongPress.invoke(item, step)
        return Unit
    }
}

/** A card's focus (kind 2): while it has the focus, selected holds the card's index. */
class IndexSelectCallback(@JvmField val index: Int, @JvmField val selected: AnimatableValue, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any? {
        if (arg == true) selected.setValue(index)
        return Unit
    }
}

/**
 * OK on a card: an item's card records its index in opened and opens the item (open); the
 * trailing card runs more unless a page is loading. compact changes nothing the stand-in shows.
 */
class ItemActionCallback(
    @JvmField val item: JSONObject?, @JvmField val open: ComposableFunction, @JvmField val loading: Boolean, @JvmField val compact: Boolean,
    @JvmField val index: Int, @JvmField val more: Action4, @JvmField val opened: StateHolder<Any?>,
) : Action4 {
    override fun invoke(): Any? {
        if (item != null) {
            opened.setValue(index)
            open.invoke(item)
        } else if (!loading) {
            more.invoke()
        }
        return Unit
    }
}
