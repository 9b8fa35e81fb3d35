/*
 * The MV player screen's small lambdas (MvPlayerKt builds them and keeps them in the composer's
 * slots): focus and semantics blocks of its round buttons, their draw blocks (the UI toolkit
 * stand-in draws nothing, so these only pick what would be drawn), the press scale, the derived
 * values (shown position, current lyric line), the settings panel's close requests, the quality
 * step, the volume balance, and the network listener and header-adding factory of its streams.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kinds 0, 1 and 3: a button's focus properties (it can take the focus only while enabled); kind 2:
 * its semantics (disabled while not enabled).
 */
final class EnabledFlagLambda implements ValueCallback {
    final int kind;
    final boolean enabled;

    EnabledFlagLambda(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object receiver) {
        if (receiver instanceof FocusNeighbors) {
            ((FocusNeighbors) receiver).setCanFocus(enabled);
        } else if (receiver instanceof ActionCallback2 && !enabled) {
            ((ActionCallback2) receiver).onAction(ActionTarget.DISABLED, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/** Kind 0: an icon button's semantics: its label, disabled while not enabled. */
final class IconButtonSemantics implements ComposableFunction {
    final int kind;
    final String label;
    final boolean enabled;

    IconButtonSemantics(int kind, String label, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionCallback2 properties = (ActionCallback2) receiver;
        properties.onAction(ActionTarget.CONTENT_DESCRIPTION, label);
        if (!enabled) {
            properties.onAction(ActionTarget.DISABLED, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/**
 * A graphics layer's scale: kinds 0 and 1 (icon and more buttons) grow with focus (up to 1.08)
 * times the press scale, without growth in Lite or without animations; kind 2 (play button) is
 * the press scale alone (ScaleLayerLambda).
 */
final class FocusScaleLambda implements ValueCallback {
    final PerformanceMode scheme;
    final boolean animationsEnabled;
    final AnimationState pressScale;
    final UntypedState focusProgress;
    final int kind;

    FocusScaleLambda(PerformanceMode scheme, boolean animationsEnabled, AnimationState pressScale, UntypedState focusProgress, int kind) {
        this.scheme = scheme;
        this.animationsEnabled = animationsEnabled;
        this.pressScale = pressScale;
        this.focusProgress = focusProgress;
        this.kind = kind;
    }

    float scale() {
        float press = ((Number) pressScale.getValue()).floatValue();
        if (scheme == PerformanceMode.Lite || !animationsEnabled) {
            return press;
        }
        return press * (1.0F + 0.08F * ((Number) focusProgress.getValue()).floatValue());
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof Pen) {
            float scale = scale();
            ((Pen) layer).setScaleX(scale);
            ((Pen) layer).setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}

/** Kind 2: the play button's inner circle scales with the press. */
final class ScaleLayerLambda implements ValueCallback {
    final AnimationState pressScale;
    final int kind;

    ScaleLayerLambda(AnimationState pressScale, int kind) {
        this.pressScale = pressScale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof Pen) {
            float scale = ((Number) pressScale.getValue()).floatValue();
            ((Pen) layer).setScaleX(scale);
            ((Pen) layer).setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}

/**
 * Draw blocks: kind 0 the play button's fill (the accent, stronger with focus), kind 1 the
 * buffering spinner's arc (at the transition's angle, in the accent). The stand-in draws nothing.
 */
final class ColorDrawLambda implements ValueCallback {
    final PrismColors colors;
    final UntypedState value;
    final int kind;

    ColorDrawLambda(PrismColors colors, UntypedState value, int kind) {
        this.colors = colors;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

/** Kind 3: the more button's three dots in one colour. The stand-in draws nothing. */
final class DotsDrawLambda implements ValueCallback {
    final long color;
    final int kind;

    DotsDrawLambda(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

/** The play button's glow: its breathing phase while focused and playing. The stand-in draws nothing. */
final class PlayButtonDrawLambda implements ValueCallback {
    final UntypedState breathPhase;
    final boolean breathing;
    final boolean enabled;
    final PrismColors colors;
    final UntypedState focusProgress;

    PlayButtonDrawLambda(UntypedState breathPhase, boolean breathing, boolean enabled, PrismColors colors, UntypedState focusProgress) {
        this.breathPhase = breathPhase;
        this.breathing = breathing;
        this.enabled = enabled;
        this.colors = colors;
        this.focusProgress = focusProgress;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

/**
 * Kind 13: asks the settings panel to close (its exit fade then dismisses it); kind 14: runs the
 * close request the panel last remembered (the dialog's dismiss).
 */
final class DerivedStateLambda implements u11 {
    final MutableState state;
    final int kind;

    DerivedStateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 13) {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        return Invoke.call0(state.getValue());
    }
}

/** A derived value: what the given function gives now; kind 3 gives the shown position as text. */
final class DerivedValueLambda implements u11 {
    final u11 source;
    final int kind;

    DerivedValueLambda(u11 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Kind 3: the position as the controls' text (m:ss), the status text beside the length.
        return kind == 3 ? TimeFormat.formatDuration(((Number) source.a()).longValue()) : source.a();
    }
}

/** The position the controls show: the seek target while one is being chosen, else the tracked position. */
final class ProgressStateLambda implements u11 {
    final MutableLongValue trackedPosition;
    final MutableState seekPreviewState;

    ProgressStateLambda(MutableLongValue trackedPosition, MutableState seekPreviewState) {
        this.trackedPosition = trackedPosition;
        this.seekPreviewState = seekPreviewState;
    }

    @Override
    public Object a() {
        Long preview = (Long) seekPreviewState.getValue();
        return preview != null ? preview : trackedPosition.g();
    }
}

/**
 * The index of the lyric line that plays: the last line starting at or before the position plus
 * the song's lyric offset, or -1 before the first line.
 */
final class LyricIndexLambda implements u11 {
    final List lyrics;
    final MutableLongValue trackedPosition;
    final long lyricOffsetMs;

    LyricIndexLambda(List lyrics, MutableLongValue trackedPosition, long lyricOffsetMs) {
        this.lyrics = lyrics;
        this.trackedPosition = trackedPosition;
        this.lyricOffsetMs = lyricOffsetMs;
    }

    @Override
    public Object a() {
        long position = trackedPosition.g() + lyricOffsetMs;
        int index = -1;
        for (int i = 0; i < lyrics.size(); i++) {
            if (((LyricLine) lyrics.get(i)).time > position) {
                break;
            }
            index = i;
        }
        return index;
    }
}

/**
 * Kind 0: a settings row's focus properties: up and down go to the rows beside it in the list of
 * requesters (the stand-in moves the focus through the tree itself).
 */
final class IndexedFocusLambda implements ValueCallback {
    final Callback3 focusRequester;
    final int index;
    final List requesters;
    final int kind;

    IndexedFocusLambda(Callback3 focusRequester, int index, List requesters, int kind) {
        this.focusRequester = focusRequester;
        this.index = index;
        this.requesters = requesters;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}

/** Kind 0: closes the settings panel (a user action: the controls stay a while longer). */
final class SettingsCloseAction implements u11 {
    final int kind;
    final MutableState settingsOpenState;
    final MutableIntValue interactionCounter;

    SettingsCloseAction(int kind, MutableState settingsOpenState, MutableIntValue interactionCounter) {
        this.kind = kind;
        this.settingsOpenState = settingsOpenState;
        this.interactionCounter = interactionCounter;
    }

    @Override
    public Object a() {
        interactionCounter.h(interactionCounter.g() + 1);
        settingsOpenState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/**
 * The quality row's step: from the quality that plays, delta places along the offered qualities
 * (held within them); the one reached goes to onQualitySelected unless it already plays or is
 * being switched to.
 */
final class QualitySelectAction implements ValueCallback {
    final ValueCallback onQualitySelected;
    final List qualityOptions;
    final String pendingQuality;
    final String selectedQuality;
    final MutableIntValue interactionCounter;

    QualitySelectAction(ValueCallback onQualitySelected, List qualityOptions, String pendingQuality, String selectedQuality,
            MutableIntValue interactionCounter) {
        this.onQualitySelected = onQualitySelected;
        this.qualityOptions = qualityOptions;
        this.pendingQuality = pendingQuality;
        this.selectedQuality = selectedQuality;
        this.interactionCounter = interactionCounter;
    }

    @Override
    public Object invoke(Object value) {
        int delta = ((Number) value).intValue();
        interactionCounter.h(interactionCounter.g() + 1);
        if (qualityOptions.isEmpty() || !StringUtils.isBlank(pendingQuality)) {
            return Unit.INSTANCE;
        }
        int current = 0;
        for (int i = 0; i < qualityOptions.size(); i++) {
            if (StringChecks.equals(((VideoQuality) qualityOptions.get(i)).key, selectedQuality)) {
                current = i;
                break;
            }
        }
        int target = ListUtils.coerceIn(current + delta, 0, qualityOptions.size() - 1);
        String key = ((VideoQuality) qualityOptions.get(target)).key;
        if (target != current && !StringChecks.equals(key, selectedQuality)) {
            onQualitySelected.invoke(key);
        }
        return Unit.INSTANCE;
    }
}

/**
 * Kind 13: the volume balance: the player's volume follows the chosen dB offset (a boost above 0 dB
 * stays at full volume, as the player's volume cannot pass 1); leaving puts full volume back.
 */
final class VolumeEffect implements ValueCallback {
    final wt0 player;
    final MutableIntValue volumeDbState;
    final MutableIntValue audioSessionState;
    final int kind;

    VolumeEffect(wt0 player, MutableIntValue volumeDbState, MutableIntValue audioSessionState, int kind) {
        this.player = player;
        this.volumeDbState = volumeDbState;
        this.audioSessionState = audioSessionState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        float gain = (float) Math.pow(10.0, volumeDbState.g() / 20.0);
        player.setVolume(Math.min(1.0F, gain));
        return (Runnable) () -> player.setVolume(1.0F);
    }
}

/**
 * The transfer listener of the MV streams' HTTP source: counts the requests and keeps when each
 * started (by data spec), so a new source (SearchCoroutine) starts a fresh count.
 */
final class MvNetworkListener {
    final AtomicInteger requestCounter;
    final kotlinx.coroutines.CoroutineScope scope;
    final ConcurrentHashMap requestTimes;
    final MutableLongValue durationState;

    MvNetworkListener(AtomicInteger requestCounter, kotlinx.coroutines.CoroutineScope scope, ConcurrentHashMap requestTimes,
            MutableLongValue durationState) {
        this.requestCounter = requestCounter;
        this.scope = scope;
        this.requestTimes = requestTimes;
        this.durationState = durationState;
    }

    void onTransferStart(Object dataSpec) {
        requestCounter.incrementAndGet();
        requestTimes.put(dataSpec, android.os.SystemClock.elapsedRealtime());
    }

    void onTransferEnd(Object dataSpec) {
        requestTimes.remove(dataSpec);
    }
}

/** Kind 24: the HTTP source factory that adds the MV answer's request headers (the latest ones the screen holds). */
final class HeaderDataSourceFactory {
    final ld0 upstream;
    final int kind;
    final MutableState requestInfoState;

    HeaderDataSourceFactory(ld0 upstream, int kind, MutableState requestInfoState) {
        this.upstream = upstream;
        this.kind = kind;
        this.requestInfoState = requestInfoState;
    }

    /** The headers a request carries now. */
    Map headers() {
        Map headers = (Map) requestInfoState.getValue();
        return headers == null ? java.util.Collections.emptyMap() : headers;
    }
}

/** Kind 0: the play button's glyph, pause while playing, else play, in the icon colour. */
final class TintedIconContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final long iconColor;
    final int kind;

    TintedIconContent(long iconColor, int kind) {
        this.iconColor = iconColor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object playing, Object composer, Object changed) {
        kt.c(Boolean.TRUE.equals(playing) ? "pause" : "play", SizeModifiers.j(Modifier.INSTANCE, 26.0F), iconColor, (Composer) composer, 48);
        return Unit.INSTANCE;
    }
}

/** Kind 0: the toast: its message (kept while it fades out), or its icon alone when it has none. */
final class ToastContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final MutableState lastToastState;
    final int kind;

    ToastContent(MutableState lastToastState, int kind) {
        this.lastToastState = lastToastState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ToastMessage toast = (ToastMessage) lastToastState.getValue();
        if (toast == null) {
            return Unit.INSTANCE;
        }
        if (StringUtils.isBlank(toast.message)) {
            kt.c(toast.icon, SizeModifiers.j(Modifier.INSTANCE, 28.0F), Color2.WHITE, (Composer) composer, 48);
        } else {
            qf4.b(toast.message, composer);
        }
        return Unit.INSTANCE;
    }
}

/** Kind 1: the lyric line over the video, with its translation below when asked for. */
final class LyricLineContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final LyricLine line;
    final boolean showTranslation;
    final int kind;

    LyricLineContent(LyricLine line, boolean showTranslation, int kind) {
        this.line = line;
        this.showTranslation = showTranslation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (line == null) {
            return Unit.INSTANCE;
        }
        qf4.b(line.text, composer);
        if (showTranslation && !StringUtils.isBlank(line.translation)) {
            qf4.b(line.translation, composer);
        }
        return Unit.INSTANCE;
    }
}

/**
 * The video surface: the player's output, fitted in or filling the screen (the stand-in shows no
 * video, so the node stands for it).
 */
final class VideoSurfaceContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final wt0 player;
    final MutableState videoSizeState;
    final MutableState fillScreenState;
    final MutableState loadingState;
    final MutableState endedState;
    final MutableState errorMessageState;
    final MutableState exitingState;

    VideoSurfaceContent(wt0 player, MutableState videoSizeState, MutableState fillScreenState, MutableState loadingState,
            MutableState endedState, MutableState errorMessageState, MutableState exitingState) {
        this.player = player;
        this.videoSizeState = videoSizeState;
        this.fillScreenState = fillScreenState;
        this.loadingState = loadingState;
        this.endedState = endedState;
        this.errorMessageState = errorMessageState;
        this.exitingState = exitingState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        player.p1(fillScreenState.getValue());
        Emit.node(Modifier.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
