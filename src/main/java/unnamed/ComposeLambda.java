/*
 * Renders one of two composable bodies, chosen by label. Label 0 draws a wide panel with layered
 * gradient backgrounds, optional full-bleed artwork, and a text block in a compact or wide row
 * depending on available width. Label 1 draws a single action chip wired to click and navigation
 * callbacks. Each constructor fixes the label and stores its arguments in shared Object fields
 * whose real types depend on the label, and invoke casts them back. Both bodies check change
 * flags, may skip, remember callbacks keyed by their inputs, and open and close node groups in
 * matching pairs.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class ComposeLambda implements ComposableBodyFunction {
    /**
     * Selects the branch in invoke: the styled thirteen-argument constructor sets 0, and the
     * constructor taking a Callback3 sets 1, which the default branch handles.
     */
    public final int label;
    /**
     * These fields are typed Object because each label stores different types in them; for
     * example, state holds a ButtonStyle for label 0 and a Callback3 for label 1.
     */
    public final Object state;
    public final Object items;
    public final boolean isLoading;
    public final Object feedItem;
    public final String title;
    public final Object subtitle;
    public final Object description;
    public final ValueCallback onClick;
    public final Object trailing;
    public final Object onAction;
    public final MutableState onDismiss;
    public final Object actions;
    public final boolean isVisible;

    /**
     * Chip form: list goes into items and the modifier into feedItem, the two maps land in
     * trailing and onAction, and the Callback3 arguments fill subtitle, description and
     * actions.
     */
    public ComposeLambda(ValueCallback onClick, String title, Callback3 callback, List list, boolean isLoading, Modifier modifier, boolean isVisible, Callback3 subtitle, Callback3 description, Callback3 actions, Map map, Map map2, MutableState onDismiss) {
        this.label = 1;
        this.onClick = onClick;
        this.title = title;
        this.state = callback;
        this.items = list;
        this.isLoading = isLoading;
        this.feedItem = modifier;
        this.isVisible = isVisible;
        this.subtitle = subtitle;
        this.description = description;
        this.actions = actions;
        this.trailing = map;
        this.onAction = map2;
        this.onDismiss = onDismiss;
    }

    /**
     * Panel form: subtitle, description and actions are plain strings here, with theme stored in
     * items and artwork in feedItem.
     */
    public ComposeLambda(ButtonStyle buttonStyle, PrismColors theme, boolean isLoading, ArtworkSource artwork, String title, String subtitle, String description, ValueCallback onClick, ComposableLambda2 trailing, Action onAction, MutableState onDismiss, String actions, boolean isVisible) {
        this.label = 0;
        this.state = buttonStyle;
        this.items = theme;
        this.isLoading = isLoading;
        this.feedItem = artwork;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.trailing = trailing;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.actions = actions;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every field is read into a local before the switch, so each branch can cast just the
        // ones it needs.
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        Modifier modifierFactory = Modifier.INSTANCE;
        Modifier baseModifier = modifierFactory;
        EmptyMarker empty = EmptyMarker.marker;
        Object onAction = this.onAction;
        Object trailing = this.trailing;
        Object actions = this.actions;
        Object description = this.description;
        Object subtitle = this.subtitle;
        Object feedItem = this.feedItem;
        boolean isLoading = this.isLoading;
        Object items = this.items;
        Object state = this.state;
        switch (i) {
            case 0: {
                ButtonStyle buttonStyle = (ButtonStyle) state;
                PrismColors theme = (PrismColors) items;
                ArtworkSource artwork = (ArtworkSource) feedItem;
                String artUrl = artwork.artUrl;
                String subtitleText = (String) subtitle;
                String descriptionText = (String) description;
                ComposableLambda2 trailingContent = (ComposableLambda2) trailing;
                Action onActionCallback = (Action) onAction;
                String actionsText = (String) actions;
                // For label 0 the first argument is a ConstraintsScope whose max width decides the
                // layout; the second is the composer and the third holds the change-flag bits.
                ConstraintsScope constraintsScope = (ConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                ComposeSlots rowArrangement = ComposeUtils.INSTANCE;
                VerticalBias verticalAlignment = Alignments.SCALE_FIT_CENTER;
                Integer num = 48;
                // When the caller has not reported the scope's state within bits 6, it is computed
                // here: 4 if the composer sees the scope as changed, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(constraintsScope) ? 4 : 2;
                }
                // The second argument is false only when the flags masked with 19 equal 18. For
                // example, flags 18 pass false, while flags 20 mask to 16 and pass true. When
                // shouldExecute returns false, the whole group is skipped and nothing below runs.
                if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Layouts narrower than 640dp use the compact arrangement.
                boolean compact = DpMath.compareValues(constraintsScope.getMaxWidth(), 640.0f) < 0;
                // Both widths start from fillMaxWidth. Compact layouts add a widthIn constraint
                // from 248 and wide ones a fixed width of 248, and the result is styled with
                // buttonStyle.
                Modifier withStyle = ComposeHelpers.withStyle(BoxLayout.fillMaxWidth(baseModifier, 1.0f).then(compact ? BoxLayout.widthIn(baseModifier, 248.0f, 0.0f, 2) : BoxLayout.width(baseModifier, 248.0f)), buttonStyle);
                Alignment topStart = Alignments.ALIGN_TOP_START;
                // Measure policy for a box aligned top-start; the same lookup is repeated later
                // for the artwork box.
                SampleReader measurePolicy = ProviderDefaults.lookupDefault(topStart, false);
                long compoundHash = composer.compoundHash;
                PersistentMap localScope = composer.currentCompositionLocalScope();
                Modifier materialized = Closeables.materialize(composer, withStyle);
                ComposerDefaults.INSTANCE.getClass();
                // Opens the outer box node, which stays open until the final endGroup(true) after
                // the layout branches.
                composer.startReusableNode();
                // Folds the 64-bit compound hash into an int by XORing its halves; for example,
                // 0x0000000100000002 becomes 3. The same fold is repeated for each child node.
                int hash = (int) (compoundHash ^ (compoundHash >>> 32));
                // A new node is created only while the composer is inserting; otherwise the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(ComposeConstants.CREATE_NODE);
                } else {
                    composer.useNode();
                }
                Object setMeasurePolicy = UiNode.SET;
                // Policy, locals and hash are written before endNode, and the materialized
                // modifier after it.
                ComposerNodeUtils.setNodeValue(setMeasurePolicy, composer, measurePolicy);
                Object setLocals = UiNode.SET;
                ComposerNodeUtils.setNodeValue(setLocals, composer, localScope);
                Integer hashValue = hash;
                Object setHash = UiNode.SET;
                ComposerNodeUtils.setNodeValue(setHash, composer, hashValue);
                ComposerNodeUtils.endNode(composer);
                Object setModifier = UiNode.SET;
                ComposerNodeUtils.setNodeValue(setModifier, composer, materialized);
                BoxContentScope boxScope = BoxContentScope.INSTANCE;
                Modifier withStyle2 = ComposeHelpers.withStyle(boxScope.fillParent(), buttonStyle);
                long panel = theme.panel;
                long accent = theme.accent;
                long background = theme.background;
                // First background layer: a linear gradient from the theme's panel color to its
                // background color.
                ProviderDefaults.ImageContent(SurfaceModifiers.background(withStyle2, ComposeSlots.linearGradient(CollectionFactory.asListOrEmpty(new Color2[]{new Color2(panel), new Color2(background)})), null, 6), composer, 0);
                String titleText = this.title;
                // With the flag set, artwork fills the box beneath the overlays that follow. The
                // two group keys differ so the composer can tell the branches apart between
                // passes.
                if (isLoading) {
                    composer.startReplaceableGroup(-525159900);
                    ImageRequest imageRequest = AuraUi.buildImageRequest(artUrl, null, artwork.fallbackUrl, composer, 48, 4);
                    Modifier fillParent = boxScope.fillParent();
                    // This callback depends on no inputs, so it is created once and read back from
                    // the slot on every later pass.
                    Object modifierCallback = composer.rememberedValue();
                    if (modifierCallback == empty) {
                        modifierCallback = new ModifierLambda(29);
                        composer.updateRememberedValue(modifierCallback);
                    }
                    Modifier withCallback = ModifierCallbacks.withCallback(fillParent, (ValueCallback) modifierCallback);
                    // The image callback is rebuilt only when artwork changes or the slot is still
                    // empty.
                    boolean changed = composer.changed(artwork);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ItemLambda(artwork, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TimeoutSupport.remoteImage(imageRequest, titleText, withCallback, null, null, (ValueCallback) rememberedValue, composer, 0, 64248);
                } else {
                    composer.startReplaceableGroup(-558842175);
                }
                // Closes whichever replaceable group was opened above; both paths must reach this
                // line for groups to stay balanced.
                composer.endGroup(false);
                Modifier withStyle3 = ComposeHelpers.withStyle(boxScope.fillParent(), buttonStyle);
                // Next layer: a vertical gradient of the background color at 0.94, 0.72 and 0.18
                // alpha, emitted after the artwork.
                long c = Color2.copyWithAlpha(0.94f, background);
                Color2 color2 = new Color2(c);
                long c2 = Color2.copyWithAlpha(0.72f, background);
                Color2 color22 = new Color2(c2);
                long c3 = Color2.copyWithAlpha(0.18f, background);
                ProviderDefaults.ImageContent(SurfaceModifiers.background(withStyle3, ComposeSlots.verticalGradient(CollectionFactory.asListOrEmpty(new Color2[]{color2, color22, new Color2(c3)}), 0.0f, 0.0f, 14), null, 6), composer, 0);
                // Third overlay: a radial gradient from transparent to the background color at
                // 0.55 alpha.
                Modifier withStyle4 = ComposeHelpers.withStyle(boxScope.fillParent(), buttonStyle);
                Color2 color23 = new Color2(Color2.TRANSPARENT);
                long c4 = Color2.copyWithAlpha(0.55f, background);
                ProviderDefaults.ImageContent(SurfaceModifiers.background(withStyle4, ComposeSlots.radialGradient(CollectionFactory.asListOrEmpty(new Color2[]{color23, new Color2(c4)}), 0.0f, 0.0f, 14), null, 6), composer, 0);
                Modifier overlay = boxScope.fillParent();
                Float valueOf = 0.0f;
                // Accent tint stops: the accent at 0.28 alpha at 0, then transparent at 0.45 and
                // at 1.0, so the tint is gone before the midpoint.
                long alpha = Color2.copyWithAlpha(0.28f, accent);
                Color2 color24 = new Color2(alpha);
                InputMethodState inputMethodState = new InputMethodState(valueOf, color24);
                Float valueOf2 = 0.45f;
                Color2 color25 = new Color2(Color2.TRANSPARENT);
                InputMethodState inputMethodState2 = new InputMethodState(valueOf2, color25);
                Float valueOf3 = 1.0f;
                Color2 color26 = new Color2(Color2.TRANSPARENT);
                GradientBrush brush = new GradientBrush(1.0f, ComposeSlots.linearStops(new InputMethodState[]{inputMethodState, inputMethodState2, new InputMethodState(valueOf3, color26)}, 0L, 14), buttonStyle);
                ProviderDefaults.ImageContent(((ModifierNodeBase) overlay).withBrush(brush), composer, 0);
                // The text block is built once, receives the compact flag itself, and is invoked
                // by whichever row layout follows.
                PlaybackScreenLambda playbackScreenLambda = new PlaybackScreenLambda(theme, compact, titleText, subtitleText, descriptionText, this.onClick, trailingContent, onActionCallback, this.onDismiss, actionsText);
                ComposableLambda2 content = ComposeHelpers.composableLambda(-395691127, playbackScreenLambda, composer);
                // Compact uses a full-width row, passed through Objects2.sized with 22 and 22,
                // holding only the text block. Wide uses a full-size row with 30 and 22, where the
                // text block takes weight 1 beside the optional artwork.
                if (compact) {
                    composer.startReplaceableGroup(-520336982);
                    Modifier rowModifier = Objects2.sized(BoxLayout.fillMaxWidth(modifierFactory, 1.0f), 22.0f, 22.0f);
                    MeasurePolicy rowPolicy = CacheHolder.rememberCache(rowArrangement, verticalAlignment, composer, 48);
                    long rowHashSource = composer.compoundHash;
                    int rowHash = (int) (rowHashSource ^ (rowHashSource >>> 32));
                    PersistentMap rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeConstants.CREATE_NODE);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                    ComposerNodeUtils.setNodeValue(setLocals, composer, rowLocals);
                    // Writes the row's folded hash into the node through the hash setter.
                    ComposerSupport.updateCompositeKey(rowHash, composer, setHash, composer);
                    ComposerNodeUtils.setNodeValue(setModifier, composer, rowMaterialized);
                    content.invoke(new WeightModifier(1.0f, true), composer, num);
                    // Closes the row node, then the compact replaceable group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-520058292);
                    Modifier rowModifier = Objects2.sized(BoxLayout.fillMaxSize(1.0f), 30.0f, 22.0f);
                    MeasurePolicy rowPolicy = CacheHolder.rememberCache(rowArrangement, verticalAlignment, composer, 48);
                    long rowHashSource = composer.compoundHash;
                    int rowHash = (int) (rowHashSource ^ (rowHashSource >>> 32));
                    PersistentMap rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeConstants.CREATE_NODE);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                    ComposerNodeUtils.setNodeValue(setLocals, composer, rowLocals);
                    ComposerSupport.updateCompositeKey(rowHash, composer, setHash, composer);
                    ComposerNodeUtils.setNodeValue(setModifier, composer, rowMaterialized);
                    // Weight 1 lets the text take the width left over after the 24 spacer and the
                    // 150 artwork box.
                    content.invoke(BoxLayout.weight(new WeightModifier(1.0f, true), 1.0f), composer, num);
                    if (isLoading) {
                        // Artwork appears here only in the wide layout and only with the flag set;
                        // compact layouts never show this box.
                        FontFamilyProvider.spacer(composer, -2001243660, modifierFactory, 24.0f, composer);
                        Modifier artSize = BoxLayout.size(modifierFactory, 150.0f);
                        boolean visible = this.isVisible;
                        // isVisible picks square corners, otherwise the corners are rounded by 14;
                        // the shadow makes the same choice so both shapes match.
                        Modifier clipped = ComposeHelpers.withStyle(artSize, visible ? DpFactory.fromPercent(0.0F) : DpFactory.fromPercent(14.0f));
                        Modifier backed = SurfaceModifiers.border(clipped, theme.panel, AacUiUtil.defaultBrush);
                        Modifier shadow = BitmapLoader.shadow(backed, 1.0f, Color2.copyWithAlpha(0.25f, accent), visible ? DpFactory.fromPercent(0.0F) : DpFactory.fromPercent(14.0f));
                        SampleReader boxPolicy = ProviderDefaults.lookupDefault(topStart, false);
                        long boxHashSource = composer.compoundHash;
                        int boxHash = (int) (boxHashSource ^ (boxHashSource >>> 32));
                        PersistentMap boxLocals = composer.currentCompositionLocalScope();
                        Modifier boxMaterialized = Closeables.materialize(composer, shadow);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(ComposeConstants.CREATE_NODE);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.setNodeValue(setMeasurePolicy, composer, boxPolicy);
                        ComposerNodeUtils.setNodeValue(setLocals, composer, boxLocals);
                        ComposerSupport.updateCompositeKey(boxHash, composer, setHash, composer);
                        ComposerNodeUtils.setNodeValue(setModifier, composer, boxMaterialized);
                        ImageRequest artRequest = AuraUi.buildImageRequest(artUrl, null, artwork.fallbackUrl, composer, 48, 4);
                        Modifier fillSize = BoxLayout.fillMaxSize(1.0f);
                        // Same remember rule as above, with 1 as ItemLambda's second argument, so
                        // the two image callbacks stay distinct.
                        boolean changed2 = composer.changed(artwork);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ItemLambda(artwork, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        TimeoutSupport.remoteImage(artRequest, null, fillSize, null, null, (ValueCallback) rememberedValue2, composer, 432, 64248);
                        // Closes the artwork box node.
                        composer.endGroup(true);
                    } else {
                        composer.startReplaceableGroup(-2040279294);
                    }
                    // Closes the inner replaceable group, the row node and the wide replaceable
                    // group, in that order.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                // Closes the outer box node opened before the background layers.
                composer.endGroup(true);
                return unit;
            }
            default: {
                Callback3 callback = (Callback3) state;
                List list = (List) items;
                Modifier emptyModifier = (Modifier) feedItem;
                Callback3 subtitleHandler = (Callback3) subtitle;
                Callback3 descriptionHandler = (Callback3) description;
                Callback3 actionsHandler = (Callback3) actions;
                Map map = (Map) trailing;
                Map map2 = (Map) onAction;
                // For label 1 the first argument is never read; only the composer and the flags
                // are used.
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Here the mask is 17, and the second argument is false only when the result
                // equals 16; for example, flags 16 pass false and flags 17 pass true.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The click action wraps onClick and is rebuilt only when onClick changes, so the
                // same Action is kept across passes otherwise.
                ValueCallback valueCallback = this.onClick;
                boolean changed3 = composer.changed(valueCallback);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new WrappedAction(4, valueCallback);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Action action = (Action) rememberedValue3;
                // Builds the base chip modifier from the three handlers, both maps, onDismiss, the
                // fixed key default and the title.
                Modifier sectionModifier = PlaylistScreens.pickCategoryModifier(subtitleHandler, descriptionHandler, actionsHandler, map, map2, this.onDismiss, "default", this.title);
                boolean changed4 = composer.changed(callback);
                Object rememberedValue4 = composer.rememberedValue();
                // The navigation callback is tied to callback and rebuilt only when it changes.
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new NavigationLambda(callback, 15);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // emptyModifier is appended only when the list is empty and the flag is false; for
                // example, an empty list with the flag true appends baseModifier instead.
                Modifier chipModifier = MusicSourceUi.applyClickHandler(sectionModifier, (ValueCallback) rememberedValue4).then(list.isEmpty() && !isLoading ? emptyModifier : baseModifier);
                boolean visible = this.isVisible;
                // isVisible chooses between passing the string check or null, and is also passed
                // as the later boolean argument; the label text is fixed.
                AuraUi.button("推荐", action, chipModifier, false, false, null, visible ? "check" : null, null, null, 0.0f, false, visible, composer, 6, 0, 3960);
                return unit;
            }
        }
    }
}
