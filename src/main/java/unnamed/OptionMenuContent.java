/*
 * Draws a modal option menu as one composable block: a tinted scrim that closes the menu when
 * tapped, an animated panel sized to the screen, a header with a badge, the title, a details or
 * status line, video info and a close button, then a scrolling list of entries and a key hint. All
 * inputs are fixed when the block is constructed, and invoke emits the node tree through the
 * composer in strict start/end order. Click, key, focus and step handlers are cached in the
 * composer's remembered slots and rebuilt only when the inputs they capture change. The state
 * holders (closeState, focusState, activateState, adjustState, scrollState) are shared with those
 * handlers, so reading and writing them links the handlers to what the next composition draws.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

/**
 * Immutable bundle of menu inputs whose invoke builds the whole menu; every field is read only
 * inside invoke or handed to a handler built there, so a new instance is needed to render
 * different data.
 */
public final class OptionMenuContent implements ComposableBlock {
    public final AnimationState theme;
    /**
     * Passed to the scrim click handler and the close button handler; both are rebuilt when the
     * composer reports this state object changed.
     */
    public final StateValue closeState;
    public final ButtonStyle buttonStyle;
    public final PrismColors colors;
    public final PerformanceMode variant;
    /**
     * Applied to the panel after the surface and pointer modifiers, so the motion wraps the
     * styled, input-consuming panel.
     */
    public final Callback3 motion;
    /**
     * Entries shown in the list, in order; index i also picks viewRequesters[i], and each entry's
     * kind is compared with the previous one's to place separators.
     */
    public final MutableTrackList items;
    public final ValueCallback onPrevious;
    public final ValueCallback onNext;
    /**
     * Index captured by the key handler only; highlighting in the list uses focusedIndex instead.
     */
    public final int currentIndex;
    public final ValueCallback onEnter;
    /**
     * Chooses one of two fixed labels in the details line and is captured by the key and select
     * handlers.
     */
    public final boolean fillScreen;
    public final ValueCallback onDecrease;
    public final boolean secondOption;
    public final ValueCallback onIncrease;
    public final boolean thirdOption;
    public final ValueCallback onSelectItem;
    /**
     * Captured with secondCount by the key handler and every row's select handler; a change to
     * either rebuilds those handlers.
     */
    public final int firstCount;
    public final int secondCount;
    public final List extraItems;
    /**
     * Handed only to the key handler; it is not part of that handler's change check, so a
     * different instance alone does not rebuild it.
     */
    public final StateValue enabledState;
    /**
     * Boolean state read to decide row focus and hint visibility when requiresFocus is true, and
     * shared with the key handler and every MenuRowAction.
     */
    public final StateValue focusState;
    public final AttemptCounter scope;
    /**
     * When true, a row counts as focused only while focusState is true, and the key hint is hidden
     * while focusState is false.
     */
    public final boolean requiresFocus;
    public final String title;
    public final String artist;
    /**
     * Formatted by Formats.formatRatio into the middle part of the details line.
     */
    public final float ratio;
    /**
     * When not blank, the status line shows this value, formatted between a fixed prefix and an
     * ellipsis, in place of statusText.
     */
    public final String switchingTo;
    public final String statusText;
    /**
     * Exact height of the status area in the header, so the layout below it stays put whichever
     * text is shown there.
     */
    public final float headerHeight;
    public final String videoInfo;
    /**
     * Used only when videoInfo is blank; if this is also null, a fixed placeholder string is
     * shown.
     */
    public final String fallbackVideoInfo;
    /**
     * Drives the list's vertical scroll and decides whether the top and bottom fade strips are
     * drawn.
     */
    public final ListScrollState scrollState;
    /**
     * Row index drawn as focused, subject to the requiresFocus/focusState rule.
     */
    public final int focusedIndex;
    /**
     * Must hold at least as many entries as items, since each row reads viewRequesters.get(index)
     * for its bring-into-view modifier.
     */
    public final List viewRequesters;
    /**
     * Shared with each row's activate MenuRowAction (mode 0); rows rebuild that handler when this
     * object changes.
     */
    public final StateValue activateState;
    /**
     * Shared with each row's decrease (mode 1) and increase (mode 2) MenuRowAction handlers.
     */
    public final StateValue adjustState;

