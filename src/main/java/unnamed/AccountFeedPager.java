/*
 * Fills a lazy list scope with one row per entry of the selected list and, when paging is on, adds
 * one trailing "more" row after them. The object is a closure. The constructor only stores the
 * captured values, and invoke forwards them to two builders: FeedContentBuilder for the rows and
 * MoreButtonContent for the trailing row. The stored fields are never changed after construction,
 * so each invoke call builds fresh builders from the same captured values.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.List;
import java.util.Set;

public final class AccountFeedPager implements ComposableFunction {
    /**
     * Sets the row count. It is handed to the key factory and the content-type builder, and twice
     * to the row content builder.
     */
    public final List $selected;
    /**
     * Decides whether invoke adds the trailing "more" row; the row content builder also receives
     * it.
     */
    public final boolean $paging;
    /**
     * Used only as the source of the PageSourceSpec behind the row keys.
     */
    public final List $fetcher;
    public final ValueCallback $onChange;
    public final Function2 $onDone;
    public final String $accountName;
    public final ValueCallback $onError;
    public final Set $refreshedKeys;
    public final Set $pinnedKeys;
    public final Callback3 $state;
    /**
     * Passed to both the row builder and the "more" builder, as $transform and $compact also are.
     */
    public final Modifier $scope;
    public final Callback3 $sort;
    public final Callback3 $order;
    public final boolean $enabled;
    public final ListScrollState $config;
    public final int $limit;
    public final boolean $compact;
    public final ValueCallback $loader;
    public final MutableState $loadingState;
    public final MutableState $errorState;
    public final MutableState $emptyState;
    public final MutableState $refreshingState;
    public final Function2 $onRetry;
    public final CoroutineScope $coroutineScope;
    public final Function2 $onClose;
    public final Callback3 $transform;
    public final ListScrollState $header;
    public final Action3 $footer;
    public final PrismColors $palette;
    public final MutableState $pageState;
    public final MutableState $pageIndex;
    public final AttemptCounter $buttonBox;
    public final int $startIndex;
    public final MutableState $countState;
    public final AttemptCounter $hintBox;
    public final MutableState $visibleState;
    public final MutableState $hiddenState;
    public final MutableState $dirtyState;
    public final MutableState $touchedState;
    public final CoroutineScope $dispatcher;
    public final PluginManager $accountContext;
    public final PluginInfo $configData;
    public final PlaylistType $playlistItem;
    public final boolean $forceRefresh;
    public final Modifier $reporter;

    /**
     * Assigns every parameter unchanged without checking it, so a null argument reaches the
     * builders as it is.
     */
    public AccountFeedPager(int limit, int startIndex, PlaylistType playlistItem, CoroutineScope coroutineScope, CoroutineScope dispatcher, Callback3 state, Callback3 sort, Callback3 order, Callback3 transform, Action3 footer, ValueCallback onChange, ValueCallback onError, ValueCallback loader, Function2 onDone, Function2 onRetry, Function2 onClose, ListScrollState config, ListScrollState header, Modifier scope, Modifier reporter, MutableState loadingState, MutableState errorState, MutableState emptyState, MutableState refreshingState, MutableState pageState, MutableState pageIndex, MutableState countState, MutableState visibleState, MutableState hiddenState, MutableState dirtyState, MutableState touchedState, AttemptCounter buttonBox, AttemptCounter hintBox, PluginInfo configData, PluginManager accountContext, PrismColors palette, String accountName, List selected, List fetcher, Set refreshedKeys, Set pinnedKeys, boolean paging, boolean enabled, boolean compact, boolean forceRefresh) {
        this.$selected = selected;
        this.$paging = paging;
        this.$fetcher = fetcher;
        this.$onChange = onChange;
        this.$onDone = onDone;
        this.$accountName = accountName;
        this.$onError = onError;
        this.$refreshedKeys = refreshedKeys;
        this.$pinnedKeys = pinnedKeys;
        this.$state = state;
        this.$scope = scope;
        this.$sort = sort;
        this.$order = order;
        this.$enabled = enabled;
        this.$config = config;
        this.$limit = limit;
        this.$compact = compact;
        this.$loader = loader;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$emptyState = emptyState;
        this.$refreshingState = refreshingState;
        this.$onRetry = onRetry;
        this.$coroutineScope = coroutineScope;
        this.$onClose = onClose;
        this.$transform = transform;
        this.$header = header;
        this.$footer = footer;
        this.$palette = palette;
        this.$pageState = pageState;
        this.$pageIndex = pageIndex;
        this.$buttonBox = buttonBox;
        this.$startIndex = startIndex;
        this.$countState = countState;
        this.$hintBox = hintBox;
        this.$visibleState = visibleState;
        this.$hiddenState = hiddenState;
        this.$dirtyState = dirtyState;
        this.$touchedState = touchedState;
        this.$dispatcher = dispatcher;
        this.$accountContext = accountContext;
        this.$configData = configData;
        this.$playlistItem = playlistItem;
        this.$forceRefresh = forceRefresh;
        this.$reporter = reporter;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj) {
        // The argument must be a LazyScope; any other type fails here with a ClassCastException.
        LazyScopeBuilder lazyScope = (LazyScopeBuilder) obj;
        // This spec is only passed to the key factory below, together with the selected list.
        PageSourceSpec pageSourceSpec = new PageSourceSpec(this.$fetcher, 0, (byte) 0);
        List list = this.$selected;
        // The size is read once, so the number of rows equals the list length at this moment. An
        // empty list adds no rows, but the "more" row can still follow.
        int size = list.size();
        SwitchLambda keyFactory = new SwitchLambda(pageSourceSpec, 3, list);
        HeaderBuilder contentType = new HeaderBuilder(1, list);
        FeedContentBuilder content = new FeedContentBuilder(list, this.$onChange, this.$onDone, this.$accountName, this.$onError, this.$refreshedKeys, this.$pinnedKeys, this.$state, this.$scope, this.$sort, this.$order, list, this.$enabled, this.$config, this.$limit, this.$compact, this.$loader, this.$loadingState, this.$errorState, this.$emptyState, this.$refreshingState, this.$onRetry, this.$paging, this.$coroutineScope, this.$onClose, this.$transform, this.$header, this.$footer);
        // Rows are registered before the trailing item, so the "more" row always comes after the
        // last selected entry.
        lazyScope.addItems(size, keyFactory, contentType, new ComposableLambda2(2039820996, true, content));
        if (this.$paging) {
            MoreButtonContent moreButtonContent = new MoreButtonContent(this.$palette, this.$compact, this.$pageState, this.$pageIndex, this.$buttonBox, this.$startIndex, this.$countState, this.$hintBox, this.$visibleState, this.$hiddenState, this.$dirtyState, this.$touchedState, this.$dispatcher, this.$accountContext, this.$configData, this.$playlistItem, this.$forceRefresh, this.$scope, this.$transform, this.$reporter);
            // The fixed key gives the trailing row the same identity on every call, whatever the
            // row count.
            LayoutUtils.addKeyedContent(lazyScope, "account-feed-more", new ComposableLambda2(1074663440, true, moreButtonContent), 2);
        }
        // The scope is changed only through its add calls; the closure itself yields Unit.
        return Unit.INSTANCE;
    }
}
