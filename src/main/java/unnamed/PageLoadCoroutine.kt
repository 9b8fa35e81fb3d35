/*
 * Runs a page scroll action on the handle's target. The variant only picks the last constructor
 * argument, 1 or 5.
 */
package unnamed

suspend fun pageLoadCoroutine(variant: Int, handle: Callback3, pager: ListScrollState, page: Int) {
    when (variant) {
        0 -> FocusUtils.runWithFocus(handle.target, PageScrollAction(pager, page, null, 1))
        else -> FocusUtils.runWithFocus(handle.target, PageScrollAction(pager, page, null, 5))
    }
}
