/*
 * The tab screens (PlaylistScreens): the tab bar that HomeTabsScreen shows above the content
 * (renderTabScreen) and the content of each tab the root switches to — home (HomeSectionsKt's
 * home screen), discover (its loads and the chart opened; the page itself is
 * MainScreenContent's), library (favourites, recent plays, playlists) and search (keyword, results
 * of all enabled sources: SearchRenderer's page, SearchRendering). Their data comes from the program's own holders: LibraryRepository, DiscoveryRepository,
 * SearchController through the activity, and the plugin manager's installed plugins.
 * renderHomeTabs composes the tab bar, then the screen of the current route (the root composes HomeTabsScreen, which does the same).
 */
@file:JvmName("PlaylistScreens")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.prism.MainActivity

/** The tab labels by route, in navItems' order (home, search, library, discover, plugins). */
private val tabLabels = mapOf(
    "home" to "首页", "search" to "搜索", "library" to "我的", "discover" to "发现", "plugins" to "插件",
)

/**
 * The tabs shell as the root composes it: the tab bar over the content of the route shown.
 * navigator takes a route (the root's SectionNavigator).
 */
fun renderHomeTabs(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, scope: CoroutineScope, navigator: ValueCallback) {
    val composer = Composer.current() ?: return
    val route = activity.screenRoute
    focusPlaces = shellFocus
    renderTabScreen(route, shellFocus.navItems, navigator, composer)
    val expandedIds = remember { HashSet<Any?>() }
    // The search route's screen is the search page as HomeTabsScreen shows it (with its own song menu and detail page).
    if (route == "search") Objects2.renderSearchScreen(activity, activity.pluginManager.liveState.value.plugins, emptyList<Any?>(), "",
        activity.libraryRepository.stateView.value, expandedIds, null, shellFocus, playerUi, null, composer, 0)
    else renderRouteScreen(activity, route, shellFocus, playerUi, navigator, composer)
}

/**
 * The screen of a route as the home tabs shell (HomeTabsScreen) shows it: a detail page opened
 * over the tabs, else the route's screen; a song's action sheet opens under it.
 */
fun renderRouteScreen(activity: MainActivity, route: String, shellFocus: LibraryState, playerUi: PlayerUiState, composer: Composer) =
    renderRouteScreen(activity, route, shellFocus, playerUi, null, null, null, composer)

/** The same with the shell's playlist opened from home (HomeTabsScreen's; keep holds it, done clears it once back in view). */
fun renderRouteScreen(activity: MainActivity, route: String, shellFocus: LibraryState, playerUi: PlayerUiState, playlist: Playlist?, keep: ValueCallback?,
    done: Action?, composer: Composer) =
    renderRouteScreen(activity, route, shellFocus, playerUi, ValueCallback { activity.screenRouteState.value = it as String; Unit }, composer, playlist, keep, done)

private fun renderRouteScreen(activity: MainActivity, route: String, shellFocus: LibraryState, playerUi: PlayerUiState, navigator: ValueCallback, composer: Composer,
    playlist: Playlist? = null, keep: ValueCallback? = null, done: Action? = null) {
    if (renderRouteOverlays(activity, playerUi, navigator, composer)) return
    // Each route's screen keeps its remembered values in a group of its own.
    composer.startReplaceGroup(route.hashCode())
    when (route) {
        "home" -> renderHomeScreen(activity, navigator, composer, playlist, keep, done)
        "discover" -> renderDiscoverScreen(activity, shellFocus, playerUi, activity.lifecycleScope, null, composer)
        "library" -> renderLibraryScreen(activity, shellFocus, playerUi, composer)
        "plugins" -> renderSettingsScreen(activity, shellFocus, playerUi, composer)
    }
    composer.endReplaceGroup()
}

/**
 * What a route's screen shows under or in place of itself: the song menu, and a detail page
 * opened over the tabs; true when the detail page takes the screen's place.
 */
fun renderRouteOverlays(activity: MainActivity, playerUi: PlayerUiState, composer: Composer): Boolean =
    renderRouteOverlays(activity, playerUi, ValueCallback { activity.screenRouteState.value = it as String; Unit }, composer)

private fun renderRouteOverlays(activity: MainActivity, playerUi: PlayerUiState, navigator: ValueCallback, composer: Composer): Boolean {
    // MENU on a song row opens its action sheet (ConfigSaver's SongActionSheet) under the screen:
    // the player UI's selected target (a long press on a list's track row sets it too).
    val menu: StateHolder<TrackMenuTarget?> = playerUi.selectedTarget
    songMenu = menu
    menu.value?.let { target -> renderSongMenu(activity, target, navigator, menu) }
    // The sheet keeps the screen's focus place as it opens and gives the focus back there as it closes.
    val open = menu.value != null
    val captured = remember { StateHolder(false) }
    val savedScreen = remember { StateHolder<String?>(null) }
    val savedArgs = remember { StateHolder<JSONObject?>(null) }
    val savedOverlay = remember { StateHolder(false) }
    val config = composer.j(HapticFeedbackKey.localConfig) as Config
    val channel = composer.j(DensityKey.helperLocal) as Channel
    // The shell's focus places, which the root keeps before the tabs compose.
    focusPlaces?.let { shellFocus ->
        val refresh: suspend CoroutineScope.() -> Unit = {
            screenRefreshCoroutine(open, activity, playerUi, true, channel, config, shellFocus, null, null, null,
                ValueCallback { shellFocus.getNavigationChannel(it as String) }, captured, savedScreen, savedArgs, savedOverlay)
        }
        Effects.launched(composer, refresh, open)
    }
    // A detail page opened over discover shows in place of its screen until BACK closes it; another tab shows its own.
    if (activity.navigationStack.value.isNotEmpty() && activity.screenRoute == "discover") {
        composer.startReplaceGroup(-1)
        renderDetailPage(activity, playerUi, composer)
        composer.endReplaceGroup()
        return true
    }
    return false
}

