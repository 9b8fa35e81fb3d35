/*
 * Once a known count matches both the item list size and sizeSource's count, collects the mapped
 * stream of the last item. It then clears output unless it returned early.
 */
package unnamed

class PendingItemsCheck(private val count: Int?, private val flag: Boolean, private val items: List<*>, private val skipEmpty: Boolean, private val mapper: ComposableFunction, private val sizeSource: AttemptCounter, private val owner: Callback3, private val output: MutableState<Any?>) {
    suspend fun run() {
        val intValue = count ?: return
        if (flag) return
        // Example: count 5, five items, skipEmpty false and sizeSource reporting 5 maps and
        // collects item 4.
        if (items.size == intValue && !skipEmpty && sizeSource.count() == intValue) {
            val i = items.size - 1
            if (i >= 0) {
                val ty = mapper.invoke(items[i]) as ValueStream
                val w = IndexedAction(owner, i, null, 10)
                ComposeUtils2.collectWith(ty, w)
            }
        }
        output.value = null
    }
}
