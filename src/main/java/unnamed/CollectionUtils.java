/*
 * Collection helpers that the jobs and screens call, in the forms of the Kotlin collection
 * functions they were written against: first, last and indexed lookups that may give null, take,
 * drop, sort, distinct, copy and join. Some callers give the count before the list (take(50,
 * lines)), others after; both forms are here. A trailing int some callers pass to the join
 * functions is the default-argument mask of that form; a null argument takes the default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> ArrayList<T> toMutableList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> copyList(Iterable<? extends T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> toReadOnly(List<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static <T> LinkedHashSet<T> toMutableSet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) set.add(item);
        return set;
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return toMutableSet(items);
    }

    public static <T> Set<T> toDistinct(Iterable<? extends T> items) {
        return toMutableSet(items);
    }

    public static <T> Set<T> unmodifiableSet(Set<? extends T> set) {
        return Collections.unmodifiableSet(set);
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return new ArrayList<>(toMutableSet(items));
    }

    /** The items other than the given one. */
    public static <T> List<T> without(Iterable<? extends T> items, Object element) {
        ArrayList<T> list = toMutableList(items);
        list.remove(element);
        return list;
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }

    public static <T> T first(Iterable<? extends T> items) {
        Iterator<? extends T> it = items.iterator();
        if (!it.hasNext()) throw new NoSuchElementException("Collection is empty.");
        return it.next();
    }

    public static <T> T firstElement(Iterable<? extends T> items) {
        return first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static <T> T elementOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T X0(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T last(List<? extends T> items) {
        if (items.isEmpty()) throw new NoSuchElementException("List is empty.");
        return items.get(items.size() - 1);
    }

    public static <T> T lastOrNull(List<? extends T> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The item at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static <T> T elementOrNull(int index, List<? extends T> items) {
        return getOrNull(index, items);
    }

    public static <T> T elementAtOrNull(int index, List<? extends T> items) {
        return getOrNull(index, items);
    }

    public static <T> T findFirstOf(int index, List<? extends T> items) {
        return getOrNull(index, items);
    }

    public static <T> T findFirst(int index, List<? extends T> items) {
        return getOrNull(index, items);
    }

    /** The collection at index of a list of collections (SemanticsAppendAction: a section's rows). */
    public static java.util.Collection<?> elementAt(List<? extends java.util.Collection<?>> items, int index) {
        return items.get(index);
    }

    public static <T> T elementAt(Iterable<? extends T> items, int index) {
        if (items instanceof List) return ((List<? extends T>) items).get(index);
        int i = 0;
        for (T item : items) {
            if (i++ == index) return item;
        }
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }

    /** The position in the backing list of index i of a reversed view. */
    public static int elementIndex(int i, List<?> reversed) {
        if (i < 0 || i >= reversed.size()) {
            throw new IndexOutOfBoundsException("Element index " + i + " must be in range [0, " + (reversed.size() - 1) + "].");
        }
        return reversed.size() - 1 - i;
    }

    /** The insertion position in the backing list for index i of a reversed view. */
    public static int insertionIndex(int i, List<?> reversed) {
        if (i < 0 || i > reversed.size()) {
            throw new IndexOutOfBoundsException("Position index " + i + " must be in range [0, " + reversed.size() + "].");
        }
        return reversed.size() - i;
    }

    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() >= n) break;
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> take(int n, Iterable<? extends T> items) {
        return take(items, n);
    }

    public static <T> List<T> takeFirst(int n, Iterable<? extends T> items) {
        return take(items, n);
    }

    public static <T> List<T> firstN(Iterable<? extends T> items, int n) {
        return take(items, n);
    }

    public static <T> List<T> takeLast(int n, List<? extends T> items) {
        if (n < 0) throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        return new ArrayList<>(items.subList(Math.max(0, items.size() - n), items.size()));
    }

    public static <T> List<T> drop(Iterable<? extends T> items, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        ArrayList<T> list = new ArrayList<>();
        int i = 0;
        for (T item : items) {
            if (i++ >= n) list.add(item);
        }
        return list;
    }

    /** A list of the items followed by the element, or by every item of a collection given. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> plus(Collection<? extends T> items, Object more) {
        ArrayList<T> list = new ArrayList<>(items);
        if (more instanceof Iterable) {
            for (Object item : (Iterable<?>) more) list.add((T) item);
        } else {
            list.add((T) more);
        }
        return list;
    }

    public static <T> ArrayList<T> concatLists(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first);
        for (T item : second) list.add(item);
        return list;
    }

    public static <T> ArrayList<T> appendTrack(Collection<? extends T> items, T item) {
        ArrayList<T> list = new ArrayList<>(items);
        list.add(item);
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sorted(Iterable<? extends T> items) {
        ArrayList list = toMutableList(items);
        Collections.sort(list);
        return list;
    }

    public static <T> List<T> ordered(Iterable<? extends T> items) {
        return sorted(items);
    }

    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        ArrayList<T> list = toMutableList(items);
        list.sort(comparator);
        return list;
    }

    public static <T> List<T> sorted(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static String joinToString(Iterable<?> items, CharSequence separator) {
        return joinToString(items, separator, null, null, null, 0);
    }

    /** The items as text between prefix and postfix, separated, each through transform if given. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) sb.append(separator != null ? separator : ", ");
            Object text = transform != null ? transform.invoke(item) : item;
            sb.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
        }
        return sb.append(postfix != null ? postfix : "").toString();
    }

    public static String joinToText(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, Object> transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, Object> transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** The builder's text with value and suffix appended. */
    public static String o(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The size of a collection, or the default for another iterable (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** A list of the items followed by every item of the other (any iterable first). */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> plus(Iterable<? extends T> items, Object more) {
        ArrayList<T> list = toMutableList(items);
        if (more instanceof Iterable) {
            for (Object item : (Iterable<?>) more) list.add((T) item);
        } else {
            list.add((T) more);
        }
        return list;
    }
}
