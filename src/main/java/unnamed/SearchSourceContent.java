/*
 * Draws one of two composable bodies, picked by caseIndex. Case 0, from the PluginInfo
 * constructor, adds a search button inside a row for an enabled plugin whose manifest sets
 * "search" to true. Case 1, from the PrismColors constructor, draws a rounded chip with a dot and
 * a text label. pluginOrColors and actionOrLabel are cast to different types in each case, and
 * active styles both bodies.
 */
package unnamed;

import kotlin.Unit;

public final class SearchSourceContent implements Action2 {
    public final int caseIndex;
    public final Object pluginOrColors;
    /**
     * In case 0 the button receives !active in its fifth argument. In case 1 active switches the
     * border and the dot to accent colours.
     */
    public final boolean active;
    public final Object actionOrLabel;

    public SearchSourceContent(PluginInfo pluginInfo, u11 action, boolean active) {
        this.caseIndex = 0;
        this.pluginOrColors = pluginInfo;
        this.actionOrLabel = action;
        this.active = active;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object actionOrLabel = this.actionOrLabel;
        boolean active = this.active;
        Object pluginOrColors = this.pluginOrColors;
        switch (caseIndex) {
            case 0:
                {
                    PluginInfo pluginInfo = (PluginInfo) pluginOrColors;
                    u11 onSearch = (u11) actionOrLabel;
                    RowContentScope rowScope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // only plugins that declare search support get the button
                        if (pluginInfo.enabled && pluginInfo.getCapabilities().metadata.optBoolean("search")) {
                            // Each branch opens a group with a different key, and
                            // composer.p(false) after the if closes whichever one was opened.
                            composer.b0(1204779970);
                            AuraUi.button("\u4f7f\u7528\u6b64\u97f3\u6e90\u641c\u7d22", onSearch, null, false, !active, null, "search",
                                    null, null, 0.0F, false, false, composer, 12582918, 0, 8028);
                        } else {
                            composer.b0(-1393344510);
                        }
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    PrismColors prismColors = (PrismColors) pluginOrColors;
                    String label = (String) actionOrLabel;
                    AnimatedScope animatedScope = (AnimatedScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    animatedScope.getClass();
                    Modifier companion = Modifier.INSTANCE;
                    // The chip's size goes through SizeModifiers.o with 0 and 560, and it is clipped to
                    // CornerShapes.b(10.0F).
                    Modifier clipped = br2.B(SizeModifiers.o(companion, 0.0F, 560.0F, 1), CornerShapes.b(10.0F));
                    long surface = prismColors.panel;
                    long accent = prismColors.accent;
                    // The background is the surface colour passed through Color2.WHITE with 0.95.
                    long background = Color2.copyWithAlpha(0.95F, surface);
                    Shape rectangle = ShapeDefaults.RECTANGLE;
                    // Draws a 1.0 border: accent through Color2.WHITE with 0.45 when active, outline
                    // otherwise. Padding of 16 and 10 is then added.
                    Modifier chipModifier = BoxLayout.padding(li1.e(AnimationSpecs.background(clipped, background, rectangle), 1.0F, active ? Color2.copyWithAlpha(0.45F, accent) : prismColors.line, CornerShapes.b(10.0F)), 16.0F,
                            10.0F);
                    Alignment centerVertically = q7.y;
                    MeasurePolicy rowPolicy = kq3.a(new SpacedAlignedArrangement(8.0F, Alignment.START), centerVertically, composer, 54);
                    long rowHash = composer.T;
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    PersistentMap rowLocals = composer.l();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, chipModifier);
                    j20.c.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(LayoutNodes.g0);
                    } else {
                        composer.o0();
                    }
                    ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy);
                    ComposerNodeUtils.j(UiNode.SET, composer, rowLocals);
                    Integer rowKeyValue = rowKey;
                    ComposerNodeUtils.j(UiNode.SET, composer, rowKeyValue);
                    ComposerNodeUtils.i(composer);
                    ComposerNodeUtils.j(UiNode.SET, composer, rowModifier);
                    // A 6-sized dot clipped to CornerShapes.a, coloured accent when active and muted
                    // otherwise.
                    ir.a(AnimationSpecs.background(br2.B(SizeModifiers.j(companion, 6.0F), CornerShapes.a), !active ? prismColors.muted : accent, rectangle), composer, 0);
                    qf4.b(label, null, prismColors.foreground, SpUnits.i(12), null, null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3072, 3072,
                            122866);
                    // Closes the chip row that holds the dot and the label.
                    composer.p(true);
                    return unit;
                }
        }
    }

    public SearchSourceContent(PrismColors prismColors, boolean active, String label) {
        this.caseIndex = 1;
        this.pluginOrColors = prismColors;
        this.active = active;
        this.actionOrLabel = label;
    }
}
