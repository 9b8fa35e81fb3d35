/*
 * The small function objects that the player's immersive lyrics panel, its round buttons, its
 * titled icon rows and its settings sheet (DisplayComponents from its lyric rows on) remember and
 * hand to modifiers, and the settings sheet's handlers and body. Layer and draw blocks keep their
 * inputs and draw nothing (the toolkit stand-in has no canvas and no layers); semantics blocks
 * describe their node; the sheet's handlers run the first commit's item logic (applyChange,
 * advanceStatePair, setIfUnset, KeyEventHandler5); the sheet's body shows the rows of its page.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

/** A draw or layer block of the panel: the stand-in draws nothing, so it keeps its inputs. */
abstract class PanelDrawBlock implements ComposableFunction, ValueCallback, LayerBlock {
    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

/** The panel's backdrop: kind 2 the gradient of the cover colours, kind 3 the halo of the glow. */
final class BackdropPainter extends PanelDrawBlock {
    final boolean lightBackground;
    final List gradientColors;
    final PrismColors palette;
    final FloatAnimatable glowAlpha;
    final int kind;

    BackdropPainter(boolean lightBackground, List gradientColors, PrismColors palette, int kind) {
        this.lightBackground = lightBackground;
        this.gradientColors = gradientColors;
        this.palette = palette;
        this.glowAlpha = null;
        this.kind = kind;
    }

    BackdropPainter(boolean lightBackground, PrismColors palette, FloatAnimatable glowAlpha, int kind) {
        this.lightBackground = lightBackground;
        this.gradientColors = null;
        this.palette = palette;
        this.glowAlpha = glowAlpha;
        this.kind = kind;
    }
}

/** The glow canvas that pulses with the lyric pulses. */
final class GlowDrawer extends PanelDrawBlock {
    final boolean focusMode;
    final boolean butterReady;
    final ParcelableFloatState pulses;
    final boolean lightBackground;
    final PrismColors palette;
    final FloatAnimatable glowAlpha;

    GlowDrawer(boolean focusMode, boolean butterReady, ParcelableFloatState pulses, boolean lightBackground, PrismColors palette, FloatAnimatable glowAlpha) {
        this.focusMode = focusMode;
        this.butterReady = butterReady;
        this.pulses = pulses;
        this.lightBackground = lightBackground;
        this.palette = palette;
        this.glowAlpha = glowAlpha;
    }
}

/** Moves the panel's content by the OLED shift. */
final class OffsetLayer extends PanelDrawBlock {
    final float top;
    final float bottom;

    OffsetLayer(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}

/** A layer whose alpha follows a state: kind 0 the exit button, 1 the meta row. */
final class AlphaModifier extends PanelDrawBlock {
    final ReadOnlyState alpha;
    final int kind;

    AlphaModifier(ReadOnlyState alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }
}

/** The lyric column's layer: its glow follows the glow value and the pulses. */
final class LyricsLayer extends PanelDrawBlock {
    final FloatAnimatable glowAlpha;
    final boolean focusMode;
    final boolean butterReady;
    final ParcelableFloatState pulses;

    LyricsLayer(FloatAnimatable glowAlpha, boolean focusMode, boolean butterReady, ParcelableFloatState pulses) {
        this.glowAlpha = glowAlpha;
        this.focusMode = focusMode;
        this.butterReady = butterReady;
        this.pulses = pulses;
    }
}

/** The lyric list's layer: it scales in with the entrance. */
final class ScaleLayer extends PanelDrawBlock {
    final FloatAnimatable entrance;
    final int kind;

    ScaleLayer(FloatAnimatable entrance, int kind) {
        this.entrance = entrance;
        this.kind = kind;
    }
}

/** The gap bar's layer (kind 5): its alpha follows the gap's progress. */
final class GlowColorsProvider extends PanelDrawBlock {
    final int kind;
    final ReadOnlyState progress;

    GlowColorsProvider(int kind, ReadOnlyState progress) {
        this.kind = kind;
        this.progress = progress;
    }
}

/** The gap bar's glow, drawn behind it. */
final class ProgressGlowDraw extends PanelDrawBlock {
    final boolean animated;
    final ReadOnlyState progress;
    final ReadOnlyState start;
    final TimeGap gap;
    final ReadOnlyState position;
    final boolean emphasized;
    final float stroke;
    final float glowStroke;

