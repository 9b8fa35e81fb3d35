/*
 * Composable tab content. invoke looks up the snapshot that the registry provides for the stored
 * AppContext and builds a TabContentBody from all the stored fields. It then wraps the body in a
 * remembered lambda and provides the snapshot around it. The constructor only copies its
 * arguments.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class TabContentLambda implements Action2 {
    public final PlayerController2 scope;
    public final LibraryState session;
    public final int index;
    public final List tabs;
    public final ArrayList pages;
    public final Map cache;
    public final Map lookup;
    public final List sections;
    public final List videos;
    public final List rows;
    public final Callback3 config;
    public final CoroutineScope callbacks;
    public final boolean showHeader;
    public final Modifier modifier;
    public final PlayerUiState sink;
    public final List extras;
    public final MainActivity activity;
    public final MutableState navigator;
    public final MutableState navigatorOverride;

    /**
     * Parameters are stored in their own order: list goes to tabs; list3, list4 and list5 go to
     * sections, videos and rows; and list2 goes to extras.
     */
    public TabContentLambda(PlayerController2 appContext, LibraryState libraryState, int n, List list, ArrayList arrayList, Map map, Map map2,
            List list3, List list4, List list5, Callback3 requester, CoroutineScope taskScope, boolean z,
            Modifier uiModifier, PlayerUiState connectionState, List list2, MainActivity mainActivity,
            MutableState mutableState, MutableState mutableState2) {
        this.scope = appContext;
        this.session = libraryState;
        this.index = n;
        this.tabs = list;
        this.pages = arrayList;
        this.cache = map;
        this.lookup = map2;
        this.sections = list3;
        this.videos = list4;
        this.rows = list5;
        this.config = requester;
        this.callbacks = taskScope;
        this.showHeader = z;
        this.modifier = uiModifier;
        this.sink = connectionState;
        this.extras = list2;
        this.activity = mainActivity;
        this.navigator = mutableState;
        this.navigatorOverride = mutableState2;
    }

    @Override
    public final Object invoke(Object key, Object composer, Object changedInt) {
        ItemScope item = (ItemScope) key;
        Composer composer2 = (Composer) composer;
        int flags = (Integer) changedInt;
        // Calling getClass on a null key throws NullPointerException before any composing starts.
        item.getClass();
        // Bit 0 of the flags and whether the bits under mask 0x11 differ from 16 decide, through
        // shouldExecute, whether to compose. For example, flags of 16 pass false as the second
        // argument. When it returns false, the group is skipped.
        if (composer2.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ProvidedValue uiState = AppContextRegistry.INSTANCE.providedValue(this.scope);
            TabContentBody body;
            body = new TabContentBody(this.session, index, tabs, pages, cache, lookup, sections, videos, rows, config, callbacks, showHeader, modifier, sink, extras, activity, navigator, navigatorOverride);
            // The body is wrapped by rememberLambda under a fixed key and composed with the
            // registry's snapshot provided.
            CompositionHelpers.provide(uiState, ComposableLambdas.rememberLambda(-674469267, body, composer2), composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
