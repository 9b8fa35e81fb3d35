/*
 * One shelf of the home list (HomeContentFactory's item content): the shelf at the item's index,
 * its title (on the playlists shelf with the "all playlists" place beside it) and its row, the
 * first commit's ShellContentLambda: its items (CrashTraceListPage: songs, or the playlists'
 * cards) carry the row's focus requesters, save the focused item per shelf (shelf id -> its key
 * and index, where HomeSectionsKt.focusSection looks first), play or open on OK, open a song's
 * menu on MENU and move UP (to the place above the row, or the shelf above) and DOWN between the
 * shelves. The row's scroll state is the shelf's in
 * HomePageFocus.rows, the one focusSection scrolls.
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
    public final HomePageFocus focus;
    public final ValueCallback callback;
    public final List rowRequesters;
    public final Map savedPositions;
    public final CoroutineScope focusScope;
    public final Action hideFlag;
    public final HomePageActions actions;
    public final MutableState enabledState;
    public final MutableState jobState;
    public final MutableState flagState;
    public final MutableState pendingJobState;
    public final MutableState indexState;
    /** The shelf item an UP was last pressed on (KeyEventHandler6's pending item), and the focused shelf's id. */
    private final StateHolder pendingItem = new StateHolder(null);
    private final StateHolder focusedShelf = new StateHolder(null);

    public HomeSectionLambda(List sections, Callback3 viewAllRequester, HomePageFocus focus, ValueCallback callback,
            List rowRequesters, List items, Map savedPositions, CoroutineScope focusScope, MutableState indexState,
            Action hideFlag, HomePageActions actions, PlayerController2 controller, MutableState enabledState,
            MutableState jobState, MutableState flagState, MutableState pendingJobState, HomeScreenState homeState,
            MutableState keyState) {
        this.sections = sections;
        this.viewAllRequester = viewAllRequester;
        this.focus = focus;
        this.callback = callback;
        this.rowRequesters = rowRequesters;
        this.savedPositions = savedPositions;
        this.focusScope = focusScope;
        this.hideFlag = hideFlag;
        this.actions = actions;
        this.enabledState = enabledState;
        this.jobState = jobState;
        this.flagState = flagState;
        this.pendingJobState = pendingJobState;
        this.indexState = indexState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        int s = ((Number) index).intValue();
        Key2 section = (Key2) sections.get(s);
        boolean playlists = section.id.equals("playlists") && viewAllRequester != null;
        Emit.node(Modifier.INSTANCE.then(new TextElement(section.title)), null);
        if (playlists) {
            Emit.node(Elements.focusRequester(Elements.focusable(Elements.text(Modifier.INSTANCE, "全部歌单"), true),
                    viewAllRequester), null);
        }
        ListScrollState rowState = (ListScrollState) focus.rows.computeIfAbsent(section.id, id -> new ListScrollState(0, 3, 0));
        // The place UP takes first from the row (KeyEventHandler6's): the "all playlists" place above the
        // playlists' row, the hero card above the first shelf; from the others, the shelf above.
        Callback3 above = playlists ? viewAllRequester : s == 0 ? focus.hero : Callback3.NONE;
        new ShellContentLambda(section, rowState, rowRequesters, s, above,
                new SectionHolder(tv.prism.MainActivity.getCurrentSong()), focus, pendingItem, sections, savedPositions, focusScope,
                enabledState, hideFlag, callback, !section.playlists.isEmpty(), actions, focusedShelf, jobState, flagState,
                pendingJobState, indexState).invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
