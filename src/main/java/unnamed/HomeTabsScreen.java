/*
 * Renders the home tab shell as a composable body: a bordered column holding a tab bar, an
 * optional caption, a weighted box whose content depends on the activity's current route, and a
 * focus helper, followed by a status message outside the column. Every callback handed to child
 * screens is built from the captured fields and cached in the composer's remembered slots, and is
 * rebuilt only when one of its key fields reports a change. The constructor only stores state; all
 * work happens in invoke, which receives a StatusData scope, the composer and a change bitmask.
 * Route, header, footer and the other state values are read fresh on each pass.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

/**
 * Implements the three-argument body function so it can be passed where a composable taking a
 * scope is expected; none of its fields can be reassigned after construction.
 */
public final class HomeTabsScreen implements ComposableBodyFunction {

    /**
     * Fields hold exactly what the constructor received; the State-typed ones are holders whose
     * getValue is called during invoke, so their contents can differ between passes while the
     * holder references stay fixed.
     */
    public final MainActivity activity;
    public final LibraryState uiState;
    public final boolean isSearchEnabled;
    public final Callback2 onSearch;
    public final Playlist onNavigate;
    public final String title;
    public final Callback2 onOpen;
    public final ReadOnlyState onSelect;
    public final String query;
    public final PlayerUiState viewModel;
    public final CoroutineScope onBack;
    public final ValueCallback onRefresh;
    public final MvPlaybackController navigator;
    public final boolean isCompact;
    public final ReadOnlyState selectedTab;
    public final PrismColors colors;
    /**
     * tabs and isLoading are read only by the focus helper near the end of invoke.
     */
    public final List tabs;
    public final boolean isLoading;
    /**
     * headerState and footerState must hold a SourceGroupData and a LibraryData, because invoke
     * casts their values without a type check; homeState and libraryState are also captured by
     * several remembered callbacks.
     */
    public final MutableState homeState;
    public final MutableState libraryState;
    public final MutableState headerState;
    public final MutableState footerState;
    public final List sections;
    public final PluginInfo discoverState;
    public final Callback3 pager;
    public final PluginInfo featured;
    public final List genres;
    public final List shelves;
    public final List banners;
    /**
     * columnCount and rowCount reach only the discover screen, pageSize only the library screen,
     * and maxItems both the library and default screens.
     */
    public final int columnCount;
    public final int rowCount;
    /**
     * expandedIds is passed by reference to every route's screen, so a change one screen makes to
     * it is seen by the others.
     */
    public final HashSet expandedIds;
    public final String searchHint;
    public final List filters;
    public final List sortOptions;
    public final int pageSize;
    public final int maxItems;
    public final Config libraryConfig;
    public final Helper libraryHelper;
    public final ValueCallback detailNavigator;
    public final Action onPlay;
    /**
     * invoke casts these values to AppUpdateState, Playlist, Map, Number, PlaylistType, Long and
     * Boolean in that order; a value of another type throws ClassCastException, and a null in
     * isOffline throws NullPointerException on unboxing.
     */
    public final MutableState tabCache;
    public final MutableState playerState;
    public final MutableState counts;
    public final ReadOnlyState scrollIndex;
    public final ReadOnlyState resources;
    public final MutableState timestamp;
    public final MutableState isOffline;