/**
 * The home tabs shell's tab bar (HomeTabsScreen). Its keys are the first commit's
 * KeyNavigationHandler's: LEFT and RIGHT step from the tab selected to the one beside it, whose
 * focus task (TabFocusTask kind 15) shows its route through onSelect (the shell's tab switch, MultiTaskRunner
 * kind 10, which keeps the route as the shell's selection, LibraryState.searchQuery, until the
 * focus leaves the bar or the route changes elsewhere); RIGHT on the last tab goes to the shell's
 * header; BACK on the route shown goes home (goHome, which on home asks before exit as a BACK no node
 * took does; home itself with a playlist kept for it is chosen again, tabSwitch); the shell's job (LibraryState.selectedItem) is the focus task's.
 * enterContent answers the route's entry place, toHeader hears of each step, onFocus (ActionCallback
 * kind 2) of the bar's focus. OK on a tab hands its route to onRefresh, the root's navigator
 * (SectionNavigator kind 0), or to onSelect when there is none.
 */
fun renderTabScreen(
    route: String, navItems: List<*>, enterContent: Action, onSelect: ValueCallback, onRefresh: ValueCallback?, onFocus: ValueCallback,
    tabSwitch: ValueCallback, hasPlaylist: Boolean, goHome: Action, toHeader: Action, isReady: Boolean, composer: Composer, changed: Int,
) {
    val places = focusPlaces ?: return renderTabScreen(route, navItems, onRefresh ?: onSelect, composer)
    val activity = androidx.compose.ui.platform.LocalContext.current as MainActivity
    val scope = remember { Effects.newScope(composer) }
    // The tab a step focused while its task is pending, and the tab chosen last.
    val currentId = remember { StateHolder<String?>(null) }
    val lastFocus = remember { StateHolder<String?>(null) }
    val keys = KeyNavigationHandler(hasPlaylist, route, goHome, enterContent, toHeader, navItems, onSelect, places.headerFocus, scope,
        activity.playerOpenState, currentId, places.searchQuery, tabSwitch, places.selectedItem, lastFocus)
    val bar = Elements.onKeyEvent(Elements.onFocusChanged(Modifier, { state: Any? -> onFocus.invoke((state as Flag).hasFocus); Unit }), keys)
    renderTabScreen(route, navItems, onRefresh ?: onSelect, composer, bar)
}

/** The shell's focus places that the tab bar and the screens register with (the root keeps them before HomeTabsScreen composes). */
fun keepFocusPlaces(shellFocus: LibraryState) {
    focusPlaces = shellFocus
}

/** The tab bar: one button a tab, focusable through the tab's requester; OK switches to it. */
fun renderTabScreen(route: String, navItems: List<*>, onSelect: ValueCallback, composer: Composer, bar: Modifier = Modifier) {
    Row(bar) {
        for (item in navItems) {
            val tab = item as NavTab
            val label = tabLabels[tab.key] ?: tab.key
            val modifier = Elements.focusRequester(
                Elements.clickable(Modifier, { onSelect.invoke(tab.key) }), tab.value as Callback3,
            )
            Column(modifier) { Text(if (tab.key == route) "$label·" else label) }
        }
    }
}

/** Ends the tab bar's pending step: its focus task is cancelled and no tab waits for it. */
fun clearFocus(focusedRef: MutableState<Any?>, currentId: MutableState<Any?>) {
    (focusedRef.value as kotlinx.coroutines.Job?)?.cancel(null)
    focusedRef.value = null
    currentId.value = null
}

/** The tab bar chooses target at once (BACK): no step stays pending, its route shows and its tab takes the focus. */
fun handleTagSelection(
    items: List<*>, navigateTo: ValueCallback, focusedRef: MutableState<Any?>, currentId: MutableState<Any?>, lastFocus: MutableState<Any?>,
    pendingId: MutableState<Any?>, target: String,
) {
    clearFocus(focusedRef, currentId)
    pendingId.value = target
    lastFocus.value = target
    navigateTo.invoke(target)
    (items.firstOrNull { (it as NavTab).key == target } as NavTab?)?.let { (it.value as Callback3).requestFocus() }
}

/** A flow's value as a state the composition reads, so a new value recomposes its readers. */
fun <T> stateOf(flow: StateFlow<T>, composer: Composer): T {
    composer.startReplaceGroup(System.identityHashCode(flow))
    val state = remember { StateHolder(flow.value) }
    val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    Effects.launched(composer, collect, flow)
    composer.endReplaceGroup()
    return state.value
}

/** The shell's focus places of the screen composed now (renderHomeTabs keeps them). */
internal var focusPlaces: LibraryState? = null

/**
 * A keyed item's focus: its requester is registered under key in the shell's focus
 * places, so that ContentRouter can give the focus back to it, and the key is kept as the one
 * focused last when it takes the focus; place is a default place of the screen it carries too.
 */
fun keyed(modifier: Modifier, key: String, place: Callback3? = null): Modifier {
    val places = focusPlaces ?: return modifier
    var m = Elements.focusRequester(modifier, places.focusNode(key))
    if (place != null) m = Elements.focusRequester(m, place)
    return Elements.onFocusChanged(m, { state: Any? -> if ((state as Flag).focused) places.focusedKey.value = key; Unit })
}

/** The song menu of the screen composed now (renderHomeTabs keeps it). */
private var songMenu: StateHolder<TrackMenuTarget?>? = null

/**
 * The song's action sheet: play next, favourite, add to a playlist, add to the queue, the
 * playing song's other sources, the artist's and album's search; OK on an entry runs it, "关闭" or BACK closes it.
 */
