/*
 * Serves as one of two callbacks, selected by state. With state 0 it handles a request to switch
 * to a route string. With state 1 it fills a lazy list scope for a JSON item with a header, one
 * row per tag and an optional trailing chevron. Each constructor fixes state and stores its
 * arguments in the same Object fields, so a field's real type depends on which constructor ran,
 * and invoke casts them back per branch. Route handling first tears down in-flight work and
 * transient search state, then either reopens a cached home playlist or records the new mode and
 * launches a navigation coroutine on the shared scope.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class SectionNavigator implements ValueCallback {
    /**
     * 0 selects route navigation and 1 selects list building; any value other than 0 takes the
     * list branch of invoke.
     */
    public final int state;
    public final Object viewModel;
    public final Object store;
    public final Object activity;
    public final Object libraryState;
    public final Object pluginsState;
    public final Object playbackState;
    public final Object downloadQueue;
    public final Object pendingState;
    public final Object options;
    public final Object section;
    public final Object listener;
    public final boolean autoPlay;
    public final MutableState loadingState;
    public final MutableState homeState;
    public final CoroutineScope scope;
    public final String sourceUrl;

    /**
     * State-0 constructor: browseFilter lands in options, section in section, and animState in
     * listener.
     */
    public SectionNavigator(LibraryState mainScreenState, PlayerUiState playerUiState, MainActivity mainActivity, Callback2 libraryCallback, Callback2 pluginsCallback, Helper helper, Config config, CoroutineScope scope, MutableState loadingState, MutableState homeState, MutableState pendingState, boolean autoPlay, Playlist browseFilter, String sourceUrl, String section, ReadOnlyState animState) {
        this.state = 0;
        this.viewModel = mainScreenState;
        this.store = playerUiState;
        this.activity = mainActivity;
        this.libraryState = libraryCallback;
        this.pluginsState = pluginsCallback;
        this.playbackState = helper;
        this.downloadQueue = config;
        this.scope = scope;
        this.loadingState = loadingState;
        this.homeState = homeState;
        this.pendingState = pendingState;
        this.autoPlay = autoPlay;
        this.options = browseFilter;
        this.sourceUrl = sourceUrl;
        this.section = section;
        this.listener = animState;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object arg) {
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        Object listenerRef = this.listener;
        Object sectionRef = this.section;
        Object optionsRef = this.options;
        Object pendingRef = this.pendingState;
        Object downloadQueueRef = this.downloadQueue;
        Object playbackRef = this.playbackState;
        Object pluginsRef = this.pluginsState;
        Object libraryRef = this.libraryState;
        Object activityRef = this.activity;
        Object storeRef = this.store;
        Object viewModelRef = this.viewModel;
        switch (i) {
            case 0:
                LibraryState mainScreenState = (LibraryState) viewModelRef;
                PlayerUiState playerUiState = (PlayerUiState) storeRef;
                MainActivity mainActivity = (MainActivity) activityRef;
                Callback2 libraryCallback = (Callback2) libraryRef;
                Callback2 pluginsCallback = (Callback2) pluginsRef;
                Helper helper = (Helper) playbackRef;
                Config config = (Config) downloadQueueRef;
                MutableState pending = (MutableState) pendingRef;
                Playlist browseFilter = (Playlist) optionsRef;
                String sectionName = (String) sectionRef;
                ReadOnlyState animState = (ReadOnlyState) listenerRef;
                String route = (String) arg;
                // Forces a NullPointerException on a null route before any state is torn down.
                route.getClass();
                Job loadJob = mainScreenState.getSelectedItem();
                StateHolder stateHolder = (StateHolder) mainScreenState.pendingLibrary;
                // Cancels any earlier load job before the reset, so a new route never starts while
                // it is still running.
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                mainScreenState.setLocked(false);
                mainScreenState.setPendingRequest(null);
                mainScreenState.setSearchQuery(null);
                playerUiState.setAnchorHandle(null);
                if (route.equals("discover")) {
                    BitmapLoader.resetDiscoveryRoot(mainActivity, this.scope, this.loadingState, mainScreenState);
                }
                // Re-selecting library while already on it, with a library callback present,
                // clears settings and results and resets the volume source and plugin configs; the
                // plugins case below does the same without the volume source reset.
                if (route.equals("library") && Objects2.areEqual(mainActivity.getScreenRoute(), "library") && libraryCallback != null) {
                    mainScreenState.getSettingsState().setValue(null);
                    stateHolder.setValue(null);
                    mainActivity.getVolumeSource().reset();
                    mainActivity.getPluginConfigs().reset(false);
                }
                if (route.equals("plugins") && Objects2.areEqual(mainActivity.getScreenRoute(), "plugins") && pluginsCallback != null) {
                    mainScreenState.getSettingsState().setValue(null);
                    stateHolder.setValue(null);
                    mainActivity.getPluginConfigs().reset(false);
                }
                // A non-null playlist in homeState marks a cached home view; choosing home then
                // reopens it through openHome and skips the rest, including the currentMode
                // update.
                MutableState home = this.homeState;
                Playlist value = (Playlist) home.getValue();
                if (route.equals("home") && value != null) {
                    BitmapLoader.openHome(mainActivity, home, pending, value);
                } else {
                    home.setValue(null);
                    this.loadingState.setValue(Boolean.FALSE);
                    // Captured before currentMode changes; for example, a current route of library
                    // with route library gives true, which lets the reselect check below run,
                    // while discover to library gives false.
                    boolean sameRoute = Objects2.areEqual(mainActivity.getScreenRoute(), route);
                    mainActivity.screenRouteState.setValue(route);
                    // When canNavigate returns false, the mode has still changed but no coroutine
                    // starts.
                    if (BitmapLoader.shouldAutoFocus(config, helper)) {
                        PlayerConfigs.sync(config, helper);
                        boolean autoPlay = this.autoPlay;
                        String sourceUrl = this.sourceUrl;
                        // On a reselect, an enabled handler from reselectAction ends the call
                        // without launching a new navigation job.
                        if (sameRoute) {
                            Callback3 handler = BitmapLoader.entryFocus(autoPlay, mainScreenState, libraryCallback, browseFilter, sourceUrl, pluginsCallback, sectionName, mainActivity, animState, route);
                            if (handler != null && Callback3.requestFocus(handler)) {
                                return unit;
                            }
                        }
                        // The job is launched on the shared scope and stored in selectedItem.
                        Job job = CoroutineLauncher.launch(this.scope, null, null, new NavigationCoroutine(route, mainScreenState, mainActivity, config, helper, autoPlay, libraryCallback, browseFilter, sourceUrl, pluginsCallback, sectionName, animState, null), 3);
                        mainScreenState.selectedItem.setValue(job);
                    }
                }
                return unit;
            // State-1 branch: the Object fields here hold the list-building arguments given to the
            // second constructor.
            default:
                JSONObject item = (JSONObject) viewModelRef;
                List tags = (List) storeRef;
                ValueCallback onLoad = (ValueCallback) activityRef;
                Callback3 onSelect = (Callback3) libraryRef;
                Modifier modifier = (Modifier) pluginsRef;
                Callback3 handler2 = (Callback3) playbackRef;
                Callback3 handler3 = (Callback3) downloadQueueRef;
                Callback3 handler4 = (Callback3) pendingRef;
                Map options = (Map) optionsRef;
                Map favoredIds = (Map) sectionRef;
                List playlists = (List) listenerRef;
                ListScope listScope = (ListScope) arg;
                listScope.getClass();
                // optString yields an empty string when the key is missing, so isEmptyId is true
                // both for an absent id and an empty one.
                String id = item.optString("id");
                id.getClass();
                boolean isEmptyId = id.length() == 0;
                ValueCallback onLoad2;
                Callback3 onSelect2;
                String sourceUrl2;
                boolean autoPlay2;
                List tags2;
                MutableState loadingState2;
                ComposeLambda headerContent = new ComposeLambda(onLoad2 = onLoad, sourceUrl2 = this.sourceUrl, onSelect2 = onSelect, tags2 = tags, autoPlay2 = this.autoPlay, modifier, isEmptyId, handler2, handler3, handler4, options, favoredIds, loadingState2 = this.loadingState);
                // The header comes first as a single keyed entry, then one entry per tag, then the
                // optional chevron, so list order follows call order.
                listScope.item(null, null, new ComposableLambda2(1823961249, true, headerContent));
                int size = tags2.size();
                // Rows are added in one batch of tags.size() entries; an empty tag list adds none,
                // but the header still appears.
                ItemsBlock itemsBlock = new ItemsBlock(16, tags2);
                String str4;
                JSONObject item2;
                ValueCallback onLoad3;
                Callback3 onSelect3;
                Modifier modifier2;
                TagRowContent tagRow = new TagRowContent(tags2, item2 = item, onLoad3 = onLoad2, str4 = sourceUrl2, onSelect3 = onSelect2, autoPlay2, tags2, modifier2 = modifier, handler2, handler3, handler4, options, favoredIds, loadingState2);
                listScope.items(size, null, itemsBlock, new ComposableLambda2(2039820996, true, tagRow));
                // autoPlay doubles here as the switch for the trailing chevron entry, which alone
                // receives homeState, playlists and the scope.
                if (autoPlay2) {
                    CategoryChevronComposable categoryChevronComposable = new CategoryChevronComposable(this.homeState, playlists, str4, onSelect3, modifier2, this.scope, onLoad3, item2, handler2, handler3, handler4, options, favoredIds, loadingState2);
                    listScope.item(null, null, new ComposableLambda2(973377126, true, categoryChevronComposable));
                }
                return unit;
        }
    }

    /**
     * State-1 constructor: item, tags, callbacks and handlers go into the same Object fields the
     * state-0 constructor uses for screen objects, and playlists goes into listener.
     */
    public SectionNavigator(JSONObject item, List tags, boolean autoPlay, ValueCallback onLoad, String sourceUrl, Callback3 onSelect, Modifier modifier, Callback3 handler, Callback3 handler2, Callback3 handler3, Map options, Map favoredIds, MutableState loadingState, MutableState homeState, List playlists, CoroutineScope scope) {
        this.state = 1;
        this.viewModel = item;
        this.store = tags;
        this.autoPlay = autoPlay;
        this.activity = onLoad;
        this.sourceUrl = sourceUrl;
        this.libraryState = onSelect;
        this.pluginsState = modifier;
        this.playbackState = handler;
        this.downloadQueue = handler2;
        this.pendingState = handler3;
        this.options = options;
        this.section = favoredIds;
        this.loadingState = loadingState;
        this.homeState = homeState;
        this.listener = playlists;
        this.scope = scope;
    }
}
