/*
 * Part of the UI toolkit stand-in (see Composer and DisplayKits): the Kotlin-library and toolkit
 * helpers the player screens (DisplayComponents) call under their own names — text checks, ranges,
 * lists, colours, text, states and animations, composition locals of the theme. Each is a plain
 * delegation to the stand-in's (or the Kotlin library's) own function; an animation lands on its
 * target at once, as FloatAnimations' do.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Groups small helpers under several class names, many of which repeat the same body. The helpers
 * cover blank-text checks, clamping of ints, longs, floats and Dp, safe list lookup and copying,
 * colour alpha and blending, text forwarding, remembered and derived states, and animations built
 * on DisplayKit.follow. Most methods only forward to kotlin.ranges.RangesKt, java.util
 * collections, Color2, ColorPacking, AnimateKt, ComposeHelper or DisplayKit. Apart from constant
 * singletons and markers held in static final fields, the classes keep no state of their own.
 */
final class Strings {
    private Strings() {
    }

    static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }
}

final class TextChecks {
    private TextChecks() {
    }

    static boolean isBlank(CharSequence text) {
        return Strings.isBlank(text);
    }

    /** Whether the text has a character other than white space. */
    static boolean hasContent(CharSequence text) {
        return text != null && !Strings.isBlank(text);
    }
}

final class Ranges {
    private Ranges() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable atLeast(Comparable value, Comparable minimum) {
        return value.compareTo(minimum) < 0 ? minimum : value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable atMost(Comparable value, Comparable maximum) {
        return value.compareTo(maximum) > 0 ? maximum : value;
    }

    static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }

    static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}

final class RangeHelpers {
    private RangeHelpers() {
    }