    ProgressGlowDraw(boolean animated, ReadOnlyState progress, ReadOnlyState start, TimeGap gap, ReadOnlyState position, boolean emphasized, float stroke, float glowStroke) {
        this.animated = animated;
        this.progress = progress;
        this.start = start;
        this.gap = gap;
        this.position = position;
        this.emphasized = emphasized;
        this.stroke = stroke;
        this.glowStroke = glowStroke;
    }
}

/** The dots button's focus ring, scaled by its press animation. */
final class ScaledDraw extends PanelDrawBlock {
    final PerformanceMode mode;
    final boolean animationsEnabled;
    final FloatAnimatable scale;
    final ReadOnlyState focus;
    final int kind;

    ScaledDraw(PerformanceMode mode, boolean animationsEnabled, FloatAnimatable scale, ReadOnlyState focus, int kind) {
        this.mode = mode;
        this.animationsEnabled = animationsEnabled;
        this.scale = scale;
        this.focus = focus;
        this.kind = kind;
    }
}

/** The dots button's three dots in their colour (DisplayComponents names it LambdaHolder, which TimeoutSupport's holder is). */
final class DotsDrawBlock extends PanelDrawBlock {
    final long color;
    final int kind;

    DotsDrawBlock(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }
}

/** The play button's breathing glow around its content. */
final class ZoomLambda extends PanelDrawBlock {
    final AnimatedFloat breath;
    final boolean breathing;
    final PrismColors colors;
    final ReadOnlyState focus;
    final int kind;

    ZoomLambda(AnimatedFloat breath, boolean breathing, PrismColors colors, ReadOnlyState focus, int kind) {
        this.breath = breath;
        this.breathing = breathing;
        this.colors = colors;
        this.focus = focus;
        this.kind = kind;
    }
}

/** The play button's inner circle, scaled by its press animation. */
final class AnimatableScale extends PanelDrawBlock {
    final FloatAnimatable scale;
    final int kind;

    AnimatableScale(FloatAnimatable scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }
}

/** The play button's inner glow while focused. */
final class PlayGlow extends PanelDrawBlock {
    final PrismColors colors;
    final ReadOnlyState focus;
    final int kind;

    PlayGlow(PrismColors colors, ReadOnlyState focus, int kind) {
        this.colors = colors;
        this.focus = focus;
        this.kind = kind;
    }
}

/** The progress bar's fraction: the position over the duration, 0 while the duration is unknown. */
final class ProgressProvider implements Action {
    final long durationMs;
    final ReadOnlyState position;
    final int kind;

    ProgressProvider(long durationMs, ReadOnlyState position, int kind) {
        this.durationMs = durationMs;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (durationMs <= 0L) {
            return 0.0F;
        }
        long positionMs = ((Number) position.getValue()).longValue();
        return Math.max(0.0F, Math.min(1.0F, positionMs / (float) durationMs));
    }
}

/**
 * A pause's progress for its bar: how far the position has gone through the gap (0 before it, 1
 * at its end); without animations it only tells whether the gap has begun.
 */
final class ProgressStateCalc implements Action {
    final boolean animationsEnabled;
    final ReadOnlyState position;
    final TimeGap gap;
    final ReadOnlyState start;

    ProgressStateCalc(boolean animationsEnabled, ReadOnlyState position, TimeGap gap, ReadOnlyState start) {
        this.animationsEnabled = animationsEnabled;
        this.position = position;
        this.gap = gap;
        this.start = start;
    }

    @Override
    public Object invoke() {
        long now = ((Number) position.getValue()).longValue();
        long length = gap.endMs - gap.timeMs;
        if (!animationsEnabled || length <= 0L) {
            return now >= gap.timeMs ? 1.0F : 0.0F;
        }
        return Math.max(0.0F, Math.min(1.0F, (now - gap.timeMs) / (float) length));
    }
}

/** The play/pause icon of the round play button in its colour (the crossfade's content). */
final class IconLambda implements ComposableBodyFunction {
    final long color;
    final int kind;

    IconLambda(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object playing, Object composer, Object changed) {
        IconViews.icon(Boolean.TRUE.equals(playing) ? "pause" : "play", BoxLayout.size(Modifier.INSTANCE, 26.0F), color, (Composer) composer, 48);
        return Unit.INSTANCE;
    }
}

/** The round play button's semantics: what a click does now (pause while playing, else play). */
final class ModifierHolder implements ValueCallback {
    final int kind;
    final boolean playing;

