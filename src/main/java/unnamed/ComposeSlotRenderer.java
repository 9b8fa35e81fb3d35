/*
 * Each instance holds two captured values and a `kind` that picks one of eleven branches in `i`.
 * Most branches are composable bodies: they take a scope, an `Composer` composer and a changed-flag
 * int, emit UI and return `xl4.a`. Kind 4 finds a plugin by id and hands it to a dispatcher, and
 * kind 5 starts an account feed request and records it. Kind 8 builds an animated modifier and
 * returns it. The default branch sets a typeface span on an Android `Spannable`. Values are cached
 * with the `composer.P()` / `EmptyMarker.marker` check / `composer.l0` sequence, so each cached object is built
 * once and rebuilt only when its key changes.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.graphics.Typeface;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.prism.MainActivity;

/**
 * Stateless apart from its three final fields, so one instance can be invoked repeatedly. Every
 * call reads the same captured pair.
 */
public final class ComposeSlotRenderer implements Action2 {
    /**
     * Second captured value; its runtime type depends on `kind`, and each branch casts it
     * accordingly.
     */
    public final Object captured2;
    /**
     * First captured value; cast per branch, like `captured2`.
     */
    public final Object captured1;
    /**
     * Branch selector for `i`: 0 to 9 pick explicit cases, and any other value falls to the
     * typeface-span branch.
     */
    public final int kind;

    /**
     * Fixes `kind` at 8 and swaps the argument order: the action goes into `captured2` and the
     * entries into `captured1`, which is the layout branch 8 reads.
     */
    public ComposeSlotRenderer(u11 composeAction, ValueCallback entries) {
        kind = 8;
        captured2 = composeAction;
        captured1 = entries;
    }

