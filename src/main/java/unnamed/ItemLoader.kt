/*
 * Fetches the Callback3 for key and collects it with a LoadRequest of params and limit.
 */
package unnamed

public class ItemLoader(
    private val repository: ComposableFunction,
    val key: Int,
    private val params: ListScrollState,
    private val limit: Int,
    private val variant: Int
) {
    public suspend fun run() {
        val callback3 = this.repository.invoke(key) as Callback3
        // Variant 0 passes 2 last, every other variant 6.
        val request = if (this.variant == 0) LoadRequest(params, limit, null, 2) else LoadRequest(params, limit, null, 6)
        Checks.runWithTarget(callback3, request)
    }
}
