/*
 * Draws three Compose pieces: a circular back button with a hover glow, a column of placeholder
 * bars with an optional moving gradient, and a pill-shaped song row showing cover art, a title or
 * current lyric line, an equalizer, a chevron and a progress bar. Each method follows one pattern.
 * It opens a restart group and folds each parameter's change state into dirty bit masks. It skips
 * its body when every slot reads unchanged. Otherwise it rebuilds remembered lambdas only when
 * their inputs changed, emits layout nodes, and finally stores a restart block that reruns it with
 * the same arguments. Theme colors, the motion preference, the render mode and the device profile
 * are read from composition locals, so callers must provide them in scope.
 */
package unnamed;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Iterator;
import java.util.List;

/**
 * Shared Compose UI components: back button, loading placeholder and the capsule list item.
 */
public abstract class DisplayComponents {

    /**
     * Four fixed size labels wrapped into a List through asListOrEmpty; their order is the order
     * callers see.
     */
    public static final List sizeLabels = MusicServiceUtils.asListOrEmpty(new String[]{
            "小", "标准", "大", "特大"});

    public static final List LyricSizeOptions;

    public static final PolicyFlag ContentTextStyle;

    /**
     * Circular back button whose hover animation drives a translucent fill, a thin ring and the
     * icon color. The `changed` parameter carries the caller's per-parameter change bits, three
     * bits per parameter starting at bit 1. The value 4 in `defaults` means the modifier was
     * omitted.
     */
    public static final void QuietBackButton(Action0 onClick, boolean enabled, UiModifier modifier, String contentDescription,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1685128602);
        int dirty;
        if ((changed & 6) == 0) {
            // In the first slot, 4 records "changed" and 2 records "unchanged"; if the caller
            // already wrote bits into mask 6, that decision is kept instead of asking the
            // composer.
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second slot uses the same encoding shifted three bits, so 32 means changed and 16
        // unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier actualModifier;
        // An omitted modifier is marked static (0x180) so it never forces work; the real default,
        // the base modifier, is only substituted inside the executing branch.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // OR-ing 0xc00 writes the static value into the contentDescription slot, so that argument
        // never causes a rerun.
        int flags = dirty | 0xc00;
        String label;
        // Mask 0x493 keeps bit 0 plus the low bit of each of the first four slots. It equals 1170
        // (2+16+128+1024) only when every slot reads unchanged and no forced run is asked for, and
        // in that case the composer may skip the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            ModifierFactory base = ModifierFactory.instance;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            PrismColors colors = (PrismColors) composer.consume(PrismLocals.LocalColors);
            boolean motionEnabled = (Boolean) composer.consume(PrismLocals.LocalMotionEnabled);
            RenderMode renderMode = (RenderMode) composer.consume(PrismLocals.LocalRenderMode);
            // Large-target device profiles get a 48 square button, all others 44.
            float size = ((DeviceProfile) composer.consume(DeviceProfiles.LocalDeviceProfile)).largeTargets ? 48.0F : 44.0F;
            // Holding onClick in updated state lets the remembered semantics and click lambdas
            // call the newest callback without being rebuilt for every new lambda instance.
            MutableState1 currentOnClick = StateHelpers.rememberUpdated(onClick, composer);
            Object remembered = composer.rememberedValue();
            SlotToken empty = ComposerSlots.EMPTY;
            // A hover source already present in the slot is reused; otherwise newHoverSource
            // supplies one. The same instance then feeds collectIsHovered, hoverable and
            // clickable, so hover and click feedback share state.
            HoverSource hoverSource = (HoverSource) (remembered == empty ? ComposeExtras.newHoverSource(composer) : remembered);
            ValueState hovered = HoverEffects.collectIsHovered(hoverSource, composer);
            // The target is 1 only while the button is enabled and hovered. The tween lasts 140
            // with motion on outside Lite mode, and 0 otherwise, which makes the value jump
            // straight to its target.
            ValueState hoverAmount = Animations.animateFloat(enabled && ((Boolean) hovered.getValue()).booleanValue() ? 1.0F : 0.0F,
                    StyleHelpers.tween(renderMode != RenderMode.Lite && motionEnabled ? 140 : 0, 2, Easings.STANDARD),
                    "quiet back hover", composer);
            UiModifier sized = Sizes.size(actualModifier, size);
            Object rememberedEffect = composer.rememberedValue();
            // This layout effect captures nothing, so it is created once and kept for the life of
            // the slot.
            if (rememberedEffect == empty) {
                rememberedEffect = new NoArgLambdas(13);
                composer.updateRememberedValue(rememberedEffect);
            }
            UiModifier withEffect = UiKit.layoutEffect(sized, (Callback1) rememberedEffect);
            CornerShape circle = ShapeKit.CIRCLE;
            UiModifier clipped = Clips.clip(withEffect, circle);
            // Fill and ring both use the highlight color. At hoverAmount 0.5 the fill alpha is
            // 0.06 and the ring alpha 0.19. Below 0.005 the ring is replaced by the bare base
            // modifier, so no border is drawn at rest.
            long hoverColor = colors.highlight;
            long activeColor = colors.highlight;
            // Hover tint, plus a thin ring once the hover animation is visible.
            UiModifier decorated = StyleHelpers.background(clipped,
                    ArgbColor.withAlpha(((Number) hoverAmount.getValue()).floatValue() * 0.12F, hoverColor), Painting.RECT)
                    .then(((Number) hoverAmount.getValue()).floatValue() > 0.005F
                    ? Decorations.border(base, 1.0F,
                            ArgbColor.withAlpha(((Number) hoverAmount.getValue()).floatValue() * 0.38F, activeColor), circle)
                    : base);
            UiModifier interaction;
            // Enabled and disabled branches use distinct replace-group keys, so the remembered
            // slots of one branch are never read back as the other's when `enabled` flips.
            if (enabled) {
                composer.startReplaceGroup(-2087271658);
                UiModifier hoverable = Hoverables.hoverable(base, hoverSource);
                PointerIcons.INSTANCE.getClass();
                UiModifier withPointer = Decorations.pointerIcon(hoverable, NodeKit.HAND);
                // The semantics block is rebuilt only when the updated-click state object itself
                // differs, or on first composition.
                boolean semanticsChanged = (flags & 0x1c00) == 2048 | composer.changed(currentOnClick);
                Object semanticsBlock = composer.rememberedValue();
                if (semanticsChanged || semanticsBlock == empty) {
                    semanticsBlock = new StateLambdas(currentOnClick, 26);
                    composer.updateRememberedValue(semanticsBlock);
                }
                UiModifier described = SemanticsKit.semantics(withPointer, true, (Callback1) semanticsBlock);
                // The click block likewise captures the updated-click state, so it keeps invoking
                // the latest onClick across recompositions.
                boolean clickChanged = composer.changed(currentOnClick);
                Object clickBlock = composer.rememberedValue();
                if (clickChanged || clickBlock == empty) {
                    clickBlock = new ClickLambdas(currentOnClick, 10);
                    composer.updateRememberedValue(clickBlock);
                }
                interaction = Clickables.clickable(described, null, hoverSource, (Action0) clickBlock, composer, 384, 1);
                composer.endGroup(false);
            } else {
                // A disabled button gets no hoverable, pointer icon or clickable; only a
                // remembered semantics block is attached, and it is created once.
                composer.startReplaceGroup(-2086827149);
                Object disabledBlock = composer.rememberedValue();
                if (disabledBlock == empty) {
                    disabledBlock = new NoArgLambdas(14);
                    composer.updateRememberedValue(disabledBlock);
                }
                Callback1 disabledSemantics = (Callback1) disabledBlock;
                interaction = new LambdaModifier(disabledSemantics);
                composer.endGroup(false);
            }
            UiModifier finalModifier = decorated.then(interaction);
            // The single child, the icon, is centered inside the circular box.
            BoxPolicy policy = BoxLayouts.boxPolicy(LayoutRefs.CENTER, false);
            long keyHash = composer.compositeKeyHash;
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves; for
            // example 0x0000000100000002 yields 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = NodeKit.materialize(composer, finalModifier);
            UiNodes.INSTANCE.getClass();
            // On first composition (`inserting`) a new layout node is created, otherwise the
            // existing one is reused. Policy, locals and hash are written before updateDone, and
            // the materialized modifier after it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutRefs.SET_POLICY, composer, policy);
            NodeUpdater.set(LayoutRefs.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            NodeUpdater.set(LayoutRefs.SET_HASH, composer, hashValue);
            NodeUpdater.updateDone(composer);
            NodeUpdater.set(LayoutRefs.SET_MODIFIER, composer, materialized);
            // A 20 square icon whose color moves from the secondary color at 70% alpha toward the
            // highlight color as hoverAmount goes from 0 to 1.
            UiKit.NamedIcon("back", Sizes.size(base, 20.0F),
                    Painting.lerpColor(ArgbColor.withAlpha(0.7F, colors.secondary), activeColor,
                            ((Number) hoverAmount.getValue()).floatValue()), composer, 54);
            // Closes the box node opened by startReusableNode above.
            composer.endGroup(true);
            label = "\u8fd4\u56de";
        } else {
            // Skipped run: no nodes are touched and every remembered value stays as it was.
            composer.skipToGroupEnd();
            label = contentDescription;
        }
        // A null scope means nothing read in the body can trigger a rerun. Otherwise the stored
        // block recomposes this button with the captured arguments and the caller's original
        // `changed` and `defaults`.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new QuietBackButtonRestart(onClick, enabled, actualModifier, label, changed, defaults);
        }
    }

    /**
     * Column of three rounded placeholder bars tinted with the accent color, with a gradient layer
     * over each bar while animating. The value 2 in `defaults` means `animate` was omitted, and it
     * is then read from the motion-enabled local.
     */
    public static final void LoadingDots(String description, boolean animate, UiComposer composer, int changed, int defaults) {
        NodeSetter setModifier = LayoutRefs.SET_MODIFIER;
        NodeSetter setHash = LayoutRefs.SET_HASH;
        NodeSetter setLocals = LayoutRefs.SET_LOCALS;
        NodeSetter setPolicy = LayoutRefs.SET_POLICY;
        // Throws a NullPointerException right away when description is null, before any group is
        // opened.
        description.getClass();
        composer.startRestartGroup(86450433);
        int dirtyDescription = (changed & 6) == 0 ? changed | (composer.changed(description) ? 4 : 2) : changed;
        int animateBits;
        // A defaulted `animate` is written as unchanged (16), because its real value is only known
        // inside the defaults block below.
        if ((defaults & 2) == 0 && composer.changedBoolean(animate)) {
            animateBits = 32;
        } else {
            animateBits = 16;
        }
        int dirty = dirtyDescription | animateBits;
        boolean animating;
        // Mask 0x13 keeps bit 0 and the low bits of both slots; 18 (2+16) means both read
        // unchanged, so the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // A forced run with valid defaults keeps the defaults computed earlier. Otherwise a
            // defaulted `animate` is read from LocalMotionEnabled. In both defaulted cases the
            // animate slot (0x70) is cleared to "uncertain", so later checks ask the composer.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                animate = (Boolean) composer.consume(PrismLocals.LocalMotionEnabled);
                dirty &= ~0x70;
            }
            composer.endDefaults();
            PrismColors colors = (PrismColors) composer.consume(PrismLocals.LocalColors);
            // The lifecycle is handed to the shimmer task and also serves as an effect key, so a
            // new lifecycle owner restarts the task.
            LifecycleRef lifecycle = ((LifecycleHolder) composer.consume(
                    AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
            Object rememberedShimmer = composer.rememberedValue();
            SlotToken empty = ComposerSlots.EMPTY;
            // The animator starts at 0 and stays in the slot. One instance is shared by the effect
            // task and by every bar's layer.
            if (rememberedShimmer == empty) {
                rememberedShimmer = Clips.newAnimator(0.0F);
                composer.updateRememberedValue(rememberedShimmer);
            }
            FloatAnimator shimmer = (FloatAnimator) rememberedShimmer;
            long accentKey = colors.accent;
            long accent = colors.accent;
            boolean accentChanged = composer.changedLong(accentKey);
            Object rememberedBrush = composer.rememberedValue();
            // The brush runs transparent, then accent at 16% alpha, then transparent. It is
            // rebuilt only when the accent value changes.
            if (accentChanged || rememberedBrush == empty) {
                long transparent = ArgbColor.TRANSPARENT;
                ArgbColor edge = new ArgbColor(transparent);
                long glow = ArgbColor.withAlpha(0.16F, accent);
                rememberedBrush = SlotToken.gradient(MusicServiceUtils.asListOrEmpty(
                        new ArgbColor[]{edge, new ArgbColor(glow), new ArgbColor(transparent)}), 0.0F, 0.0F, 14);
                composer.updateRememberedValue(rememberedBrush);
            }
            PaintBrush brush = (PaintBrush) rememberedBrush;
            Boolean animateKey = animate;
            // The check reads the animate slot directly. A slot of 0 ("uncertain") XORs to 48,
            // which is above 32, so the composer is asked. A slot of 32 ("changed") rebuilds
            // directly. The task is also rebuilt when the lifecycle or the animator instance
            // differs.
            boolean effectChanged = ((dirty & 0x70 ^ 0x30) > 32 && composer.changedBoolean(animate) || (dirty & 0x30) == 32)
                    | composer.changedInstance(lifecycle) | composer.changedInstance(shimmer);
            Object rememberedTask = composer.rememberedValue();
            LifecycleRef effectLifecycle;
            if (!effectChanged && rememberedTask != empty) {
                animating = animate;
                effectLifecycle = lifecycle;
            } else {
                animating = animate;
                effectLifecycle = lifecycle;
                ShimmerTask task = new ShimmerTask(animating, effectLifecycle, shimmer, null, 1);
                composer.updateRememberedValue(task);
                rememberedTask = task;
            }
            // The effect is keyed on `animate` and the lifecycle, so changing either one cancels
            // and restarts the remembered task.
            LayoutKit.launchedEffect(animateKey, effectLifecycle, (Callback2) rememberedTask, composer);
            ModifierFactory base = ModifierFactory.instance;
            // The column is at most 340 wide and fills 80% of the available width below that
            // limit.
            UiModifier columnModifier = Sizes.fillMaxWidth(Sizes.widthIn(base, 0.0F, 340.0F, 1), 0.8F);
            // A description slot reading 4 ("changed") forces a new semantics block that carries
            // the new text.
            int descriptionChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedSemantics = composer.rememberedValue();
            if (descriptionChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new TextLambdas(description, 7);
                composer.updateRememberedValue(rememberedSemantics);
            }
            UiModifier described = SemanticsKit.semantics(columnModifier, false, (Callback1) rememberedSemantics);
            // Bars are separated by 22 and centered horizontally.
            ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(22.0F, new ArrangementAlignment(5)),
                    LayoutRefs.CENTER_HORIZONTAL, composer, 54);
            long keyHash = composer.compositeKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = NodeKit.materialize(composer, described);
            UiNodes.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            NodeUpdater.set(setHash, composer, hash);
            NodeUpdater.updateDone(composer);
            NodeUpdater.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-245183979);
            // One placeholder bar per width fraction; the shimmer layer is drawn only while animating.
            Iterator iterator = MusicServiceUtils.asListOrEmpty(new Float[]{0.72F, 0.92F, 0.54F}).iterator();
            while (iterator.hasNext()) {
                // Each bar is 14 high with corner radius 7, so its ends are semicircles, and is
                // filled with accent at 7.5% alpha. Its width comes from the current fraction, for
                // example 0.72 of the column.
                UiModifier bar = StyleHelpers.background(Clips.clip(Sizes.height(Sizes.fillMaxWidth(base,
                        ((Number) iterator.next()).floatValue()), 14.0F), ShapeKit.rounded(7.0F)),
                        ArgbColor.withAlpha(0.075F, accent), Painting.RECT);
                BoxPolicy barPolicy = BoxLayouts.boxPolicy(LayoutRefs.TOP_START, false);
                long barKeyHash = composer.compositeKeyHash;
                int barHash = (int) (barKeyHash ^ barKeyHash >>> 32);
                LocalsMap barLocals = composer.currentCompositionLocalMap();
                UiModifier barMaterialized = NodeKit.materialize(composer, bar);
                UiNodes.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, barPolicy);
                NodeUpdater.set(setLocals, composer, barLocals);
                NodeUpdater.set(setHash, composer, barHash);
                NodeUpdater.updateDone(composer);
                NodeUpdater.set(setModifier, composer, barMaterialized);
                // Separate replace-group keys for the animating and static branches keep the
                // gradient Box's slots from being matched against the empty group when `animate`
                // flips.
                if (animating) {
                    composer.startReplaceGroup(-1589744323);
                    UiModifier fill = Sizes.fillMaxSize(1.0F);
                    boolean shimmerChanged = composer.changedInstance(shimmer);
                    Object rememberedLayer = composer.rememberedValue();
                    if (shimmerChanged || rememberedLayer == empty) {
                        // The layer block captures the shared animator and is rebuilt only if that
                        // instance changes.
                        rememberedLayer = new AnimatorLambdas(shimmer, 11);
                        composer.updateRememberedValue(rememberedLayer);
                    }
                    BoxLayouts.Box(StyleHelpers.brushBackground(HoverEffects.withLayer(fill, (Callback1) rememberedLayer),
                            brush, null, 6), composer, 0);
                } else {
                    composer.startReplaceGroup(2071138880);
                }
                // Closes the branch group, then the bar's node.
                composer.endGroup(false);
                composer.endGroup(true);
            }
            // Closes the group around the bar loop, then the column node.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            animating = animate;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved `animating` value together with the original
            // `changed` and `defaults`, so defaults are re-evaluated on rerun.
            scope.block = new RestartLambdas(description, animating, changed, defaults, 3);
        }
    }

    /**
     * Pill-shaped row for one song. A null `song` shows a fixed prompt text, has no long-click and
     * no trailing indicators. When `song` is present, `subtitle` is dereferenced and must be
     * non-null. Ten parameters are tracked in `dirty` and five in `dirtyExtra`.
     */
    public static final void CapsuleListItem(Song song, boolean playing, Action0 progress, List lines, Action0 position,
            boolean showLyrics, Action0 onClick, Action0 onLongClick, ItemEffect effect, Action0 onPositioned,
            MutableState1 anchorState, Action0 onAnchorPlaced, Song fallbackSong, boolean lyricsReady, String subtitle,
            UiComposer composer, int changed) {
        // The four required callbacks and the lines list each throw a NullPointerException here
        // when null.
        progress.getClass();
        lines.getClass();
        position.getClass();
        onClick.getClass();
        onLongClick.getClass();
        composer.startRestartGroup(727592185);
        int dirtySong = changed | (composer.changedInstance(song) ? 4 : 2) | (composer.changedBoolean(playing) ? 32 : 16);
        int dirtyProgress = dirtySong | (composer.changedInstance(progress) ? 256 : 128);
        int dirtyLines = dirtyProgress | (composer.changedInstance(lines) ? 2048 : 1024);
        int dirtyClicks = dirtyLines | (composer.changedInstance(position) ? 16384 : 8192)
                | (composer.changedBoolean(showLyrics) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288)
                | (composer.changedInstance(onLongClick) ? 8388608 : 4194304)
                | (composer.changed(effect) ? 67108864 : 33554432);
        int dirty = dirtyClicks | (composer.changedInstance(onPositioned) ? 536870912 : 268435456);
        // The second mask starts from zero rather than from `changed`, so these five parameters
        // are always compared by the composer. Every slot encodes 4 for changed and 2 for
        // unchanged.
        int dirtyExtra = (composer.changed(anchorState) ? 4 : 2) | (composer.changedInstance(onAnchorPlaced) ? 32 : 16)
                | (!composer.changedInstance(fallbackSong) ? 128 : 256) | (composer.changedBoolean(lyricsReady) ? 2048 : 1024)
                | (composer.changed(subtitle) ? 16384 : 8192);
        // 306783378 is 0x12492492, the value when all ten `dirty` slots read unchanged. 9362 is
        // 2+16+128+1024+8192 for the five extra slots. Any other value runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x2493) != 9362)) {
            MutableState1 currentPosition = StateHelpers.rememberUpdated(position, composer);
            // The derived index is rebuilt when lyricsReady or showLyrics reads changed, or the
            // lines list differs. Position is read through updated state, so a new position lambda
            // alone keeps the derived index.
            boolean indexChanged = (dirtyExtra & 0x1c00) == 2048 | (composer.changed(lines) | (dirty & 0x70000) == 131072);
            Object rememberedIndex = composer.rememberedValue();
            SlotToken empty = ComposerSlots.EMPTY;
            if (indexChanged || rememberedIndex == empty) {
                StatePolicy policy = StatePolicy.STRUCTURAL;
                // A structural policy means readers are notified only when the computed index
                // differs by equality, not on every position tick.
                rememberedIndex = StateHelpers.derivedState(
                        new ActiveLineCalculator(showLyrics, lyricsReady, lines, currentPosition), policy);
                composer.updateRememberedValue(rememberedIndex);
            }
            // When no line is found, the text becomes empty, and the lyric branch below treats it
            // as blank.
            LyricLine activeLine = (LyricLine) Lists.getOrNull(((Number) ((ValueState) rememberedIndex).getValue()).intValue(), lines);
            String lineText;
            if (activeLine != null) {
                lineText = activeLine.text;
            } else {
                lineText = null;
            }
            String currentLine = lineText == null ? "" : lineText;
            PrismColors colors = (PrismColors) composer.consume(PrismLocals.LocalColors);
            boolean motionEnabled = (Boolean) composer.consume(PrismLocals.LocalMotionEnabled);
            Object rememberedHover = composer.rememberedValue();
            if (rememberedHover == empty) {
                // The hover flag starts false and is written by the pointer block attached further
                // down.
                rememberedHover = StateHelpers.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedHover);
            }
            MutableState1 hovered = (MutableState1) rememberedHover;
            // The light value eases toward 1 while hovered, over 180 with motion on and instantly
            // otherwise.
            ValueState light = Animations.animateFloat(((Boolean) hovered.getValue()).booleanValue() ? 1.0F : 0.0F,
                    StyleHelpers.tween(motionEnabled ? 180 : 0, 6, null), "capsule light", composer);
            CornerShape pill = ShapeKit.roundedPercent(50);
            // The onPositioned slot occupies bits 28 to 30; 536870912 is the value 4 shifted into
            // that slot, meaning "changed".
            int positionedChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object rememberedPositioned = composer.rememberedValue();
            if (positionedChanged != 0 || rememberedPositioned == empty) {
                rememberedPositioned = new PositionLambdas(onPositioned, 4);
                composer.updateRememberedValue(rememberedPositioned);
            }
            Callback1 positionedBlock = (Callback1) rememberedPositioned;
            ModifierFactory base = ModifierFactory.instance;
            UiModifier positionedModifier = UiKit.layoutEffect(base, positionedBlock);
            // The anchor block is rebuilt when onAnchorPlaced (32) or anchorState (4) reads
            // changed in the extra mask.
            int anchorChanged = ((dirtyExtra & 0x70) == 32 ? 1 : 0) | ((dirtyExtra & 0xe) == 4 ? 1 : 0);
            Object rememberedAnchor = composer.rememberedValue();
            if (anchorChanged != 0 || rememberedAnchor == empty) {
                rememberedAnchor = new AnchorLambdas(onAnchorPlaced, 21, anchorState);
                composer.updateRememberedValue(rememberedAnchor);
            }
            UiModifier anchorModifier = LayoutKit.positionEffect(base, (Callback1) rememberedAnchor);
            // The outer box fills the width and aligns the capsule center-start.
            UiModifier outer = Sizes.fillMaxWidth(base, 1.0F);
            BoxPolicy outerPolicy = BoxLayouts.boxPolicy(LayoutRefs.CENTER_START, false);
            long keyHash = composer.compositeKeyHash;
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = NodeKit.materialize(composer, outer);
            UiNodes.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            NodeConstructor layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutRefs.SET_POLICY;
            NodeUpdater.set(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = LayoutRefs.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = LayoutRefs.SET_HASH;
            NodeUpdater.set(setHash, composer, hashValue);
            NodeUpdater.updateDone(composer);
            NodeSetter setModifier = LayoutRefs.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The capsule is 48 high and at most 520 wide when lyrics are shown, otherwise at most
            // 300.
            UiModifier capsuleSize = Sizes.height(Sizes.fillMaxWidth(
                    Sizes.widthIn(base, 0.0F, showLyrics ? 520.0F : 300.0F, 1), 1.0F), 48.0F);
            boolean lightChanged = composer.changed(light);
            Object rememberedLayer = composer.rememberedValue();
            if (lightChanged || rememberedLayer == empty) {
                rememberedLayer = new LightLambdas(light, 6);
                composer.updateRememberedValue(rememberedLayer);
            }
            UiModifier layered = HoverEffects.withLayer(capsuleSize, (Callback1) rememberedLayer);
            // The glow draw block is rebuilt when the light state or the color set changes.
            boolean glowChanged = composer.changed(light) | composer.changed(colors);
            Object rememberedGlow = composer.rememberedValue();
            if (glowChanged || rememberedGlow == empty) {
                rememberedGlow = new GlowLambdas(colors, light, 4);
                composer.updateRememberedValue(rememberedGlow);
            }
            // The glow is drawn behind the sized, layered capsule before `effect` is applied, and
            // the positioned callback is chained after both.
            UiModifier styled = SurfaceEffects.applyEffect(NodeKit.drawBehind(layered, (Callback1) rememberedGlow), effect)
                    .then(positionedModifier);
            Object rememberedHoverBlock = composer.rememberedValue();
            if (rememberedHoverBlock == empty) {
                rememberedHoverBlock = new StateLambdas(hovered, 22);
                composer.updateRememberedValue(rememberedHoverBlock);
            }
            // The pointer block writes the hover flag, which drives the light animation, the
            // chevron alpha and the marquee.
            UiModifier hoverTracked = PointerEvents.onPointer(styled, (Callback1) rememberedHoverBlock);
            Object rememberedPassthrough = composer.rememberedValue();
            if (rememberedPassthrough == empty) {
                rememberedPassthrough = SharedLambdas.PASSTHROUGH;
                composer.updateRememberedValue(rememberedPassthrough);
            }
            // The capsule is clipped to a pill (50% corners) and backed by the surface color at
            // 97% alpha.
            UiModifier capsule = StyleHelpers.background(Clips.clip(
                    LayoutKit.positionEffect(hoverTracked, (Callback1) rememberedPassthrough).then(anchorModifier), pill),
                    ArgbColor.withAlpha(0.97F, colors.surface), Painting.RECT);
            // Song semantics are rebuilt per song instance. The clickable's flag argument `dirty
            // >> 15 & 0x70` moves onClick's slot (bits 19 to 21) into the callee's second slot, so
            // a changed onClick, 1048576, becomes 32.
            boolean songChanged = composer.changedInstance(song);
            Object rememberedSongSemantics = composer.rememberedValue();
            if (songChanged || rememberedSongSemantics == empty) {
                rememberedSongSemantics = new SongLambdas(song, 3);
                composer.updateRememberedValue(rememberedSongSemantics);
            }
            // Long click is only offered when a song is present.
            UiModifier clickable = Clickables.combinedClickable(
                    SemanticsKit.semantics(capsule, false, (Callback1) rememberedSongSemantics), onClick,
                    song == null ? null : onLongClick, null, false, composer, dirty >> 15 & 0x70, 12);
            BoxPolicy innerPolicy = BoxLayouts.boxPolicy(LayoutRefs.TOP_START, false);
            long innerKeyHash = composer.compositeKeyHash;
            int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            LocalsMap innerLocals = composer.currentCompositionLocalMap();
            UiModifier innerMaterialized = NodeKit.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, innerPolicy);
            NodeUpdater.set(setLocals, composer, innerLocals);
            ComposeExtras.setCompositeHash(innerHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, innerMaterialized);
            // The row is padded 6 at the start and 14 at the end, and its children are centered
            // vertically.
            UiModifier rowModifier = Paddings.padding(Sizes.fillMaxSize(1.0F), 6.0F, 0.0F, 14.0F, 0.0F, 10);
            VerticalAlign centerVertically = LayoutRefs.CENTER_VERTICAL;
            RowPolicy rowPolicy = Rows.rowPolicy(LayoutKit.ROW_START, centerVertically, composer, 48);
            long rowKeyHash = composer.compositeKeyHash;
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            LocalsMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowMaterialized = NodeKit.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            ComposeExtras.setCompositeHash(rowHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            UiModifier coverSize = Sizes.size(base, 36.0F);
            Integer coverResolution = 128;
            ValueState hoveredState = hovered;
            // `dirty & 0xe` forwards the song slot as CoverArt's first slot; the cover is a 36
            // square requested at 128.
            PrismLocals.CoverArt(song, coverSize, 18.0F, coverResolution, composer, dirty & 0xe | 0xdb0);
            Spacers.Spacer(composer, Sizes.width(base, 12.0F));
            // There are three text cases: a prompt for a null song; the lyric line alone; or the
            // title plus a second line.
            if (song == null) {
                composer.startReplaceGroup(252169487);
                Texts.Text("\u6b64\u523b\uff0c\u9002\u5408\u542c\u70b9\u4ec0\u4e48\uff1f", null, colors.accent, Units.sp(14), null,
                        null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3078, 3120, 120818);
                composer.endGroup(false);
            } else if (subtitle.length() == 0 && showLyrics && !Strings.isBlank(currentLine)) {
                composer.startReplaceGroup(252412062);
                long lineColor = ArgbColor.withAlpha(0.92F, colors.accent);
                long lineSize = Units.sp(14);
                // The lyric line takes the remaining row width and scrolls as a marquee while the
                // hover flag is true.
                Texts.Text(currentLine, Clickables.marquee(RowScopes.weight(1.0F), (Boolean) hoveredState.getValue(), composer),
                        lineColor, lineSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122864);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(252675748);
                UiModifier textColumn = RowScopes.weight(1.0F);
                ColumnPolicy columnPolicy = Columns.columnPolicy(LayoutKit.COLUMN_TOP, LayoutRefs.START, composer, 0);
                long columnKeyHash = composer.compositeKeyHash;
                int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                LocalsMap columnLocals = composer.currentCompositionLocalMap();
                UiModifier columnMaterialized = NodeKit.materialize(composer, textColumn);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                ComposeExtras.setCompositeHash(columnHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, columnMaterialized);
                Texts.Text(song.title(), null, colors.accent, Units.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 3072, 3120, 120818);
                // Explicit subtitle first, then the artist, then the fallback song's album.
                String secondLine;
                if (Strings.isBlank(subtitle)) {
                    String artist = song.artist();
                    // Example: with a blank subtitle and a blank artist, the album comes from
                    // fallbackSong when it is given, otherwise from the song itself, even though
                    // the title always comes from song.
                    secondLine = Strings.isBlank(artist) ? (fallbackSong == null ? song : fallbackSong).album() : artist;
                } else {
                    secondLine = subtitle;
                }
                Texts.Text(secondLine, null, colors.secondary, Units.sp(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 3072, 3120, 120818);
                // Closes the column node, then the replace group of this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Trailing indicators appear only for a present song. The null branch opens an empty
            // group so that the single endGroup below closes either branch.
            if (song != null) {
                RowScopes.spacerGroup(composer, 253232787, base, 12.0F, composer);
                // `dirty << 9 & 0xe000` moves the playing slot (bits 4 to 6) into the callee's
                // fifth slot (bits 13 to 15), so a changed value of 32 becomes 16384.
                PrismLocals.EqualizerBars(colors.highlight, Sizes.height(base, 13.0F), 0.0F, 2.5F, playing, composer,
                        dirty << 9 & 0xe000 | 0xc30, 4);
                Spacers.Spacer(composer, Sizes.width(base, 10.0F));
                UiModifier chevronSize = Sizes.size(base, 11.0F);
                long chevronColor = colors.highlight;
                // Chevron alpha is light × 0.62 + 0.28: 0.28 at rest and 0.90 when fully hovered.
                UiKit.NamedIcon("chevR", chevronSize,
                        ArgbColor.withAlpha(((Number) light.getValue()).floatValue() * 0.62F + 0.28F, chevronColor), composer, 54);
            } else {
                composer.startReplaceGroup(56062681);
            }
            composer.endGroup(false);
            // Closes the row node; the progress bar below is placed in the clipped capsule box,
            // not in the row.
            composer.endGroup(true);
            BoxAlign bottomCenter = LayoutRefs.BOTTOM_CENTER;
            // The bar sits bottom-center with 24 horizontal padding and thickness 2. `dirty >> 6 &
            // 0xe` forwards the progress slot (bits 7 to 9) to the first slot, so 256 becomes 4.
            PrismLocals.ProgressBar(progress, Paddings.paddingSymmetric(BoxScopes.INSTANCE.align(bottomCenter), 24.0F, 0.0F, 2),
                    2.0F, false, composer, dirty >> 6 & 0xe | 0x180, 24);
            // Closes the clickable capsule box, then the full-width outer box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures all fifteen arguments plus the original `changed`;
            // `dirtyExtra` is recomputed on every rerun.
            scope.block = new CapsuleListItemRestart(song, playing, progress, lines, position, showLyrics, onClick, onLongClick,
                    effect, onPositioned, anchorState, onAnchorPlaced, fallbackSong, lyricsReady, subtitle, changed);
        }
    }
}
