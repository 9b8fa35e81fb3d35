/*
 * A suspend block chosen by kind, launched on the shell's scope. Kind 15 is the tab bar's focus
 * task (KeyNavigationHandler): a step put the focus on tab, and once the task runs (the next turn
 * of the main thread, unless a newer step, BACK or a tab switch cancelled its job) the tab becomes
 * the bar's selection: the last one chosen, no step pending, and its route shown (onSelect).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TabFocusTask(
    private val tab: NavTab,
    private val onSelect: ValueCallback,
    private val lastFocus: MutableState<Any?>,
    private val pendingId: MutableState<Any?>,
    private val currentId: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        pendingId.value = tab.key
        lastFocus.value = tab.key
        currentId.value = null
        onSelect.invoke(tab.key)
        return Unit
    }
}
