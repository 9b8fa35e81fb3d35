/*
 * What MainActivityJob kind 3 watches: the activity's player followed by its three play flags
 * (active, previous, next), read as one list so that a change of any of them is seen. This is
 * MainActivityAction's kind 12, read here while MainActivityAction can't compile; its callers go
 * back to MainActivityAction once it is in the build.
 */
package unnamed

import tv.prism.MainActivity

class ActivityValueSource(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val flags = activity.getPlayFlags()
        return listOf(activity.getPlayer(), flags.first, flags.second, flags.third)
    }
}
