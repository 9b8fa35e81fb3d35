/*
 * Composable body that takes a composer and an int of change flags. When recomposition is
 * required, it applies a blur and remembers an animated alpha. It then starts two effects and
 * renders a padded, fixed-height box whose content is a SettingsContent built from every captured
 * value. When recomposition is not required, it tells the composer to skip. The two effects are
 * created once and cached in composer slots, so later recompositions reuse the same effect
 * objects.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import tv.prism.MainActivity;

public final class PlayerContentLambda implements SuspendFunction {
    public final Callback3 playerScope;
    public final BooleanState sessionState;
    public final Callback3 updateScope;
    public final PrismColors navigator;
    public final PluginInfo pausedState;
    public final PluginInfo mutedState;
    public final ArrayList queueItems;
    public final Callback3 onSeek;
    public final ColorScheme3 colors;
    public final Callback3 onAction;
    public final ListScrollState density;
    public final CoroutineScope modifier;
    public final PluginInfo progressState;
    public final MainActivity activity;
    public final CoroutineScope contentModifier;
    public final Callback3 onDismiss;
    public final List tracks;
    public final Callback3 onSelect;
    public final Action onBack;
    public final Action onNext;
    public final ValueCallback onToggle;
    public final Action onClose;

    public PlayerContentLambda(Callback3 playerScope, BooleanState sessionState, Callback3 updateScope, PrismColors navigator, PluginInfo pausedState, PluginInfo mutedState, ArrayList queueItems, Callback3 onSeek, ColorScheme3 colors, Callback3 onAction, ListScrollState density, CoroutineScope modifier, PluginInfo progressState, MainActivity activity, CoroutineScope contentModifier, Callback3 onDismiss, List tracks, Callback3 onSelect, Action onBack, Action onNext, ValueCallback onToggle, Action onClose) {
        this.playerScope = playerScope;
        this.sessionState = sessionState;
        this.updateScope = updateScope;
        this.navigator = navigator;
        this.pausedState = pausedState;
        this.mutedState = mutedState;
        this.queueItems = queueItems;
        this.onSeek = onSeek;
        this.colors = colors;
        this.onAction = onAction;
        this.density = density;
        this.modifier = modifier;
        this.progressState = progressState;
        this.activity = activity;
        this.contentModifier = contentModifier;
        this.onDismiss = onDismiss;
        this.tracks = tracks;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onToggle = onToggle;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The composer receives the low flag bit and whether the low two bits differ from 2. For
        // example, flags 2 give (0, false).
        if (composer.shouldRecompose(intValue & 1, (intValue & 3) != 2)) {
            EmptyResult unit = EmptyResult.instance;
            AuraUi.applyBlurEffect(null, 0, false, composer, 0, 7);
            AnimatedAlpha rememberAnimatedAlpha = AuraUi.rememberAnimatedAlpha(composer);
            ButtonStyle outlines = DpFactory.fromPercent(20.0f);
            Object nextSlot3 = composer.nextSlot();
            Callback3 playerScope = this.playerScope;
            EmptyMarker composeSlots = EmptyMarker.marker;
            // nextSlot returns the empty sentinel only on the first composition. At that point the
            // effect is built and recorded, and later passes read the stored instance back.
            if (nextSlot3 == composeSlots) {
                nextSlot3 = new ComposeLambdaWrapper2(playerScope, null, 1);
                composer.recordSlot(nextSlot3);
            }
            // This effect is keyed on the constant unit value, so the key never changes between
            // passes.
            ComposeUtils.invokeEffect((SuspendFunction) nextSlot3, composer, unit);
            BooleanState mutableState = this.sessionState;
            Boolean switchChanged = ComposeUtils.readBoolean(mutableState);
            Object nextSlot4 = composer.nextSlot();
            Callback3 updateScope = this.updateScope;
            if (nextSlot4 == composeSlots) {
                nextSlot4 = new ComposeEffect(mutableState, updateScope, null);
                composer.recordSlot(nextSlot4);
            }
            // This effect is keyed on the session state's current boolean, so a change in that
            // value gives it a new key.
            ComposeUtils.invokeEffect((SuspendFunction) nextSlot4, composer, switchChanged);
            // The same session state and both callback scopes are also handed to SettingsContent,
            // so the effects and the rendered content share them.
            Objects2.box(Objects2.sized(BoxLayout.padding(1.0f), 0.0f, 12.0f, 1), LayoutAlignment.defaultAlignment, ContentLambdas.create(-1555002993, new SettingsContent(outlines, this.navigator, rememberAnimatedAlpha, this.pausedState, this.mutedState, this.queueItems, this.onSeek, this.colors, this.onAction, this.density, this.modifier, this.progressState, mutableState, playerScope, this.activity, this.contentModifier, this.onDismiss, this.tracks, this.onSelect, this.onBack, this.onNext, this.onToggle, this.onClose, updateScope), composer), composer, 3126, 4);
        } else {
            // On a skipped pass nothing is drawn and no effect is touched.
            composer.endSkipping();
        }
        return EmptyResult.instance;
    }
}