    static long clampLong(long value, long minimum, long maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    static int clampInt(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}

final class RangeUtils {
    private RangeUtils() {
    }

    static long clamp(long value, long minimum, long maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    static int coerceIndex(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    static Dp coerceAtLeast(Dp value, Dp minimum) {
        return value.value < minimum.value ? minimum : value;
    }
}

final class MathUtils {
    private MathUtils() {
    }

    static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}

final class ListHelpers {
    private ListHelpers() {
    }

    static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}

final class Lists {
    private Lists() {
    }

    static Object getOrNull(int index, List list) {
        return ListHelpers.getOrNull(index, list);
    }

    static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}

final class CollectionsHelper {
    private CollectionsHelper() {
    }

    static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}

final class ListFactory {
    private ListFactory() {
    }

    static List asListOrEmpty(Object[] items) {
        return items.length == 0 ? java.util.Collections.emptyList() : Arrays.asList(items);
    }

    /** A one-element list (Kotlin's listOf). */
    static List listOf(Object item) {
        return java.util.Collections.singletonList(item);
    }

    /** A list's valid indices, 0 until its size (Kotlin's indices). */
    static IndexRange indices(List list) {
        return new IndexRange(list.size());
    }
}

/** The range 0 until end, as Kotlin's IntRange iterates it. */
final class IndexRange implements Iterable<Integer> {
    private final int end;

    IndexRange(int end) {
        this.end = end;
    }

    @Override
    public java.util.Iterator<Integer> iterator() {
        return java.util.stream.IntStream.range(0, end).iterator();
    }
}

/** Kotlin's collection functions under the names ItemOrder calls: copies, concatenation, sorting. */
final class ListTransforms {
    private ListTransforms() {
    }

    static List toMutableList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }

    static List toList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }

    static java.util.ArrayList plus(java.util.Collection first, java.util.Collection second) {
        java.util.ArrayList result = new java.util.ArrayList(first);
        result.addAll(second);
        return result;
    }

    static List sortedList(java.util.Collection items) {
        java.util.ArrayList result = new java.util.ArrayList(items);
        java.util.Collections.sort(result);
        return result;
    }
}

/** Kotlin's addAll on a mutable collection. */
final class CollectionAppend {
    private CollectionAppend() {
    }

    static boolean addAll(java.util.Collection target, java.util.Collection items) {
        return target.addAll(items);
    }
}

final class MusicServiceUtils {
    private MusicServiceUtils() {
    }

    static List asListOrEmpty(Object[] items) {
        return ListFactory.asListOrEmpty(items);
    }
}

final class Iterables {
    private Iterables() {
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : fallback;
    }
}

final class CollectionSizes {
    private CollectionSizes() {
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return Iterables.sizeOrDefault(items, fallback);
    }
}

/** The empty list (kotlin's EmptyList): no items. */
final class EmptyItems extends java.util.AbstractList {
    private EmptyItems() {
    }

    static final EmptyItems INSTANCE = new EmptyItems();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

final class Equality {
    private Equality() {
    }

    static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}

final class Pairs {
    private Pairs() {
    }

    static InputMethodState pairOf(Object first, Object second) {
        return new InputMethodState(first, second);
    }

    static kotlin.Pair of(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }
}

/** Colours (packed Color2 longs). */
final class ArgbColor {
    private ArgbColor() {
    }

    static final long TRANSPARENT = Color2.TRANSPARENT;

    static long withAlpha(float alpha, long color) {
        return Color2.copyWithAlpha(alpha, color);
    }
}

final class ColorMath {
    private ColorMath() {
    }

    static final Shape RECTANGLE = ShapeDefaults.RECTANGLE;

    static long withAlpha(float alpha, long color) {
        return Color2.copyWithAlpha(alpha, color);
    }

    static float luminance(long color) {
        return ColorPacking.luminance(color);
    }

    /** A colour from its ARGB bits (the pairing panel's confirmed dot). */
    static long color(long argb) {
        return ColorPacking.longToColorBits(argb);
    }
}

final class Colors {
    private Colors() {
    }

    static final int unspecified = 16;

    static long withAlpha(float alpha, long color) {
        return Color2.copyWithAlpha(alpha, color);
    }
}

final class Painting {
    private Painting() {
    }

    static final Shape RECT = ShapeDefaults.RECTANGLE;

    static long lerpColor(long start, long stop, float fraction) {
        return ColorPacking.lerpColor(start, stop, fraction);
    }
}

final class UiPrimitives {
    private UiPrimitives() {
    }

    static final Shape rectShape = ShapeDefaults.RECTANGLE;

    /** A canvas: the stand-in draws nothing, so it is an empty box. */
    static void canvas(Modifier m, Object draw, Composer composer, int changed) {
        DisplayKit.emitBox(m, null, composer);
    }

    static float luminance(long color) {
        return ColorMath.luminance(color);
    }

    static long lerpColor(long start, long stop, float fraction) {
        return ColorPacking.lerpColor(start, stop, fraction);
    }

    /** Crossfades between the contents of two states: the stand-in shows the current one. */
    static void crossfade(Object target, Modifier m, Object spec, String label, Object content, Composer composer,
            int changed) {
        Invoke.call3(content, target, composer, 0);
    }
}

interface SharedMarker {
    /** The tint a cover's accent is mixed with for the second glow colour: white. */
    static long tintColor() {
        return Color2.WHITE;
    }
}

/** Text. */
final class Units {
    private Units() {
    }

    static long sp(int value) {
        return TextUnits.sp(value);
    }
}

final class Dimens {
    private Dimens() {
    }

    static float dp(int value) {
        return value;
    }
}

final class Texts {
    private Texts() {
    }

    static void Text(Object... args) {
        TextComposable.text(args);
    }

    static void text(Object... args) {
        TextComposable.text(args);
    }
}

final class TextKit {
    private TextKit() {
    }

    static void text(Object... args) {
        TextComposable.text(args);
    }
}

final class AutofillOrchestratorKt {
    private AutofillOrchestratorKt() {
    }

    static void text(Object... args) {
        TextComposable.text(args);
    }
}

interface Weight {
    TextWeight heavy = new TextWeight(800);
    TextWeight regular = new TextWeight(400);
    TextWeight medium = new TextWeight(500);
    TextWeight semiBold = new TextWeight(600);
    TextWeight bold = new TextWeight(700);
}




final class StateUtils {
    private StateUtils() {
    }

    static StateHolder rememberUpdatedState(Object value, Composer composer) {
        return AnimateKt.rememberUpdatedState(value, composer);
    }
}

final class CookieParserHelper {
    private CookieParserHelper() {
    }

    static StateHolder rememberUpdatedState(Object value, Composer composer) {
        return AnimateKt.rememberUpdatedState(value, composer);
    }

    static StateHolder mutableStateOf(Object value) {
        return new StateHolder(value);
    }
}

final class SlotMarkers {
    private SlotMarkers() {
    }

    static final EmptyMarker EMPTY = EmptyMarker.marker;
}

final class ComposerSlots {
    private ComposerSlots() {
    }

    static final EmptyMarker EMPTY = EmptyMarker.marker;
}

final class Slots {
    private Slots() {
    }

    static final EmptyMarker empty = EmptyMarker.marker;
}

/** Animations: a state that lands on its target at once. */
final class Animations {
    private Animations() {
    }

    static StateHolder animateFloat(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }

    static StateHolder animateDp(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(new Dp(target), composer);
    }
}

final class AnimateAsState {
    private AnimateAsState() {
    }

    static StateHolder animateFloat(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }

    static StateHolder animateDp(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(new Dp(target), composer);
    }
}

final class AnimationUtils4 {
    private AnimationUtils4() {
    }

    static StateHolder animateFloat(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }
}

final class ColorAnimations {
    private ColorAnimations() {
    }

    static StateHolder animateColor(long target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(new Color2(target), composer);
    }

    static StateHolder animate(long target, Object spec, String label, Composer composer) {
        return animateColor(target, spec, label, composer);
    }
}

final class ColorAnimator {
    private ColorAnimator() {
    }

    static StateHolder animateColor(long target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(new Color2(target), composer);
    }
}

final class DispatchersKt2 {
    private DispatchersKt2() {
    }

    static Easing standardEasing() {
        return Easings.standard;
    }
}

final class RepeatStyle {
    private RepeatStyle() {
    }

    static final RepeatMode Reverse = RepeatMode.Reverse;
}

/** A state's equality policy: structural (equals) is the stand-in's only one. */
final class StatePolicy {
    private StatePolicy() {
    }

    static final StatePolicy STRUCTURAL = new StatePolicy();
}

final class SnapshotPolicy {
    private SnapshotPolicy() {
    }

    static final SnapshotPolicy STRUCTURAL = new SnapshotPolicy();
}

final class UnitKey {
    private UnitKey() {
    }

    static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

final class TextTools {
    private TextTools() {
    }

    static TextMeasurer rememberMeasurer(int cacheSize, int mask, Composer composer) {
        // The cacheSize and mask arguments are ignored, and the result is a TextMeasurer with no
        // layout cache. Compose's rememberTextMeasurer uses cacheSize to size the cache of
        // laid-out texts.
        return (TextMeasurer) DisplayKit.remember(composer, TextMeasurer::new);
    }
}

/** Measures text: the stand-in lays out nothing, so every text measures 0 by 0. */
interface TextMeasuring {
    static MeasuredText measure(TextMeasuring measurer, String text, Object style, int maxLines, long constraints,
            int mask) {
        return new MeasuredText(0L);
    }
}

final class TextMeasurer implements TextMeasuring {
    /** One empty line of style, packed (height in the low 32 bits), by the platform's default font. */
    static long minSize(TextStyle style, float density, Object fontResolver) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize((style.fontSize > 0f ? style.fontSize : 14f) * density);
        return (long) Math.ceil(paint.getFontSpacing());
    }
}

/** A measured text: its packed size (width in the high 32 bits). */
final class MeasuredText {
    final long size;

    MeasuredText(long size) {
        this.size = size;
    }
}

final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Packed constraints: the stand-in keeps only the maximum width. */
    static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return maxWidth;
    }

    /** Packed layout constraints: min and max width in the high word (16 bits each), min and max height in the low word. */
    static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Each value keeps only its low 16 bits, so a maxWidth of 70000 packs as 4464. Compose's
        // own Constraints throws for a size it cannot represent rather than wrapping it.
        return ((long) minWidth & 0xffff) << 48 | ((long) maxWidth & 0xffff) << 32
                | ((long) minHeight & 0xffff) << 16 | ((long) maxHeight & 0xffff);
    }
}

