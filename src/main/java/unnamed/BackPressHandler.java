/*
 * Decides what a back press does from the activity's current route and the states captured at
 * construction. The cases are checked strictly in order, and only the first one that matches acts.
 * Loading states come first. Next come screen-specific steps inside library, search, discover and
 * plugins, each handed to a provided callback or dialog. Any other screen returns to home and
 * tries to restore focus there, launching a coroutine when that fails. On home itself, queued
 * focus requests are handled first. Only when nothing else applies does the handler ask for exit
 * confirmation, or tear down playback and finish the activity.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;

import kotlin.Unit;
import android.content.Intent;
import android.os.SystemClock;

import tv.prism.MainActivity;
import tv.prism.playback.PlaybackService;

public final class BackPressHandler implements Action {
    public final MainActivity activity;
    public final Callback2 pluginStore;
    public final ValueCallback dialogShower;
    public final Action libraryBackProvider;
    public final Action libraryPlaylistBackProvider;
    public final Playlist pendingResumeTarget;
    public final ValueCallback pendingResumeResolver;
    public final PlayerUiState playerUi;
    public final Action discoverBackProvider;
    public final Callback2 registeredPluginHost;
    public final String registeredPluginScreenTitle;
    public final Action pluginBackProvider;
    public final LibraryState shellFocus;
    public final Action homeBackResolver;
    public final CoroutineScope scope;
    public final ValueCallback markHomePendingFocusRequest;

    public BackPressHandler(MainActivity activity, Callback2 pluginStore, ValueCallback dialogShower, Action libraryBackProvider, Action libraryPlaylistBackProvider, Playlist pendingResumeTarget, ValueCallback pendingResumeResolver, PlayerUiState playerUi, Action discoverBackProvider, Callback2 registeredPluginHost, String registeredPluginScreenTitle, Action pluginBackProvider, LibraryState shellFocus, Action homeBackResolver, CoroutineScope scope, ValueCallback markHomePendingFocusRequest) {
        this.activity = activity;
        this.pluginStore = pluginStore;
        this.dialogShower = dialogShower;
        this.libraryBackProvider = libraryBackProvider;
        this.libraryPlaylistBackProvider = libraryPlaylistBackProvider;
        this.pendingResumeTarget = pendingResumeTarget;
        this.pendingResumeResolver = pendingResumeResolver;
        this.playerUi = playerUi;
        this.discoverBackProvider = discoverBackProvider;
        this.registeredPluginHost = registeredPluginHost;
        this.registeredPluginScreenTitle = registeredPluginScreenTitle;
        this.pluginBackProvider = pluginBackProvider;
        this.shellFocus = shellFocus;
        this.homeBackResolver = homeBackResolver;
        this.scope = scope;
        this.markHomePendingFocusRequest = markHomePendingFocusRequest;
    }

    // Back press: step back inside the current screen, else return home, else exit the app.
    @Override
    public final Object invoke() {
        PlayerUiState playerUi = this.playerUi;
        StateHolder anchorHandle = playerUi.anchorHandle;
        MainActivity activity = this.activity;
        // Synced and loading means unmute and regain focus instead of navigating; loading alone
        // just clears the busy flag.
        if (activity.hasSynced() && activity.isPlayerOpen()) {
            activity.setMuted(false);
            activity.setHasFocus(true);
        } else if (activity.isPlayerOpen()) {
            activity.setBusy(false);
        } else {
            boolean inLibrary = Objects2.areEqual(activity.getScreenRoute(), "library");
            ValueCallback dialogShower = this.dialogShower;
            // The library cases are ordered. An attached plugin store opens the dialog before the
            // active-library and playlist-path checks are reached.
            if (inLibrary && this.pluginStore != null) {
                dialogShower.invoke(Boolean.TRUE);
            } else if (Objects2.areEqual(activity.getScreenRoute(), "library") && ((LibraryNavigator.Page) activity.getVolumeSource().holder.state.getValue()).active) {
                this.libraryBackProvider.invoke();
            } else if (Objects2.areEqual(activity.getScreenRoute(), "library") && StringChecks.startsWith(((LibraryNavigator.Page) activity.getVolumeSource().holder.state.getValue()).path, "playlist:", false)) {
                this.libraryPlaylistBackProvider.invoke();
            } else {
                Playlist pendingResumeTarget;
                if (Objects2.areEqual(activity.getScreenRoute(), "library") && (pendingResumeTarget = this.pendingResumeTarget) != null) {
                    this.pendingResumeResolver.invoke(pendingResumeTarget);
                } else if (Objects2.areEqual(activity.getScreenRoute(), "search") && (Action) anchorHandle.getValue() != null) {
                    Action pending = (Action) anchorHandle.getValue();
                    playerUi.setAnchorHandle(null);
                    if (pending != null) {
                        pending.invoke();
                    }
                } else if (activity.getCurrentPayload() != null && Objects2.areEqual(activity.getScreenRoute(), "discover")) {
                    activity.popNavigation();
                } else if (activity.getPlaybackStateHolder().getSelectedList() != null && Objects2.areEqual(activity.getScreenRoute(), "discover")) {
                    this.discoverBackProvider.invoke();
                } else if (Objects2.areEqual(activity.getScreenRoute(), "plugins") && this.registeredPluginHost != null) {
                    dialogShower.invoke(Boolean.TRUE);
                } else if (Objects2.areEqual(activity.getScreenRoute(), "plugins") && this.registeredPluginScreenTitle != null) {
                    this.pluginBackProvider.invoke();
                } else {
                    // Leaving any other screen cancels the in-flight selection job, marks a focus
                    // reset, clears the current entry and switches the route to home. Only then
                    // does it ask homeBackResolver whether to restore focus.
                    boolean atHome = Objects2.areEqual(activity.getScreenRoute(), "home");
                    LibraryState shellFocus = this.shellFocus;
                    Action homeBackResolver = this.homeBackResolver;
                    CoroutineScope scope = this.scope;
                    if (!atHome) {
                        Job selected = shellFocus.getSelectedItem();
                        if (selected != null) {
                            selected.cancel(null);
                        }
                        shellFocus.setResetPending(true);
                        playerUi.setPendingTarget(null);
                        activity.screenRouteState.setValue("home");
                        if ((Boolean) homeBackResolver.invoke()) {
                            Object focusResult;
                            try {
                                // restoreFocus runs after the route is already home. A Failure
                                // result or a thrown exception counts as false and falls through
                                // to launching the startup task.
                                focusResult = Callback3.getOrNull_impl(shellFocus.restoreFocus(activity.getScreenRoute()));
                            } catch (Throwable e) {
                                focusResult = new Failure(e);
                            }
                            Boolean fallback = Boolean.FALSE;
                            if (!(Boolean) (focusResult instanceof Failure || focusResult == null ? fallback : focusResult)) {
                                Job launchedJob = CoroutineLauncher.launch(scope, null, null, new ActivityStartupTask(homeBackResolver, shellFocus, activity, null), 3);
                                // The launched job is stored as the selected item, so the next
                                // back press from another screen cancels it at the top of this
                                // branch.
                                shellFocus.selectedItem.setValue(launchedJob);
                            }
                        }
                    } else if (Objects2.areEqual(activity.getScreenRoute(), "home") && shellFocus.focusQueue.size() > 0) {
                        // On home with queued focus requests, the queue is handled in a coroutine
                        // instead of exiting.
                        CoroutineLauncher.launch(scope, null, null, new SuspendBlock(activity, shellFocus, homeBackResolver, this.markHomePendingFocusRequest, null, 21), 3);
                    } else {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // first press only shows a hint; a second one within two seconds exits
                        if (activity.requiresExitConfirm() && elapsedRealtime - activity.lastBackPressAt > 2000L) {
                            activity.lastBackPressAt = elapsedRealtime;
                            activity.statusMessage.setValue("\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa");
                        } else {
                            // Resume state is saved first, before the jobs are cancelled and the
                            // queue and status are reset below.
                            activity.saveResumeState();
                            activity.isBackgrounded = true;
                            MediaControllerHolder mediaController = activity.mediaController;
                            if (mediaController != null) {
                                Job job = mediaController.job;
                                if (job != null) {
                                    job.cancel(null);
                                }
                            }
                            activity.mediaController = null;
                            Job artistFlow = activity.artistFlow;
                            if (artistFlow != null) {
                                artistFlow.cancel(null);
                            }
                            Job switchJob = activity.switchJob;
                            if (switchJob != null) {
                                switchJob.cancel(null);
                            }
                            // A live session is stopped and any error from that is ignored.
                            // Without a session, the store's current item is cleared and the list
                            // adapter, if present, is given an init task on the activity's
                            // lifecycle scope.
                            MediaSessionRef session = activity.dispatchOps();
                            if (session != null) {
                                try {
                                    activity.stopSession(session, true);
                                } catch (Throwable e) {
                                    // ignored while exiting
                                }
                            } else {
                                ListAdapter listAdapter = activity.listAdapter;
                                if (listAdapter != null) {
                                    PlayerStore.setCurrent(null);
                                    listAdapter.submit(new InitTask(activity, listAdapter), BitmapLoader.lifecycleScopeOf(activity));
                                }
                            }
                            // Resets the shared player store and the activity's copy of its state:
                            // empty queue, index -1, shuffle off, no current item, idle status and
                            // seek at zero. The playback service is then stopped and the activity
                            // finished.
                            EmptyList emptyQueue = EmptyList.INSTANCE;
                            PlayerStore.replaceQueue(emptyQueue);
                            MainActivity.updateQueueIndex(-1);
                            activity.setShuffle(false);
                            activity.queueState.setValue(emptyQueue);
                            activity.playbackMode = "";
                            PlayerStore.setCurrent(null);
                            PlaybackStatus idle = PlaybackStatus.Idle;
                            PlayerStore.status.setValue(idle);
                            activity.setSeekTarget(0L);
                            activity.stopService(new Intent(activity, PlaybackService.class));
                            activity.finish();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
