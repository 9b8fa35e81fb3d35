/*
 * Stand-in for the media engine's MIME type helper: normalizeMimeType gives the one name the
 * engine uses for a type that streams label several ways (lower case, common aliases mapped).
 */
package unnamed;

import java.util.Locale;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String type = mimeType.toLowerCase(Locale.ROOT);
        switch (type) {
            case "audio/mp3":
            case "audio/mpeg3":
            case "audio/x-mpeg":
                return "audio/mpeg";
            case "audio/x-flac":
                return "audio/flac";
            case "audio/x-wav":
            case "audio/wave":
                return "audio/wav";
            case "audio/x-m4a":
                return "audio/mp4";
            default:
                return type;
        }
    }
}