    /**
     * Stores each argument in its field with no copy or check, so collections such as expandedIds,
     * tabs and sections stay shared with the caller, and a null is only noticed when invoke
     * dereferences it.
     */
    public HomeTabsScreen(MainActivity activity, LibraryState uiState, boolean isSearchEnabled,
                   Callback2 onSearch, Playlist onNavigate, String title,
                   Callback2 onOpen, ReadOnlyState onSelect, String query,
                   PlayerUiState viewModel, CoroutineScope onBack,
                   ValueCallback onRefresh, MvPlaybackController navigator,
                   boolean isCompact, ReadOnlyState selectedTab, PrismColors colors,
                   List tabs, boolean isLoading, MutableState homeState, MutableState libraryState,
                   MutableState headerState, MutableState footerState, List sections,
                   PluginInfo discoverState, Callback3 pager, PluginInfo featured,
                   List genres, List shelves, List banners, int columnCount, int rowCount,
                   HashSet expandedIds, String searchHint, List filters, List sortOptions,
                   int pageSize, int maxItems, Config libraryConfig, Helper libraryHelper,
                   ValueCallback detailNavigator, Action onPlay,
                   MutableState tabCache, MutableState playerState,
                   MutableState counts, ReadOnlyState scrollIndex,
                   ReadOnlyState resources, MutableState timestamp,
                   MutableState isOffline) {
        this.activity = activity;
        this.uiState = uiState;
        this.isSearchEnabled = isSearchEnabled;
        this.onSearch = onSearch;
        this.onNavigate = onNavigate;
        this.title = title;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.query = query;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.navigator = navigator;
        this.isCompact = isCompact;
        this.selectedTab = selectedTab;
        this.colors = colors;
        this.tabs = tabs;
        this.isLoading = isLoading;
        this.homeState = homeState;
        this.libraryState = libraryState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.sections = sections;
        this.discoverState = discoverState;
        this.pager = pager;
        this.featured = featured;
        this.genres = genres;
        this.shelves = shelves;
        this.banners = banners;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.expandedIds = expandedIds;
        this.searchHint = searchHint;
        this.filters = filters;
        this.sortOptions = sortOptions;
        this.pageSize = pageSize;
        this.maxItems = maxItems;
        this.libraryConfig = libraryConfig;
        this.libraryHelper = libraryHelper;
        this.detailNavigator = detailNavigator;
        this.onPlay = onPlay;
        this.tabCache = tabCache;
        this.playerState = playerState;
        this.counts = counts;
        this.scrollIndex = scrollIndex;
        this.resources = resources;
        this.timestamp = timestamp;
        this.isOffline = isOffline;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        StatusData statusData = (StatusData) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int flags = changed;
        // When both bits of mask 6 are clear, the caller did not report whether statusData
        // changed, so the composer is asked and 4 (changed) or 2 (not changed) is merged in;
        // changed = 0 with an unchanged scope gives flags = 2.
        if ((changed & 6) == 0) {
            int statusFlag = composer.changed(statusData) ? 4 : 2;
            flags = changed | statusFlag;
        }
        // The second argument is false only when flags & 19 equals 18, e.g. flags = 18 gives 18,
        // while flags = 2 gives 2; when shouldRecompose returns false, skipToGroupEnd keeps the
        // previous output and nothing below runs.
        if (!composer.shouldRecompose(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The modifier is built inside out: fillSize(1.0F) first, then the glow border, then
        // withRadius with AuraUi.defaultRadius and 20.0F; reordering these calls changes which
        // layer wraps which.
        Modifier columnModifier = Objects2.withRadius(AuraUi.decorate(0, 1, composer, BoxLayout.fillSize(1.0F), true), AuraUi.defaultRadius, 20.0F);
        MeasurePolicy columnMeasure = CompositionUtils.rememberValue(ComposeUtils.ROOT_CONTEXT, Alignments.SCALE_CROP_START, composer, 0);
        long columnHashRaw = composer.compoundKeyHash;
        // Folds the 64-bit compound key hash into an int by XORing its high half into its low
        // half; a raw hash of 0x0000000100000002 shifted right by 32 is 1, the XOR gives
        // 0x0000000100000003, and the cast keeps the low 32 bits, 3.
        int columnKeyHash = (int) (columnHashRaw ^ columnHashRaw >>> 32);
        PersistentMap columnLocals = composer.currentLocalMap();
        Modifier columnRoot = Closeables.materialize(composer, columnModifier);
        // getClass() only dereferences ComposerDefaults.defaults, so a null there throws
        // NullPointerException before the node is opened.
        ComposerDefaults.defaults.getClass();
        // A fresh node is created while the composer is inserting new content, otherwise the node
        // from the previous pass is reused, so the setters below act on the node at this position
        // either way.
        composer.startRootNode();
        if (composer.inserting) {
            composer.createNode(ComposeConstants.SET_NODE);
        } else {
            composer.useNode();
        }
        // Writes the measure block, the current locals, the key hash and the root modifier onto
        // the column node; it stays open until the third endReplaceableGroup(true), just after the
        // focus helper.
        ComposerNodeUtils.setNodeValue(MediaHelper.ROW_LAYOUT, composer, columnMeasure);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, columnLocals);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, columnKeyHash);
        ComposerNodeUtils.startNode(composer);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, columnRoot);
        // The route is read here for the tab bar and read again for the effect and for the content
        // switch, so each use sees the activity's route at that moment.
        String route = this.activity.getScreenRoute();
        List navItems = this.uiState.navItems;
        // The tab bar is told a playlist exists whenever homeState holds a non-null value; the
        // cast to Playlist fails if it holds something else.
        boolean hasPlaylist = (Playlist) this.homeState.getValue() != null;
        boolean isReady = this.activity.getIsReady();
        // All nine inputs SearchActionCallback captures are keys. The bitwise | instead of || runs
        // every changed call on each pass, so the composer sees the same checks in the same order
        // whether or not an earlier one reported a change.
        boolean searchChanged = composer.changedBool(this.isSearchEnabled) | composer.changed(this.uiState)
                | composer.changed(this.onSearch) | composer.changedRef(this.onNavigate)
                | composer.changed(this.title) | composer.changed(this.onOpen)
                | composer.changed(this.onSelect) | composer.changed(this.query)
                | composer.changedRef(this.activity);
        // rememberedValue takes no key, so each remember block reads the slot at its own position;
        // the blocks in this method must keep their order.
        Object rememberedSearch = composer.rememberedValue();
        // EmptyMarker.marker marks a slot never filled before; every remember block below compares
        // against this one reference.
        EmptyMarker empty = EmptyMarker.marker;
        // Rebuilds on any key change or on the first pass, and updateRemembered stores the
        // instance so later passes reuse it.
        if (searchChanged || rememberedSearch == empty) {
            rememberedSearch = new SearchActionCallback(this.activity, this.isSearchEnabled, this.uiState, this.onSearch, this.onNavigate, this.title, this.onOpen, this.query, this.onSelect);
            composer.updateRemembered(rememberedSearch);
        }
        Action searchAction = (Action) rememberedSearch;
        // libraryState is handed to MultiTaskRunner but is not a key, so replacing only
        // libraryState keeps the old runner.
        boolean runnerChanged = composer.changed(this.uiState) | composer.changedRef(this.activity)
                | composer.changed(this.viewModel) | composer.changedRef(this.onBack);
        Object rememberedRunner = composer.rememberedValue();
        if (runnerChanged || rememberedRunner == empty) {
            rememberedRunner = new MultiTaskRunner(this.uiState, this.activity, this.viewModel, this.onBack, this.libraryState, 10);
            composer.updateRemembered(rememberedRunner);
        }
        ValueCallback taskRunner = (ValueCallback) rememberedRunner;
        // ActionCallback captures only uiState, so only a change to uiState rebuilds it.
        boolean uiStateChanged = composer.changed(this.uiState);
        Object rememberedAction = composer.rememberedValue();
        if (uiStateChanged || rememberedAction == empty) {
            rememberedAction = new ActionCallback(this.uiState, 2);
            composer.updateRemembered(rememberedAction);
        }
        ValueCallback stateAction = (ValueCallback) rememberedAction;
        // TabStateCallback captures libraryState without keying on it; its other five captured
        // fields are keys, and the default branch caches its own instance with last argument 0.
        boolean tabChanged = composer.changedRef(this.activity) | composer.changed(this.viewModel)
                | composer.changedRef(this.onBack) | composer.changed(this.uiState)
                | composer.changed(this.navigator);
        Object rememberedTab = composer.rememberedValue();
        if (tabChanged || rememberedTab == empty) {
            rememberedTab = new TabStateCallback(this.activity, this.viewModel, this.navigator, this.onBack, this.libraryState, this.uiState, 1);
            composer.updateRemembered(rememberedTab);
        }
        ValueCallback tabCallback = (ValueCallback) rememberedTab;
        // HomeStateCallback keys on all twelve fields it captures.
        boolean homeChanged = composer.changed(this.uiState) | composer.changedRef(this.activity)
                | composer.changedBool(this.isCompact) | composer.changed(this.onSearch)
                | composer.changed(this.selectedTab) | composer.changed(this.onOpen)
                | composer.changedBool(this.isSearchEnabled) | composer.changedRef(this.onNavigate)
                | composer.changed(this.title) | composer.changed(this.onSelect)
                | composer.changed(this.query) | composer.changedRef(this.onBack);
        Object rememberedHome = composer.rememberedValue();
        if (homeChanged || rememberedHome == empty) {
            rememberedHome = new HomeStateCallback(this.uiState, this.activity, this.isCompact, this.onSearch, this.onOpen, this.onBack, this.selectedTab, this.isSearchEnabled, this.onNavigate, this.title, this.query, this.onSelect);
            composer.updateRemembered(rememberedHome);
        }
        Action homeAction = (Action) rememberedHome;
        // HeaderCallback captures only uiState, so that is its only key.
        boolean headerChanged = composer.changed(this.uiState);
        Object rememberedHeader = composer.rememberedValue();
        if (headerChanged || rememberedHeader == empty) {
            rememberedHeader = new HeaderCallback(this.uiState, 1);
            composer.updateRemembered(rememberedHeader);
        }
        Action headerAction = (Action) rememberedHeader;
        // The tab bar receives the route read at the top, the navigation items, the six cached
        // callbacks, onRefresh as given, and the playlist and readiness flags.
        PlaylistScreens.renderTabScreen(route, navItems, searchAction, taskRunner, this.onRefresh, stateAction, tabCallback, hasPlaylist, homeAction, headerAction, isReady, composer, 0);
        Modifier modifierFactory = Modifier.INSTANCE;
        // Binds a padding modifier from Modifier.INSTANCE before the caption and content
        // box are emitted.
        UiHelpers.bindCompositionState(composer, BoxLayout.padded(modifierFactory, 18.0F));
        String headline = ((SourceGroupData) this.headerState.getValue()).error;
        // The caption is emitted only when the header headline or the footer subtitle is non-null;
        // the other branch opens and closes an empty group under a different key, so switching
        // between the cases replaces the caption's slots instead of reusing them.
        if (headline == null && ((LibraryData) this.footerState.getValue()).error == null) {
            composer.startReplaceableGroup(1572039894);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(1611143728);
            // Prefer the header's headline, then the footer's subtitle.
            String caption = ((SourceGroupData) this.headerState.getValue()).error;
            if (caption == null) {
                caption = ((LibraryData) this.footerState.getValue()).error;
                if (caption == null) {
                    // The empty string is the last fallback if both values read in this branch are
                    // null, since the states are read again here rather than reusing the earlier
                    // check.
                    caption = "";
                }
            }
            // The caption is drawn at TextUnits.sp(12) in colors.contrastColor, with 8.0F passed in
            // the fourth position of paddingValues.
            long fontSize = TextUnits.sp(12);
            long color = this.colors.contrastColor;
            TextComposable.text(caption, Objects2.paddingValues(modifierFactory, 0.0F, 0.0F, 0.0F, 8.0F, 7), color, fontSize, null, null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3120, 3072, 122864);
            composer.endReplaceableGroup(false);
        }
        // The outer content box is weighted with 1.0F in the column and aligned top-start; its
        // node is opened the same way as the column's.
        Modifier boxModifier = ComposableLambda.wrapContent(BoxLayout.weighted(new WeightModifier(1.0F, true), 1.0F));
        Alignment topStart = Alignments.ALIGN_TOP_START;
        SampleReader boxMeasureBlock = ProviderDefaults.rememberBox(topStart, false);
        long boxHashRaw = composer.compoundKeyHash;
        int boxKeyHash = (int) (boxHashRaw ^ boxHashRaw >>> 32);
        PersistentMap boxLocals = composer.currentLocalMap();
        Modifier boxRoot = Closeables.materialize(composer, boxModifier);
        composer.startRootNode();
        if (composer.inserting) {
            composer.createNode(ComposeConstants.SET_NODE);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.setNodeValue(MediaHelper.ROW_LAYOUT, composer, boxMeasureBlock);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, boxLocals);
        // The key hash is set through NodeKeyHelper here, under the same BUFFER_SIZE_MAX key the
        // column used with setNodeValue.
        NodeKeyHelper.setCompoundKeyHash(boxKeyHash, composer, UiNode.SET, composer);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, boxRoot);
        String effectRoute = this.activity.getScreenRoute();
        // SourceFetchCoroutine is rebuilt only when activity or uiState changes, then handed to
        // setContent with effectRoute, the route read just before.
        boolean effectChanged = composer.changedRef(this.activity) | composer.changed(this.uiState);
        Object rememberedEffect = composer.rememberedValue();
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new SourceFetchCoroutine(this.activity, this.uiState, null, 9);
            composer.updateRemembered(rememberedEffect);
        }
        ComposeUtils.setContent((SuspendFunction) rememberedEffect, composer, effectRoute);
        // An inner box fills the outer one; the routed screen is emitted inside it.
        Modifier contentModifier = BoxLayout.fillSize(1.0F);
        SampleReader contentMeasureBlock = ProviderDefaults.rememberBox(topStart, false);
        long contentHashRaw = composer.compoundKeyHash;
        int contentKeyHash = (int) (contentHashRaw ^ contentHashRaw >>> 32);
        PersistentMap contentLocals = composer.currentLocalMap();
        Modifier contentRoot = Closeables.materialize(composer, contentModifier);
        composer.startRootNode();
        if (composer.inserting) {
            composer.createNode(ComposeConstants.SET_NODE);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.setNodeValue(MediaHelper.ROW_LAYOUT, composer, contentMeasureBlock);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, contentLocals);
        NodeKeyHelper.setCompoundKeyHash(contentKeyHash, composer, UiNode.SET, composer);
        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, contentRoot);
        String screen = this.activity.getScreenRoute();
        // Dispatches on the route's hash code and then confirms with equals, because two different
        // strings can share a hash; a hash match whose equals fails breaks out of the switch and
        // lands in the default screen, just like an unknown route.
        int screenHash = screen.hashCode();
        screens: {
            switch (screenHash) {
                case -906336856: {
                    if (!screen.equals("search")) {
                        break;
                    }
                    // Each route opens its own replaceable group with a distinct key, so a route
                    // change discards the previous screen's remembered callbacks instead of
                    // reading them as the wrong type; this keeps the casts through
                    // FunctionReference and ItemContent valid.
                    composer.startReplaceableGroup(1155966372);
                    // headerState and footerState are read on every pass, so the search screen
                    // gets the current items and candidates.
                    List items = ((SourceGroupData) this.headerState.getValue()).plugins;
                    LibraryData candidates = (LibraryData) this.footerState.getValue();
                    boolean playerChanged = composer.changed(this.viewModel);
                    Object rememberedPlayer = composer.rememberedValue();
                    if (playerChanged || rememberedPlayer == empty) {
                        rememberedPlayer = new PlayerCallback(this.viewModel, 1);
                        composer.updateRemembered(rememberedPlayer);
                    }
                    ItemContent itemContent = (ItemContent) (FunctionReference) rememberedPlayer;
                    Objects2.renderSearchScreen(this.activity, items, this.sections, this.searchHint, candidates, this.expandedIds, this.pager, this.uiState, this.viewModel, itemContent, composer, 0);
                    composer.endReplaceableGroup(false);
                    // break screens leaves the labeled block, skipping the default screen that
                    // follows the switch.
                    break screens;
                }
                case 3208415:
                    if (screen.equals("home")) {
                        composer.startReplaceableGroup(1155872199);
                        SourceGroupData header = (SourceGroupData) this.headerState.getValue();
                        LibraryData candidates = (LibraryData) this.footerState.getValue();
                        AppUpdateState updateState = (AppUpdateState) this.tabCache.getValue();
                        Playlist playlist = (Playlist) this.playerState.getValue();
                        Object rememberedHomeSetter = composer.rememberedValue();
                        // These three setters are cached with no keys, so each is built once per
                        // slot and keeps the homeState, libraryState or playerState holder it
                        // first received.
                        if (rememberedHomeSetter == empty) {
                            rememberedHomeSetter = new StateValueSetter(this.homeState, 3);
                            composer.updateRemembered(rememberedHomeSetter);
                        }
                        ValueCallback homeSetter = (ValueCallback) rememberedHomeSetter;
                        Object rememberedLibrarySetter = composer.rememberedValue();
                        if (rememberedLibrarySetter == empty) {
                            rememberedLibrarySetter = new StateValueSetter(this.libraryState, 2);
                            composer.updateRemembered(rememberedLibrarySetter);
                        }
                        ValueCallback librarySetter = (ValueCallback) rememberedLibrarySetter;
                        Object rememberedReset = composer.rememberedValue();
                        if (rememberedReset == empty) {
                            rememberedReset = new ResetCallback(this.playerState, 23);
                            composer.updateRemembered(rememberedReset);
                        }
                        Action playerReset = (Action) rememberedReset;
                        // This ActivityCallback captures viewModel, while the library branch
                        // builds one from uiState; each keys on activity plus the field it
                        // captures.
                        boolean activityChanged = composer.changed(this.viewModel) | composer.changedRef(this.activity);
                        Object rememberedActivity = composer.rememberedValue();
                        if (activityChanged || rememberedActivity == empty) {
                            rememberedActivity = new ActivityCallback(this.viewModel, this.activity);
                            composer.updateRemembered(rememberedActivity);
                        }
                        ValueCallback activityCallback = (ValueCallback) (FunctionReference) rememberedActivity;
                        // DiscoveryResetAction captures libraryState without keying on it; the
                        // home, library and discover branches each cache their own instance,
                        // differing only in the last argument.
                        boolean discoveryChanged = composer.changedRef(this.activity) | composer.changedRef(this.onBack) | composer.changed(this.uiState);
                        Object rememberedDiscovery = composer.rememberedValue();
                        if (discoveryChanged || rememberedDiscovery == empty) {
                            rememberedDiscovery = new DiscoveryResetAction(this.activity, this.onBack, this.libraryState, this.uiState, 1);
                            composer.updateRemembered(rememberedDiscovery);
                        }
                        Action discoveryReset = (Action) (FunctionReference) rememberedDiscovery;
                        // The focus function uses the same nine keys as the search action near the
                        // top; a second instance with last argument 1 is cached after the content
                        // boxes close.
                        boolean focusChanged = composer.changedBool(this.isSearchEnabled) | composer.changed(this.uiState)
                                | composer.changed(this.onSearch) | composer.changedRef(this.onNavigate)
                                | composer.changed(this.title) | composer.changed(this.onOpen)
                                | composer.changed(this.onSelect) | composer.changed(this.query)
                                | composer.changedRef(this.activity);
                        Object rememberedFocus = composer.rememberedValue();
                        if (focusChanged || rememberedFocus == empty) {
                            rememberedFocus = new EntryFocusFunction(this.isSearchEnabled, this.uiState, this.onSearch, this.onNavigate, this.title, this.onOpen, this.query, this.activity, this.onSelect, 0);
                            composer.updateRemembered(rememberedFocus);
                        }
                        // Home is the only branch that reads tabCache and playerState, and it
                        // casts the cached focus function at the call site.
                        Objects2.renderHomeScreen(this.activity, header, this.sections, this.discoverState, candidates, updateState, this.isSearchEnabled, this.pager, this.uiState, this.viewModel, playlist, homeSetter, librarySetter, playerReset, activityCallback, discoveryReset,
                                (ValueCallback) (FunctionReference) rememberedFocus, composer, 0);
                        composer.endReplaceableGroup(false);
                        break screens;
                    }
                    break;
                case 166208699: {
                    if (!screen.equals("library")) {
                        break;
                    }
                    composer.startReplaceableGroup(1155990575);
                    List items = ((SourceGroupData) this.headerState.getValue()).plugins;
                    // counts must hold a Map and scrollIndex any Number; intValue truncates, so a
                    // Long of 5000000000 would arrive as 705032704.
                    Map countMap = (Map) this.counts.getValue();
                    int scrollPosition = ((Number) this.scrollIndex.getValue()).intValue();
                    LibraryData candidates = (LibraryData) this.footerState.getValue();
                    // ConfigCallback keys only on libraryConfig and libraryHelper; the default
                    // branch caches a second one with last argument 1.
                    boolean configChanged = composer.changed(this.libraryConfig) | composer.changedRef(this.libraryHelper);
                    Object rememberedConfig = composer.rememberedValue();
                    if (configChanged || rememberedConfig == empty) {
                        rememberedConfig = new ConfigCallback(this.libraryConfig, this.libraryHelper, 0);
                        composer.updateRemembered(rememberedConfig);
                    }
                    Action configAction = (Action) (FunctionReference) rememberedConfig;
                    boolean activityChanged = composer.changed(this.uiState) | composer.changedRef(this.activity);
                    Object rememberedActivity = composer.rememberedValue();
                    if (activityChanged || rememberedActivity == empty) {
                        rememberedActivity = new ActivityCallback(this.uiState, this.activity);
                        composer.updateRemembered(rememberedActivity);
                    }
                    ValueCallback activityCallback = (ValueCallback) (FunctionReference) rememberedActivity;
                    boolean closeChanged = composer.changedRef(this.activity) | composer.changed(this.uiState);
                    Object rememberedClose = composer.rememberedValue();
                    if (closeChanged || rememberedClose == empty) {
                        // ClosePlaylistTableAction also captures homeState and playerState but
                        // keys only on activity and uiState.
                        rememberedClose = new ClosePlaylistTableAction(this.activity, this.uiState, this.homeState, this.playerState, 0);
                        composer.updateRemembered(rememberedClose);
                    }
                    Action closeAction = (Action) (FunctionReference) rememberedClose;
                    boolean discoveryChanged = composer.changedRef(this.activity) | composer.changedRef(this.onBack) | composer.changed(this.uiState);
                    Object rememberedDiscovery = composer.rememberedValue();
                    if (discoveryChanged || rememberedDiscovery == empty) {
                        rememberedDiscovery = new DiscoveryResetAction(this.activity, this.onBack, this.libraryState, this.uiState, 0);
                        composer.updateRemembered(rememberedDiscovery);
                    }
                    Action discoveryReset = (Action) (FunctionReference) rememberedDiscovery;
                    // LibraryConfigAction and LibraryCallback share five keys; LibraryCallback
                    // adds viewModel, which only it captures.
                    boolean libraryConfigChanged = composer.changedRef(this.activity) | composer.changed(this.libraryConfig)
                            | composer.changedRef(this.libraryHelper) | composer.changedRef(this.onBack)
                            | composer.changed(this.uiState);
                    Object rememberedLibraryConfig = composer.rememberedValue();
                    if (libraryConfigChanged || rememberedLibraryConfig == empty) {
                        rememberedLibraryConfig = new LibraryConfigAction(this.activity, this.onBack, this.libraryConfig, this.libraryHelper, this.uiState, 0);
                        composer.updateRemembered(rememberedLibraryConfig);
                    }
                    Action libraryConfigAction = (Action) (FunctionReference) rememberedLibraryConfig;
                    boolean libraryChanged = composer.changedRef(this.activity) | composer.changed(this.viewModel)
                            | composer.changed(this.libraryConfig) | composer.changedRef(this.libraryHelper)
                            | composer.changedRef(this.onBack) | composer.changed(this.uiState);
                    Object rememberedLibrary = composer.rememberedValue();
                    if (libraryChanged || rememberedLibrary == empty) {
                        rememberedLibrary = new LibraryCallback(this.activity, this.viewModel, this.onBack, this.libraryConfig, this.libraryHelper, this.uiState, 0);
                        composer.updateRemembered(rememberedLibrary);
                    }
                    Action libraryAction = (Action) (FunctionReference) rememberedLibrary;
                    boolean playerChanged = composer.changed(this.viewModel);
                    Object rememberedPlayer = composer.rememberedValue();
                    if (playerChanged || rememberedPlayer == empty) {
                        rememberedPlayer = new PlayerCallback(this.viewModel, 2);
                        composer.updateRemembered(rememberedPlayer);
                    }
                    ItemContent itemContent = (ItemContent) (FunctionReference) rememberedPlayer;
                    // filters, sortOptions, onSearch, pageSize, maxItems and detailNavigator go
                    // straight from fields to the library screen.
                    Objects2.renderLibraryScreen(this.activity, items, this.filters, this.sortOptions, countMap, this.onSearch, scrollPosition, candidates, this.expandedIds, this.pageSize, this.maxItems, this.pager, this.uiState, this.viewModel, configAction, this.detailNavigator, activityCallback, closeAction, discoveryReset, libraryConfigAction, libraryAction, itemContent, composer, 0);
                    composer.endReplaceableGroup(false);
                    break screens;
                }
                case 273184745: {
                    if (!screen.equals("discover")) {
                        break;
                    }
                    composer.startReplaceableGroup(1155914342);
                    List items = ((SourceGroupData) this.headerState.getValue()).plugins;
                    LibraryData candidates = (LibraryData) this.footerState.getValue();
                    boolean discoveryChanged = composer.changedRef(this.activity) | composer.changedRef(this.onBack) | composer.changed(this.uiState);
                    Object rememberedDiscovery = composer.rememberedValue();
                    if (discoveryChanged || rememberedDiscovery == empty) {
                        rememberedDiscovery = new DiscoveryResetAction(this.activity, this.onBack, this.libraryState, this.uiState, 2);
                        composer.updateRemembered(rememberedDiscovery);
                    }
                    Action discoveryReset = (Action) (FunctionReference) rememberedDiscovery;
                    // This ContentCallback captures libraryState and the default branch's captures
                    // homeState; both rebuild only when activity changes.
                    boolean activityChanged = composer.changedRef(this.activity);
                    Object rememberedContent = composer.rememberedValue();
                    if (activityChanged || rememberedContent == empty) {
                        rememberedContent = new ContentCallback(this.activity, this.libraryState, 2);
                        composer.updateRemembered(rememberedContent);
                    }
                    Action contentAction = (Action) (FunctionReference) rememberedContent;
                    // ResetCallback on libraryState has no keys, so it is built once for this
                    // slot.
                    Object rememberedReset = composer.rememberedValue();
                    if (rememberedReset == empty) {
                        rememberedReset = new ResetCallback(this.libraryState, 24);
                        composer.updateRemembered(rememberedReset);
                    }
                    Action resetAction = (Action) rememberedReset;
                    boolean playerChanged = composer.changed(this.viewModel);
                    Object rememberedPlayer = composer.rememberedValue();
                    if (playerChanged || rememberedPlayer == empty) {
                        rememberedPlayer = new PlayerCallback(this.viewModel, 0);
                        composer.updateRemembered(rememberedPlayer);
                    }
                    ItemContent playerContent = (ItemContent) (FunctionReference) rememberedPlayer;
                    // SearchCallback is the only callback in this branch cast straight to
                    // ItemContent without passing through FunctionReference.
                    boolean searchCallbackChanged = composer.changedRef(this.activity) | composer.changed(this.viewModel) | composer.changed(this.uiState);
                    Object rememberedSearchCallback = composer.rememberedValue();
                    if (searchCallbackChanged || rememberedSearchCallback == empty) {
                        rememberedSearchCallback = new SearchCallback(this.activity, this.viewModel, this.uiState);
                        composer.updateRemembered(rememberedSearchCallback);
                    }
                    ItemContent searchContent = (ItemContent) rememberedSearchCallback;
                    // Discover is the only screen given onBack directly, along with featured,
                    // genres, shelves, banners, columnCount and rowCount.
                    ComposeUtils.renderDiscoverScreen(this.activity, items, this.featured, this.discoverState, this.genres, this.shelves, this.banners, this.columnCount, this.rowCount, candidates, this.expandedIds, this.pager, this.uiState, this.viewModel, this.onBack, discoveryReset, contentAction, resetAction, playerContent, searchContent, composer, 0);
                    composer.endReplaceableGroup(false);
                    break screens;
                }
                default:
                    break;
            }
            // Any other route falls through to the default screen.
            composer.startReplaceableGroup(1156044775);
            SourceGroupData header = (SourceGroupData) this.headerState.getValue();
            String selection = (String) this.onSelect.getValue();
            PlaylistType playlistType = (PlaylistType) this.resources.getValue();
            int scrollPosition = ((Number) this.scrollIndex.getValue()).intValue();
            LibraryData candidates = (LibraryData) this.footerState.getValue();
            AppUpdateState updateState = (AppUpdateState) this.tabCache.getValue();
            // timestamp may hold null, which the Long cast lets through; isOffline must hold a
            // non-null Boolean, since unboxing a null throws NullPointerException.
            Long time = (Long) this.timestamp.getValue();
            boolean offline = (Boolean) this.isOffline.getValue();
            boolean configChanged = composer.changed(this.libraryConfig) | composer.changedRef(this.libraryHelper);
            Object rememberedConfig = composer.rememberedValue();
            if (configChanged || rememberedConfig == empty) {
                rememberedConfig = new ConfigCallback(this.libraryConfig, this.libraryHelper, 1);
                composer.updateRemembered(rememberedConfig);
            }
            Action configAction = (Action) (FunctionReference) rememberedConfig;
            // ListCallback receives the isOffline holder itself rather than the offline value read
            // above, so it is not rebuilt when that value changes; it keys only on activity and
            // discoverState.
            boolean listChanged = composer.changedRef(this.activity) | composer.changedRef(this.discoverState);
            Object rememberedList = composer.rememberedValue();
            if (listChanged || rememberedList == empty) {
                rememberedList = new ListCallback(this.activity, this.isOffline, this.discoverState);
                composer.updateRemembered(rememberedList);
            }
            Action listAction = (Action) (FunctionReference) rememberedList;
            boolean activityChanged = composer.changedRef(this.activity);
            Object rememberedContent = composer.rememberedValue();
            if (activityChanged || rememberedContent == empty) {
                rememberedContent = new ContentCallback(this.activity, this.homeState, 1);
                composer.updateRemembered(rememberedContent);
            }
            Action contentAction = (Action) (FunctionReference) rememberedContent;
            boolean defaultTabChanged = composer.changedRef(this.activity) | composer.changed(this.viewModel)
                    | composer.changedRef(this.onBack) | composer.changed(this.uiState)
                    | composer.changed(this.navigator);
            Object rememberedDefaultTab = composer.rememberedValue();
            if (defaultTabChanged || rememberedDefaultTab == empty) {
                rememberedDefaultTab = new TabStateCallback(this.activity, this.viewModel, this.navigator, this.onBack, this.libraryState, this.uiState, 0);
                composer.updateRemembered(rememberedDefaultTab);
            }
            ValueCallback defaultTabCallback = (ValueCallback) rememberedDefaultTab;
            boolean playerChanged = composer.changed(this.viewModel);
            Object rememberedPlayer = composer.rememberedValue();
            if (playerChanged || rememberedPlayer == empty) {
                rememberedPlayer = new PlayerCallback(this.viewModel, 3);
                composer.updateRemembered(rememberedPlayer);
            }
            ItemContent itemContent = (ItemContent) (FunctionReference) rememberedPlayer;
            // The default screen is the only one given onPlay, the onSelect value, resources,
            // timestamp and the offline flag.
            Objects2.renderDefaultScreen(this.activity, header, this.sections, selection, this.onOpen, playlistType, scrollPosition, this.query, candidates, this.expandedIds, updateState, time, offline, this.maxItems, this.pager, this.uiState, this.viewModel, configAction, this.detailNavigator, this.onPlay, listAction, contentAction, defaultTabCallback, itemContent, composer, 0);
            composer.endReplaceableGroup(false);
        }
        // These two calls close the inner and outer content boxes, innermost first; the column
        // stays open for the focus helper.
        composer.endReplaceableGroup(true);
        composer.endReplaceableGroup(true);
        // selectedTab is read after the content boxes close, so the focus helper gets its value
        // for this pass.
        String selectedValue = (String) this.selectedTab.getValue();
        boolean focusChanged = composer.changedBool(this.isSearchEnabled) | composer.changed(this.uiState)
                | composer.changed(this.onSearch) | composer.changedRef(this.onNavigate)
                | composer.changed(this.title) | composer.changed(this.onOpen)
                | composer.changed(this.onSelect) | composer.changed(this.query)
                | composer.changedRef(this.activity);
        Object rememberedFocus = composer.rememberedValue();
        if (focusChanged || rememberedFocus == empty) {
            rememberedFocus = new EntryFocusFunction(this.isSearchEnabled, this.uiState, this.onSearch, this.onNavigate, this.title, this.onOpen, this.query, this.activity, this.onSelect, 1);
            composer.updateRemembered(rememberedFocus);
        }
        ValueCallback focusCallback = (ValueCallback) (FunctionReference) rememberedFocus;
        // The focus helper is the column's last child and the only user of tabs and isLoading.
        FocusChecks.applyFocus(this.activity, this.uiState, this.viewModel, this.tabs, this.isLoading, this.isCompact, this.onSearch, this.onOpen, selectedValue, this.onBack, focusCallback, composer, 0);
        // Closes the column, so the status message below is emitted outside it.
        composer.endReplaceableGroup(true);
        // The two SystemSection actions key only on activity and differ only in their last
        // argument.
        boolean firstActionChanged = composer.changedRef(this.activity);
        Object rememberedFirst = composer.rememberedValue();
        if (firstActionChanged || rememberedFirst == empty) {
            rememberedFirst = new SystemSection(this.activity, 19);
            composer.updateRemembered(rememberedFirst);
        }
        Action firstAction = (Action) rememberedFirst;
        boolean secondActionChanged = composer.changedRef(this.activity);
        Object rememberedSecond = composer.rememberedValue();
        if (secondActionChanged || rememberedSecond == empty) {
            rememberedSecond = new SystemSection(this.activity, 20);
            composer.updateRemembered(rememberedSecond);
        }
        // flags & 14 forwards bits 1 to 3 of flags, which include the scope's change bits set at
        // the top.
        AuraUi.StatusMessage(statusData, firstAction, (Action) rememberedSecond, composer, flags & 14);
        return Unit.INSTANCE;
    }

}
