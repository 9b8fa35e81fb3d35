/*
 * The now-playing screen's content (PlayerScreenKt.PlayerScreen's root box): the screen's values,
 * states and callbacks as PlayerScreen computed them, handed in the same order to
 * DisplayComponents.PlayerContent within the screen's constraints. Where the two name a value's
 * type differently the content converts it: the screen's modifiers become chains, its lyric state
 * the label under the track, its text size and fonts the lyric sizes, the quality text the audio
 * quality of the details panel (which gets only what the screen knows of the song: no writers,
 * genres, tags or date; its quality pick is the screen's lyric-source callback, kind 23, which plays
 * the song in the quality picked); the three counters the panel takes as scopes give way to the
 * screen's coroutine scope. The screen's play button focus goes to the panel's play button (its
 * lyrics focus to the panel's progress bar), so that the screen's first focus lands on play; its
 * immersive and gallery focus go to the panel's immersion and gallery buttons (its settings focus to
 * the MV button), where the screen's focus restore takes the focus back in those modes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

/**
 * Each value the screen computed is kept in a final field. Every composition forwards them through
 * invoke to DisplayComponents.PlayerContent, so a new value reaches the panel only when the screen
 * builds a new instance. The three-argument invoke, used as the box body, and the two-argument
 * one, used as a plain composable, end in the same call.
 */
final class PlayerContent implements kotlin.jvm.functions.Function2<Object, Object, Object>, ComposableBodyFunction {
    final float startPadding;
    final float endPadding;
    final float topPadding;
    final float bottomPadding;
    final float contentPadding;
    final boolean showLyrics;
    final Config deviceProfile;
    final boolean animationsEnabled;
    final Song song;
    final Song coverSong;
    final String artist;
    final String qualityLabel;
    final PlayerColors playerTheme;
    /**
     * Like chromeModifier, bottomInsetModifier and interactiveModifier, this modifier is wrapped
     * by DisplayKit.chain at the call, so the panel gets a chain rather than the screen's
     * modifier.
     */
    final Modifier topInsetModifier;
    final ValueState chromeAlpha;
    final Modifier chromeModifier;
    /**
     * The call casts this to FloatAnimator, so the screen must pass an animatable of that type, or
     * composition throws ClassCastException.
     */
    final FloatAnimatable introAlpha;
    final List lyricLines;
    /**
     * Reaches the panel only as the label lyricsInfo makes from it, not as a state.
     */
    final LyricsState lyricsState;
    final ValueState progressFraction;
    final BaseFontFamily fontRegular;
    final boolean karaokeMode;
    final boolean nonStandard;
    /**
     * Handed on twice: in its own slot and again in the slot after onLyricSourceChange.
     */
    final long durationMs;
    final boolean chromeInteractive;
    final boolean canSeek;
    /**
     * Every MutableValue field here is cast to MutableValueState at the call. A value of another
     * MutableValue type fails with ClassCastException when the content composes, not when it is
     * constructed.
     */
    final MutableValue heldRef;
    final MutableValue seekTargetRef;
    final Modifier bottomInsetModifier;
    final boolean immersionMode;
    final boolean galleryMode;
    final Action onOpenArtist;
    final String album;
    final Action onOpenAlbum;
    final boolean focusControls;
    final Action onFavorite;
    /**
     * Passed through audioQuality, so a null or blank text reaches the panel as no quality at all.
     */
    final String qualityInfo;
    final String shownTitle;
    final List queue;
    final List relatedSongs;
    final boolean queueLoading;
    final String lyricSource;
    final String lyricProvider;
    final EntryRecord playMode;
    final boolean repeatEnabled;
    final boolean shuffleEnabled;
    final boolean showTranslation;
    final ValueCallback onTranslationToggle;
    final String fontName;
    final long lyricOffsetMs;
    final String backgroundStyle;
    final String coverStyle;
    final String accentColor;
    final boolean blurBackground;
    final boolean showSpectrum;
    final boolean showClock;
    final Map settings;
    final Action onOpenSettings;
    final ValueCallback onSettingChange;
    final ValueCallback onLyricSourceChange;
    final Action onSwitchSource;
    final ValueCallback onFontChange;
    final ValueCallback onKaraokeToggle;
    final ValueCallback onLyricOffsetChange;
    final Action onOpenQueue;
    final ValueCallback onTextSizeChange;
    final Action onClose;
    final boolean touchEnabled;
    final Action onPrevious;
    final int queueIndex;
    final int textSizeIndex;
    final boolean resolvingMv;
    /**
     * Reaches the panel one slot later than its place here. The settingsFocus field takes its
     * slot, and this fills the slot after interactiveModifier.
     */
    final FocusTarget immersiveFocusRef;
    final Modifier interactiveModifier;
    final FocusTarget galleryFocusRef;
    final FocusTarget settingsFocus;
    final boolean isActive;
    final boolean menuOpen;
    final boolean queueOpen;
    final boolean windowFocused;
    final MutableValue focusLockedState;
    final MutableValue chromeVisibleState;
    final MutableValue detailState;
    final MutableValue focusTargetState;
    /**
     * Handed to the slot that follows focusTargetState, the one filled by lyricsFocus here.
     * lyricsFocus goes to the slot after controlsFocusRef.
     */
    final FocusTarget playButtonFocus;
    final MutableValue focusAreaState;
    final MutableValue textInputState;
    final MutableValue viewModeState;
    final IntCell chromeTimerState;
    final boolean lyricsLoading;
    final ValueState activeLine;
    final MutableValue taskRef;
    final ValueCallback seekHandlerRef;
    final Action onToggle;
    final String playButtonLabel;
    final Action onNext;
    final boolean seekSupported;
    final PlaybackStatus status;
    final String statusText;
    final MutableValue controlsFocusRef;
    final FocusTarget lyricsFocus;
    final ValueState displayedPosition;
    final boolean isPlaying;
    final String statusLine;
    final String seekHint;
    final boolean compactLayout;
    final FocusTarget progressFocus;
    final Action onOpenLyrics;
    final FocusTarget coverFocus;
    final Action onSeekBack;
    final Action onSeekForward;
    final FocusTarget titleFocus;
    final MutableValue lyricsFocusRef;
    final FocusTarget queueFocus;
    final FocusTarget menuFocus;
    final Action onOpenMenu;
    final FocusTarget mvFocusRef;
    final MutableValue pendingMvState;
    final boolean showDebugInfo;
    final BaseFontFamily fontBold;
    final FocusTarget modeFocusRef;
    final IntCell idleTickState;
    final MutableValue overlayVisibleState;
    final MutableValue pendingPositionRef;
    final IntCell tapCountState;
    /**
     * Forwarded only when it is a SuspendBlock. Any other SuspendFunction, or null, reaches the
     * panel as null.
     */
    final SuspendFunction loadDetails;
    final MutableValue pendingActionRef;

