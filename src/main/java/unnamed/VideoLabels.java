/*
 * The MV screen's labels (MvPlayerKt): a resolution from a height ("1080p", or the given label
 * when it is not blank, the same rule as the plugin manager's quality labels), a quality key's
 * label (the key itself, trimmed), and the settings panel's technical line: the player's error,
 * the video size and the length (the player's when it knows one, else the source's), each part
 * only when known, joined by " · ".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VideoLabels {
    private VideoLabels() {
    }

    public static String heightLabel(int height, String label) {
        String trimmed = label == null ? "" : label.trim();
        if (!trimmed.isEmpty()) {
            return trimmed;
        }
        return height > 0 ? height + "p" : "";
    }

    public static String qualityLabel(String quality) {
        return quality == null ? "" : quality.trim();
    }

    public static String describeState(PlayerFailure error, int width, int height, long durationMs, long playerDurationMs) {
        List<String> parts = new ArrayList<>();
        if (error != null) {
            parts.add("\u9519\u8bef\uff1a" + error.getMessage());
        }
        if (width > 0 && height > 0) {
            parts.add(width + "\u00d7" + height);
        }
        long length = playerDurationMs > 0L ? playerDurationMs : durationMs;
        if (length > 0L) {
            long seconds = length / 1000L;
            parts.add("\u65f6\u957f " + seconds / 60L + ":" + String.format(java.util.Locale.ROOT, "%02d", seconds % 60L));
        }
        return String.join(" \u00b7 ", parts);
    }
}
