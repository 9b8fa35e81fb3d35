/*
 * The page scroll that pageLoadCoroutine hands to FocusUtils.runWithFocus: run, it scrolls pager
 * to page, and the focus request follows. The null third argument and the kind (1 or 5) are the
 * compiled block's completion and body number; both of its uses scroll pager to page.
 */
package unnamed

class PageScrollAction(
    private val pager: ListScrollState,
    private val page: Int,
    completion: Any?,
    kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = pager.scrollToItem(page)
}
