/*
 * Builds a lazy list from captured state, callbacks and data. On createContent it adds one keyed
 * header item, followed by one item per entry in items. The header is a HomeHeader built from most
 * of the captured values. Each list item's content comes from a HomeSectionLambda, which also
 * receives repository, context and onRetry; the header never sees those three. The method's only
 * result is Unit.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

public final class HomeContentFactory implements ValueCallback {
    public final List $items;
    public final HomeScreenState $state;
    public final ValueCallback $loader;
    public final HomePageFocus $navigator;
    public final CoroutineScope $scope;
    public final HomePageActions $viewModel;
    public final PrismColors $theme;
    public final List $keys;
    public final Map $cache;
    public final CoroutineScope $dispatcher;
    public final MutableState $onClick;
    public final MutableState $onSettings;
    public final MutableState $onBack;
    public final MutableState $onRefresh;
    public final Action $releaser;
    public final MutableState $onLoad;
    public final Callback3 $repository;
    public final PlayerController2 $context;
    public final MutableState $onRetry;

    public HomeContentFactory(PlayerController2 context, CoroutineScope scope, CoroutineScope dispatcher, Callback3 repository, Action releaser, ValueCallback loader, HomePageActions viewModel, HomePageFocus navigator, HomeScreenState state, MutableState onClick, MutableState onSettings, MutableState onBack, MutableState onRefresh, MutableState onLoad, MutableState onRetry, PrismColors theme, List items, List keys, Map cache) {
        this.$items = items;
        this.$state = state;
        this.$loader = loader;
        this.$navigator = navigator;
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$theme = theme;
        this.$keys = keys;
        this.$cache = cache;
        this.$dispatcher = dispatcher;
        this.$onClick = onClick;
        this.$onSettings = onSettings;
        this.$onBack = onBack;
        this.$onRefresh = onRefresh;
        this.$releaser = releaser;
        this.$onLoad = onLoad;
        this.$repository = repository;
        this.$context = context;
        this.$onRetry = onRetry;
    }

    /**
     * Expects its argument to be a LazyScopeBuilder; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        LazyScopeBuilder lazyListScope = (LazyScopeBuilder) obj;
        HomeScreenState state = this.$state;
        ValueCallback loader = this.$loader;
        HomePageFocus navigator = this.$navigator;
        CoroutineScope scope = this.$scope;
        HomePageActions viewModel = this.$viewModel;
        List items = this.$items;
        PrismColors theme = this.$theme;
        List keys = this.$keys;
        Map cache = this.$cache;
        CoroutineScope dispatcher = this.$dispatcher;
        MutableState onClick = this.$onClick;
        MutableState onSettings = this.$onSettings;
        MutableState onBack = this.$onBack;
        MutableState onRefresh = this.$onRefresh;
        Action releaser = this.$releaser;
        MutableState onLoad = this.$onLoad;
        // Fields are copied to locals first, and the header receives sixteen of them; repository,
        // context and onRetry are left out.
        HomeHeader homeHeader = new HomeHeader(state, loader, navigator, scope, viewModel, items, theme, keys, cache, dispatcher, onClick, onSettings, onBack, onRefresh, releaser, onLoad);
        // The fixed key home-header gives the header an identity of its own, apart from the
        // section items added next.
        LayoutUtils.addKeyedContent(lazyListScope, "home-header", new ComposableLambda2(1326930411, true, homeHeader), 2);
        BufferSize bufferSize = new BufferSize(23);
        // The count is read once here, so addItems gets the size of items at this moment; for
        // example, a list of 5 entries yields 5 section items after the header.
        int size = items.size();
        SwitchLambda switchLambda = new SwitchLambda(bufferSize, 13, items);
        KeyLambda keyLambda = new KeyLambda(9, items);
        // Built from the fields directly rather than the locals, with items passed in two argument
        // positions.
        HomeSectionLambda homeSectionLambda = new HomeSectionLambda(this.$items, this.$repository, this.$navigator, this.$loader, this.$keys, this.$items, this.$cache, this.$dispatcher, this.$onLoad, this.$releaser, this.$viewModel, this.$context, this.$onClick, this.$onSettings, this.$onBack, this.$onRefresh, this.$state, this.$onRetry);
        // The switch, key and content lambdas are all given the same items list instance.
        lazyListScope.items(size, switchLambda, keyLambda, new ComposableLambda2(2039820996, true, homeSectionLambda));
        return Unit.INSTANCE;
    }
}
