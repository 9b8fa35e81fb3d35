/*
 * Scrolls the page focus to the item after seedTrack, then scrolls the list to targetIndex when
 * that index is non-negative.
 */
package unnamed


internal class PrefetchCoroutine(
    private val source: HomePageFocus,
    private val seedTrack: Int,
    private val targetIndex: Int,
    private val config: ListScrollState
) : suspend () -> Unit {
    override suspend fun invoke() {
        scrollToIndex(source.pageFocus, seedTrack + 1, false)
        if (targetIndex >= 0) {
            config.scrollToItem(targetIndex)
        }
    }
}
