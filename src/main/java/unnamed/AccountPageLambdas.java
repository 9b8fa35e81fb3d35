/*
 * The small callbacks of the TV's account-playlist page (ContentCard and its chips,
 * PlaylistScreenContent): the buttons' key handlers (FocusKeyHandler), the list rows' keys
 * (ItemKeySelector), the play and shuffle chips (PlaybackLambda), the chips' focus writers
 * (StateToggleLambda) and focus neighbours (ActionPairLambda); the song list's (AccountFeedPager's)
 * keys, rows and "more" row.
 */
package unnamed;

import android.view.KeyEvent;
import java.util.List;
import kotlin.Unit;

/**
 * A card button's keys: UP moves the focus to first (the section above); the other button of the
 * row is second: RIGHT reaches it from the retry button (kind 1), LEFT from the back button (kind 0).
 */
final class FocusKeyHandler implements ValueCallback {
    private final Callback3 first;
    private final Callback3 second;
    private final int kind;

    FocusKeyHandler(Callback3 first, int kind) {
        this(first, null, kind);
    }

    FocusKeyHandler(Callback3 first, Callback3 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        int key = UpdateKeys.down(event);
        if (key == KeyEvent.KEYCODE_DPAD_UP) {
            return first.requestFocus();
        }
        int across = this.kind == 1 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        return key == across && second != null && second.requestFocus();
    }
}

/** A list row's key: a playlist's id (kind 1, its JSON), a song's (kind 2). */
final class ItemKeySelector implements ValueCallback {
    private final int kind;

    ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return this.kind == 1 ? "sheet:" + ((org.json.JSONObject) item).optString("id") : "song:" + ((Song) item).id();
    }
}

/** The play all (kind 0) and shuffle (kind 1) chips: the list's songs go to play, shuffled for kind 1. */
final class PlaybackLambda implements Action {
    private final List playlist;
    private final SuspendFunction play;
    private final int kind;

    PlaybackLambda(boolean endless, ListScrollState listState, List playlist, int start, boolean hasMore, SuspendFunction play, int kind) {
        this.playlist = playlist;
        this.play = play;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.play.invoke(this.playlist, this.kind == 1);
    }
}

/** A chip's focus change (kinds 0, 1, 6, 7: shuffle, refresh, back, play): state tells whether the chip has the focus. */
final class StateToggleLambda implements ValueCallback {
    private final MutableState state;

    StateToggleLambda(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object focus) {
        this.state.setValue(((Flag) focus).hasFocus);
        return Unit.INSTANCE;
    }
}

/** The shuffle chip's focus neighbours: previous before it, next after it. */
final class ActionPairLambda implements ValueCallback {
    private final Callback3 previous;
    private final Callback3 next;

    ActionPairLambda(Callback3 previous, int kind, Callback3 next) {
        this.previous = previous;
        this.next = next;
    }

    @Override
    public Object invoke(Object neighbors) {
        ((FocusNeighbors) neighbors).setPrevious(this.previous);
        ((FocusNeighbors) neighbors).setNext(this.next);
        return Unit.INSTANCE;
    }
}

/** The card's action chips: a button with its label; OK runs onClick. */
final class ActionChips {
    private ActionChips() {
    }

    static void ActionChip(String label, Action onClick, Modifier modifier, boolean selected, boolean compact, Object icon, String tag, Object trailing,
            Object style, float width, boolean wide, boolean dense, Composer composer, int changed, int changed1, int defaults) {
        AuraUi.button(label, onClick, modifier);
    }
}

/**
 * The account's playlists on the card: a grid of PLAYLIST_COLUMNS cards a row (the first commit's
 * ChartItemsContent), each a playlist (its title, its songs' count and description); OK on a card
 * hands its playlist (the plugin's JSON) to onOpen, which opens it on the TV; a long press saves it
 * in the library as a discover sheet's does (ScreenEffectKt.saveSheet).
 */
final class PlaylistListContent implements Callback2 {
    private static final int PLAYLIST_COLUMNS = 4;
    private final Object[] values;
    private final List items;

