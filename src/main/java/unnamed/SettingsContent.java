/*
 * Composable body for a box scope that carries the settings screen's callbacks, states and colors.
 * It forwards every captured field unchanged into a DisplaySettingsToggle and composes that toggle
 * inside two provided composition locals. The constructor only stores its arguments, so any new
 * field must be added to the constructor and also to the forwarding call in invoke.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import tv.prism.MainActivity;

public final class SettingsContent implements Action2 {

    /**
     * Each field below is kept only to be handed to DisplaySettingsToggle, in the same order as
     * the constructor parameters.
     */
    public final ButtonStyle stateHolder;

    public final PrismColors colors;

    public final ReadOnlyState density;

    public final PluginInfo onClick;

    public final PluginInfo onLongClick;

    public final ArrayList items;

    public final Callback3 title;

    public final ColorScheme3 navigator;

    public final Callback3 subtitle;

    public final ListScrollState theme;

    public final CoroutineScope icon;

    public final PluginInfo onDismiss;

    public final MutableState visible;

    public final Callback3 error;

    public final MainActivity activity;

    public final CoroutineScope trailingIcon;

    public final Callback3 hint;

    public final List choices;

    public final Callback3 label;

    public final Action onChange;

    public final Action onCommit;

    public final ValueCallback onSelect;

    public final Action onFocus;

    public final Callback3 tag;

    public SettingsContent(
        final ButtonStyle stateHolder,
        final PrismColors colors,
        final ReadOnlyState density,
        final PluginInfo onClick,
        final PluginInfo onLongClick,
        final ArrayList items,
        final Callback3 title,
        final ColorScheme3 navigator,
        final Callback3 subtitle,
        final ListScrollState theme,
        final CoroutineScope icon,
        final PluginInfo onDismiss,
        final MutableState visible,
        final Callback3 error,
        final MainActivity activity,
        final CoroutineScope trailingIcon,
        final Callback3 hint,
        final List choices,
        final Callback3 label,
        final Action onChange,
        final Action onCommit,
        final ValueCallback onSelect,
        final Action onFocus,
        final Callback3 tag
    ) {
        this.stateHolder = stateHolder;
        this.colors = colors;
        this.density = density;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.items = items;
        this.title = title;
        this.navigator = navigator;
        this.subtitle = subtitle;
        this.theme = theme;
        this.icon = icon;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.error = error;
        this.activity = activity;
        this.trailingIcon = trailingIcon;
        this.hint = hint;
        this.choices = choices;
        this.label = label;
        this.onChange = onChange;
        this.onCommit = onCommit;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object p1, Object p2) {
        // The first argument is the BoxScope, the second the Composer, and the third the changed
        // bit mask from the caller.
        final BoundsScope boxScope = (BoundsScope) scope;
        final Composer composer = (Composer) p1;
        int transform = (Integer) p2;

        // If neither of these two bits arrived from the caller, the scope's change state is asked
        // for: 4 is set when the composer reports it changed, otherwise 2.
        if ((transform & 6) == 0) {
            transform |= composer.changed(boxScope) ? 4 : 2;
        }
        // When shouldSkip reports true for these bits, the content is built and composed.
        // Otherwise skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldSkip(transform & 1, (transform & 19) != 18)) {
            final ImportPlaylistScreen content = new ImportPlaylistScreen(boxScope, this.stateHolder, this.colors, this.density, this.onClick, this.onLongClick, this.items, this.title, this.navigator, this.subtitle, this.theme, this.icon, this.onDismiss, this.visible, this.error, this.activity, this.trailingIcon, this.hint, this.choices, this.label, this.onChange, this.onCommit, this.onSelect, this.onFocus, this.tag);
            // Provides remembered content insets and a TRUE defaultSpec to everything composed
            // inside the wrapped toggle lambda. The insets are remembered through the same
            // composer, so they stay stable across recompositions.
            Composer2.provide(new ProvidedValue[]{CompositionLocals.contentInsets.provides(ComposeUtils2.rememberEdgeDistances(0.0f, composer, 6)), ComposeUtils2.sharedLocal.provides(Boolean.TRUE)}, Flow.composableLambda(-75981617, content, composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