private fun renderSongMenu(activity: MainActivity, target: TrackMenuTarget, navigator: ValueCallback, menu: StateHolder<TrackMenuTarget?>) {
    val library = activity.libraryRepository.stateView.value
    val plugins = activity.pluginManager.liveState.value.plugins
    val search = { keyword: String, _: Int ->
        navigator.invoke("search")
        activity.searchText.value = keyword
        activity.startSearch(keyword)
    }
    // BACK closes the sheet, as its footer says (返回关闭).
    val back = ValueCallback { event ->
        val native = (event as KeyEventHolder).nativeKeyEvent
        if (native.keyCode == android.view.KeyEvent.KEYCODE_BACK && native.action == android.view.KeyEvent.ACTION_UP) menu.value = null
        native.keyCode == android.view.KeyEvent.KEYCODE_BACK
    }
    Column(Elements.onKeyEvent(holdsFocus(Modifier), back)) {
        // An album or artist opens by name: the song's plugin searches for it and its page opens, or a search for the name follows.
        val openByName = { kind: String, name: String, menuTarget: TrackMenuTarget ->
            val plugin = plugins.find { it.id == menuTarget.song.pluginId }
            if (plugin == null) {
                search(name, 0)
            } else {
                activity.lifecycleScope.launch {
                    SearchAndPlayTask(activity, plugin, name, kind, activity.currentTitle(), activity.currentShuffle(), activity.currentPlaylist(),
                        if (kind == "album") "专辑" else "歌手", menuTarget.song, menuTarget.list ?: "", OpenRequest(), false, ScreenRouteState(), kind).run()
                }
            }
            Unit
        }
        // Closing the sheet gives the focus back to the song's row (renderRouteScreen's screenRefreshCoroutine).
        val close = { menu.value = null }
        // "观看 MV" (a song with an MV from a plugin that has them): the MV controller loads it, the MV screen shows.
        val watchMv = { song: Song -> activity.mvController.play(song, null) }
        // "其他音源" of the playing song: the song's matches on the other sources take the sheet's place.
        val others = remember(target.song.key) { StateHolder<Pair<Song, List<*>?>?>(null) }
        val found = others.value
        val otherSources = if (target.song.key == MainActivity.getCurrentSong()?.key) { { findOtherSources(activity, target.song, others) } } else null
        if (found != null) renderOtherSources(activity, found.first, found.second) { close() }
        else SongActionSheet(activity, target, library, plugins, openByName, search, otherSources, watchMv) { close() }
        Column(Elements.clickable(Modifier, { close() })) { Text("关闭") }
    }
}

/** Opens the song's action sheet on the screen composed now (a library row's MENU; list is the list it stands in, "recent" or "playlist:<id>"). */
@JvmOverloads
fun openSongMenu(song: Song, list: String? = null) { songMenu?.value = TrackMenuTarget(song, list, "", null, 12) }

/** A song as a row shows it: title and artist; OK plays the list it stands in from this song, MENU opens its action sheet. */
internal fun songRow(activity: MainActivity, song: Song, queue: List<Song>, place: Callback3? = null) {
    val label = if (song.artist.isNullOrEmpty()) song.title else song.title + " - " + song.artist
    val menu = songMenu
    val onMenu = { event: Any? ->
        val native = (event as KeyEventHolder).nativeKeyEvent
        if (native.keyCode == android.view.KeyEvent.KEYCODE_MENU && menu != null) {
            if (native.action == android.view.KeyEvent.ACTION_UP) menu.value = TrackMenuTarget(song, null, "", null, 14)
            true
        } else {
            false
        }
    }
    Column(keyed(Elements.onKeyEvent(Elements.clickable(Modifier, {
        PlayerStore.replaceQueue(queue)
        activity.startPlayback(queue.indexOf(song).coerceAtLeast(0))
    }), onMenu), "song:" + song.id(), place)) { Text(label) }
}

/**
 * Home: the first commit's home screen (HomeSectionsKt.HomeScreen: the hero card, the
 * shelves of the library less the hidden ones, the radio card) with the home's focus places and
 * actions; the hero card and the radio card are kept in the shell's focus places.
 */
fun renderHomeScreen(activity: MainActivity, navigator: ValueCallback, composer: Composer, playlist: Playlist? = null, keep: ValueCallback? = null,
    done: Action? = null) {
    val library = stateOf(activity.libraryRepository.stateView, composer)
    val places = focusPlaces
    val focus = remember {
        HomePageFocus(Callback3(), Callback3(), places?.focusNode("hero") ?: Callback3(), Callback3(), Callback3(), Callback3(), Callback3(),
            Callback3(), ListScrollState(), LinkedHashMap<Any?, Any?>(), FocusRequesterMap(), object : DismissAction {})
    }
    // A shelf song's OK and MENU (playSong, openTrackMenu), the hero card's OK (continuePlayback; with nothing queued discover), the radio card's
    // (startRadio), the shelves' switches on the recommend page (manageShelves, MainActivityAction2 kind 28), a
    // playlist card's OK (openPlaylists); the home body calls no other of them.
    val actions = remember {
        val menu = songMenu
        val play = ClearHistoryAction(activity, 11)
        val radio = MainActivityAction2(activity, 29)
        val discover = DiscoverAction { navigator.invoke("discover") }
        HomePageActions(object : ShowUpdateAction {}, object : SkipUpdateAction {}, object : OpenSourcesAction {}, object : ShowGuideAction {},
            ComposeAction(activity, discover, null, null, 12), radio, radio, Action { Unit }, discover, MainActivityAction2(activity, 28),
            openPlaylist(activity, navigator, keep), play, play,
            OpenTrackMenuAction { song -> menu?.value = TrackMenuTarget(song, null, "", null, 14) })
    }
    // The playlist opened from home last: back on home, PlaylistReorderJob brings its card into view and focuses it, then done.
    HomeSectionsKt.HomeScreen(HomeScreenState(library, activity.hiddenHomeShelves.value), focus, actions, playlist, done ?: Action { Unit }, navigator, composer, 0)
}

/**
 * A playlist opened from outside the library (home's playlist card): the library's page of it
 * ("playlist:<id>", LibraryNavigator) opens, then the navigator shows the library.
 */
private fun openPlaylist(activity: MainActivity, navigator: ValueCallback, keep: ValueCallback?) = object : SourceAction {
    override fun invoke(value: Any?): Any? {
        // The card is the item focused last on home (no keyed item): no older key is kept for home's
        // focus restore, and back on home PlaylistReorderJob focuses the card.
        focusPlaces?.focusedKey?.value = null
        keep?.invoke(value)
        activity.volumeSource.navigate("playlist:" + (value as Playlist).id, false)
        return navigator.invoke("library")
    }
}