    /**
     * Each argument is stored in the field of the same name. The parameter order is the order the
     * screen passes its values in, which is not the order of the panel's parameters.
     */
    PlayerContent(float startPadding, float endPadding, float topPadding, float bottomPadding, float contentPadding,
            boolean showLyrics, Config deviceProfile, boolean animationsEnabled, Song song, Song coverSong,
            String artist, String qualityLabel, PlayerColors playerTheme, Modifier topInsetModifier, ValueState chromeAlpha,
            Modifier chromeModifier, FloatAnimatable introAlpha, List lyricLines, LyricsState lyricsState, ValueState progressFraction,
            BaseFontFamily fontRegular, boolean karaokeMode, boolean nonStandard, long durationMs, boolean chromeInteractive,
            boolean canSeek, MutableValue heldRef, MutableValue seekTargetRef, Modifier bottomInsetModifier, boolean immersionMode,
            boolean galleryMode, Action onOpenArtist, String album, Action onOpenAlbum, boolean focusControls,
            Action onFavorite, String qualityInfo, String shownTitle, List queue, List relatedSongs,
            boolean queueLoading, String lyricSource, String lyricProvider, EntryRecord playMode, boolean repeatEnabled,
            boolean shuffleEnabled, boolean showTranslation, ValueCallback onTranslationToggle, String fontName, long lyricOffsetMs,
            String backgroundStyle, String coverStyle, String accentColor, boolean blurBackground, boolean showSpectrum,
            boolean showClock, Map settings, Action onOpenSettings, ValueCallback onSettingChange, ValueCallback onLyricSourceChange,
            Action onSwitchSource, ValueCallback onFontChange, ValueCallback onKaraokeToggle, ValueCallback onLyricOffsetChange, Action onOpenQueue,
            ValueCallback onTextSizeChange, Action onClose, boolean touchEnabled, Action onPrevious, int queueIndex,
            int textSizeIndex, boolean resolvingMv, FocusTarget immersiveFocusRef, Modifier interactiveModifier, FocusTarget galleryFocusRef,
            FocusTarget settingsFocus, boolean isActive, boolean menuOpen, boolean queueOpen, boolean windowFocused,
            MutableValue focusLockedState, MutableValue chromeVisibleState, MutableValue detailState, MutableValue focusTargetState, FocusTarget playButtonFocus,
            MutableValue focusAreaState, MutableValue textInputState, MutableValue viewModeState, IntCell chromeTimerState, boolean lyricsLoading,
            ValueState activeLine, MutableValue taskRef, ValueCallback seekHandlerRef, Action onToggle, String playButtonLabel,
            Action onNext, boolean seekSupported, PlaybackStatus status, String statusText, MutableValue controlsFocusRef,
            FocusTarget lyricsFocus, ValueState displayedPosition, boolean isPlaying, String statusLine, String seekHint,
            boolean compactLayout, FocusTarget progressFocus, Action onOpenLyrics, FocusTarget coverFocus, Action onSeekBack,
            Action onSeekForward, FocusTarget titleFocus, MutableValue lyricsFocusRef, FocusTarget queueFocus, FocusTarget menuFocus,
            Action onOpenMenu, FocusTarget mvFocusRef, MutableValue pendingMvState, boolean showDebugInfo, BaseFontFamily fontBold,
            FocusTarget modeFocusRef, IntCell idleTickState, MutableValue overlayVisibleState, MutableValue pendingPositionRef, IntCell tapCountState,
            SuspendFunction loadDetails, MutableValue pendingActionRef) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.contentPadding = contentPadding;
        this.showLyrics = showLyrics;
        this.deviceProfile = deviceProfile;
        this.animationsEnabled = animationsEnabled;
        this.song = song;
        this.coverSong = coverSong;
        this.artist = artist;
        this.qualityLabel = qualityLabel;
        this.playerTheme = playerTheme;
        this.topInsetModifier = topInsetModifier;
        this.chromeAlpha = chromeAlpha;
        this.chromeModifier = chromeModifier;
        this.introAlpha = introAlpha;
        this.lyricLines = lyricLines;
        this.lyricsState = lyricsState;
        this.progressFraction = progressFraction;
        this.fontRegular = fontRegular;
        this.karaokeMode = karaokeMode;
        this.nonStandard = nonStandard;
        this.durationMs = durationMs;
        this.chromeInteractive = chromeInteractive;
        this.canSeek = canSeek;
        this.heldRef = heldRef;
        this.seekTargetRef = seekTargetRef;
        this.bottomInsetModifier = bottomInsetModifier;
        this.immersionMode = immersionMode;
        this.galleryMode = galleryMode;
        this.onOpenArtist = onOpenArtist;
        this.album = album;
        this.onOpenAlbum = onOpenAlbum;
        this.focusControls = focusControls;
        this.onFavorite = onFavorite;
        this.qualityInfo = qualityInfo;
        this.shownTitle = shownTitle;
        this.queue = queue;
        this.relatedSongs = relatedSongs;
        this.queueLoading = queueLoading;
        this.lyricSource = lyricSource;
        this.lyricProvider = lyricProvider;
        this.playMode = playMode;
        this.repeatEnabled = repeatEnabled;
        this.shuffleEnabled = shuffleEnabled;
        this.showTranslation = showTranslation;
        this.onTranslationToggle = onTranslationToggle;
        this.fontName = fontName;
        this.lyricOffsetMs = lyricOffsetMs;
        this.backgroundStyle = backgroundStyle;
        this.coverStyle = coverStyle;
        this.accentColor = accentColor;
        this.blurBackground = blurBackground;
        this.showSpectrum = showSpectrum;
        this.showClock = showClock;
        this.settings = settings;
        this.onOpenSettings = onOpenSettings;
        this.onSettingChange = onSettingChange;
        this.onLyricSourceChange = onLyricSourceChange;
        this.onSwitchSource = onSwitchSource;
        this.onFontChange = onFontChange;
        this.onKaraokeToggle = onKaraokeToggle;
        this.onLyricOffsetChange = onLyricOffsetChange;
        this.onOpenQueue = onOpenQueue;
        this.onTextSizeChange = onTextSizeChange;
        this.onClose = onClose;
        this.touchEnabled = touchEnabled;
        this.onPrevious = onPrevious;
        this.queueIndex = queueIndex;
        this.textSizeIndex = textSizeIndex;
        this.resolvingMv = resolvingMv;
        this.immersiveFocusRef = immersiveFocusRef;
        this.interactiveModifier = interactiveModifier;
        this.galleryFocusRef = galleryFocusRef;
        this.settingsFocus = settingsFocus;
        this.isActive = isActive;
        this.menuOpen = menuOpen;
        this.queueOpen = queueOpen;
        this.windowFocused = windowFocused;
        this.focusLockedState = focusLockedState;
        this.chromeVisibleState = chromeVisibleState;
        this.detailState = detailState;
        this.focusTargetState = focusTargetState;
        this.playButtonFocus = playButtonFocus;
        this.focusAreaState = focusAreaState;
        this.textInputState = textInputState;
        this.viewModeState = viewModeState;
        this.chromeTimerState = chromeTimerState;
        this.lyricsLoading = lyricsLoading;
        this.activeLine = activeLine;
        this.taskRef = taskRef;
        this.seekHandlerRef = seekHandlerRef;
        this.onToggle = onToggle;
        this.playButtonLabel = playButtonLabel;
        this.onNext = onNext;
        this.seekSupported = seekSupported;
        this.status = status;
        this.statusText = statusText;
        this.controlsFocusRef = controlsFocusRef;
        this.lyricsFocus = lyricsFocus;
        this.displayedPosition = displayedPosition;
        this.isPlaying = isPlaying;
        this.statusLine = statusLine;
        this.seekHint = seekHint;
        this.compactLayout = compactLayout;
        this.progressFocus = progressFocus;
        this.onOpenLyrics = onOpenLyrics;
        this.coverFocus = coverFocus;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.titleFocus = titleFocus;
        this.lyricsFocusRef = lyricsFocusRef;
        this.queueFocus = queueFocus;
        this.menuFocus = menuFocus;
        this.onOpenMenu = onOpenMenu;
        this.mvFocusRef = mvFocusRef;
        this.pendingMvState = pendingMvState;
        this.showDebugInfo = showDebugInfo;
        this.fontBold = fontBold;
        this.modeFocusRef = modeFocusRef;
        this.idleTickState = idleTickState;
        this.overlayVisibleState = overlayVisibleState;
        this.pendingPositionRef = pendingPositionRef;
        this.tapCountState = tapCountState;
        this.loadDetails = loadDetails;
        this.pendingActionRef = pendingActionRef;
    }

    /** The content called with the box's scope: the same. */
    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        // The box scope is not read. Only the composer and the changed flags matter, so both
        // invoke forms compose the same content.
        return invoke(composer, changed);
    }

    /**
     * The composable body. It reads the density and builds constraints, restores its remembered
     * slots, then makes a single call into the panel.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Density is read from the composition local, so the constraints scope uses the same
        // density as the surrounding composition.
        Density density = (Density) composer.consume(DensityKey.localDensity);
        // The constraints come from the system display's metrics, not from the parent layout. The
        // content is therefore always measured against the full screen size.
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Widths run from 0 to the display width and heights from 0 to the display height, in
        // pixels. On a 1920 by 1080 display that gives widths 0 to 1920 and heights 0 to 1080.
        ConstraintsScope constraints = new ConstraintsScope(density,
                ConstraintPacking.pack(0, metrics.widthPixels, 0, metrics.heightPixels));
        // Remembered slots are matched by position within this composable. This read must stay
        // before the panel-state read, or each slot would get the other's object and one of the
        // casts below would fail.
        Object scopeSlot = composer.rememberedValue();
        // On the first composition the slot holds the empty marker. The scope is created once and
        // stored, and later recompositions get the same scope back.
        if (scopeSlot == EmptyMarker.marker) {
            scopeSlot = Effects.newScope(composer);
            composer.updateRememberedValue(scopeSlot);
        }
        // The one scope fills all three of the panel's scope parameters as well as the slot after
        // viewModeState. Work launched in any of them shares the scope's lifetime.
        CoroutineScope scope = (CoroutineScope) scopeSlot;
        // The panel's own states where it keeps other values than the screen's states at the same
        // places: the focused centre control (an index), the overlay's scroll and offset.
        Object slot = composer.rememberedValue();
        // As with the scope, the three states are created on the first composition only. Their
        // values therefore survive recomposition instead of resetting each time.
        if (slot == EmptyMarker.marker) {
            // The initial values are null for the focused control index, then 0 for the overlay's
            // scroll and 0 for its offset. They go to the slots after titleFocus and after
            // modeFocusRef's scope.
            slot = new MutableValueState[]{new StateHolder(null), new StateHolder(0.0F), new StateHolder(0.0F)};
            composer.updateRememberedValue(slot);
        }
        MutableValueState[] panelStates = (MutableValueState[]) slot;
        // The argument order follows the panel's parameters. Nulls and false fill the details the
        // screen lacks, and lyricsStyle(false) and lyricsStyle(true) give the main and overlay
        // lyric sizes. Changing the order here moves values between slots without a compile error
        // wherever the types match.
        DisplayComponents.PlayerContent(startPadding, endPadding, topPadding, bottomPadding, contentPadding,
                showLyrics, deviceProfile, animationsEnabled, song, coverSong,
                artist, qualityLabel, playerTheme, DisplayKit.chain(topInsetModifier), chromeAlpha,
                DisplayKit.chain(chromeModifier), (FloatAnimator) introAlpha, lyricLines, lyricsInfo(lyricsState), progressFraction,
                lyricsStyle(false), karaokeMode, nonStandard, durationMs, chromeInteractive,
                canSeek, (MutableValueState) heldRef, (MutableValueState) seekTargetRef, DisplayKit.chain(bottomInsetModifier), immersionMode,
                galleryMode, onOpenArtist, album, onOpenAlbum, focusControls,
                onFavorite, null, null, null, null,
                false, null, null, audioQuality(qualityInfo), repeatEnabled,
                shuffleEnabled, showTranslation, onLyricSourceChange, null, durationMs,
                null, null, null, blurBackground, showSpectrum,
                showClock, settings, onOpenSettings, onSettingChange, onTranslationToggle,
                onSwitchSource, onFontChange, onKaraokeToggle, onLyricOffsetChange, onOpenQueue,
                onTextSizeChange, onClose, touchEnabled, onPrevious, queueIndex,
                textSizeIndex, resolvingMv, settingsFocus, DisplayKit.chain(interactiveModifier), immersiveFocusRef,
                galleryFocusRef, isActive, menuOpen, queueOpen, windowFocused,
                (MutableValueState) focusLockedState, (MutableValueState) chromeVisibleState, (MutableValueState) detailState, (MutableValueState) focusTargetState, lyricsFocus,
                (MutableValueState) focusAreaState, (MutableValueState) textInputState, (MutableValueState) viewModeState, scope, lyricsLoading,
                activeLine, (MutableValueState) taskRef, seekHandlerRef, onToggle, playButtonLabel,
                onNext, seekSupported, status, statusText, (MutableValueState) controlsFocusRef,
                playButtonFocus, displayedPosition, isPlaying, statusLine, seekHint,
                compactLayout, progressFocus, onOpenLyrics, coverFocus, onSeekBack,
                onSeekForward, titleFocus, panelStates[0], queueFocus, menuFocus,
                onOpenMenu, mvFocusRef, (MutableValueState) pendingMvState, showDebugInfo, lyricsStyle(true),
                modeFocusRef, scope, panelStates[1], panelStates[2], scope,
                loadDetails instanceof SuspendBlock ? (SuspendBlock) loadDetails : null, (MutableValueState) pendingActionRef
,
                constraints, composer, 0);
        // The composable body yields Unit, the value a Kotlin Function2 returning nothing is
        // expected to give.
        return kotlin.Unit.INSTANCE;
    }

    /** The label under the track: the lyrics' state as the lyric loader names it. */
    static LyricsInfo lyricsInfo(LyricsState state) {
        // The checks run in order and the first match wins. A loading state and a failed state
        // each get their own label.
        if (state instanceof LyricsLoading) {
            return new LyricsInfo("\u6b63\u5728\u52a0\u8f7d\u6b4c\u8bcd\u2026");
        }
        if (state instanceof LyricsFailed) {
            return new LyricsInfo("\u6b4c\u8bcd\u52a0\u8f7d\u5931\u8d25");
        }
        // A state the lyrics are unavailable for gets its own label. Any other state, such as one
        // holding loaded lines, yields an empty label, so nothing shows under the track.
        return new LyricsInfo(state instanceof LyricsUnavailable ? "\u6682\u65e0\u6b4c\u8bcd" : "");
    }

    /** The lyric sizes: the overlay's are smaller. */
    static LyricsStyle lyricsStyle(boolean overlay) {
        // For the main view the first size is 28, and 28 * 2 / 3 gives 18 by integer division,
        // with 12 as the third value. For the overlay, 22 gives 14 and the third value is 8.
        int primary = overlay ? 22 : 28;
        return new LyricsStyle(primary, primary * 2 / 3, overlay ? 8 : 12);
    }

    /** The stream's audio quality as the details panel shows it, or null without one. */
    static AudioQuality audioQuality(String qualityInfo) {
        // The blank check trims, but formatQuality gets the text untrimmed. A text of only spaces
        // yields null, while "  x " reaches formatQuality with its spaces.
        return qualityInfo == null || qualityInfo.trim().isEmpty() ? null : new AudioQuality(TextFormats.formatQuality(qualityInfo));
    }
}
