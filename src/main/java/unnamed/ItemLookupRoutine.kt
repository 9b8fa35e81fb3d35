/*
 * Walks index.links from head, setting table.current before emitting each values entry; bits 31 to
 * 61 of each link hold the next index, and Int.MAX_VALUE ends the chain.
 */
package unnamed

/** Emits the table's values in link order, recording each visited index on [table]. */
suspend fun itemLookupRoutine(sourceTable: AppTable, table: TableCursor, consumer: ItemSink): Unit {
    val ye = sourceTable.index
    val offsets = ye.links
    val ids = ye.head
    var index = ids
    while (index != Int.MAX_VALUE) {
        val city = (offsets[index] shr 31 and 0x7FFFFFFFL).toInt()
        table.current = index
        val tv = sourceTable.index.values[index]
        consumer.emit(tv)
        index = city
    }
}
