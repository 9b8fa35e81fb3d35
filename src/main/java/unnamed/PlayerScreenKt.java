/*
 * Renders the full-screen music player as one Compose function. It takes the song, lyrics,
 * playback status, display settings and many callbacks, and keeps one remembered holder for each
 * piece of local UI state, such as view mode, chrome and overlay visibility, focus targets, seek
 * preview and the pending MV. A remembered progress state feeds three derived values: the shown
 * position, the progress fraction and the active lyric line. Its refresh interval depends on view
 * mode, overlays and lyric timing. Launched effects, each restarted by its own keys, drive chrome
 * auto-hide, automatic actions, focus handling, idle handling, seek commits and MV handling. Taps
 * and key presses are routed to handlers on the root box, and all state is passed into a single
 * content lambda that draws the screen.
 */
package unnamed;

import kotlinx.coroutines.Job;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.Collection;
import kotlinx.coroutines.Job;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds only static members: the player screen function, its shared constants and small typed
 * readers for the state holders the screen remembers.
 */
public abstract class PlayerScreenKt {
    // Text size options: small, standard, large, extra large
    public static final List TEXT_SIZE_LABELS = CollectionUtils.listOf(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});
    public static final List EXTRA_ITEMS;
    public static final Config DEFAULT_CONFIG;

    static {
        EXTRA_ITEMS = CollectionUtils.listOf(new String[0]);
        DEFAULT_CONFIG = ConstantsHolder.DEFAULT_CONFIG;
    }

    /**
     * Recomposes the player screen from its arguments; composer is the Compose runtime's composer
     * and changedFlags carries the caller's change bits. song and displaySong may be null;
     * playMode and status must not be, because their ordinals are read before anything else.
     */
    public static final void PlayerScreen(Song song, List lyricLines, LyricsState lyricsState, Action onToggle, long durationMs,
            boolean isPlaying, EntryRecord playMode, boolean compactLayout, String title, String titleOverride, int textSizeIndex,
            int queueIndex, PlaybackStatus status, String statusText, String qualityInfo, boolean seekSupported,
            boolean focusControls, boolean resolvingMv, String hintText, boolean menuOpen, boolean queueOpen,
            Action onRefreshPosition, Action onAutoAction, Action onPrevious, Action onNext, Action onSeekBack,
            Action onSeekForward, Action onOpenQueue, Action onOpenLyrics, Action onOpenMenu, Action onFavorite,
            ValueCallback onTextSizeChange, Action onDismiss, Action onClose, boolean repeatEnabled,
            boolean shuffleEnabled, boolean favorite, ValueCallback onSeekTo, SuspendFunction loadDetails,
            Action onOpenArtist, Action onOpenAlbum, Action onSwitchSource, List relatedSongs, List queue,
            boolean queueLoading, String lyricSource, String lyricProvider, ValueCallback onLyricSourceChange,
            String fontName, ValueCallback onFontChange, boolean showTranslation, ValueCallback onTranslationToggle,
            boolean karaokeMode, ValueCallback onKaraokeToggle, String backgroundStyle, String coverStyle,
            String accentColor, boolean blurBackground, boolean showSpectrum, boolean showClock, Map settings,
            Action onOpenSettings, ValueCallback onSettingChange, long lyricOffsetMs, boolean isActive,
            ValueCallback onLyricOffsetChange, Song displaySong, String pendingMvUrl, Action onPendingMvHandled,
            boolean showDebugInfo, int autoActionCode, String autoActionArg, Composer composer, int changedFlags) {
        // Opens the restart group that endRestartGroup closes at the bottom; both the skip and the
        // run path reach that call, so the group is always balanced.
        composer.startRestartGroup(535402033);
        // Every parameter gets a three-bit field in one of the dirty ints: 2 in the field means
        // unchanged since the last composition and 4 means changed, shifted up by three bits per
        // field. Here song uses 4/2 and lyricLines 32/16. changedFlags is merged only into this
        // first int.
        int dirtyA = changedFlags | (composer.changedInstance(song) ? 4 : 2) | (composer.changedInstance(lyricLines) ? 32 : 16);
        boolean lyricsStateChanged = composer.changed(lyricsState);
        // These two locals hold the unchanged values of the third and fourth fields and are reused
        // when dirty6 is built.
        int bit128 = 128;
        int dirtyB = dirtyA | (lyricsStateChanged ? 256 : 128);
        boolean onToggleChanged = composer.changedInstance(onToggle);
        int bit1024 = 1024;
        int dirtyC = dirtyB | (onToggleChanged ? 2048 : 1024);
        int dirtyD = (composer.changedLong(durationMs) ? 16384 : 8192) | dirtyC;
        int dirtyE = dirtyD | (composer.changedBoolean(isPlaying) ? 131072 : 65536);
        // Enums are compared by ordinal, so a playMode or status change counts only when the
        // constant itself differs.
        int dirtyF = dirtyE | (composer.changedInt(playMode.ordinal()) ? 1048576 : 524288);
        int dirtyG = dirtyF | (composer.changedBoolean(compactLayout) ? 8388608 : 4194304);
        int dirtyH = dirtyG | (composer.changed(title) ? 67108864 : 33554432);
        int dirty0 = dirtyH | (composer.changed(titleOverride) ? 536870912 : 268435456);
        // dirty1 packs ten fields in order: textSizeIndex, queueIndex, status, statusText,
        // qualityInfo, seekSupported, focusControls, resolvingMv, hintText and menuOpen.
        int dirty1 = (composer.changedInt(textSizeIndex) ? 4 : 2) | (composer.changedInt(queueIndex) ? 32 : 16)
                | (composer.changedInt(status.ordinal()) ? 256 : 128) | (composer.changed(statusText) ? 2048 : 1024)
                | (composer.changed(qualityInfo) ? 16384 : 8192) | (composer.changedBoolean(seekSupported) ? 131072 : 65536)
                | (composer.changedBoolean(focusControls) ? 1048576 : 524288)
                | (composer.changedBoolean(resolvingMv) ? 8388608 : 4194304) | (composer.changed(hintText) ? 67108864 : 33554432)
                | (composer.changedBoolean(menuOpen) ? 536870912 : 268435456);
        // dirty2 packs queueOpen, then the callbacks from onRefreshPosition through onOpenMenu, in
        // the order they are listed.
        int dirty2 = (composer.changedBoolean(queueOpen) ? 4 : 2) | (composer.changedInstance(onRefreshPosition) ? 32 : 16)
                | (composer.changedInstance(onAutoAction) ? 256 : 128) | (composer.changedInstance(onPrevious) ? 2048 : 1024)
                | (composer.changedInstance(onNext) ? 16384 : 8192) | (composer.changedInstance(onSeekBack) ? 131072 : 65536)
                | (composer.changedInstance(onSeekForward) ? 1048576 : 524288)
                | (composer.changedInstance(onOpenQueue) ? 8388608 : 4194304)
                | (composer.changedInstance(onOpenLyrics) ? 67108864 : 33554432)
                | (composer.changedInstance(onOpenMenu) ? 536870912 : 268435456);
        // dirty3 fills fields 0, 1 and 3 through 9, leaving the third field (values 256/128)
        // empty. onDismiss has no field and takes no part in the skip test.
        int dirty3 = (composer.changedInstance(onFavorite) ? 4 : 2) | (composer.changedInstance(onTextSizeChange) ? 32 : 16)
                | (composer.changedInstance(onClose) ? 2048 : 1024) | (composer.changedBoolean(repeatEnabled) ? 16384 : 8192)
                | (composer.changedBoolean(shuffleEnabled) ? 131072 : 65536) | (composer.changedBoolean(favorite) ? 1048576 : 524288)
                | (composer.changedInstance(onSeekTo) ? 8388608 : 4194304)
                | (composer.changedInstance(loadDetails) ? 67108864 : 33554432)
                | (composer.changedInstance(onOpenArtist) ? 536870912 : 268435456);
        // dirty4 runs from onOpenAlbum to onFontChange. Lists and callbacks use changedInstance,
        // so only a new instance counts as a change.
        int dirty4 = (composer.changedInstance(onOpenAlbum) ? 4 : 2) | (composer.changedInstance(onSwitchSource) ? 32 : 16)
                | (composer.changedInstance(relatedSongs) ? 256 : 128) | (composer.changedInstance(queue) ? 2048 : 1024)
                | (composer.changedBoolean(queueLoading) ? 16384 : 8192) | (composer.changed(lyricSource) ? 131072 : 65536)
                | (composer.changed(lyricProvider) ? 1048576 : 524288)
                | (composer.changedInstance(onLyricSourceChange) ? 8388608 : 4194304)
                | (composer.changed(fontName) ? 67108864 : 33554432)
                | (composer.changedInstance(onFontChange) ? 536870912 : 268435456);
        // dirty5 covers the translation, karaoke and appearance options, ending with showClock in
        // the top field.
        int dirty5 = (composer.changedBoolean(showTranslation) ? 4 : 2) | (composer.changedInstance(onTranslationToggle) ? 32 : 16)
                | (composer.changedBoolean(karaokeMode) ? 256 : 128) | (composer.changedInstance(onKaraokeToggle) ? 2048 : 1024)
                | (composer.changed(backgroundStyle) ? 16384 : 8192) | (composer.changed(coverStyle) ? 131072 : 65536)
                | (composer.changed(accentColor) ? 1048576 : 524288) | (composer.changedBoolean(blurBackground) ? 8388608 : 4194304)
                | (composer.changedBoolean(showSpectrum) ? 67108864 : 33554432)
                | (composer.changedBoolean(showClock) ? 536870912 : 268435456);
        // dirty6 covers settings through showDebugInfo; lyricOffsetMs sits in the fourth field
        // (2048/1024) and isActive in the fifth (16384/8192).
        int dirty6 = (composer.changedInstance(settings) ? 4 : 2) | (composer.changedInstance(onOpenSettings) ? 32 : 16)
                | (composer.changedInstance(onSettingChange) ? 256 : bit128) | (composer.changedLong(lyricOffsetMs) ? 2048 : bit1024)
                | (composer.changedBoolean(isActive) ? 16384 : 8192) | (composer.changedInstance(onLyricOffsetChange) ? 131072 : 65536)
                | (composer.changedInstance(displaySong) ? 1048576 : 524288) | (composer.changed(pendingMvUrl) ? 8388608 : 4194304)
                | (composer.changedInstance(onPendingMvHandled) ? 67108864 : 33554432)
                | (composer.changedBoolean(showDebugInfo) ? 536870912 : 268435456);
        // dirty7 has only two fields, for autoActionCode and autoActionArg.
        int dirty7 = (composer.changedInt(autoActionCode) ? 4 : 2) | (composer.changed(autoActionArg) ? 32 : 16);
        // Skip the body when no parameter changed and the group may be skipped
        if (composer.shouldExecute(dirty0 & 1,
                (dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
                || (dirty3 & 0x12492413) != 306783250 || (dirty4 & 0x12492493) != 306783378 || (dirty5 & 0x12492493) != 306783378
                || (dirty6 & 0x12492493) != 306783378 || (dirty7 & 0x13) != 18)) {
            // Theme, animation switch, device profile and input mode come from composition locals,
            // so a change in any of them recomposes this body.
            PlayerColors playerTheme = (PlayerColors) composer.consume(PlayerLocals.localPlayerTheme());
            Boolean animationsFlag = (Boolean) composer.consume(PlayerLocals.localAnimationsEnabled());
            // Unboxing the local's value means a null flag would throw here.
            boolean animationsEnabled = animationsFlag;
            Config deviceProfile = (Config) composer.consume(DeviceProfiles.LocalDeviceProfile);
            boolean isTv = deviceProfile.isTv;
            InputModeSource inputModeSource = (InputModeSource) composer.consume(UiLocals.localInputMode());
            boolean touchMode;
            // Touch mode needs both a touch-capable device and an input-mode source that reports
            // mode 1. It is a key of the focus effects below, so switching input mode restarts
            // them.
            if (deviceProfile.isTouch && inputModeSource.currentMode() == 1) {
                touchMode = true;
            } else {
                touchMode = false;
            }
            String shownTitle;
            // A blank override falls back to the plain title; for example, an override of "  "
            // shows title.
            if (StringUtils.isBlank(titleOverride)) {
                shownTitle = title;
            } else {
                shownTitle = titleOverride;
            }
            // These four holders, rather than the raw values, go to the seek commit handler, so
            // that handler is rebuilt only when a holder instance changes.
            MutableValue seekToState = States.rememberUpdated(onSeekTo, composer);
            MutableValue refreshPositionState = States.rememberUpdated(onRefreshPosition, composer);
            MutableValue toggleState = States.rememberUpdated(onToggle, composer);
            // Playback counts as live only when it is playing and the screen is active.
            MutableValue playingActiveState = States.rememberUpdated(isPlaying && isActive, composer);
            String artist;
            // The artist becomes null when there is no song, when the name is blank or when it
            // equals the placeholder string checked below, so later code needs only a null test.
            if (song != null) {
                artist = song.getArtist();
            } else {
                artist = null;
            }
            // The empty string is reused as the suffix of the failure status line when no source
            // switch callback exists.
            String emptyText = "";
            if (artist == null) {
                artist = "";
            }
            // A placeholder artist name counts as no artist
            if (StringUtils.isBlank(artist) || Helpers.areEqual(artist, "\u672a\u77e5\u6b4c\u624b")) {
                artist = null;
            }
            String albumRaw;
            if (song != null) {
                albumRaw = song.getAlbum();
            } else {
                albumRaw = null;
            }
            if (albumRaw == null) {
                albumRaw = "";
            }
            // The album, like the artist, is reduced to null when blank.
            String album = !StringUtils.isBlank(albumRaw) ? albumRaw : null;
            // Artwork follows displaySong when one is given and otherwise the playing song.
            Song coverSong = displaySong == null ? song : displaySong;
            // (dirty1 & 0xe000) == 16384 means the qualityInfo field is marked changed. The label
            // is rebuilt when that field or the shown title changes, and is otherwise reused.
            boolean qualityKeyChanged = (dirty1 & 0xe000) == 16384 | composer.changed(shownTitle);
            // Each rememberedValue call reads the next slot in order, so the sequence of remember
            // calls below must be the same on every run; adding, removing or reordering one shifts
            // every later slot.
            Object qualitySlot = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (qualityKeyChanged || qualitySlot == empty) {
                String describedQuality = TextFormats.formatQuality(qualityInfo);
                // The formatted quality wins when it is not blank; otherwise the formatted title
                // is used. For example, an empty qualityInfo that formats to blank yields the
                // formatted shownTitle.
                qualitySlot = StringUtils.isBlank(describedQuality) ? TextFormats.formatTitle(shownTitle) : describedQuality;
                composer.updateRememberedValue(qualitySlot);
            }
            String qualityLabel = (String) qualitySlot;
            // The view mode starts as Standard only on first composition and then survives
            // recomposition; the three mode flags below are read from it on every run.
            Object viewModeSlot = composer.rememberedValue();
            ImmersionMode standardMode = ImmersionMode.Standard;
            if (viewModeSlot == empty) {
                viewModeSlot = States.mutableStateOf(standardMode);
                composer.updateRememberedValue(viewModeSlot);
            }
            MutableValue viewModeState = (MutableValue) viewModeSlot;
            boolean nonStandardMode = viewModeOf(viewModeState) != standardMode;
            boolean immersionMode = viewModeOf(viewModeState) == ImmersionMode.Immersion;
            boolean galleryMode;
            if (viewModeOf(viewModeState) == ImmersionMode.Gallery) {
                galleryMode = true;
            } else {
                galleryMode = false;
            }
            Object detailOpenSlot = composer.rememberedValue();
            if (detailOpenSlot == empty) {
                // The detail panel starts open only when an MV URL is pending on first
                // composition. Later changes to pendingMvUrl reach the pending MV effect, not this
                // initial value.
                detailOpenSlot = States.mutableStateOf(pendingMvUrl != null);
                composer.updateRememberedValue(detailOpenSlot);
            }
            MutableValue detailOpenState = (MutableValue) detailOpenSlot;
            Object pendingMvSlot = composer.rememberedValue();
            if (pendingMvSlot == empty) {
                // This keeps the first pending MV URL; the pending MV effect receives this holder
                // along with the current URL.
                pendingMvSlot = States.mutableStateOf(pendingMvUrl);
                composer.updateRememberedValue(pendingMvSlot);
            }
            MutableValue pendingMvState = (MutableValue) pendingMvSlot;
            Object pendingActionSlot = composer.rememberedValue();
            if (pendingActionSlot == empty) {
                pendingActionSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(pendingActionSlot);
            }
            MutableValue pendingActionState = (MutableValue) pendingActionSlot;
            Object chromeVisibleSlot = composer.rememberedValue();
            if (chromeVisibleSlot == empty) {
                // Chrome starts visible; the auto-hide effect and the tap and key handlers receive
                // this holder.
                chromeVisibleSlot = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(chromeVisibleSlot);
            }
            MutableValue chromeVisibleState = (MutableValue) chromeVisibleSlot;
            Object touchUnlockedSlot = composer.rememberedValue();
            if (touchUnlockedSlot == empty) {
                touchUnlockedSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(touchUnlockedSlot);
            }
            MutableValue touchUnlockedState = (MutableValue) touchUnlockedSlot;
            // Off TV every device allows touch; on TV touch stays off until the unlock holder
            // turns true, and it starts false.
            boolean touchEnabled = !isTv || (Boolean) touchUnlockedState.getValue();
            Object textInputSlot = composer.rememberedValue();
            if (textInputSlot == empty) {
                textInputSlot = States.mutableStateOf("");
                composer.updateRememberedValue(textInputSlot);
            }
            MutableValue textInputState = (MutableValue) textInputSlot;
            Object menuTargetSlot = composer.rememberedValue();
            if (menuTargetSlot == empty) {
                menuTargetSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(menuTargetSlot);
            }
            MutableValue menuTargetState = (MutableValue) menuTargetSlot;
            Object controlsFocusSlot = composer.rememberedValue();
            if (controlsFocusSlot == empty) {
                controlsFocusSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(controlsFocusSlot);
            }
            MutableValue controlsFocusState = (MutableValue) controlsFocusSlot;
            Object lyricsFocusSlot = composer.rememberedValue();
            if (lyricsFocusSlot == empty) {
                lyricsFocusSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(lyricsFocusSlot);
            }
            MutableValue lyricsFocusState = (MutableValue) lyricsFocusSlot;
            Object chromeTimerSlot = composer.rememberedValue();
            if (chromeTimerSlot == empty) {
                // This counter starts at 0 and is one of the keys of the auto-hide and auto-action
                // effects, so any change to its value restarts both.
                chromeTimerSlot = IntStates.mutableIntStateOf(0);
                composer.updateRememberedValue(chromeTimerSlot);
            }
            IntCell chromeTimerState = (IntCell) chromeTimerSlot;
            // Back is intercepted only when the screen is active, in a non-standard mode, and has
            // no menu, queue or detail panel open.
            boolean backEnabled = isActive && nonStandardMode && !menuOpen && !queueOpen && !isDetailOpen(detailOpenState);
            Object modeResetSlot = composer.rememberedValue();
            if (modeResetSlot == empty) {
                // The reset action is built once and holds the view mode and chrome timer holders,
                // so it always acts on the current state despite never being rebuilt.
                modeResetSlot = new ModeResetAction(2, viewModeState, chromeTimerState);
                composer.updateRememberedValue(modeResetSlot);
            }
            UiEffects.backHandler(backEnabled, (Action) modeResetSlot, composer, 48, 0);
            Object tapCountSlot = composer.rememberedValue();
            if (tapCountSlot == empty) {
                tapCountSlot = IntStates.mutableIntStateOf(0);
                composer.updateRememberedValue(tapCountSlot);
            }
            IntCell tapCountState = (IntCell) tapCountSlot;
            Object idleTickSlot = composer.rememberedValue();
            if (idleTickSlot == empty) {
                idleTickSlot = IntStates.mutableIntStateOf(0);
                composer.updateRememberedValue(idleTickSlot);
            }
            IntCell idleTickState = (IntCell) idleTickSlot;
            Object overlayVisibleSlot = composer.rememberedValue();
            if (overlayVisibleSlot == empty) {
                overlayVisibleSlot = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(overlayVisibleSlot);
            }
            MutableValue overlayVisibleState = (MutableValue) overlayVisibleSlot;
            Object keyRepeatSlot = composer.rememberedValue();
            if (keyRepeatSlot == empty) {
                keyRepeatSlot = IntStates.mutableIntStateOf(0);
                composer.updateRememberedValue(keyRepeatSlot);
            }
            IntCell keyRepeatState = (IntCell) keyRepeatSlot;
            // Because this holder is recreated whenever the view mode ordinal changes, any pending
            // position is dropped when the mode switches.
            boolean viewModeChanged = composer.changedInt(viewModeOf(viewModeState).ordinal());
            Object pendingPositionSlot = composer.rememberedValue();
            if (viewModeChanged || pendingPositionSlot == empty) {
                pendingPositionSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(pendingPositionSlot);
            }
            MutableValue pendingPositionState = (MutableValue) pendingPositionSlot;
            // Only the first element of the pending pair is used as the effect key, or null when
            // nothing is pending.
            IndexedPair pendingPosition = readPendingPosition(pendingPositionState);
            Integer pendingIndex = pendingPosition != null ? (Integer) pendingPosition.getFirst() : null;
            boolean pendingPositionChanged = composer.changed(pendingPositionState);
            Object pendingPositionEffectSlot = composer.rememberedValue();
            if (pendingPositionChanged || pendingPositionEffectSlot == empty) {
                // The effect object is rebuilt only when the holder instance changes, but it is
                // relaunched whenever pendingIndex changes, including a change to null.
                pendingPositionEffectSlot = new PendingPositionEffect(pendingPositionState, null, 4);
                composer.updateRememberedValue(pendingPositionEffectSlot);
            }
            Effects.launchedEffect((SuspendFunction) pendingPositionEffectSlot, composer, pendingIndex);
            boolean windowFocused = ((LazyTextStyleHolder) (Gate) composer.consume(UiLocals.localWindowInfo())).isVisible();
            boolean controlsInteractive;
            // Controls take input only while the screen is active, the window has focus and no
            // queue, detail or menu is open. In a non-standard mode the overlay must also be
            // visible; in Standard mode the chrome must be visible and the controls focused.
            if (isActive && !queueOpen && !isDetailOpen(detailOpenState) && !menuOpen && windowFocused
                    && (nonStandardMode ? isOverlayVisible(overlayVisibleState)
                    : isChromeVisible(chromeVisibleState) && isControlsFocused(controlsFocusState))) {
                controlsInteractive = true;
            } else {
                controlsInteractive = false;
            }
            boolean canSeek;
            // Seeking needs both source support and a known positive duration; a duration of 0
            // disables it even when seekSupported is true.
            if (seekSupported && durationMs > 0L) {
                canSeek = true;
            } else {
                canSeek = false;
            }
            boolean seekBarActive;
            // The seek bar is live only on interactive controls with seeking possible, and never
            // while playback has Failed or Finished.
            if (controlsInteractive && canSeek && status != PlaybackStatus.Failed && status != PlaybackStatus.Finished) {
                seekBarActive = true;
            } else {
                seekBarActive = false;
            }
            boolean seekUnsupportedHint;
            // The unsupported hint applies when the controls are interactive and playback is Ready
            // but seeking is impossible.
            if (controlsInteractive && !canSeek && status == PlaybackStatus.Ready) {
                seekUnsupportedHint = true;
            } else {
                seekUnsupportedHint = false;
            }
            String songKey1;
            if (song != null) {
                songKey1 = song.getKey();
            } else {
                songKey1 = null;
            }
            ImmersionMode mode1 = viewModeOf(viewModeState);
            // The hint counter resets to 0 when the song key, the view mode or the hint condition
            // changes.
            boolean hintKeyChanged = composer.changed(songKey1) | composer.changedInt(mode1.ordinal())
                    | composer.changedBoolean(seekUnsupportedHint);
            Object hintCounterSlot = composer.rememberedValue();
            if (hintKeyChanged || hintCounterSlot == empty) {
                hintCounterSlot = IntStates.mutableIntStateOf(0);
                composer.updateRememberedValue(hintCounterSlot);
            }
            IntCell hintCounterState = (IntCell) hintCounterSlot;
            Integer hintCount = hintCounterState.getIntValue();
            boolean hintCounterChanged = composer.changed(hintCounterState);
            Object hintEffectSlot = composer.rememberedValue();
            if (hintCounterChanged || hintEffectSlot == empty) {
                // The hint effect is rebuilt when the counter holder is replaced and relaunched on
                // each new count.
                hintEffectSlot = new HintCounterEffect(hintCounterState, null, 12);
                composer.updateRememberedValue(hintEffectSlot);
            }
            Effects.launchedEffect((SuspendFunction) hintEffectSlot, composer, hintCount);
            String songKey2 = song != null ? song.getKey() : null;
            ImmersionMode mode2 = viewModeOf(viewModeState);
            // The seek task holder is cleared to null on a new song, a new mode, or when the seek
            // bar becomes active or inactive.
            boolean taskKeyChanged = composer.changed(songKey2) | composer.changedInt(mode2.ordinal())
                    | composer.changedBoolean(seekBarActive);
            Object seekTaskSlot = composer.rememberedValue();
            if (taskKeyChanged || seekTaskSlot == empty) {
                seekTaskSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(seekTaskSlot);
            }
            MutableValue seekTaskState = (MutableValue) seekTaskSlot;
            Job seekTask = (Job) seekTaskState.getValue();
            String songKey3 = song != null ? song.getKey() : null;
            ImmersionMode mode3 = viewModeOf(viewModeState);
            // The preview flag resets to false under the same conditions as the seek task, and
            // also when the current task changes.
            boolean previewKeyChanged = composer.changed(seekTask) | composer.changed(songKey3)
                    | composer.changedInt(mode3.ordinal()) | composer.changedBoolean(seekBarActive);
            Object seekPreviewSlot = composer.rememberedValue();
            if (previewKeyChanged || seekPreviewSlot == empty) {
                seekPreviewSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(seekPreviewSlot);
            }
            MutableValue seekPreviewState = (MutableValue) seekPreviewSlot;
            String songKey4 = song != null ? song.getKey() : null;
            ImmersionMode mode4 = viewModeOf(viewModeState);
            boolean songKey4Changed = composer.changed(songKey4);
            // The held flag resets on a new mode, a new song or a change in canSeek.
            boolean heldKeyChanged = composer.changedInt(mode4.ordinal()) | songKey4Changed | composer.changedBoolean(canSeek);
            Object seekHeldSlot = composer.rememberedValue();
            if (heldKeyChanged || seekHeldSlot == empty) {
                seekHeldSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(seekHeldSlot);
            }
            MutableValue seekHeldState = (MutableValue) seekHeldSlot;
            // While previewing or held, one fixed text shows. Otherwise a positive hint count
            // shows the unsupported-seek text and a count of 0 shows nothing; for example, preview
            // false, held false and count 2 gives the unsupported text.
            String seekHint = !isSeekPreviewing(seekPreviewState) && !isSeekHeld(seekHeldState)
                    ? hintCounterState.getIntValue() > 0 ? "\u5f53\u524d\u97f3\u6e90\u6682\u4e0d\u652f\u6301\u8df3\u8f6c" : ""
                    : "\u677e\u5f00\u8df3\u8f6c";
            String songKey5 = song != null ? song.getKey() : null;
            ImmersionMode mode5 = viewModeOf(viewModeState);
            // The seek target resets to null on a new song or a new view mode.
            boolean targetKeyChanged = composer.changed(songKey5) | composer.changedInt(mode5.ordinal());
            Object seekTargetSlot = composer.rememberedValue();
            if (targetKeyChanged || seekTargetSlot == empty) {
                seekTargetSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(seekTargetSlot);
            }
            MutableValue seekTargetState = (MutableValue) seekTargetSlot;
            Boolean seekBarActiveKey = seekBarActive;
            // The held-seek effect is rebuilt when seekBarActive or either holder instance
            // changes, and relaunched whenever seekBarActive flips.
            boolean seekEffectChanged = composer.changedBoolean(seekBarActive) | composer.changed(seekHeldState)
                    | composer.changed(seekTargetState);
            Object seekEffectSlot = composer.rememberedValue();
            MutableValue heldState;
            if (!seekEffectChanged && seekEffectSlot != empty) {
                heldState = seekHeldState;
            } else {
                boolean seekBarActiveCopy;
                seekEffectSlot = new SeekHeldEffect(seekBarActiveCopy = seekBarActive, seekTargetState, heldState = seekHeldState, null, 1);
                seekBarActive = seekBarActiveCopy;
                composer.updateRememberedValue(seekEffectSlot);
            }
            Effects.launchedEffect((SuspendFunction) seekEffectSlot, composer, seekBarActiveKey);
            Object rootFocusSlot = composer.rememberedValue();
            // Each focus target is taken from its slot when present and otherwise created through
            // FocusTargets.remember; the order of these reads is part of the slot sequence.
            FocusTarget rootFocus = (FocusTarget) (rootFocusSlot == empty ? FocusTargets.remember(composer) : rootFocusSlot);
            Object lyricsFocusTargetSlot = composer.rememberedValue();
            FocusTarget lyricsFocus = (FocusTarget) (lyricsFocusTargetSlot == empty ? FocusTargets.remember(composer) : lyricsFocusTargetSlot);
            Object coverFocusSlot = composer.rememberedValue();
            FocusTarget coverFocus = (FocusTarget) (coverFocusSlot == empty ? FocusTargets.remember(composer) : coverFocusSlot);
            Object titleFocusSlot = composer.rememberedValue();
            FocusTarget titleFocus = (FocusTarget) (titleFocusSlot == empty ? FocusTargets.remember(composer) : titleFocusSlot);
            Object playButtonFocusSlot = composer.rememberedValue();
            FocusTarget playButtonFocus = (FocusTarget) (playButtonFocusSlot == empty ? FocusTargets.remember(composer) : playButtonFocusSlot);
            Object progressFocusSlot = composer.rememberedValue();
            FocusTarget progressFocus = (FocusTarget) (progressFocusSlot == empty ? FocusTargets.remember(composer) : progressFocusSlot);
            Object queueFocusSlot = composer.rememberedValue();
            FocusTarget queueFocus = (FocusTarget) (queueFocusSlot == empty ? FocusTargets.remember(composer) : queueFocusSlot);
            Object menuFocusSlot = composer.rememberedValue();
            FocusTarget menuFocus = (FocusTarget) (menuFocusSlot == empty ? FocusTargets.remember(composer) : menuFocusSlot);
            Object mvFocusSlot = composer.rememberedValue();
            FocusTarget mvFocus = (FocusTarget) (mvFocusSlot == empty ? FocusTargets.remember(composer) : mvFocusSlot);
            Object immersiveFocusSlot = composer.rememberedValue();
            FocusTarget immersiveFocus = (FocusTarget) (immersiveFocusSlot == empty ? FocusTargets.remember(composer) : immersiveFocusSlot);
            Object galleryFocusSlot = composer.rememberedValue();
            FocusTarget galleryFocus = (FocusTarget) (galleryFocusSlot == empty ? FocusTargets.remember(composer) : galleryFocusSlot);
            Object settingsFocusSlot = composer.rememberedValue();
            FocusTarget settingsFocus = (FocusTarget) (settingsFocusSlot == empty ? FocusTargets.remember(composer) : settingsFocusSlot);
            Object focusAreaSlot = composer.rememberedValue();
            if (focusAreaSlot == empty) {
                // The focus area starts as "immersive" and is handed to the focus restore effect
                // and the content.
                focusAreaSlot = States.mutableStateOf("immersive");
                composer.updateRememberedValue(focusAreaSlot);
            }
            MutableValue focusAreaState = (MutableValue) focusAreaSlot;
            Object modeFocusSlot = composer.rememberedValue();
            FocusTarget modeFocus = (FocusTarget) (modeFocusSlot == empty ? FocusTargets.remember(composer) : modeFocusSlot);
            // The word-timing scan is cached and rerun only when a different lyricLines instance
            // arrives.
            boolean lyricLinesChanged = composer.changed(lyricLines);
            Object wordTimingSlot = composer.rememberedValue();
            if (lyricLinesChanged || wordTimingSlot == empty) {
                // True when at least one line carries word-level timings
                boolean hasWordTiming;
                // The scan stops at the first line whose words are non-null and non-empty. For
                // example, lines with words null, [] and [w] give true at the third line, and an
                // empty list gives false.
                found: {
                    scan: {
                        if (!lyricLines.isEmpty()) {
                            Iterator iterator = lyricLines.iterator();
                            Collection words;
                            do {
                                if (!iterator.hasNext()) {
                                    break scan;
                                }
                                words = ((LyricLine) iterator.next()).getWords();
                            } while ((words != null && !words.isEmpty() ? 0 : 1) != 0);
                            hasWordTiming = true;
                            break found;
                        }
                    }
                    hasWordTiming = false;
                }
                wordTimingSlot = hasWordTiming;
                composer.updateRememberedValue(wordTimingSlot);
            }
            boolean wordTimed = (Boolean) wordTimingSlot;
            // This sets how often the shown position refreshes. Gallery mode uses 100 ms with the
            // overlay visible and 250 ms without it. Otherwise word-timed lyrics use 0, line
            // lyrics 32, visible chrome or overlay 100, and anything else 250. Example: Standard
            // mode, no lyrics and chrome visible gives 100.
            long positionDebounceMs = 250L;
            if (galleryMode) {
                if (isOverlayVisible(overlayVisibleState)) {
                    positionDebounceMs = 100L;
                }
            } else if (wordTimed) {
                positionDebounceMs = 0L;
            } else if (!lyricLines.isEmpty()) {
                positionDebounceMs = 32L;
            } else if (isChromeVisible(chromeVisibleState) || isOverlayVisible(overlayVisibleState)) {
                positionDebounceMs = 100L;
            }
            // The last argument forwards two change fields into the callee's layout:
            // onRefreshPosition's field (dirty2 & 0x70) moves up six bits to 0x1c00, the callee's
            // fourth field, and onToggle's field (dirty0 & 0x1c00) moves down six bits to 0x70,
            // its second.
            ProgressState progressState = rememberProgressState(song != null ? song.getKey() : null, onToggle, isPlaying && isActive,
                    onRefreshPosition, positionDebounceMs, composer, dirty2 << 6 & 0x1c00 | dirty0 >> 6 & 0x70);
            // The seek commit handler is rebuilt only when the progress state or one of the
            // updated holders is a new instance, so it stays stable across ordinary
            // recompositions.
            boolean seekHandlerChanged = composer.changed(seekToState) | composer.changed(progressState)
                    | composer.changed(playingActiveState) | composer.changed(refreshPositionState) | composer.changed(toggleState);
            Object seekHandlerSlot = composer.rememberedValue();
            if (seekHandlerChanged || seekHandlerSlot == empty) {
                SeekCommitHandler newSeekHandler = new SeekCommitHandler(progressState, seekToState, playingActiveState,
                        refreshPositionState, toggleState, 11);
                composer.updateRememberedValue(newSeekHandler);
                seekHandlerSlot = newSeekHandler;
            }
            ValueCallback seekHandler = (ValueCallback) seekHandlerSlot;
            boolean displayedPositionChanged = composer.changed(progressState) | composer.changed(seekTargetState);
            Object displayedPositionSlot = composer.rememberedValue();
            if (displayedPositionChanged || displayedPositionSlot == empty) {
                // The shown position is a derived value over the seek target and the progress
                // state, so it updates as those states change without rebuilding this object.
                displayedPositionSlot = States.derivedStateOf(new DisplayedPositionCalc(seekTargetState, progressState));
                composer.updateRememberedValue(displayedPositionSlot);
            }
            ValueState displayedPosition = (ValueState) displayedPositionSlot;
            // (dirty6 & 0x1c00) == 2048 tests the lyricOffsetMs field, so a new offset rebuilds
            // the fraction calculation with the new value captured.
            boolean fractionChanged = composer.changed(progressState) | (dirty6 & 0x1c00) == 2048;
            Object fractionSlot = composer.rememberedValue();
            if (fractionChanged || fractionSlot == empty) {
                fractionSlot = States.derivedStateOf(new ProgressFractionCalc(1, lyricOffsetMs, progressState));
                composer.updateRememberedValue(fractionSlot);
            }
            ValueState progressFraction = (ValueState) fractionSlot;
            boolean activeLineChanged = composer.changed(lyricLines) | composer.changed(progressFraction);
            Object activeLineSlot = composer.rememberedValue();
            if (activeLineChanged || activeLineSlot == empty) {
                EqualityPolicy policy = EqualityPolicy.DEFAULT;
                // The active line derives from the lines and the fraction under the DEFAULT
                // policy, and is rebuilt only for a new list or a new fraction object.
                activeLineSlot = States.derivedStateOfWith(new ActiveLineCalc(lyricLines, progressFraction, 0), policy);
                composer.updateRememberedValue(activeLineSlot);
            }
            ValueState activeLine = (ValueState) activeLineSlot;
            // Loading is detected by equality with the singleton loading state; any other state,
            // including errors, counts as not loading.
            boolean lyricsLoading = Helpers.areEqual(lyricsState, LyricsLoading.INSTANCE);
            boolean hasLyricLines = !lyricLines.isEmpty();
            Object hadLyricsSlot = composer.rememberedValue();
            if (hadLyricsSlot == empty) {
                hadLyricsSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(hadLyricsSlot);
            }
            MutableValue hadLyricsState = (MutableValue) hadLyricsSlot;
            // The two branches use separate replace groups, so switching between loading and
            // loaded does not misalign the slots remembered inside the first branch.
            if (!lyricsLoading) {
                composer.startReplaceGroup(-1337630382);
                boolean hasLinesChanged = composer.changedBoolean(hasLyricLines);
                Object hasLyricsUpdateSlot = composer.rememberedValue();
                if (hasLinesChanged || hasLyricsUpdateSlot == empty) {
                    hasLyricsUpdateSlot = new HasLyricsUpdate(hasLyricLines, hadLyricsState, 2);
                    composer.updateRememberedValue(hasLyricsUpdateSlot);
                }
                // The side effect runs after each successful non-loading composition and records
                // whether lines were present. That value is what the loading case falls back on.
                Effects.sideEffect((Action) hasLyricsUpdateSlot, composer);
            } else {
                composer.startReplaceGroup(-1367667119);
            }
            composer.endReplaceGroup();
            // While lyrics load, keep showing the last known state
            boolean showLyrics = lyricsLoading ? hadLyrics(hadLyricsState) : hasLyricLines;
            A11yManager a11yManager = (A11yManager) composer.consume(UiLocals.localAccessibility);
            // Chrome hides after 10 seconds by default; when an accessibility manager is present,
            // its recommended timeout for that base replaces the value.
            long chromeTimeoutMs = 10000L;
            if (a11yManager != null) {
                chromeTimeoutMs = ((A11yManagerImpl) a11yManager).recommendedTimeoutMillis(10000L);
            }
            PlaybackStatus failed = PlaybackStatus.Failed;
            // Priority: Failed shows the fixed failure text, with an extra suffix when
            // onSwitchSource is non-null. Next comes the MV resolving text, then a non-blank
            // hintText, then a non-blank statusText, and finally the status label.
            String statusLine = status == failed
                    ? "\u64ad\u653e\u5931\u8d25 \u00b7 \u6309\u64ad\u653e\u91cd\u8bd5"
                    .concat(onSwitchSource != null ? "\uff0c\u6216\u70b9\u53f3\u4fa7\u6362\u6e90" : emptyText)
                    : resolvingMv ? "\u6b63\u5728\u89e3\u6790 MV\u2026"
                    : !StringUtils.isBlank(hintText) ? hintText : !StringUtils.isBlank(statusText) ? statusText : status.getLabel();
            boolean loading = status.isLoading;
            // Changing any of these keys, including the chrome timer count, the current seek task
            // or the held flag, cancels and restarts the auto-hide effect.
            Object[] autoHideKeys = {chromeTimerState.getIntValue(), isPlaying, viewModeOf(viewModeState), isDetailOpen(detailOpenState),
                    menuOpen, queueOpen, loading, hintText, chromeTimeoutMs, isActive, (Job) seekTaskState.getValue(),
                    isSeekHeld(heldState)};
            // These masks pick single fields out of the dirty ints: isActive (dirty6, 16384 when
            // changed), isPlaying (dirty0, 131072), menuOpen (dirty1, 536870912) and queueOpen
            // (dirty2, 4). They are reused by the later rebuild tests.
            int activeBits = dirty6 & 0xe000;
            int playingBits = dirty0 & 0x70000;
            boolean autoHideKeyChanged = playingBits == 131072 | activeBits == 16384 | composer.changedBoolean(nonStandardMode);
            int menuBits = dirty1 & 0x70000000;
            int queueBits = dirty2 & 0xe;
            // The effect object is rebuilt when a captured plain value changes, because it holds
            // copies of the booleans and the timeout and would otherwise act on stale values.
            boolean autoHideChanged = autoHideKeyChanged | menuBits == 536870912 | queueBits == 4 | composer.changedBoolean(loading)
                    | composer.changed(seekTaskState) | composer.changed(heldState) | composer.changedLong(chromeTimeoutMs);
            Object autoHideSlot = composer.rememberedValue();
            if (autoHideChanged || autoHideSlot == empty) {
                boolean nonStandardCopy;
                long timeoutCopy;
                MutableValue heldCopy;
                MutableValue detailCopy;
                autoHideSlot = new ChromeAutoHideEffect(isActive, isPlaying, nonStandardCopy = nonStandardMode, menuOpen, queueOpen,
                        loading, timeoutCopy = chromeTimeoutMs, chromeVisibleState, detailCopy = detailOpenState, seekTaskState,
                        heldCopy = heldState, null);
                nonStandardMode = nonStandardCopy;
                chromeTimeoutMs = timeoutCopy;
                heldState = heldCopy;
                detailOpenState = detailCopy;
                composer.updateRememberedValue(autoHideSlot);
            }
            Effects.launchedEffectKeys(autoHideKeys, (SuspendFunction) autoHideSlot, composer);
            // The auto-action effect restarts on the same kinds of change as auto-hide, plus the
            // action code and argument.
            Object[] autoActionKeys = {chromeTimerState.getIntValue(), isPlaying, viewModeOf(viewModeState), autoActionCode,
                    autoActionArg, isDetailOpen(detailOpenState), menuOpen, queueOpen, loading, isActive,
                    (Job) seekTaskState.getValue(), isSeekHeld(heldState)};
            // Beyond the shared fields, this also tests autoActionCode (dirty7 & 0xe equals 4),
            // autoActionArg (dirty7 & 0x70 equals 32) and onAutoAction (dirty2 & 0x380 equals
            // 256).
            boolean autoActionChanged = (dirty7 & 0xe) == 4 | activeBits == 16384 | playingBits == 131072
                    | composer.changedBoolean(nonStandardMode) | menuBits == 536870912 | queueBits == 4
                    | composer.changedBoolean(loading) | composer.changed(seekTaskState) | composer.changed(heldState)
                    | (dirty7 & 0x70) == 32 | (dirty2 & 0x380) == 256;
            Object autoActionSlot = composer.rememberedValue();
            MutableValue taskState;
            if (!autoActionChanged && autoActionSlot != empty) {
                taskState = seekTaskState;
            } else {
                MutableValue detailCopy2;
                MutableValue heldCopy2;
                boolean loadingCopy;
                autoActionSlot = new AutoActionEffect(autoActionCode, isActive, isPlaying, nonStandardMode, menuOpen, queueOpen,
                        loadingCopy = loading, autoActionArg, onAutoAction, detailCopy2 = detailOpenState,
                        taskState = seekTaskState, heldCopy2 = heldState, viewModeState, null);
                detailOpenState = detailCopy2;
                heldState = heldCopy2;
                loading = loadingCopy;
                composer.updateRememberedValue(autoActionSlot);
            }
            Effects.launchedEffectKeys(autoActionKeys, (SuspendFunction) autoActionSlot, composer);
            boolean chromeVisible = isChromeVisible(chromeVisibleState);
            float fullAlpha = 1.0F;
            float zeroPadding = 0.0F;
            // Chrome opacity animates toward 1 or 0 over 350 ms, or at once with a 0 ms tween when
            // animations are off.
            ValueState chromeAlpha = Animations.animateFloat(chromeVisible ? 1.0F : 0.0F,
                    AnimationSpecs.tween(animationsEnabled ? 350 : 0, 6, null), "player chrome", composer);
            Object introAlphaSlot = composer.rememberedValue();
            if (introAlphaSlot == empty) {
                // The intro starts at 0 only when animations are on and the debug skip flag is
                // off; otherwise it starts fully opaque. The effect below is keyed on the
                // animation flag.
                introAlphaSlot = RuntimeFactories.animatable(animationsEnabled && !DebugFlags.skipIntro ? 0.0F : fullAlpha);
                composer.updateRememberedValue(introAlphaSlot);
            }
            FloatAnimatable introAlpha = (FloatAnimatable) introAlphaSlot;
            boolean introChanged = composer.changedBoolean(animationsEnabled) | composer.changedInstance(introAlpha);
            Object introEffectSlot = composer.rememberedValue();
            if (introChanged || introEffectSlot == empty) {
                introEffectSlot = new IntroFadeEffect(animationsEnabled, introAlpha, null, 4);
                composer.updateRememberedValue(introEffectSlot);
            }
            Effects.launchedEffect((SuspendFunction) introEffectSlot, composer, animationsFlag);
            Object focusTargetSlot = composer.rememberedValue();
            if (focusTargetSlot == empty) {
                // Focus first aims at the MV target when an MV URL is pending on first
                // composition, and otherwise at the play button.
                focusTargetSlot = States.mutableStateOf(pendingMvUrl != null ? mvFocus : playButtonFocus);
                composer.updateRememberedValue(focusTargetSlot);
            }
            MutableValue focusTargetState = (MutableValue) focusTargetSlot;
            Object focusLockedSlot = composer.rememberedValue();
            if (focusLockedSlot == empty) {
                focusLockedSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusLockedSlot);
            }
            MutableValue focusLockedState = (MutableValue) focusLockedSlot;
            Object detailWasOpenSlot = composer.rememberedValue();
            if (detailWasOpenSlot == empty) {
                // This records whether the detail panel was open at first composition; the detail
                // focus effect receives it along with the live flag.
                detailWasOpenSlot = States.mutableStateOf(isDetailOpen(detailOpenState));
                composer.updateRememberedValue(detailWasOpenSlot);
            }
            MutableValue detailWasOpenState = (MutableValue) detailWasOpenSlot;
            Boolean activeKey = isActive;
            // This tests the onPendingMvHandled field (67108864), the pendingMvUrl field (8388608)
            // and the isActive field; any of them rebuilds the MV effect with fresh captured
            // values.
            int pendingMvChanged = ((dirty6 & 0xe000000) == 67108864 ? 1 : 0)
                    | (((dirty6 & 0x1c00000) == 8388608 ? 1 : 0) | (activeBits == 16384 ? 1 : 0));
            Object pendingMvEffectSlot = composer.rememberedValue();
            FocusTarget mvFocusRef;
            if (pendingMvChanged == 0 && pendingMvEffectSlot != empty) {
                mvFocusRef = mvFocus;
            } else {
                PendingMvEffect pendingMvEffect = new PendingMvEffect(pendingMvUrl, isActive, mvFocusRef = mvFocus, onPendingMvHandled,
                        pendingMvState, focusTargetState, detailOpenState, null);
                composer.updateRememberedValue(pendingMvEffect);
                pendingMvEffectSlot = pendingMvEffect;
            }
            // The MV effect is relaunched whenever the URL or the active flag changes.
            Effects.launchedEffect2(pendingMvUrl, activeKey, (SuspendFunction) pendingMvEffectSlot, composer);
            Boolean detailOpenKey = isDetailOpen(detailOpenState);
            Object detailEffectSlot = composer.rememberedValue();
            MutableValue detailState;
            if (detailEffectSlot == empty) {
                // The detail focus effect is built once, because it captures only holders and
                // focus targets, and is relaunched each time the detail open flag flips.
                DetailFocusEffect detailFocusEffect = new DetailFocusEffect(mvFocusRef, detailState = detailOpenState, detailWasOpenState,
                        focusTargetState, null, 7);
                composer.updateRememberedValue(detailFocusEffect);
                detailEffectSlot = detailFocusEffect;
            } else {
                detailState = detailOpenState;
            }
            Effects.launchedEffect((SuspendFunction) detailEffectSlot, composer, detailOpenKey);
            ImmersionMode currentMode = viewModeOf(viewModeState);
            boolean modeChanged = composer.changedBoolean(nonStandardMode);
            Object modeEffectSlot = composer.rememberedValue();
            FocusTarget modeFocusRef;
            if (!modeChanged && modeEffectSlot != empty) {
                modeFocusRef = modeFocus;
            } else {
                // The mode focus effect is rebuilt when the non-standard flag changes and
                // relaunched on every view mode change, including a move between two non-standard
                // modes.
                modeEffectSlot = new ModeFocusEffect(nonStandardMode, modeFocusRef = modeFocus, null);
                composer.updateRememberedValue(modeEffectSlot);
            }
            Effects.launchedEffect((SuspendFunction) modeEffectSlot, composer, currentMode);
            Boolean detailOpenKey2 = isDetailOpen(detailState);
            Boolean windowFocusKey = windowFocused;
            Action pendingAction = pendingActionOf(pendingActionState);
            boolean windowFocusChanged = composer.changedBoolean(windowFocused);
            Object windowFocusSlot = composer.rememberedValue();
            MutableValue pendingActionRef;
            if (!windowFocusChanged && windowFocusSlot != empty) {
                pendingActionRef = pendingActionState;
            } else {
                // The window focus effect captures the focus flag by value, so it is rebuilt when
                // focus changes. It relaunches on detail state, window focus or a new pending
                // action.
                windowFocusSlot = new PlayerWindowFocusEffect(windowFocused, detailState, pendingActionRef = pendingActionState, null);
                composer.updateRememberedValue(windowFocusSlot);
            }
            Effects.launchedEffect3(detailOpenKey2, windowFocusKey, pendingAction, (SuspendFunction) windowFocusSlot, composer);
            // The focus restore effect restarts when any of these nine values changes, for example
            // when the chrome hides or the input mode switches.
            Object[] focusRestoreKeys = {focusControls, isActive, menuOpen, queueOpen, isDetailOpen(detailState),
                    viewModeOf(viewModeState), isChromeVisible(chromeVisibleState), windowFocused, touchMode};
            // (dirty1 & 0x380000) == 1048576 means focusControls changed; it is shared by the
            // restore and sync rebuild tests.
            int focusControlsBits = dirty1 & 0x380000;
            boolean focusRestoreChanged = focusControlsBits == 1048576 | composer.changedBoolean(touchMode) | activeBits == 16384
                    | menuBits == 536870912 | queueBits == 4 | composer.changedBoolean(nonStandardMode)
                    | composer.changedBoolean(windowFocused);
            Object focusRestoreSlot = composer.rememberedValue();
            boolean nonStandardRef;
            Object focusRestoreEffect;
            FocusTarget immersiveFocusRef;
            FocusTarget galleryFocusRef;
            if (!focusRestoreChanged && focusRestoreSlot != empty) {
                nonStandardRef = nonStandardMode;
                focusRestoreEffect = focusRestoreSlot;
                immersiveFocusRef = immersiveFocus;
                galleryFocusRef = galleryFocus;
            } else {
                boolean windowFocusCopy;
                MutableValue focusTargetCopy;
                focusRestoreEffect = new FocusRestoreEffect(focusControls, immersiveFocusRef = immersiveFocus,
                        galleryFocusRef = galleryFocus, touchMode, isActive, menuOpen, queueOpen, nonStandardRef = nonStandardMode,
                        windowFocusCopy = windowFocused, focusAreaState, focusTargetCopy = focusTargetState, detailState,
                        chromeVisibleState, null);
                windowFocused = windowFocusCopy;
                focusTargetState = focusTargetCopy;
                composer.updateRememberedValue(focusRestoreEffect);
            }
            Effects.launchedEffectKeys(focusRestoreKeys, (SuspendFunction) focusRestoreEffect, composer);
            // The sync keys match the restore keys minus focusControls, which is still captured
            // and checked through its change field.
            Object[] focusSyncKeys = {menuOpen, queueOpen, isChromeVisible(chromeVisibleState), viewModeOf(viewModeState),
                    isDetailOpen(detailState), isActive, windowFocused, touchMode};
            boolean focusSyncChanged = focusControlsBits == 1048576 | (activeBits == 16384 | menuBits == 536870912 | queueBits == 4
                    | composer.changedBoolean(nonStandardRef) | composer.changedBoolean(windowFocused)
                    | composer.changedBoolean(touchMode));
            Object focusSyncSlot = composer.rememberedValue();
            Object focusSyncEffect;
            boolean nonStandard;
            if (!focusSyncChanged && focusSyncSlot != empty) {
                nonStandard = nonStandardRef;
                focusSyncEffect = focusSyncSlot;
            } else {
                FocusTarget immersiveCopy;
                FocusTarget galleryCopy;
                MutableValue focusTargetCopy;
                FocusTarget rootCopy;
                focusSyncEffect = new FocusSyncEffect(isActive, menuOpen, queueOpen, nonStandard = nonStandardRef, windowFocused,
                        touchMode, rootCopy = rootFocus, focusControls, immersiveCopy = immersiveFocusRef,
                        galleryCopy = galleryFocusRef, playButtonFocus, detailState, chromeVisibleState,
                        focusTargetCopy = focusTargetState, focusLockedState, null);
                rootFocus = rootCopy;
                immersiveFocusRef = immersiveCopy;
                galleryFocusRef = galleryCopy;
                focusTargetState = focusTargetCopy;
                composer.updateRememberedValue(focusSyncEffect);
            }
            Effects.launchedEffectKeys(focusSyncKeys, (SuspendFunction) focusSyncEffect, composer);
            boolean idle;
            // The screen counts as idle only when it is not playing, not preparing and not
            // loading.
            if (!isPlaying && !status.isPreparing && !status.isLoading) {
                idle = true;
            } else {
                idle = false;
            }
            // The tap count is a key, so every counted tap restarts the idle effect and its
            // timing.
            Object[] idleKeys = {viewModeOf(viewModeState), readCount(tapCountState), idle, loading, chromeTimeoutMs, queueOpen,
                    isActive, (Job) taskState.getValue()};
            boolean idleChanged = composer.changedBoolean(nonStandard) | activeBits == 16384 | composer.changedBoolean(idle)
                    | composer.changedBoolean(loading) | queueBits == 4 | composer.changed(taskState)
                    | composer.changedLong(chromeTimeoutMs);
            Object idleSlot = composer.rememberedValue();
            if (idleChanged || idleSlot == empty) {
                MutableValue taskCopy;
                boolean nonStandardCopy2;
                IdleEffect idleEffect = new IdleEffect(nonStandardCopy2 = nonStandard, isActive, idle, loading, queueOpen,
                        chromeTimeoutMs, overlayVisibleState, idleTickState, taskCopy = taskState, null);
                nonStandard = nonStandardCopy2;
                taskState = taskCopy;
                composer.updateRememberedValue(idleEffect);
                idleSlot = idleEffect;
            }
            Effects.launchedEffectKeys(idleKeys, (SuspendFunction) idleSlot, composer);
            // The idle saver (ModeSwitchCoroutine): with the setting on, after its minutes without
            // playback or a key the saver's view (gallery or immersion) takes the screen, or (screen_off)
            // the screen goes off under the window effects' cover; a key, a song that plays or a change
            // of view wakes it and starts the wait again.
            Object screenOffSlot = composer.rememberedValue();
            if (screenOffSlot == empty) {
                screenOffSlot = new StateHolder<Object>(false);
                composer.updateRememberedValue(screenOffSlot);
            }
            MutableState screenOffState = (MutableState) screenOffSlot;
            Object[] saverKeys = {viewModeOf(viewModeState), readCount(tapCountState), chromeTimerState.getIntValue(), isPlaying,
                    isActive, settings.get("playerIdleEnabled"), settings.get("playerIdleMinutes"), settings.get("playerIdleAction")};
            Effects.launchedEffectKeys(saverKeys, new IdleSaverEffect(settings, isActive, nonStandard, isPlaying, playingActiveState,
                    taskState, viewModeState, screenOffState), composer);
            DisplayComponents.applyWindowEffects(Boolean.TRUE.equals(screenOffState.getValue()), false, true, false,
                    () -> { screenOffState.setValue(false); return kotlin.Unit.INSTANCE; }, composer, 0);
            Job currentTask = (Job) taskState.getValue();
            boolean commitStatesChanged = composer.changed(taskState) | composer.changed(seekPreviewState)
                    | composer.changed(seekTargetState);
            int refreshBits = dirty2 & 0x70;
            int durationBits = dirty0 & 0xe000;
            // This tests onRefreshPosition (dirty2 & 0x70 equals 32) and durationMs (dirty0 &
            // 0xe000 equals 16384), both captured by value in the seek task effect.
            boolean commitChanged = commitStatesChanged | refreshBits == 32 | durationBits == 16384;
            Object seekTaskEffectSlot = composer.rememberedValue();
            if (commitChanged || seekTaskEffectSlot == empty) {
                SeekTaskEffect seekTaskEffect = new SeekTaskEffect(taskState, seekPreviewState, seekTargetState, onRefreshPosition,
                        durationMs, null);
                composer.updateRememberedValue(seekTaskEffect);
                seekTaskEffectSlot = seekTaskEffect;
            }
            // The seek task effect relaunches when a new task is stored or the seek target holder
            // is replaced.
            Effects.launchedEffect2(currentTask, seekTargetState, (SuspendFunction) seekTaskEffectSlot, composer);
            boolean chromeInteractive;
            // Chrome accepts input only in Standard mode with the chrome visible, the screen
            // active and no overlay panel open.
            if (isActive && isChromeVisible(chromeVisibleState) && !nonStandard && !isDetailOpen(detailState) && !menuOpen
                    && !queueOpen) {
                chromeInteractive = true;
            } else {
                chromeInteractive = false;
            }
            FocusTarget autoFocusTarget;
            // The focused controls take priority: the play button when the controls are focused,
            // then the lyrics, and otherwise no automatic focus.
            if (chromeInteractive) {
                if (isControlsFocused(controlsFocusState)) {
                    autoFocusTarget = playButtonFocus;
                } else if ((Boolean) lyricsFocusState.getValue()) {
                    autoFocusTarget = lyricsFocus;
                } else {
                    autoFocusTarget = null;
                }
            } else {
                autoFocusTarget = null;
            }
            // The focus task holder clears to null on a new song key or a new auto-focus target.
            boolean focusTaskKeyChanged = composer.changed(song != null ? song.getKey() : null) | composer.changed(autoFocusTarget);
            Object focusTaskSlot = composer.rememberedValue();
            if (focusTaskKeyChanged || focusTaskSlot == empty) {
                focusTaskSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(focusTaskSlot);
            }
            MutableValue focusTaskState = (MutableValue) focusTaskSlot;
            Job focusTask = readTask(focusTaskState);
            String songKey6 = song != null ? song.getKey() : null;
            // (dirty3 & 0xe000000) == 67108864 means loadDetails changed; the effect captures it,
            // so a new function rebuilds the effect.
            boolean focusTaskChanged = (dirty3 & 0xe000000) == 67108864
                    | (composer.changed(focusTaskState) | composer.changedInstance(song) | composer.changed(autoFocusTarget));
            Object focusTaskRemembered = composer.rememberedValue();
            Object focusTaskEffect;
            MutableValue focusTaskRef;
            if (!focusTaskChanged && focusTaskRemembered != empty) {
                focusTaskEffect = focusTaskRemembered;
                focusTaskRef = focusTaskState;
            } else {
                focusTaskEffect = new FocusTaskEffect(song, autoFocusTarget, loadDetails, focusTaskRef = focusTaskState, null, 23);
                composer.updateRememberedValue(focusTaskEffect);
            }
            Effects.launchedEffect3(focusTask, songKey6, autoFocusTarget, (SuspendFunction) focusTaskEffect, composer);
            // Three fixed labels are possible: one when Failed, one while playing and one
            // otherwise.
            String playButtonLabel = status == failed ? "\u91cd\u8bd5" : isPlaying ? "\u6682\u505c" : "\u64ad\u653e";
            Modifier baseModifier = Modifier.INSTANCE;
            Modifier chromeModifier;
            // Both branches open a replace group, so the remembered layer block keeps its own
            // slots whether or not the chrome is interactive.
            if (chromeInteractive) {
                composer.startReplaceGroup(-874196071);
                composer.endReplaceGroup();
                chromeModifier = baseModifier;
            } else {
                composer.startReplaceGroup(-874195319);
                Object layerBlockSlot = composer.rememberedValue();
                if (layerBlockSlot == empty) {
                    layerBlockSlot = new LayerBlocks(15);
                    composer.updateRememberedValue(layerBlockSlot);
                }
                ValueCallback hideLayerBlock = (ValueCallback) layerBlockSlot;
                chromeModifier = new LayerModifier(hideLayerBlock);
                composer.endReplaceGroup();
            }
            boolean interactiveChanged = composer.changedBoolean(chromeInteractive);
            Object alphaBlockSlot = composer.rememberedValue();
            if (interactiveChanged || alphaBlockSlot == empty) {
                // The alpha layer block captures chromeInteractive, so it is rebuilt whenever that
                // flag flips.
                alphaBlockSlot = new AlphaBlock(8, chromeInteractive);
                composer.updateRememberedValue(alphaBlockSlot);
            }
            Modifier interactiveModifier = Layers.graphicsLayer(baseModifier, (ValueCallback) alphaBlockSlot);
            BaseFontFamily fontRegular = fontFor(fontName, false);
            BaseFontFamily fontBold = fontFor(fontName, true);
            float contentPadding = PlayerLocals.contentPadding;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(UiLocals.localLayoutDirection);
            CombinedInsets safeInsets;
            // Only non-TV devices combine system bar and display cutout insets; on TV no insets
            // are used and all paddings below stay 0.
            if (!isTv) {
                composer.startReplaceGroup(-874182510);
                WeakHashMap insetsViewMap = InsetsHolder.VIEW_MAP;
                Insets systemBars = InsetsHolders.current(composer).systemBars;
                Insets displayCutout = InsetsHolders.current(composer).displayCutout;
                safeInsets = new CombinedInsets(systemBars, displayCutout);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1329816244);
                composer.endReplaceGroup();
                safeInsets = null;
            }
            Modifier topInsetModifier = safeInsets != null
                    ? Effects.insetsPadding(baseModifier, UiEffects.onlySides(safeInsets, InsetSides.plus(15, 16)))
                    : baseModifier;
            Modifier bottomInsetModifier;
            if (safeInsets != null) {
                bottomInsetModifier = Effects.insetsPadding(baseModifier, UiEffects.onlySides(safeInsets, InsetSides.plus(15, 32)));
            } else {
                bottomInsetModifier = baseModifier;
            }
            InsetPadding insetPadding;
            if (safeInsets == null) {
                composer.startReplaceGroup(-1329418049);
                composer.endReplaceGroup();
                insetPadding = null;
            } else {
                composer.startReplaceGroup(-874168446);
                insetPadding = UiEffects.asPadding(safeInsets, composer);
                composer.endReplaceGroup();
            }
            float startPadding;
            // Start and end follow layout direction; in right-to-left layouts the start padding is
            // the right inset. For example, a right inset of 24 and a left of 0 gives startPadding
            // 24.
            if (insetPadding != null) {
                startPadding = layoutDirection == LayoutDirection.Ltr ? insetPadding.left(layoutDirection) : insetPadding.right(layoutDirection);
            } else {
                startPadding = 0.0F;
            }
            float endPadding = insetPadding != null
                    ? layoutDirection == LayoutDirection.Ltr ? insetPadding.right(layoutDirection) : insetPadding.left(layoutDirection)
                    : 0.0F;
            float topPadding;
            if (insetPadding != null) {
                topPadding = insetPadding.top();
            } else {
                topPadding = 0.0F;
            }
            float bottomPadding = insetPadding != null ? insetPadding.bottom() : zeroPadding;
            Modifier fillModifier = Sizing.fillMaxSize();
            // The screen stays awake only while active and playing with status Ready or preparing;
            // otherwise the empty modifier is used.
            Modifier keepAwakeModifier = isActive && isPlaying && (status == PlaybackStatus.Ready || status.isPreparing)
                    ? UiEffects.keepScreenOn() : baseModifier;
            Modifier rootModifier = ((ModifierChain) fillModifier).then(keepAwakeModifier);
            Boolean activeKey2 = isActive;
            Boolean menuKey = menuOpen;
            Boolean queueKey = queueOpen;
            Boolean detailKey = isDetailOpen(detailState);
            // Pointer input restarts whenever any of these four values changes, which drops any
            // gesture in progress.
            Object[] tapKeys = new Object[4];
            tapKeys[0] = activeKey2;
            boolean alwaysTrue = true;
            tapKeys[1] = menuKey;
            tapKeys[2] = queueKey;
            tapKeys[3] = detailKey;
            // The tap handler captures isActive, menuOpen and queueOpen by value, so a change in
            // any of their fields rebuilds it.
            int tapHandlerChanged = (queueBits == 4 ? 1 : 0) | ((activeBits == 16384 ? 1 : 0) | (menuBits == 536870912 ? 1 : 0));
            Object tapHandlerSlot = composer.rememberedValue();
            if (tapHandlerChanged != 0 || tapHandlerSlot == empty) {
                ScreenTapHandler tapHandler = new ScreenTapHandler(isActive, menuOpen, queueOpen, detailState, touchUnlockedState, viewModeState,
                        overlayVisibleState, idleTickState, tapCountState, chromeVisibleState, chromeTimerState);
                composer.updateRememberedValue(tapHandler);
                tapHandlerSlot = tapHandler;
            }
            // Pointer input is attached before the focus requester on the full-size root, so the
            // root target covers the whole screen.
            Modifier focusedRoot = FocusModifiers.focusRequester(
                    PointerInputs.pointerInput(rootModifier, tapKeys, (PointerInputEventHandler) tapHandlerSlot), rootFocus);
            // The key handler captures many values, so it is rebuilt when any of them changes.
            // Beyond the shared fields this tests onPrevious, queueIndex, onSeekBack,
            // repeatEnabled, favorite, onSeekForward and onNext, plus the identity of each holder
            // it uses.
            boolean keyHandlerChanged = activeBits == 16384 | menuBits == 536870912 | queueBits == 4
                    | composer.changedBoolean(nonStandard) | (dirty2 & 0x1c00) == 2048
                    | (dirty1 & 0x70) == 32 | (dirty2 & 0x70000) == 131072 | composer.changed(pendingPositionState)
                    | (dirty3 & 0xe000) == 16384 | (dirty3 & 0x380000) == 1048576 | (dirty2 & 0x380000) == 1048576
                    | composer.changed(heldState) | composer.changedBoolean(controlsInteractive) | composer.changedBoolean(seekBarActive)
                    | composer.changedBoolean(seekUnsupportedHint) | composer.changed(hintCounterState) | composer.changed(seekTargetState)
                    | refreshBits == 32 | durationBits == 16384 | composer.changed(taskState) | composer.changed(seekHandler)
                    | composer.changed(autoFocusTarget) | composer.changed(focusTaskRef)
                    | ((dirty2 & 0xe000) != 16384 ? false : alwaysTrue);
            Object keyHandlerSlot = composer.rememberedValue();
            MutableValue taskRef;
            MutableValue seekTargetRef;
            MutableValue heldRef;
            MutableValue pendingPositionRef;
            ValueCallback seekHandlerRef;
            MutableValue controlsFocusRef;
            MutableValue lyricsFocusRef;
            if (!keyHandlerChanged && keyHandlerSlot != empty) {
                taskRef = taskState;
                seekTargetRef = seekTargetState;
                heldRef = heldState;
                pendingPositionRef = pendingPositionState;
                seekHandlerRef = seekHandler;
                controlsFocusRef = controlsFocusState;
                lyricsFocusRef = lyricsFocusState;
            } else {
                MutableValue detailRef;
                // The key handler receives every flag, callback and holder it may read or write,
                // including counters, focus holders and the seek holders, so key presses can
                // change view state directly.
                ScreenKeyHandler keyHandler = new ScreenKeyHandler(isActive, menuOpen, queueOpen, nonStandard, onPrevious, queueIndex, onSeekBack,
                        repeatEnabled, favorite, onSeekForward, controlsInteractive, seekBarActive, seekUnsupportedHint,
                        seekTargetRef = seekTargetState, seekHandlerRef = seekHandler, autoFocusTarget, onNext, menuTargetState,
                        detailRef = detailState, viewModeState, chromeTimerState, overlayVisibleState, tapCountState, keyRepeatState,
                        pendingPositionRef = pendingPositionState, heldRef = heldState, controlsFocusRef = controlsFocusState,
                        hintCounterState, onRefreshPosition, durationMs, taskRef = taskState, lyricsFocusRef = lyricsFocusState,
                        focusTaskRef, chromeVisibleState);
                detailState = detailRef;
                composer.updateRememberedValue(keyHandler);
                keyHandlerSlot = keyHandler;
            }
            // The key handler wraps the root, and every computed value and holder goes into one
            // composable lambda that draws the screen. The 3072 and 6 are the change and default
            // bits passed to the box.
            Helpers.box(Helpers.decorate(Effects.onKeyEvent(focusedRoot, (ValueCallback) keyHandlerSlot)), null,
                    RuntimeFactories.composableLambda(-1367824741,
                    new PlayerContent(startPadding, endPadding, topPadding, bottomPadding, contentPadding, showLyrics, deviceProfile,
                    animationsEnabled, song, coverSong, artist, qualityLabel, playerTheme, topInsetModifier, chromeAlpha,
                    chromeModifier, introAlpha, lyricLines, lyricsState, progressFraction, fontRegular, karaokeMode, nonStandard,
                    durationMs, chromeInteractive, canSeek, heldRef, seekTargetRef, bottomInsetModifier, immersionMode,
                    galleryMode, onOpenArtist, album, onOpenAlbum, focusControls, onFavorite, qualityInfo, shownTitle, queue,
                    relatedSongs, queueLoading, lyricSource, lyricProvider, playMode, repeatEnabled, shuffleEnabled,
                    showTranslation, onTranslationToggle, fontName, lyricOffsetMs, backgroundStyle, coverStyle, accentColor,
                    blurBackground, showSpectrum, showClock, settings, onOpenSettings, onSettingChange, onLyricSourceChange,
                    onSwitchSource, onFontChange, onKaraokeToggle, onLyricOffsetChange, onOpenQueue, onTextSizeChange, onClose,
                    touchEnabled, onPrevious, queueIndex, textSizeIndex, resolvingMv, immersiveFocusRef, interactiveModifier,
                    galleryFocusRef, settingsFocus, isActive, menuOpen, queueOpen, windowFocused, focusLockedState,
                    chromeVisibleState, detailState, focusTargetState, playButtonFocus, focusAreaState, textInputState,
                    viewModeState, chromeTimerState, lyricsLoading, activeLine, taskRef, seekHandlerRef, onToggle,
                    playButtonLabel, onNext, seekSupported, status, statusText, controlsFocusRef, lyricsFocus,
                    displayedPosition, isPlaying, statusLine, seekHint, compactLayout, progressFocus, onOpenLyrics, coverFocus,
                    onSeekBack, onSeekForward, titleFocus, lyricsFocusRef, queueFocus, menuFocus, onOpenMenu, mvFocusRef,
                    pendingMvState, showDebugInfo, fontBold, modeFocusRef, idleTickState, overlayVisibleState,
                    pendingPositionRef, tapCountState, loadDetails, pendingActionRef), composer), composer, 3072, 6);
        } else {
            // When nothing changed, the whole body is skipped and the previous output and slots
            // are kept.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this function can be recomposed on its own; the callback rebuilds
        // the call from the same arguments and changedFlags.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PlayerScreenRestart(song, lyricLines, lyricsState, onToggle, durationMs, isPlaying,
                    playMode, compactLayout, title, titleOverride, textSizeIndex, queueIndex, status, statusText, qualityInfo,
                    seekSupported, focusControls, resolvingMv, hintText, menuOpen, queueOpen, onRefreshPosition, onAutoAction,
                    onPrevious, onNext, onSeekBack, onSeekForward, onOpenQueue, onOpenLyrics, onOpenMenu, onFavorite,
                    onTextSizeChange, onDismiss, onClose, repeatEnabled, shuffleEnabled, favorite, onSeekTo, loadDetails,
                    onOpenArtist, onOpenAlbum, onSwitchSource, relatedSongs, queue, queueLoading, lyricSource, lyricProvider,
                    onLyricSourceChange, fontName, onFontChange, showTranslation, onTranslationToggle, karaokeMode,
                    onKaraokeToggle, backgroundStyle, coverStyle, accentColor, blurBackground, showSpectrum, showClock, settings,
                    onOpenSettings, onSettingChange, lyricOffsetMs, isActive, onLyricOffsetChange, displaySong, pendingMvUrl,
                    onPendingMvHandled, showDebugInfo, autoActionCode, autoActionArg, changedFlags));
        }
    }

    /**
     * Reads the String stored in a text holder.
     */
    public static final String readText(MutableValue state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes a Boolean holder, so a holder that stores null would throw here.
     */
    public static final boolean isControlsFocused(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the current value of an int counter holder.
     */
    public static final int readCount(IntCell state) {
        return state.getIntValue();
    }

    /**
     * Unboxes the overlay visibility holder, with the same null caveat as the other Boolean
     * readers.
     */
    public static final boolean isOverlayVisible(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores the flag as a boxed Boolean, which the Boolean readers here unbox.
     */
    public static final void setFlag(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * Reads the pending position pair, which is null when nothing is pending, as on every mode
     * change.
     */
    public static final IndexedPair readPendingPosition(MutableValue state) {
        return (IndexedPair) state.getValue();
    }

    /**
     * Unboxes the seek preview flag.
     */
    public static final boolean isSeekPreviewing(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unboxes the held-seek flag.
     */
    public static final boolean isSeekHeld(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns whether lyric lines were present at the last non-loading composition.
     */
    public static final boolean hadLyrics(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Reads the stored task handle, which may be null.
     */
    public static final Job readTask(MutableValue state) {
        return (Job) state.getValue();
    }

    /** The view mode the state holds (standard, immersion or gallery). */
    public static final ImmersionMode viewModeOf(MutableValue state) {
        return (ImmersionMode) state.getValue();
    }

    /** Unboxes the detail panel's open flag. */
    public static final boolean isDetailOpen(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /** Unboxes the chrome's visible flag. */
    public static final boolean isChromeVisible(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /** The action waiting to run once its target is focused, or null. */
    public static final Action pendingActionOf(MutableValue state) {
        return (Action) state.getValue();
    }

    /**
     * The shown position, one per song: read from the player (position) at once and, while
     * playback is live, every intervalMs; duration reads the song's length.
     */
    static ProgressState rememberProgressState(String songKey, Action duration, boolean live, Action position, long intervalMs,
            Composer composer, int changed) {
        return ProgressStates.remember(songKey, duration, live, position, intervalMs, composer);
    }

    /** The lyrics' font: the named family, or the default one without a name (bold makes no other family). */
    static BaseFontFamily fontFor(String fontName, boolean bold) {
        return fontName == null || fontName.trim().isEmpty() ? new DefaultFontFamily() : new FontFamilies.NamedFontFamily(fontName);
    }
}
