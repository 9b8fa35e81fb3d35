/*
 * The app's root screen (PrismApp), composed by MainActivityContent through
 * ListUtils.renderMainContent: it holds the shell's focus state and the player panel's state,
 * keeps BACK on BackPressHandler while it is shown (a sub-screen steps back, home asks before it
 * exits), and shows the activity's short message for a while, such as the hint before exit. The tab screens
 * join it as their files come into the build.
 */
@file:JvmName("PrismApp")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import tv.prism.MainActivity

/** What the root content shows until the deferred start has run (MainActivityContent kind 1): the app's name. */
@JvmField
val startingContent = ComposableLambda2(-1, false, { _: Any?, _: Any? ->
    Text((androidx.compose.ui.platform.LocalContext.current as android.content.Context).getString(tv.prism.R.string.app_name))
    Unit
})

fun renderPrismApp(activity: MainActivity) {
    val composer = Composer.current() ?: return
    val scope = remember { Effects.newScope(composer) }
    val shellFocus = remember { shellFocusState(scope) }
    val playerUi = remember { activity.playerPanel() }
    val volumeSource = activity.volumeSource
    val onBack = BackPressHandler(
        activity, null, null,
        Action { volumeSource.reset(); Unit },
        Action { volumeSource.reset(); Unit },
        null, null, playerUi,
        Action { activity.playbackStateHolder.cancelLoading(); Unit },
        null, null, null,
        shellFocus,
        Action { true },
        scope, null,
    )
    NodeTraversal.register(true, onBack, composer, 0, 0)
    restoreFocus(activity, shellFocus, composer)
    // A key held while the start showed (MainActivity.holdKey): the route's place takes the focus, then the key acts.
    val replayHeldKey: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        SearchRetryLoop(activity, playerUi, false, shellFocus, ValueCallback { shellFocus.getNavigationChannel(it as String) }).run()
    }
    Effects.launched(composer, replayHeldKey, activity.progressValue.value)
    Column {
        Text((androidx.compose.ui.platform.LocalContext.current as android.content.Context).getString(tv.prism.R.string.app_name))
        // The MV screen while an MV is open, else the now-playing screen in place of the
        // tabs while it is open, else the home tabs shell (HomeTabsScreen), which shows
        // the activity's message itself.
        if (activity.nowPlaying != null) {
            composer.startReplaceGroup(0x25)
            activity.showMvScreen(composer)
            renderStatusMessage(activity.statusMessage.value, Action { activity.statusMessage.value = ""; Unit }, composer)
            composer.endReplaceGroup()
        } else if (activity.isPlayerOpen()) {
            composer.startReplaceGroup(0x21)
            renderNowPlaying(activity, composer)
            renderStatusMessage(activity.statusMessage.value, Action { activity.statusMessage.value = ""; Unit }, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(0x22)
            renderHomeShell(activity, shellFocus, playerUi, scope, composer)
            composer.endReplaceGroup()
        }
        renderUpdatePanel(activity, composer)
        renderImportChooser(activity, composer)
    }
}

/**
 * The update panel (MarkdownUi.CalloutBlock) while a check has found a release that is not
 * skipped: 下载更新 runs MainActivityAction kind 27, 安装更新 its default branch (the hand-off to the
 * installer), 跳过此版本 skipVersion; 稍后 hides it until a check finds a release again, and 关闭 (取消下载)
 * stops the running download too.
 */
private fun renderUpdatePanel(activity: MainActivity, composer: Composer) {
    val update = FlowStates.collectAsState(activity.appUpdates.state, composer).value
    val closed = remember { StateHolder<ReleaseInfo?>(null) }
    val shown = update.isAvailable() && update.release !== closed.value
    // The focus goes back where it was when the panel opened (the 检查更新 card) once it hides.
    val opener = remember { arrayOfNulls<UiNode>(1) }
    if (shown && opener[0] == null) opener[0] = activity.host.focus.focused
    val giveBack: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        opener[0]?.takeIf { !shown }?.let { if (it.attached) activity.host.focus.requestFocus(it); opener[0] = null }
    }
    Effects.launched(composer, giveBack, shown)
    composer.startReplaceGroup(0x29)
    if (shown) {
        val later = Action { closed.value = update.release; Unit }
        MarkdownUi.CalloutBlock(update, update.message, Action { activity.appUpdates.checkForUpdates(true); Unit },
            MainActivityAction(activity, 27), MainActivityAction(activity, 28), Action { activity.appUpdates.cancel(); later.invoke() },
            Action { activity.appUpdates.skipVersion(); Unit }, later, composer, 0)
    }
    composer.endReplaceGroup()
}

/**
 * An install whose name is taken (MainActivity.pendingImports, from the TV or a phone): the
 * source chooser (SourceChooserContent kind 0) lists the same-named sources to overwrite and offers
 * to keep both; 取消 and BACK drop it (ActivityCommandAction mode 0).
 */
