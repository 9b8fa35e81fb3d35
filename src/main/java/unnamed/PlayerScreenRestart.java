/*
 * The now-playing screen's restart block (PlayerScreenKt.PlayerScreen): composes the screen again
 * from the arguments of its last call when a state it read changes.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holds each argument of one screen call apart from the composer, along with that call's change
 * flags. Invoke replays them as a two-argument Kotlin function: it receives a composer and ignores
 * the second value.
 */
final class PlayerScreenRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fields are final and set once in the constructor, so each replay passes the same references
     * and values. A later change to song or to any other argument does not reach a replay made by
     * this instance.
     */
    final Song song;
    /**
     * Raw List, as are relatedSongs and queue, so element types are not checked at this layer.
     * Whatever the caller passed is handed on unchanged.
     */
    final List lyricLines;
    final LyricsState lyricsState;
    final Action onToggle;
    /**
     * Kept as a long and passed on as is. This class does no range check, so zero or a negative
     * value reaches the screen unchanged.
     */
    final long durationMs;
    final boolean isPlaying;
    final EntryRecord playMode;
    final boolean compactLayout;
    final String title;
    /**
     * title and titleOverride are both Strings, and nothing here rules out null for either. Only
     * their position in the call to PlayerScreen tells them apart.
     */
    final String titleOverride;
    final int textSizeIndex;
    /**
     * An int passed through unchecked, so a value outside the queue's size is not caught here.
     */
    final int queueIndex;
    final PlaybackStatus status;
    final String statusText;
    final String qualityInfo;
    final boolean seekSupported;
    final boolean focusControls;
    final boolean resolvingMv;
    final String hintText;
    final boolean menuOpen;
    final boolean queueOpen;
    final Action onRefreshPosition;
    final Action onAutoAction;
    final Action onPrevious;
    final Action onNext;
    final Action onSeekBack;
    final Action onSeekForward;
    final Action onOpenQueue;
    final Action onOpenLyrics;
    final Action onOpenMenu;
    final Action onFavorite;
    final ValueCallback onTextSizeChange;
    final Action onDismiss;
    final Action onClose;
    final boolean repeatEnabled;
    final boolean shuffleEnabled;
    final boolean favorite;
    final ValueCallback onSeekTo;
    final SuspendFunction loadDetails;
    final Action onOpenArtist;
    final Action onOpenAlbum;
    final Action onSwitchSource;
    final List relatedSongs;
    final List queue;
    final boolean queueLoading;
    final String lyricSource;
    final String lyricProvider;
    final ValueCallback onLyricSourceChange;
    final String fontName;
    final ValueCallback onFontChange;
    final boolean showTranslation;
    final ValueCallback onTranslationToggle;
    final boolean karaokeMode;
    final ValueCallback onKaraokeToggle;
    final String backgroundStyle;
    final String coverStyle;
    final String accentColor;
    final boolean blurBackground;
    final boolean showSpectrum;
    final boolean showClock;
    /**
     * Raw Map held by reference only. If the caller mutates it later, a replay sees the mutated
     * contents rather than what the map held at construction.
     */
    final Map settings;
    final Action onOpenSettings;
    final ValueCallback onSettingChange;
    /**
     * A long that may be zero or negative; no clamping happens before it is handed on.
     */
    final long lyricOffsetMs;
    final boolean isActive;
    final ValueCallback onLyricOffsetChange;
    /**
     * Second Song alongside song. Both go to the screen in their own positions, and this class
     * never compares them.
     */
    final Song displaySong;
    final String pendingMvUrl;
    final Action onPendingMvHandled;
    final boolean showDebugInfo;
    final int autoActionCode;
    final String autoActionArg;
    /**
     * Change bits from the original call. They are stored unmodified, and the low bit is set only
     * on the value computed in invoke.
     */
    final int changedFlags;

    /**
     * Takes the arguments in the same order PlayerScreen declares them. Each one is stored without
     * checks or copies, so nulls, empty lists and empty strings are kept exactly as given.
     */
    PlayerScreenRestart(Song song, List lyricLines, LyricsState lyricsState, Action onToggle, long durationMs,
            boolean isPlaying, EntryRecord playMode, boolean compactLayout, String title, String titleOverride,
            int textSizeIndex, int queueIndex, PlaybackStatus status, String statusText, String qualityInfo,
            boolean seekSupported, boolean focusControls, boolean resolvingMv, String hintText, boolean menuOpen,
            boolean queueOpen, Action onRefreshPosition, Action onAutoAction, Action onPrevious, Action onNext,
            Action onSeekBack, Action onSeekForward, Action onOpenQueue, Action onOpenLyrics, Action onOpenMenu,
            Action onFavorite, ValueCallback onTextSizeChange, Action onDismiss, Action onClose, boolean repeatEnabled,
            boolean shuffleEnabled, boolean favorite, ValueCallback onSeekTo, SuspendFunction loadDetails, Action onOpenArtist,
            Action onOpenAlbum, Action onSwitchSource, List relatedSongs, List queue, boolean queueLoading,
            String lyricSource, String lyricProvider, ValueCallback onLyricSourceChange, String fontName, ValueCallback onFontChange,
            boolean showTranslation, ValueCallback onTranslationToggle, boolean karaokeMode, ValueCallback onKaraokeToggle, String backgroundStyle,
            String coverStyle, String accentColor, boolean blurBackground, boolean showSpectrum, boolean showClock,
            Map settings, Action onOpenSettings, ValueCallback onSettingChange, long lyricOffsetMs, boolean isActive,
            ValueCallback onLyricOffsetChange, Song displaySong, String pendingMvUrl, Action onPendingMvHandled, boolean showDebugInfo,
            int autoActionCode, String autoActionArg,
            int changedFlags) {
        // Each assignment copies only a reference or a primitive. No argument is validated or
        // defensively copied before it is stored.
        this.song = song;
        this.lyricLines = lyricLines;
        this.lyricsState = lyricsState;
        this.onToggle = onToggle;
        this.durationMs = durationMs;
        this.isPlaying = isPlaying;
        this.playMode = playMode;
        this.compactLayout = compactLayout;
        this.title = title;
        this.titleOverride = titleOverride;
        this.textSizeIndex = textSizeIndex;
        this.queueIndex = queueIndex;
        this.status = status;
        this.statusText = statusText;
        this.qualityInfo = qualityInfo;
        this.seekSupported = seekSupported;
        this.focusControls = focusControls;
        this.resolvingMv = resolvingMv;
        this.hintText = hintText;
        this.menuOpen = menuOpen;
        this.queueOpen = queueOpen;
        this.onRefreshPosition = onRefreshPosition;
        this.onAutoAction = onAutoAction;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.onOpenQueue = onOpenQueue;
        this.onOpenLyrics = onOpenLyrics;
        this.onOpenMenu = onOpenMenu;
        this.onFavorite = onFavorite;
        this.onTextSizeChange = onTextSizeChange;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.repeatEnabled = repeatEnabled;
        this.shuffleEnabled = shuffleEnabled;
        this.favorite = favorite;
        this.onSeekTo = onSeekTo;
        this.loadDetails = loadDetails;
        this.onOpenArtist = onOpenArtist;
        this.onOpenAlbum = onOpenAlbum;
        this.onSwitchSource = onSwitchSource;
        this.relatedSongs = relatedSongs;
        this.queue = queue;
        this.queueLoading = queueLoading;
        this.lyricSource = lyricSource;
        this.lyricProvider = lyricProvider;
        this.onLyricSourceChange = onLyricSourceChange;
        this.fontName = fontName;
        this.onFontChange = onFontChange;
        this.showTranslation = showTranslation;
        this.onTranslationToggle = onTranslationToggle;
        this.karaokeMode = karaokeMode;
        this.onKaraokeToggle = onKaraokeToggle;
        this.backgroundStyle = backgroundStyle;
        this.coverStyle = coverStyle;
        this.accentColor = accentColor;
        this.blurBackground = blurBackground;
        this.showSpectrum = showSpectrum;
        this.showClock = showClock;
        this.settings = settings;
        this.onOpenSettings = onOpenSettings;
        this.onSettingChange = onSettingChange;
        this.lyricOffsetMs = lyricOffsetMs;
        this.isActive = isActive;
        this.onLyricOffsetChange = onLyricOffsetChange;
        this.displaySong = displaySong;
        this.pendingMvUrl = pendingMvUrl;
        this.onPendingMvHandled = onPendingMvHandled;
        this.showDebugInfo = showDebugInfo;
        this.autoActionCode = autoActionCode;
        this.autoActionArg = autoActionArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is ignored. The flags used are always the stored changedFlags with bit
     * 0 set, whatever the caller passes in that position.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Arguments are matched to PlayerScreen by position only. Many neighbours share a type,
        // such as onPrevious and onNext, showSpectrum and showClock, or song and displaySong, so
        // swapping two of them would still compile but pass the wrong value. The composer cast
        // throws ClassCastException if the first argument is not a Composer. The OR with 1 is
        // computed on each call: stored flags 6 give 7, and 7 stays 7, so repeated replays pass
        // the same value.
        PlayerScreenKt.PlayerScreen(song, lyricLines, lyricsState, onToggle, durationMs, isPlaying,
                playMode, compactLayout, title, titleOverride, textSizeIndex, queueIndex,
                status, statusText, qualityInfo, seekSupported, focusControls, resolvingMv,
                hintText, menuOpen, queueOpen, onRefreshPosition, onAutoAction, onPrevious,
                onNext, onSeekBack, onSeekForward, onOpenQueue, onOpenLyrics, onOpenMenu,
                onFavorite, onTextSizeChange, onDismiss, onClose, repeatEnabled, shuffleEnabled,
                favorite, onSeekTo, loadDetails, onOpenArtist, onOpenAlbum, onSwitchSource,
                relatedSongs, queue, queueLoading, lyricSource, lyricProvider, onLyricSourceChange,
                fontName, onFontChange, showTranslation, onTranslationToggle, karaokeMode, onKaraokeToggle,
                backgroundStyle, coverStyle, accentColor, blurBackground, showSpectrum, showClock,
                settings, onOpenSettings, onSettingChange, lyricOffsetMs, isActive, onLyricOffsetChange,
                displaySong, pendingMvUrl, onPendingMvHandled, showDebugInfo, autoActionCode, autoActionArg,
                (Composer) composer, changedFlags | 1);
        // Returns Kotlin's Unit singleton. As a Function2 implemented in Java, invoke must return
        // an object, and Unit is the value Kotlin callers expect from a function with no result.
        return kotlin.Unit.INSTANCE;
    }
}
