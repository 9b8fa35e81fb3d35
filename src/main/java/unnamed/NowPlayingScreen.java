/*
 * Draws a dimmed full-size scrim inside a BoxWithConstraints scope and, over it, a sheet for the
 * play queue. The sheet holds a header (title, an optional radio badge, a next-up subtitle and a
 * close button), the queue content built by StateFilter2, and a footer hint. All state comes in
 * through the constructor. invoke only reads it and passes it to handlers that it caches in the
 * composer, rebuilding each one when one of its listed keys changes. Layout nodes are emitted by
 * hand, so every start call must meet its matching end call in the same order.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NowPlayingScreen implements Function3 {
    /**
     * Passed to both remembered layer blocks (AnimationBlock variants 15 and 14); a new instance
     * of it rebuilds both.
     */
    public final AnimationState modifier;
    /**
     * Captured by the scrim's pointer handler; a different state object recreates that handler.
     */
    public final MutableState selectedIndex;
    public final List playlist;
    public final ListScrollState player;
    /**
     * A key of both remembered modifier handlers, so a change rebuilds the key handler and the
     * size handler.
     */
    public final int playIndex;
    public final Callback3 currentTrack;
    public final CoroutineScope playerState;
    public final List queue;
    public final Function1 onItemClick;
    public final PrismColors colors;
    public final PerformanceMode style;
    public final boolean isPlaying;
    public final Callback3 shape;
    /**
     * Captured by the key and size handlers but not among their keys, so a new instance of it
     * alone does not rebuild them.
     */
    public final MutableState expanded;
    /**
     * Captured by the size handler and by the close button's callback, which is remembered once
     * and keeps the first instance it saw.
     */
    public final AttemptCounter scrollState;
    public final MutableState progressState;
    public final Config layoutConfig;
    public final Helper windowInfo;
    public final Callback3 background;
    public final Function0 onClose;
    public final Song nextTrack;
    /**
     * Together with isAuroraRadio this decides whether the badge is shown and which subtitle is
     * picked; when both flags are set, the private-radio wording wins.
     */
    public final boolean isPrivateRadio;
    public final boolean isContinuing;
    public final boolean isAuroraRadio;
    public final int count;
    public final Map extras;
    public final Function3 content;
    public final Set expandedIds;
    public final Set favorites;
    public final Function1 onAction;
    public final String caption;

    public NowPlayingScreen(AnimationState modifier, MutableState selectedIndex, List playlist, ListScrollState player, int playIndex, Callback3 currentTrack, CoroutineScope playerState, List queue, Function1 onItemClick, PrismColors colors, PerformanceMode style, boolean isPlaying, Callback3 shape, MutableState expanded, AttemptCounter scrollState, MutableState progressState, Config layoutConfig, Helper windowInfo, Callback3 background, Function0 onClose, Song nextTrack, boolean isPrivateRadio, boolean isContinuing, boolean isAuroraRadio, int count, Map extras, Function3 content, Set expandedIds, Set favorites, Function1 onAction, String caption) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.playlist = playlist;
        this.player = player;
        this.playIndex = playIndex;
        this.currentTrack = currentTrack;
        this.playerState = playerState;
        this.queue = queue;
        this.onItemClick = onItemClick;
        this.colors = colors;
        this.style = style;
        this.isPlaying = isPlaying;
        this.shape = shape;
        this.expanded = expanded;
        this.scrollState = scrollState;
        this.progressState = progressState;
        this.layoutConfig = layoutConfig;
        this.windowInfo = windowInfo;
        this.background = background;
        this.onClose = onClose;
        this.nextTrack = nextTrack;
        this.isPrivateRadio = isPrivateRadio;
        this.isContinuing = isContinuing;
        this.isAuroraRadio = isAuroraRadio;
        this.count = count;
        this.extras = extras;
        this.content = content;
        this.expandedIds = expandedIds;
        this.favorites = favorites;
        this.onAction = onAction;
        this.caption = caption;
    }


    @Override
    public final Object invoke(Object scope, Object p0, Object flags) {
        ConstraintsScope box = (ConstraintsScope) scope;
        Composer composer = (Composer) p0;
        int changedFlags = (Integer) flags;
        // When bits 1 and 2 of the flags are both zero, the state of box is unknown, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is merged in.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(box) ? 4 : 2;
        }
        // S decides whether to run the body. With mask 0x13 the test equals 18 only when bit 2
        // (unchanged) and bit 16 are set and bit 1 is clear.
        boolean execute = composer.S(changedFlags & 1, (changedFlags & 0x13) != 18);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            // Sheet width derived from the available width
            Dp preferredWidth = new Dp(box.getMaxWidth() * 0.46F);
            Dp widthCap = new Dp(420.0F);
            float availableWidth = box.getMaxWidth() - 24.0F;
            // widthLimit combines the 420 cap with availableWidth and zero through D and O; it is
            // only used in the comparison below.
            Comparable widthLimit = ListUtils.D(widthCap, Comparisons.O(new Dp(availableWidth), new Dp(0.0F)));
            // The sheet takes whichever is larger of preferredWidth and widthLimit; e.g. maxWidth
            // 1000 gives preferredWidth 460, so any widthLimit under 460 yields 460.
            float sheetWidth = ((Dp) (preferredWidth.compareTo(widthLimit) < 0 ? widthLimit : preferredWidth)).value;
            Modifier fillMax = BoxLayout.b(1.0F);
            AnimationState theme = this.modifier;
            boolean themeChanged = composer.changedInstance(theme);
            Object scrimLayerBlock = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            // The remember pattern used throughout: a cached value is rebuilt only when a key
            // changed or when the slot still holds the empty sentinel from the first composition.
            if (themeChanged || scrimLayerBlock == empty) {
                scrimLayerBlock = new AnimationBlock(theme, 15);
                composer.updateRememberedValue(scrimLayerBlock);
            }
            Modifier scrimLayer = LayerModifiers.B(fillMax, (Function1) scrimLayerBlock);
            int colorKey = Color2.STABILITY;
            long scrimColor = Color2.copyWithAlpha(0.44F, Color2.BLACK);
            Shape rectangle = ShapeDefaults.RECTANGLE;
            Modifier scrim = BackgroundModifiers.k(scrimLayer, scrimColor, rectangle);
            MutableState selected = this.selectedIndex;
            boolean selectedChanged = composer.changed(selected);
            Object dismissHandler = composer.rememberedValue();
            if (selectedChanged || dismissHandler == empty) {
                dismissHandler = new PointerHandler(selected, 5);
                composer.updateRememberedValue(dismissHandler);
            }
            // The scrim node is emitted before the sheet, so in the box the sheet is drawn on top
            // of it. Unit is passed as the pointer input's key argument.
            ProviderDefaults.a(PointerInputs.a(scrim, unit, (PointerInputEventHandler) dismissHandler), composer, 0);
            Modifier companion = Modifier.INSTANCE;
            Modifier layoutModifier = BoxLayout.a(BoxLayout.m(companion, sheetWidth), 1.0F);
            boolean themeChangedAgain = composer.changedInstance(theme);
            Object sheetLayerBlock = composer.rememberedValue();
            if (themeChangedAgain || sheetLayerBlock == empty) {
                sheetLayerBlock = new AnimationBlock(theme, 14);
                composer.updateRememberedValue(sheetLayerBlock);
            }
            Modifier animateSpring = LayerModifiers.B(layoutModifier, (Function1) sheetLayerBlock);
            List playlist = this.playlist;
            boolean keysChanged = composer.changedInstance(playlist);
            ListScrollState player = this.player;
            keysChanged = keysChanged | composer.changed(player);
            int playIndex = this.playIndex;
            keysChanged = keysChanged | composer.changed(playIndex);
            Callback3 currentTrack = this.currentTrack;
            keysChanged = keysChanged | composer.changed(currentTrack);
            Object keyHandler = composer.rememberedValue();
            Callback3 shape = this.shape;
            MutableState expanded = this.expanded;
            // shape and expanded are captured but are not keys, so replacing only them keeps the
            // old handler.
            if (keysChanged || keyHandler == empty) {
                keyHandler = new StateFilter(playlist, shape, player, currentTrack, expanded, playIndex, 1);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier keyed = LayoutUtils.L(StateHolderKt.B(animateSpring, (Function1) keyHandler));
            // A separate key set: playerState, queue and onItemClick also rebuild this handler,
            // while expanded, scrollState, progressState and shape are only captured.
            boolean handlerKeysChanged = composer.changedInstance(playlist) | composer.changed(playIndex);
            CoroutineScope ps = this.playerState;
            handlerKeysChanged = handlerKeysChanged | composer.changedInstance(ps);
            List queue = this.queue;
            handlerKeysChanged = handlerKeysChanged | composer.changedInstance(queue);
            Function1 onItemClick = this.onItemClick;
            handlerKeysChanged = handlerKeysChanged | composer.changed(onItemClick) | composer.changed(player);
            Object sizeHandler = composer.rememberedValue();
            AttemptCounter scrollState = this.scrollState;
            MutableState progressState = this.progressState;
            if (handlerKeysChanged || sizeHandler == empty) {
                sizeHandler = new QueueKeyHandler(playlist, playIndex, expanded, scrollState, ps, progressState, shape, queue, onItemClick, player);
                composer.updateRememberedValue(sizeHandler);
            }
            Modifier afterRight = ComposeUtils.s0(keyed, (Function1) sizeHandler);
            PrismColors dz2 = this.colors;
            long surface = dz2.panel;
            long accent = dz2.accent;
            PerformanceMode dz1 = this.style;
            PerformanceMode rich = PerformanceMode.Full;
            // Both gradient stops use 0.92 in the Rich style and 0.98 otherwise; the bottom stop's
            // test is written the other way round but picks the same value.
            long topColor = Color2.copyWithAlpha(dz1 == rich ? 0.92F : 0.98F, surface);
            Color2 top = new Color2(topColor);
            long bottomColor = Color2.copyWithAlpha(dz1 != rich ? 0.98F : 0.92F, dz2.background);
            Modifier background = BackgroundModifiers.j(afterRight, Brushes.v(CollectionFactory.listOf(new Color2[]{top, new Color2(bottomColor)}), 0.0F, 0.0F, 14), null, 6);
            // The style is keyed by its ordinal, so the composer compares an int.
            boolean styleChanged = composer.changed(dz1.ordinal());
            boolean z = this.isPlaying;
            boolean shadowKeysChanged = styleChanged | composer.changed(z) | composer.changed(dz2);
            Object shadowBlock = composer.rememberedValue();
            if (shadowKeysChanged || shadowBlock == empty) {
                shadowBlock = new StateHolderBlock(dz1, z, dz2, 6);
                composer.updateRememberedValue(shadowBlock);
            }
            Modifier pp0 = ComposeWidgets.D(0x30 | 6, 2, composer, ComposeInternals.r(background, (Function1) shadowBlock), false);
            Object obj = composer.rememberedValue();
            // No keys, because PointerHandler.m is a shared static: it is stored once and reused
            // on every pass.
            if (obj == empty) {
                obj = PointerHandler.m;
                composer.updateRememberedValue(obj);
            }
            Modifier insetted = LayoutUtils.h0(PointerInputs.a(pp0, unit, (PointerInputEventHandler) obj), 24.0F, 28.0F);
            SpacedAlignedArrangement topArrangement = ComposeUtils.b;
            Alignment bk = MediaHelper.A;
            MeasurePolicy bias = ColumnLayout.a(topArrangement, bk, composer, 0);
            long keyHash = composer.T;
            // The composer's long key hash is folded into an int by XOR-ing its two halves; e.g.
            // hash 0x0000000100000002 gives 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap hr = composer.l();
            Modifier composed = ComposeInternals.C(composer, insetted);
            ComposerDefaults.c.getClass();
            // This node sequence repeats for every layout below. f0 starts the node; k(uv) creates
            // it when composer.S is set, otherwise o0 takes the existing one. Then the measure
            // policy, locals, key hash and modifier are set in that order. Each node is closed
            // later by p(true).
            composer.f0();
            boolean stateful = composer.S;
            NodeFactory uv = NodeFactories.CONSTRUCTOR;
            if (stateful) composer.k(uv); else composer.o0();
            Object setMeasurePolicy = UiNode.SET;
            ComposerNodeUtils.j(setMeasurePolicy, composer, bias);
            Object setLocals = UiNode.SET;
            ComposerNodeUtils.j(setLocals, composer, hr);
            Integer cached = compositeKey;
            Object setKeyHash = UiNode.SET;
            ComposerNodeUtils.j(setKeyHash, composer, cached);
            ComposerNodeUtils.i(composer);
            Object setModifier = UiNode.SET;
            ComposerNodeUtils.j(setModifier, composer, composed);
            Modifier headerModifier = BoxLayout.d(companion, 1.0F);
            Alignment req = MediaHelper.y;
            MeasurePolicy sd = RowLayout.a(ComposeUtils.a, req, composer, 48);
            long headerHash = composer.T;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            PersistentMap smv = composer.l();
            Modifier composed2 = ComposeInternals.C(composer, headerModifier);
            composer.f0();
            if (composer.S) composer.k(uv); else composer.o0();
            ComposerNodeUtils.j(setMeasurePolicy, composer, sd);
            ComposerNodeUtils.j(setLocals, composer, smv);
            CompositeKeys.D(headerKey, composer, setKeyHash, composer);
            ComposerNodeUtils.j(setModifier, composer, composed2);
            ComposeWidgets.d(BoxLayout.j(companion, 34.0F), composer, 6);
            Spacers.spacer(composer, BoxLayout.m(companion, 12.0F));
            // The title column gets weight 1.0 with fill set, so the icon and the close button
            // keep their fixed sizes.
            WeightModifier dj = new WeightModifier(1.0F, true);
            MeasurePolicy byob = ColumnLayout.a(new SpacedAlignedArrangement(2.0F, Alignment.START), bk, composer, 6);
            long titleHash = composer.T;
            int titleKey = (int) (titleHash ^ titleHash >>> 32);
            PersistentMap ads = composer.l();
            Modifier composed3 = ComposeInternals.C(composer, dj);
            composer.f0();
            if (composer.S) composer.k(uv); else composer.o0();
            ComposerNodeUtils.j(setMeasurePolicy, composer, byob);
            ComposerNodeUtils.j(setLocals, composer, ads);
            CompositeKeys.D(titleKey, composer, setKeyHash, composer);
            ComposerNodeUtils.j(setModifier, composer, composed3);
            MeasurePolicy titleRow = RowLayout.a(new SpacedAlignedArrangement(8.0F, Alignment.START), req, composer, 54);
            long titleRowHash = composer.T;
            int titleRowKey = (int) (titleRowHash ^ titleRowHash >>> 32);
            PersistentMap cancellation = composer.l();
            Modifier composed4 = ComposeInternals.C(composer, companion);
            composer.f0();
            if (composer.S) composer.k(uv); else composer.o0();
            ComposerNodeUtils.j(setMeasurePolicy, composer, titleRow);
            ComposerNodeUtils.j(setLocals, composer, cancellation);
            CompositeKeys.D(titleRowKey, composer, setKeyHash, composer);
            ComposerNodeUtils.j(setModifier, composer, composed4);
            long base = dz2.foreground;
            long titleSize = Dimension.i(20);
            FontWeight fontWeight = FontWeight.r;
            TextComposable.text("接下来播放", null, base, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);

            boolean isPrivateRadio = this.isPrivateRadio;
            boolean isAuroraRadio = this.isAuroraRadio;
            // Each branch opens a group with its own key so the two layouts do not share slots;
            // both branches close it with p(false).
            if (!isPrivateRadio && !isAuroraRadio) {
                composer.b0(-457843586);
                composer.p(false);
            } else {
                composer.b0(-447365524);
                Modifier modifierWithBg = BitmapLoader.border(BackgroundModifiers.k(CommonUtils.B(companion, DpFactory.fromPercent(999.0F)), Color2.copyWithAlpha(0.13F, accent), rectangle), 1.0F, Color2.copyWithAlpha(0.34F, accent), DpFactory.fromPercent(999.0F));
                Modifier containerDeco = LayoutUtils.h0(modifierWithBg, 8.0F, 3.0F);
                MeasurePolicy padVertical = RowLayout.a(new SpacedAlignedArrangement(5.0F, Alignment.START), req, composer, 54);
                long badgeHash = composer.T;
                int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                PersistentMap deco = composer.l();
                Modifier composed5 = ComposeInternals.C(composer, containerDeco);
                composer.f0();
                if (composer.S) composer.k(uv); else composer.o0();
                ComposerNodeUtils.j(setMeasurePolicy, composer, padVertical);
                ComposerNodeUtils.j(setLocals, composer, deco);
                CompositeKeys.D(badgeKey, composer, setKeyHash, composer);
                ComposerNodeUtils.j(setModifier, composer, composed5);
                StateHolderKt.c("radio", BoxLayout.j(companion, 12.0F), dz2.accent, composer, 54);
                String desc = isPrivateRadio ? "私人雷达 · 无限续播" : "极光电台 · 无限续播";
                TextComposable.text(desc, null, dz2.accent, Dimension.i(11), fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
                // p(true) closes the badge row and p(false) closes the group opened for this
                // branch.
                composer.p(true);
                composer.p(false);
            }
            // Closes the title row; the subtitle below sits in the title column, under it.
            composer.p(true);
            Song nextTrack = this.nextTrack;
            boolean isContinuing = this.isContinuing;
            // Precedence: a known next track always wins, then private radio (split by
            // isContinuing), then aurora radio, then an empty or a finished queue. E.g. with
            // nextTrack null, isPrivateRadio false and isAuroraRadio true, the aurora waiting text
            // is shown whatever the queue holds.
            String nextSubtitle = nextTrack != null ? "下一曲 · ".concat(nextTrack.getTitle()) : isPrivateRadio ? isContinuing ? "私人雷达正在续曲…" : "等待雷达续播" : isAuroraRadio ? "等待电台续播" : queue.isEmpty() ? "队列为空" : "已到队列末尾";
            TextComposable.text(nextSubtitle, null, dz2.muted, Dimension.i(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // Closes the title column, so the close button becomes the next child of the header
            // row.
            composer.p(true);
            Config layoutConfig = this.layoutConfig;
            // The close button's target is 48 in the touch UI and 38 otherwise, and it is then
            // given the background and the shape.
            Modifier sizeModifier = ComposeUtils2.f(SupportUtils.A(BoxLayout.j(companion, layoutConfig.touchUi ? 48.0F : 38.0F), this.background), shape);
            Object capturedState = composer.rememberedValue();
            // Remembered once with no keys, so it keeps the progressState and scrollState of the
            // first composition.
            if (capturedState == empty) {
                capturedState = new ModifierCallback(1, progressState, scrollState);
                composer.updateRememberedValue(capturedState);
            }
            Modifier clickableModifier = CommonUtils.B(ComposeUtils2.focusLift(FocusUtils.v0(sizeModifier, (Function1) capturedState), DpFactory.pixels(50), 1.0F, null, composer, 384, 4), DpFactory.DEFAULT);
            Object savedState = composer.rememberedValue();
            if (savedState == empty) {
                // Also stored only once, since nothing from this call is passed to it.
                savedState = new DispatchFunction(23);
                composer.updateRememberedValue(savedState);
            }
            Modifier semanticsModifier = SemanticsUtils.a(clickableModifier, false, (Function1) savedState);
            Action onClose = (Action) this.onClose;
            Modifier clipModifier = ComposeUtils2.pressable(semanticsModifier, onClose, onClose, null, false, composer, 0, 12);
            SampleReader cache = ProviderDefaults.d(MediaHelper.s, false);
            long closeHash = composer.T;
            int closeKey = (int) (closeHash ^ closeHash >>> 32);
            PersistentMap fold = composer.l();
            Modifier composed7 = ComposeInternals.C(composer, clipModifier);
            composer.f0();
            if (composer.S) composer.k(uv); else composer.o0();
            ComposerNodeUtils.j(setMeasurePolicy, composer, cache);
            ComposerNodeUtils.j(setLocals, composer, fold);
            CompositeKeys.D(closeKey, composer, setKeyHash, composer);
            ComposerNodeUtils.j(setModifier, composer, composed7);
            StateHolderKt.c("close", BoxLayout.j(companion, 20.0F), dz2.muted, composer, 54);
            // Closes the close-button box; the next p(true) closes the header row.
            composer.p(true);
            composer.p(true);

            Spacers.spacer(composer, BoxLayout.f(companion, 14.0F));
            // An empty queue adds a placeholder text, and the other branch opens an empty group.
            // Both branches are closed by the shared p(false) after the if.
            if (queue.isEmpty()) {
                composer.b0(702534632);
                TextComposable.text("播放歌曲后显示队列", null, dz2.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            } else composer.b0(290690268);

            composer.p(false);
            ContentInsets overscroll = ComposeUtils2.rememberEdgeDistances(0.0F, composer, 6);
            // The queue content is a composable lambda under the fixed key -1609845754, run with
            // the overscroll effect and Boolean.TRUE provided. It receives most of the constructor
            // values along with the player, playlist and callbacks used above.
            ComposeUtils.g(new ProvidedValue[]{LocalHolder.LOCAL.a(overscroll), ComposeUtils2.sharedLocal.a(Boolean.TRUE)}, CommonUtils.i0(-1609845754, new StateFilter2(player, playlist, queue, onItemClick, this.count, currentTrack, this.extras, this.content, this.expandedIds, this.favorites, onClose, this.onAction, isPrivateRadio, isAuroraRadio, isContinuing, this.caption, dz2, expanded, progressState, scrollState, shape), composer), composer, 56);

            // The footer is shown only for a non-empty queue: a spacer, a 1-high line tinted at
            // 0.08 of textPrimary, and the hint. The empty branch reuses key 290690268.
            if (!queue.isEmpty()) {
                composer.b0(307548254);
                Spacers.spacer(composer, BoxLayout.f(companion, 10.0F));
                ProviderDefaults.a(BackgroundModifiers.k(BoxLayout.f(BoxLayout.d(companion, 1.0F), 1.0F), Color2.copyWithAlpha(0.08F, dz2.foreground), rectangle), composer, 0);
                // The tap hint needs the touch UI and WindowSize.a() returning 1. windowInfo is
                // cast to WindowSize, so any other Helper throws ClassCastException here.
                String hintText = layoutConfig.touchUi && this.windowInfo.currentMode() == 1 ? "轻点切歌 · 点按右侧更多管理曲目" : "确定播放 · 长按管理曲目 · 返回关闭";
                Modifier p = LayoutUtils.k0(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                long hintColor = dz2.muted;
                long hintSize = Dimension.i(12);
                TextComposable.text(hintText, p, hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            } else {
                composer.b0(290690268);
            }
            // Closes the footer group; the p(true) after it closes the outer column opened for the
            // sheet.
            composer.p(false);
            composer.p(true);
            return unit;
        }

        // Reached only when S returned false: V is called instead of emitting the content, and
        // Unit is still returned.
        composer.V();

        return unit;
    }
}
