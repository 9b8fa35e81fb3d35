/*
 * Reads a search item that a plugin returned: whether the plugin marked it unavailable (an
 * "unavailable" flag, or "available" set to false), and an album's name (its title, else its
 * "album" field).
 */
package unnamed;

import org.json.JSONObject;

public final class ItemJson {
    private ItemJson() {
    }

    public static boolean isUnavailable(JSONObject item) {
        return item.optBoolean("unavailable") || !item.optBoolean("available", true);
    }

    public static String albumName(JSONObject item) {
        String title = item.optString("title");
        return title.isEmpty() ? item.optString("album") : title;
    }
}
