/*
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
 */
package unnamed;

import kotlin.Unit;import android.content.res.Configuration;
import kotlin.Unit;
import android.graphics.Color;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class DisplayComponents {
    /**
     * Wraps a four-element array of fixed label strings; the list order is the array order.
     */
    public static final List TEXT_SIZE_LABELS = CollectionFactory.asListOrEmpty(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});
    public static final List SIZE_OPTIONS;
    public static final TextStyleSpec TITLE_STYLE;
    public static final TextStyleSpec HIGHLIGHT_STYLE;

    /**
     * Unwraps the Dp held by an animated state into its raw float; a state holding any other type
     * throws ClassCastException.
     */
    public static final float readDp(AnimState state) {
        return ((Dp) state.getValue()).value;
    }

    /**
     * Reads any numeric animated value as a float, so Integer and Float states both work.
     */
    public static final float readFloat(AnimState state) {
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
    public static final void GalleryItem(GalleryEntry entry, AnimState progress, long primaryColor, long secondaryColor,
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
            if (progressChanged != 0 || cached == ComposerDefaults.Empty) {
                cached = new StateValueLambda(progress, 7);
                composer.updateRememberedValue(cached);
            }
            Action4 provider = (Action4) cached;
            Modifier2 modifier = ModifierUtils.fillWidth(ModifierCompanion.INSTANCE, 1.0F);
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

    public static final void GalleryPage(Song track, List list, int index, AnimState animState, long durationMs,
            boolean isTransitioning, GalleryConfig config, int selectedIndex, boolean showHeader,
            boolean isCurrentPage, Callback3 clipShape, Action4 onAction, Action4 onTap, String label, String remark,
            boolean showLabel, ValueCallback valueCallback, DurationUnit shiftDp, boolean isActive, Action4 onExit,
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
            ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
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
            Modifier2 base = ModifierCompanion.INSTANCE;
            // The three modifiers differ only in the flag value passed to GlowFrame.
            Modifier2 insetsTop = insets != null ? Effects.then(base, new GlowFrame(insets, 0xf | 0x10)) : base;
            Modifier2 insetsBottom = insets != null ? Effects.then(base, new GlowFrame(insets, 0xf | 0x20)) : base;
            Modifier2 insetsAll = insets != null ? Effects.then(base, new GlowFrame(insets, 15)) : base;
            long background = palette.background;
            long accent = palette.accent;
            long backgroundTone = palette.background;
            // A background luminance above 0.5 selects the light-theme branches for the gradient
            // colors and the root background.
            boolean lightTheme = ColorPacking.luminance(background) > 0.5F;
            // Moves the isActive slot (bits 25 to 27 of dirtyExtra) and the isCurrentPage slot
            // (bits 28 to 30 of dirty) down into the first two slots of rememberOledShift's own
            // mask.
            DurationUnit shift = rememberOledShift(isActive, isCurrentPage, composer, dirtyExtra >> 24 & 0xe | dirty >> 24 & 0x70);
            float shiftX = ((Dp) shift.primary).value;
            float shiftY = ((Dp) shift.secondary).value;
            Object cachedReveal = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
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
            AnimState dim = AnimationUtils4.animateFloat(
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
                ArrayList mapped = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(trackColors, 10));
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
            GalleryEntry entry = (GalleryEntry) CollectionUtils.getOrNull(index, list);
            if (entry != null) {
                entryText = entry.text;
            }
            String trimmedText = StringUtils.trim(entryText != null ? entryText : fallback).toString();
            // Light theme fills with the palette background and other themes with a fixed packed
            // color; the result is then clipped by clipShape.
            Modifier2 rootModifier = ObjectUtils.decorate(Layout2.withShape(AnimationSpecs.background(ModifierUtils.fillSize(1.0F),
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
                    new GalleryPlayerContent(lightTheme, gradientColors, showHeader, isCurrentPage, shiftX, shiftY, reveal,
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
    public static final void AmbienceBackground(Song track, float primaryScale, float secondaryScale, Modifier2 modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1438642647);
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2) | (composer.changedFloat(primaryScale) ? 32 : 16)
                | (composer.changedFloat(secondaryScale) ? 256 : 128);
        // 0x493 keeps bit 0 and the low bit of the three compared slots; 1170 (0x492) means none
        // of them changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.LocalAnimationsEnabled);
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
            EmptyMarker empty = ComposerDefaults.Empty;
            if (cachedLastColors == empty) {
                // Holds the last source name (primary) and its colors (secondary), starting with
                // an empty name and an empty list.
                cachedLastColors = ComposeHelper.mutableStateOf(new DurationUnit("", colors));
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
                ArrayList mapped = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(trackColors, 10));
                colors = mapped;
                Iterator iterator = trackColors.iterator();
                while (iterator.hasNext()) {
                    long color = ColorPacking.intToColorBits(((Number) iterator.next()).intValue());
                    mapped.add(new Color2(color));
                }
            } else {
                // Reuse the last colors only while they belong to the same source
                Object stored = ((DurationUnit) lastColors.getValue()).secondary;
                List storedList = (List) stored;
                List matching = (List) (!ObjectUtils.areEqual(((DurationUnit) lastColors.getValue()).primary, sourceName) ? null : stored);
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
                layerColors = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(source, 10));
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
                layerColors = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(source, 10));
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
            AnimState core = ColorAnimations.animateColor(coreColor, AnimationSpecs.tween(animationsEnabled ? 1600 : 0, 6, null),
                    "ambience core", composer);
            AnimState layer0 = ColorAnimations.animateColor(((Color2) (layerColors.size() > 0 ? layerColors.get(0) : new Color2(accent))).packedValue,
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
            AnimState layer1 = ColorAnimations.animateColor(layer1Color, AnimationSpecs.tween(animationsEnabled ? 1600 : 0, 6, null),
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
            AnimState layer2 = ColorAnimations.animateColor(layer2Color, AnimationSpecs.tween(!animationsEnabled ? 0 : fadeMs, 6, null),
                    "ambience a2", composer);
            Modifier2 layerModifier = ContentTextStyle2.graphicsLayer(modifier, 0.0F, null, 1048575);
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
    public static final RadialGlow glowGradient(DrawScopeData scope, long color, float alpha, float centerX, float centerY,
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
        return new RadialGlow(colors, center, glowRadius);
    }

    public static final Modifier2 gestureModifier(Callback3 callback, MutableState gestureState, MutableState activeState,
            MutableState progressState, MutableState targetState, boolean enabled, boolean horizontal, boolean reversed,
            boolean locked) {
        // All arguments are captured in the factory, so the state objects stay shared with the
        // caller; composed builds the actual modifier later, at each place it is used.
        GestureModifierFactory factory = new GestureModifierFactory(callback, gestureState, activeState, progressState,
                targetState, enabled, horizontal, reversed, locked);
        return ComposedModifiers.composed(ModifierCompanion.INSTANCE, factory);
    }

    public static final void DurationText(AnimState position, long durationMs, boolean isPlaying, Composer composer,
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
            ColorPalette palette = (ColorPalette) composer.consume(AuraUi.LocalPalette);
            // A slot value of exactly 4, 32 or 256 marks that parameter as changed, which forces a
            // new derived state.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : none);
            Object cached = composer.rememberedValue();
            if (inputsChanged != 0 || cached == ComposerDefaults.Empty) {
                SnapshotPolicy policy = SnapshotPolicy.STRUCTURAL;
                // The derived state is rebuilt when position, duration or isPlaying changes. The
                // structural policy makes readers see an update only when the derived value
                // actually changes.
                cached = ComposeHelper.derivedStateOf(new DurationTextState(isPlaying, position, durationMs), policy);
                composer.updateRememberedValue(cached);
            }
            // The derived value is multiplied by 1000 before formatDuration, so it is treated as
            // whole seconds; the text is drawn at 11 sp in the palette's subtle text color.
            AutofillOrchestratorKt.text(formatDuration(((Number) ((AnimState) cached).getValue()).longValue() * 1000L), null,
                    palette.subtleText, DimensionUnit.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new CalendarUtil(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1572864, 65522);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DurationTextUpdater(position, durationMs, isPlaying, changed);
        }
    }
}