/** The screen's width and height as the constraints of a body laid out in it. */
fun screenConstraints(composer: Composer): ConstraintsScope {
    val metrics = android.content.res.Resources.getSystem().displayMetrics
    return ConstraintsScope(composer.consume(DensityKey.localDensity) as Density,
        ConstraintPacking.pack(0, metrics.widthPixels, 0, metrics.heightPixels))
}

/** The first enabled plugin that offers the capability (a key of its metadata). */
private fun sourceWith(activity: MainActivity, capability: String, composer: Composer): PluginInfo? =
    stateOf(activity.pluginManager.liveState, composer).plugins
        .firstOrNull { it.enabled && it.toDescriptor().metadata.optBoolean(capability) }

/**
 * Discover: the discover source's loads; the chart opened shows in place of the page (its
 * songs: the preview first, then the full list), else the first commit's page (MainScreenContent:
 * the source's recommendations — its tags and the selected tag's sheets, ScreenEffect — and its
 * charts, in rows of CHART_COLUMNS cards, SongListContent). The seeds', artists' and albums'
 * sections have nothing the program holds for them yet: they stay empty. onChartClick runs after
 * a chart opens.
 */
fun renderDiscoverScreen(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, scope: CoroutineScope?, onChartClick: Action?, composer: Composer) {
    val repository = activity.playbackStateHolder
    val plugin = sourceWith(activity, "recommendTags", composer)
        ?: sourceWith(activity, "topLists", composer)
    val load: suspend CoroutineScope.() -> Unit = { loadDiscover(activity, plugin) }
    Effects.launched(composer, load, plugin?.id, plugin?.source)
    if (plugin == null) {
        Text("添加支持推荐歌单的音源后显示")
        return
    }
    val opened = repository.selectedList
    if (opened != null) {
        Column {
            Text(opened.optString("title"))
            PlaylistActionsContent(activity, shellFocus, Modifier, Action { repository.cancelLoading(); Unit }, 0).invoke(ColumnArea.INSTANCE, composer, 0)
            val songs = repository.selectedSongs
            for (song in songs) songRow(activity, song, songs, if (song === songs.first()) focusPlaces?.chartFocus else null)
            val songMessage = repository.songMessage.value
            if (songMessage.isNotEmpty()) Text(songMessage)
        }
        return
    }
    val none = emptyList<Any?>()
    MainScreenContent(shellFocus, plugin, null, activity, null, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), none, ItemList(), scope ?: activity.lifecycleScope,
        plugin.toDescriptor().metadata.optBoolean("topLists"), null, none, 0, ArrayList<Any?>(), Modifier, null, false, 0, none, ArrayList<Any?>(),
        playerUi, none, none, 0, ArrayList<Any?>(), CHART_COLUMNS, ArrayList<Any?>(), 0, plugin, onChartClick, StateHolder(0), StateHolder(0))
        .invoke(composer, 0)
}

/** Charts in a row of the discover page. */
private const val CHART_COLUMNS = 4

/**
 * The discover source's loads (DiscoverLoadContinuation): its tags, the selected tag's sheets (each
 * kept 15 minutes), its charts, then the songs of the second and third chart.
 */
private suspend fun loadDiscover(activity: MainActivity, plugin: PluginInfo?) {
    DiscoverLoadContinuation(activity, plugin, 2).run()
    DiscoverLoadContinuation(activity, plugin, 3).run()
    if (plugin == null || !plugin.toDescriptor().metadata.optBoolean("topLists")) return
    DiscoverLoadContinuation(activity, plugin, 5).run()
    DiscoverLoadContinuation(activity, plugin, 4).run()
}

/** Library: favourites, recent plays and playlists from the library file. */
fun renderLibraryScreen(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, composer: Composer) {
    val library = stateOf(activity.libraryRepository.stateView, composer)
    // The section whose rows are picked for a batch removal, and the picks.
    val batch = remember { SelectionOptions() }
    val filter = remember { StateHolder<String?>(null) }
    val picking = { section: String -> batch.selecting.value && filter.value == section }
    val bar = { section: String -> batchBar(activity, section, batch, filter, playerUi, shellFocus) }
    Column {
        library.error?.let { Text(it) }
        Text("我的收藏（" + library.favorites.size + "）")
        bar("favorites")
        songList(activity, library.favorites, picking("favorites"), batch, shellFocus, playerUi, composer)
        Text("最近播放（" + library.recent.size + "）")
        // The first control of a list's page, where the focus goes as the song sheet empties the list (MainActivity.keepFocusIn).
        Column(Elements.focusRequester(Modifier, shellFocus.focusNode("recent#page"))) {
            bar("recent")
            songList(activity, library.recent, picking("recent"), batch, shellFocus, playerUi, composer)
        }
        Text("收藏的专辑与歌手（" + library.subjects.size + "）")
        bar("albums")
        subjectSection(activity, library.subjects, picking("albums"), batch.selected, shellFocus, composer)
        Text("我的歌单（" + library.playlists.size + "）")
        // A shared playlist link imports into a new playlist: the bar's 导入歌单 opens the import dialog.
        val importOpen = remember { StateHolder(false) }
        playlistBar(activity, "playlists", library.playlists, Action { importOpen.value = true; Unit }, batch, filter, playerUi, shellFocus, composer)
        // 新建歌单 under the bar: the new-playlist card makes an empty one.
        newPlaylistEntry(activity, library.playlists, emptyList(), "library") {}
        // OK on a playlist opens its sheet (play all, shuffle, rename, delete: ConfigSaver.SheetActions): the
        // library's page of it ("playlist:<id>", LibraryNavigator), which a playlist opened from elsewhere opens too.
        val opened = activity.volumeSource
        playlistSection(activity, library.playlists, picking("playlists"), batch.selected, shellFocus, opened, composer)
        library.playlists.find { "playlist:" + it.id == opened.page().path }?.let { playlist -> Column(Elements.focusRequester(Modifier, shellFocus.focusNode("playlist:" + playlist.id + "#page"))) {
            ConfigSaver.SheetActions(activity, playlist, u11 { opened.reset(); Unit }, composer, 0)
            // Its songs, which a batch removal takes out of it.
            composer.startReplaceGroup(playlist.id.hashCode())
            playlistBar(activity, "playlist:" + playlist.id, playlist.songs, null, batch, filter, playerUi, shellFocus, composer)
            playlistSheet(activity, playlist.songs, picking("playlist:" + playlist.id), batch.selected, shellFocus, playerUi, null, composer)
            composer.endReplaceGroup()
        } }
        composer.startReplaceGroup(if (importOpen.value) 1 else 0)
        if (importOpen.value) importDialog(activity, importOpen, composer)
        composer.endReplaceGroup()
        accountSection(activity, composer)
        // The config page its settings chip opens shows over the library: BACK closes it onto the chip.
        val configuring = activity.configuringPlugin.value
        composer.startReplaceGroup(if (configuring != null) 1 else 0)
        // It works on the plugin as the manager holds it now (its variables as last saved), as the settings screen's does.
        if (configuring != null) renderPluginConfigPage(activity, stateOf(activity.pluginManager.liveState, composer).plugins.firstOrNull { it.id == configuring.id } ?: configuring, composer)
        composer.endReplaceGroup()
    }
}