/** States. */
final class StateHelpers {
    private StateHelpers() {
    }

    static StateHolder rememberUpdated(Object value, Composer composer) {
        return AnimateKt.rememberUpdatedState(value, composer);
    }

    static ReadOnlyState derivedState(Action calculation, Object policy) {
        // The policy argument is dropped, so DerivedValue receives only the calculation. Compose's
        // derivedStateOf with a policy uses that policy to decide whether a recomputed value
        // counts as a change.
        return new DerivedValue(calculation);
    }

    static StateHolder mutableOf(Object value) {
        return new StateHolder(value);
    }
}

/** A pointer-input handler that takes no event (the stand-in sends none). */
final class PointerHandlers {
    private PointerHandlers() {
    }

    static final androidx.compose.ui.input.pointer.PointerInputEventHandler DEFAULT = (scope, continuation) -> kotlin.Unit.INSTANCE;
}

/** A lazy list's scroll state remembered at this place. */
final class ListStates {
    private ListStates() {
    }

    static ListScrollState remember(Composer composer) {
        return (ListScrollState) DisplayKit.remember(composer, () -> new ListScrollState(0, 0));
    }
}

/** Mutable states made and remembered (StateHolder's). */
final class States {
    private States() {
    }

    static ReadOnlyState derivedStateOf(Object calculation) {
        return ComposeHelper.derivedStateOf(calculation);
    }

    static ReadOnlyState derivedStateOfWith(Object calculation, EqualityPolicy policy) {
        return ComposeHelper.derivedStateOf(calculation, policy);
    }

    /** mutableState under the player screen's name. */
    static StateHolder mutableStateOf(Object value) {
        return mutableState(value);
    }

    static StateHolder mutableState(Object value) {
        return new StateHolder(value);
    }

    static StateHolder rememberUpdated(Object value, Composer composer) {
        return AnimateKt.rememberUpdatedState(value, composer);
    }
}
