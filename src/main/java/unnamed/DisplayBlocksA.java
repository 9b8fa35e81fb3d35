/*
 * The function objects of the player screen's upper half (DisplayComponents: the player content,
 * its header, cover, progress bar, control rows, gallery page and window effects) that the screen
 * remembers and hands to modifiers, focus, key and click handling and composable slots. Each piece
 * of that file named them its own way, with a kind number where one name stands for several
 * bodies. Layer and draw blocks keep their inputs and draw nothing: the toolkit stand-in has no
 * canvas. Key, focus and click blocks do what the screen asks of them.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.Window;
import java.util.List;
import kotlin.Unit;

/** A graphics-layer block that fades by an alpha state (header 8, bottom column 7, H4's half 1). */
final class AlphaLayer implements ValueCallback, ComposableFunction {
    final ReadOnlyState alpha;
    final Object entrance;
    final int kind;

    AlphaLayer(ReadOnlyState alpha, int kind) {
        this(alpha, null, kind);
    }

    AlphaLayer(ReadOnlyState alpha, Object entrance, int kind) {
        this.alpha = alpha;
        this.entrance = entrance;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** A graphics-layer block driven by an animator: 10 the lyrics beside the cover, 12 the dim scrim. */
final class AnimatedLayer implements ValueCallback {
    final FloatAnimator animator;
    final int kind;

    AnimatedLayer(FloatAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** The blurred backdrop image's layer (kind 10). */
final class CoverBlurLayer implements ValueCallback {
    final int kind;

    CoverBlurLayer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** The cover's layer: its place and size follow the cover animator. */
final class CoverTransform implements ValueCallback {
    final FloatAnimator animator;
    final float maxWidth;
    final float coverX;
    final float maxHeight;
    final ValueState size;
    final ValueState top;

    CoverTransform(FloatAnimator animator, float maxWidth, float coverX, float maxHeight, ValueState size, ValueState top) {
        this.animator = animator;
        this.maxWidth = maxWidth;
        this.coverX = coverX;
        this.maxHeight = maxHeight;
        this.size = size;
        this.top = top;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** Clicking the cover swings the cover animator between its two ends (0 lyrics beside, 1 cover large). */
final class CoverClick implements Action {
    final int kind;
    final FloatAnimator animator;

    CoverClick(int kind, FloatAnimator animator) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public Object invoke() {
        AnimationState state = (AnimationState) animator;
        float now = ((Number) state.getValue()).floatValue();
        state.current.state.setValue(now < 0.5F ? 1.0F : 0.0F);
        state.target.setValue(state.current.state.getValue());
        return Unit.INSTANCE;
    }
}

/**
 * A click that runs its action: 9 the MV button, 7 the artist link, 8 the album link; 4 and 5 (the
 * play button and a round button of H4's half) also count the press on the scale animator.
 */
final class ClickAction implements Action, ValueCallback {
    final Action onClick;
    final boolean animationsEnabled;
    final PerformanceMode mode;
    final LaunchScope scope;
    final FloatAnimatable scale;
    final int kind;
    /** Kind 3 (a choice menu's OptionListContent): the menu's measured size goes here. */
    MutableState size;

    ClickAction(Action onClick, int kind) {
        this(false, null, null, onClick, null, kind);
    }

    ClickAction(int kind, MutableState size) {
        this(false, null, null, null, null, kind);
        this.size = size;
    }

    @Override
    public Object invoke(Object measured) {
        size.setValue(measured);
        return Unit.INSTANCE;
    }

    /** The QR login section's leaving (2, PlaylistComposables): its action, whatever the status. */
    ClickAction(Action onClick, Object status, int kind) {
        this(false, null, null, onClick, null, kind);
    }

    ClickAction(boolean animationsEnabled, PerformanceMode mode, LaunchScope scope, Action onClick, FloatAnimatable scale, int kind) {
        this.animationsEnabled = animationsEnabled;
        this.mode = mode;
        this.scope = scope;
        this.onClick = onClick;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** Focus exits of a header button (7 the MV button, 6 the gallery button) and of the like button (8): DOWN goes to the progress bar. */
final class FocusNavigation implements ValueCallback {
    final Callback3 progressFocus;
    final Callback3 immersionFocus;
    final int kind;

    FocusNavigation(Callback3 progressFocus, Callback3 immersionFocus, int kind) {
        this.progressFocus = progressFocus;
        this.immersionFocus = immersionFocus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object options) {
        if (options instanceof FocusOptions) {
            ((FocusOptions) options).setCanFocus(true);
        }
        return Unit.INSTANCE;
    }
}

/** Focus exits of the immersion button: to the MV button when there is one, else the gallery button. */
final class ImmersionNavigation implements ValueCallback {
    final FocusTarget progressFocus;
    final boolean hasMv;
    final FocusTarget mvFocus;
    final FocusTarget galleryFocus;

    ImmersionNavigation(FocusTarget progressFocus, boolean hasMv, FocusTarget mvFocus, FocusTarget galleryFocus) {
        this.progressFocus = progressFocus;
        this.hasMv = hasMv;
        this.mvFocus = mvFocus;
        this.galleryFocus = galleryFocus;
    }

    @Override
    public Object invoke(Object options) {
        if (options instanceof FocusOptions) {
            ((FocusOptions) options).setCanFocus(true);
        }
        return Unit.INSTANCE;
    }
}

/**
 * Called when a control takes the focus: the control's number (13 gallery, 14 MV, 15 immersion)
 * becomes the last focused and the focused control, which the status hint and DOWN/UP read.
 */
final class FocusTracker implements Action {
    final MutableValueState lastFocusState;
    final MutableValueState focusedControlState;
    final int kind;

    FocusTracker(MutableValueState lastFocusState, MutableValueState focusedControlState, int kind) {
        this.lastFocusState = lastFocusState;
        this.focusedControlState = focusedControlState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        lastFocusState.setValue(kind);
        focusedControlState.setValue(kind);
        return Unit.INSTANCE;
    }
}

/** The like button (HeartToggleContent) took the focus: it (1) becomes the focused control; rebuilt when the song's favourite state changes. */
final class ToggleStateAction implements Action {
    final boolean favorite;
    final MutableState focusedControlState;
    final int kind;

    ToggleStateAction(boolean favorite, MutableState focusedControlState, int kind) {
        this.favorite = favorite;
        this.focusedControlState = focusedControlState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        focusedControlState.setValue(1);
        return Unit.INSTANCE;
    }
}

/** Closing the details panel: hidden, no section, and the focus goes back where it came from. */
final class DetailsDismiss implements ValueCallback {
    final MutableValueState returnFocusState;
    final MutableValueState detailsVisibleState;
    final MutableValueState detailsSectionState;
    final int kind;

    DetailsDismiss(MutableValueState returnFocusState, MutableValueState detailsVisibleState, MutableValueState detailsSectionState, int kind) {
        this.returnFocusState = returnFocusState;
        this.detailsVisibleState = detailsVisibleState;
        this.detailsSectionState = detailsSectionState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object reason) {
        detailsVisibleState.setValue(Boolean.FALSE);
        detailsSectionState.setValue(null);
        Object target = returnFocusState.getValue();
        if (target instanceof FocusTarget) {
            ((FocusTarget) target).requestFocus();
        }
        return Unit.INSTANCE;
    }
}

/** The details panel's track action (kind 26): runs the caller's action for the track. */
final class TrackActionClick implements Action {
    final SuspendBlock onTrackAction;
    final Song track;
    final FocusTarget detailsFocus;
    final int kind;

    TrackActionClick(SuspendBlock onTrackAction, Song track, FocusTarget detailsFocus, int kind) {
        this.onTrackAction = onTrackAction;
        this.track = track;
        this.detailsFocus = detailsFocus;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Invoke.call1(onTrackAction, track);
        return Unit.INSTANCE;
    }
}

/** Reads its state's current value (7: the gallery line's progress). */
final class StateValueLambda implements Action4 {
    final ReadOnlyState state;
    final int kind;

    StateValueLambda(ReadOnlyState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}

/**
 * Semantics of the lyric block (kind 7): a button whose click state follows active; of the home's
 * hero card (kind 2, MusicInfoCard): a button described by its song's title, or by its prompt.
 */
final class ToggleHandler implements UnaryCallback {
    final int kind;
    final boolean active;
    final Song song;

    ToggleHandler(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
        this.song = null;
    }

    ToggleHandler(Song song, boolean active, int kind) {
        this.kind = kind;
        this.active = active;
        this.song = song;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.ROLE, "Button");
        if (kind == 2) {
            SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION,
                    song != null ? song.getTitle() : active ? "探索音乐" : "连接音乐世界");
        }
        return Unit.INSTANCE;
    }
}

/** The cover glow drawn behind the cover (kind 3): the stand-in draws nothing. */
final class GlowDrawLambda implements UnaryCallback {
    final boolean lightBackground;
    final ReadOnlyState glowColor;
    final int kind;

    GlowDrawLambda(boolean lightBackground, ReadOnlyState glowColor, int kind) {
        this.lightBackground = lightBackground;
        this.glowColor = glowColor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

/** The progress rail's painter: the stand-in draws nothing. */
final class RailUpdate implements UnaryCallback {
    final PrismColors palette;
    final Action progress;
    final Action seekFinished;
    final boolean active;
    final boolean animationsEnabled;
    final boolean playing;
    final ReadOnlyState thickness;
    final ReadOnlyState cycle;
    final ReadOnlyState knob;

    RailUpdate(PrismColors palette, Action progress, Action seekFinished, boolean active, boolean animationsEnabled,
            boolean playing, ReadOnlyState thickness, ReadOnlyState cycle, ReadOnlyState knob) {
        this.palette = palette;
        this.progress = progress;
        this.seekFinished = seekFinished;
        this.active = active;
        this.animationsEnabled = animationsEnabled;
        this.playing = playing;
        this.thickness = thickness;
        this.cycle = cycle;
        this.knob = knob;
    }

    @Override
    public Object invoke(Object canvas) {
        return Unit.INSTANCE;
    }
}

/** Undoes the window brightness when the effect leaves: the window gets its first brightness back. */
final class BrightnessRestore implements UnaryCallback {
    final Window window;
    final int kind;
    final Float originalBrightness;

    BrightnessRestore(Window window, int kind, Float originalBrightness) {
        this.window = window;
        this.kind = kind;
        this.originalBrightness = originalBrightness;
    }

    @Override
    public Object invoke(Object scope) {
        return (Action) () -> {
            if (window != null && originalBrightness != null) {
                android.view.WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = originalBrightness;
                window.setAttributes(attributes);
            }
            return Unit.INSTANCE;
        };
    }
}

/**
 * The index of the lyric line that the position has reached: the last line whose time is not after
 * the position, -1 before the first line or while lyrics are hidden or not ready.
 */
final class ActiveLineCalculator implements Action {
    final boolean showLyrics;
    final boolean lyricsReady;
    final List lines;
    final ReadOnlyState position;

    ActiveLineCalculator(boolean showLyrics, boolean lyricsReady, List lines, ReadOnlyState position) {
        this.showLyrics = showLyrics;
        this.lyricsReady = lyricsReady;
        this.lines = lines;
        this.position = position;
    }

    @Override
    public Object invoke() {
        if (!showLyrics || !lyricsReady || lines == null) {
            return -1;
        }
        long at = ((Number) position.getValue()).longValue();
        int index = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (((LyricLine) lines.get(i)).time <= at) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }
}

/** The time label's whole seconds: the elapsed ones (isPlaying: the left label), else the remaining ones. */
final class DurationTextState implements Action {
    final boolean isPlaying;
    final ReadOnlyState position;
    final long durationMs;

    DurationTextState(boolean isPlaying, ReadOnlyState position, long durationMs) {
        this.isPlaying = isPlaying;
        this.position = position;
        this.durationMs = durationMs;
    }

    @Override
    public Object invoke() {
        long at = ((Number) position.getValue()).longValue();
        return (isPlaying ? at : Math.max(0L, durationMs - at)) / 1000L;
    }
}

/**
 * The progress bar's keys: LEFT/RIGHT seek 10 s back or forward (held keys repeat), OK confirms
 * (the confirm action when one is offered, else play/pause). Keys pass while the bar is not
 * interactive or key controls are off.
 */
final class ProgressKeyHandler implements ValueCallback {
    static final long STEP_MS = 10_000L;
    /** The song's length (DC's positionMs place holds it, as DurationText reads it). */
    final long positionMs;
    /** The position shown on the bar (DC's durationState), read when a key comes. */
    final ValueState shownPosition;
    final Action onConfirm;
    final String confirmLabel;
    final Action onPlayPause;
    final boolean interactive;
    final boolean keyControlsEnabled;
    final ValueCallback onSeek;

    ProgressKeyHandler(long positionMs, ValueState shownPosition, Action onConfirm, String confirmLabel, Action onPlayPause, boolean interactive,
            boolean keyControlsEnabled, ValueCallback onSeek) {
        this.positionMs = positionMs;
        this.shownPosition = shownPosition;
        this.onConfirm = onConfirm;
        this.confirmLabel = confirmLabel;
        this.onPlayPause = onPlayPause;
        this.interactive = interactive;
        this.keyControlsEnabled = keyControlsEnabled;
        this.onSeek = onSeek;
    }

    @Override
    public Object invoke(Object input) {
        KeyEvent event = ((KeyEventHolder) input).nativeKeyEvent;
        if (!interactive || !keyControlsEnabled || event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        Object shown = shownPosition == null ? null : shownPosition.getValue();
        long position = shown instanceof Number ? ((Number) shown).longValue() : 0L;
        long step = STEP_MS * (1 + event.getRepeatCount() / 5);
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                onSeek.invoke(Math.max(0L, position - step));
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                onSeek.invoke(positionMs > 0L ? Math.min(positionMs, position + step) : position + step);
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (onConfirm != null && confirmLabel != null) {
                    onConfirm.invoke();
                } else if (onPlayPause != null) {
                    onPlayPause.invoke();
                }
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}

/** Focus exits of the progress bar (kind 2): UP to the header button last focused. */
final class ProgressKeyNavigation implements ValueCallback {
    final int kind;
    final FocusTarget playPauseFocus;
    final FocusTarget mvFocus;
    final FocusTarget galleryFocus;
    final FocusTarget immersionFocus;
    final MutableValueState lastFocusState;
    final boolean hasMv;

    ProgressKeyNavigation(int kind, FocusTarget playPauseFocus, FocusTarget mvFocus, FocusTarget galleryFocus,
            FocusTarget immersionFocus, MutableValueState lastFocusState, boolean hasMv) {
        this.kind = kind;
        this.playPauseFocus = playPauseFocus;
        this.mvFocus = mvFocus;
        this.galleryFocus = galleryFocus;
        this.immersionFocus = immersionFocus;
        this.lastFocusState = lastFocusState;
        this.hasMv = hasMv;
    }

    @Override
    public Object invoke(Object options) {
        if (options instanceof FocusOptions) {
            ((FocusOptions) options).setCanFocus(true);
        }
        return Unit.INSTANCE;
    }
}

/** The player's colours, taken from the theme and the cover (packed colours). */
final class PlayerColors {
    final long background;
    final long onBackground;
    final long primary;
    final long secondary;

    PlayerColors(long background, long onBackground, long primary, long secondary) {
        this.background = background;
        this.onBackground = onBackground;
        this.primary = primary;
        this.secondary = secondary;
    }

    long background() {
        return background;
    }

    long onBackground() {
        return onBackground;
    }

    long primary() {
        return primary;
    }

    long secondary() {
        return secondary;
    }
}

/** How the lyric lines beside the cover are set: the current and other lines' sizes and the gap between lines. */
final class LyricsStyle {
    final int primarySize;
    final int secondarySize;
    final int lineGap;

    LyricsStyle(int primarySize, int secondarySize, int lineGap) {
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.lineGap = lineGap;
    }
}

/** What is known about the playing song's lyrics: the label shown under the track (their source or state). */
final class LyricsInfo {
    final String label;

    LyricsInfo(String label) {
        this.label = label;
    }

    String label() {
        return label == null ? "" : label;
    }
}

/** The audio quality of the playing stream, as the details panel names it. */
final class AudioQuality {
    final String label;

    AudioQuality(String label) {
        this.label = label;
    }
}

/** What the gallery page has open over it: nothing, the overlay or the panel. */
enum GalleryConfig {
    NONE(false, false),
    OVERLAY(true, false),
    PANEL(false, true);

    final boolean overlayShown;
    final boolean panelShown;

    GalleryConfig(boolean overlayShown, boolean panelShown) {
        this.overlayShown = overlayShown;
        this.panelShown = panelShown;
    }
}

/** A stored choice of the gallery. */
final class StoredEntry {
}

final class StoredOption {
}

/** What the capsule row does to its item. */
interface ItemEffect {
}

/** The display settings the gallery reads: a dark theme, full screen. */
final class DisplaySettings {
    final boolean isDark;
    final boolean fullscreen;

    DisplaySettings(boolean isDark, boolean fullscreen) {
        this.isDark = isDark;
        this.fullscreen = fullscreen;
    }
}

final class DisplaySettingsLocals {
    private DisplaySettingsLocals() {
    }

    /** Dark and not full screen unless a screen provides other settings. */
    static final CompositionLocal LocalDisplaySettings = new CompositionLocal(() -> new DisplaySettings(true, false));
}

/** The player settings the window effects read: whether the idle saver is on. */
final class PlayerSettings {
    final boolean enabled;

    PlayerSettings(boolean enabled) {
        this.enabled = enabled;
    }
}

final class PlayerSettingsLocal {
    private PlayerSettingsLocal() {
    }

    /** The saver is off unless a screen provides other settings. */
    static final CompositionLocal current = new CompositionLocal(() -> new PlayerSettings(false));
}

/** Hands a value on to its callback (kind 4: a genre chosen in the details panel). */
final class CallbackForward implements ValueCallback {
    final int kind;
    final ValueCallback target;

    CallbackForward(int kind, ValueCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (target != null) {
            target.invoke(value);
        }
        return Unit.INSTANCE;
    }
}

/** Blocks shared by the capsule rows: a position block that changes nothing. */
final class SharedLambdas {
    private SharedLambdas() {
    }

    static final Callback1 PASSTHROUGH = coordinates -> Unit.INSTANCE;
}

/** The header's playing mark (three bars): they only move, so an empty node. */
final class PlayingIndicator {
    private PlayingIndicator() {
    }

    static void draw(int changed, int defaults, Composer composer, Modifier modifier, boolean playing) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
    }
}

/** Draws the ambience layers behind the player: the stand-in draws nothing. */
final class AmbientColors implements ValueCallback {
    final boolean lightTheme;
    final float primaryScale;
    final float secondaryScale;
    final ReadOnlyState core;
    final ReadOnlyState layer0;
    final ReadOnlyState layer1;
    final ReadOnlyState layer2;

    AmbientColors(boolean lightTheme, float primaryScale, float secondaryScale, ReadOnlyState core, ReadOnlyState layer0,
            ReadOnlyState layer1, ReadOnlyState layer2) {
        this.lightTheme = lightTheme;
        this.primaryScale = primaryScale;
        this.secondaryScale = secondaryScale;
        this.core = core;
        this.layer0 = layer0;
        this.layer1 = layer1;
        this.layer2 = layer2;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

/** Builds the swipe gesture's modifier at the place it is used: a TV screen gets no swipes, so the place's own. */
final class GestureModifierFactory implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final Callback3 callback;
    final MutableState gestureState;
    final MutableState activeState;
    final MutableState progressState;
    final MutableState targetState;
    final boolean enabled;
    final boolean horizontal;
    final boolean reversed;
    final boolean locked;

    GestureModifierFactory(Callback3 callback, MutableState gestureState, MutableState activeState, MutableState progressState,
            MutableState targetState, boolean enabled, boolean horizontal, boolean reversed, boolean locked) {
        this.callback = callback;
        this.gestureState = gestureState;
        this.activeState = activeState;
        this.progressState = progressState;
        this.targetState = targetState;
        this.enabled = enabled;
        this.horizontal = horizontal;
        this.reversed = reversed;
        this.locked = locked;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}

/** Previous, play/pause (the round play button) and next, spaced by the argument. */
final class CenterControls implements ComposableBlock {
    final Action onPrevious;
    final FocusTarget previousFocus;
    final ModifierChain buttonModifier;
    final boolean playing;
    final Action onPlayPause;
    final FocusTarget playPauseFocus;
    final Action onNext;
    final FocusTarget nextFocus;
    final boolean retryVisible;
    final boolean focusMode;
    final boolean focusGlow;
    final boolean focusScale;
    final boolean focusBorder;
    final MutableValueState highlightState;
    final MutableValueState controlsVisibleState;
    final MutableValueState detailsVisibleState;
    final MutableValueState pressedState;
    final FocusTarget likeFocus;
    final FocusTarget progressFocus;
    final MutableValueState focusedControlState;
    final MutableValueState centerControlsState;
    final FocusTarget retryFocus;
    final FocusTarget queueFocus;

    CenterControls(Action onPrevious, FocusTarget previousFocus, ModifierChain buttonModifier, boolean playing, Action onPlayPause,
            FocusTarget playPauseFocus, Action onNext, FocusTarget nextFocus, boolean retryVisible, boolean focusMode, boolean focusGlow,
            boolean focusScale, boolean focusBorder, MutableValueState highlightState, MutableValueState controlsVisibleState,
            MutableValueState detailsVisibleState, MutableValueState pressedState, FocusTarget likeFocus, FocusTarget progressFocus,
            MutableValueState focusedControlState, MutableValueState centerControlsState, FocusTarget retryFocus, FocusTarget queueFocus) {
        this.onPrevious = onPrevious;
        this.previousFocus = previousFocus;
        this.buttonModifier = buttonModifier;
        this.playing = playing;
        this.onPlayPause = onPlayPause;
        this.playPauseFocus = playPauseFocus;
        this.onNext = onNext;
        this.nextFocus = nextFocus;
        this.retryVisible = retryVisible;
        this.focusMode = focusMode;
        this.focusGlow = focusGlow;
        this.focusScale = focusScale;
        this.focusBorder = focusBorder;
        this.highlightState = highlightState;
        this.controlsVisibleState = controlsVisibleState;
        this.detailsVisibleState = detailsVisibleState;
        this.pressedState = pressedState;
        this.likeFocus = likeFocus;
        this.progressFocus = progressFocus;
        this.focusedControlState = focusedControlState;
        this.centerControlsState = centerControlsState;
        this.retryFocus = retryFocus;
        this.queueFocus = queueFocus;
    }

    private Modifier button(FocusTarget target) {
        return DisplayControls.button(target, buttonModifier, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                focusMode, focusGlow, focusScale, focusBorder);
    }

    @Override
    public Object invoke(Object spacing, Object composer, Object changed) {
        Composer c = (Composer) composer;
        DisplayComponents.iconToggleButton("previous", "\u4e0a\u4e00\u9996", onPrevious, button(previousFocus), false,
                new FocusTracker(focusedControlState, centerControlsState, 2), null, 0.0F, false, c, 0, 0);
        DisplayComponents.drawPlayIndicator(playing, onPlayPause, button(playPauseFocus),
                new FocusTracker(focusedControlState, centerControlsState, 3), c, 0);
        DisplayComponents.iconToggleButton("next", "\u4e0b\u4e00\u9996", onNext, button(nextFocus), false,
                new FocusTracker(focusedControlState, centerControlsState, 4), null, 0.0F, false, c, 0, 0);
        return Unit.INSTANCE;
    }
}

/** Retry (after a failed load), the queue and the details, spaced by the argument. */
final class RightControls implements ComposableBlock {
    final boolean retryVisible;
    final Action onRetry;
    final FocusTarget retryFocus;
    final ModifierChain buttonModifier;
    final boolean compact;
    final Action onQueueClick;
    final FocusTarget queueFocus;
    final FocusTarget detailsFocus;
    final kotlinx.coroutines.CoroutineScope scope;
    final boolean focusMode;
    final boolean focusGlow;
    final boolean focusScale;
    final boolean focusBorder;
    final MutableValueState highlightState;
    final MutableValueState controlsVisibleState;
    final MutableValueState detailsVisibleState;
    final MutableValueState pressedState;
    final FocusTarget nextFocus;
    final FocusTarget progressFocus;
    final MutableValueState focusedControlState;
    final MutableValueState detailsSectionState;

    RightControls(boolean retryVisible, Action onRetry, FocusTarget retryFocus, ModifierChain buttonModifier, boolean compact,
            Action onQueueClick, FocusTarget queueFocus, FocusTarget detailsFocus, kotlinx.coroutines.CoroutineScope scope, boolean focusMode,
            boolean focusGlow, boolean focusScale, boolean focusBorder, MutableValueState highlightState,
            MutableValueState controlsVisibleState, MutableValueState detailsVisibleState, MutableValueState pressedState,
            FocusTarget nextFocus, FocusTarget progressFocus, MutableValueState focusedControlState, MutableValueState detailsSectionState) {
        this.retryVisible = retryVisible;
        this.onRetry = onRetry;
        this.retryFocus = retryFocus;
        this.buttonModifier = buttonModifier;
        this.compact = compact;
        this.onQueueClick = onQueueClick;
        this.queueFocus = queueFocus;
        this.detailsFocus = detailsFocus;
        this.scope = scope;
        this.focusMode = focusMode;
        this.focusGlow = focusGlow;
        this.focusScale = focusScale;
        this.focusBorder = focusBorder;
        this.highlightState = highlightState;
        this.controlsVisibleState = controlsVisibleState;
        this.detailsVisibleState = detailsVisibleState;
        this.pressedState = pressedState;
        this.nextFocus = nextFocus;
        this.progressFocus = progressFocus;
        this.focusedControlState = focusedControlState;
        this.detailsSectionState = detailsSectionState;
    }

    private Modifier button(FocusTarget target) {
        return DisplayControls.button(target, buttonModifier, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                focusMode, focusGlow, focusScale, focusBorder);
    }

    @Override
    public Object invoke(Object spacing, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (retryVisible) {
            DisplayComponents.iconToggleButton("retry", "\u91cd\u8bd5", onRetry, button(retryFocus), false,
                    new FocusTracker(focusedControlState, focusedControlState, 5), null, 0.0F, compact, c, 0, 0);
        }
        DisplayComponents.iconToggleButton("queue", "\u64ad\u653e\u5217\u8868", onQueueClick, button(queueFocus), false,
                new FocusTracker(focusedControlState, focusedControlState, 6), null, 0.0F, compact, c, 0, 0);
        Action openDetails = () -> {
            detailsSectionState.setValue(null);
            detailsVisibleState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        DisplayComponents.iconToggleButton("details", "\u8be6\u60c5", openDetails, button(detailsFocus), false,
                new FocusTracker(focusedControlState, focusedControlState, 7), null, 0.0F, compact, c, 0, 0);
        return Unit.INSTANCE;
    }
}

/** A control's modifier: its focus target, the shared focus highlight, then the caller's button modifier. */
final class DisplayControls {
    private DisplayControls() {
    }

    static Modifier button(FocusTarget target, Modifier buttonModifier, MutableValueState highlightState, MutableValueState controlsVisibleState,
            MutableValueState detailsVisibleState, MutableValueState pressedState, boolean focusMode, boolean glow, boolean scale,
            boolean border) {
        return FocusModifiers.focusRequester(Modifier.INSTANCE, target).then(DisplayComponents.focusHighlight(target, highlightState,
                controlsVisibleState, detailsVisibleState, pressedState, focusMode, glow, scale, border)).then(buttonModifier);
    }
}

/**
 * The lyrics over the player (full overlay and compact one): the current line and the next ones,
 * each a focusable row; OK on the overlay plays or pauses.
 */
final class LyricsOverlay implements ComposableBlock {
    final boolean enabled;
    final boolean focusMode;
    final Song track;
    final List lines;
    final LyricsInfo info;
    final boolean showLyrics;
    final ValueState positionState;
    final ValueState lyricScroll;
    final long durationMs;
    final LyricsStyle style;
    final boolean showTranslation;
    final boolean playing;
    final PlaybackStatus loadStatus;
    final boolean animate;
    final FocusTarget overlayFocus;
    final Action onPlayPause;
    final String hintText;
    final String statusMessage;
    final boolean seekable;
    final ValueCallback onSeek;
    final boolean showBackButton;
    final ValueState currentLineIndex;

    LyricsOverlay(boolean enabled, boolean focusMode, Song track, List lines, LyricsInfo info, boolean showLyrics, ValueState positionState,
            ValueState lyricScroll, long durationMs, LyricsStyle style, boolean showTranslation, boolean playing, PlaybackStatus loadStatus,
            boolean animate, FocusTarget overlayFocus, Action onPlayPause, String hintText, String statusMessage, boolean seekable,
            ValueCallback onSeek, boolean showBackButton, ValueState currentLineIndex, kotlinx.coroutines.CoroutineScope overlayScope,
            MutableValueState overlayScrollState, MutableValueState overlayOffsetState, kotlinx.coroutines.CoroutineScope listScope,
            MutableValueState displayModeState, kotlinx.coroutines.CoroutineScope scope) {
        this.enabled = enabled;
        this.focusMode = focusMode;
        this.track = track;
        this.lines = lines;
        this.info = info;
        this.showLyrics = showLyrics;
        this.positionState = positionState;
        this.lyricScroll = lyricScroll;
        this.durationMs = durationMs;
        this.style = style;
        this.showTranslation = showTranslation;
        this.playing = playing;
        this.loadStatus = loadStatus;
        this.animate = animate;
        this.overlayFocus = overlayFocus;
        this.onPlayPause = onPlayPause;
        this.hintText = hintText;
        this.statusMessage = statusMessage;
        this.seekable = seekable;
        this.onSeek = onSeek;
        this.showBackButton = showBackButton;
        this.currentLineIndex = currentLineIndex;
    }

    LyricsOverlay(boolean enabled, boolean focusMode, Song track, List lines, ValueState positionState, long durationMs, boolean playing,
            PlaybackStatus loadStatus, boolean animate, FocusTarget overlayFocus, Action onPlayPause, String hintText, String statusMessage,
            boolean seekable, ValueCallback onSeek, boolean showBackButton, ValueState currentLineIndex,
            kotlinx.coroutines.CoroutineScope overlayScope, MutableValueState overlayScrollState, MutableValueState overlayOffsetState,
            kotlinx.coroutines.CoroutineScope listScope, MutableValueState displayModeState, kotlinx.coroutines.CoroutineScope scope) {
        this(enabled, focusMode, track, lines, null, true, positionState, null, durationMs, null, false, playing, loadStatus, animate,
                overlayFocus, onPlayPause, hintText, statusMessage, seekable, onSeek, showBackButton, currentLineIndex, overlayScope,
                overlayScrollState, overlayOffsetState, listScope, displayModeState, scope);
    }

    @Override
    public Object invoke(Object visibilityScope, Object composer, Object changed) {
        Number index = currentLineIndex == null ? null : (Number) currentLineIndex.getValue();
        Modifier overlay = Elements.clickable(FocusModifiers.focusRequester(Modifier.INSTANCE, overlayFocus), onPlayPause);
        DisplayComponents.LyricsView(lines, index == null ? -1 : index.intValue(), info, lyricScroll, 0, 0, 0, showTranslation, overlay,
                true, 0.0F, true, (Composer) composer, 0, 0);
        if (statusMessage != null && !statusMessage.isEmpty()) {
            Emit.node(new TextElement(statusMessage), null);
        } else if (hintText != null && !hintText.isEmpty()) {
            Emit.node(new TextElement(hintText), null);
        }
        return Unit.INSTANCE;
    }
}

/** The idle saver's cover over the window while it is on and active. */
final class LyricBlockCall implements ComposableBlock {
    final boolean seekControlsEnabled;
    final boolean active;
    final AnimatedFloat fade;
    final long accent;
    final boolean settingEnabled;

    LyricBlockCall(boolean seekControlsEnabled, boolean active, AnimatedFloat fade, long accent, boolean settingEnabled) {
        this.seekControlsEnabled = seekControlsEnabled;
        this.active = active;
        this.fade = fade;
        this.accent = accent;
        this.settingEnabled = settingEnabled;
    }

    @Override
    public Object invoke(Object constraints, Object composer, Object changed) {
        if (active && settingEnabled) {
            Emit.node(Modifier.INSTANCE, null);
        }
        return Unit.INSTANCE;
    }
}

/** The gallery page's tap layer (kind 4): a TV screen gets no taps, so it changes nothing. */
final class ExpandedPlaylistBlock implements ValueCallback {
    final boolean expanded;
    final List playlist;
    final int kind;

    ExpandedPlaylistBlock(boolean expanded, List playlist, int kind) {
        this.expanded = expanded;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

/** The gallery page's drag layer (its offset follows the drag): the stand-in draws no layer. */
final class DragTransformBlock implements ValueCallback {
    final float dragX;
    final float dragY;
    final AnimationState gestures;

    DragTransformBlock(float dragX, float dragY, AnimationState gestures) {
        this.dragX = dragX;
        this.dragY = dragY;
        this.gestures = gestures;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** The gallery page's lyric line (kind 2), as the crossfade hands it the line. */
final class LyricContent implements ComposableBlock {
    final PrismColors colors;
    final boolean showProgress;
    final int kind;

    LyricContent(PrismColors colors, boolean showProgress, int kind) {
        this.colors = colors;
        this.showProgress = showProgress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object lyric, Object composer, Object changed) {
        String text = lyric == null ? "" : lyric.toString();
        if (!text.isEmpty()) {
            Emit.node(new TextElement(text), null);
        }
        return Unit.INSTANCE;
    }
}

/** The gallery bar's progress (kind 1): the position state over the duration, 0 to 1. */
final class SeekProgressProvider implements Action {
    final long durationMs;
    final ReadOnlyState positionState;
    final int kind;

    SeekProgressProvider(long durationMs, ReadOnlyState positionState, int kind) {
        this.durationMs = durationMs;
        this.positionState = positionState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (durationMs <= 0L) {
            return 0.0F;
        }
        float fraction = ((Number) positionState.getValue()).floatValue() / durationMs;
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }
}

/**
 * The gallery page's message popup (kind 1): the message's text (its icon name first); OK runs
 * onClick. The last message stays in lastShown while the popup fades.
 */
final class MessageContent implements ComposableBlock {
    final InputMethodState message;
    final Action onClick;
    final MutableState lastShown;
    final MutableState isPlaying;
    final int kind;

    MessageContent(InputMethodState message, Action onClick, MutableState lastShown, MutableState isPlaying, int kind) {
        this.message = message;
        this.onClick = onClick;
        this.lastShown = lastShown;
        this.isPlaying = isPlaying;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        InputMethodState shown = message != null ? message : (InputMethodState) lastShown.getValue();
        if (shown == null) {
            return Unit.INSTANCE;
        }
        String icon = shown.first == null ? "" : shown.first.toString();
        String text = shown.second == null ? "" : shown.second.toString();
        Modifier popup = onClick == null ? Modifier.INSTANCE : Elements.clickable(Modifier.INSTANCE, onClick);
        Emit.node(popup.then(new TextElement(text.isEmpty() ? icon : icon + " " + text)), null);
        return Unit.INSTANCE;
    }
}

/** The player screen's locals: its colours (from the palette unless a screen provides others), the animation switch, its side padding. */
final class PlayerLocals {
    private PlayerLocals() {
    }

    static final CompositionLocal PLAYER_THEME = new CompositionLocal(() -> new PlayerColors(AuraUi.GOLD.background,
            AuraUi.GOLD.foreground, AuraUi.GOLD.accent, AuraUi.GOLD.muted));

    /** The local through which a screen hands its PlayerController2 down (the playlist sheet's). */
    static final LocalHolder LOCAL = LocalHolder.INSTANCE;

    /** The side padding of the player's content, in dp. */
    static final float contentPadding = 48.0F;

    static CompositionLocal localPlayerTheme() {
        return PLAYER_THEME;
    }

    static CompositionLocal localAnimationsEnabled() {
        return AuraUi.animationsEnabledLocal;
    }
}
