/*
 * Value key identifying a feed by plugin id, playlist type and origin. Equality compares the id by
 * content and the other two fields by identity, and hashCode mixes the same three fields.
 */
package unnamed;

public final class AccountFeedKey implements PluginKey {
    public final String pluginId;
    public final PlaylistType type;
    public final FeedOrigin origin;

    public AccountFeedKey(String pluginId, PlaylistType type, FeedOrigin origin) {
        this.pluginId = pluginId;
        this.type = type;
        this.origin = origin;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountFeedKey)) {
            return false;
        }
        AccountFeedKey accountFeedKey = (AccountFeedKey) obj;
        return this.pluginId.equals(accountFeedKey.pluginId) && this.type == accountFeedKey.type && this.origin == accountFeedKey.origin;
    }

    /**
     * Computed as (pluginId * 31 + type) * 31 + origin from each field's hash; all three fields
     * must be non-null, since each is dereferenced.
     */
    public final int hashCode() {
        return this.origin.hashCode() + ((this.type.hashCode() + (this.pluginId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "AccountFeed(pluginId=" + this.pluginId + ", type=" + this.type + ", origin=" + this.origin + ")";
    }
}
