/*
 * Renders one of two composable screens, chosen by the kind set in the constructor. Kind 0 draws
 * the buttons of a panel driven by a LoginStatus state: a main button whose label and remembered
 * action follow the status, plus a back button while not confirmed. Any other kind reads playback,
 * lyrics, source, overlay and dialog state from the activity and helpers, wraps callbacks in
 * remembered actions, and passes everything to PlayerScreen.render in one call. Both branches cast
 * the shared untyped slots back to the types their constructor stored, so the slot layout and the
 * casts must stay in step.
 */
package unnamed;

import kotlin.collections.EmptySet;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class ScreenLambda implements ComposableBodyFunction {
    /**
     * Selects the branch in invoke: 0 comes from the status-panel constructor and 1 from the
     * player constructor; any value other than 0 falls into the player branch.
     */
    public final int kind;
    /**
     * The slots first through tenth are untyped and reused by both constructors with different
     * meanings; sixth, for example, holds the coroutine scope under kind 0 but the loaded-keys set
     * under kind 1, and invoke casts each slot according to kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * Shared by both branches: under kind 0 it is captured by the toggle and back callbacks, under
     * kind 1 it goes straight through to PlayerScreen.render.
     */
    public final boolean flag;
    public final Object tenth;

    /**
     * Stores the arguments in slot order, one to ten, so each slot here matches the cast of the
     * same name in the default branch of invoke.
     */
    public ScreenLambda(MainActivity activity, Song song, List musicSources, LibraryData candidates, BaseStateHolder stateHolder, Set loadedKeys, MvPlaybackController mvController, List entries, List otherEntries, boolean flag, ComposableBodyFunction contentCallback) {
        this.kind = 1;
        this.first = activity;
        this.second = song;
        this.third = musicSources;
        this.fourth = candidates;
        this.fifth = stateHolder;
        this.sixth = loadedKeys;
        this.seventh = mvController;
        this.eighth = entries;
        this.ninth = otherEntries;
        this.flag = flag;
        this.tenth = contentCallback;
    }

    /**
     * Stores the arguments out of parameter order: scope into sixth, status into third, value into
     * fourth, data into fifth and the save task into seventh. Case 0 reads them back from exactly
     * these slots, so changing one side alone either fails a cast or silently swaps two
     * MutableState holders.
     */
    public ScreenLambda(Action action, MutableState resultState, CoroutineScope scope, MutableState statusState, MutableState valueState, SuspendFunction saveTask, MutableState dataState, Callback3 primaryCallback, boolean flag, Callback3 secondaryCallback, Callback3 extraCallback) {
        this.kind = 0;
        this.first = action;
        this.second = resultState;
        this.sixth = scope;
        this.third = statusState;
        this.fourth = valueState;
        this.seventh = saveTask;
        this.fifth = dataState;
        this.eighth = primaryCallback;
        this.flag = flag;
        this.ninth = secondaryCallback;
        this.tenth = extraCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The unit is returned from both branches; state is the value rememberedValue is compared
        // against, and seeing it makes every remember block below build a new instance instead of
        // reusing a stored one.
        Unit composeUnit = Unit.INSTANCE;
        EmptyMarker state = EmptyMarker.marker;
        // Copies the fields into locals once, so each branch can cast the same slot to its own
        // type.
        Object tenth = this.tenth;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                Action action = (Action) first;
                MutableState resultState = (MutableState) second;
                CoroutineScope scope = (CoroutineScope) sixth;
                MutableState statusState = (MutableState) third;
                MutableState valueState = (MutableState) fourth;
                SuspendFunction saveTask = (SuspendFunction) seventh;
                MutableState dataState = (MutableState) fifth;
                Callback3 primaryCallback = (Callback3) eighth;
                Callback3 secondaryCallback = (Callback3) ninth;
                Callback3 extraCallback = (Callback3) tenth;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The second argument is false only when bits 1 and 16 of changedArg read exactly
                // 16. For example, 16 & 17 = 16 gives false, while 17 or 0 give true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd in place of
                // drawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    boolean confirmed = (LoginStatus) statusState.getValue() == LoginStatus.Confirmed;
                    boolean saving = (LoginStatus) statusState.getValue() == LoginStatus.Saving;
                    LoginStatus failed = LoginStatus.Failed;
                    // Retrying the save needs both a Failed status and a non-null JSON result.
                    // Failed also counts toward needsRefresh, so a Failed status with no stored
                    // result takes the fetch-again label instead.
                    boolean canRetrySave = (LoginStatus) statusState.getValue() == failed && (JSONObject) resultState.getValue() != null;
                    boolean needsRefresh = (LoginStatus) statusState.getValue() == LoginStatus.Expired || (LoginStatus) statusState.getValue() == failed;
                    // The first match wins, in the order Confirmed, Saving, retry, refresh,
                    // default. For example, Failed with a stored result shows the retry label even
                    // though needsRefresh is also true. A status that matches none of these shows
                    // the refresh-QR-code label.
                    String label = confirmed ? "完成" : saving ? "保存中…" : canRetrySave ? "重试保存" : needsRefresh ? "重新获取" : "刷新二维码";
                    // The bitwise | runs every changed check on each pass, so the sequence of
                    // checks never depends on an earlier result. The booleans confirmed and
                    // canRetrySave are checked along with the state holders because RefreshAction
                    // captures their values.
                    boolean changed = composer.changed(confirmed) | composer.changed(action) | composer.changed(canRetrySave) | composer.changed(resultState) | composer.changedInstance(scope) | composer.changed(statusState) | composer.changed(valueState) | composer.changedInstance(saveTask) | composer.changed(dataState);
                    Object remembered = composer.rememberedValue();
                    // A new action is built on the first pass, when the sentinel comes back, or
                    // when any captured input changed; otherwise the stored instance is reused.
                    if (changed || remembered == state) {
                        remembered = new RefreshAction(confirmed, action, canRetrySave, resultState, scope, saveTask, statusState, valueState, dataState);
                        composer.updateRememberedValue(remembered);
                    }
                    Action refreshAction = (Action) remembered;
                    // The main button's modifier is bound to primaryCallback, while its click
                    // handler below is built with secondaryCallback; the back button swaps these
                    // two roles.
                    Modifier modifier = FocusChecks.withCallback(Modifier.INSTANCE, primaryCallback);
                    boolean flag = this.flag;
                    // The toggle is keyed only on flag and confirmed; the callbacks it captures do
                    // not take part in this check.
                    boolean toggleChanged = composer.changed(flag) | composer.changed(confirmed);
                    Object toggle = composer.rememberedValue();
                    if (toggleChanged || toggle == state) {
                        toggle = new ValueToggle(flag, confirmed, extraCallback, secondaryCallback);
                        composer.updateRememberedValue(toggle);
                    }
                    // The fourth argument is true only when confirmed or a refresh is needed. The
                    // fifth is false while saving, and the back button receives the same false
                    // during a save.
                    ComposeSlots.button(label, refreshAction, MusicSourceUi.applyClickHandler(modifier, (ValueCallback) toggle), confirmed || needsRefresh, !saving, null, null, null, null, 0.0f, false, false, composer, 0, 0, 8144);
                    // The back button exists only before confirmation. Each branch opens a replace
                    // group under its own key, and both share the end(false) below, so exactly one
                    // group is opened and closed whichever branch runs.
                    if (!confirmed) {
                        composer.startReplaceGroup(-215285229);
                        Modifier backModifier = FocusChecks.withCallback(Modifier.INSTANCE, secondaryCallback);
                        boolean flagChanged = composer.changed(flag);
                        Object backCallback = composer.rememberedValue();
                        if (flagChanged || backCallback == state) {
                            backCallback = new FlagCallback(flag, extraCallback, primaryCallback, 2);
                            composer.updateRememberedValue(backCallback);
                        }
                        // Clicking back runs the action stored in first, not the remembered
                        // refresh action, and its fourth argument is always false.
                        ComposeSlots.button("返回配置", action, MusicSourceUi.applyClickHandler(backModifier, (ValueCallback) backCallback), false, !saving, null, null, null, null, 0.0f, false, false, composer, 6, 0, 8152);
                    } else {
                        composer.startReplaceGroup(1840798455);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return composeUnit;
            }
            default: {
                MainActivity activity = (MainActivity) first;
                Song song = (Song) second;
                List musicSources = (List) third;
                LibraryData candidates = (LibraryData) fourth;
                BaseStateHolder stateHolder = (BaseStateHolder) fifth;
                Set loadedKeys = (Set) sixth;
                MvPlaybackController mvController = (MvPlaybackController) seventh;
                List entries = (List) eighth;
                List otherEntries = (List) ninth;
                ComposableBodyFunction contentCallback = (ComposableBodyFunction) tenth;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Prefers the activity's current song and falls back to the song given at
                    // construction; currentSong stays null only when both are null.
                    Song currentSong = MainActivity.getCurrentSong();
                    if (currentSong == null) {
                        currentSong = song;
                    }
                    // Recomputes the filtered source list only when the song or the list changes.
                    boolean changed = composer.changed(currentSong) | composer.changed(musicSources);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == state) {
                        // When there is no song or the filter returns null, the remembered list
                        // becomes EmptyList, so songs below is never null.
                        List filtered = currentSong != null ? ConfigSaver.filterMusicSources(currentSong, musicSources) : null;
                        remembered = filtered == null ? EmptyList.INSTANCE : filtered;
                        composer.updateRememberedValue(remembered);
                    }
                    Collection songs = (List) remembered;
                    SourceSet sourceRegistry = activity.enabledSources();
                    LyricsState lyrics = (LyricsState) activity.lyricsListFlow.getValue();
                    long offset = activity.lastSeekClock.getLongValue();
                    boolean playing = activity.isPlayingState();
                    EntryRecord playMode = activity.getPlayMode();
                    // Scans the candidates for an item whose key equals the constructor song's key
                    // and stops at the first match. With keys [x, y] and a song key of y, it turns
                    // true on the second item. A null song or an empty candidate list leaves it
                    // false.
                    boolean inCandidates = false;
                    if (song != null) {
                        List items = candidates.favorites;
                        if (!items.isEmpty()) {
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                String key = ((Song) iterator.next()).getKey();
                                if (key.equals(song.getKey())) {
                                    inCandidates = true;
                                    break;
                                }
                            }
                        }
                    }
                    String songLabel = activity.getSongLabel(song);
                    String copies = activity.getLyricsHintText();
                    // indexOf gives -1 when the current entry is not in the playing queue, and
                    // that is clamped to 0, so a missing entry reports index 0. The size comes
                    // from PlaybackHelper.queue(), a different call from the list searched here.
                    int indexOf = activity.getPlayingQueue().indexOf(PlayerStore.currentEntry.get());
                    int queueIndex = indexOf < 0 ? 0 : indexOf;
                    int qSize = PlayerStore.queue().size();
                    PlaybackStatus liked = MainActivity.getPlayerState();
                    String activeName = MainActivity.getLyricsStatus();
                    String coverPath = (String) activity.coverPath.getValue();
                    boolean autoScroll = ((Boolean) activity.autoScroll.getValue()).booleanValue();
                    Action candidatesAction;
                    // The candidates action exists only with a current song and a non-empty
                    // filtered list; otherwise render receives null. Each branch opens its own
                    // keyed group and closes it at once, so the remembered action lives only
                    // inside the first group.
                    if (currentSong != null && !songs.isEmpty()) {
                        composer.startReplaceGroup(283947675);
                        boolean candidatesChanged = composer.changed(stateHolder) | composer.changedInstance(currentSong) | composer.changedInstance(songs);
                        Object candidatesValue = composer.rememberedValue();
                        if (candidatesChanged || candidatesValue == state) {
                            candidatesValue = new StateHolderAction(stateHolder, currentSong, songs, 25);
                            composer.updateRememberedValue(candidatesValue);
                        }
                        Action rememberedAction = (Action) candidatesValue;
                        composer.end(false);
                        candidatesAction = rememberedAction;
                    } else {
                        composer.startReplaceGroup(284073875);
                        composer.end(false);
                        candidatesAction = null;
                    }
                    // Requires a non-null song with an MV id whose source, not its key, is in
                    // loadedKeys; a null song short-circuits to false.
                    boolean hasAlreadyMv = song != null && song.hasMvId() && loadedKeys.contains(song.pluginId);
                    boolean alreadyBusy = ((Boolean) mvController.loadingState.getValue()).booleanValue();
                    String busyString = (String) mvController.errorState.getValue();
                    boolean nowPlaying = activity.getNowPlaying() != null;
                    // Any single condition is enough to make this true: a favorite result,
                    // suggested, hovered or menu song, or public folder path being non-null, a
                    // detail load in progress, the immediate-results flag, a visible panel, or an
                    // open dialog.
                    boolean overlayVisible = stateHolder.favoriteResults.getValue() != null || activity.isLoadingDetail() || ((Boolean) activity.immediateResults.getValue()).booleanValue() || activity.panelState.isVisible() || stateHolder.suggestedSong.getValue() != null || stateHolder.hoveredSong.getValue() != null || stateHolder.menuSongDetail.getValue() != null || stateHolder.publicFolderPath.getValue() != null || activity.isDialogOpen();
                    String focusKey = (String) activity.coverUrl.getValue();
                    boolean nicknameConfigured = activity.isNicknameConfigured();
                    boolean rateMode = ((Boolean) activity.isVibrating.getValue()).booleanValue();
                    String plugin = (String) activity.currentPlugin.getValue();
                    // A null plugin becomes an empty string, so render always receives a non-null
                    // name.
                    String pluginName = plugin != null ? plugin : "";
                    String heart = (String) activity.searchHint.getValue();
                    String str = (String) activity.errorHint.getValue();
                    boolean hasLrclib = sourceRegistry.byId.containsKey("lrclib");
                    Map sources = sourceRegistry.byId;
                    boolean hasKugou = sources.containsKey("kugou");
                    boolean hasNetease = sources.containsKey("netease");
                    Map map = activity.getSourceOptions();
                    long dp = ((Number) activity.bufferedMillis.getValue()).longValue();
                    boolean resume = PlayerStore.canResume();
                    boolean headset = ((Boolean) activity.controlsVisible.getValue()).booleanValue();
                    PlayerStore.ResumeSave session = PlayerStore.session();
                    // False when there is no session; otherwise it mirrors the session's saving
                    // field.
                    boolean setSaving = session != null && session.saving;
                    Action playlistActionPrimary;
                    // Both playlist actions exist only for a non-null constructor song. They
                    // differ only in the final int passed to PlaylistAction and are rebuilt when
                    // the content callback or the song instance changes.
                    if (song == null) {
                        composer.startReplaceGroup(288413720);
                        composer.end(false);
                        playlistActionPrimary = null;
                    } else {
                        composer.startReplaceGroup(288413721);
                        boolean primaryChanged = composer.changed(contentCallback) | composer.changedInstance(song);
                        Object primaryValue = composer.rememberedValue();
                        if (primaryChanged || primaryValue == state) {
                            primaryValue = new PlaylistAction(contentCallback, song, 0);
                            composer.updateRememberedValue(primaryValue);
                        }
                        Action rememberedPrimary = (Action) primaryValue;
                        composer.end(false);
                        playlistActionPrimary = rememberedPrimary;
                    }
                    Action playlistActionSecondary;
                    if (song == null) {
                        composer.startReplaceGroup(288521786);
                        composer.end(false);
                        playlistActionSecondary = null;
                    } else {
                        composer.startReplaceGroup(288521787);
                        boolean secondaryChanged = composer.changed(contentCallback) | composer.changedInstance(song);
                        Object secondaryValue = composer.rememberedValue();
                        if (secondaryChanged || secondaryValue == state) {
                            secondaryValue = new PlaylistAction(contentCallback, song, 1);
                            composer.updateRememberedValue(secondaryValue);
                        }
                        Action rememberedSecondary = (Action) secondaryValue;
                        composer.end(false);
                        playlistActionSecondary = rememberedSecondary;
                    }
                    // Keeps each cached source name unless it appears in the hidden set stored
                    // under the current song's key. With no current song, the lookup uses a null
                    // key. A missing entry counts as an empty set, so nothing is dropped. The
                    // lookup runs again for every item.
                    List cachedSources = (List) activity.sourceCache.getValue();
                    ArrayList sourceNames = new ArrayList();
                    for (Object item : cachedSources) {
                        String key = (String) item;
                        CacheMap cacheMap = activity.hiddenTracks;
                        Song playingSong = MainActivity.getCurrentSong();
                        Set hidden = (Set) cacheMap.get(playingSong != null ? playingSong.getKey() : null);
                        if (hidden == null) {
                            hidden = EmptySet.INSTANCE;
                        }
                        if (!hidden.contains(key)) {
                            sourceNames.add(item);
                        }
                    }
                    // Applies the same fallback as currentSong above, read again. isOnlineSong is
                    // true only for a non-null source other than local; local or a null source
                    // gives false.
                    Song targetSong = MainActivity.getCurrentSong();
                    if (targetSong == null) {
                        targetSong = song;
                    }
                    String source;
                    boolean isOnlineSong;
                    if (targetSong != null && (source = targetSong.pluginId) != null) {
                        isOnlineSong = !source.equals("local");
                    } else {
                        isOnlineSong = false;
                    }
                    String name = (String) activity.artistName2.getValue();
                    String album = (String) activity.albumName.getValue();
                    String albumArtistName = (String) activity.albumTitle.getValue();
                    boolean isolate = ((Boolean) activity.durationMs.getValue()).booleanValue();
                    // Reports the buffered position only while durationFlow holds true; otherwise
                    // render gets 0.
                    int currentPositionMs = ((Boolean) activity.durationFlow.getValue()).booleanValue() ? activity.bufferedPosition.getIntValue() : 0;
                    String errorFlow = (String) activity.errorFlow.getValue();
                    // Each block below remembers one handler bound to the activity and rebuilds it
                    // only when the activity instance changes, and for a few blocks also the song,
                    // state holder or MV controller. The int argument differs per block, and each
                    // result goes to its own render parameter, so swapping two numbers swaps which
                    // handler a control receives.
                    boolean action15Changed = composer.changedInstance(activity);
                    Object action15Value = composer.rememberedValue();
                    if (action15Changed || action15Value == state) {
                        action15Value = new MainActivityAction2(activity, 15);
                        composer.updateRememberedValue(action15Value);
                    }
                    Action activityAction15 = (Action) action15Value;
                    boolean action16Changed = composer.changedInstance(activity);
                    Object action16Value = composer.rememberedValue();
                    if (action16Changed || action16Value == state) {
                        action16Value = new MainActivityAction2(activity, 16);
                        composer.updateRememberedValue(action16Value);
                    }
                    Action activityAction16 = (Action) action16Value;
                    boolean action17Changed = composer.changedInstance(activity);
                    Object action17Value = composer.rememberedValue();
                    if (action17Changed || action17Value == state) {
                        action17Value = new MainActivityAction2(activity, 17);
                        composer.updateRememberedValue(action17Value);
                    }
                    Action activityAction17 = (Action) action17Value;
                    boolean action18Changed = composer.changedInstance(activity);
                    Object action18Value = composer.rememberedValue();
                    if (action18Changed || action18Value == state) {
                        action18Value = new MainActivityAction2(activity, 18);
                        composer.updateRememberedValue(action18Value);
                    }
                    Action activityAction18 = (Action) action18Value;
                    boolean action19Changed = composer.changedInstance(activity);
                    Object action19Value = composer.rememberedValue();
                    if (action19Changed || action19Value == state) {
                        action19Value = new MainActivityAction2(activity, 19);
                        composer.updateRememberedValue(action19Value);
                    }
                    Action activityAction19 = (Action) action19Value;
                    boolean action20Changed = composer.changedInstance(activity);
                    Object action20Value = composer.rememberedValue();
                    if (action20Changed || action20Value == state) {
                        action20Value = new MainActivityAction2(activity, 20);
                        composer.updateRememberedValue(action20Value);
                    }
                    Action activityAction20 = (Action) action20Value;
                    boolean action21Changed = composer.changedInstance(activity);
                    Object action21Value = composer.rememberedValue();
                    if (action21Changed || action21Value == state) {
                        action21Value = new MainActivityAction2(activity, 21);
                        composer.updateRememberedValue(action21Value);
                    }
                    Action activityAction21 = (Action) action21Value;
                    boolean action9Changed = composer.changedInstance(activity);
                    Object action9Value = composer.rememberedValue();
                    if (action9Changed || action9Value == state) {
                        action9Value = new MainActivityAction2(activity, 9);
                        composer.updateRememberedValue(action9Value);
                    }
                    Action activityAction9 = (Action) action9Value;
                    // Unlike the blocks bound only to the activity, this one also captures the
                    // constructor song, so it is rebuilt when the song instance changes.
                    boolean showAlbumDialogChanged = composer.changedInstance(activity) | composer.changedInstance(song);
                    Object showAlbumDialogValue = composer.rememberedValue();
                    if (showAlbumDialogChanged || showAlbumDialogValue == state) {
                        showAlbumDialogValue = new Holder2(activity, false, song, 1);
                        composer.updateRememberedValue(showAlbumDialogValue);
                    }
                    Action showAlbumDialog = (Action) showAlbumDialogValue;
                    boolean showAddToPlaylistDialogChanged = composer.changedInstance(activity);
                    Object showAddToPlaylistDialogValue = composer.rememberedValue();
                    if (showAddToPlaylistDialogChanged || showAddToPlaylistDialogValue == state) {
                        showAddToPlaylistDialogValue = new MainActivityAction2(activity, 10);
                        composer.updateRememberedValue(showAddToPlaylistDialogValue);
                    }
                    Action showAddToPlaylistDialog = (Action) showAddToPlaylistDialogValue;
                    // Keyed on the MV controller and the song rather than the activity.
                    boolean showPlaylistDialogChanged = composer.changed(mvController) | composer.changedInstance(song);
                    Object showPlaylistDialogValue = composer.rememberedValue();
                    if (showPlaylistDialogChanged || showPlaylistDialogValue == state) {
                        showPlaylistDialogValue = new QueueAction(mvController, song, 0);
                        composer.updateRememberedValue(showPlaylistDialogValue);
                    }
                    Action showPlaylistDialog = (Action) showPlaylistDialogValue;
                    boolean showArtistDialogChanged = composer.changedInstance(activity);
                    Object showArtistDialogValue = composer.rememberedValue();
                    if (showArtistDialogChanged || showArtistDialogValue == state) {
                        showArtistDialogValue = new PlaybackActionHandler(activity, 21);
                        composer.updateRememberedValue(showArtistDialogValue);
                    }
                    ValueCallback showArtistDialog = (ValueCallback) showArtistDialogValue;
                    boolean showAlbumContentDialogChanged = composer.changedInstance(activity);
                    Object showAlbumContentDialogValue = composer.rememberedValue();
                    if (showAlbumContentDialogChanged || showAlbumContentDialogValue == state) {
                        showAlbumContentDialogValue = new MainActivityAction2(activity, 11);
                        composer.updateRememberedValue(showAlbumContentDialogValue);
                    }
                    Action showAlbumContentDialog = (Action) showAlbumContentDialogValue;
                    boolean autoPlayLinkedResourcesChanged = composer.changedInstance(activity);
                    Object autoPlayLinkedResourcesValue = composer.rememberedValue();
                    if (autoPlayLinkedResourcesChanged || autoPlayLinkedResourcesValue == state) {
                        autoPlayLinkedResourcesValue = new MainActivityAction2(activity, 12);
                        composer.updateRememberedValue(autoPlayLinkedResourcesValue);
                    }
                    Action autoPlayLinkedResources = (Action) autoPlayLinkedResourcesValue;
                    boolean showFolderDialogChanged = composer.changedInstance(activity);
                    Object showFolderDialogValue = composer.rememberedValue();
                    if (showFolderDialogChanged || showFolderDialogValue == state) {
                        showFolderDialogValue = new PlaybackActionHandler(activity, 22);
                        composer.updateRememberedValue(showFolderDialogValue);
                    }
                    ValueCallback showFolderDialog = (ValueCallback) showFolderDialogValue;
                    // Keyed on both the state holder and the activity; the result is passed on as
                    // a suspend function rather than an action.
                    boolean showCommentsDialogChanged = composer.changed(stateHolder) | composer.changedInstance(activity);
                    Object showCommentsDialogValue = composer.rememberedValue();
                    if (showCommentsDialogChanged || showCommentsDialogValue == state) {
                        showCommentsDialogValue = new PlaybackAction(stateHolder, activity);
                        composer.updateRememberedValue(showCommentsDialogValue);
                    }
                    SuspendFunction showCommentsDialog = (SuspendFunction) showCommentsDialogValue;
                    boolean openNewLyricsChanged = composer.changedInstance(activity);
                    Object openNewLyricsValue = composer.rememberedValue();
                    if (openNewLyricsChanged || openNewLyricsValue == state) {
                        openNewLyricsValue = new PlaybackActionHandler(activity, 23);
                        composer.updateRememberedValue(openNewLyricsValue);
                    }
                    ValueCallback openNewLyrics = (ValueCallback) openNewLyricsValue;
                    boolean editLocationTagChanged = composer.changedInstance(activity);
                    Object editLocationTagValue = composer.rememberedValue();
                    if (editLocationTagChanged || editLocationTagValue == state) {
                        editLocationTagValue = new PlaybackActionHandler(activity, 24);
                        composer.updateRememberedValue(editLocationTagValue);
                    }
                    ValueCallback editLocationTag = (ValueCallback) editLocationTagValue;
                    boolean addToFavoritesChanged = composer.changedInstance(activity);
                    Object addToFavoritesValue = composer.rememberedValue();
                    if (addToFavoritesChanged || addToFavoritesValue == state) {
                        addToFavoritesValue = new PlaybackActionHandler(activity, 25);
                        composer.updateRememberedValue(addToFavoritesValue);
                    }
                    ValueCallback addToFavorites = (ValueCallback) addToFavoritesValue;
                    boolean removeFromFavoritesChanged = composer.changedInstance(activity);
                    Object removeFromFavoritesValue = composer.rememberedValue();
                    if (removeFromFavoritesChanged || removeFromFavoritesValue == state) {
                        removeFromFavoritesValue = new PlaybackActionHandler(activity, 26);
                        composer.updateRememberedValue(removeFromFavoritesValue);
                    }
                    ValueCallback removeFromFavorites = (ValueCallback) removeFromFavoritesValue;
                    boolean showPlayModeDialogChanged = composer.changedInstance(activity);
                    Object showPlayModeDialogValue = composer.rememberedValue();
                    if (showPlayModeDialogChanged || showPlayModeDialogValue == state) {
                        showPlayModeDialogValue = new MainActivityAction2(activity, 13);
                        composer.updateRememberedValue(showPlayModeDialogValue);
                    }
                    Action showPlayModeDialog = (Action) showPlayModeDialogValue;
                    boolean shareSongChanged = composer.changedInstance(activity);
                    Object shareSongValue = composer.rememberedValue();
                    if (shareSongChanged || shareSongValue == state) {
                        shareSongValue = new PlaybackActionHandler(activity, 27);
                        composer.updateRememberedValue(shareSongValue);
                    }
                    ValueCallback shareSong = (ValueCallback) shareSongValue;
                    boolean showAlbumContentChanged = composer.changedInstance(activity);
                    Object showAlbumContentValue = composer.rememberedValue();
                    if (showAlbumContentChanged || showAlbumContentValue == state) {
                        showAlbumContentValue = new PlaybackActionHandler(activity, 28);
                        composer.updateRememberedValue(showAlbumContentValue);
                    }
                    ValueCallback showAlbumContent = (ValueCallback) showAlbumContentValue;
                    boolean closePlayerChanged = composer.changedInstance(activity);
                    Object closePlayerValue = composer.rememberedValue();
                    if (closePlayerChanged || closePlayerValue == state) {
                        closePlayerValue = new MainActivityAction2(activity, 14);
                        composer.updateRememberedValue(closePlayerValue);
                    }
                    Action closePlayerWithMiddleWheel = (Action) closePlayerValue;
                    // Passes every derived value, remembered handler and state read above to the
                    // screen renderer in one call. The argument order must match the parameter
                    // list exactly, because many neighbouring arguments share types such as
                    // Action, ValueCallback, String and boolean, and a swap would still compile.
                    PlayerScreenKt.PlayerScreen(song, entries, lyrics, activityAction15, offset, playing, playMode, inCandidates, songLabel, copies, queueIndex, qSize, liked, activeName, coverPath, autoScroll, hasAlreadyMv, alreadyBusy, busyString, nowPlaying, overlayVisible, activityAction16, activityAction17, activityAction18, activityAction19, activityAction20, activityAction21, activityAction9, showAlbumDialog, showAddToPlaylistDialog, showPlaylistDialog, showArtistDialog, showAlbumContentDialog, autoPlayLinkedResources, resume, headset, setSaving, showFolderDialog, showCommentsDialog, playlistActionPrimary, playlistActionSecondary, candidatesAction, sourceNames, otherEntries, isOnlineSong, name, album, openNewLyrics, focusKey, editLocationTag, nicknameConfigured, addToFavorites, rateMode, removeFromFavorites, pluginName, heart, str, hasLrclib, hasKugou, hasNetease, map, showPlayModeDialog, shareSong, dp, this.flag, showAlbumContent, currentSong, albumArtistName, closePlayerWithMiddleWheel, isolate, currentPositionMs, errorFlow, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return composeUnit;
            }
        }
    }
}
