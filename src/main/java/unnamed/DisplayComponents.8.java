/*
 * Renders small themed controls and supplies the state behind them, as composables driven by an
 * explicit Composer. TitledIconRow shows an icon either as a round badge or as a labelled pill,
 * and both use createGradientBackground for their themed surface. ColoredIconTitle and ShiftedCard
 * are clickable glyph and text boxes that read display preferences for their size.
 * rememberOledShift steps through the oledShiftOffsets table for as long as it is enabled and
 * animates toward the current entry. rememberLifecycleState seeds a DataSource from one of two
 * callbacks and keeps a lifecycle-aware collector running over it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DisplayComponents {
    /**
     * Four size label strings, kept in display order in a list that cannot be changed.
     */
    public static final List sizeLabels = CollectionFactory.asListOrEmpty(new String[]{"小", "标准", "大", "特大"});
    /**
     * Target offsets for rememberOledShift, indexed by the AttemptCounter's index; each entry is
     * read as an InputMethodState whose x and y hold Dp values.
     */
    public static final List oledShiftOffsets;

    /**
     * Emits an icon with an optional text label and an optional click action, adding accessibility
     * semantics only when description is present; defaults bit 8 marks description as defaulted
     * and bit 0x10 marks onClick as defaulted, and both then resolve to null.
     */
    public static final void TitledIconRow(String icon, String label, Modifier modifier, String description, Action onClick, Composer composer, int changed, int defaults) {
        NodeSetter setModifier = MediaHelper.SET_MODIFIER;
        NodeSetter setKeyHash = MediaHelper.SET_KEY_HASH;
        NodeSetter setLocals = MediaHelper.SET_LOCALS;
        NodeSetter setMeasurePolicy = MediaHelper.SET_MEASURE_POLICY;
        Alignment center = MediaHelper.CENTER;
        // Null check: a null icon throws here, before any group is started.
        icon.getClass();
        composer.startRestartGroup(-972899003);
        // Each parameter has a three-bit slot in dirty; 4 means "changed" and 2 means "same", so
        // icon uses bits 0x2 and 0x4 and label uses 0x10 and 0x20.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16);
        // The modifier slot is forced to 0x180, so the passed modifier is never compared.
        int dirtyWithModifier = dirty | 0x180;
        int descriptionDefault = defaults & 8;
        int dirty2;
        String currentDescription;
        if (descriptionDefault != 0) {
            // A defaulted description is given 0xd80, which sets its slot bits at 0xc00 plus the
            // modifier's 0x180, so it is never compared either.
            dirty2 = dirty | 0xd80;
            currentDescription = description;
        } else {
            currentDescription = description;
            dirty2 = dirtyWithModifier | (composer.changed(description) ? 2048 : 1024);
        }
        int onClickDefault = defaults & 0x10;
        Action givenOnClick;
        int dirty3;
        if (onClickDefault != 0) {
            dirty3 = dirty2 | 0x6000;
            givenOnClick = onClick;
        } else {
            givenOnClick = onClick;
            dirty3 = dirty2 | (composer.changedInstance(onClick) ? 16384 : 8192);
        }
        Action currentOnClick;
        Modifier currentModifier;
        // The body is skipped only when the masked bits equal 0x2492, meaning every slot reported
        // "same"; for example, if icon changed, bit 0x2 is clear and the body runs.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
            // Defaults are resolved only inside the executing branch, so a defaulted onClick
            // becomes null even when a value was passed in.
            currentOnClick = null;
            if (descriptionDefault != 0) {
                currentDescription = null;
            }
            if (onClickDefault == 0) {
                currentOnClick = givenOnClick;
            }
            PrismColors colors = (PrismColors) composer.consume(ThemeLocals.LOCAL_COLORS);
            ColorScheme theme = (ColorScheme) composer.consume(ThemeLocals.LOCAL_COLOR_SCHEME);
            EmptyMarker empty = SlotMarkers.EMPTY;
            currentModifier = EmptyModifier.INSTANCE;
            Modifier semanticsModifier;
            if (currentDescription != null) {
                composer.startReplaceGroup(-1194503322);
                // The cached semantics are rebuilt only when the description slot reads 2048 or
                // the onClick slot reads 16384; the 0xd80 case masks to 0xc00, so a defaulted
                // description never invalidates them.
                int invalid = ((dirty3 & 0x1c00) == 2048 ? 1 : 0) | ((dirty3 & 0xe000) == 16384 ? 1 : 0);
                Object cached = composer.rememberedValue();
                // SlotMarkers.EMPTY marks a slot that has never been remembered, so the first
                // composition always creates the value.
                if (invalid != 0 || cached == empty) {
                    cached = new SemanticsDescription(currentDescription, 19, currentOnClick);
                    composer.updateRememberedValue(cached);
                }
                ValueCallback properties = (ValueCallback) cached;
                AtomicInteger idGenerator = SemanticsModifierKt.ID_GENERATOR;
                semanticsModifier = new SemanticsElement(properties);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1346947821);
                composer.end(false);
                semanticsModifier = currentModifier;
            }
            Modifier clickModifier;
            // A click adds a hand hover cursor and a tap handler; the handler is keyed on
            // currentOnClick, so a new action instance restarts gesture handling.
            if (currentOnClick != null) {
                composer.startReplaceGroup(-1194219517);
                PointerIcons.INSTANCE.getClass();
                Modifier handModifier = BitmapLoader.pointerHoverIcon(currentModifier, Closeables.HAND);
                // Only an onClick change invalidates the cached TapGestureHandler.
                int invalid = (dirty3 & 0xe000) == 16384 ? 1 : 0;
                Object cached = composer.rememberedValue();
                if (invalid != 0 || cached == empty) {
                    cached = new TapGestureHandler(currentOnClick, 2);
                    composer.updateRememberedValue(cached);
                }
                clickModifier = PointerInputs.pointerInput(handModifier, currentOnClick, (PointerInputEventHandler) cached);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1346955085);
                composer.end(false);
                clickModifier = currentModifier;
            }
            // Semantics come before the click handling, so both apply to the same node.
            Modifier extraModifier = semanticsModifier.then(clickModifier);
            boolean labelBlank = StringUtils.isBlank(label);
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            // A blank label selects the round badge; any other label selects the pill.
            if (labelBlank) {
                // Icon only, inside a round gradient badge
                composer.startReplaceGroup(-1194011507);
                // The badge is a fixed 72-unit circle, and extraModifier is appended after the
                // background so it covers the whole badge.
                Modifier boxModifier = createGradientBackground(Objects2.size(currentModifier, 72.0F), DpFactory.CIRCLE, colors, theme).then(extraModifier);
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(center, false);
                long keyHash = composer.compoundKeyHash;
                // Folds the 64-bit compound key hash into an int by XORing its halves; for
                // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                PersistentMap locals = composer.currentLocalMap();
                Modifier materialized = Closeables.materializeModifier(composer, boxModifier);
                InitializerCache.INSTANCE.getClass();
                composer.startReusableNode();
                // While inserting, a new layout node is created; on recomposition the existing
                // node in this slot is reused, and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, measurePolicy);
                ComposerNodeUtils.set(setLocals, composer, locals);
                SwipeableKt.setKeyHash(hash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, materialized);
                // The low three bits of dirty3 pass icon's change state through to glyph, so glyph
                // can skip when icon is unchanged.
                MusicSourceUi.glyph(icon, Objects2.size(currentModifier, 28.0F), colors.accent, composer, dirty3 & 0xe | 0x30);
                // end(true) closes the node opened by startReusableNode, and end(false) then
                // closes the replace group.
                composer.end(true);
                composer.end(false);
            } else {
                // Pill with a small icon badge followed by the label
                composer.startReplaceGroup(-1193685170);
                // percent(50) rounds the corners fully, giving a pill whatever the height.
                Modifier cardModifier = createGradientBackground(currentModifier, DpFactory.percent(50), colors, theme);
                long accent = colors.accent;
                // Padding is applied after the background and the click modifiers, so the surface
                // and the tap area include the padding while the row content is inset.
                Modifier paddedModifier = Paddings.padding(cardModifier.then(extraModifier), 10.0F, 8.0F, 20.0F, 8.0F);
                VerticalAlignment centerVertically = MediaHelper.CENTER_VERTICALLY;
                // The row centres its children vertically and puts 10 units between the icon badge
                // and the label.
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F, new Logger3(5)), centerVertically, composer, 54);
                long keyHash = composer.compoundKeyHash;
                int hash = (int) (keyHash ^ keyHash >>> 32);
                PersistentMap locals = composer.currentLocalMap();
                Modifier materialized = Closeables.materializeModifier(composer, paddedModifier);
                InitializerCache.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, rowPolicy);
                ComposerNodeUtils.set(setLocals, composer, locals);
                SwipeableKt.setKeyHash(hash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, materialized);
                Modifier iconSize = Objects2.size(currentModifier, 30.0F);
                RoundedShape circle = DpFactory.CIRCLE;
                // The inner badge is a 30-unit circle filled with 12% of the accent colour and
                // edged with a 1.2-unit border at 58% of the accent colour.
                Modifier iconBackground = BitmapLoader.border(AnimateKt.background(ClipKt.clip(iconSize, circle), Color2.copyWithAlpha(0.12F, accent), ColorMath.RECTANGLE), 1.2F, Color2.copyWithAlpha(0.58F, accent), circle);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                long keyHash2 = composer.compoundKeyHash;
                int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                PersistentMap locals2 = composer.currentLocalMap();
                Modifier materialized2 = Closeables.materializeModifier(composer, iconBackground);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, boxPolicy);
                ComposerNodeUtils.set(setLocals, composer, locals2);
                SwipeableKt.setKeyHash(hash2, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, materialized2);
                MusicSourceUi.glyph(icon, Objects2.size(currentModifier, 14.0F), colors.accent, composer, dirty3 & 0xe | 0x30);
                // Closes the inner badge box before the text is emitted, so the text becomes the
                // next child of the row and not of the badge.
                composer.end(true);
                // Shifting dirty3 right by 3 moves label's slot bits from 0x70 into text's
                // first-argument slot at 0xe.
                TextKit.text(label, null, Color2.copyWithAlpha(0.94F, colors.content), TextUnits.sp(14), ColorRef.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        dirty3 >> 3 & 0xe | 0x30c00, 0, 131026);
                // The first end closes the row node; the second closes the replace group.
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            // On skip, the passed modifier and onClick are kept, so the restart block below
            // captures the caller's values.
            currentModifier = modifier;
            currentOnClick = givenOnClick;
        }
        FollowArtistButton scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a restart block holding the current arguments, so this scope can be re-run on
            // its own when invalidated.
            scope.updateBlock = new AbstractSharedPreferences(icon, label, currentModifier, currentDescription, currentOnClick, changed, defaults);
        }
    }

    /**
     * Builds a clipped, translucent surface from the palette: a flat fill with a solid border for
     * ColorScheme.Lite, otherwise the fill plus a white vertical sheen and a gradient border.
     */
    public static final Modifier createGradientBackground(Modifier modifier, Shape shape, PrismColors colors, ColorScheme theme) {
        long background = colors.background;
        long outline = colors.outline;
        // A background luminance above 0.5 counts as light; exactly 0.5 takes the dark branch.
        boolean isLight = ColorMath.luminance(background) > 0.5F;
        long surface = colors.background;
        long fill;
        if (isLight) {
            // Light backgrounds use a denser fill; for example, a white background gets 72% alpha
            // and a dark one gets 50%.
            fill = Color2.copyWithAlpha(0.72F, surface);
        } else {
            fill = Color2.copyWithAlpha(0.5F, surface);
        }
        // Lite gets no gradients: the border is the outline at 58% on light backgrounds, or white
        // at 16% on dark ones.
        if (theme == ColorScheme.Lite) {
            long borderColor = isLight ? Color2.copyWithAlpha(0.58F, outline) : Color2.copyWithAlpha(0.16F, Color2.WHITE);
            // Clipping comes before the background so the fill follows the shape and does not
            // spill past it.
            return BitmapLoader.border(AnimateKt.background(ClipKt.clip(modifier, shape), fill, shape), 1.0F, borderColor, shape);
        }
        List sheenColors;
        if (isLight) {
            long top = Color2.copyWithAlpha(0.4F, Color2.WHITE);
            Color2 topColor = new Color2(top);
            long bottom = Color2.TRANSPARENT;
            sheenColors = CollectionFactory.asListOrEmpty(new Color2[]{topColor, new Color2(bottom)});
        } else {
            long top = Color2.copyWithAlpha(0.1F, Color2.WHITE);
            Color2 topColor = new Color2(top);
            long bottom = Color2.TRANSPARENT;
            sheenColors = CollectionFactory.asListOrEmpty(new Color2[]{topColor, new Color2(bottom)});
        }
        // The sheen fades from translucent white at the top to transparent at the bottom, and is
        // stronger on light backgrounds (0.4) than on dark ones (0.1).
        GradientBrush sheen = Brush.verticalGradient(sheenColors, 0.0F, 0.0F, 14);
        List borderColors;
        if (isLight) {
            long top = Color2.copyWithAlpha(0.7F, Color2.WHITE);
            Color2 topColor = new Color2(top);
            long bottom = Color2.copyWithAlpha(0.42F, outline);
            borderColors = CollectionFactory.asListOrEmpty(new Color2[]{topColor, new Color2(bottom)});
        } else {
            long white = Color2.WHITE;
            long top = Color2.copyWithAlpha(0.2F, white);
            Color2 topColor = new Color2(top);
            long bottom = Color2.copyWithAlpha(0.08F, white);
            borderColors = CollectionFactory.asListOrEmpty(new Color2[]{topColor, new Color2(bottom)});
        }
        // The border gradient runs from bright white at the top to a dimmer colour at the bottom:
        // the outline on light backgrounds, faint white on dark ones.
        GradientBrush borderBrush = Brush.verticalGradient(borderColors, 0.0F, 0.0F, 14);
        // The sheen is painted over the flat fill, and the 1-unit gradient border is added last so
        // it is drawn over both.
        return AnimateKt.backgroundGradient(AnimateKt.background(ClipKt.clip(modifier, shape), fill, shape), sheen, shape, 4).then(new BorderElement(1.0F, borderBrush, shape));
    }

    /**
     * Shows a single glyph in a clickable circle, with description exposed as the click label,
     * sized 42 or 36 units depending on the largeButtons display preference.
     */
    public static final void ColoredIconTitle(String title, String description, long color, Action onClick, Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(-1251008457);
        // Only color (bits 0x80 and 0x100) and onClick (bits 0x400 and 0x800) are compared here;
        // the slots for title and description come only from what the caller passed in changed.
        int dirty = changed | (composer.changedLong(color) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // Skips only when the masked bits equal 0x492, which needs the caller to have marked title
        // and description "same" and to have found color and onClick unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Wrapping onClick in an updated state lets the remembered blocks below be kept across
            // new lambda instances while still invoking the latest action.
            MutableState onClickState = StateUtils.rememberUpdatedState(onClick, composer);
            Object cachedSource = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.EMPTY;
            LoadDispatcher interactionSource = (LoadDispatcher) (cachedSource == empty ? SwipeableKt.rememberInteractionSource(composer) : cachedSource);
            float size = ((DisplayPrefs) composer.consume(DisplayPrefsLocal.LOCAL)).largeButtons ? 42.0F : 36.0F;
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Modifier clipped = ClipKt.clip(Objects2.size(companion, size), DpFactory.CIRCLE);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new DelayRequest(16);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = MusicSourceUi.withSemantics(clipped, (ValueCallback) semanticsBlock);
            PointerIcons.INSTANCE.getClass();
            Modifier hand = BitmapLoader.pointerHoverIcon(withSemantics, Closeables.HAND);
            // onClickState is the same remembered object from one composition to the next, so the
            // label block is normally built once.
            boolean stateChanged = composer.changed(onClickState);
            Object labelBlock = composer.rememberedValue();
            if (stateChanged || labelBlock == empty) {
                labelBlock = new ClickLabelSemantics(0, onClickState, description);
                composer.updateRememberedValue(labelBlock);
            }
            Modifier labelled = SemanticsModifierKt.semantics(hand, false, (ValueCallback) labelBlock);
            boolean stateChanged2 = composer.changed(onClickState);
            Object clickBlock = composer.rememberedValue();
            if (stateChanged2 || clickBlock == empty) {
                clickBlock = new ActionRunner(onClickState, 14);
                composer.updateRememberedValue(clickBlock);
            }
            // The clickable uses the shared interaction source and calls whichever action
            // onClickState holds when the click happens.
            Modifier clickable = ComposeUtils2.clickable(labelled, null, interactionSource, (Action) clickBlock, composer, 384, 1);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(MediaHelper.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentLocalMap();
            Modifier materialized = Closeables.materializeModifier(composer, clickable);
            InitializerCache.INSTANCE.getClass();
            composer.startReusableNode();
            // Creates the box node on first insertion and reuses it on later compositions.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerNodeUtils.set(MediaHelper.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposerNodeUtils.set(MediaHelper.SET_KEY_HASH, composer, hashValue);
            ComposerNodeUtils.applyKeyHash(composer);
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, materialized);
            // 0x36 marks the first two glyph arguments as static, and the color's slot bits
            // (0x380) are passed through in place because color is glyph's third argument as well.
            MusicSourceUi.glyph(title, Objects2.size(companion, 18.0F), color, composer, 0x36 | dirty & 0x380);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        FollowArtistButton scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the composable with the same title, description, color,
            // onClick and changed bits.
            scope.updateBlock = new ToggleAction(title, description, color, onClick, changed);
        }
    }

    /**
     * Returns an x/y Dp offset that follows the oledShiftOffsets entry chosen by a remembered
     * counter while enabled is true, or (0, 0) when it is false, moving there over 3000 ms when
     * animate is true and at once otherwise.
     */
    public static final InputMethodState rememberOledShift(boolean enabled, boolean animate, Composer composer, int changed) {
        Object cachedCounter = composer.rememberedValue();
        int duration = 0;
        EmptyMarker empty = SlotMarkers.EMPTY;
        if (cachedCounter == empty) {
            // The counter is created once per call site and survives recomposition; the ticker
            // effect below receives it.
            cachedCounter = new AttemptCounter(0);
            composer.updateRememberedValue(cachedCounter);
        }
        AttemptCounter counter = (AttemptCounter) cachedCounter;
        Boolean enabledKey = enabled;
        // The caller's bits for enabled decide: 4 ("changed") forces a rebuild, 2 or 6 keep the
        // cache, and only uncertain bits fall back to comparing the value; for example, changed =
        // 2 gives (2 ^ 6) = 4, which is not above 4, so nothing is compared and nothing is
        // rebuilt.
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changedBoolean(enabled) || (changed & 6) == 4 ? 1 : 0;
        Object cachedEffect = composer.rememberedValue();
        if (invalid != 0 || cachedEffect == empty) {
            cachedEffect = new OledShiftTicker(enabled, counter, null, 3);
            composer.updateRememberedValue(cachedEffect);
        }
        // The effect is launched with enabled as its key, so toggling enabled cancels the running
        // ticker and starts a new one.
        Effects.launched((SuspendBlock) cachedEffect, composer, enabledKey);
        InputMethodState target;
        if (enabled) {
            // counter.getIndex() must be a valid position in oledShiftOffsets; List.get throws for
            // any index outside it.
            target = (InputMethodState) DisplayComponents.oledShiftOffsets.get(counter.getIndex());
        } else {
            Dp zeroX = new Dp(0.0F);
            Dp zeroY = new Dp(0.0F);
            target = new InputMethodState(zeroX, zeroY);
        }
        if (animate) {
            // A zero duration makes each animation jump straight to its target.
            duration = 3000;
        }
        float targetX = ((Dp) target.x).value;
        CubicEasing easing = Easings.STANDARD;
        // x and y are animated separately with the same tween and easing, so they move in step.
        AnimState animatedX = AnimateAsState.animateDp(targetX, AnimateKt.tween(duration, 2, easing), "oled shift x", composer);
        AnimState animatedY = AnimateAsState.animateDp(((Dp) target.y).value, AnimateKt.tween(duration, 2, easing), "oled shift y", composer);
        float x = ((Dp) animatedX.getValue()).value;
        Dp offsetX = new Dp(x);
        float y = ((Dp) animatedY.getValue()).value;
        Dp offsetY = new Dp(y);
        // Reads the current animated values and wraps them in a new InputMethodState on every
        // call.
        return new InputMethodState(offsetX, offsetY);
    }

    /**
     * Draws title as 18sp text in a rounded box at least 40 or 34 units square, with merged
     * semantics built from description and clickEnabled; when clickEnabled is true the box takes
     * clicks, and otherwise a default pointer handler keyed on offset is installed.
     */
    public static final void ShiftedCard(String title, String description, long color, boolean clickEnabled, InputMethodState offset, Action onClick, Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(591585562);
        // Each parameter from description to onClick has its own slot, at 0x30, 0x180, 0xc00,
        // 0x7000 and 0x38000; title is not compared and relies on the caller's bits in changed.
        int dirty = changed | (composer.changed(description) ? 32 : 16) | (composer.changedLong(color) ? 256 : 128) | (composer.changedBoolean(clickEnabled) ? 2048 : 1024)
                | (composer.changedInstance(offset) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        // Skips only when the masked bits equal 0x12492, meaning title came in marked "same" and
        // every compared argument was found unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            MutableState onClickState = StateUtils.rememberUpdatedState(onClick, composer);
            Object cachedSource = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.EMPTY;
            LoadDispatcher interactionSource = (LoadDispatcher) (cachedSource == empty ? SwipeableKt.rememberInteractionSource(composer) : cachedSource);
            float size;
            if (((DisplayPrefs) composer.consume(DisplayPrefsLocal.LOCAL)).largeButtons) {
                size = 40.0F;
            } else {
                size = 34.0F;
            }
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // sizeIn sets only the minimum width and height; the NaN maxima leave the box free to
            // grow to fit longer text.
            Modifier clipped = ClipKt.clip(Objects2.sizeIn(companion, size, size, Float.NaN, Float.NaN), DpFactory.rounded(8.0F));
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new DelayRequest(12);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = MusicSourceUi.withSemantics(clipped, (ValueCallback) semanticsBlock);
            // The semantics block is rebuilt when clickEnabled changed (2048), description changed
            // (32), or the onClickState instance changed.
            boolean invalid = (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32 | composer.changed(onClickState);
            Object labelBlock = composer.rememberedValue();
            if (invalid || labelBlock == empty) {
                labelBlock = new ShiftedCardSemantics(description, clickEnabled, onClickState, 5);
                composer.updateRememberedValue(labelBlock);
            }
            // Passing true merges the semantics of the children into this node, so the text and
            // the label are read as one element.
            Modifier labelled = SemanticsModifierKt.semantics(withSemantics, true, (ValueCallback) labelBlock);
            Modifier clickModifier;
            if (clickEnabled) {
                composer.startReplaceGroup(1675470474);
                PointerIcons.INSTANCE.getClass();
                Modifier hand = BitmapLoader.pointerHoverIcon(companion, Closeables.HAND);
                boolean stateChanged = composer.changed(onClickState);
                Object clickBlock = composer.rememberedValue();
                if (stateChanged || clickBlock == empty) {
                    clickBlock = new ActionRunner(onClickState, 7);
                    composer.updateRememberedValue(clickBlock);
                }
                // Shifting dirty right by 9 moves offset's slot bits (0xe000) into bits 0x70,
                // clickable's second-argument slot, where offset is passed.
                clickModifier = ComposeUtils2.clickable(hand, offset, interactionSource, (Action) clickBlock, composer, dirty >> 9 & 0x70 | 0x180, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1675661868);
                Object handler = composer.rememberedValue();
                if (handler == empty) {
                    // The default handler is remembered once; with offset as the key, the pointer
                    // input restarts whenever offset changes.
                    handler = PointerHandlers.DEFAULT;
                    composer.updateRememberedValue(handler);
                }
                clickModifier = PointerInputs.pointerInput(companion, offset, (PointerInputEventHandler) handler);
                composer.end(false);
            }
            // The semantics come first and the click or pointer modifier is appended after them on
            // the same node.
            Modifier combined = labelled.then(clickModifier);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(MediaHelper.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentLocalMap();
            Modifier materialized = Closeables.materializeModifier(composer, combined);
            InitializerCache.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerNodeUtils.set(MediaHelper.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposerNodeUtils.set(MediaHelper.SET_KEY_HASH, composer, hashValue);
            ComposerNodeUtils.applyKeyHash(composer);
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, materialized);
            // 0xc06 marks the fixed arguments as static, and the color's slot bits (0x380) pass
            // through unchanged as text's third argument.
            TextKit.text(title, null, color, TextUnits.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0xc06 | dirty & 0x380, 0,
                    131058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        FollowArtistButton scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures every argument so the restart scope can re-run the card with identical
            // inputs.
            scope.updateBlock = new ShiftedCardRestart(title, description, color, clickEnabled, offset, onClick, changed);
        }
    }

    /**
     * Creates a DataSource seeded from playAtTime while playing, or from onIntervalMinutesChange
     * otherwise, and keeps a ChartFrameCollector effect running against it, tied to the current
     * lifecycle and period.
     */
    public static final DataSource rememberLifecycleState(String key, Action onIntervalMinutesChange, boolean playing, Action playAtTime, long period, Composer composer, int changed) {
        onIntervalMinutesChange.getClass();
        playAtTime.getClass();
        // Both callbacks are wrapped in updated states, so the collector calls the latest actions
        // without being rebuilt whenever a caller passes a new lambda.
        MutableState intervalState = StateUtils.rememberUpdatedState(onIntervalMinutesChange, composer);
        MutableState playAtTimeState = StateUtils.rememberUpdatedState(playAtTime, composer);
        LifecycleOwner2 lifecycle = ((LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
        // Uses the same caller-bits rule as in rememberOledShift, applied to key's slot at 0xe.
        int keyChanged = (changed & 0xe ^ 6) > 4 && composer.changed(key) || (changed & 6) == 4 ? 1 : 0;
        Object cached = composer.rememberedValue();
        EmptyMarker empty = SlotMarkers.EMPTY;
        if (keyChanged != 0 || cached == empty) {
            // Each callback's result must be a Number; a different type fails the cast, and a null
            // result fails when unboxed.
            long initial = ((Number) (playing ? playAtTime.invoke() : onIntervalMinutesChange.invoke())).longValue();
            // Only a key change reseeds the DataSource; changing playing or period alone keeps the
            // existing instance and its value.
            cached = new DataSource(initial);
            composer.updateRememberedValue(cached);
        }
        DataSource dataSource = (DataSource) cached;
        // The effect's keys are key, playing, lifecycle and period; a change in any of them
        // cancels the running collector and launches a new one.
        Object[] keys = {key, playing, lifecycle, period};
        // playing's slot is at 0x380 and period's at 0xe000, each compared only when the caller's
        // bits are uncertain; for example, changed & 0x380 == 0x100 marks playing as changed
        // without any comparison.
        boolean invalid = composer.changedInstance(lifecycle) | ((changed & 0x380 ^ 0x180) > 256 && composer.changedBoolean(playing) || (changed & 0x180) == 256) | composer.changed(dataSource) | composer.changed(playAtTimeState)
                | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changedLong(period) || (changed & 0x6000) == 16384) | composer.changed(intervalState);
        Object cachedEffect = composer.rememberedValue();
        if (invalid || cachedEffect == empty) {
            // The collector is built with the lifecycle, playing, the DataSource, period and both
            // updated states.
            ChartFrameCollector collector = new ChartFrameCollector(lifecycle, playing, dataSource, period, playAtTimeState, intervalState, null);
            composer.updateRememberedValue(collector);
            cachedEffect = collector;
        }
        Effects.launchedWithKeys(keys, (SuspendBlock) cachedEffect, composer);
        // The same DataSource instance is returned on every call until key changes.
        return dataSource;
    }
}
