/*
 * The home page's body under HomeSectionsKt.HomeScreen (kind 0): each visible shelf's title and
 * its items (songs by title, playlists by name) as focusable nodes carrying the row's focus
 * requesters, and the playlists shelf's "all playlists" place. The item that takes the focus is
 * saved per shelf (shelf id -> its key and index), where focusSection looks first.
 * SettingsPanelsKt names another body by this name (the home-section switches): that caller
 * brings its own constructor and kind.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSectionsContent implements Function2<Object, Object, Object> {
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
