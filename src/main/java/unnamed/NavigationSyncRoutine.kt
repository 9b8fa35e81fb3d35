/*
 * Keeps focus in step with the activity's screen route. Every call first drops search state and a
 * pending request that no longer match the current route. Only a forced call with a route
 * different from lastRoute records that route and tries to move focus. A series of early returns
 * skips the move when a query matches, an overlay is shown, a child job is running, a lock is set,
 * search text is present, or a pending request targets this route. After one frame, each route
 * picks its own focus target, and the library route retries for up to four frames.
 */
package unnamed

import tv.prism.MainActivity
import unnamed.Config as ScreenScope
import unnamed.Helper as SectionState
import unnamed.LibraryNavigator.Page as NavigationState
import unnamed.PlayerUiState as LearnTracker
import unnamed.StringChecks
import unnamed.StringChecks as BlankChecks
import unnamed.StringChecks as TextPrefix
import kotlin.coroutines.coroutineContext

/**
 * Moves focus to the section that belongs to the current screen route once the route changes.
 */
suspend fun navigationSyncRoutine(activity: MainActivity, ze: LibraryState, force: Boolean, screen: String, items: Playlist?, sections: SectionState, scope: ScreenScope, filter: List<Any>, state: LibraryData, list: Callback2?, favorites: Callback2?, embeddedId: String?, embeddedName: String, lastRoute: StateHolder<String?>, lastLearnTs: LearnTracker, learnRunning: Boolean, forceJob: StateHolder<Boolean>) {
    val primary = ze.primaryTarget
    val searchQuery = ze.searchQueryState
    // These cleanups run before the force check, so they happen on every call even when no focus
    // is moved.
    if (!Objects2.areEqual(activity.screenRoute, "search")) {
        activity.setSearching(false)
    }
    if (searchQuery.value != null && !Objects2.areEqual(searchQuery.value as String?, activity.screenRoute)) {
        ze.setSearchQuery(null)
    }
    val f1 = ze.getPendingRequest()
    if (f1 != null && !StringChecks.equals(f1.route, activity.screenRoute)) {
        ze.setPendingRequest(null)
    }
    // lastRoute is only written past this point, so an unforced call leaves the new route
    // unrecorded and a later forced call still handles it.
    if (Objects2.areEqual(activity.screenRoute, lastRoute.value) || !force) {
        return
    }
    lastRoute.value = activity.screenRoute
    if (ze.matchesSearchQuery(activity.screenRoute) || activity.isOverlayShown()) {
        return
    }
    val lj = ze.childJob
    if (lj != null && lj.isActive) {
        return
    }
    // A set lock uses up this route change: the lock is cleared and focus stays put.
    if (ze.isLocked.value as Boolean) {
        ze.setLocked(false)
        return
    }
    // Typed search text always blocks the move; on home, a non-null items also blocks it.
    if (!BlankChecks.isBlank(activity.searchText.value as String) || Objects2.areEqual(activity.screenRoute, "home") && items != null) {
        return
    }
    val f2 = ze.getPendingRequest()
    if (f2 != null && StringChecks.equals(f2.route, activity.screenRoute)) {
        return
    }
    // When sections should not show, the library route still brings the controller's kind in line
    // with screen, but focus is not moved.
    if (!isEnabledAndVisible(scope, sections)) {
        if (Objects2.areEqual(activity.screenRoute, "library")) {
            if (!Objects2.areEqual((activity.getLibrary().controller.state.value as NavigationState).kind, screen)) {
                activity.getLibrary().navigate(screen, true)
            }
        }
        return
    }
    if (Objects2.areEqual(activity.screenRoute, "home")) {
        ConfigSaver.checkHomeAndNotify(force, sections, scope, ze, activity, lastLearnTs, learnRunning, forceJob, false)
        return
    }
    FocusTrackerLocal.claim(scope, sections)
    // Let one frame pass before looking for the focus target.
    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
    // This is checked again because the state may change while the routine is suspended for the
    // frame.
    if (!isEnabledAndVisible(scope, sections)) {
        return
    }
    when (activity.screenRoute) {
        "search" -> {
            if (activity.searchActive.value as Boolean) {
                return
            }
            ComposeUtils2.selectSearch(ze.searchTarget)
        }
        "plugins" -> {
            // The order of preference is the primary target when favorites is set, then the
            // embedded target, then the plugin target keyed by embeddedName, which may be null.
            if (favorites != null) {
                ComposeUtils2.selectSearch(primary)
                return
            }
            if (embeddedId != null) {
                ComposeUtils2.selectSearch(ze.embeddedTarget)
                return
            }
            ComposeUtils2.selectSearch(MapUtilsKt.getOrNull(embeddedName, ze.pluginTargets) as Callback3?)
        }
        "library" -> {
            // For example, "playlist:7" gives "playlists", "cloud" with an empty filter gives
            // "playlists", "cloud" with a non-empty filter gives "cloud", and "albums" gives
            // "albums".
            var key = "playlists"
            if (!TextPrefix.startsWith(screen, "playlist:", false) && (screen != "cloud" || !filter.isEmpty())) {
                key = screen
            }
            var playlist: Playlist? = null
            if (TextPrefix.startsWith(screen, "playlist:", false)) {
                // If no candidate's "playlist:" + id matches, playlist stays null and the section
                // target under key is used instead.
                playlist = state.candidates.firstOrNull { "playlist:" + it.id == screen }
            }
            // Retry for a few frames until the target can take focus.
            for (i in 0 until 4) {
                // Navigation is redone on each attempt so the controller is on screen before every
                // selection try; after four failed tries the routine simply ends.
                if (!Objects2.areEqual((activity.getLibrary().controller.state.value as NavigationState).kind, screen)) {
                    activity.getLibrary().navigate(screen, true)
                }
                val ok: Boolean = if (list != null) {
                    ComposeUtils2.selectSearch(primary)
                } else {
                    if (playlist != null) {
                        ComposeUtils2.selectSearch(ze.playlistTarget)
                    } else {
                        ComposeUtils2.selectSearch(ze.sectionTargets[key] as Callback3?)
                    }
                }
                if (ok) {
                    if (!Objects2.areEqual((activity.getLibrary().controller.state.value as NavigationState).kind, screen)) {
                        activity.getLibrary().navigate(screen, true)
                    }
                    return
                }
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
            }
        }
        "discover" -> {
            // Discover leaves focus alone while a load job exists or playback has a current item.
            if (activity.loadJob != null || activity.playbackStateHolder.current() != null) {
                return
            }
            ComposeUtils2.selectSearch(ze.discoverTarget())
        }
        else -> return
    }
}
