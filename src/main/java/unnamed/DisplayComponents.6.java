/*
 * Builds the full-screen immersive lyrics panel as a single composable function driven by an
 * explicit Composer. It reads the palette and config locals, keeps its own state in remembered
 * slots (entrance and glow animatables, a per-song play flag, a status-icon pair, a pulse buffer)
 * and starts keyed effects that update that state. It then emits a tree of layout nodes: a root
 * box with a gradient backdrop, an optional glow and a halo, and inside it a shifted content box.
 * The content box holds a header row, the centre lyrics or list, a bottom progress rail with hint
 * text, and an animated status icon. Remembered slots are read strictly in call order, so every
 * composition must make the same sequence of rememberedValue and changed calls inside a group.
 * Branches that emit different content are wrapped in replace groups so they can differ safely.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class DisplayComponents {

    /**
     * Built once when the class loads, with the four entries in the order written. Any index into
     * this list follows that order.
     */
    public static final List sizeLabels = PlayerUtils2.asListOrEmpty(new String[]{"小", "标准", "大", "特大"});
    public static final List LyricSizeOptions;
    public static final SuspendFallback ContentTextStyle;

    /**
     * Several parameter names do not match how the body uses them. onAcknowledge supplies list
     * size and spacing. shuffleEnabled shows the bar controls and the hint, and sets bar height.
     * showBar (0, 1, 2 or more) fades the meta row, the rail and the header. focusMode gives every
     * tween a real duration; when it is false, durations are 0, so values jump. excitorList is the
     * tap callback, alphaList shows the exit button, and imageBmp overrides the status icon pair.
     * $changed carries the caller's change bits for each argument.
     */
    public static final void immersiveLyricsPanel(
            Song song,
            List queue,
            LyricsState currentIndex,
            boolean isLoading,
            AnimState lyrics,
            AnimState isPlaying,
            long progress,
            int duration,
            LyricStyle onAcknowledge,
            boolean repeatMode,
            boolean butterReady,
            PlaybackStatus immersive,
            int showBar,
            boolean shuffleEnabled,
            boolean focusMode,
            Callback3 statusCallback,
            Action onBack,
            Action excitorList,
            String currenttext,
            final String title,
            final boolean animateText,
            final ComposableFunction onSeek,
            final InputMethodState imageBmp,
            final boolean isDarkBackground,
            final Action fontSizeScale,
            final boolean alphaList,
            Composer $composer,
            int $changed) {
        // Opens the restart group keyed by a fixed integer. It is paired with endRestartGroup
        // below on both the execute path and the skip path, so the group stays balanced either
        // way.
        $composer.startRestartGroup(-1016522485);
        // Each argument owns a three-bit slot, starting at bit 1 for the first argument. A "same"
        // result sets the low value of the slot (2, 16, 128…) and a "changed" result sets the high
        // value (4, 32, 256…). For example, if song is a new instance, slot 0 gets 4 instead of 2.
        // Later tests such as focusModeBits == 16384 read these slots directly.
        int $dirty = $changed | ($composer.changedInstance(song) ? 4 : 2) | ($composer.changedInstance(queue) ? 32 : 16) | ($composer.changed(currentIndex) ? 256 : 128) | ($composer.changed(isLoading) ? 2048 : 1024) | ($composer.changed(lyrics) ? 16384 : 8192) | ($composer.changed(isPlaying) ? 131072 : 65536) | ($composer.changed(progress) ? 1048576 : 524288) | ($composer.changed(duration) ? 8388608 : 4194304) | ($composer.changed(onAcknowledge) ? 67108864 : 33554432) | ($composer.changed(repeatMode) ? 536870912 : 268435456);
        // The 0xc30000 preset fills the slots of statusCallback (bits 16–17) and excitorList (bits
        // 22–23) without calling changed. Because the "same" bit of each slot is set, neither
        // argument alone can force the body to run again.
        int $dirty2 = 0xc30000 | ($composer.changed(butterReady) ? 4 : 2) | ($composer.changed(immersive.ordinal()) ? 32 : 16) | ($composer.changed(showBar) ? 256 : 128) | ($composer.changed(shuffleEnabled) ? 2048 : 1024) | ($composer.changed(focusMode) ? 16384 : 8192) | ($composer.changedInstance(onBack) ? 1048576 : 524288) | ($composer.changed(currenttext) ? 67108864 : 33554432) | ($composer.changed(title) ? 536870912 : 268435456);
        // The 0x6000 preset fills the slot of fontSizeScale (bits 13–14) in the same way, so it
        // never triggers a re-run by itself. The slot of alphaList sits at bits 16–18.
        int $dirty3 = 0x6000 | ($composer.changed(animateText) ? 4 : 2) | ($composer.changedInstance(onSeek) ? 32 : 16) | ($composer.changed(imageBmp) ? 256 : 128) | ($composer.changed(isDarkBackground) ? 2048 : 1024) | ($composer.changed(alphaList) ? 131072 : 65536);
        // The masks keep bit 0 and the "same" bit of every slot. The body runs when bit 0 is set
        // or when any slot lacks its "same" bit. For example, a changed song leaves bit 1 clear,
        // so $dirty & 0x12492493 no longer equals 306783378 and the panel recomposes. When all
        // slots read "same", the previous output is reused instead.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty2 & 0x12492493) != 306783378 || ($dirty3 & 0x12493) != 74898)) {
            PrismColors palette = (PrismColors) $composer.consume(AuraUi.getPaletteLocal());
            Config config = (Config) $composer.consume(HapticFeedbackKey.getLocal());
            boolean touchMode = config.isTouchMode();
            UnionInsets insets;
            // When the config ignores insets, the header and bottom padding stay empty and no
            // inset state is read.
            if (!config.ignoreInsets) {
                $composer.startReplaceGroup(-1920503636);
                WeakHashMap holders = InsetsHolder.viewMap;
                SystemInsets systemBars = WindowInsetsState.current($composer).systemBars;
                SystemInsets displayCutout = WindowInsetsState.current($composer).displayCutout;
                // Padding for the header and for the bottom column is taken from the union of the
                // system-bar insets and the display-cutout insets.
                insets = new UnionInsets(systemBars, displayCutout);
                $composer.endReplaceGroup();
            } else {
                // An empty replace group with its own key keeps the group structure valid when the
                // inset branch is not taken.
                $composer.startReplaceGroup(593967218);
                $composer.endReplaceGroup();
                insets = null;
            }
            Modifier emptyModifier = ModifierFactory.EMPTY;
            // start pads the header with one set of sides, and bottomInsetPadding pads the bottom
            // column with another. Both fall back to the empty modifier when insets is null.
            Modifier start = insets != null ? ComposeUtils.windowInsetsPadding(emptyModifier, NodeTraversal.onlySides(insets, ComposerNodeUtils.sides(15, 16))) : emptyModifier;
            Modifier bottomInsetPadding = insets != null ? ComposeUtils.windowInsetsPadding(emptyModifier, NodeTraversal.onlySides(insets, ComposerNodeUtils.sides(15, 32))) : emptyModifier;
            // A background luminance above 0.5 selects the light treatment used by the gradient,
            // glow, halo and colour mixing. For example, 0.7 counts as light and 0.3 counts as
            // dark.
            boolean lightBackground = ColorPacking.luminance(palette.background()) > 0.5F;
            // The flags move the isDarkBackground slot (bits 10–12 of $dirty3, shifted right by 9)
            // into the callee's slot 0. They move the focusMode slot (bits 13–15 of $dirty2) into
            // slot 1. The returned pair gives the top and bottom offsets that the content layer
            // applies.
            InputMethodState oledShift = rememberOledShift(isDarkBackground, focusMode, $composer, $dirty3 >> 9 & 0xe | $dirty2 >> 9 & 0x70);
            float top = ((DpValue) oledShift.getFirst()).floatValue();
            float bottom = ((DpValue) oledShift.getSecond()).floatValue();
            // Lyric text is shown only when not loading and when currentIndex is not the loading
            // singleton. Loading falls through to the list branch further down.
            boolean hasLyrics = !isLoading && !Objects2.areEqual(currentIndex, LoadingLyricState.INSTANCE);
            // The active flag starts false and has no key, so it survives song changes. Only the
            // song effect receives it, and the header dim below depends on it.
            Object activeValue = $composer.rememberedValue();
            SharedMarker empty = ComposeSlots.EMPTY;
            if (activeValue == empty) {
                activeValue = AnimateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(activeValue);
            }
            MutableState active = (MutableState) activeValue;
            Object songIdValue = $composer.rememberedValue();
            if (songIdValue == empty) {
                // Seeded once with the id of the first song seen and never recreated. A later song
                // reaches this state only through the effect below.
                songIdValue = AnimateKt.mutableStateOf(song != null ? song.getId() : null);
                $composer.updateRememberedValue(songIdValue);
            }
            MutableState songIdState = (MutableState) songIdValue;
            String songId = song != null ? song.getId() : null;
            boolean songChanged = $composer.changedInstance(song);
            Object songEffect = $composer.rememberedValue();
            // The effect object is rebuilt whenever the song instance changes. The launch itself
            // is keyed by songId, so a new instance with the same id keeps the running effect.
            if (songChanged || songEffect == empty) {
                songEffect = new SongChangeEffect(song, songIdState, active, null, 1);
                $composer.updateRememberedValue(songEffect);
            }
            ComposeUtils.launchedEffect((SuspendFunction) songEffect, $composer, songId);
            // The header dims to 0.38 only when showBar is greater than 1 and the active flag is
            // false. For example, showBar 2 with active false gives 0.38, and showBar 1 gives 1.0.
            // The 900 ms tween applies only in focus mode.
            AnimState identityAlpha = AnimateAsState.animateFloat(showBar > 1 && !getBooleanState2(active) ? 0.38F : 1.0F, AnimationSpecs.tween(focusMode ? 900 : 0, 6, null), "immersion identity", $composer);
            Object entranceValue = $composer.rememberedValue();
            if (entranceValue == empty) {
                // The starting value is chosen only on first composition: 0 in focus mode, 1
                // otherwise. Later focusMode changes reach the animatable through the effect, not
                // through this initial value.
                entranceValue = UiFactory.animatable(focusMode ? 0.0F : 1.0F);
                $composer.updateRememberedValue(entranceValue);
            }
            FloatAnimatable entrance = (FloatAnimatable) entranceValue;
            int focusModeBits = $dirty2 & 0xe000;
            // The check tests whether the focusMode slot shows "changed". The non-short-circuit |
            // makes sure changedInstance is always evaluated, which keeps the sequence of composer
            // slot reads the same on every pass.
            boolean entranceChanged = focusModeBits == 16384 | $composer.changedInstance(entrance);
            Object entranceEffect = $composer.rememberedValue();
            if (entranceChanged || entranceEffect == empty) {
                entranceEffect = new AnimationEffect(focusMode, entrance, null, 2);
                $composer.updateRememberedValue(entranceEffect);
            }
            SuspendFunction entranceBlock = (SuspendFunction) entranceEffect;
            Unit unit = Unit.INSTANCE;
            // The launch is keyed on Unit, so its key never changes for as long as this call site
            // stays in the composition.
            ComposeUtils.launchedEffect(entranceBlock, $composer, unit);
            // Auto-hide is allowed only when butterReady is false and the status is neither
            // blocking nor pending.
            boolean autoHideAllowed = !butterReady && !immersive.isBlocking && !immersive.isPending;
            String toggleKey;
            if (song != null) {
                toggleKey = song.getId();
            } else {
                toggleKey = null;
            }
            boolean toggleKeyChanged = $composer.changed(toggleKey);
            Object toggleValue = $composer.rememberedValue();
            // Keyed on the song id, so the flag resets to false every time the id changes,
            // including a change to or from null.
            if (toggleKeyChanged || toggleValue == empty) {
                toggleValue = AnimateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(toggleValue);
            }
            MutableState toggleState = (MutableState) toggleValue;
            String autoHideKey;
            if (song != null) {
                autoHideKey = song.getId();
            } else {
                autoHideKey = null;
            }
            Boolean autoHideBoxed = autoHideAllowed;
            // The auto-hide block is rebuilt when the allowance or the flag state object changes.
            // Its launch restarts when the song id or the allowance changes.
            boolean autoHideChanged = $composer.changed(autoHideAllowed) | $composer.changed(toggleState);
            Object autoHideEffect = $composer.rememberedValue();
            if (autoHideChanged || autoHideEffect == empty) {
                autoHideEffect = new AutoHideEffect(autoHideAllowed, toggleState, null, 1);
                $composer.updateRememberedValue(autoHideEffect);
            }
            ComposeUtils.launchedEffect(autoHideKey, autoHideBoxed, (SuspendFunction) autoHideEffect, $composer);
            boolean previousKeyChanged = $composer.changed(song != null ? song.getId() : null);
            Object previousValue = $composer.rememberedValue();
            // On each song-id change, this state is seeded with the flag value at that moment. It
            // keeps the previous flag value for the play-state effect to compare against.
            if (previousKeyChanged || previousValue == empty) {
                previousValue = AnimateKt.mutableStateOf(getFlagState2(toggleState));
                $composer.updateRememberedValue(previousValue);
            }
            MutableState previousToggle = (MutableState) previousValue;
            boolean iconKeyChanged = $composer.changed(song != null ? song.getId() : null);
            Object iconValue = $composer.rememberedValue();
            // The status-icon pair resets to null for every new song id.
            if (iconKeyChanged || iconValue == empty) {
                iconValue = AnimateKt.mutableStateOf(null);
                $composer.updateRememberedValue(iconValue);
            }
            MutableState statusIcon = (MutableState) iconValue;
            String toggleEffectKey = song != null ? song.getId() : null;
            Boolean toggleBoxed = getFlagState2(toggleState);
            boolean toggleEffectChanged = $composer.changed(toggleState) | $composer.changed(previousToggle) | $composer.changed(statusIcon);
            Object toggleEffect = $composer.rememberedValue();
            if (toggleEffectChanged || toggleEffect == empty) {
                // The play-state effect is given the flag, its previous value and the icon state.
                // Its launch is keyed on the song id and the current flag value, so every flip of
                // the flag starts it again.
                toggleEffect = new PlayStateEffect(toggleState, previousToggle, statusIcon, null, 1);
                $composer.updateRememberedValue(toggleEffect);
            }
            ComposeUtils.launchedEffect(toggleEffectKey, toggleBoxed, (SuspendFunction) toggleEffect, $composer);
            // Keeps only song's change slot; it is forwarded to coverArt below.
            int songBits = $dirty & 0xe;
            // Cover colours are ARGB integers remembered for this song. They are recomputed into
            // gradient stops only when the list or the light/dark choice changes.
            Iterable coverColors = AuraUi.rememberCachedList(song, $composer);
            boolean colorsChanged = $composer.changed(coverColors) | $composer.changed(lightBackground);
            Object colorsValue = $composer.rememberedValue();
            if (colorsChanged || colorsValue == empty) {
                // Each cover colour is adapted to the background. On a light background it is
                // mixed 55% toward the background colour; on a dark one it goes through
                // darkenForText. Capacity comes from the iterable's size, or 10 when that is
                // unknown.
                ArrayList mapped = new ArrayList<>(Iterables.sizeOrDefault(coverColors, 10));
                List source = mapped;
                for (Number number : (Iterable<Number>) coverColors) {
                    long color = ColorPacking.intToColorBits(number.intValue());
                    mapped.add(Color2.box(lightBackground ? AacUiUtil.lerp(color, palette.background(), 0.55F) : darkenForText(color)));
                }
                // Without cover colours, the gradient is mixed from the palette instead.
                if (mapped.isEmpty()) {
                    // The light fallback uses three stops: the accent mixed 62% toward the
                    // background, the accent mixed 65% toward Color2.NONE, and the accent mixed
                    // 55% toward the highlight.
                    if (lightBackground) {
                        Color2 first = Color2.box(AacUiUtil.lerp(palette.accent(), palette.background(), 0.62F));
                        long accent = palette.accent();
                        int marker = Color2.STABILITY;
                        source = PlayerUtils2.asListOrEmpty(new Color2[]{first, Color2.box(AacUiUtil.lerp(accent, Color2.NONE, 0.65F)), Color2.box(AacUiUtil.lerp(palette.accent(), palette.highlight(), 0.55F))});
                    } else {
                        // The dark fallback passes each of three accent mixes through
                        // darkenForText, so all three stops get the same darkening as cover
                        // colours.
                        Color2 first = Color2.box(darkenForText(palette.accent()));
                        long accent = palette.accent();
                        int marker = Color2.STABILITY;
                        source = PlayerUtils2.asListOrEmpty(new Color2[]{first, Color2.box(darkenForText(AacUiUtil.lerp(accent, SharedMarker.tintColor(), 0.5F))),
                                Color2.box(darkenForText(AacUiUtil.lerp(palette.accent(), Color2.NONE, 0.3F)))});
                    }
                }
                // Always three stops, repeating the source colours when there are fewer.
                ArrayList gradient = new ArrayList<>(3);
                colorsValue = gradient;
                // Stops repeat the source by index modulo its size. Two colours [a, b] give [a, b,
                // a], and one colour gives [a, a, a]. source is never empty here, because the
                // fallback always has three entries.
                for (int index = 0; index < 3; index++) {
                    gradient.add(Color2.box(((Color2) source.get(index % source.size())).value));
                }
                $composer.updateRememberedValue(colorsValue);
            }
            List gradientColors = (List) colorsValue;
            Object glowValue = $composer.rememberedValue();
            if (glowValue == empty) {
                // Glow starts fully transparent. The glow effect below animates it, and both the
                // glow canvas and the lyrics layer read it.
                glowValue = UiFactory.animatable(0.0F);
                $composer.updateRememberedValue(glowValue);
            }
            FloatAnimatable glowAlpha = (FloatAnimatable) glowValue;
            Boolean hasLyricsBoxed = hasLyrics;
            Boolean focusModeBoxed = focusMode;
            // The glow effect is rebuilt when focusMode, hasLyrics or the animatable changes. Its
            // launch is keyed on hasLyrics and focusMode.
            boolean glowChanged = focusModeBits == 16384 | $composer.changed(hasLyrics) | $composer.changedInstance(glowAlpha);
            Object glowEffect = $composer.rememberedValue();
            if (glowChanged || glowEffect == empty) {
                GlowEffect effect = new GlowEffect(hasLyrics, focusMode, glowAlpha, null, 0);
                $composer.updateRememberedValue(effect);
                glowEffect = effect;
            }
            ComposeUtils.launchedEffect(hasLyricsBoxed, focusModeBoxed, (SuspendFunction) glowEffect, $composer);
            Object pulsesValue = $composer.rememberedValue();
            if (pulsesValue == empty) {
                // One event buffer per panel is shared by the poll task, the glow drawer and the
                // lyrics layer.
                pulsesValue = ModifierNodes.newEventBuffer();
                $composer.updateRememberedValue(pulsesValue);
            }
            EventBuffer pulses = (EventBuffer) pulsesValue;
            Boolean pollLyricsBoxed = hasLyrics;
            Boolean pollFocusBoxed = focusMode;
            Boolean pollButterBoxed = butterReady;
            boolean pollChanged = $composer.changed(hasLyrics) | focusModeBits == 16384;
            int butterBits = $dirty2 & 0xe;
            // butterBits == 4 means the butterReady slot shows "changed". Together with hasLyrics
            // and focusMode changes, this rebuilds the poll task, and the task's launch is keyed
            // on all three values.
            boolean pollNeedsUpdate = pollChanged | butterBits == 4;
            Object pollTask = $composer.rememberedValue();
            if (pollNeedsUpdate || pollTask == empty) {
                PeriodicPollTask task = new PeriodicPollTask(hasLyrics, focusMode, butterReady, pulses, null);
                $composer.updateRememberedValue(task);
                pollTask = task;
            }
            ComposeUtils.launchedEffect(pollLyricsBoxed, pollFocusBoxed, pollButterBoxed, (SuspendFunction) pollTask, $composer);
            Modifier rootArea = BoxLayout.fillMaxSize();
            // The root paints the palette background over the full screen and attaches
            // statusCallback.
            Modifier rootBackground = Objects2.decorate(FocusChecks.withCallback(AnimationSpecs.background(palette.background(), rootArea), statusCallback));
            Object tapHandler = $composer.rememberedValue();
            if (tapHandler == empty) {
                tapHandler = new TapHandler(excitorList, 1);
                $composer.updateRememberedValue(tapHandler);
            }
            // The tap handler is created once and installed with Unit as its pointer-input key, so
            // the key never changes.
            Modifier rootModifier = PointerInput.pointerInput(rootBackground, unit, (PointerInputEventHandler) tapHandler);
            Alignment topStart = MediaHelper.topStart;
            BoxPolicy rootPolicy = ProviderDefaults.boxMeasurePolicy(topStart, false);
            int rootKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap rootLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierNodes.materialize($composer, rootModifier);
            ComposerDefaults.INSTANCE.getClass();
            // Nodes may only be emitted into a UI applier. The throw null stops control here in
            // any case.
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            // Every layout node follows the same sequence: start a reusable node, create it when
            // inserting or reuse the existing one, then set the measure policy, locals, key hash
            // and modifier. The root node is closed by the last endNode of the body.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            NodeConstructor constructor = ComposeConstants.nodeConstructor;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = MediaHelper.setMeasurePolicy;
            ComposerNodeUtils.set(setMeasurePolicy, $composer, rootPolicy);
            NodeSetter setLocalMap = MediaHelper.setLocalMap;
            ComposerNodeUtils.set(setLocalMap, $composer, rootLocals);
            Integer rootHash = rootKeyHash;
            NodeSetter setKeyHash = MediaHelper.setKeyHash;
            ComposerNodeUtils.set(setKeyHash, $composer, rootHash);
            ComposerNodeUtils.updateKeyHash($composer);
            NodeSetter setModifier = MediaHelper.setModifier;
            ComposerNodeUtils.set(setModifier, $composer, rootMaterialized);
            Modifier gradientArea = BoxLayout.fillMaxSize();
            boolean gradientChanged = $composer.changed(lightBackground) | $composer.changedInstance(gradientColors) | $composer.changed(palette);
            Object gradientPainter = $composer.rememberedValue();
            // The backdrop painter is rebuilt when the light/dark choice, the three gradient stops
            // or the palette change. It draws behind a full-size spacer.
            if (gradientChanged || gradientPainter == empty) {
                gradientPainter = new BackdropPainter(lightBackground, gradientColors, palette, 2);
                $composer.updateRememberedValue(gradientPainter);
            }
            Spacers.spacer($composer, ModifierNodes.drawBehind(gradientArea, (ComposableFunction) gradientPainter));
            // The glow canvas is composed only while the animatable's current value is above 0.
            // The other branch opens an empty replace group, so endReplaceGroup balances in both
            // cases.
            if (((Number) glowAlpha.value()).floatValue() > 0.0F) {
                $composer.startReplaceGroup(679475607);
                Modifier glowArea = BoxLayout.fillMaxSize();
                // The glow drawer is rebuilt on focusMode or butterReady changes (read from their
                // dirty slots), on background or palette changes, and on a new animatable.
                boolean glowDrawChanged = focusModeBits == 16384 | butterBits == 4 | $composer.changed(lightBackground) | $composer.changed(palette) | $composer.changedInstance(glowAlpha);
                Object glowDrawer = $composer.rememberedValue();
                if (glowDrawChanged || glowDrawer == empty) {
                    glowDrawer = new GlowDrawer(focusMode, butterReady, pulses, lightBackground, palette, glowAlpha);
                    $composer.updateRememberedValue(glowDrawer);
                }
                AacUiUtil.canvas(glowArea, (ComposableFunction) glowDrawer, $composer, 6);
            } else {
                $composer.startReplaceGroup(578461425);
            }
            $composer.endReplaceGroup();
            Alignment center = MediaHelper.center;
            BoxScopeHolder boxScope = BoxScopeHolder.INSTANCE;
            // The halo fills 86% of the width and 66% of the height around the centre. It uses the
            // same painter class in mode 3 with the glow animatable.
            Modifier haloArea = BoxLayout.fillMaxHeight(BoxLayout.fillMaxWidth(boxScope.align(center), 0.86F), 0.66F);
            boolean haloChanged = $composer.changed(lightBackground) | $composer.changed(palette) | $composer.changedInstance(glowAlpha);
            Object haloPainter = $composer.rememberedValue();
            if (haloChanged || haloPainter == empty) {
                haloPainter = new BackdropPainter(lightBackground, palette, glowAlpha, 3);
                $composer.updateRememberedValue(haloPainter);
            }
            Spacers.spacer($composer, ModifierNodes.drawBehind(haloArea, (ComposableFunction) haloPainter));
            String artist;
            if (song != null) {
                artist = song.getArtist();
            } else {
                artist = null;
            }
            if (artist == null) {
                artist = "";
            }
            // A missing, blank or exactly matching fixed artist string becomes null, and then the
            // empty string. Because the text is empty, the separator dot and artist text are
            // skipped.
            if (TextChecks.isBlank(artist) || Objects2.areEqual(artist, "\u672a\u77e5\u6b4c\u624b")) {
                artist = null;
            }
            String artistText = artist == null ? "" : artist;
            // Fades the exit button in when shuffleEnabled is true and out when it is false, over
            // 260 ms in focus mode and instantly otherwise.
            AnimState barAlpha = AnimateAsState.animateFloat(shuffleEnabled ? 1.0F : 0.0F, AnimationSpecs.tween(focusMode ? 260 : 0, 2, DispatchersKt2.standardEasing()), "immersion bar alpha", $composer);
            Modifier contentArea = BoxLayout.fillMaxSize();
            boolean shiftChanged = $composer.changed(top) | $composer.changed(bottom);
            Object shiftLayer = $composer.rememberedValue();
            if (shiftChanged || shiftLayer == empty) {
                // The offset layer is rebuilt when either OLED shift value changes. It moves the
                // whole content box, so the header, centre and bottom shift together.
                shiftLayer = new OffsetLayer(top, bottom);
                $composer.updateRememberedValue(shiftLayer);
            }
            Modifier contentShifted = ComposeRuntime.graphicsLayer(contentArea, (ComposableFunction) shiftLayer);
            BoxPolicy contentPolicy = ProviderDefaults.boxMeasurePolicy(topStart, false);
            int contentKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap contentLocals = $composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierNodes.materialize($composer, contentShifted);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, contentPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, contentLocals);
            ComposeHelpers.setKeyHash(contentKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, contentMaterialized);
            // The header is aligned to the top start, takes the start-side inset padding, is
            // padded by 32 and 24, and spans 72% of the width.
            Modifier headerModifier = BoxLayout.fillMaxWidth(Objects2.paddingDefault(((ModifierElement) boxScope.align(topStart)).then(start), 32.0F, 24.0F, 0.0F, 0.0F, 12), 0.72F);
            boolean identityChanged = $composer.changed(identityAlpha) | $composer.changedInstance(entrance);
            Object identityLayer = $composer.rememberedValue();
            if (identityChanged || identityLayer == empty) {
                // The header alpha layer combines identityAlpha with the entrance animatable.
                identityLayer = new AlphaLayer(identityAlpha, entrance, 1);
                $composer.updateRememberedValue(identityLayer);
            }
            Modifier headerLayered = ComposeRuntime.graphicsLayer(headerModifier, (ComposableFunction) identityLayer);
            RowAlignment centerVertically = MediaHelper.centerVertically;
            SharedMarker arrangementStart = ComposeUtils.arrangementStart;
            RowPolicy headerPolicy = RowLayout.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int headerKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierNodes.materialize($composer, headerLayered);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, headerPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, headerLocals);
            ComposeHelpers.setKeyHash(headerKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, headerMaterialized);
            // The exit button is shown only when alphaList is true. Each branch opens a replace
            // group with its own key before the shared endReplaceGroup.
            if (alphaList) {
                $composer.startReplaceGroup(873522198);
                boolean barAlphaChanged = $composer.changed(barAlpha);
                Object exitAlpha = $composer.rememberedValue();
                if (barAlphaChanged || exitAlpha == empty) {
                    exitAlpha = new AlphaModifier(barAlpha, 0);
                    $composer.updateRememberedValue(exitAlpha);
                }
                // 6 marks fontSizeScale as unchanged in slot 0. The shuffleEnabled slot (bits
                // 10–12 of $dirty2, shifted right by 6) lands in slot 1.
                exitButton(fontSizeScale, shuffleEnabled, ComposeRuntime.graphicsLayer(emptyModifier, (ComposableFunction) exitAlpha), null, $composer, 6 | $dirty2 >> 6 & 0x70, 8);
                Spacers.spacer($composer, BoxLayout.width(emptyModifier, 8.0F));
            } else {
                $composer.startReplaceGroup(769963815);
            }
            $composer.endReplaceGroup();
            String songTitle;
            if (song != null) {
                songTitle = song.getTitle();
            } else {
                songTitle = null;
            }
            String titleText = songTitle == null ? "" : songTitle;
            // The title is drawn at 84% of the onBackground colour and 14 sp. With weight 1, it
            // takes whatever width the row leaves.
            long titleColor = Color2.copyWithAlpha(0.84F, palette.onBackground());
            long titleSize = DimensionUnit.sp(14);
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            TextComposable.text(titleText, new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), titleColor, titleSize, null, null, 0L,
                    null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120, 120816);
            // A 3-unit circle at 28% alpha, with 12 units of space on each side, separates the
            // title from the artist.
            if (!TextChecks.isBlank(artistText)) {
                GroupHelpers.spacerGroup($composer, 874068263, emptyModifier, 12.0F, $composer);
                Modifier dot = UiFactory.clip(BoxLayout.size(emptyModifier, 3.0F), Shapes.circle());
                ProviderDefaults.box(AnimationSpecs.background(Color2.copyWithAlpha(0.28F, palette.onBackground()), dot), $composer, 0);
                Spacers.spacer($composer, BoxLayout.width(emptyModifier, 12.0F));
                TextComposable.text(artistText, null, palette.onBackgroundMuted(), DimensionUnit.sp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120,
                        120818);
            } else {
                $composer.startReplaceGroup(769963815);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            if (hasLyrics) {
                $composer.startReplaceGroup(-151241604);
                // The lyric column is centred and lifted by 12 units. Its layer reads the glow
                // value, focusMode, butterReady and the pulse buffer.
                Modifier lyricsArea = Offsets.offsetDefault(boxScope.align(center), 0.0F, -12.0F, 1);
                boolean lyricsLayerChanged = focusModeBits == 16384 | $composer.changedInstance(glowAlpha) | butterBits == 4;
                Object lyricsLayer = $composer.rememberedValue();
                if (lyricsLayerChanged || lyricsLayer == empty) {
                    lyricsLayer = new LyricsLayer(glowAlpha, focusMode, butterReady, pulses);
                    $composer.updateRememberedValue(lyricsLayer);
                }
                Modifier lyricsLayered = ComposeRuntime.graphicsLayer(lyricsArea, (ComposableFunction) lyricsLayer);
                ColumnAlignment centerHorizontally = MediaHelper.centerHorizontally;
                // The column puts 18 units between children and centres them horizontally.
                ColumnPolicy lyricsPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(18.0F, new AlignmentFunction(5)), centerHorizontally, $composer, 54);
                int lyricsKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
                LocalMap lyricsLocals = $composer.getCurrentCompositionLocalMap();
                Modifier lyricsMaterialized = ModifierNodes.materialize($composer, lyricsLayered);
                if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, $composer, lyricsPolicy);
                ComposerNodeUtils.set(setLocalMap, $composer, lyricsLocals);
                ComposeHelpers.setKeyHash(lyricsKeyHash, $composer, setKeyHash, $composer);
                ComposerNodeUtils.set(setModifier, $composer, lyricsMaterialized);
                // The cover is drawn only when a song is present: a 168-unit square with corners
                // rounded by 20 and a 1-unit border in 28%-alpha accent.
                if (song != null) {
                    $composer.startReplaceGroup(992654062);
                    Modifier coverFrame = ModifierExtras.border(UiFactory.clip(BoxLayout.size(emptyModifier, 168.0F), Shapes.rounded(20.0F)), 1.0F, Color2.copyWithAlpha(0.28F, palette.accent()), Shapes.rounded(20.0F));
                    BoxPolicy coverPolicy = ProviderDefaults.boxMeasurePolicy(topStart, false);
                    int coverKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
                    LocalMap coverLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier coverMaterialized = ModifierNodes.materialize($composer, coverFrame);
                    if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposerNodeUtils.set(setMeasurePolicy, $composer, coverPolicy);
                    ComposerNodeUtils.set(setLocalMap, $composer, coverLocals);
                    ComposeHelpers.setKeyHash(coverKeyHash, $composer, setKeyHash, $composer);
                    ComposerNodeUtils.set(setModifier, $composer, coverMaterialized);
                    // The song slot is passed through unchanged. 0xdb0 marks the callee's next
                    // three slots as unchanged.
                    AuraUi.coverArt(song, BoxLayout.fillMaxSize(), 20.0F, null, $composer, songBits | 0xdb0);
                    $composer.endNode();
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(887501690);
                    $composer.endReplaceGroup();
                }
                String lyricsText = currentIndex.getText();
                // Blank lyric text is replaced by a fixed fallback string. Text is drawn at 13 sp
                // in the muted colour with a 1.6 em line height.
                TextComposable.text(TextChecks.isBlank(lyricsText) ? "\u6682\u65e0\u6b4c\u8bcd" : lyricsText, null, palette.onBackgroundMuted(), DimensionUnit.sp(13), null, null, DimensionUnit.em(1.6),
                        null, 0L, 0, false, 0, 0, null, null, $composer, 12585984, 0, 130930);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                if (isLoading) {
                    $composer.startReplaceGroup(-149987158);
                    // List sizing comes from the onAcknowledge fields.
                    int size = onAcknowledge.size;
                    int activeSize = onAcknowledge.activeSize;
                    int spacing = onAcknowledge.spacing;
                    // The list area covers 72% by 62% around the centre and is scaled through a
                    // layer tied to the entrance animatable.
                    Modifier listArea = BoxLayout.fillMaxHeight(BoxLayout.fillMaxWidth(boxScope.align(center), 0.72F), 0.62F);
                    boolean listEntranceChanged = $composer.changedInstance(entrance);
                    Object scaleLayer = $composer.rememberedValue();
                    if (listEntranceChanged || scaleLayer == empty) {
                        scaleLayer = new ScaleLayer(entrance, 7);
                        $composer.updateRememberedValue(scaleLayer);
                    }
                    Modifier listLayered = ComposeRuntime.graphicsLayer(listArea, (ComposableFunction) scaleLayer);
                    int shifted = $dirty >> 6;
                    // The flags reorder the change slots for the callee. queue moves from bits 4–6
                    // to slot 0 and duration from bits 22–24 to slot 1. currentIndex stays in slot
                    // 2. isPlaying moves from bits 16–18 to slot 3, and repeatMode from bits 28–30
                    // to slot 7. The constant true argument in slot 9 is marked unchanged.
                    lyricsList(queue, duration, currentIndex, isPlaying, size, activeSize, spacing, repeatMode, listLayered, true, 0.36F, false, $composer,
                            $dirty & 0x380 | ($dirty >> 3 & 0xe | 0x30000000 | $dirty >> 18 & 0x70) | shifted & 0x1c00 | shifted & 0x1c00000,
                            2048);
                } else {
                    $composer.startReplaceGroup(-255731413);
                }
                $composer.endReplaceGroup();
            }
            // The rail hides when showBar is greater than 1, and the meta row hides when showBar
            // is greater than 0. For example, showBar 1 hides the meta row but keeps the rail
            // visible.
            AnimState railAlpha = AnimateAsState.animateFloat(showBar > 1 ? 0.0F : 1.0F, AnimationSpecs.tween(focusMode ? 420 : 0, 2, DispatchersKt2.standardEasing()), "immersion rail alpha", $composer);
            AnimState metaAlpha = AnimateAsState.animateFloat(showBar > 0 ? 0.0F : 1.0F, AnimationSpecs.tween(focusMode ? 300 : 0, 2, DispatchersKt2.standardEasing()), "immersion meta alpha", $composer);
            // The bar grows from 2 to 3 units when shuffleEnabled is true.
            AnimState barHeight = AnimateAsState.animateDp(shuffleEnabled ? 3.0F : 2.0F, AnimationSpecs.tween(focusMode ? 240 : 0, 6, null), "immersion bar height", $composer);
            String message;
            // A non-empty currenttext takes priority over title. For example, currenttext "" with
            // title "X" gives the message "X".
            if (currenttext.length() == 0) {
                message = title;
            } else {
                message = currenttext;
            }
            // Hint under the progress bar: an explicit message wins, otherwise usage help for touch or key input.
            String hint;
            if (message.length() > 0) {
                hint = message;
            } else if (touchMode) {
                hint = animateText ? "\u70b9\u6309\u8fdb\u5ea6\u6761\u8df3\u8f6c \u00b7 \u5de6\u4e0a\u89d2\u9000\u51fa\u6c89\u6d78"
                        : "\u8f7b\u70b9\u5524\u9192 \u00b7 \u5de6\u4e0a\u89d2\u9000\u51fa\u6c89\u6d78";
            } else {
                // Without touch input, the hint is built from a fixed prefix, an action word that
                // switches when the play flag is set, and a suffix that depends on animateText.
                String action = "\u6682\u505c";
                String suffix;
                if (animateText) {
                    if (getFlagState2(toggleState)) {
                        action = "\u64ad\u653e";
                    }
                    suffix = " \u00b7 \u2191 \u2193 \u5207\u6b4c \u00b7 \u2190 \u2192 \u8c03\u8fdb\u5ea6";
                } else {
                    if (getFlagState2(toggleState)) {
                        action = "\u64ad\u653e";
                    }
                    suffix = " \u00b7 \u2191 \u2193 \u5207\u6b4c \u00b7 \u8fd4\u56de\u9000\u51fa\u6c89\u6d78";
                }
                hint = ComposeHelpers.concat("\u786e\u5b9a", action, suffix);
            }
            // The bottom column sits at the bottom centre, takes the bottom inset padding, and is
            // padded by 32 on two sides and by 24 on a third.
            Modifier bottomModifier = Objects2.paddingDefault(BoxLayout.fillMaxWidth(boxScope.align(MediaHelper.bottomCenter)).then(bottomInsetPadding), 32.0F, 0.0F, 32.0F, 24.0F, 2);
            boolean railChanged = $composer.changed(railAlpha) | $composer.changedInstance(entrance);
            Object railLayer = $composer.rememberedValue();
            if (railChanged || railLayer == empty) {
                railLayer = new AlphaLayer(railAlpha, entrance, 0);
                $composer.updateRememberedValue(railLayer);
            }
            Modifier bottomLayered = ComposeRuntime.graphicsLayer(bottomModifier, (ComposableFunction) railLayer);
            ColumnPolicy bottomPolicy = ColumnLayout.columnMeasurePolicy(ComposeUtils.arrangementTop, MediaHelper.start, $composer, 0);
            int bottomKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap bottomLocals = $composer.getCurrentCompositionLocalMap();
            Modifier bottomMaterialized = ModifierNodes.materialize($composer, bottomLayered);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, bottomPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, bottomLocals);
            ComposeHelpers.setKeyHash(bottomKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, bottomMaterialized);
            // The progress bar is 32 units high in touch mode and 20 units otherwise.
            Modifier barArea = BoxLayout.height(BoxLayout.fillMaxWidth(emptyModifier), touchMode ? 32.0F : 20.0F);
            Modifier hoverModifier;
            // A hand pointer icon shows over the bar only when both shuffleEnabled and animateText
            // are true.
            if (shuffleEnabled && animateText) {
                PointerIcons.INSTANCE.getClass();
                hoverModifier = ModifierExtras.pointerHoverIcon(emptyModifier, ModifierNodes.handIcon);
            } else {
                hoverModifier = emptyModifier;
            }
            Modifier barModifier = barArea.then(hoverModifier);
            Object[] tapKeys = {animateText, progress, shuffleEnabled};
            int shuffleBits = $dirty2 & 0x1c00;
            int animateBits = $dirty3 & 0xe;
            int progressBits = $dirty & 0x380000;
            int seekBits = $dirty3 & 0x70;
            // Each term tests a "changed" value: 2048 for shuffleEnabled, 4 for animateText,
            // 1048576 for progress and 32 for onSeek. excitorList is not tested, so a new
            // excitorList alone does not rebuild either gesture handler.
            int tapChanged = (shuffleBits == 2048 ? 1 : 0) | (animateBits == 4 ? 1 : 0) | (progressBits == 1048576 ? 1 : 0) | (seekBits == 32 ? 1 : 0);
            Object tapGesture = $composer.rememberedValue();
            if (tapChanged != 0 || tapGesture == empty) {
                SeekGestureHandler handler = new SeekGestureHandler(shuffleEnabled, animateText, progress, onSeek, excitorList, 2);
                $composer.updateRememberedValue(handler);
                tapGesture = handler;
            }
            Modifier tapModifier = PointerInput.pointerInput(barModifier, tapKeys, (PointerInputEventHandler) tapGesture);
            Object[] dragKeys = {animateText, progress, shuffleEnabled};
            int dragChanged = (shuffleBits == 2048 ? 1 : 0) | (animateBits == 4 ? 1 : 0) | (progressBits == 1048576 ? 1 : 0) | (seekBits == 32 ? 1 : 0);
            Object dragGesture = $composer.rememberedValue();
            if (dragChanged != 0 || dragGesture == empty) {
                // The second handler uses mode 3, with the two callbacks in the opposite order
                // from the first. It is stacked on top of the first handler and uses the same
                // restart keys.
                dragGesture = new SeekGestureHandler(shuffleEnabled, animateText, progress, excitorList, onSeek, 3);
                $composer.updateRememberedValue(dragGesture);
            }
            Modifier dragModifier = PointerInput.pointerInput(tapModifier, dragKeys, (PointerInputEventHandler) dragGesture);
            BoxPolicy barPolicy = ProviderDefaults.boxMeasurePolicy(center, false);
            int barKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap barLocals = $composer.getCurrentCompositionLocalMap();
            Modifier barMaterialized = ModifierNodes.materialize($composer, dragModifier);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, barPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, barLocals);
            ComposeHelpers.setKeyHash(barKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, barMaterialized);
            // The provider is rebuilt when progress or the lyrics animation state changes, the
            // latter read from bits 13–15 of $dirty.
            int progressChanged = (progressBits == 1048576 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : 0);
            Object progressProvider = $composer.rememberedValue();
            if (progressChanged != 0 || progressProvider == empty) {
                progressProvider = new ProgressProvider(progress, lyrics, 0);
                $composer.updateRememberedValue(progressProvider);
            }
            // The bar height follows the animated value, so it grows smoothly in focus mode and
            // instantly otherwise.
            AuraUi.progressBar((Action) progressProvider, null, animatedFloat(barHeight), false, $composer, 0, 26);
            $composer.endNode();
            // The meta row sits 4 units below the bar and fades with metaAlpha.
            Modifier metaArea = Objects2.paddingDefault(BoxLayout.fillMaxWidth(emptyModifier), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            boolean metaChanged = $composer.changed(metaAlpha);
            Object metaLayer = $composer.rememberedValue();
            if (metaChanged || metaLayer == empty) {
                metaLayer = new AlphaModifier(metaAlpha, 1);
                $composer.updateRememberedValue(metaLayer);
            }
            Modifier metaLayered = ComposeRuntime.graphicsLayer(metaArea, (ComposableFunction) metaLayer);
            RowPolicy metaPolicy = RowLayout.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int metaKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap metaLocals = $composer.getCurrentCompositionLocalMap();
            Modifier metaMaterialized = ModifierNodes.materialize($composer, metaLayered);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, metaPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, metaLocals);
            ComposeHelpers.setKeyHash(metaKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, metaMaterialized);
            RowPolicy statusPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(6.0F, new AlignmentFunction(5)), centerVertically, $composer, 54);
            int statusKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            LocalMap statusLocals = $composer.getCurrentCompositionLocalMap();
            Modifier statusMaterialized = ModifierNodes.materialize($composer, emptyModifier);
            if (!LayoutUtils.isUiApplier($composer.getApplier())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, $composer, statusPolicy);
            ComposerNodeUtils.set(setLocalMap, $composer, statusLocals);
            ComposeHelpers.setKeyHash(statusKeyHash, $composer, setKeyHash, $composer);
            ComposerNodeUtils.set(setModifier, $composer, statusMaterialized);
            // The icon is "play" when the flag is set and "pause" otherwise, 11 units in size and
            // tinted with 85% accent.
            IconViews.icon(getFlagState2(toggleState) ? "play" : "pause", BoxLayout.size(emptyModifier, 11.0F), Color2.copyWithAlpha(0.85F, palette.accent()), $composer, 48);
            // The flags pass the lyrics slot (bits 13–15, shifted right by 12) as slot 0 and the
            // progress slot (bits 19–21, shifted right by 15) as slot 1. 0x180 marks the boolean
            // in slot 2 as unchanged. For example, a progress change of 1048576 becomes 32.
            int timeFlags = $dirty >> 12 & 0xe | 0x180 | $dirty >> 15 & 0x70;
            progressTimeText(lyrics, progress, true, $composer, timeFlags);
            $composer.endNode();
            // The hint is visible only when shuffleEnabled is true. An explicit message is drawn
            // in the accent colour; the generated help uses the muted colour at 75% alpha.
            String hintText = shuffleEnabled ? hint : "";
            long hintColor = message.length() > 0 ? palette.accent() : Color2.copyWithAlpha(0.75F, palette.onBackgroundMuted());
            long hintSize = DimensionUnit.sp(11);
            long hintLineHeight = DimensionUnit.em(1.1);
            // Weight 1 lets the hint take the middle of the row, which pushes the two time texts
            // to the ends.
            TextComposable.text(hintText, Objects2.paddingSymmetricDefault(GroupHelpers.weighted(1.0F), 16.0F, 0.0F, 2), hintColor, hintSize, null, null, hintLineHeight, new TextAlignment(3), 0L, 2, false, 1, 0,
                    null, null, $composer, 12585984, 3120, 120176);
            progressTimeText(lyrics, progress, false, $composer, timeFlags);
            $composer.endNode();
            $composer.endNode();
            InputMethodState statusPair;
            if (imageBmp == null) {
                // A non-null imageBmp always wins. Otherwise, a set flag gives the pair ("pause",
                // "") and a clear flag gives the stored icon state, which may be null.
                statusPair = getFlagState2(toggleState) ? Pairs.pairOf("pause", "") : readIconState(statusIcon);
            } else {
                statusPair = imageBmp;
            }
            Object lastIconValue = $composer.rememberedValue();
            if (lastIconValue == empty) {
                lastIconValue = AnimateKt.mutableStateOf(null);
                $composer.updateRememberedValue(lastIconValue);
            }
            MutableState lastIcon = (MutableState) lastIconValue;
            // lastIcon keeps the latest non-null pair and is passed to the content. This gives the
            // content a value to draw while statusPair is null.
            if (statusPair != null) {
                writeIconState(lastIcon, statusPair);
            }
            boolean iconVisible = statusPair != null;
            // Enter and exit both fade and scale (from 0.92 in, to 0.96 out), with durations
            // between 160 and 220 ms in focus mode and 0 otherwise.
            EnterSpec enter = Transitions.fadeIn(AnimationSpecs.tween(focusMode ? 160 : 0, 6, null), 2).plus(Transitions.scaleIn(AnimationSpecs.tween(focusMode ? 180 : 0, 6, null), 0.92F));
            ExitSpec exit = Transitions.fadeOut(AnimationSpecs.tween(focusMode ? 220 : 0, 6, null), 2).plus(Transitions.scaleOut(AnimationSpecs.tween(focusMode ? 200 : 0, 6, null), 0.96F));
            Visibility.animatedVisibility(iconVisible, boxScope.align(center), enter, exit, null, UiFactory.composableLambda(880335983, new StatusIconContent(statusPair, onBack, lastIcon, toggleState, 0), $composer), $composer, 196608, 16);
            $composer.endNode();
            $composer.endNode();
        } else {
            // Nothing changed, so the previous output of the whole group is kept as it is.
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures every argument and $changed, so this panel can be
            // recomposed by itself when state it reads changes.
            endRestartGroup.updateScope(new ImmersiveLyricsPanelRestart(song, queue, currentIndex, isLoading, lyrics, isPlaying, progress, duration, onAcknowledge, repeatMode, butterReady, immersive, showBar, shuffleEnabled, focusMode, statusCallback, onBack, excitorList, currenttext, title, animateText, onSeek, imageBmp, isDarkBackground, fontSizeScale,
                    alphaList, $changed));
        }
    }
}
