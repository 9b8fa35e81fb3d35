/*
 * Packs several unrelated bodies into one three-argument function object, and caseId picks the
 * body at call time. The bodies are a help column with two action chips, a title-and-content
 * header that changes layout at 700 dp width, a pair of device info cards, a single backup card,
 * and a progress callback that builds no UI. The three captured fields are stored as Object and
 * cast inside each branch, so whoever builds an instance must supply the types that its branch
 * expects. Every UI branch follows one node protocol: check flags, open or reuse a node, set
 * policy, locals, key hash and modifier, emit children, then close.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeScreenLambda implements ComposableBodyFunction {
    /**
     * Selects the branch that invoke runs: 0 to 3 pick a UI body, and every other value falls to
     * the progress branch.
     */
    public final int caseId;
    /**
     * Cast per branch: colors for cases 0 to 2, a Modifier for case 3, and the item name String
     * for the progress branch.
     */
    public final Object state;
    /**
     * Cast per branch: an Action for cases 0 and 3, the title String for case 1, device text for
     * case 2, and the input MutableState for the progress branch.
     */
    public final Object callbacks;
    /**
     * Cast per branch: a focus target for case 0, the content lambda for case 1, WebView text for
     * case 2, the hover MutableState for case 3, and the progress-text MutableState otherwise.
     */
    public final Object scope;

    /**
     * Nothing here checks that the argument types suit caseId. A mismatch only shows up as a
     * ClassCastException when invoke runs that branch.
     */
    public ComposeScreenLambda(Object state, Object callbacks, Object scope, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    /**
     * Fixed constructor for the backup card. It pins caseId to 3 and stores the hover state in
     * scope and the action in callbacks, which is where case 3 reads them.
     */
    public ComposeScreenLambda(Modifier state, MutableState scope, Action callbacks) {
        this.caseId = 3;
        this.state = state;
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object changedFlags) {
        int caseId = this.caseId;
        ComposeKeys nodeFactory = ComposeConstants.NODE_FACTORY;
        Unit unit = Unit.INSTANCE;
        Object scope = this.scope;
        Object callbacks = this.callbacks;
        Object state = this.state;
        switch (caseId) {
            case 0: {
                PrismColors colors = (PrismColors) state;
                Action action = (Action) callbacks;
                Callback3 focusTarget = (Callback3) scope;
                Dispatchers3 columnScope = (Dispatchers3) receiver;
                Composer composer = (Composer) argument;
                int flags = (Integer) changedFlags;
                columnScope.getClass();
                // The body runs unless the masked flag bits equal 16, that is bit 16 set and bit 1
                // clear. On a skip, skipToGroupEnd keeps the composer's group structure in step
                // with the previous pass.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Two headings in the foreground color, each followed by a muted explanatory
                    // paragraph, come before the chip row.
                    TextComposable.text("音源在哪里找？", null, colors.foreground, TextUnits.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    TextComposable.text("音源是连接音乐服务的 MusicFree 插件。到你信任的插件作者项目主页，按说明复制插件（.js）或订阅（.json）地址。歌曲分享链接不能作为音源地址。", null, colors.muted, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    TextComposable.text("如何添加音源？", null, colors.foreground, TextUnits.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    TextComposable.text("在电视上输入地址，或直接用同一局域网下的手机扫左侧二维码粘贴填写，最后在电视确认添加。", null, colors.muted, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // Row policy with 12 dp spacing and top alignment. It is remembered, so later
                    // recompositions reuse it.
                    MeasurePolicy rowPolicy = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0F, Alignment.START), Alignments.ALIGN_TOP, composer, 6);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XORing the high half onto the
                    // low half. For example, the key 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    PersistentMap locals = composer.currentLocals();
                    Modifier emptyModifier = Modifier.INSTANCE;
                    Modifier rowModifier = Closeables.materialize(composer, emptyModifier);
                    ComposerDefaults.INSTANCE.getClass();
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused and only its properties are set again.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Policy, locals and key hash are set before applyPending, and the modifier
                    // after it. Keep this order if properties are added.
                    ComposerNodeUtils.set(UiNode.SET, composer, rowPolicy);
                    ComposerNodeUtils.set(UiNode.SET, composer, locals);
                    Integer hashValue = hash;
                    ComposerNodeUtils.set(UiNode.SET, composer, hashValue);
                    ComposerNodeUtils.applyPending(composer);
                    ComposerNodeUtils.set(UiNode.SET, composer, rowModifier);
                    // The first chip is bound to the focus target through withFocus and passes
                    // true for its first flag. Both chips share one action, and the second passes
                    // the icon key "qr".
                    AuraUi.button("我有地址，去添加", action, FocusChecks.withFocus(emptyModifier, focusTarget), true, false, null, null, null, null, 0.0F, false, false, composer, 3078, 0, 8176);
                    AuraUi.button("扫码手机填写", action, null, false, false, null, "qr", null, null, 0.0F, false, false, composer, 12582918, 0, 8060);
                    // Closes the row node opened by startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Object modifierKey = UiNode.SET;
                Object hashKey = UiNode.SET;
                Object localsKey = UiNode.SET;
                Object policyKey = UiNode.SET;
                PrismColors colors = (PrismColors) state;
                String title = (String) callbacks;
                ComposableLambda2 content = (ComposableLambda2) scope;
                ConstraintsScope constraints = (ConstraintsScope) receiver;
                Composer composer = (Composer) argument;
                int flags = (Integer) changedFlags;
                SpacedAlignedArrangement rowArrangement = ComposeUtils.ROW_ARRANGEMENT;
                VerticalBias centerVertically = Alignments.ALIGN_CENTER_VERTICALLY;
                constraints.getClass();
                Integer contentFlags = 6;
                // When the caller did not say whether the constraints changed (bits 2 and 4 both
                // clear), the composer is asked. The answer is recorded as 4 for changed or 2 for
                // unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(constraints) ? 4 : 2;
                }
                // The check is false only when bit 2 is set, bit 16 is set and bit 1 is clear. For
                // example, flags 18 gives false and skips, while 20 (constraints changed) gives
                // true and composes.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // Below 700 dp the title is stacked above a full-width row of content. At 700
                    // dp or more, title and content sit side by side in one row.
                    int widthCompare = DpMath.compareValues(constraints.getMaxWidth(), 700.0F);
                    ScopeSmartList rowScope = ScopeSmartList.INSTANCE;
                    Modifier emptyModifier = Modifier.INSTANCE;
                    if (widthCompare < 0) {
                        // Each layout opens its own replace-group key, so crossing the width
                        // threshold replaces the subtree instead of reusing slots built for the
                        // other layout.
                        composer.startReplaceGroup(-999579394);
                        Modifier columnModifier = BoxLayout.fillWidth(emptyModifier, 1.0F);
                        // Column policy with 10 dp spacing between the title and the content row.
                        MeasurePolicy columnPolicy = CompositionUtils.rememberValue(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignments.SCALE_CROP_START, composer, 6);
                        long keyHash = composer.compoundKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.currentLocals();
                        Modifier materialized = Closeables.materialize(composer, columnModifier);
                        ComposerDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.set(policyKey, composer, columnPolicy);
                        ComposerNodeUtils.set(localsKey, composer, locals);
                        ComposerSupport.setKeyHash(hash, composer, hashKey, composer);
                        ComposerNodeUtils.set(modifierKey, composer, materialized);
                        long titleSize = TextUnits.sp(24);
                        TextWeight titleWeight = TextWeight.EMPHASIS;
                        // The title is 24 sp in heading weight here; the wide layout uses 26 sp.
                        TextComposable.text(title, null, colors.foreground, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                        Modifier rowModifier = BoxLayout.fillWidth(emptyModifier, 1.0F);
                        MeasurePolicy rowPolicy = CacheHolder.rememberCache(rowArrangement, centerVertically, composer, 48);
                        long rowKeyHash = composer.compoundKeyHash;
                        int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        PersistentMap rowLocals = composer.currentLocals();
                        Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.set(policyKey, composer, rowPolicy);
                        ComposerNodeUtils.set(localsKey, composer, rowLocals);
                        ComposerSupport.setKeyHash(rowHash, composer, hashKey, composer);
                        ComposerNodeUtils.set(modifierKey, composer, rowMaterialized);
                        // The content lambda is always invoked in a row scope, with contentFlags
                        // fixed at 6.
                        content.invoke(rowScope, composer, contentFlags);
                        ComposerSupport.endNodes(composer, true, true, false);
                    } else {
                        composer.startReplaceGroup(-998974336);
                        // The wide row fills the width, has a minimum height of 60 dp and aligns
                        // its children to the bottom.
                        Modifier rowModifier = BoxLayout.minHeight(BoxLayout.fillWidth(emptyModifier, 1.0F), 60.0F, 0.0F, 2);
                        MeasurePolicy rowPolicy = CacheHolder.rememberCache(rowArrangement, Alignments.ALIGN_BOTTOM, composer, 48);
                        long keyHash = composer.compoundKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap locals = composer.currentLocals();
                        Modifier materialized = Closeables.materialize(composer, rowModifier);
                        ComposerDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.set(policyKey, composer, rowPolicy);
                        ComposerNodeUtils.set(localsKey, composer, locals);
                        ComposerSupport.setKeyHash(hash, composer, hashKey, composer);
                        ComposerNodeUtils.set(modifierKey, composer, materialized);
                        long titleSize = TextUnits.sp(26);
                        TextWeight titleWeight = TextWeight.EMPHASIS;
                        long foreground = colors.foreground;
                        // weighted(1.0F) lets the title take all the width left after the 12 dp
                        // spacer and the actions row.
                        TextComposable.text(title, FontFamilyProvider.weighted(1.0F), foreground, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
                        UiHelpers.bindCompositionState(composer, BoxLayout.width(emptyModifier, 12.0F));
                        // Only the third padding value, 8 dp, is non-zero.
                        Modifier actionsModifier = Objects2.paddingMasked(emptyModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                        MeasurePolicy actionsPolicy = CacheHolder.rememberCache(rowArrangement, centerVertically, composer, 48);
                        long actionsKeyHash = composer.compoundKeyHash;
                        int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
                        PersistentMap actionsLocals = composer.currentLocals();
                        Modifier actionsMaterialized = Closeables.materialize(composer, actionsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.set(policyKey, composer, actionsPolicy);
                        ComposerNodeUtils.set(localsKey, composer, actionsLocals);
                        ComposerSupport.setKeyHash(actionsHash, composer, hashKey, composer);
                        ComposerNodeUtils.set(modifierKey, composer, actionsMaterialized);
                        // The same content lambda as in the narrow layout, now hosted in the
                        // trailing actions row.
                        content.invoke(rowScope, composer, contentFlags);
                        ComposerSupport.endNodes(composer, true, true, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                PrismColors colors = (PrismColors) state;
                String deviceInfo = (String) callbacks;
                String webViewInfo = (String) scope;
                Dispatchers3 columnScope = (Dispatchers3) receiver;
                Composer composer = (Composer) argument;
                int flags = (Integer) changedFlags;
                columnScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Each card body is a DeviceLambda remembered under its own key, using case 1
                    // for the device text and case 2 for the WebView text. A divider separates the
                    // two cards.
                    MarkdownUi.ActionCard("设备", null, null, null, LambdaMemo.remember(-1128581259, new DeviceLambda(colors, deviceInfo, 1), composer), composer, 196614, 30);
                    MarkdownUi.Divider(0, composer);
                    MarkdownUi.ActionCard("WebView", null, null, null, LambdaMemo.remember(-1870855892, new DeviceLambda(colors, webViewInfo, 2), composer), composer, 196614, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Modifier modifier = (Modifier) state;
                MutableState hovered = (MutableState) scope;
                Action action = (Action) callbacks;
                Dispatchers3 columnScope = (Dispatchers3) receiver;
                Composer composer = (Composer) argument;
                int flags = (Integer) changedFlags;
                columnScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The card modifier gains a hover highlight driven by the hovered state. The
                    // same action serves as the card's action and is also captured by the
                    // BackupLambda body.
                    MarkdownUi.ActionCard("备份与恢复", "曲库、音源和设置", ComposeUtils2.syncFocus(modifier, hovered, composer, 0), action, LambdaMemo.remember(629045879, new BackupLambda(action, 1), composer), composer, 196662, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Progress branch: it builds no UI and only writes two MutableStates, so it never
                // reads or checks composer flags.
                String name = (String) state;
                MutableState inputState = (MutableState) callbacks;
                MutableState progressText = (MutableState) scope;
                int done = (Integer) receiver;
                int total = (Integer) argument;
                String label = (String) changedFlags;
                // Builds one progress string from the prefix, done, total and the slash separator.
                // The same string goes into both states below.
                String progress = ComposerSupport.join("更新中 ", done, total, "/");
                // The input state receives a new InputMethodState that pairs the item name with
                // the progress string.
                inputState.setValue(new InputMethodState(name, progress));
                progressText.setValue(progress);
                return unit;
            }
        }
    }
}
