/*
 * Supplies the composable body for a playlist screen's action-chip area, with the branch chosen by
 * caseIndex. Any caseIndex other than 0 builds a spaced layout (10 and 8 spacing). Its content is
 * a composableLambda wrapping a fresh PlaylistScreenContent that carries the same captured values
 * and caseIndex 0. Case 0 emits the chips: the play and shuffle chips only while isPlaying, then
 * the refresh chip and the back chip. Each chip's action and click handlers are lambda objects
 * cached in the composer and rebuilt only when one of their inputs changes. All chips share
 * modifier, hoverState and refreshState.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;

public final class PlaylistScreenContent implements ComposableBodyFunction {
    /**
     * 0 renders the chips; every other value takes the default branch, which builds the wrapping
     * layout.
     */
    public final int caseIndex;
    public final Action backIcon;
    public final String backLabel;
    public final Callback3 onRemoveCallback;
    public final boolean isEditable;
    public final PlaylistType playlistType;
    public final PluginInfo plugin;
    public final PluginManager pluginManager;
    public final CoroutineScope scope;
    public final MutableState menuState;
    public final MutableState sheetState;
    public final MutableState dialogState;
    public final MutableState progressState;
    public final MutableState pendingState;
    public final AttemptCounter attemptCounter;
    public final MutableState selectionState;
    public final MutableState isRefreshing;
    public final Callback3 onBackCallback;
    public final MutableState hoverState;
    public final MutableState refreshState;
    public final Callback3 onRefreshCallback;
    public final Modifier modifier;
    public final Callback3 onPrevCallback;
    public final Callback3 onNextCallback;
    public final SuspendFunction playerState;
    public final boolean isShuffle;
    public final int currentIndex;
    public final List playlist;
    public final ListScrollState onPlayCallback;
    public final boolean isRepeat;
    public final boolean isPlaying;

    /**
     * Every argument is stored unchanged. The default branch of invoke repeats this whole argument
     * list to build its case-0 child, so any new field must also be passed there, in the same
     * position.
     */
    public PlaylistScreenContent(boolean isPlaying, boolean isRepeat, ListScrollState onPlayCallback,
              List playlist, int currentIndex, boolean isShuffle,
              SuspendFunction playerState, Callback3 onNextCallback,
              Callback3 onPrevCallback, Modifier modifier,
              Callback3 onRefreshCallback, MutableState refreshState,
              MutableState hoverState, Callback3 onBackCallback,
              MutableState isRefreshing, MutableState selectionState,
              AttemptCounter attemptCounter, MutableState pendingState,
              MutableState progressState, MutableState dialogState,
              MutableState sheetState, MutableState menuState,
              CoroutineScope scope, PluginManager pluginManager, PluginInfo plugin,
              PlaylistType playlistType, boolean isEditable,
              Callback3 onRemoveCallback, String backLabel,
              Action backIcon, int caseIndex) {
        this.caseIndex = caseIndex;
        this.isPlaying = isPlaying;
        this.isRepeat = isRepeat;
        this.onPlayCallback = onPlayCallback;
        this.playlist = playlist;
        this.currentIndex = currentIndex;
        this.isShuffle = isShuffle;
        this.playerState = playerState;
        this.onNextCallback = onNextCallback;
        this.onPrevCallback = onPrevCallback;
        this.modifier = modifier;
        this.onRefreshCallback = onRefreshCallback;
        this.refreshState = refreshState;
        this.hoverState = hoverState;
        this.onBackCallback = onBackCallback;
        this.isRefreshing = isRefreshing;
        this.selectionState = selectionState;
        this.attemptCounter = attemptCounter;
        this.pendingState = pendingState;
        this.progressState = progressState;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.menuState = menuState;
        this.scope = scope;
        this.pluginManager = pluginManager;
        this.plugin = plugin;
        this.playlistType = playlistType;
        this.isEditable = isEditable;
        this.onRemoveCallback = onRemoveCallback;
        this.backLabel = backLabel;
        this.backIcon = backIcon;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        // Both branches cast composerObject to Composer and flagsObject to Integer, but read
        // receiver differently: ContentScope in case 0, SizedModifierFactory otherwise. Every path
        // returns Unit.INSTANCE.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                ContentScope contentScope = (ContentScope) receiver;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                contentScope.getClass();
                // The second argument is false only when bits 0 and 4 of flags read exactly 16
                // (for example flags 16); it is true for 0, 1 or 17. When shouldExecute returns
                // false, the body is skipped via skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    boolean isPlaying = this.isPlaying;
                    Modifier modifier = this.modifier;
                    Callback3 onRefreshCallback = this.onRefreshCallback;
                    MutableState refreshState = this.refreshState;
                    MutableState hoverState = this.hoverState;
                    Callback3 onBackCallback = this.onBackCallback;
                    Modifier modifierFactory = Modifier.INSTANCE;
                    // rememberedValue returns this sentinel while nothing is stored yet, so every
                    // cache block below treats it as a miss.
                    Object empty = EmptyMarker.marker;
                    if (isPlaying) {
                        // The two branches open groups with different keys, and the single
                        // endGroup below closes whichever one was opened. The else group is empty,
                        // so when isPlaying is false no play or shuffle chip is emitted.
                        composer.startGroup(1124249269);
                        boolean isRepeat = this.isRepeat;
                        ListScrollState onPlayCallback = this.onPlayCallback;
                        List playlist = this.playlist;
                        int currentIndex = this.currentIndex;
                        boolean isShuffle = this.isShuffle;
                        SuspendFunction playerState = this.playerState;
                        // Uses | rather than || so every changed call runs even after an earlier
                        // one has reported a change. playlist is compared with changedInstance;
                        // the other inputs use changed.
                        boolean playChanged = composer.changed(isRepeat) | composer.changed(onPlayCallback)
                                | composer.changedInstance(playlist) | composer.changed(currentIndex)
                                | composer.changed(isShuffle) | composer.changed(playerState);
                        // rememberedValue takes no key, so each cache block gets its stored value
                        // by its place in the call sequence. Adding, removing or reordering blocks
                        // shifts what every later block reads.
                        Object playAction = composer.rememberedValue();
                        if (playChanged || playAction == empty) {
                            // Variant 0 of PlaybackLambda backs the play chip; the shuffle chip
                            // below builds the same class from the same six inputs with variant 1.
                            playAction = new PlaybackLambda(isRepeat, onPlayCallback, playlist, currentIndex, isShuffle, playerState, 0);
                            composer.updateRememberedValue(playAction);
                        }
                        Callback3 onNextCallback = this.onNextCallback;
                        // The play chip's modifier chains onNextCallback and then onPrevCallback
                        // onto the base factory before appending the caller's modifier.
                        Modifier playModifier = ComposeUtils2.withAction(ComposeUtils2.withAction(modifierFactory, onNextCallback), this.onPrevCallback).then(modifier);
                        boolean refreshCallbackChanged = composer.changed(onRefreshCallback);
                        Object playNavigation = composer.rememberedValue();
                        if (refreshCallbackChanged || playNavigation == empty) {
                            // Rebuilt only when onRefreshCallback changes; it becomes the play
                            // chip's click handler.
                            playNavigation = new NavigationLambda(onRefreshCallback, 1);
                            composer.updateRememberedValue(playNavigation);
                        }
                        Modifier playClickable = MusicSourceUi.applyClickHandler(playModifier, (ValueCallback) playNavigation);
                        boolean playToggleChanged = composer.changed(refreshState);
                        Object playToggle = composer.rememberedValue();
                        if (playToggleChanged || playToggle == empty) {
                            playToggle = new StateToggleLambda(refreshState, 7);
                            composer.updateRememberedValue(playToggle);
                        }
                        // Chip tagged "play"; it is the only chip passing true in the fourth
                        // position.
                        ActionChips.ActionChip("播放全部", (Action) playAction,
                                ComposeUtils2.syncFocus(ConfigSaver.clickable(playClickable, (ValueCallback) playToggle), hoverState, composer, 0),
                                true, false, null, "play", null, null, 0.0F, false, false, composer, 12585990, 0, 8048);

                        // Repeats the six change checks for the shuffle cache block, whose
                        // rememberedValue is stored separately from the play block's.
                        boolean shuffleChanged = composer.changed(isRepeat) | composer.changed(onPlayCallback)
                                | composer.changedInstance(playlist) | composer.changed(currentIndex)
                                | composer.changed(isShuffle) | composer.changed(playerState);
                        Object shuffleAction = composer.rememberedValue();
                        if (shuffleChanged || shuffleAction == empty) {
                            shuffleAction = new PlaybackLambda(isRepeat, onPlayCallback, playlist, currentIndex, isShuffle, playerState, 1);
                            composer.updateRememberedValue(shuffleAction);
                        }
                        // The shuffle modifier attaches onRefreshCallback through
                        // FocusChecks.withCallback, and its click handler pairs onNextCallback
                        // with onBackCallback.
                        Modifier shuffleModifier = FocusChecks.withCallback(modifierFactory, onRefreshCallback).then(modifier);
                        boolean pairChanged = composer.changed(onNextCallback) | composer.changed(onBackCallback);
                        Object actionPair = composer.rememberedValue();
                        if (pairChanged || actionPair == empty) {
                            actionPair = new ActionPairLambda(onNextCallback, 1, onBackCallback);
                            composer.updateRememberedValue(actionPair);
                        }
                        Modifier shuffleClickable = MusicSourceUi.applyClickHandler(shuffleModifier, (ValueCallback) actionPair);
                        boolean shuffleToggleChanged = composer.changed(refreshState);
                        Object shuffleToggle = composer.rememberedValue();
                        if (shuffleToggleChanged || shuffleToggle == empty) {
                            // Each chip gets its own StateToggleLambda over refreshState, told
                            // apart only by its integer argument: 7, 0, 1 and 6 for play, shuffle,
                            // refresh and back.
                            shuffleToggle = new StateToggleLambda(refreshState, 0);
                            composer.updateRememberedValue(shuffleToggle);
                        }
                        ActionChips.ActionChip("随机播放", (Action) shuffleAction,
                                ComposeUtils2.syncFocus(ConfigSaver.clickable(shuffleClickable, (ValueCallback) shuffleToggle), hoverState, composer, 0),
                                false, false, null, "shuffle", null, null, 0.0F, false, false, composer, 12582918, 0, 8056);
                    } else {
                        composer.startGroup(1100452770);
                    }
                    composer.endGroup(false);

                    MutableState isRefreshing = this.isRefreshing;
                    // The label follows isRefreshing's current Boolean value, while the chip's
                    // action is the cached PlaylistMenuAction built just below.
                    String refreshLabel = ((Boolean) isRefreshing.getValue()).booleanValue() ? "刷新中…" : "刷新";
                    // Thirteen inputs feed the PlaylistMenuAction cache. playlistType is compared
                    // through its ordinal, so switching constants, for example from ordinal 0 to
                    // 1, rebuilds the action. scope, pluginManager and plugin are compared with
                    // changedInstance.
                    boolean menuChanged = composer.changed(isRefreshing) | composer.changed(this.selectionState)
                            | composer.changed(this.attemptCounter) | composer.changed(this.pendingState)
                            | composer.changed(this.progressState) | composer.changed(this.dialogState)
                            | composer.changed(this.sheetState) | composer.changed(this.menuState)
                            | composer.changedInstance(this.scope) | composer.changedInstance(this.pluginManager)
                            | composer.changedInstance(this.plugin) | composer.changed(this.playlistType.ordinal())
                            | composer.changed(this.isEditable);
                    Object menuAction = composer.rememberedValue();
                    if (menuChanged || menuAction == empty) {
                        menuAction = new PlaylistMenuAction(isRefreshing, this.selectionState, this.scope, this.attemptCounter,
                                this.pendingState, this.progressState, this.dialogState, this.sheetState, this.menuState,
                                this.pluginManager, this.plugin, this.playlistType, this.isEditable);
                        composer.updateRememberedValue(menuAction);
                    }
                    // The refresh chip's modifier carries onBackCallback. Its click handler is a
                    // ConditionalOpLambda over isPlaying, onRefreshCallback and onRemoveCallback,
                    // so a change in isPlaying also rebuilds it.
                    Modifier refreshModifier = ComposeUtils2.withAction(modifierFactory, onBackCallback).then(modifier);
                    Callback3 onRemoveCallback = this.onRemoveCallback;
                    boolean conditionChanged = composer.changed(isPlaying) | composer.changed(onRefreshCallback) | composer.changed(onRemoveCallback);
                    Object conditionalOp = composer.rememberedValue();
                    if (conditionChanged || conditionalOp == empty) {
                        conditionalOp = new ConditionalOpLambda(isPlaying, onRefreshCallback, onRemoveCallback, 0);
                        composer.updateRememberedValue(conditionalOp);
                    }
                    Modifier refreshClickable = MusicSourceUi.applyClickHandler(refreshModifier, (ValueCallback) conditionalOp);
                    boolean refreshToggleChanged = composer.changed(refreshState);
                    Object refreshToggle = composer.rememberedValue();
                    if (refreshToggleChanged || refreshToggle == empty) {
                        refreshToggle = new StateToggleLambda(refreshState, 1);
                        composer.updateRememberedValue(refreshToggle);
                    }
                    // Chip tagged "refresh", emitted whether or not isPlaying is set.
                    ActionChips.ActionChip(refreshLabel, (Action) menuAction,
                            ComposeUtils2.syncFocus(ConfigSaver.clickable(refreshClickable, (ValueCallback) refreshToggle), hoverState, composer, 0),
                            false, false, null, "refresh", null, null, 0.0F, false, false, composer, 12582912, 0, 8056);

                    // The back chip's label and icon come straight from backLabel and backIcon
                    // with no caching. Its modifier attaches onRemoveCallback, and its click
                    // handler wraps onBackCallback.
                    Modifier backModifier = FocusChecks.withCallback(modifierFactory, onRemoveCallback).then(modifier);
                    boolean backChanged = composer.changed(onBackCallback);
                    Object backAction = composer.rememberedValue();
                    if (backChanged || backAction == empty) {
                        backAction = new ActionLambda(onBackCallback, 0);
                        composer.updateRememberedValue(backAction);
                    }
                    Modifier backClickable = MusicSourceUi.applyClickHandler(backModifier, (ValueCallback) backAction);
                    boolean backToggleChanged = composer.changed(refreshState);
                    Object backToggle = composer.rememberedValue();
                    if (backToggleChanged || backToggle == empty) {
                        backToggle = new StateToggleLambda(refreshState, 6);
                        composer.updateRememberedValue(backToggle);
                    }
                    Modifier backHighlight = ComposeUtils2.syncFocus(ConfigSaver.clickable(backClickable, (ValueCallback) backToggle), hoverState, composer, 0);
                    ActionChips.ActionChip(this.backLabel, this.backIcon, backHighlight, false, false, null, "back", null, null,
                            0.0F, false, false, composer, 12582912, 0, 8056);
                } else {
                    // Nothing is emitted and no cached lambda is read or replaced on this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SizedModifierFactory sizedModifierFactory = (SizedModifierFactory) receiver;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                sizedModifierFactory.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Two SpacedAlignedArrangement values (10 and 8) go to measureLayout together
                    // with a composableLambda whose body is a copy of this instance with caseIndex
                    // 0, so the chips from case 0 become the layout's content.
                    BaseMeasurePolicy.measureLayout(null, new SpacedAlignedArrangement(10.0F, Alignment.START), new SpacedAlignedArrangement(8.0F, Alignment.START), null, 0, 0,
                            ComposableLambda.composableLambda(1443179040,
                                    new PlaylistScreenContent(this.isPlaying, this.isRepeat, this.onPlayCallback, this.playlist, this.currentIndex, this.isShuffle,
                                            this.playerState, this.onNextCallback, this.onPrevCallback, this.modifier, this.onRefreshCallback,
                                            this.refreshState, this.hoverState, this.onBackCallback, this.isRefreshing, this.selectionState,
                                            this.attemptCounter, this.pendingState, this.progressState, this.dialogState, this.sheetState,
                                            this.menuState, this.scope, this.pluginManager, this.plugin, this.playlistType, this.isEditable,
                                            this.onRemoveCallback, this.backLabel, this.backIcon, 0), composer),
                            composer, 1573296, 57);
                } else {
                    // No layout is measured on this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
