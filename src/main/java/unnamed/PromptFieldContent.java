/*
 * Renders a panel as a composable lambda, unless a replacement trailing content is supplied. The
 * panel is a column holding a header row (optional song artwork, a title with an optional hint,
 * and a close box), a thin divider, a list area and a one-line status text. The constructor
 * captures the fields once, and composition only reads them. Callbacks and handlers are kept in
 * the composer's remembered slots and rebuilt when their keys change. PromptFieldSlots draws the
 * list area under provided insets and a flag, and sheetState decides which edge fades are drawn
 * over it.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PromptFieldContent implements Action2 {
    /**
     * When non-null this replaces the whole panel, and none of the other fields are read during
     * that composition.
     */
    public final Callback2 trailingContent;
    public final AnimationState focusRequester;
    public final PrismColors colors;
    public final PerformanceMode style;
    public final boolean rounded;
    public final Song icon;
    public final Callback3 border;
    /**
     * Together with suggestions this keys the close-box callback, and it is also handed to
     * PromptFieldSlots.
     */
    public final ArrayList items;
    public final List suggestions;
    /**
     * Feeds both press handlers of the close box and the list slots.
     */
    public final ValueCallback onSelect;
    public final String title;
    public final String hint;
    /**
     * Used by the close-box click handler and passed on to the list slots.
     */
    public final AttemptCounter onSubmit;
    /**
     * Its a() and c() results decide whether the top and bottom fades are drawn.
     */
    public final ItemState sheetState;
    public final List options;
    /**
     * Status text source; when it is blank a fixed key-help string is shown instead.
     */
    public final MutableState textState;

    public PromptFieldContent(Callback2 trailingContent, AnimationState focusRequester, PrismColors colors, PerformanceMode style, boolean rounded, Song icon, Callback3 border, ArrayList items, List suggestions, ValueCallback onSelect, String title, String hint, AttemptCounter onSubmit, ItemState sheetState, List options, MutableState textState) {
        this.trailingContent = trailingContent;
        this.focusRequester = focusRequester;
        this.colors = colors;
        this.style = style;
        this.rounded = rounded;
        this.icon = icon;
        this.border = border;
        this.items = items;
        this.suggestions = suggestions;
        this.onSelect = onSelect;
        this.title = title;
        this.hint = hint;
        this.onSubmit = onSubmit;
        this.sheetState = sheetState;
        this.options = options;
        this.textState = textState;
    }

    /**
     * Composable body: p1 is the box scope whose b() sizes the panel, p2 the composer, and p3 the
     * caller's changed-bit mask.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        wr scope = (wr) p1;
        Composer composer = (Composer) p2;
        int changed = ((Integer) p3).intValue();
        // Mask 6 still zero means the caller did not say whether the scope changed, so the
        // composer is asked: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second argument is false exactly when changed & 19 equals 18 (scope reported
        // unchanged, bit 16 set, bit 1 clear), which lets S skip the body and end at V().
        if (composer.S(changed & 1, (changed & 19) != 18)) {
            Callback2 trailing = this.trailingContent;
            if (trailing != null) {
                // Each branch opens its own group key with b0 and closes it with p(false), so
                // switching between trailing content and the panel replaces the emitted slots
                // rather than mixing them.
                composer.b0(1135440806);
                trailing.invoke(composer, 0);
                composer.p(false);
            } else {
                composer.b0(1135692867);
                Shape shape = CornerShapes.b(20.0f);
                // Heights come from scope.b(): with scope.b() of 600 this is 552 and available is
                // 584, and maxHeight is then combined from those and 120 through ListUtils.O and
                // BitmapLoader.D.
                float upperBound = scope.b() - 48.0f;
                dm0 upperDp = new dm0(upperBound);
                dm0 lowerDp = new dm0(120.0f);
                float available = scope.b() - 16.0f;
                float maxHeight = ((dm0) ListUtils.O(upperDp, BitmapLoader.D(lowerDp, ListUtils.O(new dm0(available), new dm0(0.0f))))).n;
                Modifier base = Modifier.INSTANCE;
                Modifier panelModifier = SizeModifiers.h(SizeModifiers.d(SizeModifiers.o(mi1.g0(base, 24.0f), 0.0f, 560.0f, 1), 1.0f), 0.0f, maxHeight, 1);
                AnimationState focusrequester = this.focusRequester;
                boolean z = composer.h(focusrequester);
                // P() returns the value remembered at this slot and EmptyMarker.marker marks an empty slot, so
                // the AnimationBlock is built on first composition or when h reports
                // focusRequester changed, then stored back with l0.
                Object next = composer.P();
                EmptyMarker empty = EmptyMarker.marker;
                if (z || next == empty) {
                    next = new AnimationBlock(focusrequester, 3);
                    composer.l0(next);
                }
                Modifier focusedModifier = f72.B(panelModifier, (ValueCallback) next);
                PrismColors prismcolors = this.colors;
                PerformanceMode colorscheme = this.style;
                Modifier surfaceModifier = AuraUi.auraSurface(focusedModifier, shape, prismcolors, colorscheme, null, composer, 24576, 112);
                // The pointer handler has no key, so it is stored once and reused for as long as
                // this slot lives.
                Object obj = composer.P();
                if (obj == empty) {
                    obj = PointerHandler.HANDLER_4;
                    composer.l0(obj);
                }
                Modifier contentModifier = mi1.g0(pa4.a(surfaceModifier, Unit.INSTANCE, (PointerInputEventHandler) obj), 20.0f);
                SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(12.0f, Alignment.START);
                Object startAlignment = q7.A;
                MeasurePolicy columnPolicy = uz.a(spacing, startAlignment, composer, 6);
                // Emitting a layout node: the composite hash, current locals and materialized
                // modifier are read before f0 starts the node. When S says the composer is
                // inserting, the node is built by the factory; otherwise the existing one is
                // reused through o0. Policy, locals, hash and modifier are then written, and a
                // matching p(true) closes the node.
                long keyHash = composer.T;
                PersistentMap locals = composer.l();
                Modifier materialized = rj3.C(composer, contentModifier);
                composer.f0();
                boolean inserting = composer.S;
                // Folds the 64-bit hash to an int by XOR of its halves, e.g. 0x0000000100000002
                // gives 1 ^ 2 = 3.
                int hash = (int) (keyHash ^ (keyHash >>> 32));
                NodeConstructor nodeFactory = LayoutNodes.g0;
                if (inserting) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(UiNode.SET, composer, columnPolicy);
                ComposerNodeUtils.j(UiNode.SET, composer, locals);
                ComposerNodeUtils.j(UiNode.SET, composer, Integer.valueOf(hash));
                ComposerNodeUtils.i(composer);
                ComposerNodeUtils.j(UiNode.SET, composer, materialized);
                Alignment centerVertically = q7.y;
                // Header row with 12 spacing. The same node sequence repeats for every nested
                // layout below, with ComposerSupport.D taking the place of the hash and i() steps
                // used for the outer column.
                MeasurePolicy rowPolicy = kq3.a(new SpacedAlignedArrangement(12.0f, Alignment.START), centerVertically, composer, 54);
                long keyHash2 = composer.T;
                int hash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
                PersistentMap locals2 = composer.l();
                Modifier materialized2 = rj3.C(composer, base);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy);
                ComposerNodeUtils.j(UiNode.SET, composer, locals2);
                ComposerSupport.D(hash2, composer, UiNode.SET, composer);
                ComposerNodeUtils.j(UiNode.SET, composer, materialized2);
                Song song = this.icon;
                // Without a song an empty group is still opened and closed, so the slot layout
                // stays the same between compositions.
                if (song != null) {
                    composer.b0(683198414);
                    AuraUi.coverArt(song, SizeModifiers.j(base, 38.0f), 6.0f, 128, composer, 3504);
                    composer.p(false);
                } else {
                    composer.b0(-303789447);
                    composer.p(false);
                }
                WeightModifier weight = new WeightModifier(1.0f, true);
                MeasurePolicy textColumnPolicy = uz.a(new SpacedAlignedArrangement(2.0f, Alignment.START), startAlignment, composer, 6);
                long keyHash3 = composer.T;
                int hash3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
                PersistentMap locals3 = composer.l();
                Modifier materialized3 = rj3.C(composer, weight);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(UiNode.SET, composer, textColumnPolicy);
                ComposerNodeUtils.j(UiNode.SET, composer, locals3);
                ComposerSupport.D(hash3, composer, UiNode.SET, composer);
                ComposerNodeUtils.j(UiNode.SET, composer, materialized3);
                qf4.b(this.title, null, prismcolors.foreground, SpUnits.i(18), j01.r, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                String hint = this.hint;
                // The hint is emitted only when StringUtils.isBlank(hint) is false; otherwise an empty group
                // keeps the slots aligned.
                if (!StringUtils.isBlank(hint)) {
                    composer.b0(2140017070);
                    qf4.b(hint, null, prismcolors.muted, SpUnits.i(12), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818);
                    composer.p(false);
                } else {
                    composer.b0(2131526511);
                    composer.p(false);
                }
                // Closes the text column; the header row stays open until the close box is
                // emitted.
                composer.p(true);
                Modifier closeBox = SizeModifiers.j(base, 38.0f);
                Callback3 paint = this.border;
                Modifier borderedModifier = cb0.A(closeBox, paint);
                ArrayList paragraphs = this.items;
                // The callback is rebuilt when either items or suggestions changes. The
                // non-short-circuit | makes both h calls run every time, so each key's slot is
                // always read.
                boolean z2 = composer.h(paragraphs);
                List decorations = this.suggestions;
                boolean z3 = composer.h(decorations);
                Object obj2 = composer.P();
                if (z2 | z3 || obj2 == empty) {
                    obj2 = new ListPairLambda(paragraphs, 9, decorations);
                    composer.l0(obj2);
                }
                Modifier callbackModifier = MusicSourceUi.withCallback(borderedModifier, (ValueCallback) obj2);
                // This handler has no key, so it is built once and keeps the onSubmit seen at
                // first composition.
                Object obj3 = composer.P();
                AttemptCounter onsubmit = this.onSubmit;
                if (obj3 == empty) {
                    obj3 = new FavoriteRequest(9, onsubmit);
                    composer.l0(obj3);
                }
                Modifier clickModifier = ComposeUtils2.focusLift(ConfigSaver.clickable(callbackModifier, (ValueCallback) obj3), CornerShapes.a(50), 1.0f, null, composer, 384, 4).h(br2.B(base, CornerShapes.a));
                Object obj4 = composer.P();
                if (obj4 == empty) {
                    obj4 = new BufferOps(23);
                    composer.l0(obj4);
                }
                Modifier semanticsModifier = gy3.a(clickModifier, false, (ValueCallback) obj4);
                // Both press actions are rebuilt when onSelect changes; SelectAction modes 0 and 1
                // become the two actions passed to pressHandlers.
                ValueCallback key = this.onSelect;
                boolean z4 = composer.f(key);
                Object obj5 = composer.P();
                if (z4 || obj5 == empty) {
                    obj5 = new SelectAction(0, key);
                    composer.l0(obj5);
                }
                u11 action = (u11) obj5;
                boolean z5 = composer.f(key);
                Object obj6 = composer.P();
                if (z5 || obj6 == empty) {
                    obj6 = new SelectAction(1, key);
                    composer.l0(obj6);
                }
                Modifier pressModifier = ComposeUtils2.pressable(semanticsModifier, action, (u11) obj6, null, false, composer, 0, 12);
                // Box holding the 20-size close icon. The two p(true) calls after the icon close
                // first this box, then the header row.
                MeasurePolicy boxPolicy = ir.d(q7.s, false);
                long keyHash4 = composer.T;
                int hash4 = (int) (keyHash4 ^ (keyHash4 >>> 32));
                PersistentMap locals4 = composer.l();
                Modifier materialized4 = rj3.C(composer, pressModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(UiNode.SET, composer, boxPolicy);
                ComposerNodeUtils.j(UiNode.SET, composer, locals4);
                ComposerSupport.D(hash4, composer, UiNode.SET, composer);
                ComposerNodeUtils.j(UiNode.SET, composer, materialized4);
                MusicSourceUi.IconLabel("close", SizeModifiers.j(base, 20.0f), prismcolors.muted, composer, 54);
                composer.p(true);
                composer.p(true);
                // Divider one unit tall across the full width, using the line color passed to Color2.WHITE
                // with 0.45.
                Modifier divider = nn.k(SizeModifiers.f(SizeModifiers.d(base, 1.0f), 1.0f), Color2.copyWithAlpha(0.45f, prismcolors.line), rk.j);
                ir.a(divider, composer, 0);
                long color = prismcolors.panel;
                // fadeColor is the panel color passed to Color2.WHITE with 0.92 for the Rich scheme and
                // 1.0 otherwise; it forms the solid end of both edge gradients.
                long fadeColor = Color2.copyWithAlpha(colorscheme == PerformanceMode.Full ? 0.92f : 1.0f, color);
                boolean isRounded = this.rounded;
                // Rounded panels get 36 for the insets and others get 12; they reach the list
                // through LocalInsets.
                ContentInsets insets = ComposeUtils2.rememberEdgeDistances(isRounded ? 36.0f : 12.0f, composer, 1);
                // Sized with SizeModifiers.d and the weight modifier (1.0, false), the list box sits between
                // the divider and the status line.
                Modifier listModifier = SizeModifiers.d(base, 1.0f).h(new WeightModifier(1.0f, false));
                MeasurePolicy listBoxPolicy = ir.d(q7.o, false);
                long keyHash5 = composer.T;
                int hash5 = (int) (keyHash5 ^ (keyHash5 >>> 32));
                PersistentMap locals5 = composer.l();
                Modifier materialized5 = rj3.C(composer, listModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(UiNode.SET, composer, listBoxPolicy);
                ComposerNodeUtils.j(UiNode.SET, composer, locals5);
                ComposerSupport.D(hash5, composer, UiNode.SET, composer);
                ComposerNodeUtils.j(UiNode.SET, composer, materialized5);
                ItemState sheetstate = this.sheetState;
                // The provided values are visible only to the PromptFieldSlots content composed
                // inside pt4.g. The list receives the same onSelect, suggestions, onSubmit and
                // border as the header.
                ProvidedValue[] providedValues = {InsetsLocals.LocalInsets.a(insets), ComposeUtils2.sharedLocal.a(Boolean.TRUE)};
                pt4.g(providedValues, br2.i0(1905536464, new PromptFieldSlots(sheetstate, this.options, paragraphs, isRounded, prismcolors, key, decorations, onsubmit, paint), composer), composer, 56);
                ur boxScope = ur.a;
                // The top fade is 12 tall and runs from fadeColor to Color2.TRANSPARENT when a() is true; the
                // bottom fade below is the reverse when c() is true. Both are placed on the box
                // scope at q7.p and q7.v.
                if (sheetstate.canScrollBackward()) {
                    composer.b0(-405131223);
                    Modifier topEdge = SizeModifiers.f(SizeModifiers.d(boxScope.a(q7.p), 1.0f), 12.0f);
                    Color2[] gradient = {new Color2(fadeColor), new Color2(Color2.TRANSPARENT)};
                    ir.a(nn.j(topEdge, lh.v(CollectionFactory.listOf(gradient), 0.0f, 0.0f, 14), null, 6), composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-417636654);
                    composer.p(false);
                }
                if (sheetstate.canScrollForward()) {
                    composer.b0(-404782938);
                    Modifier bottomEdge = SizeModifiers.f(SizeModifiers.d(boxScope.a(q7.v), 1.0f), 12.0f);
                    Color2[] gradient2 = {new Color2(Color2.TRANSPARENT), new Color2(fadeColor)};
                    ir.a(nn.j(bottomEdge, lh.v(CollectionFactory.listOf(gradient2), 0.0f, 0.0f, 14), null, 6), composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-417636654);
                    composer.p(false);
                }
                // Closes the list box before the status line.
                composer.p(true);
                UntypedState status$delegate = this.textState;
                String status = (String) status$delegate.getValue();
                if (StringUtils.isBlank(status)) {
                    status = "↑ ↓ 选择 · 确定执行 · 返回关闭";
                }
                // The state is read again here instead of using status, because status may already
                // hold the fallback, which would always pick the foreground color.
                long color2 = StringUtils.isBlank((String) status$delegate.getValue()) ? prismcolors.muted : prismcolors.foreground;
                Modifier statusModifier = SizeModifiers.h(SizeModifiers.d(base, 1.0f), 16.0f, 0.0f, 2);
                long j = SpUnits.i(12);
                qf4.b(status, statusModifier, color2, j, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816);
                // Closes the outer column, then the panel branch group.
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