/**
 * The account's lists under the library: for the first enabled source whose plugin offers
 * an account feed, the first commit's card (ContentCard) a list it offers (PlaylistType order).
 */
private fun accountSection(activity: MainActivity, composer: Composer) {
    val offers = { plugin: PluginInfo, type: PlaylistType -> plugin.toDescriptor().metadata.optBoolean(AccountFeedKind.entries[type.ordinal].key) }
    val plugin = stateOf(activity.pluginManager.liveState, composer).plugins
        .firstOrNull { plugin -> plugin.enabled && PlaylistType.entries.any { offers(plugin, it) } } ?: return
    // The loading flag of the first list that failed or loads: the one that shows the account's error card (its title names the account).
    val lead = arrayOfNulls<MutableState<*>>(1)
    for (type in PlaylistType.entries.filter { offers(plugin, it) }) {
        composer.startReplaceGroup(type.ordinal)
        accountCard(activity, plugin, type, lead, composer)
        composer.endReplaceGroup()
    }
}

/**
 * One list's card: its states (the load's, kept per source), loaded when it first shows
 * (CloudPlaylistSyncAction); its playlists open on OK (MainActivityContent kind 4), its songs play,
 * the list from the song picked, and a long press opens a song's action sheet; the back button goes home.
 */
private fun accountCard(activity: MainActivity, plugin: PluginInfo, type: PlaylistType, lead: Array<MutableState<*>?>, composer: Composer) {
    composer.startReplaceGroup(plugin.id.hashCode())
    val flags = remember { List(11) { StateHolder<Any?>(false) } }
    val message = remember { StateHolder<Any?>("") }
    val list = remember { StateHolder<Any?>(null) }
    val tracker = remember { AttemptCounter(0) }
    val focus = remember { List(9) { Callback3() } }
    // Whether the focus fell as the error card left for a retry's load (the card that takes its place takes it then), and whether it showed.
    val fell = remember { BooleanArray(2) }
    val scope = activity.lifecycleScope
    // The card's focus, the load's flags (loading, refreshing, retrying, empty, ready, error), the buttons' and chips' focus, two unused.
    val loading = flags[1]
    val retrying = flags[3]
    val empty = flags[4]
    val ready = flags[5]
    val error = flags[6]
    // The library's "cloud" source syncs the account's list as the card first shows (CloudPlaylistSyncAction, mode 0):
    // it marks the list loading and, while the source offers it and the library shows, loads it.
    val repository = remember { PlaylistRepository().apply { loaders["playlists"] = loading } }
    val config = CloudConfig(type) { startAccountList(loading, retrying, scope, tracker, empty, ready, error, message, list, activity.pluginManager, plugin, type, false) }
    val sync = CloudPlaylistSyncAction("cloud", false, PlaylistScreenModel(mapOf("playlists" to loading)), { activity.screenRoute == "library" }, plugin, config, repository)
    Effects.launched(composer, sync, plugin.id, type)
    val items = (list.value as ConfigResult?)?.items.orEmpty()
    val sheets = if (type.isPlaylist) items else emptyList()
    val tracks = if (type.isPlaylist) emptyList() else items.mapNotNull { plugin.toSearchItem(it) }
    val play = SuspendFunction { songs, shuffle -> @Suppress("UNCHECKED_CAST") activity.playList(songs as List<Song>, shuffle as Boolean); Unit }
    val open = ValueCallback { sheet -> MainActivityContent(activity, 4).invoke(plugin, sheet) }
    val playFrom = ValueCallback { song -> activity.playList(tracks.drop(tracks.indexOf(song)) + tracks.take(tracks.indexOf(song)), false); Unit }
    val home = u11 { activity.screenRouteState.value = "home"; Unit }
    val none = ValueCallback { Unit }
    val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
    // ContentCard's error state: no load runs, no list, an error text.
    val failed = loading.value != true && items.isEmpty() && !(message.value as String?).isNullOrBlank()
    // The account's error card stands once: a list that failed while an earlier one failed or loads (lead) shows none, and
    // loads again as that one does (its retry).
    val ahead = lead[0]
    if (ahead == null && (failed || loading.value == true)) lead[0] = loading
    val follow: suspend CoroutineScope.() -> Unit = { if (failed && ahead?.value == true) loadAccountList(loading, retrying, scope, tracker, empty, ready, error, message, list, activity.pluginManager, plugin, type, false) }
    Effects.launched(composer, follow, ahead?.value)
    composer.startReplaceGroup(if (!failed) 0 else if (ahead == null) 1 else 2)
    if (failed && ahead == null) {
        // A failed load (no login yet): the first commit's error card; its settings chip opens the account's config page.
        val chipFocus = remember { StateHolder<Any?>(null) }
        val configure = ComposableFunction { account -> activity.configuringPlugin.value = account as PluginInfo; Unit }
        AccountPlaylistErrorScreen(plugin, colors, message, false, Callback3.NONE, false, Callback3.NONE, Callback3.NONE, loading, flags[2], items.isNotEmpty(),
            retrying, tracker, empty, ready, error, list, scope, activity.pluginManager, listOf(type), focus[0], focus[1], Callback3.NONE, chipFocus,
            ComposableFunction { Unit }, configure).invoke(ListItemScope, composer, 0)
        // It takes ContentCard's place, header chips included: a focus they held when the load failed goes to its retry chip.
        // So does a focus that fell as it left for a retry that failed again.
        val refocus: suspend CoroutineScope.() -> Unit = { if (!activity.isFocusReady() || fell[0]) focus[0].requestFocus(); fell[0] = false }
        fell[1] = true
        Effects.launched(composer, refocus, plugin.id)
    } else if (!failed) {
        // It takes the error card's place on a retry, which took the focus with it: the first playlist card takes it once listed.
        remember { fell[0] = fell[1] && !activity.isFocusReady(); fell }
        val takeOver: suspend CoroutineScope.() -> Unit = {
            if (fell[0] && sheets.isNotEmpty()) focusPlaces?.focusNode("account-sheet:" + plugin.id + ":" + (sheets[0] as JSONObject).optString("id"))?.requestFocus()
        }
        Effects.launched(composer, takeOver, sheets.isNotEmpty())
        ContentCard(flags[0], type, items.isNotEmpty(), colors, items.size, loading, flags[2], retrying, tracker,
        empty, ready, error, message, list, scope, activity.pluginManager, plugin, focus[0], focus[1], focus[2], flags[7], flags[8], sheets,
        ItemState(0), tracks, tracks.isNotEmpty(), type == PlaylistType.PERSONAL_RADAR, ListScrollState(), 0, false, play, focus[3], Modifier,
        focus[4], focus[5], "返回", home, items.size, ListScrollState(), Modifier, open, focus[6], false, scope, null, focus[7], focus[8], flags[9], flags[10],
        null, null, AttemptCounter(0), Modifier, playFrom, SuspendFunction { song, _ -> openSongMenu(song as Song) }, "", none, emptySet<Any>(), emptySet<Any>(), none, null).invoke(composer, 0)
    }
    composer.endReplaceGroup()
    composer.endReplaceGroup()
}

