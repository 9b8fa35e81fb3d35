/*
 * Part of the UI toolkit stand-in (see Composer): the semantics reads the tree checks of
 * PlaylistComposables make (a node hidden from accessibility, its selection, state text and error),
 * over the stand-in's semantics properties, and the nested-scroll request handler's parts. No
 * accessibility service reads the stand-in's tree.
 */
package unnamed

import android.content.res.Resources

object TrackGroupChecks {
    /** A node marked invisible to the user. */
    @JvmStatic fun isExcluded(group: TrackGroup): Boolean = group.config.props.contains(TrackKeys.primaryKey)
}

private val selectedKey = ActionTarget.SELECTED
private val stateKey = ActionTarget("StateDescription")
private val errorKey = ActionTarget("Error")

/** The node's selection state, if it has one. */
fun selectItem(group: TrackGroup): Any? = group.config.props.getOrNull(selectedKey)

/** The node's state description. */
fun getHintText(group: TrackGroup, resources: Resources): String? = group.config.props.getOrNull(stateKey) as String?

/** Whether the node reports an error. */
fun hasWarning(group: TrackGroup): Boolean = group.config.props.contains(errorKey)

/** A node that says nothing of itself (no semantics properties): it passes its children on. */
fun ContextTracker.isPassive(group: TrackGroup?): Boolean = group == null || group.config.props.isEmpty

/** The path, fling and method of a nested-scroll request, and its handler (the stand-in scrolls nothing). */
interface RequestSource
interface RequestCallback
interface RequestMethod
interface RequestHandler

class RequestModifier(@JvmField val path: RequestSource, @JvmField val fling: RequestCallback, @JvmField val method: RequestMethod) :
    RequestHandler
