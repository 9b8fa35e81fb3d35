/*
 * Bridges player-session callbacks into MainActivity and the shared PlayerStore state. Every
 * handler first checks that the calling player is still the activity's current player. A release
 * marks playback as failed. Custom playback events are routed on the keys present in their
 * argument bundle: auto-transition, error, pause request, active flag, suppression reason, and
 * finally a numeric player state with a position in milliseconds. Direction events are reduced to
 * a one-step seek. Custom events, including ignored ones, return a holder of 0; unsupported
 * requests get a holder of -6.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.os.Bundle;

import java.util.List;

import tv.prism.MainActivity;

public final class MediaSessionCallback implements PlayerListener {
    public final MainActivity activity;

    public MediaSessionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ListenableFuture onUnsupportedRequest(PlaybackSession player, List remaining) {
        return LayoutUtils.createIntHolder(-6);
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onRelease(PlaybackSession player) {
        MainActivity mainActivity = this.activity;
        // A release from a player that has already been replaced, or one arriving while the
        // activity is finishing or destroyed, is ignored. Without this check a stale session could
        // mark the current playback as Failed.
        if (mainActivity.isDestroyed() || mainActivity.isFinishing() || mainActivity.getPlayer() != player) {
            return;
        }
        mainActivity.errorMessage3.setValue(null);
        PlayerStore.status.setValue(PlaybackStatus.Failed);
        // The status text is a fixed message that is shown through showStatus on the next line.
        PlayerStore.statusMessage.setValue("\u64ad\u653e\u5668\u8fde\u63a5\u4e2d\u65ad\uff0c\u6309\u64ad\u653e\u91cd\u65b0\u8fde\u63a5");
        mainActivity.showStatus(MainActivity.getLyricsStatus());
    }

    @Override
    public final ListenableFuture onPlayerEvent(PlaybackSession player, PlaybackEvent command, Bundle args) {
        // Calling getClass on player and args throws a NullPointerException at once if either is
        // null.
        player.getClass();
        args.getClass();
        MainActivity activity = this.activity;
        // Events from any player other than the current one fall through and still return a holder
        // of 0.
        if (activity.getPlayer() == player) {
            String action = command.customAction;
            if (Objects2.areEqual(action, PlaybackEvent.PLAYBACK_COMMAND.customAction)) {
                AttemptCounter pauseReasonCounter = activity.pauseReasonCounter;
                String mediaId = args.getString("mediaId");
                if (mediaId == null) {
                    return LayoutUtils.createIntHolder(0);
                }
                // For an auto-transition, completion is reported only when the active controller's
                // item has the same mediaId. A negative duration is clamped to 0, so -1 is
                // reported as 0.
                if (args.getBoolean("autoTransition")) {
                    MediaControllerHolder taskRunner = activity.mediaController;
                    if (taskRunner == null) {
                        return LayoutUtils.createIntHolder(0);
                    }
                    if (Objects2.areEqual(taskRunner.item.mediaId, mediaId)) {
                        long durationMillis = args.getLong("duration");
                        activity.onPlaybackComplete(taskRunner, durationMillis >= 0L ? durationMillis : 0L, null);
                        return LayoutUtils.createIntHolder(0);
                    }
                    return LayoutUtils.createIntHolder(0);
                }
                // For media the registry does not know, only an error for the item currently held
                // by the controller does anything: it stops the player. Everything else for
                // unknown media is dropped.
                if (!PlayerStore.mediaRegistry.isKnown(mediaId)) {
                    if (args.getBundle("error") == null) {
                        return LayoutUtils.createIntHolder(0);
                    }
                    MediaControllerHolder taskRunner2 = activity.mediaController;
                    String str = taskRunner2 != null ? taskRunner2.item.mediaId : null;
                    if (!(str != null ? str.equals(mediaId) : false)) {
                        return LayoutUtils.createIntHolder(0);
                    }
                    activity.stopPlayer(activity.getPlayer());
                    return LayoutUtils.createIntHolder(0);
                }
                Bundle bundle = args.getBundle("error");
                if (bundle != null) {
                    // For known media, an error goes to onPlaybackError together with the parsed
                    // bundle. The httpCode and protection strings may be null if the keys are
                    // absent.
                    activity.onPlaybackError(mediaId, MediaHelper.parse(bundle), args.getString("httpCode"), args.getString("protection"));
                    return LayoutUtils.createIntHolder(0);
                }
                // A pause is applied only if a player exists, it is not already paused, and the
                // queued playback refers to this same mediaId.
                if (args.getBoolean("pause")) {
                    PlaybackSession player2 = activity.getPlayer();
                    if (player2 == null || player2.isPaused()) {
                        return LayoutUtils.createIntHolder(0);
                    }
                    QueuedPlayback queuedPlayback = activity.queuedPlayback;
                    String str2 = queuedPlayback != null ? queuedPlayback.mediaId : null;
                    if (!(str2 != null ? str2.equals(mediaId) : false)) {
                        return LayoutUtils.createIntHolder(0);
                    }
                    activity.tryPause();
                    return LayoutUtils.createIntHolder(0);
                }
                // containsKey is checked first because getBoolean would report false for a missing
                // key.
                if (args.containsKey("active")) {
                    activity.onActiveChanged(args.getBoolean("active"));
                    return LayoutUtils.createIntHolder(0);
                }
                // A suppression reason may arrive on its own or together with a state. Handling
                // continues to the state branch only when a state key is also present.
                if (args.containsKey("suppressionReason")) {
                    activity.showPauseReason(args.getInt("suppressionReason"));
                    if (!args.containsKey("state")) {
                        return LayoutUtils.createIntHolder(0);
                    }
                }
                // getInt yields 0 when the key is missing. A value of 0 matches no case below, so
                // only the selected index and the position are updated.
                int i = args.getInt("state");
                activity.setSelectedIndex(i);
                long durationMillis = args.getLong("duration");
                if (durationMillis < 0L) {
                    durationMillis = 0L;
                }
                QueuedPlayback queuedPlayback = activity.queuedPlayback;
                // Handles are taken only when the queued playback or the pending switch refers to
                // this mediaId, so seeks never reach another item's handle.
                QueuedPlayback matchingPlayback = queuedPlayback != null ? queuedPlayback.mediaId.equals(mediaId) ? queuedPlayback : null : null;
                PlaybackHandle playbackHandle = matchingPlayback != null ? matchingPlayback.handle : null;
                PendingSwitch pendingSwitch = activity.activeSession;
                PendingSwitch pendingSwitch2 = pendingSwitch != null ? pendingSwitch.mediaId.equals(mediaId) ? pendingSwitch : null : null;
                PlaybackHandle switchHandle = pendingSwitch2 != null ? pendingSwitch2.handle : null;
                switch (i) {
                    case 2:
                        // State 2 only moves a Ready status to Buffering. Any other status is left
                        // as it is.
                        if (MainActivity.getPlayerState() == PlaybackStatus.Ready) {
                            PlayerStore.status.setValue(PlaybackStatus.Buffering);
                        }
                        break;
                    case 3:
                    case 4:
                        if (durationMillis > 0L) {
                            activity.setPositionMillis(durationMillis);
                        }
                        // State 3 seeks even at position 0, while state 4 seeks only for a
                        // positive position. For example, state 4 with duration 0 does no seek.
                        if (i == 3 || durationMillis > 0L) {
                            if (playbackHandle != null) {
                                playbackHandle.seekTo(durationMillis);
                            }
                            if (switchHandle != null) {
                                switchHandle.seekTo(durationMillis);
                            }
                        }
                        // The remaining status and track logic runs only when no handle matched
                        // and the status is not Failed.
                        if (playbackHandle == null && switchHandle == null && MainActivity.getPlayerState() != PlaybackStatus.Failed) {
                            if (i == 3) {
                                TrackTarget trackTarget = (TrackTarget) PlayerStore.trackTargetState.getValue();
                                if (trackTarget != null) {
                                    Song song = trackTarget.song;
                                    String str3 = trackTarget.key;
                                    List queue = PlayerStore.queue();
                                    Song song2 = (Song) CollectionUtils.getOrNull(PlayerStore.currentIndex.getIntValue(), queue);
                                    if (song2 != null) {
                                        // The code acts only when the active track target is keyed
                                        // to the current queue song but holds a different song.
                                        if (Objects2.areEqual(str3, song2.getKey()) && trackTarget.active && !song.getKey().equals(song2.getKey())) {
                                            // The position is converted from milliseconds to
                                            // seconds, so 90500 becomes 90.5.
                                            double durationSeconds2 = durationMillis > 0L ? durationMillis / 1000.0d : 0.0d;
                                            // With no positive position, or when SeekPolicy
                                            // rejects it, the target song is pinned for the
                                            // current song's key. Otherwise a lyrics search is
                                            // launched, but only if the hint text is not blank.
                                            if (durationSeconds2 <= 0.0d || !SeekPolicy.allows(song2, durationSeconds2)) {
                                                PinnedSourceStore.pinSource(activity.getPinnedSources(), song2.getKey(), song);
                                            } else {
                                                PluginManager pluginList = activity.getPluginList();
                                                String query = activity.getLyricsHintText();
                                                query.getClass();
                                                if (!StringUtils.isBlank(query)) {
                                                    CoroutineScope scope = pluginList.scope;
                                                    CoroutineDispatcher mainContext = Dispatchers.getMain();
                                                    CoroutineDispatcher runtimeType = Dispatchers.getDefault();
                                                    AppTaskCoroutine lyricsSearchCoroutine = new AppTaskCoroutine(pluginList, song, query, null, 21);
                                                    CoroutineLauncher.launch(scope, runtimeType, null, lyricsSearchCoroutine, 2);
                                                }
                                            }
                                            str3.getClass();
                                            // The target is replaced with an inactive copy, so the
                                            // block above runs at most once per target.
                                            PlayerStore.setTrackTarget(new TrackTarget(song, str3, false));
                                        }
                                    }
                                }
                                // While a pending session exists and the status is Switching, the
                                // status is not reset to Ready.
                                if (activity.activeSession != null && MainActivity.getPlayerState() == PlaybackStatus.Switching) {
                                    break;
                                } else {
                                    PlayerStore.status.setValue(PlaybackStatus.Ready);
                                    // The status message is cleared only when it still holds that
                                    // particular fixed recovery text. Other messages are kept.
                                    if (Objects2.areEqual(MainActivity.getLyricsStatus(), "\u64ad\u653e\u505c\u6ede\uff0c\u6b63\u5728\u91cd\u65b0\u7f13\u51b2\u6062\u590d\u2026")) {
                                        PlayerStore.statusMessage.setValue("");
                                    }
                                    // A non-zero pause-reason count is shown again once playback
                                    // is Ready.
                                    if (pauseReasonCounter.getCount() != 0) {
                                        activity.showPauseReason(pauseReasonCounter.getCount());
                                        break;
                                    }
                                    break;
                                }
                            } else if (activity.activeSession == null) {
                                // For state 4 with no pending session, playback advances to the
                                // next item.
                                activity.advanceOnComplete();
                            }
                        }
                        break;
                }
                return LayoutUtils.createIntHolder(0);
            }
            if (Objects2.areEqual(action, PlaybackEvent.DIRECTION_COMMAND.customAction)) {
                int i2 = args.getInt("direction", 0);
                if (i2 != 0) {
                    // Only the sign of the direction matters: 5 sends 1, -3 sends -1, and 0 sends
                    // nothing.
                    activity.sendSeekCommand(i2 > 0 ? 1 : -1);
                }
            }
        }
        return LayoutUtils.createIntHolder(0);
    }
}
