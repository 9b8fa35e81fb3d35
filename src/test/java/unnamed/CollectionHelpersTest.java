/*
 * Pins down the StringUtils, StringChecks, CollectionUtils, ListUtils2, MapUtilsKt and
 * CollectionFactory helpers with small literal inputs. Several calls end with an int mask that
 * leaves some arguments at their defaults; the comments above those calls say which.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.Test;

/** The collection and string rules the jobs rest on (search, lyrics, caches, the remote server). */
public class CollectionHelpersTest {
    @Test
    public void defaultMasksLeaveArgumentsAtTheirDefaults() {
        // split(s, chars, 6): ignoreCase and limit left at their defaults, so every part is kept.
        assertEquals(Arrays.asList("a", "b", "c", "", "d"), StringUtils.split("a&b&c&&d", new char[]{'&'}, 6));
        // The same split cuts an HTTP request line on spaces into method, path and version.
        assertEquals(Arrays.asList("GET", "/x", "HTTP/1.1"), StringUtils.split("GET /x HTTP/1.1", new char[]{' '}, 6));
        // indexOf(..., 4): ignoreCase left false, the start given is kept.
        assertEquals(6, StringUtils.indexOf("**a** **b**", "**", 5, true, 4));
        // ignoreCase stays false, so "b" does not match "B" and -1 comes back.
        assertEquals(-1, StringUtils.indexOf("ABC", "b", 0, false, 4));
        // indexOf(..., 2): the start is left at 0 and ignoreCase given is kept.
        assertEquals(1, StringUtils.indexOf("ABC", "b", 2, true, 2));
    }

    @Test
    public void stringEdgesKeepTheirMeaning() {
        // The trailing ")", "." and "," are all stripped though they differ, leaving the bare URL.
        assertEquals("https://x.cn/a", StringUtils.trimTrailing("https://x.cn/a).,", ')', '.', ','));
        assertEquals("song.mp3", StringUtils.substringAfterLast("/music/song.mp3", '/', "none"));
        // With no '/' in the input the given default comes back, here the input itself.
        assertEquals("plain", StringUtils.substringAfterLast("plain", '/', "plain"));
        assertEquals("abc", StringUtils.truncate(3, "abcdef"));
        // truncate keeps the first n characters and passes null through as null.
        assertNull(StringUtils.truncate(3, null));
        assertEquals(true, StringUtils.isBlank(" \t\n"));
        assertEquals(true, StringChecks.endsWith("img.KUWO.cn", ".kuwo.cn", true));
        // A partly numeric string gives null rather than its leading 12.
        assertNull(StringChecks.toIntOrNull("12a"));
    }

    @Test
    public void listLookupsAndWindowsStayInBounds() {
        List<Integer> list = Arrays.asList(1, 2, 3, 4, 5);
        // Index 5 is one past the end of this five-element list; out-of-range indexes on either
        // side give null, not an exception.
        assertNull(CollectionUtils.getOrNull(5, list));
        assertNull(CollectionUtils.getOrNull(-1, list));
        assertEquals(Arrays.asList(1, 2), CollectionUtils.take(list, 2));
        // take accepts both argument orders with the same result.
        assertEquals(Arrays.asList(1, 2), CollectionUtils.take(2, list));
        // A count beyond the size returns the whole list, while a negative count throws.
        assertEquals(list, CollectionUtils.take(list, 99));
        assertEquals(Arrays.asList(4, 5), CollectionUtils.drop(list, 3));
        assertEquals(Arrays.asList(4, 5), CollectionUtils.takeLast(2, list));
        assertThrows(IllegalArgumentException.class, () -> CollectionUtils.take(list, -1));
        // a reversed view maps its index 0 to the backing list's last element
        assertEquals(4, CollectionUtils.elementIndex(0, list));
        // Index 0 of the reversed view reads the backing index 4 (size - 1 - 0), while inserting
        // at view position 0 means backing index 5 (size - 0), after the last element.
        assertEquals(5, CollectionUtils.insertionIndex(0, list));
    }

    @Test
    public void joinUsesItsDefaultsAndTransform() {
        List<String> words = Arrays.asList("a", "b");
        // With every optional argument null the separator falls back to ", " and no prefix or
        // postfix is added.
        assertEquals("a, b", CollectionUtils.joinToString(words, null, null, null, null, 63));
        // Here the given separator, prefix, postfix and transform are used; the transform
        // upper-cases each item before it is joined.
        assertEquals("{A;B}", CollectionUtils.joinToString(words, ";", "{", "}",
                (ValueCallback) w -> ((String) w).toUpperCase(), 24));
        assertEquals("ab", ListUtils2.join(words, "", null, null, null, 62));
    }

    @Test
    public void sortingIsStableAndDistinctKeepsFirstSeenOrder() {
        List<String> items = Arrays.asList("bb", "a", "cc", "d");
        // Equal lengths keep their input order: "a" stays before "d" and "bb" before "cc".
        assertEquals(Arrays.asList("a", "d", "bb", "cc"),
                CollectionUtils.sortedWith(Comparator.comparingInt(String::length), items));
        // distinct keeps the first occurrence of each value: 3, 1, 3, 2, 1 gives 3, 1, 2.
        assertEquals(Arrays.asList(3, 1, 2), CollectionUtils.distinct(Arrays.asList(3, 1, 3, 2, 1)));
    }

    @Test
    public void aMissingKeyIsAnErrorOnlyWhereTheCallerDemandsIt() {
        Map<String, Integer> map = Map.of("k", 1);
        assertEquals(Integer.valueOf(1), MapUtilsKt.getValue("k", map));
        assertNull(MapUtilsKt.getOrNull("x", map));
        // getValue throws NoSuchElementException for a missing key, while getOrNull returns null.
        assertThrows(NoSuchElementException.class, () -> MapUtilsKt.getValue("x", map));
    }

    @Test
    public void aBuiltListCanNoLongerChange() {
        ItemList builder = CollectionFactory.newListBuilder();
        builder.add("one");
        ItemList built = CollectionFactory.build(builder);
        assertEquals(List.of("one"), built);
        // After build the list rejects add with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> built.add("two"));
    }
}
