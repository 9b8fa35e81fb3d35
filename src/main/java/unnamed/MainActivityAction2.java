/*
 * Packs many small MainActivity callbacks into one Action, with kind picking the branch that each
 * execute call runs. Most branches change activity state such as search, mute, dialogs, navigation
 * or settings, and return Unit. Kinds 3 to 7, 15 and 16 return a computed flag, fraction or clock
 * value instead. Kind 13 rebuilds the per-source state map for the current song and launches a
 * discovery job, storing it on the activity so later calls can skip or cancel it.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import tv.prism.MainActivity;

public final class MainActivityAction2 implements Action {
    /**
     * Chooses the branch in execute: 0 to 29 each have a case, and any other value runs the
     * playback cleanup in the default branch.
     */
    public final int kind;
    /**
     * Activity that every branch reads from or changes; it is the only state the action holds
     * besides kind.
     */
    public final MainActivity activity;

    public MainActivityAction2(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Starts an update check and then clears the permission-denied flag; kind 1 clears
                // the flag alone.
                activity.getAppUpdates().checkForUpdates();
                activity.permissionDenied.setValue(Boolean.FALSE);
                return unit;
            case 1:
                activity.permissionDenied.setValue(Boolean.FALSE);
                return unit;
            case 2:
                activity.setSearchVisible(false);
                return unit;
            case 3:
                // Kinds 3 and 4 compute the same flag: false while the activity is disabled or its
                // status text equals the fixed loading text, true otherwise.
                return !(activity.isDisabled()
                        || Objects2.areEqual((String) activity.statusText.getValue(), "\u6b63\u5728\u52a0\u8f7d\u2026"));
            case 4:
                return !(activity.isDisabled()
                        || Objects2.areEqual((String) activity.statusText.getValue(), "\u6b63\u5728\u52a0\u8f7d\u2026"));
            case 5:
                // False only when the chart has no items and its status still equals the fixed
                // chart-loading text, so any loaded item makes this true even during a refresh.
                return !(activity.getChartState().getItems().isEmpty()
                        && Objects2.areEqual((String) activity.getChartState().chartStatus.getValue(),
                                "\u6b63\u5728\u52a0\u8f7d\u699c\u5355\u2026"));
            case 6:
                {
                    // Returns the clock as a fraction of lastSeekClock, clamped to 0..1; for
                    // example 30000 over 120000 gives 0.25. A zero or negative denominator returns
                    // 0 instead of dividing.
                    long millis = activity.lastSeekClock.getMillis();
                    return millis > 0L ? ListUtils.clamp((float) activity.clock.getMillis() / millis, 0.0F, 1.0F) : 0.0F;
                }
            case 7:
                // Clock reading less the current clockOffset value, returned as a Long; for
                // example 5000 minus 1200 gives 3800.
                return activity.clock.getMillis() - ((Number) activity.clockOffset.getValue()).longValue();
            case 8:
                activity.setMuted(false);
                return unit;
            case 9:
                {
                    // Cycles the play mode to the next entry in VALUES, wrapping with the modulo:
                    // with three entries and the current one at index 2, (2 + 1) % 3 picks index
                    // 0. Should indexOf give -1, the sum is 0 and the first entry is chosen.
                    EntryRecord mode = activity.getPlayMode();
                    EntryList values = EntryRecord.VALUES;
                    activity.saveSetting("mode",
                            ((EntryRecord) values.get((values.indexOf(mode) + 1) % values.items.length)).value);
                    activity.saveResumeState();
                    return unit;
                }
            case 10:
                activity.setSearchVisible(true);
                return unit;
            case 11:
                activity.showDialog.setValue(Boolean.TRUE);
                return unit;
            case 12:
                // Three exclusive outcomes, checked in order: while playing, sync and save;
                // otherwise, if the controls are visible, cancel any preparation and set the fixed
                // text; otherwise refresh with the flags false and true.
                if (activity.isPlayingState()) {
                    activity.syncPlaybackState();
                    activity.saveResumeState();
                } else if ((Boolean) activity.controlsVisible.getValue()) {
                    Job prepareJob = activity.prepareJob;
                    if (prepareJob != null) {
                        prepareJob.cancel(null);
                    }
                    activity.cacheKey.setValue("\u5df2\u53d6\u6d88\u51c6\u5907");
                } else {
                    activity.refreshState(false, true);
                }
                return unit;
            case 13:
                {
                    // Without enabled sources or a current song, nothing is cancelled or started
                    // and Unit is returned.
                    SourceSet enabledSources = activity.enabledSources();
                    if (!enabledSources.items.isEmpty()) {
                        Song currentSong = MainActivity.getCurrentSong();
                        if (currentSong != null) {
                            // sameSong decides both whether a restart is needed and which existing
                            // states can be reused below.
                            boolean sameSong = Objects2.areEqual(activity.activeKey, currentSong.getKey());
                            SourceStatus loading = SourceStatus.LOADING;
                            // For the same song, only restart when some source is still loading or has failed.
                            checkStates: {
                                // Runs only for the same song with existing states: any LOADING or
                                // FAILED state breaks out to restart, while a map where every
                                // state is settled returns early. A different song or an empty map
                                // skips the check.
                                if (sameSong && !activity.getLocalFiles().isEmpty()) {
                                    Iterable states = (Iterable) activity.getLocalFiles().values();
                                    if (states instanceof Collection && ((Collection) states).isEmpty()) {
                                        return unit;
                                    }
                                    for (SourceState state : (Iterable<SourceState>) states) {
                                        SourceStatus status = state.status;
                                        if (status != loading && status != SourceStatus.FAILED) {
                                            continue;
                                        }
                                        break checkStates;
                                    }
                                    return unit;
                                }
                            }
                            // Even when a restart is wanted, a discovery job still active for this
                            // song is left to finish rather than started twice.
                            if (sameSong) {
                                Job discoverJob = activity.discoverJob;
                                if (discoverJob != null && discoverJob.isActive()) {
                                    return unit;
                                }
                            }
                            // Any earlier job is cancelled before the new one replaces it in
                            // discoverJob.
                            Job previousJob = activity.discoverJob;
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            activity.activeKey = currentSong.getKey();
                            // Linear search of the plugin list for the entry whose id equals the
                            // song's pluginId; pluginInfo stays null when none matches and is
                            // passed to the task as is.
                            Iterator iterator =
                                    ((SourceGroupData) activity.getPluginList().pluginsFlow.getValue()).plugins.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!((PluginInfo) candidate).id.equals(currentSong.pluginId));
                            PluginInfo pluginInfo = (PluginInfo) candidate;
                            // Keys are "plugin" followed by the enabled sources, in that order.
                            ArrayList keys = CollectionUtils.concatLists(CollectionFactory.singletonListOf("plugin"), enabledSources);
                            int capacity = MapUtilsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(keys, 10));
                            // Insertion-ordered map sized from the key count but never below 16,
                            // so iteration and the pending set keep the key order.
                            Map states = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                            int size = keys.size();
                            int index = 0;
                            while (index < size) {
                                Object key = keys.get(index);
                                index++;
                                String name = (String) key;
                                SourceState sourceState;
                                // Settled results of the same song are reused; everything else starts loading again.
                                if (sameSong) {
                                    sourceState = (SourceState) activity.getLocalFiles().get(name);
                                    if (sourceState != null) {
                                        SourceStatus status = sourceState.status;
                                        // Example: with old states plugin READY, a FAILED and b
                                        // EMPTY, the new map reuses plugin READY and b EMPTY and
                                        // holds a fresh LOADING state for a.
                                        if (status != SourceStatus.READY && status != SourceStatus.EMPTY
                                                && status != SourceStatus.UNSUPPORTED) {
                                            sourceState = null;
                                        }
                                    } else {
                                        sourceState = null;
                                    }
                                } else {
                                    sourceState = null;
                                }
                                if (sourceState == null) {
                                    sourceState = new SourceState(loading);
                                }
                                // A repeated key replaces the earlier value but keeps its first
                                // position.
                                states.put(key, sourceState);
                            }
                            // The map is published first and then read back through getLocalFiles,
                            // so pending is built from what the activity now holds.
                            activity.localFiles.setValue(states);
                            Map localFiles = activity.getLocalFiles();
                            LinkedHashMap pending = new LinkedHashMap<>();
                            // Only keys still LOADING go to the task; in the example above that is
                            // just a.
                            for (Map.Entry entry : (Set<Map.Entry>) localFiles.entrySet()) {
                                if (((SourceState) entry.getValue()).status == loading) {
                                    pending.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Set keySet = pending.keySet();
                            // The job is launched in the activity's scope and stored in
                            // discoverJob, which the active check and the cancel above read on the
                            // next call.
                            activity.discoverJob = CoroutineLauncher.launch(AacUiUtil.getOrCreateScope(activity), null, null,
                                    new DiscoverTask(keySet, enabledSources, currentSong, pluginInfo, activity, null), 3);
                            return unit;
                        }
                    }
                    return unit;
                }
            case 14:
                // Kinds 14 and 18 both clear the loading title; 18 also clears the busy flag.
                activity.setLoadingTitle(null);
                return unit;
            case 15:
                return activity.clock.getMillis();
            case 16:
                return activity.positionOf(activity.getPlayer());
            case 17:
                // Mutes and drops focus; kind 8 only unmutes.
                activity.setMuted(true);
                activity.setHasFocus(false);
                return unit;
            case 18:
                activity.setLoadingTitle(null);
                activity.setBusy(false);
                return unit;
            case 19:
                // The player screen's play button: play or pause.
                activity.togglePlayPause();
                return unit;
            case 20:
                activity.skipBy(-1);
                return unit;
            case 21:
                activity.skipBy(1);
                return unit;
            case 22:
                activity.clearSearch();
                return unit;
            case 23:
                // Kinds 23 and 28 navigate to different fixed destinations, but both set
                // currentMode to plugins.
                activity.getNavigator().selectTheme("\u97f3\u6e90");
                activity.screenRouteState.setValue("plugins");
                return unit;
            case 24:
                activity.setCurrentTag("music");
                return unit;
            case 25:
                activity.setSearching(false);
                return unit;
            case 26:
                activity.refreshState(false, false);
                return unit;
            case 27:
                activity.showDialog.setValue(Boolean.TRUE);
                return unit;
            case 28:
                activity.getNavigator().selectTheme("\u63a8\u8350");
                activity.screenRouteState.setValue("plugins");
                return unit;
            case 29:
                // The home's radio card (HomePageActions.startRadio): the radio starts with the playing song first.
                StartupTaskPartsKt.startRadio(activity, true);
                return unit;
            default:
                // Any kind outside 0 to 29, including negatives, runs the playback cleanup.
                activity.getPlaybackStateHolder().performCleanup();
                return unit;
        }
    }
}
