/*
 * The app's one activity: it hosts the UI tree and holds the app-wide state that the screens,
 * jobs and services reach through it. Members are grouped by the part of the program whose files
 * call them; each group grows as that part's files come into the build.
 */
package tv.prism

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import org.json.JSONObject
import androidx.compose.material3.Text
import unnamed.ComposeHost
import unnamed.StateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.LibraryData
import unnamed.LibraryRepository
import unnamed.MutableState
import unnamed.Song
import unnamed.SongAddAction
import unnamed.runSuspended
import unnamed.saveFavorite
import unnamed.resolveMediaItem
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.cancellation.CancellationException
import unnamed.LifecycleRegistry
import unnamed.PlaybackResumeStore
import unnamed.PlaybackState
import unnamed.PlayerStore
import unnamed.ResumeStateLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivity : Activity(), LifecycleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        resumeStore = PlaybackResumeStore(this)
        loadSettings()
        unnamed.StateStoreHolder.open(this)
        restoreStartupState()
        host = ComposeHost(this)
        setContentView(host)
        // The root content: the window's device profile and density around the app's name until
        // the deferred start has run, then the main content (MainActivityContent kinds 2, 0, 1).
        host.setContent(unnamed.MainActivityContent(this, 2))
        crashDialog.show(this)
        startDeferred()
    }

    /** The view that hosts the UI tree (the UI toolkit stand-in's composition). */
    lateinit var host: ComposeHost

    /** Keys go to the focused node of the UI tree first. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (holdKey(event)) return true // SearchRetryLoop replays it
        if (event.keyCode in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_CENTER && event.repeatCount == 0) {
            if (event.action == KeyEvent.ACTION_DOWN) dpadKeyState.setCount(dpadKeyState.getCount() + 1)
            else if (event.action == KeyEvent.ACTION_UP) dpadKeyState.setCount(maxOf(0, dpadKeyState.getCount() - 1))
        }
        return (::host.isInitialized && host.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event)
    }

    // region shell

    /** The activity's lifecycle, moved by its callbacks; activity.lifecycleScope lives on it. */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * When BACK last asked for exit confirmation (elapsed realtime, ms); long before any press
     * until it first asks, so the first BACK on home asks even just after the device started.
     */
    @JvmField
    var lastBackPressAt = Long.MIN_VALUE / 2

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        player?.release()
        player = null
        super.onDestroy()
    }

    /** The play queue's resume file (playback-resume.json in the files directory). */
    lateinit var resumeStore: PlaybackResumeStore

    /** The music library (favourites, recent plays, playlists), read from its file at start. */
    lateinit var libraryRepository: LibraryRepository

    /** Where playback is to continue, in ms: the restored position, or where a seek asked for. */
    var seekTarget = 0L

    /**
     * Reads the library and the last play queue, index and position (ResumeStateLoader, off the
     * main thread) before the first screen, and puts the queue back in the player store.
     */
    private fun restoreStartupState() {
        @Suppress("UNCHECKED_CAST")
        val loader = ResumeStateLoader(this, true, null, 0) as suspend CoroutineScope.() -> Any?
        val (repository, state) = runBlocking(Dispatchers.IO) { loader() } as Pair<LibraryRepository, PlaybackState?>
        libraryRepository = repository
        if (state != null && state.songs.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            PlayerStore.replaceQueue(state.songs as List<unnamed.Song>)
            PlayerStore.currentIndex.intValue = state.index
            shuffleOrder = unnamed.ItemOrder(ArrayList(PlayerStore.queue().map { it.key }), state.shuffleOrder)
            seekTarget = state.position
        }
    }

    /** Writes the queue, the current index and the position to the resume file, off the main thread. */
    fun saveResumeState(): Job {
        val queue = PlayerStore.queue()
        val index = PlayerStore.currentIndex.intValue
        val position = seekTarget
        val order = shuffleOrder.order
        PlayerStore.resumeSave.saving = true
        return PlaybackResumeStore.SCOPE.launch {
            try {
                resumeStore.save(queue, index, position, false, emptyList<String>(), order, false)
            } finally {
                PlayerStore.resumeSave.saving = false
            }
        }
    }

    /** The screen shown: one of the tabs home, discover, library, search and plugins. */
    @JvmField
    val screenRouteState: MutableState<String> = StateHolder("home")

    val screenRoute: String
        get() = screenRouteState.value

    fun currentScreen(): String = screenRoute

    /** Set when BACK leaves the app, so work that outlives the screen knows it is going away. */
    @JvmField
    var isBackgrounded = false

    /**
     * What BACK runs, newest last: the screens register their back handlers here (the UI
     * toolkit's BackHandler, NodeTraversal.register) while they are shown, and remove them when
     * they leave. BACK that no node took runs the newest enabled one; with none, the activity
     * finishes as usual.
     */
    @JvmField
    val backHandlers = ArrayList<Function0<Any?>>()

    @Deprecated("BACK is routed to the screens' back handlers")
    override fun onBackPressed() {
        val handler = backHandlers.lastOrNull()
        if (handler != null) handler.invoke() else super.onBackPressed()
    }

    /** Whether the now-playing screen is shown over the tabs; BACK closes it before anything else. */
    @JvmField
    val playerOpenState: MutableState<Boolean> = StateHolder(false)

    fun isPlayerOpen(): Boolean = playerOpenState.value

    /** Leaving the app with BACK from home asks first: a second BACK within 2 s exits. */
    fun requiresExitConfirm(): Boolean = true

    /** Plugin work under way (an install or update); the source chooser's buttons wait for it. */
    @JvmField
    val isBusy: MutableState<Boolean> = StateHolder(false)

    fun isBusy(): Boolean = isBusy.value

    /**
     * Opens or closes the now-playing screen: its callers open it after choosing what plays (a
     * chart with its title and mode, the player action) and close it when a backup restore ends;
     * BACK while it is open closes it.
     */
    fun setBusy(open: Boolean) {
        playerOpenState.value = open
    }

    /** Muted and focus-held flags of the player overlay (MainActivityAction2 kinds 8 and 17). */
    @JvmField
    val muted: MutableState<Boolean> = StateHolder(false)

    @JvmField
    val focusHeld: MutableState<Boolean> = StateHolder(true)

    fun setMuted(value: Boolean) {
        muted.value = value
    }

    fun setHasFocus(value: Boolean) {
        focusHeld.value = value
    }

    /** Whether the overlay is synced; with it, BACK while busy unmutes and takes focus back. */
    @JvmField
    val synced: MutableState<Boolean> = StateHolder(false)

    fun hasSynced(): Boolean = synced.value

    /** Shown while the queue continuation fetches more songs (MainActivityJob kind 2). */
    @JvmField
    val controlsVisible: MutableState<Boolean> = StateHolder(false)

    fun setControlsVisible(visible: Boolean) {
        controlsVisible.value = visible
    }

    /** The queue continuation's last message ("熟悉的旋律…", "续曲暂不可用…"). */
    @JvmField
    val cacheKey: MutableState<String> = StateHolder("")

    /** Elapsed-realtime point before which the queue continuation does not run again. */
    @JvmField
    var bufferedPosition2 = 0L

    /** The album label shown for a while (MainActivityJob kind 4 clears it after 4 s). */
    @JvmField
    val albumName: MutableState<String> = StateHolder("")

    /** The update check or download started from the activity; one at a time. */
    @JvmField
    var loadJob2: Job? = null

    /** The activity's copy of the play queue: the player store's queue state itself. */
    @JvmField
    val queueState: MutableState<List<Song>> = PlayerStore.queueState

    /** Whether the queue plays shuffled (the player reports its shuffle requests here). */
    @JvmField
    val shuffleState: MutableState<Boolean> = StateHolder(false)

    fun setShuffle(shuffle: Boolean) {
        shuffleState.value = shuffle
    }

    /** The play mode applied last (a settings value); emptied when the app exits. */
    @JvmField
    var playbackMode = ""

    /** Jobs that end with the activity when BACK exits: an artist lookup and a source switch. */
    @JvmField
    var artistFlow: Job? = null

    @JvmField
    var switchJob: Job? = null

    /** The plugin manager: installed plugins and subscriptions (the app's one, PluginManagers). */
    val pluginManager: unnamed.PluginManager
        get() = unnamed.PluginManagers.get(this)

    /**
     * The discover tab's charts and recommended sheets; selectedList is the leaderboard opened
     * over discover, which BACK closes first.
     */
    val playbackStateHolder: unnamed.DiscoveryRepository by lazy {
        unnamed.DiscoveryRepository(this, lifecycleScope, unnamed.Action { pluginManager.runtime })
    }

    /** Where the library screen is (its open page and selection); SectionNavigator resets it. */
    val volumeSource = unnamed.LibraryNavigator()

    // The discover page (DiscoverScreenContent, SongListContent): its chart store is playbackStateHolder.
    fun T(): unnamed.DiscoveryRepository = playbackStateHolder
    fun getChartStore(): unnamed.DiscoveryRepository = playbackStateHolder
    // The chart page's action buttons (PlaylistActionsContent) read its songs here.
    fun getLibraryModel(): unnamed.DiscoveryRepository = playbackStateHolder

    /** The detail pages opened over discover, newest last; BACK on discover closes the newest, and off the last goes back to pageOrigin. */
    @JvmField
    val navigationStack: MutableState<List<Any>> = StateHolder(emptyList())

    /** The route the first of the pages was opened from (the results, the library, home; discover itself). */
    private var pageOrigin = "discover"

    val currentPayload: Any?
        get() = navigationStack.value.lastOrNull()

    /** The pages shown under the one the player's 查看专辑 / 查看歌手 opened (NowPlayingHost.openByName), else -1: back off that page, the player shows again. */
    @JvmField
    var playerPageDepth = -1

    fun popNavigation() {
        navigationStack.value = navigationStack.value.dropLast(1)
        if (navigationStack.value.isEmpty()) screenRouteState.value = pageOrigin
        if (navigationStack.value.size == playerPageDepth) {
            playerPageDepth = -1
            setBusy(true)
        }
    }

    /** The playback request being carried out (its item and loading job), if any. */
    @JvmField
    var mediaController: unnamed.MediaControllerHolder? = null

    /** The link to a live playback session, if one plays; BACK that exits stops it. */
    @JvmField
    var sessionRef: unnamed.MediaSessionRef? = null

    fun dispatchOps(): unnamed.MediaSessionRef? = sessionRef

    fun stopSession(session: unnamed.MediaSessionRef, release: Boolean) {
        if (sessionRef === session) sessionRef = null
        session.stop(release)
    }

    /** Set once the deferred start (MainActivityJob kind 8) has run; discover loads only after it. */
    @JvmField
    val isLoading: MutableState<Boolean> = StateHolder(false)

    /** Whether the deferred start is still to come. */
    @JvmField
    val startupPending: MutableState<Boolean> = StateHolder(true)

    fun setStartupPending(pending: Boolean) {
        startupPending.value = pending
    }

    /** The duration the player reported for the item it holds, in ms; -1 while it holds none. */
    @JvmField
    var durationMillis = -1L

    /** The local player when no session plays, if any. */
    @JvmField
    var listAdapter: unnamed.ListAdapter? = null

    /**
     * The device profile the root content read from the configuration (MainActivityContent kind
     * 2), for code outside the composition; a TV driven by a remote until then.
     */
    @JvmField
    var deviceProfile: unnamed.Config = unnamed.Config(0)

    /**
     * Party mode: guests' phones may only search and queue (MusicBridge's party actions), and the
     * phone's search and source filter act on the TV's search page (MainActivityContent kinds 8
     * and 9). Kept as the "partyMode" setting.
     */
    @JvmField
    val partyMode: MutableState<Boolean> = StateHolder(false)

    fun isPartyMode(): Boolean = partyMode.value

    /**
     * The phone's long-running tasks (an import, a source action) by key, each with its last
     * status: running, failed, its message and revision (PageLoadCoroutine2.loadPage records them;
     * the phone's /state reports them; a TV search waits while one runs).
     */
    @JvmField
    val taskStatuses = unnamed.CacheMap<String, unnamed.ContentTask>()

    /**
     * Party mode: who queued each song, by song key (the window id of the guest's phone); only that
     * guest may take the song off the queue again.
     */
    @JvmField
    val commandFlow: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Party mode: the name each song's guest gave, by song key (the queue's labels on the phones). */
    @JvmField
    val partyGuests: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Takes the song at index off the play queue (a phone's removal, after MainActivityActionHandler's checks). */
    fun removeFromPlaylist(index: Int) {
        PlayerStore.queue().getOrNull(index)?.let { commandFlow.remove(it.key); partyGuests.remove(it.key) }
        PlayerStore.removeAt(index)
    }

    // MainActivityAction2's members (the update card, the search overlay, the load-more and chart
    // checks, the progress, the play mode, the lyric sources of the playing song ...).

    /** Set when installing an update was refused its permission; the update card's retry and dismiss clear it. */
    @JvmField
    val permissionDenied: StateHolder<Boolean> = StateHolder(false)

    /** The dialog a card asks for (MainActivityAction2 kinds 11 and 27 open it). */
    @JvmField
    val showDialog: StateHolder<Boolean> = StateHolder(false)

    /** Whether the queue panel shows over the player (its queue button: MainActivityAction2 kind 10; its close: kind 2). */
    @JvmField
    val searchVisible: StateHolder<Boolean> = StateHolder(false)

    fun setSearchVisible(visible: Boolean) {
        searchVisible.value = visible
    }

    @JvmField
    val searching: StateHolder<Boolean> = StateHolder(false)

    fun setSearching(value: Boolean) {
        searching.value = value
    }

    /** Clears the search: no keyword, no results. */
    fun clearSearch() {
        searchController.cancelSearch()
        searchText.value = ""
        searchHandler.setQuery("")
        searchHandler.reset()
    }

    /** Steps the search type (music, album, artist, sheet) by delta, and searches the keyword again under it. */
    fun moveSelection(delta: Int) {
        val types = listOf("music", "album", "artist", "sheet")
        val next = types[(types.indexOf(currentTag).coerceAtLeast(0) + delta).mod(types.size)]
        if (next == currentTag) return
        currentTag = next
        val query = (searchHandler.state.value as unnamed.LibraryUiState).query
        if (query.isNotBlank()) startSearch(query, false, true)
    }

    /** The current song's length (every name its callers read it by), in ms. */
    inner class DurationClock {
        fun getMillis(): Long = clock.value
        fun getDuration(): Long = clock.value
        fun getLongValue(): Long = clock.value
    }

    @JvmField
    val lastSeekClock = DurationClock()

    /** How far the lyrics are shifted against the playback position (the lyric calibration), in ms. */
    @JvmField
    val clockOffset: StateHolder<Long> = StateHolder(0L)

    /** Where the player stands in its current song, in ms (0 without a player). */
    fun positionOf(session: unnamed.PlaybackSession?): Long = session?.currentPosition?.coerceAtLeast(0L) ?: 0L

    /** Whether a song plays now (the player holds one and does not stand paused). */
    fun isPlayingState(): Boolean = hasActivePlayback() && !isPlaybackPaused()

    /** Brings the activity's player state up to date with the player. */
    fun syncPlaybackState() {
        syncPlayer(player)
    }

    /** The queue continuation under way (MainActivityJob kind 2), which the controls can cancel. */
    @JvmField
    var prepareJob: Job? = null

    /** Runs the queue continuation again (it fetches more songs for the radio); force skips its pause between runs. */
    fun refreshState(force: Boolean, manual: Boolean) {
        if (force) bufferedPosition2 = 0L
        if (prepareJob?.isActive == true) return
        prepareJob = unnamed.CoroutineLauncher.launch(lifecycleScope, null, null, unnamed.MainActivityJob(this, 2), 3)
    }

    /** The title shown while something loads (a page, a playlist), or none. */
    @JvmField
    val loadingTitle: StateHolder<String?> = StateHolder(null)

    fun setLoadingTitle(title: String?) {
        loadingTitle.value = title
    }

    /** The play mode: the "mode" setting (an EntryRecord's key; the list once by default). */
    @JvmField
    val playModeState: StateHolder<String> = StateHolder("list")

    fun getPlayMode(): unnamed.EntryRecord =
        unnamed.MediaUtils.findEntryByName(playModeState.value) ?: unnamed.EntryRecord.LIST

    fun saveSetting(key: String, value: String) {
        updatePreference(key, value)
    }

    /** The chart under discover (its songs and status line). */
    fun getChartState(): unnamed.DiscoveryRepository = playbackStateHolder

    /**
     * The lyric lookup of the playing song: the online sources switched on, the song the states
     * belong to (its key), each source's state ("plugin" first), and the lookup under way.
     */
    fun enabledSources(): unnamed.SourceSet =
        unnamed.SourceSet(listOf("lrclib", "kugou", "netease").filter { it in enabledLyricProviders.value })

    @JvmField
    var activeKey: String? = null

    @JvmField
    val localFiles: StateHolder<Map<String, unnamed.SourceState>> = StateHolder(emptyMap())

    fun getLocalFiles(): Map<String, unnamed.SourceState> = localFiles.value

    @JvmField
    var discoverJob: Job? = null

    // PlaybackActionHandler's members (the player's and the phone's controls).

    /** The lyric calibration of the playing song (ms; the player's offset step), the clock offset above. */
    @JvmField
    val bufferedMillis: StateHolder<Long> = clockOffset

    /** The lyric source picked for the playing song ("plugin" or an online source), the song it was picked for, its load. */
    @JvmField
    val currentPlugin: StateHolder<String?> = StateHolder(null)

    @JvmField
    var currentArtist: String? = null

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var currentIndex2 = 0

    fun getBridges(): Map<String, unnamed.SourceState> = getLocalFiles()

    /** The MV player's controls while an MV shows (the MV screen registers them), else null. */
    @JvmField
    val getPluginConfig: StateHolder<unnamed.MvControls?> = StateHolder(null)

    /** The queue position the queue panel is to show (-1 for none). */
    @JvmField
    var currentIndex = -1

    /** Whether the search is running (its controller's running flag). */
    @JvmField
    val searchActive: StateHolder<Boolean> = StateHolder(false)

    fun setSearchActive(active: Boolean) {
        searchActive.value = active
    }

    fun isRefreshing(): Boolean = isTvSearching()

    /** Focus is held back while plugin work runs. */
    fun isInputBlocked(): Boolean = isBusy.value

    /** Party mode's searches go by the phone's window; the TV's search otherwise. */
    fun getIsReady(): Boolean = isPartyMode()

    fun getOrCreateCache(window: String): unnamed.SearchWindowState = getSourceState(window)

    fun currentTab(): String = currentTag

    fun currentQuery(): String = (searchHandler.state.value as unnamed.LibraryUiState).query

    /** Plays the song now: it goes right after the current one and starts (the current song itself plays on, a paused one resumes). */
    fun playNow(song: Song) {
        if (PlayerStore.queue().getOrNull(PlayerStore.currentIndex.intValue)?.key != song.key) enqueueSong(song, true)
        val index = PlayerStore.queue().indexOfFirst { it.key == song.key }
        if (index >= 0 && index != PlayerStore.currentIndex.intValue) startPlayback(index)
        else if (index >= 0 && !isPlayingState()) togglePlayPause()
    }

    /** Steps delta songs through the queue as the play mode goes (sendSeekCommand: the shuffled order, round it in 列表循环, the radio's refill). */
    fun skipBy(delta: Int) {
        sendSeekCommand(delta)
    }

    /**
     * The quality picked for the playing song (the player's or a phone's choice): it becomes the
     * preferred quality, and the playing stream switches to it (QualitySwitchJob: that quality
     * first, then lower ones, with a message); with no stream to switch, the song loads again at
     * its position, that quality tried first.
     */
    fun playTrack(quality: String) {
        updatePreference("quality", quality)
        val index = PlayerStore.currentIndex.intValue
        if (unnamed.switchQuality(this, quality) == null && getCurrentSong() != null) startPlayback(index, false, true, playbackPosition.value)
    }

    // MainActivityAction's members.

    /** The MV controls under MainActivityAction's name (kind 15 restarts the MV). */
    @JvmField
    val pluginConfig: StateHolder<unnamed.MvControls?> = getPluginConfig

    /** How many D-pad keys are held down now (a key repeats while held). */
    @JvmField
    val dpadKeyState = unnamed.AttemptCounter(0)

    /** The list the shown screen scrolls (MainActivityAction kind 22 reads it); none until a screen gives it. */
    @JvmField
    val listState: StateHolder<Any?> = StateHolder(null)

    /** Runs the queue continuation again (MainActivityAction kind 26, as MainActivityAction2 kind 26). */
    fun refresh() {
        refreshState(false, false)
    }

    // DispatchTask's members (H3, session 5).

    /** The library a detail page's favourite button saves into, and the scope it saves on (DispatchTask kind 4). */
    fun getDialogHost(): LibraryRepository = libraryRepository
    // MultiSourceToggler kind 0: the playlist toggles go to the library repository.
    fun playlistRepository(): LibraryRepository = libraryRepository

    fun getDialogScope(): CoroutineScope = lifecycleScope

    /**
     * The detail page's favourite button (DispatchTask kind 4): saves the page's subject (payload,
     * of the page's kind, under the page's plugin, as its heart looks it up) among the library's subjects, or drops
     * it when it is saved already (saveFavorite); the message goes to onSuccess, a failure's to onFailure.
     */
    fun presentConfig(host: LibraryRepository, scope: CoroutineScope, payload: JSONObject, sourceName: String, onSuccess: unnamed.ValueCallback, onFailure: unnamed.ValueCallback) {
        scope.launch { saveFavorite(currentSourceKey(), currentSongKey, payload, sourceName, this@MainActivity, onSuccess, onFailure) }
    }

    /** A message about a song's playback (DispatchTask kind 10); failed marks the playback failed (showSourceError). */
    fun showTrackMessage(track: Song, message: String, failed: Boolean) {
        if (failed) showSourceError(track, message) else statusMessage.value = message
    }

    /** The device can't output sound now: the message shows as it is. */
    fun showAudioError(track: Song, message: String) {
        statusMessage.value = message
    }

    fun getCurrentRoute(): String = screenRoute

    /** The tab shown (screenRouteState) under the name DispatchTask kind 28 sets it by. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val currentTab: StateHolder<String> = screenRouteState as StateHolder<String>

    fun getDiscoverModel(): unnamed.DiscoveryRepository = playbackStateHolder

    /** The page header's title ("音源" when DispatchTask kind 28 sends the user to the plugins tab). */
    @JvmField
    val headerTitle: StateHolder<String> = StateHolder("")

    inner class PageHeader {
        fun setTitle(title: String) {
            headerTitle.value = title
        }
    }

    fun getHeader(): PageHeader = PageHeader()

    // ImportPlaylistScreen's members (H3, session 5).

    /** Whether a link import from the import dialog runs (its start button waits meanwhile). */
    @JvmField
    val importing: StateHolder<Boolean> = StateHolder(false)

    fun isImporting(): Boolean = importing.value

    /** The enabled sources that import a shared link (a playlist or a single song). */
    fun importSources(): List<unnamed.PluginInfo> = pluginManager.liveState.value.plugins.filter {
        it.enabled && (it.metadata.optBoolean("importSheet") || it.metadata.optBoolean("importItem"))
    }

    // endregion shell

    // region home-search, library

    /**
     * The search page's state (MusicSearchViewModel): the keyword searched, the songs and items
     * found, whether more pages wait. SearchController's events land here.
     */
    @JvmField
    val searchHandler = unnamed.MusicSearchViewModel()

    /** The search's stored preferences (the sources' latencies, SearchController's "latency"). */
    val prefsState: android.content.SharedPreferences by lazy { getSharedPreferences("search", MODE_PRIVATE) }

    /** Searches all enabled sources at once; its events go to onSearchEvent. */
    val searchController: unnamed.SearchController by lazy {
        unnamed.SearchController(lifecycleScope, pluginManager.runtime,
            prefsState, unnamed.ValueCallback { onSearchEvent(it as unnamed.SearchEvent) })
    }

    /** The search page's state: keyword, results, whether a search runs (the phone's /state reads it). */
    fun getSearchState(): unnamed.LibraryUiState = searchHandler.state.value as unnamed.LibraryUiState

    /** Whether the search tab shows its own page (no detail page opened over it). */
    fun isSearchScreen(): Boolean = navigationStack.value.isEmpty()

    /** The keywords the library's account feeds were last asked for (SectionNavigator resets them). */
    val pluginConfigs = unnamed.FeedKeywordTracker()

    /** One event of a search: results, the keyword searched, a message, running or not. */
    private fun onSearchEvent(event: unnamed.SearchEvent): Any? {
        val state = searchHandler.state
        when (event) {
            is unnamed.ShowResultsEvent -> {
                searchHandler.resultsMap = event.state.nextPageByPlugin
                searchPager.onResults()
                state.value = unnamed.LibraryUiState.copy(state.value as unnamed.LibraryUiState, null, false, null,
                    event.state.songs, event.state.items, event.state.nextPageByPlugin.isNotEmpty(), null, null, 199)
            }
            is unnamed.QueryChangedEvent -> searchHandler.setQuery(event.query)
            is unnamed.ShowMessageEvent -> statusMessage.value = event.message
            else -> {}
        }
        return Unit
    }

    /**
     * Searches the keyword in every enabled source (music first); append asks the sources that
     * have more for their next page.
     */
    fun startSearch(query: String = searchText.value, append: Boolean = false, replaceOnSuccess: Boolean = true) {
        val excluded = excludedIds
        val plugins = ArrayList(pluginManager.liveState.value.plugins.filter { it.enabled && it.id !in excluded })
        val shown = searchHandler.state.value as unnamed.LibraryUiState
        @Suppress("UNCHECKED_CAST")
        val current = unnamed.SearchState(shown.songs, shown.items as List<unnamed.SearchItem>, searchHandler.resultsMap as Map<String, Int>)
        if (!append && query.isNotBlank()) setSearchHistory((listOf(query.trim()) + (searchHistory.value - query.trim())).take(10))
        searchController.search(query, currentTag, plugins, append, replaceOnSuccess, current, unnamed.Action { null })
    }

    /** The search page's history: the keywords searched on the TV, the latest first, kept in the search prefs. */
    val searchHistory: StateHolder<List<String>> by lazy { StateHolder(prefsState.getString("history", "")!!.split('\n').filter { it.isNotEmpty() }) }

    fun setSearchHistory(words: List<String>) {
        searchHistory.value = words
        prefsState.edit().putString("history", words.joinToString("\n")).apply()
    }

    /** The search type the search page shows (music, album, artist or sheet); a new one reruns the search. */
    @JvmField
    val currentTagState: StateHolder<String> = StateHolder("music")

    var currentTag: String
        get() = currentTagState.value
        set(value) {
            currentTagState.value = value
        }

    /** The sources the TV's search leaves out (the phone's source filter toggles them). */
    @JvmField
    val excludedIdsState: StateHolder<Set<String>> = StateHolder(emptySet())

    var excludedIds: Set<String>
        get() = excludedIdsState.value
        set(value) {
            excludedIdsState.value = value
        }

    /** The sources the TV's search asks: the enabled ones it does not leave out. */
    fun getSelectedSearchKeys(): Set<String> =
        pluginManager.liveState.value.plugins.filter { it.enabled && it.id !in excludedIds }.map { it.id }.toSet()

    /** Whether the TV's search is running. */
    fun isTvSearching(): Boolean = searchController.isSearching()

    /** What a new search type with no keyword stops: the TV's search under way. */
    val chartPlugin: unnamed.SearchController
        get() = searchController

    /** The phones' search windows in party mode, by window name (each guest searches on its own). */
    @JvmField
    val searchWindows = java.util.concurrent.ConcurrentHashMap<String, unnamed.SearchWindowState>()

    fun getSourceState(window: String): unnamed.SearchWindowState =
        searchWindows.getOrPut(window) { unnamed.SearchWindowState(lifecycleScope, pluginManager.runtime, prefsState) }

    /** Searches query for a phone's window in the sources its guest picked; append fetches the next pages. */
    fun addFilteredTracks(window: String, query: String, append: Boolean) {
        getSourceState(window).search(query, currentTag, pluginManager.liveState.value.plugins, append)
    }

    /** The search page's keyword, typed on the TV or filled from a phone. */
    @JvmField
    val searchText: StateHolder<String> = StateHolder("")

    /** The keyword of the current search, typed on the TV or sent from a phone (the phone's /state reports it). */
    fun getSearchQuery(): String = currentQuery()

    /** The plugin the search is narrowed to, or empty for all sources. */
    @JvmField
    val searchQueryState: StateHolder<String> = StateHolder("")

    /** Makes the song a favourite, or no longer one; onResult gets the message to show. */
    fun toggleFavorite(song: Song, onResult: (String) -> Unit) {
        lifecycleScope.launch {
            val message = try {
                val wasFavorite = libraryRepository.stateView.value.favorites.any { it.key == song.key }
                libraryRepository.updateLibrary { SongAddAction(song, 1).invoke(this) as LibraryData }
                if (wasFavorite) "已取消收藏" else "已收藏"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.message ?: "保存失败"
            }
            onResult(message)
        }
    }

    /** Takes the song off the recent plays. */
    fun removeRecent(song: Song) {
        keepFocusIn("recent", libraryRepository.stateView.value.recent, song)
        lifecycleScope.launch {
            runCatching { libraryRepository.updateLibrary { SongAddAction(song, 0).invoke(this) as LibraryData } }
        }
    }

    /**
     * A song began to play: it goes first in the recent plays (at most 100) and counts as one more
     * listen today. A library that cannot be written leaves the play unrecorded.
     */
    fun recordRecentPlay(song: Song) {
        lifecycleScope.launch { runSuspended(this@MainActivity, song) }
    }


    /** The id of a playlist just made by an import; the library screen goes to it once. */
    @JvmField
    val notifyState: StateHolder<String?> = StateHolder(null)

    /**
     * The detail page (a playlist, album or artist) opened last: its kind ("sheet", "album" or
     * "artist", which picks the plugin call), its title, songs, the page loaded last, whether the
     * plugin has more pages, the sheet info merged from the plugin's answer, and a status line.
     * requestCounter numbers the opens, so the pages of an older one are dropped.
     */
    var currentSongKey: String = "sheet"

    @JvmField
    val detailTitle: StateHolder<String> = StateHolder("")

    @JvmField
    val detailItems: StateHolder<List<Song>> = StateHolder(emptyList())

    @JvmField
    val detailCount = unnamed.IntCell(0)

    @JvmField
    val detailLoaded: StateHolder<Boolean> = StateHolder(false)

    @JvmField
    val errorMessage4: StateHolder<JSONObject?> = StateHolder(null)

    /** The detail page's status line ("正在加载…", a failure, or the empty-page hint). */
    @JvmField
    val coverUrl2: StateHolder<String> = StateHolder("")

    /**
     * The artist page's albums (its album row counts them) and that row's status line while they
     * load; empty until the artist's albums are loaded.
     */
    @JvmField
    val artistAlbums: StateHolder<List<Any?>> = StateHolder(emptyList())

    val sourceList: List<Any?>
        get() = artistAlbums.value

    @JvmField
    val albumLoadingText: StateHolder<String> = StateHolder("")

    /** The detail page's status line under the name the load-more checks read (MainActivityAction2 kinds 3, 4). */
    @JvmField
    val statusText: StateHolder<String> = coverUrl2

    @JvmField
    val requestCounter = unnamed.IntCell(0)

    /** Whether a detail page or plugin work is loading. */
    @JvmField
    val loadingState: StateHolder<Boolean> = StateHolder(false)

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /** Whether more can't be asked for now: a page or plugin work is loading. */
    fun isDisabled(): Boolean = loadingState.value

    /** The same, as the load-more row's focus handler asks it (MultiTaskRunner kind 2). */
    fun isLoading(): Boolean = loadingState.value

    /** Leaves the detail page shown (its page comes off the pages opened over the tabs). */
    fun leaveBrowse() {
        popNavigation()
    }

    /** The detail page's info replaces the newest page over discover; null closes it. */
    fun setCurrentPayload(payload: Any?) {
        val pages = navigationStack.value
        navigationStack.value = if (payload == null) pages.dropLast(1) else pages.dropLast(1) + payload
    }

    /**
     * Opens the detail page of a playlist, album or artist (kind) that the plugin describes by
     * payload, over discover, and loads its first page of songs.
     */
    fun openTrackSheet(plugin: unnamed.PluginInfo, payload: JSONObject, kind: String, title: String? = null): Job {
        detailPluginId = plugin.id
        val requestId = requestCounter.intValue + 1
        requestCounter.intValue = requestId
        currentSongKey = kind
        detailTitle.value = title?.takeIf { it.isNotBlank() }
            ?: payload.optString("title").ifBlank { payload.optString("name") }
        detailItems.value = emptyList()
        detailCount.intValue = 0
        detailLoaded.value = false
        errorMessage4.value = payload
        // A page opened is discover's (BackPressHandler pops pages there, as LambdaWrapper opens a chart there).
        if (navigationStack.value.isEmpty()) pageOrigin = screenRoute
        if (navigationStack.value.size <= playerPageDepth) playerPageDepth = -1
        screenRouteState.value = "discover"
        navigationStack.value = navigationStack.value + payload
        return lifecycleScope.launch { unnamed.LoadSheetContentTask(this@MainActivity, false, plugin, requestId, payload).run() }
    }

    /** The song menu's "play next": the song goes right after the one playing. */
    fun playNext(song: Song) = enqueueSong(song, true)

    /** The song menu's "add to the queue": the song goes to the queue's end. */
    fun addToQueue(song: Song) = enqueueSong(song, false)

    /** Takes the song at index off the play queue (the song menu opened on the queue or the player). */
    fun removeFromQueue(index: Int, song: Song) {
        if (PlayerStore.queue().getOrNull(index)?.key == song.key) PlayerStore.removeAt(index)
    }

    /** Takes the song off the playlist the menu was opened in (its list key is "playlist:<id>"). */
    fun removeFromPlaylist(target: unnamed.TrackMenuTarget, song: Song) {
        val playlistId = target.list?.removePrefix("playlist:") ?: return
        keepFocusIn(target.list, libraryRepository.stateView.value.playlists.find { it.id == playlistId }?.songs.orEmpty(), song)
        lifecycleScope.launch {
            runCatching {
                libraryRepository.updateLibrary {
                    copy(playlists = playlists.map { if (it.id == playlistId) it.copy(songs = it.songs.filterNot { s -> s.key == song.key }) else it })
                }
            }
        }
    }

    /**
     * As the song sheet closes on song taken off list (its key; songs, its rows), the focus goes back (PlaylistScreens'
     * screenRefreshCoroutine) to the row taking its place, the one before it when it was the last, or, none left, to
     * the first control of the list's page (the places ListItemContent and renderLibraryScreen give).
     */
    private fun keepFocusIn(list: String, songs: List<Song>, song: Song) {
        val at = songs.indexOfFirst { it.key == song.key }
        playerPanel().setPendingTarget(unnamed.focusPlaces?.focusNode(list + "#" + if (songs.size < 2) "page" else (if (at < songs.size - 1) at else at - 1)))
    }

    /** What saving a favourite from the song menu answered ("已收藏", "已取消收藏" or the failure) shows as the message. */
    fun favoriteStatus(song: Song, text: String) {
        statusMessage.value = text
    }

    /** Whether an overlay (a sheet or dialog over the screens) is shown (ConfigSaver.drawScreen's focus checks). */
    fun isOverlayActive(): Boolean = activeOverlay() != null

    /** The page opened last over the tabs, if any: when it changes, the focus goes into the new page. */
    fun pendingNavigation(): Any? = navigationStack.value.lastOrNull()

    /** The side menu's state (shown, expanded): no screen of the build opens one yet. */
    @JvmField
    val sideMenu = unnamed.SideMenuState()

    /** Whether the side menu shows (the sidebar's focus is restored only then). */
    fun isSidebarVisible(): Boolean = sideMenu.isActive()

    /** Counts the library's refreshes; each one restores the focus of the screen shown (when asked to). */
    @JvmField
    val refreshCounter: StateHolder<Int> = StateHolder(0)

    /**
     * What an open-by-name search (SearchAndPlayTask) takes at its start and checks before it
     * opens what it found: the song playing, the shuffle mode and the page open over the tabs; a
     * change of any of them drops the result.
     */
    fun currentTitle(): String? = getCurrentSong()?.title

    fun currentShuffle(): Boolean = shuffleState.value

    fun currentPlaylist(): JSONObject? = pendingNavigation() as? JSONObject

    /** The album or artist an open-by-name search found, opened as its detail page. */
    fun openCollection(plugin: unnamed.PluginInfo, payload: JSONObject, kind: String, path: String, tag: String) {
        openTrackSheet(plugin, payload, kind)
    }

    /** The plugin of the detail page opened last: an artist page's album rows are keyed by it (currentSourceKey). */
    var detailPluginId: String = ""

    fun currentSourceKey(): String = detailPluginId

    // The detail page's songs header and load-more row (PlayerContentLambda2, IndexedActivityAction kind 11, LifecycleLambda):
    // the page's kind, whether a page loads, whether more pages follow, its songs, and the next page's load.
    fun M(): String = currentSongKey

    fun N(): Boolean = isLoading()

    fun O(): Boolean = detailLoaded.value

    fun Q(): List<Song> = detailItems.value

    /** Loads the detail page's next page after the songs shown; null while a page loads or when none follows. */
    fun loadNextDetailPage(): Job? {
        val plugin = pluginManager.liveState.value.plugins.find { it.id == detailPluginId }
        val payload = errorMessage4.value
        if (plugin == null || payload == null || N() || !O()) return null
        return lifecycleScope.launch { unnamed.LoadSheetContentTask(this@MainActivity, true, plugin, requestCounter.intValue, payload).run() }
    }

    /** The play queue (PlaybackTask asks for the radio's next songs at its end; ActivityTransitionTask.runRestore, which no line runs, reads it too). */
    val queue: List<Song>
        get() = PlayerStore.queue()

    // endregion home-search, library

    // region player-ui

    /** The qualities the playing song's source offers: the quality picker's choices, filled while the player is open. */
    @JvmField
    val coverImage: MutableState<List<*>> = StateHolder(emptyList<Any>())

    /** The playing song's lyric lines, as the lyrics loader leaves them (empty while none). */
    @JvmField
    val lyricLines: MutableState<List<Any?>> = StateHolder(emptyList())

    fun getLyrics(): List<Any?> = lyricLines.value

    /**
     * The MV on screen: the song whose MV plays (videoUrl; SwitchMvQualityCoroutine calls it
     * isLoadingFree) and its resolved address with its qualities (videoTitle, or continueConfig);
     * both null while no MV is shown. nowPlaying is that address.
     */
    @JvmField
    val videoUrl: MutableState<Song?> = StateHolder(null)

    @JvmField
    val videoTitle: MutableState<unnamed.MvSource?> = StateHolder(null)

    val isLoadingFree: MutableState<Song?> get() = videoUrl

    val continueConfig: MutableState<unnamed.MvSource?> get() = videoTitle

    val nowPlaying: unnamed.MvSource? get() = videoTitle.value

    /** Whether the song resumes from its start once the MV closes (an MV that starts clears it). */
    @JvmField
    var shouldSeekToStart = false

    /** The MV player's controller: it loads a song's MV (quality by quality) and closes it. */
    @JvmField
    val mvController = unnamed.MvPlaybackController(this)

    /**
     * The playing song's lyric load (TrackLoaderCoroutine.loadLyrics): its state, the label of the
     * source whose lines show, a note, the source the user picked (null: automatic; "plugin": the
     * song's plugin) and the number of the newest load (older loads drop their result).
     */
    @JvmField
    val lyricsState: MutableState<unnamed.LyricsState> = StateHolder(unnamed.LyricsUnavailable())

    @JvmField
    val lyricsSourceName: MutableState<String> = StateHolder("")

    @JvmField
    val lyricsNotice: MutableState<String> = StateHolder("")

    /** The source the user picked is the lyric source pick (currentPlugin, PlaybackActionHandler kind 27). */
    val selectedLyricsSource: MutableState<String?>
        get() = currentPlugin

    @JvmField
    var lyricsRequestId = 0

    /** How long the plugin's lyrics may take before the online providers are asked too. */
    @JvmField
    val pluginLyricsTimeoutMs = 3000L

    /** The online lyric providers the user turned on (netease, kugou, lrclib); none until then. */
    @JvmField
    val enabledLyricProviders: MutableState<Set<String>> = StateHolder(emptySet())

    fun lyricsSourceRegistry(): unnamed.LyricSources =
        unnamed.LyricSources(enabledLyricProviders.value.associateWith { unnamed.LyricsSearch.sourceLabel(it) })

    /**
     * The song's lyrics from its plugin (getLyric: rawLrc and its translation), or null when it has
     * none; trigger is the queue of the plugin call (PLAYBACK: a song's start waits for them).
     */
    suspend fun fetchPluginLyrics(plugin: unnamed.PluginInfo, song: Song, trigger: unnamed.FetchDispatcher): unnamed.SourceScore? {
        val answer = pluginManager.runtime.callPlugin(plugin.source, plugin.variables, "getLyric",
            org.json.JSONArray().put(song.data), plugin.id, priority = trigger) as? JSONObject ?: return null
        val text = answer.optString("rawLrc")
        if (text.isBlank()) return null
        val translation = answer.optString("translation").takeIf { it.isNotBlank() }
        return unnamed.SourceScore(text, translation, unnamed.LyricsSearch.sourceLabel("plugin"), 0, "plugin", null, null, 96)
    }

    /** The best-scored lyrics of the online providers in use; an error when every one of them failed. */
    suspend fun fetchSourceLyrics(song: Song, registry: unnamed.LyricSources): unnamed.SourceScore? =
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val results = registry.sources.keys.map { key -> unnamed.LyricsFetcher.fetch(key, song) }
            results.filterIsInstance<unnamed.SourceFound>().maxByOrNull { it.result.score }?.result
                ?: if (results.isNotEmpty() && results.all { it === unnamed.SourceFailure }) {
                    throw IllegalStateException("歌词源连接失败")
                } else {
                    null
                }
        }

    /**
     * Loads the lyrics of the song that starts with the plugin that plays it (the plugin's own,
     * or the providers' in use): a load numbered after the ones before, whose result is dropped
     * once a newer one started.
     */
    fun loadLyrics(plugin: unnamed.PluginInfo, song: Song): Job =
        lifecycleScope.launch { unnamed.TrackLoaderCoroutine(++lyricsRequestId).loadLyrics(this@MainActivity, plugin, song) }

    /**
     * The skip of a song that can't play (TrackLoaderCoroutine.startPlayback, numbered by
     * currentIndex2): the songs skipped in a row.
     */
    @JvmField
    val pendingIds = LinkedHashSet<String>()

    /** The song's sheet where a skip stops: it is not in the build, so the hint shows as the song's error. */
    fun openTrackSheet(song: Song, hint: String) = showSourceError(song, hint)

    // The now-playing screen's state as ScreenLambda reads it (H2): each value with the setter the
    // screen hands beside it (PlaybackActionHandler kinds 23-28, MainActivityAction2 kind 14).

    /** A state read from elsewhere: the screen's value under its own name. */
    class ReadState<T>(private val read: () -> T) : unnamed.ReadOnlyState<T> {
        override fun getValue(): T = read()
    }

    /** Whether a panel covers the screen (an overlay of the shell is open). */
    class PanelState(private val visible: () -> Boolean) {
        fun isVisible(): Boolean = visible()
    }

    /** The lyrics' load state (TrackLoaderCoroutine's). */
    @JvmField
    val lyricsListFlow: MutableState<unnamed.LyricsState> = lyricsState

    /** The screen's title: the song's. */
    fun getSongLabel(song: Song?): String = song?.title ?: ""

    fun getPlayingQueue(): List<Song> = PlayerStore.queue()

    /** The audio format of the playing song (the header's badge), as the player's tracks tell it (PlayerListener2). */
    @JvmField
    val coverPath: MutableState<String> = StateHolder("")

    /** Whether the playing song can seek: the player offers command 5 (PlayerListener2). */
    @JvmField
    val autoScroll: MutableState<Boolean> = StateHolder(false)

    /** A detail page loading over the player (its text shows while it loads). */
    fun isLoadingDetail(): Boolean = albumLoadingText.value.isNotBlank()

    /** The queue panel over the player. */
    @JvmField
    val immediateResults: MutableState<Boolean> = searchVisible

    @JvmField
    val panelState = PanelState { overlayState.value != null }

    fun isDialogOpen(): Boolean = showDialog.value

    /** The lyrics' text size (the font the screen asks for; PlaybackActionHandler kind 24 sets it). */
    @JvmField
    val coverUrl = ReadState { lyricFontLevel.value }

    /** Whether the heading is hidden (kind 25 sets it). */
    fun isNicknameConfigured(): Boolean = hideHeading.value

    /** Whether the lyrics' second line shows (kind 26 sets it). */
    @JvmField
    val isVibrating = ReadState { subLyrics.value }

    /** The player's cover style and accent: none chosen (the theme's). */
    @JvmField
    val searchHint: MutableState<String> = StateHolder("")

    @JvmField
    val errorHint: MutableState<String> = StateHolder("")

    /** The lyric settings the screen shows and the idle saver's, by their setting keys. */
    fun getSourceOptions(): Map<String, Any?> =
        mapOf("lyricFontLevel" to lyricFontLevel.value, "subLyrics" to subLyrics.value, "hideHeading" to hideHeading.value,
            "playerIdleEnabled" to playerIdleEnabled.value, "playerIdleMinutes" to playerIdleMinutes.getIntValue(),
            "playerIdleAction" to playerIdleAction.value)

    /** The enabled plugins that may play a song, less the ones a song hides (hiddenTracks, by song key). */
    @JvmField
    val sourceCache = ReadState { pluginManager.liveState.value.plugins.filter { it.enabled }.map { it.id } }

    @JvmField
    val hiddenTracks = unnamed.CacheMap<String, Set<String>>()

    /** The label of the source whose lyrics show. */
    @JvmField
    val artistName2: MutableState<String> = lyricsSourceName

    /** An MV asked for before the screen opened (the loading title; kind 14 clears it once handled). */
    @JvmField
    val albumTitle: MutableState<String?> = loadingTitle

    /** Whether the screen shows its debug line. */
    @JvmField
    val durationMs: MutableState<Boolean> = StateHolder(false)

    /** The screen's automatic action, while set (durationFlow): its code (bufferedPosition) and argument (errorFlow). */
    @JvmField
    val durationFlow: MutableState<Boolean> = StateHolder(false)

    @JvmField
    val bufferedPosition = unnamed.IntCell(0)

    @JvmField
    val errorFlow: MutableState<String?> = StateHolder(null)

    /**
     * The player screen's play button (MainActivityAction2 kind 19): a playing song pauses, a paused
     * one plays on, and a song that failed or has not started yet starts again from the queue.
     */
    fun togglePlayPause() {
        val con = player
        when {
            isPlayingState() -> con?.pause()
            con?.currentItem() != null && PlayerStore.status.value != unnamed.PlaybackStatus.Failed -> con.play()
            getCurrentSong() != null -> startPlayback(PlayerStore.currentIndex.intValue)
        }
    }

    // endregion player-ui

    // region startup

    /** App updates: the release check, the download and the install. */
    val appUpdates: unnamed.UpdateManager by lazy { unnamed.UpdateManager(applicationContext) }

    /**
     * The start after the first screen: joins the player (PlaybackService's session, started
     * here) and runs the deferred start (MainActivityJob kind 8: the restored song's source, the
     * plugins' schedule, the update check 10 s later, the playback watchdog); the app counts as
     * ready once it has run.
     */
    private fun startDeferred() {
        syncPlayer(null)
        unnamed.CoroutineLauncher.launch(lifecycleScope, null, null, unnamed.MainActivityJob(this, 8), 3)
            .invokeOnCompletion { appStateNow = unnamed.AppState.Ready }
        // The skips the app takes over from the session follow the queue (MainActivityJob kind 3).
        unnamed.CoroutineLauncher.launch(lifecycleScope, null, null, unnamed.MainActivityJob(this, 3), 3)
    }


    /**
     * The key of the item the focus goes back to after a change (a page over the tabs closed, a
     * tab shown again): ContentRouter focuses that item and clears the key; blank when none.
     */
    @JvmField
    val pendingFocusKey: StateHolder<String> = StateHolder("")

    fun setPendingFocusKey(key: String) {
        pendingFocusKey.value = key
    }

    /** The network's state: the focus restore waits while it is offline or connecting. */
    val connection: unnamed.ConnectionState by lazy { unnamed.ConnectionState(this) }

    fun isOffline(): Boolean = connection.isOffline()

    fun isOverlayVisible(): Boolean = isOverlayActive()

    /** The player panel of the root screen (expanded while the player shows over the tabs). */
    private val playerPanelState by lazy { unnamed.PlayerUiState(unnamed.Callback3(), null) }

    fun playerPanel(): unnamed.PlayerUiState = playerPanelState

    /** The sheet (a detail page's payload) open over the tabs, or null. */
    fun openSheet(): JSONObject? = navigationStack.value.lastOrNull() as? JSONObject

    /** The number of the open sheet among the sheets opened (each open takes the next), -1 with none. */
    fun openSheetIndex(): Int = if (openSheet() == null) -1 else requestCounter.intValue

    fun openSheetSongs(): List<Song> = detailItems.value

    /** The rows above the songs in the open sheet's list: its title. */
    fun songListOffset(): Int = 1

    fun openSheetAlbums(): List<JSONObject> = artistAlbums.value.filterIsInstance<JSONObject>()

    fun isOpenSheetLoading(): Boolean = loadingState.value

    /** Discover's charts and recommended sheets. */
    fun charts(): unnamed.DiscoveryRepository = playbackStateHolder

    /** Whether an overlay shows over the screens (NavigationSyncRoutine's name). */
    fun isOverlayShown(): Boolean = isOverlayActive()

    /** Where the library screen is (NavigationSyncRoutine's name). */
    fun getLibrary(): unnamed.LibraryNavigator = volumeSource

    // endregion startup

    // region settings

    /**
     * The settings that the settings pages write (updatePreference, through SettingWriter and the
     * panels' bound callbacks) and the screens read. Each is kept as text under its own key in one
     * of the SharedPreferences groups that a backup covers (SettingsBackup.preferenceGroups), and
     * read back into its state when the activity is created.
     */
    @JvmField
    val themeState: MutableState<String> = StateHolder("gold")

    fun getThemeId(): String = themeState.value

    @JvmField
    val reduceMotion: MutableState<Boolean> = StateHolder(false)

    @JvmField
    val miniLyrics: MutableState<Boolean> = StateHolder(false)

    @JvmField
    val hideHeading: MutableState<Boolean> = StateHolder(false)

    fun isHeadingHidden(): Boolean = hideHeading.value

    @JvmField
    val subLyrics: MutableState<Boolean> = StateHolder(false)

    /** The lyrics' text size (the phone's "lyricFontLevel", PlaybackActionHandler kind 24). */
    @JvmField
    val lyricFontLevel: MutableState<String> = StateHolder("标准")

    /** Whether a song whose source fails moves on to another source by itself, also when the user picked it. */
    @JvmField
    val autoSourceFallback: MutableState<Boolean> = StateHolder(false)

    fun isAutoSourceFallback(): Boolean = autoSourceFallback.value

    /** Whether the player's picture shifts a little now and then, to spare OLED screens. */
    @JvmField
    val oledPixelShift: MutableState<Boolean> = StateHolder(false)

    /** The idle saver: on or off, after how many minutes, and what it shows (gallery, immersion, screen_off). */
    @JvmField
    val playerIdleEnabled: MutableState<Boolean> = StateHolder(false)

    @JvmField
    val playerIdleMinutes = unnamed.MutableIntValue(3)

    @JvmField
    val playerIdleAction: MutableState<String> = StateHolder("gallery")

    /** The plugin ids that recommendations and charts come from; empty for the default. */
    @JvmField
    val recommendationSourceId: MutableState<String> = StateHolder("")

    @JvmField
    val chartSourceId: MutableState<String> = StateHolder("")

    /** The home shelves the user hid, by id. */
    @JvmField
    val hiddenHomeShelves: MutableState<Set<String>> = StateHolder(emptySet())

    fun getHiddenHomeShelves(): Set<String> = hiddenHomeShelves.value

    private fun settingGroup(key: String): String = when (key) {
        "recommendationSource", "chartSource", "hiddenShelves" -> "home"
        "subLyrics", "lyricFontLevel" -> "lyrics"
        "quality", "autoSourceFallback" -> "playback"
        else -> "appearance"
    }

    /** Puts a stored text value into the state of its key; unknown keys are only stored. */
    private fun applySetting(key: String, value: String) {
        when (key) {
            "theme" -> themeState.value = value
            "reduceMotion" -> reduceMotion.value = value.toBoolean()
            "miniLyrics" -> miniLyrics.value = value.toBoolean()
            "hideHeading" -> hideHeading.value = value.toBoolean()
            "subLyrics" -> subLyrics.value = value.toBoolean()
            "lyricFontLevel" -> lyricFontLevel.value = value
            "autoSourceFallback" -> autoSourceFallback.value = value.toBoolean()
            "oledPixelShift" -> oledPixelShift.value = value.toBoolean()
            "playerIdleEnabled" -> playerIdleEnabled.value = value.toBoolean()
            "playerIdleMinutes" -> value.toIntOrNull()?.let { playerIdleMinutes.h(it) }
            "playerIdleAction" -> playerIdleAction.value = value
            "recommendationSource" -> recommendationSourceId.value = value
            "chartSource" -> chartSourceId.value = value
            "partyMode" -> partyMode.value = value.toBoolean()
            "quality" -> preferredQuality.value = value
            "mode" -> { playModeState.value = value; applyPlaybackMode(getPlayMode()) }
            "lyricLrclib", "lyricKugou", "lyricNetease" -> {
                val provider = key.removePrefix("lyric").lowercase()
                val on = enabledLyricProviders.value
                enabledLyricProviders.value = if (value.toBoolean()) on + provider else on - provider
            }
            "pluginWorkerLimit" -> value.toIntOrNull()?.let { pluginWorkerLimit.h(it) }
        }
    }

    /** Writes one setting and shows it at once. */
    fun updatePreference(key: String, value: String) {
        getSharedPreferences(settingGroup(key), MODE_PRIVATE).edit().putString(key, value).apply()
        applySetting(key, value)
    }

    // ui-core: the settings panels' bound writer (BoundMethodReference, bound to "updatePreference") calls it so.
    fun handleAction(key: String, value: String) = updatePreference(key, value)

    /**
     * The settings screen's page (its tab column: 外观, 推荐, 音源, 播放, 关于); actions that open a page
     * from elsewhere select it here before they switch the route to "plugins".
     */
    // shell (s9): made by the view-model factory (AndroidViewModelFactory) once the activity has its application.
    val settingsNavigator: unnamed.AppearanceViewModel by lazy {
        unnamed.AndroidViewModelFactory(application).create(unnamed.AppearanceViewModel::class.java) as unnamed.AppearanceViewModel
    }

    fun getNavigator(): unnamed.AppearanceViewModel = settingsNavigator

    /** Whether playback goes on while the app is in the background (the playback page's switch). */
    @JvmField
    val backgroundPlayState: MutableState<Boolean> = StateHolder(true)

    /** Hides a home shelf, or shows it again. */
    fun toggleHomeShelf(id: String) {
        val hidden = hiddenHomeShelves.value
        hiddenHomeShelves.value = if (id in hidden) hidden - id else hidden + id
        getSharedPreferences("home", MODE_PRIVATE).edit().putStringSet("hiddenShelves", hiddenHomeShelves.value).apply()
    }

    /** Reads every stored setting back into its state (at creation, and after a restore). */
    fun loadSettings() {
        for (group in listOf("appearance", "home", "lyrics", "playback")) {
            for ((key, value) in getSharedPreferences(group, MODE_PRIVATE).all) {
                if (value is String) applySetting(key, value)
            }
        }
        getSharedPreferences("home", MODE_PRIVATE).getStringSet("hiddenShelves", null)?.let {
            hiddenHomeShelves.value = it.toSet()
        }
    }

    /**
     * Plugins waiting for the user's choice after an install found installed sources of the same
     * name (the source chooser's dialog lists them; a phone answers them too).
     */
    @JvmField
    val pendingImports: MutableState<List<unnamed.MutableSource>> = StateHolder(emptyList())

    /** Shows an install's message and keeps its name conflicts for the user's choice. */
    fun showPluginImport(result: unnamed.OperationResult) {
        statusMessage.value = result.message
        if (result.items.isNotEmpty()) pendingImports.value = pendingImports.value + result.items
    }

    /** Whether the activity is going away, so choices made in its dialogs are no longer sent. */
    fun isClosing(): Boolean = isFinishing || isDestroyed

    /** isClosing, as RetryLoopCoroutine (mode 0) asks it before its attempt. */
    fun isShuttingDown(): Boolean = isClosing()

    /**
     * Answers a pending import by the id of its downloaded plugin: "replace" overwrites the
     * installed entry targetId, "new" installs it beside the others, "cancel" drops it.
     */
    fun resolveImport(id: String, choice: String, targetId: String?) {
        val pending = pendingImports.value.firstOrNull { it.item.id == id } ?: return
        pendingImports.value = pendingImports.value - pending
        if (choice == "cancel") return
        // SuspendTask case 5: "new" installs beside, anything else overwrites targetId.
        lifecycleScope.launch { unnamed.SuspendTask(this@MainActivity, if (choice == "replace" && targetId != null) choice else "new", pending, targetId, 5).invoke(null) }
    }

    /** The plugin page's add-source form and its dialog state. */
    @JvmField
    val subscriptionController = unnamed.SubscriptionController()

    fun getSubscriptionController(): unnamed.SubscriptionController = subscriptionController

    /** Whether the plugin page's update-all runs (its button's label and lock). */
    @JvmField
    val subscriptionsState: StateHolder<Boolean> = StateHolder(false)

    /** The subscription group being pulled again (url to its progress text), or null. */
    @JvmField
    val pluginsState: StateHolder<kotlin.Pair<String, String>?> = StateHolder(null)

    fun getUiLanguage(): String = resources.configuration.locales[0].language

    /** Searches with only the sources of one subscription group (its address): the others are left out. */
    fun searchUsingSubscription(url: String) {
        excludedIds = pluginManager.liveState.value.plugins.filter { it.origin != url }.map { it.id }.toSet()
        screenRouteState.value = "search"
    }

    /** The cache's size in bytes (PluginStartupTask stage 2), null until measured; clearing runs meanwhile. */
    @JvmField
    val cacheSize: MutableState<Long?> = StateHolder(null)

    @JvmField
    val cacheClearing: MutableState<Boolean> = StateHolder(false)

    /** Measures the cache (PluginStartupTask stage 2) into cacheSize. */
    fun measureCache() {
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val measure = unnamed.PluginStartupTask(this@MainActivity, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            cacheSize.value = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, measure) as Long?
        }
    }

    // endregion settings

    // region playback, session, plugins

    /** The controller of PlaybackService's session: the app's one handle on the player; null until connected. */
    var player: unnamed.PlaybackSession? = null
        @JvmName("playerOrNull") get
        private set

    fun getPlayer(): unnamed.PlaybackSession? = player

    /**
     * Keeps the activity joined to the player (every watchdog pass): connects to PlaybackService's
     * session when not connected (starting the service first), then copies the player's state,
     * position and the duration of the item it holds into the activity's states.
     */
    /** The media session's callback: the queue moves on at a song's end; next/previous reach the app's queue. */
    private val sessionCallback by lazy { unnamed.MediaSessionCallback(this) }

    /** player: the activity's listener on the session's player (one, however often it reconnects). */
    private val playerListener by lazy { unnamed.PlayerListener2(0, this) }

    fun syncPlayer(con: unnamed.PlaybackSession?) {
        var controller = con
        if (controller == null || !controller.isConnected) {
            controller?.release()
            startService(android.content.Intent(this, tv.prism.playback.PlaybackService::class.java))
            controller = unnamed.PlaybackSession.connect(this, sessionCallback)
            player = controller
            if (controller == null) return
            controller.addListener(playerListener)
        }
        playerState.value = controller.playbackState
        playbackPosition.value = controller.currentPosition.coerceAtLeast(0L)
        durationMillis = if (controller.currentItem() == null) -1L else controller.duration
        seekable.value = controller.currentItem() != null && controller.duration > 0L
    }

    /** The player's state as it reports it: 1 idle, 2 buffering, 3 ready, 4 ended. */
    @JvmField
    val playerState: MutableState<Int> = StateHolder(1)

    /** Where the player stands in the current song, in ms. */
    @JvmField
    val playbackPosition: MutableState<Long> = StateHolder(0L)

    /** The length of the current song (value, ms) and where its playback starts (position: seekTarget). */
    inner class PlaybackClock : StateHolder<Long>(0L) {
        /** The clock's reading: where playback stands now (MainActivityAction2's progress). */
        fun getMillis(): Long = playbackPosition.value

        var position: Long
            get() = seekTarget
            set(value) {
                seekTarget = value
            }
    }

    @JvmField
    val clock = PlaybackClock()

    /** The current song's length as the player reported it, in ms (the clock's value). */
    var positionMillis: Long
        get() = clock.value
        set(value) {
            clock.value = value
        }

    /** Whether the player holds an item, and whether it stands paused. */
    fun hasActivePlayback(): Boolean = player?.currentItem() != null

    fun isPlaybackPaused(): Boolean = player?.isPaused ?: true

    /**
     * The app's short message (the player store's status text): playback status, the hint before
     * exit, a search's or an install's message; shown over the screen, empty when none.
     */
    @JvmField
    val statusMessage: MutableState<String> = PlayerStore.statusMessage

    /** The app's short message under the name BatchRemoveAction reads it. */
    val status: MutableState<String>
        get() = statusMessage

    /** Jobs that drive playback while they run (a source or quality switch, a sync, a retry); the watchdog waits for them. */
    @JvmField
    var pendingSwitch: Job? = null

    @JvmField
    var syncJob: Job? = null

    @JvmField
    var retryJob: Job? = null

    /** The source load under way: its job and the song it loads. */
    class TrackLoad(@JvmField val job: Job, @JvmField val pendingItem: Song?)

    @JvmField
    var trackLoadJob: TrackLoad? = null

    /** A seek the player has yet to carry out, in ms; -1 with none (the seek guard's). */
    val pendingSeekMs: Long
        get() = (cacheManager.pendingPosition as Long?) ?: -1L

    // player: PlayerListener2's seek guard and position clock.
    @JvmField
    val cacheManager = unnamed.SeekGuard()

    @JvmField
    val analytics = unnamed.PositionClock()

    /** The player moved on into the next song appended ahead (PlayerListener2): the activity takes it over. */
    fun playEntry(entry: unnamed.PendingTransition, durationMs: Long, next: Any?) {
        pendingTransition = null
        takeTransition(entry)
    }

    /** The switch session that owns playback while a quality or source switch runs (the watchdog keeps its snapshot). */
    @JvmField
    var activeSession: unnamed.PendingSwitch? = null

    fun buildSnapshot(con: unnamed.PlaybackSession): unnamed.PendingSwitch? = activeSession

    // The source switch (SuspendTask case 4): the request that owns playback while it runs, the
    // address it handed the player, and how it ends.
    @JvmField
    var switchRequest: unnamed.SwitchRequest? = null

    @JvmField
    var currentUrl = ""

    fun stopPlayback(con: unnamed.PlaybackSession) = con.stop()

    /** The queue's song loads again where the player stood (its pinned or own source). */
    fun restartPlayback(con: unnamed.PlaybackSession, play: Boolean) {
        startPlayback(PlayerStore.currentIndex.intValue, false, play, con.currentPosition)
    }

    fun onSwitchSucceeded() {
        switchRequest = null
        saveResumeState()
    }

    /** The watchdog's record of the current song's progress, and how often playback was interrupted (audio focus, headphones). */
    @JvmField
    val stallTracker = unnamed.StallTracker()

    @JvmField
    val interruptions: MutableState<Int> = StateHolder(0)

    /** The key of the song playback is set up for (the queue's current song). */
    val currentKey: String
        get() = getCurrentSong()?.key ?: ""

    /** An overlay that takes over playback (the MV player); null when none is shown. */
    @JvmField
    val overlayState: MutableState<Any?> = StateHolder(null)

    fun activeOverlay(): Any? = overlayState.value

    /** The stall text the session's ready report clears again. */
    private val stallRecoveryText = "播放停滞，正在重新缓冲恢复…"

    /** The watchdog's recovery: a retry seeks and plays again; a reload fetches the song's address anew. */
    fun recoverPlayback(con: unnamed.PlaybackSession, mediaId: String, position: Long, reload: Boolean) {
        PlayerStore.statusMessage.value = stallRecoveryText
        if (!reload) {
            con.seekTo(position)
            con.prepare()
            con.play()
            return
        }
        val index = PlayerStore.currentIndex.intValue
        retryJob = lifecycleScope.launch {
            getCurrentSong()?.let { pluginManager.evictMediaSource(it, currentQuality.value) }
            startPlayback(index, false, true, position, false, null, false)
        }
    }

    fun showSourceError(track: Song, message: String) {
        PlayerStore.status.value = unnamed.PlaybackStatus.Failed
        PlayerStore.statusMessage.value = track.title + "：" + message
    }

    /**
     * Resolves the next track's play address ahead (into the plugin manager's cache, and
     * resolvedSource), unless it is already resolved (and the player still holds it) and not forced. Returns the resolve job.
     */
    fun prefetchNextTrack(force: Boolean): Job? {
        val index = currentTrackIndex() ?: return null
        val track = PlayerStore.queue()[index]
        if (!force && resolvedSource?.track?.id == track.id && resolvedSource?.index == index && player?.let { indexOfMediaId(it, resolvedSource!!.mediaItem.mediaId) >= 0 } == true) return null
        if (!force && resolveJob?.isActive == true) return resolveJob
        val plugins = pluginManager.liveState.value.plugins
        val target = pinnedSources.findReplacement(track, plugins) ?: track
        val source = plugins.firstOrNull { it.id == target.pluginId && it.enabled } ?: return null
        val key = currentKey
        resolveJob = lifecycleScope.launch { resolveSource(source, target, key, track, index) }
        return resolveJob
    }

    /**
     * Drops what was resolved ahead through a plugin that is gone or disabled since (an update, a
     * removal), so the watchdog resolves the next track again.
     */
    fun refreshSources() {
        val resolved = resolvedSource ?: return
        val plugins = pluginManager.liveState.value.plugins
        if (plugins.none { it.id == resolved.track.pluginId && it.enabled }) {
            pendingTransition = null
            lastResolveKey = null
        }
    }

    // libwrap: ItemOrder, the shuffle play mode's order
    /** The order the shuffle play mode plays the queue in: the queue's song keys and their positions. */
    private var shuffleOrder = unnamed.ItemOrder()

    /**
     * The order the queue plays in, as queue indices: in the shuffle play mode a shuffled order that
     * starts at the song playing and follows the queue's changes, else the queue itself.
     */
    fun getPlayOrder(): List<Int> {
        val queue = PlayerStore.queue()
        if (getPlayMode() != unnamed.EntryRecord.SHUFFLE) {
            shuffleOrder = unnamed.ItemOrder()
            return queue.indices.toList()
        }
        val keys = ArrayList(queue.map { it.key })
        shuffleOrder = if (shuffleOrder.order.isEmpty()) unnamed.ItemOrder(keys, emptyList<Int>()).removeItem(PlayerStore.currentIndex.intValue)
            else shuffleOrder.reorderByValues(keys)
        @Suppress("UNCHECKED_CAST")
        return shuffleOrder.order as List<Int>
    }

    /** The queue position direction steps away from the song playing in the shuffle play order, or null past its ends. */
    private fun shuffledStep(direction: Int): Int? {
        val order = getPlayOrder()
        return order.getOrNull(order.indexOf(PlayerStore.currentIndex.intValue) + direction)
    }

    /** The quality a song is asked for first (the preferred one, unless it gave no address for it). */
    fun defaultQualityFor(song: Song?): String = song?.let { preferredQualities(it).first() } ?: preferredQuality.value

    /** The queue position that plays after the current song, or null at the queue's end (in the repeat mode, the radio off, the queue's first song follows its last). */
    fun currentTrackIndex(): Int? {
        if (getPlayMode() == unnamed.EntryRecord.SHUFFLE) return shuffledStep(1)
        val next = PlayerStore.currentIndex.intValue + 1
        if (getPlayMode() == unnamed.EntryRecord.REPEAT && PlayerStore.currentMode() == null && PlayerStore.hasQueue()) return next % PlayerStore.queue().size
        return if (next in PlayerStore.queue().indices) next else null
    }

    /** Sources pinned per track (another source chosen for a song). */
    val pinnedSources: unnamed.PinnedSourceStore by lazy { unnamed.PinnedSourceStore(this) }

    /** The next track appended to the player ahead (MediaItemResolver), kept until it plays. */
    val resolvedSource: unnamed.PendingTransition? get() = pendingTransition

    /** Play addresses resolved ahead, by song key (pluginId:id); a plugin's changed signature drops its keys (ChartSyncCoroutine). */
    @JvmField
    val playbackFlow = unnamed.CacheMap<String, JSONObject>()

    @JvmField
    var resolveJob: Job? = null

    @JvmField
    var lastResolveKey: String? = null

    @JvmField
    var lastPreloadKey: String? = null

    /** What the resolution of a track depends on besides its source: the quality order asked for. */
    fun sourceSignature(target: Song): String = preferredQualities(target).joinToString(",")

    /**
     * Resolves the next track's play address ahead of time, while key is still the current song's,
     * and appends it to the player after the playing item (MediaItemResolver: the gapless append).
     */
    suspend fun resolveSource(source: unnamed.PluginInfo, target: Song, key: String, track: Song, index: Int) {
        kotlinx.coroutines.coroutineScope { resolveMediaItem(source, target, this@MainActivity, key, track, index) }
        pendingTransition?.takeIf { it.item === track }?.let { playbackFlow[target.key] = it.result }
    }

    /** The quality the user prefers (a setting: low, standard, high, super). */
    @JvmField
    val preferredQuality: MutableState<String> = StateHolder("standard")

    /** The qualities to ask for, the preferred one first, then lower, then higher ones; those that gave no address for this song last. */
    fun preferredQualities(song: Song): List<String> {
        val all = listOf("low", "standard", "high", "super")
        val at = all.indexOf(preferredQuality.value).coerceAtLeast(0)
        val order = all.subList(0, at + 1).reversed() + all.subList(at + 1, all.size)
        val failed = failedQualities[song.id] ?: emptySet()
        return order.filter { it !in failed } + order.filter { it in failed }
    }

    /** The quality that plays, and per song id the qualities that gave no address. */
    @JvmField
    val currentQuality: MutableState<String> = StateHolder("")

    @JvmField
    val failedQualities = HashMap<String, Set<String>>()

    /** The quality that plays, under the name the player screen and the session callback read it (a clip's cached address is dropped for it). */
    fun getLyricsHintText(): String = currentQuality.value

    /** The id of the song the player holds (set once its address plays). */
    @JvmField
    var currentItemId = ""

    /** The source that played a song last. */
    @JvmField
    var lastSource: unnamed.PluginInfo? = null

    fun rememberSource(source: unnamed.PluginInfo?, song: Song) {
        lastSource = source
    }

    /** Hands a media item to the player at a position; the app's media ids go to the registry. */
    fun playMedia(session: unnamed.Player, item: unnamed.ItemInfo, position: Long) {
        PlayerStore.mediaRegistry.register(item.mediaId)
        session.setMediaItem(item, position)
        mediaController = unnamed.MediaControllerHolder(item, trackLoadJob?.job)
        queuedPlayback = unnamed.QueuedPlayback(item.mediaId, null)
        PlayerStore.setCurrent(item)
    }

    /** The playback handed to the player last: the session's pause and ready reports about its item reach the app. */
    @JvmField
    var queuedPlayback: unnamed.QueuedPlayback? = null

    /** The play addresses resolved for songs (the plugin manager's cache), dropped by song id. */
    inner class ResolveCache {
        suspend fun invalidate(songId: String) {
            val song = PlayerStore.queue().firstOrNull { it.id == songId } ?: return
            for (quality in preferredQualities(song)) pluginManager.evictMediaSource(song, quality)
        }
    }

    private val resolveCache = ResolveCache()

    fun getResolveCache(): ResolveCache = resolveCache

    fun onPlaybackError(item: Song, message: String, autoPlay: Boolean) {
        PlayerStore.status.value = unnamed.PlaybackStatus.Failed
        PlayerStore.statusMessage.value = message
    }

    /**
     * Plays the queue's song at index: its source (the pinned one, else its own plugin) is asked
     * for an address, quality by quality (ParseAndPlayCoroutine), and the player starts at
     * position; autoPlay false leaves it paused there. With useFallback, a failure drops the
     * cached address and tries once more.
     */
    fun startPlayback(index: Int, flag: Boolean = false, autoPlay: Boolean = true, position: Long = 0L,
                      showProgress: Boolean = false, source: Song? = null, useFallback: Boolean = true): Job? {
        val song = PlayerStore.queue().getOrNull(index) ?: return null
        PlayerStore.currentIndex.intValue = index
        seekTarget = position
        val plugins = pluginManager.liveState.value.plugins
        val selected = source ?: pinnedSources.findReplacement(song, plugins) ?: song
        val plugin = plugins.firstOrNull { it.id == selected.pluginId && it.enabled }
        if (plugin == null) {
            showSourceError(song, "没有可用的音源插件")
            return null
        }
        return loadSource(song, plugin, selected, autoPlay, position, true, useFallback, index, showProgress, source != null)
    }

    private fun loadSource(song: Song, plugin: unnamed.PluginInfo, selected: Song, autoPlay: Boolean, position: Long,
                           recordHistory: Boolean, useFallback: Boolean, index: Int, showProgress: Boolean, manual: Boolean = false): Job? {
        syncPlayer(player)
        val session = player ?: run {
            onPlaybackError(song, "播放器未连接", autoPlay)
            return null
        }
        trackLoadJob?.job?.cancel()
        loadLyrics(plugin, selected)
        val job = lifecycleScope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            // A song played goes through the verified load; the start's restore (no history) leaves
            // its song paused where it stood.
            if (recordHistory) playVerified(song, selected, session, autoPlay, position, manual)
            else unnamed.ParseAndPlayCoroutine(this@MainActivity, song, plugin, selected, session, autoPlay, position,
                recordHistory, useFallback, index, showProgress).invoke()
        }
        val load = TrackLoad(job, song)
        trackLoadJob = load
        job.invokeOnCompletion { if (trackLoadJob === load) trackLoadJob = null }
        job.start()
        return job
    }

    /**
     * The skips the app takes over from the session (sent to it as the controller's flags): active
     * while the app has a queue, previous with a song before the current one, next with one after
     * it or with the radio on.
     */
    fun getPlayFlags(): unnamed.ValueTriple {
        val index = PlayerStore.currentIndex.intValue
        val size = PlayerStore.queue().size
        return unnamed.ValueTriple(size > 0, index > 0, index + 1 < size || PlayerStore.currentMode() != null)
    }

    /** Plays a list: it becomes the queue (shuffled when asked) and its first song plays. */
    fun playList(songs: List<Song>, shuffle: Boolean) {
        if (songs.isEmpty()) return
        resetPlaybackJobs()
        PlayerStore.replaceQueue(if (shuffle) songs.shuffled() else songs.toList())
        setShuffle(shuffle)
        shuffleOrder = unnamed.ItemOrder()
        startPlayback(0)
    }

    /** Puts a song in the queue after the current one (next) or at its end; into an empty queue it plays at once. */
    fun enqueueSong(song: Song, next: Boolean) {
        val queue = PlayerStore.queue()
        if (queue.isEmpty()) {
            PlayerStore.replaceQueue(listOf(song))
            startPlayback(0)
            return
        }
        // A queued song played next (the queue panel's song menu) moves there rather than playing twice.
        val queued = if (next) queue.indexOfFirst { it.key == song.key } else -1
        if (queued >= 0 && queued != PlayerStore.currentIndex.intValue) {
            PlayerStore.removeAt(queued)
            return enqueueSong(song, next)
        }
        val at = if (next) (PlayerStore.currentIndex.intValue + 1).coerceIn(0, queue.size) else queue.size
        PlayerStore.replaceQueue(queue.toMutableList().apply { add(at, song) })
    }

    /** Stops the player and drops its item: nothing plays afterwards. */
    fun resetPlayer() {
        trackLoadJob?.job?.cancel()
        player?.stop()
        player?.clearMediaItems()
        mediaController = null
        queuedPlayback = null
        PlayerStore.setCurrent(null)
    }

    /** Plays a song of the queue again from its start (or, not in the queue, next after the current one). */
    fun playTrack(song: Song, intent: Any?, then: Any?): Job? {
        var index = PlayerStore.queue().indexOf(song)
        if (index < 0) {
            index = (PlayerStore.currentIndex.intValue + 1).coerceIn(0, PlayerStore.queue().size)
            PlayerStore.replaceQueue(PlayerStore.queue().toMutableList().apply { add(index, song) })
        }
        return startPlayback(index)
    }

    /** Loads the song's address from the plugin and leaves the player paused at the restored position (the start's restore). */
    fun loadSourceAsync(plugin: unnamed.PluginInfo, song: Song): Job? {
        val index = PlayerStore.queue().indexOf(song).coerceAtLeast(0)
        return loadSource(song, plugin, song, false, seekTarget, false, false, index, false)
    }

    /** The player's last error message; cleared when the connection to the player drops. */
    @JvmField
    val errorMessage3: MutableState<String?> = StateHolder(null)

    /** Shows a text as the app's message. */
    fun showStatus(text: String?) {
        statusMessage.value = text ?: ""
    }

    /** Why the player holds playback back (its suppression reason as the session reports it; 0 for none). */
    @JvmField
    val pauseReasonCounter = unnamed.AttemptCounter(0)

    fun showPauseReason(reason: Int) {
        pauseReasonCounter.count = reason
    }

    /** Whether the player plays, as the session reports it. */
    @JvmField
    val playingState: MutableState<Boolean> = StateHolder(false)

    fun onActiveChanged(active: Boolean) {
        playingState.value = active
    }

    /** The player's state as the session reports it (1 idle, 2 buffering, 3 ready, 4 ended). */
    fun setSelectedIndex(state: Int) {
        playerState.value = state
    }

    /** The player paused the app's item by itself (headphones unplugged, audio focus lost): the pause holds. */
    fun tryPause() {
        player?.pause()
    }

    /** An error about media the app no longer plays, on the item the player still holds: the player stops. */
    fun stopPlayer(con: unnamed.PlaybackSession?) {
        con?.stop()
    }

    /** The player failed on the app's item: the queue's song fails with the player's message (or the HTTP status). */
    fun onPlaybackError(mediaId: String, failure: unnamed.PlayerFailure, httpCode: String?, protection: String?) {
        errorMessage3.value = failure.message
        val song = getCurrentSong() ?: return
        showSourceError(song, failure.message ?: ("HTTP " + httpCode))
    }

    /** The item ended and the player went on to the next item it held: the queue's index follows to the song that now plays. */
    fun onPlaybackComplete(done: unnamed.MediaControllerHolder, durationMs: Long, next: Any?) {
        val index = currentTrackIndex() ?: return
        val item = player?.currentItem() ?: return
        PlayerStore.currentIndex.intValue = index
        currentItemId = PlayerStore.queue()[index].id
        mediaController = unnamed.MediaControllerHolder(item, null)
        queuedPlayback = unnamed.QueuedPlayback(item.mediaId, null)
        PlayerStore.setCurrent(item)
        // A song appended ahead that is not the one now playing is stale; the one that plays is PlayerListener2's to take over.
        if (pendingTransition?.mediaItem?.mediaId != item.mediaId) pendingTransition = null
    }

    /** The song ended with nothing after it in the player: the queue plays on with its next song. */
    fun advanceOnComplete() {
        sendSeekCommand(1)
    }

    /** The session's next (1) and previous (-1): the app's queue steps to that song and plays it (in the repeat mode, the radio off, round its ends). */
    fun sendSeekCommand(direction: Int) {
        if (getPlayMode() == unnamed.EntryRecord.SHUFFLE) {
            shuffledStep(direction)?.let { startPlayback(it) }
            return
        }
        var index = PlayerStore.currentIndex.intValue + direction
        if (getPlayMode() == unnamed.EntryRecord.REPEAT && PlayerStore.currentMode() == null && PlayerStore.hasQueue()) index = index.mod(PlayerStore.queue().size)
        if (index in PlayerStore.queue().indices) startPlayback(index)
        // Past the radio's last song: the radio refills the queue and plays on (BackupRestoreCoroutine kind 1).
        else if (direction > 0 && PlayerStore.currentMode() != null) getCurrentSong()?.let { lifecycleScope.launch { unnamed.BackupRestoreCoroutine(this@MainActivity, it.id, 1).invoke(this) } }
    }

    /** The plugin manager under the name the session's callback gives it. */
    fun getPluginList(): unnamed.PluginManager = pluginManager

    /** The plugin manager as the plugin pages ask it (its runtime calls the plugins). */
    fun pluginHost(): unnamed.PluginManager = pluginManager

    /** The radio's refill of the queue (MainActivityJob kind 2), at most one at a time. */
    @JvmField
    var continuationJob: Job? = null

    /**
     * Continues the radio: when the queue runs out (two songs or fewer after the current one) and
     * the last refill's pause is over, or when forced, fetches more songs. Returns the refill job.
     */
    fun requestRadioContinuation(force: Boolean): Job? {
        continuationJob?.let { if (it.isActive) return it }
        if (PlayerStore.currentMode() == null && PlayerStore.radioRequest() == null) return null
        val remaining = PlayerStore.queue().size - 1 - PlayerStore.currentIndex.intValue
        if (!force && (remaining > 2 || android.os.SystemClock.elapsedRealtime() < bufferedPosition2)) return null
        continuationJob = PlayerStore.radioRequest()?.let { lifecycleScope.launch { unnamed.PlaybackQueueRefresh().refreshQueue(this@MainActivity, it) } }
            ?: unnamed.CoroutineLauncher.launch(lifecycleScope, null, null, unnamed.MainActivityJob(this, 2), 3)
        return continuationJob
    }

    /** Recommended songs to continue the radio with (the recommendation source's first chart), and whether none could be had; the songs heard lately are noted for the refill (PlayerStore.relatedSongIds). */
    suspend fun fetchContinuation(): Pair<List<Song>, Boolean> {
        PlayerStore.relatedSongIds = libraryRepository.stateView.value.recent.map { unnamed.MediaHelper.trackKey(it) }
        val plugins = pluginManager.liveState.value.plugins.filter { it.enabled }
        val plugin = plugins.firstOrNull { it.id == recommendationSourceId.value } ?: plugins.firstOrNull()
            ?: return Pair(emptyList(), true)
        val charts = plugins.firstOrNull { it.id == chartSourceId.value } ?: plugin
        val songs = ArrayList<Song>()
        unnamed.PlaybackLoader.loadRecommendations(plugin, this, songs, unnamed.FailureFlag(), charts)
        return Pair(songs, songs.isEmpty())
    }

    // The members PlaybackLoader (the verified load, the radio's sheets) and
    // MediaItemResolver (the gapless append of the next song) call.

    /** The verified load that owns playback; a newer load replaces it. */
    @JvmField
    var pendingLoad: unnamed.PendingLoad? = null

    /** Plays a queue song through PlaybackLoader: its candidates are tried until one plays whole. */
    private suspend fun playVerified(song: Song, selected: Song, session: unnamed.PlaybackSession, autoPlay: Boolean, position: Long, manual: Boolean) {
        val pending = unnamed.PendingLoad(song.id, null)
        pending.resolver = unnamed.CandidateResolver(this, song, selected, manual, null)
        pending.playWhenReady = autoPlay
        pending.startPosition = position
        pending.rememberSubstitution = true
        pendingLoad = pending
        statusMessage.value = "正在解析：" + song.title
        if (unnamed.PlaybackLoader.load(pending, this, session, song, unnamed.FailureFlag()) || !unnamed.PlaybackHelpers.isCurrent(this, pending, song)) return
        unnamed.PlaybackTracker.setHistoryEntry(null)
        onPlaybackError(song, pending.resolver.lastError ?: "插件没有返回播放地址", autoPlay)
    }

    /** Hands the player a try's item; its ready report (the item's length) completes the load's signal. */
    fun attachStream(con: unnamed.Player, item: unnamed.ItemInfo, position: Long): unnamed.PlaybackHandle {
        val handle = unnamed.PlaybackHandle(pendingLoad?.loadSignal ?: kotlinx.coroutines.CompletableDeferred())
        playMedia(con, item, position)
        queuedPlayback = unnamed.QueuedPlayback(item.mediaId, handle)
        unnamed.PlaybackBus.players.active = handle
        return handle
    }

    /** Drops a try's item before the next one. */
    fun resetPlayer(con: unnamed.Player, playWhenReady: Boolean) {
        unnamed.PlaybackBus.players.active = null
        con.stop()
        con.clearMediaItems()
        con.playWhenReady = playWhenReady
        queuedPlayback = null
        PlayerStore.setCurrent(null)
    }

    inner class PlaySettings {
        val playbackMode: unnamed.EntryRecord get() = getPlayMode()
    }

    fun settings() = PlaySettings()

    /** The player repeats its item in the repeat-one mode (applied at each load and when the mode changes). */
    fun applyPlaybackMode(mode: unnamed.EntryRecord) {
        val con = player
        if (con == null || playbackMode == mode.key) return
        playbackMode = mode.key
        con.repeatMode = if (mode == unnamed.EntryRecord.REPEAT_ONE) 1 else 0
    }

    fun setDuration(ms: Long) {
        positionMillis = ms
    }

    fun restorePosition(position: Long) {
        val con = player ?: return
        if (position > 0L && con.currentPosition < position) con.seekTo(position)
    }

    /** The key of the queue song the last load played. */
    @JvmField
    var currentTrackKey: String? = null

    fun alternativeFinder() = unnamed.AlternativeFinder(this)

    /** The substitution memory: the pinned sources. */
    fun substitutions(): unnamed.PinnedSourceStore = pinnedSources

    fun setQualityLabel(quality: String) {
        currentQuality.value = quality
    }

    fun currentQuality(): String = currentQuality.value

    fun applyTrackSettings(settings: unnamed.TrackSettings) {
        bufferedMillis.value = settings.lyricOffset
    }

    /** The song that answered (from origin) plays for the queue's song: its source and history entry; its lyrics when another plugin answered. */
    fun updateNowPlaying(origin: unnamed.PluginInfo, song: Song) {
        val entry = getCurrentSong() ?: song
        currentItemId = entry.id
        if (song.pluginId != lastSource?.id && song.pluginId != entry.pluginId) loadLyrics(origin, song)
        rememberSource(origin, song)
        unnamed.PlaybackTracker.setHistoryEntry(unnamed.HistoryEntry(song, entry.id, true))
    }

    /** A song that loaded is kept as the last queue, index and position (the start's restore). */
    @JvmField
    val syncOnLoad: MutableState<Boolean> = StateHolder(true)

    fun sync(force: Boolean) {
        saveResumeState()
    }

    suspend fun onPlaybackStarted(track: Song) =
        kotlinx.coroutines.coroutineScope { unnamed.PlaybackStartedTask(this@MainActivity, track, null, 4).invoke(this) }

    private val recommendSheets by lazy { unnamed.RecommendSheets(this) }

    fun sheets(): unnamed.RecommendSheets = recommendSheets

    /** The radio's recent sheets (source:sheet), the oldest first. */
    @JvmField
    val recentSheets = ArrayList<String>()

    /** The prefetch's owner: the current song's key; another song playing makes an append stale. */
    val activeSourceId: String get() = currentKey

    /** A load or a switch under way: the prefetch appends nothing meanwhile. */
    fun pendingAction(): Any? = activeSession ?: trackLoadJob

    var pendingTransition: unnamed.PendingTransition? = null
        set(value) {
            field = value
            value?.let { PlayerStore.mediaRegistry.register(it.mediaItem.mediaId) }
        }

    val TIMEOUT_MS: Long get() = pluginLyricsTimeoutMs

    suspend fun lookupLyrics(plugin: unnamed.PluginInfo, song: Song): unnamed.SourceLookup =
        unnamed.SourceLookup(fetchPluginLyrics(plugin, song, unnamed.FetchDispatcher.BACKGROUND))

    /** The appended song plays: the queue's song takes its quality, source, lyrics and history entry. */
    private fun takeTransition(transition: unnamed.PendingTransition) {
        currentQuality.value = transition.quality
        rememberSource(transition.plugin, transition.song)
        statusMessage.value = "正在播放：" + transition.item.title
        val lyrics = transition.source
        if (lyrics == null) {
            loadLyrics(transition.plugin, transition.song)
        } else {
            lyricsRequestId++
            lyricLines.value = transition.items
            lyricsSourceName.value = lyrics.sourceLabel
            lyricsState.value = transition.lyrics
        }
        unnamed.PlaybackTracker.setHistoryEntry(unnamed.HistoryEntry(transition.song, transition.item.id, true))
        lifecycleScope.launch(block = unnamed.PlaybackStartedTask(this, transition.item, null, 4))
    }

    // The phone's /state snapshot (DispatchLambda kind 3) reads these.

    /** The MV player's session while an MV shows (the MV screen registers it), else null. */
    @JvmField
    val mvSessionState: MutableState<unnamed.MvSession?> = StateHolder(null)

    /** What the /state snapshot keeps between requests (the queue, source and search JSON). */
    @JvmField
    val statusCache = unnamed.StatusCache()

    /** The audio format of the stream that plays, as the player reports it ("" while it reports none). */
    @JvmField
    val streamFormat: MutableState<String> = StateHolder("")

    /** Whether the queue goes on by itself at a song's end (advanceOnComplete always does). */
    @JvmField
    val autoAdvance: MutableState<Boolean> = StateHolder(true)

    /** Whether the song that plays can be sought: the player holds it and knows its length (syncPlayer). */
    @JvmField
    val seekable: MutableState<Boolean> = StateHolder(false)

    /** Whether a personal radar's songs are being fetched. */
    @JvmField
    val personalRadarLoading: MutableState<Boolean> = StateHolder(false)

    // lib3: radar paging (PlaybackQueueRefresh appends the personal radar's next page).
    fun setBuffering2(loading: Boolean) {
        personalRadarLoading.value = loading
    }

    /** The pause before the next refill (bufferedPosition2 under the radar's name). */
    var lastSeekPosition: Long
        get() = bufferedPosition2
        set(value) { bufferedPosition2 = value }

    /** A short note over the player (the album label, cleared after 4 s). */
    fun showAlbumText(text: String) {
        albumName.value = text
        unnamed.CoroutineLauncher.launch(lifecycleScope, null, null, unnamed.MainActivityJob(this, 4), 3)
    }

    /** The radar stops paging: the queue just ends. */
    fun resetPlaybackJobs() {
        PlayerStore.radioRequestState.value = null
    }

    /**
     * The plugin worker limit the user set (plugins prefs "workers", 1-4; 0 = automatic), as PluginServiceClient reads it;
     * the playback page shows it beside the automatic count and writes it through applySetting.
     */
    inner class StoredWorkers : unnamed.MutableIntValue(0) {
        override fun g(): Int {
            super.g()
            return getSharedPreferences("plugins", MODE_PRIVATE).getInt("workers", 0)
        }

        override fun h(v: Int) {
            getSharedPreferences("plugins", MODE_PRIVATE).edit().putInt("workers", v).apply()
            super.h(v)
        }
    }

    @JvmField
    val pluginWorkerLimit = StoredWorkers()

    /** The worker count "automatic" gives on this device (PluginServiceClient's rule: cores and memory class). */
    @JvmField
    val automaticWorkers: Lazy<Int> = lazy {
        val memClass = (getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager).memoryClass
        val cores = Runtime.getRuntime().availableProcessors()
        when {
            cores >= 8 && memClass >= 384 -> 4
            cores >= 6 && memClass >= 256 -> 3
            cores >= 2 && memClass >= 128 -> 2
            else -> 1
        }
    }

    /** How many result pages the TV's search has shown (onSearchEvent counts them). */
    @JvmField
    val searchPager = unnamed.SearchPager()

    fun getSearchPager(): unnamed.SearchPager = searchPager

    // endregion playback, session, plugins

    // region servers-images-work

    /** The crash dialog: shows the last crash trace and serves it to a phone (CrashTraceServer). */
    val crashDialog = unnamed.DialogState()

    /** The phone session: forms a phone fills and the phone remote (RemoteInputServer). */
    @JvmField
    val audioSession = unnamed.PageTracker(this)

    /** A backup a phone sent is being restored (the remote refuses actions meanwhile), its last message and whether it failed. */
    @JvmField
    val restoreBusy: MutableState<Boolean> = StateHolder(false)
    @JvmField
    val restoreMessage: MutableState<String> = StateHolder("")
    @JvmField
    val restoreFailed: MutableState<Boolean> = StateHolder(false)

    /** Where the phone's queue window starts (the page it asked for); -1 follows the playing song. */
    @JvmField
    var queueScrollIndex = -1

    /** Whether a phone's import runs (its "import" task). */
    fun isImportBusy(): Boolean = taskStatuses["import"]?.running == true

    /**
     * What the phone remote drives (MusicBridge's controls): its /action goes to the phone session;
     * /state is the app's status snapshot (DispatchLambda kind 3, a playlist import's target among it).
     */
    @JvmField
    val phoneControls = unnamed.PhoneControls(this).also {
        audioSession.remoteActions = it.remoteActions
        audioSession.remoteState = unnamed.DispatchLambda(this, 3, unnamed.ImportKind.SHEET)
    }

    // endregion servers-images-work

    // libwrap: LambdaWrapper
    /** The phone session as its kinds 2 and 3 name it (a playlist's name filled from a phone). */
    @JvmField
    val blockAudioSession = audioSession

    /** Kind 5, a list chosen to play (the player opens after): the list, the song of it that plays, the play mode. */
    @JvmField
    val animator = ArrayList<Song>()

    fun applySelection(selection: unnamed.Selection) {
        resetPlaybackJobs()
        PlayerStore.replaceQueue(animator.toList())
        startPlayback(selection.index)
    }

    fun setCurrentMode(mode: String) {
        playModeState.value = mode
    }

    /** Kind 1's details chip names its item by key: a saved subject's JSON, else one made of the key's id and the title. */
    fun subjectData(key: String, title: String?): JSONObject =
        libraryRepository.stateView.value.subjects.firstOrNull { it.key() == key }?.data
            ?: JSONObject().put("id", key.split(":", limit = 3).last()).put("title", title)

    /** What the screen shows, as text: at the start and in tests. */
    fun screenDump(): String {
        host.recompose()
        return host.dump()
    }

    // The MV screen.
    /**
     * The MV screen while an MV is open (nowPlaying), in the root content's place: MvPlayerKt's
     * screen over the MV's address, its song's title and artist, and the lyric lines while that
     * song is the one playing; its resume position is kept under the song's key. A quality picked
     * loads the MV again in it (the controller's switch; the quality loading shows as pending, the
     * controller's messages as the screen's commands), the screen's remote goes into
     * mvSessionState, and its exit (BACK) closes the MV: the song plays on.
     */
    fun showMvScreen(composer: unnamed.Composer) {
        val source = nowPlaying ?: return
        val song = videoUrl.value
        val lyrics = if (song != null && song.key == currentKey) lyricLines.value else emptyList()
        val message = mvController.errorState.value as unnamed.InputMethodState?
        unnamed.MvPlayerKt.MvPlayerOverlay(source, song?.title.orEmpty(), song?.artist.orEmpty(), song?.key.orEmpty(), 0L, 0L,
            lyrics, true, 0L, mvController.currentQuery.value as String, mvQualityPick, null, null,
            message?.let { Pair(it.first, it.second) }, mvRemote, mvExit, composer, 0)
    }

    private val mvQualityPick = unnamed.ValueCallback { mvController.play(videoUrl.value, it as String?); Unit }
    private val mvRemote = unnamed.MvRemoteLink(mvSessionState)
    private val mvExit = unnamed.u11 { mvController.reset(); Unit }

    // The session's activity intent (PlaybackService's, sent when the session or its
    // notification is tapped) brings this activity forward with the open-player extra: the
    // now-playing screen opens.
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("tv.prism.extra.OPEN_PLAYER", false)) playerOpenState.value = true
    }

    companion object {
        /** The search types the enabled plugins offer (a plugin without a list offers all), as (id, label) tabs for the phone and the search page's type row. */
        @JvmStatic
        fun sourceTabs(plugins: List<unnamed.PluginInfo>): List<unnamed.InputMethodState> =
            listOf("music" to "单曲", "album" to "专辑", "artist" to "歌手", "sheet" to "歌单")
                .filter { (type, _) -> plugins.any { it.supportsSearchType(type) } }
                .map { (type, label) -> unnamed.InputMethodState(type, label) }

        /** Shows a lyric load's lines, unless a newer load has started since (index is the load's number). */
        @JvmStatic
        fun showLyrics(activity: MainActivity, lyrics: unnamed.SourceScore, index: Int) {
            if (index != activity.lyricsRequestId) return
            @Suppress("UNCHECKED_CAST")
            activity.lyricLines.value = lyrics.getLines() as List<Any?>
            activity.lyricsSourceName.value = lyrics.sourceLabel
            activity.lyricsState.value = unnamed.LyricsLoaded
        }

        /** A name for a playlist imported through the plugin: its name, numbered when taken. */
        @JvmStatic
        fun uniqueName(plugin: unnamed.PluginInfo, taken: Set<String>): String {
            val base = plugin.displayName + "歌单"
            var name = base
            var number = 2
            while (name in taken) name = base + " " + number++
            return name
        }

        // libwrap: LambdaWrapper kind 1 opens the item's page by its key (mask bit 16: no further argument).
        @JvmStatic
        fun openPage(activity: MainActivity, plugin: unnamed.PluginInfo, key: String, kind: String, title: String?, mask: Int): Job =
            activity.openTrackSheet(plugin, activity.subjectData(key, title), kind, title)

        /** openTrackSheet as the Java callers call it: mask bit 8 leaves the title out. */
        @JvmStatic
        fun openTrackSheet(activity: MainActivity, plugin: unnamed.PluginInfo, payload: JSONObject, kind: String, title: String?, mask: Int): Job =
            activity.openTrackSheet(plugin, payload, kind, if (mask and 8 != 0) null else title)

        /** The idle marker the compiled screens read before they run (shell). */
        const val STATE_IDLE = 0

        // player: PlayerListener2's statics.
        const val stateVersion = 0

        /** A transition the app did not line up (a new item, a repeat, a seek elsewhere): items the player holds besides its current one are stale and go. */
        @JvmStatic
        fun resetPlayer(con: unnamed.PlaybackSession) {
            for (i in con.itemCount - 1 downTo 0) if (i != con.currentIndex) con.removeMediaItem(i)
        }

        // PlaybackLoader's and MediaItemResolver's statics.
        @JvmStatic
        suspend fun callSource(activity: MainActivity, plugin: unnamed.PluginInfo, method: String, args: org.json.JSONArray): Any? =
            activity.pluginManager.runtime.callPlugin(plugin.source, plugin.variables, method, args, plugin.id)

        @JvmStatic
        fun indexOfMediaId(con: unnamed.Player, mediaId: String): Int =
            (0 until con.itemCount).firstOrNull { con.getItemAt(it).mediaId == mediaId } ?: -1

        @JvmStatic
        fun buildLyricRow(activity: MainActivity, source: unnamed.SourceScore?, page: List<Any?>): unnamed.LyricsState =
            if (source != null && page.isNotEmpty()) unnamed.LyricsLoaded else unnamed.LyricsUnavailable()

        /** The queue position that plays (the player store's index). */
        @JvmStatic
        fun currentIndex(): Int = PlayerStore.currentIndex.intValue

        @JvmStatic
        fun updateQueueIndex(index: Int) {
            PlayerStore.currentIndex.intValue = index
        }

        /** Where the app stands for the playback watchdog: starting until the deferred start has run. */
        @Volatile
        private var appStateNow = unnamed.AppState.Starting

        @JvmStatic
        fun appState(): unnamed.AppState = appStateNow

        /** startPlayback as the compiled callers call it: mask bits 2 to 6 leave those arguments at their defaults. */
        @JvmStatic
        fun startPlayback(activity: MainActivity, index: Int, flag: Boolean, autoPlay: Boolean, position: Long,
                          showProgress: Boolean, source: Song?, useFallback: Boolean, mask: Int): Job? =
            activity.startPlayback(index, flag, if (mask and 4 != 0) true else autoPlay, if (mask and 8 != 0) 0L else position,
                if (mask and 16 != 0) false else showProgress, if (mask and 32 != 0) null else source,
                if (mask and 64 != 0) true else useFallback)

        /** The TV search's songs (the phone's load-more): append asks the sources that have more for their next page. */
        @JvmStatic
        fun loadMusic(activity: MainActivity, query: String, append: Boolean, flag: Boolean, mask: Int) {
            activity.startSearch(query, append, true)
        }

        /** Seeks the playing song to position (ms): the player when it holds the song, and where its playback is to start. */
        @JvmStatic
        fun seekTo(activity: MainActivity, position: Long) {
            activity.seekTarget = position
            activity.player?.takeIf { it.currentItem() != null }?.let {
                activity.cacheManager.pendingPosition = position
                it.seekTo(position)
            }
            activity.playbackPosition.value = position
        }

        /**
         * Whether the plugin declares the capability: an artist page ("artist") is its description's
         * artistWorks, an album page ("album") its albumInfo, other capabilities their own key.
         */
        @JvmStatic
        fun hasCapability(plugin: unnamed.PluginInfo?, capability: String): Boolean {
            val key = when (capability) {
                "artist" -> "artistWorks"
                "album" -> "albumInfo"
                else -> capability
            }
            return plugin != null && plugin.toDescriptor().metadata.optBoolean(key)
        }

        /** A title as an open-by-name search compares it: lower case, letters and digits only. */
        @JvmStatic
        fun normalizeTitle(title: String): String = title.lowercase().filter { it.isLetterOrDigit() }

        /** The song that plays: the one at the queue position (or taken off the queue while it plays), or null with none. */
        @JvmStatic
        fun getCurrentSong(): Song? = PlayerStore.currentEntry.get()

        /** The playback status and the app's message (the player store's), as the player screens read them. */
        @JvmStatic
        fun getPlayerState(): unnamed.PlaybackStatus = PlayerStore.status.value

        @JvmStatic
        fun getLyricsStatus(): String = PlayerStore.statusMessage.value
    }

    // The accepted quality per song id that a quality switch (QualitySwitchJob) leaves.
    @JvmField
    val switchQualities = HashMap<String, String>()

    // The plugin whose config page is open on the settings screen (its row's
    // 配置音源 sets it, the page's close card clears it), or null.
    val configuringPlugin: MutableState<unnamed.PluginInfo?> = StateHolder(null)

    // The queue panel's last row took the focus (PlaybackTask kind 0): whether a song
    // plays, and the radio's continuation asked for (forced: the panel's end was reached).
    fun isPlaying(): Boolean = isPlayingState()

    fun setRequestGeneration(force: Boolean) {
        requestRadioContinuation(force)
    }

    // The shell's left-out files' members.
    /**
     * The plugin's lyrics (fetchPluginLyrics) under the name that their suspended frame
     * (MainActivityContinuation) calls again; a frame with no plugin, song or trigger fetches none.
     */
    suspend fun fetchLyrics(plugin: unnamed.PluginInfo?, song: Song?, trigger: unnamed.FetchDispatcher?): unnamed.SourceScore? =
        if (plugin == null || song == null || trigger == null) null else fetchPluginLyrics(plugin, song, trigger)

    /**
     * A key that came while no node of the UI tree could take the focus (the start still showing):
     * held here until the root's SearchRetryLoop has put the focus on the route's place and
     * replays it; progressValue counts the held keys (the loop's key), isPaused is set while one
     * is replayed. isActivityReady: no key is held, the keys go on as they come.
     */
    val currentTrack: MutableState<KeyEvent?> = StateHolder(null)
    val progressValue: MutableState<Int> = StateHolder(0)
    @JvmField
    var isPaused = false

    fun isActivityReady(): Boolean = currentTrack.value == null

    private fun holdKey(event: KeyEvent): Boolean {
        if (isPaused || !::host.isInitialized || event.action != KeyEvent.ACTION_DOWN || event.keyCode == KeyEvent.KEYCODE_BACK) return false
        if (host.focus.focusables().isNotEmpty()) return false
        currentTrack.value = KeyEvent(event)
        progressValue.value = progressValue.value + 1
        return true
    }

    /**
     * The screen's state that the song sheet's focus restore (ScreenRefreshCoroutine) keeps when
     * the sheet opens and compares when it closes: the open page's payload, whether an overlay
     * shows, and whether a node holds the focus now.
     */
    fun screenArgs(): JSONObject? = openSheet()

    fun isOverlayOpen(): Boolean = isOverlayActive()

    fun isFocusReady(): Boolean = host.focus.focused != null
    // shell (s9): KeyEventHandler2 kind 0 steps back to the queue position before the shown one.
    fun getCurrentIndex(): Int = currentIndex
    // shell (s9): the store a song that began to play is recorded in (ActivityTaskLauncher.runSuspended).
    fun store(): LibraryRepository = libraryRepository
}
