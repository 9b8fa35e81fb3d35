/*
 * Routes callbacks from the main screen into MainActivity state and playback commands. One class
 * serves many callbacks: switchId is fixed at construction, picks the branch of invoke that runs
 * and decides what type obj is cast to. Most branches write a state holder, save a preference or
 * call a playback method on the activity, then return Unit.INSTANCE. The lookup branches 8, 9 and
 * 10 return a value instead. Branches that refuse an action show a message and return null.
 * Library UI state is changed through compare-and-set retry loops on the library's MutableStateFlow, so a
 * concurrent writer's update is not lost.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Job;

import kotlin.Result.Failure;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.prism.MainActivity;

public final class PlaybackActionHandler implements ValueCallback {
    public final MainActivity activity;
    /**
     * Selects the branch of invoke. Each value expects a different argument type, so an obj of the
     * wrong type fails with a ClassCastException.
     */
    public final int switchId;

    public PlaybackActionHandler(MainActivity mainActivity, int i) {
        this.switchId = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Default result for branches that complete their action; refusals return null instead.
        Unit unit = Unit.INSTANCE;
        int i = this.switchId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.getPlaybackStateHolder().infoJson.setValue((JSONObject) obj);
                break;
            case 1:
                ((FocusOptions) obj).setCanFocus(!mainActivity.isInputBlocked());
                break;
            case 2:
                mainActivity.statusMessage.setValue((String) obj);
                break;
            case 3:
                mainActivity.statusMessage.setValue((String) obj);
                break;
            case 4:
                mainActivity.statusMessage.setValue((String) obj);
                break;
            case 5:
                // Search events from the library; each event subtype maps to one update of the
                // view model or the activity.
                SearchEvent event = (SearchEvent) obj;
                if (event instanceof ShowResultsEvent) {
                    MusicSearchViewModel library = mainActivity.searchHandler;
                    SearchState searchState = ((ShowResultsEvent) event).state;
                    // The result map is kept on the view model outside the atomic state; the UI
                    // state only records whether that map is non-empty.
                    Map map = library.resultsMap = searchState.nextPageByPlugin;
                    MutableStateFlow atomicRef = library.state;
                    Object value;
                    // Retry loop: each pass rebuilds the copy from the latest value until
                    // compareAndSet succeeds, so an update made meanwhile is merged rather than
                    // overwritten.
                    while (!atomicRef.compareAndSet(value = atomicRef.getValue(),
                            LibraryUiState.copy((LibraryUiState) value, null, false, null, searchState.songs, searchState.items, !map.isEmpty(), null, null, 199))) {
                    }
                } else if (event instanceof QueryChangedEvent) {
                    String str = ((QueryChangedEvent) event).query;
                    MutableStateFlow atomicRef2 = mainActivity.searchHandler.state;
                    Object value2;
                    LibraryUiState uiState;
                    do {
                        value2 = atomicRef2.getValue();
                        uiState = (LibraryUiState) value2;
                        // An unchanged query leaves the state object as it is, so the
                        // compareAndSet only confirms the current value and no copy is made.
                        if (!uiState.query.equals(str)) {
                            uiState = LibraryUiState.copy(uiState, str, false, str, null, null, false, null, null, 250);
                        }
                    } while (!atomicRef2.compareAndSet(value2, uiState));
                } else if (event instanceof ShowMessageEvent) {
                    mainActivity.statusMessage.setValue(((ShowMessageEvent) event).message);
                } else if (event instanceof SearchActiveEvent) {
                    mainActivity.setSearchActive(((SearchActiveEvent) event).active);
                } else if (event.equals(SearchDismissedEvent.INSTANCE)) {
                    mainActivity.setSearching(false);
                } else {
                    // Any other event type is reported through Logger2.unreachable, and null is
                    // returned instead of Unit.
                    Logger2.unreachable();
                    return null;
                }
                return unit;
            case 6:
                mainActivity.statusMessage.setValue((String) obj);
                break;
            case 7:
                mainActivity.isBusy.setValue((Boolean) obj);
                break;
            case 8:
                // Linear search of the source group for the plugin whose id equals the given
                // string. obj is reused to hold the first match, or null when nothing matches.
                Iterator it = ((SourceGroupData) mainActivity.getPluginList().sourceGroups.getValue()).plugins.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((PluginInfo) next).id.equals((String) obj)) {
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                return (PluginInfo) obj;
            case 9:
                return mainActivity.getPluginList().hashCache.getOrComputeHash((PluginInfo) obj).value;
            case 10:
                return PlayerUtils2.getSourceId(mainActivity.getPluginList(), (PluginInfo) obj);
            case 11:
                mainActivity.playNow((Song) obj);
                break;
            case 12:
                // Does nothing when the queue is empty. Otherwise it reads the song at the current
                // position, which is null when the position is out of range, so playTrack still
                // runs in that case.
                if (!PlayerStore.queue().isEmpty()) {
                    List list = PlayerStore.queue();
                    Song current = (Song) CollectionUtils.getOrNull(PlayerStore.currentIndex.getIntValue(), list);
                    // Songs from the local source are not replaced by a track lookup
                    if (!ObjectUtils.areEqual(current != null ? current.pluginId : null, "local")) {
                        mainActivity.playTrack((String) obj);
                    }
                }
                break;
            case 13:
                int intValue = (Integer) obj;
                // When an MV is playing (a now-playing item and MV controls both exist), only the
                // sign of intValue matters: negative means previous, anything else means next.
                // Otherwise the activity skips through its own queue, which is refused with a
                // toast and null when the queue is empty.
                MvControls mvControls = (MvControls) mainActivity.getPluginConfig.getValue();
                if (mainActivity.getNowPlaying() == null || mvControls == null) {
                    if (PlayerStore.queue().isEmpty()) {
                        Logger2.showToast("播放列表为空");
                        return null;
                    } else {
                        mainActivity.skipBy(intValue);
                        break;
                    }
                } else {
                    (intValue < 0 ? mvControls.previous : mvControls.next).get();
                    break;
                }
            case 14:
                long longValue = (Long) obj;
                MvControls mvControls2 = (MvControls) mainActivity.getPluginConfig.getValue();
                if (mainActivity.getNowPlaying() == null || mvControls2 == null) {
                    // A non-positive duration counts as unknown, and the upper bound then falls
                    // back to the requested position, so only the clamp at 0 applies. Example:
                    // with duration 0, a request of 90000 stays 90000; with duration 60000, it
                    // becomes 60000.
                    Long l = Long.valueOf(mainActivity.lastSeekClock.getDuration());
                    if (l.longValue() <= 0) {
                        l = null;
                    }
                    MainActivity.seekTo(mainActivity, ListUtils.clamp(longValue, 0L, l != null ? l.longValue() : longValue));
                    break;
                } else {
                    // Same clamping, but against the duration the MV player reports, and the seek
                    // is sent to the MV controls instead of the activity.
                    MvPlaybackInfo info = (MvPlaybackInfo) mvControls2.state.get();
                    Long valueOf = Long.valueOf(info.duration);
                    if (valueOf.longValue() <= 0) {
                        valueOf = null;
                    }
                    long max = valueOf != null ? valueOf.longValue() : longValue;
                    mvControls2.seek.invoke(ListUtils.clamp(longValue, 0L, max));
                    break;
                }
            case 15:
                int intValue2 = (Integer) obj;
                // -1 is accepted as "no index". Any other value outside 0..size-1 means the queue
                // changed since the index was chosen, so nothing is stored and null is returned.
                // Example: with size 3, the values -1, 0, 1 and 2 pass and 3 is rejected.
                if (intValue2 != -1 && (intValue2 < 0 || intValue2 >= PlayerStore.queue().size())) {
                    Logger2.showToast("播放列表已变化，请重新定位");
                    return null;
                } else {
                    mainActivity.currentIndex = intValue2;
                    break;
                }
            case 16:
                String action = (String) obj;
                MvControls mvControls3 = (MvControls) mainActivity.getPluginConfig.getValue();
                if (mvControls3 == null) {
                    Logger2.showMessage("当前未在播放 MV");
                    return null;
                } else {
                    // Only these four action names reach the MV controls. Any other name breaks
                    // out of the switch to the unknown-action message and returns null.
                    switch (action) {
                        case "mvRestart":
                            mvControls3.restart.get();
                            return unit;
                        case "mvFill":
                            mvControls3.fill.get();
                            return unit;
                        case "mvLoop":
                            mvControls3.loop.get();
                            return unit;
                        case "mvSpeed":
                            mvControls3.speed.get();
                            return unit;
                        default:
                            break;
                    }
                    Logger2.showMessage("未知 MV 操作");
                    return null;
                }
            case 17:
                String str2 = (String) obj;
                // There are two load-more paths. When getIsReady is true, paging continues from
                // the per-key cache's nextKey; this is refused while the cache is loading or
                // before it holds any page. Otherwise the library music list is extended; this is
                // refused while refreshing, when there are no more results, or when the current
                // tab is not music.
                if (mainActivity.getIsReady()) {
                    SearchWindowState orCreateCache = mainActivity.getOrCreateCache(str2);
                    if ((Boolean) orCreateCache.isLoading.getValue() || ((Map) orCreateCache.pages.getValue()).isEmpty()) {
                        Logger2.showMessage("当前无法加载更多");
                        return null;
                    } else {
                        mainActivity.addFilteredTracks(str2, (String) orCreateCache.nextKey.getValue(), true);
                        break;
                    }
                } else if (mainActivity.isRefreshing() || !((LibraryUiState) mainActivity.searchHandler.uiState.source.getValue()).hasMore || !mainActivity.currentTab().equals("music")) {
                    Logger2.showMessage("当前无法加载更多");
                    return null;
                } else {
                    MainActivity.loadMusic(mainActivity, mainActivity.currentQuery(), true, false, 8);
                    break;
                }
            case 18:
                ((FocusOptions) obj).setCanFocus(!mainActivity.isPlayerOpen());
                break;
            case 19:
                mainActivity.statusMessage.setValue((String) obj);
                break;
            case 20:
                MainActivity.startPlayback(this.activity, (Integer) obj, false, false, 0L, false, null, false, 252);
                break;
            case 21:
                int offset = (Integer) obj;
                MainActivity mainActivity2 = mainActivity;
                EntryRecord value3 = mainActivity2.getPlayMode();
                EntryList entries = EntryRecord.ENTRIES;
                // Example: with 3 modes and the current mode at index 0, an offset of -1 gives
                // target -1, and (3 + -1) % 3 = 2 selects the last mode. Adding the length keeps
                // the index non-negative for any target down to -length.
                int target = entries.indexOf(value3) + offset;
                Object[] values = entries.items;
                // Step through the play modes, wrapping around at both ends
                mainActivity2.updatePreference("mode", ((EntryRecord) entries.get((values.length + target) % values.length)).key);
                // Saved after the mode preference, so the resume state includes the new mode.
                mainActivity2.saveResumeState();
                break;
            case 22:
                MainActivity.seekTo(mainActivity, ((Long) obj).longValue());
                break;
            case 23:
                mainActivity.playTrack((String) obj);
                break;
            case 24:
                mainActivity.updatePreference("lyricFontLevel", (String) obj);
                break;
            case 25:
                mainActivity.updatePreference("hideHeading", String.valueOf(((Boolean) obj).booleanValue()));
                break;
            case 26:
                mainActivity.updatePreference("subLyrics", String.valueOf(((Boolean) obj).booleanValue()));
                break;
            case 27:
                String str3 = (String) obj;
                MainActivity mainActivity3 = this.activity;
                // A source id is ignored unless it is null, "plugin", or the id of an enabled
                // source. Nothing happens without a current song, or when that song's own plugin
                // is not in the source group.
                if (!(str3 == null || str3.equals("plugin") || mainActivity3.enabledSources().byId.containsKey(str3))) {
                    return unit;
                }
                Song song = MainActivity.getCurrentSong();
                if (song != null) {
                    Iterator it2 = ((SourceGroupData) mainActivity3.getPluginList().sourceGroups.getValue()).plugins.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (((PluginInfo) next2).id.equals(song.pluginId)) {
                                obj = next2;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    PluginInfo pluginInfo = (PluginInfo) obj;
                    if (pluginInfo == null) {
                        return unit;
                    }
                    mainActivity3.currentPlugin.setValue(str3);
                    mainActivity3.currentArtist = song.getKey();
                    SourceScore adapter = null;
                    if (str3 != null) {
                        SourceState entry = (SourceState) mainActivity3.getBridges().get(str3);
                        if (entry != null && entry.status == SourceStatus.READY) {
                            adapter = entry.result;
                        }
                    }
                    // Without a ready bridge adapter for the chosen source, loading goes through
                    // loadSourceAsync. Otherwise a LoadSourceTask runs on the activity's coroutine
                    // scope.
                    if (adapter == null) {
                        mainActivity3.loadSourceAsync(pluginInfo, song);
                    } else {
                        // Cancels any earlier load job first. currentIndex2 is bumped so that each
                        // new task is given a generation number different from the earlier ones.
                        Job job = mainActivity3.loadJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        int generation = ++mainActivity3.currentIndex2;
                        mainActivity3.loadJob = CoroutineLauncher.launch(AacUiUtil.getOrCreateScope(mainActivity3), null, null, new LoadSourceTask(mainActivity3, adapter, generation, null, 2), 3);
                    }
                }
                return unit;
            case 28:
                Long l2 = (Long) obj;
                long longValue2 = l2;
                // bufferedMillis gets the raw value. Only the saved calibration is clamped to the
                // range -5000..5000 ms; for example, 7200 is saved as 5000.
                mainActivity.bufferedMillis.setValue(l2);
                Song song2 = MainActivity.getCurrentSong();
                if (song2 != null) {
                    String key = song2.getKey();
                    long offset2 = ListUtils.clamp(longValue2, -5000L, 5000L);
                    Object stored;
                    // A missing or unreadable stored list becomes a Failure and then falls back to
                    // an empty array, so this never throws.
                    try {
                        stored = new JSONArray(mainActivity.getSharedPreferences("lyric_calibration", 0)
                                .getString("entries", "[]"));
                    } catch (Throwable e) {
                        stored = new Failure(e);
                    }
                    JSONArray empty = new JSONArray();
                    JSONArray previous = (JSONArray) (stored instanceof Failure ? empty : stored);
                    // Newest entry first; keep at most 50 entries and one per song key
                    JSONArray entries2 = new JSONArray();
                    entries2.put(new JSONArray().put(key).put(offset2));
                    int length = previous.length();
                    for (int i8 = 0; i8 < length; i8++) {
                        JSONArray entry = previous.optJSONArray(i8);
                        // Skips entries that are not arrays and any older entry with this song's
                        // key, so the new offset replaces it.
                        if (entry != null && !ObjectUtils.areEqual(entry.optString(0), key)) {
                            entries2.put(entry);
                            // The cap counts the new entry too, so at most 49 older entries are
                            // kept.
                            if (entries2.length() >= 50) {
                                break;
                            }
                        }
                    }
                    mainActivity.getSharedPreferences("lyric_calibration", 0).edit().putString("entries", entries2.toString())
                            .apply();
                    return unit;
                }
                // With no current song, no calibration is saved, although bufferedMillis was
                // already updated.
                break;
            default:
                // Any other switchId stores the given MV controls as the current plugin config,
                // which the MV branches above read back.
                MvControls controls = (MvControls) obj;
                mainActivity.getPluginConfig.setValue(controls);
                break;
        }
        return unit;
    }
}
