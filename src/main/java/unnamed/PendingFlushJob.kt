/*
 * Only when not on the server and either list has items does this scroll the list to the top:
 * the exchange position (a ListScrollState) goes to its first item.
 */
package unnamed

suspend fun flushPending(server: Boolean, items: List<*>, extraItems: List<*>, exchange: AudioItem) {
    if (server.not() && (items.isNotEmpty() || extraItems.isNotEmpty())) ListScrollState.scrollToIndex(0, exchange.position)
}
