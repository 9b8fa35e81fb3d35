/*
 * The scope of a plugin list (PluginLoadSuspend kind 0): its holder keeps the list's scroll state.
 */
package unnamed

class PluginScope(@JvmField val holder: Holder) {
    class Holder(@JvmField val listState: ListScrollState)
}
