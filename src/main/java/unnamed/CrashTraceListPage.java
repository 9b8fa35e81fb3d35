/*
 * Renders one entry of a list as an item lambda, called with an item scope, an index, a composer
 * and change flags. It takes the title from titles and the item from the inner list of groups at
 * groupIndex. It then chains three remembered handlers and one fresh one onto a modifier, and each
 * remembered handler is rebuilt only when a value it captures changes. With isStacked it draws an
 * album entry from logs.filters; otherwise it draws a track entry from logs.songs, marked current
 * when its key equals that of report.current.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CrashTraceListPage implements QuadFunction {
    public final List titles;
    public final List groups;
    public final int groupIndex;
    public final Callback3 contentState;
    public final ReportState report;
    public final HomePageFocus navigator;
    public final MutableState modifier;
    public final List actions;
    public final Map cache;
    public final CoroutineScope theme;
    public final MutableState onClick;
    public final Action onEvent;
    public final Key2 logs;
    public final ValueHandler scope;
    public final boolean isStacked;
    public final HomePageActions listState;
    public final MutableState headerModifier;
    public final MutableState leadingModifier;
    public final MutableState trailingModifier;
    public final MutableState footerModifier;

    public CrashTraceListPage(int groupIndex, CoroutineScope theme, Callback3 contentState, Action onEvent, ValueHandler scope, HomePageActions listState, HomePageFocus navigator, ReportState report, Key2 logs, MutableState modifier, MutableState onClick, MutableState headerModifier, MutableState leadingModifier, MutableState trailingModifier, MutableState footerModifier, ArrayList titles, List groups, List actions, Map cache, boolean isStacked) {
        this.titles = titles;
        this.groups = groups;
        this.groupIndex = groupIndex;
        this.contentState = contentState;
        this.report = report;
        this.navigator = navigator;
        this.modifier = modifier;
        this.actions = actions;
        this.cache = cache;
        this.theme = theme;
        this.onClick = onClick;
        this.onEvent = onEvent;
        this.logs = logs;
        this.scope = scope;
        this.isStacked = isStacked;
        this.listState = listState;
        this.headerModifier = headerModifier;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.footerModifier = footerModifier;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ItemScope itemScope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // 根据参数是否变化计算重组标志
        if ((flags & 6) == 0) {
            flags |= (composer.changed(itemScope) ? 4 : 2) | flags;
        }
        // Bits 48 do the same for the index: 32 means changed, 16 unchanged.
        if ((flags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when (flags & 147) equals 146, that is 128+16+2: bit 1
        // clear, bits 2 and 16 set (scope and index reported unchanged) and bit 128 set.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // titles and the inner list at groupIndex are both read at index, so each must hold at
            // least index+1 entries or get throws.
            String title = (String) this.titles.get(index);
            // rememberedValue takes no key, so the remember blocks below are matched by call
            // order; adding, removing or reordering one shifts which cached value each of the
            // others receives.
            composer.startGroup(-1915123933);
            List list = this.groups;
            int groupIndex = this.groupIndex;
            Callback3 item = (Callback3) ((List) list.get(groupIndex)).get(index);
            Modifier root = Modifier.INSTANCE;
            Modifier baseModifier = FocusChecks.modifierFor(root, item);
            Callback3 contentState = this.contentState;
            // Uses | rather than || so every changed call runs on every pass, whatever the earlier
            // results.
            boolean playChanged = composer.changed(contentState) | composer.changedInt(groupIndex) | composer.changedInstance(list);
            ReportState report = this.report;
            playChanged = playChanged | composer.changedInstance(report);
            HomePageFocus navigator = this.navigator;
            playChanged = playChanged | composer.changedInstance(navigator);
            Object playHandler = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            // EMPTY marks a slot never filled, so a handler is built on the first pass even when
            // nothing changed.
            if (playChanged || playHandler == empty) {
                playHandler = new GroupItemPlayer(this.contentState, this.groupIndex, this.groups, report, this.navigator);
                composer.updateRememberedValue(playHandler);
            }
            Modifier playModifier = MusicSourceUi.withAction(baseModifier, (ValueHandler) playHandler);
            boolean chartChanged = composer.changed(this.modifier) | composer.changed(title);
            // indexBits decides whether to ask about index again. Example: flags & 48 of 0
            // (unknown) gives 48, above 32, so the composer is asked; 16 (unchanged) gives 32, so
            // it is not asked; 32 (changed) gives 0, but the second test is then true. With bit 64
            // set, the result also exceeds 32 and the composer is asked.
            int indexFlags = flags & 112;
            int indexBits = indexFlags ^ 48;
            boolean indexChanged = (indexBits > 32 && composer.changedInt(index)) || (flags & 48) == 32;
            boolean changed = indexChanged | chartChanged | composer.changed(contentState) | composer.changedInt(groupIndex) | composer.changedInstance(list) | composer.changedInstance(this.actions);
            Map cache = this.cache;
            changed = changed | composer.changedInstance(cache) | composer.changedInstance(navigator) | composer.changedInstance(this.theme);
            MutableState onClick = this.onClick;
            changed = changed | composer.changed(onClick) | composer.changed(this.onEvent);
            Object chartHandler = composer.rememberedValue();
            // ChartAction is rebuilt when any of the many values it captures has changed.
            if (changed || chartHandler == empty) {
                ChartAction chartAction = new ChartAction(title, index, this.contentState, this.groupIndex, this.theme, this.modifier, this.headerModifier, this.leadingModifier, this.groups, this.actions, this.cache, this.navigator, this.trailingModifier, this.footerModifier, this.onEvent, onClick);
                composer.updateRememberedValue(chartAction);
                chartHandler = chartAction;
            }
            Modifier chartModifier = ComposeUtils.withHandler(playModifier, (ValueHandler) chartHandler);
            List sections = HomeSectionsKt.sections;
            // GroupItemModifier is built anew on every pass, not remembered, and receives
            // groupIndex + 1.
            Modifier groupModifier = chartModifier.then(ComposeUtils.withHandler(root, new GroupItemModifier(groupIndex + 1, this.groups, index, this.actions, this.cache, this.navigator, this.theme, this.headerModifier, this.leadingModifier, this.trailingModifier, this.footerModifier, this.onEvent, onClick)));
            Key2 logs = this.logs;
            // Repeats the index test above, inline.
            boolean clickChanged = composer.changedInstance(cache) | composer.changedInstance(logs) | composer.changed(title) | (indexBits > 32 && composer.changedInt(index) || (flags & 48) == 32) | composer.changed(this.scope) | composer.changed(item);
            Object clickHandler = composer.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                ItemClickHandler handler = new ItemClickHandler(this.cache, logs, title, index, this.scope, item);
                composer.updateRememberedValue(handler);
                clickHandler = handler;
            }
            // clickable wraps the whole chain, so the click handler sits outermost.
            Modifier itemModifier = ConfigSaver.clickable(groupModifier, (ValueHandler) clickHandler);
            boolean isStacked = this.isStacked;
            String artwork = null;
            HomePageActions listState = this.listState;
            // The two branches open groups under different keys, so their remembered slots stay
            // apart when isStacked differs between passes.
            if (isStacked) {
                composer.startGroup(-1912428887);
                Album album = (Album) logs.filters.get(index);
                String albumTitle = album.title;
                List songs = album.songs;
                Iterator iterator = songs.iterator();
                Object found;
                String songArtwork;
                // 取第一首封面不为空的歌曲
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    songArtwork = ((Song) found).getArtwork();
                } while (StringUtils.isBlank(songArtwork));
                Song song = (Song) found;
                if (song != null) {
                    artwork = song.getArtwork();
                }
                if (artwork == null) {
                    artwork = "";
                }
                // Example: an album holding 12 songs gives "12 首".
                String countText = ComposerSupport.concat(songs.size(), " 首");
                boolean albumChanged = composer.changed(listState) | composer.changedInstance(album);
                Object albumHandler = composer.rememberedValue();
                if (albumChanged || albumHandler == empty) {
                    albumHandler = new HomeItemAction(listState, 1, album);
                    composer.updateRememberedValue(albumHandler);
                }
                AacUiUtil.DrawPlayerControls(albumTitle, artwork, countText, itemModifier, null, false, null, null, null, null, (Action) albumHandler, composer, 0, 1008);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1911866144);
                // index must be in range for logs.songs here, as it must be for logs.filters in
                // the stacked branch.
                Song track = (Song) logs.songs.get(index);
                boolean trackChanged = composer.changed(listState) | composer.changedInstance(track);
                Object trackHandler = composer.rememberedValue();
                if (trackChanged || trackHandler == empty) {
                    trackHandler = new HomeItemAction(listState, 2, track);
                    composer.updateRememberedValue(trackHandler);
                }
                Action trackAction = (Action) trackHandler;
                Song current = report.current;
                // When report.current is null, null is compared with the track's key.
                boolean isCurrent = Objects2.areEqual(current != null ? current.getKey() : null, track.getKey());
                boolean longPressChanged = composer.changed(listState) | composer.changedInstance(track) | composer.changedInstance(logs) | composer.changed(item);
                Object longPressHandler = composer.rememberedValue();
                if (longPressChanged || longPressHandler == empty) {
                    TrackItemAction trackItemAction = new TrackItemAction(listState, track, logs, item, 2);
                    composer.updateRememberedValue(trackItemAction);
                    longPressHandler = trackItemAction;
                }
                // indexFlags (flags & 112) forwards the index change bits to TrackItem.
                AacUiUtil.TrackItem(track, index, trackAction, itemModifier, isCurrent, (Action) longPressHandler, composer, indexFlags);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            // When the body is not run, the composer skips to the end of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
