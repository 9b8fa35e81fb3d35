/*
 * Emits the player's top overlay as nested layout nodes. A full-width gradient box holds a padded
 * row with the banner, an MV badge and a flexible spacer. A row of labels follows: single loop,
 * playback rate and fullscreen, then a translucent pill with a status dot and subtitle, a divider
 * and a clock. Every node is opened with the same steps: remember a measure policy, fold the
 * compound key, read the locals, materialize the modifier, then create or reuse the node and set
 * its four properties. Conditional labels sit in groups so the node structure stays balanced on
 * every pass.
 */
package unnamed;

import kotlin.Unit;

public final class MusicPlayerScreen implements ComposableBodyFunction {
    public final Modifier modifier;
    public final PrismColors colors;
    public final float progress;
    public final String title;
    public final MutableState showSingleLoop;
    public final MutableState showFullscreen;
    public final MutableState playing, buffering, playbackState, showMenu;

    public MusicPlayerScreen(Modifier modifier, PrismColors colors, float progress, String title,
                             MutableState showSingleLoop, MutableState showFullscreen,
                             MutableState playing, MutableState buffering,
                             MutableState playbackState, MutableState showMenu) {
        this.modifier = modifier;
        this.colors = colors;
        this.progress = progress;
        this.title = title;
        this.showSingleLoop = showSingleLoop;
        this.showFullscreen = showFullscreen;
        this.playing = playing;
        this.buffering = buffering;
        this.playbackState = playbackState;
        this.showMenu = showMenu;
    }