/**
 * A library section's batch removal: "批量删除" turns the section's rows into picks;
 * "删除所选" hands the picks to BatchRemoveAction, whose filter is the section (the playlists'
 * removes whole playlists, an opened playlist's, "playlist:" and its id, takes songs out of it), and
 * "取消" leaves picking.
 */
private fun batchBar(activity: MainActivity, section: String, batch: SelectionOptions, filter: StateHolder<String?>, playerUi: PlayerUiState, shellFocus: LibraryState) {
    if (!batch.selecting.value || filter.value != section) {
        Column(Elements.clickable(Modifier, { batch.selected.value = emptySet(); filter.value = section; batch.selecting.value = true })) { Text("批量删除") }
        return
    }
    val picked = batch.selected.value
    Column(Elements.clickable(Modifier, removePicked(activity, section, picked, batch, filter, playerUi, shellFocus))) { Text("删除所选（" + picked.size + "）") }
    Column(Elements.clickable(Modifier, { batch.selecting.value = false; batch.selected.value = emptySet() })) { Text("取消") }
}

/** The picks of a section handed to BatchRemoveAction, whose filter is the section. */
private fun removePicked(activity: MainActivity, section: String, picked: Set<Any?>, batch: SelectionOptions, filter: StateHolder<String?>,
    playerUi: PlayerUiState, shellFocus: LibraryState) = Action {
    playerUi.active.value = true
    activity.lifecycleScope.launch {
        BatchRemoveAction(activity, picked, section == "playlists", section.removePrefix("playlist:").takeIf { section.startsWith("playlist:") }, playerUi, filter, activity.lifecycleScope, activity.lifecycleScope, batch, shellFocus).invoke()
    }
    Unit
}

/**
 * A playlist page's action bar, the first commit's (PlaylistActionBar) over a library section: 播放全部
 * plays the items (a playlist's songs), or on the importable page (the playlists) 导入歌单 runs onImport;
 * 管理 turns the section's rows into picks: 全选 / 取消全选, 删除所选 with the count hands the
 * picks to BatchRemoveAction (removePicked, as batchBar's), 退出管理 leaves picking.
 */
private fun playlistBar(activity: MainActivity, section: String, items: List<Any?>, onImport: Action?, batch: SelectionOptions,
    filter: StateHolder<String?>, playerUi: PlayerUiState, shellFocus: LibraryState, composer: Composer) {
    val remove = removePicked(activity, section, batch.selected.value, batch, filter, playerUi, shellFocus)
    val actions = PlaylistActions(ValueCallback { songs -> @Suppress("UNCHECKED_CAST") activity.playList(songs as List<Song>, false); Unit },
        Action { batch.selected.value = emptySet(); filter.value = section; batch.selecting.value = true; Unit }, remove,
        Action { batch.selecting.value = false; batch.selected.value = emptySet(); Unit }, onImport, null, null)
    actionBar(section, items, batch.selecting.value && filter.value == section, batch.selected, actions, "删除所选", "项", "library", shellFocus, composer)
}

/**
 * The action bar (PlaylistActionBar) of a page of items, picked into picks while picking: its
 * buttons run actions; selectionTitle and selectionLabel name the picks' action and count; tab is the
 * page's tab. The bar stands under the page's title or mid-page, so no button is where the tab bar
 * enters (the focus moves in tree order).
 */
