/*
 * Carries about three dozen values captured at construction and hands them, unchanged, to a new
 * OptionMenuContent each time it is invoked. invoke receives a Composer and an int of flags. When
 * r.S accepts the flags, it applies AuraUi.applyBlurEffect, computes a value from DpFactory.fromPercent(18)
 * and a Density-converted size, and passes the wrapped OptionMenuContent to Objects2.layout with a
 * full fill. Otherwise it calls r.V. The object holds no mutable state of its own; changing values
 * live in the MutableState and callback fields it forwards.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.List;

public final class ContentWrapper implements Function2 {

    public final AnimationState owner;

    public final MutableState state;

    public final PrismColors titleStyle;

    public final PerformanceMode typography;

    public final Callback3 spacing;

    public final MutableTrackList shape;

    public final ValueCallback labelStyle;

    public final ValueCallback minHeight;

    public final int items;

    public final ValueCallback maxHeight;

    public final boolean selected;

    public final ValueCallback trailingState;

    public final boolean leadingState;

    public final ValueCallback hint;

    public final boolean visible;

    public final ValueCallback actionCallback;

    public final int valueStyle;

    public final int enabled;

    public final List itemState;

    public final MutableState textStyle;

    public final MutableState count;

    public final AttemptCounter dropdownState;

    public final boolean checked;

    public final String colors;

    public final String subtitleStyle;

    public final float fraction;

    public final String iconStyle;

    public final String clickable;

    public final String prefix;

    public final String error;

    public final ListScrollState style;

    public final int expanded;

    public final List entries;

    public final MutableState startState;

    public final MutableState endState;

    /**
     * Only stores its arguments. invoke forwards every field in declaration order, with the two
     * computed values inserted among them.
     */
    public ContentWrapper(AnimationState owner, MutableState state, PrismColors titleStyle, PerformanceMode typography, Callback3 spacing, MutableTrackList shape, ValueCallback labelStyle, ValueCallback minHeight, int items, ValueCallback maxHeight, boolean selected, ValueCallback trailingState, boolean leadingState, ValueCallback hint, boolean visible, ValueCallback actionCallback, int valueStyle, int enabled, List itemState, MutableState textStyle, MutableState count, AttemptCounter dropdownState, boolean checked, String colors, String subtitleStyle, float fraction, String iconStyle, String clickable, String prefix, String error, ListScrollState style, int expanded, List entries, MutableState startState, MutableState endState) {
        this.owner = owner;
        this.state = state;
        this.titleStyle = titleStyle;
        this.typography = typography;
        this.spacing = spacing;
        this.shape = shape;
        this.labelStyle = labelStyle;
        this.minHeight = minHeight;
        this.items = items;
        this.maxHeight = maxHeight;
        this.selected = selected;
        this.trailingState = trailingState;
        this.leadingState = leadingState;
        this.hint = hint;
        this.visible = visible;
        this.actionCallback = actionCallback;
        this.valueStyle = valueStyle;
        this.enabled = enabled;
        this.itemState = itemState;
        this.textStyle = textStyle;
        this.count = count;
        this.dropdownState = dropdownState;
        this.checked = checked;
        this.colors = colors;
        this.subtitleStyle = subtitleStyle;
        this.fraction = fraction;
        this.iconStyle = iconStyle;
        this.clickable = clickable;
        this.prefix = prefix;
        this.error = error;
        this.style = style;
        this.expanded = expanded;
        this.entries = entries;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer r;
        r = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // r.S receives bit 0 of the flags and whether the low two bits differ from 2. For example,
        // flags 2 give S(0, false) and flags 3 give S(1, true).
        if (r.S(intValue & 1, (intValue & 3) != 2)) {
            AuraUi.applyBlurEffect(0.22f, 0, false, r, 6, 6);
            // Passed as OptionMenuContent's third argument. It is separate from the shape field,
            // which goes seventh.
            ButtonStyle shape = DpFactory.fromPercent(18.0f);
            // The sp(32) value converted through the Density read from DensityKey.localDensity. It
            // is placed between clickable and prefix in the argument list.
            float fI = ((Density) r.j(DensityKey.localDensity)).I(TextUnits.sp(32));
            // The argument order must match OptionMenuContent's constructor exactly. Several
            // neighbouring parameters share a type (ValueCallback, String, MutableState), so a
            // swap would still compile.
            Objects2.layout(Sizing.fillMaxSize(), null, br2.i0(745899035, new OptionMenuContent(this.owner, (StateValue) this.state, shape, this.titleStyle, this.typography, this.spacing, this.shape, this.labelStyle, this.minHeight, this.items, this.maxHeight, this.selected, this.trailingState, this.leadingState, this.hint, this.visible, this.actionCallback, this.valueStyle, this.enabled, this.itemState, (StateValue) this.textStyle, (StateValue) this.count, this.dropdownState, this.checked, this.colors, this.subtitleStyle, this.fraction, this.iconStyle, this.clickable, fI, this.prefix, this.error, this.style, this.expanded, this.entries, (StateValue) this.startState, (StateValue) this.endState), r), r, 3078, 6);
        } else {
            // Taken when r.S returns false; no layout call is made on this pass.
            r.V();
        }
        return Unit.INSTANCE;
    }
}
