/*
 * Moves focus to the element named by the activity's pending focus key. It first scrolls whichever
 * lazy list holds that element, so the element's focus node gets composed and registered. If there
 * is no key, or the key cannot be focused on the discover tab, it waits for an open sheet or chart
 * to finish loading and focuses that instead. Each frame wait or load wait is followed by an
 * isRequestCurrent check, and a request that has gone stale stops early, sometimes only marking
 * the open sheet as focused. findChartIndex is shared by the scroll-ahead step and the retry loop
 * to turn a chart key into a list row.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first
import tv.prism.MainActivity
import unnamed.AccountFeedKind as PluginSection
import unnamed.Checks.scrollTo as scrollListTo
import unnamed.FocusRestore.tryRequestFocus
import unnamed.LibraryNavigator.Page as LibraryDetail
import unnamed.PluginManager as PluginRegistry

// Restores focus to the item named by the activity's pending focus key and falls back
// to the default focus target of the current tab.
class ContentRouter(
    private val activity: MainActivity,
    private val suppressed: Boolean,
    private val connectivity: ConnectionState,
    private val viewModel: LibraryState,
    private val restoreEnabled: Boolean,
    private val scope: RequestScope,
    private val context: RequestContext,
    private val libraryPage: PluginSectionPage?,
    private val plugins: PluginRegistry,
    private val librarySource: String,
    private val cloudPlugins: List<PluginInfo>,
    private val subjects: LibraryData,
    private val pluginPage: PluginSectionPage?,
    private val libraryDetail: LibraryDetail?,
    private val libraryTab: String,
    private val homeFocus: FocusRegistry,
    private val pluginQuery: String?,
    private val pluginTab: String,
    private val recommendPlugin: PluginInfo?,
    private val chartRowOffset: Int,
    private val chartColumns: MutableState<Int>,
    private val accountColumns: MutableState<Int>,
    private val cloudPluginId: String?,
    private val libraryColumns: MutableState<Int>
) {

    /**
     * Suspends across frames with withFrameNanos, so it must run in a coroutine context that
     * supplies a Compose frame clock. Every early return leaves focus wherever it already is.
     */
    suspend fun run() {
        if (activity.isOffline() || suppressed || activity.isOverlayVisible() ||
            connectivity.isConnecting() || activity.playerPanel().isExpanded()
        ) return
        val keyBlank = activity.pendingFocusKey.value.isBlank()
        val hasPendingKey = !keyBlank
        // True only on the discover tab with no pending key, when either an open sheet is not yet
        // the focused sheet index or a chart is open. It keeps the method running even when the
        // view model already holds focus.
        val discoverPending = activity.currentScreen() == "discover" && keyBlank &&
            (activity.openSheet() != null && viewModel.focusedSheetIndex.intValue != activity.openSheetIndex() ||
                activity.charts().openChart() != null)
        // With nothing pending and focus already present, nothing needs restoring.
        if (viewModel.hasFocus() && !discoverPending && keyBlank) return
        viewModel.focusedKey.value = null
        // The key is read once here because it is cleared just below; every later comparison uses
        // this snapshot.
        val value = activity.pendingFocusKey.value
        if (!value.isBlank()) {
            // With restore disabled, the method returns before the key is cleared, so the key
            // survives for a later run.
            if (!restoreEnabled) return
            // Clearing the key before the first suspension means it is consumed once, even if a
            // stale-request check abandons this call later.
            activity.setPendingFocusKey("")
            Checks.requestRadioContinuation(context, scope)
            // One frame passes before list states and focus nodes are read.
            withFrameNanos { }

            if (value.startsWith("song:") && activity.openSheet() != null) {
                val songId = value.substringAfter("song:")
                val index = activity.openSheetSongs().indexOfFirst { it.id() == songId }
                if (index >= 0) {
                    runCatching {
                        // songListOffset counts the items that come before the songs in the sheet
                        // list. With an offset of 3 and a song at index 5, item 8 is scrolled to.
                        viewModel.sheetListState().scrollToItem(activity.songListOffset() + index)
                    }
                }
            }

            if (activity.openSheet() != null && value.startsWith("album:")) {
                val albumId = value.substringAfterLast(':')
                val albumIndex = activity.openSheetAlbums().indexOfFirst { it.optString("id") == albumId }
                if (albumIndex >= 0) {
                    // The sheet list is moved with scrollListTo(…, 2, false) before the album row
                    // is adjusted.
                    runCatching { scrollListTo(viewModel.sheetListState(), 2, false) }
                    // Only scroll the album row when the album is not already visible.
                    if (viewModel.albumListState.value.layoutInfo.visibleItemsInfo.none { it.index == albumIndex }) {
                        runCatching { viewModel.albumListState.value.scrollToItem(albumIndex) }
                    }
                }
            }

            if (activity.currentScreen() == "discover" && activity.openSheet() == null &&
                value.startsWith("recommend:")
            ) {
                val index = activity.charts().recommendations().indexOfFirst {
                    // Each recommendation's key is rebuilt from the recommend plugin's id and the
                    // item's "id" and compared to the whole pending key.
                    value == "recommend:" + recommendPlugin?.id() + ":" + it.optString("id")
                }
                if (index >= 0) {
                    // The chart list is reset to the top before the recommendation row is
                    // scrolled, so both lists end up in a known position.
                    viewModel.chartListState.scrollToItem(0)
                    viewModel.recommendListState.value.scrollToItem(index)
                }
            }

            if (activity.currentScreen() == "home" && value == "home:hot-chart") {
                runCatching { viewModel.homeListState().scrollToItem(0) }
            }

            // This runs on every tab. For any key not starting with "chart:", findChartIndex
            // returns -1 and nothing scrolls.
            val chartIndex = findChartIndex(value, activity, chartRowOffset, chartColumns)
            if (chartIndex >= 0) {
                runCatching { viewModel.chartListState.scrollToItem(chartIndex) }
            }

            // This may be rewritten below when a key in an older form matches, so that the
            // focus-node lookup uses the key the node is registered under.
            var targetKey = value
            if (activity.currentScreen() == "library") {
                // A plugin page inside the library needs its content loaded to map a song or
                // account-sheet key to a position. Without a matching plugin, no scroll happens.
                if (libraryPage != null && (value.startsWith("song:") || value.startsWith("account-sheet:"))) {
                    val plugin = plugins.plugins().firstOrNull { it.id() == libraryPage.pluginId() }
                    val content = if (plugin != null) {
                        loadPluginContent(activity.pluginHost(), plugin, libraryPage.section())
                    } else {
                        null
                    }
                    if (content != null) {
                        if (value.startsWith("account-sheet:") && libraryPage.section().isAccountSheets()) {
                            val index = content.sheets.indexOfFirst {
                                accountSheetKey(libraryPage.pluginId(), it) == value
                            }
                            // Account sheets sit in a grid, so the row is index / columns. For
                            // example, index 7 with 3 columns scrolls to row 2. coerceAtLeast(1)
                            // keeps a zero column count from dividing by zero.
                            val columns = accountColumns.value.coerceAtLeast(1)
                            if (index >= 0) {
                                runCatching { viewModel.pluginListState().scrollToItem(index / columns) }
                            }
                        } else if (value.startsWith("song:") && !libraryPage.section().isAccountSheets()) {
                            val songId = value.substringAfter("song:")
                            val index = content.songs.indexOfFirst { it.id() == songId }
                            if (index >= 0) {
                                // Songs sit one per item, so the index is used directly.
                                runCatching { viewModel.pluginListState().scrollToItem(index) }
                            }
                        }
                    }
                } else if (librarySource == "cloud" && value.startsWith("library-cloud-card:")) {
                    runCatching { viewModel.cloudListState().scrollToItem(0) }
                } else if (librarySource == "cloud" && value.startsWith("library-cloud-sheet:")) {
                    // Falls back to the first cloud plugin when cloudPluginId is null or matches
                    // none. An empty list yields null and no scroll.
                    val plugin = cloudPlugins.firstOrNull { it.id() == cloudPluginId } ?: cloudPlugins.firstOrNull()
                    val content = if (plugin != null) {
                        loadPluginContent(activity.pluginHost(), plugin, PluginSection.USER_PLAYLISTS)
                    } else {
                        null
                    }
                    if (plugin != null && content != null) {
                        val index = content.sheets.indexOfFirst { cloudSheetKey(plugin.id(), it) == value }
                        if (index >= 0) {
                            val columns = libraryColumns.value.coerceAtLeast(1)
                            runCatching {
                                // One item comes before the grid, plus one more when the plugin
                                // has a header or toolbar. For example, with a header, index 5 and
                                // 4 columns, the target is 1 + 1 + 5/4 = 3.
                                val headerRows =
                                    if (plugin.features().hasHeader() || plugin.features().hasToolbar()) 1 else 0
                                viewModel.cloudListState().scrollToItem(headerRows + 1 + index / columns)
                            }
                        }
                    }
                } else if (value.startsWith("subject:")) {
                    val subjectKey = value.substringAfter("subject:")
                    // Only artist or album subjects can match a "subject:" key.
                    val subject = subjects.subjects.firstOrNull {
                        it.key() == subjectKey && (it.type == "artist" || it.type == "album")
                    }
                    if (subject != null) {
                        // The position is counted among subjects of the matched type only, so
                        // other types do not shift the row.
                        val sameType = subjects.subjects.filter { it.type == subject.type }
                        val index = sameType.indexOfFirst { it.key() == subjectKey }
                        val columns = libraryColumns.value.coerceAtLeast(1)
                        if (index >= 0) {
                            runCatching { viewModel.subjectListState.value.scrollToItem(index / columns) }
                        }
                    }
                } else if (value.startsWith("sheet:")) {
                    val sheetKey = value.substringAfter("sheet:")
                    val sheets = subjects.subjects.filter { it.type == "sheet" }
                    val found = sheets.indexOfFirst { it.key() == sheetKey }
                    // An exact key match wins. Otherwise the key is tried in its older
                    // plugin-and-id form.
                    val index = if (found >= 0) {
                        found
                    } else {
                        // Older keys name the sheet as "<plugin>:<id>".
                        val parts = sheetKey.split(":", limit = 2)
                        if (parts.size == 2) {
                            val match = sheets.indexOfFirst {
                                it.pluginId == parts[0] && it.data.optString("id") == parts[1]
                            }
                            if (match >= 0) {
                                // Focus will target the node under the sheet's current key, not
                                // the older form that was pending.
                                targetKey = "sheet:" + sheets[match].key()
                            }
                            match
                        } else {
                            -1
                        }
                    }
                    if (index >= 0) {
                        val columns = libraryColumns.value.coerceAtLeast(1)
                        // Pinned items take a ceiling-divided number of rows, followed by one more
                        // item. With 5 pinned, 4 columns and index 9, the target is 2 + 1 + 2 = 5.
                        val pinnedRows = (subjects.playlists.size + columns - 1) / columns
                        runCatching {
                            viewModel.libraryListState().scrollToItem(pinnedRows + 1 + index / columns)
                        }
                    }
                } else {
                    // Handles "artist:<plugin>:<id>" and "album:<plugin>:<id>" keys. limit = 3
                    // keeps any further colons inside the item id.
                    val parts = value.split(":", limit = 3)
                    val type = parts.getOrNull(0)
                    if (parts.size == 3 && (type == "artist" || type == "album")) {
                        val pluginId = parts[1]
                        val itemId = parts[2]
                        val sameType = subjects.subjects.filter { it.type == type }
                        val index = sameType.indexOfFirst {
                            it.pluginId == pluginId && it.data.optString("id") == itemId
                        }
                        if (index >= 0) {
                            // A match rewrites the target to the subject key that the library
                            // registers its node under.
                            targetKey = "subject:" + sameType[index].key()
                            val columns = libraryColumns.value.coerceAtLeast(1)
                            runCatching { viewModel.subjectListState.value.scrollToItem(index / columns) }
                        }
                    }
                }
            }

            // Same song and account-sheet mapping as the library plugin page, driven by pluginPage
            // instead.
            if (activity.currentScreen() == "plugins") {
                val plugin = if (pluginPage != null) {
                    plugins.plugins().firstOrNull { it.id() == pluginPage.pluginId() }
                } else {
                    null
                }
                val content = if (pluginPage != null && plugin != null) {
                    loadPluginContent(activity.pluginHost(), plugin, pluginPage.section())
                } else {
                    null
                }
                if (pluginPage != null && content != null) {
                    if (value.startsWith("account-sheet:") && pluginPage.section().isAccountSheets()) {
                        val index = content.sheets.indexOfFirst {
                            accountSheetKey(pluginPage.pluginId(), it) == value
                        }
                        val columns = accountColumns.value.coerceAtLeast(1)
                        if (index >= 0) {
                            runCatching { viewModel.pluginListState().scrollToItem(index / columns) }
                        }
                    } else if (value.startsWith("song:") && !pluginPage.section().isAccountSheets()) {
                        val songId = value.substringAfter("song:")
                        val index = content.songs.indexOfFirst { it.id() == songId }
                        if (index >= 0) {
                            runCatching { viewModel.pluginListState().scrollToItem(index) }
                        }
                    }
                }
            }

            // A stale request skips focusing but still records the open sheet as the focused
            // sheet.
            if (!isRequestCurrent(context, scope)) {
                if (activity.openSheet() != null) {
                    viewModel.focusSheet(activity.openSheetIndex())
                }
                return
            }
            // Scrolled items may need several frames before their focus nodes exist, so the lookup
            // is retried for up to 16 frames.
            for (attempt in 0 until 16) {
                withFrameNanos { }
                if (!isRequestCurrent(context, scope)) return
                val chartRow = findChartIndex(value, activity, chartRowOffset, chartColumns)
                // On the third attempt the chart row is scrolled again, after the list has had
                // frames to lay out.
                if (attempt == 2 && chartRow >= 0) {
                    runCatching { viewModel.chartListState.scrollToItem(chartRow) }
                }
                Checks.requestRadioContinuation(context, scope)
                val node = viewModel.focusNodes[targetKey]
                // An exception from requestFocus counts as a failed attempt rather than ending the
                // method.
                if (node != null && runCatching { node.requestFocus() }.getOrDefault(false)) {
                    if (activity.openSheet() != null) {
                        viewModel.focusSheet(activity.openSheetIndex())
                    }
                    return
                }
            }
            withFrameNanos { }

            if (!isRequestCurrent(context, scope)) return
            // The node was never focused, so each tab's default target is tried. getValue throws
            // if pluginTab is not a key of tabFocus.
            val focused = when (activity.currentScreen()) {
                "search" -> tryRequestFocus(viewModel.searchFocus())
                "plugins" -> when {
                    pluginPage != null -> tryRequestFocus(viewModel.pageFocus)
                    pluginQuery != null -> tryRequestFocus(viewModel.queryFocus)
                    else -> tryRequestFocus(viewModel.tabFocus.getValue(pluginTab))
                }
                "home" -> tryRequestFocus(homeFocus.handleFor("home"))
                "library" -> when {
                    libraryPage != null -> tryRequestFocus(viewModel.pageFocus)
                    libraryDetail != null -> tryRequestFocus(viewModel.detailFocus())
                    else -> tryRequestFocus(viewModel.libraryTabFocus()[libraryTab])
                }
                "discover" -> if (activity.openSheet() == null && activity.charts().openChart() == null) {
                    // If the discover target fails, the chart list is scrolled to the top and one
                    // frame passes before a single retry.
                    if (tryRequestFocus(viewModel.discoverFocus())) {
                        true
                    } else {
                        runCatching { viewModel.chartListState.scrollToItem(0) }
                        withFrameNanos { }
                        tryRequestFocus(viewModel.discoverFocus())
                    }
                } else {
                    false
                }
                else -> false
            }
            // Only a discover-tab failure continues into the sheet and chart handling below.
            if (focused || activity.currentScreen() != "discover") return
        }

        // Reached both when there was no key and after a failed discover fallback. A sheet that is
        // already focused, or an open sheet with restore disabled, needs nothing more.
        if (activity.currentScreen() != "discover" ||
            activity.openSheet() != null && viewModel.focusedSheetIndex.intValue == activity.openSheetIndex() ||
            activity.openSheet() != null && !restoreEnabled
        ) return
        if (!isRequestCurrent(context, scope)) {
            if (activity.openSheet() == null || activity.charts().openChart() != null) return
            // first suspends until isOpenSheetLoading reads false, and returns at once if it
            // already is.
            snapshotFlow { activity.isOpenSheetLoading() }.first { !it }
            // Still stale after loading: the sheet is reset to the top and marked focused without
            // requesting focus. If the request became current again, the method continues.
            if (!isRequestCurrent(context, scope)) {
                runCatching { viewModel.sheetListState().scrollToItem(0) }
                viewModel.focusSheet(activity.openSheetIndex())
                return
            }
        }
        Checks.requestRadioContinuation(context, scope)
        // && binds tighter than ||. Loading means an open sheet still loading with no songs, or an
        // open chart with no songs whose status text equals CHART_LOADING_TEXT.
        val loading = activity.openSheet() != null && activity.isOpenSheetLoading() &&
            activity.openSheetSongs().isEmpty() ||
            activity.charts().openChart() != null && activity.charts().openChartSongs().isEmpty() &&
            activity.charts().statusText.value == CHART_LOADING_TEXT
        if (loading) {
            // Give the loading indicator a few frames to take focus.
            for (attempt in 0 until 4) {
                if (!isRequestCurrent(context, scope)) return
                if (tryRequestFocus(viewModel.loadingFocus())) break
                withFrameNanos { }
            }
        }
        // Waits until the sheet stops loading or the chart status text changes from the loading
        // text, so focus targets real content.
        if (activity.openSheet() != null && activity.charts().openChart() == null) {
            snapshotFlow { activity.isOpenSheetLoading() }.first { !it }
        } else if (activity.charts().openChart() != null) {
            snapshotFlow { activity.charts().statusText.value }.first { it != CHART_LOADING_TEXT }
        }
        if (isRequestCurrent(context, scope)) {
            // A chart that finished with no songs has nothing to focus, so focus goes to the tab.
            if (activity.charts().openChart() != null && activity.charts().openChartSongs().isEmpty()) {
                viewModel.focusTab(activity.currentScreen())
                return
            }
            if (activity.openSheet() != null) {
                runCatching { viewModel.sheetListState().scrollToItem(0) }
            }
        } else {
            if (activity.openSheet() == null) return
            runCatching { viewModel.sheetListState().scrollToItem(0) }
            viewModel.focusSheet(activity.openSheetIndex())
            return
        }

        // The open sheet takes priority over an open chart, which takes priority over the discover
        // default.
        val target = when {
            activity.openSheet() != null -> viewModel.sheetFocus
            activity.charts().openChart() != null -> viewModel.chartFocus
            else -> viewModel.discoverFocus()
        }
        for (attempt in 0 until 16) {
            withFrameNanos { }
            if (!isRequestCurrent(context, scope)) return
            Checks.requestRadioContinuation(context, scope)
            if (tryRequestFocus(target)) {
                // Non-sheet targets finish on first success. The sheet target is confirmed one
                // frame later with isSheetFocused, and the loop retries if the check fails.
                if (target !== viewModel.sheetFocus) return
                withFrameNanos { }
                if (viewModel.isSheetFocused()) {
                    viewModel.focusSheet(activity.openSheetIndex())
                    return
                }
            }
        }
        // As a last resort, the first song of the open sheet is focused by its "song:" key.
        if (!isRequestCurrent(context, scope)) return
        if (activity.openSheet() != null) {
            val firstSong = activity.openSheetSongs().firstOrNull()
            val node = if (firstSong != null) viewModel.focusNodes["song:" + firstSong.id()] else null
            if (node != null && runCatching { node.requestFocus() }.getOrDefault(false)) {
                viewModel.focusSheet(activity.openSheetIndex())
                return
            }
        }
        // Every other path has failed, so focus falls back to the current tab.
        viewModel.focusTab(activity.currentScreen())
    }

    companion object {
        /**
         * Compared against the charts' statusText to tell whether a chart is still loading.
         */
        private const val CHART_LOADING_TEXT = "\u6b63\u5728\u52a0\u8f7d\u699c\u5355\u2026"

        // Maps a "chart:<id>" key to its row in the chart list, or -1.
        @JvmStatic
        fun findChartIndex(
            key: String,
            activity: MainActivity,
            rowOffset: Int,
            columns: State<Int>
        ): Int {
            if (!key.startsWith("chart:")) return -1
            // The startsWith check guarantees a colon, so chartId is everything after the first
            // one. For example, "chart:top:1" gives "top:1".
            val separator = key.indexOf(':')
            val chartId = if (separator != -1) key.substring(separator + 1) else key
            var cursor = 0
            var found = -1
            for (chart in activity.charts().chartList()) {
                var id = chart.optString("id")
                // Charts without an id are matched by their title.
                if (id.isBlank()) {
                    id = chart.optString("title")
                }
                if (id == chartId) {
                    found = cursor
                    break
                }
                cursor++
            }
            if (found < 0) return -1
            // The list position is converted to a grid row and shifted by the rows above the
            // charts. For example, position 7 with 3 columns and an offset of 2 gives 7/3 + 2 = 4.
            return found / columns.value.coerceAtLeast(1) + rowOffset
        }
    }
}
