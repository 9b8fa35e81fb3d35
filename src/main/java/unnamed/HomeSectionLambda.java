/*
 * One shelf of the home list (HomeContentFactory's item content): the shelf at the item's index,
 * its title and its items (songs by title and artist, playlists by name) as focusable nodes
 * carrying the row's focus requesters, and on the playlists shelf the "all playlists" place. OK on
 * a song plays the shelf from it (HomePageActions.playSong), MENU opens its menu (openTrackMenu);
 * a song's row is kept under "song:<id>" for the focus's return (job 31). The item that
 * takes the focus is saved per shelf (shelf id -> its key and index) in the saved-position map,
 * where HomeSectionsKt.focusSection looks first.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSectionLambda implements Function4<Object, Object, Object, Object, Object> {
    public final List sections;
    public final Callback3 viewAllRequester;
    public final List rowRequesters;
    public final Map savedPositions;
    public final HomePageActions actions;

    public HomeSectionLambda(List sections, Callback3 viewAllRequester, HomePageFocus focus, ValueCallback callback,
            List rowRequesters, List items, Map savedPositions, CoroutineScope focusScope, MutableState keyState,
            Action hideFlag, HomePageActions actions, PlayerController2 controller, MutableState enabledState,
            MutableState jobState, MutableState flagState, MutableState pendingJobState, HomeScreenState homeState,
            MutableState indexState) {
        this.sections = sections;
        this.viewAllRequester = viewAllRequester;
        this.rowRequesters = rowRequesters;
        this.savedPositions = savedPositions;
        this.actions = actions;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        int s = ((Number) index).intValue();
        Key2 section = (Key2) sections.get(s);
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
        return Unit.INSTANCE;
    }

    private static String label(Key2 section, int index) {
        if (index < section.songs.size()) {
            Song song = section.songs.get(index);
            String artist = song.getArtist();
            return artist == null || artist.isEmpty() ? song.getTitle() : song.getTitle() + " - " + artist;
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
        if (index < section.songs.size()) {
            Song song = section.songs.get(index);
            modifier = Elements.clickable(modifier, (Action) () -> actions.playSong.invoke(new InputMethodState(section.songs, index)));
            modifier = Elements.onKeyEvent(modifier, (ValueCallback) event -> {
                android.view.KeyEvent nativeEvent = ((KeyEventHolder) event).nativeKeyEvent;
                if (nativeEvent.getKeyCode() != android.view.KeyEvent.KEYCODE_MENU) {
                    return false;
                }
                if (nativeEvent.getAction() == android.view.KeyEvent.ACTION_UP) {
                    actions.openTrackMenu.invoke(song);
                }
                return true;
            });
            modifier = PlaylistScreens.keyed(modifier, "song:" + song.id(), requester);
        } else if (requester != null) {
            modifier = Elements.focusRequester(modifier, requester);
        }
        Emit.node(modifier, null);
    }
}
