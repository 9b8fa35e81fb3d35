/*
 * The restart blocks of the player screens' composables (DisplayComponents): each keeps the
 * arguments of one run and, when a state that run read changes, runs the composable again with
 * them (the composer passes itself and the changed flags; bit 0 forces the run).
 */
package unnamed;

import java.util.Map;

import java.util.List;
import java.util.Map;
import kotlin.Pair;

/** Runs LoadingDots again with the arguments of its last run (its restart block). */
final class RestartLambdas implements Callback2 {
    /**
     * description and animate are the two arguments LoadingDots takes before the composer; the
     * rerun hands them back in that same order, exactly as this block was built with them.
     */
    final String description;
    final boolean animate;
    /**
     * changed is the flag word from the run that built this block, and defaults is that run's
     * defaults mask; on a rerun only the first gets bit 0 set, while the second is passed on
     * exactly as stored.
     */
    final int changed;
    final int defaults;

    RestartLambdas(String description, boolean animate, int changed, int defaults, int kind4) {
        this.description = description;
        this.animate = animate;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter named changed shadows the field of the same name, which is why the call below
     * must say this.changed; the flag word the composer passes in is never read, and only the
     * stored word is used.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // OR-ing in 1 sets bit 0, the bit that forces the run, so LoadingDots runs again even if
        // no stored argument would compare as changed; for example, a stored word of 6 (binary
        // 110) becomes 7 (111) before it goes through Composer.updateChangedFlags.
        DisplayComponents.LoadingDots(this.description, this.animate, (Composer) composer, Composer.updateChangedFlags(this.changed | 1), this.defaults);
        // A rerun yields only Kotlin's Unit singleton; a block gives back nothing more.
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs CapsuleListItem again with the arguments of its last run (its restart block). */
final class CapsuleListItemRestart implements Callback2 {
    /**
     * The fields line up one to one with CapsuleListItem's parameters, from song first to subtitle
     * last. A change to that signature must change the fields, the constructor and the call
     * together, or the rerun will no longer match the first run.
     */
    final Song song;
    final boolean playing;
    /**
     * progress, position, onClick, onLongClick, onPositioned and onAnchorPlaced keep the Action
     * objects themselves rather than results taken from them, so whatever CapsuleListItem does
     * with them on a rerun, it does with those same objects.
     */
    final Action progress;
    final List lines;
    final Action position;
    final boolean showLyrics;
    final Action onClick;
    final Action onLongClick;
    final ItemEffect effect;
    final Action onPositioned;
    /**
     * anchorState keeps a reference to the same MutableState1 the first run was given. Whatever
     * has been written into it since is what the rerun finds.
     */
    final MutableState1 anchorState;
    final Action onAnchorPlaced;
    final Song fallbackSong;
    final boolean lyricsReady;
    final String subtitle;
    /**
     * Only a flag word follows the composer here: CapsuleListItem takes no defaults mask, unlike
     * LoadingDots and ProgressRail, so nothing sits after the flags in the call.
     */
    final int changed;

    /**
     * Adjacent parameters share types: playing, showLyrics and lyricsReady are all booleans, and
     * several neighbours are Actions. Because of that, a swapped argument at a construction site
     * would still compile yet feed the rerun the wrong value.
     */
    CapsuleListItemRestart(Song song, boolean playing, Action progress, List lines, Action position, boolean showLyrics, Action onClick, Action onLongClick, ItemEffect effect, Action onPositioned, MutableState1 anchorState, Action onAnchorPlaced, Song fallbackSong, boolean lyricsReady, String subtitle, int changed) {
        this.song = song;
        this.playing = playing;
        this.progress = progress;
        this.lines = lines;
        this.position = position;
        this.showLyrics = showLyrics;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.effect = effect;
        this.onPositioned = onPositioned;
        this.anchorState = anchorState;
        this.onAnchorPlaced = onAnchorPlaced;
        this.fallbackSong = fallbackSong;
        this.lyricsReady = lyricsReady;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each stored value goes back in the position it came from, and the composer that
        // triggered the rerun is cast back to Composer before being passed on.
        DisplayComponents.CapsuleListItem(this.song, this.playing, this.progress, this.lines, this.position, this.showLyrics, this.onClick, this.onLongClick, this.effect, this.onPositioned, this.anchorState, this.onAnchorPlaced, this.fallbackSong, this.lyricsReady, this.subtitle, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs GalleryItem again with the arguments of its last run (its restart block). */
final class GalleryItemUpdater implements Callback2 {
    final LyricLine entry;
    /**
     * progress keeps the ReadOnlyState object itself, not a value read from it, so the rerun
     * passes GalleryItem the very state the first run had, holding whatever it holds at that
     * moment.
     */
    final ReadOnlyState progress;
    /**
     * primaryColor and secondaryColor are plain longs that are handed back bit for bit; nothing
     * here interprets them.
     */
    final long primaryColor;
    final long secondaryColor;
    /**
     * index is the int just before the flag word, so it must not be confused with changed when the
     * call is edited.
     */
    final int index;
    final int changed;

    GalleryItemUpdater(LyricLine entry, ReadOnlyState progress, long primaryColor, long secondaryColor, int index, int changed) {
        this.entry = entry;
        this.progress = progress;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.GalleryItem(this.entry, this.progress, this.primaryColor, this.secondaryColor, this.index, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs GalleryPage again with the arguments of its last run (its restart block). */
final class GalleryPageUpdater implements Callback2 {
    /**
     * The fields follow GalleryPage's parameter order, from track to isScrolling, and the call
     * relies on that order. Several runs of one type sit side by side, such as showHeader with
     * isCurrentPage, and the three Action4 fields onAction, onTap and onExit.
     */
    final Song track;
    final List list;
    final int index;
    /**
     * animState is kept as a state object, so the rerun sees its value at rerun time. durationMs,
     * by contrast, is the number captured when this block was built.
     */
    final ReadOnlyState animState;
    final long durationMs;
    final boolean isTransitioning;
    final GalleryConfig config;
    final int selectedIndex;
    final boolean showHeader;
    final boolean isCurrentPage;
    final Callback3 clipShape;
    final Action4 onAction;
    final Action4 onTap;
    final String label;
    final String remark;
    final boolean showLabel;
    /**
     * valueCallback and shiftDp are kept as the objects given; the rerun neither calls nor reads
     * them itself and only passes them to GalleryPage.
     */
    final ValueCallback valueCallback;
    final InputMethodState shiftDp;
    final boolean isActive;
    final Action4 onExit;
    final boolean isScrolling;
    final int changed;

    GalleryPageUpdater(Song track, List list, int index, ReadOnlyState animState, long durationMs, boolean isTransitioning, GalleryConfig config, int selectedIndex, boolean showHeader, boolean isCurrentPage, Callback3 clipShape, Action4 onAction, Action4 onTap, String label, String remark, boolean showLabel, ValueCallback valueCallback, InputMethodState shiftDp, boolean isActive, Action4 onExit, boolean isScrolling, int changed) {
        this.track = track;
        this.list = list;
        this.index = index;
        this.animState = animState;
        this.durationMs = durationMs;
        this.isTransitioning = isTransitioning;
        this.config = config;
        this.selectedIndex = selectedIndex;
        this.showHeader = showHeader;
        this.isCurrentPage = isCurrentPage;
        this.clipShape = clipShape;
        this.onAction = onAction;
        this.onTap = onTap;
        this.label = label;
        this.remark = remark;
        this.showLabel = showLabel;
        this.valueCallback = valueCallback;
        this.shiftDp = shiftDp;
        this.isActive = isActive;
        this.onExit = onExit;
        this.isScrolling = isScrolling;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // As in every block of this file, only the stored flags gain bit 0, and the incoming flags
        // are left unread.
        DisplayComponents.GalleryPage(this.track, this.list, this.index, this.animState, this.durationMs, this.isTransitioning, this.config, this.selectedIndex, this.showHeader, this.isCurrentPage, this.clipShape, this.onAction, this.onTap, this.label, this.remark, this.showLabel, this.valueCallback, this.shiftDp, this.isActive, this.onExit, this.isScrolling, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs AmbienceBackground again with the arguments of its last run (its restart block). */
final class AmbienceUpdater implements Callback2 {
    /**
     * track and the two scale floats are the values of the first run. primaryScale comes before
     * secondaryScale in both the constructor and the call, and since both are floats, swapping
     * them would compile silently.
     */
    final Song track;
    final float primaryScale;
    final float secondaryScale;
    /**
     * modifier is the same Modifier object the first run received, so the rerun applies an
     * identical modifier chain.
     */
    final Modifier modifier;
    final int changed;

    AmbienceUpdater(Song track, float primaryScale, float secondaryScale, Modifier modifier, int changed) {
        this.track = track;
        this.primaryScale = primaryScale;
        this.secondaryScale = secondaryScale;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.AmbienceBackground(this.track, this.primaryScale, this.secondaryScale, this.modifier, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs DurationText again with the arguments of its last run (its restart block). */
final class DurationTextUpdater implements Callback2 {
    /**
     * position is a state object read afresh at rerun time, while durationMs and isPlaying are
     * fixed at construction. A rerun of this block therefore always passes the duration and
     * playing flag it was built with.
     */
    final ReadOnlyState position;
    final long durationMs;
    final boolean isPlaying;
    final int changed;

    DurationTextUpdater(ReadOnlyState position, long durationMs, boolean isPlaying, int changed) {
        this.position = position;
        this.durationMs = durationMs;
        this.isPlaying = isPlaying;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.DurationText(this.position, this.durationMs, this.isPlaying, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs applyWindowEffects again with the arguments of its last run (its restart block). */
final class WindowEffectsCall implements Callback2 {
    /**
     * The four booleans active, expanded, seekControlsEnabled and keepScreenOn share one type, so
     * only their order ties each one to the matching applyWindowEffects parameter; reordering them
     * in the constructor would compile and quietly pass the wrong switches.
     */
    final boolean active;
    final boolean expanded;
    final boolean seekControlsEnabled;
    final boolean keepScreenOn;
    /**
     * seekAction is kept as the Action object, not a result of calling it, so the rerun hands
     * applyWindowEffects that same action.
     */
    final Action seekAction;
    final int changed;

    WindowEffectsCall(boolean active, boolean expanded, boolean seekControlsEnabled, boolean keepScreenOn, Action seekAction, int changed) {
        this.active = active;
        this.expanded = expanded;
        this.seekControlsEnabled = seekControlsEnabled;
        this.keepScreenOn = keepScreenOn;
        this.seekAction = seekAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The call names no return value: applyWindowEffects is run for its effects, and the block
        // still returns Unit.
        DisplayComponents.applyWindowEffects(this.active, this.expanded, this.seekControlsEnabled, this.keepScreenOn, this.seekAction, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs ProgressRail again with the arguments of its last run (its restart block). */
final class ProgressRailCall implements Callback2 {
    /**
     * progress is an Action, not a state, and it is passed back uncalled. activeState and playing
     * are booleans captured at construction.
     */
    final Action progress;
    final boolean activeState;
    final boolean playing;
    final Modifier modifier;
    final Action onSeekFinished;
    final int changed;
    /**
     * defaults travels after the flag word, matching ProgressRail's trailing parameter; like
     * LoadingDots, it is passed through unchanged while only the flags get bit 0.
     */
    final int defaults;

    ProgressRailCall(Action progress, boolean activeState, boolean playing, Modifier modifier, Action onSeekFinished, int changed, int defaults) {
        this.progress = progress;
        this.activeState = activeState;
        this.playing = playing;
        this.modifier = modifier;
        this.onSeekFinished = onSeekFinished;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.ProgressRail(this.progress, this.activeState, this.playing, this.modifier, this.onSeekFinished, (Composer) composer, Composer.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs LyricRow again with the arguments of its last run (its restart block). */
final class LyricRowCall implements Callback2 {
    /**
     * Many of these fields are ints (distance, index, previousCurrentIndex, nextCurrentIndex and
     * horizontalArrangementReverse), and both lyricItem and nextItem are TimeMarkers. Their
     * positions in the constructor and the call must therefore match LyricRow's parameters
     * exactly, since the compiler cannot catch a swap between them.
     */
    final LyricLine item;
    final int distance;
    final int index;
    /**
     * alpha is held as a ReadOnlyState, so the rerun gets the state itself rather than a snapshot
     * of its value.
     */
    final ReadOnlyState alpha;
    final int previousCurrentIndex;
    final int nextCurrentIndex;
    final int horizontalArrangementReverse;
    final boolean showTranslation;
    final boolean previousItem;
    final TimeMarker lyricItem;
    final TimeMarker nextItem;
    final int changed;

    LyricRowCall(LyricLine item, int distance, int index, ReadOnlyState alpha, int previousCurrentIndex, int nextCurrentIndex, int horizontalArrangementReverse, boolean showTranslation, boolean previousItem, TimeMarker lyricItem, TimeMarker nextItem, int changed) {
        this.item = item;
        this.distance = distance;
        this.index = index;
        this.alpha = alpha;
        this.previousCurrentIndex = previousCurrentIndex;
        this.nextCurrentIndex = nextCurrentIndex;
        this.horizontalArrangementReverse = horizontalArrangementReverse;
        this.showTranslation = showTranslation;
        this.previousItem = previousItem;
        this.lyricItem = lyricItem;
        this.nextItem = nextItem;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.LyricRow(this.item, this.distance, this.index, this.alpha, this.previousCurrentIndex, this.nextCurrentIndex, this.horizontalArrangementReverse, this.showTranslation, this.previousItem, this.lyricItem, this.nextItem, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs immersiveLyricsPanel again with the arguments of its last run (its restart block). */
final class ImmersiveLyricsPanelRestart implements Callback2 {
    /**
     * The fields follow immersiveLyricsPanel's parameter list, from song to alphaList, and the
     * call below keeps the same order.
     */
    final Song song;
    final List queue;
    final LyricsState currentIndex;
    final boolean isLoading;
    final ReadOnlyState lyrics;
    final ReadOnlyState isPlaying;
    /**
     * progress is a long and duration is an int, both fixed when the block is built; isPlaying and
     * lyrics, by contrast, are states that the rerun passes as objects.
     */
    final long progress;
    final int duration;
    final SizeSpec onAcknowledge;
    final boolean repeatMode;
    final boolean butterReady;
    final PlaybackStatus immersive;
    final int showBar;
    final boolean shuffleEnabled;
    final boolean focusMode;
    /**
     * statusCallback, onBack, excitorList, onSeek and fontSizeScale are callback objects handed
     * back unchanged, none of them called here.
     */
    final Callback3 statusCallback;
    final Action onBack;
    final Action excitorList;
    final String currenttext;
    final String title;
    final boolean animateText;
    final ComposableFunction onSeek;
    final InputMethodState imageBmp;
    final boolean isDarkBackground;
    final Action fontSizeScale;
    final boolean alphaList;
    final int changed;

    /**
     * The many same-typed neighbours (repeatMode, butterReady, shuffleEnabled and focusMode; or
     * currenttext and title) make argument order the only guard against a mix-up at a construction
     * site.
     */
    ImmersiveLyricsPanelRestart(Song song, List queue, LyricsState currentIndex, boolean isLoading, ReadOnlyState lyrics, ReadOnlyState isPlaying, long progress, int duration, SizeSpec onAcknowledge, boolean repeatMode, boolean butterReady, PlaybackStatus immersive, int showBar, boolean shuffleEnabled, boolean focusMode, Callback3 statusCallback, Action onBack, Action excitorList, String currenttext, String title, boolean animateText, ComposableFunction onSeek, InputMethodState imageBmp, boolean isDarkBackground, Action fontSizeScale, boolean alphaList, int changed) {
        this.song = song;
        this.queue = queue;
        this.currentIndex = currentIndex;
        this.isLoading = isLoading;
        this.lyrics = lyrics;
        this.isPlaying = isPlaying;
        this.progress = progress;
        this.duration = duration;
        this.onAcknowledge = onAcknowledge;
        this.repeatMode = repeatMode;
        this.butterReady = butterReady;
        this.immersive = immersive;
        this.showBar = showBar;
        this.shuffleEnabled = shuffleEnabled;
        this.focusMode = focusMode;
        this.statusCallback = statusCallback;
        this.onBack = onBack;
        this.excitorList = excitorList;
        this.currenttext = currenttext;
        this.title = title;
        this.animateText = animateText;
        this.onSeek = onSeek;
        this.imageBmp = imageBmp;
        this.isDarkBackground = isDarkBackground;
        this.fontSizeScale = fontSizeScale;
        this.alphaList = alphaList;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.immersiveLyricsPanel(this.song, this.queue, this.currentIndex, this.isLoading, this.lyrics, this.isPlaying, this.progress, this.duration, this.onAcknowledge, this.repeatMode, this.butterReady, this.immersive, this.showBar, this.shuffleEnabled, this.focusMode, this.statusCallback, this.onBack, this.excitorList, this.currenttext, this.title, this.animateText, this.onSeek, this.imageBmp, this.isDarkBackground, this.fontSizeScale, this.alphaList, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs drawProgressBar again with the arguments of its last run (its restart block). */
final class ProgressLambda implements Callback2 {
    /**
     * Here the flag word is stored as changedFlags rather than changed, so no parameter shadows it
     * and the call can use the field name either way.
     */
    final TimeGap timeGap;
    final ReadOnlyState readOnlyState;
    /**
     * textSize and lineSize are both ints, with textSize first; the call passes them in that same
     * order to drawProgressBar.
     */
    final int textSize;
    final int lineSize;
    final boolean emphasized;
    final int changedFlags;

    ProgressLambda(TimeGap timeGap, ReadOnlyState readOnlyState, int textSize, int lineSize, boolean emphasized, int changedFlags) {
        this.timeGap = timeGap;
        this.readOnlyState = readOnlyState;
        this.textSize = textSize;
        this.lineSize = lineSize;
        this.emphasized = emphasized;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changedFlags | 1 sets bit 0 in the same way as the other blocks, which forces the run of
        // drawProgressBar with the captured timeGap, state, sizes and emphasized flag.
        DisplayComponents.drawProgressBar(this.timeGap, this.readOnlyState, this.textSize, this.lineSize, this.emphasized, (Composer) composer, Composer.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs ShiftedCard again with the arguments of its last run (its restart block). */
final class ShiftedCardRestart implements Callback2 {
    /**
     * title and description are both Strings in that order, color is a long passed through
     * untouched, and offset keeps the InputMethodState object the first run received.
     */
    final String title;
    final String description;
    final long color;
    final boolean clickEnabled;
    final InputMethodState offset;
    /**
     * onClick is stored as the Action given, so the rerun passes the same click action, and
     * clickEnabled is the boolean captured beside it.
     */
    final Action onClick;
    final int changed;

    ShiftedCardRestart(String title, String description, long color, boolean clickEnabled, InputMethodState offset, Action onClick, int changed) {
        this.title = title;
        this.description = description;
        this.color = color;
        this.clickEnabled = clickEnabled;
        this.offset = offset;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DisplayComponents.ShiftedCard(this.title, this.description, this.color, this.clickEnabled, this.offset, this.onClick, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs SettingsContent again with the arguments of its last run (its restart block). */
final class SettingsContentRestarter implements Callback2 {
    /**
     * These fields mirror SettingsContent's long parameter list in order, from track to dismiss.
     * The runs of Strings, booleans, ValueCallbacks and Actions mean a misplaced argument would
     * still compile, so any change to SettingsContent's signature has to be copied here field by
     * field, in the constructor and in the call.
     */
    final Song track;
    final String focusedLine;
    final String currentTime;
    final String currentQuality;
    final String currentProgress;
    final String selectedQuality;
    final MusicSource musicSource;
    final List qualityOptions;
    final List sourceType;
    final boolean playlistVisible;
    final String viewportHeight;
    final String sourceLabel;
    final EntryRecord viewportWidth;
    final boolean thinHeight;
    final boolean useDarkIcons;
    final boolean text;
    final boolean darkTheme;
    final boolean wide;
    final ValueCallback onSelect;
    final String dynamicColors;
    final boolean name;
    /**
     * contentCount is the one long among the values and providerCount is a LyricsState; both go
     * back as they were captured.
     */
    final long contentCount;
    final boolean y;
    final String titleText;
    final String artistText;
    final String highlightLine;
    final boolean durationMs;
    final boolean showTranslations;
    final boolean showConflationId;
    final LyricsState providerCount;
    /**
     * showTitle keeps the same Map reference the first run was given, so any entries changed in
     * that map since are what the rerun passes on.
     */
    final Map showTitle;
    /**
     * From onBack onward, the fields are the sheet's callbacks, kept as objects and passed back
     * uncalled, alternating between Action and ValueCallback types.
     */
    final Action onBack;
    final ValueCallback onClose;
    final ValueCallback currentPos;
    final ValueCallback onRefresh;
    final Action onSourceChange;
    final Action onShowSheet;
    final Action isThinHeight;
    final Action onPlayPause;
    final Action isPlaying;
    final ValueCallback banState;
    final ValueCallback isOverflowVisible;
    final ValueCallback onPlayFromQueue;
    final Action secondaryAction;
    final ValueCallback keyCallback;
    final Action radioAction;
    final String dismiss;
    final int changed;

    SettingsContentRestarter(Song track, String focusedLine, String currentTime, String currentQuality, String currentProgress, String selectedQuality, MusicSource musicSource, List qualityOptions, List sourceType, boolean playlistVisible, String viewportHeight, String sourceLabel, EntryRecord viewportWidth, boolean thinHeight, boolean useDarkIcons, boolean text, boolean darkTheme, boolean wide, ValueCallback onSelect, String dynamicColors, boolean name, long contentCount, boolean y, String titleText, String artistText, String highlightLine, boolean durationMs, boolean showTranslations, boolean showConflationId, LyricsState providerCount, Map showTitle, Action onBack, ValueCallback onClose, ValueCallback currentPos, ValueCallback onRefresh, Action onSourceChange, Action onShowSheet, Action isThinHeight, Action onPlayPause, Action isPlaying, ValueCallback banState, ValueCallback isOverflowVisible, ValueCallback onPlayFromQueue, Action secondaryAction, ValueCallback keyCallback, Action radioAction, String dismiss, int changed) {
        this.track = track;
        this.focusedLine = focusedLine;
        this.currentTime = currentTime;
        this.currentQuality = currentQuality;
        this.currentProgress = currentProgress;
        this.selectedQuality = selectedQuality;
        this.musicSource = musicSource;
        this.qualityOptions = qualityOptions;
        this.sourceType = sourceType;
        this.playlistVisible = playlistVisible;
        this.viewportHeight = viewportHeight;
        this.sourceLabel = sourceLabel;
        this.viewportWidth = viewportWidth;
        this.thinHeight = thinHeight;
        this.useDarkIcons = useDarkIcons;
        this.text = text;
        this.darkTheme = darkTheme;
        this.wide = wide;
        this.onSelect = onSelect;
        this.dynamicColors = dynamicColors;
        this.name = name;
        this.contentCount = contentCount;
        this.y = y;
        this.titleText = titleText;
        this.artistText = artistText;
        this.highlightLine = highlightLine;
        this.durationMs = durationMs;
        this.showTranslations = showTranslations;
        this.showConflationId = showConflationId;
        this.providerCount = providerCount;
        this.showTitle = showTitle;
        this.onBack = onBack;
        this.onClose = onClose;
        this.currentPos = currentPos;
        this.onRefresh = onRefresh;
        this.onSourceChange = onSourceChange;
        this.onShowSheet = onShowSheet;
        this.isThinHeight = isThinHeight;
        this.onPlayPause = onPlayPause;
        this.isPlaying = isPlaying;
        this.banState = banState;
        this.isOverflowVisible = isOverflowVisible;
        this.onPlayFromQueue = onPlayFromQueue;
        this.secondaryAction = secondaryAction;
        this.keyCallback = keyCallback;
        this.radioAction = radioAction;
        this.dismiss = dismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The call passes every field in declaration order and then the composer and the flag word
        // with bit 0 set, so the settings sheet runs again with exactly the inputs of its last
        // run.
        DisplayComponents.SettingsContent(this.track, this.focusedLine, this.currentTime, this.currentQuality, this.currentProgress, this.selectedQuality, this.musicSource, this.qualityOptions, this.sourceType, this.playlistVisible, this.viewportHeight, this.sourceLabel, this.viewportWidth, this.thinHeight, this.useDarkIcons, this.text, this.darkTheme, this.wide, this.onSelect, this.dynamicColors, this.name, this.contentCount, this.y, this.titleText, this.artistText, this.highlightLine, this.durationMs, this.showTranslations, this.showConflationId, this.providerCount, this.showTitle, this.onBack, this.onClose, this.currentPos, this.onRefresh, this.onSourceChange, this.onShowSheet, this.isThinHeight, this.onPlayPause, this.isPlaying, this.banState, this.isOverflowVisible, this.onPlayFromQueue, this.secondaryAction, this.keyCallback, this.radioAction, this.dismiss, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Runs SongCoverGlow again with the arguments of its last run (its restart block). */
final class SongCoverGlowRestart implements Callback2 {
    /**
     * currentTrack and modifier are the only arguments SongCoverGlow takes before the composer;
     * they are kept as given.
     */
    final Song currentTrack;
    final Modifier modifier;
    final int changed;

    SongCoverGlowRestart(Song currentTrack, Modifier modifier, int changed, int kind) {
        this.currentTrack = currentTrack;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The rerun passes the stored track and modifier, then the composer and the flags with bit
        // 0 set, with no defaults mask after them.
        DisplayComponents.SongCoverGlow(this.currentTrack, this.modifier, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