    PlaylistListContent(int index, int total, PlaylistType item, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.CoroutineScope loadScope,
            Callback3 longPressFocus, Callback3 above, Callback3 select, Callback3 retryFocus, Callback3 selectAll, ValueCallback onOpen,
            SuspendFunction header, Callback2 footer, Callback2 empty, Object theme, Modifier buttonModifier, Modifier listModifier,
            MutableState fullscreen, MutableState buttonFocus, MutableState paused, MutableState modifierState, MutableState list,
            MutableState retrying, MutableState loading, MutableState emptyState, MutableState ready, MutableState error, MutableState message,
            MutableIntValue lazyState, AttemptCounter tracker, PluginInfo plugin, PluginManager manager, PrismColors colors, List items, List keys,
            List all, boolean highlighted, boolean hasMore, boolean hasList) {
        this.values = new Object[] {plugin, above, longPressFocus, select, retryFocus, selectAll, fullscreen, onOpen, scope};
        this.items = items;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        List<AccountEntry> entries = new java.util.ArrayList<>();
        for (Object entry : this.items) {
            org.json.JSONObject sheet = (org.json.JSONObject) entry;
            Object count = sheet.opt("worksNum");
            entries.add(new AccountEntry(sheet.optString("id"), sheet.optString("title", sheet.optString("name")),
                    sheet.optString("artwork", sheet.optString("coverImg")), sheet.optString("description"), "",
                    count instanceof Number ? (Number) count : null, sheet));
        }
        List rows = kotlin.collections.CollectionsKt.chunked(entries, PLAYLIST_COLUMNS);
        ValueCallback onOpen = (ValueCallback) this.values[7];
        ComposableBodyFunction open = (style, entry, key) -> onOpen.invoke(((AccountEntry) entry).content);
        tv.prism.MainActivity activity = (tv.prism.MainActivity) ((Composer) composer).consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        ComposableBodyFunction save = (style, entry, key) -> {
            ScreenEffectKt.saveSheet(activity, (PluginInfo) style, ((AccountEntry) entry).content);
            return Unit.INSTANCE;
        };
        // A card's requester is the shell's focus place under its key (ComposeUtils.keyFor), which it keeps as the one focused
        // last as it takes the focus: BACK from the playlist it opened focuses it again (PrismApp's restore).
        LibraryState places = PlaylistScreens.getFocusPlaces();
        ValueCallback requester = key -> places != null ? places.focusNode((String) key) : new Callback3();
        ValueCallback focused = target -> {
            if (places != null) places.focusNodes.forEach((key, node) -> { if (node == target) places.focusedKey.setValue(key); });
            return Unit.INSTANCE;
        };
        ChartItemsContent grid = new ChartItemsContent(rows, 0, Modifier.INSTANCE, PLAYLIST_COLUMNS, (PluginInfo) this.values[0],
                requester, (Callback3) this.values[1], false, false, (Callback3) this.values[2], (Callback3) this.values[3],
                (Callback3) this.values[4], (Callback3) this.values[5], entries, (MutableState) this.values[6], focused,
                (target, row) -> Unit.INSTANCE, save, open, (kotlinx.coroutines.CoroutineScope) this.values[8], false, null,
                new ListScrollState(0, 0), new Callback3(), new Callback3());
        LazyScopeBuilder builder = new LazyScopeBuilder();
        builder.items(rows.size(), null, null, new ComposableLambda2(1223593827, true, grid));
        builder.composeItems((Composer) composer);
        return Unit.INSTANCE;
    }
}

/** The first row's focus neighbours (ChartItemsContent): UP leaves the grid for the card's buttons above it (fill). */
final class FirstRowEffect implements ValueCallback {
    private final Callback3 above;

    FirstRowEffect(boolean selected, Callback3 above, boolean enabled, Callback3 accent, Callback3 text) {
        this.above = above;
    }

    @Override
    public Object invoke(Object neighbors) {
        ((FocusNeighbors) neighbors).setUp(this.above);
        return Unit.INSTANCE;
    }
}

/** The requester of the grid's entry at an index (ChartItemsContent's cards): labelProvider's, by the entry's key. */
final class SiblingLookup implements ValueCallback {
    private final ValueCallback labelProvider;
    private final PluginInfo plugin;
    private final List entries;

    SiblingLookup(ValueCallback labelProvider, PluginInfo plugin, List entries, int kind) {
        this.labelProvider = labelProvider;
        this.plugin = plugin;
        this.entries = entries;
    }

    @Override
    public Object invoke(Object index) {
        return this.labelProvider.invoke(ComposeUtils.keyFor(this.plugin.id, (AccountEntry) this.entries.get((Integer) index)));
    }
}