    @Override
    public Object invoke(Object a0, Object a1, Object a2) {
        Object updateScope = a0;
        Composer composer = (Composer) a1;
        ((Integer) a2).intValue();
        // The third argument is only unboxed, and a null scope throws at getClass.
        updateScope.getClass();
        Modifier mf = Modifier.INSTANCE;

        // ── Outer box with the gradient scrim ──
        Modifier bgMod = BoxLayout.heightIn(BoxLayout.fillMaxWidth(mf, 1.0f), 124.0f, 0.0f, 2);
        long black = Color2.BLACK;
        Color2 scrimTop = new Color2(Color2.copyWithAlpha(0.82f, black));
        Color2 scrimMiddle = new Color2(Color2.copyWithAlpha(0.32f, black));
        long transparent = Color2.TRANSPARENT;
        // The scrim fades from black at 0.82 alpha through 0.32 to transparent, across a
        // full-width box at least 124 tall.
        Modifier gradMod = nn.j(bgMod, ComposeSlots.verticalGradient(CollectionFactory.asListOrEmpty(new Color2[]{scrimTop, scrimMiddle, new Color2(transparent)}), 0.0f, 0.0f, 14), null, 6);
        SampleReader alignment = ProviderDefaults.lookupDefault(Alignments.ALIGN_TOP_START, false);
        long compKey = composer.T;
        // Folds the 64-bit compound key into an int; a key with high half 1 and low half 2 gives
        // 3.
        int hash = (int)(compKey ^ compKey >>> 32);
        PersistentMap locals = composer.l();
        Modifier merged = Closeables.materialize(composer, gradMod);
        EmptyMarker.marker.getClass();
        composer.f0();
        boolean inserting = composer.S;
        ComposeKeys nodeKey = ComposeConstants.nodeConstructor;
        // While the composer is inserting, k creates the node; otherwise o0 reuses the node from
        // the last pass, and the setters below update it either way.
        if (inserting) {
            composer.k(nodeKey);
        } else {
            composer.o0();
        }
        Object keyA = UiNode.SET;
        // Setter order is fixed: measure policy, locals and key hash come before commit, and the
        // modifier comes after it. Every node block below repeats this order.
        ComposerNodeUtils.update(keyA, composer, alignment);
        Object keyB = UiNode.SET;
        ComposerNodeUtils.update(keyB, composer, locals);
        Object keyC = UiNode.SET;
        ComposerNodeUtils.update(keyC, composer, Integer.valueOf(hash));
        ComposerNodeUtils.commit(composer);
        Object keyD = UiNode.SET;
        ComposerNodeUtils.update(keyD, composer, merged);

        // ── Top row: full width, padded ──
        Modifier filled = BoxLayout.fillMaxWidth(mf, 1.0f);
        float edge = AuraUi.edgePadding;
        // The caller's modifier is chained onto the full-width base, then padded with edge, 20,
        // edge, 20.
        Modifier inset = Objects2.paddingEach(filled.h(modifier), edge, 20.0f, edge, 20.0f);
        Alignment innerAlign = Alignments.SCALE_FIT_CENTER;
        MeasurePolicy r = CacheHolder.rememberCache(ComposeUtils.DEFAULT, innerAlign, composer, 48);
        long compKey2 = composer.T;
        int hash2 = (int)(compKey2 ^ compKey2 >>> 32);
        PersistentMap innerLoc = composer.l();
        Modifier merged2 = Closeables.materialize(composer, inset);
        composer.f0();
        if (composer.S) {
            composer.k(nodeKey);
        } else {
            composer.o0();
        }
        ComposerNodeUtils.update(keyA, composer, r);
        ComposerNodeUtils.update(keyB, composer, innerLoc);
        ComposerNodeUtils.update(keyC, composer, Integer.valueOf(hash2));
        ComposerNodeUtils.commit(composer);
        ComposerNodeUtils.update(keyD, composer, merged2);

        AuraUi.PrismAuraBanner(48, 1, composer, null, true);
        // A fixed 12-wide gap separates the banner from the badge.
        UiHelpers.bindCompositionState(composer, BoxLayout.width(mf, 12.0f));

        // ── "MV" badge ──
        PrismColors palette = this.colors;
        long accent = palette.accent;
        long foreground = palette.foreground;
        long badgeColor = palette.accent;
        long badgeSize = SpUnits.i(11);
        TextWeight badgeWeight = TextWeight.BOLD;
        long spacingUnit = SpUnits.i(1);
        Modifier badgeClip = br2.B(mf, DpFactory.pixels(50));
        long badgeBg = Color2.copyWithAlpha(0.12f, badgeColor);
        Shape rect = ShapeDefaults.RECTANGLE;
        // The badge is pill-shaped: accent text on accent at 0.12 alpha, with a 1-wide border at
        // 0.32 alpha and padding of 9 and 3.
        qf4.b("MV", Objects2.paddingAxes(BitmapLoader.border(nn.k(badgeClip, badgeBg, rect), 1.0f, Color2.copyWithAlpha(0.32f, badgeColor), DpFactory.pixels(50)), 9.0f, 3.0f), accent, badgeSize, badgeWeight, null, spacingUnit,
                null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130896);

        // ── Spacer ──
        WeightModifier widthSpacer = new WeightModifier(1.0f, true);
        // The weight of 1 takes the leftover width between the badge and the label row.
        UiHelpers.bindCompositionState(composer, widthSpacer);

        // ── Row of status labels, spacedBy(10.dp) ──
        float rowSpacing = 10.0f;
        // Children of this row are spaced 10 apart.
        SpacedAlignedArrangement rowArrangement = new SpacedAlignedArrangement(rowSpacing, Alignment.START);
        MeasurePolicy r2 = CacheHolder.rememberCache(rowArrangement, Alignments.SCALE_FIT_CENTER, composer, 54);
        long compKey3 = composer.T;
        int hash3 = (int)(compKey3 ^ compKey3 >>> 32);
        PersistentMap locals2 = composer.l();
        Modifier merged3 = Closeables.materialize(composer, mf);
        composer.f0();
        if (composer.S) {
            composer.k(nodeKey);
        } else {
            composer.o0();
        }
        ComposerNodeUtils.update(keyA, composer, r2);
        ComposerNodeUtils.update(keyB, composer, locals2);
        ComposerNodeUtils.update(keyC, composer, Integer.valueOf(hash3));
        ComposerNodeUtils.commit(composer);
        ComposerNodeUtils.update(keyD, composer, merged3);

        boolean singleLoop = ((Boolean) showSingleLoop.getValue()).booleanValue();
        if (singleLoop) {
            // Both branches open a group, and the p(false) after them closes it, so the structure
            // matches whichever branch runs. Keep that pairing when adding branches.
            composer.b0(2018827946);
            MvPlayerKt.MvTag("单曲循环", accent, composer, 6);
        } else {
            composer.b0(-1894308874);
        }
        composer.p(false);

        // ── Speed label, only when not 1x ──
        if (progress == 1.0f) {
            composer.b0(-1894308874);
        } else {
            composer.b0(2018830327);
            MvPlayerKt.MvTag(MvPlayerKt.formatSpeed(progress), accent, composer, 0);
        }
        composer.p(false);

        boolean fullscreenChecked = ((Boolean) showFullscreen.getValue()).booleanValue();
        if (fullscreenChecked) {
            composer.b0(2018833023);
            MvPlayerKt.MvTag("铺满", Color2.copyWithAlpha(0.85f, foreground), composer, 6);
        } else {
            composer.b0(-1894308874);
        }
        composer.p(false);

        // ── Status text: title and playback state ──
        ReadOnlyState playingState = MusicPlayerScreen.this.playing;
        ReadOnlyState bufferingState = MusicPlayerScreen.this.buffering;
        // The first true check wins: playing, then buffering, then isSeeking, otherwise the last
        // label.
        String mode =
                ((Boolean) playingState.getValue()).booleanValue() ? "播放结束"
                : ((Boolean) bufferingState.getValue()).booleanValue() ? "缓冲中"
                : MvPlayerKt.isSeeking(playbackState) ? "正在播放"
                : "已暂停";
        // Title and mode are joined with a spaced middle dot.
        String subtitle = CollectionUtils.joinToText(CollectionFactory.nonNullListOf(new String[]{ MusicPlayerScreen.this.title, mode }), " · ", null, null, null, 62);

        // ── Row: clip(8.dp), background + border, padding, spacedBy(7.dp) ──
        Modifier clipped = br2.B(mf, DpFactory.fromPercent(8.0f));
        long glassBg = Color2.WHITE;
        float alpha = 0.09f;
        Modifier bg = nn.k(clipped, Color2.copyWithAlpha(alpha, glassBg), rect);
        // The pill behind the dot and subtitle is white at 0.09 alpha, with a 1-wide white border
        // at 0.15 alpha, corners of 8 and padding of 10 and 4. Its children are spaced 7 apart.
        Modifier glass = Objects2.paddingAxes(BitmapLoader.border(bg, 1.0f, Color2.copyWithAlpha(0.15f, glassBg), DpFactory.fromPercent(8.0f)), 10.0f, 4.0f);
        SpacedAlignedArrangement row2 = new SpacedAlignedArrangement(7.0f, Alignment.START);
        MeasurePolicy r3 = CacheHolder.rememberCache(row2, Alignments.SCALE_FIT_CENTER, composer, 54);
        long compKey4 = composer.T;
        int hash4 = (int)(compKey4 ^ compKey4 >>> 32);
        PersistentMap locals3 = composer.l();
        Modifier merged4 = Closeables.materialize(composer, glass);
        composer.f0();
        if (composer.S) {
            composer.k(nodeKey);
        } else {
            composer.o0();
        }
        ComposerNodeUtils.update(keyA, composer, r3);
        ComposerNodeUtils.update(keyB, composer, locals3);
        ComposerNodeUtils.update(keyC, composer, Integer.valueOf(hash4));
        ComposerNodeUtils.commit(composer);
        ComposerNodeUtils.update(keyD, composer, merged4);

        // ── Indicator dot (6.dp circle) ──
        Modifier clickedDot = br2.B(BoxLayout.size(mf, 6.0f), DpFactory.DEFAULT);
        boolean dotChecked = ((Boolean) showMenu.getValue()).booleanValue();
        long dotColor;
        // The dot takes the accent only when showMenu is true and playing is false; otherwise it
        // is muted at 0.6 alpha.
        if (!dotChecked || ((Boolean) playingState.getValue()).booleanValue()) {
            dotColor = Color2.copyWithAlpha(0.6f, palette.muted);
        } else {
            dotColor = accent;
        }
        ProviderDefaults.box(nn.k(clickedDot, dotColor, rect), composer, 0);

        qf4.b(subtitle, null, Color2.copyWithAlpha(0.9f, foreground), SpUnits.i(12), TextWeight.MEDIUM, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        // Ends the pill row opened above.
        composer.p(true);

        // ── Vertical divider ──
        Modifier barMod = BoxLayout.height(BoxLayout.width(mf, 1.0f), 10.0f);
        long barColor = Color2.WHITE;
        Modifier styledBar = nn.k(barMod, Color2.copyWithAlpha(0.16f, barColor), rect);
        // A 1 by 10 bar in white at 0.16 alpha separates the labels from the clock.
        ProviderDefaults.box(styledBar, composer, 6);

        AuraUi.ClockLabel(null, composer, 0);
        // Three nodes are still open here: the label row, the top row and the outer box. This call
        // passes one true for each.
        ComposerSupport.endNodes(composer, true, true, true);
        return Unit.INSTANCE;
    }
}
