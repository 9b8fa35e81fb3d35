/*
 * Scrolls a list to a stored index. For kind 0 it reaches the list through a PluginScope's holder;
 * for any other kind the target is the list.
 */
package unnamed

class PluginLoadSuspend(
    private val target: Any,
    private val index: Int,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val scope = target as PluginScope
                ListScrollState.scrollToIndex(index, scope.holder.listState)
            }
            else -> {
                val listState = target as ListScrollState
                listState.scrollToItem(index)
            }
        }
    }
}