private fun renderImportChooser(activity: MainActivity, composer: Composer) {
    val pending = activity.pendingImports.value.firstOrNull()
    composer.startReplaceGroup(if (pending != null) 0x31 else 0x30)
    if (pending != null) {
        val focus = remember { Callback3() }
        Effects.launched(composer, { _: Any?, _: Any? -> focus.requestFocus(); Unit }, pending)
        // Once answered, the plugin page's add pane closes too, and the page takes the focus back.
        Effects.disposable(composer, ValueCallback { Runnable { activity.subscriptionController.showDialog(false) } }, pending)
        val own = ArrayList(pending.list.filter { !it.hasSeparateOrigin() })
        val cancel = ActivityCommandAction(activity, pending, 0)
        val colors = composer.j(AuraUi.paletteLocal) as PrismColors
        AuraUi.ModalPanel(cancel, false, { c: Any?, _: Any? ->
            Text("发现同名音源「" + pending.item.getDisplayName() + "」")
            SourceChooserContent(own, pending.list.any { it.hasSeparateOrigin() }, null, colors, pending, activity, focus,
                pending.item.id, cancel).invoke(wz.INSTANCE, c, 0)
        }, composer, 0, 0)
    }
    composer.endReplaceGroup()
}

/**
 * The home tabs shell (HomeTabsScreen): the tab bar over the screen of the route shown, with the
 * root's navigator (SectionNavigator kind 0) on the tab bar: OK on a tab switches to its route and
 * resets what the switch leaves behind (the load job, the pending request and query, the
 * player panel's anchor, discover's pages). The shell's playlists: the one kept for home and the
 * one shown; headerState and footerState are the plugins' and the library's state (their errors
 * are the shell's caption). No plugin screen stands in library or plugins here, so their routes
 * are null and the screens' lists, filters and counts start empty.
 */
private fun renderHomeShell(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, scope: kotlinx.coroutines.CoroutineScope, composer: Composer) {
    val config = composer.j(HapticFeedbackKey.localConfig) as Config
    val inputMode = composer.j(DensityKey.helperLocal) as Helper
    val colors = composer.j(AuraUi.paletteLocal) as PrismColors
    val loading = remember { StateHolder(false) }
    val keptPlaylist = remember { StateHolder<Playlist?>(null) }
    val shownPlaylist = remember { StateHolder<Playlist?>(null) }
    val libraryPlaylist = remember { StateHolder<Any?>(null) }
    val selection = remember { StateHolder<String?>(null) }
    val navigator = remember {
        SectionNavigator(shellFocus, playerUi, activity, null, null, inputMode, config, scope, loading, keptPlaylist, shownPlaylist, false, null, "", "", selection)
    }
    val plugins = flowState(activity.pluginManager.liveState, composer)
    val library = flowState(activity.libraryRepository.stateView, composer)
    val pager = remember { Callback3() }
    val expanded = remember { HashSet<Any?>() }
    val cache = remember { arrayOf(StateHolder<Any?>(null), StateHolder<Any?>(null), StateHolder<Any?>(0), StateHolder<Any?>(null), StateHolder<Any?>(null), StateHolder(false)) }
    keepFocusPlaces(shellFocus)
    HomeTabsScreen(
        activity, shellFocus, false, null, null, "", null, selection, "", playerUi, scope, navigator, activity.mvController, false,
        selection, colors, shellFocus.navItems, false, keptPlaylist, libraryPlaylist, plugins, library, emptyList<Any?>(), null, pager,
        null, emptyList<Any?>(), emptyList<Any?>(), emptyList<Any?>(), 0, 0, expanded, "", emptyList<Any?>(), emptyList<Any?>(), 0, 0,
        config, inputMode, navigator, Action { activity.setBusy(true); Unit }, cache[0], shownPlaylist, cache[1], cache[2], cache[3], cache[4], cache[5],
    ).invoke(StatusData.INSTANCE, composer, 0)
}

/** A flow's value as a state the composition reads and the shell hands on: each new value recomposes its readers. */
private fun <T> flowState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): StateHolder<T> {
    composer.startReplaceGroup(System.identityHashCode(flow))
    val state = remember { StateHolder(flow.value) }
    val collect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    Effects.launched(composer, collect, flow)
    composer.endReplaceGroup()
    return state
}

/**
 * The activity's message: each text shows for a while (2.2 s), then clear empties it, so the
 * same text set again (the hint before exit) shows again.
 */
fun renderStatusMessage(message: String, clear: Action, composer: Composer) {
    val shown = remember { StateHolder("") }
    val showMessage: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { runTextFlag(message, shown); clear.invoke() }
    Effects.launched(composer, showMessage, message)
    if (shown.value.isNotEmpty()) Text(shown.value)
}

/** Whether the requester took the focus; a request that throws did not (SearchRetryLoop's tries). */
fun isEnabledSafe(requester: Callback3): Boolean = runCatching { requester.requestFocus() }.getOrDefault(false)

/** The shell's focus state: one focus requester per tab and place, the lists' scroll states. */
private fun shellFocusState(scope: kotlinx.coroutines.CoroutineScope): LibraryState {
    fun r() = Callback3()
    // The settings pages' requesters: each page's first row, and its tab (the sources tab's is its own field too).
    val sources = r()
    return LibraryState(
        r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(),
        LinkedHashMap<Any?, Any?>(),
        r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(),
        settingsPages, settingsPages.associateWith { r() }, sources, settingsPages.associateWith { if (it == "音源") sources else r() }, r(), r(),
        ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(),
        scope,
    )
}

