/*
 * Draws a circular, focus-animated icon button that shows either a short text label or a named
 * icon, and provides a smooth-step easing helper. DrawHeartIcon first works out which arguments
 * need rechecking from the changed and defaultsMask bit fields, then fills in defaults. It keeps
 * its focus flag, pulse and entry animatables, two boolean flags and a coroutine scope across
 * calls in composer slots. These feed a chain of modifiers for size, entry effect, focus handling,
 * drawing, layer, background, border and click, which is applied to one emitted layout node whose
 * child is the text or the icon. At the end it registers HeartIconUpdate with the same arguments
 * so the composer can run the call again.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;

/**
 * Holds only static members and is never instantiated for its state.
 */
public abstract class LyricsUiKt {

    /**
     * Four label strings kept in exactly this order.
     */
    public static final List SIZE_LABELS = CollectionFactory.listOf(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});
    public static final SuspendFallback suspendFallback = new SuspendFallback(15);

    /**
     * The changed argument carries one small bit field per parameter, and defaultsMask marks
     * parameters the caller left to their defaults (0x10 for enabled, 0x40 for textValue). In the
     * default branch size and selected are always overwritten, so their passed values only matter
     * when that branch is skipped.
     */
    public static final void DrawHeartIcon(String iconName, String label, Action onClick, Modifier modifier, boolean enabled, Action onAction, String textValue, float size, boolean selected, Composer composer, int changed, int defaultsMask) {
        int changed2;
        String text;
        composer.d0(-1508278004);
        // iconName owns the lowest field (mask 0xe). When the caller gave no information (bits
        // zero), 4 or 2 is ORed in from the composer check. For example, changed=0 yields 4 or 2.
        // Later code tests this field for the value 4 to decide whether the iconName-dependent
        // objects must be rebuilt.
        if ((changed & 6) == 0) {
            changed2 = changed | (composer.f(iconName) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        if ((changed & 0x30) == 0) {
            changed2 |= composer.f(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed2 |= composer.h(onClick) ? 256 : 128;
        }
        // The modifier field is always recomputed, whatever changed already says about it.
        int changed3 = changed2 | (composer.f(modifier) ? 2048 : 1024);
        // A defaulted enabled gets the fixed pattern 0x6000 instead of a check of its value;
        // textValue is handled the same way with 0x180000 below.
        if ((defaultsMask & 0x10) != 0) {
            changed3 |= 0x6000;
        } else {
            changed3 |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            changed3 |= composer.h(onAction) ? 131072 : 65536;
        }
        if ((defaultsMask & 0x40) != 0) {
            changed3 |= 0x180000;
            text = textValue;
        } else {
            text = textValue;
            changed3 |= composer.f(text) ? 1048576 : 524288;
        }
        // Sets fixed patterns for size and selected, which are never checked against their
        // arguments.
        changed3 |= 0x6400000;
        // The body runs only when S returns true for the low bit and the masked-flag comparison.
        // Otherwise V is called and all drawing is skipped, leaving only the update-scope
        // registration at the end.
        if (!composer.S(changed3 & 1, (changed3 & 38347923) != 38347922)) {
            composer.V();
        } else {
            composer.X();
            int changed4;
            // The mask 0xfe3fffff clears bits 22 to 24 in both branches, so size's field is
            // dropped before it is used.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
                changed4 = changed3 & 0xfe3fffff;
            } else {
                // Default parameter values
                if ((defaultsMask & 0x10) != 0) {
                    enabled = false;
                }
                if ((defaultsMask & 0x40) != 0) {
                    text = null;
                }
                // 48 when the display config reports isLarge, otherwise 44.
                size = ((Config) composer.j(DeviceProfileKey.localProfile)).touchUi ? 48.0f : 44.0f;
                changed4 = changed3 & 0xfe3fffff;
                selected = true;
            }
            composer.q();
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            PerformanceMode renderMode = (PerformanceMode) composer.j(AuraUi.performanceLocal);
            // Each slot read follows the same rule. If the stored value equals the empty marker, a
            // new object is built and handed to l0. Otherwise the stored one is reused, so state
            // survives repeated calls.
            Object stateObj = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (stateObj == empty) {
                stateObj = AnimateKt.mutableStateOf(Boolean.FALSE);
                composer.l0(stateObj);
            }
            ReadOnlyState focusedState = (MutableState) stateObj;
            Object stateObj2 = composer.P();
            LoadDispatcher loadDispatcher = (LoadDispatcher) (stateObj2 == empty ? ComposerSupport.createInteractionSource(composer) : stateObj2);
            // The hover state is collected from the same interaction source that the hoverable
            // modifier uses further down. Hovering this button is therefore what raises the 0.45
            // focus target.
            ReadOnlyState hoveredState = FocusHelper.collectIsFocused(loadDispatcher, composer);
            // Full focus when focused, partial when only hovered
            float focusTarget = selected ? ((Boolean) focusedState.getValue() ? 1.0f : (Boolean) hoveredState.getValue() ? 0.45f : 0.0f) : 0.0f;
            // The duration argument is 150 only when the render mode is not Lite and animations
            // are enabled, otherwise 0.
            ReadOnlyState focusAnim = FloatAnimator.animateFloat(focusTarget, UiBuilders.tween(renderMode != PerformanceMode.Lite && animationsEnabled ? 150 : 0, 2, Dispatchers2.easing), "icon focus", composer);
            Object stateObj3 = composer.P();
            if (stateObj3 == empty) {
                // Pulse scale starts at 1; entry scale starts at 1 and entry alpha at 0.
                stateObj3 = ComposeKit.animatable(1.0f);
                composer.l0(stateObj3);
            }
            AnimationState icPulseScale = (AnimationState) stateObj3;
            Object stateObj4 = composer.P();
            if (stateObj4 == empty) {
                stateObj4 = ComposeUtils.rememberScope(composer);
                composer.l0(stateObj4);
            }
            CoroutineScope coroutineScope2 = (CoroutineScope) stateObj4;
            Object stateObj5 = composer.P();
            if (stateObj5 == empty) {
                stateObj5 = ComposeKit.animatable(1.0f);
                composer.l0(stateObj5);
            }
            AnimationState icEntryScale = (AnimationState) stateObj5;
            Object stateObj6 = composer.P();
            if (stateObj6 == empty) {
                stateObj6 = ComposeKit.animatable(0.0f);
                composer.l0(stateObj6);
            }
            AnimationState icEntryAlpha = (AnimationState) stateObj6;
            Object stateObj7 = composer.P();
            if (stateObj7 == empty) {
                stateObj7 = AnimateKt.mutableStateOf(Boolean.FALSE);
                composer.l0(stateObj7);
            }
            MutableState mutableState = (MutableState) stateObj7;
            Object stateObj8 = composer.P();
            if (stateObj8 == empty) {
                stateObj8 = AnimateKt.mutableStateOf(Boolean.FALSE);
                composer.l0(stateObj8);
            }
            MutableState mutableState2 = (MutableState) stateObj8;
            Boolean valueOf = (Boolean) mutableState.getValue();
            Object stateObj9 = composer.P();
            if (stateObj9 == empty) {
                // Each flag's effect is launched with the flag's current value as its key, so
                // flipping the flag yields a new key.
                stateObj9 = new StateEffect(mutableState, null, 2);
                composer.l0(stateObj9);
            }
            ComposeUtils.launchedEffect((SuspendFunction) stateObj9, composer, valueOf);
            Boolean valueOf2 = (Boolean) mutableState2.getValue();
            Object stateObj10 = composer.P();
            if (stateObj10 == empty) {
                stateObj10 = new StateEffect(mutableState2, null, 3);
                composer.l0(stateObj10);
            }
            ComposeUtils.launchedEffect((SuspendFunction) stateObj10, composer, valueOf2);
            int iconNameBits = changed4 & 0xe;
            // The LikeSyncCoroutine is rebuilt when iconName's field equals 4 or when any other
            // checked input differs. Its effect is keyed on iconName.
            boolean v1 = iconNameBits == 4 | composer.g(animationsEnabled) | composer.d(renderMode.ordinal()) | composer.h(icEntryScale) | composer.h(icEntryAlpha);
            Object stateObj11 = composer.P();
            if (v1 || stateObj11 == empty) {
                stateObj11 = new LikeSyncCoroutine(iconName, animationsEnabled, renderMode, mutableState, mutableState2, icEntryScale, icEntryAlpha, null);
                composer.l0(stateObj11);
            }
            ComposeUtils.launchedEffect((SuspendFunction) stateObj11, composer, iconName);
            long colorPrimary = colors.accent;
            long colorTextMuted = colors.muted;
            long colorAccent = colors.accent;
            // Lighter primaries (luminance above 0.5) get a base border alpha of 0.3, darker ones
            // 0.15.
            float shadowAlpha = ColorPacking.luminance(colorPrimary) > 0.5f ? 0.3f : 0.15f;
            Modifier sized = BoxLayout.size(modifier, size);
            Modifier base = Modifier.INSTANCE;
            Modifier entryModifier;
            // Only the unselected case adds an extra entry modifier; the selected case passes base
            // through unchanged.
            if (!selected) {
                composer.b0(-2051086832);
                Object stateObj12 = composer.P();
                if (stateObj12 == empty) {
                    stateObj12 = new DispatchFunction(5);
                    composer.l0(stateObj12);
                }
                entryModifier = SemanticsKit.clearSemantics(base, (ValueCallback) stateObj12);
                composer.p(false);
            } else {
                composer.b0(-2051085516);
                composer.p(false);
                entryModifier = base;
            }
            Modifier sizedWithEntry = sized.then(entryModifier);
            // Field value 4 for onAction (4 shifted by 15 is 131072) forces the focus lambda to be
            // rebuilt.
            boolean v2 = (changed4 & 0x70000) == 131072;
            Object stateObj12 = composer.P();
            if (v2 || stateObj12 == empty) {
                stateObj12 = new MultiCaseLambda(selected, onAction, focusedState, 1);
                composer.l0(stateObj12);
            }
            Modifier clickableWrapper = ConfigSaver.onFocus(sizedWithEntry, (ComposableFunction) stateObj12);
            boolean v3 = composer.h(icEntryAlpha) | composer.f(colors);
            Object stateObj13 = composer.P();
            if (v3 || stateObj13 == empty) {
                stateObj13 = new HeartGlowDraw(icEntryAlpha, 14, colors);
                composer.l0(stateObj13);
            }
            Modifier circleClickable = FocusHelper.drawBehind(clickableWrapper, (ComposableFunction) stateObj13);
            boolean v4 = composer.d(renderMode.ordinal()) | composer.g(animationsEnabled) | composer.f(focusAnim) | composer.h(icPulseScale);
            Object stateObj14 = composer.P();
            if (v4 || stateObj14 == empty) {
                stateObj14 = new FocusScaleLambda(renderMode, animationsEnabled, icPulseScale, focusAnim, 2);
                composer.l0(stateObj14);
            }
            Modifier withBounds = f72.B(circleClickable, (ValueCallback) stateObj14);
            ButtonStyle circle = DpFactory.DEFAULT;
            // The background tint alpha is focus times 0.16, so it ranges from 0 to 0.16.
            Modifier withBorder = UiBuilders.background(ComposeKit.clip(withBounds, circle), Color2.copyWithAlpha(((Number) focusAnim.getValue()).floatValue() * 0.16f, colorAccent), UiPrimitives.rectShape);
            // The border width goes from 1 (no focus) to 2 (full focus).
            float borderWidth = ((Number) focusAnim.getValue()).floatValue() + 1.0f;
            // Interpolates from shadowAlpha up to 1. With shadowAlpha 0.15 and focus 0.45:
            // 0.45*0.85+0.15 = 0.5325.
            float combinedShadow = ((Number) focusAnim.getValue()).floatValue() * (1.0f - shadowAlpha) + shadowAlpha;
            Modifier finalClickable = BorderKit.border(withBorder, borderWidth, Color2.copyWithAlpha(combinedShadow, colorAccent), circle);
            Modifier clickModifier;
            if (selected) {
                composer.b0(842962788);
                Modifier hoverable = Focusables.focusable(base, loadDispatcher);
                // 32 in the label field or 16384 in the enabled field forces the semantics block
                // to be rebuilt.
                boolean labelOrEnabledChanged = (changed4 & 0x70) == 32 | (changed4 & 0xe000) == 16384;
                Object stateObj15 = composer.P();
                if (labelOrEnabledChanged || stateObj15 == empty) {
                    stateObj15 = new IconButtonSemantics(1, label, enabled);
                    composer.l0(stateObj15);
                }
                Modifier withSemantics = SemanticsModifiers.semantics(hoverable, false, (ValueCallback) stateObj15);
                boolean v5 = (changed4 & 0x380) == 256 | (iconNameBits == 4 | composer.g(animationsEnabled) | composer.d(renderMode.ordinal()) | composer.h(coroutineScope2) | composer.h(icPulseScale));
                Object stateObj16 = composer.P();
                if (v5 || stateObj16 == empty) {
                    stateObj16 = new IconClickHandler(iconName, animationsEnabled, renderMode, coroutineScope2, onClick, mutableState, mutableState2, icPulseScale);
                    composer.l0(stateObj16);
                }
                // The click handler receives onClick, the scope, the two flags and the pulse
                // animatable, so a click can drive the pulse and flags from the remembered scope.
                clickModifier = Gestures.pressable(withSemantics, (Action) stateObj16, null, null, false, composer, 0, 14);
                composer.p(false);
            } else {
                composer.b0(843972365);
                Object stateObj15 = composer.P();
                if (stateObj15 == empty) {
                    stateObj15 = new DispatchFunction(6);
                    composer.l0(stateObj15);
                }
                SemanticsElement actionWrapper = new SemanticsElement((ComposableFunction) stateObj15);
                composer.p(false);
                clickModifier = actionWrapper;
            }
            Modifier finalModifier = finalClickable.then(clickModifier);
            SampleReader materialize = Boxes.measurePolicy(LayoutConstants.CENTER, false);
            long compoundHash = composer.T;
            // Folds the 64-bit hash into an int by XORing its high and low halves. For example,
            // 0x0000000100000002 becomes 3.
            int groupCompoundHash = (int) (compoundHash ^ compoundHash >>> 32);
            PersistentMap currentCompositionLocalScope = composer.l();
            Modifier materializedModifier = Closeables.materialize(composer, finalModifier);
            ComposerDefaults.companion.getClass();
            composer.f0();
            if (!composer.S) {
                composer.o0();
            } else {
                composer.k(ComposeConstants.nodeFactory);
            }
            // The measure policy, local map and key hash are set before updateNode, and the
            // materialized modifier after it.
            ComposerNodeUtils.set(LayoutConstants.SET_MEASURE_POLICY, composer, materialize);
            ComposerNodeUtils.set(LayoutConstants.SET_LOCALS, composer, currentCompositionLocalScope);
            ComposerNodeUtils.set(LayoutConstants.SET_KEY_HASH, composer, Integer.valueOf(groupCompoundHash));
            ComposerNodeUtils.updateNode(composer);
            ComposerNodeUtils.set(LayoutConstants.SET_MODIFIER, composer, materializedModifier);
            if (text != null) {
                composer.b0(527040697);
                // The label colour blends from textMuted to accent by the focus value, at size
                // 11.5.
                TextComposable.text(text, null, ColorPacking.lerpColor(colorTextMuted, colorAccent, ((Number) focusAnim.getValue()).floatValue()), TextUnits.sp(11.5f), TextWeight.EMPHASIS, null, TextUnits.em(0.9d), null, 0L, 0, false, 1, 0, null, null, composer, ((changed4 >> 18) & 14) | 0xc30c00, 3072, 122706);
                composer.p(false);
            } else {
                composer.b0(527516857);
                // heartFilled always uses the accent colour; every other name blends by focus.
                long c0 = iconName.equals("heartFilled") ? colorAccent : ColorPacking.lerpColor(colorTextMuted, colorAccent, ((Number) focusAnim.getValue()).floatValue());
                composer.b0(294117476);
                // Names starting with heart are sized 19 and get the entry-scale layer; all others
                // are sized 20 with no layer.
                Modifier modifier3 = BoxLayout.size(base, StringChecks.startsWith(iconName, "heart", false) ? 19.0f : 20.0f);
                if (StringChecks.startsWith(iconName, "heart", false)) {
                    composer.b0(1979971034);
                    boolean scaleChanged = composer.h(icEntryScale);
                    Object v6 = composer.P();
                    if (scaleChanged || v6 == empty) {
                        v6 = new AnimationBlock(icEntryScale, 4);
                        composer.l0(v6);
                    }
                    modifier3 = f72.B(modifier3, (ValueCallback) v6);
                    composer.p(false);
                } else {
                    composer.b0(1980153252);
                    composer.p(false);
                }
                composer.p(false);
                IconKit.icon(iconName, modifier3, c0, composer, iconNameBits);
                composer.p(false);
            }
            composer.p(true);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // Captures the local text, enabled, size and selected values, which may differ from
            // the arguments after defaulting.
            scopeUpdate.block = new HeartIconUpdate(iconName, label, onClick, modifier, enabled, onAction, text, size, selected, changed, defaultsMask);
        }
    }

    /**
     * Classic smoothstep 3x²−2x³ on the input clamped to 0..1. For example, 0.25 gives 2.5*0.0625
     * = 0.15625, 0.5 gives 0.5, and inputs at or above 1 give 1.
     */
    public static final float smoothStep(float f) {
        float x1 = RangeUtils.coerceIn(f, 0.0f, 1.0f);
        return (3.0f - (x1 * 2.0f)) * (x1 * x1);
    }

    /**
     * A held seek key's nudge (MediaKeyHandler): the shown position moves one step from where it
     * stands (or from current's position) in the key's direction (LEFT back, else forward), then
     * keeps moving while the key is held, its step growing the longer it is held. The release
     * clears position (or another nudge replaces it), which ends the nudge.
     */
    public static final void nudgeScroll(MutableState position, u11 current, long step, long keyCode) {
        long direction = Color3.areEqual(keyCode, Color3.LEFT) ? -1L : 1L;
        Object at = position.getValue();
        long base = at instanceof Number ? ((Number) at).longValue() : ((Number) current.a()).longValue();
        Long first = Math.max(0L, base + direction * step);
        position.setValue(first);
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private Long last = first;
            private int ticks = 1;

            @Override
            public void run() {
                if (!last.equals(position.getValue())) return;
                ticks++;
                last = Math.max(0L, last + direction * step * (1 + ticks / 4));
                position.setValue(last);
                handler.postDelayed(this, 300L);
            }
        }, 400L);
    }
}
