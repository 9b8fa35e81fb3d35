/*
 * One pin of PinnedSourceStore: the source a track is pinned to (its plugin id, the source's
 * display name and its track data as JSON, and the key of that source track) and when it was
 * pinned.
 */
package unnamed;

public final class PinnedEntry {
    public final String pluginId;
    public final String sourceName;
    public final String dataJson;
    public final String trackKey;
    public final long pinnedAt;

    public PinnedEntry(String pluginId, String sourceName, String dataJson, String trackKey, long pinnedAt) {
        this.pluginId = pluginId;
        this.sourceName = sourceName;
        this.dataJson = dataJson;
        this.trackKey = trackKey;
        this.pinnedAt = pinnedAt;
    }
}
