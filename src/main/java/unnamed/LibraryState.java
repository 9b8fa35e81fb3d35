/*
 * Holds the navigation and playback state for the library screen. It keeps tab focus requesters (Callback3),
 * flows (Callback3) and configuration values passed in by the caller, plus observable states
 * created here with new StateHolder. Five tab channels are wrapped in navItems so
 * that a string key can be resolved to a channel. Per-key channel maps are filled lazily. Search
 * requests are tracked by a counter-issued id so that only the matching request clears the pending
 * slot.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

public final class LibraryState {
    /**
     * Besides being the "home" tab channel, this is also the fallback returned by
     * getNavigationChannel for unknown or empty tabs.
     */
    public final Callback3 homeChannel;

    public final Callback3 offlineChannel;

    public final Callback3 reloadChannel;

    public final Callback3 errorChannel;

    public final Callback3 retryChannel;
    public final Callback3 volumeFlow;

    public final Callback3 progressFlow;

    public final Callback3 queueFlow;

    public final Callback3 repeatFlow;

    public final Callback3 shuffleFlow;

    public final Callback3 lyricsFlow;

    public final Callback3 coverFlow;

    public final Callback3 titleFlow;

    public final Callback3 artistFlow;

    public final Callback3 durationFlow;
    /**
     * Kept as passed in; getRouteCache returns this same map instance, so callers share and can
     * mutate it.
     */
    public final LinkedHashMap routeCache;

    public final Callback3 positionFlow;

    public final Callback3 speedFlow;

    public final Callback3 bufferFlow;

    public final Callback3 seekFlow;

    public final Callback3 streamFlow;

    public final Callback3 pitchFlow;

    public final Callback3 tempoFlow;

    public final Callback3 fallbackFlow;

    public final Callback3 readyFlow;

    public final Callback3 qualityFlow;

    public final Callback3 primaryFlow;

    public final Callback3 secondaryFlow;

    public final Callback3 sleepTimerFlow;
    public final List tabs;

    public final Map tabStates;

    public final Callback3 historyFlow;

    public final Map pageStates;

    public final Callback3 dialogFlow;

    public final Callback3 toastFlow;
    /**
     * The scroll states of the tabs' lists: home, discover, a detail page opened over discover,
     * the leaderboard open on discover, the library's or plugins' detail list, and the cloud list.
     */
    public final ListScrollState homeList;

    public final ListScrollState discoverList;

    public final ListScrollState discoverDetailList;

    public final ListScrollState playbackList;

    public final ListScrollState detailList;

    public final ListScrollState cloudList;
    public final CoroutineScope scope;

    public final List navItems;

    public final LinkedHashMap routeChannels;

    public final LinkedHashMap stateMap;

    public final LinkedHashMap taskChannels;

    public final LinkedHashMap userChannels;

    public final MutableState pendingTab;

    public final MutableState pendingSearch;

    public final MutableState pendingLibrary;

    public final MutableState pendingDiscover;

    public final MutableState isLoading;

    public final AnimatableValue pageIndex;

    public final MutableState isOnline;

    public final MutableState searchQuery;

    public final MutableState isLocked;

    public final MutableState selectedItem;

    public final LongValueState requestCounter;

    public final MutableState pendingRequest;

    public final MutableState volumeLevel;

    public final MutableState volumeHigh;

    public final MutableState lastSize;

    public final MutableState windowSize;

    public final MutableState panelSize;

    public final MutableState userProfile;

    public final MutableState contentPadding;

    public final MutableState cardPadding;

    public final MutableState dragOffset;

    public final MutableState dialogState;

    public final MutableState scrollOffset;

    public final MutableState settingsState;

    /**
     * discover, library, search and plugins are not stored as fields. They are reachable only
     * through navItems, in the order home, search, library, discover, plugins.
     */
    public LibraryState(Callback3 homeChannel,
                        Callback3 discover,
                        Callback3 library,
                        Callback3 search,
                        Callback3 plugins,
                        Callback3 offlineChannel,
                        Callback3 reloadChannel,
                        Callback3 errorChannel,
                        Callback3 retryChannel,
                        Callback3 volumeFlow,
                        Callback3 progressFlow,
                        Callback3 queueFlow,
                        Callback3 repeatFlow,
                        Callback3 shuffleFlow,
                        Callback3 lyricsFlow,
                        Callback3 coverFlow,
                        Callback3 titleFlow,
                        Callback3 artistFlow,
                        Callback3 durationFlow,
                        LinkedHashMap routeCache,
                        Callback3 positionFlow,
                        Callback3 speedFlow,
                        Callback3 bufferFlow,
                        Callback3 seekFlow,
                        Callback3 streamFlow,
                        Callback3 pitchFlow,
                        Callback3 tempoFlow,
                        Callback3 fallbackFlow,
                        Callback3 readyFlow,
                        Callback3 qualityFlow,
                        Callback3 primaryFlow,
                        Callback3 secondaryFlow,
                        Callback3 sleepTimerFlow,
                        List tabs,
                        Map tabStates,
                        Callback3 historyFlow,
                        Map pageStates,
                        Callback3 dialogFlow,
                        Callback3 toastFlow,
                        ListScrollState homeList,
                        ListScrollState discoverList,
                        ListScrollState discoverDetailList,
                        ListScrollState playbackList,
                        ListScrollState detailList,
                        ListScrollState cloudList,
                        CoroutineScope scope) {
        this.homeChannel = homeChannel;
        this.offlineChannel = offlineChannel;
        this.reloadChannel = reloadChannel;
        this.errorChannel = errorChannel;
        this.retryChannel = retryChannel;
        this.volumeFlow = volumeFlow;
        this.progressFlow = progressFlow;
        this.queueFlow = queueFlow;
        this.repeatFlow = repeatFlow;
        this.shuffleFlow = shuffleFlow;
        this.lyricsFlow = lyricsFlow;
        this.coverFlow = coverFlow;
        this.titleFlow = titleFlow;
        this.artistFlow = artistFlow;
        this.durationFlow = durationFlow;
        this.routeCache = routeCache;
        this.positionFlow = positionFlow;
        this.speedFlow = speedFlow;
        this.bufferFlow = bufferFlow;
        this.seekFlow = seekFlow;
        this.streamFlow = streamFlow;
        this.pitchFlow = pitchFlow;
        this.tempoFlow = tempoFlow;
        this.fallbackFlow = fallbackFlow;
        this.readyFlow = readyFlow;
        this.qualityFlow = qualityFlow;
        this.primaryFlow = primaryFlow;
        this.secondaryFlow = secondaryFlow;
        this.sleepTimerFlow = sleepTimerFlow;
        this.tabs = tabs;
        this.tabStates = tabStates;
        this.historyFlow = historyFlow;
        this.pageStates = pageStates;
        this.dialogFlow = dialogFlow;
        this.toastFlow = toastFlow;
        this.homeList = homeList;
        this.discoverList = discoverList;
        this.discoverDetailList = discoverDetailList;
        this.playbackList = playbackList;
        this.detailList = detailList;
        this.cloudList = cloudList;
        this.scope = scope;

        // navigation tabs
        this.navItems = CollectionFactory.asListOrEmpty(new NavTab[]{
                new NavTab("home", homeChannel),
                new NavTab("search", search),
                new NavTab("library", library),
                new NavTab("discover", discover),
                new NavTab("plugins", plugins)
        });

        // caches
        this.routeChannels = new LinkedHashMap();
        // These maps start empty. userChannels and taskChannels are filled on demand by
        // obtainUserChannel and obtainTaskChannel, and each keeps insertion order.
        this.stateMap = new LinkedHashMap();
        this.taskChannels = new LinkedHashMap();
        this.userChannels = new LinkedHashMap();

        // The pending targets start null and the loading flag starts false, so a fresh state shows
        // nothing pending and not loading.
        this.pendingTab = new StateHolder(null);
        this.pendingSearch = new StateHolder(null);
        this.pendingLibrary = new StateHolder(null);
        this.pendingDiscover = new StateHolder(null);
        this.isLoading = new StateHolder(false);

        // pageIndex starts at -1, below any valid page index, until setPageIndex stores a real
        // one.
        this.pageIndex = new AnimatableValue(-1);
        this.isOnline = new StateHolder(false);

        this.searchQuery = new StateHolder(null);
        this.isLocked = new StateHolder(false);
        this.selectedItem = new StateHolder(null);

        // The counter starts at 0, so the first startRequest issues id 1.
        this.requestCounter = new LongValueState(0L);
        this.pendingRequest = new StateHolder(null);

        // Every size-like state starts from its own new ListScrollState(0, 3, 0); only volumeLevel uses
        // the zeroBounds local.
        ListScrollState zeroBounds = new ListScrollState(0, 3, 0);
        this.volumeLevel = new StateHolder(zeroBounds);
        this.volumeHigh = new StateHolder(new ListScrollState(0, 3, 0));
        this.lastSize = new StateHolder(new ListScrollState(0, 3, 0));
        this.windowSize = new StateHolder(new ListScrollState(0, 3, 0));
        this.panelSize = new StateHolder(new ListScrollState(0, 3, 0));

        // userProfile, dialogState and settingsState each hold a nested state object. Their
        // getters return that inner StateValue, not a plain value.
        this.userProfile = new StateHolder(new StateHolder(null));
        this.contentPadding = new StateHolder(new ListScrollState(0, 3, 0));
        this.cardPadding = new StateHolder(new ListScrollState(0, 3, 0));
        this.dragOffset = new StateHolder(new ListScrollState(0, 3, 0));
        this.dialogState = new StateHolder(new StateHolder(null));
        this.scrollOffset = new StateHolder(new ListScrollState(0, 3, 0));
        this.settingsState = new StateHolder(new StateHolder(null));
        // The settings screen's pages (tabs): each page's first row (pageEntries = tabStates) and
        // its tab (basePageEntries = pageStates); the sources page's are also fields of their own.
        this.pageEntries = tabStates;
        this.basePageEntries = pageStates;
        this.sourcesEntry = (Callback3) tabStates.get("音源");
        this.sourcesCallback = historyFlow;
        this.panelState = (StateHolder) this.settingsState.getValue();
    }

    public final Map pageEntries;

    public final Map basePageEntries;

    public final Callback3 sourcesEntry;

    public final Callback3 sourcesCallback;

    /** The settings panel's focus state (the rows' shared hover/focus, ComposeUtils2.syncFocus). */
    public final StateHolder panelState;

    /**
     * Accepts null, which startRequest uses to clear the query.
     */
    public final void setSearchQuery(String query) {
        this.searchQuery.setValue(query);
    }

    /**
     * userKey.getClass() makes a null key throw NullPointerException. The first call for a key
     * creates and stores an Callback3, and later calls return that same instance.
     */
    public final Callback3 obtainUserChannel(String userKey) {
        userKey.getClass();
        LinkedHashMap hashMap = this.userChannels;
        Callback3 existing = (Callback3) hashMap.get(userKey);
        if (existing == null) {
            existing = new Callback3();
            hashMap.put(userKey, existing);
        }
        return existing;
    }

    /**
     * Searches navItems linearly by key. For example, "search" returns the search channel, while
     * an unknown key such as "settings", or a tab whose channel is null, falls back to
     * homeChannel.
     */
    public final Callback3 getNavigationChannel(String tabId) {
        tabId.getClass();
        List nav = this.navItems;
        Object selected = null;
        for (Object item : nav) {
            if (Objects2.areEqual(((NavTab) item).key, tabId)) {
                selected = item;
                break;
            }
        }
        NavTab navItem = (NavTab) selected;
        Callback3 channel = navItem != null && navItem.value != null ? (Callback3) navItem.value : this.homeChannel;
        return channel;
    }


    /**
     * Clears the pending request only when its id matches. After two startRequest calls (ids 1 and
     * 2), clearPendingIfMatches(1) leaves request 2 in place, so a late result for an older
     * request cannot wipe a newer one.
     */
    public final void clearPendingIfMatches(long id) {
        PendingRequest current = this.getPendingRequest();
        if (current != null && current.id == id) {
            this.setPendingRequest(null);
        }
    }


    /**
     * Works like obtainUserChannel but uses a separate map, so the same key used here and there
     * yields two distinct channels.
     */
    /** The content insets of the library's lists (the playlist sheet's): 12 dp at the edges and between rows. */
    public final ContentInsets insets = new EdgeDistances(12.0F, 12.0F);

    /** The requester of a list's first row (an artist page's track list: AlbumListItemContent mode 1). */
    public final Callback3 firstItemHandler = new Callback3();

    /** The requester of a detail page header's first button (PlaybackScreenLambda kind 1: play all, else the heart). */
    public final Callback3 actionHandler = new Callback3();

    /** The focus step each row stands for, by its key ("song:" + the song's key), as the rows composed last. */
    public final LinkedHashMap actionsByKey = new LinkedHashMap();

    /** The requester of the row keyed key: its task channel. */
    public final Action3 actionFor(String key) {
        return obtainTaskChannel(key);
    }

    public final Callback3 obtainTaskChannel(String key) {
        key.getClass();
        LinkedHashMap hashMap = this.taskChannels;
        Callback3 existing = (Callback3) hashMap.get(key);
        if (existing == null) {
            existing = new Callback3();
            hashMap.put(key, existing);
        }
        return existing;
    }


    /**
     * Priority order: readyFlow if active, then primaryFlow if active, otherwise fallbackFlow,
     * even when that one is inactive.
     */
    public final Callback3 selectActiveFlow() {
        if (this.readyFlow.isActive()) return this.readyFlow;
        if (this.primaryFlow.isActive()) return this.primaryFlow;
        return this.fallbackFlow;
    }


    /**
     * A null target throws here, and an unknown target triggers the home channel via
     * getNavigationChannel.
     */
    public final void navigate(String target) {
        target.getClass();
        this.getNavigationChannel(target).requestFocus();
    }

    public final StateValue<kotlin.Pair<Callback3, Integer>> getSettingsState() {
        return (StateValue) this.settingsState.getValue();
    }

    public final ListScrollState getScrollOffset() {
        return (ListScrollState) this.scrollOffset.getValue();
    }

    public final ListScrollState getLastSize() {
        return (ListScrollState) this.lastSize.getValue();
    }

    public final boolean isLoading() {
        return (Boolean) this.isLoading.getValue();
    }

    public final Callback3 getSleepTimerFlow() {
        return this.sleepTimerFlow;
    }

    public final PendingRequest getPendingRequest() {
        return (PendingRequest) this.pendingRequest.getValue();
    }

    public final ListScrollState getHomeList() {
        return this.homeList;
    }

    public final StateValue getDialogState() {
        return (StateValue) this.dialogState.getValue();
    }

    /** The cloud list's remembered (focus requester, index) selection: the dialog state's inner state. */
    public final StateValue<kotlin.Pair<Callback3, Integer>> getCloudState() {
        return (StateValue) this.dialogState.getValue();
    }

    /** The discover list's remembered (focus requester, index) selection, and the one it starts from. */
    public final MutableState<kotlin.Pair<Callback3, Integer>> discoverSelection = new StateHolder<>(null);

    public final MutableState<kotlin.Pair<Callback3, Integer>> discoverDefault = new StateHolder<>(null);

    /** The queue panel's remembered (focus requester, queue index) selection (PlaybackTask kind 0). */
    public final StateHolder<kotlin.Pair<Callback3, Integer>> pendingSelection = new StateHolder<>(null);

    public final ListScrollState getDragOffset() {
        return (ListScrollState) this.dragOffset.getValue();
    }

    public final ListScrollState getCloudList() {
        return this.cloudList;
    }

    public final Map getRouteCache() {
        return this.routeCache;
    }

    public final boolean isOnline() {
        return (Boolean) this.isOnline.getValue();
    }

    public final Job getSelectedItem() {
        return (Job) this.selectedItem.getValue();
    }

    public final Callback3 getStreamFlow() {
        return this.streamFlow;
    }

    public final StateValue<kotlin.Pair<Callback3, Integer>> getUserProfile() {
        return (StateValue) this.userProfile.getValue();
    }

    public final Callback3 getLyricsFlow() {
        return this.lyricsFlow;
    }


    /**
     * Returns false whenever the state is offline, whatever the query. When online, a null stored
     * query matches nothing, since query itself must be non-null.
     */
    public final boolean matchesSearchQuery(String query) {
        query.getClass();
        boolean online = (Boolean) this.isOnline.getValue();
        if (!online) return false;
        if (!Objects2.areEqual((String) this.searchQuery.getValue(), query)) return false;
        return true;
    }


    /**
     * The order matters. The query is cleared, the counter is incremented, and the new value
     * becomes the id of the request placed in the pending slot, replacing any earlier one.
     */
    public final void startRequest(PluginKey key) {
        this.setSearchQuery(null);
        LongValueState counter = this.requestCounter;
        counter.setValue(counter.getValue() + 1L);
        long newId = counter.getValue();
        this.setPendingRequest(new PendingRequest(newId, key));
    }

    public final void setLocked(boolean locked) {
        this.isLocked.setValue(locked);
    }

    public final void setPendingRequest(PendingRequest request) {
        this.pendingRequest.setValue(request);
    }

    public final void setPageIndex(int index) {
        this.pageIndex.setValue(index);
    }


    /** Focus requests queued for home; BACK on home works them off before it asks to exit. */
    public final java.util.ArrayList focusQueue = new java.util.ArrayList();

    /** Set when BACK left a screen for home: the next home composition resets its focus. */
    public final MutableState resetPending = new StateHolder(Boolean.FALSE);

    public final void setResetPending(boolean pending) {
        this.resetPending.setValue(pending);
    }

    /**
     * Gives the focus back to the route's place (its navigation channel): a Result, the Boolean
     * the focus request answered or the failure it threw.
     */
    public final Object restoreFocus(String route) {
        try {
            return Callback3.requestFocus(this.getNavigationChannel(route));
        } catch (Throwable e) {
            return new kotlin.Result.Failure(e);
        }
    }

    /** Where the home screen's focus goes back to: its grid, its side list and its header. */
    public final Callback3 gridFocus = new Callback3();

    public final Callback3 sideFocus = new Callback3();

    public final Callback3 headerFocus = new Callback3();

    /** The tab menu's home entry (the home tab's requester). */
    public final Callback3 getMenuFocus() {
        return this.homeChannel;
    }

    /** The home list's scroll state (ConfigSaver's pager). */
    public final ListScrollState getPagerState() {
        return this.homeList;
    }

    /** The tab asked for last (the shell's focus checks key on it). */
    public final Object selectedTab() {
        return pendingTab.getValue();
    }

    /** Whether the library is being edited (locked): home's focus check waits meanwhile. */
    public final boolean isEditing() {
        return Boolean.TRUE.equals(isLocked.getValue());
    }

    /** Whether the library is busy loading. */
    public final boolean isBusy() {
        return isLoading();
    }

    /**
     * ContentRouter's focus places: the focus requester each keyed item of a screen
     * registers under its key ("song:<id>", "recommend:<plugin>:<id>", "chart:<id>" ...), the key
     * of the item focused last, and the sheet (by its number) the focus went into last.
     */
    public final LinkedHashMap<String, Callback3> focusNodes = new LinkedHashMap<>();

    public final MutableState<String> focusedKey = new StateHolder<>(null);

    public final IntCell focusedSheetIndex = new IntCell(-1);

    /** The requester registered under key, made on first use. */
    public final Callback3 focusNode(String key) {
        Callback3 node = focusNodes.get(key);
        if (node == null) {
            node = new Callback3();
            focusNodes.put(key, node);
        }
        return node;
    }

    /** Marks the open sheet (its number) as the one the focus went into. */
    public final void focusSheet(int index) {
        focusedSheetIndex.setIntValue(index);
    }

    /** The focus of the tree these places live in (the activity's host sets it). */
    public FocusOwner focusOwner;

    /** Whether a shown node holds the focus (after a page closed, none does). */
    public final boolean hasFocus() {
        return focusOwner != null && focusOwner.focused != null && focusOwner.focused.attached;
    }

    /** Whether the focus went into the open sheet: a shown node holds it after the sheet's place took it. */
    public final boolean isSheetFocused() {
        return hasFocus();
    }

    /** Gives the focus to the tab's place in the tab bar. */
    public final void focusTab(String tab) {
        navigate(tab);
    }

    /** The default places: a page of a plugin, the plugins' search, an open sheet, an open chart, the loading line. */
    public final Callback3 pageFocus = new Callback3();

    public final Callback3 queryFocus = new Callback3();

    public final Callback3 sheetFocus = new Callback3();

    public final Callback3 chartFocus = new Callback3();
    /** The chart page's play-all button (PlaylistActionsContent). */
    public final Callback3 playFocus = new Callback3();

    public final Callback3 loadingTarget = new Callback3();

    public final Callback3 detailTarget = new Callback3();

    public final Callback3 searchTarget = new Callback3();

    public final Callback3 discoverPlace = new Callback3();

    /** The discover page's default place (discoverPlace) under the name SongListContent reads. */
    public final Callback3 defaultFocus = discoverPlace;

    /** A keyed item's focus place (focusNode) as SongListContent asks for it: invoke("chart:" + id). */
    public final Callback3 invoke(String key) {
        return focusNode(key);
    }

    /**
     * NavigationSyncRoutine's places: a list's or favourites' primary place, an embedded plugin
     * page's, an open playlist's; the plugins tab's places by tab and the library's by section
     * (the same maps as tabFocus and libraryTabFocus), the search query state and the job a
     * screen runs (its selected item).
     */
    public final Callback3 primaryTarget = new Callback3();

    public final Callback3 embeddedTarget = new Callback3();

    public final Callback3 playlistTarget = new Callback3();

    public final Map<String, Callback3> getPluginTargets() {
        return this.taskChannels;
    }

    public final Map<String, Callback3> getSectionTargets() {
        return this.userChannels;
    }

    public final Callback3 discoverTarget() {
        return discoverPlace;
    }

    public final MutableState getSearchQueryState() {
        return this.searchQuery;
    }

    public final Job getChildJob() {
        return getSelectedItem();
    }

    public final Callback3 searchFocus() {
        return searchTarget;
    }

    public final Callback3 discoverFocus() {
        return discoverPlace;
    }

    public final Callback3 loadingFocus() {
        return loadingTarget;
    }

    public final Callback3 detailFocus() {
        return detailTarget;
    }

    /** The plugins tab's places by its tabs, and the library's by its tabs (made on first use). */
    public final Map<String, Callback3> getTabFocus() {
        return this.taskChannels;
    }

    public final Map<String, Callback3> libraryTabFocus() {
        return this.userChannels;
    }

    /** The lists ContentRouter scrolls: the open sheet's, discover's (its charts), a plugin page's, the cloud list. */
    public final ListScrollState sheetListState() {
        return discoverDetailList;
    }

    public final ListScrollState getChartListState() {
        return discoverList;
    }

    /** The home list (HomeTabWaiter's name). */
    public final ListScrollState getListState() {
        return homeList;
    }

    public final ListScrollState homeListState() {
        return homeList;
    }

    public final ListScrollState pluginListState() {
        return detailList;
    }

    public final ListScrollState cloudListState() {
        return cloudList;
    }

    /** The artist sheet's album row, discover's recommended sheets, the library's subjects and its main list. */
    public final MutableState<ListScrollState> albumListState = new StateHolder<>(new ListScrollState(0, 0));

    public final MutableState<ListScrollState> recommendListState = new StateHolder<>(new ListScrollState(0, 0));

    public final MutableState<ListScrollState> subjectListState = new StateHolder<>(new ListScrollState(0, 0));

    private final ListScrollState libraryList = new ListScrollState(0, 0);

    public final ListScrollState libraryListState() {
        return libraryList;
    }

    /**
     * The song sheet's focus restore (ScreenRefreshCoroutine): the keyed items' requesters, the
     * places of the routes by name, the home tab when no window shows and the item focused last
     * in the content; an open page's default place is its pageFocus.
     */
    public final Map<String, Callback3> getFocusTargets() {
        return focusNodes;
    }

    public final Callback3 getSearchFocus() {
        return searchFocus();
    }

    public final Callback3 getDiscoverFocus() {
        return discoverFocus();
    }

    public final Callback3 getHomeFocus() {
        return getNavigationChannel("home");
    }

    public final Callback3 getLibraryFocus() {
        return getNavigationChannel("library");
    }

    public final Callback3 getPluginsFocus() {
        return getNavigationChannel("plugins");
    }

    public final Callback3 getDefaultFocus() {
        return pageFocus;
    }

    public final Callback3 getEmptyTarget() {
        return homeChannel;
    }

    public final Callback3 getContentTarget() {
        return focusNodes.get(focusedKey.getValue());
    }
}
