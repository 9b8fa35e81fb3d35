/*
 * Packs the arguments of one of four composable calls into a single two-argument callable. The
 * constructor used sets label, and invoke dispatches on it. The fields first, second and action
 * hold different types for each label, so the casts in invoke must match the constructor that set
 * them. Labels 0 to 2 forward to existing screens or panels, while label 3 lays out a node with a
 * leading and a trailing slot itself.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambda3 implements BiCallable {
    public final Object first;
    public final CallableBase action;
    public final Object second;
    /**
     * Always 0, 1, 2 or 3, fixed by the constructor; it selects the branch in invoke.
     */
    public final int label;
    public final boolean enabled;
    public final boolean compact;
    public final Modifier modifier;

    /**
     * The changed argument is not stored, because invoke computes fresh flags.
     */
    public ComposableLambda3(
            String first,
            String second,
            boolean enabled,
            boolean compact,
            Modifier modifier,
            Action action,
            int changed) {
        this.label = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.compact = compact;
        this.modifier = modifier;
        this.action = action;

    }


    /**
     * Here second holds a MainActivityAction2 and action holds the click-on-focus handler.
     */
    public ComposableLambda3(boolean enabled, boolean compact, String text, MainActivityAction2 action, Modifier modifier, Action clickOnFocus, int changed) {
        this.label = 2;
        this.enabled = enabled;
        this.compact = compact;
        this.first = text;
        this.second = action;
        this.modifier = modifier;
        this.action = clickOnFocus;
    }

    /**
     * Here first holds a second modifier and second holds the SourceSettings.
     */
    public ComposableLambda3(
            boolean enabled,
            Modifier modifier,
            Modifier modifier2,
            Action action,
            SourceSettings sourceSettings,
            boolean compact, int changed) {
        this.label = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.first = modifier2;
        this.action = action;
        this.second = sourceSettings;
        this.compact = compact;

    }

    /**
     * Used for the row layout: first is the ItemState, while second and action are the leading and
     * trailing content.
     */
    public ComposableLambda3(boolean enabled,
                             Modifier modifier,
                             ItemState displayState,
                             boolean compact,
                             ComposableLambda2 leadingContent,
                             ComposableLambda2 trailingContent) {
        this.label = 3;
        this.enabled = enabled;
        this.modifier = modifier;
        this.first = displayState;
        this.compact = compact;
        this.second = leadingContent;
        this.action = trailingContent;
    }


    @Override
    public final Object invoke(Object x, Object y) {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 0: {
                String title = (String) this.first;
                String schedule = (String) this.second;
                Action clickOnFocus = (Action) this.action;
                // Cases 0 to 2 ignore the caller's y and pass updateChangedFlags(1) instead.
                int changed = Compression.updateChangedFlags(1);
                ListUtils.drawStringPair(
                        title, schedule, this.enabled, this.compact, this.modifier,
                        clickOnFocus, (Composer) x, changed
                );
                return unit;
            }
            case 1: {
                Modifier modifier2 = (Modifier) this.first;
                Action onBackClick = (Action) this.action;
                SourceSettings sourceSettings = (SourceSettings) this.second;
                int changed = Compression.updateChangedFlags(1);
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                AacUiUtil.SourceSettingsScreen(
                        enabled, modifier, modifier2, onBackClick, sourceSettings, this.compact, (Composer) x,
                        changed
                );
                return unit;
            }
            case 2: {
                String text = (String) this.first;
                MainActivityAction2 action = (MainActivityAction2) this.second;
                Action clickOnFocus1 = (Action) this.action;
                int changed = Compression.updateChangedFlags(1);
                AacUiUtil.DrawPanel(
                        this.enabled, this.compact, text, action, this.modifier, clickOnFocus1,
                        (Composer) x, changed
                );
                return unit;
            }
            default: {
                BufferSize modifierSetter = MediaHelper.BUFFER_MEDIUM;
                BufferSize hashSetter = MediaHelper.BUFFER_IC_OFFSET;
                BufferSize localsSetter = MediaHelper.BUFFER_IC_SCALE;
                BufferSize policySetter = MediaHelper.BUFFER_IC_ACTION;
                ItemState state = (ItemState) this.first;
                ComposableLambda2 leadingContent = (ComposableLambda2) this.second;
                ComposableLambda2 trailingContent = (ComposableLambda2) this.action;
                Composer composer = (Composer) x;
                int changed = (Integer) y;
                Integer leadingFlags = 6;
                // The second argument is false only when the low two bits of changed are exactly
                // 2. Example: changed 6 gives 6 & 3 = 2, so false; changed 7 gives 3, so true.
                // When shouldExecute declines, the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = this.modifier;
                    ComposeKeys nodeFactory = ComposeConstants.NODE_FACTORY;
                    // When enabled, the size is fixed at 20 and the spacing at 16 with one
                    // alignment; otherwise both depend on compact. The two branches open groups
                    // with different keys, so toggling enabled never reuses the other layout's
                    // slots.
                    if (this.enabled) {
                        composer.startReplaceableGroup(-287485608);
                        Modifier sized = Objects2.size(ConfigSaver.applyDragOrientation(modifier, state, true), 20.0F);
                        IconSpecKey alignment = Alignments.SCALE_CROP_CENTER;
                        MeasurePolicy measurePolicy = CompositionUtils.rememberValue(
                                new SpacedAlignedArrangement(16.0F, Alignment.START), alignment, composer, 54);
                        long keyHash = composer.compoundKeyHash;
                        // Folds the 64-bit key hash into an int by xoring its high half into its
                        // low half. Example: 0x0000000100000002 gives 2 ^ 1 = 3.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.currentLocalMap();
                        Modifier materialized = Closeables.materialize(composer, sized);
                        BoxLayoutKt.boxClick.getClass();
                        composer.startNode();
                        // A new node is created only while the composer is inserting; on
                        // recomposition the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, locals and hash are set before commit and the
                        // modifier after it, in the same order in both branches.
                        ComposerNodeUtils.set(policySetter, composer, measurePolicy);
                        ComposerNodeUtils.set(localsSetter, composer, locals);
                        ComposerNodeUtils.set(hashSetter, composer, hash);
                        ComposerNodeUtils.commit(composer);
                        ComposerNodeUtils.set(modifierSetter, composer, materialized);
                        // Leading content always gets flags 6. Trailing content fills the width
                        // here but takes a weight of 1 in the other branch.
                        leadingContent.invoke(composer, leadingFlags);
                        trailingContent.render(BoxLayout.fillMaxWidth(Modifier.INSTANCE, 1.0F), composer, 54);
                        // endBlock(true) closes the node opened by startNode, and endBlock(false)
                        // closes the replaceable group.
                        composer.endBlock(true);
                        composer.endBlock(false);
                    } else {
                        composer.startReplaceableGroup(-286986849);
                        Modifier oriented = ConfigSaver.applyDragOrientation(modifier, state, true);
                        boolean compact = this.compact;
                        // Example: compact gives size 20 with spacing 22; not compact gives size
                        // 26 with spacing 26.
                        Modifier sized = Objects2.size(oriented, !compact ? 26.0F : 20.0F);
                        float h = compact ? 22.0F : 26.0F;
                        MeasurePolicy measurePolicy = CacheHolder.rememberCache(
                                new SpacedAlignedArrangement(h, Alignment.START), Alignments.SCALE_FIT_CENTER, composer, 48);
                        long keyHash = composer.compoundKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.currentLocalMap();
                        Modifier materialized = Closeables.materialize(composer, sized);
                        BoxLayoutKt.boxClick.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.set(policySetter, composer, measurePolicy);
                        ComposerNodeUtils.set(localsSetter, composer, locals);
                        ComposerNodeUtils.set(hashSetter, composer, hash);
                        ComposerNodeUtils.commit(composer);
                        ComposerNodeUtils.set(modifierSetter, composer, materialized);
                        leadingContent.invoke(composer, leadingFlags);
                        trailingContent.render(new WeightModifier(1.0F, true), composer, 48);
                        composer.endBlock(true);
                        composer.endBlock(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
