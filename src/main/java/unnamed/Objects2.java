/*
 * Object helpers the program calls: null-safe equality under its several names, identity, string
 * joining, the failure for a late-set property read before it was set, and the type of a key
 * event (down or up).
 */
package unnamed;

import android.view.KeyEvent;
import java.util.Objects;
import kotlin.UninitializedPropertyAccessException;

public final class Objects2 {
    /** A semantics block merged into the node (the player screens' name): the chain is kept. */
    public static Modifier semanticsMerged(Modifier modifier, boolean merge) {
        return modifier;
    }

    /** A decorating modifier (AuraUi.decorate). */
    /** boxWithConstraints under the name the MV settings panel (ContentWrapper) calls it by. */
    public static void layout(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        boxWithConstraints(modifier, alignment, content, composer, changed, defaults);
    }

    /** A box (alignment as given) with content composed inside it: one node, as ObjectUtils.container. */
    public static void box(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Emit.container(modifier, content, composer, changed);
    }

    /**
     * A box that hands its content the constraints it is measured with: one node with the content
     * inside, given a scope of the screen's size (the stand-in lays nothing out).
     */
    public static void boxWithConstraints(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Density density = (Density) composer.consume(DensityKey.localDensity);
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        ConstraintsScope scope = new ConstraintsScope(density, ConstraintPacking.pack(0, metrics.widthPixels, 0, metrics.heightPixels));
        Emit.container(modifier, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> Invoke.call3(content, scope, c, ch),
                composer, changed);
    }

    /** A card the focus can take (ManualConfigContent's confirm card). */
    public static Modifier clickable(Modifier modifier) {
        return Elements.focusable(modifier, true);
    }

    public static Modifier decorate(Modifier modifier) {
        return AuraUi.decorate(modifier);
    }

