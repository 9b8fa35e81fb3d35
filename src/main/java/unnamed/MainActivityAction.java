/*
 * Runs one of many activity-level actions selected by `actionId`. These include playing the track
 * list or the queue, toggling preferences, building controllers, reading state, and starting
 * background load jobs. Command cases return the shared unit value. Query cases return a value,
 * such as a tier, list, state or boolean, that callers read from `run`. Case 9 hands out a new
 * instance of this class as the repository's supplier for the plugin list.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import android.app.ActivityManager;

import java.util.List;

import tv.prism.MainActivity;

public final class MainActivityAction implements Action {
    public final MainActivity activity;
    public final int actionId;

    public MainActivityAction(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        MainActivity mainActivity = this.activity;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Cases 0 and 3 play the same track list and differ only in the second `playList`
                // argument, false here and true in case 3.
                mainActivity.playList(mainActivity.getPlaybackStateHolder().getSelectedSongs(), false);
                return unit;
            case 1:
                // Only case 1 checks for an empty list: it plays the detail page's songs (its
                // songs header's play all); cases 4 and 5 (the page's 播放全部 and 随机播放, PlaybackScreenLambda
                // kind 1) play or shuffle a copy of them even when it is empty.
                if (!mainActivity.Q().isEmpty()) {
                    mainActivity.playList(CollectionUtils.copyList(mainActivity.Q()), false);
                }
                return unit;
            case 2:
                mainActivity.getNavigator().selectTheme("推荐");
                // The mode switch follows navigation, so it takes effect on the newly shown route.
                mainActivity.screenRouteState.setValue("plugins");
                return unit;
            case 3:
                mainActivity.playList(mainActivity.getPlaybackStateHolder().getSelectedSongs(), true);
                return unit;
            case 4:
                mainActivity.playList(CollectionUtils.copyList(mainActivity.Q()), false);
                return unit;
            case 5:
                mainActivity.playList(CollectionUtils.copyList(mainActivity.Q()), true);
                return unit;
            case 6:
                mainActivity.setBusy(true);
                return unit;
            case 7: {
                int idleState = MainActivity.STATE_IDLE;
                Object systemService = mainActivity.getSystemService("activity");
                ActivityManager am = (ActivityManager) systemService;
                int memoryClass = am.getMemoryClass();
                int processors = Runtime.getRuntime().availableProcessors();
                // Performance tier from CPU count and memory class
                int tier;
                // The tier is 4 only with at least 8 processors and a memory class of at least 384
                // MB. For example, 8 cores and 512 MB give 4, 6 cores and 256 MB give 3, 4 cores
                // and 192 MB give 2, and 1 core gives 1.
                if (processors < 8 || memoryClass < 384) {
                    if (processors < 6 || memoryClass < 256) {
                        if (processors < 2 || memoryClass < 128) {
                            tier = 1;
                        } else {
                            tier = 2;
                        }
                    } else {
                        tier = 3;
                    }
                } else {
                    tier = 4;
                }
                return tier;
            }
            case 8: {
                int idleState = MainActivity.STATE_IDLE;
                return mainActivity.getPluginManager().getRuntime();
            }
            case 9: {
                int idleState = MainActivity.STATE_IDLE;
                // Rather than a list, the repository gets an action with id 8, so each call to it
                // reads the activity's current plugin items.
                return new DiscoveryRepository(mainActivity, BitmapLoader.lifecycleScopeOf(mainActivity), new MainActivityAction(mainActivity, 8));
            }
            case 10: {
                int idleState = MainActivity.STATE_IDLE;
                // Unlike case 9, the plugin items are passed as they are now, together with a
                // playback handler of kind 5.
                return new SearchController(BitmapLoader.lifecycleScopeOf(mainActivity), mainActivity.getPluginManager().getRuntime(), mainActivity.getPrefsState(), new PlaybackActionHandler(mainActivity, 5));
            }
            case 11: {
                int idleState = MainActivity.STATE_IDLE;
                return mainActivity.getSearchState();
            }
            case 12: {
                int idleState = MainActivity.STATE_IDLE;
                ValueTriple playFlags = mainActivity.getPlayFlags();
                Boolean first = (Boolean) playFlags.first;
                Boolean second = (Boolean) playFlags.second;
                Boolean third = (Boolean) playFlags.third;
                // The list is built from the player followed by the three play flags, in that
                // order.
                return CollectionFactory.asListOrEmpty(mainActivity.getPlayer(), first, second, third);
            }
            case 13:
                return (Boolean) mainActivity.backgroundPlayState.getValue();
            case 14:
                return mainActivity.isPartyMode();
            case 15: {
                MvControls config = (MvControls) mainActivity.pluginConfig.getValue();
                if (mainActivity.getNowPlaying() != null && config != null) {
                    config.restart.get();
                } else {
                    mainActivity.resetPlayer();
                }
                return unit;
            }
            case 16: {
                List queueSnapshot = PlayerStore.queue();
                int idleState = MainActivity.STATE_IDLE;
                // The song to replay is looked up in a queue snapshot. When none is found, a
                // warning is logged and null is returned instead of unit, so callers can tell
                // whether playback started.
                Song found = (Song) CollectionUtils.findFirst(PlayerStore.currentIndex.getIntValue(), queueSnapshot);
                if (found != null) {
                    mainActivity.playTrack(found, new ComposeKeys(23), new PlaybackActionHandler(mainActivity, 6));
                    obj = unit;
                } else {
                    Logger2.warn("还没有正在播放的歌曲");
                }
                return obj;
            }
            case 17:
                return mainActivity.getLyrics();
            case 18:
                // Toggles the miniLyrics setting: the stored value is the negation of its state.
                mainActivity.updatePreference("miniLyrics", String.valueOf(!((Boolean) mainActivity.miniLyrics.getValue()).booleanValue()));
                return unit;
            case 19:
                return (String) mainActivity.statusMessage.getValue();
            case 20:
                // True only when the route is `search` and `isSearchScreen` also reports true.
                return (!Objects2.areEqual(mainActivity.getScreenRoute(), "search") || !mainActivity.isSearchScreen()) ? false : true;
            case 21:
                return mainActivity.dpadKeyState.getCount() != 0;
            case 22:
                return mainActivity.listState.getValue();
            case 23:
                return mainActivity.hasSynced();
            case 24:
                // Writes `partyMode` as the negation of `isPartyMode`, which case 14 returns.
                mainActivity.updatePreference("partyMode", String.valueOf(!mainActivity.isPartyMode()));
                return unit;
            case 25: {
                PageTracker audioSession = mainActivity.audioSession;
                // An enabled session is turned off by clearing its state and deactivating it.
                if (audioSession.isEnabled()) {
                    audioSession.state.setValue(Boolean.FALSE);
                    audioSession.setActive(false);
                    return unit;
                }
                // The callback is captured before `setEnabled` runs, then invoked afterwards if
                // one was present.
                Action pendingCallback = !audioSession.isEnabled() ? audioSession.callback : null;
                audioSession.setEnabled(!audioSession.isEnabled());
                if (pendingCallback != null) {
                    pendingCallback.invoke();
                }
                return unit;
            }
            case 26:
                mainActivity.refresh();
                return unit;
            case 27: {
                Job loadJob = mainActivity.loadJob2;
                // A new job starts only when none exists or the previous one has finished, so
                // repeated triggers never run two loads at once.
                if (loadJob == null || !loadJob.isActive()) {
                    mainActivity.loadJob2 = CoroutineLauncher.launch(BitmapLoader.lifecycleScopeOf(mainActivity), null, null, new MainActivityJob(mainActivity, null, 1), 3);
                }
                return unit;
            }
            default: {
                Job loadJob = mainActivity.loadJob2;
                // Shares `loadJob2` with case 27, so a running job of kind 1 also blocks this
                // kind-9 job, and the reverse.
                if (loadJob == null || !loadJob.isActive()) {
                    mainActivity.loadJob2 = CoroutineLauncher.launch(BitmapLoader.lifecycleScopeOf(mainActivity), null, null, new MainActivityJob(mainActivity, null, 9), 3);
                }
                return unit;
            }
        }
    }
}
