/*
 * Holds two composable bodies, chosen by label, that share two booleans and two untyped slots.
 * Label 0 draws a rounded, tinted subtitle row with an icon and a status line built from
 * isPlaying, isRadio and a title. Any other label renders a load-more indicator from a
 * SectionConfig and, while isPlaying is true, a skeleton loader. Both bodies emit content only
 * when the change flags and the composer require it; otherwise they skip the group.
 */
package unnamed;

import kotlin.Unit;

/**
 * Composable content lambdas; {@code label} selects the body.
 */
public final class ComposeLambda2 implements ComposableBodyFunction {
    public final int label;
    public final boolean isPlaying;
    public final boolean isRadio;
    /**
     * Holds a String title for label 0 and an Action for other labels. extra is a PrismColors or a
     * SectionConfig to match.
     */
    public final Object content;
    public final Object extra;

    public ComposeLambda2(boolean isPlaying, boolean isRadio, Object content, Object extra, int label) {
        this.label = label;
        this.isPlaying = isPlaying;
        this.isRadio = isRadio;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object modifierObj, Object compObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0: {
                // ── Subtitle line ───────────────────────────────────────────────────────────
                String title = (String) content;
                PrismColors colors = (PrismColors) extra;
                ItemScope key = (ItemScope) modifierObj;
                Composer comp = (Composer) compObj;
                int flags = (int) flagsObj;

                key.getClass();
                // Same skip test as the other composable bodies: the body runs unless flags & 0x11
                // equals 16 and the composer allows skipping.
                if (comp.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // There are three cases. Not playing gives one fixed text; playing with
                    // isRadio gives a second fixed text; playing without isRadio prefixes the
                    // title and " · " when the title is non-empty. A title "A" yields "A · "
                    // followed by the fixed suffix.
                    String subtitle = this.isPlaying
                            ? (this.isRadio
                            ? "私人雷达正在续曲…"
                            : (!StringUtils.isEmpty(title) ? (title + " · ") : "") + "播至队尾自动续播，无限发现新歌")
                            : "极光电台 · 临近队尾自动续曲";

                    // The modifiers are chained in this order: full width, padding, clip to a
                    // 10-unit rounded shape, background at 8% accent alpha, a 1-unit border at 20%
                    // alpha, then shadow. Because the clip comes before the background, the tint
                    // is cut to the rounded corners.
                    Modifier subtitleMod = BoxLayout.fillFraction(Modifier.INSTANCE, 1.0f);
                    subtitleMod = Objects2.paddingOf(subtitleMod, 0.0f, 10.0f, 0.0f, 6.0f, 5);
                    subtitleMod = ComposableLambda.clip(subtitleMod, DpFactory.fromPercent(10.0f));
                    subtitleMod = ScopeHelpers.background(subtitleMod,
                            Color2.copyWithAlpha(0.08f, colors.accent), ShapeDefaults.RECTANGLE);
                    subtitleMod = BorderModifiers.border(subtitleMod, 1.0f,
                            Color2.copyWithAlpha(0.2f, colors.accent), DpFactory.fromPercent(10.0f));
                    subtitleMod = Objects2.shadow(subtitleMod, 12.0f, 9.0f);

                    VerticalBias hAlign = MediaHelper.ROW_ALIGNMENT;
                    MeasurePolicy rowA = CompositionUtils.rememberValue(
                            new SpacedAlignedArrangement(8.0f, Alignment.START),
                            hAlign, comp, 54);

                    long hash = comp.compoundKeyHash;
                    // The same 64-to-32-bit fold of the compound key hash as the node above, used
                    // as the node's composite key.
                    int keyHash = (int) (hash ^ (hash >>> 32));
                    PersistentMap locals = comp.currentCompositionLocalMap();
                    Modifier m = Closeables.materialize(comp, subtitleMod);
                    ComposerDefaults.DEFAULT.getClass();
                    comp.startReusableNode();
                    if (comp.inserting) {
                        comp.createNode(ComposeConstants.CONSTRUCTOR);
                    } else {
                        comp.useNode();
                    }
                    // The row node gets its measure policy, locals and key hash before endNode and
                    // its modifier after it. endGroup(true) below closes the node group.
                    ComposerNodeUtils.set(UiNode.SET, comp, rowA);
                    ComposerNodeUtils.set(UiNode.SET, comp, locals);
                    Integer keyHashObj = keyHash;
                    ComposerNodeUtils.set(UiNode.SET, comp, keyHashObj);
                    ComposerNodeUtils.endNode(comp);
                    ComposerNodeUtils.set(UiNode.SET, comp, m);

                    Modifier iconMod = BoxLayout.sized(Modifier.INSTANCE, 14.0f);
                    MusicSourceUi.IconLabel("radio", iconMod, colors.accent, comp, 6 | 48);
                    TextComposable.text(subtitle, null, colors.muted, TextUnits.sp(12),
                            null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                            comp, 3072, 3120, 120818);
                    comp.endGroup(true);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // ── SkeletonLoader ───────────────────────────────────────────────────────────
                Action action = (Action) content;
                SectionConfig section = (SectionConfig) extra;
                ItemScope key = (ItemScope) modifierObj;
                Composer comp = (Composer) compObj;
                int flags = (int) flagsObj;

                key.getClass();
                if (comp.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The section's modifier is wrapped with its handler and then chained with
                    // section.next, in that order.
                    Modifier modifier = ComposeUtils2.withHandler(
                            ComposeUtils2.modifierOf(section.modifier), section.handler)
                            .then(section.next);
                    SearchRendering.LoadMoreIndicator(0, action, comp, modifier, this.isPlaying, this.isRadio);

                    // The shown and hidden skeleton cases use different replaceable group keys so
                    // their slots stay apart. The single endGroup(false) closes either one.
                    if (this.isPlaying) {
                        comp.startReplaceableGroup(55255936);
                        SearchRendering.SkeletonLoader(false, false, 0, 3, false, comp, 3078, 22);
                    } else {
                        comp.startReplaceableGroup(1639712204);
                    }
                    comp.endGroup(false);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
