/*
 * Renders a sheet container whose content is a lambda remembered in the composition. The
 * constructor captures forty-five values. On each invocation the composer checks every capture for
 * change. Only when one has changed, or nothing is remembered yet, does it build a fresh
 * AccountFeedPager from those captures and store it. The remembered or rebuilt pager is passed as
 * the content callback to AacUiUtil.SheetContainer, together with a fixed modifier, fixed padding
 * and titleLabel. When the composer reports that nothing needs executing, the whole group is
 * skipped.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Set;

public final class ComposeContentLambda implements SuspendFunction {
    /**
     * Used twice: as a change key for the remembered content, and passed directly to
     * SheetContainer, so it reaches the UI both inside and outside the pager.
     */
    public final ListScrollState titleLabel;
    public final PlaylistType arrangement;
    public final CoroutineScope backgroundColor;
    public final PluginInfo contentPadding;
    public final boolean isSelectable;
    /**
     * The lists, the sets and several other captures are checked through changedInstance rather
     * than changed.
     */
    public final List leadingItems;
    public final List trailingItems;
    public final ValueCallback onClick;
    public final SuspendFunction onLongClick;
    public final String contentDescription;
    public final PrismColors animationSpec;
    public final Callback3 secondaryState;
    public final Callback3 tertiaryState;
    public final Callback3 overlayState;
    public final Callback3 textStyle;
    public final ValueCallback onSecondaryClick;
    public final ListScrollState layoutOptions;
    /**
     * Int and boolean captures such as this one go through the composer's primitive changed
     * overloads.
     */
    public final int maxLines;
    public final ValueCallback focusRequester;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState iconState;
    public final MutableState badgeState;
    public final MutableState actionState;
    public final SuspendFunction onAction;
    public final MutableState extraState;
    public final MutableState offsetState;
    public final Modifier colorScheme;
    public final int spacing;

    public final CoroutineScope shape;
    public final AttemptCounter dimensionsB;
    public final PluginManager typography;
    public final Callback3 primaryState;
    public final AttemptCounter dimensionsA;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final MutableState dragState;
    public final MutableState scrollState;
    /**
     * Compared with changedInstance like the lists, so a different set object counts as a change.
     */
    public final Set selectedIds;
    public final Set expandedIds;
    public final boolean isEnabled;
    public final SuspendFunction onDismiss;
    public final Modifier clipShape;
    public final boolean isVisible;
    public final boolean isScrollable;

    /**
     * Only stores the captures. The parameter order differs from the field order and from the
     * order passed on to AccountFeedPager, so callers must match this signature, not the field
     * list.
     */
    public ComposeContentLambda(int maxLines, int spacing, PlaylistType arrangement, CoroutineScope shape, CoroutineScope backgroundColor, Callback3 primaryState, Callback3 secondaryState, Callback3 tertiaryState, Callback3 overlayState, Callback3 textStyle, ValueCallback onClick, ValueCallback onSecondaryClick, ValueCallback focusRequester, SuspendFunction onLongClick, SuspendFunction onDismiss, SuspendFunction onAction, ListScrollState layoutOptions, ListScrollState titleLabel, Modifier colorScheme, Modifier clipShape, MutableState titleState, MutableState subtitleState, MutableState iconState, MutableState badgeState, MutableState actionState, MutableState extraState, MutableState offsetState, MutableState hoverState, MutableState pressState, MutableState dragState, MutableState scrollState, AttemptCounter dimensionsA, AttemptCounter dimensionsB, PluginInfo contentPadding, PluginManager typography, PrismColors animationSpec, String contentDescription, List leadingItems, List trailingItems, Set selectedIds, Set expandedIds, boolean isEnabled, boolean isScrollable, boolean isSelectable, boolean isVisible) {
        this.titleLabel = titleLabel;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.contentDescription = contentDescription;
        this.onSecondaryClick = onSecondaryClick;
        this.selectedIds = selectedIds;
        this.expandedIds = expandedIds;
        this.primaryState = primaryState;
        this.colorScheme = colorScheme;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.isEnabled = isEnabled;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.overlayState = overlayState;
        this.textStyle = textStyle;
        this.isScrollable = isScrollable;
        this.layoutOptions = layoutOptions;
        this.maxLines = maxLines;
        this.isSelectable = isSelectable;
        this.focusRequester = focusRequester;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.iconState = iconState;
        this.badgeState = badgeState;
        this.onAction = onAction;
        this.actionState = actionState;
        this.animationSpec = animationSpec;
        this.extraState = extraState;
        this.dimensionsA = dimensionsA;
        this.spacing = spacing;
        this.offsetState = offsetState;
        this.dimensionsB = dimensionsB;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.dragState = dragState;
        this.scrollState = scrollState;
        this.backgroundColor = backgroundColor;
        this.typography = typography;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.isVisible = isVisible;
        this.clipShape = clipShape;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be the composer and arg2 the packed change flags. Both casts throw on other
        // types, and arg2 must not be null because it is unboxed.
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // Bit 0 of changed, and whether the two low bits differ from 2, decide execution. For
        // example, changed 2 passes (0, false) and changed 3 passes (1, true). When shouldExecute
        // returns false, the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The modifier and padding are rebuilt from constants on every executing pass and take
            // no part in the change check.
            Modifier modifier = Objects2.padding(new WeightModifier(1.0F, true), 0.0F, 4.0F, 0.0F, 10.0F, 5);
            Padding padding = Objects2.paddingValues(10.0F, 1);
            // any changed capture invalidates the remembered content lambda
            boolean invalid = composer.changedInstance(leadingItems);
            // Using |= on booleans never short-circuits, so every capture is compared on every
            // pass, even after one has already marked the content invalid. The comparisons
            // therefore run in the same sequence each time.
            invalid |= composer.changedInstance(trailingItems);
            invalid |= composer.changed(onClick);
            invalid |= composer.changed(onLongClick);
            invalid |= composer.changed(contentDescription);
            invalid |= composer.changed(onSecondaryClick);
            invalid |= composer.changedInstance(selectedIds);
            invalid |= composer.changedInstance(expandedIds);
            invalid |= composer.changed(primaryState);
            invalid |= composer.changed(colorScheme);
            invalid |= composer.changed(secondaryState);
            invalid |= composer.changed(tertiaryState);
            invalid |= composer.changed(isEnabled);
            invalid |= composer.changedInstance(shape);
            invalid |= composer.changed(onDismiss);
            invalid |= composer.changed(overlayState);
            invalid |= composer.changed(titleLabel);
            invalid |= composer.changed(textStyle);
            invalid |= composer.changed(isScrollable);
            invalid |= composer.changed(layoutOptions);
            invalid |= composer.changed(maxLines);
            invalid |= composer.changed(isSelectable);
            invalid |= composer.changed(focusRequester);
            invalid |= composer.changed(titleState);
            invalid |= composer.changed(subtitleState);
            invalid |= composer.changed(iconState);
            invalid |= composer.changed(badgeState);
            invalid |= composer.changed(onAction);
            invalid |= composer.changed(actionState);
            invalid |= composer.changed(animationSpec);
            invalid |= composer.changed(extraState);
            invalid |= composer.changed(dimensionsA);
            invalid |= composer.changed(spacing);
            invalid |= composer.changed(offsetState);
            invalid |= composer.changed(dimensionsB);
            invalid |= composer.changed(hoverState);
            invalid |= composer.changed(pressState);
            invalid |= composer.changed(dragState);
            invalid |= composer.changed(scrollState);
            invalid |= composer.changedInstance(backgroundColor);
            invalid |= composer.changedInstance(typography);
            invalid |= composer.changedInstance(contentPadding);
            // The enum is compared by its ordinal, so arrangement must not be null. The operands
            // are written in reverse here, but | still evaluates both.
            invalid = composer.changed(arrangement.ordinal()) | invalid;
            invalid |= composer.changed(isVisible);
            invalid |= composer.changed(clipShape);
            // EmptyMarker.marker marks a slot with nothing remembered yet, which forces the build
            // on the first pass.
            Object content = composer.rememberedValue();
            if (invalid || content == EmptyMarker.marker) {
                // Arguments are positional and follow AccountFeedPager's own parameter order,
                // which differs from the order of the checks above; for example, onAction comes
                // before onDismiss here.
                AccountFeedPager accountFeedPager = new AccountFeedPager(maxLines, spacing, arrangement, shape, backgroundColor, primaryState, secondaryState, tertiaryState, overlayState, textStyle, onClick, onSecondaryClick, focusRequester, onLongClick, onAction, onDismiss, layoutOptions, titleLabel, colorScheme, clipShape, titleState, subtitleState, iconState, badgeState, extraState, actionState, offsetState, hoverState, pressState, dragState, scrollState, dimensionsA, dimensionsB, contentPadding, typography, animationSpec, contentDescription, leadingItems, trailingItems, selectedIds, expandedIds, isEnabled, isScrollable, isSelectable, isVisible);
                // Storing the new pager means later passes with unchanged captures reuse the same
                // object instead of allocating a new one.
                composer.updateRememberedValue(accountFeedPager);
                content = accountFeedPager;
            }
            // The content is cast to ValueCallback, so whatever is remembered in this slot must be
            // one. The numeric arguments are passed on as they are.
            AacUiUtil.SheetContainer(modifier, titleLabel, padding, null, null, null, false, null, (ComposableFunction) content, composer, 384, 504);
        } else {
            // Nothing is re-emitted on this pass; the group's previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