    /**
     * Stores every argument as given, with no checks or copies; the lists stay shared with the
     * caller, so changing them from outside changes what the next invoke draws.
     */
    public OptionMenuContent(AnimationState theme, StateValue closeState, ButtonStyle buttonStyle, PrismColors colors,
            PerformanceMode variant, Callback3 motion, MutableTrackList items, ValueCallback onPrevious,
            ValueCallback onNext, int currentIndex, ValueCallback onEnter, boolean fillScreen,
            ValueCallback onDecrease, boolean secondOption, ValueCallback onIncrease, boolean thirdOption,
            ValueCallback onSelectItem, int firstCount, int secondCount, List extraItems, StateValue enabledState,
            StateValue focusState, AttemptCounter scope, boolean requiresFocus, String title, String artist,
            float ratio, String switchingTo, String statusText, float headerHeight, String videoInfo,
            String fallbackVideoInfo, ListScrollState scrollState, int focusedIndex, List viewRequesters,
            StateValue activateState, StateValue adjustState) {
        this.theme = theme;
        this.closeState = closeState;
        this.buttonStyle = buttonStyle;
        this.colors = colors;
        this.variant = variant;
        this.motion = motion;
        this.items = items;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.currentIndex = currentIndex;
        this.onEnter = onEnter;
        this.fillScreen = fillScreen;
        this.onDecrease = onDecrease;
        this.secondOption = secondOption;
        this.onIncrease = onIncrease;
        this.thirdOption = thirdOption;
        this.onSelectItem = onSelectItem;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.extraItems = extraItems;
        this.enabledState = enabledState;
        this.focusState = focusState;
        this.scope = scope;
        this.requiresFocus = requiresFocus;
        this.title = title;
        this.artist = artist;
        this.ratio = ratio;
        this.switchingTo = switchingTo;
        this.statusText = statusText;
        this.headerHeight = headerHeight;
        this.videoInfo = videoInfo;
        this.fallbackVideoInfo = fallbackVideoInfo;
        this.scrollState = scrollState;
        this.focusedIndex = focusedIndex;
        this.viewRequesters = viewRequesters;
        this.activateState = activateState;
        this.adjustState = adjustState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Node property setters used on every node emitted below, always in the order measure
        // policy, locals, key hash, modifier.
        NodeSetter setModifier = ComposeNodeKeys.modifierSetter;
        NodeSetter setKeyHash = ComposeNodeKeys.keyHashSetter;
        NodeSetter setLocals = ComposeNodeKeys.localsSetter;
        NodeSetter setMeasurePolicy = ComposeNodeKeys.measurePolicySetter;
        ConstraintsScope boxScope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Alignment center = Alignment.CENTER;
        Alignment centerVertically = Alignment.CENTER;
        Alignment start = ComposeNodeKeys.startHorizontally;
        SpacedAlignedArrangement topArrangement = ComposeUtils.top;
        // If the caller left the scope's change bits (mask 6) unset, the composer is asked
        // directly: 4 marks the scope as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // shouldExecute gets false only when the masked bits equal 18 (bit 2 and bit 16 set, bit 1
        // clear); otherwise the body runs. Example: changed = 18 gives 18 & 0x13 = 18, so the
        // composer may skip; changed = 20 gives 16, so it runs.
        boolean shouldRender = composer.shouldExecute(changed & 1, (changed & 0x13) != 18);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            // Dimmed scrim behind the menu; clicking it closes the menu
            Modifier fullSize = Sizing.fillMaxSize();
            AnimationState theme = this.theme;
            // Remembered slots come back as EmptyMarker.marker on first use, so each cached
            // handler below is rebuilt when its keys changed or the slot is still empty.
            boolean themeChanged = composer.changedInstance(theme);
            Object scrimFocus = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (themeChanged || scrimFocus == empty) {
                scrimFocus = new MenuFocusChange(theme, 0);
                composer.updateRememberedValue(scrimFocus);
            }
            Modifier scrimBase = ModifierHelpers.observe(fullSize, (ValueCallback) scrimFocus);
            int colorMarker = Color2.STABILITY;
            long clearColor = Color2.TRANSPARENT;
            Color2 clear = new Color2(clearColor);
            // Scrim gradient runs from fully clear at the top to the dark color at 26% alpha at
            // the bottom.
            long dimColor = Color2.copyWithAlpha(0.26F, Color2.BLACK);
            Modifier scrim = Backgrounds.gradientBackground(scrimBase,
                    LayoutToken.verticalGradient(ListUtils.listOf(new Color2[]{clear, new Color2(dimColor)}), 0.0F, 0.0F, 14),
                    null, 6);
            StateValue closeState = this.closeState;
            boolean closeChanged = composer.changed(closeState);
            Object scrimClick = composer.rememberedValue();
            if (closeChanged || scrimClick == empty) {
                scrimClick = new ClickHandler(closeState, 0);
                composer.updateRememberedValue(scrimClick);
            }
            // The scrim box's pointer input is keyed on the constant unit value, so its handler is
            // replaced only through the remembered ClickHandler, which is rebuilt when closeState
            // changes.
            ImageSupport.box(PointerModifiers.pointerInput(scrim, unit, (PointerInputEventHandler) scrimClick), composer, 0);
            // Panel width: enter animation applied to the box-aligned modifier, then padding whose
            // third value is 32 when the available width is at least 500 and 16 otherwise, capped
            // at 452 wide and filling that width. Example: maxWidth 600 gives 32; maxWidth 360
            // gives 16.
            Modifier panelBase = BoxLayout.fillWidthFraction(BoxLayout.widthIn(LayoutHelpers.padding(
                    Surfaces.enterAnimation(0x30 | 6, 2, composer, boxScope.align(ComposeNodeKeys.panelAlignment), false),
                    16.0F, 20.0F, DpValue.compare(boxScope.maxWidth(), 500.0F) >= 0 ? 32.0F : 16.0F, 24.0F), 0.0F,
                    452.0F, 1), 1.0F);
            // Height cap is the available height minus 44, but never below 240. Example: maxHeight
            // 700 caps at 656; maxHeight 200 gives 156, raised to 240.
            float maxPanelHeight = boxScope.maxHeight() - 44.0F;
            Modifier panelSized = BoxLayout.heightIn(panelBase, 0.0F,
                    ((DpValue) UiHelpers.maxOf(new DpValue(maxPanelHeight), new DpValue(240.0F))).value, 1);
            boolean themeChangedAgain = composer.changedInstance(theme);
            Object panelFocus = composer.rememberedValue();
            // Second focus observer for the panel: the same MenuFocusChange class as the scrim's
            // but with variant 1, rebuilt when theme changes.
            if (themeChangedAgain || panelFocus == empty) {
                panelFocus = new MenuFocusChange(theme, 1);
                composer.updateRememberedValue(panelFocus);
            }
            Modifier panelObserved = ModifierHelpers.observe(panelSized, (ValueCallback) panelFocus);
            ButtonStyle buttonStyle = this.buttonStyle;
            PrismColors colors = this.colors;
            PerformanceMode variant = this.variant;
            Modifier surface = Surfaces.surface(panelObserved, buttonStyle, colors, variant, null, composer, 24576, 112);
            // This pointer handler depends on no inputs, so it is remembered once and kept as long
            // as the slot lives.
            Object consumeHandler = composer.rememberedValue();
            if (consumeHandler == empty) {
                consumeHandler = PointerHandler.consumeAll;
                composer.updateRememberedValue(consumeHandler);
            }
            Modifier animated = ColumnLayout.applyMotion(
                    PointerModifiers.pointerInput(surface, unit, (PointerInputEventHandler) consumeHandler), this.motion);
            // Every value the key handler captures is checked for change; any single difference
            // creates a new ClickerLambda, so a stale index or callback cannot be kept.
            MutableTrackList items = this.items;
            boolean keyHandlerChanged = composer.changedInstance(items);
            ValueCallback onPrevious = this.onPrevious;
            keyHandlerChanged |= composer.changed(onPrevious);
            ValueCallback onNext = this.onNext;
            keyHandlerChanged |= composer.changed(onNext);
            int currentIndex = this.currentIndex;
            keyHandlerChanged |= composer.changedInt(currentIndex);
            ValueCallback onEnter = this.onEnter;
            keyHandlerChanged |= composer.changed(onEnter);
            boolean fillScreen = this.fillScreen;
            keyHandlerChanged |= composer.changedBoolean(fillScreen);
            ValueCallback onDecrease = this.onDecrease;
            keyHandlerChanged |= composer.changed(onDecrease);
            boolean secondOption = this.secondOption;
            keyHandlerChanged |= composer.changedBoolean(secondOption);
            ValueCallback onIncrease = this.onIncrease;
            keyHandlerChanged |= composer.changed(onIncrease);
            boolean thirdOption = this.thirdOption;
            keyHandlerChanged |= composer.changedBoolean(thirdOption);
            ValueCallback onSelectItem = this.onSelectItem;
            keyHandlerChanged |= composer.changed(onSelectItem);
            int firstCount = this.firstCount;
            keyHandlerChanged |= composer.changedInt(firstCount);
            int secondCount = this.secondCount;
            keyHandlerChanged |= composer.changedInt(secondCount);
            List extraItems = this.extraItems;
            keyHandlerChanged |= composer.changedInstance(extraItems);
            Object keyHandler = composer.rememberedValue();
            StateValue focusState = this.focusState;
            AttemptCounter scope = this.scope;
            if (keyHandlerChanged || keyHandler == empty) {
                // enabledState, focusState and scope are captured too, but they are not in the
                // change check above.
                keyHandler = new ClickerLambda(items, this.enabledState, focusState, scope, onPrevious, onNext,
                        currentIndex, onEnter, fillScreen, onDecrease, secondOption, onIncrease, thirdOption,
                        onSelectItem, firstCount, secondCount, extraItems);
                composer.updateRememberedValue(keyHandler);
            }
            // The key listener sits inside the focusable modifier so the panel can take focus and
            // get key events; the 4 of padding is outermost.
            Modifier panel = LayoutHelpers.paddingAll(
                    LayoutHelpers.focusableModifier(ComposeUtils.onKeyEvent(animated, (ValueCallback) keyHandler), true),
                    4.0F);
            // Root column of the panel: top arrangement, start alignment; it stays open until the
            // final endNode before returning.
            MeasurePolicy panelPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0);
            long panelKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its halves. Example: key
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int panelHash = (int) (panelKey ^ panelKey >>> 32);
            PersistentMap panelLocals = composer.currentLocals();
            Modifier panelMaterialized = Materializer.materialize(composer, panel);
            NodeFactory.INSTANCE.getClass();
            // Start a reusable node, then create it when inserting for the first time or reuse the
            // existing one on recomposition; its properties are set right after. Every node below
            // follows this pattern.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, panelPolicy);
            ComposerNodeUtils.set(setLocals, composer, panelLocals);
            ComposerSupport.updateKeyHash(panelHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, panelMaterialized);
            // Header: icon, title, details and close button
            Modifier base = Modifier.INSTANCE;
            Modifier headerPadding = LayoutHelpers.padding(base, 14.0F, 6.0F, 14.0F, 4.0F);
            // Header column holds the row of badge, text and close button, then a spacer and the
            // divider; it is closed by the endNode after the divider.
            MeasurePolicy headerPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0);
            long headerKey = composer.compoundKeyHash;
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            PersistentMap headerLocals = composer.currentLocals();
            Modifier headerMaterialized = Materializer.materialize(composer, headerPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, headerPolicy);
            ComposerNodeUtils.set(setLocals, composer, headerLocals);
            ComposerSupport.updateKeyHash(headerHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, headerMaterialized);
            // Header row spaces its children 12 apart and centers them vertically; it closes after
            // the close button.
            MeasurePolicy headerRowPolicy = RowPolicies.rowPolicy(new SpacedAlignedArrangement(12.0F, Alignment.START),
                    centerVertically, composer, 54);
            long headerRowKey = composer.compoundKeyHash;
            int headerRowHash = (int) (headerRowKey ^ headerRowKey >>> 32);
            PersistentMap headerRowLocals = composer.currentLocals();
            Modifier headerRowMaterialized = Materializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, headerRowPolicy);
            ComposerNodeUtils.set(setLocals, composer, headerRowLocals);
            ComposerSupport.updateKeyHash(headerRowHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, headerRowMaterialized);
            // 36-square badge clipped to radius 9 and filled with the highlight color at 12%
            // alpha; the icon inside is centered by the box policy.
            Modifier badge = Backgrounds.background(Clipping.clip(BoxLayout.size(base, 36.0F), DpFactory.fromPercent(9.0F)),
                    Color2.copyWithAlpha(0.12F, colors.glow), ShapeConstants.rectangle);
            MeasurePolicy badgePolicy = ImageSupport.boxMeasurePolicy(center, false);
            int badgeHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
            PersistentMap badgeLocals = composer.localsMap();
            Modifier badgeMaterialized = Materializer.materialize(composer, badge);
            // Each node emission first checks the composer's applier; on failure invalidApplier is
            // called and the method ends by throwing, so no node is started.
            if (!RuntimeChecks.isValidApplier(composer.applier())) {
                ModifierHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, badgePolicy);
            ComposerNodeUtils.set(setLocals, composer, badgeLocals);
            ComposerSupport.updateKeyHash(badgeHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, badgeMaterialized);
            IconText.draw("mv", BoxLayout.size(base, 19.0F), colors.accent, composer, 54);
            composer.endNode();
            // Weight 1 with fill true makes the text column take all width the badge and close
            // button leave, which keeps the close button at the row's end.
            WeightModifier textWeight = new WeightModifier(1.0F, true);
            MeasurePolicy textPolicy = ColumnPolicies.columnPolicy(new SpacedAlignedArrangement(2.0F, Alignment.START),
                    start, composer, 6);
            int textHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
            PersistentMap textLocals = composer.localsMap();
            Modifier textMaterialized = Materializer.materialize(composer, textWeight);
            if (!RuntimeChecks.isValidApplier(composer.applier())) {
                ModifierHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, textPolicy);
            ComposerNodeUtils.set(setLocals, composer, textLocals);
            ComposerSupport.updateKeyHash(textHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, textMaterialized);
            long titleColor = colors.foreground;
            long titleSize = UnitsHolder.sp(17);
            FontWeights semiBold = TextWeight.EMPHASIS;
            // Title in 17 sp semi-bold; the 2 and 1 passed here match the integers given to the
            // other text calls.
            TextComposable.text(title, null, titleColor, titleSize, semiBold, null, 0L, null, 0L, 2, false, 1, 0, null,
                    null, composer, 199680, 3120, 120786);
            String artist = this.artist;
            // Details line joins the non-null parts with a fixed separator: the artist, dropped
            // when blank or equal to a fixed placeholder, then the formatted ratio, then one of
            // two fill-mode labels. Example: a blank artist leaves only the ratio and the mode
            // label.
            String details = Joiner.joinToString(ListUtils.listOfNotNull(new String[]{
                    StringUtils.isBlank(artist) || LayoutHelpers.objectsEqual(artist, "\u672a\u77e5\u6b4c\u624b") ? null : artist,
                    MvPlayerKt.formatSpeed(ratio), fillScreen ? "\u94fa\u6ee1\u5c4f\u5e55" : "\u9002\u5e94\u5c4f\u5e55"}),
                    " \u00b7 ", null, null, null, 62);
            String switchingTo = this.switchingTo;
            String status;
            // A non-blank switchingTo takes priority over statusText; otherwise status is
            // statusText as given, which may be blank or null.
            if (!StringUtils.isBlank(switchingTo)) {
                status = ComposerSupport.concat3("\u6b63\u5728\u5207\u6362\u81f3 ", switchingTo,
                        "\u2026");
            } else {
                status = statusText;
            }
            // Fixed-height, full-width area with centered content, so switching between status and
            // details does not move the video info line.
            Modifier statusArea = BoxLayout.height(BoxLayout.fillWidth(base), headerHeight);
            MeasurePolicy statusPolicy = ColumnPolicies.columnPolicy(ComposeUtils.centerArrangement, start, composer, 6);
            int statusHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
            PersistentMap statusLocals = composer.localsMap();
            Modifier statusMaterialized = Materializer.materialize(composer, statusArea);
            if (!RuntimeChecks.isValidApplier(composer.applier())) {
                ModifierHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, statusPolicy);
            ComposerNodeUtils.set(setLocals, composer, statusLocals);
            ComposerSupport.updateKeyHash(statusHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, statusMaterialized);
            // A pending status replaces the details line
            if (!StringUtils.isBlank(status)) {
                // Each branch opens its own replace group key so the composer can tell which
                // branch was drawn before; the empty branch still opens and closes a group.
                composer.startReplaceGroup(129408687);
                // Status text uses the accent color at 90% alpha, a bold weight and 12 sp on a 16
                // sp line height.
                long statusColor = Color2.copyWithAlpha(0.9F, colors.accent);
                long statusSize = UnitsHolder.sp(12);
                long statusLineHeight = UnitsHolder.sp(16);
                TextComposable.text(status, null, statusColor, statusSize, StyleHelpers.boldWeight(), null, 0L, null,
                        statusLineHeight, 2, false, 1, 0, null, null, composer, 199680, 3126, 119762);
                composer.endReplaceGroup();
            } else {
                if (!StringUtils.isBlank(details)) {
                    composer.startReplaceGroup(129677674);
                    TextComposable.text(details, null, colors.muted, UnitsHolder.sp(12), null, null, 0L, null,
                            UnitsHolder.sp(16), 2, false, 1, 0, null, null, composer, 3072, 3126, 119794);
                } else {
                    composer.startReplaceGroup(41311523);
                }
                composer.endReplaceGroup();
            }
            // Fallback chain: videoInfo if not blank, else fallbackVideoInfo, else a fixed
            // placeholder; a non-null but blank fallback is shown as it is.
            String videoInfo = this.videoInfo;
            if (StringUtils.isBlank(videoInfo)) {
                videoInfo = fallbackVideoInfo;
                if (videoInfo == null) {
                    videoInfo = "\u8bfb\u53d6\u4e2d\u2026";
                }
            }
            // Shown after a fixed prefix in 11.5 sp, secondary text color at 85% alpha, with an
            // explicit layout style.
            TextComposable.text("\u753b\u9762\uff1a" + videoInfo, null, Color2.copyWithAlpha(0.85F, colors.muted),
                    UnitsHolder.spDouble(11.5), null, null, 0L, null, UnitsHolder.sp(15), 2, false, 1, 0, null,
                    new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1575990, 54258);
            // Closes the status column and then the text column.
            composer.endNode();
            composer.endNode();
            long closeColor = colors.muted;
            boolean closeButtonChanged = composer.changed(closeState);
            Object closeAction = composer.rememberedValue();
            // Close button action is rebuilt when closeState changes, like the scrim's
            // ClickHandler, so both always target the current close state.
            if (closeButtonChanged || closeAction == empty) {
                closeAction = new TouchHandler(closeState, 12);
                composer.updateRememberedValue(closeAction);
            }
            PlayerUtils.closeButton("close", "\u5173\u95ed\u83dc\u5355", closeColor, (Action) closeAction, composer, 54);
            // Closes the header row; the spacer and divider that follow belong to the header
            // column.
            composer.endNode();
            Spacers.spacer(composer, BoxLayout.height(base, 6.0F));
            Modifier divider = BoxLayout.height(BoxLayout.fillWidth(base), 1.0F);
            // One-unit divider in the primary text color at 9% alpha across the full width.
            ImageSupport.box(Backgrounds.colorBackground(Color2.copyWithAlpha(0.09F, colors.foreground), divider), composer, 0);
            // Closes the header column; the list box that follows is the panel column's next
            // child.
            composer.endNode();
            // Scrollable list of options with fading edges
            long edgeBase = colors.background;
            // Fade strips use the background color, at 92% alpha for the Rich variant and fully
            // opaque otherwise, so they blend into the panel surface.
            long edgeColor = Color2.copyWithAlpha(variant == PerformanceMode.Full ? 0.92F : 1.0F, edgeBase);
            // Weight 1 without fill gives the list box the height left between header and hint, at
            // most, so the panel can shrink to short lists.
            WeightModifier listWeight = new WeightModifier(1.0F, false);
            MeasurePolicy listBoxPolicy = ImageSupport.boxMeasurePolicy(Alignment.START, false);
            int listBoxHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
            PersistentMap listBoxLocals = composer.localsMap();
            Modifier listBoxMaterialized = Materializer.materialize(composer, listWeight);
            if (!RuntimeChecks.isValidApplier(composer.applier())) {
                ModifierHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, listBoxPolicy);
            ComposerNodeUtils.set(setLocals, composer, listBoxLocals);
            ComposerSupport.updateKeyHash(listBoxHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, listBoxMaterialized);
            Modifier listWidth = BoxLayout.fillWidth(base);
            ListScrollState scrollState = this.scrollState;
            // Scroll is applied before the padding, so the padding scrolls with the content
            // instead of staying fixed at the edges.
            Modifier listModifier = LayoutHelpers.paddingSymmetric(StyleHelpers.verticalScroll(listWidth, scrollState),
                    10.0F, 2.0F);
            MeasurePolicy listPolicy = ColumnPolicies.columnPolicy(new SpacedAlignedArrangement(2.0F, Alignment.START),
                    start, composer, 6);
            int listHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
            PersistentMap listLocals = composer.localsMap();
            Modifier listMaterialized = Materializer.materialize(composer, listModifier);
            if (!RuntimeChecks.isValidApplier(composer.applier())) {
                ModifierHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, listPolicy);
            ComposerNodeUtils.set(setLocals, composer, listLocals);
            ComposerSupport.updateKeyHash(listHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, listMaterialized);
            // Group around the whole row loop, closed after the loop ends.
            composer.startReplaceGroup(-26057337);
            Iterator iterator = items.iterator();
            int index = 0;
            boolean requiresFocus;
            while (true) {
                // items.iterator() walks the rows in order.
                Iterator cursor = iterator;
                boolean hasNext = cursor.hasNext();
                // requiresFocus is re-read every pass and once more when the loop exits, where the
                // hint check below uses it.
                requiresFocus = this.requiresFocus;
                if (!hasNext) {
                    break;
                }
                Object next = cursor.next();
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE entries; then
                // throwIndexOverflow is called and the loop ends by throwing.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                SettingItem entry = (SettingItem) next;
                // Separator between groups of different kinds
                if (index > 0 && entry.kind != ((SettingItem) items.get(index - 1)).kind) {
                    composer.startReplaceGroup(-1424587684);
                    Modifier separator = BoxLayout.height(
                            LayoutHelpers.paddingSymmetric(BoxLayout.fillWidth(base), 12.0F, 3.0F), 1.0F);
                    ImageSupport.box(Backgrounds.colorBackground(Color2.copyWithAlpha(0.08F, colors.foreground), separator),
                            composer, 0);
                } else {
                    composer.startReplaceGroup(-1514736242);
                }
                composer.endReplaceGroup();
                boolean focused;
                // Example: focusedIndex 3 with requiresFocus true marks row 3 only while
                // focusState holds true; with requiresFocus false, row 3 is always marked.
                if (index == focusedIndex && (!requiresFocus || (Boolean) focusState.getValue())) {
                    focused = true;
                } else {
                    focused = false;
                }
                // Step arrow alpha: 0.85 on the focused row, 0.65 on other rows while focus is
                // required, 0.28 otherwise. Disabled arrows override this with 0.22 below.
                float arrowAlpha = focused ? 0.85F : requiresFocus ? 0.65F : 0.28F;
                Object focusHandleValue = composer.rememberedValue();
                if (focusHandleValue == empty) {
                    focusHandleValue = ComposerSupport.newFocusHandle(composer);
                }
                FocusHandle focusHandle = (FocusHandle) focusHandleValue;
                // Rows are at least 48 tall and full width; the bring-into-view modifier uses this
                // row's entry in viewRequesters, so that list must be at least as long as items.
                Modifier row = ComposeUtils2.bringIntoView(LayoutHelpers.paddingSymmetricDefaults(
                        BoxLayout.heightIn(BoxLayout.fillWidth(base), 48.0F, 0.0F, 2), 4.0F, 0.0F, 2),
                        (Callback3) viewRequesters.get(index));
                // The select handler captures the entry, its index and every callback and flag, so
                // a change in any of them replaces it; the bitwise OR evaluates every changed
                // check on each pass.
                boolean selectChanged = composer.changed(entry) | composer.changedInt(index) | composer.changedInstance(items)
                        | composer.changed(onPrevious) | composer.changedInt(firstCount) | composer.changedInt(secondCount)
                        | composer.changedInstance(extraItems) | composer.changed(onNext) | composer.changed(onEnter)
                        | composer.changed(onDecrease) | composer.changedBoolean(fillScreen) | composer.changed(onIncrease)
                        | composer.changedBoolean(secondOption) | composer.changed(onSelectItem)
                        | composer.changedBoolean(thirdOption);
                Object selectClick = composer.rememberedValue();
                if (selectChanged || selectClick == empty) {
                    selectClick = new ToggleStatusContent(entry, index, scope, items, onPrevious, firstCount, secondCount,
                            extraItems, onNext, onEnter, onDecrease, fillScreen, onIncrease, secondOption, onSelectItem,
                            thirdOption);
                    composer.updateRememberedValue(selectClick);
                }
                // The select handler is installed through semantics on the row.
                Modifier rowSemantics = SemanticsHelpers.semantics(row, true, (ValueCallback) selectClick);
                boolean focusChanged = composer.changedInt(index) | composer.changedInstance(items)
                        | composer.changedInstance(theme);
                Object setFocus = composer.rememberedValue();
                if (focusChanged || setFocus == empty) {
                    // SetFocus for this index is rebuilt when the index, items or theme instance
                    // changes; it is observed through the same observe helper used on the panel.
                    setFocus = new SetFocus(index, items, theme, 0);
                    composer.updateRememberedValue(setFocus);
                }
                // Selection glow is drawn from the focused flag computed above with a radius of
                // 10; a highlight indication is layered on top.
                Modifier rowGlow = FocusModifiers.selectionGlow(ModifierHelpers.observe(rowSemantics, (ValueCallback) setFocus),
                        focused, 0.0F, false, 10.0F, composer, 24576, 6);
                Indications.INSTANCE.getClass();
                Modifier rowIndicated = ComposeUtils2.indication(rowGlow, Materializer.highlightStyle);
                Integer indexKey = index;
                String id = entry.id;
                String subtitle = entry.subtitle;
                String entryTitle = entry.title;
                // Focus key pairs the row's index with the entry id, so reordered or replaced
                // entries get a distinct key.
                KeyPair rowKey = ComposeNodeUtils.pairOf(indexKey, id);
                StateValue activateState = this.activateState;
                boolean activateChanged = composer.changedInt(index) | composer.changed(activateState);
                Object activate = composer.rememberedValue();
                if (activateChanged || activate == empty) {
                    // Mode 0 of MenuRowAction is the row's activate action, bound to activateState;
                    // modes 1 and 2 below serve the step buttons with adjustState.
                    activate = new MenuRowAction(index, focusState, scope, activateState, 0);
                    composer.updateRememberedValue(activate);
                }
                Modifier rowModifier = LayoutHelpers.paddingSymmetric(FocusModifiers.focusRequesterModifier(rowIndicated,
                        rowKey, focusHandle, (Action) activate, composer, 384, 0), 12.0F, 6.0F);
                SpacedAlignedArrangement startArrangement = ComposeUtils.startArrangement;
                MeasurePolicy rowPolicy = RowPolicies.rowPolicy(startArrangement, centerVertically, composer, 48);
                int rowHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
                PersistentMap rowLocals = composer.localsMap();
                Modifier rowMaterialized = Materializer.materialize(composer, rowModifier);
                NodeFactory.INSTANCE.getClass();
                if (!RuntimeChecks.isValidApplier(composer.applier())) {
                    ModifierHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, rowPolicy);
                ComposerNodeUtils.set(setLocals, composer, rowLocals);
                ComposerSupport.updateKeyHash(rowHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, rowMaterialized);
                Modifier iconClip = Clipping.clip(BoxLayout.size(base, 28.0F), DpFactory.fromPercent(8.0F));
                // Icon tile background is the accent at 18% alpha when focused and 10% otherwise;
                // the glyph inside uses full alpha or 84%.
                Modifier iconBox = Backgrounds.colorBackground(Color2.copyWithAlpha(focused ? 0.18F : 0.1F, colors.accent),
                        iconClip);
                MeasurePolicy iconPolicy = ImageSupport.boxMeasurePolicy(center, false);
                int iconHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
                PersistentMap iconLocals = composer.localsMap();
                Modifier iconMaterialized = Materializer.materialize(composer, iconBox);
                if (!RuntimeChecks.isValidApplier(composer.applier())) {
                    ModifierHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, iconPolicy);
                ComposerNodeUtils.set(setLocals, composer, iconLocals);
                ComposerSupport.updateKeyHash(iconHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, iconMaterialized);
                String icon = entry.icon;
                Modifier iconSize = BoxLayout.size(base, 17.0F);
                long accent = colors.accent;
                float iconAlpha;
                if (focused) {
                    iconAlpha = 1.0F;
                } else {
                    iconAlpha = 0.84F;
                }
                IconText.draw(icon, iconSize, Color2.copyWithAlpha(iconAlpha, accent), composer, 48);
                composer.endNode();
                Spacers.spacer(composer, BoxLayout.width(base, 12.0F));
                // Label column takes the remaining row width, with 8 of padding on the third side
                // before the switch or steppers.
                Modifier labelArea = LayoutHelpers.paddingWithDefaults(new WeightModifier(1.0F, true), 0.0F, 0.0F, 8.0F,
                        0.0F, 11);
                MeasurePolicy labelPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0);
                int labelHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
                PersistentMap labelLocals = composer.localsMap();
                Modifier labelMaterialized = Materializer.materialize(composer, labelArea);
                if (!RuntimeChecks.isValidApplier(composer.applier())) {
                    ModifierHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, labelPolicy);
                ComposerNodeUtils.set(setLocals, composer, labelLocals);
                ComposerSupport.updateKeyHash(labelHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, labelMaterialized);
                long labelColor = colors.foreground;
                long labelSize = UnitsHolder.sp(16);
                FontWeights mediumWeight = TextWeight.MEDIUM;
                FontWeights labelWeight = StyleHelpers.boldWeight();
                // Entry title in 16 sp, primary text color and bold weight.
                TextComposable.text(entryTitle, null, labelColor, labelSize, labelWeight, null, 0L, null, 0L, 2, false, 1, 0,
                        null, null, composer, 199680, 3120, 120786);
                // Subtitle line only when not blank; the empty branch keeps the replace group
                // balanced.
                if (!StringUtils.isBlank(subtitle)) {
                    composer.startReplaceGroup(909567194);
                    TextComposable.text(subtitle, null, colors.muted, UnitsHolder.sp(12), null, null, 0L, null,
                            UnitsHolder.sp(16), 2, false, 1, 0, null, null, composer, 3072, 3126, 119794);
                } else {
                    composer.startReplaceGroup(815808500);
                }
                composer.endReplaceGroup();
                // Closes the label column; the trailing control that follows is still inside the
                // row.
                composer.endNode();
                // Toggles show a switch; other entries get decrease/increase steppers
                if (entry.kind == SettingKind.Toggle) {
                    composer.startReplaceGroup(-1946129940);
                    ComposeSlots3.toggleSwitch(entry.checked, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1945967004);
                    Integer stepKey = index;
                    Object stepHandler = composer.rememberedValue();
                    // The step row's pointer handler is remembered once; its pointer input is
                    // keyed on index and id, so it restarts when either changes.
                    if (stepHandler == empty) {
                        stepHandler = PointerHandler.consumeTaps;
                        composer.updateRememberedValue(stepHandler);
                    }
                    Modifier stepArea = PointerModifiers.pointerInputTwoKeys(base, stepKey, id,
                            (PointerInputEventHandler) stepHandler);
                    MeasurePolicy stepPolicy = RowPolicies.rowPolicy(startArrangement, centerVertically, composer, 48);
                    int stepHash = RuntimeChecks.toIntHash(ModifierHelpers.keyHashOf(composer));
                    PersistentMap stepLocals = composer.localsMap();
                    Modifier stepMaterialized = Materializer.materialize(composer, stepArea);
                    if (!RuntimeChecks.isValidApplier(composer.applier())) {
                        ModifierHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(setMeasurePolicy, composer, stepPolicy);
                    ComposerNodeUtils.set(setLocals, composer, stepLocals);
                    ComposerSupport.updateKeyHash(stepHash, composer, setKeyHash, composer);
                    ComposerNodeUtils.set(setModifier, composer, stepMaterialized);
                    // Button labels are the entry title joined with a fixed suffix for each
                    // direction.
                    String decreaseLabel = entryTitle.concat(" \u51cf\u5c0f");
                    long decreaseColor;
                    // Decrease arrow uses the accent at the row's arrow alpha when it can
                    // decrease, otherwise secondary text at 22% alpha.
                    if (entry.canDecrease) {
                        decreaseColor = Color2.copyWithAlpha(arrowAlpha, colors.accent);
                    } else {
                        decreaseColor = Color2.copyWithAlpha(0.22F, colors.muted);
                    }
                    boolean canDecrease = entry.canDecrease;
                    KeyPair decreaseKey = ComposeNodeUtils.pairOf(index, id);
                    StateValue adjustState = this.adjustState;
                    boolean decreaseChanged = composer.changedInt(index) | composer.changed(adjustState);
                    Object decrease = composer.rememberedValue();
                    if (decreaseChanged || decrease == empty) {
                        // Decrease and increase handlers share the same change keys (index and
                        // adjustState) and differ only in mode 1 or 2.
                        decrease = new MenuRowAction(index, focusState, scope, adjustState, 1);
                        composer.updateRememberedValue(decrease);
                    }
                    PlayerUtils.stepButton("\u2039", decreaseLabel, decreaseColor, canDecrease, decreaseKey,
                            (Action) decrease, composer, 6);
                    Spacers.spacer(composer, BoxLayout.width(base, 2.0F));
                    // The entry value is accent-colored on the focused row and secondary
                    // otherwise, at 14 sp.
                    TextComposable.text(entry.value, null, focused ? colors.accent : colors.muted,
                            UnitsHolder.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1575936, 57330);
                    Spacers.spacer(composer, BoxLayout.width(base, 2.0F));
                    String increaseLabel = entryTitle.concat(" \u589e\u5927");
                    long increaseBase;
                    // Setting arrowAlpha to 0.22 here affects only the increase color, since the
                    // decrease color was already computed and arrowAlpha is recomputed at the top
                    // of the next pass.
                    if (entry.canIncrease) {
                        increaseBase = colors.accent;
                    } else {
                        increaseBase = colors.muted;
                        arrowAlpha = 0.22F;
                    }
                    long increaseColor = Color2.copyWithAlpha(arrowAlpha, increaseBase);
                    boolean canIncrease = entry.canIncrease;
                    KeyPair increaseKey = ComposeNodeUtils.pairOf(index, id);
                    boolean increaseChanged = composer.changedInt(index) | composer.changed(adjustState);
                    Object increase = composer.rememberedValue();
                    if (increaseChanged || increase == empty) {
                        increase = new MenuRowAction(index, focusState, scope, adjustState, 2);
                        composer.updateRememberedValue(increase);
                    }
                    PlayerUtils.stepButton("\u203a", increaseLabel, increaseColor, canIncrease, increaseKey,
                            (Action) increase, composer, 6);
                    // Closes the step row, then its replace group.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // Closes this entry's row node before moving to the next index.
                composer.endNode();
                index = nextIndex;
            }
            StateValue focusValue = focusState;
            composer.endReplaceGroup();
            // Closes the list column; the fade strips that follow are siblings inside the list
            // box, drawn over the list.
            composer.endNode();
            // The top fade appears only when content is scrolled past the top, running from the
            // edge color to transparent; the bottom fade mirrors it when more content lies below.
            boolean canScrollBack = scrollState.canScrollBackward();
            BoxAligner aligner = BoxAligner.INSTANCE;
            if (canScrollBack) {
                composer.startReplaceGroup(-950881618);
                Modifier topFade = BoxLayout.height(BoxLayout.fillWidth(aligner.align(ComposeNodeKeys.topEdge)),
                        14.0F);
                Color2 edge = Color2.box(edgeColor);
                int topMarker = Color2.STABILITY;
                ImageSupport.box(Backgrounds.gradientBackground(topFade, LayoutToken.verticalGradient(
                        ListUtils.listOf(new Color2[]{edge, Color2.box(LayoutToken.transparentColor())}), 0.0F, 0.0F, 14),
                        null, 6), composer, 0);
            } else {
                composer.startReplaceGroup(-1047606237);
            }
            composer.endReplaceGroup();
            if (scrollState.canScrollForward()) {
                composer.startReplaceGroup(-950552181);
                Modifier bottomFade = BoxLayout.height(
                        BoxLayout.fillWidth(aligner.align(ComposeNodeKeys.bottomEdge)), 14.0F);
                int bottomMarker = Color2.STABILITY;
                ImageSupport.box(Backgrounds.gradientBackground(bottomFade, LayoutToken.verticalGradient(
                        ListUtils.listOf(new Color2[]{Color2.box(LayoutToken.transparentColor()), Color2.box(edgeColor)}),
                        0.0F, 0.0F, 14), null, 6), composer, 0);
            } else {
                composer.startReplaceGroup(-1047606237);
            }
            composer.endReplaceGroup();
            // Closes the list box; the hint is the panel column's last child.
            composer.endNode();
            // Key hint is hidden while focus is required but not held
            if (requiresFocus && !(Boolean) focusValue.getValue()) {
                composer.startReplaceGroup(-400020035);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-302619244);
                long hintColor = colors.muted;
                long hintSize = UnitsHolder.sp(12);
                // Single-line hint in 12 sp, secondary color and symmetric padding, shown whenever
                // focus is not required or is held.
                TextComposable.text(
                        "\u2191 \u2193 \u9009\u62e9 \u00b7 \u2190 \u2192 \u8c03\u6574 \u00b7 \u786e\u5b9a\u6267\u884c \u00b7 \u8fd4\u56de\u5173\u95ed",
                        LayoutHelpers.paddingSymmetric(base, 18.0F, 5.0F), hintColor, hintSize, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                composer.endReplaceGroup();
            }
            // Closes the panel column opened before the header; every startReusableNode above is
            // matched by exactly one endNode.
            composer.endNode();
            return unit;
        }
        // When skipping, nothing is emitted, and the composer reuses what earlier calls put in
        // this group.
        composer.skipToGroupEnd();
        return unit;
    }
}
