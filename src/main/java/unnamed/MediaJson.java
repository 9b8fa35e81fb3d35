/*
 * Reads of a plugin's JSON item: whether it describes a song (a duration, album or song id), and
 * its title or, without one, its name.
 */
package unnamed;

import org.json.JSONObject;

public final class MediaJson {
    private MediaJson() {
    }

    /**
     * Returns true when a duration key exists, even if its value is empty. Otherwise it returns
     * false only when c84.U holds for all of album, songmid and mediaMid.
     */
    public static final boolean hasSongInfo(JSONObject jSONObject) {
        jSONObject.getClass();
        if (!jSONObject.has("duration")) {
            String optString = jSONObject.optString("album");
            optString.getClass();
            if (StringUtils.isBlank(optString)) {
                String optString2 = jSONObject.optString("songmid");
                optString2.getClass();
                if (StringUtils.isBlank(optString2)) {
                    String optString3 = jSONObject.optString("mediaMid");
                    optString3.getClass();
                    if (StringUtils.isBlank(optString3)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Uses title unless c84.U holds for it, and then uses name. optString yields an empty string
     * for a missing key, so the result is never null.
     */
    public static final String optTitleOrName(JSONObject jSONObject) {
        jSONObject.getClass();
        String optString = jSONObject.optString("title");
        if (StringUtils.isBlank(optString)) {
            optString = jSONObject.optString("name");
        }
        optString.getClass();
        return optString;
    }
}
