/*
 * Draws three composable widgets on a composer, a progress bar, a dots button and a play/pause
 * button, and provides pure helpers for timing, progress fractions and size lookup. Each draw
 * method opens a restart group and folds per-argument change bits into a dirty mask. It skips its
 * body when the mask shows nothing changed. Otherwise it reads the palette, animation and
 * performance locals and memoizes its callbacks in remembered slots. It ends by registering a
 * lambda that re-invokes the method with the same arguments. The helpers never touch the composer,
 * so they can be called from anywhere.
 */
package unnamed;
import java.util.List;

/**
 * Holds only static members, so nothing here depends on an instance.
 */
public abstract class DisplayComponents {

    // Size labels offered to the user, matched in sizeSpecFor.
    public static final List SIZE_LABELS = CollectionsHelper.listOf(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});

    public static final PolicyFlag contentTextStyle;

    /**
     * The bar is built in a fixed order: the start state, then the progress state, then the
     * graphics layer, the drawBehind glow, the semantics and finally the canvas painter. Each step
     * reads its remembered slot in that order, and the order must stay the same on every run for
     * slots to line up.
     */
    public static final void drawProgressBar(TimeGap timeGap, ReadOnlyState readOnlyState, int textSize, int lineSize, boolean emphasized, ComposerImpl composer, int changedFlags) {
        EqualityPolicy structuralPolicy = EqualityPolicy.STRUCTURAL;
        composer.startRestartGroup(-1925416099);
        // Each argument gets its own bit field: the higher value means changed and the lower means
        // unchanged. For example, timeGap contributes 4 when it changed and 2 when it did not, and
        // emphasized contributes 16384 or 8192.
        int dirty = changedFlags | (composer.changed(timeGap) ? 4 : 2) | (composer.changed(readOnlyState) ? 32 : 16)
                | (composer.changed(textSize) ? 256 : 128) | (composer.changed(lineSize) ? 2048 : 1024)
                | (composer.changed(emphasized) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, the value when all five arguments report unchanged. Only
        // then, and when bit 1 is clear, can the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            long primaryColor = ((PrismColors) composer.consume(AuraUi.paletteLocal)).primary;
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            Density density = (Density) composer.consume(DensityKey.localDensity);
            // The stroke is a tenth of textSize in pixels, clamped to the range 6 dp to 8 dp. At
            // density 2, textSize 50 gives 100 px × 0.1 = 10 px, which is raised to the 12 px
            // lower bound.
            float stroke = MathUtils.coerceIn(density.spToPx(TextUnits.sp(textSize)) * 0.1F, density.dpToPx(6.0F), density.dpToPx(8.0F));
            float glowStroke = 3.0F * stroke;
            // The height is a base of 20 dp when emphasized or 12 dp otherwise, plus lineSize
            // converted from sp to dp.
            float barHeight = (emphasized ? 20.0F : 12.0F) + density.spToDp(TextUnits.sp(lineSize));
            int timeGapBits = dirty & 0xe;
            int stateBits = dirty & 0x70;
            // The start state is rebuilt only when timeGap or readOnlyState changed (field equal
            // to 4 or 32), when the animations flag changed, or when the slot is still empty.
            boolean startInvalid = stateBits == 32 | timeGapBits == 4 | composer.changed(animationsEnabled);
            Object startSlot = composer.rememberedValue();
            SlotMarker empty = ComposeSlots.EMPTY;
            if (startInvalid || startSlot == empty) {
                startSlot = AnimateKt.derivedState(new DeferredAction(animationsEnabled, timeGap, readOnlyState, 3), structuralPolicy);
                composer.updateRememberedValue(startSlot);
            }
            ReadOnlyState startState = (ReadOnlyState) startSlot;
            // The progress state depends on startState, so a rebuilt start state also forces a
            // rebuilt progress state.
            boolean progressInvalid = composer.changed(startState) | timeGapBits == 4 | stateBits == 32 | composer.changed(animationsEnabled);
            Object progressSlot = composer.rememberedValue();
            if (progressInvalid || progressSlot == empty) {
                progressSlot = AnimateKt.derivedState(new ProgressStateCalc(animationsEnabled, readOnlyState, timeGap, startState), structuralPolicy);
                composer.updateRememberedValue(progressSlot);
            }
            ReadOnlyState progressState = (ReadOnlyState) progressSlot;
            Modifier fullWidth = ModifierUtils.fillMaxWidth(ModifierFactory.INSTANCE, 1.0F);
            boolean layerInvalid = composer.changed(progressState);
            Object layerSlot = composer.rememberedValue();
            if (layerInvalid || layerSlot == empty) {
                layerSlot = new GlowColorsProvider(5, progressState);
                composer.updateRememberedValue(layerSlot);
            }
            Modifier layered = UiBuilders.graphicsLayer(fullWidth, (LayerBlock) layerSlot);
            boolean drawChanged = composer.changed(animationsEnabled) | composer.changed(progressState) | composer.changed(startState)
                    | timeGapBits == 4 | stateBits == 32;
            int emphasizedBits = dirty & 0xe000;
            // Emphasis and the two stroke widths are captured by the draw callback, so a change in
            // any of them invalidates it as well.
            boolean drawInvalid = emphasizedBits == 16384 | drawChanged | composer.changed(stroke) | composer.changed(glowStroke);
            Object drawSlot = composer.rememberedValue();
            boolean animated = animationsEnabled;
            float glow = glowStroke;
            if (drawInvalid || drawSlot == empty) {
                drawSlot = new ProgressGlowDraw(animated, progressState, startState, timeGap, readOnlyState, emphasized, stroke, glow);
                composer.updateRememberedValue(drawSlot);
            }
            Modifier sized = ModifierUtils.height(FocusHelper.drawBehind(layered, (ValueCallback) drawSlot), barHeight);
            // The semantics callback captures only timeGap, so it is recreated only when timeGap
            // changes.
            boolean semanticsInvalid = timeGapBits == 4;
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsInvalid || semanticsSlot == empty) {
                semanticsSlot = new FavoriteRequest(12, timeGap);
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier withSemantics = SemanticsModifiers.semantics(sized, false, (ValueCallback) semanticsSlot);
            boolean emphasizedChanged = emphasizedBits == 16384;
            // The painter captures every visual input, including the primary palette color, so any
            // change among them rebuilds it.
            boolean painterInvalid = composer.changed(glow) | emphasizedChanged | composer.changed(stroke) | timeGapBits == 4
                    | stateBits == 32 | composer.changed(animated) | composer.changed(primaryColor);
            Object painterSlot = composer.rememberedValue();
            if (painterInvalid || painterSlot == empty) {
                ProgressBarPainter painter = new ProgressBarPainter(emphasized, glow, stroke, timeGap, readOnlyState, animated, primaryColor);
                composer.updateRememberedValue(painter);
                painterSlot = painter;
            }
            UiPrimitives.canvas(withSemantics, (ValueCallback) painterSlot, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope exists, it stores a lambda holding the original arguments so that
        // recomposition can call this method again with them.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressLambda(timeGap, readOnlyState, textSize, lineSize, emphasized, changedFlags);
        }
    }

    // Start of the highlight window, moved further back when emphasized.
    public static final long computeStartTime(TimeGap timeGap, boolean emphasized) {
        long time = timeGap.timeMs;
        long lead = emphasized ? 500L : 200L;
        return time - lead - (emphasized ? 350L : 0L);
    }

    /**
     * Builds a circular dots button. Its focus level animates from the focus flag and the
     * interaction tracker, drives the border, fill and dot color, and makes the button pressable
     * only when interactive.
     */
    public static final void drawDotsIndicator(float size, int changedFlags, Action onClick, ComposerImpl composer, Modifier modifier, boolean interactive) {
        composer.startRestartGroup(1784809680);
        // 0xc80 permanently sets bits 128, 1024 and 2048, so only the modifier bits (16 or 32)
        // vary with this call's arguments.
        int dirty = changedFlags | (composer.changed(modifier) ? 32 : 16) | 0xc80;
        // 1170 is 2+16+128+1024. Skipping needs bit 2 from changedFlags and an unchanged modifier,
        // since bits 128 and 1024 are always set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // The caller's size and interactive are kept only when bit 1 of changedFlags is set
            // and the defaults are still valid. Otherwise size becomes 48 or 44 based on the
            // device profile, and interactive becomes true.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                size = ((DeviceProfile) composer.consume(DeviceProfileKey.localProfile)).isLarge ? 48.0F : 44.0F;
                interactive = true;
            }
            composer.endDefaults();
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            PerformanceMode mode = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            Object focusFlagSlot = composer.rememberedValue();
            SlotMarker empty = ComposeSlots.EMPTY;
            if (focusFlagSlot == empty) {
                focusFlagSlot = AnimateKt.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(focusFlagSlot);
            }
            MutableFlagState focusFlag = (MutableFlagState) focusFlagSlot;
            Object interactionsSlot = composer.rememberedValue();
            InteractionTracker interactions = (InteractionTracker) (interactionsSlot == empty ? ComposeHelpers.rememberInteractions(composer) : interactionsSlot);
            ReadOnlyState interactionActive = FocusHelper.collectIsFocused(interactions, composer);
            // The focus target is 1 when the focus flag is set, 0.45 when the tracker alone
            // reports focus, and 0 when not interactive.
            float focusTarget = 0.0F;
            if (interactive) {
                if ((Boolean) focusFlag.getValue()) {
                    focusTarget = 1.0F;
                } else if ((Boolean) interactionActive.getValue()) {
                    focusTarget = 0.45F;
                }
            }
            ReadOnlyState focus = FloatAnimator.animateAsState(focusTarget,
                    UiBuilders.tween(mode != PerformanceMode.Lite && animationsEnabled ? 150 : 0, 2, Easings.DEFAULT), "dots focus", composer);
            Object scaleSlot = composer.rememberedValue();
            if (scaleSlot == empty) {
                scaleSlot = ComposeKit.animatable(1.0F);
                composer.updateRememberedValue(scaleSlot);
            }
            FloatAnimatable scale = (FloatAnimatable) scaleSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            LaunchScope scope = (LaunchScope) scopeSlot;
            long background = colors.background;
            long accent = colors.accent;
            // On light backgrounds (luminance above 0.5) the idle border alpha is 0.3; on dark
            // backgrounds it is 0.15.
            float baseAlpha = UiPrimitives.luminance(background) > 0.5F ? 0.3F : 0.15F;
            Modifier sized = ModifierUtils.size(modifier, size);
            ModifierFactory base = ModifierFactory.INSTANCE;
            Modifier semantics;
            // Each branch opens its own replace group with a distinct key, so the slots remembered
            // in one branch are not matched against the other when interactive flips.
            if (!interactive) {
                composer.startReplaceGroup(1510185204);
                Object clearSlot = composer.rememberedValue();
                if (clearSlot == empty) {
                    clearSlot = new DispatchFunction(7);
                    composer.updateRememberedValue(clearSlot);
                }
                semantics = SemanticsKit.clearSemantics(base, (ValueCallback) clearSlot);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1510186520);
                composer.end(false);
                semantics = base;
            }
            Modifier combined = sized.then(semantics);
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusFlagUpdater(focusFlag, 20);
                composer.updateRememberedValue(focusSlot);
            }
            Modifier focusTracked = AnimationKit.onFocusChanged(combined, (ValueCallback) focusSlot);
            boolean scaleInvalid = composer.changed(mode.ordinal()) | composer.changed(animationsEnabled) | composer.changed(focus)
                    | composer.changedInstance(scale);
            Object scaleDrawSlot = composer.rememberedValue();
            if (scaleInvalid || scaleDrawSlot == empty) {
                scaleDrawSlot = new ScaledDraw(mode, animationsEnabled, scale, focus, 3);
                composer.updateRememberedValue(scaleDrawSlot);
            }
            Modifier scaled = FocusHelper.drawBehind(focusTracked, (ValueCallback) scaleDrawSlot);
            RoundShape circle = Shapes.CIRCLE;
            // With focus f, the fill alpha is f × 0.16, the border width is f + 1, and the border
            // alpha is f × (1 − base) + base. For example, base 0.3 and f 0.45 give a border alpha
            // of 0.615 and a width of 1.45.
            Modifier bordered = BorderKit.border(UiBuilders.background(ComposeKit.clip(scaled, circle),
                            ColorMath.withAlpha(((Number) focus.getValue()).floatValue() * 0.16F, accent), UiPrimitives.rectShape),
                    ((Number) focus.getValue()).floatValue() + 1.0F,
                    ColorMath.withAlpha(((Number) focus.getValue()).floatValue() * (1.0F - baseAlpha) + baseAlpha, accent), circle);
            Modifier interaction;
            if (interactive) {
                composer.startReplaceGroup(-428289005);
                Modifier focusableModifier = Focusables.focusable(base, interactions);
                Object semanticsSlot = composer.rememberedValue();
                if (semanticsSlot == empty) {
                    semanticsSlot = new DispatchFunction(8);
                    composer.updateRememberedValue(semanticsSlot);
                }
                Modifier described = SemanticsModifiers.semantics(focusableModifier, false, (ValueCallback) semanticsSlot);
                // The click action captures the scope and the scale animatable, so a new instance
                // of either, or a change in mode or the animations flag, rebuilds it.
                boolean clickInvalid = composer.changed(animationsEnabled) | composer.changed(mode.ordinal()) | composer.changedInstance(scope)
                        | composer.changedInstance(scale);
                Object clickSlot = composer.rememberedValue();
                if (clickInvalid || clickSlot == empty) {
                    ClickAction clickAction = new ClickAction(animationsEnabled, mode, scope, onClick, scale, 5);
                    composer.updateRememberedValue(clickAction);
                    clickSlot = clickAction;
                }
                interaction = Gestures.pressable(described, (Action) clickSlot, null, null, false, composer, 0, 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-427697463);
                Object clearSlot = composer.rememberedValue();
                if (clearSlot == empty) {
                    clearSlot = new DispatchFunction(9);
                    composer.updateRememberedValue(clearSlot);
                }
                ValueCallback clearProperties = (ValueCallback) clearSlot;
                SemanticsElement element = new SemanticsElement(clearProperties);
                composer.end(false);
                interaction = element;
            }
            Modifier content = bordered.then(interaction);
            LayoutPolicy policy = BoxPolicies.forAlignment(LayoutConstants.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            // This folds the 64-bit compound key into an int by XORing its high and low halves.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalScope locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeKit.materialize(composer, content);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused. Its measure policy, locals, key hash and modifier are then set in that
            // order.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, hashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // The dot color moves from muted toward accent as focus rises from 0 to 1.
            long dotColor = UiPrimitives.lerpColor(colors.muted, accent, ((Number) focus.getValue()).floatValue());
            Modifier dotsArea = ModifierUtils.size(base, 18.0F);
            boolean dotsInvalid = composer.changed(dotColor);
            Object dotsSlot = composer.rememberedValue();
            if (dotsInvalid || dotsSlot == empty) {
                dotsSlot = new LambdaHolder(dotColor, 4);
                composer.updateRememberedValue(dotsSlot);
            }
            UiPrimitives.canvas(dotsArea, (ValueCallback) dotsSlot, composer, 6);
            // Closes the layout node started by startReusableNode, after the dots canvas has been
            // emitted inside it.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restart = composer.endRestartGroup();
        if (restart != null) {
            // The restart lambda captures size and interactive after the defaults step, together
            // with the original changedFlags.
            restart.block = new SizeLambda(onClick, modifier, size, interactive, changedFlags);
        }
    }

    /**
     * The String hash codes first narrow the label to a branch, and equals then confirms it,
     * because different strings can share a hash. A null label fails at hashCode.
     */
    public static final SizeSpec sizeSpecFor(String label, boolean large) {
        int hashCode = label.hashCode();
        if (hashCode == 22823) {
            if (label.equals("\u5927")) {
                if (large) {
                    return new SizeSpec(68, 84, 22);
                }
                return new SizeSpec(46, 60, 17);
            }
        } else if (hashCode == 23567) {
            if (label.equals("\u5c0f")) {
                if (large) {
                    return new SizeSpec(38, 48, 15);
                }
                return new SizeSpec(28, 37, 12);
            }
        } else if (hashCode == 931278 && label.equals("\u7279\u5927")) {
            if (large) {
                return new SizeSpec(80, 98, 24);
            }
            return new SizeSpec(54, 70, 19);
        }

        // The second label and any unrecognized label fall through to this default, which also has
        // a large and a normal variant.
        if (large) {
            return new SizeSpec(54, 68, 19);
        }
        return new SizeSpec(38, 52, 15);
    }

    /**
     * Builds a 58 dp play/pause button with an inner 52 dp circle. Focus animates its border and
     * icon colors, a breathing glow runs while it is focused and playing, and the icon crossfades
     * on the playing flag.
     */
    public static final void drawPlayIndicator(boolean playing, Action onClick, Modifier modifier, Action onFocused, ComposerImpl composer, int changedFlags) {
        composer.startRestartGroup(-1423781711);
        int dirty = changedFlags | (composer.changed(playing) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onFocused) ? 2048 : 1024);
        // 1170 is 2+16+128+1024, the value when all four arguments report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            PerformanceMode mode = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            Object focusFlagSlot = composer.rememberedValue();
            SlotMarker empty = ComposeSlots.EMPTY;
            if (focusFlagSlot == empty) {
                focusFlagSlot = AnimateKt.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(focusFlagSlot);
            }
            MutableFlagState focusFlag = (MutableFlagState) focusFlagSlot;
            Object interactionsSlot = composer.rememberedValue();
            InteractionTracker interactions = (InteractionTracker) (interactionsSlot == empty ? ComposeHelpers.rememberInteractions(composer) : interactionsSlot);
            ReadOnlyState interactionActive = FocusHelper.collectIsFocused(interactions, composer);
            // The focus target is 1 for the focus flag, 0.45 for focus reported only by the
            // tracker, and 0 otherwise.
            float focusTarget = ((Boolean) focusFlag.getValue()).booleanValue() ? 1.0F
                    : ((Boolean) interactionActive.getValue()).booleanValue() ? 0.45F : 0.0F;
            PerformanceMode lite = PerformanceMode.Lite;
            int focusDuration = mode != lite && animationsEnabled ? 160 : 0;
            EasingCurve easing = Easings.DEFAULT;
            ReadOnlyState focus = FloatAnimator.animateAsState(focusTarget, UiBuilders.tween(focusDuration, 2, easing), "play focus", composer);
            Object scaleSlot = composer.rememberedValue();
            if (scaleSlot == empty) {
                scaleSlot = ComposeKit.animatable(1.0F);
                composer.updateRememberedValue(scaleSlot);
            }
            FloatAnimatable scale = (FloatAnimatable) scaleSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            LaunchScope scope = (LaunchScope) scopeSlot;
            // The glow breathes only while focused and playing, outside Lite mode and with
            // animations on, cycling 0 to 1 and back over 3200 ms each way.
            boolean breathing = (Boolean) focusFlag.getValue() && playing && mode != lite && animationsEnabled;
            AnimatedFloat breath;
            // Separate replace groups keep the infinite transition's slots isolated, so the
            // breathing state can toggle without misaligning later remembered slots.
            if (breathing) {
                composer.startReplaceGroup(1217021603);
                breath = AnimationKit.animateFloat(AnimationKit.infiniteTransition("play breath", composer), 0.0F, 1.0F,
                        UiBuilders.infiniteRepeatable(UiBuilders.tween(3200, 2, easing), RepeatStyle.Reverse, 0L, 4),
                        "play breath phase", composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1217317900);
                composer.end(false);
                breath = null;
            }
            // The border width grows from 1.3 at no focus to 2.2 at full focus.
            float borderWidth = ((Number) focus.getValue()).floatValue() * 0.9F + 1.3F;
            long accent = colors.accent;
            long primary = colors.primary;
            // The border color moves from accent at 0.46 alpha toward a 28% accent-to-primary mix
            // as focus rises. The icon color moves from primary to accent.
            long borderColor = UiPrimitives.lerpColor(ColorMath.withAlpha(0.46F, accent), UiPrimitives.lerpColor(accent, primary, 0.28F),
                    ((Number) focus.getValue()).floatValue());
            long iconColor = UiPrimitives.lerpColor(primary, accent, ((Number) focus.getValue()).floatValue());
            int iconDuration;
            if (animationsEnabled && mode != lite) {
                iconDuration = 120;
            } else {
                iconDuration = 0;
            }
            Modifier sized = ModifierUtils.size(modifier, 58.0F);
            PaddingDefaults.INSTANCE.getClass();
            Modifier focusableModifier = Focusables.focusable(BorderKit.padding(sized, NodeKit.iconPadding), interactions);
            int playingBits = dirty & 0xe;
            // The semantics callback captures playing, so it is rebuilt only when playing's bits
            // equal 4.
            boolean semanticsInvalid = playingBits == 4;
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsInvalid || semanticsSlot == empty) {
                semanticsSlot = new ModifierHolder(6, playing);
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier described = SemanticsModifiers.semantics(focusableModifier, false, (ValueCallback) semanticsSlot);
            // A value of 2048 in the onFocused bit field means a new callback instance was passed.
            boolean focusCallbackInvalid = (dirty & 0x1c00) == 2048;
            Object focusSlot = composer.rememberedValue();
            if (focusCallbackInvalid || focusSlot == empty) {
                focusSlot = new FocusChangeAction(onFocused, focusFlag, 1);
                composer.updateRememberedValue(focusSlot);
            }
            Modifier focusTracked = AnimationKit.onFocusChanged(described, (ValueCallback) focusSlot);
            boolean glowInvalid = composer.changed(breath) | composer.changed(breathing) | composer.changed(focus) | composer.changed(colors);
            Object glowSlot = composer.rememberedValue();
            if (glowInvalid || glowSlot == empty) {
                glowSlot = new ZoomLambda(breath, breathing, colors, focus, 2);
                composer.updateRememberedValue(glowSlot);
            }
            Modifier glowing = NodeKit.drawWithContent(focusTracked, (ValueCallback) glowSlot);
            RoundShape circle = Shapes.CIRCLE;
            Modifier clipped = ComposeKit.clip(glowing, circle);
            // A value of 32 in the onClick bits means a new onClick instance, which the click
            // action captures.
            boolean clickInvalid = (dirty & 0x70) == 32 | (composer.changed(animationsEnabled) | composer.changed(mode.ordinal())
                    | composer.changedInstance(scope) | composer.changedInstance(scale));
            Object clickSlot = composer.rememberedValue();
            if (clickInvalid || clickSlot == empty) {
                clickSlot = new ClickAction(animationsEnabled, mode, scope, onClick, scale, 4);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier clickable = FocusHelper.clickable(clipped, false, null, null, (Action) clickSlot, 15);
            BoxAlignment center = LayoutConstants.CENTER;
            LayoutPolicy outerPolicy = BoxPolicies.forAlignment(center, false);
            long outerKeyHash = composer.compoundKeyHash;
            int outerHash = (int) (outerKeyHash ^ outerKeyHash >>> 32);
            CompositionLocalScope outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = NodeKit.materialize(composer, clickable);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, outerLocals);
            Integer outerHashValue = outerHash;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, outerHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, outerMaterialized);
            // The inner circle is drawn with the scale animatable and the focus-driven glow, then
            // bordered using the width and color computed above.
            Modifier innerArea = ModifierUtils.size(ModifierFactory.INSTANCE, 52.0F);
            boolean scaleInvalid = composer.changedInstance(scale);
            Object scaleDrawSlot = composer.rememberedValue();
            if (scaleInvalid || scaleDrawSlot == empty) {
                scaleDrawSlot = new AnimatableScale(scale, 6);
                composer.updateRememberedValue(scaleDrawSlot);
            }
            Modifier scaledInner = ComposeKit.clip(FocusHelper.drawBehind(innerArea, (ValueCallback) scaleDrawSlot), circle);
            boolean innerGlowInvalid = composer.changed(colors) | composer.changed(focus);
            Object innerGlowSlot = composer.rememberedValue();
            if (innerGlowInvalid || innerGlowSlot == empty) {
                innerGlowSlot = new PlayGlow(colors, focus, 3);
                composer.updateRememberedValue(innerGlowSlot);
            }
            Modifier innerBordered = BorderKit.border(NodeKit.drawWithContent(scaledInner, (ValueCallback) innerGlowSlot), borderWidth, borderColor, circle);
            LayoutPolicy innerPolicy = BoxPolicies.forAlignment(center, false);
            long innerKeyHash = composer.compoundKeyHash;
            int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            CompositionLocalScope innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = NodeKit.materialize(composer, innerBordered);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, innerPolicy);
            NodeUpdater.set(setLocals, composer, innerLocals);
            ComposeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, innerMaterialized);
            // Passing playing's dirty bits lets the crossfade skip when playing did not change;
            // the icon tween is 120 ms or 0 ms.
            UiPrimitives.crossfade(playing, null, UiBuilders.tween(iconDuration, 6, null), "play icon",
                    ComposeKit.composableLambda(1457211836, new IconLambda(iconColor, 1), composer), composer, playingBits | 0x6c00);
            // The first end closes the inner node and the second closes the outer one, matching
            // the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new PlayLambda(playing, onClick, modifier, onFocused, changedFlags);
        }
    }

    // Fraction of the word's time window that has elapsed at nowMs; a short lead-in
    // is added when the previous word started at most 180 ms earlier.
    public static final float computeProgressFraction(LyricWord lyricWord, Long fallbackEndMs, long nowMs, Long previousStartMs) {
        // Fails at once on a null word. The end time comes from the word's own end, then
        // fallbackEndMs, then start + 400.
        lyricWord.getClass();
        long startMs = lyricWord.startMs;
        Long wordEndMs = lyricWord.endMs;
        long endMs = wordEndMs != null ? wordEndMs : fallbackEndMs != null ? fallbackEndMs.longValue() : 400 + startMs;
        Long lead = null;
        Long gapToPrev = previousStartMs != null ? Long.valueOf(startMs - previousStartMs.longValue()) : null;
        long leadMs = 0;
        if (gapToPrev != null) {
            long gap = gapToPrev.longValue();
            // The lead is at most the gap, at most 100 ms and at most a tenth of the word's
            // duration. Example: start 1000, end 1500, previous start 900 gives a gap of 100 and a
            // lead of min(100, 50) = 50.
            if (1 <= gap && gap <= 180) {
                long remainingMs = endMs - startMs;
                // An end before the start clamps the duration to 0, which makes the lead 0.
                if (remainingMs < 0) {
                    remainingMs = 0;
                }
                long maxLeadMs = Math.min(100, remainingMs / 10);
                leadMs = Math.min(gapToPrev.longValue(), maxLeadMs);
            }
            lead = Long.valueOf(leadMs);
        }
        long windowStartMs = startMs - (lead != null ? lead.longValue() : 0L);
        long totalWindowMs = endMs - windowStartMs;
        // A minimum window of 1 ms prevents division by zero when the end equals or precedes the
        // window start.
        long windowMs = Math.max(1L, totalWindowMs);
        float elapsedMs = nowMs - windowStartMs;
        // Continuing the example, the window runs from 950 over 550 ms, so nowMs 1225 gives 275 /
        // 550 = 0.5. Times outside the window clamp to 0 or 1.
        return MathUtils.coerceIn(elapsedMs / windowMs, 0.0f, 1.0f);
    }
}
