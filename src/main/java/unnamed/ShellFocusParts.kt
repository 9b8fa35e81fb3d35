/*
 * The root screen's focus places that PlayerUiState and MainActivity hold for ConfigSaver.drawScreen:
 * a place the focus goes back to (its screen and requester) and the side menu's shown/expanded state.
 */
package unnamed

/** A place the focus goes back to: the screen it belongs to (n) and its requester (o). */
class ScreenFocusTarget(@JvmField val n: String?, @JvmField val o: Callback3?)

/** The side menu: whether it is shown and whether it is expanded (no screen opens one yet). */
class SideMenuState {
    @JvmField
    val active: StateHolder<Boolean> = StateHolder(false)

    @JvmField
    val expanded: StateHolder<Boolean> = StateHolder(false)

    fun isActive(): Boolean = active.value

    fun isExpanded(): Boolean = expanded.value
}
