package unnamed

import unnamed.HomePageFocus as ColorScheme2
import unnamed.ListScrollState as HomePageFocus

internal class PrefetchCoroutine(
    private val source: ColorScheme2,
    private val seedTrack: Int,
    private val targetIndex: Int,
    private val config: HomePageFocus
) : suspend () -> Unit {
    override suspend fun invoke() {
        scrollToIndex(source.pageFocus, seedTrack + 1, false)
        if (targetIndex >= 0) {
            config.scrollToItem(targetIndex)
        }
    }
}
