/*
 * The callbacks the home tabs shell (HomeTabsScreen) remembers and hands to its tab bar, to the
 * screens of the routes and to its status message. Each captures what its constructor takes; the
 * references among them (FunctionReference) name the root's function they call. Where the root's
 * function is lost, the body does what the captured values and the name show: a setter sets its
 * state, a reset clears it, the config callback puts the input mode back to keys (as
 * SectionNavigator does), the entry callbacks move the focus into the route's entry place
 * (BitmapLoader.entryFocus), the status message's two actions read and clear the activity's message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

/** Sets its state to the value given (kind 2: the library's, kind 3: home's kept playlist). */
final class StateValueSetter implements ValueCallback {
    final MutableState state;
    final int kind;

    StateValueSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

/** Clears its state (kind 23: the player's playlist, kind 24: the library's). */
final class ResetCallback implements Action {
    final MutableState state;
    final int kind;

    ResetCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}

/** The entry place of the route shown: the tab bar's way into its screen (KeyNavigationHandler's readyProvider). */
final class SearchActionCallback implements Action {
    final MainActivity activity;
    final boolean autoPlay;
    final LibraryState shellFocus;
    final Callback2 libraryRoute;
    final Playlist homePlaylist;
    final String query;
    final Callback2 pluginsRoute;
    final String pluginsTitle;
    final ReadOnlyState state;

    SearchActionCallback(MainActivity activity, boolean autoPlay, LibraryState shellFocus, Callback2 libraryRoute, Playlist homePlaylist, String query, Callback2 pluginsRoute, String pluginsTitle, ReadOnlyState state) {
        this.activity = activity;
        this.autoPlay = autoPlay;
        this.shellFocus = shellFocus;
        this.libraryRoute = libraryRoute;
        this.homePlaylist = homePlaylist;
        this.query = query;
        this.pluginsRoute = pluginsRoute;
        this.pluginsTitle = pluginsTitle;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return BitmapLoader.entryFocus(autoPlay, shellFocus, libraryRoute, homePlaylist, query, pluginsRoute, pluginsTitle, activity, state, activity.getScreenRoute());
    }
}

/** Home chosen: the route goes home and the focus to home's entry place; on home, BACK goes on to the activity's (the exit hint, then the exit). */
final class HomeStateCallback implements Action {
    final LibraryState shellFocus;
    final MainActivity activity;
    final boolean compact;
    final Callback2 libraryRoute;
    final Callback2 pluginsRoute;
    final CoroutineScope scope;
    final ReadOnlyState selectedTab;
    final boolean autoPlay;
    final Playlist homePlaylist;
    final String query;
    final String pluginsTitle;
    final ReadOnlyState state;

    HomeStateCallback(LibraryState shellFocus, MainActivity activity, boolean compact, Callback2 libraryRoute, Callback2 pluginsRoute, CoroutineScope scope, ReadOnlyState selectedTab, boolean autoPlay, Playlist homePlaylist, String query, String pluginsTitle, ReadOnlyState state) {
        this.shellFocus = shellFocus;
        this.activity = activity;
        this.compact = compact;
        this.libraryRoute = libraryRoute;
        this.pluginsRoute = pluginsRoute;
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.autoPlay = autoPlay;
        this.homePlaylist = homePlaylist;
        this.query = query;
        this.pluginsTitle = pluginsTitle;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if ("home".equals(activity.getScreenRoute())) {
            activity.onBackPressed();
            return Unit.INSTANCE;
        }
        activity.screenRouteState.setValue("home");
        return Callback3.request(BitmapLoader.entryFocus(autoPlay, shellFocus, libraryRoute, homePlaylist, query, pluginsRoute, pluginsTitle, activity, state, "home"));
    }
}

/** The focus goes to the shell's header (kind 1: the tab bar's onNext, heard before each step of KeyNavigationHandler). */
final class HeaderCallback implements Action {
    final LibraryState shellFocus;
    final int kind;

    HeaderCallback(LibraryState shellFocus, int kind) {
        this.shellFocus = shellFocus;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Callback3.request(shellFocus.headerFocus);
    }
}

/**
 * A tab switch from a screen (kind 0: the default screen, 1: the tab bar): the MV stops, the
 * player panel's anchor is dropped and the route given is shown.
 */
final class TabStateCallback implements ValueCallback {
    final MainActivity activity;
    final PlayerUiState playerUi;
    final MvPlaybackController mvController;
    final CoroutineScope scope;
    final MutableState libraryState;
    final LibraryState shellFocus;
    final int kind;

    TabStateCallback(MainActivity activity, PlayerUiState playerUi, MvPlaybackController mvController, CoroutineScope scope, MutableState libraryState, LibraryState shellFocus, int kind) {
        this.activity = activity;
        this.playerUi = playerUi;
        this.mvController = mvController;
        this.scope = scope;
        this.libraryState = libraryState;
        this.shellFocus = shellFocus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object route) {
        mvController.reset();
        playerUi.setAnchorHandle(null);
        activity.screenRouteState.setValue((String) route);
        return Unit.INSTANCE;
    }
}

/** The root's syncInputMode: a D-pad device goes back to key input (PlayerConfigs.sync). */
final class ConfigCallback extends FunctionReference implements Action {
    final Config deviceProfile;
    final Helper inputModeManager;

    ConfigCallback(Config deviceProfile, Helper inputModeManager, int kind) {
        super(0, PlayerConfigs.class, "sync", "sync(Lunnamed/Config;Lunnamed/Helper;)V", 0);
        this.deviceProfile = deviceProfile;
        this.inputModeManager = inputModeManager;
    }

