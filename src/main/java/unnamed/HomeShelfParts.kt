/*
 * The pieces of a home shelf's row (HomeSectionLambda: ShellContentLambda, its body
 * ShellContentBody, its items CrashTraceListPage): the playing song the rows mark (ReportState),
 * a playlist as a stacked card (Album), and the item's handlers. An item's focus-properties block
 * (GroupItemPlayer) sends DOWN from the last shelf to the mini player while a song plays; its keys
 * move UP to the shelf above or the top of the home (ChartAction: KeyEventHandler6) and DOWN to
 * the shelf below (GroupItemModifier: HomeSectionsKt.focusSection, the saved item first); OK plays
 * a song or opens a playlist (HomeItemAction), a long press opens a song's menu (TrackItemAction).
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope

/** The song the rows mark as playing. */
open class ReportState(@JvmField val current: Song?)

/** ReportState under the name the row (ShellContentLambda) keeps it by. */
class SectionHolder(current: Song?) : ReportState(current)

/** A playlist as a shelf's stacked card: its name, its songs, and the playlist. */
class Album(@JvmField val title: String, @JvmField val songs: List<Song>, @JvmField val playlist: Playlist)

/** The key of a row's label: the label itself. */
object NoOpHolder : ValueCallback {
    override fun invoke(value: Any?): Any? = value
}

/** An item's focus properties: from the last shelf, DOWN goes to the mini player while a song plays. */
class GroupItemPlayer(
    @JvmField val contentState: Callback3, @JvmField val groupIndex: Int, @JvmField val groups: List<*>,
    @JvmField val report: ReportState, @JvmField val focus: HomePageFocus,
) : ValueHandler() {
    override fun invoke(value: Any?): Any? {
        if (groupIndex == groups.size - 1 && report.current != null) (value as FocusOptions).down = focus.mini
        return Unit
    }
}

/** An item's UP: the first commit's shelf key handler (KeyEventHandler6) over the item's key and index. */
class ChartAction(
    key: String, index: Int, contentState: Callback3, groupIndex: Int, scope: CoroutineScope, pending: MutableState<*>,
    jobState: MutableState<*>, loading: MutableState<*>, groups: List<*>, sections: List<*>, savedPositions: Map<*, *>,
    focus: HomePageFocus, focusJobState: MutableState<*>, indexState: MutableState<*>, hideFlag: Action, enabledState: MutableState<*>,
) : ValueHandler() {
    private val handler = KeyEventHandler6(key, index, contentState, groupIndex, scope, pending, jobState, loading, groups,
        sections, savedPositions, focus, focusJobState, indexState, hideFlag, enabledState)

    override fun invoke(value: Any?): Any? = handler.invoke(value)
}

/** An item's DOWN: the shelf below (nextGroup) takes the focus, its saved item first, else the item at index. */
class GroupItemModifier(
    @JvmField val nextGroup: Int, @JvmField val groups: List<*>, @JvmField val index: Int, @JvmField val sections: List<*>,
    @JvmField val savedPositions: Map<*, *>, @JvmField val focus: HomePageFocus, @JvmField val scope: CoroutineScope,
    @JvmField val jobState: MutableState<*>, @JvmField val loading: MutableState<*>, @JvmField val focusJobState: MutableState<*>,
    @JvmField val indexState: MutableState<*>, @JvmField val hideFlag: Action, @JvmField val enabledState: MutableState<*>,
) : ValueHandler() {
    override fun invoke(value: Any?): Any? {
        val event = (value as KeyEventHolder).nativeKeyEvent
        if (Objects2.keyEventType(event) != 2 || event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN || nextGroup >= groups.size) return false
        HomeSectionsKt.focusSection(groups, sections, savedPositions, focus, scope, jobState, loading, focusJobState, indexState,
            hideFlag, enabledState, nextGroup, index)
        return true
    }
}

/** OK on an item: a playlist (kind 1) opens (openPlaylists), a song (kind 2) plays (playSong). */
class HomeItemAction(@JvmField val actions: HomePageActions, @JvmField val kind: Int, @JvmField val item: Any?) : Action {
    override fun invoke(): Any? {
        if (kind == 1) actions.openPlaylists.invoke((item as Album).playlist) else actions.playSong.invoke(item)
        return Unit
    }
}

/** A long press (MENU) on a shelf's song: its menu opens (openTrackMenu). */
class TrackItemAction(
    @JvmField val actions: HomePageActions, @JvmField val track: Song, @JvmField val section: Key2, @JvmField val item: Callback3,
    @JvmField val kind: Int,
) : Action {
    override fun invoke(): Any? {
        actions.openTrackMenu.invoke(track)
        return Unit
    }
}

/**
 * A shelf row's items (ShellContentLambda's content): one CrashTraceListPage item per label, keyed
 * by the label, over the shelf at groupIndex; a playlists shelf (stacked) shows its playlists' cards.
 */
class ShellContentBody(
    private val groupIndex: Int, private val scope: CoroutineScope, private val contentState: Callback3, private val hideFlag: Action,
    private val navigate: ValueCallback, private val actions: HomePageActions, private val focus: HomePageFocus,
    private val report: SectionHolder, private val section: Key2, private val pending: MutableState<*>,
    private val enabledState: MutableState<*>, private val jobState: MutableState<*>, private val loading: MutableState<*>,
    private val focusJobState: MutableState<*>, private val indexState: MutableState<*>, private val labels: ArrayList<*>,
    private val groups: List<*>, private val sections: List<*>, private val savedPositions: Map<*, *>, private val stacked: Boolean,
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        val item = CrashTraceListPage(groupIndex, scope, contentState, hideFlag, null, actions, focus, report, section,
            pending, enabledState, jobState, loading, focusJobState, indexState, labels, groups, sections, savedPositions, stacked)
        (value as LazyScopeBuilder).items(labels.size, ValueCallback { labels[it as Int] }, null, ComposableLambda2(-1190834517, true, item))
        return Unit
    }
}
