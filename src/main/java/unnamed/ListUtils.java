/*
 * Range and bound helpers the program calls: index ranges, clamping of ints, longs and floats,
 * the larger or smaller of two values, and a few list lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The marker of a removed slot in SparseMap's values (it counts as absent). */
    public static final Object m = new Object();

    /** The indices from start up to, but not including, end. */
    public static IntRange2 until(int start, int end) {
        return new IntRange2(start, end - 1, 1);
    }

    public static IntRange2 range(int start, int end) {
        return until(start, end);
    }

    /** Whether value is too small to count (under 0.5, either sign). */
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.5F;
    }

    public static int clamp(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    public static long coerceIn(long value, long min, long max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    public static int T(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return coerceIn(value, min, max);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /** The smaller of the two (value at most limit). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable coerceAtMost(Comparable value, Comparable limit) {
        return value.compareTo(limit) > 0 ? limit : value;
    }

    @SuppressWarnings("rawtypes")
    public static Comparable D(Comparable value, Comparable limit) {
        return coerceAtMost(value, limit);
    }

    /** The larger of the two (value at least limit). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable O(Comparable value, Comparable limit) {
        return value.compareTo(limit) < 0 ? limit : value;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionFactory.listOf(items);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... items) {
        return CollectionFactory.nonNullListOf(items);
    }

    public static void throwIndexOverflow() {
        CollectionFactory.throwIndexOverflow();
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionUtils.getOrNull(index, items);
    }

    /** The list cut into lists of size items, in order; the last may be shorter (7 by 3: 3, 3, 1). */
    public static ArrayList chunked(List items, int size) {
        return new ArrayList(kotlin.collections.CollectionsKt.chunked(items, size));
    }

    /** Whether a width and height lie within the constraints' ranges (ConstraintPacking). */
    public static boolean fitsConstraints(int width, int height, long constraints) {
        return width >= ConstraintPacking.minWidth(constraints) && width <= ConstraintPacking.maxWidth(constraints)
                && height >= ConstraintPacking.minHeight(constraints) && height <= ConstraintPacking.maxHeight(constraints);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionUtils.firstOrNull(items);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionUtils.first(items);
    }

    /**
     * The app's theme around the root content: colours, type and shapes given as null keep the
     * theme's own, and the content composes inside it.
     */
    /**
     * Closes the playlist open on the library (PrismApp's closePlaylistTable): the playlist kept
     * for it and the one shown over it are dropped, and the focus goes back to the library's entry.
     */
    public static void closePlaylistTable(tv.prism.MainActivity activity, LibraryState shellFocus, MutableState kept, MutableState shown) {
        kept.setValue(null);
        shown.setValue(null);
        Callback3.request(shellFocus.getNavigationChannel("library"));
    }

    public static void hostContent(Object colors, Object typography, Object shapes, Object content, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
    }

    /** The app's root screen (PrismApp.kt). */
    public static void renderMainContent(tv.prism.MainActivity activity, Composer composer, int changed) {
        PrismApp.renderPrismApp(activity);
    }

    /**
     * A title over its schedule line in one node that runs onClick when clicked, if enabled
     * (ComposableLambda3 kind 0).
     */
    public static void drawStringPair(String title, String schedule, boolean enabled, boolean compact, Modifier modifier,
            Action onClick, Composer composer, int changed) {
        Emit.node(Elements.clickable(modifier, enabled, onClick), () -> {
            TextComposable.text(title);
            TextComposable.text(schedule);
            return kotlin.Unit.INSTANCE;
        });
    }
}