/**
 * The focus restore: when the tab shown changes, a page over the tabs or the player opens or closes, the
 * key of the item focused last where the focus leaves is kept, and the key kept where it comes
 * back to becomes the activity's pending focus key; ContentRouter then focuses that item (or the
 * place's default), each change cancelling the restore of the change before.
 */
private fun restoreFocus(activity: MainActivity, shellFocus: LibraryState, composer: Composer) {
    shellFocus.focusOwner = activity.host.focus
    val route = activity.screenRoute
    // The player shown in place of the tabs, and a chart opened on discover, count as places of their own: as they close,
    // the focus goes back where it was (the chart's card); a page opened over a chart is a place of its own too.
    val depth: Any = if (activity.isPlayerOpen()) "player" else if (activity.charts().openChart() != null && activity.navigationStack.value.isEmpty()) "chart" else activity.navigationStack.value.size
    val kept = remember { HashMap<String, String>() }
    val shown = remember { arrayOf<Any>(route, depth) }
    // A route change made away from the tab bar (BACK in a screen, a search from a song's menu)
    // moves the focus to the new route's place (NavigationSyncRoutine) instead.
    val forced = remember { booleanArrayOf(false) }
    // A route a step in the tab bar chose (LibraryState.matchesSearchQuery, as NavigationSyncRoutine
    // reads it) leaves the focus on the bar: its key waits until the focus leaves the bar.
    val inBar = shellFocus.isOnline.value as Boolean
    val waiting = remember { arrayOfNulls<String>(1) }
    val released = remember { intArrayOf(0) }
    // The key handed to the place shown: it stays the place's if the place closes before the focus lands there
    // (the player's 查看专辑 closes the player onto home, then opens the album's page).
    val handed = remember { arrayOf("") }
    if (shown[0] != route || shown[1] != depth) {
        (shellFocus.focusedKey.value ?: handed[0].ifEmpty { null })?.let { kept["${shown[0]}/${shown[1]}"] = it }
        shellFocus.focusedKey.value = null
        // The last page closed goes back to the route it was opened from (MainActivity.popNavigation): that route's key comes back.
        forced[0] = shown[0] != route && !inBar && !(depth == 0 && shown[1] is Int && shown[1] != 0)
        shown[0] = route
        shown[1] = depth
        val key = kept.remove("$route/$depth") ?: ""
        // BACK that left a screen for home resets home's focus (BackPressHandler's reset): no key then.
        val pending = if (forced[0] || route == "home" && shellFocus.resetPending.value == true) "" else key
        handed[0] = pending
        waiting[0] = if (shellFocus.matchesSearchQuery(route)) pending else null
        if (waiting[0] == null) activity.setPendingFocusKey(pending)
    }
    if (!inBar && waiting[0] != null) {
        activity.setPendingFocusKey(waiting[0]!!)
        waiting[0] = null
        released[0]++
    }
    val config = composer.j(HapticFeedbackKey.localConfig) as Config
    val inputMode = composer.j(DensityKey.helperLocal) as Helper
    val lastRoute = remember { StateHolder<String?>(null) }
    val homeFocused = remember { StateHolder(false) }
    val requests = remember { AttemptCounter(0) }
    val restore: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        if (route == "home" && shellFocus.resetPending.value == true) {
            shellFocus.setResetPending(false)
            shellFocus.waitForHomeTab(activity, TabRegistry(shellFocus.navItems))
        }
        val library = activity.volumeSource.page()
        navigationSyncRoutine(
            activity, shellFocus, forced[0], library.path, null, inputMode, config, emptyList(), activity.libraryRepository.stateView.value,
            null, null, null, "", lastRoute, activity.playerPanel(), false, homeFocused,
        )
        requests.set(requests.get() + 1)
        val request = RequestScope(coroutineContext[kotlinx.coroutines.Job]!!, requests, requests.get())
        val discover = activity.playbackStateHolder
        val recommendPlugin = activity.pluginManager.plugins().firstOrNull { it.enabled && it.toDescriptor().metadata.optBoolean("recommendTags") }
        shellFocus.obtainTaskChannel("plugins")
        ContentRouter(
            activity, activity.isInputBlocked(), activity.connection, shellFocus, true, request, object : RequestContext {},
            null, activity.pluginManager, "local", emptyList(), activity.libraryRepository.stateView.value, null,
            library.takeIf { it.path.isNotEmpty() }, "favorites", FocusRegistry(), null, "plugins", recommendPlugin,
            1 + (if (discover.pinned.value.isEmpty()) 0 else 2) + discover.tags.size, StateHolder(1), StateHolder(1), null, StateHolder(1),
        ).run()
    }
    // Not keyed on the pending key: ContentRouter clears it, and that must not restart it.
    Effects.launched(composer, restore, route, depth, activity.charts().openChart(), released[0])
}