private fun actionBar(key: String, items: List<Any?>, picking: Boolean, picks: StateHolder<Set<Any?>>, actions: PlaylistActions, selectionTitle: String,
    selectionLabel: String, tab: String, shellFocus: LibraryState, composer: Composer) {
    composer.startReplaceGroup(key.hashCode())
    val targets = remember { PlaylistFocusTargets(ValueCallback { shellFocus.getNavigationChannel(it as String) }) }
    val search = remember { SearchField(StateHolder(false)) }
    val picked = picks.value
    @Suppress("UNCHECKED_CAST")
    val controller = PlaylistController(picks as MutableState<Set<Any>>, null)
    val allPicked = items.isNotEmpty() && items.all { PlaylistController.keyOf(it) in picked }
    val importable = actions.importPlaylist != null
    // 管理 and 退出管理 share a focus target: as the bar switches between them, the focus stays on it.
    val wasPicking = remember { StateHolder(picking) }
    val keepFocus: suspend CoroutineScope.() -> Unit = {
        if (wasPicking.value != picking) {
            wasPicking.value = picking
            targets.manageTarget.requestFocus()
        }
    }
    Effects.launched(composer, keepFocus, picking)
    PlaylistActionBar(false, controller, FocusTarget(), Modifier, targets, AuthState.UNKNOWN, actions, Navigator(), picking, allPicked, items, picked,
        selectionTitle, selectionLabel, false, importable, items, FocusTarget(), tab, items.isNotEmpty(), false, false, "查找", SearchState(),
        search, StateHolder(""), StateHolder(""), FocusTarget(), false, importable, FocusTarget(), false, FocusTarget()).invoke(false, composer, 0)
    composer.endReplaceGroup()
}

/**
 * The library's playlists as the first commit's section row (ContentSectionRenderer's playlist
 * form): a card a playlist, with its songs' count and source; OK opens its sheet, or while a batch
 * removal picks playlists picks it (the card shows the pick); the card's second action plays it.
 * Each card's focus requester is the shell's, under "playlist:" and its id.
 */
private fun playlistSection(activity: MainActivity, playlists: List<Playlist>, picking: Boolean, picks: StateHolder<Set<Any?>>, shellFocus: LibraryState,
    opened: LibraryNavigator, composer: Composer) {
    if (playlists.isEmpty()) return
    // The row keeps its remembered values in a group of its own, so the screen's after it stay in place.
    composer.startReplaceGroup(playlists.size)
    val open = ValueCallback { entry ->
        val id = (entry as Playlist).id
        if (!picking) opened.navigate("playlist:$id", true) else picks.value = if (id in picks.value) picks.value - id else picks.value + id
        Unit
    }
    val play = SuspendFunction { entry, _ -> activity.playList((entry as Playlist).songs, false); Unit }
    val sections = arrayListOf<Any>(playlists)
    ContentSectionRenderer(sections, Modifier, ValueCallback { shellFocus.focusNode(it as String) }, SuspendFunction { _, _ -> Unit },
        sections, null, 0, null, picking, null, null, ValueCallback { Unit }, picks.value, play, open, ArrayList<Any>(), play, "我的歌单",
        playlists.size, activity.lifecycleScope, null, ListScrollState()).invoke(ListItemScope, 0, composer, 0)
    composer.endReplaceGroup()
}

/**
 * The library's saved albums and artists as the first commit's section row (ContentSectionRenderer's
 * subject form): OK opens the subject's page from its plugin (TrackUpdateTask), or while a batch removal picks them
 * picks it; the card's second action drops it from the saved ones.
 */
private fun subjectSection(activity: MainActivity, subjects: List<FavoriteItem>, picking: Boolean, picks: StateHolder<Set<Any?>>, shellFocus: LibraryState,
    composer: Composer) {
    if (subjects.isEmpty()) return
    composer.startReplaceGroup(subjects.size)
    val open = ValueCallback { entry ->
        val subject = entry as FavoriteItem
        val key = subject.key()
        if (picking) picks.value = if (key in picks.value) picks.value - key else picks.value + key
        else TrackUpdateTask(activity.pluginManager.liveState.value.plugins, subject, activity, 0).invoke()
        Unit
    }
    val drop = SuspendFunction { entry, _ -> activity.lifecycleScope.launch { activity.libraryRepository.toggleSubject(entry as FavoriteItem) }; Unit }
    val sections = arrayListOf<Any>(subjects)
    // A card that takes the focus is kept as the one focused last: BACK from the page it opened focuses it again (PrismApp's restore).
    val focused = ValueCallback { target -> shellFocus.focusNodes.entries.find { it.value === target }?.let { shellFocus.focusedKey.value = it.key }; Unit }
    ContentSectionRenderer(0, subjects.size, activity.lifecycleScope, null, null, null, null, null, ValueCallback { shellFocus.focusNode(it as String) },
        focused, open, drop, drop, ListScrollState(), Modifier, null, "收藏的专辑与歌手", sections, ArrayList<Any>(), sections,
        picks.value, picking).invoke(ListItemScope, 0, composer, 0)
    composer.endReplaceGroup()
}

/** A library list of songs through the first commit's ListContent: its rows are ListItemContent's, picked while picking. */
private fun songList(activity: MainActivity, songs: List<Song>, picking: Boolean, batch: SelectionOptions, shellFocus: LibraryState, playerUi: PlayerUiState, composer: Composer) {
    val items = LazyScopeBuilder()
    ListContent(songs, ArrayList(songs), 0, emptyList<Any>(), emptyList<Any>(), shellFocus, null, playerUi, emptyList<Any>(), activity,
        emptyMap<Any, Any>(), emptyMap<Any, Any>(), batch.selected, emptyList<Any>(), null, activity.lifecycleScope, picking).invoke(items)
    items.composeItems(composer)
}

/**
 * The import dialog while open, as its modal body (PlayerContentLambda) draws it: the link and name
 * fields, the source picker and its list (the import-capable sources; the one picked is the form's
 * target), the phone fill, and cancel/start (ImportPlaylistScreen); the link field takes the focus
 * when it opens, the list's first row when the list opens; the dialog holds the focus, and a successful import (or BACK) closes it.
 */
