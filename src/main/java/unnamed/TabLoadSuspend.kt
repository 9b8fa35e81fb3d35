/*
 * First scrolls the list shown for the current route back to the top, picking a detail, playback,
 * cloud or main list by what is open. It then tries for up to ten frames to focus the route's entry
 * place (BitmapLoader.entryFocus). If none takes the focus, home tries its own focus place, and
 * otherwise the focus goes to the route's tab, unless the player is open over the tabs.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import tv.prism.MainActivity

class TabLoadSuspend(
    private val activity: MainActivity,
    private val screen: LibraryState,
    private val libraryCallback: Callback2?,
    private val pluginsCallback: Callback2?,
    private val librarySource: ReadOnlyState<Any?>,
    private val reload: Boolean,
    private val filter: Playlist?,
    private val label: String?,
    private val subLabel: String?,
    private val secondaryState: ReadOnlyState<Any?>
) {
    suspend operator fun invoke() {
        val route: String

        route = activity.screenRoute
        val homeList: ListScrollState = screen.homeList
        val discoverList: ListScrollState = screen.discoverList

        // Scroll the list of the current tab back to the top first.
        when (route) {
            "home" -> {
                // Scrolling only happens when the list is past the top, and any scroll failure is
                // swallowed so the load step still runs.
                if (homeList.firstVisibleIndex > 0) {
                    try {
                        ListScrollState.scrollToIndex(0, homeList)
                    } catch (e: Throwable) {
                    }
                }
            }
            "discover" -> {
                // The order is: the detail list when a payload is open, then the playback list
                // when playback is current, else the main discover list.
                if (activity.currentPayload != null) {
                    if (screen.discoverDetailList.firstVisibleIndex > 0) {
                        try {
                            ListScrollState.scrollToIndex(0, screen.discoverDetailList)
                        } catch (e: Throwable) {
                        }
                    }
                } else if (activity.playbackStateHolder.selectedList != null) {
                    if (screen.playbackList.firstVisibleIndex > 0) {
                        try {
                            ListScrollState.scrollToIndex(0, screen.playbackList)
                        } catch (e: Throwable) {
                        }
                    }
                } else if (discoverList.firstVisibleIndex > 0) {
                    try {
                        ListScrollState.scrollToIndex(0, discoverList)
                    } catch (e: Throwable) {
                    }
                }
            }
            "library" -> {
                val fc = libraryCallback
                if (fc != null) {
                    // With a library callback the detail list is reset. Without it only the cloud
                    // source has a list reset, and other sources are left as they are.
                    if (screen.detailList.firstVisibleIndex > 0) {
                        try {
                            ListScrollState.scrollToIndex(0, screen.detailList)
                        } catch (e: Throwable) {
                        }
                    }
                } else if (librarySource.value == "cloud" && screen.cloudList.firstVisibleIndex > 0) {
                    try {
                        ListScrollState.scrollToIndex(0, screen.cloudList)
                    } catch (e: Throwable) {
                    }
                }
            }
            "plugins" -> {
                val ib = pluginsCallback
                if (ib != null && screen.detailList.firstVisibleIndex > 0) {
                    try {
                        ListScrollState.scrollToIndex(0, screen.detailList)
                    } catch (e: Throwable) {
                    }
                }
            }
            else -> {}
        }

        // Retry starting the tab load on each of the next 10 frames.
        var i = 0
        while (i < 10) {
            // Waits for the next frame so that state changed by the scroll or by the previous
            // attempt is in place before trying again.
            withFrameNanos { }

            if (activity.isPlayerOpen()) {
                return
            }

            // The route is read again on every attempt, so a route change during the loop is
            // followed.
            val target = BitmapLoader.entryFocus(
                reload,
                screen,
                libraryCallback,
                filter,
                label,
                pluginsCallback,
                subLabel,
                activity,
                secondaryState,
                activity.screenRoute
            )

            // A null target or a refused focus request counts as a failed attempt, and the loop
            // tries again on the next frame.
            if (Callback3.requestFocus(target)) {
                return
            }

            i++
        }

        // On home, home's own focus place is tried before the tab is.
        if (activity.screenRoute == "home" && Callback3.requestFocus(screen.homeChannel)) {
            return
        }

        if (!activity.isPlayerOpen()) {
            screen.navigate(activity.screenRoute)
        }
    }
}
