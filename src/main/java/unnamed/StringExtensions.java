/*
 * String helpers of the local HTTP servers: plain replacement of every occurrence, case-blind
 * comparison, a Content-Type test that looks only at the media type before any parameters, and a
 * decimal parse that gives null instead of failing.
 */
package unnamed;

import java.util.Locale;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    /** "application/json; charset=utf-8" is of media type "application/json". */
    public static boolean isMediaType(String contentType, String mediaType) {
        int semicolon = contentType.indexOf(';');
        String type = semicolon < 0 ? contentType : contentType.substring(0, semicolon);
        return type.trim().toLowerCase(Locale.ROOT).equals(mediaType);
    }

    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
