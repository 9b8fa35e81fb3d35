/*
 * String helpers that the screens, jobs and parsers call: blank and empty tests, trimming,
 * prefix, substring and split operations, in the forms of the Kotlin string functions they were
 * written against. A trailing int argument some callers pass is the default-argument mask of that
 * form: bit i set means the i-th argument after the text was left at its default (so split's 6
 * means no limit).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return isNullOrEmpty(s);
    }

    /** True when the text is null, empty, or whitespace only. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    /** The same test as isBlank. */
    public static boolean U(CharSequence s) {
        return isBlank(s);
    }

    public static boolean hasText(CharSequence s) {
        return !isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length() - 1;
        while (start <= end && Character.isWhitespace(s.charAt(start))) start++;
        while (end >= start && Character.isWhitespace(s.charAt(end))) end--;
        return s.subSequence(start, end + 1);
    }

    /** The text trimmed of whitespace (NFC form is left as it is). */
    public static CharSequence normalize(String s) {
        return trim(s);
    }

    /** The text without any of the given characters at its end. */
    public static String trimTrailing(String s, char... chars) {
        int end = s.length();
        while (end > 0 && indexIn(chars, s.charAt(end - 1)) >= 0) end--;
        return s.substring(0, end);
    }

    private static int indexIn(char[] chars, char c) {
        for (int i = 0; i < chars.length; i++) if (chars[i] == c) return i;
        return -1;
    }

    public static String stripPrefix(String s, String prefix) {
        return removePrefix(s, prefix);
    }

    public static String removePrefix(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static String substringBefore(String s, char delimiter) {
        int i = s.indexOf(delimiter);
        return i < 0 ? s : s.substring(0, i);
    }

    public static String substringAfter(String s, String delimiter) {
        int i = s.indexOf(delimiter);
        return i < 0 ? s : s.substring(i + delimiter.length());
    }

    public static String substringAfterLast(String s, char delimiter, String missing) {
        int i = s.lastIndexOf(delimiter);
        return i < 0 ? missing : s.substring(i + 1);
    }

    /** Index of other in s from start; mask bit 1 leaves start at 0, bit 2 ignoreCase at false. */
    public static int indexOf(CharSequence s, String other, int start, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) start = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        String text = s.toString();
        if (!ignoreCase) return text.indexOf(other, Math.max(start, 0));
        for (int i = Math.max(start, 0); i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) return i;
        }
        return -1;
    }

    public static int indexOfChar(CharSequence s, char c, int start, int mask) {
        if ((mask & 2) != 0) start = 0;
        return s.toString().indexOf(c, Math.max(start, 0));
    }

    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return indexOfChar(s, c, start, mask);
    }

    public static boolean containsChar(CharSequence s, char c) {
        return s.toString().indexOf(c) >= 0;
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) return s.toString().contains(other);
        return indexOf(s, other.toString(), 0, true, 0) >= 0;
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The parts of s between the delimiters (none given: s whole). */
    public static List<String> split(CharSequence s, char[] delimiters, int mask) {
        List<String> parts = new ArrayList<>();
        String text = s.toString();
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean cut = indexIn(delimiters, c) >= 0;
            if (cut) {
                parts.add(text.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(text.substring(from));
        return parts;
    }

    public static List<String> lines(CharSequence s) {
        return Arrays.asList(s.toString().split("\r\n|\n|\r", -1));
    }

    public static CharSequence replaceRange(CharSequence s, SteppedRange range, CharSequence replacement) {
        StringBuilder sb = new StringBuilder();
        sb.append(s, 0, range.first).append(replacement).append(s, range.last + 1, s.length());
        return sb;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    /** The first n characters. */
    public static String take(int n, String s) {
        return s.length() <= n ? s : s.substring(0, n);
    }

    /** The text cut to at most n characters; null stays null. */
    public static String truncate(int n, String s) {
        return s == null ? null : take(n, s);
    }

    public static final String escapeXml(String str) {
        // Replaces '&' first so that the ampersands added by the later replacements are not
        // escaped again: '<' becomes "&lt;", not "&amp;lt;". Only these four characters change.
        return StringChecks.replace(StringChecks.replace(StringChecks.replace(StringChecks.replace(str, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;");
    }

    /** The text without trailing whitespace. */
    public static CharSequence trimEnd(CharSequence s) {
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) end--;
        return s.subSequence(0, end);
    }

    /** The text without any of the given characters at its start. */
    public static String trimStart(String s, char... chars) {
        int start = 0;
        while (start < s.length() && indexIn(chars, s.charAt(start)) >= 0) start++;
        return s.substring(start);
    }

    /** The text padded with zeros at its start to at least length characters. */
    public static String padStart(int length, String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < length; i++) sb.append('0');
        return sb.append(s).toString();
    }

    /** The text without the suffix at its end (unchanged when it does not end with it). */
    public static String removeSuffix(String s, CharSequence suffix) {
        String end = suffix.toString();
        return s.endsWith(end) ? s.substring(0, s.length() - end.length()) : s;
    }
}
