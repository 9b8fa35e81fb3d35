/*
 * Only when not on the server and either list has items does this move PositionHolder to the
 * exchange position.
 */
package unnamed

suspend fun flushPending(server: Boolean, items: List<*>, extraItems: List<*>, exchange: AsyncListKeyExchange) {
    if (server.not() && (items.isNotEmpty() || extraItems.isNotEmpty())) PositionHolder.moveTo(0, exchange.position)
}