    /**
     * The meaning of the three arguments depends on `kind`. Composable branches get scope,
     * composer and changed bits. Kinds 4 and 5 get three data values, and the default gets a style
     * and a start/end range. The casts throw `ClassCastException` if a caller pairs a kind with
     * the wrong argument types.
     */
    @Override
    public final Object invoke(Object p1, Object pc, Object changedObj) {

        switch (kind) {
            case 0: {
                ValueCallback entries = (ValueCallback) captured1;
                ContextMenuColors colors = (ContextMenuColors) captured2;
                wz scope = (wz) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                // The branch emits only when `composer.S` returns true; otherwise it calls
                // `composer.V()` and emits nothing. The same guard opens every composable branch.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // `P()` returns the cached slot value, and `EmptyMarker.marker` marks an empty slot, so the
                    // `v60` is created only on first composition.
                    Object remembered = composer.P();
                    if (remembered == EmptyMarker.marker) {
                        remembered = new v60();
                        composer.l0(remembered);
                    }

                    v60 menuScope = (v60) remembered;
                    // The cached scope's list is cleared before `entries.b` refills it, so
                    // recompositions do not pile up duplicate entries in the reused `v60`.
                    menuScope.a.clear();
                    entries.invoke(menuScope);
                    menuScope.a(colors, composer, 0);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambda2 body = (ComposableLambda2) captured1;
                ComposableLambda2 controls = (ComposableLambda2) captured2;
                wr constraints = (wr) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                // Fixed changed value handed to both `body` and `controls` in either layout.
                Integer childChanged = 54;
                constraints.getClass();
                // When `changed & 6` is zero, one bit is added from whether `composer.f` reports
                // the constraints changed. Example: changed 0 with `f` true gives 4, and `4 &
                // 0x13` is 0, which is not 18, so the body runs.
                if ((changed & 6) == 0) {
                    changed |= composer.f(constraints) ? 4 : 2;
                }

                if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                    // The branch is chosen from the sign of `dm0.b` on the constraint value and
                    // 820: zero or positive picks the single-row layout, negative picks the
                    // stacked one.
                    int widthComparison = dm0.b(constraints.c(), 820.0F);
                    if (widthComparison >= 0) {
                        // Wide layout: body and controls share one row
                        composer.b0(-1035821725);
                        Modifier laneModifier = mi1.h0(SizeModifiers.d(Modifier.INSTANCE, 1.0F), 6.0F, 4.0F);
                        MeasurePolicy rowPolicy = kq3.a(pt4.a, q7.y, composer, 48);
                        long keyHash = composer.T;
                        // Folds the 64-bit key into an int by XORing the high half into the low
                        // half. For example, 0x0000000100000002 becomes 1 XOR 2, which is 3.
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.l();
                        Modifier materialized = rj3.C(composer, laneModifier);
                        j20.c.getClass();
                        // Node emission keeps one order throughout this class: `f0`, then
                        // `k(LayoutNodes.g0)` when `composer.S` is set or `o0()` otherwise, then the four
                        // `ComposerNodeUtils.j`/`ev0.D` setters, then the children, then `p(true)`.
                        composer.f0();
                        if (composer.S) {
                            composer.k(LayoutNodes.g0);
                        } else {
                            composer.o0();
                        }

                        ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy);
                        ComposerNodeUtils.j(UiNode.SET, composer, locals);
                        ev0.D(compositeKeyHash, composer, UiNode.SET, composer);
                        ComposerNodeUtils.j(UiNode.SET, composer, materialized);
                        body.i(RowArea.INSTANCE, composer, childChanged);
                        // Placed between `body` and `controls`; it is the only item in the row
                        // built from `tl2.u(1.0F)`.
                        zo3.a(composer, tl2.u(1.0F));
                        controls.i(Boolean.TRUE, composer, childChanged);
                        // `p(true)` closes the row node and `p(false)` closes the group opened by
                        // `b0`; the close calls mirror the open calls.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Narrow layout: scrollable body row above a flow of controls
                        composer.b0(-1035378766);
                        Modifier modifier = mi1.h0(SizeModifiers.d(Modifier.INSTANCE, 1.0F), 6.0F, 4.0F);
                        Alignment columnAlignment = Alignment.START;
                        MeasurePolicy columnPolicy = uz.a(new SpacedAlignedArrangement(8.0F, columnAlignment), q7.A, composer, 6);
                        long keyHash = composer.T;
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.l();
                        Modifier materialized = rj3.C(composer, modifier);
                        j20.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(LayoutNodes.g0);
                        } else {
                            composer.o0();
                        }

                        ComposerNodeUtils.j(UiNode.SET, composer, columnPolicy);
                        ComposerNodeUtils.j(UiNode.SET, composer, locals);
                        ev0.D(compositeKeyHash, composer, UiNode.SET, composer);
                        ComposerNodeUtils.j(UiNode.SET, composer, materialized);
                        // Inner row built from the full-width modifier with `yq.z0(composer)`, so
                        // `body` sits inside its own node nested in the column.
                        Modifier scrollingRow = yq.D0(SizeModifiers.d(Modifier.INSTANCE, 1.0F), yq.z0(composer), false);
                        MeasurePolicy rowPolicy = kq3.a(pt4.a, q7.y, composer, 48);
                        long rowKeyHash = composer.T;
                        int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        PersistentMap rowLocals = composer.l();
                        Modifier rowMaterialized = rj3.C(composer, scrollingRow);
                        composer.f0();
                        if (composer.S) {
                            composer.k(LayoutNodes.g0);
                        } else {
                            composer.o0();
                        }

                        ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy);
                        ComposerNodeUtils.j(UiNode.SET, composer, rowLocals);
                        ev0.D(rowCompositeKeyHash, composer, UiNode.SET, composer);
                        ComposerNodeUtils.j(UiNode.SET, composer, rowMaterialized);
                        body.i(RowArea.INSTANCE, composer, childChanged);
                        // Closes the inner row before the flow is added, so the controls become a
                        // sibling of that row inside the column, not a child of it.
                        composer.p(true);
                        Modifier fullWidth = SizeModifiers.d(Modifier.INSTANCE, 1.0F);
                        Alignment mainAlignment = Alignment.START;
                        SpacedAlignedArrangement mainSpacing = new SpacedAlignedArrangement(8.0F, mainAlignment);
                        Alignment crossAlignment = Alignment.START;
                        // `controls` is wrapped in `ContentWrapper(2, ...)` and turned into a
                        // composable lambda by `br2.i0` with a constant key; the last two ints are
                        // the flag values this call passes.
                        Animator.flowLayout(fullWidth, mainSpacing, new SpacedAlignedArrangement(6.0F, crossAlignment), null, 0, 0, br2.i0(237531734, new SlotFlowContent(2, controls), composer), composer, 1573302, 56);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                ToggleState toggle = (ToggleState) captured1;
                Plan plan = (Plan) captured2;
                RowContentScope row = (RowContentScope) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                row.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // `composer.f` reports whether `toggle` differs from the last call; if so, the
                    // cached `ToggleHandler` is rebuilt around the new toggle.
                    boolean toggleChanged = composer.f(toggle);
                    Object remembered = composer.P();
                    if (toggleChanged || remembered == EmptyMarker.marker) {
                        remembered = new ToggleFlip(toggle, 0);
                        composer.l0(remembered);
                    }

                    u11 onBack = (u11) remembered;
                    // Modifier derived from `plan.action`; it is later combined with the cached
                    // `EffectDispatcher` through `UiKit.applyClickHandler`.
                    Modifier modifier = t93.f(Modifier.INSTANCE, plan.action);
                    // Keyed with `composer.h`, not `f`, so the dispatcher is rebuilt when `plan`
                    // changes.
                    boolean planChanged = composer.h(plan);
                    Object rememberedCallback = composer.P();
                    if (planChanged || rememberedCallback == EmptyMarker.marker) {
                        rememberedCallback = new EffectDispatcher(plan, 0);
                        composer.l0(rememberedCallback);
                    }

                    // Chip with a fixed label; `onBack` is the cached `ToggleHandler`, and `8184`
                    // and `6` are the flag ints passed to `ActionChip`.
                    MusicSourceUi.ActionChip("返回歌单", onBack, UiKit.applyClickHandler(modifier, (ValueCallback) rememberedCallback), false, false, null, null, null, null, 0.0F, false, false, composer, 6, 0, 8184);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                PluginInfo plugin = (PluginInfo) captured1;
                PrismColors colors = (PrismColors) captured2;
                wz column = (wz) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                column.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // `toDescriptor()` is called twice. When the descriptor JSON's `accountInfo`
                    // is true, a one-item list from `z9.n0` is passed to `xy.h1` with the entries;
                    // otherwise `jq0.n` is passed.
                    ArrayList entries = CollectionUtils.plus(plugin.toDescriptor().entries(),
                            plugin.toDescriptor().json.optBoolean("accountInfo") ? CollectionFactory.singletonListOf("账号信息") : EmptyList.INSTANCE);
                    // An empty result shows a single muted 13-size message instead of the flow, so
                    // a plugin with no recognised entries still shows text.
                    if (entries.isEmpty()) {
                        composer.b0(-1524793799);
                        qf4.b("未识别到支持的能力", null, colors.muted, SpUnits.i(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.p(false);
                    } else {
                        composer.b0(-1524790853);
                        Alignment mainAlignment = Alignment.START;
                        SpacedAlignedArrangement mainSpacing = new SpacedAlignedArrangement(6.0F, mainAlignment);
                        Alignment crossAlignment = Alignment.START;
                        // Both spacings are 6; the entries go to `ListContent(0, ...)`, which
                        // `br2.i0` wraps with a constant key.
                        Animator.flowLayout(null, mainSpacing, new SpacedAlignedArrangement(6.0F, crossAlignment), null, 0, 0, br2.i0(1894755484, new SlotFlowContent(0, entries), composer), composer, 1573296, 57);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                // Both captured values are holders read through `getValue()` when the lambda runs,
                // so the list and dispatcher current at call time are used.
                UntypedState availablePlugins = (MutableState) captured1;
                UntypedState dispatcher = (MutableState) captured2;
                String query = (String) p1;
                SearchItem request = (SearchItem) pc;
                Callback3 callback = (Callback3) changedObj;
                // The `getClass()` calls throw `NullPointerException` on any null argument before
                // the search begins.
                query.getClass();
                request.getClass();
                callback.getClass();
                PluginInfo selection = null;
                Iterator iterator = ((List) availablePlugins.getValue()).iterator();
                // Linear scan that stops at the first `PluginInfo` whose id equals `request.id`;
                // with duplicate ids the earliest wins.
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (((PluginInfo) element).id.equals(request.sourceId)) {
                        selection = (PluginInfo) element;
                        break;
                    }
                }

                // With no match, nothing is dispatched and the callback is never passed on; the
                // method still returns `xl4.a`.
                if (selection != null) {
                    ((m21) dispatcher.getValue()).p(selection, query, request.json, callback);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                LibraryState libraryState = (LibraryState) captured1;
                MainActivity activity = (MainActivity) captured2;
                PluginInfo p = (PluginInfo) p1;
                PlaylistType type = (PlaylistType) pc;
                String keyword = (String) changedObj;
                p.getClass();
                type.getClass();
                keyword.getClass();
                String pluginId = p.id;
                FeedOrigin source = FeedOrigin.LIBRARY_CLOUD;
                // The feed key always uses `SourceKind.LIBRARY_CLOUD`; the same id, type and
                // source are then passed to `track` together with the keyword.
                AccountFeedKey accountFeedKey = new AccountFeedKey(pluginId, type, source);
                // The request is started before the keyword is tracked, and both use the same
                // three key parts.
                libraryState.startRequest(accountFeedKey);
                activity.getPluginConfigs().track(pluginId, type, source, keyword);
                return Unit.INSTANCE;
            }
            case 6: {
                NowPlayingInfo state = (NowPlayingInfo) captured1;
                PrismColors c = (PrismColors) captured2;
                AnimatedScope scope = (AnimatedScope) p1;
                Composer composer = (Composer) pc;
                ((Integer) changedObj).getClass();
                scope.getClass();
                // A null `state` emits only an empty group with its own key, so the slot layout
                // differs from the non-null branch.
                if (state != null) {
                    boolean playNext = state.playNext;
                    String songInfo = state.title;
                    composer.b0(834579232);
                    // Heading text: a non-blank title with `playNext` gets one suffix, a non-blank
                    // title alone gets another, and a blank title falls back to one of two fixed
                    // strings chosen by `playNext`.
                    String action = !StringUtils.isBlank(songInfo) && playNext ? songInfo.concat(" 插播下一首")
                            : !StringUtils.isBlank(songInfo) ? songInfo.concat(" 点歌")
                            : playNext ? "插播下一首" : "新点歌";
                    String artist = state.artist;
                    String subtitle = null;
                    // The artist is used as subtitle only when `c84.U` rejects it and it differs
                    // from the fixed placeholder name; otherwise the subtitle becomes empty.
                    if (!StringUtils.isBlank(artist) && !artist.equals("未知歌手")) {
                        subtitle = artist;
                    }

                    if (subtitle == null) {
                        subtitle = "";
                    }

                    Modifier clipped = br2.B(SizeModifiers.n(Modifier.INSTANCE, 200.0F, 420.0F), CornerShapes.b(14.0F));
                    long panel = c.panel;
                    long accent = c.accent;
                    // Background and border colours are derived from the theme's `panel` and
                    // `accent` with alphas 0.94 and 0.38; the icon box later uses 0.14 of
                    // `accent`.
                    long backgroundColor = Color2.copyWithAlpha(0.94F, panel);
                    Shape rectangle = rk.j;
                    Modifier card = mi1.h0(li1.e(nn.k(clipped, backgroundColor, rectangle), 1.0F, Color2.copyWithAlpha(0.38F, accent), CornerShapes.b(14.0F)), 16.0F, 11.0F);
                    Alignment rowAlignment = Alignment.START;
                    MeasurePolicy rowPolicy = kq3.a(new SpacedAlignedArrangement(11.0F, rowAlignment), q7.y, composer, 54);
                    long keyHash = composer.T;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    PersistentMap locals = composer.l();
                    Modifier materialized = rj3.C(composer, card);
                    j20.c.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(LayoutNodes.g0);
                    } else {
                        composer.o0();
                    }

                    ComposerNodeUtils.j(UiNode.SET, composer, rowPolicy);
                    ComposerNodeUtils.j(UiNode.SET, composer, locals);
                    Integer boxedKeyHash = compositeKeyHash;
                    // This node boxes the key hash and calls `ComposerNodeUtils.i` explicitly, where the other
                    // nodes use the single `ev0.D` call.
                    ComposerNodeUtils.j(UiNode.SET, composer, boxedKeyHash);
                    ComposerNodeUtils.i(composer);
                    ComposerNodeUtils.j(UiNode.SET, composer, materialized);
                    // Fixed 30-size box clipped with `CornerShapes.a`, holding a 16-size icon tinted with
                    // the accent colour.
                    Modifier iconBackground = nn.k(br2.B(SizeModifiers.j(Modifier.INSTANCE, 30.0F), CornerShapes.a), Color2.copyWithAlpha(0.14F, accent), rectangle);
                    MeasurePolicy boxPolicy = ir.d(q7.s, false);
                    long iconKeyHash = composer.T;
                    int iconCompositeKeyHash = (int) (iconKeyHash ^ iconKeyHash >>> 32);
                    PersistentMap iconLocals = composer.l();
                    Modifier iconMaterialized = rj3.C(composer, iconBackground);
                    composer.f0();
                    if (composer.S) {
                        composer.k(LayoutNodes.g0);
                    } else {
                        composer.o0();
                    }

                    ComposerNodeUtils.j(UiNode.SET, composer, boxPolicy);
                    ComposerNodeUtils.j(UiNode.SET, composer, iconLocals);
                    ev0.D(iconCompositeKeyHash, composer, UiNode.SET, composer);
                    ComposerNodeUtils.j(UiNode.SET, composer, iconMaterialized);
                    UiKit.IconLabel("party", SizeModifiers.j(Modifier.INSTANCE, 16.0F), c.accent, composer, 54);
                    // Closes the icon box so that the weighted column that follows becomes its
                    // sibling in the card row.
                    composer.p(true);
                    WeightModifier weight = new WeightModifier(1.0F, false);
                    Alignment columnAlignment = Alignment.START;
                    MeasurePolicy columnPolicy = uz.a(new SpacedAlignedArrangement(2.0F, columnAlignment), q7.A, composer, 6);
                    long columnKeyHash = composer.T;
                    int columnCompositeKeyHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    PersistentMap columnLocals = composer.l();
                    // The column's modifier is the weight from `WeightModifier(1.0F, false)`, so the text
                    // column takes the row space left over after the icon.
                    Modifier columnMaterialized = rj3.C(composer, weight);
                    composer.f0();
                    if (composer.S) {
                        composer.k(LayoutNodes.g0);
                    } else {
                        composer.o0();
                    }

                    ComposerNodeUtils.j(UiNode.SET, composer, columnPolicy);
                    ComposerNodeUtils.j(UiNode.SET, composer, columnLocals);
                    ev0.D(columnCompositeKeyHash, composer, UiNode.SET, composer);
                    ComposerNodeUtils.j(UiNode.SET, composer, columnMaterialized);
                    long headingColor = c.accent;
                    long headingSize = SpUnits.i(11);
                    j01 fontWeight = j01.r;
                    qf4.b(action, null, headingColor, headingSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                    int subtitleLength = subtitle.length();
                    String songName = state.songName;
                    // With an empty subtitle only `songName` is shown; otherwise `songName`, a " ·
                    // " separator and the subtitle go to `lw0.B`.
                    qf4.b(subtitleLength > 0 ? lw0.B(songName, " · ", subtitle) : songName, null, c.foreground, SpUnits.i(14), fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                    // Ends the column, row and group opened in this branch, as the final nested
                    // closes before the branch returns.
                    ev0.G(composer, true, true, false);
                } else {
                    composer.b0(769860966);
                    composer.p(false);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                SearchPageActions actions = (SearchPageActions) captured1;
                Modifier modifier = (Modifier) captured2;
                ItemScope item = (ItemScope) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                item.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    MainActivityAction2 addSource = actions.addSource;
                    Object remembered = composer.P();
                    if (remembered == EmptyMarker.marker) {
                        // Cached once with no key, so this `MenuHandler` is never rebuilt on
                        // recomposition, unlike the keyed handlers in the other branches.
                        remembered = new MenuHandler(13);
                        composer.l0(remembered);
                    }

                    MusicSourceUi.ActionChip("添加音源", addSource, UiKit.applyClickHandler(modifier, (ValueCallback) remembered), false, false, null, null, null, null, 0.0F, false, false, composer, 6, 0, 8184);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 8: {
                u11 target = (u11) captured2;
                ValueCallback body = (ValueCallback) captured1;
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) pc;
                ((Integer) changedObj).getClass();
                // This branch has no skip check: it always runs inside the keyed group and returns
                // a modifier rather than `xl4.a`.
                composer.b0(759876635);
                Object rememberedState = composer.P();
                if (rememberedState == EmptyMarker.marker) {
                    // The derived state from `hn3.h(target)` is created once and never rebuilt,
                    // even if `target` changes, because its slot has no key.
                    rememberedState = hn3.h(target);
                    composer.l0(rememberedState);
                }

                UntypedState derived = (UntypedState) rememberedState;
                Object rememberedAnimatable = composer.P();
                if (rememberedAnimatable == EmptyMarker.marker) {
                    // The animatable starts from the current value of the derived state, so the
                    // first frame shows that value with no animation.
                    long initial = ((gm2) derived.getValue()).a;
                    gm2 initialValue = new gm2(initial);
                    LambdaPair converter = by3.b;
                    long threshold = by3.c;
                    gm2 thresholdValue = new gm2(threshold);
                    rememberedAnimatable = new AnimationState(initialValue, converter, thresholdValue);
                    composer.l0(rememberedAnimatable);
                }

                AnimationState animatable = (AnimationState) rememberedAnimatable;
                boolean animatableChanged = composer.h(animatable);
                Object rememberedEffect = composer.P();
                if (animatableChanged || rememberedEffect == EmptyMarker.marker) {
                    // The effect closes over both the derived state and the animatable and is
                    // rebuilt only when the animatable instance changes; `pt4.u` runs it with the
                    // constant key `xl4.a`.
                    rememberedEffect = new ThemeEffect(derived, animatable, null, 1);
                    composer.l0(rememberedEffect);
                }

                pt4.u((Callback2) rememberedEffect, composer, Unit.INSTANCE);
                AnimationTarget animation = animatable.current;
                boolean animationChanged = composer.f(animation);
                Object rememberedProvider = composer.P();
                if (animationChanged || rememberedProvider == EmptyMarker.marker) {
                    // The provider is keyed on `animatable.c`, and `body.b` turns it into the
                    // returned modifier.
                    rememberedProvider = new AnimationFactory(animation, 8);
                    composer.l0(rememberedProvider);
                }

                Modifier result = (Modifier) body.invoke((u11) rememberedProvider);
                composer.p(false);
                return result;
            }
            case 9: {
                AppUpdateState state = (AppUpdateState) captured1;
                u11 onCheck = (u11) captured2;
                RowContentScope row = (RowContentScope) p1;
                Composer composer = (Composer) pc;
                int changed = (Integer) changedObj;
                row.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Three label states: checking takes priority, then a present `release`, then
                    // the default check text.
                    String label = state.checking ? "正在检查…" : (state.release != null ? "查看更新" : "检查更新");
                    boolean callbackChanged = composer.f(onCheck);
                    Object remembered = composer.P();
                    if (callbackChanged || remembered == EmptyMarker.marker) {
                        // Rebuilt whenever `onCheck` changes, so the label never holds on to a
                        // stale callback.
                        remembered = new ActionWrapper(onCheck, 12);
                        composer.l0(remembered);
                    }

                    MarkdownUi.LabeledText(label, (u11) remembered, null, "refresh", true, null, null, 0.0F, composer, 221184, 460);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                Spannable spannableNative = (Spannable) captured1;
                bc spanContext = (bc) captured2;
                s54 style = (s54) p1;
                int start = (Integer) pc;
                int end = (Integer) changedObj;
                db4 fontFamily = style.f;
                j01 weight = style.c;
                // Missing style parts fall back to defaults before font resolution: weight to
                // `j01.q`, style to 0 and synthesis to 65535.
                j01 resolvedWeight = weight == null ? j01.q : weight;
                h01 fontStyle = style.d;
                int styleValue = fontStyle != null ? fontStyle.a : 0;
                i01 synthesis = style.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                cc paragraphCtx = (cc) spanContext.o;
                // Resolution goes through the resolver held in the span context's `cc` object,
                // using the family and the three resolved values.
                ll4 resolved = ((tz0) paragraphCtx.r).b(fontFamily, resolvedWeight, styleValue, synthesisValue);
                Typeface resolvedTypeface;
                if (!(resolved instanceof ll4)) {
                    pl3 previous = paragraphCtx.w;
                    // This path also stores a new `pl3` in `paragraphCtx.w`, chained to the
                    // previous one, and takes the typeface from its `q` field.
                    Object value = (paragraphCtx.w = new pl3(resolved, previous)).q;
                    value.getClass();
                    resolvedTypeface = (Typeface) value;
                } else {
                    Object value = resolved.n;
                    value.getClass();
                    resolvedTypeface = (Typeface) value;
                }

                // The span covers `start` to `end` on the captured `Spannable` and wraps the
                // resolved typeface in a `vz0`.
                spannableNative.setSpan(new vz0(1, resolvedTypeface), start, end, 33);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor used for every kind other than the fixed-8 one; `first` goes to
     * `captured1` and `second` to `captured2`.
     */
    public ComposeSlotRenderer(Object first, int kind, Object second) {
        this.kind = kind;
        captured1 = first;
        captured2 = second;
    }
}