    ModifierHolder(int kind, boolean playing) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, playing ? "暂停" : "播放");
        SemanticsWriter.set(receiver, ActionTarget.ROLE, "Button");
        return Unit.INSTANCE;
    }
}

/** A titled icon row described by its text; a row that takes clicks is a button. */
final class SemanticsDescription implements ValueCallback {
    final String description;
    final int kind;
    final Action onClick;

    SemanticsDescription(String description, int kind, Action onClick) {
        this.description = description;
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, description);
        if (onClick != null) {
            SemanticsWriter.set(receiver, ActionTarget.ROLE, "Button");
        }
        return Unit.INSTANCE;
    }
}

/** The glyph boxes' fixed semantics (kind 16 the coloured title, 12 the shifted card): a button. */
final class DelayRequest implements ValueCallback {
    final int kind;

    DelayRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.ROLE, "Button");
        return Unit.INSTANCE;
    }
}

/** The coloured title's label: its description. */
final class ClickLabelSemantics implements ValueCallback {
    final int kind;
    final MutableState onClickState;
    final String description;

    ClickLabelSemantics(int kind, MutableState onClickState, String description) {
        this.kind = kind;
        this.onClickState = onClickState;
        this.description = description;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, description);
        return Unit.INSTANCE;
    }
}

/** The shifted card's label: its description, disabled while it takes no clicks. */
final class ShiftedCardSemantics implements ValueCallback {
    final String description;
    final boolean clickEnabled;
    final MutableState onClickState;
    final int kind;

