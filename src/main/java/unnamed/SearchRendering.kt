/*
 * The search page's bodies: render is the whole page that SearchRenderer hands its captured values
 * to (the keyword field, the search button, the type, source and history rows, the songs found,
 * before a search the hot keywords);
 * beside it the list pieces other screens draw (a load-more row, placeholder rows) and the focus
 * action cached for a key.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tv.prism.MainActivity

object SearchRendering {
    /** The focus action cached for key, or null. */
    @JvmStatic
    fun getCachedValue(key: String?, cache: Map<*, *>): Action3? = (cache[key] as? Callback3)?.action

    /**
     * A list's load-more row (ComposeLambda2): a button that runs onLoad, saying that it loads
     * while loading is set (the neighbouring load-more rows' texts); radio only styles it.
     */
    @JvmStatic
    fun LoadMoreIndicator(changed: Int, onLoad: Action?, composer: Composer?, modifier: Modifier?, loading: Boolean, radio: Boolean) {
        AuraUi.button(if (loading) "正在加载…" else "加载更多", onLoad, modifier)
    }

    /**
     * A list's placeholder rows while it loads, count of them (the callers give 3 or 4; the other
     * arguments take their defaults): they only draw, so empty nodes.
     */
    @JvmStatic
    fun SkeletonLoader(shimmer: Boolean, compact: Boolean, style: Int, count: Int, rounded: Boolean, composer: Composer?, changed: Int, defaults: Int) {
        repeat(count) { Emit.node(Modifier.INSTANCE, null) }
    }

    /**
     * The search page (SearchRenderer's values, in its order): the keyword field (query; the
     * page's first focus place, config.primaryGate), the search button, the songs and the albums, artists or
     * sheets the search state (favourites, the activity's MusicSearchViewModel) holds, and before a search the enabled
     * sources' hot keywords (HotSearchFetcher mode 1), OK on one searches it. The page acts
     * on the activity of its composition; under the search button the type row, the sources
     * (includedTypes) on or off (enabledSources) and the history, which the page's callbacks
     * (actions) act on. The other values (the filters, labels …) are the parts no job draws yet.
     */
    @JvmStatic
    fun render(
        config: AudioItem, repository: LibraryData?, query: String, region: String?, includedTypes: List<*>?, excludedTypes: List<*>?,
        sortKey: String?, enabledSources: Set<*>?, showArtists: Boolean, showAlbums: Boolean, showTracks: Boolean, quickAction: Config?,
        theme: Helper?, isCompact: Boolean, extras: Map<*, *>?, history: List<*>?, gate: PluginManager?, labels: Map<*, *>?, title: String?,
        tags: List<*>?, isExpanded: Boolean, allowEdit: Boolean, allowDelete: Boolean, actions: SearchPageActions?, slots: List<*>?,
        colorScheme: PrismColors?, footer: String?, pinned: Set<*>?, favourites: MusicSearchViewModel, menu: CoroutineScope?,
        actionHandler: Callback3?, isReady: Boolean, scope: ConstraintsScope, composer: Composer, changed: Int,
    ) {
        val activity = composer.consume(LocalContext) as MainActivity
        val ui = stateOf(favourites.state, composer) as LibraryUiState
        // A search asked from the page (submit) starts its wait for the results to take the focus (pollingTimer).
        val search = { actions?.submit?.invoke(activity.searchText.value, false); actions?.pollingTimer?.start() }
        Column {
            val field = Elements.textInput(Elements.clickable(Modifier, search), { text: String ->
                activity.searchText.value = text
            })
            // The field asks for the keyboard as it takes the focus; why none showed is said under it (checkInputMethod).
            // ime: the field holds the focus, the system keeps the keyboard away (the last query's), nothing overrides that, the field was left.
            val ime = remember { arrayOf(StateHolder(false), StateHolder(false), StateHolder(false), StateHolder(false)) }
            val imeAsks = remember { DelayedActionJob() }
            val imeMessage = remember { StateHolder<String?>(null) }
            val focusable = Elements.onFocusChanged(field, { state: Any? ->
                val focused = (state as Flag).focused
                if (focused && !ime[0].value) imeAsks.asks.value++
                ime[0].value = focused
                ime[3].value = !focused
                Unit
            })
            val askKeyboard: suspend CoroutineScope.() -> Unit = {
                val imm = activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
                checkInputMethod(this, imm, activity.host, DefaultInputListener(activity.host, imm), imeAsks, imeAsks.asks, ime[0], ime[1], ime[2],
                    ime[3], activity, ime[1], imeMessage)
            }
            Effects.launched(composer, askKeyboard, imeAsks.asks.value)
            Column(Elements.focusRequester(focusable, config.primaryGate)) { Text("搜索关键词：" + query) }
            imeMessage.value?.let { Text(it) }
            Column(Elements.clickable(Modifier, search)) { Text("搜索") }
            // The keyword filled from a phone (fillOnPhone): its QR page shows while the form is open; closed, the field has the focus.
            if (actions != null) MusicSourceUi.QrIcon("手机代填搜索关键词", { actions.fillOnPhone.invoke(activity.searchText.value, Action { config.primaryGate.requestFocus(); Unit }) }, null, composer, 6, 4)
            PhoneFormQr(activity)
            if (actions != null) {
                // The type row (the types the enabled sources offer; sortKey is the one searched): OK searches the keyword
                // under another (changeType); a type none offers goes back to songs (MultiTask kind 11 runs useMusicType).
                val sources = includedTypes.orEmpty().filterIsInstance<PluginInfo>().filter { it.enabled }
                val types = MainActivity.sourceTabs(sources)
                Effects.launched(composer, MultiTask(types, actions, sortKey, null, 11), types, sortKey)
                Row {
                    for (type in types) {
                        Column(keyed(Elements.clickable(Modifier, { actions.changeType.invoke(type.first, true) }), "type:" + type.first)) {
                            Text(type.second as String + if (type.first == sortKey) "·" else "")
                        }
                    }
                }
                // The sources searched (enabledSources), each on or off: OK switches one (toggleSource).
                Row {
                    for (source in sources) {
                        Column(keyed(Elements.clickable(Modifier, { actions.toggleSource.invoke(source.id) }), "source:" + source.id)) {
                            Text(source.getDisplayName() + if (enabledSources.orEmpty().contains(source.id)) "：开" else "：关")
                        }
                    }
                }
                // The keywords searched before, the latest first: OK searches one again; 清空搜索历史 empties them (clearHistory)
                // and, as it leaves with them, gives the focus to the keyword field.
                if (!history.isNullOrEmpty()) {
                    Text("搜索历史")
                    for (word in history) {
                        Column(keyed(Elements.clickable(Modifier, { activity.searchText.value = word as String; search() }), "history:$word")) { Text(word as String) }
                    }
                    Column(keyed(Elements.clickable(Modifier, { actions.clearHistory.invoke(null); config.primaryGate.requestFocus() }), "history-clear")) { Text("清空搜索历史") }
                }
            }
            // While a keyword is typed: the saved subjects it names (SearchSuggestions); OK searches one.
            if (ui.songs.isEmpty()) {
                for (candidate in SearchSuggestions.fromSubjects(repository?.subjects.orEmpty(), query)) {
                    Column(keyed(Elements.clickable(Modifier, { activity.searchText.value = candidate.text; search() }), "suggest:" + candidate.text)) {
                        Text(candidate.kind + "：" + candidate.text)
                    }
                }
            }
            // The first song found is the place the results take the focus at (secondaryGate).
            // BACK in the songs found gives the focus to the search tab (actionHandler) and goes on to BackPressHandler (home); only
            // when no tab takes it does it take the focus back to the top (KeyEventHandler2 kind 2), on the page's own jobs.
            val pageScope = remember { (menu ?: BitmapLoader.lifecycleScopeOf(activity)).let { CoroutineScope(it.coroutineContext + Job(it.coroutineContext[Job])) } }
            Column(Elements.onKeyEvent(Modifier, KeyEventHandler2(pageScope, actionHandler ?: Callback3.NONE, config, ui.songs, history.orEmpty(), isExpanded))) {
                ui.songs.forEachIndexed { i, song -> songRow(activity, song, ui.songs, if (i == 0) config.secondaryGate else null) }
            }
            // The albums, artists or sheets found (a search type other than music): OK opens one's page, MENU its entity
            // menu (the page's showEntityMenu, ComposeSlotRenderer kind 4), which shows the item's options under it until closed.
            val type = activity.currentTag
            val entityMenu = ((actions?.showEntityMenu as? ComposeSlotRenderer)?.captured2 as? UntypedState)?.value as? m21
            for (item in ui.items) {
                item as SearchItem
                val title = item.json.optString("title").ifBlank { item.json.optString("name") }
                val key = "item:" + item.sourceId + ":" + optIdOrDefault(item.json, title)
                val requester = focusPlaces?.focusNode(key) ?: Callback3.NONE
                val onMenu = { event: Any? ->
                    val native = (event as KeyEventHolder).nativeKeyEvent
                    val menu = native.keyCode == android.view.KeyEvent.KEYCODE_MENU
                    if (menu && native.action == android.view.KeyEvent.ACTION_UP) actions?.showEntityMenu?.invoke(type, item, requester)
                    menu
                }
                val open = { actions?.openEntity?.invoke(type, item); Unit }
                Column(keyed(Elements.onKeyEvent(Elements.clickable(Modifier, open), onMenu), key)) { Text(title + " · " + item.sourceName) }
                val opened = entityMenu?.target?.value
                composer.startReplaceGroup(if (opened?.item === item.json) 1 else 0)
                if (opened?.item === item.json) {
                    ConfigSaver.showItemOptions(activity, FavoriteItem(opened.plugin.id, opened.type, opened.item, opened.plugin.getDisplayName(), ""),
                        stateOf(activity.libraryRepository.stateView, composer), activity.pluginManager.liveState.value.plugins, Action { null },
                        Action { entityMenu.close(); Unit }, composer, 0)
                }
                composer.endReplaceGroup()
            }
            val wait = actions?.pollingTimer
            if (wait != null) {
                // Once a search has ended, the page's polling loop moves the focus to the first one, or back to the field when none came.
                val policy = composer.consume(HapticFeedbackKey.localConfig) as Config
                val inputMode = composer.j(DensityKey.helperLocal) as Helper
                // The first result shows as soon as it holds the focus: no transition to await (ready).
                val ready = remember { StateHolder(true) }
                val searching = ui.searching || activity.searchActive.value
                val moveFocus: suspend CoroutineScope.() -> Unit = {
                    PollingLoopCoroutine(isReady, wait.running.value, searching || activity.isTvSearching(), activity.isPlayerOpen(), activity.isInputBlocked(), ui.songs, ui.items,
                        false, false, config, actions, inputMode, policy, wait.running, ready, coroutineContext)
                }
                Effects.launched(composer, moveFocus, ui, searching, wait.running.value, activity.isBusy.value)
            }
            // Before a search: the enabled sources' hot keywords (HotSearchFetcher mode 1); OK searches one.
            val hot = activity.hotSearch
            val loadHot: suspend CoroutineScope.() -> Unit = { hot.load(activity, "") }
            Effects.launched(composer, loadHot, "hot")
            val words = hot.results.value[""].orEmpty()
            if (ui.songs.isEmpty() && words.isNotEmpty()) {
                Text("热门搜索")
                for (word in words) {
                    Column(keyed(Elements.clickable(Modifier, { activity.searchText.value = word as String; search() }), "hot:$word")) { Text(word as String) }
                }
            }
        }
    }
}

/** A lazy list section's row modifiers (ComposeLambda2's load-more row): its own, its key handler, and what follows them. */
class SectionConfig(@JvmField val modifier: Modifier?, @JvmField val handler: ComposableFunction?, @JvmField val next: Modifier)