private fun importDialog(activity: MainActivity, open: StateHolder<Boolean>, composer: Composer) {
    // The focus targets: the source picker, the link field, the phone icon, the name field, the start button, the list's first row.
    val focus = remember { List(6) { Callback3() } }
    val form = remember { ColorScheme3(0).apply { linkInput = StateHolder(""); nameInput = StateHolder("") } }
    val listOpen = remember { StateHolder<Any?>(false) }
    val listState = remember { ListScrollState() }
    val sources = ArrayList(activity.importSources())
    val chosen = form.target as PluginInfo?
    val close = Action { open.value = false; Unit }
    NodeTraversal.register(true, close, composer, 0, 0)
    val status = ValueCallback { activity.statusMessage.value = it.toString(); Unit }
    val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
    Column(holdsFocus(Modifier)) {
        PlayerContentLambda(focus[1], listOpen, focus[5], colors, chosen, chosen, sources, focus[0], form, focus[3], listState,
            activity.lifecycleScope, chosen, activity, activity.lifecycleScope, focus[2],
            if (chosen != null) ConfigSaver.importHints(chosen) else emptyList<String>(), focus[4], close,
            Action { focus[1].requestFocus() }, status, Action { Unit }).invoke(composer, 0)
    }
}

/**
 * The detail page opened last (a playlist, album or artist): its header with its button row, its songs' header
 * (PlayerContentLambda2 kind 0: the count, an artist's play all), its songs through the first commit's playlist
 * sheet (PlaylistSheetComposable's section, SectionRenderLambda: a row a song, OK plays the list from it, the first
 * row takes the sheet's focus), the load-more row (PlayerContentLambda2 kind 1: the next page) and its status line.
 */
fun renderDetailPage(activity: MainActivity, playerUi: PlayerUiState, composer: Composer) {
    val places = focusPlaces ?: return
    val picks = remember { StateHolder<Set<Any?>>(emptySet()) }
    val header = remember { Callback3() }
    val rowFocused = remember { StateHolder(false) }
    val counters = remember { List(3) { AttemptCounter(-1) } }
    val scope = activity.lifecycleScope
    Column {
        // Its header (QrLoginContent mode 0): the back chip, the title, the kind and the subject's lines, and the button row
        // (PlaybackScreenLambda kind 1: 播放全部, 随机播放, the heart that saves the subject among the library's, 发现主页).
        val subject = activity.errorMessage4.value ?: JSONObject()
        val source = activity.getPluginList().liveState.value.plugins.find { it.id == activity.currentSourceKey() }?.getDisplayName() ?: ""
        val kindLabel = when (activity.M()) { "album" -> "专辑"; "artist" -> "歌手"; else -> "歌单" }
        val toDiscover = Action4 { activity.navigationStack.value = emptyList(); activity.screenRouteState.value = "discover"; Unit }
        QrLoginContent(activity, subject.optString("artist"), subject.optString("description"), subject.optString("artwork"), kindLabel,
            remember { StateHolder<Any?>(null) }, activity.libraryRepository.stateView.value, header, remember { StateHolder<Any?>(null) }, places, scope, false,
            subject, source, toDiscover).invoke(ListItemScope, composer, 0)
        val songs = activity.detailItems.value
        PlayerContentLambda2(activity, header, places, places.sheetFocus, scope, places.getNavigationChannel(activity.screenRoute), rowFocused, true)
            .invoke(ListItemScope, composer, 0)
        playlistSheet(activity, songs, false, picks, places, playerUi, places.sheetFocus, composer)
        // The load-more row follows the songs, or stands alone while a page without songs has more after it.
        val more = songs.isNotEmpty() || activity.O()
        composer.startReplaceGroup(if (more) 1 else 0)
        if (more) PlayerContentLambda2(activity, counters[0], rowFocused, counters[1], counters[2], scope, places, true).invoke(ListItemScope, composer, 0)
        composer.endReplaceGroup()
        val status = activity.coverUrl2.value
        if (status.isNotEmpty()) Text(status)
    }
}

/**
 * A playlist's songs through the first commit's playlist sheet (PlaylistSheetComposable: its
 * section, SectionRenderLambda, draws the library list, a row a song; OK plays the list from it, or
 * picks it in picks while picking); first is the first row's requester.
 */
private fun playlistSheet(activity: MainActivity, songs: List<Song>, picking: Boolean, picks: StateHolder<Set<Any?>>, places: LibraryState,
    playerUi: PlayerUiState, first: Callback3?, composer: Composer) {
    val listState = remember { StateHolder<Any?>(0) }
    PlaylistSheetComposable(null, places, 0, songs, ArrayList(songs), emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), emptyList<Any?>(),
        emptyList<Any?>(), first, activity.lifecycleScope, picking, Modifier, playerUi, emptyList<Any?>(), activity, listState, picks)
        .invoke(null, composer, 0)
}

/**
 * The modifier of a discover category chip (the "推荐" chip, a tag chip, the "more" chevron): its
 * focus requester, kept by key in requesters so the same chip keeps it; when the chip gains the
 * focus its key is remembered for the source (lastFocused) and in focusedKey. The three
 * neighbouring requesters are where the toolkit's directional moves go; the stand-in moves the
 * focus in tree order, so they are not set here.
 */
fun pickCategoryModifier(
    up: Callback3?, down: Callback3?, list: Callback3?, requesters: Map<*, *>, lastFocused: Map<*, *>,
    focusedKey: MutableState<Any?>?, key: String, source: String?,
): Modifier {
    @Suppress("UNCHECKED_CAST")
    val requester = (requesters as MutableMap<Any?, Any?>).getOrPut(key) { Callback3() } as Callback3
    val onFocus = ValueCallback { state ->
        if ((state as Flag).focused) {
            @Suppress("UNCHECKED_CAST")
            (lastFocused as MutableMap<Any?, Any?>)[source] = key
            focusedKey?.value = key
        }
        Unit
    }
    return Elements.onFocusChanged(Elements.focusRequester(Modifier, requester), onFocus)
}
