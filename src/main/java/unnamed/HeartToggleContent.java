/*
 * Builds the composable content of a favorite toggle button each time the composer runs it. The
 * icon name and label string both depend on isFavorite. The modifier chain is built from focus
 * handling, a styled modifier fed by the four style states and the boolean flags, and then the
 * given colors modifier. Two remembered objects are kept in the composer's slots: a callback pair
 * handler and a toggle action. Both are then passed, with onToggle, to the shared icon toggle
 * button.
 */
package unnamed;

import kotlin.Unit;

public final class HeartToggleContent implements SuspendFunction {
    public final boolean isFavorite;
    public final Callback3 modifier;
    public final Modifier colors;
    public final Action onToggle;
    public final boolean enabled;
    public final boolean showLabel;
    public final boolean selected;
    public final boolean animated;
    public final MutableState style1;
    public final MutableState style2;
    public final MutableState style3;
    public final MutableState style4;
    public final Callback3 iconStart;
    public final Callback3 iconEnd;
    public final MutableState styleSpec;

    public HeartToggleContent(boolean isFavorite, Callback3 modifier, Modifier colors, Action onToggle, boolean enabled, boolean showLabel, boolean selected, boolean animated, MutableState style1, MutableState style2, MutableState style3, MutableState style4, Callback3 iconStart, Callback3 iconEnd, MutableState styleSpec) {
        this.isFavorite = isFavorite;
        this.modifier = modifier;
        this.colors = colors;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.showLabel = showLabel;
        this.selected = selected;
        this.animated = animated;
        this.style1 = style1;
        this.style2 = style2;
        this.style3 = style3;
        this.style4 = style4;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.styleSpec = styleSpec;
    }

    @Override
    public final Object invoke(Object c, Object n) {
        Composer composer = (Composer) c;
        int n2 = (Integer) n;
        // The low bits of the changed-flags integer decide whether anything needs to be emitted;
        // when the composer reports nothing changed, the whole group is skipped.
        if (composer.shouldExecute(n2 & 1, (n2 & 3) != 2)) {
            boolean isFavorite = this.isFavorite;
            String iconName = isFavorite ? "heartFilled" : "heart";
            String label = isFavorite ? "取消收藏" : "收藏";
            Modifier mod = FocusChecks.withFocus(Modifier.INSTANCE, this.modifier)
                    .then(DisplayComponents.focusHighlight(this.modifier, this.style1, this.style2, this.style3, this.style4, this.enabled, this.showLabel, this.selected, this.animated))
                    .then(this.colors);
            Object obj = composer.rememberedValue();
            EmptyMarker slots = EmptyMarker.marker;
            // The EMPTY sentinel means this slot has never been filled, so the handler is built
            // only on first composition and reused afterwards, even if iconStart or iconEnd differ
            // later.
            if (obj == slots) {
                obj = new FocusNavigation(this.iconStart, this.iconEnd, 8);
                composer.updateRememberedValue(obj);
            }
            Modifier m = FocusSupport.focusProperties(mod, (ValueCallback) obj);
            boolean isFav2 = composer.changed(isFavorite);
            Object obj3 = composer.rememberedValue();
            // Unlike the handler, the toggle action is rebuilt whenever isFavorite changed since
            // the last composition, so it always captures the current favorite value.
            if (isFav2 || obj3 == slots) {
                obj3 = new ToggleStateAction(isFavorite, this.styleSpec, 0);
                composer.updateRememberedValue(obj3);
            }
            DisplayComponents.iconToggleButton(iconName, label, this.onToggle, m, isFavorite, (Action) obj3, null, 0.0f, false, composer, 0, 448);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
