/*
 * The pieces ContentRouter (the focus restore after a change) reads besides the shell's focus
 * state: the request it runs for (RequestScope: current while no newer change started one), the
 * network's state, the home screen's focus places, the keys that account and cloud sheets are
 * registered under, and the content of a plugin page that maps such a key to a row.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * One focus-restore request: the job it runs in and its number among the requests; it stays
 * current while its job is active and no newer request took a higher number.
 */
class RequestScope(private val job: Job, private val requests: AttemptCounter, private val id: Int) {
    fun isCurrent(): Boolean = job.isActive && requests.get() == id

    /** Ends the request (its job's cancellation) once its job was cancelled. */
    fun ensureActive() = job.ensureActive()
}

/** Whether the restore request is still the one to carry out (the composition it was made for is shown while its job runs). */
fun isRequestCurrent(context: RequestContext?, scope: RequestScope): Boolean = scope.isCurrent()

/** The network as the focus restore sees it: none (offline) or one still connecting. */
class ConnectionState(context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Suppress("DEPRECATION")
    fun isOffline(): Boolean = connectivity?.activeNetworkInfo == null

    @Suppress("DEPRECATION")
    fun isConnecting(): Boolean = connectivity?.activeNetworkInfo?.let { it.isConnectedOrConnecting && !it.isConnected } ?: false
}

/** Focus places by name (the home screen's default place is "home"); a place's requester is made on first use. */
class FocusRegistry {
    private val handles = LinkedHashMap<String, Callback3>()

    fun handleFor(place: String): Callback3 = handles.getOrPut(place) { Callback3() }
}

/** A plugin's page opened in the library or plugins tab: the plugin and the feed section it shows. */
class PluginSectionPage(private val pluginId: String, private val section: AccountFeedKind) {
    fun pluginId(): String = pluginId

    fun section(): AccountFeedKind = section
}

/** The key an account playlist of a plugin page is registered under. */
fun accountSheetKey(pluginId: String, sheet: FeedSheetItem): String = "account-sheet:$pluginId:${sheet.id}"

/** The key a cloud playlist of the library's cloud tab is registered under. */
fun cloudSheetKey(pluginId: String, sheet: FeedSheetItem): String = "library-cloud-sheet:$pluginId:${sheet.id}"

/**
 * The loaded content of a plugin's feed section, when the plugin offers it. Account feeds don't
 * load in this build (PhoneControls.loadFeed answers that they are unavailable), so there is none.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun loadPluginContent(host: PluginManager, plugin: PluginInfo, section: AccountFeedKind): AccountFeedPage? = null

/** The tab bar's tabs (LibraryState.navItems): find gives the focus requester of a route's tab. */
class TabRegistry(private val tabs: List<*>) {
    fun find(route: String): Any? = tabs.map { it as NavTab }.firstOrNull { it.key == route }?.value
}

/** The place registered for key in a map of focus places, or null. */
fun lookupTab(key: String, tabs: Map<String, *>): Any? = tabs[key]

