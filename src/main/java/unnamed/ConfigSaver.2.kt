/*
 * Restores content for the current screen route: resolveScreenContent picks a target action from
 * LibraryState for the route, tries any pending action recorded for that route, waits a few frames
 * for isSuccess, then scrolls the route's list to the remembered index, waits again and falls back
 * to a per-route fallback. applyDragOrientation builds a modifier chain for vertical or horizontal
 * dragging from a NavigationState. The remaining helpers are independent: describeObject formats
 * an identity string, isMissingKey checks a track group, and appendLegacySuffix and optIdOrDefault
 * build or read ids.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import tv.prism.MainActivity

// One section of the ConfigSaver object. It covers screen content
// resolution, scroll orientation modifiers, and small helpers for
// object description, track checks, legacy suffixes and JSON id lookup.
// Members used here but declared elsewhere in the object:
//   fun isSuccess(ty: Action3?): Boolean
//   fun shouldShow(bh: Config, vg: Channel): Boolean
object ConfigSaver {
    /**
     * Returns true when the pending action is performed or isSuccess passes within the frame
     * waits; otherwise it returns the fallback's result. It returns false outright only for a
     * route outside the five handled. For example, on "search" with a profile selection at index
     * 5, it waits three frames, scrolls to 5, waits up to four more frames, and then calls
     * performFallback(searchFallback).
     */
    suspend fun resolveScreenContent(
        activity: MainActivity,
        state: LibraryState,
        sourceKey: Callback2?,
        sourceName: String,
        altKey: Callback2?,
        playerUi: PlayerUiState,
        route: String?,
        extra: String,
    ): Boolean {
        val screenRoute = activity.getScreenRoute()
        // Any route other than these five gives null content. On "library" the settings state wins
        // when sourceKey is set, the cloud state when sourceName is "cloud", and defaultAction
        // otherwise. Each of these except "search" falls back to defaultAction when its selection
        // is empty.
        val content: Action3? = when (screenRoute) {
            "home" -> state.homeAction.value
            "discover" -> state.discoverSelection.value?.first
                ?: state.discoverDefault.value?.first
            "library" -> if (sourceKey != null) {
                state.getSettingsState().value?.first ?: state.defaultAction.value
            } else if (sourceName == "cloud") {
                state.getCloudState().value?.first ?: state.defaultAction.value
            } else {
                state.defaultAction.value
            }
            "search" -> state.getUserProfile().value?.first
            "plugins" -> if (altKey != null) {
                state.getSettingsState().value?.first ?: state.defaultAction.value
            } else {
                state.defaultAction.value
            }
            else -> null
        }
        // A pending action only applies when it was recorded for the current screen.
        val pending = playerUi.pendingTarget.value
            ?.takeIf { it.first == activity.getScreenRoute() }
            ?.second
        // A successful pending action ends the call. If performAction returns false, the frame
        // checks below still run.
        if (pending != null && performAction(pending, ActionOptions(1, null, 7))) {
            return true
        }
        // Because repeat is inline, the return leaves resolveScreenContent itself and not just the
        // lambda, so success after any of the three frames stops all later scrolling.
        repeat(3) {
            coroutineContext.frameClock.awaitFrame { }
            if (isSuccess(content)) return true
        }
        // The route is read again here after the suspensions, so the branch follows its current
        // value rather than screenRoute.
        when (activity.getScreenRoute()) {
            "search" -> {
                // With no profile selection, the list scrolls to index 0.
                val index = state.getUserProfile().value?.second ?: 0
                // Scroll errors are swallowed so the frame checks and the fallback still run.
                try {
                    state.searchListState.value.scrollToItem(index)
                } catch (e: Throwable) {
                }
                repeat(4) {
                    awaitNextFrame { }
                    if (isSuccess(content)) return true
                }
                return performFallback(state.searchFallback)
            }
            "plugins" -> {
                if (altKey != null) {
                    val selection = state.getSettingsState().value
                    if (selection != null) {
                        try {
                            state.getSettingsListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.sourceFallback)
                }
                // Without altKey there is no scroll and no wait. A non-null route chooses
                // routeFallback; otherwise extra selects an entry from extraFallbacks through
                // valueFor.
                return if (route != null) {
                    performFallback(state.routeFallback)
                } else {
                    performFallback(valueFor(extra, state.extraFallbacks))
                }
            }
            "home" -> return performFallback(state.homeFallback)
            "library" -> {
                if (sourceKey != null) {
                    val selection = state.getSettingsState().value
                    if (selection != null) {
                        try {
                            state.getSettingsListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.sourceFallback)
                }
                // The cloud branch ends at libraryFallback, the same fallback as the plain library
                // case.
                if (sourceName == "cloud") {
                    val selection = state.getCloudState().value
                    if (selection != null) {
                        try {
                            state.getCloudListState().scrollToItem(selection.second)
                        } catch (e: Throwable) {
                        }
                    }
                    repeat(4) {
                        awaitNextFrame { }
                        if (isSuccess(content)) return true
                    }
                    return performFallback(state.libraryFallback)
                }
                return performFallback(state.libraryFallback)
            }
            "discover" -> {
                val selection = state.discoverSelection.value ?: state.discoverDefault.value
                // The source list is used when a discover source is set, the filter list when a
                // filter is selected, and the discover list otherwise. The index comes from
                // discoverSelection, or from discoverDefault when that is empty.
                val listState = if (activity.getDiscoverSource() != null) {
                    state.getSourceListState()
                } else if (activity.getDiscoverFilter().selected() != null) {
                    state.filterListState.value
                } else {
                    state.discoverListState
                }
                if (selection != null) {
                    try {
                        listState.scrollToItem(selection.second)
                    } catch (e: Throwable) {
                    }
                }
                repeat(4) {
                    awaitNextFrame { }
                    if (isSuccess(content)) return true
                }
                return performFallback(state.discoverFallback)
            }
            else -> {}
        }
        return false
    }

    /**
     * The vertical flag sets both the orientation and the edge passed to Flow.withEdge, and
     * DragReset receives the same flag. The edge modifier, DragSettings and DragReset are chained
     * in that order, and DragSettings takes its source from nav.
     */
    fun applyDragOrientation(
        modifier: Modifier,
        nav: NavigationState,
        vertical: Boolean,
    ): Modifier {
        val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
        val source = nav.source
        return modifier
            .then(
                if (orientation == Orientation.Vertical) {
                    Flow.withEdge(
                        Alignment.Default,
                        ComposeUtils.verticalEdge,
                    )
                } else {
                    Flow.withEdge(
                        Alignment.Default,
                        ComposeUtils.horizontalEdge,
                    )
                }
            )
            .then(
                DragSettings(
                    null,
                    null,
                    null,
                    source,
                    orientation,
                    nav,
                    true,
                    true,
                )
            )
            .then(DragReset(nav, vertical))
    }

    fun applyVerticalOrientation(modifier: Modifier, nav: NavigationState): Modifier =
        applyDragOrientation(modifier, nav, vertical = true)

    /**
     * Delegates directly to shouldShow and adds no checks.
     */
    fun isCompatible(bh: Config, vg: Channel): Boolean = shouldShow(bh, vg)

    /**
     * An anonymous class has an empty simpleName, so its full name is used instead. The identity
     * hash is padded to seven hex digits: a class Foo with hash 0x1a2b gives "Foo@0001a2b".
     */
    fun describeObject(o: Any): String {
        val name =
            if (o.javaClass.isAnonymousClass) o.javaClass.name else o.javaClass.simpleName
        return StringUtils.concat(
            name,
            "@",
            String.format("%07x", System.identityHashCode(o)),
        )
    }

    /**
     * Returns true when TrackKeys.primaryKey is absent from the group's keyMap.
     */
    fun isMissingKey(jy: TrackGroup): Boolean = !jy.properties().keyMap.contains(TrackKeys.primaryKey)
}
