/*
 * The home page's body under HomeSectionsKt.HomeScreen (kind 0): each visible shelf's title and
 * its items (songs by title, playlists by name) as focusable nodes carrying the row's focus
 * requesters, and the playlists shelf's "all playlists" place. The item that takes the focus is
 * saved per shelf (shelf id -> its key and index), where focusSection looks first.
 * Kind 1 is the recommend page's home-shelf switches (SettingsPanelsKt.ContentSourceSettings): a
 * switch a shelf, on while the shelf shows; switching it hands the shelf's key to toggle
 * (MainActivity.toggleHomeShelf). It is called as a column's content (scope, composer, changed).
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSectionsContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Callback3 viewAllRequester;
    public final List rowRequesters;
    public final List visibleSections;
    public final Map savedPositions;
    public final HomeScreenState homeState;

    public HomeSectionsContent(PlayerController2 controller, CoroutineScope scope, CoroutineScope focusScope,
            Callback3 viewAllRequester, Action hideFlag, ValueCallback callback, HomePageActions actions,
            HomePageFocus focus, HomeScreenState homeState, MutableState enabledState, MutableState jobState,
            MutableState flagState, MutableState pendingJobState, MutableState indexState, MutableState keyState,
            PrismColors colors, List rowRequesters, List visibleSections, Map savedPositions) {
        this.kind = 0;
        this.viewAllRequester = viewAllRequester;
        this.rowRequesters = rowRequesters;
        this.visibleSections = visibleSections;
        this.savedPositions = savedPositions;
        this.homeState = homeState;
        this.rowModifier = null;
        this.focusState = null;
        this.action = null;
        this.hiddenShelves = null;
        this.toggle = null;
    }

    /** Kind 1's captures: the rows' modifier and shared focus state, the page's action, the hidden shelf keys, the toggle. */
    public final Modifier rowModifier;
    public final MutableState focusState;
    public final u11 action;
    public final java.util.Set hiddenShelves;
    public final ValueCallback toggle;

    public HomeSectionsContent(Modifier rowModifier, MutableState focusState, u11 action, List sections,
            java.util.Set hiddenShelves, ValueCallback toggle) {
        this.kind = 1;
        this.viewAllRequester = null;
        this.rowRequesters = null;
        this.visibleSections = sections;
        this.savedPositions = null;
        this.homeState = null;
        this.rowModifier = rowModifier;
        this.focusState = focusState;
        this.action = action;
        this.hiddenShelves = hiddenShelves;
        this.toggle = toggle;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        if (kind == 0) {
            return invoke(composerObj, changed);
        }
        Composer composer = (Composer) composerObj;
        Modifier row = ComposeUtils2.syncFocus(rowModifier, focusState, composer, 0);
        for (int i = 0; i < visibleSections.size(); i++) {
            InputMethodState section = (InputMethodState) visibleSections.get(i);
            Object key = section.key;
            composer.startReplaceGroup(i);
            MarkdownUi.ToggleRow((String) section.label, !hiddenShelves.contains(key), () -> toggle.invoke(key), row,
                    composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Emit.node(Modifier.INSTANCE, () -> {
            for (int s = 0; s < visibleSections.size(); s++) {
                Key2 section = (Key2) visibleSections.get(s);
                List requesters = (List) rowRequesters.get(s);
                Emit.node(Modifier.INSTANCE.then(new TextElement(section.title)), null);
                Emit.node(Modifier.INSTANCE, () -> {
                    for (int k = 0; k < section.itemKeys.size(); k++) {
                        item(section, k, label(section, k), (Callback3) requesters.get(k));
                    }
                    if (section.id.equals("playlists") && viewAllRequester != null) {
                        Emit.node(Elements.focusRequester(Elements.focusable(Elements.text(Modifier.INSTANCE, "全部歌单"), true),
                                viewAllRequester), null);
                    }
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private static String label(Key2 section, int index) {
        if (index < section.songs.size()) {
            return section.songs.get(index).getTitle();
        }
        return section.playlists.get(index - section.songs.size()).name;
    }

    private void item(Key2 section, int index, String label, Callback3 requester) {
        String key = section.itemKeys.get(index);
        Modifier modifier = Elements.focusable(Elements.text(Modifier.INSTANCE, label), true);
        modifier = Elements.onFocusChanged(modifier, (ValueCallback) state -> {
            if (((Flag) state).isFocused()) {
                savedPositions.put(section.id, new InputMethodState(key, index));
            }
            return Unit.INSTANCE;
        });
        if (requester != null) {
            modifier = Elements.focusRequester(modifier, requester);
        }
        Emit.node(modifier, null);
    }
}
