/*
 * Part of the UI toolkit stand-in (see Composer): effects, coroutine scopes, node updates and key
 * modifiers under the names the screens call them by.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeUtils {
    /** The key handler of a home shelf's item (CrashTraceListPage's UP and DOWN): onKeyEvent. */
    public static Modifier withHandler(Modifier modifier, ValueHandler handler) {
        return Elements.onKeyEvent(modifier, handler);
    }

    /** The row arrangement of the wide panel (ComposeLambda): its children from the start. */
    public static final ComposeSlots INSTANCE = new ComposeSlots();

    /** The home tabs' column arrangement: its children from the top. */
    public static final SpacedAlignedArrangement ROOT_CONTEXT = Arrangements.START;

    /** The now-playing header row's arrangement: its children from the start. */
    public static final SpacedAlignedArrangement a = Arrangements.START;

    /**
     * The key of an account playlist of a plugin (the account grid's items), as the focus restore
     * knows account playlists (accountSheetKey).
     */
    public static String keyFor(String pluginId, AccountEntry entry) {
        return "account-sheet:" + pluginId + ":" + entry.id;
    }

    /** A row's handler bound to its modifier (ContentSectionRenderer's ItemClickHandler): it runs when the row takes the focus. */
    public static Modifier bindHandler(Modifier modifier, Action handler) {
        return Elements.onFocusChanged(modifier, (ValueCallback) state -> {
            if (((Flag) state).focused) {
                handler.invoke();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The centre of a packed float size (width high, height low), packed the same way. */
    public static long centerOf(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) size) / 2.0F;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** The discover route's screen in the home tabs shell (PlaylistScreens' discover screen). */
    public static void renderDiscoverScreen(tv.prism.MainActivity activity, java.util.List items, PluginInfo featured, PluginInfo source,
            java.util.List genres, java.util.List shelves, java.util.List banners, int columnCount, int rowCount, LibraryData candidates,
            java.util.HashSet expandedIds, Callback3 pager, LibraryState shellFocus, PlayerUiState playerUi, kotlinx.coroutines.CoroutineScope scope,
            Action discoveryReset, Action content, Action reset, ItemContent player, ItemContent search, Composer composer, int changed) {
        if (PlaylistScreens.renderRouteOverlays(activity, playerUi, composer)) {
            return;
        }
        composer.startReplaceGroup(1671672458);
        PlaylistScreens.renderDiscoverScreen(activity, shellFocus, playerUi, scope, null, composer);
        composer.endReplaceGroup();
    }

    /** The clip edges of a vertically and a horizontally scrolled container (the stand-in draws no clip). */
    public static final Object verticalEdge = "verticalEdge";
    public static final Object horizontalEdge = "horizontalEdge";

    public static final SpacedAlignedArrangement ROW_ARRANGEMENT = Arrangements.START;
    public static final SpacedAlignedArrangement COLUMN_ARRANGEMENT = Arrangements.START;
    public static final SpacedAlignedArrangement DEFAULT_ARRANGEMENT = Arrangements.START;
    public static final SpacedAlignedArrangement DEFAULT = Arrangements.START;
    public static final SpacedAlignedArrangement START = Arrangements.START;
    public static final SpacedAlignedArrangement arrangementStart = Arrangements.START;
    public static final SpacedAlignedArrangement arrangementTop = Arrangements.START;
    public static final SpacedAlignedArrangement startArrangement = Arrangements.START;
    public static final SpacedAlignedArrangement defaultArrangement = Arrangements.START;
    public static final SpacedAlignedArrangement top = Arrangements.START;
    public static final SpacedAlignedArrangement centerArrangement = Arrangements.CENTER;

    private ComposeUtils() {
    }

    /** The shell's queue list (LibraryState.playbackList) back at index; the stand-in scrolls at once, animated or not. */
    public static void restoreQueue(tv.prism.MainActivity activity, LibraryState library, boolean animate, int index) {
        library.playbackList.scrollTo(index, 0);
    }

    /** A list scrolled to index in the scope (PlaybackTask kind 1); the stand-in scrolls at once. */
    public static void K(ListScrollState list, kotlinx.coroutines.CoroutineScope scope, int index) {
        list.scrollTo(index, 0);
    }

    // ---- effects ------------------------------------------------------------------------------

    /** Pads by some window insets: the stand-in's window has none, so the chain is kept. */
    /** Composes content (a composable of (composer, changed)) with one local provided. */
    public static void Provide(ProvidedValue value, Object content, Composer composer, int changed) {
        Composer2.g(new ProvidedValue[] {value}, content, composer, changed);
    }

    /** Provides every value of values to content (the player overlay's insets and shared flag). */
    public static void provideAll(ProvidedEntry[] values, Object content, Composer composer, int changed) {
        ProvidedValue[] provided = new ProvidedValue[values.length];
        for (int i = 0; i < values.length; i++) {
            provided[i] = (ProvidedValue) values[i];
        }
        Composer2.provide(provided, content, composer, changed);
    }

    /** One value provided to content (the playlist sheet's player controller). */
    public static void withLocal(ProvidedEntry value, Object content, Composer composer, int changed) {
        Provide((ProvidedValue) value, content, composer, changed);
    }

    public static void provide(ProvidedValue value, Object content, Composer composer, int changed) {
        Provide(value, content, composer, changed);
    }

    /** The values provided to content, under the queue panel's (NowPlayingScreen) name. */
    public static void g(ProvidedValue[] values, Object content, Composer composer, int changed) {
        Composer2.provide(values, content, composer, changed);
    }

    public static Modifier windowInsetsPadding(Modifier modifier, Object insets) {
        return modifier;
    }

    /** The frame clock of a coroutine's context, whose send(onFrame) waits one frame (PeriodicPollTask). */
    public static FrameClocks.Clock channelFor(kotlin.coroutines.CoroutineContext context) {
        return FrameClocks.monotonicFrameClock(context);
    }

    /** channelFor under the name the search page's polling loop (PollingLoopCoroutine) calls it by. */
    public static FrameClocks.Clock frameSourceOf(kotlin.coroutines.CoroutineContext context) {
        return channelFor(context);
    }

    /** Shows or hides a list's loading state (PlaylistLoadCoroutine). */
    public static void setLoading(MutableState loading, boolean value) {
        loading.setValue(value);
    }

    /** Sets a list's busy (paging) state (PlaylistLoadCoroutine). */
    public static void setBusy(MutableState busy, boolean value) {
        busy.setValue(value);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    public static void launchedEffect(Object key1, Object key2, Object key3, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2, key3);
    }

    public static void launchEffect(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void invokeEffect(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void runEffect(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void runEffectWithKeys(Object key1, Object key2, Object key3, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2, key3);
    }

    public static void setContent(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    /** A new coroutine scope for a place of the composition (the caller remembers it). */
    public static CoroutineScope createScope(Composer composer) {
        return Effects.newScope(composer);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return Effects.newScope(composer);
    }

    /** rememberScope at the running composable's place. */
    public static CoroutineScope rememberScope() {
        return Effects.newScope(Composer.current());
    }

    // ---- node updates ---------------------------------------------------------------------------

    public static void j(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void update(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /** Key-hash steps of the node updater: nothing is left to do in the stand-in. */
    public static void i(Composer composer) {
    }

    public static void prepareNode(Composer composer) {
    }

    public static void reconcileKeyHash(Composer composer) {
    }

    public static void syncKeyHash(Composer composer) {
    }

    public static void updateHash(Composer composer) {
    }

    // ---- modifiers and states -------------------------------------------------------------------

    /** The modifier with a key handler added. */
    public static Modifier onKeyEvent(Modifier modifier, Object handler) {
        return modifier.then(new KeyElement(handler, false));
    }

    public static Modifier s0(Modifier modifier, Object handler) {
        return onKeyEvent(modifier, handler);
    }

    /** The stand-in lays nothing out, so a node's size never changes: the handler is not called. */
    public static Modifier onSizeChanged(Modifier modifier, Object handler) {
        return modifier;
    }

    public static void setBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static Object readBoolean(ReadOnlyState state) {
        return state.getValue();
    }

    /** A shown-or-not state's value (PlayerContentLambda's source list). */
    public static Boolean readBoolean(BooleanState state) {
        return (Boolean) state.getValue();
    }

    /** Layout and draw invalidation: the stand-in does neither. */
    public static void markLayoutAware(Object node) {
    }

    public static int clampToInt(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /** A row's measure policy (Layouts.rowMeasurePolicy). */
    /** A grid cell's layout data (ChartItemsContent's ItemLayoutConfig): the stand-in lays nothing out, so the modifier comes back as it is. */
    public static Modifier attach(Modifier modifier, Object layoutData) {
        return modifier;
    }

    public static MeasurePolicy rowPolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** The frame clock of a coroutine context (FrameClocks), as the compiled frame waits name it. */
    public static FrameClocks.Clock clockOf(kotlin.coroutines.CoroutineContext context) {
        return FrameClocks.monotonicFrameClock(context);
    }

    /**
     * A selectable option row (title and subtitle): one focusable node that runs action on OK and
     * is marked selected when selected; secondAction is its long press.
     */
    public static void OptionRow(boolean selected, String title, String subtitle, Action action, Action secondAction,
            Modifier modifier, Object trailing, Composer composer, int changed, int defaults) {
        Modifier row = Elements.combinedClickable(modifier == null ? Modifier.INSTANCE : modifier, true, action, secondAction);
        row = Elements.semantics(row, (ValueCallback) semantics -> {
            ((ActionCallback2) semantics).onAction(ActionTarget.SELECTED, selected);
            return kotlin.Unit.INSTANCE;
        });
        Emit.node(row, () -> {
            Emit.node(Elements.text(Modifier.INSTANCE, title), null);
            if (subtitle != null) {
                Emit.node(Elements.text(Modifier.INSTANCE, subtitle), null);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Whether pluginRetryCoroutineWithCounter's action may run: as its file's other coroutines read
     * config and channel, while the focus shows (ConfigSaver.isReady). What op adds is not known from
     * its one caller (which no file calls), so op is not read.
     */
    public static boolean canRun(Action op, Config config, Channel channel) {
        return ConfigSaver.isReady(config, channel);
    }

    /**
     * The action of pluginRetryCoroutineWithCounter. What it does is not known from its one caller
     * (which no file calls) and no line shows it, so it does nothing.
     */
    public static void runAction(java.util.List items, Callback3 onSuccess, Callback3 onFailure, int startIndex,
            ResultCallback resultCallback, PluginInfo pluginInfo, MutableState resultState, Object options,
            androidx.compose.foundation.lazy.LazyListState listState, int count) {
    }

    /** A column's vertical arrangement (top) as the page header (PlaybackScreenLambda) names it. */
    public static final SpacedAlignedArrangement b = Arrangements.START;
}
