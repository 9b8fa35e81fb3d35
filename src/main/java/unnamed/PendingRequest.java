/*
 * A request the library state waits on: the id that LibraryState.startRequest issued and the key
 * of what was asked. Only a result carrying the same id may clear it.
 */
package unnamed;

public final class PendingRequest {
    public final long id;
    public final PluginKey key;

    /** The tab the request belongs to: a cloud-list feed's is the library, any other plugin request's the plugins tab. */
    public String getRoute() {
        return key instanceof AccountFeedKey && ((AccountFeedKey) key).origin == FeedOrigin.LIBRARY_CLOUD ? "library" : "plugins";
    }

    public PendingRequest(long id, PluginKey key) {
        this.id = id;
        this.key = key;
    }
}
