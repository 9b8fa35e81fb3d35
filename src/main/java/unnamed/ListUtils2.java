/*
 * List helpers (the second set the program calls): lookups that may give null, drop, plus, join
 * and a descending order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListUtils2 {
    /** Orders comparables from the largest down. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator descendingOrder = Comparator.reverseOrder();

    /**
     * Only static members, so the class is never instantiated.
     */
    private ListUtils2() {
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionUtils.first(items);
    }

    public static <T> T firstOfList(List<? extends T> items) {
        // Same delegate as first, taking a List; firstOf below is a third name for it.
        return CollectionUtils.first(items);
    }

    public static <T> T firstOf(Iterable<? extends T> items) {
        return CollectionUtils.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionUtils.firstOrNull(items);
    }

    public static <T> T last(List<? extends T> items) {
        return CollectionUtils.last(items);
    }

    public static <T> T lastOrNull(List<? extends T> items) {
        return CollectionUtils.lastOrNull(items);
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionUtils.getOrNull(index, items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionUtils.toMutableList(items);
    }

    public static <T> List<T> drop(Iterable<? extends T> items, int n) {
        return CollectionUtils.drop(items, n);
    }

    /** All but the last item. */
    public static <T> List<T> dropLast(List<? extends T> items) {
        // Math.max keeps the end index at 0 for an empty list, so subList(0, 0) yields an empty
        // list rather than failing on index -1; with size 3 it takes subList(0, 2), keeping items
        // 0 and 1. Copying into a new ArrayList detaches the result from the subList view of
        // items.
        return new ArrayList<>(items.subList(0, Math.max(0, items.size() - 1)));
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> items, Object more) {
        return CollectionUtils.plus(items, more);
    }

    public static <T> ArrayList<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionUtils.concatLists(first, second);
    }

    /**
     * Same call as concat under another name: first's items, then second's.
     */
    public static <T> ArrayList<T> h1(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionUtils.concatLists(first, second);
    }

    public static boolean contains(Iterable<?> items, Object item) {
        // Objects.equals lets a null item match a null element; the loop stops at the first match,
        // and an empty iterable gives false.
        for (Object x : items) if (java.util.Objects.equals(x, item)) return true;
        return false;
    }

    /** A list builder (buildList): fill it, then build(builder) hands it on as a read-only List. */
    public static MutableTrackList createListBuilder() {
        return new MutableTrackList();
    }

    public static List build(MutableTrackList builder) {
        // A read-only view rather than a copy, so later writes to builder still show through the
        // returned list.
        return java.util.Collections.unmodifiableList(builder);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionFactory.listOf(items);
    }

    @SuppressWarnings("rawtypes")
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    @SuppressWarnings("rawtypes")
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // Same call as joinToString; both hand all six arguments, mask included, unchanged to
        // CollectionUtils.joinToString.
        return CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