/**
 * A grid card's place (ChartItemsContent): its index, the columns, and where its keys lead; the
 * stand-in moves the focus in tree order, so it keeps them only.
 */
final class ItemLayoutConfig {
    ItemLayoutConfig(int index, int columns, boolean selected, Callback3 fill, kotlinx.coroutines.CoroutineScope scope, int count, boolean divider,
            int start, SuspendFunction icon, ListScrollState listState, Callback3 hover, Callback3 onClick, ValueCallback sibling) {
    }
}

/** A grid card's actions: its second action (kind 3: trailing with the card's requester) and OK (kind 4: bottom with its key). */
final class EntryAction implements Action {
    private final ComposableBodyFunction body;
    private final Object plugin;
    private final Object entry;
    private final Object extra;

    EntryAction(Object body, Object plugin, Object entry, Object extra, int kind) {
        this.body = (ComposableBodyFunction) body;
        this.plugin = plugin;
        this.entry = entry;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        return this.body.invoke(this.plugin, this.entry, this.extra);
    }
}

/** Where a focus group's requesters are gathered (ConditionalEffect kind 0): add one, select the one to focus. */
interface ListSink {
    void add(Callback3 requester);

    void select(Callback3 requester);
}

/** A flag that enables a focus selection (ConditionalEffect kind 0). */
final class FlagState {
    boolean enabled;
}

/** A song row's key (kind 0): "song:" and the song's id. */
final class PageSourceSpec implements IndexedItemLambda {
    PageSourceSpec(List keys, int kind, byte mask) {
    }

    @Override
    public Object apply(int index, Object item) {
        return "song:" + ((Song) item).id();
    }
}

/** A song row's content type (kind 1): one type for every row. */
final class HeaderBuilder implements ValueCallback {
    HeaderBuilder(int kind, List list) {
    }

    @Override
    public Object invoke(Object index) {
        return "track";
    }
}

/**
 * A row of the account's song list (daily picks, the personal radar: AccountFeedPager's rows): the
 * song; OK hands it to onPlay, which plays the list from it; a long press hands it to trailing (its action sheet).
 */
final class FeedContentBuilder implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    private final List tracks;
    private final ValueCallback onPlay;
    private final kotlin.jvm.functions.Function2 trailing;

    FeedContentBuilder(List tracks, ValueCallback onPlay, kotlin.jvm.functions.Function2 trailing, String subtitle, ValueCallback onDismiss,
            java.util.Set selected, java.util.Set expanded, Callback3 longPressFocus, Modifier modifier, Callback3 returnFocus, Callback3 select,
            List same, boolean endless, ListScrollState listState, int start, boolean hasMore, ValueCallback onSwipe, MutableState fullscreen,
            MutableState buttonFocus, MutableState paused, MutableState chipFocus, kotlin.jvm.functions.Function2 header, boolean paging,
            kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 itemContent, Callback3 retryFocus, ListScrollState theme,
            Action3 selectAll) {
        this.tracks = tracks;
        this.onPlay = onPlay;
        this.trailing = trailing;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Song song = (Song) this.tracks.get((Integer) index);
        String label = song.artist() == null || song.artist().isEmpty() ? song.title() : song.title() + " - " + song.artist();
        Action hold = this.trailing == null ? null : () -> this.trailing.invoke(song, index);
        AuraUi.button(label, Elements.combinedClickable(Modifier.INSTANCE, true, (Action) () -> this.onPlay.invoke(song), hold));
        return Unit.INSTANCE;
    }
}

/** The song list's "more" row while it pages: OK loads the list again from the plugin (the refresh chip's load). */
final class MoreButtonContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final PlaylistMenuAction load;

    MoreButtonContent(PrismColors palette, boolean hasMore, MutableState list, MutableState retrying, AttemptCounter lazyState, int total,
            MutableState loading, AttemptCounter tracker, MutableState empty, MutableState ready, MutableState error, MutableState message,
            kotlinx.coroutines.CoroutineScope scope, PluginManager manager, PluginInfo plugin, PlaylistType type, boolean hasList, Modifier modifier,
            Callback3 retryFocus, Modifier listModifier) {
        this.load = new PlaylistMenuAction(loading, retrying, scope, tracker, empty, ready, error, message, list, manager, plugin, type, hasList);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        AuraUi.button("\u52a0\u8f7d\u66f4\u591a", this.load, Modifier.INSTANCE);
        return Unit.INSTANCE;
    }
}