    @Override
    public Object invoke() {
        PlayerConfigs.sync(deviceProfile, inputModeManager);
        return Unit.INSTANCE;
    }
}

/** The root's closeContent: the pages opened over the route close and the state kept for it is dropped (kind 1: home's, 2: the library's). */
final class ContentCallback extends FunctionReference implements Action {
    final MainActivity activity;
    final MutableState state;

    ContentCallback(MainActivity activity, MutableState state, int kind) {
        super(0, PrismApp.class, "closeContent", "closeContent(Ltv/prism/MainActivity;Lunnamed/MutableState;)V", 0);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public Object invoke() {
        activity.navigationStack.setValue(CollectionsKt.emptyList());
        state.setValue(null);
        return Unit.INSTANCE;
    }
}

/** The root's openLibrary: the library route shows and, on a D-pad device, takes the focus at its entry place. */
final class LibraryConfigAction extends FunctionReference implements Action {
    final MainActivity activity;
    final CoroutineScope scope;
    final Config deviceProfile;
    final Helper inputModeManager;
    final LibraryState shellFocus;

    LibraryConfigAction(MainActivity activity, CoroutineScope scope, Config deviceProfile, Helper inputModeManager, LibraryState shellFocus, int kind) {
        super(0, PrismApp.class, "openLibrary", "openLibrary(Ltv/prism/MainActivity;)V", 0);
        this.activity = activity;
        this.scope = scope;
        this.deviceProfile = deviceProfile;
        this.inputModeManager = inputModeManager;
        this.shellFocus = shellFocus;
    }

    @Override
    public Object invoke() {
        activity.screenRouteState.setValue("library");
        if (BitmapLoader.shouldAutoFocus(deviceProfile, inputModeManager)) {
            PlayerConfigs.sync(deviceProfile, inputModeManager);
            Callback3.request(shellFocus.getNavigationChannel("library"));
        }
        return Unit.INSTANCE;
    }
}

/** As LibraryConfigAction, with the player panel's anchor dropped first. */
final class LibraryCallback extends FunctionReference implements Action {
    final LibraryConfigAction open;
    final PlayerUiState playerUi;

    LibraryCallback(MainActivity activity, PlayerUiState playerUi, CoroutineScope scope, Config deviceProfile, Helper inputModeManager, LibraryState shellFocus, int kind) {
        super(0, PrismApp.class, "openLibraryFromPlayer", "openLibraryFromPlayer(Ltv/prism/MainActivity;)V", 0);
        this.open = new LibraryConfigAction(activity, scope, deviceProfile, inputModeManager, shellFocus, kind);
        this.playerUi = playerUi;
    }

    @Override
    public Object invoke() {
        playerUi.setAnchorHandle(null);
        return open.invoke();
    }
}

/** The root's retryOnline: the offline mark is dropped, so the screen loads its source's lists again. */
final class ListCallback extends FunctionReference implements Action {
    final MainActivity activity;
    final MutableState offline;
    final PluginInfo source;

    ListCallback(MainActivity activity, MutableState offline, PluginInfo source) {
        super(0, PrismApp.class, "retryOnline", "retryOnline(Ltv/prism/MainActivity;Lunnamed/MutableState;)V", 0);
        this.activity = activity;
        this.offline = offline;
        this.source = source;
    }

    @Override
    public Object invoke() {
        offline.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/** The root's showInPlayer: the entry given becomes the player panel's pending target. */
final class PlayerCallback extends FunctionReference implements ItemContent {
    final PlayerUiState playerUi;

    PlayerCallback(PlayerUiState playerUi, int kind) {
        super(4, PrismApp.class, "showInPlayer", "showInPlayer(Ljava/lang/Object;)V", 0);
        this.playerUi = playerUi;
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        playerUi.setPendingTarget(first);
        return Unit.INSTANCE;
    }
}

/** A keyword from a screen searched: the search route shows with the keyword's results. */
final class SearchCallback implements ItemContent {
    final MainActivity activity;
    final PlayerUiState playerUi;
    final LibraryState shellFocus;

    SearchCallback(MainActivity activity, PlayerUiState playerUi, LibraryState shellFocus) {
        this.activity = activity;
        this.playerUi = playerUi;
        this.shellFocus = shellFocus;
    }

    @Override
    public Object invoke(Object keyword, Object second, Object third, Object fourth) {
        activity.screenRouteState.setValue("search");
        activity.searchText.setValue((String) keyword);
        activity.startSearch((String) keyword, false, true);
        return Unit.INSTANCE;
    }
}

/** The root's openRoute: the route given shows (from a screen's entry of another tab). */
final class ActivityCallback extends FunctionReference implements ValueCallback {
    final Object owner;
    final MainActivity activity;

    ActivityCallback(Object owner, MainActivity activity) {
        super(1, PrismApp.class, "openRoute", "openRoute(Ltv/prism/MainActivity;Ljava/lang/String;)V", 0);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object route) {
        activity.screenRouteState.setValue((String) route);
        return Unit.INSTANCE;
    }
}

/** The status message's actions: kind 19 reads the activity's message, kind 20 clears it. */
final class SystemSection implements Action {
    final MainActivity activity;
    final int kind;

    SystemSection(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 19) {
            return activity.statusMessage.getValue();
        }
        activity.statusMessage.setValue("");
        return Unit.INSTANCE;
    }
}
