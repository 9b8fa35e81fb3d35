/*
 * Holds two composable bodies, chosen by label. Label 0 provides a composition local for the
 * player controller and wraps a ScreenEffect in a composable lambda; any other label lays out the
 * source panel: a heading, a tip, the URL input, two optional status lines and a column of further
 * content. Both bodies share the same untyped slots, so each constructor stores its arguments in
 * exactly the slots that its switch branch reads back and casts. invoke receives the key or
 * modifier, the composer and the change flags as Object and unpacks them before emitting anything.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

/**
 * Composable content lambdas; {@code label} selects the body.
 */
public final class ContentLambda implements ComposableBodyFunction {
    /**
     * The first constructor sets 0 and the second sets 1. invoke sends every value other than 0 to
     * the source panel.
     */
    public final int label;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Holds a Callback3 in both bodies: the player state for label 0, and for label 1 the callback
     * that the URL field's modifier is built with.
     */
    public final Callback3 playerState;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final boolean isTablet;
    public final Object arg9;
    public final MutableState stateA;
    public final MutableState stateB;

    public ContentLambda(PlayerController2 arg0, PluginInfo arg1, MainActivity arg2,
                         LibraryState arg3, Callback3 playerState, Map arg4,
                         Map arg5, List arg6, List arg7,
                         CoroutineScope arg8, boolean isTablet, ItemContent arg9,
                         MutableState stateA, MutableState stateB) {
        this.label = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.playerState = playerState;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.isTablet = isTablet;
        this.arg9 = arg9;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Slots are filled out of parameter order: arg3 goes to playerState, arg4 to arg3, arg5 to
     * arg4 and urlState to arg5. The default branch of invoke reverses exactly this mapping, so
     * the two must change together.
     */
    public ContentLambda(PrismColors c, boolean isTablet, String urlText,
                         SubscriptionController arg2, Callback3 arg3, Callback3 arg4,
                         MutableState stateA, MutableState stateB, Callback3 arg5,
                         MutableState urlState, CoroutineScope arg6, PluginManager arg7,
                         ValueCallback onLoad, MutableState extraState) {
        this.label = 1; // source pane
        this.arg0 = c;
        this.isTablet = isTablet;
        this.arg1 = urlText;
        this.arg2 = arg2;
        this.playerState = arg3;
        this.arg3 = arg4;
        this.stateA = stateA;
        this.stateB = stateB;
        this.arg4 = arg5;
        this.arg5 = urlState;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = onLoad;
        this.arg9 = extraState;
    }

    @Override
    public final Object invoke(Object modifierObj, Object compObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0: {
                PlayerController2 arg0 = (PlayerController2) this.arg0;
                PluginInfo arg1 = (PluginInfo) this.arg1;
                MainActivity arg2 = (MainActivity) this.arg2;
                LibraryState arg3 = (LibraryState) this.arg3;
                Callback3 playerState = this.playerState;
                Map arg4 = (Map) this.arg4;
                Map arg5 = (Map) this.arg5;
                List arg6 = (List) this.arg6;
                List arg7 = (List) this.arg7;
                CoroutineScope arg8 = (CoroutineScope) this.arg8;
                boolean isTablet = this.isTablet;
                ItemContent arg9 = (ItemContent) this.arg9;
                MutableState stateA = this.stateA;
                MutableState stateB = this.stateB;
                int flags = (int) flagsObj;
                Composer comp = (Composer) compObj;
                ItemScope key = (ItemScope) modifierObj;

                // Calling getClass acts as a null check, so a null key fails before anything is
                // composed.
                key.getClass();
                // Bit 0 of flags is passed on, and the body is allowed to skip only when flags &
                // 0x11 is exactly 16. Flags 16 gives false and lets the composer skip; flags 17
                // gives true and forces execution.
                if (comp.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeUtils.Provide(LocalHolder.INSTANCE.provideFor(arg0),
                            ComposableLambda.composableLambda(196503869,
                                    new ScreenEffect(arg1, arg2, arg3, playerState, arg4, arg5,
                                            arg6, arg7, arg8, isTablet, arg9,
                                            stateA, stateB),
                                    comp), comp, 56);
                } else {
                    // When the body is skipped, the composer jumps over the whole group, so
                    // content emitted earlier stays in place.
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // ── Source panel ──────────────────────────────────────────────────────────
                PrismColors c = (PrismColors) this.arg0;
                boolean isTablet = this.isTablet;
                String urlText = (String) this.arg1;
                SubscriptionController arg2 = (SubscriptionController) this.arg2;
                Callback3 arg3 = this.playerState;
                Callback3 arg4 = (Callback3) this.arg3;
                MutableState stateA = this.stateA;
                MutableState stateB = this.stateB;
                Callback3 arg5 = (Callback3) this.arg4;
                MutableState urlState = (MutableState) this.arg5;
                CoroutineScope arg6 = (CoroutineScope) this.arg6;
                PluginManager arg7 = (PluginManager) this.arg7;
                ValueCallback onLoad = (ValueCallback) this.arg8;
                MutableState extraState = (MutableState) this.arg9;
                int flags = (int) flagsObj;
                Composer comp = (Composer) compObj;
                Modifier modifier = (Modifier) modifierObj;

                modifier.getClass();
                // If neither bit 1 nor bit 2 is set, the modifier's change state is still unknown,
                // so it is computed here and recorded as 4 (changed) or 2 (unchanged). Flags 0
                // with a changed modifier becomes 4, and 4 & 0x13 = 4, which is not 18, so the
                // body runs.
                if ((flags & 6) == 0) {
                    flags |= comp.changed(modifier) ? 4 : 2;
                }
                if (comp.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // A stack layout policy with 14-unit spacing between children, remembered in
                    // the composer's slot table.
                    MeasurePolicy layout = ColumnPolicies.columnPolicy(
                            new SpacedAlignedArrangement(14.0f, Alignment.START),
                            Alignments.SCALE_CROP_START,
                            comp, 6);
                    long hash = comp.compoundKeyHash;
                    // Folds the 64-bit compound key hash into an int by XOR-ing its high and low
                    // halves; for example, 0x0000000100000002 becomes 3.
                    int keyHash = (int) (hash ^ (hash >>> 32));
                    PersistentMap locals = comp.currentCompositionLocalMap();
                    Modifier m = Closeables.materialize(comp, modifier);
                    ComposerDefaults.DEFAULT.getClass();
                    comp.startReusableNode();
                    // While the composer is inserting new content a fresh node is created;
                    // otherwise the node already at this position is reused.
                    if (comp.inserting) {
                        comp.createNode(ComposeConstants.CONSTRUCTOR);
                    } else {
                        comp.useNode();
                    }
                    // The measure policy, locals and key hash are written before endNode, and the
                    // materialized modifier after it. The group opened by startReusableNode stays
                    // open until the endGroup(true) at the end of the body.
                    ComposerNodeUtils.set(UiNode.SET, comp, layout);
                    ComposerNodeUtils.set(UiNode.SET, comp, locals);
                    Integer keyHashObj = keyHash;
                    ComposerNodeUtils.set(UiNode.SET, comp, keyHashObj);
                    ComposerNodeUtils.endNode(comp);
                    ComposerNodeUtils.set(UiNode.SET, comp, m);

                    TextComposable.text("添加音源", null, c.foreground, TextUnits.sp(20),
                            null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, comp, 199686, 0, 131026);

                    // The tip is built from three literal pieces, and isTablet chooses which of
                    // two words fills the middle piece.
                    String tip = ComposerSupport.joinText(
                            "同一 Wi-Fi 下用手机扫", isTablet ? "上方" : "左侧",
                            "二维码粘贴插件或订阅地址，提交后自动回填；也可直接在此输入。");
                    TextComposable.text(tip, null, c.muted, TextUnits.sp(13),
                            null, null, 0L, null, TextUnits.sp(19), 0, false, 0, 0, null,
                            null, comp, 3072, 6, 130034);

                    // Subscription callback remember
                    boolean changedSubs = comp.changedInstance(arg2);
                    Object onSubscribe = comp.rememberedValue();
                    EmptyMarker emptySlot = EmptyMarker.marker;
                    if (changedSubs || onSubscribe == emptySlot) {
                        onSubscribe = new SubscriptionCallback(arg2, 0);
                        comp.updateRememberedValue(onSubscribe);
                    }
                    ValueCallback onSubscribeTyped = (ValueCallback) onSubscribe;

                    // URL field
                    Modifier baseMod = BoxLayout.fillFraction(Modifier.INSTANCE, 1.0f);
                    Modifier fieldMod = FocusChecks.withPlayerState(baseMod, arg3);
                    // Each rememberedValue call reads the next slot in turn, so these remember
                    // blocks must run in the same order on every composition.
                    boolean chClick = comp.changed(arg4);
                    Object onClickObj = comp.rememberedValue();
                    if (chClick || onClickObj == emptySlot) {
                        onClickObj = new NavigationLambda(arg4, 19);
                        comp.updateRememberedValue(onClickObj);
                    }
                    fieldMod = MusicSourceUi.applyClickHandler(fieldMod, (ValueCallback) onClickObj);

                    // A second remember keyed on arg4 keeps the dismiss action in its own slot,
                    // separate from the click handler above.
                    boolean chDismiss = comp.changed(arg4);
                    Object dismissCb = comp.rememberedValue();
                    if (chDismiss || dismissCb == emptySlot) {
                        dismissCb = new StateValueSupplier(arg4, 3);
                        comp.updateRememberedValue(dismissCb);
                    }
                    FocusChecks.InputField(urlText, onSubscribeTyped,
                            "插件 .js 或订阅 .json 地址",
                            fieldMod, false, 5, true, (Action) dismissCb,
                            null, null, comp, 1769856, 784);

                    // Status lines
                    if (!StringUtils.isEmpty((String) stateA.getValue())) {
                        comp.startReplaceableGroup(-1711842152);
                        TextComposable.text((String) stateA.getValue(), null, c.muted,
                                TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 2,
                                0, null, null, comp, 3072, 3072, 122866);
                    } else {
                        comp.startReplaceableGroup(-1546496020);
                    }
                    comp.endGroup(false);

                    // stateB holds a ConfigState whose message is drawn in the contrast color. It
                    // uses the same pair of group keys as the line above.
                    if (!StringUtils.isEmpty(((ConfigState) stateB.getValue()).message)) {
                        comp.startReplaceableGroup(-1527329836);
                        TextComposable.text(((ConfigState) stateB.getValue()).message, null,
                                c.contrastColor, TextUnits.sp(12), null, null, 0L, null,
                                TextUnits.sp(16), 2, false, 3, 0, null, null, comp,
                                3072, 3126, 119794);
                    } else {
                        comp.startReplaceableGroup(-1546496020);
                    }
                    comp.endGroup(false);

                    // Main column
                    NodeTraversal.Column(null,
                            new SpacedAlignedArrangement(10.0f, Alignment.START),
                            new SpacedAlignedArrangement(8.0f, Alignment.START),
                            null, 0, 0,
                            ComposableLambda.composableLambda(-666197839,
                                    new SourceSearchStatusPanel(arg2, arg5, arg4, urlState,
                                            arg6, arg7, onLoad, arg3, stateA, stateB,
                                            extraState),
                                    comp),
                            comp, 1573296, 57);
                    // Closes the reusable node group opened before the layout node was created or
                    // reused.
                    comp.endGroup(true);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
