/*
 * Moves a list's selection to an index (KeyNavigationHandler2's back and forward keys). The index
 * becomes the selected value, which the next press counts from, and the focused index; onChange
 * hears of the item selected. The list then scrolls to the item and the item's requester (options,
 * by index) takes the focus; -1 selects no item, and the focus goes to the list's own handle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object FocusMover {
    @JvmStatic
    fun select(
        scope: CoroutineScope,
        focusedIndex: MutableState<Any?>,
        selected: AnimatableValue,
        list: ListHandle,
        items: List<*>,
        options: List<*>,
        onChange: ComposableFunction,
        scrollState: ListScrollState,
        index: Int,
    ) {
        selected.setValue(index)
        focusedIndex.setValue(index)
        onChange.invoke(items.getOrNull(index))
        scope.launch {
            if (index >= 0) scrollState.animateToItem(index)
            val requester = options.getOrNull(index) as? Callback3 ?: list.requester
            requester.requestFocus()
        }
    }
}

/** A list's own focus handle: where the focus goes when a key moves the selection off its items. */
class ListHandle {
    @JvmField
    val requester = Callback3()
}
