/*
 * String tests the screens and jobs call: blank, prefix and suffix tests with an ignoreCase flag,
 * replacement and number parsing.
 */
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringUtils.isBlank(s);
    }

    /** The same test as isBlank. */
    public static boolean U(CharSequence s) {
        return StringUtils.isBlank(s);
    }

    public static boolean startsWith(String s, String prefix) {
        return startsWith(s, prefix, false);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean matchesPrefix(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    /**
     * The test starts at index in s; a negative index, or one that leaves too few characters for
     * prefix, gives false.
     */
    public static boolean startsWithAt(int index, String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, index, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // When the suffix is longer than s the start offset goes negative and regionMatches gives
        // false instead of throwing: "ab" against "abc" starts at -1, so false.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** True when s starts or ends with the affix. */
    public static boolean hasAffix(String s, String affix, boolean ignoreCase) {
        return startsWith(s, affix, ignoreCase) || endsWith(s, affix, ignoreCase);
    }

    /**
     * A null-safe comparison: two nulls are equal, and null never equals a non-null string.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean matches(String a, String b) {
        return equals(a, b);
    }

    public static String replace(String s, String old, String replacement) {
        return s.replace(old, replacement);
    }

    /**
     * Null, or text Integer.valueOf rejects, gives null: " 5" is rejected because nothing is
     * trimmed, and "2147483648" because it overflows int.
     */
    public static Integer toIntOrNull(String s) {
        if (s == null) return null;
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The same as toIntOrNull, with long's range.
     */
    public static Long toLongOrNull(String s) {
        if (s == null) return null;
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
