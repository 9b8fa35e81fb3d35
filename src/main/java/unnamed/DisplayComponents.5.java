/*
 * Builds the playback screen's Compose UI through direct composer calls: a screen-level function
 * that reads the hosting Activity window and launches effects tied to it, a cover image box with a
 * tinted glow and border, a progress rail drawn on a canvas, a title/artist/album block with two
 * layouts, and one lyric line with optional translations. Each function compares its arguments
 * with the previous composition and packs the results into a dirty bit mask. It skips its body
 * when nothing relevant changed, and otherwise rebuilds only the remembered objects whose inputs
 * changed. Each function ends by registering a call object that reruns it with the same arguments
 * when its scope is invalidated. Palette, menu style and the animations flag come from composition
 * locals rather than from parameters.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;

// Composables of the playback screen: window effects, cover glow, progress rail, metadata block and lyric rows.
public abstract class DisplayComponents {

	/**
	 * Four fixed display labels, one per size step, built once when the class loads.
	 */
	public static final List SizeLabels = Lists.listOf(new String[]{"小", "标准", "大", "特大"});

	public static final List LyricSizeOptions;

	public static final PolicyFlag HighlightTextStyle;

	public static final PolicyFlag ContentTextStyle;

	/**
	 * Each parameter owns a 3-bit slot in dirty, starting at bit 1: active at bits 1-3, expanded
	 * at 4-6, seekControlsEnabled at 7-9, keepScreenOn at 10-12 and seekAction at 13-15. In each
	 * slot the middle bit marks "same as last composition" and the top bit marks "changed", so
	 * expanded gives 16 or 32.
	 */
	public static final void applyWindowEffects(boolean active, boolean expanded, boolean seekControlsEnabled, boolean keepScreenOn, Action seekAction, Composer composer, int $changed) {
		// Throws NullPointerException at once when seekAction is null, before any group is opened.
		seekAction.getClass();
		composer.startRestartGroup(-1691719630);
		int dirty = $changed | (composer.changed(active) ? 4 : 2) | (composer.changed(expanded) ? 32 : 16)
				| (composer.changed(seekControlsEnabled) ? 256 : 128) | (composer.changed(keepScreenOn) ? 2048 : 1024)
				| (composer.changedInstance(seekAction) ? 16384 : 8192);
		// Mask 0x2493 keeps bit 0 plus each slot's "same" bit. The body is skipped only when bit 0
		// is clear and all five slots report unchanged, which sums to 2+16+128+1024+8192 = 9362.
		// Any changed argument moves its slot off that pattern, so the body runs.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
			// Only an Activity context yields a window. In any other context window stays null,
			// and the brightness and screen effects below receive null.
			Object context = composer.consume(AndroidCompositionLocals_androidKt.b);
			Activity activity;
			if (context instanceof Activity) {
				activity = (Activity) context;
			} else {
				activity = null;
			}
			Window window;
			if (activity != null) {
				window = activity.getWindow();
			} else {
				window = null;
			}
			// Remembered values are read by position, so every remembered-value call here must
			// happen in the same order on every composition. The interaction handle is created on
			// first composition and reused after that.
			Object rememberedHandle = composer.rememberedValue();
			BrushHelper empty = ComposerDefaults.EMPTY;
			InteractionHandle handle = (InteractionHandle) (rememberedHandle == empty ? ComposeHelpers.rememberInteractionHandle(composer) : rememberedHandle);
			// These holders let the pointer handler built below read the latest active flag and
			// seek action without rebuilding the handler.
			ValueState currentSeekAction = CookieParserHelper.rememberUpdatedState(seekAction, composer);
			// activeBits equal to 4 means the active slot reported a change. Several remember
			// checks below test this.
			int activeBits = dirty & 0xe;
			ValueState currentActive = CookieParserHelper.rememberUpdatedState(active, composer);
			boolean settingEnabled = ((PlayerSettings) composer.consume(PlayerSettingsLocal.current)).enabled;
			// fade starts at 0 and is one shared instance, passed to the toggle effect, the screen
			// effect and the lyric block.
			Object rememberedFade = composer.rememberedValue();
			if (rememberedFade == empty) {
				rememberedFade = ComposeFactories.animatable(0.0F);
				composer.updateRememberedValue(rememberedFade);
			}
			AnimatedFloat fade = (AnimatedFloat) rememberedFade;
			// Brightness of the window before any change, restored when the effect is disposed
			Object rememberedBrightness = composer.rememberedValue();
			// Read once on first composition. It is null when there is no window or no attributes,
			// and later recompositions keep this first value even if the window instance changes.
			if (rememberedBrightness == empty) {
				WindowManager.LayoutParams attributes;
				if (window != null && (attributes = window.getAttributes()) != null) {
					rememberedBrightness = attributes.screenBrightness;
				} else {
					rememberedBrightness = null;
				}
				composer.updateRememberedValue(rememberedBrightness);
			}
			Float originalBrightness = (Float) rememberedBrightness;
			boolean windowChanged = composer.changedInstance(window);
			Object rememberedRestore = composer.rememberedValue();
			// The callback is rebuilt whenever the window instance changes, so it always captures
			// the current window together with the first brightness.
			if (windowChanged || rememberedRestore == empty) {
				rememberedRestore = new BrightnessRestore(window, 17, originalBrightness);
				composer.updateRememberedValue(rememberedRestore);
			}
			// Keyed on window and originalBrightness: a change in either disposes the previous
			// effect, running its callback, before the new one is set up.
			Composer2.disposableEffect(window, originalBrightness, (UnaryCallback) rememberedRestore, composer);
			// The fade coroutine object is rebuilt when active changed or the window changed. The
			// launch below uses only active as its key.
			boolean brightnessChanged = activeBits == 4 | composer.changedInstance(window);
			Object rememberedBrightnessEffect = composer.rememberedValue();
			if (brightnessChanged || rememberedBrightnessEffect == empty) {
				rememberedBrightnessEffect = new BrightnessFadeCoroutine(active, handle, window, originalBrightness, null, 5);
				composer.updateRememberedValue(rememberedBrightnessEffect);
			}
			Composer2.launchedEffect((BinaryCallback) rememberedBrightnessEffect, composer, active);
			int seekBits = dirty & 0x380;
			// seekBits equal to 256 means seekControlsEnabled changed. The toggle effect is keyed
			// on both active and seekControlsEnabled and receives the shared fade.
			boolean toggleChanged = activeBits == 4 | seekBits == 256 | composer.changedInstance(fade);
			Object rememberedToggle = composer.rememberedValue();
			if (toggleChanged || rememberedToggle == empty) {
				rememberedToggle = new ToggleEffect(active, seekControlsEnabled, fade, null, 2);
				composer.updateRememberedValue(rememberedToggle);
			}
			Composer2.launchedEffectPair(active, seekControlsEnabled, (BinaryCallback) rememberedToggle, composer);
			// (dirty & 0x1c00) == 2048 tests the keepScreenOn slot for a change. The object is
			// rebuilt when any of its five inputs changes, and the launch restarts when one of its
			// three boolean keys changes.
			boolean screenChanged = activeBits == 4 | (dirty & 0x1c00) == 2048 | seekBits == 256 | composer.changedInstance(fade) | composer.changedInstance(window);
			Object rememberedScreen = composer.rememberedValue();
			if (screenChanged || rememberedScreen == empty) {
				rememberedScreen = new CoroutineScope2(active, keepScreenOn, seekControlsEnabled, fade, window, null);
				composer.updateRememberedValue(rememberedScreen);
			}
			Composer2.launchedEffectTriple(active, keepScreenOn, seekControlsEnabled, (BinaryCallback) rememberedScreen, composer);
			ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
			// A background with luminance above 0.5 uses a fixed color constant instead of the
			// palette accent. The chosen value is handed only to the lyric block.
			long accent = ColorPacking.luminance(palette.background) > 0.5F ? ColorPacking.longToColorBits(4293445517L) : palette.accent;
			Modifier fill = ModifierUtils.fillMaxSize(1.0F);
			// System bar padding is added only in the expanded state. Otherwise the empty modifier
			// leaves the full-size fill unchanged.
			Modifier insets = expanded ? WindowInsetsModifiers.systemBarsPadding() : EmptyModifier.INSTANCE;
			FillModifier fillModifier = (FillModifier) fill;
			fillModifier.getClass();
			Modifier handled = Layout2.withHandle(LayoutUtils.combine(fillModifier, insets), handle);
			Object rememberedToggleHandler = composer.rememberedValue();
			// Rebuilt only when active changed, since active is the only value it captures.
			if (activeBits == 4 || rememberedToggleHandler == empty) {
				rememberedToggleHandler = new ToggleHandler(7, active);
				composer.updateRememberedValue(rememberedToggleHandler);
			}
			Modifier toggled = Objects2.semanticsMerged(ExpiryBase.withCallback(handled, (UnaryCallback) rememberedToggleHandler), true);
			boolean stateChanged = composer.changed(currentActive) | composer.changed(currentSeekAction);
			Object rememberedHandler = composer.rememberedValue();
			if (stateChanged || rememberedHandler == empty) {
				rememberedHandler = new PointerInputAction(currentActive, 3, currentSeekAction);
				composer.updateRememberedValue(rememberedHandler);
			}
			PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
			// The pointer input is keyed on a constant unit value, so the gesture handler stays
			// installed across recompositions and relies on the state holders for current values.
			// The box content lambda receives seekControlsEnabled, active, fade, accent and
			// settingEnabled.
			Objects2.boxWithConstraints(PointerInputs.pointerInput(toggled, Unit.INSTANCE, handler), null,
					ComposeFactories.composableLambda(-332580836, new LyricBlockCall(seekControlsEnabled, active, fade, accent, settingEnabled), composer),
					composer, 3072, 6);
		} else {
			// No tracked argument changed, so the previous output of this group is kept as is.
			composer.skipToGroupEnd();
		}
		// A non-null scope means this group can recompose on its own. The stored call reruns the
		// function with the original arguments and $changed.
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new WindowEffectsCall(active, expanded, seekControlsEnabled, keepScreenOn, seekAction, $changed);
		}
	}

	/**
	 * Only currentTrack is compared here. The modifier slot (bits 4-6) uses whatever the caller
	 * passed in $changed, so with mask 0x13 the body is skipped when the track slot reads 2, the
	 * modifier slot reads 16 and bit 0 is clear, giving 18.
	 */
	public static final void SongCoverGlow(Song currentTrack, Modifier modifier, Composer composer, int $changed) {
		composer.startRestartGroup(-1249849259);
		int dirty = $changed | (composer.changedInstance(currentTrack) ? 4 : 2);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
			PerformanceMode style = (PerformanceMode) composer.consume(AuraUi.LocalMenuStyle);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.LocalAnimationsEnabled);
			long background = palette.background;
			long onBackground = palette.onBackground;
			boolean lightBackground;
			// Luminance above 0.5 counts as a light background. This flag chooses the stronger top
			// border shade and is passed to the glow drawing.
			if (ColorPacking.luminance(background) > 0.5F) {
				lightBackground = true;
			} else {
				lightBackground = false;
			}
			RoundedShape shape = CornerShapes.rounded(14.0F);
			int trackBits = dirty & 0xe;
			List coverColors = AuraUi.rememberCoverColors(currentTrack, composer);
			boolean colorsChanged = composer.changed(coverColors) | composer.changed(palette);
			Object rememberedColor = composer.rememberedValue();
			BrushHelper empty = ComposerDefaults.EMPTY;
			// The target color is the first cover color, or the palette accent when the list is
			// empty. It is recomputed only when the color list or the palette changes, so a track
			// with no extracted colors glows in the accent.
			if (colorsChanged || rememberedColor == empty) {
				Integer firstColor = (Integer) ListUtils2.firstOrNull(coverColors);
				long color = firstColor != null ? ColorPacking.intToColorBits(firstColor.intValue()) : palette.accent;
				rememberedColor = new Color2(color);
				composer.updateRememberedValue(rememberedColor);
			}
			long targetColor = ((Color2) rememberedColor).value;
			PerformanceMode lite = PerformanceMode.Lite;
			// Lite style or disabled animations give a duration of 0, so the glow color jumps
			// straight to the target. Otherwise the color eases over 650 ms.
			int duration = style != lite && animationsEnabled ? 650 : 0;
			AnimState glowColor = ColorAnimator.animateColor(targetColor, AnimationSpecs.tween(duration, 2, Dispatchers2.STANDARD_EASING), "cover glow", composer);
			Object rememberedKey = composer.rememberedValue();
			String coverKey = null;
			if (rememberedKey == empty) {
				// Initialized once from the first track's cover URI, or null without a track.
				// After that, only the effect receives and updates this state.
				rememberedKey = CookieParserHelper.mutableStateOf(currentTrack != null ? currentTrack.coverUri() : null);
				composer.updateRememberedValue(rememberedKey);
			}
			ValueState shownKey = (ValueState) rememberedKey;
			Object rememberedPulse = composer.rememberedValue();
			if (rememberedPulse == empty) {
				// pulse starts at 1.0 and feeds the layer block applied to the box below, so the
				// effect can animate the box through it.
				rememberedPulse = ComposeFactories.animatable(1.0F);
				composer.updateRememberedValue(rememberedPulse);
			}
			AnimatedFloat pulse = (AnimatedFloat) rememberedPulse;
			if (currentTrack != null) {
				coverKey = currentTrack.coverUri();
			}
			// The effect object is rebuilt when the track, animation flag, style ordinal or pulse
			// instance changes. The launch is keyed on coverKey, so it restarts only when the
			// cover URI changes, including a change to or from null.
			boolean effectChanged = composer.changedInstance(currentTrack) | composer.changed(animationsEnabled) | composer.changed(style.ordinal()) | composer.changedInstance(pulse);
			Object rememberedEffect = composer.rememberedValue();
			if (effectChanged || rememberedEffect == empty) {
				rememberedEffect = new CoverGlowEffect(currentTrack, animationsEnabled, style, pulse, shownKey, null);
				composer.updateRememberedValue(rememberedEffect);
			}
			Composer2.launchedEffect((BinaryCallback) rememberedEffect, composer, coverKey);
			EmptyModifier root = EmptyModifier.INSTANCE;
			Modifier glow;
			// Each branch opens its own replace group with a distinct key. Switching between Lite
			// and other styles therefore never reads the draw lambda's remembered slot in the
			// wrong branch.
			if (style != lite) {
				composer.startReplaceGroup(-1186597303);
				boolean glowChanged = composer.changed(glowColor) | composer.changed(lightBackground);
				Object rememberedDraw = composer.rememberedValue();
				if (glowChanged || rememberedDraw == empty) {
					rememberedDraw = new GlowDrawLambda(lightBackground, glowColor, 3);
					composer.updateRememberedValue(rememberedDraw);
				}
				glow = ModifierNodes.drawBehind(root, (UnaryCallback) rememberedDraw);
				composer.end(false);
			} else {
				composer.startReplaceGroup(1485759517);
				composer.end(false);
				glow = root;
			}
			Modifier outline;
			if (style != lite) {
				// The non-Lite outline fades from black at the top (alpha 0.55 on light
				// backgrounds, 0.22 on dark) through 8% onBackground at 45% height to transparent
				// at the bottom.
				ColorStop top = new ColorStop(0.0F, new Color2(Color2.copyWithAlpha(lightBackground ? 0.55F : 0.22F, Color2.BLACK)));
				ColorStop middle = new ColorStop(0.45F, new Color2(Color2.copyWithAlpha(0.08F, onBackground)));
				ColorStop bottom = new ColorStop(1.0F, new Color2(Color2.TRANSPARENT));
				GradientBrush brush = BrushHelper.verticalGradient(new ColorStop[]{top, middle, bottom}, 0L, 14);
				outline = new BorderModifier(1.0F, brush, shape);
			} else {
				// Lite style gets a flat 1 dp border in 7% onBackground with no gradient.
				outline = Borders.border(root, 1.0F, Color2.copyWithAlpha(0.07F, onBackground), shape);
			}
			// Chain order is caller modifier, glow, pulse layer, clip, outline. The glow sits
			// before the clip, so the clip applies only to what follows it, and the outline comes
			// after the clip so it follows the rounded shape.
			Modifier framed = modifier.then(glow);
			boolean pulseChanged = composer.changedInstance(pulse);
			Object rememberedLayer = composer.rememberedValue();
			if (pulseChanged || rememberedLayer == empty) {
				rememberedLayer = new AnimationBlock(pulse, 5);
				composer.updateRememberedValue(rememberedLayer);
			}
			Modifier boxModifier = ComposeFactories.clip(CookieParser.layerBlock(framed, (UnaryCallback) rememberedLayer), shape).then(outline);
			BoxPolicy policy = BoxPolicies.boxPolicy(ComposeNodeKeys.BOX_ALIGNMENT, false);
			// The 64-bit key hash is folded to an int by XOR of its high and low words. For
			// example, 0x0000000100000002 gives 1 ^ 2 = 3.
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			LocalsMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierNodes.materialize(composer, boxModifier);
			ComposeInternals.NODE_COMPANION.getClass();
			composer.startNode();
			// On first composition the layout node is created. Later compositions reuse the
			// existing node and only update the values set below.
			if (composer.inserting) {
				composer.createNode(ComposeNode.NODE_FACTORY);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, policy);
			ComposeUtils.set(ComposeNodeKeys.SET_LOCALS, composer, locals);
			Integer keyHashValue = keyHashCode;
			ComposeUtils.set(ComposeNodeKeys.SET_KEY_HASH, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			ComposeUtils.set(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
			// trackBits forwards the track's change slot, so CoverArt can skip when the track is
			// unchanged. Its 14 dp corner radius matches the clip shape.
			AuraUi.CoverArt(currentTrack, ModifierUtils.fillMaxSize(1.0F), 14.0F, null, composer, trackBits | 0xdb0);
			// Closes the layout node started for the box.
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new Callback2(currentTrack, modifier, $changed, 19);
		}
	}

	/**
	 * progress, activeState and playing are compared into slots 1-3. The modifier slot comes only
	 * from $changed. Bit 0x10 of $default marks onSeekFinished, the fifth parameter, as using its
	 * default.
	 */
	public static final void ProgressRail(Action progress, boolean activeState, boolean playing, Modifier modifier, Action onSeekFinished, Composer composer, int $changed, int $default) {
		progress.getClass();
		composer.startRestartGroup(1692135068);
		int dirty = (composer.changedInstance(progress) ? 4 : 2) | $changed | (composer.changed(activeState) ? 32 : 16) | (composer.changed(playing) ? 256 : 128);
		int seekDefault = $default & 0x10;
		Action seekFinished;
		if (seekDefault != 0) {
			// A defaulted callback gets slot value 0x6000, which includes the 8192 bit the skip
			// check reads as unchanged. A defaulted callback therefore never forces the body to
			// run.
			dirty |= 0x6000;
			seekFinished = onSeekFinished;
		} else if (($changed & 0x6000) == 0) {
			seekFinished = onSeekFinished;
			dirty |= composer.changedInstance(onSeekFinished) ? 16384 : 8192;
		} else {
			seekFinished = onSeekFinished;
		}
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
			// The default of null is applied after the skip check, so a skipped call never touches
			// seekFinished.
			if (seekDefault != 0) {
				seekFinished = null;
			}
			ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.LocalAnimationsEnabled);
			// When active, the rail thickens from 2 to 3 dp and the knob grows from 7 to 13 dp,
			// over 180 ms, or instantly when animations are off.
			AnimState thickness = FloatAnimator.animateDp(activeState ? 3.0F : 2.0F, AnimationSpecs.tween(animationsEnabled ? 180 : 0, 6, null), "rail thickness", composer);
			AnimState knob = FloatAnimator.animateDp(activeState ? 13.0F : 7.0F, AnimationSpecs.tween(animationsEnabled ? 180 : 0, 6, null), "rail knob", composer);
			BrushHelper empty = ComposerDefaults.EMPTY;
			AnimState cycle;
			// A repeating linear 0 to 1 cycle of 5600 ms runs only while animations are on and
			// playback is active. Otherwise a remembered state fixed at 0 is used, and the rail
			// draws a still frame. The two replace groups keep the infinite transition's slots
			// apart from the fixed state's.
			if (animationsEnabled && playing) {
				composer.startReplaceGroup(-1650786835);
				cycle = ConfigSaver.animateValue(ConfigSaver.rememberTransition("rail", composer), 0.0F, 1.0F, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(5600, 2, Dispatchers2.LINEAR_EASING), null, 0L, 6), "rail cycle", composer);
				composer.end(false);
			} else {
				composer.startReplaceGroup(365331330);
				Object rememberedCycle = composer.rememberedValue();
				if (rememberedCycle == empty) {
					rememberedCycle = new ParcelableFloatState(0.0F);
					composer.updateRememberedValue(rememberedCycle);
				}
				cycle = (ParcelableFloatState) rememberedCycle;
				composer.end(false);
			}
			Modifier railModifier = CookieParser.layerParams(ModifierUtils.fill(modifier, 1.0F), 0.0F, null, 1048575);
			// The draw lambda is rebuilt when the palette, progress (slot value 4), thickness,
			// seekFinished (16384), cycle state, activeState (32), animation flag, playing (256)
			// or knob state changes.
			boolean railChanged = composer.changed(palette) | (dirty & 0xe) == 4 | composer.changed(thickness) | (0xe000 & dirty) == 16384 | composer.changed(cycle) | (dirty & 0x70) == 32
					| composer.changed(animationsEnabled) | (dirty & 0x380) == 256 | composer.changed(knob);
			Object rememberedRail = composer.rememberedValue();
			if (railChanged || rememberedRail == empty) {
				rememberedRail = new RailUpdate(palette, progress, seekFinished, activeState, animationsEnabled, playing, thickness, cycle, knob);
				composer.updateRememberedValue(rememberedRail);
			}
			// The rail has no content of its own. A spacer sized by the caller's modifier supplies
			// the canvas that the remembered lambda draws on.
			Spacers.spacer(composer, ModifierNodes.drawWithCanvas(railModifier, (UnaryCallback) rememberedRail));
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			// The stored call gets seekFinished, already null when defaulted, together with the
			// original $default. A rerun therefore resolves the default the same way.
			scope.block = new ProgressRailCall(progress, activeState, playing, modifier, seekFinished, $changed, $default);
		}
	}

	/**
	 * musicSource is compared by its ordinal, with -1 standing for null, so switching between null
	 * and a value still registers as a change.
	 */
	public static final void MetadataBlock(String title, String contributingArtists, String albumName, MusicSource musicSource, String lyricPreview, boolean lyricPreviewExpanded, Action onToggleLyricPreview, Modifier modifier, Composer composer, int $changed, int $default) {
		composer.startRestartGroup(-533890580);
		int dirty = (composer.changed(title) ? 4 : 2) | $changed | (composer.changed(contributingArtists) ? 32 : 16) | (composer.changed(albumName) ? 256 : 128)
				| (composer.changed(musicSource == null ? -1 : musicSource.ordinal()) ? 2048 : 1024);
		// lyricPreview is compared only when the caller's slot bits are zero. lyricPreviewExpanded
		// is not compared here and uses the caller's bits. onToggleLyricPreview sits at bits
		// 19-21, where 1048576 means changed.
		int dirty2 = (($changed & 0x6000) == 0 ? dirty | (composer.changed(lyricPreview) ? 16384 : 8192) : dirty) | (composer.changedInstance(onToggleLyricPreview) ? 1048576 : 524288);
		int modifierDefault = $default & 0x80;
		int dirty3;
		Modifier contentModifier;
		if (modifierDefault != 0) {
			// A defaulted modifier is marked static with 0xc00000 and is replaced by the empty
			// modifier once the body runs.
			dirty3 = dirty2 | 0xc00000;
			contentModifier = modifier;
		} else {
			contentModifier = modifier;
			dirty3 = dirty2 | (composer.changed(modifier) ? 8388608 : 4194304);
		}
		// 4793490 is 0x492492, the all-unchanged pattern across the eight slots. The body is
		// skipped only when every slot matches it and bit 0 is clear.
		if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x492493) != 4793490)) {
			EmptyModifier root = EmptyModifier.INSTANCE;
			if (modifierDefault != 0) {
				contentModifier = root;
			}
			ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
			// 1 when the toggle callback changed, which forces a new click handler to be built
			// around it.
			int toggleChanged = (dirty3 & 0x380000) == 1048576 ? 1 : 0;
			Object rememberedClick = composer.rememberedValue();
			if (toggleChanged != 0 || rememberedClick == ComposerDefaults.EMPTY) {
				rememberedClick = new ClickHandler(onToggleLyricPreview, 5);
				composer.updateRememberedValue(rememberedClick);
			}
			Modifier clickable = CookieParser.layerBlock(contentModifier, (UnaryCallback) rememberedClick);
			// A start-aligned column stacks the title, the optional artist text and the section
			// header.
			ColumnPolicy column = ColumnPolicies.columnPolicy(Composer2.COLUMN_ARRANGEMENT, ComposeNodeKeys.ALIGN_START, composer, 0);
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			LocalsMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierNodes.materialize(composer, clickable);
			ComposeInternals.NODE_COMPANION.getClass();
			composer.startNode();
			boolean inserting = composer.inserting;
			NodeFactory factory = ComposeNode.NODE_FACTORY;
			if (inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			BufferSize setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
			ComposeUtils.set(setPolicy, composer, column);
			BufferSize setLocals = ComposeNodeKeys.SET_LOCALS;
			ComposeUtils.set(setLocals, composer, locals);
			Integer keyHashValue = keyHashCode;
			BufferSize setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
			ComposeUtils.set(setKeyHash, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			BufferSize setModifier = ComposeNodeKeys.SET_MODIFIER;
			ComposeUtils.set(setModifier, composer, materialized);
			// The expanded layout uses a 27 sp title with 34 sp lines. It shows artists after a 9
			// dp gap when present, then the section header after a 16 dp gap, then an 11 sp lyric
			// preview after a 14 dp gap.
			if (lyricPreviewExpanded) {
				composer.startReplaceGroup(-1132009291);
				long titleColor = palette.onBackground;
				long titleSize = DimensionUnit.sp(27);
				long titleLineHeight = DimensionUnit.sp(34);
				TextComposable.text(title, null, titleColor, titleSize, FontWeights.TITLE_WEIGHT, null, 0L, null, titleLineHeight, 2, false, 2, 0, null, null, composer, dirty3 & 0xe | 0x30c00,
						3126, 119762);
				if (contributingArtists != null) {
					composer.startReplaceGroup(-1131779488);
					Spacers.spacer(composer, ModifierUtils.height(root, 9.0F));
					TextComposable.text(contributingArtists, null, palette.onBackgroundMuted, DimensionUnit.sp(13), null, null, 0L, null, DimensionUnit.sp(18), 2, false, 1, 0, null, null, composer,
							dirty3 >> 3 & 0xe | 0xc00, 3126, 119794);
					composer.end(false);
				} else {
					composer.startReplaceGroup(-1224848928);
					composer.end(false);
				}
				Spacers.spacer(composer, ModifierUtils.height(root, 16.0F));
				// The shifts move musicSource's slot (bits 10-12) down 9 into slot 1 and
				// albumName's slot (bits 7-9) down 3 into slot 2. For example, a changed source
				// gives 2048>>9 = 4 and a changed album gives 256>>3 = 32, matching
				// SectionHeader's parameter order.
				SectionHeader(musicSource, albumName, composer, dirty3 >> 9 & 0xe | dirty3 >> 3 & 0x70);
				// A blank preview produces neither the gap nor the text, so the column ends at the
				// section header.
				if (!StringUtils.isBlank(lyricPreview)) {
					composer.startReplaceGroup(-1131407054);
					Spacers.spacer(composer, ModifierUtils.height(root, 14.0F));
					TextComposable.text(lyricPreview, null, palette.onBackgroundMuted, DimensionUnit.sp(11), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
							dirty3 >> 12 & 0xe | 0xc00, 3120, 120818);
				} else {
					composer.startReplaceGroup(-1224848928);
				}
				// Closes whichever preview group was opened above. The next end closes the
				// expanded layout's group.
				composer.end(false);
				composer.end(false);
			} else {
				// The compact layout uses a 22 sp title with 24 sp lines, and puts artists and
				// album on one row below it.
				composer.startReplaceGroup(-1131194084);
				long titleColor = palette.onBackground;
				long titleSize = DimensionUnit.sp(22);
				long titleLineHeight = DimensionUnit.sp(24);
				TextComposable.text(title, null, titleColor, titleSize, FontWeights.TITLE_WEIGHT, null, 0L, null, titleLineHeight, 2, false, 1, 0, null, null, composer, dirty3 & 0xe | 0x30c00,
						3126, 119762);
				// The row appears when artists exist or the album is non-blank. With artists null
				// and an album set, the row holds only the section header.
				if (contributingArtists == null && StringUtils.isBlank(albumName)) {
					composer.startReplaceGroup(-1224848928);
					composer.end(false);
				} else {
					composer.startReplaceGroup(-1130828253);
					Spacers.spacer(composer, ModifierUtils.height(root, 6.0F));
					VerticalAlign centerVertically = ComposeNodeKeys.ALIGN_CENTER_V;
					RowPolicy row = RowPolicies.rowPolicy(Composer2.ROW_ARRANGEMENT, centerVertically, composer, 48);
					long rowKeyHash = composer.compositeKeyHashCode;
					int rowKeyHashCode = (int) (rowKeyHash ^ rowKeyHash >>> 32);
					LocalsMap rowLocals = composer.currentCompositionLocalMap();
					Modifier rowMaterialized = ModifierNodes.materialize(composer, root);
					composer.startNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposeUtils.set(setPolicy, composer, row);
					ComposeUtils.set(setLocals, composer, rowLocals);
					ComposeHelpers.setKeyHash(rowKeyHashCode, composer, setKeyHash, composer);
					ComposeUtils.set(setModifier, composer, rowMaterialized);
					if (contributingArtists != null) {
						composer.startReplaceGroup(-120147885);
						long artistColor = palette.onBackgroundMuted;
						long artistSize = DimensionUnit.sp(12);
						// Artists are shown in 12 sp muted text, with a 10 dp spacer separating
						// them from the section header.
						TextComposable.text(contributingArtists, new PolicySpec(1.0F, false), artistColor, artistSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
								dirty3 >> 3 & 0xe | 0xc00, 3120, 120816);
						Spacers.spacer(composer, ModifierUtils.width(root, 10.0F));
					} else {
						composer.startReplaceGroup(-214321731);
					}
					// Closes the artist group, then the row node (true), then the row branch's
					// replace group.
					composer.end(false);
					SectionHeader(musicSource, albumName, composer, dirty3 >> 9 & 0xe | dirty3 >> 3 & 0x70);
					composer.end(true);
					composer.end(false);
				}
				composer.end(false);
			}
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			// contentModifier is stored, which is the empty modifier when the caller used the
			// default.
			scope.block = new ThemedComposeCall(title, contributingArtists, albumName, musicSource, lyricPreview, lyricPreviewExpanded, onToggleLyricPreview, contentModifier, $changed, $default);
		}
	}

	/**
	 * Ten parameters fill dirty's slots at bits 1-30. nextItem, the eleventh, gets its own mask
	 * dirty1, where 4 means changed and 2 means unchanged.
	 */
	public static final void LyricRow(GalleryItem item, int distance, int index, AnimState alpha, int previousCurrentIndex, int nextCurrentIndex, int horizontalArrangementReverse, boolean showTranslation, boolean previousItem, LyricItem lyricItem, LyricItem nextItem, Composer composer, int $changed) {
		composer.startRestartGroup(1956307371);
		int dirty = $changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(distance) ? 32 : 16) | (composer.changed(index) ? 256 : 128) | (composer.changed(alpha) ? 2048 : 1024)
				| (composer.changed(previousCurrentIndex) ? 16384 : 8192) | (composer.changed(nextCurrentIndex) ? 131072 : 65536) | (composer.changed(horizontalArrangementReverse) ? 1048576 : 524288)
				| (composer.changed(showTranslation) ? 8388608 : 4194304) | (composer.changed(previousItem) ? 67108864 : 33554432) | (composer.changed(lyricItem) ? 536870912 : 268435456);
		int dirty1 = composer.changed(nextItem) ? 4 : 2;
		int textAlign = 3;
		// 306783378 is 0x12492492, the all-unchanged pattern for the ten slots. The body is also
		// run when dirty1 does not read 2.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
			ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.LocalAnimationsEnabled);
			// A time gap after this line stops it from counting as current and shortens the
			// animations to 500 ms.
			boolean gapNext = nextItem instanceof TimeGap;
			boolean activeCurrent = lyricItem instanceof ActiveLineRef;
			ActiveLineRef activeLine;
			if (activeCurrent) {
				activeLine = (ActiveLineRef) lyricItem;
			} else {
				activeLine = null;
			}
			int currentLine;
			// Without an active line, currentLine falls back to index+1, floored at 0. For
			// example, index -1 gives 0 and index 3 gives 4.
			if (activeLine != null) {
				currentLine = activeLine.lineIndex;
			} else {
				currentLine = index + 1;
				if (currentLine < 0) {
					currentLine = 0;
				}
			}
			boolean isCurrent;
			// All four conditions must hold: distance equals currentLine, lyricItem is an active
			// line ref, index is non-negative, and the next item is not a gap.
			if (distance == currentLine && activeCurrent && index >= 0 && !gapNext) {
				isCurrent = true;
			} else {
				isCurrent = false;
			}
			int duration;
			if (!animationsEnabled) {
				duration = 0;
			} else if (gapNext) {
				duration = 500;
			} else {
				duration = 620;
			}
			// previousCurrentIndex and nextCurrentIndex are used directly as sp values for font
			// size and line height, so 20 gives 20 sp.
			long fontSize = DimensionUnit.sp(previousCurrentIndex);
			long lineHeight = DimensionUnit.sp(nextCurrentIndex);
			int lineDistance = Math.abs(distance - currentLine);
			float scale;
			if (isCurrent) {
				scale = 1.0F;
			} else {
				// A non-current line within one line of currentLine shrinks to 0.84 and any
				// farther line to 0.78. For example, currentLine 5 with distance 6 gives 0.84 and
				// distance 7 gives 0.78.
				scale = lineDistance <= 1 ? 0.84F : 0.78F;
			}
			AnimState scaleState = FloatAnimator.animateFloat(scale, AnimationSpecs.tween(duration, 2, Dispatchers2.STANDARD_EASING), "lyric scale", composer);
			// Lines already sung fade more than upcoming ones; upcoming lines are brighter on light backgrounds
			AnimState opacityState = FloatAnimator.animateFloat(isCurrent ? 1.0F
					: distance < currentLine ? lineDistance == 1 ? 0.28F : 0.16F
					: lineDistance <= 1 ? ColorPacking.luminance(palette.background) > 0.5F ? 0.56F : 0.36F : ColorPacking.luminance(palette.background) > 0.5F ? 0.38F : 0.22F,
					AnimationSpecs.tween(duration, 6, null), "lyric opacity", composer);
			// The alignment code starts at 3 and becomes 5 when previousItem is false. The line
			// text and the translation use the same code.
			if (!previousItem) {
				textAlign = 5;
			}
			EmptyModifier root = EmptyModifier.INSTANCE;
			Modifier rowModifier = ModifierUtils.fillMaxWidth(root, 1.0F);
			// (dirty & 0xe000000) == 67108864 tests whether previousItem changed, since
			// previousItem is also captured by the layer lambda.
			boolean layerChanged = composer.changed(scaleState) | composer.changed(opacityState) | (dirty & 0xe000000) == 67108864;
			Object rememberedLayer = composer.rememberedValue();
			if (layerChanged || rememberedLayer == ComposerDefaults.EMPTY) {
				rememberedLayer = new MultiCaseLambda(scaleState, opacityState, previousItem);
				composer.updateRememberedValue(rememberedLayer);
			}
			Modifier layered = CookieParser.layerBlock(rowModifier, (UnaryCallback) rememberedLayer);
			// previousItem centers the column's children horizontally; otherwise they align to the
			// start.
			HorizontalAlign alignment = previousItem ? ComposeNodeKeys.ALIGN_CENTER_H : ComposeNodeKeys.ALIGN_START;
			ColumnPolicy column = ColumnPolicies.columnPolicy(Composer2.COLUMN_ARRANGEMENT, alignment, composer, 0);
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			LocalsMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierNodes.materialize(composer, layered);
			ComposeInternals.NODE_COMPANION.getClass();
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(ComposeNode.NODE_FACTORY);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
			ComposeUtils.set(ComposeNodeKeys.SET_LOCALS, composer, locals);
			Integer keyHashValue = keyHashCode;
			ComposeUtils.set(ComposeNodeKeys.SET_KEY_HASH, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			ComposeUtils.set(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
			if (isCurrent) {
				composer.startReplaceGroup(-946723148);
				// Keeps the item slot and moves alpha's slot (bits 10-12) down 6 into slot 2 (bits
				// 4-6). For example, a changed alpha gives 2048>>6 = 32, matching
				// DrawGalleryItem's order of item, then alpha.
				DrawGalleryItem(item, alpha, fontSize, lineHeight, textAlign, composer, dirty & 0xe | dirty >> 6 & 0x70);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-946627916);
				// A non-current line is plain full-color text. Its dimming comes only from the
				// layer's animated opacity.
				String text = item.text;
				long color = palette.onBackground;
				FontWeights lineWeight = FontWeights.LINE_WEIGHT;
				TextComposable.text(text, ModifierUtils.fillMaxWidth(root, 1.0F), color, fontSize, lineWeight, null, 0L, new CapacityLimit(textAlign), lineHeight, 2, false, 2, 0, null, null, composer, 196656,
						3120, 119248);
				composer.end(false);
			}
			if (showTranslation) {
				composer.startReplaceGroup(-1693094340);
				// An empty translation list is treated the same as having no translation, so no
				// group content is emitted.
				List translations = item.translations();
				if (translations.isEmpty()) {
					translations = null;
				}
				if (translations == null) {
					composer.startReplaceGroup(-946316987);
				} else {
					composer.startReplaceGroup(-946316986);
					String joined = ListUtils2.joinToString(translations, "\n", null, null, null, 62);
					long translationColor = Color2.copyWithAlpha(0.66F, palette.onBackground);
					long translationSize = DimensionUnit.sp(horizontalArrangementReverse);
					long translationLineHeight = DimensionUnit.sp(horizontalArrangementReverse + 5);
					TextComposable.text(joined, Objects2.padding(ModifierUtils.fillMaxWidth(root, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), translationColor, translationSize, null, null, 0L, new CapacityLimit(textAlign),
							translationLineHeight, 2, false, 3, 0, null, null, composer, 48, 3120, 119280);
				}
				// Closes whichever translation group was opened, present or absent.
				composer.end(false);
			} else {
				composer.startReplaceGroup(-1137646847);
			}
			// Closes the showTranslation branch group. The next end closes the column node.
			composer.end(false);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			// The stored call reruns the row with all eleven original arguments when this scope is
			// invalidated.
			scope.block = new LyricRowCall(item, distance, index, alpha, previousCurrentIndex, nextCurrentIndex, horizontalArrangementReverse, showTranslation, previousItem, lyricItem, nextItem, $changed);
		}
	}

}
