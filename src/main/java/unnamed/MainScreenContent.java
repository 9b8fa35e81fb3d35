/*
 * Composable body for the main screen. It runs only when the composer says recomposition is
 * needed, and otherwise tells the composer to skip. When it runs, it builds a full-size padded
 * modifier, a close animation and content padding. It takes its configuration from the view
 * model's discoverList. It then hands all of these to AacUiUtil.SheetContainer, together with a
 * remembered DiscoverScreenContent. The many captured fields are only passed through to that
 * content and used as keys that decide when it is rebuilt.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

/** Content of the main screen list; the item lambda is rebuilt when a captured value changes. */
public final class MainScreenContent implements Function2 {
    /**
     * Read twice: its discoverList configures the sheet container, and the whole object is passed
     * into the content and checked for changes.
     */
    public final LibraryState viewModel;
    public final PluginInfo navigator;
    public final PlayerController2 player;
    public final MainActivity activity;
    public final Callback3 settings;
    public final Map tabStates;
    public final Map pageStates;
    public final List tabs;
    public final List navItems;
    public final CoroutineScope scope;
    public final boolean isOnline;
    public final ItemContent header;
    public final List sections;
    public final int selectedIndex;
    public final ArrayList recentItems;
    public final Modifier modifier;
    public final ItemContent footer;
    public final boolean isLoading;
    public final int pageIndex;
    public final List queue;
    public final ArrayList favorites;
    public final PlayerUiState connection;
    public final List albumList;
    public final List artistList;
    public final int maxItems;
    public final ArrayList chartItems;
    public final int chartSize;
    public final ArrayList playlistItems;
    public final int limit;
    public final PluginInfo config;
    public final Action onRetry;
    /**
     * expandedState and refreshState reach DiscoverScreenContent but are not among the change
     * checks, so replacing either one alone does not rebuild the remembered content.
     */
    public final MutableState expandedState;
    public final MutableState refreshState;

    public MainScreenContent(LibraryState viewModel, PluginInfo navigator, PlayerController2 player, MainActivity activity, Callback3 settings, Map tabStates, Map pageStates, List tabs, ItemList navItems, CoroutineScope scope, boolean isOnline, ItemContent header, List sections, int selectedIndex, ArrayList recentItems, Modifier modifier, ItemContent footer, boolean isLoading, int pageIndex, List queue, ArrayList favorites, PlayerUiState connection, List albumList, List artistList, int maxItems, ArrayList chartItems, int chartSize, ArrayList playlistItems, int limit, PluginInfo config, Action onRetry, MutableState expandedState, MutableState refreshState) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.player = player;
        this.activity = activity;
        this.settings = settings;
        this.tabStates = tabStates;
        this.pageStates = pageStates;
        this.tabs = tabs;
        this.navItems = navItems;
        this.scope = scope;
        this.isOnline = isOnline;
        this.header = header;
        this.sections = sections;
        this.selectedIndex = selectedIndex;
        this.recentItems = recentItems;
        this.modifier = modifier;
        this.footer = footer;
        this.isLoading = isLoading;
        this.pageIndex = pageIndex;
        this.queue = queue;
        this.favorites = favorites;
        this.connection = connection;
        this.albumList = albumList;
        this.artistList = artistList;
        this.maxItems = maxItems;
        this.chartItems = chartItems;
        this.chartSize = chartSize;
        this.playlistItems = playlistItems;
        this.limit = limit;
        this.config = config;
        this.onRetry = onRetry;
        this.expandedState = expandedState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low two bits of changed feed the second argument: when they equal 2 it is false, and
        // if S then returns false the body is skipped and V is called instead.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            LibraryState viewModel = this.viewModel;
            ListScrollState configUiState = viewModel.discoverList;
            Modifier fillSize = BoxLayout.fill(1.0f);
            Modifier modifier = ObjectUtils.padding(fillSize, 0.0f, 0.0f, 0.0f, 10.0f, 7);
            SpacedAlignedArrangement closeAnimation = new SpacedAlignedArrangement(22.0f, Alignment.START);
            Padding contentPadding = ObjectUtils.paddingValues(6.0f, 20.0f);
            // Each call compares one captured value with what was recorded at this position last
            // time and reports whether it differs. OR-ing them keeps invalid true once any one
            // changes. The int fields go through d, the booleans through g, and the objects
            // through f or h.
            boolean invalid = composer.h(this.navigator);
            invalid |= composer.f(this.player);
            invalid |= composer.h(this.activity);
            invalid |= composer.f(viewModel);
            invalid |= composer.f(this.settings);
            invalid |= composer.h(this.tabStates);
            invalid |= composer.h(this.pageStates);
            invalid |= composer.h(this.tabs);
            invalid |= composer.h(this.navItems);
            invalid |= composer.h(this.scope);
            // GlobalState.instance is checked as a key even though this class does not store it,
            // so a change there also rebuilds the content.
            invalid |= composer.f(GlobalState.instance);
            invalid |= composer.g(this.isOnline);
            invalid |= composer.f(this.header);
            invalid |= composer.h(this.sections);
            invalid |= composer.d(this.selectedIndex);
            invalid |= composer.h(this.recentItems);
            invalid |= composer.f(this.modifier);
            invalid |= composer.f(this.footer);
            invalid |= composer.g(this.isLoading);
            invalid |= composer.d(this.pageIndex);
            invalid |= composer.h(this.queue);
            invalid |= composer.h(this.favorites);
            invalid |= composer.f(this.connection);
            invalid |= composer.h(this.albumList);
            invalid |= composer.h(this.artistList);
            invalid |= composer.d(this.maxItems);
            invalid |= composer.h(this.chartItems);
            invalid |= composer.d(this.chartSize);
            invalid |= composer.h(this.playlistItems);
            invalid |= composer.d(this.limit);
            invalid |= composer.h(this.config);
            invalid |= composer.f(this.onRetry);
            // P reads the value remembered at this slot; EmptyMarker.marker means nothing has
            // been stored yet, as on the first composition.
            Object content = composer.P();
            if (invalid || content == EmptyMarker.marker) {
                // The constructor takes the captured values in a different order from this class's
                // fields. A new value must be placed at the matching parameter position and also
                // added to the change checks above.
                DiscoverScreenContent dependencyStub = new DiscoverScreenContent(this.navigator, this.sections, this.isLoading, this.artistList, this.activity, this.chartSize, this.player, viewModel, this.settings, this.tabStates, this.pageStates, this.tabs, this.navItems, this.scope, this.isOnline, this.header, this.expandedState, this.refreshState, this.selectedIndex, this.recentItems, this.modifier, this.footer, this.pageIndex, this.queue, this.favorites, this.connection, this.albumList, this.maxItems, this.chartItems, this.playlistItems, this.limit, this.config, this.onRetry);
                // l0 stores the new content in the slot, so the next pass gets it back from P and
                // reuses it while no key changes.
                composer.l0(dependencyStub);
                content = dependencyStub;
            }
            // The slot holds an Object, so the content is cast to ComposableFunction; the two
            // trailing ints are passed through as given.
            AacUiUtil.SheetContainer(modifier, configUiState, contentPadding, closeAnimation, null, null, false, null, (ComposableFunction) content, composer, 24966, 488);
        } else {
            composer.V();
        }
        // Unit.INSTANCE is returned on both the running and the skipped path.
        return Unit.INSTANCE;
    }
}
