/*
 * The player screens' composables and the helpers beside them, in one class. Its parts, in order:
 *
 * Static helpers that turn a directional step on a settings list into concrete changes. adjustItem
 * looks up the item at an index, handles value-type keys directly through the setters it is given,
 * and forwards navigable keys to applyChange only on a positive step. advanceStatePair and
 * setIfUnset share a flag cell and a value cell, so an action is recorded only once until the flag
 * is cleared, for example through setFlag. addSourceStatusRow appends one selectable row per
 * source, taking its status text and disabled state from a status map. The option lists and text
 * styles are built once during static initialisation.
 *
 * Draws three Compose pieces: a circular back button with a hover glow, a column of placeholder
 * bars with an optional moving gradient, and a pill-shaped song row showing cover art, a title or
 * current lyric line, an equalizer, a chevron and a progress bar. Each method follows one pattern.
 * It opens a restart group and folds each parameter's change state into dirty bit masks. It skips
 * its body when every slot reads unchanged. Otherwise it rebuilds remembered lambdas only when
 * their inputs changed, emits layout nodes, and finally stores a restart block that reruns it with
 * the same arguments. Theme colors, the motion preference, the render mode and the device profile
 * are read from composition locals, so callers must provide them in scope.
 *
 * Builds the whole now-playing screen inside a constraints scope. It first turns the available
 * size and insets into a responsive layout: content size, short and narrow flags, paddings, cover,
 * info and lyrics boxes. It then emits, in a fixed order, a background, an optional blurred cover,
 * a backdrop, a header row of mode buttons, the animated cover with track info, optional lyrics, a
 * bottom column with progress bar, status row and playback controls, a reveal layer, a dimming
 * scrim, two animated overlays and an optional details panel. Handlers are cached with
 * rememberedValue and rebuilt only when their inputs report a change. Shared focus, visibility,
 * seek and mode state lives in the caller's MutableValueState arguments, which these handlers read
 * and write.
 *
 * Builds the player's gallery screen as Compose-style composable functions, plus the color and
 * gradient helpers they use. GalleryPage is the main entry: it reads the palette and display
 * settings, sets up reveal, clock, idle and interaction state, derives two gradient colors and the
 * text it shows, then passes all of it to GalleryPlayerContent inside a tappable container.
 * AmbienceBackground animates four colors from the track into a draw-behind layer, glowGradient
 * builds the radial fade stops for such glows, and GalleryItem and DurationText wrap a single line
 * and a duration label. Each composable packs per-parameter change flags into dirty masks, skips
 * its body when nothing changed, and caches objects through rememberedValue and
 * updateRememberedValue. Those values are read back by position, so the order of these calls must
 * stay the same on every run.
 *
 * Builds the playback screen's Compose UI through direct composer calls: a screen-level function
 * that reads the hosting Activity window and launches effects tied to it, a cover image box with a
 * tinted glow and border, a progress rail drawn on a canvas, a title/artist/album block with two
 * layouts, and one lyric line with optional translations. Each function compares its arguments
 * with the previous composition and packs the results into a dirty bit mask. It skips its body
 * when nothing relevant changed, and otherwise rebuilds only the remembered objects whose inputs
 * changed. Each function ends by registering a call object that reruns it with the same arguments
 * when its scope is invalidated. Palette, menu style and the animations flag come from composition
 * locals rather than from parameters.
 *
 * Builds the full-screen immersive lyrics panel as a single composable function driven by an
 * explicit Composer. It reads the palette and config locals, keeps its own state in remembered
 * slots (entrance and glow animatables, a per-song play flag, a status-icon pair, a pulse buffer)
 * and starts keyed effects that update that state. It then emits a tree of layout nodes: a root
 * box with a gradient backdrop, an optional glow and a halo, and inside it a shifted content box.
 * The content box holds a header row, the centre lyrics or list, a bottom progress rail with hint
 * text, and an animated status icon. Remembered slots are read strictly in call order, so every
 * composition must make the same sequence of rememberedValue and changed calls inside a group.
 * Branches that emit different content are wrapped in replace groups so they can differ safely.
 *
 * Draws three composable widgets on a composer, a progress bar, a dots button and a play/pause
 * button, and provides pure helpers for timing, progress fractions and size lookup. Each draw
 * method opens a restart group and folds per-argument change bits into a dirty mask. It skips its
 * body when the mask shows nothing changed. Otherwise it reads the palette, animation and
 * performance locals and memoizes its callbacks in remembered slots. It ends by registering a
 * lambda that re-invokes the method with the same arguments. The helpers never touch the composer,
 * so they can be called from anywhere.
 *
 * Renders small themed controls and supplies the state behind them, as composables driven by an
 * explicit Composer. TitledIconRow shows an icon either as a round badge or as a labelled pill,
 * and both use createGradientBackground for their themed surface. ColoredIconTitle and ShiftedCard
 * are clickable glyph and text boxes that read display preferences for their size.
 * rememberOledShift steps through the oledShiftOffsets table for as long as it is enabled and
 * animates toward the current entry. rememberLifecycleState seeds a DataSource from one of two
 * callbacks and keeps a lifecycle-aware collector running over it.
 *
 * Builds a settings bottom sheet for the current track with three pages: a main list (quality
 * stepper, track actions, lyric, play mode, radio), a lyric page (font size, toggles, source, time
 * offset) and a lyric-source page listing providers with their load state. SettingsContent first
 * folds every argument into per-parameter change flags and skips all work when nothing changed.
 * Otherwise it reads ambient values, restores remembered state and effects, derives the three item
 * lists and picks the visible one from the remembered page index. Step and key handlers are
 * rebuilt only when an input they capture changed, and a restarter can re-run the function with
 * the same arguments.
 *
 * Holds the constants and helpers behind a settings-style menu: a list of four size labels, a
 * millisecond-to-"mm:ss" formatter, and a dispatcher that turns the selected entry of a track list
 * into exactly one action. The dispatcher reads the entry's name and then calls one of the
 * supplied callbacks, writes page, scroll and index counters, or calls setIfUnset with the two
 * shared MutableState objects. The caller owns all of that state and supplies the current values
 * (source, quality, font size, flags) on each call.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.Arrays;
import kotlin.Unit;
import android.content.res.Configuration;
import android.graphics.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Collection;

public abstract class DisplayComponents {
    /**
     * The labels run from smallest to largest, and the font case in adjustItem moves along them by
     * index, so this order is what a positive or negative delta steps through.
     */
    public static final List sizeLabels = unnamed.SizeLabels.LABELS;
    public static final List LyricSizeOptions;
    public static final SuspendFallback ContentTextStyle;
    public static final SuspendFallback HighlightTextStyle;

    // Adjusts the item at the given index by delta; navigable items are opened when delta is positive.
    public static final void adjustItem(final MutableTrackList items, final ValueCallback modeSetter, final boolean radioLocked, final boolean radioEnabled, final Action radioAction, final ValueCallback headingSetter, final ValueCallback subSetter, final ValueCallback calibrateSetter, final long baseOffset, final boolean hasQuality, final String qualityKey, final List qualityOptions, final String currentQuality, final ValueCallback qualitySetter, final String currentFont, final ValueCallback fontSetter, final Action sourcesAction, final Action artistAction, final Action sourceAction, final Action mvAction, final Action lyricAction, final Action albumAction, final boolean extraFlagA, final boolean extraFlagB, final Action errorAction, final ValueCallback songActionsSetter, final Map statusMap, final MutableState flagState, final MutableState valueState, final AttemptCounter counterA, final AttemptCounter counterB, final AttemptCounter counterC, final AttemptCounter counterD, final int index, final int delta) {
        // A missing index or a disabled item ends the call without touching any setter or action.
        NamedItem item = (NamedItem) ListHelpers.getOrNull(index, items);
        if (item != null && !item.disabled) {
            String key = item.key;
            switch (key) {
                case "calibrate":
                    // Each step moves the offset by 100 and is clamped to the range -5000 to 5000.
                    // For example, delta -2 with baseOffset 300 gives 100, and delta 1 with
                    // baseOffset 4950 gives 5050, which is clamped to 5000.
                    calibrateSetter.invoke(RangeHelpers.clampLong(delta * 100L + baseOffset, -5000L, 5000L));
                    return;
                case "sub":
                    subSetter.invoke(delta > 0);
                    return;
                case "font": {
                    List labels = DisplayComponents.sizeLabels;
                    // An unknown currentFont is treated as index 0 before delta is added, and the
                    // result is clamped to the list bounds. For example, an unknown font with
                    // delta -1 gives -1, which is clamped to 0, the first label.
                    int indexOf = labels.indexOf(currentFont);
                    fontSetter.invoke(labels.get(RangeHelpers.clampInt((indexOf < 0 ? 0 : indexOf) + delta, 0, labels.size() - 1)));
                    return;
                }
                case "mode":
                    modeSetter.invoke(delta);
                    return;
                case "radio":
                    // Nothing happens when the radio is locked or already points the requested
                    // way. Delta above zero means "on", and zero or below means "off", so the
                    // toggle action runs only when the requested state differs from radioEnabled.
                    if (radioLocked || (delta > 0) == radioEnabled) {
                        return;
                    }
                    radioAction.invoke();
                    return;
                case "quality": {
                    // Quality changes need the feature flag, no switch in progress (qualityKey names
                    // the quality a switch goes to) and at least one option; otherwise the step is ignored.
                    if (!hasQuality || !Strings.isBlank(qualityKey) || qualityOptions.isEmpty()) {
                        return;
                    }
                    // A linear search for currentQuality's index, which is left as -1 when no
                    // option matches.
                    int position = 0;
                    Iterator iterator = qualityOptions.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (Objects2.areEqual((String) iterator.next(), currentQuality)) {
                            break;
                        }
                        position++;
                    }
                    String next;
                    // When the current value is not in the list, a positive step picks the first
                    // option that differs from it and any other step picks the last one. No
                    // existing position is used in this case.
                    if (position < 0) {
                        Object found = null;
                        if (delta > 0) {
                            Iterator forward = qualityOptions.iterator();
                            while (forward.hasNext()) {
                                Object candidate = forward.next();
                                if (!Objects2.areEqual((String) candidate, currentQuality)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            next = (String) found;
                        } else {
                            ListIterator backward = qualityOptions.listIterator(qualityOptions.size());
                            while (backward.hasPrevious()) {
                                Object candidate = backward.previous();
                                if (!Objects2.areEqual((String) candidate, currentQuality)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            next = (String) found;
                        }
                    } else {
                        // When the value is found, the step is positional, so a delta that moves
                        // past either end yields whatever getOrNull returns for that index.
                        next = (String) ListHelpers.getOrNull(position + delta, qualityOptions);
                    }
                    // The setter fires only for a real change: a null result, or the same value,
                    // leaves the quality untouched.
                    if (next != null && !next.equals(currentQuality)) {
                        qualitySetter.invoke(next);
                    }
                    return;
                }
                case "heading":
                    headingSetter.invoke(delta > 0);
                    return;
                case "sources":
                case "artist":
                case "source":
                case "mv":
                case "album":
                case "error":
                case "lyric":
                case "songActions":
                    // These keys have no value to adjust; they fall through to the positive-step
                    // check below, and every other key is ignored.
                    break;
                default:
                    return;
            }
            if (delta > 0) {
                // A zero or negative delta on these keys does nothing, so a backward step never
                // opens anything.
                applyChange(index, baseOffset, sourcesAction, artistAction, sourceAction, mvAction, lyricAction, albumAction, radioAction, errorAction, qualitySetter, fontSetter, headingSetter, subSetter, songActionsSetter, calibrateSetter, items, flagState, valueState, counterA, counterB, counterC, counterD, qualityKey, currentQuality, currentFont, qualityOptions, statusMap, hasQuality, radioLocked, extraFlagA, extraFlagB);
            }
        }
    }

    public static final void advanceStatePair(final AttemptCounter counterA, final AttemptCounter counterB, final AttemptCounter counterC, final AttemptCounter counterD, final MutableState flagState, final MutableState valueState) {
        // counterA steps down from 3 to 2 to 1, and on each step counterC is loaded from counterD
        // or counterB. Any other value, including 1, instead records a null action through
        // setIfUnset.
        int current = counterA.getInt();
        if (current != 2) {
            if (current != 3) {
                setIfUnset(flagState, valueState, (Action) null);
            } else {
                counterA.setInt(2);
                counterC.setInt(counterD.getInt());
            }
        } else {
            counterA.setInt(1);
            counterC.setInt(counterB.getInt());
        }

    }

    public static final void setIfUnset(final MutableState flag, final MutableState valueState, final Action action) {
        // flag must hold a Boolean. Once it is true, later calls leave valueState unchanged until
        // the flag is reset.
        if (!((Boolean) flag.getValue()).booleanValue()) {
            valueState.setValue(action);
            flag.setValue(Boolean.TRUE);
        }

    }

    public static final void setFlag(final MutableState flag, final boolean value) {
        flag.setValue(value);
    }

    public static final int getState(final AttemptCounter counter) {
        return counter.getInt();
    }

    public static final void addSourceStatusRow(final Map statuses, final MutableTrackList items, final String activeSource, final String selectedKey, final String key, final String label) {
        SourceState sourceState = (SourceState) statuses.get(key);
        // A source with no entry, or with a null status, is shown as loading.
        SourceStatus current = sourceState != null ? sourceState.status : null;
        if (current == null) {
            current = SourceStatus.LOADING;
        }

        String statusText;
        // The active source gets the in-use text whatever its status. Ready sources are split by
        // whether they equal selectedKey, and any status not listed falls into the final
        // unsupported text.
        if (Objects2.areEqual(activeSource, key)) {
            statusText = "使用中";
        } else if (current == SourceStatus.LOADING) {
            statusText = "查询中\u2026";
        } else if (current == SourceStatus.READY && Objects2.areEqual(key, selectedKey)) {
            statusText = "最佳匹配";
        } else if (current == SourceStatus.READY) {
            statusText = "可用";
        } else if (current == SourceStatus.EMPTY) {
            statusText = "无结果";
        } else if (current == SourceStatus.FAILED) {
            statusText = "连接失败";
        } else {
            statusText = "不支持歌词";
        }

        // Only sources with no results or no support are disabled; failed sources stay selectable
        // and carry a retry hint as their detail.
        boolean disabled = current == SourceStatus.EMPTY || current == SourceStatus.UNSUPPORTED;
        String detail = current == SourceStatus.FAILED ? "按确定重试" : "";
        items.add(new NamedItem(key, label, statusText, disabled, ItemKind.Select, false, "layers", false, false, detail, 0, 1440));
    }

    static {
        // Eight pairs of Dp values, with the first pair at zero. They are kept in this fixed
        // order in a list that is built once.
        LyricSizeOptions = ListFactory.asListOrEmpty(new InputMethodState[]{new InputMethodState(new Dp(0.0F), new Dp(0.0F)), new InputMethodState(new Dp(3.0F), new Dp(-2.0F)), new InputMethodState(new Dp(4.0F), new Dp(1.0F)), new InputMethodState(new Dp(2.0F), new Dp(4.0F)), new InputMethodState(new Dp(-2.0F), new Dp(4.0F)), new InputMethodState(new Dp(-4.0F), new Dp(1.0F)), new InputMethodState(new Dp(-3.0F), new Dp(-3.0F)), new InputMethodState(new Dp(0.0F), new Dp(-4.0F))});
        // Both styles are created here, in the same static block as LyricSizeOptions, so they are
        // ready before any code reads them.
        ContentTextStyle = new SuspendFallback(15);
        HighlightTextStyle = new SuspendFallback(16);
    }

    /**
     * Circular back button whose hover animation drives a translucent fill, a thin ring and the
     * icon color. The `changed` parameter carries the caller's per-parameter change bits, three
     * bits per parameter starting at bit 1. The value 4 in `defaults` means the modifier was
     * omitted.
     */
    public static final void QuietBackButton(Action onClick, boolean enabled, Modifier modifier, String contentDescription,
            Composer composer, int changed, int defaults) {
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
        Modifier actualModifier;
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
            Modifier base = Modifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            PrismColors colors = (PrismColors) composer.consume(PrismLocals.LocalColors);
            boolean motionEnabled = (Boolean) composer.consume(PrismLocals.LocalMotionEnabled);
            PerformanceMode renderMode = (PerformanceMode) composer.consume(PrismLocals.LocalRenderMode);
            // Large-target device profiles get a 48 square button, all others 44.
            float size = ((Config) composer.consume(DeviceProfiles.LocalDeviceProfile)).touchUi ? 48.0F : 44.0F;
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
                    StyleHelpers.tween(renderMode != PerformanceMode.Lite && motionEnabled ? 140 : 0, 2, Easings.standard),
                    "quiet back hover", composer);
            Modifier sized = Sizes.size(actualModifier, size);
            Object rememberedEffect = composer.rememberedValue();
            // This layout effect captures nothing, so it is created once and kept for the life of
            // the slot.
            if (rememberedEffect == empty) {
                rememberedEffect = new NoArgLambdas(13);
                composer.updateRememberedValue(rememberedEffect);
            }
            Modifier withEffect = UiKit.layoutEffect(sized, (Callback1) rememberedEffect);
            ButtonStyle circle = DpFactory.DEFAULT;
            Modifier clipped = Clips.clip(withEffect, circle);
            // Fill and ring both use the highlight color. At hoverAmount 0.5 the fill alpha is
            // 0.06 and the ring alpha 0.19. Below 0.005 the ring is replaced by the bare base
            // modifier, so no border is drawn at rest.
            long hoverColor = colors.glow;
            long activeColor = colors.glow;
            // Hover tint, plus a thin ring once the hover animation is visible.
            Modifier decorated = StyleHelpers.background(clipped,
                    ArgbColor.withAlpha(((Number) hoverAmount.getValue()).floatValue() * 0.12F, hoverColor), Painting.RECT)
                    .then(((Number) hoverAmount.getValue()).floatValue() > 0.005F
                    ? Decorations.border(base, 1.0F,
                            ArgbColor.withAlpha(((Number) hoverAmount.getValue()).floatValue() * 0.38F, activeColor), circle)
                    : base);
            Modifier interaction;
            // Enabled and disabled branches use distinct replace-group keys, so the remembered
            // slots of one branch are never read back as the other's when `enabled` flips.
            if (enabled) {
                composer.startReplaceGroup(-2087271658);
                Modifier hoverable = Hoverables.hoverable(base, hoverSource);
                PointerIcons.INSTANCE.getClass();
                Modifier withPointer = Decorations.pointerIcon(hoverable, NodeKit.HAND);
                // The semantics block is rebuilt only when the updated-click state object itself
                // differs, or on first composition.
                boolean semanticsChanged = (flags & 0x1c00) == 2048 | composer.changed(currentOnClick);
                Object semanticsBlock = composer.rememberedValue();
                if (semanticsChanged || semanticsBlock == empty) {
                    semanticsBlock = new StateLambdas(currentOnClick, 26);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Modifier described = SemanticsKit.semantics(withPointer, true, (Callback1) semanticsBlock);
                // The click block likewise captures the updated-click state, so it keeps invoking
                // the latest onClick across recompositions.
                boolean clickChanged = composer.changed(currentOnClick);
                Object clickBlock = composer.rememberedValue();
                if (clickChanged || clickBlock == empty) {
                    clickBlock = new ClickLambdas(currentOnClick, 10);
                    composer.updateRememberedValue(clickBlock);
                }
                interaction = Clickables.clickable(described, null, hoverSource, (Action) clickBlock, composer, 384, 1);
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
            Modifier finalModifier = decorated.then(interaction);
            // The single child, the icon, is centered inside the circular box.
            BoxPolicy policy = BoxLayouts.boxPolicy(LayoutRefs.CENTER, false);
            long keyHash = composer.compositeKeyHash;
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves; for
            // example 0x0000000100000002 yields 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = NodeKit.materialize(composer, finalModifier);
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
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(LayoutRefs.SET_MODIFIER, composer, materialized);
            // A 20 square icon whose color moves from the secondary color at 70% alpha toward the
            // highlight color as hoverAmount goes from 0 to 1.
            UiKit.NamedIcon("back", Sizes.size(base, 20.0F),
                    Painting.lerpColor(ArgbColor.withAlpha(0.7F, colors.muted), activeColor,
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
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock(onClick, enabled, actualModifier, label, changed, defaults);
        }
    }

    /**
     * Column of three rounded placeholder bars tinted with the accent color, with a gradient layer
     * over each bar while animating. The value 2 in `defaults` means `animate` was omitted, and it
     * is then read from the motion-enabled local.
     */
    public static final void LoadingDots(String description, boolean animate, Composer composer, int changed, int defaults) {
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
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(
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
                Color2 edge = new Color2(transparent);
                long glow = ArgbColor.withAlpha(0.16F, accent);
                rememberedBrush = SlotToken.gradient(MusicServiceUtils.asListOrEmpty(
                        new Color2[]{edge, new Color2(glow), new Color2(transparent)}), 0.0F, 0.0F, 14);
                composer.updateRememberedValue(rememberedBrush);
            }
            Brush brush = (Brush) rememberedBrush;
            Boolean animateKey = animate;
            // The check reads the animate slot directly. A slot of 0 ("uncertain") XORs to 48,
            // which is above 32, so the composer is asked. A slot of 32 ("changed") rebuilds
            // directly. The task is also rebuilt when the lifecycle or the animator instance
            // differs.
            boolean effectChanged = ((dirty & 0x70 ^ 0x30) > 32 && composer.changedBoolean(animate) || (dirty & 0x30) == 32)
                    | composer.changedInstance(lifecycle) | composer.changedInstance(shimmer);
            Object rememberedTask = composer.rememberedValue();
            Lifecycle effectLifecycle;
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
            Modifier base = Modifier.INSTANCE;
            // The column is at most 340 wide and fills 80% of the available width below that
            // limit.
            Modifier columnModifier = Sizes.fillMaxWidth(Sizes.widthIn(base, 0.0F, 340.0F, 1), 0.8F);
            // A description slot reading 4 ("changed") forces a new semantics block that carries
            // the new text.
            int descriptionChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedSemantics = composer.rememberedValue();
            if (descriptionChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new TextLambdas(description, 7);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Modifier described = SemanticsKit.semantics(columnModifier, false, (Callback1) rememberedSemantics);
            // Bars are separated by 22 and centered horizontally.
            MeasurePolicy columnPolicy = Columns.columnPolicy(new SpacedAlignedArrangement(22.0F, Alignment.START),
                    LayoutRefs.CENTER_HORIZONTAL, composer, 54);
            long keyHash = composer.compositeKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = NodeKit.materialize(composer, described);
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
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-245183979);
            // One placeholder bar per width fraction; the shimmer layer is drawn only while animating.
            Iterator iterator = MusicServiceUtils.asListOrEmpty(new Float[]{0.72F, 0.92F, 0.54F}).iterator();
            while (iterator.hasNext()) {
                // Each bar is 14 high with corner radius 7, so its ends are semicircles, and is
                // filled with accent at 7.5% alpha. Its width comes from the current fraction, for
                // example 0.72 of the column.
                Modifier bar = StyleHelpers.background(Clips.clip(Sizes.height(Sizes.fillMaxWidth(base,
                        ((Number) iterator.next()).floatValue()), 14.0F), DpFactory.fromPercent(7.0F)),
                        ArgbColor.withAlpha(0.075F, accent), Painting.RECT);
                BoxPolicy barPolicy = BoxLayouts.boxPolicy(LayoutRefs.TOP_START, false);
                long barKeyHash = composer.compositeKeyHash;
                int barHash = (int) (barKeyHash ^ barKeyHash >>> 32);
                PersistentMap barLocals = composer.currentCompositionLocalMap();
                Modifier barMaterialized = NodeKit.materialize(composer, bar);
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
                NodeUpdater.updateKey(composer);
                NodeUpdater.set(setModifier, composer, barMaterialized);
                // Separate replace-group keys for the animating and static branches keep the
                // gradient Box's slots from being matched against the empty group when `animate`
                // flips.
                if (animating) {
                    composer.startReplaceGroup(-1589744323);
                    Modifier fill = Sizes.fillMaxSize(1.0F);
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
        ScopeUpdate scope = composer.endRestartGroup();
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
    public static final void CapsuleListItem(Song song, boolean playing, Action progress, List lines, Action position,
            boolean showLyrics, Action onClick, Action onLongClick, ItemEffect effect, Action onPositioned,
            MutableState1 anchorState, Action onAnchorPlaced, Song fallbackSong, boolean lyricsReady, String subtitle,
            Composer composer, int changed) {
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
            ButtonStyle pill = DpFactory.pixels(50);
            // The onPositioned slot occupies bits 28 to 30; 536870912 is the value 4 shifted into
            // that slot, meaning "changed".
            int positionedChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object rememberedPositioned = composer.rememberedValue();
            if (positionedChanged != 0 || rememberedPositioned == empty) {
                rememberedPositioned = new PositionLambdas(onPositioned, 4);
                composer.updateRememberedValue(rememberedPositioned);
            }
            Callback1 positionedBlock = (Callback1) rememberedPositioned;
            Modifier base = Modifier.INSTANCE;
            Modifier positionedModifier = UiKit.layoutEffect(base, positionedBlock);
            // The anchor block is rebuilt when onAnchorPlaced (32) or anchorState (4) reads
            // changed in the extra mask.
            int anchorChanged = ((dirtyExtra & 0x70) == 32 ? 1 : 0) | ((dirtyExtra & 0xe) == 4 ? 1 : 0);
            Object rememberedAnchor = composer.rememberedValue();
            if (anchorChanged != 0 || rememberedAnchor == empty) {
                rememberedAnchor = new AnchorLambdas(onAnchorPlaced, 21, anchorState);
                composer.updateRememberedValue(rememberedAnchor);
            }
            Modifier anchorModifier = LayoutKit.positionEffect(base, (Callback1) rememberedAnchor);
            // The outer box fills the width and aligns the capsule center-start.
            Modifier outer = Sizes.fillMaxWidth(base, 1.0F);
            BoxPolicy outerPolicy = BoxLayouts.boxPolicy(LayoutRefs.CENTER_START, false);
            long keyHash = composer.compositeKeyHash;
            PersistentMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = NodeKit.materialize(composer, outer);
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
            NodeUpdater.updateKey(composer);
            NodeSetter setModifier = LayoutRefs.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The capsule is 48 high and at most 520 wide when lyrics are shown, otherwise at most
            // 300.
            Modifier capsuleSize = Sizes.height(Sizes.fillMaxWidth(
                    Sizes.widthIn(base, 0.0F, showLyrics ? 520.0F : 300.0F, 1), 1.0F), 48.0F);
            boolean lightChanged = composer.changed(light);
            Object rememberedLayer = composer.rememberedValue();
            if (lightChanged || rememberedLayer == empty) {
                rememberedLayer = new LightLambdas(light, 6);
                composer.updateRememberedValue(rememberedLayer);
            }
            Modifier layered = HoverEffects.withLayer(capsuleSize, (Callback1) rememberedLayer);
            // The glow draw block is rebuilt when the light state or the color set changes.
            boolean glowChanged = composer.changed(light) | composer.changed(colors);
            Object rememberedGlow = composer.rememberedValue();
            if (glowChanged || rememberedGlow == empty) {
                rememberedGlow = new GlowLambdas(colors, light, 4);
                composer.updateRememberedValue(rememberedGlow);
            }
            // The glow is drawn behind the sized, layered capsule before `effect` is applied, and
            // the positioned callback is chained after both.
            Modifier styled = SurfaceEffects.applyEffect(NodeKit.drawBehind(layered, (Callback1) rememberedGlow), effect)
                    .then(positionedModifier);
            Object rememberedHoverBlock = composer.rememberedValue();
            if (rememberedHoverBlock == empty) {
                rememberedHoverBlock = new StateLambdas(hovered, 22);
                composer.updateRememberedValue(rememberedHoverBlock);
            }
            // The pointer block writes the hover flag, which drives the light animation, the
            // chevron alpha and the marquee.
            Modifier hoverTracked = PointerEvents.onPointer(styled, (Callback1) rememberedHoverBlock);
            Object rememberedPassthrough = composer.rememberedValue();
            if (rememberedPassthrough == empty) {
                rememberedPassthrough = SharedLambdas.PASSTHROUGH;
                composer.updateRememberedValue(rememberedPassthrough);
            }
            // The capsule is clipped to a pill (50% corners) and backed by the surface color at
            // 97% alpha.
            Modifier capsule = StyleHelpers.background(Clips.clip(
                    LayoutKit.positionEffect(hoverTracked, (Callback1) rememberedPassthrough).then(anchorModifier), pill),
                    ArgbColor.withAlpha(0.97F, colors.panel), Painting.RECT);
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
            Modifier clickable = Clickables.combinedClickable(
                    SemanticsKit.semantics(capsule, false, (Callback1) rememberedSongSemantics), onClick,
                    song == null ? null : onLongClick, null, false, composer, dirty >> 15 & 0x70, 12);
            BoxPolicy innerPolicy = BoxLayouts.boxPolicy(LayoutRefs.TOP_START, false);
            long innerKeyHash = composer.compositeKeyHash;
            int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            PersistentMap innerLocals = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = NodeKit.materialize(composer, clickable);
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
            Modifier rowModifier = Paddings.padding(Sizes.fillMaxSize(1.0F), 6.0F, 0.0F, 14.0F, 0.0F, 10);
            VerticalAlign centerVertically = LayoutRefs.CENTER_VERTICAL;
            MeasurePolicy rowPolicy = Rows.rowPolicy(LayoutKit.ROW_START, centerVertically, composer, 48);
            long rowKeyHash = composer.compositeKeyHash;
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            PersistentMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = NodeKit.materialize(composer, rowModifier);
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
            Modifier coverSize = Sizes.size(base, 36.0F);
            Integer coverResolution = 128;
            ValueState hoveredState = hovered;
            // `dirty & 0xe` forwards the song slot as CoverArt's first slot; the cover is a 36
            // square requested at 128.
            PrismLocals.CoverArt(song, coverSize, 18.0F, coverResolution, composer, dirty & 0xe | 0xdb0);
            Spacers.spacer(composer, Sizes.width(base, 12.0F));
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
                Modifier textColumn = RowScopes.weight(1.0F);
                MeasurePolicy columnPolicy = Columns.columnPolicy(LayoutKit.COLUMN_TOP, LayoutRefs.START, composer, 0);
                long columnKeyHash = composer.compositeKeyHash;
                int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                PersistentMap columnLocals = composer.currentCompositionLocalMap();
                Modifier columnMaterialized = NodeKit.materialize(composer, textColumn);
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
                Texts.Text(secondLine, null, colors.muted, Units.sp(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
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
                PrismLocals.EqualizerBars(colors.glow, Sizes.height(base, 13.0F), 0.0F, 2.5F, playing, composer,
                        dirty << 9 & 0xe000 | 0xc30, 4);
                Spacers.spacer(composer, Sizes.width(base, 10.0F));
                Modifier chevronSize = Sizes.size(base, 11.0F);
                long chevronColor = colors.glow;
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
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures all fifteen arguments plus the original `changed`;
            // `dirtyExtra` is recomputed on every rerun.
            scope.block = new CapsuleListItemRestart(song, playing, progress, lines, position, showLyrics, onClick, onLongClick,
                    effect, onPositioned, anchorState, onAnchorPlaced, fallbackSong, lyricsReady, subtitle, changed);
        }
    }

    /**
     * Composable entry point that takes every input as a flat argument and returns nothing.
     * Layout, callbacks and state all come from the caller, which keeps ownership of every
     * MutableValueState passed in. It must run inside a composition driven by composer. changed
     * carries the caller's change bits, and this method adds the constraints bit before deciding
     * whether to render.
     */
    public static final void PlayerContent(float insetStart, float insetEnd, float insetTop, float insetBottom, float horizontalPadding, boolean showLyrics, Config deviceProfile, boolean animate, Song track,
            Song trackMeta, String artist, String subtitle, PlayerColors colors, ModifierChain headerModifier, ValueState chromeAlpha, ModifierChain chromeModifier, FloatAnimator coverAnimator, List lyricLines, LyricsInfo lyricsInfo, ValueState lyricScroll, LyricsStyle lyricsStyle,
            boolean showTranslation, boolean immersive, long positionMs, boolean interactive, boolean seekable, MutableValueState seekingState, MutableValueState seekPreviewState, ModifierChain bottomModifier, boolean showOverlay, boolean showCompactOverlay,
            Action onArtistClick, String albumName, Action onAlbumClick, boolean hasMv, Action onMvClick, String composerName, String lyricistName, List genres, List tags, boolean lossless,
            String bitrateText, String formatText, AudioQuality audioQuality, boolean favorite, boolean downloaded, boolean showQueueEntry, ValueCallback onQualitySelected, String releaseDate, long durationMs, String sampleRateText,
            String bitDepthText, String channelText, boolean canFavorite, boolean canDownload, boolean canShare, Map extras, Action onFavoriteClick, ValueCallback onTagClick, ValueCallback onGenreClick, Action onRetry,
            ValueCallback onSpeedChange, ValueCallback onTimerChange, ValueCallback onEffectChange, Action onDownloadClick, ValueCallback onShareTarget, Action onShareClick, boolean showBackButton, Action onBack, int queueSize, int queueIndex, boolean mvLoading, FocusTarget mvFocus,
            ModifierChain buttonModifier, FocusTarget immersionFocus, FocusTarget galleryFocus, boolean focusMode, boolean focusGlow, boolean focusScale, boolean focusBorder, MutableValueState highlightState, MutableValueState controlsVisibleState, MutableValueState detailsVisibleState,
            MutableValueState pressedState, FocusTarget progressFocus, MutableValueState lastFocusState, MutableValueState focusedControlState, MutableValueState displayModeState, CoroutineScope scope, boolean hideLyricsLabel, ValueState currentLineIndex, MutableValueState dragPositionState, ValueCallback onSeek, Action onConfirm,
            String confirmLabel, Action onPlayPause, boolean keyControlsEnabled, PlaybackStatus loadStatus, String errorMessage, MutableValueState progressFocusedState, FocusTarget playPauseFocus, ValueState durationState, boolean playing, String statusMessage,
            String hintText, boolean liked, FocusTarget likeFocus, Action onLikeClick, FocusTarget previousFocus, Action onPrevious, Action onNext, FocusTarget nextFocus, MutableValueState centerControlsState, FocusTarget retryFocus, FocusTarget queueFocus,
            Action onQueueClick, FocusTarget detailsFocus, MutableValueState detailsSectionState, boolean overlayLyricsEnabled, LyricsStyle overlayLyricsStyle, FocusTarget overlayFocus, CoroutineScope overlayScope, MutableValueState overlayScrollState, MutableValueState overlayOffsetState, CoroutineScope listScope, SuspendBlock onTrackAction,
            MutableValueState returnFocusState, ConstraintsScope constraints, Composer composer, int changed) {
        // Shared alignment for the info box beside the cover and for the left-hand box of the wide
        // controls row.
        Alignment centerStart = Alignment.CENTER;
        // Flag value passed when the centre and right control blocks are invoked with a spacing
        // argument.
        Integer lambdaFlags = 54;
        // Calling getClass on a null constraints throws NullPointerException here, before any
        // group or node is opened.
        constraints.getClass();
        // Flag value passed when the left control block is invoked without a spacing argument.
        Integer blockFlags = 6;
        // Only when the bits under mask 6 are still clear does this pass record whether
        // constraints changed: 4 for changed, 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraints) ? 4 : 2;
        }
        // The second argument is false only when the masked bits equal exactly 18. For example,
        // changed equal to 2 masks to 2, so rendering is still considered. When shouldRender
        // returns false, the else branch at the end skips the whole group.
        if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = constraints.maxWidth();
            float maxHeight = constraints.maxHeight();
            float contentWidth;
            // With no horizontal insets the full width is used. Otherwise the insets are
            // subtracted and the result is floored at 240. For example, 800 minus 40 and 40 gives
            // 720, while 300 minus 40 and 40 gives 220, which is raised to 240 even though that
            // exceeds the space.
            if (Dp.same(insetStart, 0.0F) && Dp.same(insetEnd, 0.0F)) {
                contentWidth = maxWidth;
            } else {
                contentWidth = ((Dp) Ranges.atLeast(Dp.of(maxWidth - insetStart - insetEnd), Dp.of(240.0F))).unbox();
            }
            float contentHeight;
            // Same rule as the width, floored at 180 instead. For example, 400 minus 100 and 150
            // gives 150, which is raised to 180.
            if (Dp.same(insetTop, 0.0F) && Dp.same(insetBottom, 0.0F)) {
                contentHeight = maxHeight;
            } else {
                contentHeight = ((Dp) Ranges.atLeast(Dp.of(maxHeight - insetTop - insetBottom), Dp.of(180.0F))).unbox();
            }
            // Short screens stack the cover above the lyrics instead of centring it
            int shortScreen;
            // A content height under 520 selects the short layout. It is held as an int flag where
            // 1 means short and 0 means tall.
            if (Dp.compare(contentHeight, 520.0F) < 0) {
                shortScreen = 1;
            } else {
                shortScreen = 0;
            }
            boolean narrow;
            // A content width under 600 selects the narrow layout, which changes padding, header
            // spacing and the controls row arrangement.
            if (Dp.compare(contentWidth, 600.0F) < 0) {
                narrow = true;
            } else {
                narrow = false;
            }
            // On narrow widths the caller's horizontalPadding is overwritten with 16 for the rest
            // of the method, including the header, the lyrics width and the bottom column.
            if (narrow) {
                horizontalPadding = 16.0F;
            }
            float verticalPadding;
            // Short screens use tighter vertical padding (10 against 18), and that padding also
            // feeds lyricsTop.
            if (shortScreen != 0) {
                verticalPadding = 10.0F;
            } else {
                verticalPadding = 18.0F;
            }
            float bottomPadding;
            // The bottom padding (12 against 20) is added to the fixed 114 reserved for the bottom
            // column when lyricsHeight is computed.
            if (shortScreen != 0) {
                bottomPadding = 12.0F;
            } else {
                bottomPadding = 20.0F;
            }
            // isLarge picks the header height allowance (48 against 44) here and, further down,
            // the progress bar height (36 against 28).
            boolean large = deviceProfile.isLarge();
            // Allowance added to the subtitle width when the track has a badge. Without a badge
            // the allowance is 26.
            float badgeWidth = 44.0F;
            // lyricsTop starts below the top inset, the vertical padding, the header allowance and
            // an 8 gap. For example, inset 0, tall (18) and large (48) gives 74; short (10) and
            // not large (44) gives 62.
            float lyricsTop = insetTop + (verticalPadding + (large ? 48.0F : 44.0F) + 8.0F);
            // Space left between lyricsTop and the bottom reserve, floored at 120. For example,
            // maxHeight 480, insetBottom 0, short and not large gives 480 - 0 - 126 - 62 = 292. On
            // tall screens this value is used only for the cover sizes below and is replaced
            // afterwards.
            float lyricsHeight = ((Dp) Ranges.atLeast(Dp.of(maxHeight - insetBottom - (114.0F + bottomPadding) - lyricsTop), Dp.of(120.0F))).unbox();
            float infoGap;
            // The gap between the side cover and the info below it is 8 on short screens and 14
            // otherwise. It is also subtracted when sizing the side cover.
            if (shortScreen != 0) {
                infoGap = 8.0F;
            } else {
                infoGap = 14.0F;
            }
            float coverSize;
            // The centred cover is capped at 29% of the width. Short screens also cap it by the
            // lyrics height minus 12, floored at 112. For example, w 800 and lyricsHeight 292 give
            // min(232, 280) = 232, while a tall 1280 by 720 gives min(371.2, 360) = 360.
            if (shortScreen != 0) {
                coverSize = ((Dp) UiMath.minOf(Dp.of(0.29F * contentWidth), Ranges.atLeast(Dp.of(lyricsHeight - 12.0F), Dp.of(112.0F)))).unbox();
            } else {
                coverSize = ((Dp) UiMath.minOf(Dp.of(0.29F * contentWidth), Dp.of(0.5F * contentHeight))).unbox();
            }
            float sideCoverSize;
            // The side cover, used when lyrics show, must leave 74 plus infoGap below it for the
            // track info. For example, short with w 800 and lyricsHeight 292 gives min(233.6,
            // max(210, 96)) = 210.
            if (shortScreen != 0) {
                sideCoverSize = ((Dp) UiMath.minOf(Dp.of(0.292F * contentWidth), Ranges.atLeast(Dp.of(lyricsHeight - 74.0F - infoGap), Dp.of(96.0F)))).unbox();
            } else {
                sideCoverSize = ((Dp) UiMath.minOf(Dp.of(0.292F * contentWidth), Dp.of(0.49F * contentHeight))).unbox();
            }
            float infoWidth;
            // The side info column width is 30% of the width at most. On short screens it is at
            // least the side cover plus 8, or 180, whichever is larger. For example, w 800 and
            // side cover 210 give min(240, 218) = 218.
            if (shortScreen != 0) {
                infoWidth = ((Dp) UiMath.minOf(Dp.of(0.3F * contentWidth), UiMath.maxOf(Dp.of(sideCoverSize + 8.0F), Dp.of(180.0F)))).unbox();
            } else {
                infoWidth = ((Dp) UiMath.minOf(Dp.of(0.3F * contentWidth), Dp.of(0.52F * contentHeight))).unbox();
            }
            // On short screens the side cover aligns with the lyrics top. On tall screens it sits
            // 12% down the content height.
            float sideCoverTop = shortScreen != 0 ? lyricsTop : 0.12F * contentHeight + insetTop;
            // The large centred cover is the target when lyrics are hidden, and the smaller side
            // cover when they show.
            float targetCoverSize = !showLyrics ? coverSize : sideCoverSize;
            // With animate false the duration is 0, so the size jumps straight to the target
            // instead of tweening.
            int sleeveDuration = animate ? 460 : 0;
            ValueState coverSizeState = Animations.animateDp(targetCoverSize, Ui.tween(sleeveDuration, 2, Easings.standard()), "sleeve", composer);
            // Ceiling for the measured info block: 33% of the width but never over 420. For
            // example, w 800 gives 264.
            float maxInfoWidth = ((Dp) UiMath.minOf(Dp.of(0.33F * contentWidth), Dp.of(420.0F))).unbox();
            String title;
            // With no track, the title falls back to a fixed placeholder string, so the
            // measurement below never sees null.
            if (track != null) {
                title = track.getTitle();
            } else {
                title = "\u97f3\u4e50\uff0c\u5373\u5c06\u54cd\u8d77";
            }
            TextMeasuring measurer = TextTools.rememberMeasurer(0, 1, composer);
            Density density = (Density) composer.readLocal(Locals.density);
            long titleFontSize = TextUnits.sp(27);
            long titleLineHeight = TextUnits.sp(34);
            Weight heavyWeight = Weight.heavy;
            Weight titleWeight = ModifierExt.semiBold();
            // Title style shared with the measurement below, so the cached width matches what
            // TrackInfo draws.
            TextStyle titleStyle = new TextStyle(0L, titleFontSize, titleWeight, 0L, null, 0, titleLineHeight, 16646137);
            // Whether a badge exists changes the subtitle allowance, so it takes part in the cache
            // check below.
            boolean hasBadge = (trackMeta != null ? trackMeta.getPlatform() : null) != null;
            // The non-short-circuit | runs every changed call on every pass rather than stopping
            // at the first true one.
            boolean infoChanged = composer.changed(measurer) | composer.changed(density) | composer.changed(title) | composer.changed(artist) | composer.changed(subtitle) | composer.changedBoolean(hasBadge) | composer.changedFloat(maxInfoWidth);
            Object infoWidthValue = composer.rememberedValue();
            // Sentinel returned by rememberedValue when nothing has been stored in the slot yet.
            // It is compared against on every cache lookup in this method.
            UiValues empty = Slots.empty;
            // Width of the text block beside the cover, from the widest measured line
            if (infoChanged || infoWidthValue == empty) {
                // Measurement constraints with a maximum width equal to maxInfoWidth in pixels.
                long textConstraints = ConstraintsFactory.create(0, density.toPx(maxInfoWidth), 0, 0, 13);
                // The high 32 bits of the packed size are taken as the measured width in pixels.
                // The title may wrap to two lines.
                int titleWidthPx = (int) (TextMeasuring.measure(measurer, title, titleStyle, 2, textConstraints, 972).size >> 32);
                int artistWidthPx;
                // A null artist contributes zero width.
                if (artist != null) {
                    artistWidthPx = (int) (TextMeasuring.measure(measurer, artist, new TextStyle(0L, TextUnits.sp(13), null, 0L, null, 0, 0L, 16777213), 1, textConstraints, 972).size
                            >> 32);
                } else {
                    artistWidthPx = 0;
                }
                // A blank subtitle contributes zero. Otherwise its one-line width gets 26 dp
                // added, or badgeWidth when the track has a badge.
                int subtitleWidthPx = !Strings.isBlank(subtitle)
                        ? (int) (TextMeasuring.measure(measurer, subtitle, new TextStyle(0L, TextUnits.sp(11), null, 0L, null, 0, 0L, 16777213), 1, textConstraints, 972).size
                        >> 32) + density.toPx((trackMeta != null ? trackMeta.getPlatform() : null) == null ? 26.0F : badgeWidth) : 0;
                // The widest of title, artist and subtitle, floored at 168. For example, 150, 90
                // and 100 dp give 168.
                Comparable widest = UiMath.maxOfAll(Dp.of(density.toDp(titleWidthPx)),
                        (Comparable[]) new Dp[]{Dp.of(density.toDp(artistWidthPx)), Dp.of(density.toDp(subtitleWidthPx)), Dp.of(168.0F)});
                // The result is capped at maxInfoWidth. For example, 168 stays under a ceiling of
                // 264, while a 300 dp title would be cut to 264.
                infoWidthValue = Dp.of(((Dp) Ranges.atMost(Dp.of(maxInfoWidth), widest)).unbox());
                composer.updateRememberedValue(infoWidthValue);
            }
            float infoBlockWidth = ((Dp) infoWidthValue).unbox();
            // Left edge of the cover when lyrics show: 10% of the content width in from the start
            // inset.
            float coverStart = 0.1F * contentWidth + insetStart;
            // Runs from 0 when lyrics show to 1 when they are hidden, and drives the horizontal
            // slide of the cover.
            ValueState layoutState = Animations.animateFloat(!showLyrics ? 1.0F : 0.0F, Ui.tween(animate ? 460 : 0, 2, Easings.standard()), "cover layout", composer);
            // Offset from coverStart to the x that centres cover, a 40 gap and the info block,
            // never left of insetStart + 16. For example, w 800, inset 0, cover 232 and info 168
            // give (800 - 440) / 2 = 180, so the shift is 180 - 80 = 100.
            float coverShift = ((Dp) Ranges.atLeast(Dp.of((contentWidth - (coverSize + 40.0F + infoBlockWidth)) / 2.0F + insetStart), Dp.of(insetStart + 16.0F))).unbox() - coverStart;
            // Linear blend between the side and centred positions. For example, progress 0.5 with
            // coverStart 80 and shift 100 gives 130.
            float coverX = currentFloat(layoutState) * coverShift + coverStart;
            // Lyrics hidden on a short screen centres the cover in the lyrics band, never above
            // its top. Hidden on a tall screen, the cover centres on 44% of the height. With
            // lyrics shown it moves to sideCoverTop.
            ValueState coverYState = Animations.animateDp(!showLyrics
                    ? shortScreen != 0 ? ((Dp) Ranges.atLeast(Dp.of((lyricsHeight - coverSize) / 2.0F), Dp.of(0.0F))).unbox() + lyricsTop
                    : 0.44F * contentHeight + insetTop - coverSize / 2.0F : sideCoverTop, Ui.tween(animate ? 460 : 0, 2, Easings.standard()), "identity y", composer);
            // The lyrics column starts right of the side info column.
            float lyricsStart = coverStart + infoWidth;
            // Room to the right of the info column, floored at 160, then narrowed to 94% of that
            // room or 56% of the content width. For example, maxWidth 800, padding 24 and
            // lyricsStart 298 give room 478 and width min(449.3, 448) = 448.
            float lyricsAvailable = ((Dp) Ranges.atLeast(Dp.of(maxWidth - insetEnd - horizontalPadding - lyricsStart), Dp.of(160.0F))).unbox();
            float lyricsWidth = ((Dp) UiMath.minOf(Dp.of(0.94F * lyricsAvailable), Dp.of(0.56F * contentWidth))).unbox();
            // Centres the column within the available room. Continuing the example, (478 - 448) /
            // 2 + 298 = 313.
            float lyricsX = (lyricsAvailable - lyricsWidth) / 2.0F + lyricsStart;
            // On tall screens the lyrics box is repositioned only after the cover sizes above have
            // used the earlier values. Moving these lines up would change the cover sizing.
            if (shortScreen == 0) {
                lyricsTop = 0.16F * contentHeight + insetTop;
            }
            if (shortScreen == 0) {
                lyricsHeight = contentHeight * 0.62F;
            }
            // The solid background is emitted first, so everything after it draws on top.
            ModifierChain backgroundModifier = Sizing.fillMaxSize();
            Boxes.emptyBox(Ui.solidBackground(colors.background(), backgroundModifier), composer, 0);
            String coverUrl;
            if (track != null) {
                coverUrl = track.getCoverUrl();
            } else {
                coverUrl = null;
            }
            // Starts empty and is replaced by the track description only if the details panel
            // shows and a description exists.
            String description = "";
            // Null becomes empty, so the prefix checks below never receive null.
            if (coverUrl == null) {
                coverUrl = "";
            }
            // Blurred cover behind everything, only for remote or content URIs
            if (!StringChecks.startsWith(coverUrl, "http") && !StringChecks.startsWith(coverUrl, "content")) {
                composer.startGroup(1736262983);
                composer.endGroup();
            } else {
                composer.startGroup(1787641546);
                Object imageStateValue = composer.rememberedValue();
                // State holder created once per slot. The image callback writes into it, and
                // coverEffect reads it.
                if (imageStateValue == empty) {
                    imageStateValue = States.mutableState(null);
                    composer.updateRememberedValue(imageStateValue);
                }
                MutableValueState imageState = (MutableValueState) imageStateValue;
                Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.getLocalContext());
                boolean requestChanged = composer.changed(context) | composer.changed(coverUrl);
                Object request = composer.rememberedValue();
                // Rebuilt when the context or URL changes. The 64 size keeps the decoded image
                // small because it is only shown blurred.
                if (requestChanged || request == empty) {
                    LoadRequestBuilder builder = new LoadRequestBuilder(context);
                    builder.data(coverUrl);
                    builder.size(64);
                    builder.crossfade();
                    builder.scale(FitModes.FIT);
                    request = builder.build();
                    composer.updateRememberedValue(request);
                }
                ImageRequest coverRequest = (ImageRequest) request;
                ModifierChain imageBase = Sizing.fillMaxSize();
                Object blurLayer = composer.rememberedValue();
                // Blur layer created once. It takes no changing input, so it is never rebuilt.
                if (blurLayer == empty) {
                    blurLayer = new CoverBlurLayer(10);
                    composer.updateRememberedValue(blurLayer);
                }
                ModifierChain imageModifier = ComposeSupport.graphicsLayer(imageBase, (ValueCallback) blurLayer);
                Object imageEffect = coverEffect(imageState);
                Object onImageState = composer.rememberedValue();
                if (onImageState == empty) {
                    onImageState = new StateUpdater(imageState, 23);
                    composer.updateRememberedValue(onImageState);
                }
                RemoteImage.render(coverRequest, null, imageModifier, imageEffect, (ValueCallback) onImageState, null, composer, 12587440, 64368);
                // Brush layer from the player colours drawn over the blurred image.
                Boxes.emptyBox(Ui.brushBackground(Sizing.fillMaxSize(), scrimBrush(colors), null, 6), composer, 0);
                composer.endGroup();
            }
            // The backdrop receives the cover centre as a fraction of the screen. For example,
            // cover 232 at x 80 on an 800 width gives (116 + 80) / 800 = 0.245.
            float focusX = (currentDp(coverSizeState) / 2.0F + coverX) / maxWidth;
            float coverY = ((Dp) coverYState.getValue()).value;
            Backdrop(track, focusX, (currentDp(coverSizeState) / 2.0F + coverY) / maxHeight, Sizing.fillMaxSize(), composer, 3072);
            Modifier base = Modifier.INSTANCE;
            // Header row: full width, then the caller's header modifier, padded on all sides.
            ModifierChain headerPadded = LayoutModifiers.padding(Sizing.fillMaxWidth(base).then(headerModifier), horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            boolean alphaChanged = composer.changed(chromeAlpha);
            Object headerLayer = composer.rememberedValue();
            // Rebuilt when chromeAlpha changes. The bottom column uses the same state and
            // chromeModifier, so header and controls fade together.
            if (alphaChanged || headerLayer == empty) {
                headerLayer = new AlphaLayer(chromeAlpha, 8);
                composer.updateRememberedValue(headerLayer);
            }
            ModifierChain headerRowModifier = ComposeSupport.graphicsLayer(headerPadded, (ValueCallback) headerLayer).then(chromeModifier);
            Alignment centerVertically = Alignment.CENTER;
            UiValues start = LayoutSupport.start;
            MeasurePolicy headerPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int headerKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap headerLocals = composer.currentLocalMap();
            ModifierChain headerMaterialized = ModifierNodes.materialize(composer, headerRowModifier);
            UiNode.companion.getClass();
            // Every node emission checks the applier first. This same sequence repeats for each
            // node below.
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            boolean inserting = composer.isInserting();
            NodeFactory nodeConstructor = NodeFactories.nodeConstructor;
            // The node is created on the first insertion and reused on later passes. Its policy,
            // locals, key hash and modifier are then applied in the same order each time.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(setPolicy, composer, headerPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, headerLocals);
            Integer headerKeyBoxed = headerKey;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, headerKeyBoxed);
            Updaters.finishKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, headerMaterialized);
            // Optional back button followed by a gap of 6 on narrow widths or 8 otherwise. Both
            // branches open a group that is closed once after the if.
            if (showBackButton) {
                composer.startGroup(1733164391);
                QuietBackButton(onBack, interactive, null, null, composer, 0, 12);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 8.0F));
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            PlayingIndicator.draw(0, 3, composer, null, false);
            // The caption label is dropped on narrow widths to save space.
            if (!narrow) {
                RowScopeHelpers.groupSpacer(composer, 1733442926, base, 18.0F, composer);
                Texts.text("\u6b63\u5728\u8046\u542c", null, colors.onBackground(), TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            // The queue counter shows only for a non-empty queue and is 1-based. For example,
            // index 2 of 15 prints 03 / 15, because %02d pads to two digits. queueIndex is not
            // checked against queueSize.
            if (queueSize > 0) {
                composer.startGroup(1733605893);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 8.0F : 10.0F));
                TextStyle countStyle;
                Texts.text(String.format("%02d / %d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(queueIndex + 1), Integer.valueOf(queueSize)}, 2)), null,
                        Colors.withAlpha(0.7F, colors.onBackground()), TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        countStyle = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1572864, 65522);
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            // Weighted spacer that pushes the mode buttons to the row's end.
            Spacers.spacer(composer, RowScopeHelpers.weight(1.0F));
            // The MV button appears only when hasMv. While mvLoading it shows an ellipsis and a
            // different title.
            if (hasMv) {
                composer.startGroup(1734029601);
                String mvLabel = "MV";
                String mvTitle = mvLoading ? "\u6b63\u5728\u89e3\u6790 MV" : "MV";
                boolean mvClickChanged = composer.changed(onMvClick);
                Object mvClick = composer.rememberedValue();
                if (mvClickChanged || mvClick == empty) {
                    mvClick = new ClickAction(onMvClick, 9);
                    composer.updateRememberedValue(mvClick);
                }
                Action onMvButtonClick = (Action) mvClick;
                // Focus requester, shared highlight and caller's button modifier, in that order.
                // The immersion, gallery and progress controls follow the same pattern.
                ModifierChain mvModifier = FocusModifiers.focusRequester(base, mvFocus).then(focusHighlight(mvFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
                Object mvNavigation = composer.rememberedValue();
                if (mvNavigation == empty) {
                    // Directional focus targets for the MV button, created once because
                    // progressFocus and immersionFocus are not tracked for change.
                    mvNavigation = new FocusNavigation(progressFocus, immersionFocus, 7);
                    composer.updateRememberedValue(mvNavigation);
                }
                ModifierChain mvNavModifier = FocusSupport.focusProperties(mvModifier, (ValueCallback) mvNavigation);
                Object mvFocusTracker = composer.rememberedValue();
                if (mvFocusTracker == empty) {
                    // Records this button in lastFocusState and focusedControlState when it gains
                    // focus. The status hint and other navigation read these states.
                    mvFocusTracker = new FocusTracker(lastFocusState, focusedControlState, 14);
                    composer.updateRememberedValue(mvFocusTracker);
                }
                iconToggleButton("mv", mvTitle, onMvButtonClick, mvNavModifier, false, (Action) mvFocusTracker, mvLoading ? "\u2026" : mvLabel, 0.0F, false, composer, 196614, 400);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 10.0F));
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            Object immersionClick = composer.rememberedValue();
            if (immersionClick == empty) {
                // Writes a display mode into displayModeState through scope. The immersion and
                // gallery buttons differ only in the first ModeSwitch argument.
                immersionClick = new ModeSwitch(3, displayModeState, scope);
                composer.updateRememberedValue(immersionClick);
            }
            Action onImmersionClick = (Action) immersionClick;
            ModifierChain immersionModifier = FocusModifiers.focusRequester(base, immersionFocus).then(focusHighlight(immersionFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            boolean hasMvChanged = composer.changedBoolean(hasMv);
            Object immersionNavigation = composer.rememberedValue();
            // Immersion navigation depends on whether an MV button exists, so it is rebuilt when
            // hasMv changes.
            if (hasMvChanged || immersionNavigation == empty) {
                immersionNavigation = new ImmersionNavigation(progressFocus, hasMv, mvFocus, galleryFocus);
                composer.updateRememberedValue(immersionNavigation);
            }
            ModifierChain immersionNavModifier = FocusSupport.focusProperties(immersionModifier, (ValueCallback) immersionNavigation);
            Object immersionTracker = composer.rememberedValue();
            if (immersionTracker == empty) {
                immersionTracker = new FocusTracker(lastFocusState, focusedControlState, 15);
                composer.updateRememberedValue(immersionTracker);
            }
            iconToggleButton("immersion", "\u6c89\u6d78", onImmersionClick, immersionNavModifier, false, (Action) immersionTracker, null, 0.0F, false, composer, 197046, 464);
            Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 10.0F));
            Object galleryClick = composer.rememberedValue();
            if (galleryClick == empty) {
                galleryClick = new ModeSwitch(1, displayModeState, scope);
                composer.updateRememberedValue(galleryClick);
            }
            Action onGalleryClick = (Action) galleryClick;
            ModifierChain galleryModifier = FocusModifiers.focusRequester(base, galleryFocus).then(focusHighlight(galleryFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            Object galleryNavigation = composer.rememberedValue();
            if (galleryNavigation == empty) {
                galleryNavigation = new FocusNavigation(progressFocus, immersionFocus, 6);
                composer.updateRememberedValue(galleryNavigation);
            }
            ModifierChain galleryNavModifier = FocusSupport.focusProperties(galleryModifier, (ValueCallback) galleryNavigation);
            Object galleryTracker = composer.rememberedValue();
            if (galleryTracker == empty) {
                galleryTracker = new FocusTracker(lastFocusState, focusedControlState, 13);
                composer.updateRememberedValue(galleryTracker);
            }
            iconToggleButton("gallery", "\u753b\u6846", onGalleryClick, galleryNavModifier, false, (Action) galleryTracker, null, 0.0F, false, composer, 197046, 464);
            // Closes the header row node opened earlier.
            composer.endNode();
            boolean coverAnimatorChanged = composer.changedInstance(coverAnimator);
            Object coverClick = composer.rememberedValue();
            // Cover click routed through coverAnimator, rebuilt only when that animator instance
            // changes.
            if (coverAnimatorChanged || coverClick == empty) {
                coverClick = new CoverClick(0, coverAnimator);
                composer.updateRememberedValue(coverClick);
            }
            Action onCoverClick = (Action) coverClick;
            // The transform layer depends on all cover geometry and is rebuilt whenever any of it
            // changes, including the animated size and y states.
            boolean coverChanged = composer.changedInstance(coverAnimator) | composer.changedFloat(maxWidth) | composer.changedFloat(coverX) | composer.changed(coverSizeState) | composer.changedFloat(maxHeight) | composer.changed(coverYState);
            Object coverTransform = composer.rememberedValue();
            if (coverChanged || coverTransform == empty) {
                coverTransform = new CoverTransform(coverAnimator, maxWidth, coverX, maxHeight, coverSizeState, coverYState);
                composer.updateRememberedValue(coverTransform);
            }
            ModifierChain coverLayer = ComposeSupport.graphicsLayer(base, (ValueCallback) coverTransform);
            // Places and sizes the cover box from the animated x, y and size. The transform layer
            // is applied last.
            ModifierChain coverModifier = Sizing.size(ModifierExt.offset(base, coverX, ((Dp) coverYState.getValue()).value), currentDp(coverSizeState)).then(coverLayer);
            BoxPolicy coverPolicy = Boxes.measurePolicy(Alignment.START, false);
            int coverKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap coverLocals = composer.currentLocalMap();
            ModifierChain coverMaterialized = ModifierNodes.materialize(composer, coverModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, coverPolicy);
            Updaters.set(setLocals, composer, coverLocals);
            NodeUpdaters.applyKeyHash(coverKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, coverMaterialized);
            AuraUi.CoverArt(track, Sizing.fillMaxSize(), 0.0F, null, composer, 48);
            composer.endNode();
            // Lyrics hidden: the info block sits 40 right of the cover, with the cover's height
            // and vertically centred. The lyrics label is blanked when hideLyricsLabel is set.
            if (!showLyrics) {
                composer.startGroup(1792232429);
                ModifierChain infoModifier = Sizing.height(Sizing.width(ModifierExt.offset(base, currentDp(coverSizeState) + coverX + 40.0F, ((Dp) coverYState.getValue()).value), infoBlockWidth), currentDp(coverSizeState));
                BoxPolicy infoPolicy = Boxes.measurePolicy(centerStart, false);
                int infoKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                PersistentMap infoLocals = composer.currentLocalMap();
                ModifierChain infoMaterialized = ModifierNodes.materialize(composer, infoModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, infoPolicy);
                Updaters.set(setLocals, composer, infoLocals);
                NodeUpdaters.applyKeyHash(infoKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, infoMaterialized);
                TrackInfo(title, artist, subtitle, trackMeta != null ? trackMeta.getPlatform() : null, hideLyricsLabel ? "" : lyricsInfo.label(), true, onCoverClick, null, composer, 196608, 128);
                composer.endNode();
                composer.endGroup();
            } else {
                // Lyrics shown: the info block sits below the side cover, separated by infoGap, at
                // infoWidth wide. No lyrics label is passed.
                composer.startGroup(1792796939);
                MusicSource badge = trackMeta != null ? trackMeta.getPlatform() : null;
                float coverTop = ((Dp) coverYState.getValue()).value;
                TrackInfo(title, artist, subtitle, badge, "", false, onCoverClick, Sizing.width(ModifierExt.offset(base, coverX, currentDp(coverSizeState) + coverTop + infoGap), infoWidth), composer, 221184, 0);
                composer.endGroup();
            }
            // The lyrics view reads the current line and sizes from the style, and its layer is
            // tied to coverAnimator. Translation is shown per showTranslation, and an extra flag
            // is on only when not immersive.
            if (showLyrics) {
                composer.startGroup(1793183230);
                int lineIndex = ((Number) currentLineIndex.getValue()).intValue();
                int primarySize = lyricsStyle.primarySize;
                int secondarySize = lyricsStyle.secondarySize;
                int lineGap = lyricsStyle.lineGap;
                ModifierChain lyricsModifier = Sizing.height(Sizing.width(ModifierExt.offset(base, lyricsX, lyricsTop), lyricsWidth), lyricsHeight);
                boolean animatorChanged = composer.changedInstance(coverAnimator);
                Object lyricsLayer = composer.rememberedValue();
                if (animatorChanged || lyricsLayer == empty) {
                    lyricsLayer = new AnimatedLayer(coverAnimator, 10);
                    composer.updateRememberedValue(lyricsLayer);
                }
                LyricsView(lyricLines, lineIndex, lyricsInfo, lyricScroll, primarySize, secondarySize, lineGap, showTranslation, ComposeSupport.graphicsLayer(lyricsModifier, (ValueCallback) lyricsLayer), true, 0.2F, !immersive, composer, 805306368, 0);
            } else {
                composer.startGroup(1736262983);
            }
            composer.endGroup();
            // Wraps the latest values in state, so the long-lived drag handler reads current
            // position and flags without being rebuilt.
            MutableValueState positionState = States.rememberUpdated(positionMs, composer);
            MutableValueState interactiveState = States.rememberUpdated(interactive, composer);
            MutableValueState seekableState = States.rememberUpdated(seekable, composer);
            Boolean interactiveKey = interactive;
            Boolean seekableKey = seekable;
            boolean seekEffectChanged = composer.changedBoolean(interactive) | composer.changedBoolean(seekable) | composer.changed(seekingState) | composer.changed(seekPreviewState);
            Object seekEffect = composer.rememberedValue();
            // The effect restarts whenever interactive or seekable changes, and resets the seeking
            // and preview states.
            if (seekEffectChanged || seekEffect == empty) {
                SeekResetEffect resetEffect = new SeekResetEffect(interactive, seekable, seekPreviewState, seekingState, null);
                composer.updateRememberedValue(resetEffect);
                seekEffect = resetEffect;
            }
            LayoutSupport.launchedEffect(interactiveKey, seekableKey, (SuspendBlock) seekEffect, composer);
            // The bottom column is aligned to the bottom centre of the constraints box.
            ModifierChain bottomAligned = Sizing.fillMaxWidth(constraints.align(Alignment.CENTER));
            boolean bottomAlphaChanged = composer.changed(chromeAlpha);
            Object bottomLayer = composer.rememberedValue();
            if (bottomAlphaChanged || bottomLayer == empty) {
                bottomLayer = new AlphaLayer(chromeAlpha, 7);
                composer.updateRememberedValue(bottomLayer);
            }
            ModifierChain bottomColumnModifier = LayoutModifiers.paddingDefault(ComposeSupport.graphicsLayer(bottomAligned, (ValueCallback) bottomLayer).then(chromeModifier).then(bottomModifier), horizontalPadding, 0.0F, horizontalPadding, bottomPadding, 2);
            MeasurePolicy columnPolicy = Columns.columnPolicy(LayoutSupport.top, Alignment.START, composer, 0);
            int columnKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap columnLocals = composer.currentLocalMap();
            ModifierChain columnMaterialized = ModifierNodes.materialize(composer, bottomColumnModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            NodeUpdaters.applyKeyHash(columnKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            float progressHeight = deviceProfile.isLarge() ? 36.0F : 28.0F;
            ModifierChain progressFocusModifier = FocusModifiers.focusRequester(Sizing.height(Sizing.fillMaxWidth(base), progressHeight), progressFocus).then(focusHighlight(progressFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            Modifier cursorModifier;
            // The hand cursor appears only when the bar both accepts input and can seek.
            if (interactive && seekable) {
                CursorIcons.companion.getClass();
                cursorModifier = UiMath.hoverIcon(base, ModifierNodes.handCursor);
            } else {
                cursorModifier = base;
            }
            ModifierChain progressBase = progressFocusModifier.then(cursorModifier);
            Object progressFocusTracker = composer.rememberedValue();
            if (progressFocusTracker == empty) {
                progressFocusTracker = new StateUpdater(progressFocusedState, 24);
                composer.updateRememberedValue(progressFocusTracker);
            }
            ModifierChain progressTracked = ModifierExt.onFocusChanged(progressBase, (ValueCallback) progressFocusTracker);
            // Tap input restarts when the position or either flag changes, so the tap handler sees
            // fresh values.
            Object[] tapKeys = {positionMs, interactive, seekable};
            boolean tapChanged = composer.changedBoolean(interactive) | composer.changedBoolean(seekable) | composer.changedLong(positionMs) | composer.changed(dragPositionState) | composer.changed(onSeek);
            Object tapHandler = composer.rememberedValue();
            if (tapChanged || tapHandler == empty) {
                ProgressTapHandler tap = new ProgressTapHandler(interactive, seekable, positionMs, onSeek, dragPositionState, scope);
                composer.updateRememberedValue(tap);
                tapHandler = tap;
            }
            ModifierChain tapModifier = PointerInputs.pointerInputAll(progressTracked, tapKeys, (PointerInputEventHandler) tapHandler);
            String trackKey;
            if (track != null) {
                trackKey = track.getKey();
            } else {
                trackKey = null;
            }
            ImmersionMode mode = displayMode(displayModeState);
            // The drag handler reads through state holders, so it is rebuilt only when a holder or
            // onSeek changes. Its pointer input restarts when the track key or display mode
            // changes.
            boolean dragChanged = composer.changed(positionState) | composer.changed(interactiveState) | composer.changed(seekableState) | composer.changed(dragPositionState) | composer.changed(seekingState) | composer.changed(seekPreviewState) | composer.changed(onSeek);
            Object dragHandler = composer.rememberedValue();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new ProgressDragHandler(onSeek, seekPreviewState, positionState, interactiveState, seekableState, dragPositionState, seekingState, scope);
                composer.updateRememberedValue(dragHandler);
            }
            ModifierChain dragModifier = PointerInputs.pointerInputPair(tapModifier, trackKey, mode, (PointerInputEventHandler) dragHandler);
            boolean navChanged = composer.changedBoolean(hasMv);
            Object keyNavigation = composer.rememberedValue();
            if (navChanged || keyNavigation == empty) {
                // Key navigation from the progress bar, rebuilt when hasMv changes because it may
                // route to the MV button.
                ProgressKeyNavigation navigation = new ProgressKeyNavigation(2, playPauseFocus, mvFocus, galleryFocus, immersionFocus, lastFocusState, hasMv);
                composer.updateRememberedValue(navigation);
                keyNavigation = navigation;
            }
            ModifierChain navModifier = FocusSupport.focusProperties(dragModifier, (ValueCallback) keyNavigation);
            // The key handler captures the raw position and callbacks, so any of them changing
            // rebuilds it.
            boolean keyChanged = composer.changedLong(positionMs) | composer.changed(onConfirm) | composer.changed(confirmLabel) | composer.changed(onPlayPause) | composer.changedBoolean(interactive) | composer.changedBoolean(keyControlsEnabled) | composer.changed(onSeek);
            Object keyHandler = composer.rememberedValue();
            if (keyChanged || keyHandler == empty) {
                ProgressKeyHandler handler = new ProgressKeyHandler(positionMs, durationState, onConfirm, confirmLabel, onPlayPause, interactive, keyControlsEnabled, onSeek);
                composer.updateRememberedValue(handler);
                keyHandler = handler;
            }
            // The key handler and focus properties sit inside focusable, making the progress bar a
            // focus target that receives key events.
            ModifierChain progressModifier = LayoutModifiers.focusable(KeyEvents.onKeyEvent(navModifier, (ValueCallback) keyHandler));
            BoxPolicy progressPolicy = Boxes.measurePolicy(Alignment.CENTER, false);
            int progressKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap progressLocals = composer.currentLocalMap();
            ModifierChain progressMaterialized = ModifierNodes.materialize(composer, progressModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, progressPolicy);
            Updaters.set(setLocals, composer, progressLocals);
            NodeUpdaters.applyKeyHash(progressKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, progressMaterialized);
            boolean seekChanged = composer.changedLong(positionMs) | composer.changed(durationState);
            Object seekAction = composer.rememberedValue();
            if (seekChanged || seekAction == empty) {
                // Seek action built from the position and duration state, rebuilt when either
                // changes.
                seekAction = new SeekAction(positionMs, durationState, 2);
                composer.updateRememberedValue(seekAction);
            }
            Action onSeekTo = (Action) seekAction;
            boolean progressFocused = isProgressFocused(progressFocusedState);
            boolean showThumb;
            // The thumb is drawn only while playing in focus mode with the controls visible.
            if (playing && focusMode && areControlsVisible(controlsVisibleState)) {
                showThumb = true;
            } else {
                showThumb = false;
            }
            ProgressRail(onSeekTo, progressFocused, showThumb, Sizing.fillMaxWidth(base), null, composer, 3072, 16);
            composer.endNode();
            // Time row four units below the bar: elapsed label, status text, then remaining label.
            ModifierChain timeRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            MeasurePolicy timeRowPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int timeRowKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap timeRowLocals = composer.currentLocalMap();
            ModifierChain timeRowMaterialized = ModifierNodes.materialize(composer, timeRowModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, timeRowPolicy);
            Updaters.set(setLocals, composer, timeRowLocals);
            NodeUpdaters.applyKeyHash(timeRowKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, timeRowMaterialized);
            DurationText(durationState, positionMs, true, composer, 384);
            // Status line: explicit message first, then seek or focus hints
            String statusText;
            // Precedence: a non-blank status message wins. While seeking, hintText is shown. When
            // the bar is focused, hintText is shown unless blank, in which case a key prompt is
            // built. Otherwise the focused control's hint is shown.
            if (Strings.isBlank(statusMessage)) {
                if (!isSeeking(seekingState)) {
                    if (!isProgressFocused(progressFocusedState)) {
                        statusText = focusHint(focusedControlState);
                    } else if (Strings.isBlank(hintText)) {
                        // The arrow prompt is shown only when seekable. In both cases confirmLabel
                        // is appended.
                        statusText = (seekable ? "\u2190 \u2192 \u8c03\u8fdb\u5ea6 \u00b7 \u786e\u5b9a" : "\u786e\u5b9a").concat(confirmLabel);
                    } else {
                        statusText = hintText;
                    }
                } else {
                    statusText = hintText;
                }
            } else {
                statusText = statusMessage;
            }
            // An explicit status message uses the primary colour. Hints use the secondary colour
            // at 72% alpha.
            long statusColor = !Strings.isBlank(statusMessage) ? colors.primary() : Colors.withAlpha(0.72F, colors.secondary());
            long statusSize = TextUnits.sp(11);
            long statusLineHeight = TextUnits.sp(1.1);
            Texts.text(statusText, LayoutModifiers.symmetricPadding(RowScopeHelpers.weight(1.0F), 16.0F, 0.0F, 2), statusColor, statusSize, null, null, statusLineHeight, new TextAlignValue(3), 0L, 2, false, 1, 0,
                    null, null, composer, 12585984, 3120, 120176);
            DurationText(durationState, positionMs, false, composer, 384);
            composer.endNode();
            PlaybackStatus failed = PlaybackStatus.Failed;
            // The error line shows only for a failed load with a non-blank message.
            if (loadStatus == failed && !Strings.isBlank(errorMessage)) {
                composer.startGroup(-2004775476);
                long errorColor = colors.onBackground();
                long errorSize = TextUnits.sp(12);
                Texts.text(errorMessage, LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 4.0F, 0.0F, 0.0F, 13), errorColor, errorSize, null, null, 0L, new TextAlignValue(3), 0L, 2,
                        false, 2, 0, null, null, composer, 3120, 3120, 120304);
            } else {
                composer.startGroup(-2069643875);
            }
            composer.endGroup();
            // Retry is offered only when the load failed and a retry callback exists.
            boolean showRetry = loadStatus == failed && onRetry != null;
            // The three control blocks are built once here and placed differently by the compact
            // and wide layouts below.
            ComposableBlock leftControls = Lambdas.composableLambda(-414380144,
                    new HeartToggleContent(liked, likeFocus, buttonModifier, onLikeClick, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState, previousFocus, progressFocus, focusedControlState), composer);
            boolean retryVisible;
            ComposableBlock centerControls = Lambdas.composableLambda(1143324430,
                    new CenterControls(onPrevious, previousFocus, buttonModifier, playing, onPlayPause, playPauseFocus, onNext, nextFocus, retryVisible = showRetry, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                    likeFocus, progressFocus, focusedControlState, centerControlsState, retryFocus, queueFocus), composer);
            boolean compact;
            ComposableBlock rightControls = Lambdas.composableLambda(-1317461807,
                    new RightControls(retryVisible, onRetry, retryFocus, buttonModifier, compact = narrow, onQueueClick, queueFocus, detailsFocus, scope, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                    nextFocus, progressFocus, focusedControlState, detailsSectionState), composer);
            // Compact layout puts the blocks in one space-between row, with spacing 8 for the
            // centre block and 6 for the right one.
            if (compact) {
                composer.startGroup(-2000675788);
                ModifierChain controlsRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                MeasurePolicy controlsPolicy = Rows.rowPolicy(LayoutSupport.spaceBetween, centerVertically, composer, 54);
                int controlsKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                PersistentMap controlsLocals = composer.currentLocalMap();
                ModifierChain controlsMaterialized = ModifierNodes.materialize(composer, controlsRowModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, controlsPolicy);
                Updaters.set(setLocals, composer, controlsLocals);
                NodeUpdaters.applyKeyHash(controlsKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, controlsMaterialized);
                leftControls.invoke(composer, blockFlags);
                centerControls.invokeWith(Dp.of(8.0F), composer, lambdaFlags);
                rightControls.invokeWith(Dp.of(6.0F), composer, lambdaFlags);
                composer.endNode();
                composer.endGroup();
            } else {
                // Wide layout gives the left and right boxes equal weight, so the centre block,
                // spaced 14, stays centred.
                composer.startGroup(-2000276849);
                ModifierChain controlsRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                MeasurePolicy controlsPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
                int controlsKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                PersistentMap controlsLocals = composer.currentLocalMap();
                ModifierChain controlsMaterialized = ModifierNodes.materialize(composer, controlsRowModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, controlsPolicy);
                Updaters.set(setLocals, composer, controlsLocals);
                NodeUpdaters.applyKeyHash(controlsKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, controlsMaterialized);
                ModifierChain leftBoxModifier = RowScopeHelpers.weight(1.0F);
                BoxPolicy leftPolicy = Boxes.measurePolicy(centerStart, false);
                int leftKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                PersistentMap leftLocals = composer.currentLocalMap();
                ModifierChain leftMaterialized = ModifierNodes.materialize(composer, leftBoxModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, leftPolicy);
                Updaters.set(setLocals, composer, leftLocals);
                NodeUpdaters.applyKeyHash(leftKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, leftMaterialized);
                leftControls.invoke(composer, blockFlags);
                composer.endNode();
                centerControls.invokeWith(Dp.of(14.0F), composer, lambdaFlags);
                ModifierChain rightBoxModifier = RowScopeHelpers.weight(1.0F);
                BoxPolicy rightPolicy = Boxes.measurePolicy(Alignment.CENTER, false);
                int rightKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                PersistentMap rightLocals = composer.currentLocalMap();
                ModifierChain rightMaterialized = ModifierNodes.materialize(composer, rightBoxModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, rightPolicy);
                Updaters.set(setLocals, composer, rightLocals);
                NodeUpdaters.applyKeyHash(rightKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, rightMaterialized);
                rightControls.invokeWith(Dp.of(10.0F), composer, lambdaFlags);
                composer.endNode();
                // The first endNode closes the right box and the second closes the controls row.
                composer.endNode();
                composer.endGroup();
            }
            // Closes the bottom column.
            composer.endNode();
            // While the controls are hidden, a full-screen layer catches the first touch to reveal them
            if (!areControlsVisible(controlsVisibleState) && !immersive) {
                composer.startGroup(1806166309);
                ModifierChain revealModifier = Sizing.fillMaxSize();
                Object revealHandler = composer.rememberedValue();
                if (revealHandler == empty) {
                    revealHandler = new RevealControlsHandler(controlsVisibleState, 2, scope);
                    composer.updateRememberedValue(revealHandler);
                }
                PointerInputEventHandler revealPointerHandler = (PointerInputEventHandler) revealHandler;
                Boxes.emptyBox(PointerInputs.pointerInput(revealModifier, UnitKey.INSTANCE, revealPointerHandler), composer, 0);
                composer.endGroup();
            } else {
                composer.startGroup(1736262983);
                composer.endGroup();
            }
            Object dimValue = composer.rememberedValue();
            // Animator starting at 0, created once and driven only by the dim effect below.
            if (dimValue == empty) {
                dimValue = Lambdas.animatable(0.0F);
                composer.updateRememberedValue(dimValue);
            }
            FloatAnimator dimAnimator = (FloatAnimator) dimValue;
            Boolean immersiveKey = immersive;
            Boolean animateKey = animate;
            boolean dimChanged = composer.changedBoolean(immersive) | composer.changedBoolean(animate) | composer.changedInstance(dimAnimator);
            Object dimEffect = composer.rememberedValue();
            // Restarts when immersive or animate changes and animates dimAnimator for the new
            // state.
            if (dimChanged || dimEffect == empty) {
                FloatAnimator dimTarget;
                dimEffect = new DimEffect(immersive, animate, dimTarget = dimAnimator, null, 1);
                dimAnimator = dimTarget;
                composer.updateRememberedValue(dimEffect);
            }
            LayoutSupport.launchedEffect(immersiveKey, animateKey, (SuspendBlock) dimEffect, composer);
            ModifierChain scrimBase = Sizing.fillMaxSize();
            boolean dimAnimatorChanged = composer.changedInstance(dimAnimator);
            Object scrimLayer = composer.rememberedValue();
            if (dimAnimatorChanged || scrimLayer == empty) {
                scrimLayer = new AnimatedLayer(dimAnimator, 12);
                composer.updateRememberedValue(scrimLayer);
            }
            ModifierChain scrimModifier = ComposeSupport.graphicsLayer(scrimBase, (ValueCallback) scrimLayer);
            int defaultColor = Colors.unspecified;
            // Black full-screen box whose graphics layer follows dimAnimator.
            Boxes.emptyBox(Ui.solidBackground(UiValues.black(), scrimModifier), composer, 0);
            int fadeDuration = animate ? 200 : 0;
            Easing enterEasing = Easings.enter;
            // Overlay transitions collapse to instant when animate is false, because every
            // duration becomes 0.
            EnterAnim overlayEnter = Transitions.fadeIn(Ui.tween(fadeDuration, 2, enterEasing), 2).plus(Transitions.scaleIn(Ui.tween(animate ? 620 : 0, 2, Easings.standard()), 0.968F));
            ExitAnim overlayExit = Transitions.fadeOut(Ui.tween(animate ? 260 : 0, 6, null), 2).plus(Transitions.scaleOut(Ui.tween(animate ? 300 : 0, 2, Easings.standard()), 1.025F));
            boolean hasAlbumLink = false;
            // Full lyrics overlay, shown and hidden with the transitions above.
            Visibility.animatedVisibility(showOverlay, null, overlayEnter, overlayExit, null,
                    Lambdas.composableLambda(1309555907,
                    new LyricsOverlay(overlayLyricsEnabled, focusMode, track, lyricLines, lyricsInfo, showLyrics, durationState, lyricScroll, positionMs, overlayLyricsStyle, showTranslation, playing, loadStatus, animate, overlayFocus, onPlayPause, hintText, statusMessage, seekable, onSeek, showBackButton,
                    currentLineIndex, overlayScope, overlayScrollState, overlayOffsetState, listScope, displayModeState, scope), composer), composer, 196608, 18);
            EnterAnim compactEnter = Transitions.fadeIn(Ui.tween(animate ? 260 : 0, 2, enterEasing), 2).plus(Transitions.scaleIn(Ui.tween(animate ? 620 : 0, 2, Easings.standard()), 0.976F));
            ExitAnim compactExit = Transitions.fadeOut(Ui.tween(animate ? 240 : 0, 6, null), 2).plus(Transitions.scaleOut(Ui.tween(animate ? 280 : 0, 2, Easings.standard()), 1.018F));
            Action mvAction = null;
            // Compact overlay with slightly shorter timings and smaller scale changes than the
            // full overlay.
            Visibility.animatedVisibility(showCompactOverlay, null, compactEnter, compactExit, null,
                    Lambdas.composableLambda(-629878804,
                    new LyricsOverlay(overlayLyricsEnabled, focusMode, track, lyricLines, durationState, positionMs, playing, loadStatus, animate, overlayFocus, onPlayPause, hintText, statusMessage, seekable, onSeek, showBackButton, currentLineIndex, overlayScope, overlayScrollState,
                    overlayOffsetState, listScope, displayModeState, scope), composer), composer, 196608, 18);
            // The details panel is composed only while detailsVisibleState reports visible.
            if (isDetailsVisible(detailsVisibleState)) {
                composer.startGroup(1809422704);
                String trackDescription;
                if (trackMeta != null) {
                    trackDescription = trackMeta.getDescription();
                } else {
                    trackDescription = null;
                }
                if (trackDescription != null) {
                    description = trackDescription;
                }
                MusicSource detailsBadge = trackMeta != null ? trackMeta.getPlatform() : null;
                // Artist and album become links only when both the text and its callback are
                // present.
                boolean hasArtistLink = artist != null && onArtistClick != null;
                if (albumName != null && onAlbumClick != null) {
                    hasAlbumLink = true;
                }
                boolean hasLyrics = !lyricLines.isEmpty();
                String section = selectedSection(detailsSectionState);
                Action onTrackActionClick;
                // Without a track no action handler is built, and a group is still opened and
                // closed so both branches keep the same structure.
                if (track == null) {
                    composer.startGroup(1810829545);
                    composer.endGroup();
                    onTrackActionClick = null;
                } else {
                    composer.startGroup(1810829546);
                    boolean actionChanged = composer.changed(onTrackAction) | composer.changedInstance(track);
                    Object actionClick = composer.rememberedValue();
                    if (actionChanged || actionClick == empty) {
                        actionClick = new TrackActionClick(onTrackAction, track, detailsFocus, 26);
                        composer.updateRememberedValue(actionClick);
                    }
                    onTrackActionClick = (Action) actionClick;
                    composer.endGroup();
                }
                // The MV action reaches the details panel only when an MV exists. Otherwise it
                // stays null.
                if (hasMv) {
                    mvAction = onMvClick;
                }
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // Created once. It updates returnFocusState, detailsVisibleState and
                    // detailsSectionState when the panel closes.
                    dismiss = new DetailsDismiss(returnFocusState, detailsVisibleState, detailsSectionState, 22);
                    composer.updateRememberedValue(dismiss);
                }
                ValueCallback onDismiss = (ValueCallback) dismiss;
                boolean genreChanged = composer.changed(onGenreClick);
                Object genreCallback = composer.rememberedValue();
                if (genreChanged || genreCallback == empty) {
                    genreCallback = new CallbackForward(4, onGenreClick);
                    composer.updateRememberedValue(genreCallback);
                }
                ValueCallback onGenre = (ValueCallback) genreCallback;
                boolean artistChanged = composer.changed(onArtistClick);
                Object artistClick = composer.rememberedValue();
                if (artistChanged || artistClick == empty) {
                    artistClick = new ClickAction(onArtistClick, 7);
                    composer.updateRememberedValue(artistClick);
                }
                Action onArtist = (Action) artistClick;
                boolean albumChanged = composer.changed(onAlbumClick);
                Object albumClick = composer.rememberedValue();
                if (albumChanged || albumClick == empty) {
                    albumClick = new ClickAction(onAlbumClick, 8);
                    composer.updateRememberedValue(albumClick);
                }
                DetailsPanel(track, artist, albumName, description, composerName, lyricistName, detailsBadge, genres, tags, lossless, bitrateText, formatText, audioQuality, favorite, downloaded, hasArtistLink, hasAlbumLink, showQueueEntry, onQualitySelected, releaseDate, showTranslation, durationMs, hasLyrics,
                        sampleRateText, bitDepthText, channelText, canFavorite, canDownload, canShare, lyricsInfo, extras, onFavoriteClick, onTagClick, onDismiss, onGenre, onTrackActionClick, onArtist, (Action) albumClick, onRetry, mvAction, onSpeedChange, onTimerChange, onEffectChange,
                        onDownloadClick, onShareTarget, onShareClick, section, composer, 0);
            } else {
                composer.startGroup(1736262983);
            }
            composer.endGroup();
        } else {
            // Skipped pass: the whole group is left as it was on the previous composition.
            composer.skipToGroupEnd();
        }
    }

    // The player content's own pieces: the header's mode buttons, the focus highlight of the
    // controls, the track info beside the cover, the backdrop, the lyric lines and the details panel.
    // The stand-in draws nothing, so each is the node tree of texts, buttons and focus it shows.

    /**
     * A header or control button: the first commit's round icon button, LyricsUiKt.DrawHeartIcon,
     * which takes the same twelve values.
     */
    public static final void iconToggleButton(String id, String title, Action onClick, Modifier modifier, boolean selected,
            Action onFocused, String label, float iconSize, boolean compact, Composer composer, int changed, int defaults) {
        LyricsUiKt.DrawHeartIcon(id, title, onClick, modifier, selected, onFocused, label, iconSize, compact, composer, changed, defaults);
    }

    /**
     * The controls' focus highlight: a control that takes the focus keeps the controls visible and is
     * the player's focus target (PlayerScreenKt's states, in the order it passes them: the focus lock,
     * the chrome, the details, the target), where the focus goes back once the queue, menu or details close.
     */
    public static final Modifier focusHighlight(Callback3 target, MutableState focusLockedState, MutableState controlsVisibleState,
            MutableState detailsVisibleState, MutableState focusTargetState, boolean focusMode, boolean glow, boolean scale,
            boolean border) {
        return Elements.onFocusChanged(Modifier.INSTANCE, (ValueCallback) focus -> {
            if (focus instanceof Flag && ((Flag) focus).isFocused()) {
                focusTargetState.setValue(target);
                controlsVisibleState.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        });
    }

    /** Title, artist and subtitle (with the source's badge) and the lyrics label; a click runs onClick. */
    public static final void TrackInfo(String title, String artist, String subtitle, MusicSource badge, String lyricsLabel,
            boolean large, Action onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1722218470);
        Modifier base = modifier == null ? Modifier.INSTANCE : modifier;
        Emit.node(onClick == null ? base : Elements.clickable(base, onClick), () -> {
            Emit.node(new TextElement(title), null);
            if (artist != null && !artist.isEmpty()) {
                Emit.node(new TextElement(artist), null);
            }
            String sub = badge == null || badge == MusicSource.OTHER ? subtitle : badge.name() + (Strings.isBlank(subtitle) ? "" : " " + subtitle);
            if (sub != null && !sub.isEmpty()) {
                Emit.node(new TextElement(sub), null);
            }
            if (lyricsLabel != null && !lyricsLabel.isEmpty()) {
                Emit.node(new TextElement(lyricsLabel), null);
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** The blurred cover behind the player, lit around (focusX, focusY): an image the stand-in does not draw. */
    public static final void Backdrop(Song track, float focusX, float focusY, Modifier modifier, Composer composer, int changed) {
        AuraUi.CoverArt(track, modifier, 0.0F, 64, composer, changed);
    }

    /** The scrim over the backdrop: the background colour from clear at the top to solid at the bottom. */
    public static final Brush scrimBrush(PlayerColors colors) {
        long background = colors.background();
        return Brush.verticalGradient(CollectionFactory.asListOrEmpty(new Color2[]{new Color2(Color2.copyWithAlpha(0.35F, background)),
                new Color2(Color2.copyWithAlpha(0.85F, background))}), 0.0F, Float.POSITIVE_INFINITY, 0);
    }

    /** The backdrop image's effect: it shows once loaded (alpha 1), not before (0). */
    public static final Object coverEffect(MutableValueState imageState) {
        return imageState.getValue() != null ? 1.0F : 0.0F;
    }

    /**
     * The lyric lines beside the cover: the line at index and the ones after it, as many as fit, each
     * with its translation when asked.
     */
    public static final void LyricsView(List lines, int index, LyricsInfo info, ValueState scroll, int primarySize, int secondarySize,
            int lineGap, boolean showTranslation, Modifier modifier, boolean focusable, float fade, boolean interactive,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1902251193);
        Modifier base = modifier == null ? Modifier.INSTANCE : modifier;
        Emit.node(base, () -> {
            if (lines == null || lines.isEmpty()) {
                Emit.node(new TextElement(info == null ? "" : info.label()), null);
            } else {
                int first = Math.max(0, index);
                for (int i = first; i < Math.min(lines.size(), first + LYRIC_LINES_SHOWN); i++) {
                    LyricLine line = (LyricLine) lines.get(i);
                    Emit.node(new TextElement(i == index ? "> " + line.text : line.text), null);
                    if (showTranslation && line.translation != null) {
                        Emit.node(new TextElement(line.translation), null);
                    }
                }
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    static final int LYRIC_LINES_SHOWN = 5;

    /** Whether a flag state holds true (the gallery page's playing flag). */
    public static final boolean isActive(MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /**
     * A gallery lyric line: its text, in the primary colour; its translation under it. progress
     * gives how far the line has played.
     */
    public static final void LyricLine(LyricLine entry, Action4 progress, Modifier modifier, long primaryColor, long secondaryColor,
            int index, Composer composer, int changed) {
        composer.startReplaceGroup(1372981766);
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, () -> {
            Emit.node(new TextElement(entry.text), null);
            if (entry.translation != null) {
                Emit.node(new TextElement(entry.translation), null);
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * The details panel over the player: the track's facts (album, writers, genres, tags, format,
     * dates), then the more menu (SettingsContent) with the track's actions (artist, album, the other
     * sources (the player's onSwitchSource), MV, the track's more action); BACK dismisses it.
     */
    public static final void DetailsPanel(Song track, String artist, String albumName, String description, String composerName,
            String lyricistName, MusicSource badge, List genres, List tags, boolean lossless, String bitrateText, String formatText,
            AudioQuality audioQuality, boolean favorite, boolean downloaded, boolean hasArtistLink, boolean hasAlbumLink,
            boolean showQueueEntry, ValueCallback onQualitySelected, String releaseDate, boolean showTranslation, long durationMs,
            boolean hasLyrics, String sampleRateText, String bitDepthText, String channelText, boolean canFavorite, boolean canDownload,
            boolean canShare, LyricsInfo lyricsInfo, Map extras, Action onFavoriteClick, ValueCallback onTagClick, ValueCallback onDismiss,
            ValueCallback onGenreClick, Action onTrackAction, Action onArtistClick, Action onAlbumClick, Action onRetry, Action onMvClick,
            ValueCallback onSpeedChange, ValueCallback onTimerChange, ValueCallback onEffectChange, Action onDownloadClick,
            ValueCallback onShareTarget, Action onShareClick, String section, Composer composer, int changed) {
        composer.startReplaceGroup(-1546339210);
        Modifier panel = Elements.onKeyEvent(Modifier.INSTANCE, (ValueCallback) input -> {
            android.view.KeyEvent event = ((KeyEventHolder) input).nativeKeyEvent;
            if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                    onDismiss.invoke("back");
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        });
        Emit.node(panel, () -> {
            Emit.node(new TextElement(track == null ? "" : track.getTitle()), null);
            detailRow(artist, null);
            detailRow(albumName, null);
            detailRow(description, null);
            detailRow(composerName == null ? null : "\u4f5c\u66f2 " + composerName, null);
            detailRow(lyricistName == null ? null : "\u4f5c\u8bcd " + lyricistName, null);
            detailRow(badge == null ? null : badge.name(), null);
            for (List facts : new List[]{genres, tags}) {
                for (Object fact : facts == null ? EmptyItems.INSTANCE : facts) {
                    detailRow(String.valueOf(fact), null);
                }
            }
            detailRow(audioQuality != null ? audioQuality.label : lossless ? "\u65e0\u635f" : null, null);
            detailRow(joined(formatText, bitrateText, sampleRateText, bitDepthText, channelText), null);
            detailRow(releaseDate, null);
            detailRow(durationMs > 0L ? formatDuration(durationMs) : null, null);
            detailRow(lyricsInfo == null ? null : lyricsInfo.label(), null);
            // The now-playing more menu (SettingsContent) takes the panel's actions.
            NowPlayingHostKt.renderMoreMenu(track, hasArtistLink ? onArtistClick : null, hasAlbumLink ? onAlbumClick : null, onRetry,
                    onMvClick, onTrackAction, onQualitySelected, hasLyrics, onDismiss, composer);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** One row of the details panel: its text, clickable when it has an action; nothing when it has no text. */
    static void detailRow(String text, Action onClick) {
        if (text == null || Strings.isBlank(text)) {
            return;
        }
        Modifier row = onClick == null ? Modifier.INSTANCE : Elements.clickable(Modifier.INSTANCE, onClick);
        Emit.node(row.then(new TextElement(text)), null);
    }

    /** The non-blank parts joined by " · ". */
    static String joined(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !Strings.isBlank(part)) {
                text.append(text.length() == 0 ? "" : " \u00b7 ").append(part);
            }
        }
        return text.length() == 0 ? null : text.toString();
    }

    /**
     * Wraps a four-element array of fixed label strings; the list order is the array order.
     */
    public static final List TEXT_SIZE_LABELS = CollectionFactory.asListOrEmpty(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});
    public static final List SIZE_OPTIONS;
    public static final TextStyle TITLE_STYLE;
    public static final TextStyle HIGHLIGHT_STYLE;

    static {
        // This piece's copies of the first piece's lyric size offsets and its title and highlight
        // styles (plain text styles: the stand-in draws no text style).
        SIZE_OPTIONS = LyricSizeOptions;
        TITLE_STYLE = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
        HIGHLIGHT_STYLE = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
    }

    /**
     * Unwraps the Dp held by an animated state into its raw float; a state holding any other type
     * throws ClassCastException.
     */
    /**
     * The progress of an entrance that starts once delayFraction of the animation has passed,
     * eased out: 0 until then, 1 at the end. For example, with delayFraction 0.16 a raw progress
     * of 0.58 is halfway through the entrance, 0.5, which eases to 0.875.
     */
    public static final float easedProgress(AnimationState progress, float delayFraction) {
        float raw = ((Number) progress.getValue()).floatValue();
        float t = Math.max(0.0F, Math.min(1.0F, (raw - delayFraction) / (1.0F - delayFraction)));
        float rest = 1.0F - t;
        return 1.0F - rest * rest * rest;
    }

    public static final float readDp(ReadOnlyState state) {
        return ((Dp) state.getValue()).value;
    }

    /**
     * Reads any numeric animated value as a float, so Integer and Float states both work.
     */
    public static final float readFloat(ReadOnlyState state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final StoredEntry readEntry(MutableState state) {
        return (StoredEntry) state.getValue();
    }

    public static final StoredOption readOption(MutableState state) {
        return (StoredOption) state.getValue();
    }

    /**
     * Wraps LyricLine at full width and passes it a remembered StateValueLambda built from
     * progress in place of the state itself.
     */
    public static final void GalleryItem(LyricLine entry, ReadOnlyState progress, long primaryColor, long secondaryColor,
            int index, Composer composer, int changed) {
        composer.startRestartGroup(-1860714090);
        // Each parameter owns three bits, starting at bit 1: 4 in the slot means the value changed
        // and 2 means it did not. For example, entry uses bits 1 to 3, so a changed entry sets 4
        // and an unchanged one sets 2.
        int baseDirty = changed | (composer.changedInstance(entry) ? 4 : 2);
        // progress is compared only when the caller left its slot (0x30) empty; the other
        // parameters are always compared and ORed in.
        int dirty = ((changed & 0x30) == 0 ? baseDirty | (composer.changed(progress) ? 32 : 16) : baseDirty)
                | (composer.changedLong(primaryColor) ? 256 : 128) | (composer.changedLong(secondaryColor) ? 2048 : 1024)
                | (composer.changedInt(index) ? 16384 : 8192);
        int none = 0;
        // 0x2493 keeps bit 0 and the low bit of each of the five slots; the result equals 9362
        // (0x2492) only when every slot reads "unchanged", so the body may be skipped only in that
        // case.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // A progress slot of exactly 32 means progress changed, and that forces a new provider
            // even though one is already cached.
            int progressChanged = (dirty & 0x70) == 32 ? 1 : none;
            Object cached = composer.rememberedValue();
            if (progressChanged != 0 || cached == EmptyMarker.marker) {
                cached = new StateValueLambda(progress, 7);
                composer.updateRememberedValue(cached);
            }
            Action4 provider = (Action4) cached;
            Modifier modifier = BoxLayout.fillWidth(Modifier.INSTANCE, 1.0F);
            // LyricLine takes an extra modifier parameter before the colors, so the color and
            // index slots move up one slot (three bits). For example, primaryColor moves from bits
            // 7 to 9 to bits 10 to 12 (0x1c00). The entry slot is copied as is, 0x180 fills the
            // modifier slot, and the provider slot is left at zero.
            int shifted = dirty << 3;
            LyricLine(entry, provider, modifier, primaryColor, secondaryColor, index, composer,
                    dirty & 0xe | 0x180 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null; when it returns a scope, the scope gets an updater
        // built from the same arguments and the original changed mask.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GalleryItemUpdater(entry, progress, primaryColor, secondaryColor, index, changed);
        }
    }

    /**
     * Unboxing throws NullPointerException if the state holds null.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void GalleryPage(Song track, List list, int index, ReadOnlyState animState, long durationMs,
            boolean isTransitioning, GalleryConfig config, int selectedIndex, boolean showHeader,
            boolean isCurrentPage, Callback3 clipShape, Action4 onAction, Action4 onTap, String label, String remark,
            boolean showLabel, ValueCallback valueCallback, InputMethodState shiftDp, boolean isActive, Action4 onExit,
            boolean isScrolling, Composer composer, int changed) {
        composer.startRestartGroup(-1154780207);
        // The first ten parameters share one mask: track in bits 1 to 3, list in bits 4 to 6, and
        // so on up to isCurrentPage in bits 28 to 30.
        int dirtyKeys = changed | (composer.changedInstance(track) ? 4 : 2) | (composer.changedInstance(list) ? 32 : 16)
                | (composer.changedInt(index) ? 256 : 128) | (composer.changed(animState) ? 2048 : 1024);
        int dirtyDuration = dirtyKeys | (composer.changedLong(durationMs) ? 16384 : 8192);
        int dirtyTransition = dirtyDuration | (composer.changedBoolean(isTransitioning) ? 131072 : 65536);
        int dirtyConfig = dirtyTransition | (composer.changedInt(config.ordinal()) ? 1048576 : 524288);
        int dirtySelection = dirtyConfig | (composer.changedInt(selectedIndex) ? 8388608 : 4194304);
        int dirty = dirtySelection | (composer.changedBoolean(showHeader) ? 67108864 : 33554432)
                | (composer.changedBoolean(isCurrentPage) ? 536870912 : 268435456);
        // The second mask covers clipShape through onExit. Its fixed bits 0x30000186 fill the
        // slots of clipShape, onTap and onExit, which are never compared here; the slots of the
        // other parameters get 2 or 4 as usual.
        int dirtyExtra = 0x30000186 | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changed(label) ? 2048 : 1024)
                | (composer.changed(remark) ? 16384 : 8192) | (composer.changedBoolean(showLabel) ? 131072 : 65536)
                | (composer.changedInstance(valueCallback) ? 1048576 : 524288) | (composer.changed(shiftDp) ? 8388608 : 4194304)
                | (composer.changedBoolean(isActive) ? 67108864 : 33554432);
        // isScrolling gets a third mask of its own because the first two masks hold ten slots
        // each.
        int dirtyLast = composer.changedBoolean(isScrolling) ? 4 : 2;
        // 0x12492493 keeps bit 0 and the low bit of each of the ten slots, and 306783378
        // (0x12492492) is the all-unchanged pattern. The body runs if any of the three masks shows
        // a change.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x12492493) != 306783378
                || (dirtyLast & 3) != 2)) {
            PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
            DisplaySettings settings = (DisplaySettings) composer.consume(DisplaySettingsLocals.LocalDisplaySettings);
            boolean isDark = settings.isDark;
            ThemeOverride insets;
            // Outside fullscreen, the system-bar and display-cutout insets are combined into one
            // ThemeOverride. In fullscreen, insets stays null and the three padding modifiers
            // below fall back to the plain base. The two branches use different replace-group keys
            // so their contents are kept apart.
            if (!settings.fullscreen) {
                composer.startReplaceGroup(-1642191790);
                WeakHashMap viewMap = InsetsHolder.viewMap;
                ColorSet systemBars = InsetsLookup.current(composer).systemBars;
                ColorSet displayCutout = InsetsLookup.current(composer).displayCutout;
                insets = new ThemeOverride(systemBars, displayCutout);
                composer.end(false);
            } else {
                composer.startReplaceGroup(631699852);
                composer.end(false);
                insets = null;
            }
            Modifier base = Modifier.INSTANCE;
            // The three modifiers differ only in the flag value passed to GlowFrame.
            Modifier insetsTop = insets != null ? Effects.then(base, new GlowFrame(insets, 0xf | 0x10)) : base;
            Modifier insetsBottom = insets != null ? Effects.then(base, new GlowFrame(insets, 0xf | 0x20)) : base;
            Modifier insetsAll = insets != null ? Effects.then(base, new GlowFrame(insets, 15)) : base;
            long background = palette.background;
            long accent = palette.accent;
            long backgroundTone = palette.background;
            // A background luminance above 0.5 selects the light-theme branches for the gradient
            // colors and the root background.
            boolean lightTheme = ColorPacking.luminance(background) > 0.5F;
            // Moves the isActive slot (bits 25 to 27 of dirtyExtra) and the isCurrentPage slot
            // (bits 28 to 30 of dirty) down into the first two slots of rememberOledShift's own
            // mask.
            InputMethodState shift = rememberOledShift(isActive, isCurrentPage, composer, dirtyExtra >> 24 & 0xe | dirty >> 24 & 0x70);
            float shiftX = ((Dp) shift.primary).value;
            float shiftY = ((Dp) shift.secondary).value;
            Object cachedReveal = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            // The animatable is created only once: it starts at 0 on the current page and at 1
            // otherwise. Later changes to isCurrentPage rebuild RevealEffect below and leave the
            // animatable in place.
            if (cachedReveal == empty) {
                cachedReveal = AnimHelpers.animatable(isCurrentPage ? 0.0F : 1.0F);
                composer.updateRememberedValue(cachedReveal);
            }
            FloatAnimator reveal = (FloatAnimator) cachedReveal;
            // The non-short-circuit | makes sure changedInstance is always called, whatever the
            // isCurrentPage slot holds.
            boolean revealChanged = (dirty & 0x70000000) == 536870912 | composer.changedInstance(reveal);
            Object cachedRevealEffect = composer.rememberedValue();
            if (revealChanged || cachedRevealEffect == empty) {
                cachedRevealEffect = new RevealEffect(isCurrentPage, reveal, null, 1);
                composer.updateRememberedValue(cachedRevealEffect);
            }
            SuspendFunction revealEffect = (SuspendFunction) cachedRevealEffect;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, so the key itself never changes between runs.
            Effects.launchedEffect(revealEffect, composer, unit);
            Object cachedClock = composer.rememberedValue();
            if (cachedClock == empty) {
                // Holds the clock as epoch milliseconds, starting at the current time; the ticker
                // effect receives this state, and the time and date strings below are rebuilt
                // whenever its value differs.
                cachedClock = ComposeHelper.mutableStateOf(System.currentTimeMillis());
                composer.updateRememberedValue(cachedClock);
            }
            MutableState now = (MutableState) cachedClock;
            Object cachedTicker = composer.rememberedValue();
            if (cachedTicker == empty) {
                cachedTicker = new ManifoldResolverService(now, null, 1);
                composer.updateRememberedValue(cachedTicker);
            }
            Effects.launchedEffect((SuspendFunction) cachedTicker, composer, unit);
            // Uses the first locale from the configuration and falls back to Locale.CHINA when
            // that entry is null.
            Locale locale = CollectionFactory.getCurrentLocales(
                    (Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).locales.get(0);
            if (locale == null) {
                locale = Locale.CHINA;
            }
            // The formatters are rebuilt only when the locale changes, rather than on every clock
            // tick.
            boolean timeLocaleChanged = composer.changed(locale);
            Object cachedTimeFormat = composer.rememberedValue();
            if (timeLocaleChanged || cachedTimeFormat == empty) {
                // A 24-hour pattern with zero padding, so 2:05 in the afternoon shows as 14:05.
                cachedTimeFormat = new SimpleDateFormat("HH:mm", locale);
                composer.updateRememberedValue(cachedTimeFormat);
            }
            DateFormat timeFormat = (SimpleDateFormat) cachedTimeFormat;
            boolean dateLocaleChanged = composer.changed(locale);
            Object cachedDateFormat = composer.rememberedValue();
            if (dateLocaleChanged || cachedDateFormat == empty) {
                // M and d are unpadded month and day numbers with literal characters between them,
                // and EEEE is the full weekday name in the chosen locale.
                cachedDateFormat = new SimpleDateFormat("M\u6708d\u65e5 \u00b7 EEEE", locale);
                composer.updateRememberedValue(cachedDateFormat);
            }
            DateFormat dateFormat = (SimpleDateFormat) cachedDateFormat;
            // Reformats when either the clock value or the formatter changes; both checks always
            // run because | is used.
            boolean timeChanged = composer.changedLong(((Number) now.getValue()).longValue()) | composer.changed(timeFormat);
            Object cachedTime = composer.rememberedValue();
            if (timeChanged || cachedTime == empty) {
                cachedTime = timeFormat.format(new Date(((Number) now.getValue()).longValue()));
                composer.updateRememberedValue(cachedTime);
            }
            String timeText = (String) cachedTime;
            boolean dateChanged = composer.changedLong(((Number) now.getValue()).longValue()) | composer.changed(dateFormat);
            Object cachedDate = composer.rememberedValue();
            if (dateChanged || cachedDate == empty) {
                cachedDate = dateFormat.format(new Date(((Number) now.getValue()).longValue()));
                composer.updateRememberedValue(cachedDate);
            }
            String dateText = (String) cachedDate;
            Object cachedInteracted = composer.rememberedValue();
            if (cachedInteracted == empty) {
                // Starts false on the first run; the key effect below receives this flag and can
                // set it.
                cachedInteracted = ComposeHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedInteracted);
            }
            MutableState interacted = (MutableState) cachedInteracted;
            Object cachedKey = composer.rememberedValue();
            if (cachedKey == empty) {
                // Seeded once with the first track's key; later tracks do not reseed it here.
                cachedKey = ComposeHelper.mutableStateOf(track != null ? track.getKey() : null);
                composer.updateRememberedValue(cachedKey);
            }
            MutableState lastKey = (MutableState) cachedKey;
            String trackKey = track != null ? track.getKey() : null;
            boolean trackChanged = composer.changedInstance(track);
            Object cachedKeyEffect = composer.rememberedValue();
            if (trackChanged || cachedKeyEffect == empty) {
                // Rebuilt when the track instance changes and relaunched by its key, so each new
                // track key starts the effect again.
                cachedKeyEffect = new KotlinLogger(track, lastKey, interacted, null, 0);
                composer.updateRememberedValue(cachedKeyEffect);
            }
            Effects.launchedEffect((SuspendFunction) cachedKeyEffect, composer, trackKey);
            // Pages are dimmed until the user has interacted with the gallery
            ReadOnlyState dim = AnimationUtils4.animateFloat(
                    selectedIndex > 1 && !((Boolean) interacted.getValue()).booleanValue() ? 0.74F : 1.0F,
                    AnimationSpecs.tween(isCurrentPage ? 1100 : 0, 6, null), "gallery dim", composer);
            // Idle mode is allowed only when no transition is running and neither the overlay nor
            // the panel is shown.
            boolean idleAllowed;
            if (!isTransitioning && !config.overlayShown && !config.panelShown) {
                idleAllowed = true;
            } else {
                idleAllowed = false;
            }
            // A new track key resets idleReady to false.
            boolean idleKeyChanged = composer.changed(track != null ? track.getKey() : null);
            Object cachedIdle = composer.rememberedValue();
            if (idleKeyChanged || cachedIdle == empty) {
                cachedIdle = ComposeHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedIdle);
            }
            MutableState idleReady = (MutableState) cachedIdle;
            String idleKey = track != null ? track.getKey() : null;
            Boolean idleAllowedBoxed = idleAllowed;
            boolean idleChanged = composer.changedBoolean(idleAllowed) | composer.changed(idleReady);
            Object cachedIdleEffect = composer.rememberedValue();
            if (idleChanged || cachedIdleEffect == empty) {
                cachedIdleEffect = new OnReceiveContentConfiguration(idleAllowed, idleReady, null, 0);
                composer.updateRememberedValue(cachedIdleEffect);
            }
            // Keyed on both the track key and idleAllowed, so the effect restarts when either one
            // changes.
            Effects.launchedEffectKeys(idleKey, idleAllowedBoxed, (SuspendFunction) cachedIdleEffect, composer);
            boolean shownKeyChanged = composer.changed(track != null ? track.getKey() : null);
            Object cachedIdleShown = composer.rememberedValue();
            if (shownKeyChanged || cachedIdleShown == empty) {
                // idleShown is seeded from idleReady only when the track key changes, and from
                // then on the two are kept as separate states.
                cachedIdleShown = ComposeHelper.mutableStateOf(readIdleFlag(idleReady));
                composer.updateRememberedValue(cachedIdleShown);
            }
            MutableState idleShown = (MutableState) cachedIdleShown;
            boolean pendingKeyChanged = composer.changed(track != null ? track.getKey() : null);
            Object cachedPending = composer.rememberedValue();
            String entryText;
            if (!pendingKeyChanged && cachedPending != empty) {
                entryText = null;
            } else {
                entryText = null;
                // pending is reset to a null state for each new track key.
                cachedPending = ComposeHelper.mutableStateOf(null);
                composer.updateRememberedValue(cachedPending);
            }
            MutableState pending = (MutableState) cachedPending;
            String syncKey = track != null ? track.getKey() : null;
            Boolean idleFlag = readIdleFlag(idleReady);
            boolean syncChanged = composer.changed(idleReady) | composer.changed(idleShown) | composer.changed(pending);
            Object cachedIdleSync = composer.rememberedValue();
            MutableState pendingState;
            if (!syncChanged && cachedIdleSync != empty) {
                pendingState = pending;
            } else {
                pendingState = pending;
                // The sync effect receives idleReady, idleShown and pending, and relaunches when
                // the track key or the current idle flag changes.
                cachedIdleSync = new AlbumDesignManager(idleReady, idleShown, pendingState, null, 0);
                composer.updateRememberedValue(cachedIdleSync);
            }
            Effects.launchedEffectKeys(syncKey, idleFlag, (SuspendFunction) cachedIdleSync, composer);
            Iterable trackColors = AuraUi.rememberCachedList(track, composer);
            boolean colorsChanged = composer.changed(trackColors) | composer.changedBoolean(lightTheme);
            Object cachedColors = composer.rememberedValue();
            if (colorsChanged || cachedColors == empty) {
                // Light theme moves each track color 62% toward the background tone; dark theme
                // darkens it by 0.13.
                ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trackColors, 10));
                List source = mapped;
                for (Number number : (Iterable<Number>) trackColors) {
                    long color = ColorPacking.intToColorBits(number.intValue());
                    long adjusted = lightTheme ? AacUiUtil.lerp(color, backgroundTone, 0.62F) : darken(0.13F, color);
                    mapped.add(new Color2(adjusted));
                }
                // With no track colors, both stops come from the accent: light theme blends it
                // toward the background and toward white, dark theme darkens it and a
                // black-blended copy of it.
                if (mapped.isEmpty()) {
                    if (lightTheme) {
                        long first = AacUiUtil.lerp(accent, backgroundTone, 0.68F);
                        Color2 firstColor = new Color2(first);
                        long second = AacUiUtil.lerp(accent, Color2.WHITE, 0.72F);
                        source = CollectionFactory.asListOrEmpty(new Color2[]{firstColor, new Color2(second)});
                    } else {
                        long first = darken(0.13F, accent);
                        Color2 firstColor = new Color2(first);
                        long second = darken(0.1F, AacUiUtil.lerp(accent, Color2.BLACK, 0.55F));
                        source = CollectionFactory.asListOrEmpty(new Color2[]{firstColor, new Color2(second)});
                    }
                }
                // Always two gradient stops, repeating the source colors if needed
                ArrayList pair = new ArrayList<>(2);
                cachedColors = pair;
                for (int slot = 0; slot < 2; slot++) {
                    // slot % size repeats the colors when there are too few. One source color
                    // gives indices 0 and 0 (both stops equal); three colors give indices 0 and 1,
                    // so the third is dropped.
                    long packed = ((Color2) source.get(slot % source.size())).packedValue;
                    pair.add(new Color2(packed));
                }
                composer.updateRememberedValue(cachedColors);
            }
            List gradientColors = (List) cachedColors;
            String artist;
            if (track != null) {
                artist = track.getArtist();
            } else {
                artist = null;
            }
            String fallback = "";
            if (artist == null) {
                artist = "";
            }
            // A blank artist, or one equal to the fixed literal, is treated as absent and shown as
            // an empty string.
            if (StringUtils.isBlank(artist) || artist.equals("\u672a\u77e5\u6b4c\u624b")) {
                artist = null;
            }
            String artistText = artist == null ? "" : artist;
            // getOrNull returns null when index is outside the list, so entryText stays null and
            // the text falls back to an empty string before trimming.
            LyricLine entry = (LyricLine) CollectionUtils.getOrNull(index, list);
            if (entry != null) {
                entryText = entry.text;
            }
            String trimmedText = StringUtils.trim(entryText != null ? entryText : fallback).toString();
            // Light theme fills with the palette background and other themes with a fixed packed
            // color; the result is then clipped by clipShape.
            Modifier rootModifier = ObjectUtils.decorate(Layout2.withShape(AnimationSpecs.background(BoxLayout.fillSize(1.0F),
                    lightTheme ? backgroundTone : ColorPacking.longToColorBits(4278585097L), AacUiUtil.RECTANGLE), clipShape), true);
            Object cachedTap = composer.rememberedValue();
            // The tap handler is created once, with the onTap of the first run;
            // GalleryPlayerContent also receives onTap directly.
            if (cachedTap == empty) {
                cachedTap = new TapHandler(onTap, 0);
                composer.updateRememberedValue(cachedTap);
            }
            ObjectUtils.container(PointerInput.pointerInput(rootModifier, unit, (PointerInputEventHandler) cachedTap), null,
                    AnimHelpers.composableLambda(-1749452377,
                    new GalleryPlayerContent(lightTheme, gradientColors, showHeader, isCurrentPage, shiftX, shiftY, (AnimationState) reveal,
                    isScrolling, onExit, insetsTop, insetsAll, dim, selectedIndex, label, isDark, showLabel, insetsBottom,
                    shiftDp, timeText, palette, dateText, isTransitioning, track, artistText, trimmedText, remark, idleReady,
                    durationMs, valueCallback, onTap, animState, pendingState, onAction), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GalleryPageUpdater(track, list, index, animState, durationMs, isTransitioning, config,
                    selectedIndex, showHeader, isCurrentPage, clipShape, onAction, onTap, label, remark, showLabel,
                    valueCallback, shiftDp, isActive, onExit, isScrolling, changed);
        }
    }

    public static final String readText(MutableState state) {
        return (String) state.getValue();
    }

    public static final boolean readIdleFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final Action4 readAction(MutableState state) {
        return (Action4) state.getValue();
    }

    /**
     * Turns the track's colors into four animated colors (core plus three layers) and draws them
     * behind a Box through AmbientColors.
     */
    public static final void AmbienceBackground(Song track, float primaryScale, float secondaryScale, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1438642647);
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2) | (composer.changedFloat(primaryScale) ? 32 : 16)
                | (composer.changedFloat(secondaryScale) ? 256 : 128);
        // 0x493 keeps bit 0 and the low bit of the three compared slots; 1170 (0x492) means none
        // of them changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            List trackColors = AuraUi.rememberCachedList(track, composer);
            String sourceName;
            if (track != null) {
                sourceName = track.getSourceName();
            } else {
                sourceName = null;
            }
            if (sourceName == null) {
                sourceName = "";
            }
            Object cachedLastColors = composer.rememberedValue();
            List colors = EmptyList.INSTANCE;
            EmptyMarker empty = EmptyMarker.marker;
            if (cachedLastColors == empty) {
                // Holds the last source name (primary) and its colors (secondary), starting with
                // an empty name and an empty list.
                cachedLastColors = ComposeHelper.mutableStateOf(new Pair("", colors));
                composer.updateRememberedValue(cachedLastColors);
            }
            MutableState lastColors = (MutableState) cachedLastColors;
            boolean colorsChanged = composer.changedInstance(trackColors) | composer.changed(sourceName);
            Object cachedEffect = composer.rememberedValue();
            if (colorsChanged || cachedEffect == empty) {
                // The effect is keyed by source name and color list and receives lastColors, so it
                // restarts whenever either key changes.
                cachedEffect = new IndicScriptDefaults(trackColors, sourceName, lastColors, null, 9);
                composer.updateRememberedValue(cachedEffect);
            }
            Effects.launchedEffectKeys(sourceName, trackColors, (SuspendFunction) cachedEffect, composer);
            // Non-empty track colors are used directly. Otherwise the stored list is reused only
            // when its source name matches. For example, stored ("A", [c1, c2]) with current
            // source "A" gives [c1, c2], while source "B" leaves colors empty and the fallback is
            // used.
            if (!trackColors.isEmpty()) {
                ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trackColors, 10));
                colors = mapped;
                Iterator iterator = trackColors.iterator();
                while (iterator.hasNext()) {
                    long color = ColorPacking.intToColorBits(((Number) iterator.next()).intValue());
                    mapped.add(new Color2(color));
                }
            } else {
                // Reuse the last colors only while they belong to the same source
                Object stored = ((Pair) lastColors.getValue()).getSecond();
                List storedList = (List) stored;
                List matching = (List) (!ObjectUtils.areEqual(((Pair) lastColors.getValue()).getFirst(), sourceName) ? null : stored);
                if (matching != null) {
                    colors = matching;
                }
            }
            long background = palette.background;
            long accent = palette.accent;
            boolean lightTheme;
            if (ColorPacking.luminance(background) > 0.5F) {
                lightTheme = true;
            } else {
                lightTheme = false;
            }
            // The fallback has three colors: the accent 22% toward white, the accent 12% toward
            // black, and the accent itself.
            long lighter = AacUiUtil.lerp(accent, Color2.WHITE, 0.22F);
            Color2 lighterColor = new Color2(lighter);
            long darker = AacUiUtil.lerp(accent, Color2.BLACK, 0.12F);
            List fallbackColors = CollectionFactory.asListOrEmpty(new Color2[]{lighterColor, new Color2(darker), new Color2(accent)});
            ArrayList layerColors;
            // Since the source is never empty (it falls back to three colors), layerColors always
            // has at least one entry, and the get(0) calls below cannot fail.
            if (lightTheme) {
                Iterable source;
                if (colors.isEmpty()) {
                    source = fallbackColors;
                } else {
                    source = colors;
                }
                layerColors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(source, 10));
                for (Color2 color : (Iterable<Color2>) source) {
                    // Light theme moves each color 58% toward the palette background; dark theme
                    // darkens each by 0.16.
                    long blended = AacUiUtil.lerp(color.packedValue, palette.background, 0.58F);
                    layerColors.add(new Color2(blended));
                }
            } else {
                Iterable source;
                if (colors.isEmpty()) {
                    source = fallbackColors;
                } else {
                    source = colors;
                }
                layerColors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(source, 10));
                for (Color2 color : (Iterable<Color2>) source) {
                    long shaded = darken(0.16F, color.packedValue);
                    layerColors.add(new Color2(shaded));
                }
            }
            long coreColor;
            if (lightTheme) {
                // Light theme blends the first color 22% toward the accent. Dark theme darkens it
                // by 0.34, lightens it by 0.24, then raises its saturation.
                coreColor = AacUiUtil.lerp(((Color2) CollectionUtils.first(colors.isEmpty() ? fallbackColors : colors)).packedValue, accent, 0.22F);
            } else {
                long glow = lighten(0.24F, darken(0.34F, ((Color2) CollectionUtils.first(colors.isEmpty() ? fallbackColors : colors)).packedValue));
                // Boost saturation by 30%, capped at 1
                float[] hsv = new float[3];
                Color.colorToHSV(ColorPacking.toArgb(glow), hsv);
                float saturation = hsv[1] * 1.3F;
                // For example, saturation 0.6 becomes 0.78, while 0.9 would become 1.17 and is
                // capped at 1.0.
                hsv[1] = saturation > 1.0F ? 1.0F : saturation;
                coreColor = ColorPacking.intToColorBits(Color.HSVToColor(hsv));
            }
            int fadeMs = 1600;
            // With animations disabled the tween lasts 0 ms, so the color jumps straight to its
            // target.
            ReadOnlyState core = ColorAnimations.animateColor(coreColor, AnimationSpecs.tween(animationsEnabled ? 1600 : 0, 6, null),
                    "ambience core", composer);
            ReadOnlyState layer0 = ColorAnimations.animateColor(((Color2) (layerColors.size() > 0 ? layerColors.get(0) : new Color2(accent))).packedValue,
                    AnimationSpecs.tween(animationsEnabled ? 1600 : 0, 6, null), "ambience a0", composer);
            int size = layerColors.size();
            long layer1Color;
            boolean matched;
            if (lightTheme) {
                Object picked;
                // With fewer than two layer colors, layer 1 reuses the first color; dark theme
                // also lightens it by 0.09. Layer 2 follows the same rule with index 2.
                if (1 < size) {
                    picked = layerColors.get(1);
                } else {
                    long first = ((Color2) layerColors.get(0)).packedValue;
                    picked = new Color2(first);
                }
                layer1Color = ((Color2) picked).packedValue;
                matched = true;
            } else {
                matched = true;
                Object picked;
                if (1 < size) {
                    picked = layerColors.get(1);
                } else {
                    long first = ((Color2) layerColors.get(0)).packedValue;
                    picked = new Color2(first);
                }
                layer1Color = lighten(0.09F, ((Color2) picked).packedValue);
            }
            ReadOnlyState layer1 = ColorAnimations.animateColor(layer1Color, AnimationSpecs.tween(animationsEnabled ? 1600 : 0, 6, null),
                    "ambience a1", composer);
            long layer2Color;
            if (lightTheme) {
                Object picked;
                if (2 < layerColors.size()) {
                    picked = layerColors.get(2);
                } else {
                    long first = ((Color2) layerColors.get(0)).packedValue;
                    picked = new Color2(first);
                }
                layer2Color = ((Color2) picked).packedValue;
            } else {
                Object picked;
                if (2 < layerColors.size()) {
                    picked = layerColors.get(2);
                } else {
                    long first = ((Color2) layerColors.get(0)).packedValue;
                    picked = new Color2(first);
                }
                layer2Color = lighten(0.09F, ((Color2) picked).packedValue);
            }
            ReadOnlyState layer2 = ColorAnimations.animateColor(layer2Color, AnimationSpecs.tween(!animationsEnabled ? 0 : fadeMs, 6, null),
                    "ambience a2", composer);
            Modifier layerModifier = ContentTextStyle2.graphicsLayer(modifier, 0.0F, null, 1048575);
            // (dirty & 0x70) == 32 means primaryScale changed. The secondaryScale check, 0x380 ==
            // 256, is ANDed with matched, which both branches set to true.
            boolean inputsChanged = composer.changedBoolean(lightTheme) | composer.changed(core) | (dirty & 0x70) == 32
                    | ((dirty & 0x380) != 256 ? false : matched) | composer.changed(layer0) | composer.changed(layer1)
                    | composer.changed(layer2);
            Object cachedDraw = composer.rememberedValue();
            if (inputsChanged || cachedDraw == empty) {
                // Rebuilt when the theme, either scale or any of the four animated color states
                // changes.
                AmbientColors draw = new AmbientColors(lightTheme, primaryScale, secondaryScale, core, layer0, layer1, layer2);
                composer.updateRememberedValue(draw);
                cachedDraw = draw;
            }
            BoxKt.box(composer, InternalContentCaptureSession.drawBehind(layerModifier, (ValueCallback) cachedDraw));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AmbienceUpdater(track, primaryScale, secondaryScale, modifier, changed);
        }
    }

    public static final boolean readSwitch(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns a radial gradient whose center and radius are fractions of the draw area.
     */
    public static final RadialBrush glowGradient(DrawScope scope, long color, float alpha, float centerX, float centerY,
            float radius) {
        // Gaussian falloff over seven stops, ending in a transparent stop
        ArrayList stops = new ArrayList<>(7);
        for (int step = 0; step < 7; step++) {
            // t runs from 0 to 6/6.5 ≈ 0.923. The alpha factor exp(-3.2·t²) is 1.0 at step 0,
            // about 0.51 at step 3 and about 0.066 at step 6, and is then scaled by alpha.
            float t = step / 6.5F;
            long faded = Color2.copyWithAlpha((float) Math.exp(-3.2F * t * t) * alpha, color);
            stops.add(new Color2(faded));
        }
        long transparent = Color2.TRANSPARENT;
        // The appended transparent stop makes eight stops in all, so the glow always ends at zero
        // alpha.
        ArrayList colors = CollectionUtils.plus(stops, new Color2(transparent));
        // The size packs the width's float bits in the high 32 bits and the height's in the low 32
        // bits; each is scaled by its center fraction.
        float x = Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)) * centerX;
        float y = Float.intBitsToFloat((int) (scope.drawContext.getSize() & 0xffffffffL)) * centerY;
        long xBits = Float.floatToRawIntBits(x);
        // Repacks the center in the same layout: x in the high bits, y in the low bits.
        long center = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
        // The radius scales with the width only; for example, a width of 1080 with radius 0.5
        // gives 540.
        float glowRadius = Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)) * radius;
        return new RadialBrush(colors, center, glowRadius);
    }

    public static final Modifier gestureModifier(Callback3 callback, MutableState gestureState, MutableState activeState,
            MutableState progressState, MutableState targetState, boolean enabled, boolean horizontal, boolean reversed,
            boolean locked) {
        // All arguments are captured in the factory, so the state objects stay shared with the
        // caller; composed builds the actual modifier later, at each place it is used.
        GestureModifierFactory factory = new GestureModifierFactory(callback, gestureState, activeState, progressState,
                targetState, enabled, horizontal, reversed, locked);
        return ComposedModifiers.composed(Modifier.INSTANCE, factory);
    }

    public static final void DurationText(ReadOnlyState position, long durationMs, boolean isPlaying, Composer composer,
            int changed) {
        composer.startRestartGroup(1376723536);
        int dirty;
        // A parameter is compared only when the caller left its slot bits empty; otherwise the
        // caller's flags are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(position) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(durationMs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isPlaying) ? 256 : 128;
        }
        int none = 0;
        // 0x93 keeps bit 0 and the low bit of the three slots; 146 (0x92) means all three are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
            // A slot value of exactly 4, 32 or 256 marks that parameter as changed, which forces a
            // new derived state.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : none);
            Object cached = composer.rememberedValue();
            if (inputsChanged != 0 || cached == EmptyMarker.marker) {
                EqualityPolicy policy = EqualityPolicy.STRUCTURAL;
                // The derived state is rebuilt when position, duration or isPlaying changes. The
                // structural policy makes readers see an update only when the derived value
                // actually changes.
                cached = ComposeHelper.derivedStateOf(new DurationTextState(isPlaying, position, durationMs), policy);
                composer.updateRememberedValue(cached);
            }
            // The derived value is multiplied by 1000 before formatDuration, so it is treated as
            // whole seconds; the text is drawn at 11 sp in the palette's subtle text color.
            AutofillOrchestratorKt.text(formatDuration(((Number) ((ReadOnlyState) cached).getValue()).longValue() * 1000L), null,
                    palette.muted, TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1572864, 65522);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DurationTextUpdater(position, durationMs, isPlaying, changed);
        }
    }

    // Composables of the playback screen: window effects, cover glow, progress rail, metadata block and lyric rows.
	/**
	 * Four fixed display labels, one per size step, built once when the class loads.
	 */
	public static final List SizeLabels = Lists.listOf(new String[]{"小", "标准", "大", "特大"});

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
			EmptyMarker empty = EmptyMarker.marker;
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
				rememberedBrightnessEffect = new BrightnessFadeEffect(active, handle, window, originalBrightness, null, 5);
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
			PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
			// A background with luminance above 0.5 uses a fixed color constant instead of the
			// palette accent. The chosen value is handed only to the lyric block.
			long accent = ColorPacking.luminance(palette.background) > 0.5F ? ColorPacking.longToColorBits(4293445517L) : palette.accent;
			Modifier fill = BoxLayout.fillMaxSize(1.0F);
			// System bar padding is added only in the expanded state. Otherwise the empty modifier
			// leaves the full-size fill unchanged.
			Modifier insets = expanded ? WindowInsetsModifiers.systemBarsPadding() : Modifier.INSTANCE;
			Modifier fillModifier = (Modifier) fill;
			fillModifier.getClass();
			Modifier handled = Layout2.withHandle(fillModifier.then(insets), handle);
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
			PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
			PerformanceMode style = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
			long background = palette.background;
			long onBackground = palette.foreground;
			boolean lightBackground;
			// Luminance above 0.5 counts as a light background. This flag chooses the stronger top
			// border shade and is passed to the glow drawing.
			if (ColorPacking.luminance(background) > 0.5F) {
				lightBackground = true;
			} else {
				lightBackground = false;
			}
			ButtonStyle shape = DpFactory.fromPercent(14.0F);
			int trackBits = dirty & 0xe;
			List coverColors = AuraUi.rememberCoverColors(currentTrack, composer);
			boolean colorsChanged = composer.changed(coverColors) | composer.changed(palette);
			Object rememberedColor = composer.rememberedValue();
			EmptyMarker empty = EmptyMarker.marker;
			// The target color is the first cover color, or the palette accent when the list is
			// empty. It is recomputed only when the color list or the palette changes, so a track
			// with no extracted colors glows in the accent.
			if (colorsChanged || rememberedColor == empty) {
				Integer firstColor = (Integer) ListUtils2.firstOrNull(coverColors);
				long color = firstColor != null ? ColorPacking.intToColorBits(firstColor.intValue()) : palette.accent;
				rememberedColor = new Color2(color);
				composer.updateRememberedValue(rememberedColor);
			}
			long targetColor = ((Color2) rememberedColor).packedValue;
			PerformanceMode lite = PerformanceMode.Lite;
			// Lite style or disabled animations give a duration of 0, so the glow color jumps
			// straight to the target. Otherwise the color eases over 650 ms.
			int duration = style != lite && animationsEnabled ? 650 : 0;
			ReadOnlyState glowColor = ColorAnimator.animateColor(targetColor, AnimationSpecs.tween(duration, 2, Dispatchers2.STANDARD_EASING), "cover glow", composer);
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
			AnimationState pulse = (AnimationState) rememberedPulse;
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
			Modifier root = Modifier.INSTANCE;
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
				GradientBrush brush = Brush.verticalGradient(new ColorStop[]{top, middle, bottom}, 0L, 14);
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
			BoxPolicy policy = BoxPolicies.boxPolicy(Alignment.START, false);
			// The 64-bit key hash is folded to an int by XOR of its high and low words. For
			// example, 0x0000000100000002 gives 1 ^ 2 = 3.
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			PersistentMap locals = composer.currentCompositionLocalMap();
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
			ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
			ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
			Integer keyHashValue = keyHashCode;
			ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, materialized);
			// trackBits forwards the track's change slot, so CoverArt can skip when the track is
			// unchanged. Its 14 dp corner radius matches the clip shape.
			AuraUi.CoverArt(currentTrack, BoxLayout.fillMaxSize(1.0F), 14.0F, null, composer, trackBits | 0xdb0);
			// Closes the layout node started for the box.
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new SongCoverGlowRestart(currentTrack, modifier, $changed, 19);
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
			PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
			// When active, the rail thickens from 2 to 3 dp and the knob grows from 7 to 13 dp,
			// over 180 ms, or instantly when animations are off.
			ReadOnlyState thickness = FloatAnimator.animateDp(activeState ? 3.0F : 2.0F, AnimationSpecs.tween(animationsEnabled ? 180 : 0, 6, null), "rail thickness", composer);
			ReadOnlyState knob = FloatAnimator.animateDp(activeState ? 13.0F : 7.0F, AnimationSpecs.tween(animationsEnabled ? 180 : 0, 6, null), "rail knob", composer);
			EmptyMarker empty = EmptyMarker.marker;
			ReadOnlyState cycle;
			// A repeating linear 0 to 1 cycle of 5600 ms runs only while animations are on and
			// playback is active. Otherwise a remembered state fixed at 0 is used, and the rail
			// draws a still frame. The two replace groups keep the infinite transition's slots
			// apart from the fixed state's.
			if (animationsEnabled && playing) {
				composer.startReplaceGroup(-1650786835);
				cycle = AnimationKit.animateValue(AnimationKit.infiniteTransition("rail", composer), 0.0F, 1.0F, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(5600, 2, Dispatchers2.LINEAR_EASING), null, 0L, 6), "rail cycle", composer);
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
			Modifier railModifier = CookieParser.layerParams(BoxLayout.fill(modifier, 1.0F), 0.0F, null, 1048575);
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
			Modifier root = Modifier.INSTANCE;
			if (modifierDefault != 0) {
				contentModifier = root;
			}
			PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
			// 1 when the toggle callback changed, which forces a new click handler to be built
			// around it.
			int toggleChanged = (dirty3 & 0x380000) == 1048576 ? 1 : 0;
			Object rememberedClick = composer.rememberedValue();
			if (toggleChanged != 0 || rememberedClick == EmptyMarker.marker) {
				rememberedClick = new ClickHandler(onToggleLyricPreview, 5);
				composer.updateRememberedValue(rememberedClick);
			}
			Modifier clickable = CookieParser.layerBlock(contentModifier, (UnaryCallback) rememberedClick);
			// A start-aligned column stacks the title, the optional artist text and the section
			// header.
			MeasurePolicy column = ColumnPolicies.columnPolicy(Composer2.COLUMN_ARRANGEMENT, Alignment.START, composer, 0);
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			PersistentMap locals = composer.currentCompositionLocalMap();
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
			BufferSize setPolicy = NodeSetters.SET_MEASURE_POLICY;
			ComposeUtils.set(setPolicy, composer, column);
			BufferSize setLocals = NodeSetters.SET_LOCALS;
			ComposeUtils.set(setLocals, composer, locals);
			Integer keyHashValue = keyHashCode;
			BufferSize setKeyHash = NodeSetters.SET_KEY_HASH;
			ComposeUtils.set(setKeyHash, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			BufferSize setModifier = NodeSetters.SET_MODIFIER;
			ComposeUtils.set(setModifier, composer, materialized);
			// The expanded layout uses a 27 sp title with 34 sp lines. It shows artists after a 9
			// dp gap when present, then the section header after a 16 dp gap, then an 11 sp lyric
			// preview after a 14 dp gap.
			if (lyricPreviewExpanded) {
				composer.startReplaceGroup(-1132009291);
				long titleColor = palette.foreground;
				long titleSize = TextUnits.sp(27);
				long titleLineHeight = TextUnits.sp(34);
				TextComposable.text(title, null, titleColor, titleSize, TextWeight.EMPHASIS, null, 0L, null, titleLineHeight, 2, false, 2, 0, null, null, composer, dirty3 & 0xe | 0x30c00,
						3126, 119762);
				if (contributingArtists != null) {
					composer.startReplaceGroup(-1131779488);
					Spacers.spacer(composer, BoxLayout.height(root, 9.0F));
					TextComposable.text(contributingArtists, null, palette.muted, TextUnits.sp(13), null, null, 0L, null, TextUnits.sp(18), 2, false, 1, 0, null, null, composer,
							dirty3 >> 3 & 0xe | 0xc00, 3126, 119794);
					composer.end(false);
				} else {
					composer.startReplaceGroup(-1224848928);
					composer.end(false);
				}
				Spacers.spacer(composer, BoxLayout.height(root, 16.0F));
				// The shifts move musicSource's slot (bits 10-12) down 9 into slot 1 and
				// albumName's slot (bits 7-9) down 3 into slot 2. For example, a changed source
				// gives 2048>>9 = 4 and a changed album gives 256>>3 = 32, matching
				// SectionHeader's parameter order.
				SectionHeader(musicSource, albumName, composer, dirty3 >> 9 & 0xe | dirty3 >> 3 & 0x70);
				// A blank preview produces neither the gap nor the text, so the column ends at the
				// section header.
				if (!StringUtils.isBlank(lyricPreview)) {
					composer.startReplaceGroup(-1131407054);
					Spacers.spacer(composer, BoxLayout.height(root, 14.0F));
					TextComposable.text(lyricPreview, null, palette.muted, TextUnits.sp(11), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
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
				long titleColor = palette.foreground;
				long titleSize = TextUnits.sp(22);
				long titleLineHeight = TextUnits.sp(24);
				TextComposable.text(title, null, titleColor, titleSize, TextWeight.EMPHASIS, null, 0L, null, titleLineHeight, 2, false, 1, 0, null, null, composer, dirty3 & 0xe | 0x30c00,
						3126, 119762);
				// The row appears when artists exist or the album is non-blank. With artists null
				// and an album set, the row holds only the section header.
				if (contributingArtists == null && StringUtils.isBlank(albumName)) {
					composer.startReplaceGroup(-1224848928);
					composer.end(false);
				} else {
					composer.startReplaceGroup(-1130828253);
					Spacers.spacer(composer, BoxLayout.height(root, 6.0F));
					VerticalAlign centerVertically = ComposeNodeKeys.ALIGN_CENTER_V;
					MeasurePolicy row = RowPolicies.rowPolicy(Composer2.ROW_ARRANGEMENT, centerVertically, composer, 48);
					long rowKeyHash = composer.compositeKeyHashCode;
					int rowKeyHashCode = (int) (rowKeyHash ^ rowKeyHash >>> 32);
					PersistentMap rowLocals = composer.currentCompositionLocalMap();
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
						long artistColor = palette.muted;
						long artistSize = TextUnits.sp(12);
						// Artists are shown in 12 sp muted text, with a 10 dp spacer separating
						// them from the section header.
						TextComposable.text(contributingArtists, new PolicySpec(1.0F, false), artistColor, artistSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
								dirty3 >> 3 & 0xe | 0xc00, 3120, 120816);
						Spacers.spacer(composer, BoxLayout.width(root, 10.0F));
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
	public static final void LyricRow(LyricLine item, int distance, int index, ReadOnlyState alpha, int previousCurrentIndex, int nextCurrentIndex, int horizontalArrangementReverse, boolean showTranslation, boolean previousItem, TimeMarker lyricItem, TimeMarker nextItem, Composer composer, int $changed) {
		composer.startRestartGroup(1956307371);
		int dirty = $changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(distance) ? 32 : 16) | (composer.changed(index) ? 256 : 128) | (composer.changed(alpha) ? 2048 : 1024)
				| (composer.changed(previousCurrentIndex) ? 16384 : 8192) | (composer.changed(nextCurrentIndex) ? 131072 : 65536) | (composer.changed(horizontalArrangementReverse) ? 1048576 : 524288)
				| (composer.changed(showTranslation) ? 8388608 : 4194304) | (composer.changed(previousItem) ? 67108864 : 33554432) | (composer.changed(lyricItem) ? 536870912 : 268435456);
		int dirty1 = composer.changed(nextItem) ? 4 : 2;
		int textAlign = 3;
		// 306783378 is 0x12492492, the all-unchanged pattern for the ten slots. The body is also
		// run when dirty1 does not read 2.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
			PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
			boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
			// A time gap after this line stops it from counting as current and shortens the
			// animations to 500 ms.
			boolean gapNext = nextItem instanceof TimeGap;
			boolean activeCurrent = lyricItem instanceof LineEntry;
			LineEntry activeLine;
			if (activeCurrent) {
				activeLine = (LineEntry) lyricItem;
			} else {
				activeLine = null;
			}
			int currentLine;
			// Without an active line, currentLine falls back to index+1, floored at 0. For
			// example, index -1 gives 0 and index 3 gives 4.
			if (activeLine != null) {
				currentLine = activeLine.index;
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
			long fontSize = TextUnits.sp(previousCurrentIndex);
			long lineHeight = TextUnits.sp(nextCurrentIndex);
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
			ReadOnlyState scaleState = FloatAnimator.animateFloat(scale, AnimationSpecs.tween(duration, 2, Dispatchers2.STANDARD_EASING), "lyric scale", composer);
			// Lines already sung fade more than upcoming ones; upcoming lines are brighter on light backgrounds
			ReadOnlyState opacityState = FloatAnimator.animateFloat(isCurrent ? 1.0F
					: distance < currentLine ? lineDistance == 1 ? 0.28F : 0.16F
					: lineDistance <= 1 ? ColorPacking.luminance(palette.background) > 0.5F ? 0.56F : 0.36F : ColorPacking.luminance(palette.background) > 0.5F ? 0.38F : 0.22F,
					AnimationSpecs.tween(duration, 6, null), "lyric opacity", composer);
			// The alignment code starts at 3 and becomes 5 when previousItem is false. The line
			// text and the translation use the same code.
			if (!previousItem) {
				textAlign = 5;
			}
			Modifier root = Modifier.INSTANCE;
			Modifier rowModifier = BoxLayout.fillMaxWidth(root, 1.0F);
			// (dirty & 0xe000000) == 67108864 tests whether previousItem changed, since
			// previousItem is also captured by the layer lambda.
			boolean layerChanged = composer.changed(scaleState) | composer.changed(opacityState) | (dirty & 0xe000000) == 67108864;
			Object rememberedLayer = composer.rememberedValue();
			if (layerChanged || rememberedLayer == EmptyMarker.marker) {
				rememberedLayer = new MultiCaseLambda(scaleState, opacityState, previousItem);
				composer.updateRememberedValue(rememberedLayer);
			}
			Modifier layered = CookieParser.layerBlock(rowModifier, (UnaryCallback) rememberedLayer);
			// previousItem centers the column's children horizontally; otherwise they align to the
			// start.
			HorizontalAlign alignment = previousItem ? ComposeNodeKeys.ALIGN_CENTER_H : Alignment.START;
			MeasurePolicy column = ColumnPolicies.columnPolicy(Composer2.COLUMN_ARRANGEMENT, alignment, composer, 0);
			long keyHash = composer.compositeKeyHashCode;
			int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
			PersistentMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierNodes.materialize(composer, layered);
			ComposeInternals.NODE_COMPANION.getClass();
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(ComposeNode.NODE_FACTORY);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, column);
			ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
			Integer keyHashValue = keyHashCode;
			ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
			ComposeUtils.reconcileKeyHash(composer);
			ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, materialized);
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
				long color = palette.foreground;
				FontWeights lineWeight = TextWeight.MEDIUM;
				TextComposable.text(text, BoxLayout.fillMaxWidth(root, 1.0F), color, fontSize, lineWeight, null, 0L, new CapacityLimit(textAlign), lineHeight, 2, false, 2, 0, null, null, composer, 196656,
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
					long translationColor = Color2.copyWithAlpha(0.66F, palette.foreground);
					long translationSize = TextUnits.sp(horizontalArrangementReverse);
					long translationLineHeight = TextUnits.sp(horizontalArrangementReverse + 5);
					TextComposable.text(joined, Objects2.padding(BoxLayout.fillMaxWidth(root, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), translationColor, translationSize, null, null, 0L, new CapacityLimit(textAlign),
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
            ReadOnlyState lyrics,
            ReadOnlyState isPlaying,
            long progress,
            int duration,
            SizeSpec onAcknowledge,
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
            PrismColors palette = (PrismColors) $composer.consume(AuraUi.paletteLocal);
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
            Modifier emptyModifier = Modifier.INSTANCE;
            // start pads the header with one set of sides, and bottomInsetPadding pads the bottom
            // column with another. Both fall back to the empty modifier when insets is null.
            Modifier start = insets != null ? ComposeUtils.windowInsetsPadding(emptyModifier, NodeTraversal.onlySides(insets, ComposerNodeUtils.sides(15, 16))) : emptyModifier;
            Modifier bottomInsetPadding = insets != null ? ComposeUtils.windowInsetsPadding(emptyModifier, NodeTraversal.onlySides(insets, ComposerNodeUtils.sides(15, 32))) : emptyModifier;
            // A background luminance above 0.5 selects the light treatment used by the gradient,
            // glow, halo and colour mixing. For example, 0.7 counts as light and 0.3 counts as
            // dark.
            boolean lightBackground = ColorPacking.luminance(palette.background) > 0.5F;
            // The flags move the isDarkBackground slot (bits 10–12 of $dirty3, shifted right by 9)
            // into the callee's slot 0. They move the focusMode slot (bits 13–15 of $dirty2) into
            // slot 1. The returned pair gives the top and bottom offsets that the content layer
            // applies.
            InputMethodState oledShift = rememberOledShift(isDarkBackground, focusMode, $composer, $dirty3 >> 9 & 0xe | $dirty2 >> 9 & 0x70);
            float top = ((Dp) oledShift.getFirst()).floatValue();
            float bottom = ((Dp) oledShift.getSecond()).floatValue();
            // Lyric text is shown only when not loading and when currentIndex is not the loading
            // singleton. Loading falls through to the list branch further down.
            boolean hasLyrics = !isLoading && !Objects2.areEqual(currentIndex, LyricsLoading.INSTANCE);
            // The active flag starts false and has no key, so it survives song changes. Only the
            // song effect receives it, and the header dim below depends on it.
            Object activeValue = $composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (activeValue == empty) {
                activeValue = AnimateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(activeValue);
            }
            MutableState active = (MutableState) activeValue;
            Object songIdValue = $composer.rememberedValue();
            if (songIdValue == empty) {
                // Seeded once with the id of the first song seen and never recreated. A later song
                // reaches this state only through the effect below.
                songIdValue = AnimateKt.mutableStateOf(song != null ? song.getKey() : null);
                $composer.updateRememberedValue(songIdValue);
            }
            MutableState songIdState = (MutableState) songIdValue;
            String songId = song != null ? song.getKey() : null;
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
            ReadOnlyState identityAlpha = AnimateAsState.animateFloat(showBar > 1 && !getBooleanState2(active) ? 0.38F : 1.0F, AnimationSpecs.tween(focusMode ? 900 : 0, 6, null), "immersion identity", $composer);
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
                toggleKey = song.getKey();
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
                autoHideKey = song.getKey();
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
            boolean previousKeyChanged = $composer.changed(song != null ? song.getKey() : null);
            Object previousValue = $composer.rememberedValue();
            // On each song-id change, this state is seeded with the flag value at that moment. It
            // keeps the previous flag value for the play-state effect to compare against.
            if (previousKeyChanged || previousValue == empty) {
                previousValue = AnimateKt.mutableStateOf(getFlagState2(toggleState));
                $composer.updateRememberedValue(previousValue);
            }
            MutableState previousToggle = (MutableState) previousValue;
            boolean iconKeyChanged = $composer.changed(song != null ? song.getKey() : null);
            Object iconValue = $composer.rememberedValue();
            // The status-icon pair resets to null for every new song id.
            if (iconKeyChanged || iconValue == empty) {
                iconValue = AnimateKt.mutableStateOf(null);
                $composer.updateRememberedValue(iconValue);
            }
            MutableState statusIcon = (MutableState) iconValue;
            String toggleEffectKey = song != null ? song.getKey() : null;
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
                    mapped.add(Color2.box(lightBackground ? AacUiUtil.lerp(color, palette.background, 0.55F) : darkenForText(color)));
                }
                // Without cover colours, the gradient is mixed from the palette instead.
                if (mapped.isEmpty()) {
                    // The light fallback uses three stops: the accent mixed 62% toward the
                    // background, the accent mixed 65% toward Color2.NONE, and the accent mixed
                    // 55% toward the highlight.
                    if (lightBackground) {
                        Color2 first = Color2.box(AacUiUtil.lerp(palette.accent, palette.background, 0.62F));
                        long accent = palette.accent;
                        int marker = Color2.STABILITY;
                        source = CollectionFactory.asListOrEmpty(new Color2[]{first, Color2.box(AacUiUtil.lerp(accent, Color2.NONE, 0.65F)), Color2.box(AacUiUtil.lerp(palette.accent, palette.glow, 0.55F))});
                    } else {
                        // The dark fallback passes each of three accent mixes through
                        // darkenForText, so all three stops get the same darkening as cover
                        // colours.
                        Color2 first = Color2.box(darkenForText(palette.accent));
                        long accent = palette.accent;
                        int marker = Color2.STABILITY;
                        source = CollectionFactory.asListOrEmpty(new Color2[]{first, Color2.box(darkenForText(AacUiUtil.lerp(accent, SharedMarker.tintColor(), 0.5F))),
                                Color2.box(darkenForText(AacUiUtil.lerp(palette.accent, Color2.NONE, 0.3F)))});
                    }
                }
                // Always three stops, repeating the source colours when there are fewer.
                ArrayList gradient = new ArrayList<>(3);
                colorsValue = gradient;
                // Stops repeat the source by index modulo its size. Two colours [a, b] give [a, b,
                // a], and one colour gives [a, a, a]. source is never empty here, because the
                // fallback always has three entries.
                for (int index = 0; index < 3; index++) {
                    gradient.add(Color2.box(((Color2) source.get(index % source.size())).packedValue));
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
            ParcelableFloatState pulses = (ParcelableFloatState) pulsesValue;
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
            Modifier rootBackground = Objects2.decorate(FocusChecks.withCallback(AnimationSpecs.background(rootArea, palette.background, null), statusCallback));
            Object tapHandler = $composer.rememberedValue();
            if (tapHandler == empty) {
                tapHandler = new TapHandler(excitorList, 1);
                $composer.updateRememberedValue(tapHandler);
            }
            // The tap handler is created once and installed with Unit as its pointer-input key, so
            // the key never changes.
            Modifier rootModifier = PointerInput.pointerInput(rootBackground, unit, (PointerInputEventHandler) tapHandler);
            Alignment topStart = Alignments.topStart;
            BoxPolicy rootPolicy = ProviderDefaults.boxMeasurePolicy(topStart, false);
            int rootKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            PersistentMap rootLocals = $composer.getCurrentCompositionLocalMap();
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
            Object setMeasurePolicy = UiNode.SET;
            ComposerNodeUtils.set(setMeasurePolicy, $composer, rootPolicy);
            Object setLocalMap = UiNode.SET;
            ComposerNodeUtils.set(setLocalMap, $composer, rootLocals);
            Integer rootHash = rootKeyHash;
            Object setKeyHash = UiNode.SET;
            ComposerNodeUtils.set(setKeyHash, $composer, rootHash);
            ComposerNodeUtils.updateKeyHash($composer);
            Object setModifier = UiNode.SET;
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
            Alignment center = Alignments.center;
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
            ReadOnlyState barAlpha = AnimateAsState.animateFloat(shuffleEnabled ? 1.0F : 0.0F, AnimationSpecs.tween(focusMode ? 260 : 0, 2, DispatchersKt2.standardEasing()), "immersion bar alpha", $composer);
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
            PersistentMap contentLocals = $composer.getCurrentCompositionLocalMap();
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
            Modifier headerModifier = BoxLayout.fillMaxWidth(Objects2.paddingDefault(((Modifier) boxScope.align(topStart)).then(start), 32.0F, 24.0F, 0.0F, 0.0F, 12), 0.72F);
            boolean identityChanged = $composer.changed(identityAlpha) | $composer.changedInstance(entrance);
            Object identityLayer = $composer.rememberedValue();
            if (identityChanged || identityLayer == empty) {
                // The header alpha layer combines identityAlpha with the entrance animatable.
                identityLayer = new AlphaLayer(identityAlpha, entrance, 1);
                $composer.updateRememberedValue(identityLayer);
            }
            Modifier headerLayered = ComposeRuntime.graphicsLayer(headerModifier, (ComposableFunction) identityLayer);
            RowAlignment centerVertically = Alignments.centerVertically;
            SharedMarker arrangementStart = ComposeUtils.arrangementStart;
            MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int headerKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            PersistentMap headerLocals = $composer.getCurrentCompositionLocalMap();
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
                QuietBackButton(fontSizeScale, shuffleEnabled, ComposeRuntime.graphicsLayer(emptyModifier, (ComposableFunction) exitAlpha), null, $composer, 6 | $dirty2 >> 6 & 0x70, 8);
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
            long titleColor = Color2.copyWithAlpha(0.84F, palette.foreground);
            long titleSize = TextUnits.sp(14);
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
                ProviderDefaults.box(AnimationSpecs.background(dot, Color2.copyWithAlpha(0.28F, palette.foreground), null), $composer, 0);
                Spacers.spacer($composer, BoxLayout.width(emptyModifier, 12.0F));
                TextComposable.text(artistText, null, palette.muted, TextUnits.sp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120,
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
                ColumnAlignment centerHorizontally = Alignments.centerHorizontally;
                // The column puts 18 units between children and centres them horizontally.
                MeasurePolicy lyricsPolicy = ColumnLayout.columnMeasurePolicy(new SpacedAlignedArrangement(18.0F, Alignment.START), centerHorizontally, $composer, 54);
                int lyricsKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
                PersistentMap lyricsLocals = $composer.getCurrentCompositionLocalMap();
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
                    Modifier coverFrame = ModifierExtras.border(UiFactory.clip(BoxLayout.size(emptyModifier, 168.0F), Shapes.rounded(20.0F)), 1.0F, Color2.copyWithAlpha(0.28F, palette.accent), Shapes.rounded(20.0F));
                    BoxPolicy coverPolicy = ProviderDefaults.boxMeasurePolicy(topStart, false);
                    int coverKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
                    PersistentMap coverLocals = $composer.getCurrentCompositionLocalMap();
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
                TextComposable.text(TextChecks.isBlank(lyricsText) ? "\u6682\u65e0\u6b4c\u8bcd" : lyricsText, null, palette.muted, TextUnits.sp(13), null, null, TextUnits.em(1.6),
                        null, 0L, 0, false, 0, 0, null, null, $composer, 12585984, 0, 130930);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                if (isLoading) {
                    $composer.startReplaceGroup(-149987158);
                    // List sizing comes from the onAcknowledge fields.
                    int size = onAcknowledge.lineSize;
                    int activeSize = onAcknowledge.lineHeight;
                    int spacing = onAcknowledge.secondarySize;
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
            ReadOnlyState railAlpha = AnimateAsState.animateFloat(showBar > 1 ? 0.0F : 1.0F, AnimationSpecs.tween(focusMode ? 420 : 0, 2, DispatchersKt2.standardEasing()), "immersion rail alpha", $composer);
            ReadOnlyState metaAlpha = AnimateAsState.animateFloat(showBar > 0 ? 0.0F : 1.0F, AnimationSpecs.tween(focusMode ? 300 : 0, 2, DispatchersKt2.standardEasing()), "immersion meta alpha", $composer);
            // The bar grows from 2 to 3 units when shuffleEnabled is true.
            ReadOnlyState barHeight = AnimateAsState.animateDp(shuffleEnabled ? 3.0F : 2.0F, AnimationSpecs.tween(focusMode ? 240 : 0, 6, null), "immersion bar height", $composer);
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
            Modifier bottomModifier = Objects2.paddingDefault(BoxLayout.fillMaxWidth(boxScope.align(Alignments.bottomCenter)).then(bottomInsetPadding), 32.0F, 0.0F, 32.0F, 24.0F, 2);
            boolean railChanged = $composer.changed(railAlpha) | $composer.changedInstance(entrance);
            Object railLayer = $composer.rememberedValue();
            if (railChanged || railLayer == empty) {
                railLayer = new AlphaLayer(railAlpha, entrance, 0);
                $composer.updateRememberedValue(railLayer);
            }
            Modifier bottomLayered = ComposeRuntime.graphicsLayer(bottomModifier, (ComposableFunction) railLayer);
            MeasurePolicy bottomPolicy = ColumnLayout.columnMeasurePolicy(ComposeUtils.arrangementTop, Alignments.start, $composer, 0);
            int bottomKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            PersistentMap bottomLocals = $composer.getCurrentCompositionLocalMap();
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
            PersistentMap barLocals = $composer.getCurrentCompositionLocalMap();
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
            MeasurePolicy metaPolicy = RowLayout.rowMeasurePolicy(arrangementStart, centerVertically, $composer, 48);
            int metaKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            PersistentMap metaLocals = $composer.getCurrentCompositionLocalMap();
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
            MeasurePolicy statusPolicy = RowLayout.rowMeasurePolicy(new SpacedAlignedArrangement(6.0F, Alignment.START), centerVertically, $composer, 54);
            int statusKeyHash = LayoutUtils.hashLong(ComposeRuntime.currentKeyHash($composer));
            PersistentMap statusLocals = $composer.getCurrentCompositionLocalMap();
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
            IconViews.icon(getFlagState2(toggleState) ? "play" : "pause", BoxLayout.size(emptyModifier, 11.0F), Color2.copyWithAlpha(0.85F, palette.accent), $composer, 48);
            // The flags pass the lyrics slot (bits 13–15, shifted right by 12) as slot 0 and the
            // progress slot (bits 19–21, shifted right by 15) as slot 1. 0x180 marks the boolean
            // in slot 2 as unchanged. For example, a progress change of 1048576 becomes 32.
            int timeFlags = $dirty >> 12 & 0xe | 0x180 | $dirty >> 15 & 0x70;
            DurationText(lyrics, progress, true, $composer, timeFlags);
            $composer.endNode();
            // The hint is visible only when shuffleEnabled is true. An explicit message is drawn
            // in the accent colour; the generated help uses the muted colour at 75% alpha.
            String hintText = shuffleEnabled ? hint : "";
            long hintColor = message.length() > 0 ? palette.accent : Color2.copyWithAlpha(0.75F, palette.muted);
            long hintSize = TextUnits.sp(11);
            long hintLineHeight = TextUnits.em(1.1);
            // Weight 1 lets the hint take the middle of the row, which pushes the two time texts
            // to the ends.
            TextComposable.text(hintText, Objects2.paddingSymmetricDefault(GroupHelpers.weighted(1.0F), 16.0F, 0.0F, 2), hintColor, hintSize, null, null, hintLineHeight, new TextAlignment(3), 0L, 2, false, 1, 0,
                    null, null, $composer, 12585984, 3120, 120176);
            DurationText(lyrics, progress, false, $composer, timeFlags);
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
            Visibility.animatedVisibility(iconVisible, boxScope.align(center), enter, exit, null, UiFactory.composableLambda(880335983, new PlayLabelFunction(statusPair, onBack, lastIcon, toggleState, 0), $composer), $composer, 196608, 16);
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

    /**
     * Holds only static members, so nothing here depends on an instance.
     */
    // Size labels offered to the user, matched in sizeSpecFor.
    public static final List SIZE_LABELS = CollectionsHelper.listOf(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});

    public static final PolicyFlag contentTextStyle = new PolicyFlag(15);

    /**
     * The bar is built in a fixed order: the start state, then the progress state, then the
     * graphics layer, the drawBehind glow, the semantics and finally the canvas painter. Each step
     * reads its remembered slot in that order, and the order must stay the same on every run for
     * slots to line up.
     */
    public static final void drawProgressBar(TimeGap timeGap, ReadOnlyState readOnlyState, int textSize, int lineSize, boolean emphasized, Composer composer, int changedFlags) {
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
            long primaryColor = ((PrismColors) composer.consume(AuraUi.paletteLocal)).accent;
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
            EmptyMarker empty = EmptyMarker.marker;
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
            Modifier fullWidth = BoxLayout.fillMaxWidth(Modifier.INSTANCE, 1.0F);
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
            Modifier sized = BoxLayout.height(FocusHelper.drawBehind(layered, (ValueCallback) drawSlot), barHeight);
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
                ValueInterpolator painter = new ValueInterpolator(emphasized, glow, stroke, timeGap, readOnlyState, animated, primaryColor);
                composer.updateRememberedValue(painter);
                painterSlot = painter;
            }
            UiPrimitives.canvas(withSemantics, (ComposableFunction) painterSlot, composer, 0);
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
    public static final void drawDotsIndicator(float size, int changedFlags, Action onClick, Composer composer, Modifier modifier, boolean interactive) {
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
                size = ((Config) composer.consume(DeviceProfileKey.localProfile)).touchUi ? 48.0F : 44.0F;
                interactive = true;
            }
            composer.endDefaults();
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            PerformanceMode mode = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            Object focusFlagSlot = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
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
            Modifier sized = BoxLayout.size(modifier, size);
            Modifier base = Modifier.INSTANCE;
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
            PersistentMap locals = composer.getCurrentCompositionLocalMap();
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
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // The dot color moves from muted toward accent as focus rises from 0 to 1.
            long dotColor = UiPrimitives.lerpColor(colors.muted, accent, ((Number) focus.getValue()).floatValue());
            Modifier dotsArea = BoxLayout.size(base, 18.0F);
            boolean dotsInvalid = composer.changed(dotColor);
            Object dotsSlot = composer.rememberedValue();
            if (dotsInvalid || dotsSlot == empty) {
                dotsSlot = new DotsDrawBlock(dotColor, 4);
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
            restart.block = new ComposableHolder(onClick, modifier, size, interactive, changedFlags);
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
    public static final void drawPlayIndicator(boolean playing, Action onClick, Modifier modifier, Action onFocused, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1423781711);
        int dirty = changedFlags | (composer.changed(playing) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onFocused) ? 2048 : 1024);
        // 1170 is 2+16+128+1024, the value when all four arguments report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal);
            PerformanceMode mode = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            Object focusFlagSlot = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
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
            long primary = colors.accent;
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
            Modifier sized = BoxLayout.size(modifier, 58.0F);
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
            Alignment center = LayoutConstants.CENTER;
            LayoutPolicy outerPolicy = BoxPolicies.forAlignment(center, false);
            long outerKeyHash = composer.compoundKeyHash;
            int outerHash = (int) (outerKeyHash ^ outerKeyHash >>> 32);
            PersistentMap outerLocals = composer.getCurrentCompositionLocalMap();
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
            NodeUpdater.updateKey(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, outerMaterialized);
            // The inner circle is drawn with the scale animatable and the focus-driven glow, then
            // bordered using the width and color computed above.
            Modifier innerArea = BoxLayout.size(Modifier.INSTANCE, 52.0F);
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
            PersistentMap innerLocals = composer.getCurrentCompositionLocalMap();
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
            restart.block = new ContentAction(playing, onClick, modifier, onFocused, changedFlags);
        }
    }

    // Fraction of the word's time window that has elapsed at nowMs; a short lead-in
    // is added when the previous word started at most 180 ms earlier.
    public static final float computeProgressFraction(LyricWord lyricWord, Long fallbackEndMs, long nowMs, Long previousStartMs) {
        // Fails at once on a null word. The end time comes from the word's own end, then
        // fallbackEndMs, then start + 400.
        lyricWord.getClass();
        long startMs = lyricWord.start;
        Long wordEndMs = lyricWord.end;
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

    /**
     * Target offsets for rememberOledShift, indexed by the AttemptCounter's index; each entry is
     * read as an InputMethodState whose x and y hold Dp values.
     */
    public static final List oledShiftOffsets = LyricSizeOptions;

    /**
     * Emits an icon with an optional text label and an optional click action, adding accessibility
     * semantics only when description is present; defaults bit 8 marks description as defaulted
     * and bit 0x10 marks onClick as defaulted, and both then resolve to null.
     */
    public static final void TitledIconRow(String icon, String label, Modifier modifier, String description, Action onClick, Composer composer, int changed, int defaults) {
        Object setModifier = UiNode.SET;
        Object setKeyHash = UiNode.SET;
        Object setLocals = UiNode.SET;
        Object setMeasurePolicy = UiNode.SET;
        Alignment center = Alignments.CENTER;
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
            PerformanceMode theme = (PerformanceMode) composer.consume(ThemeLocals.LOCAL_COLOR_SCHEME);
            EmptyMarker empty = SlotMarkers.EMPTY;
            currentModifier = Modifier.INSTANCE;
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
                Modifier boxModifier = createGradientBackground(Objects2.size(currentModifier, 72.0F), DpFactory.DEFAULT, colors, theme).then(extraModifier);
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(center, false);
                long keyHash = composer.compoundKeyHash;
                // Folds the 64-bit compound key hash into an int by XORing its halves; for
                // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                PersistentMap locals = composer.currentLocalMap();
                Modifier materialized = Closeables.materialize(composer, boxModifier);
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
                Modifier cardModifier = createGradientBackground(currentModifier, DpFactory.pixels(50), colors, theme);
                long accent = colors.accent;
                // Padding is applied after the background and the click modifiers, so the surface
                // and the tap area include the padding while the row content is inset.
                Modifier paddedModifier = Paddings.padding(cardModifier.then(extraModifier), 10.0F, 8.0F, 20.0F, 8.0F);
                Alignment centerVertically = Alignments.CENTER_VERTICALLY;
                // The row centres its children vertically and puts 10 units between the icon badge
                // and the label.
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), centerVertically, composer, 54);
                long keyHash = composer.compoundKeyHash;
                int hash = (int) (keyHash ^ keyHash >>> 32);
                PersistentMap locals = composer.currentLocalMap();
                Modifier materialized = Closeables.materialize(composer, paddedModifier);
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
                ButtonStyle circle = DpFactory.DEFAULT;
                // The inner badge is a 30-unit circle filled with 12% of the accent colour and
                // edged with a 1.2-unit border at 58% of the accent colour.
                Modifier iconBackground = BitmapLoader.border(AnimateKt.background(ClipKt.clip(iconSize, circle), Color2.copyWithAlpha(0.12F, accent), ColorMath.RECTANGLE), 1.2F, Color2.copyWithAlpha(0.58F, accent), circle);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                long keyHash2 = composer.compoundKeyHash;
                int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                PersistentMap locals2 = composer.currentLocalMap();
                Modifier materialized2 = Closeables.materialize(composer, iconBackground);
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
                TextKit.text(label, null, Color2.copyWithAlpha(0.94F, colors.foreground), TextUnits.sp(14), TextWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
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
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a restart block holding the current arguments, so this scope can be re-run on
            // its own when invalidated.
            scope.block = new ComposeCallAdapter(icon, label, currentModifier, currentDescription, currentOnClick, changed, defaults);
        }
    }

    /**
     * Builds a clipped, translucent surface from the palette: a flat fill with a solid border for
     * PerformanceMode.Lite, otherwise the fill plus a white vertical sheen and a gradient border.
     */
    public static final Modifier createGradientBackground(Modifier modifier, Shape shape, PrismColors colors, PerformanceMode theme) {
        long background = colors.background;
        long outline = colors.line;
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
        if (theme == PerformanceMode.Lite) {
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
            float size = ((Config) composer.consume(DisplayPrefsLocal.LOCAL)).touchUi ? 42.0F : 36.0F;
            Modifier companion = Modifier.INSTANCE;
            Modifier clipped = ClipKt.clip(Objects2.size(companion, size), DpFactory.DEFAULT);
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
            Modifier clickable = ComposeUtils2.pressGesture(labelled, null, interactionSource, (Action) clickBlock, composer, 384, 1);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentLocalMap();
            Modifier materialized = Closeables.materialize(composer, clickable);
            InitializerCache.INSTANCE.getClass();
            composer.startReusableNode();
            // Creates the box node on first insertion and reuses it on later compositions.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(UiNode.SET, composer, measurePolicy);
            ComposerNodeUtils.set(UiNode.SET, composer, locals);
            Integer hashValue = hash;
            ComposerNodeUtils.set(UiNode.SET, composer, hashValue);
            ComposerNodeUtils.applyKeyHash(composer);
            ComposerNodeUtils.set(UiNode.SET, composer, materialized);
            // 0x36 marks the first two glyph arguments as static, and the color's slot bits
            // (0x380) are passed through in place because color is glyph's third argument as well.
            MusicSourceUi.glyph(title, Objects2.size(companion, 18.0F), color, composer, 0x36 | dirty & 0x380);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the composable with the same title, description, color,
            // onClick and changed bits.
            scope.block = new ToggleAction(title, description, color, onClick, changed);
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
        CubicEasing easing = Easings.standard;
        // x and y are animated separately with the same tween and easing, so they move in step.
        ReadOnlyState animatedX = AnimateAsState.animateDp(targetX, AnimateKt.tween(duration, 2, easing), "oled shift x", composer);
        ReadOnlyState animatedY = AnimateAsState.animateDp(((Dp) target.y).value, AnimateKt.tween(duration, 2, easing), "oled shift y", composer);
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
            if (((Config) composer.consume(DisplayPrefsLocal.LOCAL)).touchUi) {
                size = 40.0F;
            } else {
                size = 34.0F;
            }
            Modifier companion = Modifier.INSTANCE;
            // sizeIn sets only the minimum width and height; the NaN maxima leave the box free to
            // grow to fit longer text.
            Modifier clipped = ClipKt.clip(Objects2.sizeIn(companion, size, size, Float.NaN, Float.NaN), DpFactory.fromPercent(8.0F));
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
                clickModifier = ComposeUtils2.pressGesture(hand, offset, interactionSource, (Action) clickBlock, composer, dirty >> 9 & 0x70 | 0x180, 0);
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
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.currentLocalMap();
            Modifier materialized = Closeables.materialize(composer, combined);
            InitializerCache.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(UiNode.SET, composer, measurePolicy);
            ComposerNodeUtils.set(UiNode.SET, composer, locals);
            Integer hashValue = hash;
            ComposerNodeUtils.set(UiNode.SET, composer, hashValue);
            ComposerNodeUtils.applyKeyHash(composer);
            ComposerNodeUtils.set(UiNode.SET, composer, materialized);
            // 0xc06 marks the fixed arguments as static, and the color's slot bits (0x380) pass
            // through unchanged as text's third argument.
            TextKit.text(title, null, color, TextUnits.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0xc06 | dirty & 0x380, 0,
                    131058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures every argument so the restart scope can re-run the card with identical
            // inputs.
            scope.block = new ShiftedCardRestart(title, description, color, clickEnabled, offset, onClick, changed);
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
        Lifecycle lifecycle = ((LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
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

    /**
     * Go by how each parameter is used rather than its name. For example, viewportHeight marks a
     * quality switch in progress, viewportWidth is the play mode, providerCount is the lyric load
     * state, showTitle maps source keys to their load states and contentCount is the lyric offset
     * in milliseconds. Must be called during composition with composer, and changed carries the
     * caller's flags for the first parameter word.
     */
    public static final void SettingsContent(Song track, String focusedLine, String currentTime, String currentQuality,
            String currentProgress, String selectedQuality, MusicSource musicSource, List qualityOptions,
            List sourceType, boolean playlistVisible, String viewportHeight, String sourceLabel,
            EntryRecord viewportWidth, boolean thinHeight, boolean useDarkIcons, boolean text, boolean darkTheme,
            boolean wide, ValueCallback onSelect, String dynamicColors, boolean name, long contentCount, boolean y,
            String titleText, String artistText, String highlightLine, boolean durationMs, boolean showTranslations,
            boolean showConflationId, LyricsState providerCount, Map showTitle, Action onBack, ValueCallback onClose,
            ValueCallback currentPos, ValueCallback onRefresh, Action onSourceChange, Action onShowSheet,
            Action isThinHeight, Action onPlayPause, Action isPlaying, ValueCallback banState,
            ValueCallback isOverflowVisible, ValueCallback onPlayFromQueue, Action secondaryAction,
            ValueCallback keyCallback, Action radioAction, String dismiss, Composer composer, int changed) {
        // Iterable view of sourceType, used when qualityOptions is empty so the quality candidates
        // fall back to sourceType itself.
        Iterable sourceTypes = sourceType;
        // Opens the restart group closed by endRestartGroup at the end; both the running path and
        // the skipping path must reach that call.
        composer.startRestartGroup(1104973142);
        // change flags, three bits per parameter
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2);
        dirty |= composer.changed(focusedLine) ? 32 : 16;
        dirty |= composer.changed(currentTime) ? 256 : 128;
        dirty |= composer.changed(currentQuality) ? 2048 : 1024;
        dirty |= composer.changed(currentProgress) ? 16384 : 8192;
        dirty |= composer.changed(selectedQuality) ? 131072 : 65536;
        dirty |= composer.changed(musicSource == null ? -1 : musicSource.ordinal()) ? 1048576 : 524288;
        dirty |= composer.changedInstance(qualityOptions) ? 8388608 : 4194304;
        dirty |= composer.changedInstance(sourceType) ? 67108864 : 33554432;
        dirty |= composer.changed(playlistVisible) ? 536870912 : 268435456;
        // The second word covers the next ten parameters, viewportHeight through dynamicColors, in
        // the same layout starting again at the lowest slot.
        int dirty1 = (composer.changed(viewportHeight) ? 4 : 2) | (composer.changed(sourceLabel) ? 32 : 16)
                | (composer.changed(viewportWidth.ordinal()) ? 256 : 128) | (composer.changed(thinHeight) ? 2048 : 1024)
                | (composer.changed(useDarkIcons) ? 16384 : 8192) | (composer.changed(text) ? 131072 : 65536)
                | (composer.changed(darkTheme) ? 1048576 : 524288) | (composer.changed(wide) ? 8388608 : 4194304)
                | (composer.changedInstance(onSelect) ? 67108864 : 33554432)
                | (composer.changed(dynamicColors) ? 536870912 : 268435456);
        int dirty2 = (composer.changed(name) ? 4 : 2) | (composer.changed(contentCount) ? 32 : 16)
                | (composer.changed(y) ? 256 : 128) | (composer.changed(titleText) ? 2048 : 1024)
                | (composer.changed(artistText) ? 16384 : 8192) | (composer.changed(highlightLine) ? 131072 : 65536)
                | (composer.changed(durationMs) ? 1048576 : 524288) | (composer.changed(showTranslations) ? 8388608 : 4194304)
                | (composer.changed(showConflationId) ? 67108864 : 33554432)
                | (composer.changed(providerCount) ? 536870912 : 268435456);
        // 0xc00 fills the slot of currentPos with a constant instead of a comparison, so a new
        // currentPos alone never counts as a change. It only reaches the close effect and the
        // restarter.
        int dirty3 = 0xc00 | (composer.changedInstance(showTitle) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onRefresh) ? 16384 : 8192)
                | (composer.changedInstance(onSourceChange) ? 131072 : 65536)
                | (composer.changedInstance(onShowSheet) ? 1048576 : 524288)
                | (composer.changedInstance(isThinHeight) ? 8388608 : 4194304)
                | (composer.changedInstance(onPlayPause) ? 67108864 : 33554432)
                | (composer.changedInstance(isPlaying) ? 536870912 : 268435456);
        // The last word holds only seven parameters, so its skip test below uses the shorter mask
        // 0x92493.
        int dirty4 = (composer.changedInstance(banState) ? 4 : 2) | (composer.changedInstance(isOverflowVisible) ? 32 : 16)
                | (composer.changedInstance(onPlayFromQueue) ? 256 : 128)
                | (composer.changedInstance(secondaryAction) ? 2048 : 1024)
                | (composer.changedInstance(keyCallback) ? 16384 : 8192)
                | (composer.changedInstance(radioAction) ? 131072 : 65536) | (composer.changed(dismiss) ? 1048576 : 524288);
        // The masks pick the 'same' bit of every slot plus bit 0. Each comparison is true when
        // some slot in that word is not exactly 'same', meaning an argument changed or its state
        // is unknown. When the S call returns false, the body is skipped and the previous output
        // is kept.
        if (composer.S(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
                || (dirty3 & 0x12492493) != 306783378 || (dirty4 & 0x92493) != 599186)) {
            // Ambient inputs read on every run: the palette, the animation switch, the performance
            // scheme, the toggle state and the input mode source.
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.animationsEnabledLocal());
            PerformanceMode performance = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            ToggleState toggleState = (ToggleState) composer.consume(ToggleLocals.getLocal());
            InputModeSource inputModeSource = (InputModeSource) composer.consume(PlatformLocals.getInputModeLocal());
            boolean focusMode;
            // focusMode needs both the toggle to be on and input mode 1. It keys the toggle sync
            // effect and is passed to the body.
            if (toggleState.isOn() && inputModeSource.currentMode() == 1) {
                focusMode = true;
            } else {
                focusMode = false;
            }
            // Every rememberedValue call reads the next remembered slot in order, so these
            // remember blocks must stay unconditional and in this order. The empty marker means a
            // slot has never been written. toggleOffState starts as the negation of the toggle,
            // and because it is stored once, it does not follow later toggle changes by itself.
            Object rememberedToggle = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.EMPTY;
            if (rememberedToggle == empty) {
                rememberedToggle = AnimateKt.mutableStateOf(!toggleState.isOn());
                composer.updateRememberedValue(rememberedToggle);
            }
            MutableState toggleOffState = (MutableState) rememberedToggle;
            boolean animateSheet;
            // The sheet animates only when animations are enabled and the performance scheme is
            // not Lite. This also picks the starting progress below.
            if (animationsEnabled && performance != PerformanceMode.Lite) {
                animateSheet = true;
            } else {
                animateSheet = false;
            }
            // The page starts at 1, which selects the main list further down. Page 2 selects the
            // lyric page, and any other value selects the source page.
            Object rememberedPage = composer.rememberedValue();
            if (rememberedPage == empty) {
                rememberedPage = DelayHelper.intStateOf(1);
                composer.updateRememberedValue(rememberedPage);
            }
            AttemptCounter page = (AttemptCounter) rememberedPage;
            // Row height in pixels: 32 dp converted with the current density, passed to the body.
            float itemHeightPx = ((Density) composer.consume(PlatformLocals.LocalDensity)).toPx(Dimens.dp(32));
            // Three remembered indices all start at 0. selectedIndex is the focused row of the
            // visible page, while secondaryIndex and tertiaryIndex are only passed on to the
            // handlers and the body.
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedSelected);
            }
            AttemptCounter selectedIndex = (AttemptCounter) rememberedSelected;
            Object rememberedSecondary = composer.rememberedValue();
            if (rememberedSecondary == empty) {
                rememberedSecondary = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedSecondary);
            }
            AttemptCounter secondaryIndex = (AttemptCounter) rememberedSecondary;
            Object rememberedTertiary = composer.rememberedValue();
            if (rememberedTertiary == empty) {
                rememberedTertiary = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedTertiary);
            }
            AttemptCounter tertiaryIndex = (AttemptCounter) rememberedTertiary;
            Object rememberedScope = composer.rememberedValue();
            // The scope is created only when the slot is empty. It goes to the toggle effect and
            // to the body.
            EffectScope scope = (EffectScope) (rememberedScope == empty ? ComposerSupport.createScope(composer) : rememberedScope);
            Boolean focusModeKey = focusMode;
            // The toggle effect object is rebuilt whenever focusMode changed and is launched with
            // focusMode as its key.
            boolean focusModeChanged = composer.changed(focusMode);
            Object toggleEffect = composer.rememberedValue();
            if (focusModeChanged || toggleEffect == empty) {
                toggleEffect = new ToggleSyncEffect(focusMode, scope, null, 1);
                composer.updateRememberedValue(toggleEffect);
            }
            Effects.launchedEffect((SuspendBlock) toggleEffect, composer, focusModeKey);
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                // Progress starts at 0 when the sheet animates in, and at 1 when it should appear
                // already open.
                rememberedProgress = UiFactories.animatable(animateSheet ? 0.0F : 1.0F);
                composer.updateRememberedValue(rememberedProgress);
            }
            FloatAnimatable sheetProgress = (FloatAnimatable) rememberedProgress;
            // The fade effect object is rebuilt when animateSheet or the progress holder changes,
            // but it is launched with the constant UnitKey key.
            boolean fadeChanged = composer.changed(animateSheet) | composer.changedInstance(sheetProgress);
            Object fadeEffect = composer.rememberedValue();
            if (fadeChanged || fadeEffect == empty) {
                fadeEffect = new FadeInEffect(animateSheet, sheetProgress, null, 3);
                composer.updateRememberedValue(fadeEffect);
            }
            Effects.launchedEffect((SuspendBlock) fadeEffect, composer, UnitKey.INSTANCE);
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == empty) {
                // closeRequested and pendingCallback start as false and null. They are shared by
                // the close effect, the step, key, back and reset handlers, and the body.
                rememberedClose = AnimateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedClose);
            }
            MutableState closeRequested = (MutableState) rememberedClose;
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                rememberedCallback = AnimateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedCallback);
            }
            MutableState pendingCallback = (MutableState) rememberedCallback;
            Boolean closeRequestedValue = (Boolean) closeRequested.getValue();
            // The close effect captures currentPos, closeRequested and pendingCallback. It is
            // keyed on the closeRequested value read just above, so flipping that flag launches it
            // with a new key.
            boolean closeChanged = composer.changed(animateSheet) | composer.changedInstance(sheetProgress);
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new SheetVisibilityEffect(animateSheet, sheetProgress, currentPos, closeRequested,
                        pendingCallback, null);
                composer.updateRememberedValue(closeEffect);
            }
            Effects.launchedEffect((SuspendBlock) closeEffect, composer, closeRequestedValue);
            // Quality candidates are qualityOptions when it has entries, otherwise sourceType
            // itself.
            Iterable qualitySource = qualityOptions.isEmpty() ? sourceTypes : qualityOptions;
            List qualities;
            // With playlistVisible false, the list is always empty. Otherwise a candidate is kept
            // when sourceType is empty or contains it. Example: qualityOptions [a, b, c] with
            // sourceType [b] keeps only b, and empty qualityOptions with sourceType [a, b] keeps
            // both.
            if (playlistVisible) {
                ArrayList filtered = new ArrayList<>();
                qualities = filtered;
                for (Object option : qualitySource) {
                    String quality = (String) option;
                    if (sourceType.isEmpty() || sourceType.contains(quality)) {
                        filtered.add(option);
                    }
                }
            } else {
                qualities = EmptyItems.INSTANCE;
            }
            String currentQualityKey;
            // A blank selectedQuality falls back to the first quality, or to an empty string when
            // there are none.
            if (Strings.isBlank(selectedQuality)) {
                currentQualityKey = (String) CollectionUtils.firstOrNull(qualities);
                if (currentQualityKey == null) {
                    currentQualityKey = "";
                }
            } else {
                currentQualityKey = selectedQuality;
            }
            // Linear search for currentQualityKey. qualityIndex ends at its position, or at -1
            // when the key is absent, which includes an empty list.
            Iterator qualityIterator = qualities.iterator();
            int qualityIndex = 0;
            while (true) {
                if (!qualityIterator.hasNext()) {
                    qualityIndex = -1;
                    break;
                }
                if (Equality.areEqual((String) qualityIterator.next(), currentQualityKey)) {
                    break;
                }
                qualityIndex++;
            }
            int hasNextQuality;
            // Stepping up is allowed when the key sits before the last entry, and an absent key
            // opens both directions as long as the list is not empty. Example: [a, b, c] with key
            // c gives index 2, so up is off and down is on; key x gives -1, so both are on.
            if (qualityIndex < 0 ? !qualities.isEmpty() : qualityIndex < kotlin.collections.CollectionsKt.getLastIndex(qualities)) {
                hasNextQuality = 1;
            } else {
                hasNextQuality = 0;
            }
            int hasPrevQuality;
            if (qualityIndex < 0 ? !qualities.isEmpty() : qualityIndex > 0) {
                hasPrevQuality = 1;
            } else {
                hasPrevQuality = 0;
            }
            // A non-blank viewportHeight means a quality switch is in progress. It then supplies
            // the hint, shows the switching value and disables both step directions.
            boolean notSwitching = Strings.isBlank(viewportHeight);
            String qualityHint;
            // Hint order when not switching: playlistVisible false gives the local-file text, an
            // empty list gives the no-quality text, one entry gives the single-level text, and two
            // or more give an empty hint.
            if (!notSwitching) {
                qualityHint = StreamQualityUtils.getQualityLabel(viewportHeight);
            } else if (!playlistVisible) {
                qualityHint = "本地文件";
            } else if (qualities.isEmpty()) {
                qualityHint = "本音源未提供音质";
            } else {
                qualityHint = qualities.size() < 2 ? "仅此一档" : "";
            }
            // Shows the switching text while switching, a dash for a blank key, and otherwise the
            // label for the key.
            String qualityValue = !notSwitching ? "切换中…"
                    : Strings.isBlank(currentQualityKey) ? "—" : StreamQualityUtils.getQualityLabel(currentQualityKey);
            ItemList mainItems = CollectionFactory.newListBuilder();
            // qualityLocked is true only when no switch is in progress and neither direction is
            // open, as with a single quality or an empty list.
            boolean qualityLocked = notSwitching && hasNextQuality == 0 && hasPrevQuality == 0;
            boolean canRaiseQuality = hasNextQuality != 0 && notSwitching;
            boolean canLowerQuality = hasPrevQuality != 0 && notSwitching;
            ItemKind stepKind = ItemKind.Step;
            mainItems.add(new NamedItem("quality", "音源档位", qualityValue, qualityLocked, stepKind, false, "fader",
                    canRaiseQuality, canLowerQuality, qualityHint, 0, 32));
            ItemKind openKind = ItemKind.Open;
            // Optional main rows: songActions needs both a track and onSourceChange, artist and
            // album follow the text and darkTheme flags, sources needs onPlayPause and mv needs
            // isPlaying to be non-null. The lyric, mode and radio rows are always added.
            if (track != null && onSourceChange != null) {
                mainItems.add(new NamedItem("songActions", "添加到歌单 / 更多", "", false, openKind, false,
                        "plus", false, false, null, 1, 928));
            }
            if (text) {
                mainItems.add(new NamedItem("artist", "查看歌手", "", false, openKind, false, "artist", false, false,
                        null, 1, 928));
            }
            if (darkTheme) {
                mainItems.add(new NamedItem("album", "查看专辑", "", false, openKind, false, "album", false, false, null,
                        1, 928));
            }
            if (onPlayPause != null) {
                mainItems.add(new NamedItem("sources", "其他音源", "", false, openKind, false, "layers", false, false,
                        null, 1, 928));
            }
            if (isPlaying != null) {
                mainItems.add(new NamedItem("mv", "观看 MV", "", false, openKind, false, "mv", false, false, null, 1, 928));
            }
            // The lyric row shows dynamicColors, the same value the font row looks up in
            // sizeLabels.
            mainItems.add(new NamedItem("lyric", "歌词", dynamicColors, false, openKind, false, "lyric", false, false, null, 2, 928));
            String modeLabel = viewportWidth.label;
            int ordinal = viewportWidth.ordinal();
            String modeIcon;
            // Maps the play mode by ordinal to an icon key: 0 list, 1 repeat, 2 repeatOne, 3
            // shuffle. Any other ordinal throws UnknownStateException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new UnknownStateException();
                        }
                        modeIcon = "shuffle";
                    } else {
                        modeIcon = "repeatOne";
                    }
                } else {
                    modeIcon = "repeat";
                }
            } else {
                modeIcon = "list";
            }
            mainItems.add(new NamedItem("mode", "播放模式", modeLabel, false, stepKind, false, modeIcon, false, false, null, 2, 928));
            // The radio row shows a status value only while useDarkIcons is set. It passes
            // useDarkIcons in the position where the quality row passes qualityLocked, and takes
            // its toggle state from thinHeight.
            String radioValue = useDarkIcons ? "准备中" : "";
            ItemKind toggleKind = ItemKind.Toggle;
            mainItems.add(new NamedItem("radio", "极光电台", radioValue, useDarkIcons, toggleKind, thinHeight, "radio",
                    false, false, null, 2, 896));
            ItemList mainList = CollectionFactory.build(mainItems);
            // Rebuilds the focus effect when the main list instance changed or when dismiss was
            // flagged as changed in its slot of dirty4. The effect is keyed on dismiss.
            boolean focusItemChanged = composer.changedInstance(mainList) | (dirty4 & 0x380000) == 1048576;
            Object focusEffect = composer.rememberedValue();
            if (focusItemChanged || focusEffect == empty) {
                focusEffect = new FocusItemEffect(mainList, dismiss, selectedIndex, null, 10);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect((SuspendBlock) focusEffect, composer, dismiss);
            ItemList lyricItems = CollectionFactory.newListBuilder();
            List fontSizes = DisplayComponents.sizeLabels;
            // Position of the current size label, raised to 0 when indexOf returns -1. Example:
            // the third label gives 2, so shrinking and growing are both enabled; the fourth gives
            // 3, the last index, so only shrinking is.
            int fontIndex = Ranges.coerceAtLeast(fontSizes.indexOf(dynamicColors), 0);
            boolean canShrinkFont = fontIndex > 0;
            boolean canGrowFont = fontIndex < kotlin.collections.CollectionsKt.getLastIndex(fontSizes);
            // The grow and shrink flags are passed in the same order as in the quality row: up
            // before down.
            lyricItems.add(new NamedItem("font", "字号", dynamicColors, false, stepKind, false, "fontSize", canGrowFont,
                    canShrinkFont, null, 0, 1568));
            lyricItems.add(new NamedItem("heading", "隐藏片头信息", "", false, toggleKind, wide, "eyeOff", false,
                    false, null, 0, 1920));
            lyricItems.add(new NamedItem("sub", "翻译与注音", "", false, toggleKind, name, "layers", false, false, null,
                    0, 1920));
            String sourceValue;
            // The source value prefers artistText, then the display name for titleText, then the
            // automatic text when both are blank.
            if (Strings.isBlank(artistText)) {
                if (Strings.isBlank(titleText)) {
                    sourceValue = "自动";
                } else {
                    sourceValue = LyricsSearch.sourceLabel(titleText);
                }
            } else {
                sourceValue = artistText;
            }
            String lyricStatus;
            // Maps the lyric state to a status text. Any state other than the four handled ones
            // throws UnknownStateException.
            if (Equality.areEqual(providerCount, LyricsLoading.INSTANCE)) {
                lyricStatus = "加载中…";
            } else if (Equality.areEqual(providerCount, LyricsLoaded.INSTANCE)) {
                lyricStatus = "已加载";
            } else if (Equality.areEqual(providerCount, LyricsFailed.INSTANCE)) {
                lyricStatus = "加载失败";
            } else {
                if (!(providerCount instanceof LyricsUnavailable)) {
                    throw new UnknownStateException();
                }
                lyricStatus = "暂无歌词";
            }
            // The source row appears only when at least one of the three provider flags is on; the
            // same flags build the provider list below.
            if (durationMs || showTranslations || showConflationId) {
                lyricItems.add(new NamedItem("source", "歌词来源", sourceValue, false, openKind, false, "list", false, false,
                        lyricStatus, 0, 1440));
            }
            if (y) {
                // Shows the offset in milliseconds as signed seconds with one decimal. Example:
                // 1500 gives +1.5s and -200 gives -0.2s, while 0 is special-cased without a sign.
                // Up stays enabled below 5000 ms and down above -5000 ms.
                String offsetLabel = contentCount == 0L ? "0.0s"
                        : String.format("%+.1fs", Arrays.copyOf(new Object[]{Float.valueOf(contentCount / 1000.0F)}, 1));
                lyricItems.add(new NamedItem("calibrate", "时间校准", offsetLabel, false, stepKind, false, "history",
                        contentCount < 5000L, contentCount > -5000L, null, 0, 1568));
            }
            ItemList visibleItems = CollectionFactory.build(lyricItems);
            // Key and label pairs, added in a fixed order and only for enabled flags. Their order
            // settles score ties below.
            ItemList providerItems = CollectionFactory.newListBuilder();
            if (durationMs) {
                providerItems.add(Pairs.of("lrclib", "LRCLIB"));
            }
            if (showTranslations) {
                providerItems.add(Pairs.of("kugou", "酷狗音乐"));
            }
            if (showConflationId) {
                providerItems.add(Pairs.of("netease", "网易云音乐"));
            }
            ItemList providers = CollectionFactory.build(providerItems);
            // best ready provider by score; none while any source is still loading
            String bestProvider;
            // Example: p1 READY with score 40, p2 READY with score 70 and p3 FAILED give p2. Any
            // LOADING value, or an empty map, gives null. Only keys from the provider list count,
            // so the plugin entry is never chosen here.
            findBest: {
                if (!showTitle.isEmpty()) {
                    Iterable states = showTitle.values();
                    checkLoading: {
                        // Scans every state. Finding one LOADING jumps straight to a null result;
                        // otherwise the loop ends and scoring continues.
                        if (!(states instanceof Collection) || !((Collection) states).isEmpty()) {
                            Iterator stateIterator = states.iterator();
                            do {
                                if (!stateIterator.hasNext()) {
                                    break checkLoading;
                                }
                            } while (((SourceState) stateIterator.next()).status != SourceStatus.LOADING);
                            bestProvider = null;
                            break findBest;
                        }
                    }
                    int keyCapacity = CollectionSizes.sizeOrDefault(providers, 10);
                    ArrayList providerKeys = new ArrayList<>(keyCapacity);
                    Iterator providerKeyIterator = providers.iterator();
                    while (providerKeyIterator.hasNext()) {
                        providerKeys.add((String) ((Pair) providerKeyIterator.next()).getFirst());
                    }
                    // Keeps the provider keys whose state is READY, in provider order. Keys
                    // missing from the map are skipped.
                    ArrayList readyKeys = new ArrayList<>();
                    int keyCount = providerKeys.size();
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        Object key = providerKeys.get(keyIndex);
                        keyIndex++;
                        SourceState state = (SourceState) showTitle.get((String) key);
                        if ((state != null ? state.status : null) == SourceStatus.READY) {
                            readyKeys.add(key);
                        }
                    }
                    Iterator readyIterator = readyKeys.iterator();
                    Object best;
                    if (!readyIterator.hasNext()) {
                        best = null;
                    } else {
                        best = readyIterator.next();
                        if (readyIterator.hasNext()) {
                            SourceState bestState = (SourceState) showTitle.get((String) best);
                            SourceScore bestResult;
                            int bestScore;
                            // A READY state without a result scores Integer.MIN_VALUE, so it wins
                            // only when no other ready key has a result.
                            if (bestState != null && (bestResult = bestState.result) != null) {
                                bestScore = bestResult.score;
                            } else {
                                bestScore = Integer.MIN_VALUE;
                            }
                            do {
                                Object candidate = readyIterator.next();
                                SourceState candidateState = (SourceState) showTitle.get((String) candidate);
                                SourceScore candidateResult;
                                int candidateScore;
                                if (candidateState != null && (candidateResult = candidateState.result) != null) {
                                    candidateScore = candidateResult.score;
                                } else {
                                    candidateScore = Integer.MIN_VALUE;
                                }
                                // The strict comparison keeps the earlier key when scores are
                                // equal.
                                if (bestScore < candidateScore) {
                                    best = candidate;
                                    bestScore = candidateScore;
                                }
                            } while (readyIterator.hasNext());
                        }
                    }
                    bestProvider = (String) best;
                } else {
                    bestProvider = null;
                }
            }
            // The preferred source is titleText when it is set, otherwise highlightLine.
            String preferredProvider;
            if (Strings.isBlank(titleText)) {
                preferredProvider = highlightLine;
            } else {
                preferredProvider = titleText;
            }
            ItemList sourceItems = CollectionFactory.newListBuilder();
            // The restore row is offered only when titleText holds an explicit source choice.
            if (!Strings.isBlank(titleText)) {
                ItemKind selectKind = ItemKind.Select;
                sourceItems.add(new NamedItem("restore", "恢复自动选择", "", false, selectKind, false, "lyric",
                        false, false, "插件优先", 0, 1440));
            }
            // The plugin entry is added before the providers, so it heads the source page. Each
            // call receives the preferred and best keys.
            addSourceStatusRow(showTitle, sourceItems, preferredProvider, bestProvider, "plugin", "音源插件");
            Iterator providerIterator = providers.iterator();
            while (providerIterator.hasNext()) {
                Pair provider = (Pair) providerIterator.next();
                addSourceStatusRow(showTitle, sourceItems, preferredProvider, bestProvider, (String) provider.component1(),
                        (String) provider.component2());
            }
            ItemList sourceList = CollectionFactory.build(sourceItems);
            // Page 1 shows the main list, page 2 keeps the lyric list assigned above, and any
            // other page shows the source list.
            int pageIndex = currentPage(page);
            if (pageIndex != 1) {
                if (pageIndex != 2) {
                    visibleItems = sourceList;
                }
            } else {
                visibleItems = mainList;
            }
            // Clamps the remembered selection to the visible list so a shorter page never leaves
            // it past the end. Example: index 7 on a six-row page becomes 5.
            int selected = Ranges.coerceIn(selectedIndex.getIntValue(), 0, kotlin.collections.CollectionsKt.getLastIndex(visibleItems));
            ListScrollState listState = ListStates.remember(composer);
            int handlePage = currentPage(page);
            int itemCount = visibleItems.size();
            // Keeps one focus handle per visible row. Handles are recreated when the page or row
            // count changes, so handles and rows stay aligned by index.
            boolean handlesChanged = composer.changed(handlePage) | composer.changed(itemCount);
            Object rememberedHandles = composer.rememberedValue();
            if (handlesChanged || rememberedHandles == empty) {
                int handleCount = visibleItems.size();
                ArrayList newHandles = new ArrayList<>(handleCount);
                rememberedHandles = newHandles;
                for (int index = 0; index < handleCount; index++) {
                    newHandles.add(new ItemFocusHandle());
                }
                composer.updateRememberedValue(rememberedHandles);
            }
            List handles = (List) rememberedHandles;
            Integer pageKey = currentPage(page);
            Integer selectedKey = selected;
            Integer sizeKey = visibleItems.size();
            // The scroll effect is rebuilt when the selection, list state, items or handles
            // change, and it is launched keyed on page, selection and size.
            boolean scrollChanged = composer.changed(selected) | composer.changed(listState)
                    | composer.changedInstance(visibleItems) | composer.changedInstance(handles);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                ScrollToSelectedEffect effect = new ScrollToSelectedEffect(selected, listState, visibleItems, handles, null, 1);
                composer.updateRememberedValue(effect);
                scrollEffect = effect;
            }
            Effects.launchedEffect3(pageKey, selectedKey, sizeKey, (SuspendBlock) scrollEffect, composer);
            boolean itemsChanged = composer.changedInstance(visibleItems);
            // These extracts reuse the slot flags computed at entry. Comparing a slot with its
            // changed value tests whether that argument changed without calling changed again.
            int playlistBits = dirty & 0x70000000;
            int viewportHeightBits = dirty1 & 0xe;
            boolean stepInputsChanged = itemsChanged | playlistBits == 536870912 | viewportHeightBits == 4
                    | composer.changedInstance(qualities) | composer.changed(currentQualityKey);
            int onRefreshBits = dirty3 & 0xe000;
            int onSourceChangeBits = dirty3 & 0x70000;
            int onShowSheetBits = dirty3 & 0x380000;
            int isThinHeightBits = dirty3 & 0x1c00000;
            int isOverflowBits = dirty4 & 0x70;
            int nameBits = dirty2 & 0xe;
            int onBackBits = dirty3 & 0x70;
            int onCloseBits = dirty3 & 0x380;
            int onPlayPauseBits = dirty3 & 0xe000000;
            int isPlayingBits = dirty3 & 0x70000000;
            int secondaryActionBits = dirty4 & 0x1c00;
            int useDarkIconsBits = dirty1 & 0xe000;
            int radioActionBits = dirty4 & 0x70000;
            int dynamicColorsBits = dirty1 & 0x70000000;
            int banStateBits = dirty4 & 0xe;
            int onSelectBits = dirty1 & 0xe000000;
            int wideBits = dirty1 & 0x1c00000;
            // The step action is rebuilt when any argument it captures changed. Each argument is
            // checked either by its entry flag or by a fresh changed or changedInstance call for
            // derived values such as qualities, currentQualityKey and the items.
            boolean stepHandlerChanged = stepInputsChanged | onRefreshBits == 16384 | onSourceChangeBits == 131072
                    | onShowSheetBits == 1048576 | isThinHeightBits == 8388608 | onPlayPauseBits == 67108864
                    | isPlayingBits == 536870912 | secondaryActionBits == 2048 | useDarkIconsBits == 16384
                    | radioActionBits == 131072 | dynamicColorsBits == 536870912 | banStateBits == 4
                    | onSelectBits == 67108864 | wideBits == 8388608 | isOverflowBits == 32 | nameBits == 4
                    | onBackBits == 32 | onCloseBits == 256 | composer.changedInstance(showTitle);
            int onPlayFromQueueBits = dirty4 & 0x380;
            int contentCountBits = dirty2 & 0x70;
            boolean stepChanged = stepHandlerChanged | onPlayFromQueueBits == 256 | contentCountBits == 32;
            Object rememberedStep = composer.rememberedValue();
            // StepAction captures the current values plus the shared state holders.
            // rememberUpdatedState below wraps it so the body reads the newest instance through
            // one holder.
            if (stepChanged || rememberedStep == empty) {
                rememberedStep = new StepAction(visibleItems, playlistVisible, viewportHeight, qualities, currentQualityKey,
                        onRefresh, onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, secondaryAction,
                        useDarkIcons, radioAction, dynamicColors, banState, onSelect, wide, isOverflowVisible, name, onBack,
                        onClose, showTitle, onPlayFromQueue, contentCount, closeRequested, pendingCallback, secondaryIndex,
                        page, selectedIndex, tertiaryIndex);
                composer.updateRememberedValue(rememberedStep);
            }
            MutableState stepHandler = AnimateKt.rememberUpdatedState((ValueCallback) rememberedStep, composer);
            // The key handler uses the same test, extended with the slots of keyCallback and
            // thinHeight because it also captures them.
            boolean keyHandlerChanged = composer.changedInstance(visibleItems) | playlistBits == 536870912
                    | viewportHeightBits == 4 | composer.changedInstance(qualities) | composer.changed(currentQualityKey)
                    | onRefreshBits == 16384 | (dirty4 & 0xe000) == 16384 | useDarkIconsBits == 16384
                    | (dirty1 & 0x1c00) == 2048 | radioActionBits == 131072 | dynamicColorsBits == 536870912
                    | banStateBits == 4 | onSelectBits == 67108864 | isOverflowBits == 32 | onPlayFromQueueBits == 256
                    | contentCountBits == 32 | onSourceChangeBits == 131072 | onShowSheetBits == 1048576
                    | isThinHeightBits == 8388608 | onPlayPauseBits == 67108864 | isPlayingBits == 536870912
                    | secondaryActionBits == 2048 | wideBits == 8388608 | nameBits == 4 | onBackBits == 32
                    | onCloseBits == 256 | composer.changedInstance(showTitle);
            Object rememberedKeys = composer.rememberedValue();
            if (keyHandlerChanged || rememberedKeys == empty) {
                rememberedKeys = new KeyEventHandler(visibleItems, keyCallback, useDarkIcons, thinHeight, radioAction,
                        onSelect, isOverflowVisible, onPlayFromQueue, contentCount, playlistVisible, viewportHeight,
                        qualities, currentQualityKey, onRefresh, dynamicColors, banState, onSourceChange, onShowSheet,
                        isThinHeight, onPlayPause, isPlaying, secondaryAction, wide, name, onBack, onClose, showTitle,
                        closeRequested, pendingCallback, secondaryIndex, page, selectedIndex, tertiaryIndex);
                composer.updateRememberedValue(rememberedKeys);
            }
            MutableState keyHandler = AnimateKt.rememberUpdatedState((SuspendBlock) rememberedKeys, composer);
            // The back action and the reset handler capture only state holders that are created
            // once above, so each is built only on the first pass.
            Object rememberedBack = composer.rememberedValue();
            if (rememberedBack == empty) {
                rememberedBack = new BackAction(page, secondaryIndex, selectedIndex, tertiaryIndex, closeRequested,
                        pendingCallback);
                composer.updateRememberedValue(rememberedBack);
            }
            MutableState backHandler = AnimateKt.rememberUpdatedState((Action) rememberedBack, composer);
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = new StateResetHandler(closeRequested, pendingCallback, 0);
                composer.updateRememberedValue(rememberedReset);
            }
            MutableState resetHandler = AnimateKt.rememberUpdatedState((ValueCallback) rememberedReset, composer);
            // The dismiss action wraps the back handler holder and is rebuilt only if that holder
            // changes.
            boolean backChanged = composer.changed(backHandler);
            Object rememberedDismiss = composer.rememberedValue();
            if (backChanged || rememberedDismiss == empty) {
                rememberedDismiss = new StateActionInvoker(backHandler, 13);
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Shows the sheet with the dismiss action. Its content is a composable lambda built
            // from SettingsBody with every derived list, state holder and handler, so the body
            // renders from values already computed here.
            AuraUi.BottomSheet((Action) rememberedDismiss, false,
                    UiFactories.composableLambda(-1083835566,
                    new SettingsBody(sheetProgress, resetHandler, colors, performance, scope, selected, visibleItems,
                    playlistVisible, viewportHeight, qualities, currentQualityKey, onRefresh, keyCallback, useDarkIcons,
                    thinHeight, radioAction, dynamicColors, banState, onSelect, isOverflowVisible, onPlayFromQueue,
                    contentCount, onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, secondaryAction,
                    wide, name, onBack, onClose, showTitle, closeRequested, page, secondaryIndex, selectedIndex,
                    tertiaryIndex, pendingCallback, toggleOffState, focusMode, track, focusedLine, itemHeightPx,
                    sourceLabel, currentProgress, musicSource, currentTime, currentQuality, backHandler, listState,
                    toggleState, handles, stepHandler, keyHandler), composer), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this call cannot be restarted; otherwise a restarter
        // is registered.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter stores every argument and the original changed flags, so the function
            // can be called again on its own with the same inputs.
            restartScope.updateScope(new SettingsContentRestarter(track, focusedLine, currentTime, currentQuality,
                    currentProgress, selectedQuality, musicSource, qualityOptions, sourceType, playlistVisible,
                    viewportHeight, sourceLabel, viewportWidth, thinHeight, useDarkIcons, text, darkTheme, wide, onSelect,
                    dynamicColors, name, contentCount, y, titleText, artistText, highlightLine, durationMs,
                    showTranslations, showConflationId, providerCount, showTitle, onBack, onClose, currentPos, onRefresh,
                    onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, banState, isOverflowVisible,
                    onPlayFromQueue, secondaryAction, keyCallback, radioAction, dismiss, changed));
        }
    }

    public static final List OptionList = LyricSizeOptions;
    public static final PolicyFlag StartupStatusStyle = new PolicyFlag(16);

    public static final String formatDuration(final long millis) {
        // Integer division truncates, so 125999 ms gives 125 s, which is 2 min 5 s and formats as
        // "02:05"; negative input gives negative fields.
        final long totalSeconds = millis / 1000L;
        final long minutes = totalSeconds / 60L;
        final long seconds = totalSeconds % 60L;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[] { minutes, seconds }, 2));
    }

    /**
     * selected must be a valid index into items. Every case returns from inside the switch except
     * the four provider names, which fall through to the code after it.
     */
    public static final void applyChange(final int selected, final long offsetMillis, final Action onSongActions, final Action onArtist, final Action onAlbum, final Action onSources, final Action onMv, final Action onMode, final Action onRadio, final Action onSourceAction, final ValueCallback onQualityChange, final ValueCallback onFontSizeChange, final ValueCallback onHeadingChange, final ValueCallback onSubChange, final ValueCallback onProviderChange, final ValueCallback onCalibrationChange, final MutableTrackList items, final MutableState firstState, final MutableState secondState, final AttemptCounter lyricIndex, final AttemptCounter page, final AttemptCounter scrollPosition, final AttemptCounter sourceIndex, final String currentSource, final String currentQuality, final String currentFontSize, final List qualities, final Map providerStates, final boolean qualityEnabled, final boolean radioDisabled, final boolean headingShown, final boolean subShown) {
        final NamedItem item = (NamedItem)items.get(selected);
        // A disabled entry is ignored before its name is even read.
        if (item.disabled) {
            return;
        }
        final String name = item.name;
        switch (name) {
            case "sources":
                setIfUnset(firstState, secondState, onSources);
                return;
            case "artist":
                setIfUnset(firstState, secondState, onArtist);
                return;
            case "calibrate":
                // Each press moves the offset 100 ms later, passed through RangeUtils.clamp with
                // bounds -5000 and 5000, so at 5000 the value stays at 5000.
                onCalibrationChange.invoke(RangeUtils.clamp(offsetMillis + 100L, -5000L, 5000L));
                return;
            // These names break out of the switch instead of returning, so they reach the provider
            // check below.
            case "lrclib":
            case "plugin":
            case "kugou":
            case "netease":
                break;
            case "source":
                // Remembers which entry was picked, then page 3 is shown from the top.
                sourceIndex.setValue(selected);
                onSourceAction.invoke();
                page.setValue(3);
                scrollPosition.setValue(0);
                return;
            case "mv":
                setIfUnset(firstState, secondState, onMv);
                return;
            case "sub":
                onSubChange.invoke(!subShown);
                return;
            case "font": {
                final List options = sizeLabels;
                // Worked example: "大" is at index 2, so the next label is index 3, "特大"; from
                // "特大", (3 + 1) % 4 wraps to index 0.
                final int index = options.indexOf(currentFontSize);
                // Advance to the next size option, wrapping around; an unknown size counts as the first one
                onFontSizeChange.invoke(options.get(((index >= 0 ? index : 0) + 1) % options.size()));
                return;
            }
            case "mode":
                onMode.invoke();
                return;
            case "album":
                setIfUnset(firstState, secondState, onAlbum);
                return;
            case "lyric":
                // Same pattern as "source" but with its own counter and page 2.
                lyricIndex.setValue(selected);
                page.setValue(2);
                scrollPosition.setValue(0);
                return;
            case "radio":
                if (radioDisabled) {
                    return;
                }
                onRadio.invoke();
                return;
            case "quality": {
                // Cycling needs at least two qualities and no switch in progress (currentSource
                // names the quality a switch goes to); otherwise nothing happens.
                if (!qualityEnabled || !Strings.isBlank((CharSequence)currentSource) || qualities.size() <= 1) {
                    return;
                }
                final Iterator iterator = qualities.iterator();
                int n = 0;
                // Linear search that leaves n at the position of currentQuality, or sets it to -1
                // when the end is reached without a match.
                while (true) {
                    if (!iterator.hasNext()) {
                        n = -1;
                        break;
                    }
                    if (Objects2.areEqual((String)iterator.next(), currentQuality)) {
                        break;
                    }
                    ++n;
                }
                String next;
                if (n < 0) {
                    // Current quality is not listed: take the first one that differs from it
                    final Iterator iterator2 = qualities.iterator();
                    Object found = null;
                    while (iterator2.hasNext()) {
                        final Object candidate = iterator2.next();
                        if (!Objects2.areEqual((String)candidate, currentQuality)) {
                            found = candidate;
                            break;
                        }
                    }
                    // found stays null when every entry equals currentQuality, and the null check
                    // below then skips the callback.
                    next = (String)found;
                }
                else {
                    // Worked example: with qualities [a, b, c] and current c, n is 2, so (2 + 1) %
                    // 3 selects a.
                    next = (String)qualities.get((n + 1) % qualities.size());
                }
                // No callback fires when the chosen quality is the same as the current one.
                if (next != null && !next.equals(currentQuality)) {
                    onQualityChange.invoke(next);
                    return;
                }
                return;
            }
            case "heading":
                onHeadingChange.invoke(!headingShown);
                return;
            case "restore":
                // Passing null to the provider callback, unlike the provider cases, which pass the
                // entry's own name.
                onProviderChange.invoke(null);
                setIfUnset(firstState, secondState, null);
                return;
            case "songActions":
                setIfUnset(firstState, secondState, onSongActions);
                return;
            default:
                return;
        }
        // Lyric providers: switch to the chosen one unless it has failed
        final SourceState source = (SourceState)providerStates.get(name);
        // A missing state entry counts as not failed; only FAILED routes to onSourceAction instead
        // of switching.
        if (((source != null) ? source.status : null) == SourceStatus.FAILED) {
            onSourceAction.invoke();
            return;
        }
        onProviderChange.invoke(name);
        setIfUnset(firstState, secondState, null);
    }

    // The reads and colour steps the player screens' pieces share (the property reads of the
    // states they are handed, and the colour mixes of their palettes).

    private static float currentDp(ReadOnlyState state) {
        return ((Dp) state.getValue()).value;
    }

    private static float currentFloat(ReadOnlyState state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static float animatedFloat(ReadOnlyState state) {
        Object value = state.getValue();
        return value instanceof Dp ? ((Dp) value).value : ((Number) value).floatValue();
    }

    private static boolean getFlagState2(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static boolean getBooleanState2(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static boolean isProgressFocused(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static boolean areControlsVisible(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static boolean isSeeking(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static boolean isDetailsVisible(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }

    private static ImmersionMode displayMode(ReadOnlyState state) {
        return (ImmersionMode) state.getValue();
    }

    private static String focusHint(ReadOnlyState state) {
        return (String) state.getValue();
    }

    private static String selectedSection(ReadOnlyState state) {
        return (String) state.getValue();
    }

    private static int currentPage(AttemptCounter page) {
        return page.getIntValue();
    }

    private static InputMethodState readIconState(MutableState state) {
        return (InputMethodState) state.getValue();
    }

    private static void writeIconState(MutableState state, InputMethodState value) {
        state.setValue(value);
    }

    /** color moved toward black by fraction. */
    private static long darken(float fraction, long color) {
        return ColorPacking.lerpColor(color, Color2.BLACK, fraction);
    }

    /** color moved toward white by fraction. */
    private static long lighten(float fraction, long color) {
        return ColorPacking.lerpColor(color, Color2.WHITE, fraction);
    }

    // Composables and helpers of the immersive panel that its pieces call and no file held: the
    // section header under the title, the current lyric line, the lyric list and the darkening of
    // cover colours behind text.

    /** A cover colour darkened until white text stays readable on it (luminance at most 0.18). */
    static long darkenForText(long color) {
        float luminance = ColorPacking.luminance(color);
        if (luminance <= 0.18F) {
            return color;
        }
        return darken(Math.min(0.7F, 1.0F - 0.18F / luminance), color);
    }

    /** The line under the title: the album and the song's source, in muted 12 sp text. */
    static void SectionHeader(MusicSource musicSource, String albumName, Composer composer, int changed) {
        composer.startReplaceGroup(-1740617411);
        PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
        StringBuilder text = new StringBuilder();
        if (!StringUtils.isBlank(albumName)) {
            text.append(albumName);
        }
        if (musicSource != null) {
            if (text.length() > 0) {
                text.append(" \u00b7 ");
            }
            text.append(musicSource.displayName);
        }
        TextComposable.text(text.toString(), null, palette.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120818);
        composer.endReplaceGroup();
    }

    /**
     * The current lyric line in full colour at its size (its words' timing drives a sweep the
     * stand-in doesn't draw).
     */
    static void DrawGalleryItem(LyricLine item, ReadOnlyState position, long fontSize, long lineHeight, int textAlign, Composer composer, int changed) {
        composer.startReplaceGroup(-1264510790);
        PrismColors palette = (PrismColors) composer.consume(AuraUi.paletteLocal);
        TextComposable.text(item.text, BoxLayout.fillMaxWidth(Modifier.INSTANCE, 1.0F), palette.foreground, fontSize, TextWeight.EMPHASIS, null, 0L, new CapacityLimit(textAlign), lineHeight, 2, false, 3, 0, null, null, composer, 0, 3120, 119248);
        composer.endReplaceGroup();
    }

    /** A pause between two lines longer than this shows as a gap in the lyric timeline. */
    static final long LYRIC_GAP_MS = 5000L;

    /**
     * The immersive panel's lyric list: one row a line, the line sung at the position (plus
     * offsetMs) current. The current entry is the line's; once the position has passed the line's
     * end by a pause of LYRIC_GAP_MS or more before the next line, the entry now is that gap, and
     * no line is current. anchor (where the current line sits) and reversed only place rows,
     * which the stand-in doesn't lay out.
     */
    static void lyricsList(List lines, int offsetMs, LyricsState state, ReadOnlyState position, int fontSize, int lineHeight, int translationSize,
            boolean showTranslation, Modifier modifier, boolean centered, float anchor, boolean reversed, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1386221734);
        Object value = position.getValue();
        long now = (value instanceof Number ? ((Number) value).longValue() : 0L) + offsetMs;
        int current = -1;
        for (int index = 0; index < lines.size(); index++) {
            if (((LyricLine) lines.get(index)).time <= now) {
                current = index;
            }
        }
        TimeMarker currentEntry = null;
        TimeMarker entryNow = null;
        if (current >= 0) {
            LyricLine line = (LyricLine) lines.get(current);
            currentEntry = new LineEntry(current, line.time);
            entryNow = currentEntry;
            Long end = line.endTime;
            long next = current + 1 < lines.size() ? ((LyricLine) lines.get(current + 1)).time : Long.MAX_VALUE;
            if (end != null && now >= end && next - end >= LYRIC_GAP_MS) {
                entryNow = new TimeGap(end, next == Long.MAX_VALUE ? end : next);
            }
        }
        final int currentIndex = current;
        final TimeMarker lineEntry = currentEntry;
        final TimeMarker nowEntry = entryNow;
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, () -> {
            for (int index = 0; index < lines.size(); index++) {
                composer.startMovableGroup(-1386221733, index);
                LyricRow((LyricLine) lines.get(index), index, currentIndex, position, fontSize, lineHeight, translationSize, showTranslation, centered, lineEntry, nowEntry, composer, 0);
                composer.endMovableGroup();
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * A sweep of colour for a cached glow: a radial brush from color at alpha to transparent,
     * centred at (cx, cy) and reaching radius, all as fractions of the scope's width and height.
     */
    static RadialBrush createSweepBrush(CacheScope scope, long color, float alpha, float cx, float cy, float radius) {
        long size = scope.params.size();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        long center = (long) Float.floatToRawIntBits(width * cx) << 32 | (long) Float.floatToRawIntBits(height * cy) & 0xFFFFFFFFL;
        List stops = CollectionFactory.asListOrEmpty(new Color2[]{new Color2(Color2.copyWithAlpha(alpha, color)), new Color2(Color2.TRANSPARENT)});
        return new RadialBrush(stops, center, Math.max(width, height) * radius);
    }
}
