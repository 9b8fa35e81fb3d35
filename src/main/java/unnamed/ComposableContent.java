/*
 * Composes the body of a full-size player screen, or skips it when the composer reports that
 * nothing changed. Otherwise it applies a blur effect and reads config, theme and density values
 * from composition locals. It then runs two cached effects and finally emits a box hosting
 * NowPlayingScreen. Every constructor argument is stored in a final field and forwarded, mostly
 * unchanged, into the effects and the screen lambda. Both effect objects live in composer slots
 * and are rebuilt only when an input they are compared on reports a change, so the order of
 * rememberedValue and updateRememberedValue calls must be the same on every pass.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposableContent implements TwoArgFunction {

    public final PrismColors colors;
    public final boolean animate;
    public final AnimationState animationState;
    public final int count;
    public final int playIndex;
    public final List queue;
    public final CoroutineScope scope;
    public final List playlist;
    public final ValueFunction onItemClick;
    public final ListScrollState style;
    public final Action onClose;
    public final StateHolder expandedState;
    public final StateHolder layoutState;
    public final AttemptCounter attempts;
    public final Callback3 handler;
    public final Callback3 onSelect;
    public final Callback3 onNext;
    public final Song currentSong;
    public final boolean isPrivateRadio;
    public final boolean isContinuing;
    public final boolean isAuroraRadio;
    public final Map extras;
    public final ComposableBodyFunction content;
    public final Set favorites;
    public final Set sources;
    public final ValueFunction onAction;
    public final String title;

    public ComposableContent(
            PrismColors colors, boolean animate, AnimationState animationState, int count, int playIndex,
            List queue, CoroutineScope scope, List playlist, ValueFunction onItemClick,
            ListScrollState style, Action onClose, StateHolder expandedState, StateHolder layoutState,
            AttemptCounter attempts, Callback3 handler, Callback3 onSelect, Callback3 onNext,
            Song currentSong, boolean isPrivateRadio, boolean isContinuing, boolean isAuroraRadio,
            Map extras, ComposableBodyFunction content, Set favorites, Set sources,
            ValueFunction onAction, String title
    ) {
        this.colors = colors;
        this.animate = animate;
        this.animationState = animationState;
        this.count = count;
        this.playIndex = playIndex;
        this.queue = queue;
        this.scope = scope;
        this.playlist = playlist;
        this.onItemClick = onItemClick;
        this.style = style;
        this.onClose = onClose;
        this.expandedState = expandedState;
        this.layoutState = layoutState;
        this.attempts = attempts;
        this.handler = handler;
        this.onSelect = onSelect;
        this.onNext = onNext;
        this.currentSong = currentSong;
        this.isPrivateRadio = isPrivateRadio;
        this.isContinuing = isContinuing;
        this.isAuroraRadio = isAuroraRadio;
        this.extras = extras;
        this.content = content;
        this.favorites = favorites;
        this.sources = sources;
        this.onAction = onAction;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer composer2 = (Composer) composer;
        int value = ((Integer) arg).intValue();
        // shouldRun receives bit 0 of the flags and whether the low two bits differ from 2; for a
        // value of 6 the low bits are 2, so the second argument is false.
        if (composer2.shouldRun(value & 1, (value & 3) != 2)) {
            AuraUi.applyBlurEffect(0.0f, 0, false, composer2, 390, 2);
            Config config = (Config) composer2.consume(HapticFeedbackKey.configLocal);
            PerformanceMode colorScheme = (PerformanceMode) composer2.consume(AuraUi.performanceLocal);

            PrismColors colors = this.colors;
            float luminance = ColorPacking.luminance(colors.background);
            // isDark is true when the background luminance exceeds 0.5, so 0.8 gives true and 0.3
            // gives false; the flag goes to the screen unchanged.
            boolean isDark = luminance > 0.5f;

            boolean animate = this.animate;
            boolean changedAnim = composer2.changedBoolean(animate);
            AnimationState animationState = this.animationState;
            boolean changedAnimState = composer2.changedInstance(animationState);
            // rememberedValue reads the next slot, so these reads must happen in the same order on
            // every composition.
            Object obj = composer2.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;

            // The animation effect is rebuilt when animate or the animation holder changes, or on
            // first composition while the slot still holds the empty marker.
            if (changedAnim || changedAnimState || obj == empty) {
                obj = new AnimationEffect(animate, animationState, null, 6);
                composer2.updateRememberedValue(obj);
            }
            ComposeUtils.runEffect((SuspendFunction) obj, composer2, Unit.INSTANCE);

            Gate gate = (Gate) composer2.consume(DensityKey.gateLocal);
            Helper helper = (Helper) composer2.consume(DensityKey.helperLocal);

            int count = this.count;
            // The boxed count, play index and queue-emptiness flag are the keys handed to
            // runEffectWithKeys below.
            Integer countInt = count;
            int playIndex = this.playIndex;
            Integer playIndexInt = playIndex;
            List queue = this.queue;
            Boolean queueEmpty = queue.isEmpty();

            boolean changed1 = composer2.changed(gate);
            boolean changed2 = composer2.changedInstance(helper);
            boolean changed3 = composer2.changed(config);
            CoroutineScope scope = this.scope;
            boolean changed4 = composer2.changedInstance(scope);
            // The bitwise | evaluates every changed call even after one has returned true, so each
            // input is compared on every pass.
            boolean changed5 = changed1 | changed2 | changed3 | changed4;
            boolean changed6 = composer2.changedInstance(queue);
            boolean changed7 = changed5 | changed6;
            List playlist = this.playlist;
            boolean changed8 = composer2.changedInstance(playlist);
            boolean changed9 = changed7 | changed8;
            ValueFunction onItemClick = this.onItemClick;
            boolean changed10 = composer2.changed(onItemClick);
            boolean changed11 = changed9 | changed10;
            ListScrollState style = this.style;
            boolean changed12 = composer2.changed(style);
            boolean changed13 = changed11 | changed12;
            boolean changed14 = composer2.changedInt(playIndex);
            boolean changed15 = changed13 | changed14;

            Object obj2 = composer2.rememberedValue();
            StateHolder layoutState = this.layoutState;
            AttemptCounter attempts = this.attempts;
            Callback3 handler = this.handler;
            StateHolder expandedState = this.expandedState;

            // The queue sync effect is rebuilt when the gate, helper, config, scope, queue,
            // playlist, click handler, style or play index changed. The expanded state, layout
            // state, attempts and handler are captured but never compared.
            if (changed15 || obj2 == empty) {
                QueueSyncEffect queueSyncEffect = new QueueSyncEffect(helper, config, queue, playIndex, gate, expandedState, scope, layoutState, attempts, handler, playlist, onItemClick, style, null);
                composer2.updateRememberedValue(queueSyncEffect);
                obj2 = queueSyncEffect;
            }
            ComposeUtils.runEffectWithKeys(countInt, playIndexInt, queueEmpty, (SuspendFunction) obj2, composer2);

            Action onClose = this.onClose;
            // onClose reaches the screen twice: wrapped in this remembered state holder as
            // showMenu, and as the raw action.
            StateHolder showMenu = StateHelpers.rememberUpdated(onClose, composer2);
            // The box fills the available size, and its content is the NowPlayingScreen lambda
            // registered under a fixed key; 3126 and 4 are passed through as flags.
            Objects2.boxWithConstraints(BoxLayout.fillMax(1.0f), MediaHelper.A, CommonUtils.composableLambda(-555641776, new NowPlayingScreen(animationState, showMenu, queue, style, playIndex, onSelect, scope, playlist, onItemClick, colors, colorScheme, isDark, handler, expandedState, attempts, layoutState, config, helper, onNext, onClose, currentSong, isPrivateRadio, isContinuing, isAuroraRadio, count, extras, content, favorites, sources, onAction, title), composer2), composer2, 3126, 4);

            return Unit.INSTANCE;
        }
        // When nothing changed, the rest of this group is skipped and the UI emitted on the
        // previous pass stays in place.
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