    /** A focus group around a detail page's list (PlaybackScreenLambda kind 0): the stand-in's focus moves in tree order, so the chain is kept. */
    public static Modifier wrapModifier(Modifier modifier) {
        return modifier;
    }

    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** True only when both are the one object. */
    public static boolean isSameRef(Object a, Object b) {
        return a == b;
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** The text of second followed by first (the callers pass the tail first). */
    public static String concat(Object tail, String head) {
        return head + tail;
    }

    /** A late-set property was read before it was set. */
    public static void fail(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    /** The type of a key event: 2 when the key goes down, 1 when it comes up, 0 otherwise. */
    public static int keyEventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static int eventType(KeyEvent event) {
        return keyEventType(event);
    }

    public static int action(KeyEvent event) {
        return keyEventType(event);
    }

    public static int getKeyAction(KeyEvent event) {
        return keyEventType(event);
    }

    // Size, padding, offset, clip and shadow modifiers under the names some screens call: the UI
    // toolkit stand-in lays nothing out and draws nothing, so each gives back the modifier (BoxLayout).

    public static Modifier padding(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingSymmetric(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingAll(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingOf(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingDefault(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingMasked(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingSymmetricDefault(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier padSymmetric(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier padBoth(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier padSides(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier padSidesDefault(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingHorizontal(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingEach(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingAxes(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier offsetBy(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier size(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    public static Modifier sized(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    public static Modifier sizeIn(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    public static Modifier expandWidth(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    public static Modifier clip(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    public static Modifier shadow(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    /** A layout step on the chain (OptionListContent's option card): layout only, as padding. */
    public static Modifier applyLayout(Modifier modifier) {
        return modifier;
    }

    /**
     * The platform typeface style of a font weight and a font style (1 is italic): bold from
     * weight 600 up, so 700 italic gives BOLD_ITALIC and 500 upright gives NORMAL.
     */
    public static int toStyle(TextWeight weight, int fontStyle) {
        boolean bold = weight.weight >= 600;
        boolean italic = fontStyle == 1;
        if (bold && italic) {
            return android.graphics.Typeface.BOLD_ITALIC;
        }
        return bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }

    /**
     * Padding values of a vertical amount in dp (ComposeContentLambda's list): top and bottom. Mask
     * bit 1 says the horizontal amount took its default, 0, as every caller has it.
     */
    public static Padding paddingValues(float vertical, int mask) {
        return new Padding(0.0F, vertical, 0.0F, vertical);
    }

    /** Padding by its four sides (layout only: the stand-in's nodes keep no size). */
    public static Modifier paddingValues(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    /** The home route's screen in the home tabs shell (PlaylistScreens' home screen), with the playlist opened from home (setHome keeps it). */
    public static void renderHomeScreen(tv.prism.MainActivity activity, SourceGroupData plugins, java.util.List sections, PluginInfo source,
            LibraryData candidates, AppUpdateState update, boolean searchEnabled, Callback3 pager, LibraryState shellFocus, PlayerUiState playerUi,
            Playlist playlist, ValueCallback setHome, ValueCallback setLibrary, Action resetPlayer, ValueCallback openRoute, Action discoveryReset,
            ValueCallback entryFocus, Composer composer, int changed) {
        PlaylistScreens.renderRouteScreen(activity, "home", shellFocus, playerUi, playlist, setHome, resetPlayer, composer);
    }

    /**
     * The search route's screen in the home tabs shell: the search page (SearchRenderer, whose body
     * is SearchRendering.render) laid out in the screen, under the song menu or behind a detail
     * page opened over it. Its handles (AudioItem) are made once: the keyword field's place is the
     * shell's search focus; the search tab's is the place BACK in the songs found focuses. The page's SearchPageActions carry its callbacks, its focus wait (pollingTimer) and the entity menu;
     * the values the shell does not hand over take the activity's search state (the sources searched, the history) or stay empty.
     */
    public static void renderSearchScreen(tv.prism.MainActivity activity, java.util.List plugins, java.util.List sections, String hint,
            LibraryData candidates, java.util.HashSet expandedIds, Callback3 pager, LibraryState shellFocus, PlayerUiState playerUi,
            ItemContent player, Composer composer, int changed) {
        if (PlaylistScreens.renderRouteOverlays(activity, playerUi, composer)) {
            return;
        }
        composer.startReplaceGroup(-906336856);
        Object handles = composer.rememberedValue();
        if (handles == EmptyMarker.marker) {
            handles = new AudioItem(new ListScrollState(0, 0), shellFocus.searchFocus(), new Callback3());
            composer.updateRemembered(handles);
        }
        Object actions = composer.rememberedValue();
        if (actions == EmptyMarker.marker) {
            // The page's callbacks from the kinds their types name: search (MainActivityContent 15), the type (16, and songs:
            // MainActivityAction2 24), the source narrowed to and switched on or off (MainActivityContent 9), the results'
            // focus wait stopped (25), the phone's form (17), the history emptied (ClearHistoryAction 12), an artist opened
            // (14), the plugins' sources page (23), a song played now or its menu, an item's page; MENU on an album, artist
            // or sheet found opens its entity menu (ComposeSlotRenderer kind 4).
            actions = new SearchPageActions(new MainActivityContent(activity, 15), new MainActivityAction2(activity, 24), new MainActivityContent(activity, 16),
                    (SourceAction) id -> { activity.searchQueryState.setValue((String) id); return kotlin.Unit.INSTANCE; },
                    (SourceAction) id -> new MainActivityContent(activity, 9).invoke("", id), new MainActivityAction2(activity, 25),
                    new MainActivityContent(activity, 17), new ClearHistoryAction(activity, 12), new MainActivityContent(activity, 14), new MainActivityAction2(activity, 23),
                    new PlayAction(1, activity, tv.prism.MainActivity.class, "playNow", "playNow(Lunnamed/Song;)V", 0, 0, 21),
                    (TrackMenuAction) song -> { PlaylistScreens.openSongMenu((Song) song); return kotlin.Unit.INSTANCE; },
                    (type, item) -> { activity.getPluginManager().getLiveState().getValue().plugins.stream().filter(p -> p.id.equals(((SearchItem) item).sourceId)).findFirst()
                            .ifPresent(p -> activity.openTrackSheet(p, ((SearchItem) item).json, (String) type, null)); return kotlin.Unit.INSTANCE; },
                    new ComposeSlotRenderer(new InstalledPluginsState(activity.getPluginManager()), 4, new StateHolder(new m21())));
            composer.updateRemembered(actions);
        }
        java.util.List none = java.util.Collections.emptyList();
        new SearchRenderer((AudioItem) handles, candidates, (String) activity.searchText.getValue(), hint, plugins, sections, activity.currentTab(),
                activity.getSelectedSearchKeys(), false, false, true, null, null, false, java.util.Collections.emptyMap(), activity.getSearchHistory().getValue(), activity.getPluginManager(),
                java.util.Collections.emptyMap(), hint, none, false, false, false, (SearchPageActions) actions, none, null, "", expandedIds, activity.searchHandler,
                BitmapLoader.lifecycleScopeOf(activity), shellFocus.getNavigationChannel("search"), true)
                .invoke(PlaylistScreens.screenConstraints(composer), composer, 0);
        composer.endReplaceGroup();
    }

    /** The library route's screen in the home tabs shell. */
    public static void renderLibraryScreen(tv.prism.MainActivity activity, java.util.List plugins, java.util.List filters, java.util.List sortOptions,
            java.util.Map counts, Callback2 libraryRoute, int scrollPosition, LibraryData candidates, java.util.HashSet expandedIds, int pageSize,
            int maxItems, Callback3 pager, LibraryState shellFocus, PlayerUiState playerUi, Action config, ValueCallback detailNavigator,
            ValueCallback openRoute, Action closeTable, Action discoveryReset, Action openLibrary, Action openFromPlayer, ItemContent player,
            Composer composer, int changed) {
        PlaylistScreens.renderRouteScreen(activity, "library", shellFocus, playerUi, composer);
    }

    /** The screen of any other route (plugins) in the home tabs shell. */
    public static void renderDefaultScreen(tv.prism.MainActivity activity, SourceGroupData plugins, java.util.List sections, String selection,
            Callback2 pluginsRoute, PlaylistType playlistType, int scrollPosition, String query, LibraryData candidates, java.util.HashSet expandedIds,
            AppUpdateState update, Long time, boolean offline, int maxItems, Callback3 pager, LibraryState shellFocus, PlayerUiState playerUi,
            Action config, ValueCallback detailNavigator, Action onPlay, Action retry, Action content, ValueCallback tabSwitch, ItemContent player,
            Composer composer, int changed) {
        PlaylistScreens.renderRouteScreen(activity, activity.getScreenRoute(), shellFocus, playerUi, composer);
    }

    public static Modifier withRadius(Modifier modifier, Object... values) {
        return BoxLayout.size(modifier, values);
    }

    /**
     * A kotlinx channel of the given capacity (0 rendezvous, Int.MAX_VALUE unlimited); senders
     * suspend when it is full. The mask says the overflow and undelivered-element arguments took
     * their defaults.
     */
    public static kotlinx.coroutines.channels.Channel<Object> createChannel(int capacity, int mask, Object onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }
}
