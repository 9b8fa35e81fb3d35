/*
 * Holds the arguments for one of three composable layouts and draws the chosen one when the
 * composer calls invoke with itself and a changed-flags integer. Each constructor stores its
 * arguments in the same nine generic fields and fixes renderMode. invoke casts those fields back
 * by position, so a constructor and its matching case must agree on which field holds which type,
 * or the cast fails. Mode 0 builds a column with a header row (a title and a close card) and a
 * summary row that counts filled entries. Mode 1 forwards everything to
 * SectionUi.StaggeredSection, and mode 2 draws a card with a title, a message, cancel and confirm
 * chips, and a remembered launched effect.
 */
package unnamed;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class ManualConfigContent implements Callback2 {
    /**
     * These slots are shared by all three modes, and their names do not describe what they hold.
     * For example, primaryColors holds a MutableValue in mode 0, a Modifier in mode 1 and the
     * confirm text in mode 2.
     */
    public final Object payload;
    public final Object theme;
    public final Object shape;
    public final Object label;
    public final Object hint;
    public final Object iconSpec;
    public final Object primaryColors;
    public final Object secondaryColors;
    public final Object tertiaryColors;
    /** Selects which of the three layouts {@link #invoke(Object, Object)} draws. */
    public final int renderMode;
    /**
     * In mode 0, true picks the 18sp title and hides the key hint. In mode 1 it is passed to
     * StaggeredSection, and in mode 2 it is passed to the confirm chip.
     */
    public final boolean enabled;

    /**
     * Mode 2: label and hint carry the title and message, and iconSpec and secondaryColors carry
     * the cancel and confirm actions. primaryColors holds the confirm text, and tertiaryColors
     * holds a string that is given only to the confirm chip.
     */
    public ManualConfigContent(ButtonStyle style, PrismColors prismColors, Callback3 callback3, String title, String subtitle, Action action, String action2, Action action3, String modifier, boolean option1) {
        this.renderMode = 2;
        this.payload = style;
        this.theme = prismColors;
        this.shape = callback3;
        this.label = title;
        this.hint = subtitle;
        this.iconSpec = action;
        this.primaryColors = action2;
        this.secondaryColors = action3;
        this.tertiaryColors = modifier;
        this.enabled = option1;
    }

    /**
     * Mode 1: the five strings go to payload, label, hint, iconSpec and theme, in the order that
     * invoke passes them on to StaggeredSection.
     */
    public ManualConfigContent(String str, String shellCode, String elapsedTime, String state2, String str2, Modifier modifier, boolean logDir, Action it, Callback1 brush2, ComposableLambda2 message, int fontFamily2) {
        this.renderMode = 1;
        this.payload = str;
        this.label = shellCode;
        this.hint = elapsedTime;
        this.iconSpec = state2;
        this.theme = str2;
        this.primaryColors = modifier;
        this.enabled = logDir;
        this.secondaryColors = it;
        this.tertiaryColors = brush2;
        this.shape = message;
    }

    /**
     * Mode 0: the scene list goes in payload and the value map in hint. The three MutableValues go
     * in the colour slots, and the close-target list goes in label.
     */
    public ManualConfigContent(List list, CacheMap cacheMap, PluginInfo pluginInfo, PrismColors prismColors, boolean option1, MutableValue hideThread, MutableValue shapeScene, MutableValue fontFamily, Callback3 callback3, List topApps) {
        this.renderMode = 0;
        this.payload = list;
        this.hint = cacheMap;
        this.iconSpec = pluginInfo;
        this.theme = prismColors;
        this.enabled = option1;
        this.primaryColors = hideThread;
        this.secondaryColors = shapeScene;
        this.tertiaryColors = fontFamily;
        this.shape = callback3;
        this.label = topApps;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These are fetched once for every branch: the node factory for createNode, the sentinel
        // that marks a slot with nothing remembered yet, and the unit result that every branch
        // returns.
        int mode = this.renderMode;
        NodeFactory materialize = ComposeNode.NODE_FACTORY;
        EmptyMarker empty = EmptyMarker.marker;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    List scenes2 = (List) this.payload;
                    CacheMap values = (CacheMap) this.hint;
                    PluginInfo plugin = (PluginInfo) this.iconSpec;
                    PrismColors colors = (PrismColors) this.theme;
                    MutableValue firstState = (MutableValue) this.primaryColors;
                    MutableValue secondState = (MutableValue) this.secondaryColors;
                    MutableValue thirdState = (MutableValue) this.tertiaryColors;
                    Callback3 focus = (Callback3) this.shape;
                    List closeTargets = (List) this.label;
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    // The body runs unless the composer decides it can skip. It receives bit 0 of
                    // the changed flags and whether the low two bits differ from 2; when it
                    // returns false, skipToGroupEnd reuses the previous output.
                    if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                        int readyCount;
                        // readyCount counts the scenes whose key maps to a non-blank string, and a
                        // missing key counts as blank. Example: keys a, b and c mapped to "x", "
                        // " and nothing give readyCount 1.
                        if (scenes2.isEmpty()) {
                            readyCount = 0;
                        } else {
                            Iterator iterator = scenes2.iterator();
                            readyCount = 0;
                            while (iterator.hasNext()) {
                                String it = (String) values.get(((InputMethodState) iterator.next()).key);
                                if (it == null) {
                                    it = "";
                                }
                                // Counts the scenes that already have a non-blank value.
                                if (!StringChecks.isBlank(it) && ++readyCount < 0) {
                                    // The pre-increment turns negative only if the int wraps past
                                    // Integer.MAX_VALUE. Counting then ends with an overflow error
                                    // instead of reporting a wrong total.
                                    CollectionFactory.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        Modifier base = Modifier.INSTANCE;
                        // The outer column fills the available width (fraction 1.0) and is laid
                        // out with a column measure policy.
                        Modifier columnModifier = BoxLayout.fill(base, 1.0F);
                        MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(ComposeUtils.defaultArrangement, Alignments.SCALE_CROP_START, $composer, 0);
                        long keyHash = $composer.compoundKeyHash;
                        PersistentMap localMap = $composer.currentCompositionLocalMap();
                        Modifier modifier = Closeables.materialize($composer, columnModifier);
                        ComposerDefaults.defaultsMarker.getClass();
                        $composer.startReusableNode();
                        // This folds the 64-bit compound key into an int by XOR-ing its high half
                        // onto its low half. For example, keyHash 0x0000000100000002 gives 3.
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        // A new node is created while the composer is inserting; otherwise the
                        // existing node at this position is reused. The setters below update it in
                        // either case.
                        if ($composer.inserting) {
                            $composer.createNode(materialize);
                        } else {
                            $composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = MediaHelper.BUFFER_SIZE_SMALL;
                        // The measure policy, local map and key hash are set before endUpdate, and
                        // the modifier after it. Both rows below repeat the same sequence.
                        ComposerNodeUtils.set(setMeasurePolicy, $composer, measurePolicy);
                        Object setLocalMap = UiNode.SET;
                        ComposerNodeUtils.set(setLocalMap, $composer, localMap);
                        Integer keyHashValue = compositeKeyHash;
                        Object setKeyHash = UiNode.SET;
                        ComposerNodeUtils.set(setKeyHash, $composer, keyHashValue);
                        ComposerNodeUtils.endUpdate($composer);
                        Object setModifier = UiNode.SET;
                        ComposerNodeUtils.set(setModifier, $composer, modifier);
                        Modifier modifier2 = BoxLayout.fill(base, 1.0F);
                        Alignment centerVertically = Alignments.SCALE_FIT_CENTER;
                        SpacedAlignedArrangement startArrangement = ComposeUtils.defaultArrangement;
                        // The header row is centred vertically and uses the start arrangement for
                        // its children.
                        MeasurePolicy measurePolicy2 = CacheHolder.rememberCache(startArrangement, centerVertically, $composer, 48);
                        long rowKeyHash = $composer.compoundKeyHash;
                        int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        PersistentMap localMap2 = $composer.currentCompositionLocalMap();
                        Modifier modifier3 = Closeables.materialize($composer, modifier2);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(materialize);
                        } else {
                            $composer.useNode();
                        }
                        ComposerNodeUtils.set(setMeasurePolicy, $composer, measurePolicy2);
                        ComposerNodeUtils.set(setLocalMap, $composer, localMap2);
                        SharedHelpers.setCompositeKeyHash(rowCompositeKeyHash, $composer, setKeyHash, $composer);
                        ComposerNodeUtils.set(setModifier, $composer, modifier3);
                        // The title joins the fixed prefix with the plugin's display name. Its
                        // size is 18sp when enabled and 20sp otherwise.
                        String title = "手动配置 · ".concat(plugin.getDisplayName());
                        long titleColor = colors.foreground;
                        boolean isEnabled = this.enabled;
                        long titleSize = isEnabled ? TextUnits.sp(18) : TextUnits.sp(20);
                        TextComposable.text(title, FontFamilyProvider.weighted(1.0F), titleColor, titleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 3120, 120816);
                        Spacers.spacer($composer, BoxLayout.width(base, 8.0F));
                        // The close action is rebuilt only when one of the three states, the value
                        // map or the plugin changed, or when nothing is remembered yet. Otherwise
                        // the lambda from an earlier composition is reused. Using | rather than ||
                        // makes every changed call run on every pass.
                        boolean invalid = $composer.changed(firstState) | $composer.changed(values) | $composer.changedValue(plugin) | $composer.changed(secondState) | $composer.changed(thirdState);
                        Object onCloseValue = $composer.rememberedValue();
                        if (invalid || onCloseValue == empty) {
                            onCloseValue = new ItemClickLambda(values, firstState, plugin, secondState, thirdState, 0);
                            $composer.updateRememberedValue(onCloseValue);
                        }
                        u11 onClose = (u11) onCloseValue;
                        // The close card gets the focus requester, plus a key handler that is tied
                        // to closeTargets.
                        Modifier closeModifier = PrismColors.withFocusRequester(base, focus);
                        boolean targetsChanged = $composer.changedValue(closeTargets);
                        Object keyHandler = $composer.rememberedValue();
                        // The key handler is rebuilt only when closeTargets changed or on first
                        // composition.
                        if (targetsChanged || keyHandler == empty) {
                            keyHandler = new CloseLambda(0, closeTargets);
                            $composer.updateRememberedValue(keyHandler);
                        }
                        // The close card has the fixed id "close" and the cancel-manual-config
                        // label. Its click action is the remembered ItemClickLambda.
                        MusicSourceUi.SizedCardContent("close", "取消手动配置", onClose, MusicSourceUi.applyClickHandler(closeModifier, (Callback1) keyHandler), false, 0.0F, 0.0F, $composer, 54, 112);
                        // This closes the header row node before the summary row starts, so the
                        // summary becomes a sibling inside the column and not a child of the
                        // header.
                        $composer.endGroup(true);
                        // The summary row spans the full width, with 6 units of top padding, and
                        // reuses the header's arrangement and alignment.
                        Modifier summaryModifier = Objects2.padding(BoxLayout.fill(base, 1.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy measurePolicy3 = CacheHolder.rememberCache(startArrangement, centerVertically, $composer, 48);
                        long summaryKeyHash = $composer.compoundKeyHash;
                        int summaryCompositeKeyHash = (int) (summaryKeyHash ^ summaryKeyHash >>> 32);
                        PersistentMap localMap3 = $composer.currentCompositionLocalMap();
                        Modifier modifier4 = Closeables.materialize($composer, summaryModifier);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(materialize);
                        } else {
                            $composer.useNode();
                        }
                        ComposerNodeUtils.set(setMeasurePolicy, $composer, measurePolicy3);
                        ComposerNodeUtils.set(setLocalMap, $composer, localMap3);
                        SharedHelpers.setCompositeKeyHash(summaryCompositeKeyHash, $composer, setKeyHash, $composer);
                        ComposerNodeUtils.set(setModifier, $composer, modifier4);
                        // The summary reads "<total> 项 · 已填 <filled>". For example, 3 scenes with
                        // 1 filled gives "3 项 · 已填 1".
                        String summary = scenes2.size() + " 项 · 已填 " + readyCount;
                        long summaryColor = colors.muted;
                        long summarySize = TextUnits.sp(12);
                        TextComposable.text(summary, FontFamilyProvider.weighted(1.0F), summaryColor, summarySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131056);
                        // The key hint appears only when disabled. Each branch opens a replaceable
                        // group with its own key, so the composer can tell the two contents apart
                        // when enabled flips. The single endGroup(false) afterwards closes
                        // whichever group was opened.
                        if (!isEnabled) {
                            $composer.startReplaceableGroup(389195927);
                            TextComposable.text("确定键开始输入，方向键离开", null, colors.muted, TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                        } else {
                            $composer.startReplaceableGroup(347353615);
                        }
                        $composer.endGroup(false);
                        // These close the summary row and then the outer column, in the reverse of
                        // the order they were started.
                        $composer.endGroup(true);
                        $composer.endGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Mode 1 passes the stored fields straight through. obj2 is not read here; the
                    // changed flags come from updateChangedFlags applied to a fixed constant.
                    String first = (String) this.payload;
                    String second = (String) this.label;
                    String third = (String) this.hint;
                    String fourth = (String) this.iconSpec;
                    String fifth = (String) this.theme;
                    Modifier modifier = (Modifier) this.primaryColors;
                    Action action = (Action) this.secondaryColors;
                    Callback1 callback = (Callback1) this.tertiaryColors;
                    ComposableLambda2 content = (ComposableLambda2) this.shape;
                    Composer $composer = (Composer) obj;
                    int flags = Composer.updateChangedFlags(805502977);
                    SectionUi.StaggeredSection(first, second, third, fourth, fifth, modifier, this.enabled, action, callback, content, $composer, flags);
                    return unit;
                }
            default:
                {
                    ButtonStyle style = (ButtonStyle) this.payload;
                    PrismColors colors = (PrismColors) this.theme;
                    Callback3 focus = (Callback3) this.shape;
                    String title = (String) this.label;
                    String message = (String) this.hint;
                    Action onCancel = (Action) this.iconSpec;
                    String confirmText = (String) this.primaryColors;
                    Action onConfirm = (Action) this.secondaryColors;
                    String confirmTag = (String) this.tertiaryColors;
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    // Mode 2 uses the same skip rule as mode 0.
                    if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                        // This applies a background blur and remembers an animated alpha, whose
                        // current value is read below when the card's offset is built.
                        AuraUi.applyBlurEffect(null, 0, false, $composer, 0, 7);
                        AnimatedAlpha bgAlpha = AuraUi.rememberAnimatedAlpha($composer);
                        // The haptic config, the gate's visibility and a helper are read from
                        // composition locals.
                        Config haptic = (Config) $composer.consume(HapticFeedbackKey.LOCAL);
                        boolean value = ((Gate) $composer.consume(DensityKey.LOCAL_GATE)).isVisible();
                        Helper coroutineScope = (Helper) $composer.consume(DensityKey.LOCAL_HELPER);
                        Boolean boolValue = value;
                        // The effect object is rebuilt when the visibility, the helper or the
                        // haptic config changes, with | again running every check. launchEffect
                        // receives the visibility Boolean as its key.
                        boolean invalid = $composer.changedBoolean(value) | $composer.changedValue(coroutineScope) | $composer.changed(haptic);
                        Object effect = $composer.rememberedValue();
                        if (invalid || effect == empty) {
                            effect = new RetryLoopCoroutine(value, coroutineScope, haptic, focus, null);
                            $composer.updateRememberedValue(effect);
                        }
                        ComposeUtils.launchEffect((Callback2) effect, $composer, boolValue);
                        Modifier base = Modifier.INSTANCE;
                        // The card modifier applies, from the inside out: 16 units of horizontal
                        // padding, a size range of 0 to 420, full width, an offset by the current
                        // animated alpha, and then a gradient background from style and colors.
                        Modifier background = AuraUi.decorate(AuraUi.decorate(BoxLayout.fill(BoxLayout.sizeRange(Objects2.paddingHorizontal(base, 16.0F, 0.0F, 2), 0.0F, 420.0F, 1), 1.0F),
                                ((Number) bgAlpha.alpha.getValue()).floatValue()), style, colors, null, null, $composer, 24576, 116);
                        // The navigation handler is created on first composition only. Unlike the
                        // other remembered values it has no change check, so later compositions
                        // keep the one built with the first focus value.
                        Object navigation = $composer.rememberedValue();
                        if (navigation == empty) {
                            navigation = new NavigationLambda(focus, 13);
                            $composer.updateRememberedValue(navigation);
                        }
                        // The card is made clickable, gets the navigation key handler, and is
                        // passed through Objects2.sized with 24.
                        Modifier cardModifier = Objects2.sized(Objects2.clickable(MusicSourceUi.applyClickHandler(background, (Callback1) navigation)), 24.0F);
                        MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(ComposeUtils.defaultArrangement, Alignments.SCALE_CROP_START, $composer, 0);
                        long keyHash = $composer.compoundKeyHash;
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap localMap = $composer.currentCompositionLocalMap();
                        Modifier modifier2 = Closeables.materialize($composer, cardModifier);
                        ComposerDefaults.defaultsMarker.getClass();
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(materialize);
                        } else {
                            $composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = MediaHelper.BUFFER_SIZE_SMALL;
                        ComposerNodeUtils.set(setMeasurePolicy, $composer, measurePolicy);
                        Object setLocalMap = UiNode.SET;
                        ComposerNodeUtils.set(setLocalMap, $composer, localMap);
                        Integer keyHashValue = compositeKeyHash;
                        Object setKeyHash = UiNode.SET;
                        ComposerNodeUtils.set(setKeyHash, $composer, keyHashValue);
                        ComposerNodeUtils.endUpdate($composer);
                        Object setModifier = UiNode.SET;
                        ComposerNodeUtils.set(setModifier, $composer, modifier2);
                        // The title is 20sp with the title weight. The message follows at 13sp,
                        // with a 19sp line height and 8 units of top padding.
                        TextComposable.text(title, null, colors.foreground, TextUnits.sp(20), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                                199680, 0, 131026);
                        long messageColor = colors.muted;
                        long messageSize = TextUnits.sp(13);
                        long lineHeight = TextUnits.sp(19);
                        TextComposable.text(message, Objects2.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), messageColor, messageSize, null, null, 0L, null, lineHeight, 0, false, 0,
                                0, null, null, $composer, 3120, 6, 130032);
                        // The button row spans the full width with 24 units of top padding, and
                        // its children are spaced 12 apart and aligned to the end.
                        Modifier buttonsModifier = Objects2.padding(BoxLayout.fill(base, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13);
                        Alignment end = Alignment.END;
                        MeasurePolicy measurePolicy2 = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0F, end), Alignments.SCALE_FIT_START, $composer, 6);
                        long buttonsKeyHash = $composer.compoundKeyHash;
                        int buttonsCompositeKeyHash = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
                        PersistentMap localMap2 = $composer.currentCompositionLocalMap();
                        Modifier modifier3 = Closeables.materialize($composer, buttonsModifier);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(materialize);
                        } else {
                            $composer.useNode();
                        }
                        ComposerNodeUtils.set(setMeasurePolicy, $composer, measurePolicy2);
                        ComposerNodeUtils.set(setLocalMap, $composer, localMap2);
                        SharedHelpers.setCompositeKeyHash(buttonsCompositeKeyHash, $composer, setKeyHash, $composer);
                        ComposerNodeUtils.set(setModifier, $composer, modifier3);
                        // Only the cancel chip carries the focus requester. Both chips have a
                        // 96-unit minimum width, and only the confirm chip receives confirmTag and
                        // the enabled flag.
                        AuraUi.button("取消", onCancel, PrismColors.withFocusRequester(BoxLayout.sizeRange(base, 96.0F, 0.0F, 2), focus), false, false, null, null, null,
                                null, 0.0F, false, false, $composer, 6, 0, 8184);
                        AuraUi.button(confirmText, onConfirm, BoxLayout.sizeRange(base, 96.0F, 0.0F, 2), true, false, null, confirmTag, null, null, 0.0F, this.enabled, false,
                                $composer, 3456, 0, 6000);
                        // These close the button row and then the card column.
                        $composer.endGroup(true);
                        $composer.endGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