    ShiftedCardSemantics(String description, boolean clickEnabled, MutableState onClickState, int kind) {
        this.description = description;
        this.clickEnabled = clickEnabled;
        this.onClickState = onClickState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, description);
        if (!clickEnabled) {
            SemanticsWriter.set(receiver, ActionTarget.DISABLED, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/** BACK on the settings sheet: a step back through its pages, and on the first page a close. */
final class BackAction implements Action {
    final AttemptCounter page;
    final AttemptCounter lyricRowIndex;
    final AttemptCounter selectedIndex;
    final AttemptCounter sourceRowIndex;
    final MutableState closeRequested;
    final MutableState pendingCallback;

    BackAction(AttemptCounter page, AttemptCounter lyricRowIndex, AttemptCounter selectedIndex, AttemptCounter sourceRowIndex, MutableState closeRequested, MutableState pendingCallback) {
        this.page = page;
        this.lyricRowIndex = lyricRowIndex;
        this.selectedIndex = selectedIndex;
        this.sourceRowIndex = sourceRowIndex;
        this.closeRequested = closeRequested;
        this.pendingCallback = pendingCallback;
    }

    @Override
    public Object invoke() {
        DisplayComponents.advanceStatePair(page, lyricRowIndex, selectedIndex, sourceRowIndex, closeRequested, pendingCallback);
        return Unit.INSTANCE;
    }
}

/** Closes the settings sheet and runs the action it is given once it is closed. */
final class StateResetHandler implements ValueCallback {
    final MutableState closeRequested;
    final MutableState pendingCallback;
    final int kind;

    StateResetHandler(MutableState closeRequested, MutableState pendingCallback, int kind) {
        this.closeRequested = closeRequested;
        this.pendingCallback = pendingCallback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object action) {
        DisplayComponents.setIfUnset(closeRequested, pendingCallback, (Action) action);
        return Unit.INSTANCE;
    }
}

/**
 * OK (or a click) on a row of the settings sheet: the row becomes the selected one and its item
 * is applied (applyChange) with the sheet's current values and handlers.
 */
final class StepAction implements ValueCallback {
    final ItemList items;
    final boolean qualityEnabled;
    final String currentSource;
    final List qualities;
    final String currentQuality;
    final ValueCallback onQualityChange;
    final Action onSongActions;
    final Action onArtist;
    final Action onAlbum;
    final Action onSources;
    final Action onMv;
    final Action onMode;
    final boolean radioDisabled;
    final Action onRadio;
    final String currentFontSize;
    final ValueCallback onFontSizeChange;
    final ValueCallback onHeadingChange;
    final boolean headingShown;
    final ValueCallback onSubChange;
    final boolean subShown;
    final Action onSourceAction;
    final ValueCallback onProviderChange;
    final Map providerStates;
    final ValueCallback onCalibrationChange;
    final long offsetMillis;
    final MutableState closeRequested;
    final MutableState pendingCallback;
    final AttemptCounter lyricRowIndex;
    final AttemptCounter page;
    final AttemptCounter selectedIndex;
    final AttemptCounter sourceRowIndex;

    StepAction(ItemList items, boolean qualityEnabled, String currentSource, List qualities, String currentQuality,
            ValueCallback onQualityChange, Action onSongActions, Action onArtist, Action onAlbum, Action onSources,
            Action onMv, Action onMode, boolean radioDisabled, Action onRadio, String currentFontSize,
            ValueCallback onFontSizeChange, ValueCallback onHeadingChange, boolean headingShown, ValueCallback onSubChange,
            boolean subShown, Action onSourceAction, ValueCallback onProviderChange, Map providerStates,
            ValueCallback onCalibrationChange, long offsetMillis, MutableState closeRequested, MutableState pendingCallback,
            AttemptCounter lyricRowIndex, AttemptCounter page, AttemptCounter selectedIndex, AttemptCounter sourceRowIndex) {
        this.items = items;
        this.qualityEnabled = qualityEnabled;
        this.currentSource = currentSource;
        this.qualities = qualities;
        this.currentQuality = currentQuality;
        this.onQualityChange = onQualityChange;
        this.onSongActions = onSongActions;
        this.onArtist = onArtist;
        this.onAlbum = onAlbum;
        this.onSources = onSources;
        this.onMv = onMv;
        this.onMode = onMode;
        this.radioDisabled = radioDisabled;
        this.onRadio = onRadio;
        this.currentFontSize = currentFontSize;
        this.onFontSizeChange = onFontSizeChange;
        this.onHeadingChange = onHeadingChange;
        this.headingShown = headingShown;
        this.onSubChange = onSubChange;
        this.subShown = subShown;
        this.onSourceAction = onSourceAction;
        this.onProviderChange = onProviderChange;
        this.providerStates = providerStates;
        this.onCalibrationChange = onCalibrationChange;
        this.offsetMillis = offsetMillis;
        this.closeRequested = closeRequested;
        this.pendingCallback = pendingCallback;
        this.lyricRowIndex = lyricRowIndex;
        this.page = page;
        this.selectedIndex = selectedIndex;
        this.sourceRowIndex = sourceRowIndex;
    }

    @Override
    public Object invoke(Object index) {
        int row = ((Number) index).intValue();
        if (row < 0 || row >= items.size()) {
            return Unit.INSTANCE;
        }
        selectedIndex.setInt(row);
        DisplayComponents.applyChange(row, offsetMillis, onSongActions, onArtist, onAlbum, onSources, onMv, onMode, onRadio,
                onSourceAction, onQualityChange, onFontSizeChange, onHeadingChange, onSubChange, onProviderChange,
                onCalibrationChange, items, closeRequested, pendingCallback, lyricRowIndex, page, selectedIndex,
                sourceRowIndex, currentSource, currentQuality, currentFontSize, qualities, providerStates, qualityEnabled,
                radioDisabled, headingShown, subShown);
        return Unit.INSTANCE;
    }
}

/**
 * The settings sheet's key handling: for the selected row it makes the first commit's row key
 * handler (KeyEventHandler5: UP/DOWN move, LEFT/RIGHT step the item, OK applies it, BACK steps
 * back) with the sheet's current values and handlers, and gives it the key.
 */
final class KeyEventHandler extends SuspendBlock implements ValueCallback {
    final ItemList items;
    final ValueCallback onModeStep;
    final boolean radioLocked;
    final boolean radioEnabled;
    final Action onRadio;
    final ValueCallback onHeadingChange;
    final ValueCallback onSubChange;
    final ValueCallback onCalibrationChange;
    final long offsetMillis;
    final boolean qualityEnabled;
    final String currentSource;
    final List qualities;
    final String currentQuality;
    final ValueCallback onQualityChange;
    final String currentFontSize;
    final ValueCallback onFontSizeChange;
    final Action onSongActions;
    final Action onArtist;
    final Action onAlbum;
    final Action onSources;
    final Action onMv;
    final Action onMode;
    final boolean headingShown;
    final boolean subShown;
    final Action onSourceAction;
    final ValueCallback onProviderChange;
    final Map providerStates;
    final MutableState closeRequested;
    final MutableState pendingCallback;
    final AttemptCounter lyricRowIndex;
    final AttemptCounter page;
    final AttemptCounter selectedIndex;
    final AttemptCounter sourceRowIndex;
    /** Set when a key moved or changed the selection (the sheet shows its focus from then on). */
    MutableState keyNavigation;

    KeyEventHandler(ItemList items, ValueCallback onModeStep, boolean radioLocked, boolean radioEnabled, Action onRadio,
            ValueCallback onHeadingChange, ValueCallback onSubChange, ValueCallback onCalibrationChange, long offsetMillis,
            boolean qualityEnabled, String currentSource, List qualities, String currentQuality,
            ValueCallback onQualityChange, String currentFontSize, ValueCallback onFontSizeChange, Action onSongActions,
            Action onArtist, Action onAlbum, Action onSources, Action onMv, Action onMode, boolean headingShown,
            boolean subShown, Action onSourceAction, ValueCallback onProviderChange, Map providerStates,
            MutableState closeRequested, MutableState pendingCallback, AttemptCounter lyricRowIndex, AttemptCounter page,
            AttemptCounter selectedIndex, AttemptCounter sourceRowIndex) {
        super((kotlin.coroutines.Continuation) null);
        this.items = items;
        this.onModeStep = onModeStep;
        this.radioLocked = radioLocked;
        this.radioEnabled = radioEnabled;
        this.onRadio = onRadio;
        this.onHeadingChange = onHeadingChange;
        this.onSubChange = onSubChange;
        this.onCalibrationChange = onCalibrationChange;
        this.offsetMillis = offsetMillis;
        this.qualityEnabled = qualityEnabled;
        this.currentSource = currentSource;
        this.qualities = qualities;
        this.currentQuality = currentQuality;
        this.onQualityChange = onQualityChange;
        this.currentFontSize = currentFontSize;
        this.onFontSizeChange = onFontSizeChange;
        this.onSongActions = onSongActions;
        this.onArtist = onArtist;
        this.onAlbum = onAlbum;
        this.onSources = onSources;
        this.onMv = onMv;
        this.onMode = onMode;
        this.headingShown = headingShown;
        this.subShown = subShown;
        this.onSourceAction = onSourceAction;
        this.onProviderChange = onProviderChange;
        this.providerStates = providerStates;
        this.closeRequested = closeRequested;
        this.pendingCallback = pendingCallback;
        this.lyricRowIndex = lyricRowIndex;
        this.page = page;
        this.selectedIndex = selectedIndex;
        this.sourceRowIndex = sourceRowIndex;
    }

    /** The row key handler of row index. */
    KeyEventHandler5 forRow(int index, MutableState keyNavigation) {
        return new KeyEventHandler5(index, items, closeRequested, page, lyricRowIndex, selectedIndex, sourceRowIndex,
                pendingCallback, keyNavigation, onModeStep, radioLocked, radioEnabled, onRadio, onHeadingChange,
                onSubChange, onCalibrationChange, offsetMillis, qualityEnabled, currentSource, qualities, currentQuality,
                onQualityChange, currentFontSize, onFontSizeChange, onSongActions, onArtist, onAlbum, onSources, onMv,
                onMode, headingShown, subShown, onSourceAction, onProviderChange, providerStates);
    }

    /** A key (KeyEventHolder) for the selected row: TRUE when the sheet takes it. */
    @Override
    public Object invoke(Object key) {
        MutableState flag = keyNavigation != null ? keyNavigation : new StateHolder<Object>(Boolean.FALSE, EqualityPolicy.DEFAULT);
        return forRow(selectedIndex.getInt(), flag).invoke(key);
    }
}

/**
 * The settings sheet's body: a header with the song (on the first page) or the page's title, then
 * one focusable row a visible item (its label, value and hint), the selected row marked; keys go
 * to the sheet's key handler and a click applies the row.
 */
final class SettingsBody implements kotlin.jvm.functions.Function2<Object, Object, Object>, ComposableBodyFunction {
    /** Whether a row's key handler took the last key press (OK runs the row then; the click its release makes runs nothing). */
    static boolean pressTaken;
    final FloatAnimatable sheetProgress;
    final MutableState resetHandler;
    final PrismColors colors;
    final PerformanceMode performance;
    final EffectScope scope;
    final int selected;
    final ItemList items;
    final AttemptCounter page;
    final AttemptCounter selectedIndex;
    final MutableState keyNavigation;
    final boolean focusMode;
    final Song track;
    final String focusedLine;
    final MutableState backHandler;
    final ListScrollState listState;
    final List handles;
    final MutableState stepHandler;
    final MutableState keyHandler;

    SettingsBody(FloatAnimatable sheetProgress, MutableState resetHandler, PrismColors colors, PerformanceMode performance,
            EffectScope scope, int selected, ItemList items, boolean qualityEnabled, String currentSource, List qualities,
            String currentQuality, ValueCallback onQualityChange, ValueCallback onModeStep, boolean radioLocked,
            boolean radioEnabled, Action onRadio, String currentFontSize, ValueCallback onFontSizeChange,
            ValueCallback onHeadingChange, ValueCallback onSubChange, ValueCallback onCalibrationChange, long offsetMillis,
            Action onSongActions, Action onArtist, Action onAlbum, Action onSources, Action onMv, Action onMode,
            boolean headingShown, boolean subShown, Action onSourceAction, ValueCallback onProviderChange,
            Map providerStates, MutableState closeRequested, AttemptCounter page, AttemptCounter lyricRowIndex,
            AttemptCounter selectedIndex, AttemptCounter sourceRowIndex, MutableState pendingCallback,
            MutableState keyNavigation, boolean focusMode, Song track, String focusedLine, float itemHeightPx,
            String sourceLabel, String currentProgress, MusicSource musicSource, String currentTime,
            String currentQualityLabel, MutableState backHandler, ListScrollState listState, ToggleState toggleState,
            List handles, MutableState stepHandler, MutableState keyHandler) {
        this.sheetProgress = sheetProgress;
        this.resetHandler = resetHandler;
        this.colors = colors;
        this.performance = performance;
        this.scope = scope;
        this.selected = selected;
        this.items = items;
        this.page = page;
        this.selectedIndex = selectedIndex;
        this.keyNavigation = keyNavigation;
        this.focusMode = focusMode;
        this.track = track;
        this.focusedLine = focusedLine;
        this.backHandler = backHandler;
        this.listState = listState;
        this.handles = handles;
        this.stepHandler = stepHandler;
        this.keyHandler = keyHandler;
    }

    private static boolean isClickKey(int keyCode) {
        return keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER || keyCode == android.view.KeyEvent.KEYCODE_ENTER
                || keyCode == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == android.view.KeyEvent.KEYCODE_SPACE;
    }

    private String title(int pageIndex) {
        if (pageIndex == 2) {
            return "歌词";
        }
        if (pageIndex == 3) {
            return "歌词来源";
        }
        return track != null ? track.getTitle() + " · " + track.getArtist() : "播放设置";
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int pageIndex = page.getIntValue();
        composer.startReplaceGroup(pageIndex);
        Emit.node(Elements.text(Modifier.INSTANCE, title(pageIndex)), null);
        for (int index = 0; index < items.size(); index++) {
            NamedItem item = (NamedItem) items.get(index);
            composer.startMovableGroup(-1560107223, item.key);
            StringBuilder text = new StringBuilder(index == selected ? "> " : "  ").append(item.label);
            if (item.value != null && !item.value.isEmpty()) {
                text.append("  ").append(item.value);
            }
            if (item.hint != null && !item.hint.isEmpty()) {
                text.append("  (").append(item.hint).append(')');
            }
            final int row = index;
            Modifier rowModifier = Elements.text(Modifier.INSTANCE, text.toString());
            Object handle = row < handles.size() ? handles.get(row) : null;
            if (handle instanceof Callback3) {
                rowModifier = Elements.focusRequester(rowModifier, (Callback3) handle);
            }
            rowModifier = Elements.focusable(rowModifier, !item.disabled);
            rowModifier = Elements.onPreviewKeyEvent(rowModifier, (ValueCallback) key -> {
                KeyEventHandler keys = (KeyEventHandler) keyHandler.getValue();
                keys.keyNavigation = keyNavigation;
                Object taken = keys.forRow(row, keyNavigation).invoke(key);
                if (((KeyEventHolder) key).nativeKeyEvent.getAction() == android.view.KeyEvent.ACTION_DOWN) pressTaken = Boolean.TRUE.equals(taken) && isClickKey(((KeyEventHolder) key).nativeKeyEvent.getKeyCode());
                return taken;
            });
            rowModifier = Elements.clickable(rowModifier, !item.disabled, (Action) () -> {
                if (pressTaken) {
                    pressTaken = false;
                    return Unit.INSTANCE;
                }
                return ((ValueCallback) stepHandler.getValue()).invoke(row);
            });
            Emit.node(rowModifier, null);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
