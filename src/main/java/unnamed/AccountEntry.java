/*
 * One playlist of a plugin account's feed, as the account screens show and open it: its id, title,
 * cover, description and summary, its track count (null when the plugin gives none), and the
 * plugin's own JSON of it (toJson, getContent), which opening the sheet hands back to the plugin.
 */
package unnamed;

import org.json.JSONObject;

public final class AccountEntry {
    public final String id;
    public final String title;
    public final String coverUrl;
    public final String description;
    public final String summary;
    public final Number trackCount;
    public final JSONObject content;

    public AccountEntry(String id, String title, String coverUrl, String description, String summary,
            Number trackCount, JSONObject content) {
        this.id = id;
        this.title = title;
        this.coverUrl = coverUrl;
        this.description = description;
        this.summary = summary;
        this.trackCount = trackCount;
        this.content = content;
    }

    public JSONObject toJson() {
        return content;
    }

    public JSONObject getContent() {
        return content;
    }
}
