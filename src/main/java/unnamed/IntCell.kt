/*
 * An observable int, as the UI toolkit's int state: a read inside a composable body subscribes
 * it, a write that changes the value runs those bodies again.
 */
package unnamed

class IntCell(initial: Int) {
    private val state = StateHolder(initial)

    var intValue: Int
        get() = state.value
        set(value) {
            state.value = value
        }
}
